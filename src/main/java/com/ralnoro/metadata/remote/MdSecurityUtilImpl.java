/*
 * Answers security questions about metadata objects by opening a fresh ISecurity connection from
 * the factory for each call, issuing one request and closing it in a finally block. The three
 * permission checks share isAuthorized, which asks for one permission on an OMSOBJ resource
 * string. The count methods funnel into one private getCountNoSecurity. It wraps a caller's
 * XMLSelect in a GetMetadataObjects request and reads a count from the returned authorizations
 * array. The factory reference is the only instance state, and dispose clears it.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.ISecurity;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * This is a utility API that provides public level functions to query and 
 * verify information regarding security in the SAS Metadata Server.  Can be 
 * used for native client implementations as well as remote, n-tier Java clients.
 * 
 *
 */
public class MdSecurityUtilImpl implements MdSecurityUtil
{

	/**
	 * Supplies the text of the exception thrown when no security connection can be made.
	 */
	protected static MetadataResource bundle = new MetadataResource( MdSecurityUtilImpl.class );

	/**
	 * Permission String for WriteMetadata.
	 */
	private final static String PERMISSION_WRITEMETADATA = "WriteMetadata";

	/**
	 * Permission String for WriteMemberMetadata.
	 */
	private final static String PERMISSION_WRITEMEMBERMETADATA = "WriteMemberMetadata";

	/**
	 * Permission String for ReadMetadata.
	 */
	private final static String PERMISSION_READMETADATA = "ReadMetadata";

