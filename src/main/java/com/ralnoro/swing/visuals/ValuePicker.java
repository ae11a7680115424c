/*
 * Lets the user pick values from a provider's items and keeps them in a plain values list,
 * separate from the components that show them. createUI builds a drop-down or browse table, plus a
 * target list for several values and optionally a text editor. showItems and showValues push items
 * and values into those components. User actions come back through the take methods, which rebuild
 * values and fire CHANGED. The updating flag is set while code fills the components, so their
 * listeners do not treat programmatic changes as picks. createUI must run before showItems, and
 * setSelectionMode rebuilds the UI.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.MissingValues;
import com.ralnoro.SpecialValues;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DoubleType;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.ViewQueryCacheInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.text.Message;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Picks one or more values from the values (ValueItems) of a value provider.
 * <p>
 * Selection modes: 300 and 303 pick one value, 301 picks several, 302 several in an order the user
 * sets. Styles: 400 shows a drop-down list, 403 a browse table; 401 and 402 show a drop-down list
 * to pick one value and a browse table to pick several. With several values the chosen ones are
 * listed in a value list editor (the target) beside the browse table. If editing is allowed, a
 * text editor (a DoubleEditor for numbers) takes values that are not in the list.
 * <p>
 * The value is kept apart from the shown list: setValue may name values before the list is
 * loaded, and reloadValues(true) selects them again in the new list.
 */
public class ValuePicker extends JPanel implements EditorInterface
{
    /**
     * DROP_DOWN_STYLE always gets a combo box, even with several values, and BROWSE_STYLE always
     * gets a table; useBrowseTable decides any other style by the selection mode.
     */
    public static final int DROP_DOWN_STYLE = 400;
    public static final int BROWSE_STYLE = 403;
    /**
     * Only MULTIPLE_SELECT_BROWSE gives the browse table multiple-interval selection; any other
     * value gives single selection.
     */
    public static final int MULTIPLE_SELECT_BROWSE = 600;
    public static final int SINGLE_SELECT_BROWSE = 601;

    private ValueProviderInterface valueProvider;
    private int style;
    private int selectionMode;
    private boolean allowEditing;
    private GenericErrorHandlerInterface errorHandler;
    private DataTypeInterface dataType;
    /**
     * Above zero, values are fetched in pages of this size until a short page arrives; zero or
     * less fetches them in one call.
     */
    private int pageSize;
    private ViewQueryCacheInterface viewQueryCache;
    private Locale locale;

    private ValuePickerRendererHandler rendererHandler = new ValuePickerRendererHandler();
    private SupportedSpecialValues supportedSpecialValues;
    private boolean addNullValueForSingleComboSelection;
    /**
     * Enforced both by the target editor's add button state and by addTarget; 0 allows no values.
     */
    private int maxValues = -1;
    private int browseMode = SINGLE_SELECT_BROWSE;

    /**
     * The provider's items as last loaded; the special and null entries are added only in
     * getShownItems.
     */
    private List items = new ArrayList();
    /**
     * The picked values themselves (ValueItem values or typed objects), not items. In single
     * selection the code keeps at most one.
     */
    private List values = new ArrayList();
    /**
     * True while code is filling the components, so the listeners installed in createUI ignore the
     * events this causes.
     */
    private boolean updating;

    private ComboBox comboBox;
    private TableView browseTable;
    private ValueItemTableModel browseModel;
    private ValueListEditor targetEditor;
    private TextEditor editor;
    private EditorSupport listeners = new EditorSupport(this);

    public ValuePicker(ValueProviderInterface valueProvider, int style, int selectionMode, boolean allowEditing, Locale locale)
    {
        // Builds the picker with no error handler, data type, paging or view query cache.
        this(valueProvider, style, selectionMode, allowEditing, null, null, 0, null, locale);
    }

    public ValuePicker(ValueProviderInterface valueProvider, int style, int selectionMode, boolean allowEditing,
                       GenericErrorHandlerInterface errorHandler, DataTypeInterface dataType, int pageSize,
                       ViewQueryCacheInterface viewQueryCache, Locale locale)
    {
        this.valueProvider = valueProvider;
        this.style = style;
        this.selectionMode = selectionMode;
        this.allowEditing = allowEditing;
        this.errorHandler = errorHandler;
        this.dataType = dataType;
        this.pageSize = pageSize;
        this.viewQueryCache = viewQueryCache;
        // A null locale falls back to the default; the stored value is used for loading,
        // special-value labels and the DoubleEditor.
        this.locale = locale != null ? locale : Locale.getDefault();
        setLocale(this.locale);
        setOpaque(false);
        // The components must exist first, because reloadValues fills them through showItems.
        // Passing false starts with no value.
        createUI();
        reloadValues(false);
    }

