package com.ralnoro.graphics.silk.util;

import com.ralnoro.graphics.silk.interfaces.DataFilterInfoInterface;
import com.ralnoro.graphics.silk.interfaces.DataFilterReadInterface;

import javax.swing.table.TableModel;

/** Makes the filter that reads a data source. The data sources known here are Swing table models. */
public final class FilterFactory {

    private FilterFactory() {
    }

    /** A filter over <code>source</code>, or null when the source is of no known kind. */
    public static DataFilterReadInterface getDataSourceFilter(Object source) {
        if (source instanceof TableModel) {
            return new TableModelFilter((TableModel) source);
        }
        return null;
    }

    /** Reads a table model: columns by name, observations by row. */
    static class TableModelFilter implements DataFilterReadInterface, DataFilterInfoInterface {

        private TableModel model;

        TableModelFilter(TableModel model) {
            this.model = model;
        }

        public Object getSource() {
            return model;
        }

        public void removeSource() {
            model = null;
        }

        public int getNumberObservations(int column) {
            return model == null ? 0 : model.getRowCount();
        }

        public Object getValue(String column, int observation) {
            if (model == null) {
                return null;
            }
            for (int c = 0; c < model.getColumnCount(); c++) {
                if (model.getColumnName(c).equals(column)) {
                    return model.getValueAt(observation, c);
                }
            }
            return null;
        }

        public int getNumberColumns() {
            return model == null ? 0 : model.getColumnCount();
        }

        public String getColumnName(int column) {
            return model.getColumnName(column);
        }
    }
}
