/*
 * Answers questions about a repository by sending small XML metadata requests through the
 * factory's connection handle and reading the reply text. Each query method builds a request, logs
 * it as client output, makes one GetMetadata or GetMetadataObjects call and logs the reply as
 * server output. It then pulls values out either with a regular expression or by walking a DOM
 * parse from the factory's OMI utility. The type predicates call getRepositoryType and the
 * dependency predicates call the two list methods, so each predicate costs one server round trip.
 * The only state is the factory reference, which dispose clears.
 */
package com.ralnoro.metadata.remote;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides simple public API functions for clients to access
 * Repository related information.
 * 
 */
public class MdRepositoryUtilImpl implements MdRepositoryUtil
{

	/**
	 * Repository Metadata Type String 
	 */
	private static final String REPOSITORY_TYPE = "RepositoryBase";

	/**
	 * Set by the constructor and cleared by dispose; every other method dereferences it, so no
	 * method may be called after dispose.
	 */
	private MdFactory _factory = null;
	
	/**
	 * Constructor for MdRepositoryUtilImpl 
	 * @param factory MdFactory Object for RMI
	 * @throws RemoteException
	 */
	public MdRepositoryUtilImpl(MdFactory factory) throws RemoteException
	{
		_factory = factory;
		// Exporting on port 0 lets RMI choose an anonymous port; outside a remote environment the
		// object stays a plain local instance.
		if (_factory.isRemoteEnvironment())
		{
			UnicastRemoteObject.exportObject(this, 0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#dispose()
	 */
	public void dispose() throws RemoteException
	{
		if (_factory.isRemoteEnvironment())
		{
			try
			{
				// force=true unexports even while calls are in progress, and
				// NoSuchObjectException, raised for an object that is not currently exported, is
				// ignored.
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
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#getRepositoryType(java.lang.String)
	 */
	public String getRepositoryType(String repositoryID) throws MdException, RemoteException
	{
  
		final String defaultNS = "REPOS";
		StringBuffer inXML = new StringBuffer();
    
		// inXML holds the full request only for the client log; the server call below receives
		// getXML, the bare RepositoryBase element, with namespace and flag passed as separate
		// arguments.
		inXML.append("<GetMetadata><Metadata>");
      
		StringBuffer getXML = new StringBuffer();
		getXML.append("<");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(" Id=\"");
		getXML.append(repositoryID);
		// The empty RepositoryType attribute names the attribute wanted back; repositoryID is
		// inserted unescaped, so it must not contain a double quote.
		getXML.append("\" RepositoryType=\"\"/>");
		inXML.append(getXML);
      
		inXML.append("</Metadata><Ns>");
		inXML.append(defaultNS);
		inXML.append("</Ns><Flags>");
		inXML.append(1);
		inXML.append("</Flags><Options/></GetMetadata>");
      
		StringHolder outXML = new StringHolder();
      
		_factory.getUtil().printLoglnClient(inXML.toString());
		try
		{
			_factory.getConnection().getCMRHandle().GetMetadata(getXML.toString(), outXML, defaultNS, 0, "");
		}
		catch (Exception e)
		{
			// Any failure from getting the connection or making the call reaches the caller
			// wrapped as MdException.
			throw new MdException(e);
		}
		String outXMLString = outXML.value;

		_factory.getUtil().printLoglnServer(outXMLString);
      
		String repositoryType = null;
		// Takes the first RepositoryType value anywhere in the reply made only of letters, digits
		// and dots; for a reply holding RepositoryType="FOUNDATION" the result is FOUNDATION, and
		// a missing attribute or a value with other characters gives null.
		Pattern p = Pattern.compile("RepositoryType=\"([0-9a-zA-Z.]+)\"");
		Matcher m = p.matcher(outXMLString);
		if (m.find())
		{
			repositoryType = m.group(1);
		}
		return repositoryType;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#getRepositoryName(java.lang.String)
	 */
	public String getRepositoryName(String repositoryID) throws MdException, RemoteException
	{
   
		final String defaultNS = "REPOS";
		StringBuffer inXML = new StringBuffer();
    
		inXML.append("<GetMetadata><Metadata>");
      
		StringBuffer getXML = new StringBuffer();
		getXML.append("<");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(" Id=\"");
		getXML.append(repositoryID);
		getXML.append("\" Name=\"\"/>");
		inXML.append(getXML);
      
		inXML.append("</Metadata><Ns>");
		inXML.append(defaultNS);
		inXML.append("</Ns><Flags>");
		inXML.append(1);
		inXML.append("</Flags><Options/></GetMetadata>");
      
		StringHolder outXML = new StringHolder();
      
		_factory.getUtil().printLoglnClient(inXML.toString());
		try
		{
			_factory.getConnection().getCMRHandle().GetMetadata(getXML.toString(), outXML, defaultNS, 0, "");
		}
		catch (Exception e)
		{
			throw new MdException(e);
		}
		String outXMLString = outXML.value;

		_factory.getUtil().printLoglnServer(outXMLString);
      
		String repositoryName = null;		
		// Reads Name from the document's first child, the root element of the reply; a null parse
		// result leaves the name null.
		org.w3c.dom.Document doc = _factory.getOMIUtil().parseXML(outXMLString); 
		if (doc != null)
		{		
			Node firstNode = doc.getFirstChild();	
			NamedNodeMap nodeMap = firstNode.getAttributes();
			repositoryName =_factory.getOMIUtil().getAttribute("Name", nodeMap);
		}
		//clean up
		doc = null;		
		
		return repositoryName;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#getRepositoryIDFromName(java.lang.String)
	 */
	public String getRepositoryIDFromName(String name) throws MdException, RemoteException
	{  
		// The search is always made against this fixed repository-manager ID and the REPOS
		// namespace, not against a repository supplied by the caller.
		String repos_manager_id = "A0000001.A0000001";
		int flags = 384;
		// Matches RepositoryBase objects whose Name equals name exactly. For example, Foundation
		// becomes Search="@Name='Foundation'"; a name holding an apostrophe is quoted with &quot;.
		String value = name.replace("&", "&amp;");
		value = value.indexOf('\'') >= 0 && value.indexOf('"') < 0 ? "&quot;" + value + "&quot;" : "'" + value.replace("\"", "&quot;") + "'";
		String options = "<XMLSelect Search=\"@Name=" + value + "\"/>";
	  
		
		// As in the other queries this text only feeds the client log; the call passes ID, type,
		// namespace, flags and options as separate arguments with the same flags value.
		StringBuffer inXML = new StringBuffer();
		inXML.append("<GetMetadataObjects><ReposId>");
		inXML.append("A0000001.A0000001");
		inXML.append("</ReposId><Type><");
		inXML.append("RepositoryBase");
		inXML.append(">");

		inXML.append("</Type><Ns>");
		inXML.append("REPOS");
		inXML.append("</Ns><Flags>");
		inXML.append(flags);
		inXML.append("</Flags><Options>");
		inXML.append(options);
		inXML.append("</Options></GetMetadataObjects>");

		StringHolder outXML = new StringHolder();
		_factory.getUtil().printLoglnClient(inXML.toString());
		try
		{
			_factory.getConnection().getCMRHandle().GetMetadataObjects(repos_manager_id, "RepositoryBase", outXML, "REPOS", flags, options);			
		}
		catch (Exception e)
		{
			throw new MdException(e);
		}
		
		String outXMLString = outXML.value;		
		_factory.getUtil().printLoglnServer(outXMLString);
		
		String id = null;
		// The first Id attribute made of letters, digits and dots wins, so if several repositories
		// matched only one ID comes back; no match gives null.
		Pattern p = Pattern.compile("Id=\"([0-9a-zA-Z.]+)\"");
		Matcher m = p.matcher(outXMLString);
		if (m.find())
		{
			id = m.group(1);
		}
		return id;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#getDependentRepositories(java.lang.String)
	 */
	public List getDependentRepositories(String repositoryID) throws MdException, RemoteException
	{
		int dep_flags = 0;

		final String defaultNS = "REPOS";
		StringBuffer inXML = new StringBuffer();
	    
		inXML.append("<GetMetadata><Metadata>");
	      
		StringBuffer getXML = new StringBuffer();
		getXML.append("<");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(" Id=\"");
		getXML.append(repositoryID);
		getXML.append("\">");
		// Requests the DependencyUsedBy association; the parse below collects the Id of every node
		// two levels under the reply's root, that is, each child of each element directly under
		// the root.
		getXML.append("<DependencyUsedBy/>");
		getXML.append("</");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(">");
		inXML.append(getXML.substring(0));
	      
		inXML.append("</Metadata><NS>");
		inXML.append(defaultNS);
		inXML.append("</NS><Flags>");
		inXML.append(dep_flags);
		inXML.append("</Flags><Options/></GetMetadata>");
	      
		StringHolder outXML = new StringHolder();
	      
		// Only the inner element is logged here, where getRepositoryType and getRepositoryName log
		// the whole inXML request.
		_factory.getUtil().printLoglnClient(getXML.substring(0));
		try
		{
			_factory.getConnection().getCMRHandle().GetMetadata(getXML.toString(), outXML, defaultNS, 0, "");	         
		}
		catch (Exception e)
		{
			throw new MdException(e);
		}
		String outXMLString = outXML.value;

		_factory.getUtil().printLoglnServer(outXMLString);
	      
		List returnObjects = new ArrayList(); 
	      
		org.w3c.dom.Document doc = _factory.getOMIUtil().parseXML(outXMLString); 
		if (doc != null)
		{		
			Node firstNode = doc.getFirstChild();	
			NodeList nodeList = firstNode.getChildNodes();
			// Example: a root holding one element with two children carrying Id values yields a
			// list of those two IDs in document order; children for which getAttribute returns
			// null are skipped, and a null parse gives an empty list.
			for (int i=0; i < nodeList.getLength(); i++)
			{
				Node currentNode = nodeList.item(i);
				NodeList childList = currentNode.getChildNodes();
				for (int j=0; j < childList.getLength(); j++ )
				{
					Node childNode = childList.item(j);
					NamedNodeMap childNodeMap = childNode.getAttributes();
					String id =_factory.getOMIUtil().getAttribute("Id", childNodeMap);
					if (id != null)
					{
						returnObjects.add(id);	
					}				
				}
			}						
		}
		//clean up
		doc = null;		
		return returnObjects;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#getUsedByRepositories(java.lang.String)
	 */
	public List getUsedByRepositories(String repositoryID) throws MdException, RemoteException
	{
		int dep_flags = 0;

		final String defaultNS = "REPOS";
		StringBuffer inXML = new StringBuffer();
	    
		inXML.append("<GetMetadata><Metadata>");
	      
		StringBuffer getXML = new StringBuffer();
		getXML.append("<");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(" Id=\"");
		getXML.append(repositoryID);
		getXML.append("\">");
		// Same request and parse as getDependentRepositories, but over the DependencyUses
		// association.
		getXML.append("<DependencyUses/>");
		getXML.append("</");
		getXML.append(REPOSITORY_TYPE);
		getXML.append(">");
		inXML.append(getXML.substring(0));
	      
		inXML.append("</Metadata><NS>");
		inXML.append(defaultNS);
		inXML.append("</NS><Flags>");
		inXML.append(dep_flags);
		inXML.append("</Flags><Options/></GetMetadata>");
	      
		StringHolder outXML = new StringHolder();
	      
		_factory.getUtil().printLoglnClient(getXML.substring(0));
		try
		{
			_factory.getConnection().getCMRHandle().GetMetadata(getXML.toString(), outXML, defaultNS, 0, "");         
		}
		catch (Exception e)
		{
			throw new MdException(e);
		}
		String outXMLString = outXML.value;

		_factory.getUtil().printLoglnServer(outXMLString);
	      
		List returnObjects = new ArrayList(); 
	      
		org.w3c.dom.Document doc = _factory.getOMIUtil().parseXML(outXMLString); 
		if (doc != null)
		{		
			Node firstNode = doc.getFirstChild();	
			NodeList nodeList = firstNode.getChildNodes();
			for (int i=0; i < nodeList.getLength(); i++)
			{
				Node currentNode = nodeList.item(i);
				NodeList childList = currentNode.getChildNodes();
				for (int j=0; j < childList.getLength(); j++ )
				{
					Node childNode = childList.item(j);
					NamedNodeMap childNodeMap = childNode.getAttributes();
					String id =_factory.getOMIUtil().getAttribute("Id", childNodeMap);
					if (id != null)
					{
						returnObjects.add(id);	
					}				
				}
			}						
		}
		//clean up
		doc = null;		
		return returnObjects;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#isDependentRepository(java.lang.String)
	 */
	public boolean isDependentRepository(String repositoryID) throws MdException, RemoteException
	{
		// True when the DependencyUses query returns at least one ID.
		List reposList = getUsedByRepositories(repositoryID);
		return reposList.size() > 0;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#hasDependentRepositories(java.lang.String)
	 */
	public boolean hasDependentRepositories(String repositoryID) throws MdException, RemoteException
	{
		// True when the DependencyUsedBy query returns at least one ID.
		List reposList = getDependentRepositories(repositoryID);
		return reposList.size() > 0;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#isFoundationType(java.lang.String)
	 */
	public boolean isFoundationType(String repositoryID) throws MdException, RemoteException
	{
		// The comparison ignores case, and a null type compares unequal, so a repository whose
		// type cannot be read gives false here and in the two checks below.
		if ("FOUNDATION".equalsIgnoreCase(getRepositoryType(repositoryID)))
		{
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#isCustomType(java.lang.String)
	 */
	public boolean isCustomType(String repositoryID) throws MdException, RemoteException
	{
		if ("CUSTOM".equalsIgnoreCase(getRepositoryType(repositoryID)))
		{
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.metadata.remote.MdRepositoryUtil#isProjectType(java.lang.String)
	 */
	public boolean isProjectType(String repositoryID) throws MdException, RemoteException
	{
		if ("PROJECT".equalsIgnoreCase(getRepositoryType(repositoryID)))
		{
			return true;
		}
		return false;
	}

}
