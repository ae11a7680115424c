package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

/**
 * Small helpers shared by the repository entries.
 */
class RepositoryUtils
{
    private RepositoryUtils()
    {
    }

    /**
     * The public type under which the metadata server keeps an entry type: the type name
     * without blanks around it and without the parentheses of a path form such as "(Report)".
     */
    static String publicType(String type)
    {
        if (type == null)
            return null;
        String t = type.trim();
        if (t.startsWith("(") && t.endsWith(")"))
            t = t.substring(1, t.length() - 1).trim();
        return t;
    }

    /**
     * Whether two folders lie in the same metadata repository of the same server.
     */
    static boolean sameRepository(FolderInterface folder1, FolderInterface folder2)
        throws RepositoryException
    {
        try
        {
            PathUrl url1 = folder1.getPathUrl();
            PathUrl url2 = folder2.getPathUrl();
            return same(url1.getServer(), url2.getServer())
                && same(url1.getRepository(), url2.getRepository());
        }
        catch (Exception e)
        {
            throw new RepositoryException(e, e.getMessage());
        }
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
