package com.ralnoro.prompts.valueprovider.dynamic;

import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.storage.exception.ServerConnectionException;

/**
 * A data provider for prompts: it connects dynamic lists to their servers and tells which prompts
 * it can serve.
 */
public interface PromptDataProviderInterface extends DataProviderInterface
    {
    /** true when the values of definition can be had through this provider. */
    public boolean isConnected(PromptDefinitionInterface definition);

    /** The model of the remote files that file and data source pickers browse, or null for none of its own. */
    public Object getRemoteFileModel();

    /** true when the data item of an information map is a measure (not a category). */
    public boolean isMeasureDataItem(String infoMapLocation, String dataItemName) throws ServerConnectionException;
    }
