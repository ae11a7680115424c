package com.ralnoro.table;

import java.util.List;

/**
 * A table model whose columns can be chosen: the list of column keys it shows, and the header
 * name of each column.
 */
public interface MutableTableColumnsInterface
{
    /** Shows these columns (keys such as "LABEL"), in this order. */
    void setColumns(List columns);

    /** Sets the header name of the column at the index. */
    void setColumnName(String name, int column);
}
