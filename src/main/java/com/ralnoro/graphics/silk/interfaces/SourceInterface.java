package com.ralnoro.graphics.silk.interfaces;

/** An object that can hand out its contents as a data source and rebuild itself from one. */
public interface SourceInterface {

    Object[] getDataIds();

    Object getDataSource();

    Object getDataSource(Object id);

    boolean setDataSource(Object source);

    boolean setDataSource(Object source, Object id);
}