    // ---- properties ----

    public boolean isMultipleSelection()
    {
        // Only modes 301 and 302 hold several values; every other mode is handled as single
        // selection.
        return selectionMode == 301 || selectionMode == 302;
    }

    public void setSelectionMode(int selectionMode)
    {
        if (this.selectionMode == selectionMode)
            return;
        this.selectionMode = selectionMode;
        // Rebuilding replaces every component. showItems then refills them from the already loaded
        // items and the current values, without asking the provider again.
        createUI();
        showItems();
    }

    public int getSelectionMode()
    {
        return selectionMode;
    }

    public void setRendererHandler(ValuePickerRendererHandler handler)
    {
        // A null handler is replaced by a fresh default, so the renderers can always call it.
        rendererHandler = handler != null ? handler : new ValuePickerRendererHandler();
        repaint();
    }

    public ValuePickerRendererHandler getRendererHandler()
    {
        return rendererHandler;
    }

    public void setSupportedSpecialValues(SupportedSpecialValues specialValues)
    {
        supportedSpecialValues = specialValues;
        // The special values are appended to the shown list, so the components are refilled.
        showItems();
    }

    public void setAddNullValueForSingleComboSelection(boolean add)
    {
        addNullValueForSingleComboSelection = add;
        showItems();
    }

    /**
     * At most this many values can be picked (-1: no limit).
     */
    public void setMaxValues(int maxValues)
    {
        this.maxValues = maxValues;
        // A target editor built later gets maxValues from createUI.
        if (targetEditor != null)
            targetEditor.setMaxItems(maxValues);
    }

