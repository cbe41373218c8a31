/*
 * Wraps a path string and compares paths by the file they resolve to: equals and hashCode both
 * pass each path through canonical, so equal objects always hash alike.
 */
package informix.multitier.admintool;

import java.io.File;
import java.io.IOException;

/**
 * A file path; two FileObjects are equal when they name the same file on disk.
 */
public class FileObject
{
    private String path;

    public FileObject( String path )
    {
        // A null path is kept as the empty string, so canonical never receives null.
        this.path = (path == null) ? "" : path;
    }

    public String getPath()
    {
        return path;
    }

    public boolean equals( Object obj )
    {
        if (!(obj instanceof FileObject))
            return false;
        return canonical(path).equals(canonical(((FileObject)obj).path));
    }

    public int hashCode()
    {
        return canonical(path).hashCode();
    }

    private static String canonical( String path )
    {
        File file = new File(path);
        try
        {
            return file.getCanonicalPath();
        }
        catch (IOException e)
        {
            return file.getAbsolutePath();
        }
    }
}
