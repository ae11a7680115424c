package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.MissingValues;
import com.ralnoro.SpecialValues;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DateType;
import com.ralnoro.datatypes.DoubleType;
import com.ralnoro.datatypes.IntegerType;
import com.ralnoro.datatypes.MonthType;
import com.ralnoro.datatypes.QuarterType;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.datatypes.TimeStampType;
import com.ralnoro.datatypes.TimeType;
import com.ralnoro.datatypes.WeekType;
import com.ralnoro.datatypes.YearType;
import com.ralnoro.models.itemlistmanager.InsertRowInterface;
import com.ralnoro.models.itemlistmanager.ItemListManagerViewerInterface;
import com.ralnoro.models.itemlistmanager.MoveRowInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.itemlistmanager.AbstractItemListManagerPanel;
import com.ralnoro.swing.visuals.itemlistmanager.TableItemListManagerPanel;
import com.ralnoro.swing.visuals.tableview.BooleanEditor;
import com.ralnoro.swing.visuals.tableview.BooleanRenderer;
import com.ralnoro.swing.visuals.tableview.DefaultTableCellEditor;
import com.ralnoro.swing.visuals.tableview.editors.ComboBoxEditor;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.text.Message;
import com.ralnoro.util.DateTypes;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.transforms.DataTypeToDisplayStringTransform;
import com.ralnoro.util.transforms.DataTypeToObjectTransform;
import com.ralnoro.util.transforms.DataTypeToValueStringTransform;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * DefaultValuesListEditor is an editor designed for the default value tab of
 * the prompt designers.
 * 
 */
public class DefaultValuesListEditor extends TableItemListManagerPanel implements PromptPanelConstantsInterface {
    private JButton getChoicesButton; // action button

    private JButton clearDefaultsButton; // action button

    private ComboBox editorComboBox;

    private String selectionType;

    private String promptType;

    private DefaultTableModel tableModel;

    private AbstractAction clearDefaultsAction; // clears the default flags

    private AbstractAction getChoicesAction; // get the choices from the users

    private PropertiesCommunicator communicator;

    private SASJavaHelp javaHelp;

    private String helpDocProduct;

    private EnhancedDefaultTableCellEditor cellEditor;

    private EnhancedDefaultTableCellRenderer cellRenderer;

    private Vector columnNames;

    private SupportedSpecialValues specialValues;

    /**
     * Codes passed to createVector to pick which special row to build. They are not the special
     * values themselves.
     */
    private static int ALL = 0;

    private static int OTHER = 1;

    private static int MISSING = 2;

    private static final long serialVersionUID = 3257563988660598326L;

    /**
     * Field initializers run before the constructor body, so this text is ready when the
     * constructor fills the combo box.
     */
    String unformattedValue = RB.getStringResource("useUnformattedValue.txt");

    /**
     * Creates a new DefaultValuesListEditor instance.
     * 
     * @param selectionType
     *            the type of selection (ie single)
     * @param promptType
     *            the type of prompt (ie numeric)
     * @param communicator
     *            the communicator
     */
    public DefaultValuesListEditor(String selectionType, String promptType, PropertiesCommunicator communicator) {
        this(selectionType, promptType, null, communicator);
    }

