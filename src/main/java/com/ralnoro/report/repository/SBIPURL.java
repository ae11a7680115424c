package com.ralnoro.report.repository;

/**
 * An SBIP URL, "SBIP://repository[@server]/folder/.../name(Type)": the repository part and the
 * file part (the path from the first slash after the repository on).
 */
public class SBIPURL
{
    private static final String PREFIX = "SBIP://";

    private final String file;

    /**
     * @throws IllegalArgumentException if the text is no SBIP URL
     */
    public SBIPURL(String url)
    {
        if (url == null || !url.toUpperCase().startsWith(PREFIX))
            throw new IllegalArgumentException(url);
        int slash = url.indexOf('/', PREFIX.length());
        file = slash < 0 ? "/" : url.substring(slash);
    }

    public String getFile()
    {
        return file;
    }
}
