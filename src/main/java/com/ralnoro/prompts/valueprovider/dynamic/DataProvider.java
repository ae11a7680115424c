package com.ralnoro.prompts.valueprovider.dynamic;

import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.FileDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * The data provider of a logged-in user: prompts whose values come from servers (data sources,
 * columns, files, libraries, OLAP members, dynamic lists) are connected through the user's
 * context. This client holds no query-server connection of its own, so a dynamic list is handed
 * back unconnected and reading it reports that no server serves it.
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
    }
