package com.ralnoro.swing.visuals;

import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.datatypes.DataSourceColumnType;
import com.ralnoro.datatypes.DataSourceType;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.models.itemlistmanager.ItemListManagerViewerInterface;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.DynamicPromptValueContext;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.workspace.ColumnNamesValueProvider;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.prompt.UserContextEnabledObject;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.MutableFileFilterInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadata;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileComponentInterface;
import com.ralnoro.swing.visuals.tableview.DefaultTableCellRenderer;
import com.ralnoro.swing.visuals.tableview.SortHeaderRenderer;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;
import com.ralnoro.swing.visuals.util.ChangeCursorCommand;
import com.ralnoro.table.MutableTableColumnsInterface;
import com.ralnoro.table.SortException;
import com.ralnoro.table.SortableInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.ListFactory;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.errorhandlers.JOptionPaneErrorHandler;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.Resources;
import com.ralnoro.visuals.adapters.EqualSpacePartitioner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**   
* A component for selecting one or more DataSourceColumns.  The component shows
* the selection and a browse button that opens a DataSourceColumn picker in a modal Dialog. 
* <br><br>
* When the component is in ORDERED_MULTIPLE_SELECTION mode, the order in which 
* DataSourceColumns were selected is maintained in the selection list.  
* New selections are always added to the end of the selection list. The order 
* of existing selections can be changed via the drag and drop of the selected columns. 
* <br><br>
* When in MULTIPLE_SELECTION mode, the order is not maintained.
* <br><br>
* When you decrease the maxColumns property of the DataSourceColumnPicker, and the number of selected
* columns is above the new max value, no columns or values are automatically removed. Only the addition
* of a value is prevented.
* <p>
* The widget allows for setting the following attributes:
* <ul>
* <li>Allowed data source types</li>
* <li>Allowed column types</li>
* <li>Data sources</li>
* <li>Allow for multiple selections of data sources</li>
* <li>Maximum allowed selected columns</li>
* <li>Selection mode</li>
* </ul>
* </p>
* <p> 
* @see #DataSourceColumnPicker
*/
public class DataSourceColumnPicker extends JComponent
    implements EditorInterface, EditorListener, ActionListener {
	
    private static final long serialVersionUID = -4266846382290931710L;

    /**
     *  Selection mode, column selection is a single column
     */
    public static final int SINGLE_SELECTION = 300;

    /**
     *  Selection mode, column selection is a list of columns
     */
    public static final int MULTIPLE_SELECTION = 301;
    /**
     *  ORDERED_MULTIPLE_SELECTION selection mode, column selection is a list of columns. It also allows the ordering of the list elements.
     */
    public static final int ORDERED_MULTIPLE_SELECTION = 302;

    /**
     * This is the attribute key on ValueItems that holds the data source name. It is also the
     * target list's second column identifier.
     */
    private static final String DATA_SOURCE_COLUMN = "DATA_SOURCE_COLUMN";

    // Resource keys
    public static final String RB_KEY = "DataSourceColumnPicker.";

    // data fields
    private ValueListEditor listEditor;

    private ValuePicker mainValuePicker;

    private ValueProviderAdapter mainVPAdapter;

    private JButton browseButton;

    private DataProviderInterface dataProvider;

    private UserContextInterface userContext;

    private long allowedDataSources;

    private long allowedColumnTypes;

    private int selectionType;

    private boolean allowMultipleDataSources;

    private List dataSources;

    private int maxColumns;

    private ValueProviderAdapter vpAdapter;

    /**
     * updateValueProvider(DataSourceInterface) keeps at most one of these two fields set. The
     * provider is reused while its location matches.
     */
    private ValueProviderInterface infoMapItemsValueProvider;

    private ValueProviderInterface columnNameValueProvider;

    /**
     * The dialog's picker is created on the first browse and reused afterwards.
     */
    private ValuePicker valuePicker;

    private ComboBox dataSourceCombo;

    /**
     * This map is kept in insertion order, matching dataSources, so the concatenated columns
     * follow the list order. Values stay null until a provider is built.
     */
    private Map vpMap;

    /**
     * This is set when loading columns failed in a way that disables the browse button. Each new
     * load clears it.
     */
    private boolean errorMode;

    /**
     * This is true only while selectColumns runs from the browse button. Load failures during that
     * time do not set errorMode.
     */
    private boolean browsing;

    private PropertyChangeListener propertyListener;

    private RemoteFileComponentInterface viewComp;

    /**
     * The repository browser is created lazily and reused until setAllowedDataSources clears it.
     */
    private InformationServicesSelectorPanel panel;

    // The Dialog used when editing the List.
    private OptionsDialog dialog = null;

    /**
     * This listener is held by the global FocusManager while registered, and through it the
     * manager also holds this component until removeListeners is called.
     */
    protected PropertyChangeListener focusListener;

    //
    // ValueListEditor state variable
    //

    private boolean isEditing;

    /**
     * This flag ensures valueModified is fired once per edit.
     */
    private boolean valueModified;

    // renderer
    private DataSourceColumnRendererHandler rendererHandler;

    /**
     * This is true while setValue or updateList rewrites child models. Child valueChanged events
     * are not forwarded during that time.
     */
    private boolean ignoreEvents;

    // error handler
    private GenericErrorHandlerInterface errorHandler;

    // cursor commands
    private ChangeCursorCommand changeCursorCommand;

    // Listeners

    /**
     *  Listener list.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     *  Change listener.
     */
    protected transient ChangeEvent changeEvent = null;

    /** Log Factory used to get Logger to to log errors/message */
    private LoggerFactoryInterface logFactory;

    //
    // Constructors
    //

    /**
     * Instantiates a new Data Source Column Picker.
     * 
     * Allowed data source types are set to tables and information maps.
     * <p>
     * Allowed column types are set to all columns types.
     * 
     * @param userContext associated user context
    */
    public DataSourceColumnPicker(UserContextInterface userContext) {
        // 5L is 1L | 4L, the two types that selectColumns offers as "Table" and
        // "InformationMap.Relational". -1L allows every column type.
        this(userContext, 5L, -1L);
    }

    /**
     * Instantiates a new Data Source Column Picker.
     * 
     * @param userContext associated user context
     * @param allowedDataSources allowed data source types
     * @param allowedColumnTypes allowed column types
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        long allowedDataSources,
        long allowedColumnTypes) {
        init(userContext, null, allowedDataSources, allowedColumnTypes);
    }

    /**
     * Instantiates a new Data Source Column Picker which has a preset list of
     * "allowed" Data Sources.
     * <p>
     * Allowed column types are set to all columns types.
     * 
     * @param userContext associated user context
     * @param dataSources a list of data sources eligible for browsing
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        List dataSources) {
        this(userContext, dataSources, -1L);
    }

    /**
     * Instantiates a new Data Source Column Picker which has a preset list of
     * "allowed" Data Sources. Users cannot browse for data sources.
     * @param userContext Webapp session user context
     * @param dataSources a list of data sources eligible for browsing
     * @param allowedColumnTypes allowed column types
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        List dataSources,
        long allowedColumnTypes) {
        // The list is stored as given. It does not pass through setDataSources, so its locations
        // are not made absolute. init gives vpMap one entry per data source.
        this.dataSources = dataSources;
        init(userContext, null, -1L, allowedColumnTypes);
    }

    /**
     * Instantiates a new Data Source Column Picker.
     * 
     * Allowed data source types are set to tables and information maps.
     * <p>
     * Allowed column types are set to all columns types.
     * @param userContext associated user context
     * @param dataProvider the data provider for Data Source information eg
     *        table names, etc.
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        DataProviderInterface dataProvider) {
        this(userContext, dataProvider, 5L, -1L);
    }

    /**
     * Instantiates a new Data Source Column Picker.
     * 
     * @param userContext associated user context
     * @param dataProvider the data provider for Data Source information eg
     *        table names, etc.
     * @param allowedDataSources allowed data source types
     * @param allowedColumnTypes allowed column types
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        DataProviderInterface dataProvider,
        long allowedDataSources,
        long allowedColumnTypes) {
        init(userContext, dataProvider, allowedDataSources, allowedColumnTypes);
    }

    /**
     * Instantiates a new Data Source Column Picker which has a preset list of
     * "allowed" Data Sources. Users cannot browse for data sources.
     * <p>
     * Allowed column types are set to all columns types.
     * @param userContext Webapp session user context
     * @param dataProvider the data provider for Data Source information eg
     *        table names, etc.
     * @param dataSources a list of data sources eligible for browsing
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        DataProviderInterface dataProvider,
        List dataSources) {
        this(userContext, dataProvider, dataSources, -1L);
    }

    /**
     * Instantiates a new Data Source Column Picker
     * which has a preset list of "allowed" Data Sources. Users cannot browse
     * for data sources.
     * @param userContext Webapp session user context
     * @param dataProvider the data provider for Data Source information eg
     *        table names, etc.
     * @param dataSources a list of data sources eligible for browsing
     * @param allowedColumnTypes allowed column types
    */
    public DataSourceColumnPicker(
        UserContextInterface userContext,
        DataProviderInterface dataProvider,
        List dataSources,
        long allowedColumnTypes) {
        this.dataSources = dataSources;
        init(userContext, dataProvider, -1L, allowedColumnTypes);
    }

    private void init(
        UserContextInterface userContext,
        DataProviderInterface dataProvider,
        long allowedDataSources,
        long allowedColumnTypes) {
        this.userContext = userContext;
        this.dataProvider = dataProvider;

        // When no user context is supplied, the data provider's user context is used, for later
        // calls to getAuthServer.
        if (this.userContext == null) {
            if (dataProvider instanceof UserContextEnabledObject) {
                this.userContext = ((UserContextEnabledObject)dataProvider).getUserContext();
            }
        }

        maxColumns = -1;

        this.allowedDataSources = allowedDataSources;
        this.allowedColumnTypes = allowedColumnTypes;

        changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        vpMap = new LinkedHashMap();
        allowMultipleDataSources = false;

        // Through its constructor, this adapter creates the default data provider when none was
        // given, so userContext must already be resolved above.
        vpAdapter = new ValueProviderAdapter();

        // selection mode
        selectionType = SINGLE_SELECTION;

        // renderer
        rendererHandler = new DataSourceColumnRendererHandler();

        // log factory
        if (userContext != null) {
            // Reading the session context is a remote call. If it fails, a factory without a
            // session context is used instead.
            try {
                logFactory = new ServicesLogFactory(userContext.getSessionContext());
            } catch (RemoteException ex) {
                logFactory = new ServicesLogFactory();
            }
        }

        // error handler
        errorHandler = new JOptionPaneErrorHandler(this);

        isEditing = false;
        // Editing starts when focus enters this component or the open browse dialog. It stops only
        // when focus moves to some other component in the same window. Focus passing to a
        // different window, including the dialog before it is assigned to the field, does not stop
        // editing.
        focusListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propName = evt.getPropertyName();
                if (propName.equals("focusOwner")) {
                    Component comp =
                        FocusManager.getCurrentManager().getFocusOwner();
                    if (comp != null) {
                        Window currentWindow =
                            SwingUtilities.windowForComponent(DataSourceColumnPicker.this);
                        if (currentWindow != null) {
                            boolean owner =
                                (
                                    SwingUtilities.isDescendingFrom(
                                        comp,
                                        DataSourceColumnPicker.this)
                                        || (
                                            dialog != null
                                                && SwingUtilities
                                                    .isDescendingFrom(comp, dialog)));
                            if (owner) {
                                if (!isEditing) {
                                    isEditing = true;
                                    fireEditingStarted();
                                }
                            } else if (
                                isEditing
                                    && (currentWindow == SwingUtilities.getWindowAncestor(comp))) {
                                // stop editing later, after pending events are processed
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        isEditing = false;
                                        // Clearing valueModified here lets the next edit fire
                                        // valueModified again.
                                        valueModified = false;
                                        fireEditingStopped();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        };

        // This listener handles two properties. On "viewType", the panel has swapped its view
        // component, so the listener is moved from the old view to the new one to keep receiving
        // "selections". On "selections", the first selected non-folder item becomes the data
        // source whose columns fill valuePicker.
        propertyListener = new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propName = evt.getPropertyName();
                if (propName.equals("viewType")) {
                    if (viewComp != null) {
                        viewComp.removePropertyChangeListener(
                            propertyListener);
                    }

                    viewComp = panel.getViewComponent();
                    panel.getViewComponent().addPropertyChangeListener(
                        propertyListener);
                } else if (
                    propName.equals("selections") && panel != null) {
                    List items = panel.getSelectedItemObjects();
                    if (items != null && items.size() > 0) {
                        RemoteFileMetadataInterface file =
                            (RemoteFileMetadataInterface) items.get(0);
                        if (!file.isFolder()) {
                            if (file instanceof InformationServicesFileMetadata) {
                                try {
                                    String type =
                                        (
                                            (InformationServicesFileMetadata) file)
                                                .getSmartType();
                                    if (type != null) {
                                        // The picker is disabled while columns load. The finally
                                        // block re-enables it even if coercion or loading throws.
                                        valuePicker.setEnabled(false);
                                        DataSourceInterface ds =
                                            (DataSourceInterface) DataSourceType.DEFAULT_INSTANCE
                                                .coerceValue(
                                                    file.getLocation(),
                                                    getLocale());
                                        // Repository smart types are mapped onto the data source
                                        // type values 4L and 1L, which updateValueProvider
                                        // dispatches on. Any other type keeps whatever type
                                        // coerceValue produced.
                                        if (("InformationMap".equals(type))
                                            || ("InformationMap.Relational"
                                                .equals(type))) {
                                            ((BaseDataSource) ds)
                                                .setDataSourceType(
                                                    4L);
                                        } else if (
                                            ("PhysicalTable"
                                                .equals(type))
                                                || ("Table"
                                                    .equals(type))) {
                                            ((BaseDataSource) ds)
                                                .setDataSourceType(
                                                    1L);
                                        }
                                        updateValueProvider(
                                            valuePicker,
                                            vpAdapter,
                                            ds);
                                        setColumnsOnVP();
                                    }
                                } finally {
                                    valuePicker.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
        };

        createUI();
        if (dataSources != null && !dataSources.isEmpty()) {
            Iterator iter = dataSources.iterator();
            while (iter.hasNext()) {
                vpMap.put(iter.next(), null);
            }
            updateValueProvider(mainValuePicker, mainVPAdapter, vpMap);
        }
    }

    /**
     * Sets enabledness of this component.
    * @param enabled true to have this component be enabled, false to have this component be disabled.
    */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (listEditor != null) {
            listEditor.setEnabled(enabled);
        }
        if (mainValuePicker != null) {
            mainValuePicker.setEnabled(enabled);
        }
        if (browseButton != null) {
            // The browse button stays disabled while error mode is set, even when the component is
            // enabled.
            browseButton.setEnabled((enabled && (!errorMode)));
        }
    }

    /*
     * Updates the value provider info set on the value picker
     * @param picker the value picker component
     * @param adapter the value provider adapter which has the current vp set
     * @param dataSource the new data source
    */
    private void updateValueProvider(
        ValuePicker picker,
        ValueProviderAdapter adapter,
        DataSourceInterface dataSource) {
        try {
            // change the cursor to WAIT during this process
            Component comp =
                SwingUtilities.getWindowAncestor(picker);
            if (comp != null) {
                changeCursorCommand.apply(comp);
            }
            if (picker != null) {
                changeCursorCommand.apply(picker);
            }
            if (panel != null) {
                changeCursorCommand.apply(panel);
                if (panel.getViewComponent() != null) {
                    changeCursorCommand.apply(
                        panel.getViewComponent());
                }
            }

            // reloadNeeded covers the case where the same provider instance is pointed at a new
            // location. adapter.setValueProvider returns false for an identical instance, so
            // without this flag the picker would keep showing the columns of the previous data
            // source.
            boolean reloadNeeded = false;
            ValueProviderInterface vp = null;
            if (dataSource != null) {
                if (dataSource.getDataSourceType()
                    == 1L) {
                    // Switching the data source type drops the provider of the other type, so a
                    // fresh one is built when that type returns.
                    infoMapItemsValueProvider = null;
                    if (columnNameValueProvider == null) {
                        columnNameValueProvider =
                            new ColumnNamesValueProvider(
                                dataSource.getDataSourceLocation());
                        ((BasePromptDynamicValueProvider)columnNameValueProvider).setDataProvider(
                            getDataProvider());
                    } else if (
                        !Strings.equal(
                            dataSource.getDataSourceLocation(),
                            ((ColumnNamesValueProvider)columnNameValueProvider)
                                .getSbipUrl(),
                            true,
                            false)) {
                        ((ColumnNamesValueProvider)columnNameValueProvider)
                            .setSbipUrl(
                            dataSource.getDataSourceLocation());
                        reloadNeeded = true;
                    }
                    vp = columnNameValueProvider;
                } else if (
                    dataSource.getDataSourceType()
                        == 4L) {
                    columnNameValueProvider = null;
                    if (infoMapItemsValueProvider == null) {
                        infoMapItemsValueProvider =
                            new InfoMapItemsValueProvider();
                        ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                            .setIsOLAP(false);
                        ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                            .setInfoMapUrl(
                            dataSource.getDataSourceLocation());
                        ((BasePromptDynamicValueProvider)infoMapItemsValueProvider)
                            .setDataProvider(
                            getDataProvider());
                    } else if (
                        !Strings.equal(
                            dataSource.getDataSourceLocation(),
                            ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                                .getInfoMapUrl(),
                            true,
                            false)) {
                        ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                            .setInfoMapUrl(
                            dataSource.getDataSourceLocation());
                        reloadNeeded = true;
                    }
                    vp = infoMapItemsValueProvider;
                }
            } else {
                // A null data source leaves no provider, and the reload clears the list.
                vp = null;
            }
            if (adapter.setValueProvider(vp) || reloadNeeded) {
                picker.reloadValues();
                setSortingOnValuePicker(picker);
                // Selections are limited to one data source, so those not belonging to the newly
                // loaded source are removed. Anything that is neither a column nor a ValueItem
                // wrapping one is removed too.
                if (!allowMultipleDataSources) {
                    List items = picker.getSelectedItems();
                    Iterator iter = items.iterator();
                    while (iter.hasNext()) {
                        Object o = iter.next();
                        DataSourceColumnInterface dsc = null;
                        if (o instanceof ValueItem
                            && (
                                (ValueItem) o).getValue() instanceof DataSourceColumnInterface) {
                            dsc =
                                (
                                    DataSourceColumnInterface) (
                                        (ValueItem) o).getValue();
                        } else if (o instanceof DataSourceColumnInterface) {
                            dsc =
                                (DataSourceColumnInterface) o;
                        }
                        if (dsc != null
                            && Util.equal(
                                dsc.getDataSource(),
                                dataSource)) {
                            // keep columns of the current data source
                        } else {
                            iter.remove();
                        }
                    }
                    picker.setValue(items);
                }
                picker.revalidate();
                picker.repaint();
            }
        } finally {
            // The cursors are restored even when loading throws.
            changeCursorCommand.undoAll();
        }
    }

    /*
     * Updates the value provider info set on the value picker
     * @param picker the value picker component
     * @param adapter the value provider adapter which has the current vp set
     * @param map a mapping of DataSources to value providers
    */
    private void updateValueProvider(
        ValuePicker picker,
        ValueProviderAdapter adapter,
        Map map) {
        try {
            // change the cursor to WAIT during this process
            Component comp =
                SwingUtilities.getWindowAncestor(picker);
            if (comp != null) {
                changeCursorCommand.apply(comp);
            }

            // get the values for the data sources
            List providers = new ArrayList();
            Set entrySet = map.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext()) {
                Map.Entry entry =
                    (Map.Entry) iter.next();
                DataSourceInterface dataSource =
                    (DataSourceInterface) entry.getKey();

                // A null value means no provider has been built yet for this data source. It is
                // created here and written back into the map, so later calls reuse it. Replacing
                // the value of a key that is already present is not a structural change to the
                // map, so the entry-set iterator stays valid.
                if (entry.getValue() == null) {
                    ValueProviderInterface valueProvider = null;
                    if (dataSource.getDataSourceType()
                        == 1L) {
                        ColumnNamesValueProvider cvp =
                            new ColumnNamesValueProvider(
                                dataSource.getDataSourceLocation());
                        cvp.setDataProvider(getDataProvider());
                        valueProvider = cvp;
                    } else if (
                        dataSource.getDataSourceType()
                            == 4L) {
                        // This also replaces the shared field, so the last information map in the
                        // map is the one the field ends up holding.
                        infoMapItemsValueProvider =
                            new InfoMapItemsValueProvider();
                        ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                            .setIsOLAP(false);
                        ((InfoMapItemsValueProvider)infoMapItemsValueProvider)
                            .setInfoMapUrl(
                            dataSource.getDataSourceLocation());
                        ((BasePromptDynamicValueProvider)infoMapItemsValueProvider)
                            .setDataProvider(
                            getDataProvider());
                        valueProvider = infoMapItemsValueProvider;
                    }
                    map.put(dataSource, valueProvider);
                    providers.add(valueProvider);
                } else {
                    providers.add(entry.getValue());
                }
            }

            // providers is always a freshly built list and setValueProviders compares lists by
            // identity, so every call reloads the picker.
            if (adapter.setValueProviders(providers)) {
                picker.reloadValues();
                setSortingOnValuePicker(picker);
            }
        } finally {
            changeCursorCommand.undoAll();
        }
    }

    private void setSortingOnValuePicker(ValuePicker picker) {
        if (picker != null) {
            Object table = picker.getBrowseComponent();
            if (table instanceof TableView) {
                TableView tv = (TableView) table;
                // The table model is wrapped only once. Without this check, each reload would
                // stack another sort adapter on top of the previous one.
                if (!(tv.getModel() instanceof SortableTableModelAdapter)) {
                    TableModel tm = tv.getModel();
                    SortableTableModelAdapter sortAdapter =
                        new SortableTableModelAdapter(tm);
                    tv.setModel(sortAdapter);
                }

                // The popup-menu flag doubles as the marker that this table view is already set
                // up. Because of it, the sort action lists, the localized clear-sort names and the
                // header mouse listeners are installed only once. Repeating the setup would add
                // duplicate listeners to the column header.
                if (!tv.isPopupMenuEnabled()) {
                    tv.setPopupMenuEnabled(true);
                    SwingActionProvider actionProvider =
                        tv.getActionProvider();

                    ActionOrderList columnHeaderAOL =
                        new ActionOrderList(
                            "ROOT_NAME",
                            3);
                    columnHeaderAOL.add(
                        "SORT_COLUMN_ASCENDING_ACTION");
                    columnHeaderAOL.add(
                        "SORT_COLUMN_DESCENDING_ACTION");
                    columnHeaderAOL.add("CLEAR_SORT_ACTION");
                    columnHeaderAOL.setEnabledIfEmpty(false);
                    actionProvider.setActionOrderList(
                        "TABLEVIEW_SUPPORT",
                        columnHeaderAOL,
                        tv,
                        "COLUMN_HEADER_AREA");

                    ActionOrderList cellAOL =
                        new ActionOrderList(
                            "ROOT_NAME",
                            3);
                    cellAOL.add("SORT_COLUMN_ASCENDING_ACTION");
                    cellAOL.add("SORT_COLUMN_DESCENDING_ACTION");
                    cellAOL.add("CLEAR_SORT_ACTION");
                    cellAOL.setEnabledIfEmpty(false);
                    actionProvider.setActionOrderList(
                        "TABLEVIEW_SUPPORT",
                        cellAOL,
                        tv,
                        "DATA_CELL_AREA");

                    // The default clear-sort action of each area gets the localized name
                    // separately.
                    BaseAction clearSortAction =
                        actionProvider.getDefaultAction(
                            "TABLEVIEW_SUPPORT",
                            "COLUMN_HEADER_AREA",
                            "CLEAR_SORT_ACTION");
                    clearSortAction.putValue(
                        Action.NAME,
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "clearSort.txt",
                            getLocale()));
                    clearSortAction =
                        actionProvider.getDefaultAction(
                            "TABLEVIEW_SUPPORT",
                            "DATA_CELL_AREA",
                            "CLEAR_SORT_ACTION");
                    clearSortAction.putValue(
                        Action.NAME,
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "clearSort.txt",
                            getLocale()));

                    TableViewHeaderSort mouseAdapter =
                        new TableViewHeaderSort(tv);
                    tv.getColumnHeader().addMouseMotionListener(
                        mouseAdapter);
                    tv.getColumnHeader().addMouseListener(mouseAdapter);
                }

                // set the renderer for the table header
                tv
                    .getTableHeader()
                    .setDefaultRenderer(
                    new NoBorderTableHeaderRenderer());
            }

        }
    }

    /*
     * Creates the user interface
    */
    private void createUI() {
        AutoSizingGridLayout layout =
            new AutoSizingGridLayout(1, 0, 5, 5, true, false, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        layout.setRemainderColumn(1);
        setLayout(layout);

        mainValuePicker = null;
        listEditor = null;
        // createUI resets both child fields and builds exactly one of them, matching
        // selectionType. Callers that rebuild remove the old listeners and children first.
        if (selectionType == SINGLE_SELECTION) {
            // The adapter outlives rebuilds, so a provider set earlier survives a switch into
            // single mode.
            if (mainVPAdapter == null) {
                mainVPAdapter = new ValueProviderAdapter();
            }

            mainValuePicker = new ValuePicker(mainVPAdapter,
                ValuePicker.DROP_DOWN_STYLE,
                303,
                false,
                getLocale());
            mainValuePicker.setRendererHandler(rendererHandler);
            mainValuePicker.setMaxValues(getMaxColumns());
            browseButton =
                new JButton(
                    RB.getStringResource(RB_KEY, "browse.txt", getLocale()));

            add(mainValuePicker);
            add(browseButton);
        } else {
            listEditor = createListEditor();
            // Rows can be reordered only in ORDERED_MULTIPLE_SELECTION.
            if (getSelectionMode() != ORDERED_MULTIPLE_SELECTION) {
                listEditor.setReorderingAllowed(false);
            }
            // The edit button is removed, and the add button is replaced by an action that opens
            // the browse dialog.
            listEditor.removeButton(ValueListEditor.BUTTON_EDIT);

            AbstractButton addButton =
                (AbstractButton) listEditor.getPredefinedButton(
                    ItemListManagerViewerInterface.BUTTON_ADD,
                    3);
            addButton.setAction(new SelectColumnAction());
            listEditor.addButton(
                ItemListManagerViewerInterface.BUTTON_ADD,
                0,
                0);
            listEditor.setMaxItems(getMaxColumns());

            add(listEditor);
        }
        // The focus listener is registered with the global FocusManager. Every rebuild pairs this
        // call with a preceding removeListeners so the listener is not registered twice.
        addListeners();
    }

    /*
     * adds the listeners used by the object
    */
    public void addListeners() {
        FocusManager.getCurrentManager().addPropertyChangeListener(
            "focusOwner",
            focusListener);
        if (listEditor != null) {
            listEditor.addEditorListener(this);
        }
        if (mainValuePicker != null) {
            mainValuePicker.addEditorListener(this);
        }
        if (browseButton != null) {
            browseButton.addActionListener(this);
        }
    }

    /*
     * removes the listeners used by the object
    */
    public void removeListeners() {
        FocusManager.getCurrentManager().removePropertyChangeListener(
            "focusOwner",
            focusListener);
        if (listEditor != null) {
            listEditor.removeEditorListener(this);
        }
        if (mainValuePicker != null) {
            mainValuePicker.removeEditorListener(this);
        }
        if (browseButton != null) {
            browseButton.removeActionListener(this);
        }
    }

    /**
     * Create the list editor.
     * @return ValueListEditor
    */
    protected ValueListEditor createListEditor() {
        ValueListEditor vle = new ValueListEditor(null) {
            // can always add an item
            protected void updateAddButtonState() {
                addButton.setEnabled(true);
            }
        };

        // renderer
        DataSourceColumnRenderer renderer =
            new DataSourceColumnRenderer(rendererHandler);
        vle.getTable().setCellRenderer(-1,-1,renderer);

        // table model
        ((DefaultTableModel) vle.getModel()).setColumnCount(2);
        ((DefaultTableModel) vle.getModel()).setColumnIdentifiers(
            new String[] {
                RB.getStringResource(
                    DataSourceColumnPicker.RB_KEY,
                    "column.txt",
                    getLocale()),
                RB.getStringResource(
                    DataSourceColumnPicker.RB_KEY,
                    "dataSource.txt",
                    getLocale()) });
        vle.getTable().setColumnHeaderVisible(true);

        // column header
        vle.getTable().getColumnHeader().setResizingAllowed(false);
        vle.getTable().getTableHeader().setDefaultRenderer(
            new NoBorderTableHeaderRenderer());
        vle.getTable().getTableHeader().setReorderingAllowed(false);
        return vle;
    }

    /**
     *  Paints this component.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // This fills the background when the component is opaque.
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getBounds().width, getBounds().height);
        }
    }

    /**
     * Gets the value list editor.
     * 
     * @return the value list editor
    */
    public ValueListEditor getValueListEditor() {
        return listEditor;
    }

    /**
     * check to see of a data source type is allowed
     * @param dataSourceType the data source type to test
     * @return true if the data source type is allowed for browsing, false
     * otherwise.
    */
    private boolean isDataSourceTypeAllowed(long dataSourceType) {
        // 8L and 2L are never browsable, even when the mask is -1. They are the same pair that
        // setAllowedDataSources rejects.
        if ((dataSourceType == 8L)
            || (dataSourceType == 2L)) {
            return false;
        }
        if (allowedDataSources == -1) {
            return true;
        }
        // Every bit of the type must be present in the mask. For example, with mask 5L, type 4L
        // passes because 5 & 4 = 4, and type 1L passes because 5 & 1 = 1. A type of 0 passes any
        // mask.
        return ((allowedDataSources & dataSourceType)
            == dataSourceType);
    }

    /**
     * check to see of a column type is allowed
     * @param columnType the column type to test
     * @return true if the column type is allowed for browsing, false
     * otherwise.
    */
    private boolean isColumnTypeAllowed(long columnType) {
        if (allowedColumnTypes == -1) {
            return true;
        }
        // This follows the same rule as data source types. For example, mask 3L allows 1L and 2L
        // but rejects 4L, because 3 & 4 = 0.
        return ((allowedColumnTypes & columnType) == columnType);
    }

    /*
     * Handles exceptions
     * @param ex the exception
    */
    protected void handleError(Exception ex) {

        // log error
        LoggerRepository.getLogger(
            DataSourceColumnPicker.class.getPackage().getName(),logFactory)
            .error(ex.getMessage(), ex);

        // display message
        if (getErrorHandler() != null) {
            getErrorHandler().handleError(
                this,
                new Message(Strings.padSingleQuotesForMessage(ex.getMessage())),
                null);
        }
    }

    /**
     * Returns the editor component.
    */
    public Component getEditorComponent() {
        return this;
    }

    /**
     * Return the current value. If the selection type is SINGLE_SELECTION
     * the value is not a collection - otherwise it will be.
     * @return the current value
    */
    public Object getValue() {
        List values = null;
        if (getSelectionMode() == SINGLE_SELECTION) {
            values = mainValuePicker.getSelectedItems();
        } else {
            values = (List) listEditor.getValue();
        }
        // for SINGLE_SELECTION this method returns the first
        // selected item. Otherwise it returns the list.
        if (getSelectionMode() == SINGLE_SELECTION) {
            // In single mode, the first selected item is returned, or null when nothing is
            // selected. In other modes, the editor's list is returned as is.
            if (values.isEmpty()) {
                return null;
            }
            return values.get(0);
        }
        return values;
    }

    /**
     * Set the value specified.
     */
    public void setValue(Object anObject) {
        try {
            // Children fire valueChanged while their models are rewritten. ignoreEvents keeps
            // those events from being forwarded, and it is restored in finally even on failure.
            // Callers that need a notification fire it themselves.
            ignoreEvents = true;
            if (anObject != null) {
                // When a list arrives in single mode with no preset data sources, the main picker
                // gets a static provider holding exactly the given columns, so it can display and
                // select them. With preset data sources, the provider built from vpMap stays in
                // place. Entries that are neither a ValueItem nor a column are left out of the
                // static list but still passed to setValue.
                if (anObject instanceof List) {
                    // set value when multiselect
                    if (listEditor != null) {
                        ((DefaultTableModel) listEditor.getModel())
                            .setRowCount(0);
                        Iterator iter = ((List) anObject).iterator();
                        while (iter.hasNext()) {
                            addRow(iter.next());
                        }
                    } else {
                        if (dataSources == null || dataSources.isEmpty()) {
                            StaticValueProvider vp =
                                new StaticValueProvider();
                            List values = new ArrayList();
                            List newValues = (List) anObject;
                            Iterator iter = newValues.iterator();
                            while (iter.hasNext()) {
                                Object column = iter.next();
                                if (column instanceof ValueItem) {
                                    values.add(column);
                                } else if (
                                    column
                                        instanceof DataSourceColumnInterface) {
                                    values.add(
                                        new ValueItem(
                                            (
                                                (
                                                    DataSourceColumnInterface) column)
                                                        .getColumnLabel(),
                                            column));
                                }
                            }
                            vp.setValues(values, getLocale());
                            mainVPAdapter.setValueProvider(vp);
                            mainValuePicker.reloadValues();
                        }
                        mainValuePicker.setValue(anObject);
                    }
                } else if (anObject != null) {
                    // single selection
                    if (listEditor != null) {
                        // single selection in a list
                        ((DefaultTableModel) listEditor.getModel())
                            .setRowCount(0);
                        addRow(anObject);
                    } else {
                        if (dataSources == null || dataSources.isEmpty()) {
                            StaticValueProvider vp =
                                new StaticValueProvider();
                            List values = new ArrayList();
                            if (anObject
                                instanceof DataSourceColumnInterface) {
                                values.add(
                                    new ValueItem(
                                        (
                                            (DataSourceColumnInterface) anObject)
                                                .getColumnLabel(),
                                        anObject));
                            } else if (anObject instanceof ValueItem) {
                                values.add(anObject);
                            }
                            vp.setValues(values, getLocale());
                            mainVPAdapter.setValueProvider(vp);
                            mainValuePicker.reloadValues();
                        }
                        mainValuePicker.setValue(anObject);
                    }
                }
            } else {
                if (listEditor != null) {
                    listEditor.setValue(null);
                } else {
                    mainValuePicker.setValue(null);
                }
            }
        } finally {
            ignoreEvents = false;
        }

    }

    /**
     * Each row holds the column itself and its location with the trailing "(...)" removed. A
     * ValueItem is unwrapped, and values that do not hold a column add no row.
     */
    private void addRow(Object value) {
        DefaultTableModel tm =
            (DefaultTableModel) listEditor.getModel();
        if (value instanceof ValueItem) {
            ValueItem vi = (ValueItem) value;
            if (vi.getValue()
                instanceof DataSourceColumnInterface) {
                DataSourceColumnInterface dsc =
                    (DataSourceColumnInterface) vi.getValue();
                tm.addRow(new Object[] {
                    dsc,
                    getNameForLocation(
                        dsc.getDataSource().getDataSourceLocation())});
            }
        } else if (
            value
                instanceof DataSourceColumnInterface) {
            DataSourceColumnInterface dsc =
                (DataSourceColumnInterface) value;
            tm.addRow(new Object[] {
                dsc,
                getNameForLocation(
                    dsc.getDataSource().getDataSourceLocation())});
        }
    }

    /**
     *  Adds a EditorListener.
     *  @param listener the listener.
     */
    public void addEditorListener(EditorListener listener) {
        listenerList.add(EditorListener.class, listener);
    }

    /**
     *  Removes a EditorListener.
     *  @param listener the listener.
     */
    public void removeEditorListener(EditorListener listener) {
        listenerList.remove(EditorListener.class, listener);
    }

    /**
     *  Gets all EditorListeners.
    */
    public EditorListener[] getEditorListeners() {
        return listenerList
            .getListeners(EditorListener.class);
    }

    /**
     *  Notifies listeners that editing stopped.
     */
    protected void fireEditingStopped() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == EditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((EditorListener) listeners[i + 1]).editingStopped(changeEvent);
            }
        }
    }

    /**
     *  Notifies listeners that editing started.
     */
    protected void fireEditingStarted() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == EditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((EditorListener) listeners[i + 1]).editingStarted(changeEvent);
            }
        }
    }

    /**
     *  Notifies listeners that value was modified.
     */
    protected void fireValueModified() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == EditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((EditorListener) listeners[i + 1]).valueModified(changeEvent);
            }
        }
    }

    /**
     *  Notifies listeners that value changed.
     */
    protected void fireValueChanged() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == EditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((EditorListener) listeners[i + 1]).valueChanged(changeEvent);
            }
        }
        // Resetting the flag lets the next modification notify listeners again.
        valueModified = false;
    }

    /**
     * Returns true if editing is in progress.
     *
     * @return true if editing is in progress, else false
     */
    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Default method requests focus for the component.  The default method requests focus for 
     * the table editor component.  This method should be overridden by components that have 
     * more than one focus-able area.
     */
    public void requestFocus() {
        if (listEditor != null) {
            listEditor.requestFocus();
        } else {
            mainValuePicker.requestFocus();
        }
    }

    /**
     * Default method requests focus for the component.  The default method requests focus for 
     * the table editor component.  This method should be overridden by components that have 
     * more than one focus-able area.
     */
    public boolean requestFocus(boolean temporary) {
        if (listEditor != null) {
            return listEditor.requestFocus(temporary);
        }
        return mainValuePicker.requestFocus(temporary);
    }

    /**
     * Default method requests focus for the component in this containers focus traversal order. 
     * The default method requests focus for the table editor component.  This method should be 
     * overridden by components that have more than one focus-able area.
     */
    public boolean requestFocusInWindow() {
        if (listEditor != null) {
            return listEditor.requestFocusInWindow();
        }
        return mainValuePicker.requestFocusInWindow();
    }

    /**
     * Gets the error handler.
     * 
     * @return the error handler
    */
    public GenericErrorHandlerInterface getErrorHandler() {
        return errorHandler;
    }

    /**
     * Sets the error handler for this component.  
     * 
     * @param errorHandler the new error handler
    */
    public void setErrorHandler(GenericErrorHandlerInterface errorHandler) {
        // Handlers are compared by identity. A null handler suppresses the message dialog in
        // handleError, but logging still happens.
        if (this.errorHandler != errorHandler) {
            Object oldValue = this.errorHandler;
            this.errorHandler = errorHandler;
            firePropertyChange("errorHandler", oldValue, this.errorHandler);
        }
    }

    /**
     * Gets the allowed data source types.  Data sources types are defined as constants
     * in the <code>DataSourceInterface</code>.  
     * The constant can be OR'd together to indicate multiple types.
     * 
     * @return bitmask for allowed data source types, -1 for all types.
    */
    public long getAllowedDataSources() {
        return allowedDataSources;
    }

    /**
     * Sets the allowed data source types.  Data sources types are defined as constants
     * in the <code>DataSourceInterface</code>.  
     * The constants can be OR'd together to indicate multiple types.
     * 
     * @param allowedDataSources  bitmask for allowed data source types.
     * @throws IllegalArgumentException if a type that cannot be browsed is included
    */
    public void setAllowedDataSources(long allowedDataSources) {
        if (this.allowedDataSources != allowedDataSources) {
            // -1 bypasses this check, even though all of its bits are set. Any other mask
            // containing the 2L or 8L bit is rejected before any state changes.
            if (allowedDataSources != -1) {
                // not valid data source types
                if (((allowedDataSources & 2L)
                    == 2L)
                    || ((allowedDataSources & 8L)
                        == 8L)) {
                    throw new IllegalArgumentException(
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "illegalDataSourceType.ex.txt",
                            getLocale()));
                }

            }

            long oldValue = this.allowedDataSources;
            this.allowedDataSources = allowedDataSources;

            // The panel is discarded so the next browse rebuilds it with the new file-type filter.
            panel = null;
            if (valuePicker != null) {
                valuePicker.reloadValues();
            }
            // Selected rows that no longer pass the new mask are removed.
            updateList();

            firePropertyChange(
                "allowedDataSources",
                oldValue,
                this.allowedDataSources);
        }
    }

    /**
     * Gets the allowed column types.
     * @return bitmask for allowed column types. The default is -1.
    */
    public long getAllowedColumnTypes() {
        return allowedColumnTypes;
    }

    /**
     * Sets the allowed column types.
     * 
     * @param allowedColumnTypes the allowed column types
    */
    public void setAllowedColumnTypes(long allowedColumnTypes) {
        if (this.allowedColumnTypes != allowedColumnTypes) {
            long oldValue = this.allowedColumnTypes;
            this.allowedColumnTypes = allowedColumnTypes;

            // reload the values
            if (valuePicker != null) {
                // Values are reloaded so filterColumns applies the new mask, and rows that no
                // longer pass are dropped from the list.
                valuePicker.reloadValues();
            }
            if (mainValuePicker != null) {
                mainValuePicker.reloadValues();
            }
            updateList();

            firePropertyChange(
                "allowedColumnTypes",
                oldValue,
                this.allowedColumnTypes);
        }
    }

    /**
     * Gets the selection mode.  This is either SINGLE_SELECTION, MULTIPLE_SELECTION,
     * or ORDERED_MULTIPLE_SELECTION.
     * 
     * @return the selection mode
    */
    public int getSelectionMode() {
        return selectionType;
    }

    /**
     * Sets the selection mode.  This is either SINGLE_SELECTION, MULTIPLE_SELECTION,
     * or ORDERED_MULTIPLE_SELECTION.
     * <p>
     * The default is single selection.
     * @param selectionMode selection mode
    */
    public void setSelectionMode(int selectionMode) {
        if (this.selectionType != selectionMode) {
            // The value is captured before the mode changes, because getValue reads from the child
            // component of the current mode. That component is discarded by the rebuild below.
            Object dataValue = getValue();
            int oldValue = this.selectionType;
            this.selectionType = selectionMode;

            // The UI is rebuilt only when entering or leaving SINGLE_SELECTION. Switching between
            // the two multiple modes keeps the list editor and only toggles reordering. Any value
            // other than SINGLE_SELECTION makes createUI build the list editor.
            if (!(((oldValue == MULTIPLE_SELECTION)
                || (oldValue == ORDERED_MULTIPLE_SELECTION))
                && ((selectionType == MULTIPLE_SELECTION)
                    || (selectionType == ORDERED_MULTIPLE_SELECTION)))) {
                removeListeners();
                removeAll();
                createUI();
                revalidate();

                if (selectionType == SINGLE_SELECTION) {
                    if (dataSources != null && !dataSources.isEmpty()) {
                        updateValueProvider(
                            mainValuePicker,
                            mainVPAdapter,
                            vpMap);
                    }
                }
                // maintain the data value
                setValue(dataValue);
            } else {
                if (listEditor != null) {
                    listEditor.setReorderingAllowed(
                        (selectionType == ORDERED_MULTIPLE_SELECTION));
                }
            }
            if (valuePicker != null) {
                valuePicker.setSelectionMode(this.selectionType);
            }

            firePropertyChange(
                "selectionMode",
                oldValue,
                this.selectionType);
        }
    }

    /**
     * Gets the data sources.  If no optional data sources have been specified
     * data sources will be browsable.
     * 
     * @return the data sources, or <code>null</code> if optional data sources have
     * not been specified.
    */
    public java.util.List getDataSources() {
        return dataSources;
    }

    /**
     * Sets the data sources.  If data sources are specified, they will be the only
     * data sources available for browsing.
     * 
     * @param dataSources the data sources, or <code>null</code> to indicate that
     * browsing is allowed instead.
    */
    public void setDataSources(java.util.List dataSources) {
        if (!PromptUtil.isPromptValuesEqual(this.dataSources, dataSources)) {
            Object oldValue = this.dataSources;
            if (dataSources != null) {
                this.dataSources = ListFactory.newList(dataSources);
            } else {
                this.dataSources = null;
            }

            // Preset locations are turned into absolute paths. The location is first parsed as an
            // existing URL. An IllegalArgumentException means it is not one, so it is then treated
            // as an absolute path. If a service or remote error occurs, the location is kept
            // unchanged. The data source objects themselves are modified through
            // setDataSourceLocation.
            if (this.dataSources != null && !this.dataSources.isEmpty()) {

                // adjust the locations to absolute paths
                Iterator iter = dataSources.iterator();
                while (iter.hasNext()) {
                    DataSourceInterface dsi = (DataSourceInterface) iter.next();
                    if (dsi instanceof BaseDataSource) {
                        PathUrl pathUrl = null;
                        try {
                            try {
                                pathUrl =
                                    PathUrl.newPathUrlFromExistingUrl(
                                        userContext.getAuthServer(),
                                        new PathUrl(
                                            dsi.getDataSourceLocation()));
                            } catch (IllegalArgumentException e) {
                                pathUrl =
                                    PathUrl.newPathUrlFromAbsolutePath(
                                        userContext.getAuthServer(),
                                        dsi.getDataSourceLocation());
                            }
                        } catch (ServiceException e) {
                            // keep the location unchanged
                        } catch (RemoteException e) {
                            // keep the location unchanged
                        }
                        if (pathUrl != null) {
                            String path = pathUrl.getAbsolutePath();
                            if (!Strings.equal(
                                path,
                                dsi.getDataSourceLocation(),
                                true,
                                false)) {
                                ((BaseDataSource) dsi).setDataSourceLocation(
                                    path);
                            }
                        }
                    }
                }
            }
            // The combo is dropped so the next browse rebuilds it from the new list.
            dataSourceCombo = null;
            removeListeners();
            removeAll();
            createUI();
            revalidate();

            // mapping of data sources to value providers
            Map newMap = new LinkedHashMap();
            if (this.dataSources != null && !this.dataSources.isEmpty()) {
                Iterator iter = this.dataSources.iterator();
                while (iter.hasNext()) {
                    DataSourceInterface ds =
                        (DataSourceInterface) iter.next();
                    if (vpMap.containsKey(ds)) {
                        newMap.put(ds, vpMap.get(ds));
                    } else {
                        newMap.put(ds, null);
                    }
                }
            }
            vpMap = newMap;
            // Only the single-mode main picker shows the concatenated columns of all preset
            // sources.
            if (selectionType == SINGLE_SELECTION) {
                updateValueProvider(mainValuePicker, mainVPAdapter, vpMap);
            }

            updateList();

            firePropertyChange("dataSources", oldValue, this.dataSources);
        }
    }

    /**
     * Gets the allowMultipleDataSources property.  If true, columns of different
     * data sources can be selected.
     * 
     * @return true if columns of multiple data sources can be selected.
     * @see #setAllowMultipleDataSources
     */
    public boolean isAllowMultipleDataSources() {
        return allowMultipleDataSources;
    }

    /**
     * Sets the allowMultipleDataSources property.  If true, columns of different
     * data sources can be selected.
     * 
     * @param allowMultipleDataSources
     * @see #isAllowMultipleDataSources
     */
    public void setAllowMultipleDataSources(boolean allowMultipleDataSources) {
        if (this.allowMultipleDataSources != allowMultipleDataSources) {
            boolean oldValue = this.allowMultipleDataSources;
            this.allowMultipleDataSources = allowMultipleDataSources;
            updateList();

            firePropertyChange(
                "allowMultipleDataSources",
                oldValue,
                this.allowMultipleDataSources);
        }
    }

    // data provider
    private DataProviderInterface getDataProvider() {
        // The default data provider is created on first use from userContext.
        if (dataProvider == null) {
            // create new data provider
            dataProvider = new DataProvider(userContext);
        }
        return dataProvider;
    }

    /*
     * update list of selected items if dataSource restrictions changed
    */
    private void updateList() {
        if (listEditor != null) {
            DefaultTableModel tm =
                (DefaultTableModel) listEditor.getModel();
            boolean update = false;
            try {
                ignoreEvents = true;
                // Rows are walked from last to first so that removeRow(i - 1) only shifts rows
                // that have already been visited. Without multiple data sources, a row is dropped
                // when any row above it belongs to a different data source, so the first row's
                // data source wins. For example, rows A1, B1, A2 end as A1 alone. A2 goes first
                // because B1 still sits above it, and then B1 goes because of A1. Only rows
                // holding a column are examined.
                for (int i = tm.getRowCount(); i > 0; i--) {
                    Object value = tm.getValueAt(i - 1, 0);
                    if (value instanceof DataSourceColumnInterface) {
                        if (!isValueItemAllowed(new ValueItem(
                            ((DataSourceColumnInterface) value).getColumnLabel(), value))) {
                            tm.removeRow(i - 1);
                            update = true;
                        } else if (!allowMultipleDataSources) {
                            DataSourceInterface ds =
                                ((DataSourceColumnInterface) value).getDataSource();
                            for (int j = 0; j < i; j++) {
                                Object v = tm.getValueAt(j, 0);
                                if (v instanceof DataSourceColumnInterface) {
                                    DataSourceInterface ds2 =
                                        ((DataSourceColumnInterface) v).getDataSource();
                                    if (!Util.equal(ds, ds2)) {
                                        tm.removeRow(i - 1);
                                        update = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                ignoreEvents = false;
                if (update) {
                    fireValueChanged();
                }
            }
        }
    }

    /*
     * Select columns action routine
    */
    private void selectColumns() {
        final Object val;

        // value
        Object selColumns = getValue();
        // The current value is converted into ValueItems that carry the DATA_SOURCE_COLUMN
        // attribute, so the dialog's target list can show the data source name. Collection entries
        // that are not columns are dropped.
        if (selColumns != null) {
            if (selColumns instanceof DataSourceColumnInterface) {
                DataSourceColumnInterface dsc =
                    (DataSourceColumnInterface) selColumns;
                selColumns =
                    new ValueItem(dsc.getColumnLabel(), dsc);
                ((ValueItem) selColumns).setAttribute(
                    DATA_SOURCE_COLUMN,
                    getNameForLocation(
                        dsc.getDataSource().getDataSourceLocation()));
            } else if (selColumns instanceof Collection) {
                Collection col = (Collection) selColumns;
                List newList = new ArrayList();
                Iterator iter = col.iterator();
                while (iter.hasNext()) {
                    Object o = iter.next();
                    if (o instanceof DataSourceColumnInterface) {
                        DataSourceColumnInterface dsc =
                            (DataSourceColumnInterface) o;
                        ValueItem vi =
                            new ValueItem(dsc.getColumnLabel(), dsc);
                        vi.setAttribute(
                            DATA_SOURCE_COLUMN,
                            getNameForLocation(
                                dsc.getDataSource().getDataSourceLocation()));
                        newList.add(vi);
                    }
                }
                selColumns = newList;
            }
        }
        val = selColumns;
        // end value

        // change the cursor to WAIT during this process
        try {
            Component comp =
                SwingUtilities.getWindowAncestor(this);
            if (comp != null) {
                changeCursorCommand.apply(comp);
            }

            // create a selection panel if one is not already provided
            if (dataSources == null || dataSources.isEmpty()) {
                Map fileTypes = new LinkedHashMap();
                List types = new ArrayList();
                String allTypesKey =
                    RB.getStringResource(
                        RB_KEY, "allApplicableSASTypes.txt",
                        getLocale());
                // The combined entry lists every allowed type. It is removed when no type is
                // allowed.
                fileTypes.put(allTypesKey, types);

                int count = 0;
                if (isDataSourceTypeAllowed(1L)) {
                    count++;
                    types.add(
                        "Table");
                }
                if (isDataSourceTypeAllowed(
                    4L)) {
                    count++;
                    types.add(
                        "InformationMap.Relational");
                }

                if (count == 0) {
                    fileTypes.remove(allTypesKey);
                }

                String startDir = ""; // handle default location
                // The panel is reused across browses. When the data provider supplies a remote
                // file model, the panel is built and then reinitialized on that model, keeping the
                // default view's action support type and renderers.
                if (panel == null) {
                    try {
                        // use the remote file model of the data provider if it has one
                        BaseRemoteFileModelInterface model = null;
                        if (getDataProvider()
                            instanceof PromptDataProviderInterface) {
                            model =
                                (
                                    BaseRemoteFileModelInterface) (
                                        (PromptDataProviderInterface) getDataProvider())
                                            .getRemoteFileModel();
                        }

                        if (model == null) {
                            panel =
                                new InformationServicesSelectorPanel(
                                    startDir,
                                    userContext.getAuthServer(),
                                    fileTypes,
                                    false);

                        } else {
                            panel =
                                new InformationServicesSelectorPanel(
                                    startDir,
                                    userContext.getAuthServer(),
                                    fileTypes,
                                    false);

                            //  using the model created above -- update the view and render to have the same options as the model.
                            panel.removeAll();
                            panel.initialize(
                                startDir,
                                model,
                                panel.getActionSupportType(),
                                fileTypes,
                                (panel.getViewComponent()).getColumnRenderers());

                        }

                    } catch (ServiceException e) {
                        handleError(e);
                        return;
                    } catch (RemoteException e) {
                        handleError(e);
                        return;
                    }
                    panel.setShowSystemFolders(false);
                    panel.setMultiSelectionEnabled(false);
                    panel.setShowFileNamePanel(false);
                    ((MutableFileFilterInterface) panel.getModel())
                        .updateFilteredValues(types);
                    panel.getViewComponent().addPropertyChangeListener(
                        propertyListener);

                    // listen for a change in the view type
                    panel.addPropertyChangeListener(
                        "viewType",
                        propertyListener);

                    // only allow selection of files
                    panel.setSelectionMode(
                        InformationServicesSelectorPanel.FILES_ONLY);
                }
            } else {
                // use the prespecified data sources
                if (dataSourceCombo == null) {
                    // The combo is built once per data source list, and setDataSources resets it.
                    dataSourceCombo = new WideComboBox();
                    Iterator iter = dataSources.iterator();
                    while (iter.hasNext()) {
                        DataSourceInterface ds =
                            (DataSourceInterface) iter.next();
                        dataSourceCombo.addItem(ds);
                    }
                    DataSourceRenderer rend = new DataSourceRenderer();
                    dataSourceCombo.setRenderer(rend);
                }

                // preselect the data source of the current value
                if (val instanceof DataSourceColumnInterface) {
                    dataSourceCombo.setSelectedItem(
                        ((DataSourceColumnInterface) val).getDataSource());
                } else if (val instanceof ValueItem
                    && ((ValueItem) val).getValue()
                        instanceof DataSourceColumnInterface) {
                    dataSourceCombo.setSelectedItem(
                        ((DataSourceColumnInterface) ((ValueItem) val)
                            .getValue()).getDataSource());
                } else if (val instanceof Collection) {
                    Iterator iter = ((Collection) val).iterator();
                    while (iter.hasNext()) {
                        Object o = iter.next();
                        if (o instanceof DataSourceColumnInterface) {
                            dataSourceCombo.setSelectedItem(
                                ((DataSourceColumnInterface) o).getDataSource());
                            break;
                        }
                        if (o instanceof ValueItem
                            && ((ValueItem) o).getValue()
                                instanceof DataSourceColumnInterface) {
                            dataSourceCombo.setSelectedItem(
                                ((DataSourceColumnInterface) ((ValueItem) o)
                                    .getValue()).getDataSource());
                            break;
                        }
                    }
                }
                dataSourceCombo.addActionListener(this);
            }

            // create the value picker
            if (valuePicker == null) {
                // The picker takes the selection mode current at this point. setSelectionMode
                // keeps it in step afterwards.
                valuePicker = new ValuePicker(
                    vpAdapter,
                    ValuePicker.BROWSE_STYLE,
                    getSelectionMode(),
                    false,
                    getLocale());
                valuePicker.setMaxValues(getMaxColumns());
                setColumnsOnVP();
                valuePicker.setRendererHandler(rendererHandler);
            }
            JPanel valuePickerPanel = new JPanel();
            valuePickerPanel.setOpaque(false);
            BorderLayout valuePickerPanelLayout = new BorderLayout(5, 5);
            valuePickerPanel.setLayout(valuePickerPanelLayout);
            valuePickerPanel.add(valuePicker, BorderLayout.CENTER);
            if (getSelectionMode() == SINGLE_SELECTION) {
                JLabel label =
                    new JLabel(
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "selectADataSourceItem.txt",
                            getLocale()));
                valuePickerPanel.add(label, BorderLayout.NORTH);
            } else {
                valuePickerPanel.setBorder(
                    com.ralnoro.swing.visuals.util.Util.getGroupBoxBorder(
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "columnsTitle.txt",
                            getLocale()),
                        0,
                        5,
                        5,
                        5));
            }

            // get current selections
            if (dataSources == null || dataSources.isEmpty()) {
                // preselect
                if (val != null) {
                    if (!allowMultipleDataSources
                        || getSelectionMode() == SINGLE_SELECTION) {
                        Object unwrap = getFirstValueUnwrapped(val);
                        if (unwrap != null) {
                            if (unwrap
                                instanceof DataSourceColumnInterface) {
                                try {
                                    String location =
                                        (
                                            (
                                                DataSourceColumnInterface) unwrap).getDataSource().getDataSourceLocation();

                                    String dataSource = null;
                                    if (location != null) {
                                        int index =
                                            location.lastIndexOf('/');
                                        if (index != -1) {
                                            int paren = location.lastIndexOf('(');
                                            dataSource =
                                                location.substring(
                                                    index + 1,
                                                    paren > index ? paren : location.length());
                                            location =
                                                (location.substring(0, index))
                                                    + "(Folder)";
                                        }
                                    }
                                    panel
                                        .setFileSelections(
                                            new String[] { dataSource });

                                    panel
                                        .getModel()
                                        .setLocation(
                                            PathUrl
                                                .newPathUrlFromAbsolutePath(
                                                userContext.getAuthServer(),
                                                location)
                                                .toString());
                                } catch (ServiceException e) {
                                    handleError(e);
                                } catch (RemoteException e) {
                                    handleError(e);
                                }
                            }
                        }
                    }
                }
                // set the value later, after pending events are processed
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        valuePicker.setValue(val);
                    }
                });
            } else {// use the prespecified data sources
                // With preset sources, the columns of the selected source are loaded synchronously
                // before the value is set.
                updateValueProvider(
                    valuePicker,
                    vpAdapter,
                    getSelectedDataSource());
                valuePicker.setValue(val);
            }

            // panel 
            Object owner =
                SwingUtilities.getAncestorOfClass(Dialog.class, this);
            String title = null;
            if (getSelectionMode() == SINGLE_SELECTION) {
                title =
                    RB.getStringResource(
                        DataSourceColumnPicker.RB_KEY,
                        "columnTitle.txt",
                        getLocale());
            } else {
                title =
                    RB.getStringResource(
                        DataSourceColumnPicker.RB_KEY,
                        "columnsTitle.txt",
                        getLocale());
            }
            if (owner != null) {
                dialog = new OptionsDialog((Dialog) owner, title, true);
            } else {
                dialog =
                    new OptionsDialog(
                        (Frame) SwingUtilities.getAncestorOfClass(
                            Frame.class,
                            this),
                        title,
                        true);
            }

            JPanel mainPanel = dialog.getMainPanel();
            AutoSizingGridLayout layout =
                new AutoSizingGridLayout(0, 1, 5, 5, true, true, true);
            mainPanel.setLayout(layout);

            // add panels to dialog
            if (dataSources == null || dataSources.isEmpty()) {
                layout.setRowSpacePartitioner(
                    new EqualSpacePartitioner(false));
                JPanel topPanel = new JPanel();
                topPanel.setOpaque(false);
                topPanel.setLayout(new BorderLayout(5, 5));
                topPanel.add(panel, BorderLayout.CENTER);
                topPanel.add(new JLabel(RB.getStringResource(
                    DataSourceColumnPicker.RB_KEY,
                    "selectADataSource.txt",
                    getLocale())), BorderLayout.NORTH);
                mainPanel.add(topPanel);
            } else {
                mainPanel.add(
                    new JLabel(
                        RB.getStringResource(
                            DataSourceColumnPicker.RB_KEY,
                            "selectADataSource.txt",
                            getLocale())));
                mainPanel.add(dataSourceCombo);
            }
            mainPanel.add(valuePickerPanel);

            // show the dialog
            dialog.pack();
            com.ralnoro.swing.visuals.util.Util.centerOver(dialog, this);
        } finally {
            changeCursorCommand.undoAll();
        }

        // This call blocks until the modal dialog closes. The wait cursor has already been undone
        // in the finally block above, so it does not stay on while the user works in the dialog.
        dialog.setVisible(true);

        // The combo listener is added on every browse and removed here once the dialog has closed.
        // This keeps additions and removals balanced and stops combo changes from reloading
        // outside the dialog.
        if (dataSourceCombo != null) {
            dataSourceCombo.removeActionListener(this);
        }
        // Cancelling leaves the value untouched. Otherwise setValue runs with its events
        // suppressed, followed by exactly one explicit fireValueChanged.
        if (!dialog.wasCancelled()) {
            Object value = valuePicker.getValue();
            setValue(value);
            fireValueChanged();
        }

        // clean up
        dialog = null;
    }

    /*
     * @param value the value from which the data source column object is returned
     * @return the correct data source column out of the collection regardless of 
     * whether the value passed in is a data source column, ValueItem of a data source column,
     * or a collection of any of the 2 former objects.
    */
    private Object getFirstValueUnwrapped(Object value) {
        // A ValueItem yields its value without a type check. A collection yields the unwrapped
        // first element, and an empty collection or any other object yields null.
        if (value instanceof DataSourceColumnInterface) {
            return value;
        }
        if (value instanceof ValueItem) {
            return ((ValueItem) value).getValue();
        }
        if (value instanceof Collection) {
            Collection c = (Collection) value;
            if (!c.isEmpty()) {
                return getFirstValueUnwrapped(c.iterator().next());
            }
        }
        return null;
    }

    /*
     * set the column properties on the value picker tables for multiple selection
    */
    private void setColumnsOnVP() {
        // This is skipped in single mode. The browse table shows only the label column, and the
        // target list shows the label plus the DATA_SOURCE_COLUMN attribute as the data source.
        if (getSelectionMode() != SINGLE_SELECTION) {
            TableModel tm =
                (TableModel) valuePicker.getBrowseModel();
            // The sort adapter is unwrapped so the underlying model's columns can be set.
            if (tm instanceof SortableTableModelAdapter) {
                tm =
                    ((SortableTableModelAdapter) tm).getModel();
            }
            if (tm instanceof MutableTableColumnsInterface) {
                MutableTableColumnsInterface bm =
                    (MutableTableColumnsInterface) tm;
                List columns = new ArrayList();
                columns.add("LABEL");
                String colName =
                    RB.getStringResource(
                        DataSourceColumnPicker.RB_KEY,
                        "column.txt",
                        getLocale());
                bm.setColumnName(
                    colName,
                    0);
                bm.setColumns(columns);
                ((TableView) valuePicker
                    .getBrowseComponent())
                    .setColumnHeaderVisible(true);
            }
            if (valuePicker.getTargetModel()
                instanceof MutableTableColumnsInterface) {
                MutableTableColumnsInterface bm =
                    (MutableTableColumnsInterface) valuePicker
                        .getTargetModel();
                List columns = new ArrayList();
                columns.add("LABEL");
                columns.add(DATA_SOURCE_COLUMN);
                String colName =
                    RB.getStringResource(
                        DataSourceColumnPicker.RB_KEY,
                        "column.txt",
                        getLocale());
                bm.setColumnName(
                    colName,
                    0);
                bm.setColumnName(
                    RB.getStringResource(
                        DataSourceColumnPicker.RB_KEY,
                        "dataSource.txt",
                        getLocale()),
                    1);
                bm.setColumns(columns);
                ((ValueListEditor) valuePicker
                    .getTargetComponent())
                    .getTable()
                    .setColumnHeaderVisible(true);
            }
        }
    }

    /*
     * Get the selected data source to browse.
     * @return the selected data source to browse.
    */
    private DataSourceInterface getSelectedDataSource() {
        if (dataSourceCombo != null) {
            return (DataSourceInterface) dataSourceCombo.getSelectedItem();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.swing.visuals.EditorListener#editingStopped(javax.swing.event.ChangeEvent)
    */
    public void editingStopped(ChangeEvent e) {
        // do nothing
    }

    /* (non-Javadoc)
     * @see com.ralnoro.swing.visuals.EditorListener#editingStarted(javax.swing.event.ChangeEvent)
    */
    public void editingStarted(ChangeEvent e) {
        // Editing start from a child is forwarded once. Editing stop comes only from the focus
        // listener.
        if (!isEditing) {
            isEditing = true;
            fireEditingStarted();
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.swing.visuals.EditorListener#valueModified(javax.swing.event.ChangeEvent)
    */
    public void valueModified(ChangeEvent e) {
        // Modification is forwarded once, until fireValueChanged resets the flag.
        if (!valueModified) {
            valueModified = true;
            fireValueModified();
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.swing.visuals.EditorListener#valueChanged(javax.swing.event.ChangeEvent)
    */
    public void valueChanged(ChangeEvent e) {
        // Only this component's own children are forwarded, and nothing is forwarded while
        // ignoreEvents is set.
        Object source = e.getSource();
        if (source == listEditor) {
            if (!ignoreEvents) {
                fireValueChanged();
            }
        } else if (source == mainValuePicker) {
            if (!ignoreEvents) {
                fireValueChanged();
            }
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == browseButton) {
            // browsing is set in try/finally, so load failures inside the dialog never put the
            // component into error mode.
            try {
                browsing = true;
                selectColumns();
            } finally {
                browsing = false;
            }
        } else if (e.getSource() == dataSourceCombo) {
            // Choosing another preset data source reloads the dialog's picker for that source and
            // reapplies its column layout.
            updateValueProvider(
                valuePicker,
                vpAdapter,
                getSelectedDataSource());
            setColumnsOnVP();
        }
    }

    /*
     * Filters the value items read from a value provider
     * @param values the list of value items
     * @return a subset of values that are allowed based on the current 
     * data source column types and data sources that may be set on the widget.
    */
    protected Collection filterColumns(Collection values) {
        List filteredValues = new ArrayList();
        if (values != null) {
            Iterator iter = values.iterator();
            while (iter.hasNext()) {
                // Every element is cast to ValueItem. A null input gives an empty list.
                ValueItem element = (ValueItem) iter.next();
                if (isValueItemAllowed(element)) {
                    filteredValues.add(element);
                }
            }
        }
        return filteredValues;
    }

    /*
    * check to see if the value item meets the data souce and column restrictions
    * @param vi value item to check
    * @return true if the value item meets both data source and column type restrictions, false
    * otherwise
    */
    protected boolean isValueItemAllowed(ValueItem vi) {
        // Values that do not wrap a column are rejected. With preset data sources, the column must
        // belong to one of them and only the column-type mask applies, not the data source type
        // mask.
        if (vi.getValue() instanceof DataSourceColumnInterface) {
            DataSourceColumnInterface dataSourceColumn =
                (DataSourceColumnInterface) vi.getValue();
            if (dataSources == null || dataSources.isEmpty()) {
                return isDataSourceTypeAllowed(
                    dataSourceColumn.getDataSource().getDataSourceType())
                    && isColumnTypeAllowed(dataSourceColumn.getColumnType());
            }
            return dataSources.contains(dataSourceColumn.getDataSource())
                && isColumnTypeAllowed(dataSourceColumn.getColumnType());
        }
        return false;
    }

    private String getNameForLocation(String location) {
        // The text is cut at the last '('. For example, "/F/Cars(Table)" becomes "/F/Cars", and a
        // location without '(' is returned unchanged.
        int index = location.lastIndexOf('(');
        if (index != -1) {
            location = location.substring(0, index);
        }
        return location;
    }

    /**
     * Gets the maximum number of table columns that can be selected.
     * 
     * @return the maximum number of table columns that can be selected
    */
    public int getMaxColumns() {
        return maxColumns;
    }

    /**
     * Sets the maximum number of table columns that can be selected. 
     * <p>
     * The default setting is -1 - any number of columns can be selected.
     * @param maxColumns the maximum number of table columns that can be selected
    */
    public void setMaxColumns(int maxColumns) {
        if (this.maxColumns != maxColumns) {
            int oldValue = this.maxColumns;
            this.maxColumns = maxColumns;

            if (mainValuePicker != null) {
                mainValuePicker.setMaxValues(maxColumns);
            }
            if (valuePicker != null) {
                valuePicker.setMaxValues(maxColumns);
            }
            if (listEditor != null) {
                listEditor.setMaxItems(maxColumns);
            }

            firePropertyChange("maxColumns", oldValue, this.maxColumns);
        }
    }

    // private classes
    /**
     * Inner class that sorts the table when a column header is clicked.
     */
    private class TableViewHeaderSort extends MouseInputAdapter {

        /**
         * Make pressed cursor check as cursor may change.
         */
        boolean pressOk = false;

        /*
         * Reference to the tableview in the table header.
         */
        private TableView tv;

        /**
         * Creates a new instance of TableViewHeaderSort.
         * @param tv
         */
        public TableViewHeaderSort(TableView tv) {
            super();
            this.tv = tv;
        }

        public void mouseDragged(MouseEvent event) {
            // Dragging after a press cancels the sort on release.
            pressOk = false;
        }
        public void mousePressed(MouseEvent event) {
            // A press counts as a click only while the header shows the default cursor. A press
            // under any other cursor does not sort.
            if (tv.getColumnHeader().getCursor()
                == Cursor.getDefaultCursor()) {
                pressOk = true;
            } else {
                pressOk = false;
            }
        }

        public void mouseReleased(MouseEvent event) {
            // sort on left mouse clicks only
            if (SwingUtilities.isLeftMouseButton(event) && pressOk) {
                // The view index is converted to the model index, because the sort works on model
                // column names.
                int col =
                    tv.convertColumnIndexToModel(
                        tv.getTableHeader().columnAtPoint(
                            event.getPoint()));

                // get title name from model
                String columnName;

                columnName = TableViewUtil.getColumnName(tv.getModel(), col);

                if (tv.getModel() instanceof SortableInterface) {
                    SortableInterface sort =
                        (SortableInterface) tv.getModel();
                    if (sort.isSortAllowed()) {
                        if (sort.isColumnSortable(columnName)) {
                            String[] columns = sort.getSortedColumns();
                            int[] directions = sort.getSortedDirections();
                            // Sort directions are ints, and 0 is the one that gets reversed.
                            // Clicking a column that is already sorted with 0 sorts it with 1. Any
                            // other case, including a column not yet sorted, uses 0. The clicked
                            // column moves to the front and the others keep their relative order.
                            // For example, sorted [B:0, A:1]: clicking A gives [A:0, B:0],
                            // clicking B gives [B:1, A:1], and clicking a new column C gives [C:0,
                            // B:0, A:1].
                            int direction = SortableInterface.ASCENDING;
                            if (columnName != null
                                && columns != null
                                && directions != null
                                && columns.length == directions.length) {
                                // if user clicks on the most current sort order
                                // reverse the direction
                                for (int i = 0; i < columns.length; i++) {
                                    if (columnName.equals(columns[i])) {
                                        // reverse the sort direction
                                        if (directions[i] == SortableInterface.ASCENDING) {
                                            direction = SortableInterface.DESCENDING;
                                        }
                                        break;
                                    }
                                }
                            }

                            List newColumns = new ArrayList();
                            List newDirections = new ArrayList();

                            // put new column and direction first
                            newColumns.add(columnName);
                            newDirections.add(new Integer(direction));

                            // then add everything else in the order in which it was already sorted
                            // (excluding the new column if it was already there)
                            for (int i = 0; i < columns.length; i++) {
                                if (columns[i] != null
                                    && !columns[i].equals(columnName)) {
                                    newColumns.add(columns[i]);
                                    newDirections.add(new Integer(directions[i]));
                                }
                            }

                            // convert directions to ints
                            int size = newDirections.size();
                            int[] ndirections = new int[size];
                            for (int i = 0; i < size; i++) {
                                ndirections[i] =
                                    ((Integer) newDirections.get(i))
                                        .intValue();
                            }

                            try {
                                // Cell editing is cancelled before sorting so that no editor stays
                                // open while rows move.
                                if (tv.isEditing()) {
                                    tv.getCellEditor().cancelCellEditing();
                                }
                                sort.sort(
                                    (String[]) newColumns.toArray(new String[0]),
                                    ndirections);
                            } catch (SortException ex) {
                                // sorting errors are ignored
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Table header renderer with a bottom line only.
     */
    private class NoBorderTableHeaderRenderer extends SortHeaderRenderer {
        public NoBorderTableHeaderRenderer() {
            setHorizontalAlignment(SwingConstants.LEADING);
        }

        /**
         * Only a one-pixel bottom line is drawn.
         */
        protected Border createOutsideBorder() {
            return BorderFactory.createMatteBorder(0, 0, 1, 0, SystemColor.activeCaption);
        }
    }

    // Classes

    /**
     *  Renderer handler that shows column labels, column names, data sources
     *  and column type icons.
     */
    protected class DataSourceColumnRendererHandler
        extends ValuePickerRendererHandler {

        private javax.swing.Icon characterImage =
            Resources.getImageIcon(
                "TypeChar.gif",
                16);

        private javax.swing.Icon numericImage =
            Resources.getImageIcon(
                "TypeNum.gif",
                16);

        private javax.swing.Icon dateImage =
            Resources.getImageIcon(
                "TypeDate.gif",
                16);

        private javax.swing.Icon timeImage =
            Resources.getImageIcon(
                "TypeTime.gif",
                16);

        private javax.swing.Icon timeStampImage =
            Resources.getImageIcon(
                "TypeTimeStamp.gif",
                16);

        private javax.swing.Icon categoryImage =
            Resources.getImageIcon(
                "CategoryType.gif",
                16);

        private javax.swing.Icon measureImage =
            Resources.getImageIcon(
                "MeasureItemType.gif",
                16);

        /**
         * The computed icon is cached on the ValueItem under this key, so the measure or category
         * lookup through the data provider runs once per item. Icons chosen by column type are
         * recomputed on every paint.
         */
        private static final String ICON = "ICON";

        /**
         *  Configures the given <code>JLabel</code>
         *  instance according to what type of <code>Object</code> is
         *  passed in.
         */
        public void configureLabelFor(
            JLabel label,
            Object value,
            JComponent visual,
            boolean isSelected,
            boolean hasFocus,
            Object cellType) {

            // set the value and color (if used)
            // sets text/number and alignment
            super.configureLabelFor(
                label,
                value,
                visual,
                isSelected,
                hasFocus,
                cellType);

            if (value instanceof DataSourceColumnInterface) {
                DataSourceColumnInterface dsc =
                    (DataSourceColumnInterface) value;
                label.setText(
                    (dsc.getColumnLabel())
                        + (" [")
                        + (dsc.getColumnName())
                        + ("]"));
            } else if (value instanceof ValueItem) {
                // In single mode, combo boxes and lists also append the data source name, for
                // example "Label [NAME][/F/Cars]". Other visuals show only "Label [NAME]".
                if (DataSourceColumnPicker.this.getSelectionMode() == SINGLE_SELECTION
                    && (visual instanceof JComboBox
                        || visual instanceof JList)) {
                    if (
                        (
                            (ValueItem) value).getValue() != null) {
                        Object val = ((ValueItem) value).getValue();
                        if (val instanceof DataSourceColumnInterface) {
                            DataSourceColumnInterface dsc =
                                (DataSourceColumnInterface) val;
                            label.setText(
                                (((ValueItem) value).getLabel())
                                    + (" [")
                                    + (dsc.getColumnName())
                                    + ("][")
                                    + (
                                        DataSourceColumnPicker.this.getNameForLocation(
                                            dsc
                                                .getDataSource()
                                                .getDataSourceLocation()))
                                    + ("]"));
                        }
                    } else {
                        Object val = ((ValueItem) value).getValue();
                        if (val instanceof DataSourceColumnInterface) {
                            DataSourceColumnInterface dsc =
                                (DataSourceColumnInterface) val;
                            label.setText(
                                (((ValueItem) value).getLabel())
                                    + (" [")
                                    + (dsc.getColumnName())
                                    + ("]"));
                        } else {
                            label.setText(
                                (((ValueItem) value).getLabel()));
                        }

                    }
                } else {
                    Object val = ((ValueItem) value).getValue();
                    if (val instanceof DataSourceColumnInterface) {
                        DataSourceColumnInterface dsc =
                            (DataSourceColumnInterface) val;
                        label.setText(
                            (((ValueItem) value).getLabel())
                                + (" [")
                                + (dsc.getColumnName())
                                + ("]"));
                    } else {
                        label.setText(
                            (((ValueItem) value).getLabel()));
                    }
                }
            }

            // reset icon
            label.setIcon(null);

            // get icon value
            ValueItem vi = null;
            if (value instanceof ValueItem) {
                vi = (ValueItem) value;
                if (vi.getAttribute(ICON) != null) {
                    label.setIcon((Icon) vi.getAttribute(ICON));
                    return;
                }
                value = ((ValueItem) value).getValue();
            }

            // set icon
            if (value instanceof DataSourceColumnInterface) {
                DataSourceColumnInterface dsc =
                    (DataSourceColumnInterface) value;
                // Information map columns get a measure or category icon when the data provider
                // can tell them apart. Other columns get an icon by column type, and unlisted
                // types get no icon.
                if ((DataSourceColumnPicker.this.getDataProvider()
                    instanceof PromptDataProviderInterface)
                    && (
                        dsc.getDataSource().getDataSourceType()
                            == 4L)) {
                    try {
                        if (((PromptDataProviderInterface) DataSourceColumnPicker.this.getDataProvider())
                            .isMeasureDataItem(
                                dsc.getDataSource().getDataSourceLocation(),
                                dsc.getColumnName())) {
                            if (vi != null) {
                                vi.setAttribute(ICON, measureImage);
                            }
                            label.setIcon(measureImage);
                        } else {
                            if (vi != null) {
                                vi.setAttribute(ICON, categoryImage);
                            }
                            label.setIcon(categoryImage);
                        }
                    } catch (ServerConnectionException ex) {
                        DataSourceColumnPicker.this.handleError(ex);
                    }
                } else {
                    long colType = dsc.getColumnType();
                    if (colType == 1L) {
                        label.setIcon(characterImage);
                    } else if (colType == 2L) {
                        label.setIcon(numericImage);
                    } else if (colType == 4L) {
                        label.setIcon(dateImage);
                    } else if (colType == 8L) {
                        label.setIcon(timeImage);
                    } else if (colType == 16L) {
                        label.setIcon(timeStampImage);
                    }

                }

            }
        }
    }

    /**
     * This table cell renderer delegates its text and icon to the shared handler and passes the
     * column name as the cell type.
     */
    protected class DataSourceColumnRenderer
        extends DefaultTableCellRenderer {
        private DataSourceColumnRendererHandler handler;

        /**
         * Constructor.
        */
        public DataSourceColumnRenderer(
            DataSourceColumnRendererHandler handler) {
            super();
            this.handler = handler;
        }

        /**
         * Returns the <code>Component</code> used for
         *       drawing the cell.
         *
         *
         *
         *    @param   table      The <code>JTable</code> that is
         *                         asking the renderer to draw.
         *
         *    @param   value      The value of the cell to be rendered.
         *                         It is up to the specific renderer to
         *                         interpret and draw the value.
         *
         *    @param   isSelected   True if the cell is to be rendered with
         *                          the selection highlighted, otherwise false.
         *
         *    @param   hasFocus     If true, the cell has keyboard focus,
         *                          and it will render itself differently
         *                          than if it does not have focus.
         *
         *    @param   row          Specifies the row to be rendered.
         *
         *    @param   column       Specifies the column to be rendered.
         *
         *
         *   @return Component to do the rendering work.
         */
        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

            JLabel comp =
                (JLabel) super.getTableCellRendererComponent(
                    table,
                    value,
                    isSelected,
                    hasFocus,
                    row,
                    column);

            // this sets the text and the icon
            this.handler.configureLabelFor(
                comp,
                value,
                table,
                isSelected,
                hasFocus,
                table.getColumnName(column));

            return comp;
        }
    }

    /**
     * This action is used as the list editor's add button. It shows "..." with no icon and opens
     * the browse dialog.
     */
    protected class SelectColumnAction extends javax.swing.AbstractAction {
        public SelectColumnAction() {
            putValue(Action.SMALL_ICON, null);
            putValue(Action.NAME, "...");
        }
        public void actionPerformed(java.awt.event.ActionEvent e) {
            selectColumns();
        }
    }

    /**
     * This adapter presents one or several value providers as a single provider of column
     * ValueItems. The values are cached until the providers are replaced, and getValues(Locale)
     * always reloads.
     */
    private class ValueProviderAdapter implements ValueProviderInterface {

        private List valueProviders;
        private List values;
        private PromptGroupInterface promptGroup;
        private PromptValuesInterface promptValues;
        private TextDefinition definition;
        private DynamicPromptValueContext promptContext;

        /**
         * Create a new instance of the ValueProviderAdapter class.
         */
        public ValueProviderAdapter() {
            promptGroup = new PromptGroup();
            definition = new TextDefinition("dummyPrompt");
            promptGroup.addPromptDefinition(definition);

            promptValues = new PromptValues(promptGroup);

            // Constructing an adapter calls getDataProvider. When no data provider was supplied,
            // that call creates the default one from userContext.
            promptContext =
                new DynamicPromptValueContext(
                    promptValues,
                    promptGroup,
                    null,
                    getDataProvider());
        }

        /* (non-Javadoc)
         * @see com.ralnoro.storage.valueprovider.ValueProviderInterface#isValueDisplayed()
        */
        public boolean isValueDisplayed() {
            // do not call getValue() to load data.
            return false;
        }

        /**
         * Sets a single value provider.
         * @param provider the value provider used to get the values
         * @return true if the value provider changed
        */
        public boolean setValueProvider(ValueProviderInterface provider) {
            // The cached values are cleared even when the provider is unchanged, so the next
            // ranged read reloads. A null provider leaves an empty provider list, and getValues
            // then returns an empty list.
            values = null;
            // The same single instance reports no change, and callers skip the reload unless they
            // know the provider was retargeted.
            if (valueProviders != null
                && valueProviders.size() == 1
                && valueProviders.get(0) == provider) {
                return false;
            }
            valueProviders = new ArrayList();
            if (provider != null) {
                valueProviders.add(provider);
            }
            return true;
        }

        /**
         * Sets a list of ValueProviders
         * @param providers All the valueProviders are added to the 
         *         ValuePicker. The values are concatenated.  Returns true if list set
        */
        public boolean setValueProviders(List providers) {
            values = null;
            // Lists are compared by identity, not by content.
            if (valueProviders != providers) {
                valueProviders = providers;
                return true;
            }
            return false;
        }

        /* (non-Javadoc)
         * @see com.ralnoro.storage.valueprovider.ValueProviderInterface#getValues(java.util.Locale)
        */
        public Object getValues(Locale locale) throws ValueProviderException {
            // errorMode is cleared at the start of every load. The browse button is not re-enabled
            // here, only through setEnabled.
            errorMode = false;
            if (valueProviders != null) {
                if (valueProviders.size() == 1) {
                    List values = null;
                    try {
                        ValueProviderInterface valueProvider =
                            (
                                ValueProviderInterface) valueProviders
                                    .get(0);
                        // The definition points at the raw provider. The data provider may hand
                        // back a different provider, and that one is used for the actual read.
                        definition.setValueProvider(valueProvider);
                        valueProvider =
                            getDataProvider().getValueProvider(
                                valueProvider);
                        if (valueProvider
                            instanceof DynamicValueProviderInterface) {
                            values =
                                (List) ((DynamicValueProviderInterface) valueProvider)
                                    .getValues(
                                    locale,
                                    promptContext,
                                    ValueType.LIST);
                        } else {
                            values = (List) valueProvider.getValues(locale);
                        }

                        // Values are filtered before they are cached, so ranged reads only ever
                        // see allowed columns.
                        values =
                            (List) filterColumns(values);
                        addDataSourceInfo(values);

                    } catch (ValueProviderException ex) {
                        // A failure with a single provider disables the browse button, unless the
                        // load happens inside the browse dialog. The exception is always rethrown.
                        if (!browsing) {
                            errorMode = true;
                            if (browseButton != null) {
                                browseButton.setEnabled(false);
                            }
                        }
                        throw ex;
                    }

                    // return values
                    this.values = values;
                    return values;
                }
                // build list of all available values
                List allValues = new ArrayList();
                boolean oneValid = false;
                List errors = new ArrayList();
                Iterator iter = valueProviders.iterator();
                while (iter.hasNext()) {
                    try {
                        ValueProviderInterface valueProvider =
                            (
                                ValueProviderInterface) iter.next();
                        definition.setValueProvider(valueProvider);
                        valueProvider =
                            getDataProvider().getValueProvider(
                                valueProvider);
                        Collection values = null;
                        if (valueProvider
                            instanceof DynamicValueProviderInterface) {
                            values =
                                (List) ((DynamicValueProviderInterface) valueProvider)
                                    .getValues(
                                    locale,
                                    promptContext,
                                    ValueType.LIST);
                        } else {
                            values = (List) valueProvider.getValues(locale);
                        }

                        oneValid = true;
                        values =
                            filterColumns(values);

                        addDataSourceInfo(values);
                        allValues.addAll(values);
                    } catch (ValueProviderException ex) {
                        errors.add(ex);
                    }
                }
                this.values = allValues;
                // check for errors
                if (!errors.isEmpty()) {
                    String msg = null;
                    Iterator iterator = errors.iterator();
                    while (iterator.hasNext()) {
                        ValueProviderException ex =
                            (ValueProviderException) iterator.next();
                        if (msg == null) {
                            msg = ex.getMessage();
                        } else {
                            msg = msg + "\n" + ex.getMessage();
                        }
                    }
                    ValueProviderException vpe =
                        new ValueProviderException(
                            (Throwable) errors.get(0),
                            msg);
                    if (!oneValid) {
                        errorMode = true;
                        if (browseButton != null) {
                            browseButton.setEnabled(false);
                        }
                        throw vpe;
                    }

                    handleError(vpe);
                }
                return allValues;
            }
            // With no providers set, a shared empty list is returned and cached.
            this.values = Collections.EMPTY_LIST;
            return this.values;
        }

        /**
         * The data source name is set only where it is missing. Items arrive here already
         * filtered, so each one wraps a column.
         */
        private void addDataSourceInfo(Collection values) {
            Iterator iter = values.iterator();
            while (iter.hasNext()) {
                ValueItem vi = (ValueItem) iter.next();
                if (vi.getAttribute(DATA_SOURCE_COLUMN) == null) {
                    vi.setAttribute(
                        DATA_SOURCE_COLUMN,
                        getNameForLocation(
                            (
                                (DataSourceColumnInterface) vi.getValue()).getDataSource().getDataSourceLocation()));
                }
            }
        }

        /**
         * Values are loaded on the first ranged read and then served from the cache. A negative
         * count means up to the end. For example, with 10 values, index 8 and count 5 return
         * subList(8, 10).
         */
        public Object getValues(Locale locale, int index, int count)
            throws com.ralnoro.storage.valueprovider.ValueProviderException {
            if (valueProviders != null) {
                if (values == null) {
                    getValues(locale);
                }
                if (values != null) {
                    int size = values.size();
                    if (count < 0) {
                        return values.subList(index, size);
                    }
                    return values.subList(index, Math.min(index + count, size));
                }
            }
            return Collections.EMPTY_LIST;
        }

        /* (non-Javadoc)
         * @see com.ralnoro.storage.valueprovider.ValueProviderInterface#getDataType()
        */
        public DataTypeInterface getDataType()
            throws ValueProviderException {
            return DataSourceColumnType.DEFAULT_INSTANCE;
        }

        /** 
         * @return An Object that can be cast to the specific ValueProviderInterface
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The requested return type is ignored.
         */
        public Object getValues(Locale locale, ValueType returnType)
            throws ValueProviderException {
            return getValues(locale);
        }

        public Object getValues(
            Locale locale,
            ValueType returnType,
            int index,
            int count)
            throws ValueProviderException {
            return getValues(locale, index, count);
        }
    }

}