    /**
     * Creates a DefaultValuesListEditor instance.
     * 
     * @param selectionType
     *            the type of selection (ie single)
     * @param promptType
     *            the type of prompt (ie numeric)
     * @param model
     *            the table model
     * @param communicator
     *            the communicator
     */
    public DefaultValuesListEditor(String selectionType, String promptType, DefaultTableModel model, PropertiesCommunicator communicator) {

        // selectionType and promptType must be non-null, because equals is called on them. A
        // promptType matching no branch leaves cellEditor and cellRenderer null, and the bound
        // getters then fall back to their defaults.
        this.selectionType = selectionType;
        this.promptType = promptType;
        this.communicator = communicator;

        editorComboBox = new ComboBox();
        editorComboBox.setEditable(true);
        // Item 0 is a blank and item 1 is the unformatted-value text. addRow relies on index 1
        // being the latter.
        editorComboBox.addItem(" "); //$NON-NLS-1$
        editorComboBox.addItem(unformattedValue);

        createTableModel(model);
        // make row selectable
        if (selectionType.equals("Single value")) { //$NON-NLS-1$
            // set row editor
            // set a column cell editor
            setCellRenderer(-1, 3, new RadioButtonRenderer());
            setCellEditor(-1, 3, new RadioButtonEditor());
        } else {
            // set a column cell editor
            setCellEditor(-1, 3, new BooleanEditor());
            // set a column cell editor
            setCellRenderer(-1, 3, new BooleanRenderer());

        }
        if (promptType.equals("Numeric")) { //$NON-NLS-1$

            TransformInterface transform = new DataTypeToValueStringTransform(DoubleType.DEFAULT_INSTANCE, Locale.getDefault());
            // set a column cell editor
            cellRenderer = new EnhancedNumberRenderer();
            cellRenderer.setTransform(transform);
            cellEditor = new EnhancedNumberEditor();
            setCellRenderer(-1, 1, cellRenderer);
            setCellEditor(-1, 1, cellEditor);
        } else if (promptType.equals("Integer")) { //$NON-NLS-1$
            TransformInterface transform = new DataTypeToValueStringTransform(IntegerType.DEFAULT_INSTANCE, Locale.getDefault());
            // set a column cell editor
            cellRenderer = new EnhancedNumberRenderer();
            cellRenderer.setTransform(transform);
            cellEditor = new EnhancedIntegerEditor();
            setCellRenderer(-1, 1, cellRenderer);
            setCellEditor(-1, 1, cellEditor);

        } else if (promptType.equals("Date")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(DateType.DEFAULT_INSTANCE, this, DateTypes.DATE, false);
        } else if (promptType.equals("Week")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(WeekType.DEFAULT_INSTANCE, this, DateTypes.WEEK, false);
        } else if (promptType.equals("Month")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(MonthType.DEFAULT_INSTANCE, this, DateTypes.MONTH, false);
        } else if (promptType.equals("Quarter")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(QuarterType.DEFAULT_INSTANCE, this, DateTypes.QUARTER, false);
        } else if (promptType.equals("Year")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(YearType.DEFAULT_INSTANCE, this, DateTypes.YEAR, false);
        } else if (promptType.equals("Time")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(TimeType.DEFAULT_INSTANCE, this, DateTypes.TIME, false);
        } else if (promptType.equals("Timestamp")) { //$NON-NLS-1$
            configureEnhancedDateCellEditor(TimeStampType.DEFAULT_INSTANCE, this, DateTypes.TIMESTAMP, false);
        } else if (promptType.equals("Text")) { //$NON-NLS-1$
            TransformInterface transform = new DataTypeToValueStringTransform(StringType.DEFAULT_INSTANCE, Locale.getDefault());
            cellEditor = new EnhancedDefaultTableCellEditor();
            cellRenderer = new EnhancedDefaultTableCellRenderer();
            cellEditor.setTransform(transform);
            cellRenderer.setTransform(transform);
            cellEditor.setOutputTransform(new DataTypeToObjectTransform(StringType.DEFAULT_INSTANCE, Locale.getDefault()));
            setCellRenderer(-1, 1, cellRenderer);
            setCellEditor(-1, 1, cellEditor);
        }

        setCellEditor(-1, 2, new ComboBoxEditor(editorComboBox));

        // Inherited buttons are removed before ours are created and added, so none appears twice.
        removeAllButtons(0);
        removeAllButtons(1);
        defineButtons();
        addButtons();
        setPreferredSize(new Dimension(375, 175));
        // Must run after the model is set, since it reads the column model of the table.
        sizeColumns();

    }

    /**
     * Sets the size of each column within the table, and in particular, sets
     * the size of the column at index 2.
     */
    private void sizeColumns() {
        if (tableView != null && tableView.getColumnModel() != null) {
            TableColumnModel columnModel = tableView.getColumnModel();
            // column 1 just needs to be set as not resizable
            TableColumn column1 = columnModel.getColumn(1);
            if (column1 != null) {
                column1.setResizable(false);
            }
            // The column's minimum, maximum and preferred widths are all set to its header width,
            // so it can neither shrink below nor grow past its title.
            TableColumn defaultColumn = tableView.getColumnModel().getColumn(2);
            if (defaultColumn != null) {
                int preferredWidth = tableView.getColumnHeader().calculatePreferredWidthForColumn(2);
                defaultColumn.setPreferredWidth(preferredWidth);
                defaultColumn.setResizable(false);
                defaultColumn.setMaxWidth(preferredWidth);
                defaultColumn.setMinWidth(preferredWidth);
            }
        }
    }

