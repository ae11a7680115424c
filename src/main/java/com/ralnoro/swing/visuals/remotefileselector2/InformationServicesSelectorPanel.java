/*
 * Lets a user browse and pick items from an information-services repository in a dialog, building
 * on the shared remote file selector panel. Each constructor turns on multiple root locations and
 * builds an InformationServicesNavigationModel from a server, a server plus a repository filter,
 * or a user context. It passes that model to initialize with column renderers tied to the model's
 * server, then copies the panel locale into the model. The static showDialog methods create a
 * panel when none is given, show it in a RemoteFileSelectorDialog and, unless the static cancelled
 * flag is set, return the panel's selection, optionally rewritten as absolute paths.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.LocaleDataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.BaseInformationServicesModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.IncludeSystemFoldersInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceDateCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceEngineCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceSizeCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.informationservices.InformationServicesFileMetadataNameCellRenderer;
import com.ralnoro.util.log.LoggerRepository;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class InformationServicesSelectorPanel extends BaseRemoteFileSelectorPanel {
    // Resource Bundle Key constant
    private static final String RB_KEY = "RemoteFileSelector.";
    // if this is set to true, information returned will just be the absolute path (e.g. "/SAS System/Lifetime Manager")
    private boolean returnInfoInAbsolutePathForm = false;

    /**
     * A null panel is replaced by one built from the user context with no file-type map;
     * returnSelectedItem is handed straight to getReturnedInformation.
     */
    public static List showDialog(JFrame parent, String titleOfDialog, boolean modal, int typeOfDialog, String initialPath, UserContextInterface user, boolean returnSelectedItem, boolean showDirectoriesOnly, InformationServicesSelectorPanel panel) {
        if (panel == null) {
            panel = new InformationServicesSelectorPanel(initialPath, user, null, showDirectoriesOnly);
        }
        RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(parent, titleOfDialog, modal, typeOfDialog, panel);
        dialog.setVisible(true);
        // cancelled is read without a qualifier from static code, so it is a static flag shared by
        // every panel; when it is set, an empty list is returned instead of the panel's selection.
        if (cancelled)
            return new ArrayList();
        return panel.getReturnedInformation(returnSelectedItem);
    }

    /**
     * Server-based variant: it builds its panel without a file-type map and always passes true to
     * getReturnedInformation.
     */
    public static List showDialog(JFrame parent, String titleOfDialog, boolean modal, int typeOfDialog, String initialPath, ServerInterface server, InformationServicesSelectorPanel panel) {
        if (panel == null) {
            panel = new InformationServicesSelectorPanel(initialPath, server, null);
        }
        RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(parent, titleOfDialog, modal, typeOfDialog, panel);
        dialog.setVisible(true);
        if (cancelled)
            return new ArrayList();
        return panel.getReturnedInformation(true);
    }

    /**
     * Creates new form InformationServicesSelectorPanel
     */
    public InformationServicesSelectorPanel() {
    }

    public InformationServicesSelectorPanel(String initialPath, ServerInterface server, Map fileTypes) {
        // Delegates with showDirectoriesOnly set to false.
        this(initialPath, server, fileTypes, false);
    }

    public InformationServicesSelectorPanel(String initialPath, ServerInterface server, Map fileTypes, boolean showDirectoriesOnly) {
        // base initial path, title and model on passed in parameters
        super(showDirectoriesOnly);
        setMultipleRootLocationsOn(true);
        InformationServicesNavigationModel rfsModel = new InformationServicesNavigationModel(server);
        // The name renderer receives the same server that the navigation model was built from.
        initialize(initialPath, rfsModel, "REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT", fileTypes, getDefaultColumnRenderers(server));
        // Runs after initialize and copies the panel locale into the model when the model supports
        // locale data.
        initializeInfoServices(rfsModel);
    }

    public InformationServicesSelectorPanel(String initialPath, ServerInterface server, RepositoryInterface repositoryFilter,
                            Map fileTypes) {
        // base initial path, title and model on passed in parameters
        // multiple root locations on is really passed in hard coded so we need to set it
        super(false);
        setMultipleRootLocationsOn(true);
        // The repository filter goes only to the navigation model; showDirectoriesOnly is fixed to
        // false by the super call.
        InformationServicesNavigationModel rfsModel = new InformationServicesNavigationModel(server, repositoryFilter);
        initialize(initialPath, rfsModel, "REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT", fileTypes, getDefaultColumnRenderers(server));
        initializeInfoServices(rfsModel);        
    }
    
    /**
     * Maps localized labels to type filters, and LinkedHashMap keeps insertion order, so the
     * all-types entry always comes first. In directories-only mode the map holds just that one
     * entry. Otherwise it also gets info-map, report and stored-process entries: five in all when
     * info maps are split, four when they are combined.
     */
    protected LinkedHashMap getDefaultFilterTypes() {
        LinkedHashMap defaultFilterTypes= new LinkedHashMap();
        defaultFilterTypes.put(RB.getStringResource(RB_KEY,"allSASFileTypes.txt"), 
                BaseRemoteFileSelectorPanel.ALL_TYPES);
        if (getSelectionMode()!= BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY) {
            // With no dialog yet, or a dialog of type 1, OLAP and relational info maps are offered
            // separately; any other dialog type gets one combined InformationMap entry.
            if (this.getDialog() == null || this.getDialog().getDialogType() == 1){
                defaultFilterTypes.put(RB.getStringResource(RB_KEY,"olapInfomap.txt"), 
                        "InformationMap.OLAP");
                defaultFilterTypes.put(RB.getStringResource(RB_KEY,"relationalInfomap.txt"), 
                        "InformationMap.Relational");
            } else {
                defaultFilterTypes.put(RB.getStringResource(RB_KEY,"infomap.txt"), 
                        "InformationMap");
            }
            defaultFilterTypes.put(RB.getStringResource(RB_KEY,"report.txt"), 
                    "Report");
            defaultFilterTypes.put(RB.getStringResource(RB_KEY,"storedprocess.txt"), 
                    "StoredProcess");
        }
        return defaultFilterTypes;
    }

    public InformationServicesSelectorPanel(String initialPath, UserContextInterface user, Map fileTypes, boolean showDirectoriesOnly) {
        super(showDirectoriesOnly);
        this.setMultipleRootLocationsOn(true);
        InformationServicesNavigationModel navigationModel = new InformationServicesNavigationModel(user, true);
        // The server for the renderers is read back from this model once it has been built from
        // the user context.
        initialize(initialPath, navigationModel, "REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT", fileTypes, getDefaultColumnRenderers(navigationModel.getServer()));
        initializeInfoServices(navigationModel);
    }

    /**
     * Copies the panel locale into the model field's locale data when the navigation model
     * supports LocaleDataInterface.
     */
    private void initializeInfoServices(InformationServicesNavigationModel navigationModel) {
        // we want to make sure that localeData thing is initialize with the panel's/dialog panel locale data
        if(navigationModel != null && navigationModel instanceof LocaleDataInterface)
        {
            ((LocaleDataInterface) this.model).setLocale(this.getLocale());
        }
    }

    /**
     * Builds a fresh column model on each call, showing name, type and modified date in that
     * order. Each TableColumn is bound to the model's index for its column key.
     */
    public TableColumnModel getDisplayedColumns() {
        TableColumnModel columnModel = new DefaultTableColumnModel();
        columnModel.addColumn(new TableColumn(model.getColumnIndex("NAME_COLUMN")));
        columnModel.addColumn(new TableColumn(model.getColumnIndex("TYPE_COLUMN")));
        columnModel.addColumn(new TableColumn(model.getColumnIndex("MODIFIED_DATE_COLUMN")));
        return columnModel;
    }

    /**
     * Refreshes model from getModel, then relabels each displayed column by comparing its model
     * index with the index for each known key. Author and keywords columns are relabelled too,
     * though getDisplayedColumns does not add them. A column that matches none of the keys keeps
     * its current header. Labels use the panel locale.
     */
    public void updateColumnHeaders(TableColumnModel displayedColumnsModel) {
        Locale locale = this.getLocale();
        model = this.getModel();
        Enumeration e = displayedColumnsModel.getColumns();
        while (e.hasMoreElements()) {
            TableColumn fileColumn = (TableColumn) e.nextElement();
            if (fileColumn.getModelIndex() == model.getColumnIndex("NAME_COLUMN")) {
                fileColumn.setHeaderValue(RB.getStringResource(RB_KEY,"name.txt", locale));
            } else if (fileColumn.getModelIndex() == model.getColumnIndex("AUTHOR_COLUMN")) {
                fileColumn.setHeaderValue(RB.getStringResource(RB_KEY,"author.txt", locale));
            } else if (fileColumn.getModelIndex() == model.getColumnIndex("MODIFIED_DATE_COLUMN")) {
                fileColumn.setHeaderValue(RB.getStringResource(RB_KEY,"modDate.txt", locale));
            } else if (fileColumn.getModelIndex() == model.getColumnIndex("KEYWORDS_COLUMN")) {
                fileColumn.setHeaderValue(RB.getStringResource(RB_KEY,"keywords.txt", locale));
            } else if (fileColumn.getModelIndex() == model.getColumnIndex("TYPE_COLUMN")) {
                fileColumn.setHeaderValue(RB.getStringResource(RB_KEY,"type.txt", locale));
            }
        }
    }

    /**
     * Takes the server from the current model so the name renderer can be tied to it; a model that
     * is not a BaseInformationServicesModel falls back to the superclass renderers.
     */
    protected Object[] getDefaultColumnRenderers() {
        // Need to set the server name if there is one.
        if (getModel() instanceof BaseInformationServicesModel) {
            return getDefaultColumnRenderers(((BaseInformationServicesModel) getModel()).getServer());
        }
        else {
            return super.getDefaultColumnRenderers();
        }
    }

    private Object[] getDefaultColumnRenderers(ServerInterface server) {
        // The name renderer is a shared static instance, so setServer changes the server seen by
        // every panel that uses it. The array order is name, size, date, engine.
        InformationServicesFileMetadataNameCellRenderer nameCellRenderer = InformationServicesFileMetadataNameCellRenderer.defaultInstance;
        nameCellRenderer.setServer(server);
        return new Object[]{nameCellRenderer, IFileServiceSizeCellRenderer.defaultInstance, IFileServiceDateCellRenderer.defaultInstance, IFileServiceEngineCellRenderer.defaultInstance};
    }

    /**
     * Without absolute-path mode, the superclass list is returned untouched, even when it is null.
     * Otherwise each item is parsed as a PathUrl and replaced by its absolute path, and a null
     * list yields an empty one. An item that fails, including one that is not a String, is logged
     * and dropped, so the result can be shorter than the selection.
     */
    protected List getSelectedItems() {
        List selectedItems = super.getSelectedItems();
        if (!this.isReturnInfoInAbsolutePathForm())
            return selectedItems;
        ArrayList selectedItemsInAbsolutePathForm = new ArrayList();
        int numSelectedItems = selectedItems == null ? 0 : selectedItems.size();
        for (int i = 0; i < numSelectedItems; i++) {
            try {
                String item = (String) selectedItems.get(i);
                selectedItemsInAbsolutePathForm.add(new PathUrl(item).getAbsolutePath());
            } catch (Exception e) {
                LoggerRepository.getLogger(InformationServicesSelectorPanel.class.getPackage().getName(), null).error(e.getMessage(), e);
            }
        }
        return selectedItemsInAbsolutePathForm;
    }

    public boolean isReturnInfoInAbsolutePathForm() {
        return returnInfoInAbsolutePathForm;
    }

    public void setReturnInfoInAbsolutePathForm(boolean returnInfoInAbsolutePathForm) {
        this.returnInfoInAbsolutePathForm = returnInfoInAbsolutePathForm;
    }

    /**
     * Throws UnsupportedOperationException when the model cannot include system folders, whereas
     * isShowSystemFoldersOn just reports false in that case.
     */
    public void setShowSystemFolders(boolean show) {
        if (this.model instanceof IncludeSystemFoldersInterface) {
            ((IncludeSystemFoldersInterface) model).setIncludeSystemFolders(show);
        } else
            throw new UnsupportedOperationException("showSystemFolders isn't supported for the model associated with this viewer.");
    }

    public boolean isShowSystemFoldersOn() {
        if (this.model instanceof IncludeSystemFoldersInterface)
            return ((IncludeSystemFoldersInterface) model).isIncludeSystemFolders();
        else
            return false;
    }

    /**
     * Calls super first so the panel's own locale is set, then forwards the same locale to the
     * model if it supports locale data; a null model is skipped.
     */
    public void setLocale(Locale locale) {
        super.setLocale(locale);
        model = this.getModel();
        if (model != null && model instanceof LocaleDataInterface)
            ((LocaleDataInterface) model).setLocale(locale);
    }
}
