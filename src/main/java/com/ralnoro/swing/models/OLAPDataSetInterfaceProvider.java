package com.ralnoro.swing.models;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

/**
 * A model that shows an OLAP data set and hands it out.
 */
public interface OLAPDataSetInterfaceProvider
{
    public OLAPDataSetInterface getOLAPDataSetInterface();
}
