/*
 * Holds a fixed table of library release headings, each paired with a remark, ordered newest
 * first, and returns entries by row and column index.
 */
package info;

public class snInfo 
{
    /**
     * Each row is {heading, remark}. Row 0 is the newest release and the last row the oldest, so
     * valid indexes run 0 to 7 by row and 0 to 1 by column.
     */
    private final String version[][] = 
    {
        {
        "snLibrary Version 8.0 dt. January 16, 2010",
        "Web-Server JDBC Connection Pooling"
        },
        {
        "snLibrary Version 7.0 dt. September 11, 2009",
        "SMS Facility thru Database interface"
        },
        {
        "snLibrary Version 6.0 dt. December 14, 2008",
        "Buffered Multi-threaded Ensuring E-Mail Dispatcher Interface, snConfig servlet "+
        "for Re-initializing snConfig Variables and Mail Cfg Vars."
        },
        {
        "snLibrary Version 5.0 dt. February 10, 2008", 
        "DB Connection Bean with XML Connection Interface"
        },
        {
        "snLibrary Version 4.0 dt. August 27, 2007", 
        "Multiple Database Connection Pooling, snImageWriter abstract Class"
        },
        {
        "snLibrary Version 3.0 dt. March 02, 2007", 
        "Connection Bean for better Connection Management"
        },
        {
        "snLibrary Version 2.0 dt. November 15, 2006",
        "Encryption, Connection Pooling "
        },
        {
        "snLibrary Version 1.0 dt. November 5, 2005", 
        "Date, Calendar, DataBase Functions"
        }
    };
    
    public String getCurrentVersion()
    {
        // Row 0 is read because the table is ordered newest first.
        return version[0][0];
    }
    
    public String getCurrentVersionRemarks()
    {
        return version[0][1];
    }

    /**
     * An index outside 0 to 7 throws ArrayIndexOutOfBoundsException; getVersion(7) returns the
     * oldest heading.
     */
    public String getVersion(int ver_id)
    {
        return this.version[ver_id][0];
    }

    /**
     * remarks_id 0 returns the heading and 1 the remark, so getVersion(0, 1) equals
     * getCurrentVersionRemarks(); any other column throws.
     */
    public String getVersion(int ver_id, int remarks_id)
    {
        return this.version[ver_id][remarks_id];
    }
}
