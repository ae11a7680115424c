package com.ralnoro.portal.data.model.metadata.util;

import com.ralnoro.common.util.FullSearchFilter;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.preferences.SASFactory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepositoryInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * This class handles Portal Metadata SBIP objects.
 */
public class PortalPathUrl extends PathUrl {

   /**
    * Changing this value makes previously serialized instances fail to deserialize.
    */
   private static final long serialVersionUID = -4054820795127904572L;
   
   private static final String PA_TREE = "Portal Application Tree";
   private static final String PORTAL_REPOSITORY = "Portal";
   /**
    * The leading space is part of the value. getTreeType() is compared with equals, so it must
    * match exactly.
    */
   private static final String PERM_TREE_TREE_TYPE = " Permissions Tree";
   private static final String FOLDER_TYPE = "Folder";

   /**
    * Constructor that takes an SBIP string.
    * 
    * @param url
    *           The SBIP string.
    */
   public PortalPathUrl(final String url) {
      super(url);
   } // End constructor

   /**
    * Constructor that takes a url and a context.
    * 
    * @param context
    *           The context represents the repository and the first part of path
    *           in the SBIP: repository, rootTree, and first level of path from
    *           root tree.
    * @param url
    *           The PE metadata url representing the object the SBIP is to be
    *           resolved for.
    */
   public PortalPathUrl(final PathUrl context, final String url) {
      super(context, url);
   } // End constructor

   /**
    * Constructor that takes a MetadataInterface and its normal SBIP.
    * 
    * @param mi
    *           The MetadataInterface of the object the PortalPathUrl represents
    * @param pathUrlForMI
    *           The normal SBIP to be used to construct the PortalPathUrl.
    * @throws MdException
    * @throws RemoteException
    * @throws ServiceException
    * @throws IllegalStateException
    */
   public PortalPathUrl(final MetadataInterface mi, final String pathUrlForMI)
         throws IllegalStateException, ServiceException, RemoteException,
         MdException {
      super(pathUrlForMI);
      // Runs after super() has parsed the string, because the conversion reads the parsed root
      // tree and path.
      convertToPortalPathUrl(mi);
   } // End constructor

   /**
    * Constructor that takes a MetadataInterface and uses its SBIP.
    * 
    * @param mi
    *           The MetadataInterface of the object the PortalPathUrl represents
    * @throws MdException
    * @throws RemoteException
    * @throws ServiceException
    * @throws IllegalStateException
    */
   public PortalPathUrl(final MetadataInterface mi)
         throws IllegalStateException, ServiceException, RemoteException,
         MdException {
      // mi and its path URL must be non-null.
      super(mi.getPathUrl().toString());
      convertToPortalPathUrl(mi);
   } // End constructor

   /**
    * True only after the repository was set to "Portal", either by convertToPortalPathUrl or by an
    * SBIP that already named it.
    */
   public boolean isPortalPath() {
      return this.getRepository().equals(PORTAL_REPOSITORY);
   } // End method: isPortalPath

   /**
    * True only for a non-Portal path that no server resolves and whose repository in the user
    * context is a DAV repository.
    */
   public boolean isDAVPath(UserContextInterface userContext)
         throws ServiceException, RemoteException {
      boolean retval = false;

      if (!isPortalPath()) {
         InformationServiceInterface is = Metadata.getInformationService();
         ServerInterface server = is.getServerForPath(userContext, this);

         if (server == null) {
            RepositoryInterface ri = userContext.getRepository(this
                  .getRepository());

            if (ri != null) {
               retval = (ri instanceof DAVRepositoryInterface);
            }
         }
      } // End if - not a portal path

      return retval;
   } // End method: isDAVPath

   public String getLocationForDisplay() {
      String retval = null;
      String repos = this.getRepository();
      String rootTree = this.getRootTree();
      String path = this.getPath();

      // For a Portal sbip whose path starts at the Portal Application Tree (the
      // converted form) we want to represent that as only the path below that tree,
      // e.g. PUBLIC Permissions Tree/Home
      if (repos.equals(PORTAL_REPOSITORY)
            && path.startsWith(PA_TREE + "/")) {
         // Drops the first 24 characters of the path: "Portal Application Tree" (23) plus one
         // separator. For example, "Portal Application Tree/PUBLIC Permissions Tree/Home" becomes
         // "PUBLIC Permissions Tree/Home".
         retval = path.substring(PA_TREE.length() + 1);
      } else {
         StringBuffer buffer = new StringBuffer();

         // Empty or null parts are skipped, so the result never has doubled or leading separators
         // from them.
         if ((repos != null) && (repos.length() > 0)) {
            buffer.append(repos);
         }
         if ((rootTree != null) && (rootTree.length() > 0)) {
            buffer.append("/").append(rootTree);
         }
         if ((path != null) && (path.length() > 0)) {
            buffer.append("/").append(path);
         }

         retval = buffer.toString();
      }

      return retval;
   } // End method: getLocationForDisplay

