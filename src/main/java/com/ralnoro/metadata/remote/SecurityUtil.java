package com.ralnoro.metadata.remote;

import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.ISecurity;

import java.rmi.RemoteException;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * Utility class to perform various ISecurity related tasks,
 * such as connecting to and disconnecting from the ISecurity service,
 * checking to see if a user can access (read/write) a metadata object,
 * and getting a count of all metadata objects a user can access.
 */
public class SecurityUtil {

    /**
     * Resource bundle
     */
    protected static MetadataResource bundle = new MetadataResource(com.ralnoro.metadata.remote.SecurityUtil.class);

    /**
     * Get an ISecurity connection. This is a CORBA object and should 
     * be disconnected using closeISecurityConnection().
     *
     * @param mdFactory MdFactory instance we use to get to the ISecurity
     *   connection.
     *
     * @see MdConnection#closeISecurityConnection
     *
     * @return ISecurity connection object
     */
    public static synchronized ISecurity makeISecurityConnection(MdFactory mdFactory) throws RemoteException, MdException {

		// The method is synchronized on SecurityUtil.class, so only one thread at a time opens a
		// connection here. Closing is not synchronized.
		ISecurity iSec = null;

		// check to see if we were passed a valid MdFactory object.
		if (mdFactory == null) {
			// no, so throw an exception
            throw new IllegalArgumentException(bundle.getString("SecurityUtil.InvalidFactory.txt"));
		}

		// check to make sure we have a connection.
		if (mdFactory.getConnection().getCMRHandle() == null) {
			// no, so throw an exception
            throw new IllegalStateException(bundle.getString("SecurityUtil.NoConnection.txt"));
        }

		// now, create a connection to the ISecurity service.
        iSec = mdFactory.getConnection().MakeISecurityConnection(mdFactory.getConnection().getCMRHandle());
		
        // The caller owns the returned connection and must pass it to closeISecurityConnection
        // when done.
        return iSec;
	}
	
    /**
     * Disconnect from a ISecurity object.
     *
     * @param mdFactory MdFactory instance we use to get to the connection.
     * @param iSec ISecurity connection object we want to disconnect.
     */
    public static void closeISecurityConnection(MdFactory mdFactory, ISecurity iSec) throws RemoteException, MdException {
		// only do this if iSec is valid and we're connected
		if (iSec != null && mdFactory != null) {
			// This is skipped without error when either argument is null, so closing twice with
			// null is harmless.
			mdFactory.getConnection().closeISecurityConnection(iSec);
		}
    }

    /**
     * Check to see if the current user (represented by the passed ISecurity object)
     * can read the object whose id is in the given argument.
     * Returns true it it can read it, false otherwise.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param metadataType the metadata type of the object to check for authorization.
     * @param metadataID the id of the object to check for authorization.
     * @return true if the user can read metadataID, false otherwise.
     */
    public static boolean isReadAuthorized(ISecurity iSec, String metadataType, String  metadataID) throws MdException {
        // isAuthorized takes the object id before the type, the reverse of this method's
        // parameters. Swapping them would build a resource string for the wrong object.
        return isAuthorized(iSec, PERMISSION_READMETADATA, metadataID, metadataType);
    }

    /**
     * Check to see if the current user (represented by the passed ISecurity object)
     * can write the object whose id is in the given argument.
     * Returns true it it can write it, false otherwise.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param metadataType the metadata type of the object to check for authorization.
     * @param metadataID the id of the object to check for authorization.
     * @return true if the user can write metadataID, false otherwise.
     */
    public static boolean isWriteAuthorized(ISecurity iSec, String metadataType, String metadataID) throws MdException {
        return isAuthorized(iSec, PERMISSION_WRITEMETADATA, metadataID, metadataType);
    }

    /**
     * Check to see if the current user (represented by the passed ISecurity object)
     * can write (ie, add or remove items from) the folder whose id is in the given argument.
     * Returns true it it can write it, false otherwise.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param metadataID the id of the folder to check for authorization.
     * @return true if the user can write metadataID, false otherwise.
     */
    public static boolean isFolderWriteAuthorized(ISecurity iSec, String metadataID) throws MdException {
        // The type is fixed to "Tree", so the resource is "OMSOBJ:Tree/<id>". The check uses
        // WriteMemberMetadata rather than WriteMetadata.
        return isAuthorized(iSec, PERMISSION_WRITEMEMBERMETADATA, metadataID, "Tree");
    }