    /**
     * Configures the Enhanced Date Editor/Renderer cell editors
     * 
     * @param dataType
     *            the data type
     * @param manager
     *            the list manager
     * @param type
     *            the type of prompt (ie date)
     * @param showSelectionWhenFocusAndEditable
     *            whether the selection is shown
     */
    private void configureEnhancedDateCellEditor(DataTypeInterface dataType, AbstractItemListManagerPanel manager,
            DateTypes type, boolean showSelectionWhenFocusAndEditable) {
        cellRenderer = new EnhancedDefaultTableCellRenderer();
        cellRenderer.setTransform(new DataTypeToDisplayStringTransform(dataType, Locale.getDefault()));
        cellRenderer.setShowSelectionWhenFocusAndEditable(showSelectionWhenFocusAndEditable);
        manager.setCellRenderer(-1, 1, cellRenderer);
        // Date-like values are edited in GMT, not the default time zone. The renderer formats them
        // with a display-string transform.
        cellEditor = new EnhancedDateEditor(type, true, TimeZone.getTimeZone("GMT"), Locale.getDefault()); //$NON-NLS-1$
        manager.setCellEditor(-1, 1, cellEditor);
    }

    /**
     * Creates the table model
     * 
     * @param model
     *            the table model
     */
    private void createTableModel(DefaultTableModel model) {
        String[] columnNameStrings = PromptUtility.getStaticListColumnHeadersForSelectionType(selectionType);
        columnNames = new Vector<String>();
        for (int i = 0; i < columnNameStrings.length; i++) {
            columnNames.addElement(columnNameStrings[i]);
        }

        // Only Numeric, Integer and Date get their own model type. Every other prompt type,
        // including Week, Month, Quarter, Year, Time and Timestamp, gets a Text model. Column
        // names are set only on a model created here, and a passed-in model keeps its own.
        if (model == null) {
            if (promptType.equals("Numeric")) { //$NON-NLS-1$
                tableModel = new DefaultValuesTableModel("Numeric", selectionType); //$NON-NLS-1$
            } else if (promptType.equals("Integer")) { //$NON-NLS-1$
                tableModel = new DefaultValuesTableModel("Integer", selectionType); //$NON-NLS-1$
            } else if (promptType.equals("Date")) { //$NON-NLS-1$
                tableModel = new DefaultValuesTableModel("Date", selectionType); //$NON-NLS-1$
            } else
                tableModel = new DefaultValuesTableModel("Text", selectionType); //$NON-NLS-1$

            tableModel.setColumnIdentifiers(columnNames);
        } else
            tableModel = model;

        // Reordering is turned off, so the fixed column indices used by the editors and actions
        // stay valid.
        tableView.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        setColumnReorderingAllowed(false);
        setModel(tableModel);

    }

    /**
     * Creates a row vector for a special value
     * 
     * @param specialValue
     *            the special value
     * @param isDefaultValue
     *            whether it is the default value
     * @return Vector the created vector
     */
    private Vector createVector(int specialValue, boolean isDefaultValue) {
        // Builds a three-element row: the special value, its display text in this component's
        // locale, and the default flag. A code matching none of ALL, OTHER or MISSING yields just
        // the flag.
        Vector v = new Vector();
        if (specialValue == ALL) {
            v.add(SpecialValues.ALL);
            v.add(SpecialValues.toDisplayString(SpecialValues.ALL, getLocale()));

        } else if (specialValue == OTHER) {
            v.add(SpecialValues.OTHER);
            v.add(SpecialValues.toDisplayString(SpecialValues.OTHER, getLocale()));
        } else if (specialValue == MISSING) {

            // Text prompts mark missing as _BLANK_ and all other types as Dot. canDeleteTheRow
            // depends on this split.
            if ("Text".equals(promptType)) { //$NON-NLS-1$
                v.add(MissingValues._BLANK_);
                v.add(MissingValues.toDisplayString(MissingValues._BLANK_, getLocale()));
            } else {
                v.add(MissingValues.Dot);
                v.add(MissingValues.toDisplayString(MissingValues.Dot, getLocale()));
            }
        }

        if (isDefaultValue) {
            v.add(Boolean.TRUE);
        } else
            v.add(Boolean.FALSE);
        return v;
    }

    /**
     * Defines the buttons
     */
    private void defineButtons() {
        getChoicesButton = new JButton();
        getChoicesButton.setEnabled(false);

        clearDefaultsButton = new JButton();
    }