   /**
    * Helper method to retrieve a metadata object based on a Portal PathUrl and
    * optimized perm tree search.
    * 
    * @param userContext
    *           The UserContext to use.
    * @param permTreeSmart
    *           The permTree of the path. If this is null a
    *           java.lang.IllegalStateException will be thrown.
    * 
    * @return The MetadataInterface for the objects represented by the url. This
    *         object could be a Tree, folder, or leaf object. If this method was
    *         unable to build the MetadataInterface from the provided
    *         permTreeSmart then a more expensive call to getObjectByPath on the
    *         infoService will be made.
    * @throws MdException
    * @throws RemoteException
    * @throws ServiceException
    */
   public MetadataInterface getObjectByPath(
         final UserContextInterface userContext,
         final FolderInterface permTreeSmart) throws RemoteException,
         ServiceException, MdException {
      MetadataInterface retval = null;

      if (this.isPortalPath()) {
         if (permTreeSmart == null) {
            throw new IllegalStateException(
                  "No permissions tree found for PortalPathUrl: "
                        + this.toString());
         }

         Tree permTree = (Tree) permTreeSmart.getRepositoryEntity();
         // getParentTree throws RemoteException when the tree name parsed from this SBIP differs
         // from permTree's name. In that case the fallback lookup below is not reached.
         Tree parentTree = getParentTree(userContext, permTree);

         if (parentTree == null) {
            throw new IllegalStateException("No parent tree found for "
                  + "PortalPathUrl: " + this.toString());
         }

         String objType = this.getType();
         String objName = this.getName();
         String tailName = this.toString();

         // Cuts at the first "(", so a name that itself contains "(" is cut there as well.
         if (tailName.indexOf("(") >= 0) {
            tailName = tailName.substring(0, tailName.indexOf("("));
         }

         // If the SBIP names the perm tree itself, the branch below returns that tree. Otherwise
         // only its direct children are searched.
         if (!objName.equals(permTree.getName())) {
            List<Root> childList = parentTree.getMembers();

            // Folders are subtrees, so only subtrees are searched for them; all other types are
            // searched among the members.
            if (objType.equals(FOLDER_TYPE)) {
               childList = parentTree.getSubTrees();
            }

            Iterator<Root> itChildren = childList.iterator();
            Object aChild;
            while (itChildren.hasNext()) {
               aChild = itChildren.next();

               MetadataInterface childSmart = SASFactory.getSmartObject(aChild,
                     permTreeSmart.getRepository());

               // An exact name and type match of an object directly in the perm tree ends the
               // search at once. A suffix match is accepted only when the child name directly
               // follows the perm tree and the slash test below passes.
               if (childSmart.getType().equals(objType)
                     && childSmart.getName().equals(objName)
                     && this.getPath().equals(PA_TREE + "/" + permTree.getName())) {
                  retval = childSmart;
                  break;
               } // End if - match found on name and type
               else if (childSmart.getType().equals(objType)
                     && tailName.endsWith("/" + permTree.getName() + "/"
                           + childSmart.getName())) {
                  // Check that potential match has at least 6 / before it.
                  // e.g.
                  // SBIP://Portal/<Tree>/Portal
                  // Application Tree/sasdemo Permissions
                  // Tree/My Information/Information Maps/My Collection
                  // There is a tricky corner case here with My Information
                  // folder and
                  // its child folder My Information as you could not tell
                  // via
                  // a plain SBIP which of these two possible objects was
                  // requested.
                  String tmpCheck = tailName.substring(0,
                        tailName.length() - childSmart.getName().length());
                  // Counts every '/' in the text before the child name, including those in the
                  // scheme prefix.
                  int numSlash = 0;
                  for (int i = 0; i < tmpCheck.length(); i++) {
                     if (tmpCheck.charAt(i) == '/') {
                        numSlash++;
                     }
                  }
                  if (numSlash >= 6) {
                     retval = childSmart;
                     break;
                  }

               }
            }

         } // End if - we don't have the tree the SBIP is for
         else { // Make the tree smart and we are done :)
            retval = SASFactory.getSmartObject(permTree, permTreeSmart
                  .getRepository());
         } // End if - we have a match on tree.
      } // End if - we are dealing with PortalPathUrl

      // Deal with the case where something wasn't found
      if (retval == null) {
         // Reached when this is not a Portal path or no child matched. The standard
         // information-service lookup is used instead.
         retval = findBaseWay(userContext);
      }

      return retval;
   } // End method: getObjectByPath

