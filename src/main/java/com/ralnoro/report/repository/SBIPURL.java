package com.ralnoro.report.repository;

/**
 * An SBIP URL, "SBIP://repository[@server]/folder/.../name(Type)": its file part is the path of
 * the object from the first slash after the repository on, without the "(Type)" of the name.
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
        String path = slash < 0 ? "/" : url.substring(slash);
        int type = path.lastIndexOf('(');
        file = path.endsWith(")") && type > path.lastIndexOf('/') ? path.substring(0, type) : path;
    }

    public String getFile()
    {
        return file;
    }
}
