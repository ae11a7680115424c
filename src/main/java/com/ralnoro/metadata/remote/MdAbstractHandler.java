package com.ralnoro.metadata.remote;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The base of the SAX handlers that read the server's reply XML. parseXML reads a text that may
 * hold several top-level elements (a store written as XML) by reading it inside one root element.
 */
public abstract class MdAbstractHandler extends DefaultHandler
{
    protected SAXParserFactory parserFactory;

    /** How deep in the object elements the handler is (0: outside every object). */
    protected int level = 0;

    protected MdAbstractHandler(SAXParserFactory factory)
    {
        parserFactory = factory != null ? factory : SAXParserFactory.newInstance();
    }

    public void parseXML(String xml) throws SAXException
    {
        if (xml == null)
        {
            return;
        }
        String text = xml.trim();
        if (text.startsWith("<?"))
        {
            text = text.substring(text.indexOf("?>") + 2);
        }
        try
        {
            SAXParser parser = parserFactory.newSAXParser();
            parser.parse(new InputSource(new StringReader("<MdReply>" + text + "</MdReply>")), this);
        }
        catch (SAXException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SAXException(e);
        }
    }

    /** Reads the XML of a stream (UTF-8). */
    public void parseXML(java.io.InputStream stream) throws SAXException
    {
        try
        {
            parseXML(new String(stream.readAllBytes(), "UTF-8"));
        }
        catch (java.io.IOException e)
        {
            throw new SAXException(e);
        }
    }

    /** Lets go of what the handler collected. */
    public void dispose()
    {
    }
}