   /**
    * Helper method to retrieve a metadata object based on a Portal PathUrl and
    * optimized perm tree search. The perm tree is looked up from the location.
    * 
    * @param userContext
    *           The UserContext to use.
    * 
    * @return The MetadataInterface for the objects represented by the url. This
    *         object could be a Tree, folder, or leaf object. If the optimized
    *         search fails then a more expensive call to getObjectByPath on the
    *         infoService will be made.
    * @throws MdException
    * @throws RemoteException
    * @throws ServiceException
    */
   public MetadataInterface getObjectByPath(final UserContextInterface userContext)
         throws RemoteException, ServiceException, MdException {
      MetadataInterface retval = null;

      if (this.isPortalPath()) {
         // An empty perm-tree search returns null here. The standard lookup below is then used.
         FolderInterface permTreeSmart = getPermTreeForLocation(userContext);
         if (permTreeSmart != null) {
            retval = getObjectByPath(userContext, permTreeSmart);
         }
      }

      // Deal with the case where something wasn't found
      if (retval == null) {
         retval = findBaseWay(userContext);
      }

      return retval;
   } // End method: getObjectByPath

   /**
    * This is a convenience method that is similar to getObjectByPath except it
    * only retrieves the permTreeSmart for the object represented by this
    * object.
    * 
    * @param userContext
    *           The user context to use
    * 
    * @return The FolderInterface representing the permissions tree the object
    *         represented by the the url belongs to.
    * @throws RemoteException
    */
   public FolderInterface getPermTreeForLocation(
         final UserContextInterface userContext) throws RemoteException {
      FolderInterface retval = null;

      if (this.isPortalPath()) {
         // (1) Extract perm tree name.
         String location = this.toString();
         // Uses the first occurrence of the tree name anywhere in the string.
         int portalAppTreeIndex = location.indexOf(PA_TREE);

         if (portalAppTreeIndex < 0) {
            throw new IllegalStateException(
                  "No Portal Application Tree found in PortalPathUrl: "
                        + this.toString());
         }

         String permTreeName = null;
         // Skips the tree name and one separator. For example, "sasdemo Permissions Tree/Home"
         // gives "sasdemo Permissions Tree", and "PUBLIC Permissions Tree(Tree)" gives "PUBLIC
         // Permissions Tree".
         String rest = location.substring(portalAppTreeIndex
               + PA_TREE.length() + 1);

         // Get perm tree name - note what is left may have existance of "()",
         // type or id of object.
         if (rest.indexOf("/") >= 0) {
            permTreeName = rest.substring(0, rest.indexOf("/"));
         } else if (rest.lastIndexOf("(") >= 0) {
            permTreeName = rest.substring(0, rest.lastIndexOf("("));
         }

         if (permTreeName == null) {
            throw new IllegalStateException("No permissions tree "
                  + "name found in PortalPathUrl: " + this.toString());
         }

         // (2) Create a full metadata query for FullSearchFilter
         String identityStr = this.getRootTree();

         // The root tree is inserted into the query unquoted, so it must be an identifier such as
         // Person or IdentityGroup.
         if (!isTypeName(identityStr)) {
            throw new IllegalStateException("No identity type "
                  + "found in PortalPathUrl: " + this.toString());
         }

         // For example, name "sasdemo Permissions Tree" and root tree "Person" give
         // "@Name='sasdemo Permissions Tree'][UsingPrototype/Person".
         String searchString = "@Name="
               + quoteSearchValue(permTreeName) + "]" + "[" + "UsingPrototype/"
               + identityStr;
         // Requests the SubTrees and Members associations, which getObjectByPath reads next.
         String templateStr = "<Tree>"
               + "<SubTrees /><Members /><UsingPrototype /></Tree>";

         List<MetadataInterface> results = FullSearchFilter
               .doSearchWithFullTemplate(userContext, searchString,
                     templateStr, "Tree", true);

         // (3) look for a match
         if ((results != null) && (results.size() > 0)) {
            // Only the first result is used. Further matches are ignored.
            retval = (FolderInterface) results.get(0);
         }
      } // if - this is a portal path

      return retval;
   } // End method: getPermTreeForLocation

