package com.ralnoro.storage.iquery;

import com.ralnoro.iquery.metadata.StructureOfData;

/**
 * What the pickers need to know of an information map without reading all its items: whether it
 * is built over relational or OLAP data, and the version (modify time) it describes.
 */
public class InformationMapMetaData
{
    private final String entityKey;
    private final long modifyTime;
    private final StructureOfData structure;

    public InformationMapMetaData(String entityKey, long modifyTime, StructureOfData structure)
    {
        this.entityKey = entityKey;
        this.modifyTime = modifyTime;
        this.structure = structure;
    }

    public String getEntityKey()
    {
        return entityKey;
    }

    public long getModifyTime()
    {
        return modifyTime;
    }

    public boolean isOLAP()
    {
        return structure != null && structure.isOLAP();
    }

    public boolean isRelational()
    {
        return structure != null && structure.isRelational();
    }
}
