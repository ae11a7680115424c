/*
 * Presents an OLAP data set as a read-only Swing table model. Axis number 0 supplies the columns
 * and axis 1 the rows, and a slicer axis (-1) on its own yields a single cell. Row and column
 * labels join the trimmed labels of a tuple's elements with dots, and cell values are formatted
 * cells looked up by ordinal. setModel moves this adapter's listeners from the old data set to the
 * new one, substituting a default data set for null. Contents-changed events, "model" property
 * events and model swaps all end in a structure change that clears the cached tuples and recounts
 * rows before views are notified.
 */
package com.ralnoro.swing.models;

import com.ralnoro.ComponentException;
import com.ralnoro.beans.ExtendedBeanInfo;
import com.ralnoro.beans.PropertyChangeSource;
import com.ralnoro.beans.PropertyChangeSupport;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.collection.ContentsChangedSource;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.storage.olap.embedded.OLAPDataSet;
import com.ralnoro.table.StaticRowLabelInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;

public class OLAPTableModelAdapter extends AbstractTableModel implements OLAPDataSetInterfaceProvider, PropertyChangeSource, ViewDefaultModel, StaticRowLabelInterface, ContentsChangedListener, PropertyChangeListener {

    /**
     * Column-axis tuples cached by getColumnTuples; cleared on every structure change so the next
     * label lookup reloads them from the current axis.
     */
    private TupleInterface[] colTuples;
    /**
     * Row-axis tuples cached by getRowTuples; cleared in recalculateRowCount.
     */
    private TupleInterface[] rowTuples;
    private AxisInterface[] axes;
    /**
     * True while the current data set was built by newDefaultModel because setModel received null.
     */
    protected boolean defaultModelAttached;
    /**
     * Created on the first addPropertyChangeListener call; until then both firePropertyChange
     * methods do nothing.
     */
    protected PropertyChangeSupport propertyChangeSupport;
    protected OLAPDataSetInterface model;
    /**
     * Row count cached by recalculateRowCount; getRowCount returns it without querying the data
     * set, so it is only current after a structure change.
     */
    protected int currentRowCount;

    /**
     * Describes one bean property, "model", as both the default input and the default output, with
     * the editor class to use for it; each innermost array is a name/value pair.
     */
    public static ExtendedBeanInfo getExtendedBeanInfo() {
        String[][][] propertyMetadata = {
          {
            { "Name", "model" },
            { "Property editor class", "com.ralnoro.beans.editors._InstanceEditor" }
          }
        };
        ExtendedBeanInfo ebi = new ExtendedBeanInfo();
        ebi.defaultInputPropertyName = "model";
        ebi.defaultOutputPropertyName = "model";
        ebi.propertyMetadata = propertyMetadata;
        return ebi;
    }

    public OLAPTableModelAdapter() {
        initTable();
        // Null makes setModel install a freshly built default data set; if building it fails,
        // model stays null and every axis getter returns null.
        setModel(null);
    }

    public OLAPTableModelAdapter(OLAPDataSetInterface table) {
        initTable();
        setModel(table);
    }

    /**
     * Called by both constructors before setModel, so the first structure change starts from a
     * count of zero.
     */
    protected void initTable() {
        currentRowCount = 0;
    }

