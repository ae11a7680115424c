package com.ralnoro.report.repository;

import java.util.Date;

/**
 * One line of a content directory listing: name, type (1 = directory, 2 = file), size in
 * bytes, last modified date and description. The content providers fill the fields.
 */
public abstract class ContentDirectoryHeaderEntry
{
    protected String name;
    protected int type;
    protected long size;
    protected Date lastModifiedDate;
    protected String description;

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }

    public long getSize()
    {
        return size;
    }

    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    public String getDescription()
    {
        return description;
    }

}
