package com.ralnoro.swing.visuals;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataService;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.models.SASLibraryLocation;
import com.ralnoro.models.SASLibraryLocationInterface;
import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.ColumnAttributes;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.DataTableInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.iquery.IQUeryUtil;
import com.ralnoro.storage.iquery.InformationMapMetaData;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceAdapterSupport;
import com.ralnoro.util.Strings;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/** Class with static utility methods related to DataSourceInterface for remote objects. */

public abstract class DataSourceUtil
{
    /**
     * Determines the data source type of the specified remote object path.
     * @param userContext user context of the user doing the retrieval.
     * @param path the remote path of the object, e.g., "/SAS/Shared Data/ClassATable".
     * @return data source type or -1 if an object doesn't exist with the specified path.
     * @throws ServiceException if a platform error occurs.
     * @throws RemoteException if a remote error occurs.
     * @throws IllegalArgumentException if path is invalid.
     */
    public static long getDataSourceType(UserContextInterface userContext, String path)
        throws ServiceException, RemoteException, IllegalArgumentException
    {
        // -1 means either no object at the path or an object whose metadata type is none of the
        // four supported kinds, since getDataSource still returns such an object with type -1.
        DataSourceInterface ds = getDataSource(userContext, path);
        if (ds != null)
            return ds.getDataSourceType();
        return -1L;
    }

    /**
     * Constructs a DataSourceInterface based on the specified remote object path.
     * Supports tables, cubes, relational information maps and OLAP information maps.
     * @param userContext user context of the user doing the retrieval.
     * @param path the remote path of the object, e.g., "/SAS/Shared Data/ClassATable".
     * @return DataSourceInterface or null if an object doesn't exist with the specified path.
     * @throws ServiceException if a platform error occurs.
     * @throws RemoteException if a remote error occurs.
     * @throws IllegalArgumentException if path is invalid.
     */
    public static DataSourceInterface getDataSource(UserContextInterface userContext, String path)
    throws ServiceException, RemoteException, IllegalArgumentException
    {
        // A null path yields null. userContext must be non-null.
        if (path != null) {
            ServerInterface server = userContext.getAuthServer();
            PathUrl pathUrl = null;
            try
            {
                // if the user is entering a url, make sure to stay in the current workspace.
                //
                pathUrl = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(path));
            }
            catch (IllegalArgumentException e)
            {
                // Input that is not a URL is taken as an absolute path on the user's server.
                pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, path);
            }

