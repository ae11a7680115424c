package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.StructureOfData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An information map: a named business model stored in the metadata repository.
 */
public class InformationMap extends BusinessModel
{
    private final String name;

    public InformationMap(String name, StructureOfData structure)
    {
        super(structure);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * @param includeSubFolders whether items of sub-folders count (a map here holds its items
     *        directly, so the flag changes nothing)
     * @param type the class the items must be instances of
     * @return the map's items of that class, in order
     */
    public List getObjects(boolean includeSubFolders, Class type)
    {
        List objects = new ArrayList();
        for (Iterator it = getBusinessItems().iterator(); it.hasNext();)
        {
            Object item = it.next();
            if (type == null || type.isInstance(item))
            {
                objects.add(item);
            }
        }
        return objects;
    }
}