    /**
     * The flag is set before construction, so it stays true even when construction fails and null
     * is returned after the error is logged.
     */
    protected OLAPDataSetInterface newDefaultModel() {
        setDefaultModelAttached(true);
        try {
            return new OLAPDataSet();
        } catch (OLAPException e) {
            LoggerRepository.getLogger(OLAPTableModelAdapter.class.getPackage().getName(), new ServicesLogFactory()).error(e.getMessage(), e);
        }
        return null;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
     * Forwards an event already built by the caller; setModel uses it to report the old and new
     * data sets.
     */
    protected void firePropertyChange(PropertyChangeEvent evt) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.processPropertyChange(evt);
        }
    }

    protected void firePropertyChange(String propName, Object oldValue, Object newValue) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.firePropertyChange(propName, oldValue, newValue);
        }
    }

    /**
     * Only a "model" event whose source is the current data set rebuilds the table; events from
     * any other source or property are ignored.
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getSource().equals(getModel()) && event.getPropertyName().equals("model")) {
            this.fireTableStructureChanged();
        }
    }

    public OLAPDataSetInterface getOLAPDataSetInterface() {
        return model;
    }

    public OLAPDataSetInterface getModel() {
        return model;
    }

    public boolean isDefaultModelAttached() {
        return defaultModelAttached;
    }

    /**
     * Fires only on a real change; the old value sent is always the negation of the new one.
     */
    protected void setDefaultModelAttached(boolean defaultModelUsed) {
        if (defaultModelUsed != defaultModelAttached) {
            defaultModelAttached = defaultModelUsed;
            firePropertyChange("defaultModelAttached", (defaultModelAttached ? Boolean.FALSE : Boolean.TRUE), (defaultModelAttached ? Boolean.TRUE : Boolean.FALSE));
        }
    }

    /**
     * A null argument is replaced by a default data set before the comparison. Passing the
     * instance already held does nothing and fires no events. The new model is stored before the
     * structure change so that the row recount reads the new axes.
     */
    public void setModel(OLAPDataSetInterface table) {
        boolean defaultModelUsed = false;
        if (table == null) {
            defaultModelUsed = true;
            table = newDefaultModel();
        }
        if (model != table) {
            // Detaches from the old data set so its later changes no longer rebuild this table.
            if (model instanceof ContentsChangedSource) {
                ((ContentsChangedSource) model).removeContentsChangedListener(this);
            }
            Object oldModel = model;
            if (oldModel instanceof PropertyChangeSource) {
                ((PropertyChangeSource) oldModel).removePropertyChangeListener(this);
            }
            model = table;
            if (table instanceof ContentsChangedSource) {
                ((ContentsChangedSource) table).addContentsChangedListener(this);
            }
            if (model instanceof PropertyChangeSource) {
                ((PropertyChangeSource) model).addPropertyChangeListener(this);
            }
            // When the default data set was used, newDefaultModel has already set the flag to
            // true.
            if (!defaultModelUsed) {
                setDefaultModelAttached(false);
            }
            // Views are told first, then property listeners learn of the swap.
            fireTableStructureChanged();
            firePropertyChange(new PropertyChangeEvent(this, "model", oldModel, model));
        }
    }

    public void contentsChanged(ContentsChangedEvent event) {
        // Drops cached tuples and recounts rows, then tells views that the table has changed.
        colTuples = null;
        this.recalculateRowCount();
        super.fireTableStructureChanged();
    }

    /**
     * With no column axis but a slicer, one column is reported, matching the single row from
     * recalculateRowCount, so the slicer's single value appears at cell (0, 0).
     */
    public int getColumnCount() {
        try {
            AxisInterface colAxis = getColumnAxis();
            if (colAxis != null) {
                return colAxis.getTupleCount();
            } else if (getSlicerAxis() != null) {
                return 1;
            } else {
                return 0;
            }
        } catch (OLAPException ex) {
            String errorMsg = "com.ralnoro.storage.olap.OLAPException thrown in OLAPTableModelAdapter:getColumnCount()";
            // TableModel methods cannot throw checked exceptions, so OLAPException is wrapped in
            // the unchecked ComponentException.
            throw new ComponentException(errorMsg, ex);
        }
    }

    /**
     * Example: a column tuple whose element labels are " Q1" and "East " yields "Q1.East". Without
     * a column axis the result is null.
     */
    public String getColumnName(int columnIndex) {
        try {
            String columnLabel = null;
            AxisInterface axis = getColumnAxis();
            if (axis != null) {
                // columnIndex must be below the axis tuple count, or the array lookup throws.
                TupleInterface tuple = getColumnTuples()[columnIndex];
                TupleElementInterface[] tupleElements = tuple.getElements(0,-1);
                for (int k = 0; k < tupleElements.length; k++) {
                    if (columnLabel != null)
                    columnLabel = columnLabel + "." + tupleElements[k].getLabel().trim();
                    else
                    columnLabel = tupleElements[k].getLabel().trim();
                }
            }
            return columnLabel;
        } catch (OLAPException ex) {
            String errorMsg = new StringBuffer()
                .append("com.ralnoro.stroage.olap.OLAPException thrown in ")
                .append("OLAPTableModelAdapter:getColumnName(")
                .append(columnIndex)
                .append(")")
                .toString();
            throw new ComponentException(errorMsg, ex);
        }
    }

    /**
     * Overriding here means every caller, including setModel and propertyChange, clears the column
     * cache and refreshes the row count before listeners read the new structure.
     */
    public void fireTableStructureChanged() {
        this.colTuples = null;
        this.recalculateRowCount();
        super.fireTableStructureChanged();
    }

    public int getRowCount() {
        return currentRowCount;
    }

    /**
     * Mirrors getColumnCount: the row axis tuple count, else 1 for a slicer alone, else 0.
     */
    protected void recalculateRowCount() {
        try {
            rowTuples = null;
            AxisInterface rowAxis = getRowAxis();
            if (rowAxis != null)
            currentRowCount = rowAxis.getTupleCount();
            else if (getSlicerAxis() != null)
            currentRowCount = 1;
            else
            currentRowCount = 0;
        } catch (OLAPException ex) {
            String errorMsg = "com.ralnoro.storage.olap.OLAPException thrown in OLAPTableModelAdapter:recalculateRowCount()";
            throw new ComponentException(errorMsg,ex);
        }
    }

    /**
     * Coordinates are given column first. Example: row 2, column 3 with a row axis gives {3, 2};
     * without a row axis only {3} is passed, so rowIndex is ignored.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            Object value = null;
            OLAPDataSetInterface table = getModel();
            int[] coords;
            if (getRowAxis() != null) {
                coords = new int[] { columnIndex,rowIndex };
            } else {
                coords = new int[] { columnIndex };
            }

            int ordinal = OLAPUtil.calculateCellOrdinal(table.getResultSetMetadata(), coords);
            // Requests the cell range from ordinal to ordinal and takes its first entry.
            value = table.getFormattedCells(ordinal, ordinal)[0];
            return value;
        } catch (OLAPException ex) {
            String errorMsg = new StringBuffer()
                .append("com.ralnoro.storage.olap.OLAPException thrown in ")
                .append("OLAPTableModelAdapter:getValueAt(")
                .append(rowIndex)
                .append(", ")
                .append(columnIndex)
                .append(") ")
                .toString();
            throw new ComponentException(errorMsg, ex);
        }
    }

    /**
     * Cells are always read-only; setValueAt below ignores any value.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // no-op
    }

    /**
     * Builds labels the same way as getColumnName, from row-axis tuples; returns null when there
     * is no row axis.
     */
    public Object getRowLabel(int row) {
        try {
            String rowLabel = null;
            AxisInterface axis = getRowAxis();
            if (axis != null) {
                TupleInterface tuple = getRowTuples()[row];
                TupleElementInterface[] tupleElements = tuple.getElements(0,-1);
                for (int k = 0; k < tupleElements.length; k++) {
                    if (rowLabel != null)
                    rowLabel = rowLabel + "." + tupleElements[k].getLabel().trim();
                    else
                    rowLabel = tupleElements[k].getLabel().trim();
                }
            }
            return rowLabel;
        } catch (OLAPException ex) {
            String errorMsg = new StringBuffer()
                .append("com.ralnoro.storage.olap.OLAPException thrown in ")
                .append("OLAPTableModelAdapter:getRowName(")
                .append(row)
                .append(")")
                .toString();
            throw new ComponentException(errorMsg, ex);
        }
    }

    /**
     * Delegates to the data set when it provides static row labels; otherwise it numbers rows.
     * Example: startIndex 5 and count 3 give 5, 6, 7.
     */
    public Object[] getRowLabels(int startIndex, int count) {
        try {
            if (model instanceof StaticRowLabelInterface) {
                return ((StaticRowLabelInterface) model).getRowLabels(startIndex, count);
            }
        } catch (com.ralnoro.table.TableException e) {
            String errorMsg = new StringBuffer()
                .append("com.ralnoro.table.TableException thrown in ")
                .append("TableModelAdapter:getRowLabels(")
                .append(startIndex)
                .append(", ")
                .append(count)
                .append(") ")
                .toString();
            throw new ComponentException(errorMsg, e);
        }
        Object[] labels = new Object[count];
        for (int i = 0; i < count; i++) {
            labels[i] = new Integer(i + startIndex);
        }
        return labels;
    }

    /**
     * Without a delegate this reports true, since getRowLabels can fall back to row numbers,
     * whereas isRowsLabelSupported below reports false.
     */
    public boolean isRowLabelsSupported() {
        try {
            if (!(model instanceof StaticRowLabelInterface))
                return true;
            else
                return ((StaticRowLabelInterface) model).isRowLabelsSupported();
        } catch (com.ralnoro.table.TableException e) {
            String errorMsg = "com.ralnoro.table.TableException thrown in TableModelAdapter:isRowLabelsSupported( ) ";
            throw new ComponentException(errorMsg, e);
        }
    }

    public boolean isRowsLabelSupported() {
        try {
            if (!(model instanceof StaticRowLabelInterface)) {
                return false;
            } else {
                return ((StaticRowLabelInterface) model).isRowsLabelSupported();
            }
        } catch (com.ralnoro.table.TableException e) {
            String errorMsg = "com.ralnoro.table.TableException thrown in TableModelAdapter:isRowsLabelSupported( ) ";
            throw new ComponentException(errorMsg, e);
        }
    }

    /**
     * Scans all axes for number 0; returns null when the model or its metadata is missing or no
     * axis has that number. getRowAxis and getSlicerAxis follow the same scan for 1 and -1.
     */
    public AxisInterface getColumnAxis() {
        try {
            if (getModel() != null && getModel().getResultSetMetadata() != null) {
                AxisInterface[] axes = getModel().getResultSetMetadata().getAxes(0, -1);
                for (int i = 0; i < axes.length; i++) {
                    if (axes[i].getAxisNumber() == 0) {
                        return axes[i];
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (OLAPException ex) {
            String errorMsg = "com.ralnoro.storage.olap.OLAPException thrown in OLAPTableModelAdapter:getColumnAxis";
            throw new ComponentException(errorMsg, ex);
        }
    }

    public AxisInterface getRowAxis() {
        try {
            if (getModel() != null && getModel().getResultSetMetadata() != null) {
                AxisInterface[] axes = getModel().getResultSetMetadata().getAxes(0, -1);
                for (int i = 0; i < axes.length; i++) {
                    if (axes[i].getAxisNumber() == 1) {
                        return axes[i];
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (OLAPException ex) {
            String errorMsg = "com.ralnoro.storage.olap.OLAPException thrown in OLAPTableModelAdapter:getRowAxis";
            throw new ComponentException(errorMsg, ex);
        }
    }

    public AxisInterface getSlicerAxis() {
        try {
            if (getModel() != null && getModel().getResultSetMetadata() != null) {
                AxisInterface[] axes = getModel().getResultSetMetadata().getAxes(0, -1);
                for (int i = 0; i < axes.length; i++) {
                    if (axes[i].getAxisNumber() == -1) {
                        return axes[i];
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (OLAPException ex) {
            String errorMsg = "com.ralnoro.storage.olap.OLAPException thrown in OLAPTableModelAdapter:getSlicerAxis";
            throw new ComponentException(errorMsg, ex);
        }
    }

    /**
     * Dereferences getColumnAxis without a null check, so callers must first confirm a column axis
     * exists, as getColumnName does; a null tuple array from the axis becomes an empty one.
     */
    private TupleInterface[] getColumnTuples() throws OLAPException {
        if (colTuples == null) {
            colTuples = getColumnAxis().getTuples(0, -1);
        }
        return ((colTuples == null) ? new TupleInterface[0] : colTuples);
    }

    /**
     * Same contract as getColumnTuples for the row axis; getRowLabel checks for the axis before
     * calling.
     */
    private TupleInterface[] getRowTuples() throws OLAPException {
        if (rowTuples == null) {
            rowTuples = getRowAxis().getTuples(0, -1);
        }
        return ((rowTuples == null) ? new TupleInterface[0] : rowTuples);
    }

}
