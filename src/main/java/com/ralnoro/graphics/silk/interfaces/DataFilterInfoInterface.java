package com.ralnoro.graphics.silk.interfaces;

/** Describes the columns of a data source. */
public interface DataFilterInfoInterface {

    int getNumberColumns();

    String getColumnName(int column);
}
