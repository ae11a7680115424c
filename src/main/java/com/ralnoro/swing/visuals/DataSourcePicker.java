package com.ralnoro.swing.visuals;

import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.ISUtility;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.visuals.remotefileselector2.BaseRemoteFileSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/** A picker for users to select a single data source. */

public class DataSourcePicker extends BaseRemoteObjectPicker
{
    /** <code>serialVersionUID</code> - the serial version UID */
    private static final long serialVersionUID = -4266846382290931710L;

	/**
	 * Prefix for this class's keys in the shared resource bundle RB. It is passed together with
	 * the key suffix to getStringResource.
	 */
	public static final String RB_KEY="DataSourcePicker."; //$NON-NLS-1$

    private UserContextInterface userContext;
    private RemoteFileModel2Interface model;
    private long allowedDataSources; // OR'd together data source types, -1 includes all types
    private DataSourceInterface dataSource;
    private InformationServicesSelectorPanel panel;

    public static final DataSourceInterface UNTITLED_RELATIONAL_INFORMATION_MAP = PromptDataProviderInterface.UNTITLED_RELATIONAL_INFORMATION_MAP;
    public static final DataSourceInterface UNTITLED_OLAP_INFORMATION_MAP = PromptDataProviderInterface.UNTITLED_OLAP_INFORMATION_MAP;

    /** Constructor, all supported data source types included */
    public DataSourcePicker(UserContextInterface userContext)
    {
        // -1 is the all-types mask. isDataSourceTypeAllowed accepts every type when the mask is
        // -1.
        this(userContext, -1L);
    }

    /** Constructor */
    public DataSourcePicker(UserContextInterface userContext, long allowedDataSources)
    {
        init(userContext, null, allowedDataSources);
    }

    /** Constructor, all supported data source types included */
    public DataSourcePicker(UserContextInterface userContext, RemoteFileModel2Interface model)
    {
        this(userContext, model, -1L);
    }

    /** Constructor */
    public DataSourcePicker(UserContextInterface userContext, RemoteFileModel2Interface model, long allowedDataSources)
    {
        init(userContext, model, allowedDataSources);
    }

    /**
     * Stores the arguments before calling init(), because the overrides in this class read
     * userContext, model and allowedDataSources. A null model makes the selector panel use its own
     * model.
     */
    private void init(UserContextInterface userContext, RemoteFileModel2Interface model, long allowedDataSources)
    {
        this.userContext        = userContext;
        this.model              = model;
        this.allowedDataSources = allowedDataSources;

        init();
    }

    protected LoggerFactoryInterface createLogFactory()
    {
        try
        {
            // A null user context, or a RemoteException while fetching its session, falls back to
            // the default factory.
            if (userContext != null)
                return new ServicesLogFactory(userContext.getSessionContext());
        }
        catch (RemoteException ex)
        {
            // ignored, fall back to the default factory
        }

        return new ServicesLogFactory(); // use default
    }

    protected JComponent createLocationComponent()
    {
        JComponent comp = super.createLocationComponent();

        // The data source renderer is installed only on a combo box. Any other component is
        // returned unchanged.
        if (comp instanceof JComboBox)
            ((JComboBox)comp).setRenderer(new DataSourceRenderer());

        return comp;
    }

