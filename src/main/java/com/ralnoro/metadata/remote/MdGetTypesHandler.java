package com.ralnoro.metadata.remote;

import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles parsing the XML returned from the GetTypes call
 */
public class MdGetTypesHandler extends MdAbstractHandler 
{
	/**
	 * Constructor. Handles populating objects to return to caller.
	 * 
	 * @param objectsList	used to return meta object names
	 * @param objectDescList	used to return meta object descriptions
	 * @param factory factory to create SAX parsers
	 */
	public MdGetTypesHandler(List objectsList, List objectDescList, SAXParserFactory factory)
	{
		super(factory);
		// Results are appended to the caller's own lists.
		objectTypes = objectsList;
		objectDescs = objectDescList;
	}
	
	/**
	 * Handles Open tags received from SAX parser
	 * 
	 * @param uri 			URI of namespace
	 * @param localName		Local name of element
	 * @param qName			Element name
	 * @param attributes	Attributes
	 * @exception SAXException	if an error occurs
	 */
	public void startElement(String uri, String localName, String qName,
		Attributes attributes) throws SAXException 
	{
		// Elements before the first Types tag (any case) are ignored, and the Types element itself
		// adds no entry.
		if (processing_types)
		{
			//we are inside the flow and within the target object
			processTypes(uri, localName, qName, attributes);
		}
		else
		{
			//if beginning of target then set processing
			if (qName.equalsIgnoreCase(types_tag))
				processing_types = true;
		}
	}
	
	/**
	 * Handles parsing a types section
	 * 
	 * @param uri 			URI of namespace
	 * @param localName		Local name of element
	 * @param qName			Element name
	 * @param attributes	Attributes
	 * @exception SAXException	if an error occurs
	 */
	public void processTypes(String uri, String localName, String qName, 
		Attributes attributes) throws SAXException 
	{
		int numAttributes = attributes.getLength();
		for (int i = 0; i < numAttributes; i++) 
		{
			// Names must match exactly here. Names and descriptions go to separate lists, so they
			// pair by index only when every element carries both.
			if (attributes.getQName(i).equals("Id"))
			{
				objectTypes.add(attributes.getValue(i));
			}
			else if (attributes.getQName(i).equals("Desc"))
			{
				objectDescs.add(attributes.getValue(i));
			}
		}
		level++;
	}
	
	/**
	 * Handles End tags received from SAX parser
	 * 
	 * @param uri 			URI of namespace
	 * @param localName		Local name of element
	 * @param qName			Element name
	 * @exception SAXException	if an error occurs
	 */
	public void endElement(String uri, String localName, String qName)
		throws SAXException 
	{
		//check if we have fallen out of the flow
		//if so, turn off the processing flag
		if (level < 0)
		{
			// Types closes only once level is below zero, after every child opened inside it has
			// closed.
			if (processing_types && qName.equalsIgnoreCase(types_tag))
			{
				processing_types = false;
			}
		}
		else
		{
			// Balances the increment made in processTypes.
			level--;
		}
	}
	
	/**
	 * Disposes object
	 */
	public void dispose()
	{
	}
	
	/**
	 * Gets list of Type names
	 * 
	 * @return	list of types
	 */
	public List getObjectTypes()
	{
		// This returns the same list given to the constructor.
		return objectTypes;
	}
	
	/**
	 * Gets list of Type descriptions
	 * 
	 * @return	list of descriptions
	 */
	public List getObjectDescriptions()
	{
		return objectDescs;
	}

	//tag that starts the types section
	static final String types_tag = "Types";
	List objectTypes;
	List objectDescs;
	boolean processing_types = false;
}