    public void setBrowseMode(int browseMode)
    {
        this.browseMode = browseMode;
        // With no table yet, the mode is only stored; createUI applies it when it builds the
        // table.
        if (browseTable != null)
            browseTable.setSelectionMode(browseMode == MULTIPLE_SELECT_BROWSE
                    ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public ValueProviderInterface getValueProvider()
    {
        return valueProvider;
    }

    /**
     * Changes the provider; its values are shown on the next reloadValues.
     */
    public void setValueProvider(ValueProviderInterface valueProvider)
    {
        this.valueProvider = valueProvider;
    }

    public ViewQueryCacheInterface getViewQueryCache()
    {
        return viewQueryCache;
    }

    /**
     * The data type given, else the provider's.
     */
    public DataTypeInterface getDataType()
    {
        // An explicit data type wins. With no provider the result is null, and a provider error
        // also gives null, which makes isNumeric false and selects the plain TextEditor.
        if (dataType != null || valueProvider == null)
            return dataType;
        try
        {
            return valueProvider.getDataType();
        }
        catch (ValueProviderException e)
        {
            return null;
        }
    }

    /**
     * The text editor for values that are not in the list, or null if editing is not allowed.
     */
    public TextEditor getEditor()
    {
        return editor;
    }

    /**
     * The component the values are browsed in: the browse table or the drop-down list.
     */
    public JComponent getBrowseComponent()
    {
        // After createUI exactly one of browseTable and comboBox is set.
        return browseTable != null ? (JComponent) browseTable : comboBox;
    }

    public Object getBrowseModel()
    {
        return browseTable != null ? (Object) browseTable.getModel() : comboBox.getModel();
    }

    /**
     * The value list editor of the picked values (several values), else null.
     */
    public JComponent getTargetComponent()
    {
        return targetEditor;
    }

    public Object getTargetModel()
    {
        return targetEditor != null ? targetEditor.getModel() : null;
    }

    // ---- building the UI ----

    private boolean useBrowseTable()
    {
        // For example, style 401 with mode 301 gets the table and with mode 300 the combo box,
        // while style 400 always gets the combo box.
        return style == BROWSE_STYLE || (style != DROP_DOWN_STYLE && isMultipleSelection());
    }

    private void createUI()
    {
        // Old components and their listeners are dropped, and the fields are nulled because later
        // code decides what exists through null checks.
        removeAll();
        comboBox = null;
        browseTable = null;
        browseModel = null;
        targetEditor = null;
        editor = null;
        setLayout(new BorderLayout(5, 5));

        if (allowEditing)
        {
            // isNumeric may query the provider for its data type.
            editor = isNumeric() ? new DoubleEditor(locale) : new TextEditor();
            editor.addEditorListener(new EditorListener()
            {
                public void editingStarted(ChangeEvent e)
                {
                    listeners.fire(EditorSupport.STARTED);
                }

                public void editingStopped(ChangeEvent e)
                {
                    listeners.fire(EditorSupport.STOPPED);
                }

                public void valueChanged(ChangeEvent e)
                {
                    // In single selection a typed value replaces the pick at once; with several
                    // values the text waits for the ">" button.
                    if (!updating && !isMultipleSelection())
                        takeTypedValue();
                }

                public void valueModified(ChangeEvent e)
                {
                    listeners.fire(EditorSupport.MODIFIED);
                }
            });
        }

        JComponent browse;
        if (useBrowseTable())
        {
            browseModel = new ValueItemTableModel();
            browseTable = new TableView(browseModel);
            browseTable.setPopupMenuEnabled(false);
            browseTable.setRowHeaderVisible(false);
            browseTable.setColumnHeaderVisible(false);
            browseTable.setDefaultRenderer(Object.class, new TableRenderer());
            // Applies the stored browseMode to the new table's selection model.
            setBrowseMode(browseMode);
            browseTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    // Adjusting events are skipped, so a drag yields one pick. With several
                    // values, selecting rows only marks them for adding.
                    if (!updating && !e.getValueIsAdjusting() && !isMultipleSelection())
                        takeBrowseSelection();
                }
            });
            browseTable.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // A double-click adds the selected rows to the target, the same as the ">"
                    // button.
                    if (e.getClickCount() == 2 && isMultipleSelection())
                        addBrowseSelection();
                }
            });
            JScrollPane scrollPane = new JScrollPane(browseTable);
            // Makes the empty area below the last row match the table's background.
            scrollPane.getViewport().setBackground(browseTable.getBackground());
            browse = scrollPane;
        }
        else
        {
            comboBox = new ComboBox();
            comboBox.setRenderer(new ListRenderer());
            comboBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if (!updating && !isMultipleSelection())
                        takeComboSelection();
                }
            });
            browse = comboBox;
        }

        if (!isMultipleSelection())
        {
            // With a browse table the editor sits above it in the north slot.
            if (editor != null && comboBox == null)
                add(editor, BorderLayout.NORTH);
            if (editor != null && comboBox != null)
            {
                // The editor and combo box are stacked in one column, editor on top, and placed in
                // the center as a single component.
                JPanel p = new JPanel(new GridLayout(0, 1, 0, 5));
                p.setOpaque(false);
                p.add(editor);
                p.add(comboBox);
                browse = p;
            }
            add(browse, BorderLayout.CENTER);
        }
        else
        {
            // The target editor is given no data type; the picker reads the target model's items
            // directly in takeTargetItems rather than calling the editor's getValue.
            targetEditor = new ValueListEditor(null);
            ValueItemTableModel targetModel = new ValueItemTableModel();
            // setModel moves the editor's change listener onto this model, so row changes still
            // reach the editor's own listeners.
            targetEditor.setModel(targetModel);
            targetEditor.getTable().setDefaultRenderer(Object.class, new TableRenderer());
            // Items enter the target only through ">" or a double-click, so only removal, plus
            // reordering in mode 302, is left to the editor.
            targetEditor.removeButton(ValueListEditor.BUTTON_ADD);
            targetEditor.removeButton(ValueListEditor.BUTTON_EDIT);
            targetEditor.setReorderingAllowed(selectionMode == 302);
            targetEditor.setMaxItems(maxValues);
            // Any change to the target rows, such as a removal or reorder, rebuilds values, except
            // while showValues is refilling the rows.
            targetModel.addTableModelListener(new TableModelListener()
            {
                public void tableChanged(TableModelEvent e)
                {
                    if (!updating)
                        takeTargetItems();
                }
            });

            JButton addButton = new JButton(">");
            addButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The selected rows are added first, then any non-empty typed text as a
                    // ValueItem labelled by its toString. The editor is cleared afterwards.
                    // addTarget may refuse either because of duplicates or the limit.
                    addBrowseSelection();
                    if (editor != null && editor.getValue() != null && !"".equals(editor.getValue()))
                    {
                        addTarget(typedItem(editor.getValue()));
                        editor.setValue(null);
                    }
                }
            });
            JPanel left = new JPanel(new BorderLayout(0, 5));
            left.setOpaque(false);
            if (editor != null)
                left.add(editor, BorderLayout.NORTH);
            left.add(browse, BorderLayout.CENTER);
            JPanel middle = new JPanel(new BorderLayout());
            middle.setOpaque(false);
            middle.add(addButton, BorderLayout.NORTH);
            JPanel lists = new JPanel(new GridBagLayout());
            lists.setOpaque(false);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weighty = 1;
            gbc.weightx = 1;
            // Both lists get the same preferred size and weightx 1, so they share the width
            // equally, while the middle column with weightx 0 stays as wide as the button, with 5
            // px gaps.
            left.setPreferredSize(new Dimension(150, 150));
            lists.add(left, gbc);
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 5, 0, 5);
            lists.add(middle, gbc);
            gbc.weightx = 1;
            gbc.insets = new Insets(0, 0, 0, 0);
            targetEditor.setPreferredSize(new Dimension(150, 150));
            lists.add(targetEditor, gbc);
            add(lists, BorderLayout.CENTER);
        }
        // Components may be replaced after the panel is shown, so the layout is redone.
        revalidate();
        repaint();
    }

    private boolean isNumeric()
    {
        // Only DoubleType counts as numeric.
        return getDataType() instanceof DoubleType;
    }

    // ---- values ----

    public void reloadValues()
    {
        reloadValues(true);
    }

    /**
     * Reads the provider's values again; with keepSelection the current value is selected in the
     * new list, else the value is cleared.
     */
    public void reloadValues(boolean keepSelection)
    {
        items = loadItems();
        // Without keepSelection the values are cleared before showItems, so nothing is selected.
        // No CHANGED event is fired here.
        if (!keepSelection)
            values = new ArrayList();
        showItems();
    }

    private List loadItems()
    {
        List loaded = new ArrayList();
        if (valueProvider == null)
            return loaded;
        try
        {
            if (pageSize > 0)
            {
                // With pageSize 50 and a provider returning 50, 50 and 20 values, the calls start
                // at 0, 50 and 100 and stop after the 20. An exact multiple needs one more call,
                // which stops on a null or empty page.
                for (int index = 0;; index += pageSize)
                {
                    Collection page = (Collection) valueProvider.getValues(locale, ValueType.LIST, index, pageSize);
                    if (page == null)
                        break;
                    loaded.addAll(page);
                    if (page.size() < pageSize)
                        break;
                }
            }
            else
            {
                Collection all = (Collection) valueProvider.getValues(locale, ValueType.LIST);
                if (all != null)
                    loaded.addAll(all);
            }
        }
        catch (ValueProviderException e)
        {
            // Pages loaded before the failure stay in the list. The error is reported only when a
            // handler was given.
            if (errorHandler != null)
                errorHandler.handleError(this, new Message(e.getMessage()), e);
        }
        return loaded;
    }

    /**
     * The shown list: the null item, the provider's items, then the supported special values.
     */
    private List getShownItems()
    {
        List shown = new ArrayList();
        // The null entry has an empty label and a null value, and is offered only in the combo
        // box; takeComboSelection turns picking it into no value.
        if (addNullValueForSingleComboSelection && comboBox != null)
            shown.add(new ValueItem("", null));
        shown.addAll(items);
        SupportedSpecialValues special = supportedSpecialValues;
        if (special != null)
        {
            if (special.isAllSupported())
                shown.add(new ValueItem(SpecialValues.toDisplayString(SpecialValues.ALL, locale), SpecialValues.ALL));
            if (special.isOtherSupported())
                shown.add(new ValueItem(SpecialValues.toDisplayString(SpecialValues.OTHER, locale), SpecialValues.OTHER));
            if (special.isMissingValuesSupported())
            {
                // Which missing-value marker is offered depends on whether the data type is a
                // StringType.
                MissingValues missing = getDataType() instanceof StringType ? MissingValues._BLANK_ : MissingValues.Dot;
                shown.add(new ValueItem(MissingValues.toDisplayString(missing, locale), missing));
            }
        }
        return shown;
    }

    private void showItems()
    {
        if (comboBox == null && browseModel == null)
            return;
        // Replacing the combo model or table rows fires selection events that would otherwise
        // rewrite values.
        updating = true;
        try
        {
            List shown = getShownItems();
            if (comboBox != null)
                comboBox.setModel(new DefaultComboBoxModel(shown.toArray()));
            if (browseModel != null)
            {
                browseModel.setRowCount(0);
                for (Iterator it = shown.iterator(); it.hasNext();)
                    browseModel.addItem(it.next());
            }
            // Reselects the current values in the new list, which is how reloadValues(true) keeps
            // the selection.
            showValues();
        }
        finally
        {
            updating = false;
        }
    }

    private Object findItem(Object value, List shown)
    {
        // Items are matched by their ValueItem value, or by themselves when not a ValueItem; null
        // matches a null value and the first match wins.
        for (Iterator it = shown.iterator(); it.hasNext();)
        {
            Object item = it.next();
            Object v = item instanceof ValueItem ? ((ValueItem) item).getValue() : item;
            if (v == null ? value == null : v.equals(value))
                return item;
        }
        return null;
    }

    private ValueItem typedItem(Object value)
    {
        // The label is the value's toString, or an empty string for null.
        return new ValueItem(value == null ? "" : value.toString(), value);
    }

    /**
     * Shows the current value in the components.
     */
    private void showValues()
    {
        // showItems calls this with updating already true, so the old flag is restored rather than
        // cleared.
        boolean old = updating;
        updating = true;
        try
        {
            List shown = getShownItems();
            if (isMultipleSelection())
            {
                ValueItemTableModel target = (ValueItemTableModel) targetEditor.getModel();
                target.setRowCount(0);
                for (Iterator it = values.iterator(); it.hasNext();)
                {
                    Object v = it.next();
                    Object item = findItem(v, shown);
                    // Values the list does not hold still appear in the target as typed items.
                    target.addItem(item != null ? item : typedItem(v));
                }
            }
            else
            {
                Object v = values.isEmpty() ? null : values.get(0);
                Object item = values.isEmpty() ? null : findItem(v, shown);
                if (comboBox != null)
                {
                    // An extra typed entry added earlier makes the count differ. For example, 5
                    // shown items plus 1 typed entry gives 6, so the model is reset to the 5 and
                    // the stale entry disappears.
                    if (comboBox.getItemCount() != shown.size())
                        comboBox.setModel(new DefaultComboBoxModel(shown.toArray()));
                    // A value found in the list is selected. A value not found is added as an
                    // extra entry when there is no editor; when there is an editor, the combo box
                    // shows nothing and the editor receives the value.
                    if (item != null)
                        comboBox.setSelectedItem(item);
                    else if (!values.isEmpty() && editor == null)
                    {
                        ValueItem typed = typedItem(v);
                        comboBox.addItem(typed);
                        comboBox.setSelectedItem(typed);
                    }
                    else
                        comboBox.setSelectedIndex(-1);
                }
                if (browseTable != null)
                {
                    browseTable.clearSelection();
                    int row = item != null ? browseModel.getItems().indexOf(item) : -1;
                    if (row >= 0)
                        browseTable.setRowSelectionInterval(row, row);
                }
                // The editor holds the value only when the list does not, and is cleared
                // otherwise.
                if (editor != null)
                    editor.setValue(item == null && !values.isEmpty() ? v : null);
            }
        }
        finally
        {
            updating = old;
        }
    }

    private void valueChanged()
    {
        listeners.fire(EditorSupport.CHANGED);
    }

    private void takeComboSelection()
    {
        Object item = comboBox.getSelectedItem();
        values = new ArrayList();
        // No item, or the null entry, gives an empty value.
        if (item != null && !(item instanceof ValueItem && ((ValueItem) item).getValue() == null))
            values.add(item instanceof ValueItem ? ((ValueItem) item).getValue() : item);
        if (editor != null)
        {
            // Clearing the editor would otherwise reach takeTypedValue through its listener and
            // wipe the pick just taken.
            updating = true;
            editor.setValue(null);
            updating = false;
        }
        valueChanged();
    }

    private void takeBrowseSelection()
    {
        values = new ArrayList();
        int row = browseTable.getSelectedRow();
        if (row >= 0)
        {
            Object item = browseModel.getItem(row);
            values.add(item instanceof ValueItem ? ((ValueItem) item).getValue() : item);
        }
        valueChanged();
    }

    private void takeTypedValue()
    {
        Object typed = editor.getValue();
        values = new ArrayList();
        // Null and the empty string both mean no value.
        if (typed != null && !"".equals(typed))
            values.add(typed);
        // Clearing the list selections fires their listeners; updating stops them from replacing
        // the typed value.
        updating = true;
        try
        {
            if (comboBox != null)
                comboBox.setSelectedIndex(-1);
            if (browseTable != null)
                browseTable.clearSelection();
        }
        finally
        {
            updating = false;
        }
        valueChanged();
    }

    private void takeTargetItems()
    {
        values = new ArrayList();
        // The target's row order becomes the value order, so reordering in mode 302 reorders the
        // value.
        List targetItems = ((ValueItemTableModel) targetEditor.getModel()).getItems();
        for (Iterator it = targetItems.iterator(); it.hasNext();)
        {
            Object item = it.next();
            values.add(item instanceof ValueItem ? ((ValueItem) item).getValue() : item);
        }
        valueChanged();
    }

    private void addBrowseSelection()
    {
        if (browseTable == null)
            return;
        int[] rows = browseTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
            addTarget(browseModel.getItem(rows[i]));
    }

    private void addTarget(Object item)
    {
        ValueItemTableModel target = (ValueItemTableModel) targetEditor.getModel();
        // An item already in the target (by equals) or a full target is skipped silently.
        if (target.getItems().contains(item))
            return;
        if (maxValues >= 0 && target.getRowCount() >= maxValues)
            return;
        target.addItem(item);
    }

    /**
     * The picked items: ValueItems from the list, or the values typed or set that the list does
     * not hold.
     */
    public List getSelectedItems()
    {
        // Values the shown list does not hold are returned as the raw values, not wrapped in
        // items.
        List shown = getShownItems();
        List selected = new ArrayList();
        for (Iterator it = values.iterator(); it.hasNext();)
        {
            Object v = it.next();
            Object item = findItem(v, shown);
            selected.add(item != null ? item : v);
        }
        return selected;
    }

    /**
     * The picked value (one value), or the List of picked values (several).
     */
    public Object getValue()
    {
        // A copy is returned, so callers cannot change the internal list.
        if (isMultipleSelection())
            return new ArrayList(values);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Picks the value (several values: a Collection); null picks none.
     */
    public void setValue(Object value)
    {
        values = new ArrayList();
        if (value instanceof Collection)
            values.addAll((Collection) value);
        else if (value != null)
            values.add(value);
        // Single selection keeps only the first element; for example, [a, b] becomes [a].
        if (!isMultipleSelection() && values.size() > 1)
            values = new ArrayList(Collections.singletonList(values.get(0)));
        // showValues runs under updating so the components' listeners stay quiet; CHANGED is fired
        // even when the value is unchanged.
        showValues();
        valueChanged();
    }

    public void addEditorListener(EditorListener l)
    {
        listeners.add(l);
    }

    public void removeEditorListener(EditorListener l)
    {
        listeners.remove(l);
    }

    public Component getEditorComponent()
    {
        return this;
    }

    public boolean isEditing()
    {
        // The browse table and target list never count as editing.
        return (editor != null && editor.isEditing()) || (comboBox != null && comboBox.isPopupVisible());
    }

    public void setEnabled(boolean enabled)
    {
        // Disabling the panel does not disable its children, so each existing component is set as
        // well.
        super.setEnabled(enabled);
        if (comboBox != null)
            comboBox.setEnabled(enabled);
        if (browseTable != null)
            browseTable.setEnabled(enabled);
        if (targetEditor != null)
            targetEditor.setEnabled(enabled);
        if (editor != null)
            editor.setEnabled(enabled);
    }

    // ---- renderers ----

    private class ListRenderer extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                      boolean cellHasFocus)
        {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            rendererHandler.configureLabelFor(label, value, ValuePicker.this, isSelected, cellHasFocus, ValueItemTableModel.LABEL);
            // An empty label, as for the null entry, is given a space so its row keeps a normal
            // height.
            if (label.getText() == null || label.getText().length() == 0)
                label.setText(" ");
            return label;
        }
    }

    private class TableRenderer extends com.ralnoro.swing.visuals.tableview.DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                       int row, int column)
        {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The column id of the model column becomes the cell type. View columns are converted
            // first because they may be moved; a model that is not a ValueItemTableModel is
            // treated as LABEL.
            String cellType = table.getModel() instanceof ValueItemTableModel
                ? ((ValueItemTableModel) table.getModel()).getColumnId(table.convertColumnIndexToModel(column))
                : ValueItemTableModel.LABEL;
            rendererHandler.configureLabelFor(label, value, table, isSelected, hasFocus, cellType);
            return label;
        }
    }
}
