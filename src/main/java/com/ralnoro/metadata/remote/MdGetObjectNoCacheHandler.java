package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles parsing the XML returned from a GET without using a persistence layer
 */
public class MdGetObjectNoCacheHandler extends MdGetObjectHandler
{
	/**
	 * Default constructor
	 * 
	 * @param factory factory to create SAX parsers
	 * @throws RemoteException	if error occurs
	 */
	public MdGetObjectNoCacheHandler(SAXParserFactory factory) throws RemoteException
	{
		// Construction has no steps of its own; parser setup is left to the superclass.
		super(factory);
	}
	
	/**
	 * Handles an Open tag of a metadata object
	 * 
	 * @param uri 			URI of namespace
	 * @param localName		Local name of element
	 * @param qName			Element name
	 * @param attributes	Attributes
	 * @exception SAXException	if an error occurs
	 */
	public void processMetadataObject(String uri, String localName, 
		String qName, Attributes attributes) throws SAXException 
	{
		String objectId = null;
		Map mdAttributes = null;
		boolean ok = false;
		MdSAXStackAssocProperty assocProperty = null;
		
		//skip metadata objects not in a target
		if (level < 0) return;
		
		try
		{
			//process all valid attributes for target object
			int numAttributes = attributes.getLength();
			// An element with no attributes leaves mdAttributes null and objectId null, so it is
			// treated as an association element, not an object.
			if (numAttributes > 0)
			{
				mdAttributes = new HashMap();
				
				//store type
				mdAttributes.put("MetadataObjectType", qName);
				for (int i=0; i<numAttributes; i++)
				{
					String name = attributes.getQName(i);
					//store ID or ObjRef for object
					if (objectId == null)
					{
						// Only the first Id or ObjRef is used as the identifier, matched
						// case-insensitively; both are still stored under their own names in the
						// map.
						if (name.equalsIgnoreCase("Id"))
						{
							objectId = attributes.getValue(i);
						}
						else if (name.equalsIgnoreCase("ObjRef"))
						{
							objectId = attributes.getValue(i);
						}
					}
					//process all attributes
					mdAttributes.put(attributes.getQName(i), attributes.getValue(i));
				}
			}
			
			if (!ok && objectId != null) 
				ok = true;
			
			//if valid
			if (objectId != null)
			{
				//convert to object and add to hierarchial stack
				addObjectToStack(mdAttributes);
				
				//add appropriate object to root level
				if (!inAssoc)
				{
					rootLevelObjects.add(mdAttributes);
				}
				else
				{
					// Objects inside an association go into the innermost open association, which
					// is the top of assocObjectStack.
					assocProperty = (MdSAXStackAssocProperty)assocObjectStack.get(assocObjectStack.size() - 1);
					assocProperty.getAssocValues().add(mdAttributes);
				}
				// Every object is recorded here, whatever its nesting depth.
				objectsCreated.add(mdAttributes);
			}
			else if (!ok)
			{
				//if not assoc then get association parent object
				inAssoc = true;
				Object parentObj = null;
				Map parentMap = null;
				if ((stackObjects.size() >= level) && (stackObjects.size() > 0))
				{
					parentObj = stackObjects.get(level - 1);
					
					//if the parent object is an assoc list get parent map from it
					//otherwise we already have the parent map
					if ( !parentObj.getClass().equals(
							(mdSAXStackAssocPropertyClass != null) 
							? mdSAXStackAssocPropertyClass 
							: (mdSAXStackAssocPropertyClass = 
								loadClass("com.ralnoro.metadata.remote.MdSAXStackAssocProperty"))) )
					{
						parentMap = (Map)parentObj;
					}
					else
					{
						parentMap = ((MdSAXStackAssocProperty)parentObj).getParentMap();
					}
					
					//create association list object
					assocProperty = new MdSAXStackAssocProperty(qName, parentMap, level);
					
					//push association list object onto stack
					assocObjectStack.push(assocProperty);
					addObjectToStack(assocProperty);
				}
			}
			
			// Depth grows for every element that gets past the level check, including ones with no
			// id and ones not pushed.
			level++;
		}
		catch (Exception e)
		{
			// Only the cause's toString text is kept, not its stack trace.
			throw new SAXException(e.toString());
		}
	}
	
	/**
	 * Stores the collected association values in the parent map once a
	 * CloseElement is received.
	 * 
	 * @param assocProperty	association being closed
	 */
	public void persistAssoc(MdSAXStackAssocProperty assocProperty)
	{
		// The caller must pass the association at the top of the stack; the pop does not check
		// this.
		assocObjectStack.pop();
		
		//if we had findings for this association then copy
		//the association
		if (assocProperty.getAssocValues().size() > 0)
		{
			Map parentMap = assocProperty.getParentMap();
			parentMap.put(assocProperty.getAssociationName(), assocProperty.getAssocValues());		
		}
	}

	/**
	 * Loads a class by name, reporting a missing class as NoClassDefFoundError
	 * 
	 * @param className	fully qualified class name
	 * @return the class
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked exception into an error so the call can sit inside an expression;
			// the original exception stays reachable as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static Class mdSAXStackAssocPropertyClass;
}