    /**
     * Adds the buttons
     */
    private void addButtons() {

        addButton(ItemListManagerViewerInterface.BUTTON_ADD, 0, 0);

        // Get Choices is offered only when a user context is available. All other buttons are
        // always present.
        if (PromptUtility.isUserContextAvailable(communicator)) {
            addButton(getChoicesButton, 0, -1);
        }

        addButton(ItemListManagerViewerInterface.BUTTON_DELETE, 0, -1);
        addButton(clearDefaultsButton, 0, -1);
        addButton(ItemListManagerViewerInterface.BUTTON_EXPANDING_SPACER, 0, -1);
        addButton(ItemListManagerViewerInterface.BUTTON_MOVE_UP, 0, -1);
        addButton(ItemListManagerViewerInterface.BUTTON_MOVE_DOWN, 0, -1);

        // The move actions show text only, with their icons removed.
        getMoveUpAction().putValue(Action.NAME, RB.getStringResource("moveUp.txt"));//$NON-NLS-1$
        getMoveUpAction().putValue(Action.SMALL_ICON, null);

        getMoveDownAction().putValue(Action.NAME, RB.getStringResource("moveDown.txt"));//$NON-NLS-1$
        getMoveDownAction().putValue(Action.SMALL_ICON, null);

        getAddAction().putValue(Action.NAME, RB.getStringResource("addNoDots.txt"));//$NON-NLS-1$

        clearDefaultsAction = new clearDefaultsAction();
        clearDefaultsButton.setAction(clearDefaultsAction);

        getChoicesAction = new getChoicesAction();
        getChoicesButton.setAction(getChoicesAction);
    }

    /**
     * Determines whether the row can be deleted
     * 
     * @param index
     *            the row in question
     * @return boolean whether it can be deleted
     */
    public boolean canDeleteTheRow(int index) {
        Object o = tableModel.getValueAt(index, 0);
        // Rows holding ALL, OTHER, Dot or _BLANK_ in column 0 are the special rows and cannot be
        // deleted. A Text prompt's missing row holds _BLANK_ (see createVector), so a Dot in a
        // Text prompt is treated as an ordinary value and stays deletable. All tests compare
        // references, not equals.
        if (o == MissingValues.Dot && promptType.equals("Text")) //$NON-NLS-1$
            return true;
        else if (o == SpecialValues.ALL || o == SpecialValues.OTHER || o == MissingValues.Dot || o == MissingValues._BLANK_)
            return false;

        return true;
    }

    /**
     * Sets up the sensitivties for the buttons
     */
    protected void setSensitivities() {
        int rowCount = tableView.getRowCount();
        int selectedRowCount = tableView.getSelectedRowCount();
        boolean enableAdd = true;
        // Add starts enabled, while delete and the moves need a selection. Any one selected row or
        // group that fails its check disables the button for the whole selection.
        boolean enableDelete = selectedRowCount > 0;
        boolean enableMoveUp = selectedRowCount > 0;
        boolean enableMoveDown = selectedRowCount > 0;
    
        int[] selectedRows = tableView.getSelectedRows();
        for (int i = 0; i < selectedRows.length; i++) {
            if (enableAdd && model instanceof InsertRowInterface) {
                if (!((InsertRowInterface) model).canInsertRow(selectedRows[i]))
                    enableAdd = false;
            }
    
            if (enableDelete && model instanceof DefaultTableModel) {
                if (!canDeleteTheRow(selectedRows[i]))
                    enableDelete = false;
            }
    
        }
    
        Object[] selectedRowGroups = getSelectedRowGroups();
        if (selectedRowGroups != null && selectedRowGroups.length > 0) {
            for (int i = 0; i < selectedRowGroups.length; i++) {
                // Each group is a Dimension used as a pair, with width as the first row and height
                // as the last.
                int startRow = ((Dimension) selectedRowGroups[i]).width;
                int endRow = ((Dimension) selectedRowGroups[i]).height;
    
                // A model that controls moves decides whether the block may shift by one. Without
                // one, only the table edges block a move.
                if (enableMoveUp) {
                    if (model instanceof MoveRowInterface) {
                        if (!((MoveRowInterface) model).canMoveRow(startRow, endRow, startRow - 1))
                            enableMoveUp = false;
                    }

                    else if (startRow == 0)
                        enableMoveUp = false;
                }
    
                if (enableMoveDown) {
                    if (model instanceof MoveRowInterface) {
                        if (!((MoveRowInterface) model).canMoveRow(startRow, endRow, startRow + 1))
                            enableMoveDown = false;
                    }

                    else if (endRow == rowCount - 1)
                        enableMoveDown = false;
                }
            }
        }
    
        addButton.setEnabled(enableAdd);
        deleteButton.setEnabled(enableDelete);
        moveUpButton.setEnabled(enableMoveUp);
        moveDownButton.setEnabled(enableMoveDown);

    }

