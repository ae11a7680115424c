/*
 * Resolves metadata repository objects, given by entity key, into strings: the path URL of the
 * page that holds a portlet, the URI of a document link, or the path URL of any object. Each
 * instance method fetches the object through the global information service, casts its repository
 * entity to the type it expects, and builds the result. On any failure it prints a message or a
 * stack trace and returns null, so callers must check for null. main takes five arguments, starts
 * and validates local services, logs a user in, feeds entity keys from fixed path lookups into
 * these methods, then destroys the contexts and terminates the services before exiting.
 */
package com.ralnoro.portal.data.model.metadata.util;

import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.PSColumnLayoutComponent;
import com.ralnoro.metadata.remote.PSPortalPage;
import com.ralnoro.metadata.remote.PSPortlet;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;

import java.util.Iterator;
import java.util.List;

/**
 * A simple example class that retrieves various types of information from the
 * metadata repository.
 */
public class PortalConfigHelper {

   /**
    * The class holds no fields, so every instance behaves the same and the private constructor
    * only forces callers through newInstance.
    */
   private PortalConfigHelper() {
   } // End constructor

   /**
    * Method to get an instance of this class.
    *
    * @return An instance of object.
    */
   public static PortalConfigHelper newInstance() {
      // Builds a new object on each call; sharing one instance is equally valid because there is
      // no state.
      return new PortalConfigHelper();
   } // End method: newInstance


   /**
    * Scans the portlet's layout columns for the first owning page, refetches that page from the
    * portlet's repository, and wraps it in PortalPathUrl. Returns null if the key is unknown, the
    * portlet is on no page, the page cannot be fetched, or any call throws.
    */
   public String getPageForPortlet(
         final UserContextInterface userContext,
         final String portletEntityKey) {
      String retval = null;

      try {
         InformationServiceInterface infoService =
               Metadata.getInformationService();
         MetadataInterface portletMI = infoService.fetchEntityByKey(
               userContext, portletEntityKey);

         if (portletMI != null) {
            PSPortalPage page = null;
            // The cast assumes the key names a portlet. Any other entity type raises
            // ClassCastException, which the catch below turns into a null result.
            PSPortlet portlet = (PSPortlet) portletMI.getRepositoryEntity();

            List<PSColumnLayoutComponent> columns =
                  portlet.getLayoutComponents();
            Iterator<PSColumnLayoutComponent> it = columns.iterator();

            // An empty column list leaves page null, which leads to the no-page message. Columns
            // with no owning page are logged and skipped.
            while (it.hasNext()) {
               PSColumnLayoutComponent column = it.next();
               page = column.getOwningPage();

               if (page != null) {
                  // Only the first page found is kept. Later columns are not examined even if they
                  // belong to other pages.
                  break;
               }
               System.out.println("The portlet is in a column but not on a "+
                     "page.  Column id: "+column.getId());
            }

            if (page != null) {
               // Using the portlet's own repository keeps the page lookup in the repository the
               // portlet came from.
               RepositoryInterface repository = portletMI.getRepository();

               // Need to generate an SBIP for this page.
               OMRRepositoryKey key = new OMRRepositoryKey(page);
               // PortalPathUrl needs a MetadataInterface rather than the raw page entity, so the
               // page is fetched again through a key derived from it.
               MetadataInterface pageMI = repository.fetch(key.toString());

               if (pageMI != null) {
                  // When the page sits under the Portal Application Tree and a permissions tree is
                  // among its parents, the constructor rewrites the path into Portal repository
                  // form, rooted at Person or IdentityGroup. Otherwise the normal path is kept.
                  PortalPathUrl sbip = new PortalPathUrl(pageMI);
                  retval = sbip.toString();
               } else {
                  System.out.println("Could not create a MetadataInterface"+
                        " from page: "+page.getId());
               }
            } else {
               System.out.println("No page found for specified portlet");
            }
         } else {
            System.out.println(
                  "Could not find portlet with entity key: "+portletEntityKey);
         }
      } catch (Throwable t) {
         // Throwable is caught so that cast errors, remote failures and service exceptions all
         // leave retval null instead of reaching the caller.
         t.printStackTrace();
      }

      return retval;
   } // End method: getPageForPortlet

