/*
 * Builds report-repository adapter objects on top of web-service proxies, and every proxy
 * authenticates through one security token client kept in the user's session. Each public
 * get...Adapter method takes a user context, either from the metadata object's repository or as an
 * argument, and builds one proxy per needed service through the private getters. It then passes
 * those proxies, with path and server details, to an adapter constructor. Every getter goes
 * through getSTSClient, which creates the client, obtains its token and stores it in the session
 * on first use, then reuses it. expireSTSClient cancels that stored token, and the remaining
 * helpers answer credential and OMRID questions.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.adapter.DirectoryInterfaceServiceAdapter;
import com.ralnoro.report.repository.adapter.EntryInterfaceServiceAdapter;
import com.ralnoro.report.repository.adapter.ProjectContentInterfaceServiceAdapter;
import com.ralnoro.report.repository.adapter.RepositoryServiceAdapter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.omrclient.DAVCredentialsHelper;
import com.ralnoro.svcs.commons.webservice.omrclient.SecurityTokenServiceOMRClient;
import com.ralnoro.svcs.commons.webservice.omrclient.ServiceRegistryHelper;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheServiceInterface;
import com.ralnoro.svcs.reportrepository.client.CacheSetServiceInterface;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.proxy.CacheItemServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.CacheServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.CacheSetServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.DirectoryServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.EntryServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.ImportedEntryServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.ProjectContentServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.RepositoryFactoryServiceInterfaceProxy;
import com.ralnoro.svcs.reportrepository.proxy.RepositoryServiceInterfaceProxy;

import java.rmi.RemoteException;

/**
 * Helper class for using ReportRepository services
 */
public class UtilReportReposService {
   /**
    * Session attribute key used by both getSTSClient and expireSTSClient; they find the same
    * client only because they read and write the same key.
    */
   private static final String SECURITY_TOKEN_SERVICE_CLIENT = "SecurityTokenServiceClient";

   /**
    * Checks if DAV Credentials are accessible. That would include if:
    *  a secured user (OMR ID) is available OR
    *     DAV Credentials are not secured
    *
    * @param metadataObj
    * @return true if accessible, false otherwise
    * @throws ServiceException
    * @throws RemoteException
    */
   public static boolean credentialsAccessible(MetadataInterface metadataObj)
       throws ServiceException, RemoteException {
      // When a secured user is available the answer is true at once, and metadataObj is not
      // consulted at all.
      if (OMRID.securedUserAvailable()) {
         return true;
      }
      else {
         // Otherwise the result is the negation of credentialsSecured: secured credentials give
         // false, and unsecured credentials give true.
         return DAVCredentialsHelper.credentialsSecured(metadataObj) ? false : true;
      }
   }


   /**
    * The user context comes from metadataObj's repository, so metadataObj must have a repository.
    * Six proxies are created, and all of them carry the same session token client.
    */
   public static EntryInterface getEntryServiceAdapter(InformationServiceInterface infoService,
                                                       final MetadataInterface metadataObj)
       throws RemoteException, ServiceException {
      UserContextInterface userContext = metadataObj.getRepository().getUserContext();
      // Constructor argument order is entry, imported entry, directory, cache set, cache and cache
      // item services, then the path string, the repository's server and the metadata object
      // itself.
      return new EntryInterfaceServiceAdapter(getEntryService(infoService, userContext),
                                              getImportedEntryService(infoService, userContext),
                                              getDirService(infoService, userContext),
                                              getCacheSetService(infoService, userContext),
                                              getCacheService(infoService, userContext),
                                              getCacheItemService(infoService, userContext),
                                              metadataObj.getPathUrl().toString(),
                                              metadataObj.getRepository().getServer(),
                                              metadataObj);
   }

   /**
    * Built like getEntryServiceAdapter, but this constructor takes the directory service first and
    * the entry service second, so the order must follow the directory adapter's signature.
    */
   public static DirectoryInterface getDirServiceAdapter(InformationServiceInterface infoService,
                                                         final MetadataInterface metadataObj)
       throws RemoteException, ServiceException {

      UserContextInterface userContext = metadataObj.getRepository().getUserContext();
      return new DirectoryInterfaceServiceAdapter(getDirService(infoService, userContext),
                                                  getEntryService(infoService, userContext),
                                                  getImportedEntryService(infoService, userContext),
                                                  getCacheSetService(infoService, userContext),
                                                  getCacheService(infoService, userContext),
                                                  getCacheItemService(infoService, userContext),
                                                  metadataObj.getPathUrl().toString(),
                                                  metadataObj.getRepository().getServer(),
                                                  metadataObj);
   }