    /**
     * Adds a row to the table
     */
    protected boolean addRow() {
        tableModel.addRow(new Object[] { null, unformattedValue, Boolean.FALSE });
        int currentRow = tableModel.getRowCount() - 1;
        tableView.clearSelection();

        // When the cell uses the combo editor, the new row starts with item 1, the
        // unformatted-value entry added in the constructor.
        TableCellEditor formattedValueEditor =  tableView.getCellEditor(currentRow, 1);
        if(formattedValueEditor instanceof ComboBoxEditor){
            JComboBox combo = (JComboBox)((ComboBoxEditor)formattedValueEditor).getComponent();
            combo.setSelectedIndex(1);
        }
        
        tableView.setCurrentRow(currentRow);
        tableView.setCurrentColumn(0);
        // Editing starts on the value column and the focus moves into its editor, so the user can
        // type at once. The method always reports success.
        tableView.editCellAt(currentRow, 0, null);
        // force focus to the editor component of the new row
        tableView.getEditorComponent().requestFocus();
        tableView.scrollRectToVisible(tableView.getCellRect(currentRow, 0, true));
        return true;
    }

    // ------> JavaHelp <------
    /**
     * Gets the java help
     * 
     * @return SASJavaHelp the java help object
     */
    public SASJavaHelp getJavaHelp() {
        // Help set on the communicator always wins. Otherwise one instance is built lazily and
        // handed to the communicator, so later callers share it.
        if (communicator != null && communicator.getJavaHelp() != null) {
            // always use java help set on the communicator
            return communicator.getJavaHelp();
        } else {
            try {
                if (javaHelp == null) {
                    javaHelp = new SASJavaHelp(getHelpDocProduct(), getLocale());
                }
                if (communicator != null) {
                    communicator.setJavaHelp(javaHelp);
                }
            } catch (java.lang.Error se) {
                // we got an error trying to create the javahelp
            }
            return javaHelp;
        }
    }

    /**
     * Sets the java help object
     * 
     * @param javaHelp
     *            the java help
     */
    public void setJavaHelp(SASJavaHelp javaHelp) {
        this.javaHelp = javaHelp;
    }

    /**
     * Gets the help doc product for the javaHelp object
     * 
     * @return String the help doc product
     */
    public String getHelpDocProduct() {
        // Without an explicit product, "dtprompt" is used.
        if (helpDocProduct != null) {
            return helpDocProduct;
        }
        return "dtprompt"; //$NON-NLS-1$
    }

    /**
     * Sets the help doc product for the java help object
     * 
     * @param helpDocProduct
     * 
     */
    public void setHelpDocProduct(String helpDocProduct) {
        this.helpDocProduct = helpDocProduct;
    }

    /**
     * Returns the renderer for the radio button
     * 
     */
    private static class RadioButtonRenderer extends JRadioButton implements TableCellRenderer {
        /**
         * One component is reused for every cell, so every property is reset on each call. Focus
         * colours are applied after the selection colours and take precedence over them.
         */
        static protected Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

        /**
         * Returns the renderer for the radio button
         * 
         * @param table
         *            the table
         * @param value
         *            the value to be rendered
         * @param isSelected
         *            whether the value is selected
         * @param hasFocus
         *            whether the value has focus
         * @param row
         *            the row
         * @param column
         *            the column
         * @return Component the renderer
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (isSelected) {
                this.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                this.setForeground(table.getForeground());
                setBackground(table.getBackground());
            }
            this.setBorderPainted(true);
            if (hasFocus) {
                super.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                super.setBackground(UIManager.getColor("Table.focusCellBackground"));
            } else {
                super.setBorder(noFocusBorder);
            }

            // Values must be Boolean or null, and null shows as unselected.
            if (value == null) {
                setSelected(false);
            } else {
                Boolean ValueAsBoolean = (Boolean) value;
                setSelected(ValueAsBoolean.booleanValue());
            }
            this.setHorizontalAlignment(JLabel.CENTER);

            return this;
        }

    }

    /**
     * Returns the editor for the radio button
     * 
     */
    private static class RadioButtonEditor extends DefaultTableCellEditor {
        private JRadioButton radioButton = new JRadioButton();