   /**
    * Expects the key to name a Document and returns its URI. An unknown key, a non-Document entity
    * or any thrown error gives null.
    */
   public String getLinkURL(
         final UserContextInterface userContext,
         final String linkEntityKey) {
      String retval = null;

      try {
         InformationServiceInterface infoService =
               Metadata.getInformationService();
         MetadataInterface linkMI = infoService.fetchEntityByKey(
               userContext, linkEntityKey);

         if (linkMI != null) {
            Document link = (Document) linkMI.getRepositoryEntity();
            retval = link.getURI();
         } else {
            System.out.println(
             "Could not find link with entity key: "+linkEntityKey);
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

      return retval;
   } // End method: getLinkURL

   /**
    * Accepts any entity type. Portal Application Tree objects come back in Portal repository form
    * and everything else as its ordinary path URL. main uses this for both a page and a stored
    * process.
    */
   public String getSBIPFromEntityKey(
         final UserContextInterface userContext,
         final String entityKey) {
      String retval = null;

      try {
         InformationServiceInterface infoService =
               Metadata.getInformationService();
         MetadataInterface mi = infoService.fetchEntityByKey(
               userContext, entityKey);

         if (mi != null) {
            PortalPathUrl sbip = new PortalPathUrl(mi);
            retval = sbip.toString();
         } else {
            System.out.println(
             "Could not find metadata with entity key: "+entityKey);
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

      return retval;
   } // End method: getSBIPFromEntityKey

  /**
   * The main method for this example.  It logs in to a metadata server and
   * runs a fixed set of lookups, printing the results.
   *
   * @param args The command line arguments.
   */
   public static void main(final String[] args) {
      try {
         String host, port, username, password, domain;

         // Exactly five arguments are required. Any other count prints usage and still ends with
         // exit code 0.
         if (args.length == 5) {
            // Set up login config
            host = args[0];
            port = args[1];
            username = args[2];
            password = args[3];
            domain = args[4];
            // The login configuration has to be set before startLocalServices, which relies on it
            // to reach the server.
            ServicesUtil.setLoginConfiguration(host, port);

            // Start local services (register and initialize service handlers)
            ServicesUtil.startLocalServices();

            // Retrieve required services managers
            UserServiceInterface userService = CorePlatformServices.
                  getUserService();
            SessionServiceInterface sessionService = CorePlatformServices.
                  getSessionService();
            InformationServiceInterface infoService = CorePlatformServices.
                  getInformationService();

            // If any service is missing, each one is printed, the lookups are skipped, and the
            // exit code is still 0.
            if ((userService != null) && (sessionService != null) &&
                  (infoService != null)) {
               // Put information service in isolated mode
               infoService.setIsolated();

               // Ensure that all services are properly initailized
               ServicesUtil.validateServices();

               System.out.println("Services initialized and validated.");

               // create a user context and a session context.
               UserContextInterface userContext = userService.newUser(
                     username, password, domain);
               // The session context is not passed to any helper; it exists so the login has a
               // session and is destroyed before the user context at the end.
               SessionContextInterface sessionContext =
                     sessionService.newSessionContext(userContext);
               System.out.println("User logged in.");

               // create an instance of ourself
               PortalConfigHelper helper = PortalConfigHelper.newInstance();

               // Retrieve the SAS URL link under the PUBLIC Permissions Tree.
               PathUrl path = new PathUrl("SBIP://METASERVER/"+
                     "Portal Application Tree/PUBLIC Permissions Tree/" +
                     "SAS (Document)");
               // The helpers receive the entity key rather than this MetadataInterface, so each
               // helper fetches the object a second time by key.
               MetadataInterface linkMI = infoService.getObjectByPath(
                  userContext, path);
               if (linkMI != null) {
                  String url = helper.getLinkURL(userContext,
                        linkMI.getEntityKey());
                  System.out.println("URL for SAS link is: "+url);
               } else {
                  System.out.println("Could not find SAS Link");
               }

               // Get the collection portlet for the sasdemo user
               path = new PathUrl("SBIP://METASERVER/"+
                     "Portal Application Tree/sasdemo Permissions Tree/"+
                     "Collection (PSPortlet)");
               MetadataInterface portletMI = infoService.getObjectByPath(
                     userContext, path);
               if (portletMI != null) {
                  // Prints whatever the helper returns, which can be null if the portlet is not on
                  // a page.
                  String url = helper.getPageForPortlet(userContext,
                        portletMI.getEntityKey());
                  System.out.println(
                     "Portal SBIP URL for sasdemo Collection portlet is: "+url);
               } else {
                  System.out.println(
                        "Could not find Collection portlet for sasdemo user");
               }

               // Get the Diag portlet for the PUBLIC user group
               path = new PathUrl("SBIP://METASERVER/"+
                     "Portal Application Tree/PUBLIC Permissions Tree/"+
                     "Diag (PSPortlet)");
               // This reuses portletMI. The printed text expects the Diag portlet to sit on no
               // page, so a null URL here is the expected outcome.
               portletMI = infoService.getObjectByPath(
                     userContext, path);
               if (portletMI != null) {
                  String url = helper.getPageForPortlet(userContext,
                        portletMI.getEntityKey());
                  System.out.println(
                     "Portal SBIP URL for PUBLIC Diag portlet is (should be "+
                     "null): "+url);
               } else {
                  System.out.println(
                        "Could not find Diag portlet for PUBLIC group user");
               }

               // Get the Home page for the sasdemo user
               path = new PathUrl("SBIP://METASERVER/"+
                     "Portal Application Tree/sasdemo Permissions Tree/"+
                     "Home (PSPortalPage)");
               MetadataInterface pageMI = infoService.getObjectByPath(
                     userContext, path);
               if (pageMI != null) {
                  // The page's own entity key goes directly to the generic converter, because no
                  // column walk is needed for a page.
                  String url = helper.getSBIPFromEntityKey(userContext,
                        pageMI.getEntityKey());
                  System.out.println("Portal SBIP URL for sasdemo Home page "+
                        "is: "+url);
               } else {
                  System.out.println(
                        "Could not find Home page for sasdemo user");
               }

               // Get the Hello World STP
               path = new PathUrl("SBIP://METASERVER/"+
                     "Products/SAS Intelligence Platform/Samples/"+
                     "Sample: Hello World (StoredProcess)");
               MetadataInterface stpMI = infoService.getObjectByPath(
                     userContext, path);
               if (stpMI != null) {
                  String url = helper.getSBIPFromEntityKey(userContext,
                        stpMI.getEntityKey());
                  System.out.println(
                     "SBIP URL for Hello World STP is: "+url);
               } else {
                  System.out.println(
                        "Could not find Hello World STP");
               }

               // clean up our session and user contexts
               sessionContext.destroy();
               // Cleanup runs in the order session, then user, then services. An exception thrown
               // earlier skips all three and jumps to the exit(1) path.
               userContext.destroy();

               // Terminate the services so resources are released.
               ServicesUtil.terminateServices();

               System.out.println("Services terminated.");
            } else {
               System.out.println("Required Service not found!\n" +
                     "    userService:    "+userService+"\n" +
                     "    sessionService: "+sessionService+"\n" +
                     "    infoService:    "+infoService);
            }
         } else {
            System.out.println("USAGE: PortalConfigHelper "+
                  "<host> <port> <user> <password> <domain>");
         }
      } catch (Throwable t) {
         t.printStackTrace();
         System.exit(1);
      }
      // Reached after a successful run, a usage message or a missing-service report, and all of
      // these exit with status 0.
      System.exit(0);
   } // End method: main
} // End class: PortalConfigHelper