   /**
    * Utility method that converts a pathUrl string to a PortalPath and returns
    * the object represented by the pathUrl.
    * 
    * @param userContext
    *           The user context to use
    * @param pathUrlString
    *           The SBIP path to convert to an object.
    * 
    * @return The object represented by pathUrlString.
    * @throws RemoteException
    * @throws MdException
    * @throws ServiceException
    */
   public static MetadataInterface getObjectByPath(
         final UserContextInterface userContext, String pathUrlString)
         throws RemoteException, ServiceException, MdException {
      // (1) Convert to PortalPathUrl
      PortalPathUrl path = new PortalPathUrl(pathUrlString);

      // (2) look for object using optimized method
      return path.getObjectByPath(userContext);
   } // End method: getObjectByPath

   /**
    * This is a utility method to allow the caller to get the perm tree for
    * location
    * 
    * @param userContext
    *           The user context to use.
    * @param location
    *           The SBIP to find the perm tree for.
    * 
    * @return The perm tree for location.
    * @throws RemoteException
    */
   public static FolderInterface getPermTreeForLocation(
         final UserContextInterface userContext, final String location)
         throws ServiceException, RemoteException {
      // Parses the string only. Without a MetadataInterface, no Portal conversion takes place.
      PortalPathUrl path = new PortalPathUrl(location);

      return path.getPermTreeForLocation(userContext);
   } // End method: getPermTreeForLocation

   /**
    * This is really the constructor of a PortalPathUrl object.
    * 
    * @param mi
    *           The MetadataInterface of the object being constructed.
    * @throws MdException
    * @throws RemoteException
    */
   private void convertToPortalPathUrl(final MetadataInterface mi)
         throws RemoteException, MdException {
      // Read before setPath below replaces it.
      String pathString = this.getPath();

      // Only SBIPs rooted at the Portal Application Tree are rewritten; all others stay unchanged.
      // One with no perm tree in its hierarchy also stays unchanged.
      if (this.getRootTree().equals(PA_TREE)) {
         Tree permTree = getPermTree(mi);

         if (permTree != null) {
            this.setRepository(PORTAL_REPOSITORY);

            Identity identity = (Identity) permTree.getUsingPrototype();

            if (identity == null) {
               throw new IllegalStateException("No identity associated with "
                     + "permissions tree named: " + permTree.getName());
            }

            String identityStr = "";

            // Any identity that is not an IdentityGroup is treated as a Person.
            if (identity instanceof IdentityGroup) {
               identityStr = "IdentityGroup";
            } else {
               identityStr = "Person";
            }

            // For example, root tree "Portal Application Tree" with path "sasdemo Permissions
            // Tree/Home" and a Person identity becomes root tree "Person" with path "Portal
            // Application Tree/sasdemo Permissions Tree/Home".
            String path = this.getRootTree();

            if (pathString != null) {
               path = path + "/" + pathString;
            }

            // The root tree is overwritten only after it has been read into path above.
            this.setRootTree(identityStr);
            this.setPath(path);
         } // End if - we have a perm tree
      } // End if - this is PA tree
   } // End method: convertToPortalPathUrl

   /**
    * This helper method returns the perm tree in the parents hierarchy of mi.
    * 
    * @param mi
    *           The MetadataInterface to find the perm tree for.
    * 
    * @return The perm tree of mi.
    * 
    * @throws MdException
    * @throws RemoteException
    */
   private Tree getPermTree(final MetadataInterface mi) throws RemoteException,
         MdException {
      Tree retval = null;
      Root obj = (Root) mi.getRepositoryEntity();

      // A Tree is walked up through its parent trees; any other object goes through the trees that
      // contain it.
      List<Tree> parents = obj.getTrees();

      if (obj instanceof Tree) {
         parents = ((Tree) obj).getParentTrees();
      }

      // Returns mi itself when it is already a perm tree.
      if ((mi.getRepositoryEntity() instanceof Tree)
            && ((Tree) mi.getRepositoryEntity()).getTreeType().equals(
                  PERM_TREE_TREE_TYPE)) {
         retval = (Tree) mi.getRepositoryEntity();
      } else {
         retval = getPermTree(parents);
      }

      return retval;
   } // End method: getPermTree