        /**
         * Creates a radio button editor
         */
        public RadioButtonEditor() {
    
            radioButton.setBorderPainted(false);
            radioButton.setHorizontalAlignment(JLabel.CENTER);
            radioButton.setOpaque(false);
            // A single click starts editing. The radio button cannot take focus, so the space key
            // is bound on the panel and triggers it through doClick.
            setClickCountToStart(1);
            // the space key toggles the radio button
            JPanel panel = new JPanel();
            panel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    radioButton.doClick();
                }
            }, KeyStroke.getKeyStroke(' ', 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    
            panel.setOpaque(false);
            AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 1, 5, 5, false, false, false);
            layout.setDefaultCellGravity(AutoSizingGridLayout.CENTER);
            layout.setGridGravity(AutoSizingGridLayout.CENTER);
            panel.setLayout(layout);
            panel.add(radioButton);
            editorComponent = panel;
            delegate = new DefaultCellEditor.EditorDelegate() {
    
                public void setValue(Object value) {
                    boolean selected = false;
                    if (value instanceof Boolean) {
                        selected = ((Boolean) value).booleanValue();
                    } else if (value instanceof String) {
                        // Only the exact lower-case text "true" selects the button.
                        selected = ((String) value).equals("true");
                    }
                    radioButton.setSelected(selected);
                }
    
                public Object getCellEditorValue() {
                    return Boolean.valueOf(radioButton.isSelected());
                }
            };
            radioButton.addActionListener(delegate);
            radioButton.setRequestFocusEnabled(false);
        }
    
        /**
         * Gets the editor component for the radio button cell
         * 
         * @param table
         *            the table in question
         * @param value
         *            the value to be edited
         * @param isSelected
         *            whether the value is selected
         * @param row
         *            the row
         * @param column
         *            the column
         * @return Component the editor component
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
            // keep the focus on the table so the keyboard still works
            table.requestFocus();
            return comp;
        }

    }

    /**
     * Defines the action when the Clear Defaults button is pressed
     */
    protected class clearDefaultsAction extends javax.swing.AbstractAction {
        private static final long serialVersionUID = 509214592342109920L;

        /**
         * Creates a clearDefaultsAction instance
         */
        public clearDefaultsAction() {
            String defaultLabel = RB.getStringResource("clearDefault.txt");//$NON-NLS-1$
            // The label is singular for single selection and plural otherwise.
            if (!"Single value".equals(selectionType)) //$NON-NLS-1$
                defaultLabel = RB.getStringResource("clearDefaults.txt");//$NON-NLS-1$
            putValue(Action.NAME, defaultLabel);
        }

        /**
         * Handles the action when this button is pressed
         * 
         * @param e
         *            an Action event
         */
        public void actionPerformed(ActionEvent e) {
            int tableSize = tableModel.getRowCount();
            tableView.clearSelection();
            // Clears every row's flag, special rows included. updateUI forces the table to repaint
            // with the new values.
            for (int i = 0; i < tableSize; i++) {
                tableModel.setValueAt(Boolean.FALSE, i, 2);
            }
            updateUI();
        }
    }

    /**
     * Defines the action when the Get Choices button is pressed
     */
    protected class getChoicesAction extends javax.swing.AbstractAction {
        private static final long serialVersionUID = 509214592342109920L;

        /**
         * Creates a getChoicesAction instance
         */
        public getChoicesAction() {
            putValue(Action.NAME, RB.getStringResource("getChoices.txt"));//$NON-NLS-1$
        }