    /**
     * Check to see if the current user (represented by the passed ISecurity object)
     * if authorized to have the given permission on the objectID.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param permissionType is this a Read, Write or WriteMember check?
     * @param objectID the id of the object to check for authorization.
     * @param metadataType the metadata type of the object
     * @return true if the user can perform the permission operation on objectID, false otherwise.
     */
    private static boolean isAuthorized(ISecurity iSec, String permissionType, String objectID, String metadataType) throws MdException {
        // check to make sure we have a connection.
        if (iSec == null) {
            // This is unchecked and thrown before the try block, so it is not wrapped in
            // MdException.
            throw new IllegalArgumentException(bundle.getString("SecurityUtil.InvalidConnection.txt"));
        }			

        // build our resource string from the metadata type and the object id.
        String resourceString = "OMSOBJ:" + metadataType + "/" + objectID;

        // allocate return items
        StringHolder permissionCondition = new StringHolder();
        BooleanHolder authorized = new BooleanHolder();
        try {
            // The resource string has the form "OMSOBJ:<type>/<id>". For example, type "Column"
            // and id "X1" give "OMSOBJ:Column/X1". The result comes back through the holders, and
            // permissionCondition is never read afterwards.
            iSec.IsAuthorized("", resourceString, permissionType, permissionCondition, authorized);
            return authorized.value;
        } catch(Exception exc) {
            // Every failure of the remote call, checked or unchecked, reaches callers as
            // MdException.
            throw new MdException(exc);
        }
    }

    /**
     * Get a count of the number of objects the current user (represented by the passed in ISecurity object)
     * can access. The actual ISecurity call will also do security checking, but this routine bypasses all
     * of that.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param reposID the id of the repository to retrieve a count of the securable objects in.
     * @param xmlSelect the XML SearchSelect element to use in the search.
     * @param metadataType the metadata type to return a count of.
     * @return a count of the number of objects that the current user can access.
     */
    public static int getCountNoSecurity(ISecurity iSec, String reposID, String xmlSelect, String metadataType) throws MdException {
        // Passing 0 adds no caller flags; the fast-path bits are still forced by the overload.
        return getCountNoSecurity(iSec, reposID, xmlSelect, metadataType, 0);
    }


    /**
     * Get a count of the number of objects the current user (represented by the passed in ISecurity object)
     * can access. The actual ISecurity call will also do security checking, but this routine bypasses all
     * of that. Note that we override certain flags to make sure we always get a fast-path search.
     *
     * @param iSec ISecurity object that represents the current user.
     * @param reposID the id of the repository to retrieve a count of the securable objects in.
     * @param xmlSelect the XML SearchSelect element to use in the search.
     * @param metadataType the metadata type to return a count of.
     * @param flags an integer flag value. Will override search-related flags.
     * @return a count of the number of objects that the current user can access.
     */
    public static int getCountNoSecurity(ISecurity iSec, String reposID, String xmlSelect, String metadataType, int flags) throws MdException {
        // check to make sure we have a connection.
        if (iSec == null) {
            throw new IllegalArgumentException(bundle.getString("SecurityUtil.InvalidConnection.txt"));
        }			

		VariableArray2dOfStringHolder holder = new VariableArray2dOfStringHolder();

        // force the search-related flags for a fast-path search.
        flags |= 0x100;
        // OR keeps any other bits the caller set and only adds these two. For example, flags 0
        // becomes 0x180, which is sent as "384"; flags 1 becomes 385.
        flags |= 0x80;

        // build the GetMetadataObjects request as a String.
        StringBuffer xmlInfo = new StringBuffer();
        // reposID, metadataType and flags are inserted as given, so each must already be valid XML
        // text.
        xmlInfo.append("<GetMetadataObjects>");
        xmlInfo.append("  <Reposid>" + reposID + "</Reposid>");
        xmlInfo.append("  <Type>" + metadataType + "</Type>");
        xmlInfo.append("  <Objects/>");
        xmlInfo.append("  <NS>SAS</NS>");
        xmlInfo.append("  <Flags>" + flags + "</Flags>");
        xmlInfo.append("  <options>");
        // xmlSelect goes verbatim inside the options element and must be a well-formed fragment. A
        // null value would append the text "null".
        xmlInfo.append(xmlSelect);
        xmlInfo.append("  </options>");
        xmlInfo.append("</GetMetadataObjects>");

		try {
			iSec.GetAuthorizations("getCountNoSecurity", "", xmlInfo.toString(), "", holder);
		} catch (Exception e) {
            throw new MdException(e);
		}

        if (holder != null) {
            // now, we'll tally the results
            String countStr = holder.value[0][1];
            // The count is read from row 0, column 1 of the reply and parsed as a decimal integer.
            // This happens outside the try block, so an empty reply array or a non-numeric cell
            // surfaces as an unchecked ArrayIndexOutOfBoundsException or NumberFormatException,
            // not as MdException.
            return(Integer.parseInt(countStr));
        } else {
            // nothing to return, so return 0
            return(0);
		}
	}

    // permission names passed to ISecurity.IsAuthorized
    private static final String PERMISSION_WRITEMETADATA           = "WriteMetadata";
    /**
     * WriteMemberMetadata is used only by isFolderWriteAuthorized, for adding or removing folder
     * members.
     */
    private static final String PERMISSION_WRITEMEMBERMETADATA     = "WriteMemberMetadata";
    private static final String PERMISSION_READMETADATA            = "ReadMetadata";
}
