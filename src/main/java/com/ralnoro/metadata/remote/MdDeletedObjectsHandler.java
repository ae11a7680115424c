/*
 * Collects, in reading order, the Id attribute of each element that lies inside a DeletedObjects
 * element.
 */
package com.ralnoro.metadata.remote;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the ids of the objects that a server reply lists under DeletedObjects (objects the server
 * deleted along with the ones asked for).
 */
public class MdDeletedObjectsHandler extends MdAbstractHandler
{
    private List deletedObjects = new ArrayList();
    /**
     * Count of open DeletedObjects elements, so that nested ones are handled and an Id is taken
     * only while at least one of them is open.
     */
    private int inDeleted = 0;

    public MdDeletedObjectsHandler(SAXParserFactory factory)
    {
        super(factory);
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        if ("DeletedObjects".equalsIgnoreCase(qName))
        {
            inDeleted++;
        }
        else if (inDeleted > 0 && atts.getValue("Id") != null)
        {
            // There is no duplicate check, so an Id met twice is listed twice.
            deletedObjects.add(atts.getValue("Id"));
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if ("DeletedObjects".equalsIgnoreCase(qName))
        {
            inDeleted--;
        }
    }

    public List getDeletedObjects()
    {
        return deletedObjects;
    }

    public void dispose()
    {
        // A new list rather than clear(), so a list already returned by getDeletedObjects keeps
        // its ids.
        deletedObjects = new ArrayList();
    }
}