        /**
         * Handles the action
         * 
         * @param e
         *            an ActionEvent
         */
        public void actionPerformed(ActionEvent e) {

            PanelInterface choicesPanel = new GetChoicesPanel(promptType, selectionType, communicator);
            int selectionTypeInt;
            if (selectionType.equals("Single value")) { //$NON-NLS-1$
                selectionTypeInt = PromptDefinitionInterface.SINGLE_VALUE;
            } else if (selectionType.equals("Multiple values")) { //$NON-NLS-1$
                selectionTypeInt = PromptDefinitionInterface.MULTIPLE_VALUES;
            } else
                selectionTypeInt = PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES;

            DataTypeInterface dataType;
            if (selectionType.equals("Single value")) { //$NON-NLS-1$
                dataType = PromptUtility.getDataType(promptType);
            } else {
                dataType = PromptUtility.getCollectionDataType(promptType);
            }

            // Index 0 of the result holds the currently chosen values and index 1 the values
            // flagged as defaults.
            List staticValues = PromptUtility.createStaticValues(tableModel, dataType, selectionTypeInt, getLocale());

            List selValues = (List) staticValues.get(0);
            List defaultValues = (List) staticValues.get(1);

            ((GetChoicesPanel) choicesPanel).setSelectedItems(selValues);

            Object owner;
            OkEnabledOptionsDialog dialog = null;
            owner = SwingUtilities.getAncestorOfClass(Dialog.class, DefaultValuesListEditor.this);
            // The dialog is parented to the enclosing Dialog if there is one, else to the parent
            // frame, so it stacks above the designer window.
            if (owner != null) {
                dialog = new OkEnabledOptionsDialog((Dialog) owner, RB.getStringResource("getChoicesLabel.txt"), true, 11, 4, getJavaHelp());//$NON-NLS-1$
            } else {
                dialog = new OkEnabledOptionsDialog(Util.getParentFrame(DefaultValuesListEditor.this), RB.getStringResource("getChoicesLabel.txt"), true, 11, 4, getJavaHelp());//$NON-NLS-1$            
            }

            ConvertToTreeModelUtil.quarterOver(dialog, tableView);

            dialog.setPanel(choicesPanel);
            dialog.setTitle(RB.getStringResource("getChoicesLabel.txt"));//$NON-NLS-1$ 
            dialog.pack();
            Util.centerOver(dialog, (Component) owner);
            dialog.setVisible(true);
            DefaultValuesTableModel choicesTableModel = ((GetTableModelInterface) dialog.getPanel()).getTableModel();
            // On cancel the table is left exactly as it was. The results are read right after
            // setVisible returns, so this depends on the dialog blocking until it closes.
            if (!dialog.wasCancelled()) {
                boolean displayError = false;
                int tableSize = choicesTableModel.getRowCount();
                Vector dataVector = new Vector();
                for (int i = 0; i < tableSize; i++) {
                    Vector v = new Vector();
                    v.add(choicesTableModel.getValueAt(i, 0));
                    v.add(choicesTableModel.getValueAt(i, 1));
                    Object value = choicesTableModel.getValueAt(i, 0);
                    Object defaultFlag = choicesTableModel.getValueAt(i, 2);
                    // A row counts as a default if the dialog flagged it, or if its value was
                    // already a default before the dialog opened. Earlier defaults therefore
                    // survive for every value that is still chosen.
                    if (defaultFlag instanceof Boolean && defaultFlag == Boolean.TRUE)
                        v.add(Boolean.TRUE);
                    else if (defaultValues.contains(value))
                        v.add(Boolean.TRUE);
                    else
                        v.add(Boolean.FALSE);

                    if (value instanceof String) {
                        if (((String) value).length() < getMinLength()) {
                            displayError = true;
                        } else if (((String) value).length() > getMaxLength()) {
                            displayError = true;
                        }
                    } else if (value instanceof Integer) {
                        if (((Integer) value).intValue() < getMinValue()) {
                            displayError = true;
                        } else if (((Integer) value).intValue() > getMaxValue()) {
                            displayError = true;

                        }
                    } else if (value instanceof Double) {
                        double d = ((Double) value).doubleValue();
                        // The decimal places the value needs: 12.25 has 2, 3.0 and 1.0E10 have none.
                        int decPlaces = Double.isNaN(d) || Double.isInfinite(d) ? 0 : Math.max(0, new BigDecimal(value.toString()).stripTrailingZeros().scale());
                        double minValue = getMinDoubleValue();
                        double maxValue = getMaxDoubleValue();
                        // Values below the configured minimum or above the configured maximum are
                        // flagged.
                        if (((Double) value).doubleValue() < minValue) {
                            displayError = true;
                        } else if (((Double) value).doubleValue() > maxValue) {
                            displayError = true;
                        } else if (decPlaces < getMinDecimalPlaces()) {
                            displayError = true;
                        } else if (decPlaces > getMaxDecimalPlaces()) {
                            displayError = true;
                        }
                    }
                    dataVector.add(v);
                }
                // Replaces every row, including any special rows, so they are added back below.
                // Rebuilding resets the columns, so they are sized again.
                tableModel.setDataVector(dataVector, columnNames);
                sizeColumns();
                // setSpecialValues must have been called before this runs, because specialValues
                // is dereferenced without a null check. The ALL row and then the missing row are
                // appended after the chosen values, both unflagged.
                if (specialValues.isAllSupported()) {
                    tableModel.addRow(createVector(ALL, false));
                }

                if (specialValues.isMissingValuesSupported()) {
                    tableModel.addRow(createVector(MISSING, false));
                }

                // Out-of-bounds rows are still kept in the table. One error message covers all of
                // them and is raised only after the whole table is rebuilt.
                if (displayError) {
                    communicator.getGenericErrorHandler().handleError(this, new Message(RB.getStringResource("newValueErrors.txt")), null);
                }
            }
        }
    }
    