    /**
     * Builds the type filters for the selector, keyed by localized label in insertion order: the
     * all-types entry first, then Cube (bit 2), Table (bit 1) and InformationMap (bits 8 and 4).
     * The all-types entry holds the list types, which fills as each allowed type is added.
     */
    protected BaseRemoteFileSelectorPanel getRemoteFileSelectorPanel()
    {
        boolean showOlapMaps       = false;
        boolean showRelationalMaps = false;

        Map fileTypes = new LinkedHashMap();
        List types = new ArrayList();
        String allTypesKey = RB.getStringResource(RB_KEY, "allApplicableSASTypes.txt", getLocale());
        fileTypes.put(allTypesKey, types);

        int count = 0;

        if (DataSourceUtil.isDataSourceTypeAllowed(2L, getAllowedDataSources())) {
            count++;            
            fileTypes.put(ISUtility.getLocalizedTypeName("Cube", getLocale()), "Cube");
            types.add("Cube");
        }

        if (DataSourceUtil.isDataSourceTypeAllowed(1L, getAllowedDataSources())) {
            count++;
            fileTypes.put(ISUtility.getLocalizedTypeName("Table", getLocale()), "Table");
            types.add("Table");
        }

        if (DataSourceUtil.isDataSourceTypeAllowed(8L, getAllowedDataSources()))
            showOlapMaps = true;

        if (DataSourceUtil.isDataSourceTypeAllowed(4L, getAllowedDataSources()))
            showRelationalMaps = true;

        if (showOlapMaps) {
            count++;
            List m = new ArrayList();
            m.add("InformationMap.OLAP");
            fileTypes.put(ISUtility.getLocalizedTypeName("InformationMap", getLocale()), m);
            types.add("InformationMap.OLAP");
        }

        // OLAP and relational maps share the localized "InformationMap" label, so this put
        // replaces the OLAP entry, and the list also carries OLAP when both kinds are allowed.
        // With a mask of 12 (8|4), one InformationMap filter lists both kinds and count is 2, so
        // the all-types entry stays.
        if (showRelationalMaps) {
            count++;
            List m = new ArrayList();
            m.add("InformationMap.Relational");
            if (showOlapMaps)
                m.add("InformationMap.OLAP");
            fileTypes.put(ISUtility.getLocalizedTypeName("InformationMap", getLocale()), m);
            types.add("InformationMap.Relational");
        }
        
        //When there is only one type of data source allowed, there is no need to show  "All supported file Types".
        if(count<=1){
        	// With count 0, for example a mask of 0 or 16, the map is left empty.
        	fileTypes.remove(allTypesKey);
        }

        // The panel is built once and cached. setAllowedDataSources clears it so the next call
        // rebuilds it with the new filters. The map above is recomputed on every call but used
        // only when building.
        if (panel == null) {
            String startDir = ""; // default to location

            // getValue may first resolve the combo text through setValue, so opening the selector
            // can report a bad entry and fire a value change.
            DataSourceInterface dsi = (DataSourceInterface)getValue();
            // The untitled placeholder maps are never used as a start location.
            if (dsi != null && dsi != UNTITLED_RELATIONAL_INFORMATION_MAP && dsi != UNTITLED_OLAP_INFORMATION_MAP) {
                startDir = dsi.getDataSourceLocation(); // formatted location, e.g., /SAS/Shared Data/tableLib1.tableMeta(Table).
                if (startDir != null && startDir.length() > 0)
                {
                    try
                    {
                        try
                        {
                            // Same order as DataSourceUtil.getDataSource: parse as a URL on the
                            // user's server, otherwise treat the text as an absolute path.
                            startDir = PathUrl.newPathUrlFromExistingUrl(userContext.getAuthServer(),
                                                                         new PathUrl(startDir)).toString();
                        }
                        catch (IllegalArgumentException ex)
                        {
                            // not a URL, treat it as an absolute path
                            startDir = PathUrl.newPathUrlFromAbsolutePath(userContext.getAuthServer(), startDir).toString();
                        }
                    }
                    catch (ServiceException e)
                    {
                        startDir = null; // default to location
                    }
                    catch (RemoteException e)
                    {
                        startDir = null; // default to location
                    }

                    if (startDir != null)
                    {
                        // Start in the parent folder of the current data source.
                        int index = startDir.lastIndexOf("/");
                        // Strips the last segment: a string like "/SAS/Shared Data/x(Table)"
                        // becomes "/SAS/Shared Data(Folder)". A string without "/" is kept whole.
                        if (index != -1)
                            startDir = startDir.substring(0, index) + "(Folder)";
                    }
                }
            }

            try {
                if (model == null) {
                    panel = new InformationServicesSelectorPanel(startDir,
                                                                 userContext.getAuthServer(),
                                                                 fileTypes,
                                                                 false);
                    }
                else {
                     panel = new InformationServicesSelectorPanel(startDir,
                                                                 userContext.getAuthServer(),
                                                                 fileTypes,
                                                                 false);
                    // With a supplied model, the panel is still constructed against the server,
                    // then emptied and re-initialized on that model, reusing the action support
                    // type and column renderers it created.
                    panel.removeAll();
                    // Make this operation in use of the model that is passed in.
                    panel.initialize(startDir,
                                     model,
                                     panel.getActionSupportType(),
                                     fileTypes,
                                     panel.getViewComponent().getColumnRenderers());
                    }
            }
            catch (ServiceException e) { handleError(e); }
            catch (RemoteException e)  { handleError(e); }
            // Selection is limited to one file at a time, and folders cannot be picked.
            if (panel != null) {
                panel.setShowSystemFolders(false);
                panel.setSelectionMode( InformationServicesSelectorPanel.FILES_ONLY );
                panel.setMultiSelectionEnabled( false );
            }
        }

        return panel;
    }

    protected String getRemoteObjectSelectorTitle()
    {
        return RB.getStringResource(RB_KEY, "title.txt", getLocale());
    }

