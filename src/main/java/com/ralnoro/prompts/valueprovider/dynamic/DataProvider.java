package com.ralnoro.prompts.valueprovider.dynamic;

import java.util.List;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.FileDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * The data provider of a logged-in user: prompts whose values come from servers (data sources,
 * columns, files, libraries, OLAP members, dynamic lists) are connected through the user's
 * context. It reads information maps through the query metadata service and opens workspaces on
 * the workspace servers of logical servers. It holds no query-server connection of its own, so a
 * dynamic list is handed back unconnected and reading it reports that no server serves it.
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
        if (valueProvider instanceof BasePromptDynamicValueProvider
            && ((BasePromptDynamicValueProvider) valueProvider).getDataProvider() == null)
            ((BasePromptDynamicValueProvider) valueProvider).setDataProvider(this);
        return valueProvider;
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

    public boolean isMeasureDataItem(String infoMapLocation, String dataItemName) throws ServerConnectionException
        {
        throw new ServerConnectionException("No information map server is connected to read " + infoMapLocation);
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
            filter.setOMRTemplate("<Templates><LogicalServer><UsedByComponents/></LogicalServer></Templates>");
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