   /**
    * The project content adapter needs only its own proxy and the path string, with no server,
    * metadata object or cache services.
    */
   public static ContentInterface getProjectContentServiceAdapter(InformationServiceInterface infoService,
                                                                  final MetadataInterface metadataObj)
       throws RemoteException, ServiceException {

      UserContextInterface userContext = metadataObj.getRepository().getUserContext();
      return new ProjectContentInterfaceServiceAdapter(getProjectContentService(infoService, userContext),
                                                       metadataObj.getPathUrl().toString());
   }

   /**
    * Unlike the metadata-based builders, this takes the user context and repository name directly
    * and uses the context's auth server as the server. It creates seven proxies, with the
    * repository service proxy first.
    */
   public static com.ralnoro.report.repository.Repository getRepositoryAdapter(InformationServiceInterface infoService,
                                                                           UserContextInterface userContext,
                                                                           String reposName)
       throws RemoteException, ServiceException {
      return new RepositoryServiceAdapter(getRepositoryService(infoService, userContext),
                                          getEntryService(infoService, userContext),
                                          getImportedEntryService(infoService, userContext),
                                          getDirService(infoService, userContext),
                                          getCacheSetService(infoService, userContext),
                                          getCacheService(infoService, userContext),
                                          getCacheItemService(infoService, userContext),
                                          reposName,
                                          userContext.getAuthServer());
   }
	
   /**
    * Each private proxy getter follows the same three steps. It fetches the session's token
    * client, reads the service registry URL from it, then builds the proxy at that URL and
    * attaches the client. All proxies for one session therefore share one client and one token.
    */
   private static EntryServiceInterface getEntryService(InformationServiceInterface infoService,
                                                        UserContextInterface userContext)
       throws RemoteException, ServiceException {

      // The first call in a session may contact the service registry and obtain a token, while
      // later calls return the stored client.
      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      EntryServiceInterfaceProxy entryService = new EntryServiceInterfaceProxy(serviceRegistryURL);
      entryService.setStsClient(stsClient);
      return entryService;
   }

   /**
    * Each adapter builder calls several of these getters in a row, and only the first of them can
    * create the session client; the rest find it stored.
    */
   private static DirectoryServiceInterface getDirService(InformationServiceInterface infoService,
                                                          UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      DirectoryServiceInterfaceProxy dirService = new DirectoryServiceInterfaceProxy(serviceRegistryURL);
      dirService.setStsClient(stsClient);
      return dirService;
   }

   private static CacheSetServiceInterface getCacheSetService(InformationServiceInterface infoService,
                                                              UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      CacheSetServiceInterfaceProxy cacheSetService = new CacheSetServiceInterfaceProxy(serviceRegistryURL);
      cacheSetService.setStsClient(stsClient);
      return cacheSetService;
   }

   private static CacheServiceInterface getCacheService(InformationServiceInterface infoService,
                                                        UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      CacheServiceInterfaceProxy cacheService = new CacheServiceInterfaceProxy(serviceRegistryURL);
      cacheService.setStsClient(stsClient);
      return cacheService;
   }

   private static CacheItemServiceInterface getCacheItemService(InformationServiceInterface infoService,
                                                                UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      CacheItemServiceInterfaceProxy cacheItemService = new CacheItemServiceInterfaceProxy(serviceRegistryURL);
      cacheItemService.setStsClient(stsClient);
      return cacheItemService;
   }

   /**
    * Used by the entry, directory and repository adapter builders alongside the entry service
    * proxy.
    */
   private static ImportedEntryServiceInterface getImportedEntryService(InformationServiceInterface infoService,
                                                                        UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      ImportedEntryServiceInterfaceProxy importedEntryService = new ImportedEntryServiceInterfaceProxy(serviceRegistryURL);
      importedEntryService.setStsClient(stsClient);
      return importedEntryService;
   }

