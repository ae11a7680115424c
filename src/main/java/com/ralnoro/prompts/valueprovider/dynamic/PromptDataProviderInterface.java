package com.ralnoro.prompts.valueprovider.dynamic;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.storage.exception.ServerConnectionException;

/**
 * A data provider for prompts: it connects dynamic lists to their servers and tells which prompts
 * it can serve.
 */
public interface PromptDataProviderInterface extends DataProviderInterface
    {
    /** The entry of a data source list for a new relational information map (told apart by identity). */
    public static final DataSourceInterface UNTITLED_RELATIONAL_INFORMATION_MAP = new BaseDataSource(4L, null);

    /** The entry of a data source list for a new OLAP information map (told apart by identity). */
    public static final DataSourceInterface UNTITLED_OLAP_INFORMATION_MAP = new BaseDataSource(8L, null);

    /** true when the values of definition can be had through this provider. */
    public boolean isConnected(PromptDefinitionInterface definition);

    /** The model of the remote files that file and data source pickers browse, or null for none of its own. */
    public Object getRemoteFileModel();

    /** true when the data item of an information map is a measure (not a category). */
    public boolean isMeasureDataItem(String infoMapLocation, String dataItemName) throws ServerConnectionException;
    
    /** The information map at a location. */
    public InformationMap getInformationMap(String infoMapLocation) throws ServerConnectionException;

    /** A workspace of the workspace server of a logical server, for the user of this provider. */
    public IWorkspace getIWorkspace(String logicalServerName) throws ServerConnectionException;
    }