	/**
	 * Every call reads it, so none may follow dispose.
	 */
	private MdFactory _factory = null;

	
	/**
	 * Constructor for MdSecurityUtilImpl 
	 * @param factory MdFactory Object for RMI
	 * @throws RemoteException
	 */
	public MdSecurityUtilImpl(MdFactory factory) throws RemoteException
	{
		_factory = factory;
		// Exported on an anonymous port only in a remote environment; otherwise it is used as a
		// local object.
		if (_factory.isRemoteEnvironment())
		{
			UnicastRemoteObject.exportObject(this, 0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#dispose()
	 */
	public void dispose() throws RemoteException
	{
		if (_factory.isRemoteEnvironment())
		{
			try
			{
				UnicastRemoteObject.unexportObject(this, true);
			}
			catch (NoSuchObjectException nsoe)
			{ /* ignore */
			}
		}
		_factory = null;

		return;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#isReadAuthorized(java.lang.String, java.lang.String)
	 */
	public boolean isReadAuthorized(String metadataType, String metadataID) throws MdException, RemoteException
	{
		// The public checks take type then ID, while isAuthorized takes ID then type, so the
		// arguments are swapped in these calls.
		return isAuthorized(PERMISSION_READMETADATA, metadataID, metadataType);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#isWriteAuthorized(java.lang.String, java.lang.String)
	 */
	public boolean isWriteAuthorized(String metadataType, String metadataID) throws MdException, RemoteException
	{
		return isAuthorized(PERMISSION_WRITEMETADATA, metadataID, metadataType);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#isFolderWriteAuthorized(java.lang.String)
	 */
	public boolean isFolderWriteAuthorized(String folderID) throws MdException, RemoteException
	{
		// Folder checks ask for WriteMemberMetadata on type Tree rather than WriteMetadata on the
		// folder's own type.
		return isAuthorized(PERMISSION_WRITEMEMBERMETADATA, folderID, "Tree");
	}
	

	private boolean isAuthorized(String permissionType, String objectID, String metadataType) throws MdException, RemoteException
	{
		ISecurity isec = null;
		// For type Tree and ID ABC.123 the resource is OMSOBJ:Tree/ABC.123.
		String resource = "OMSOBJ:" + metadataType + "/" + objectID;
		
		StringHolder permissionCondition = new StringHolder();
		BooleanHolder authorized = new BooleanHolder();
		
		try
		{
			isec = _factory.getConnection().MakeISecurityConnection();
			
			// The MdException thrown here is caught by the catch below and wrapped again, and
			// finally skips the close because isec is null.
			if (isec == null)
			{
				// we have an invalid connection
				throw new MdException(bundle.getString("MdSecurityUtilImpl.InvalidConnection.txt"));
			}

			isec.IsAuthorized("", resource, permissionType, permissionCondition, authorized);
		}
		catch (Exception e)
		{
			throw new MdException(e);
		}
		finally
		{
			// Closing in finally releases the connection even when IsAuthorized throws.
			if (isec != null)
			{
				_factory.getConnection().closeISecurityConnection(isec);
			}
		}

		// A BooleanHolder starts false, so a call that sets nothing reads as not authorized.
		return authorized.value;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#getAssociationCountForObject(com.ralnoro.metadata.remote.CMetadata, java.lang.String)
	 */
	public int getAssociationCountForObject(CMetadata meta, String associationName) throws MdException, RemoteException
	{
		String type =meta.getCMetadataType();

				
		StringBuffer sb = new StringBuffer();
		
	
			//   <XMLSelect search="*[@Id='Activity20807']"/>
			//   <Templates>
			//        <Folder>
			//           <Notes/>
			//        </Folder>
			//   </Templates>
		
		
	
		sb.append("<XMLSelect search=\"*[@Id='");
		// Selects the object by its Id and uses a template naming its type with the association as
		// an empty child, matching the example above.
		sb.append(meta.getId());
		sb.append("']\"/>");
		sb.append("<Templates>");
		sb.append("<");
		sb.append(meta.getCMetadataType());
		sb.append(">");
		sb.append("<");
		sb.append(associationName);
		sb.append("/>");
		sb.append("</");
		sb.append(meta.getCMetadataType());
		sb.append(">");
		
	
		sb.append("</Templates>");

		// The repository part is the fixed A0000001 prefix joined to the object's repository ID by
		// a dot.
		String reposId =  "A0000001." + meta.getRepositoryID();
		// 388 already contains both bits the private method ORs in, so the flags sent stay 388.
		int flags = 388;
		
		return getCountNoSecurity(reposId,sb.toString(), type, associationName, flags);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#getCountNoSecurity(java.lang.String, java.lang.String, java.lang.String)
	 */
	public int getCountNoSecurity(String reposID, String xmlSelect, String metadataType) throws MdException, RemoteException
	{
		// Defaults to flags 0, which the private method turns into 384.
		return getCountNoSecurity(reposID, xmlSelect, metadataType, 0);
	}

	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdSecurityUtil#getCountNoSecurity(java.lang.String, java.lang.String, java.lang.String, int)
	 */
	public int getCountNoSecurity(String reposID, String xmlSelect, String metadataType, int flags) throws MdException, RemoteException
	{
		// An empty permission string is passed on to GetAuthorizations.
		return getCountNoSecurity(reposID, xmlSelect, metadataType, "", flags);
	}


	private int getCountNoSecurity(String reposID, String xmlSelect, String metadataType, String permission, int flags) throws MdException, RemoteException
	{
		ISecurity isec = null;
		
		VariableArray2dOfStringHolder result = new VariableArray2dOfStringHolder();
		
		// These two bits are always set; for flags 4 the value sent is 4 | 256 | 128 = 388.
		flags |= 0x100;
		flags |= 0x80;
		

		StringBuffer buffer = new StringBuffer();
		buffer.append("<GetMetadataObjects>");
		buffer.append("  <Reposid>" + reposID + "</Reposid>");
		buffer.append("  <Type>" + metadataType + "</Type>");
		buffer.append("  <Objects/>");
		buffer.append("  <NS>SAS</NS>");
		buffer.append("  <Flags>" + flags + "</Flags>");
		buffer.append("  <options>");

		// xmlSelect is inserted verbatim inside the options element, so it must be well-formed XML
		// for the request to parse.
		buffer.append(xmlSelect);
		
		buffer.append("  </options>");
		buffer.append("</GetMetadataObjects>");

		try
		{
			isec = _factory.getConnection().MakeISecurityConnection();
			
			if (isec == null)
			{
				// we have an invalid connection
				throw new MdException(bundle.getString("MdSecurityUtilImpl.InvalidConnection.txt"));
			}

		
			isec.GetAuthorizations("getCountNoSecurity", "", buffer.toString(), permission, result);
			
		}
		catch (Exception t)
		{
			throw new MdException(t);
		}
		finally
		{
			if (isec != null)
			{
				_factory.getConnection().closeISecurityConnection(isec);
			}
		}

		if (result != null)
		{
			// The count is read from the second column of the first row. A null or empty array or
			// a non-numeric cell throws here, after the try, so that exception is not wrapped in
			// MdException.
			return Integer.parseInt(result.value[0][1]);
		}
		
		return 0;
	}
	
}
