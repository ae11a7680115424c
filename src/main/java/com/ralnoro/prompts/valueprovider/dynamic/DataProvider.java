package com.ralnoro.prompts.valueprovider.dynamic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessItem;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.BaseDataSourceColumn;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.workspace.ColumnNamesValueProvider;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.FileDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.ColumnAttributes;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.DataTableInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * The data provider of a logged-in user: prompts whose values come from servers (data sources,
 * columns, files, libraries, OLAP members, dynamic lists) are connected through the user's
 * context. It reads information maps through the query metadata service and opens workspaces on
 * the workspace servers of logical servers; the items of an information map are read from the map,
 * the columns of a table from the table's metadata, and the values of a data item (the members of
 * an OLAP one) from the query server. The other dynamic lists (the values of a table column) are
 * handed back unconnected and reading them reports that no server serves them.
 */
public class DataProvider implements PromptDataProviderInterface
    {
    private UserContextInterface userContext;

    public DataProvider(UserContextInterface userContext)
        {
        this.userContext = userContext;
        }

    public UserContextInterface getUserContext()
        {
        return userContext;
        }

    public ValueProviderInterface getValueProvider(ValueProviderInterface valueProvider)
        {
        if (valueProvider instanceof InfoMapItemsValueProvider && userContext != null)
            return getInfoMapItems((InfoMapItemsValueProvider) valueProvider);
        if (valueProvider instanceof RelationalDataItemValueProvider && userContext != null)
            return getDataItemValues(((RelationalDataItemValueProvider) valueProvider).getInfoMapLocation(),
                ((RelationalDataItemValueProvider) valueProvider).getDataItemID());
        if (valueProvider instanceof OLAPDataItemValueProvider && userContext != null)
            return getDataItemValues(((OLAPDataItemValueProvider) valueProvider).getInfoMapLocation(),
                ((OLAPDataItemValueProvider) valueProvider).getDataItemID());
        if (valueProvider instanceof ColumnNamesValueProvider && userContext != null)
            return getTableColumns((ColumnNamesValueProvider) valueProvider);
        if (valueProvider instanceof BasePromptDynamicValueProvider
            && ((BasePromptDynamicValueProvider) valueProvider).getDataProvider() == null)
            ((BasePromptDynamicValueProvider) valueProvider).setDataProvider(this);
        return valueProvider;
        }

    /**
     * The data items of an information map as columns of the map (ValueItems of label and
     * DataSourceColumnInterface); none when the map cannot be read or nobody published it.
     */
    private ValueProviderInterface getInfoMapItems(InfoMapItemsValueProvider items)
        {
        DataSourceInterface map = new BaseDataSource(items.isOLAP() ? 8L : 4L, items.getInfoMapUrl());
        List columns = new ArrayList();
        try
            {
            InformationMap informationMap = getInformationMap(items.getInfoMapUrl());
            List dataItems = informationMap == null ? new ArrayList() : informationMap.getObjects(true, DataItem.class);
            for (Iterator it = dataItems.iterator(); it.hasNext();)
                {
                DataItem item = (DataItem) it.next();
                try
                    {
                    columns.add(new ValueItem(item.getLabel(), new BaseDataSourceColumn(map, item.getID(), item.getLabel(),
                        InfoMapItemsValueProvider.getDataSourceColumnType(item))));
                    }
                catch (InvalidIDException e)
                    {
                    // an item without an id is no column
                    }
                }
            }
        catch (ServerConnectionException e)
            {
            columns.clear();
            }
        StaticValueProvider values = new StaticValueProvider();
        values.setValues(columns, null);
        return values;
        }

    /**
     * The distinct values of a data item of an information map, ascending, as the query server
     * answers them in the user's session; none when they cannot be read.
     */
    private ValueProviderInterface getDataItemValues(String infoMapLocation, String dataItemID)
        {
        List values = new ArrayList();
        try
            {
            IntelligentQueryMetadataService service = (IntelligentQueryMetadataService) IntelligentQueryMetadataServiceFactory.newService();
            for (Iterator it = service.getDistinctValues(userContext.getSessionContext(), new PathUrl(infoMapLocation), dataItemID,
                true).iterator(); it.hasNext();)
                {
                Object value = it.next();
                values.add(new ValueItem(value.toString(), value));
                }
            }
        catch (Exception e)
            {
            values.clear();
            }
        StaticValueProvider provider = new StaticValueProvider();
        provider.setValues(values, null);
        return provider;
        }

    /**
     * The columns of a table (ValueItems of name and DataSourceColumnInterface labelled by the
     * column's description, else its name), read from the table's metadata on the user's server;
     * none when no table is at the location.
     */
    private ValueProviderInterface getTableColumns(ColumnNamesValueProvider names)
        {
        DataSourceInterface table = new BaseDataSource(1L, names.getSbipUrl());
        List columns = new ArrayList();
        try
            {
            ServerInterface server = userContext.getAuthServer();
            PathUrl path;
            try
                {
                path = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(names.getSbipUrl()));
                }
            catch (IllegalArgumentException e)
                {
                path = PathUrl.newPathUrlFromAbsolutePath(server, names.getSbipUrl());
                }
            MetadataInterface metadata = server.getObjectByPath(path);
            if (metadata instanceof DataTableInterface)
                {
                for (Iterator it = ((DataTableInterface) metadata).getColumns().iterator(); it.hasNext();)
                    {
                    ColumnInterface column = (ColumnInterface) it.next();
                    ColumnAttributes attributes = column.getColumnAttributes();
                    String label = column.getDescription() == null || column.getDescription().length() == 0
                        ? column.getName() : column.getDescription();
                    columns.add(new ValueItem(column.getName(), new BaseDataSourceColumn(table, column.getName(), label,
                        attributes == null ? -1L : attributes.getColumnType())));
                    }
                }
            }
        catch (RemoteException | ServiceException e)
            {
            columns.clear();
            }
        StaticValueProvider values = new StaticValueProvider();
        values.setValues(columns, null);
        return values;
        }

    /** Server-backed prompts need the user context; the others need nothing. */
    public boolean isConnected(PromptDefinitionInterface definition)
        {
        boolean serverBacked = definition instanceof DataSourceDefinitionInterface
            || definition instanceof DataSourceColumnDefinitionInterface || definition instanceof FileDefinitionInterface
            || definition instanceof SASLibraryDefinitionInterface || definition instanceof OLAPMemberNameDefinitionInterface
            || (definition instanceof ValueProviderDefinitionInterface
                && ((ValueProviderDefinitionInterface) definition).getValueProvider() instanceof BasePromptDynamicValueProvider);
        return !serverBacked || userContext != null;
        }

    public Object getRemoteFileModel()
        {
        return null;
        }

    /** Whether the data item of that id is a measure of the information map (false when nobody published the map). */
    public boolean isMeasureDataItem(String infoMapLocation, String dataItemName) throws ServerConnectionException
        {
        InformationMap informationMap = getInformationMap(infoMapLocation);
        try
            {
            BusinessItem item = informationMap == null ? null : informationMap.getBusinessItemByID(dataItemName);
            return item instanceof DataItem && ((DataItem) item).isMeasure();
            }
        catch (MetadataException e)
            {
            return false; // the map has no such item
            }
        }

    /** Lets go of the user context. */
    public void close() throws ServerConnectionException
        {
        userContext = null;
        }
    
    /** The information map at a location, read through the query metadata service in the user's session. */
    public InformationMap getInformationMap(String infoMapLocation) throws ServerConnectionException
        {
        try
            {
            IntelligentQueryMetadataService service = (IntelligentQueryMetadataService) IntelligentQueryMetadataServiceFactory.newService();
            return service.getInformationMap(userContext == null ? null : userContext.getSessionContext(),
                new PathUrl(infoMapLocation));
            }
        catch (Exception e)
            {
            throw new ServerConnectionException("The information map " + infoMapLocation + " cannot be read: " + e.getMessage(), e);
            }
        }

    /** The name of the first logical server of the user's repository with a workspace server, or null. */
    public String getWorkspaceServerName() throws ServerConnectionException
        {
        try
            {
            Filter filter = new Filter();
            filter.setType("LogicalServer");
            filter.setOMRTemplate("<Templates><LogicalServer><UsingComponents/></LogicalServer></Templates>");
            for (Iterator it = ((RepositoryInterface) userContext.getRepositories().get(0)).search(filter).iterator(); it.hasNext();)
                {
                LogicalServer server = (LogicalServer) ((MetadataInterface) it.next()).getRepositoryEntity();
                if (!server.getUsingComponents().isEmpty() && IWorkspaceServer.getTCPIPConnection(
                    (ServerComponent) server.getUsingComponents().get(0), CommandUtilities.CLASSID_WORKSPACE) != null)
                    return server.getName();
                }
            return null;
            }
        catch (Exception e)
            {
            throw new ServerConnectionException("No workspace server: " + e.getMessage(), e);
            }
        }

    /**
     * A workspace of the workspace server in the server context of the logical server of that
     * name, signed in with the user's login.
     */
    public IWorkspace getIWorkspace(String logicalServerName) throws ServerConnectionException
        {
        try
            {
            Filter filter = new Filter();
            filter.setType("LogicalServer");
            filter.setName(logicalServerName);
            filter.setOMRTemplate("<Templates><LogicalServer><UsedByComponents/><UsingComponents/></LogicalServer></Templates>");
            List found = ((RepositoryInterface) userContext.getRepositories().get(0)).search(filter);
            if (!found.isEmpty())
                {
                LogicalServer server = (LogicalServer) ((MetadataInterface) found.get(0)).getRepositoryEntity();
                ServerContext context = (ServerContext) server.getUsedByComponents().get(0);
                TCPIPConnection connection = IWorkspaceServer.getTCPIPConnection((ServerComponent) server.getUsingComponents().get(0),
                    CommandUtilities.CLASSID_WORKSPACE);
                if (connection != null)
                    {
                    IWorkspaceServer workspace = new IWorkspaceServer(context, CommandUtilities.CLASSID_WORKSPACE,
                        connection.getHostName(), connection.getPort());
                    if (workspace.makeConnection(userContext))
                        return workspace.getWorkspace();
                    }
                }
            }
        catch (Exception e)
            {
            throw new ServerConnectionException("No workspace of " + logicalServerName + ": " + e.getMessage(), e);
            }
        throw new ServerConnectionException("No workspace server of " + logicalServerName + " serves the user");
        }
    }