   /**
    * This helper method returns the perm tree in the hierarchy of the given
    * parent trees.
    * 
    * @param parents
    *           The parent trees of the object to find the perm tree for.
    * 
    * @return the associated perm tree
    * 
    * @throws MdException
    * @throws RemoteException
    */
   private Tree getPermTree(final List<Tree> parents) throws RemoteException,
         MdException {
      Tree retval = null;

      // Follows only the first parent at each level. Returns null when the chain ends without
      // reaching a perm tree.
      if (parents.size() > 0) {
         Tree parent = parents.get(0);

         if (parent.getTreeType().equals(PERM_TREE_TREE_TYPE)) {
            retval = parent;
         } else {
            retval = getPermTree(parent.getParentTrees());
         }
      } // End if - we have parents

      return retval;
   } // End method: getPermTree

   /**
    * Uses single quotes unless the value contains one, then double quotes. For example, "Bob's
    * Permissions Tree" is wrapped in double quotes. A value containing both kinds is rejected.
    */
   private static String quoteSearchValue(final String value) {
      if (value.indexOf('\'') < 0) {
         return "'" + value + "'";
      }
      if (value.indexOf('"') < 0) {
         return "\"" + value + "\"";
      }
      throw new IllegalStateException(
            "Permissions tree name cannot be used in a search: " + value);
   }

   /**
    * False for null or empty input, and for any character that cannot appear in a Java identifier.
    */
   private static boolean isTypeName(final String value) {
      if ((value == null) || (value.length() == 0)) {
         return false;
      }
      for (int i = 0; i < value.length(); i++) {
         if (!Character.isJavaIdentifierPart(value.charAt(i))) {
            return false;
         }
      }
      return true;
   }

   /**
    * The message is printed only when the root tree is still the Portal Application Tree, i.e. the
    * SBIP was not rewritten into Portal form.
    */
   private MetadataInterface findBaseWay(final UserContextInterface userContext)
         throws ServiceException, RemoteException {
      MetadataInterface retval = null;

      // Fall back to a standard lookup and log the SBIP when it could have
      // used the PortalPathUrl syntax.
      PathUrl pathUrl = new PathUrl(this.toString());
      InformationServiceInterface is = Metadata.getInformationService();
      retval = is.getObjectByPath(userContext, pathUrl);

      if (this.getRootTree().equals(PA_TREE)) {
         System.out.println("The SBIP of " + this.toString()
               + " could be optimized by using a PortalPathURL syntax!");
      }

      return retval;
   } // End method: findBaseWay

   /**
    * Helper method to find the parent tree of this object by inspecting the
    * string.
    * 
    * @param userContext
    *           The user context to use.
    * @param permTree
    *           The perm tree to compare against.
    * 
    * @return The perm tree for current object.
    * @throws MdException
    * @throws RemoteException
    * @throws ServiceException
    */
   private Tree getParentTree(final UserContextInterface userContext,
         final Tree permTree) throws RemoteException, MdException,
         ServiceException {
      // Never returns null. Returns permTree on a name match and throws RemoteException otherwise.
      Tree retval = permTree;
      String pathUrlStr = this.toString();

      // "SBIP://Portal/Portal Application Tree/sasdemo Permissions Tree/...
      // Simple parsing of the sections of the string.
      String firstSectionOnward = pathUrlStr.substring(pathUrlStr
            .indexOf("//") + 2);
      String secondSectionOnward = firstSectionOnward.substring(firstSectionOnward
            .indexOf("/") + 1);
      String thirdSectionOnward = secondSectionOnward.substring(secondSectionOnward
            .indexOf("/") + 1);

      // sasdemo Permissions Tree/...
      String myPermTreeName = thirdSectionOnward.substring(thirdSectionOnward
            .indexOf("/") + 1);

      // Check for the end of the perm tree name
      if (myPermTreeName.indexOf("/") >= 0) {
         myPermTreeName = myPermTreeName.substring(0, myPermTreeName
               .indexOf("/"));
      } else if (myPermTreeName.indexOf("(") >= 0) {
         // Catches the corner case where there isn't another "/"
         // after the permission tree, however there is a "(" of being
         // part of object.
         String tmp = myPermTreeName;
         // Cuts at the last "(" so that any type suffix is removed.
         myPermTreeName = myPermTreeName.substring(0, myPermTreeName
               .lastIndexOf("("));
         System.out.println("The name of the tree was " + tmp
               + " and was shortened to " + myPermTreeName
               + " due to existance of parentheses");
      }

      // sasdemo Permissions Tree
      if (myPermTreeName.equals(permTree.getName())) {
         // Whoot, found a match
         retval = permTree;
      } else {
         throw new RemoteException("tried to resolve parent tree for sbip: "
               + this.toString() + " but was unable to do so");
      }

      return retval;
   }

}
