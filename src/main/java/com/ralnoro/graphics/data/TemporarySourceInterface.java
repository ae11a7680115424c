package com.ralnoro.graphics.data;

/** A data source holder that can tell when the source it handed out no longer matches its contents. */
public interface TemporarySourceInterface {

    boolean dataSourceIsObsolete();

    Object getObsoleteDataSource();

    void destroyObsoleteDataSource();
}