    /**
     * Only DataSourceInterface values whose type passes the mask are accepted as initial values.
     * Strings and null are rejected.
     */
    protected boolean isInitialValueAllowed(Object value)
    {
        if (value instanceof DataSourceInterface)
        {
            return DataSourceUtil.isDataSourceTypeAllowed(((DataSourceInterface)value).getDataSourceType(), getAllowedDataSources());
        }

        return false;
    }

    /** Returns a DataSourceInterface based on the combo text/blank. */
    public Object getValue()
    {
        // text has changed, force a resolve, and return resulting data source
        if (dataSource == null || !Strings.equal(dataSource.getDataSourceLocation(), getText(), true, false))
            setValue(getText());

        // dataSource now matches the text. If the text failed to resolve, setValue reported the
        // error, left dataSource unchanged and restored the text to its location.
        return dataSource;
    }

    /**
     * A null data source clears the combo text.
     */
    private void setValueText()
    {
        if (dataSource != null)
            setText(dataSource.getDataSourceLocation());
        else
            setText(null);
    }

    /** Sets a DataSourceInterface based on the combo text/blank. */
    public void setValue(Object anObject)
    {
        // An equal value is a no-op: no lookup, no text reset and no event.
        if (!Util.equal(anObject, dataSource)) {
            boolean change = false;
            if (anObject != null)
            {
                try
                {
                    if (anObject instanceof DataSourceInterface)
                    {
                        if (DataSourceUtil.isDataSourceTypeAllowed(((DataSourceInterface)anObject).getDataSourceType(), getAllowedDataSources()))
                        {
                            // The untitled placeholders are stored by identity. Any other data
                            // source is re-resolved from its location, so the stored object is
                            // built from server metadata and is null if the location no longer
                            // resolves.
                            if (anObject == UNTITLED_RELATIONAL_INFORMATION_MAP || anObject == UNTITLED_OLAP_INFORMATION_MAP)
                                this.dataSource = (DataSourceInterface)anObject;
                            else
                                this.dataSource = DataSourceUtil.getDataSource(userContext, ((DataSourceInterface)anObject).getDataSourceLocation());

                            change = true;
                        }
                        else
                            handleError(new Message(RB.getStringResource(RB_KEY, "illegalType.ex.fmt.txt", getLocale()), ((DataSourceInterface)anObject).getDataSourceLocation()));
                    }
                    else
                    {
                        // Any other value is read through toString() as a path. Blank text clears
                        // the current value.
                        String path = anObject.toString().trim();
                        if (path.length() > 0)
                        {
                            // A resolved object of an unsupported kind comes back with type -1,
                            // which passes only the -1 mask.
                            DataSourceInterface ds = DataSourceUtil.getDataSource(userContext, path);
                            if (ds != null)
                            {
                                if (DataSourceUtil.isDataSourceTypeAllowed(ds.getDataSourceType(), getAllowedDataSources()))
                                {
                                    dataSource = ds;
                                    change = true;
                                }
                                else
                                    handleError(new Message(RB.getStringResource(RB_KEY, "illegalType.ex.fmt.txt", getLocale()), path));
                            }
                            else
                                handleError(new Message(Strings.padSingleQuotesForMessage(RB.getStringResource(RB_KEY, "invalidPath.ex.txt", getLocale()))));
                        }
                        else if (dataSource != null)
                        {
                            this.dataSource = null;
                            change = true;
                        }
                    }
                }
                catch (ServiceException ex)
                {
                    handleError(ex);
                }
                catch (RemoteException ex)
                {
                    handleError(ex);
                }
                catch (IllegalArgumentException ex) { handleError(ex); }
            }
            else if (dataSource != null)
            {
                this.dataSource = null;
                change = true;
            }

            // Runs even when the input was rejected, so the text always shows the accepted
            // location or nothing.
            setValueText();

            // Fires only when dataSource was reassigned, never on an error path.
            if (change)
                fireValueChanged();
        }

    }

    /** See DataSourceInterface. */
    public long getAllowedDataSources()
    {
        return allowedDataSources;
    }


    /** See DataSourceInterface. */
    public void setAllowedDataSources(long allowedDataSources)
    {
        // Rebuilds the child components under the new mask and resets the cached panel before
        // firing the property change with the old and new masks.
        if (this.allowedDataSources != allowedDataSources) {
            long oldValue = this.allowedDataSources;
            this.allowedDataSources = allowedDataSources;

            removeListeners();
            removeAll();
            createUI();
            revalidate();

            // the panel's file types depend on allowedDataSources, so it is rebuilt on next use
            panel = null;
            firePropertyChange("allowedDataSources", oldValue, this.allowedDataSources);
        }
    }
}
