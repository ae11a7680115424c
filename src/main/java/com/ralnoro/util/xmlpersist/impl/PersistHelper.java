package com.ralnoro.util.xmlpersist.impl;

/**
 * Helpers for reading persisted values.
 */
public final class PersistHelper
{
    private static final String SCHEME = "SBIP://";

    private PersistHelper()
    {
    }

    /**
     * The absolute folder path of the object an SBIP URL names:
     * "SBIP://Server/Shared Data/Sales(Table)" gives "/Shared Data/Sales" (the server part and the
     * type in parentheses are dropped). Text that is no SBIP URL is returned unchanged.
     */
    public static String parseSBIPUrl(String url)
    {
        if (url == null || !url.regionMatches(true, 0, SCHEME, 0, SCHEME.length()))
            return url;
        String rest = url.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        String path = slash < 0 ? "/" : rest.substring(slash);
        if (path.endsWith(")"))
        {
            int open = path.lastIndexOf('(');
            if (open > path.lastIndexOf('/'))
                path = path.substring(0, open);
        }
        return path;
    }
}