    /**
     * Sets the special values
     * 
     * @param specialValues
     *            the special values that should be displayed in the table
     */
    public void setSpecialValues(SupportedSpecialValues specialValues) {
        this.specialValues = specialValues;
        // Only the number, integer and date editors receive the special values. Text editors get
        // none.
        if (cellEditor instanceof EnhancedIntegerEditor) {
            ((EnhancedIntegerEditor) cellEditor).setSupportedSpecialValues(specialValues);
        } else if (cellEditor instanceof EnhancedNumberEditor) {
            ((EnhancedNumberEditor) cellEditor).setSupportedSpecialValues(specialValues);
        } else if (cellEditor instanceof EnhancedDateEditor) {
            ((EnhancedDateEditor) cellEditor).setSupportedSpecialValues(specialValues);
        }
    }

    /**
     * Sets the minimum length for the Text property.
     * 
     * @param length
     */
    public void setMinLength(int length) {
        // Bounds go to both the editor and the renderer, and the repaint makes existing cells
        // re-render against the new limit.
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMinLength(length);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMinLength(length);
        }
        tableView.repaint();
    }

    /**
     * Sets the maximum length for the Text property.
     * 
     * @param length
     */
    public void setMaxLength(int length) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMaxLength(length);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMaxLength(length);
        }
        tableView.repaint();
    }

    /**
     * Sets the minimum value for the Integer property.
     * 
     * @param value
     */
    public void setMinValue(int value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMinValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMinValue(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the maximum value for Integer property.
     * 
     * @param value
     */
    public void setMaxValue(int value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMaxValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMaxValue(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the minimum value for the double property.
     * 
     * @param value
     */
    public void setMinDoubleValue(double value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMinDoubleValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMinDoubleValue(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the maximum value for the double property.
     * 
     * @param value
     */
    public void setMaxDoubleValue(double value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMaxDoubleValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMaxDoubleValue(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the minimum number of decimal places for the Numeric property.
     * 
     * @param value
     */
    public void setMinDecimalPlaces(int value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMinDecimalPlaces(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMinDecimalPlaces(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the maximum number of decimal places for the Numeric property.
     * 
     * @param value
     */
    public void setMaxDecimalPlaces(int value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMaxDecimalPlaces(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMaxDecimalPlaces(value);
        }
        tableView.repaint();
    }

    /**
     * Returns the minimum length for the Text property.
     * 
     * @return int
     */
    public int getMinLength() {
        // Without an enhanced editor, the bound getters return the widest range their type allows,
        // such as 0 to Integer.MAX_VALUE for length.
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMinLength();
        }
        return 0;
    }

    /**
     * Returns the maximum length for the Text property.
     * 
     * @return int
     */
    public int getMaxLength() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMaxLength();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the minimum value for the Integer property.
     * 
     * @return int
     */
    public int getMinValue() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMinValue();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Returns the maximum value for the Integer property.
     * 
     * @return int
     */
    public int getMaxValue() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMaxValue();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the minimum value for the double property.
     * 
     * @return double
     */
    public double getMinDoubleValue() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMinDoubleValue();
        }
        return -Double.MAX_VALUE;
    }

    /**
     * Returns the maximum value for the double property.
     * 
     * @return double
     */
    public double getMaxDoubleValue() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMaxDoubleValue();
        }
        return Double.MAX_VALUE;
    }

    /**
     * Returns the minimum number of decimal places for the Numeric property.
     * 
     * @return int
     */
    public int getMinDecimalPlaces() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMinDecimalPlaces();
        }
        return 0;
    }

    /**
     * Returns the maximum number of decimal places for the Numeric property.
     * 
     * @return int
     */
    public int getMaxDecimalPlaces() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMaxDecimalPlaces();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Sets the minimum value for the Date property.
     * 
     * @param value
     */
    public void setMinDateValue(Date value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMinDateValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMinDateValue(value);
        }
        tableView.repaint();
    }

    /**
     * Sets the maximum value for the Date property.
     * 
     * @param value
     */
    public void setMaxDateValue(Date value) {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            cellEditor.setMaxDateValue(value);
        }
        if (cellRenderer instanceof EnhancedDefaultTableCellRenderer) {
            cellRenderer.setMaxDateValue(value);
        }
        tableView.repaint();
    }

    /**
     * Returns the minimum value for this property.
     * 
     * @return Date
     */
    public Date getMinDateValue() {
        // Without an enhanced editor, this returns the current time anew on each call.
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMinDateValue();
        }
        return new Date();
    }

    /**
     * Returns the maximum value for this property.
     * 
     * @return Date
     */
    public Date getMaxDateValue() {
        if (cellEditor instanceof EnhancedDefaultTableCellEditor) {
            return cellEditor.getMaxDateValue();
        }
        return new Date();
    }

}