            if (pathUrl != null)
            {
                MetadataInterface mi = server.getObjectByPath(pathUrl);
                if (mi != null) {
                    long type = getDataSourceType(userContext, mi);
                    // A type suffix is added only when the path has none, and a read-only PathUrl
                    // is copied before setType. Both map kinds get "InformationMap". An
                    // unsupported type (-1) stays untyped.
                    if (pathUrl.getType() == null) {
                        if (!pathUrl.isWritable())
                            pathUrl = new PathUrl(pathUrl.toString());

                        if (type == 2L) {
                            pathUrl.setType("Cube");
                        }
                        else if (type == 1L) {
                            pathUrl.setType("Table");
                        }
                        else if (type == 8L) {
                            pathUrl.setType("InformationMap");
                        }
                        else if (type == 4L) {
                            pathUrl.setType("InformationMap");
                        }
                    }

                    // The location is the absolute path of the possibly typed URL. It is built
                    // even when type is -1.
                    return new BaseDataSource(type, pathUrl.getAbsolutePath());
                }
            }
        }

        return null;
    }

    /**
     * Maps a metadata type string to a type bit: Table or PhysicalTable 1, Cube 2, relational map
     * 4, OLAP map 8, anything else -1.
     */
    public static long getDataSourceType(UserContextInterface userContext, MetadataInterface mi)
    throws ServiceException, RemoteException {
        String type = mi.getType();
        if ("InformationMap".equals(type)) {
            // a generic information map is OLAP only if its metadata says so
            if (userContext != null) {
                InformationMapMetaData metaData = IQUeryUtil.getInfoMapMetaData(mi.getEntityKey(), mi.getModifyDate().getTime(), userContext.getAuthServer());
                if (metaData != null && metaData.isOLAP())
                    return 8L;
            }
            // A null user context, or metadata that is missing or not OLAP, makes a generic map
            // relational (4).
            return 4L;
        }
        else if ("InformationMap.Relational".equals(type)) {
            return 4L;
        }
        else if ("InformationMap.OLAP".equals(type)) {
            return 8L;
        }
        else if ("Table".equals(type) || "PhysicalTable".equals(type)) {
            return 1L;
        }
        else if ("Cube".equals(type)) {
           return 2L;
        }
        return -1L;
    }

    /**
     * Retrieves the DataColumn type based on a column associated with a DataSourceInterface.
     * @param userContext user context of the user doing the retrieval.
     * @param pdp IQ data provider.
     * @param ds datasource column belongs to.
     * @param column column name.
     * @return DataColumn type. -1 is returned when the column type cannot be evaluated.
     * @throws ServiceException if a platform error occurs.
     * @throws MetadataException if an IQ service error occurs.
     * @throws RemoteException if a remote error occurs.
     * @throws IllegalArgumentException if path is invalid.
     * @throws ServerConnectionException if an error occurs making a connection to the server.
     */
    public static long getColumnType(UserContextInterface userContext, PromptDataProviderInterface pdp,
                                     DataSourceInterface ds, String column)
    throws ServiceException, RemoteException, IllegalArgumentException, ServerConnectionException, MetadataException {
        // Returns -1 for a null data source, column or server, an unresolved location, or no
        // matching column or data item.
        if (ds != null && column != null) {
            ServerInterface server = userContext.getAuthServer();
            if (server != null) {
                String location = ds.getDataSourceLocation();
                PathUrl pathUrl = null;
                try
                {
                    // if the user is entering a url, make sure to stay in the current workspace.
                    //
                    pathUrl = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(location));
                }
                catch (IllegalArgumentException e)
                {
                    pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, location);
                }

                if (pathUrl != null)
                {
                    // An untyped path gets an empty type here rather than one derived from the
                    // metadata.
                    if (pathUrl.getType() == null)
                        pathUrl.setType("");

                    MetadataInterface mi = server.getObjectByPath(pathUrl);
                    if (mi instanceof DataTableInterface) {
                        List cols = ((DataTableInterface)mi).getColumns();
                        Iterator iter = cols.iterator();
                        while (iter.hasNext()){
                            ColumnInterface c = (ColumnInterface)iter.next();
                            // The first name match that has column attributes wins. A match
                            // without attributes keeps the scan going.
                            if (Strings.equal(column, c.getName(), false, false)){
                                ColumnAttributes ca = c.getColumnAttributes();
                                if (ca != null) {
                                    return ca.getColumnType();
                                }
                            }
                        }
                    }
                    else  if (mi instanceof BriefInformationMap){
                        InformationMap im = null;
                        // A prompt data provider looks the map up by the raw location. Otherwise a
                        // new query service loads it by the resolved PathUrl.
                        if (pdp != null) {
                            im = pdp.getInformationMap(location);
                        }
                        else {
                            //
                            // below is required to allow this method to occur in a non Prompt usage
                            //
                            IntelligentQueryMetadataService queryService =
                                (IntelligentQueryMetadataService) IntelligentQueryMetadataServiceFactory.newService();
                            SessionContextInterface sessionContext = userContext.getSessionContext();
                            im = queryService.getInformationMap(sessionContext, pathUrl);
                        }
                        if(im != null) {

                            List diList = im.getObjects(true /*includeSubFolders*/,
                                    DataItem.class);

                            Iterator iter = diList.iterator();
                            while (iter.hasNext()){
                                DataItem di = (DataItem)iter.next();
                                try{
                                    // A data item matches on exact ID or label. Items whose ID
                                    // lookup throws InvalidIDException are skipped.
                                    if (di.getID().equals(column) || di.getLabel().equals(column)){
                                        return InfoMapItemsValueProvider.getDataSourceColumnType(di);
                                    }
                                }
                                catch (InvalidIDException ex ) { /* ignore errors */ }
                            }
                        }
                    }
                }
            }
        }

        return -1L;
    }

    /**
     * Constructs a libref based on the specified remote object path.
     * @param userContext user context of the user doing the retrieval.
     * @param path the remote path of the SAS library, e.g., "/Shared Data/SAS Libraries/mylib".
     * @return libref or null if an object doesn't exist with the specified path.
     * @throws ServiceException if a platform error occurs.
     * @throws RemoteException if a remote error occurs.
     * @throws IllegalArgumentException if path is invalid.
     */
    public static String getLibref(UserContextInterface userContext, String path)
        throws ServiceException, RemoteException, IllegalArgumentException {

        // Null when the path does not resolve to a SAS library.
        SASLibraryLocationInterface sl = getSASLibrary(userContext, path);
        if (sl != null)
            return sl.getLibref();
        return null;
    }

    /**
     * Constructs a SASLibraryLocationInterface based on the specified remote object path.
     * @param userContext user context of the user doing the retrieval.
     * @param path the remote path of the SAS library, e.g., "/Shared Data/SAS Libraries/mylib".
     * @return SAS library location or null if an object doesn't exist with the specified path.
     * @throws ServiceException if a platform error occurs.
     * @throws RemoteException if a remote error occurs.
     * @throws IllegalArgumentException if path is invalid.
     */
    public static SASLibraryLocationInterface getSASLibrary(UserContextInterface userContext, String path)
        throws ServiceException, RemoteException, IllegalArgumentException {

        if (path != null) {
            ServerInterface server = userContext.getAuthServer();
            PathUrl pathUrl = null;
            try
            {
                // if the user is entering a url, make sure to stay in the current workspace.
                //
                pathUrl = PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(path));
            }
            catch (IllegalArgumentException e)
            {
                pathUrl = PathUrl.newPathUrlFromAbsolutePath(server, path);
            }

            if (pathUrl != null)
            {
                // Untyped paths are looked up as SASLibrary, and a read-only PathUrl is copied
                // before setType.
                if (pathUrl.getType() == null) {
                    if (!pathUrl.isWritable())
                        pathUrl = new PathUrl(pathUrl.toString());

                    pathUrl.setType("SASLibrary");
                }
                if (server != null) {
                    MetadataInterface mi = server.getObjectByPath(pathUrl);
                    if (mi instanceof SASLibraryInterface)
                        return new SASLibraryLocation(pathUrl.getAbsolutePath(), ((SASLibraryInterface)mi).getLibref());
                }
            }
        }

        return null;
    }

    public static boolean isExistingFile(IWorkspace workspace, String fileNameWithPath) {
         // A null workspace counts as no file.
         if (workspace != null) {
             return IFileServiceAdapterSupport.verifyExistenceOfFile(workspace, fileNameWithPath, "");
         }
         return false;
     }

    /**
     * A mask of -1 allows every type, including -1. Otherwise every bit of the type must be in the
     * mask. With mask 5 (1|4), a table (1) passes since 5&1 is 1, a cube (2) fails since 5&2 is 0,
     * and type -1 fails since 5&-1 is 5. Type 0 passes any mask.
     */
    public static boolean isDataSourceTypeAllowed(long dataSourceType, long allowedDataSources) {

        if (allowedDataSources == -1L)
            return true;

        // must match all bits
        return (allowedDataSources & dataSourceType) == dataSourceType;
    }

}