   /**
    * Used only by getProjectContentServiceAdapter.
    */
   private static ProjectContentServiceInterface getProjectContentService(InformationServiceInterface infoService,
                                                                          UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      ProjectContentServiceInterfaceProxy projectContentService = new ProjectContentServiceInterfaceProxy(serviceRegistryURL);
      projectContentService.setStsClient(stsClient);
      return projectContentService;
   }

   /**
    * This is the only public proxy getter, so callers outside this class can reach the repository
    * factory service directly with the shared token client.
    */
   public static RepositoryFactoryServiceInterface getRepositoryFactoryService(InformationServiceInterface infoService,
                                                                               UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      RepositoryFactoryServiceInterfaceProxy reposFactoryService = new RepositoryFactoryServiceInterfaceProxy(serviceRegistryURL);
      reposFactoryService.setStsClient(stsClient);
      return reposFactoryService;
   }

   /**
    * Used only by getRepositoryAdapter, where this proxy is the adapter's first argument.
    */
   private static RepositoryServiceInterface getRepositoryService(InformationServiceInterface infoService,
                                                                  UserContextInterface userContext)
       throws RemoteException, ServiceException {

      SecurityTokenServiceClient stsClient = getSTSClient(infoService, userContext);
      String serviceRegistryURL = stsClient.getServiceRegistryURL();
      RepositoryServiceInterfaceProxy reposService = new RepositoryServiceInterfaceProxy(serviceRegistryURL);
      reposService.setStsClient(stsClient);
      return reposService;
   }

   /**
    * Expires the SecurityTokenServiceClient in the UserContext sesion.
    * @param userContext UserContextInterface
    */
   public static void expireSTSClient(UserContextInterface userContext) {
      // Every exception is swallowed, including a NullPointerException from a null userContext or
      // a failure in cancelToken, so this method never throws.
      try {
         SessionContextInterface sessionContext = userContext.getSessionContext();
         SecurityTokenServiceClient stsClient = (SecurityTokenServiceClient) sessionContext.getAttribute(SECURITY_TOKEN_SERVICE_CLIENT);
         // If no client has been stored yet there is nothing to cancel. Only the token is
         // cancelled; the session attribute itself is left in place.
         if (stsClient != null) {
            stsClient.cancelToken();
         }
      }
      catch (Exception e) {
         //ignore
      }
   }

   /**
    * Resolves the OMRID in two ways: directly when the directory is an OMRDirectory, or otherwise
    * through its metadata object when that is an OMRReportDirectory. Any other type returns null,
    * and so does any exception, including one from a null directory.
    */
   public static OMRID getOMRID(DirectoryInterface directory) {
      try {
         if (directory instanceof OMRDirectory) {
            return ((OMRDirectory) directory).getOMRID();
         }
         // This call may reach the server, and any exception it throws ends in the null return in
         // the catch block.
         Object metadataObject = directory.getMetadataObject();
         if (!(metadataObject instanceof OMRReportDirectory)) {
            return null;
         }
         return ((OMRReportDirectory) metadataObject).getOMRID();
      }
      catch (Exception e) {
         return null;
      }
   }

   /**
    * Retrieve (or obtain) the SecurityTokenServiceClient from the UserContext
    * session
    *
    * @param infoService InformationServiceInterface
    * @param userContext UserContextInterface
    * @return SecurityTokenServiceClient
    * @throws RemoteException
    * @throws ServiceException
    */
   private static synchronized SecurityTokenServiceClient getSTSClient(InformationServiceInterface infoService,
                                                                       UserContextInterface userContext)
       throws RemoteException, ServiceException {
      // The method is static synchronized, so it locks on the class object. Two threads cannot
      // both find no client and create two, but every session waits on the same lock.
      SessionContextInterface sessionContext = userContext.getSessionContext();
      SecurityTokenServiceClient stsClient = (SecurityTokenServiceClient) sessionContext.getAttribute(SECURITY_TOKEN_SERVICE_CLIENT);
      // The token is obtained before the client is stored. If obtainToken throws, nothing is
      // stored and the next call tries again from the service registry.
      if (stsClient == null) {
         String serviceRegistryURL = ServiceRegistryHelper.getURL(infoService, userContext);
         stsClient = new SecurityTokenServiceOMRClient(serviceRegistryURL, userContext);
         stsClient.obtainToken();
         sessionContext.setAttribute(SECURITY_TOKEN_SERVICE_CLIENT, stsClient);
      }
      return stsClient;
   }
}
