/*
 * Parses report XML in a single SAX pass and returns a map from element or attribute paths to the
 * values found there. The two public retrieve methods differ only in the handler mode they pick.
 * The inner handler builds the path on element start, trims it on element end, and keeps per-level
 * sibling counts on a stack so that each path is unique. Text is gathered in one shared buffer,
 * which is cleared at element boundaries except inside a Span. In URL mode, Repos* names seen in
 * earlier elements are joined into one value when a cube or table element arrives.
 */
package com.ralnoro.report.repository;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Reads report XML with SAX and collects values into maps keyed by an XPath-like path. There are
 * two modes: localizable text and attributes, or URL-type references. The _repos* fields hold
 * names between elements. They live on this instance, so every handler it creates shares them, and
 * they are cleared at the start of each parse.
 */
public class ContentHelper {

  protected static final String XML_FILE_PREFIX = "<?xml version=\"";
  protected static final String SBIP_URL_PREFIX = "\"SBIP://";
  protected static final String SBIP_URL_SUFFIX = "\"";
  protected static final String SBIP_URL_REGEX = "SBIP://|sbip://";
  public static final String UTF8 = "UTF-8";
  /**
   * Size in bytes of the _dataBuffer array the constructor allocates.
   */
  private static final int BUFFER_SIZE = 4096;
  private static Logger log = Logger.getLogger("com.ralnoro.report.repository.ContentHelper");
  protected byte[] _dataBuffer;
  protected List _tempFiles;
  protected String _reposSASOlapServer = null;
  protected String _reposSASWorkspaceServer = null;
  protected String _reposOlapSchema = null;
  protected String _reposCube = null;
  protected String _reposSASLibraryName = null;
  protected String _reposSASLibrarySchemaName = null;
  protected String _reposTable = null;

  /**
   * Takes the directory from java.io.tmpdir. If that property is unset, it creates a temporary
   * file only to learn its parent directory, then deletes the file.
   */
  public static String getDestinationPath() throws IOException {
	String tmpDir = System.getProperty("java.io.tmpdir");
	if (tmpDir == null) {
		File f = File.createTempFile("tmp", ".tmp");
		tmpDir = f.getParent();
		f.delete();
	}
	return tmpDir;
  }

  /**
   * Reports nothing and throws nothing, so errors and warnings raised through the handler never
   * end the parse. Whatever the reader throws on its own still reaches the retrieve methods' catch
   * blocks.
   */
  class QuietErrorHandler implements ErrorHandler {
    /* implement 'error' */
    public void error(SAXParseException exception) throws SAXException {
      // Do nothing
    }

    /* implement 'fatalError' */
    public void fatalError(SAXParseException exception) throws SAXException {
      // Do nothing
    }

    /* implement 'warning' */
    public void warning(SAXParseException exception) throws SAXException {
      // Do nothing
    }
  }

  // Keeps the parser from resolving external entities in report content
  private static void disableExternalEntities(XMLReader r) {
    // A reader that does not recognise or support a feature throws a SAXException subclass.
    // Swallowing it keeps that reader's default and lets the parse go on.
    try {
      r.setFeature("http://xml.org/sax/features/external-general-entities", false);
    } catch (SAXException e) {}
    try {
      r.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (SAXException e) {}
  }

  /**
   * URL mode: the handler records only location-type attributes, URLValue text, and the joined
   * cube and table names. The stream is closed in every case. Any non-IO failure is logged at FINE
   * and rethrown wrapped in an IOException.
   */
  public Map retrieveMapOfSbipAndAbsolutePathUrl(InputStream is) throws IOException {
    try {
      XMLReader r = XMLReaderFactory.createXMLReader();
      disableExternalEntities(r);
      ContentHelper.FindReportLocalizableItems cHandler = new ContentHelper.FindReportLocalizableItems(true);
      r.setContentHandler(cHandler);
      r.setErrorHandler(new QuietErrorHandler());
      r.parse(new InputSource(is));
      return cHandler.getMap();
    } catch (Exception e) {
      log.fine(e.getMessage());
      // IOExceptions pass through unchanged, so callers only have to handle one exception type.
      throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
    } finally {
      if (is != null)
        try {
          is.close();
        } catch (IOException iOException) {}
    }
  }

  /**
   * Localizable mode: the handler records text nodes, Span text with tokens in place of inner
   * elements, and the name and label attributes, besides the location attributes. The closing and
   * exception rules match the URL method.
   */
  public Map retrieveMapOfLocalizableItems(InputStream is) throws IOException {
    try {
      XMLReader r = XMLReaderFactory.createXMLReader();
      disableExternalEntities(r);
      ContentHelper.FindReportLocalizableItems cHandler = new ContentHelper.FindReportLocalizableItems();
      r.setContentHandler(cHandler);
      r.setErrorHandler(new QuietErrorHandler());
      r.parse(new InputSource(is));
      return cHandler.getMap();
    } catch (Exception e) {
      log.fine(e.getMessage());
      throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
    } finally {
      if (is != null)
        try {
          is.close();
        } catch (IOException iOException) {}
    }
  }

  public ContentHelper() {
    this._dataBuffer = new byte[BUFFER_SIZE];
    this._tempFiles = new ArrayList();
    log.fine("entering");
  }

  /**
   * One instance serves one parse. Its path, stack and buffer are never reset between documents,
   * so a fresh handler is created for each call.
   */
  class FindReportLocalizableItems implements ContentHandler {
	// maps used for localizing and unlocalizing
    private Map _localizableMap = new LinkedHashMap();
    // xpath to node including index
    private String _xpath = "";
    // xpath to node without index EZ=EasyToFind
    private String _xpathEZ = "";
    private String _xpathEZwithAttr;
    /**
     * Element names compared case-insensitively, whose character content becomes a map value in
     * localizable mode.
     */
    private final String[] textNodes = { "ActionValue", "Caption", "ContextValue", "CSV", "Label", "Note", "Property", "Span", "URLValue", "Value", "ViewElement"};
    /**
     * Path suffixes that make a text node by position, such as a Title under Graph/Titles.
     */
    private final String [] textMultipleNodes = { "Graph/Titles/Title","Graph/Footnotes/Footnote" };
    /**
     * A text-node name is skipped when the plain path ends with this suffix.
     */
    private final String [] textExcludeMultipleNodes = { "Format/Mapping/Label" };
    private final String[] nameAttrs = { "ActionValue", "Caption", "Column", "ContextValue", "CSV", "Label", "Note", "PromptValue", "Property", "RowGroup", "SASReport", "Span", "URLValue", "Value", "ViewElement" };
    private final String[] labelAttrs = { "AbstractAction", "ByGroupSection", "Container", "DataItem", "DataItemReference", "DataItemReferenceUse", "DataItemUse", "Dimension", "Hierarchy", "IQData", "Level", "Member", "Property", "SASProcessContainer", "SASProcessSection", "Scheme", "Section", "Variable" };
    private final String[] locationAttrs = { "InformationMap/absolutePathLocation", "InformationMap/location", "Image/file", "Graph/altImage", "SASProcessSection/file", "SASProcessContainer/file", "BusinessModelReferenceInformation/locationJSFStoredProcess/absolutePathLocation", "ReposSASOlapServer/name", "ReposOlapSchema/name", "ReposCube/name", "ReposWorkspaceServer/name", "ReposSASLibrary/name", "ReposSASLibrary/name", "ReposTable/name" };
    private final String[] textlocation = { "URLValue" };
    private final String span = "Span";
    private Stack stack = new Stack();
    /**
     * Counts, per child name, how many siblings with that name have started under the current
     * element. The parent's map waits on the stack.
     */
    private Map env = new HashMap();
    // maps inner span elements to short token names
    private Map _spanSubElementMap = new LinkedHashMap();
    /**
     * Number of inner elements met so far inside the current outer Span, used as the token number.
     */
    private int _tokenCount = 0;
    /**
     * Nesting of Span inside the outer Span. The outer one starts at 0, and closing it brings this
     * to -1, which ends span mode.
     */
    private int _spanDepth = 0;
    private boolean _isTextNode = false;
    private boolean _isSpanTextNode = false;
    private boolean _filterURL = false;
    private boolean _spanMode = false;
    private boolean _collectText = true; // false while inside inner span elements

    /**
     * URL mode. The token map stays empty because span mode never starts when _filterURL is set.
     */
    public FindReportLocalizableItems(boolean filterURL) {
      this._filterURL = filterURL;
    }

    /**
     * Localizable mode. Inner Span elements are replaced in the text by these short names.
     */
    public FindReportLocalizableItems() {
      _spanSubElementMap.put("PromptValue", "PV");
      _spanSubElementMap.put("PageNumber", "PN");
      _spanSubElementMap.put("ReportValue", "RV");
      _spanSubElementMap.put("NBSP", "NB");
      _spanSubElementMap.put("Span", "SP");
      _spanSubElementMap.put("Expression", "EX");
      _spanSubElementMap.put("Date", "DT");
    }

    public Map getMap() throws IOException {
      return this._localizableMap;
    }

    public void endDocument() throws SAXException {
      completeTextNode();
    }

    /**
     * Example: <Span>Hello <PromptValue>x</PromptValue> world</Span> gives "Hello [PV-1] world".
     * The "x" is skipped because _collectText is false, "[PV-1]" is written when PromptValue
     * closes, and the whole string is stored when the outer Span closes.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
      // Map inner Span elements to token if in span mode
      // Extract only the outer SPAN
      if (_spanMode) {
        if(qName.equals(span)){
          _spanDepth--;
          // Only the close of the outer Span drops below zero. Nested Span closes just step the
          // depth back.
          if(_spanDepth < 0){
            _spanMode = false;
            _collectText = true;
          }
        } else {
          String token = "";        
          try {
            // A name missing from the token map makes get return null, so toString throws and the
            // catch builds the "[name=n]" form instead.
            String elementShortName = _spanSubElementMap.get(qName).toString();
            if(elementShortName == null) {
              elementShortName = qName;
            }
            token = new StringBuffer().append("[").append(elementShortName).append("-").append(_tokenCount).append("]").toString();
       
          } catch( Exception e ) {
            token = new StringBuffer().append("[").append(qName).append("=").append(_tokenCount).append("]").toString();
          }
          text.append(token);
          // Text after the inner element belongs to the Span again.
          _collectText = true;
        }
      }
      if (!_spanMode) {
        if (_isTextNode) {
          // The value is stored under the full indexed path before that path is trimmed below.
          // Empty text is not stored.
          if (this.text.size() != 0)
            this._localizableMap.put(this._xpath, this.text.toString());
          this._isTextNode = false;
        } 
        completeTextNode();
      }
      // Close this location in xpath
      int p = this._xpath.lastIndexOf("/");
      // Removes the last "/name" or "/name[n]" segment, which returns the path to the parent
      // element.
      this._xpath = this._xpath.substring(0, p);
      int pEZ = this._xpathEZ.lastIndexOf("/");
      this._xpathEZ = this._xpathEZ.substring(0, pEZ);
      // Get my old environment off stack
      this.env = (Map)this.stack.pop();
    }

    public void endPrefixMapping(String prefix) throws SAXException {
      completeTextNode();
    }

    CharArrayWriter text = new CharArrayWriter();

    /**
     * Clears the buffer outside span mode only. Processing instructions or prefix mappings inside
     * a Span must not wipe text already collected.
     */
    private void completeTextNode() throws SAXException {
      // collected text is kept while in span mode
      if (!_spanMode) {
        text.reset();
      }
    }

    public void characters(char[] ch, int start, int length) {
      if (this._collectText)
        this.text.write(ch, start, length);
    }

    /**
     * Writes whatever _collectText says, so ignorable whitespace inside an inner Span element
     * still reaches the buffer.
     */
    public void ignorableWhitespace(char[] ch, int start, int length) {
      this.text.write(ch, start, length);
    }

    public void processingInstruction(String target, String data) throws SAXException {
      completeTextNode();
    }

    public void setDocumentLocator(Locator locator) {}

    public void skippedEntity(String name) throws SAXException {
      completeTextNode();
    }

    /**
     * These fields sit on the enclosing ContentHelper. Clearing them stops names from an earlier
     * parse being joined into this document's values.
     */
    public void startDocument() throws SAXException {
      _reposSASOlapServer = null;
      _reposSASWorkspaceServer = null;
      _reposOlapSchema = null;
      _reposCube = null;
      _reposSASLibraryName = null;
      _reposSASLibrarySchemaName = null;
      _reposTable = null;
      completeTextNode();
    }

    /**
     * Example: <SASReport><Section/><Section/></SASReport> gives /SASReport, then
     * /SASReport/Section[1] and /SASReport/Section[2]. The root has no index because the stack is
     * empty when it starts, while _xpathEZ stays /SASReport/Section for both.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
      // Add this name on path      
      this._xpath = (new StringBuffer()).append(this._xpath).append("/")
                   .append(qName).toString();
      this._xpathEZ = (new StringBuffer()).append(this._xpathEZ).append("/")
                   .append(qName).toString();
      // Add index as current env[qName] value or 1 if not found
      int ord = 1;  
      // The count lives in the parent's env, so the first Section under each parent is [1] again.
      if (this.env.containsKey(qName)) {
        ord = ((Integer)this.env.get(qName)).intValue();
        this.env.put(qName, new Integer(++ord));
      } else {
        this.env.put(qName, new Integer(ord));
      }
      
      // Put index value in path if in a complex doc
      if(!this.stack.empty()){
        this._xpath = (new StringBuffer()).append(this._xpath).append("[").append(ord).append("]").toString();
      }
      
      // Now save current state on stack and create ready one
      this.stack.add(this.env);
      this.env = new HashMap();

      // Time to reset for new xpath search and collect text mode
      if (qName.equals(span) && !_spanMode && !_filterURL) {
        completeTextNode();
        _tokenCount = 0;
        _spanDepth = 0;
        _spanMode = true;
        _isTextNode = true;
        _collectText = true;
      } else if (qName.equals(span) && _spanMode) {
        _spanDepth++;
        _collectText = true;
      } else if(!qName.equals(span) && _spanMode) {
         // map to a shorthand token for the inner span nodes removing the tag and its content
        _tokenCount++;
        // The inner element's own text is dropped, and only its token remains.
        _collectText = false;
      } else {
        completeTextNode();
        _collectText = true;
        _isTextNode = false;

        if (qName.length() > 0)
          for (int i = 0; i < this.textNodes.length; i++) {
            // In URL mode only URLValue qualifies. In localizable mode every listed name qualifies
            // unless the path ends in Format/Mapping/Label.
            if (qName.equalsIgnoreCase(this.textNodes[i]) && !this._xpathEZ.endsWith(this.textExcludeMultipleNodes[0])) {
              if(this._filterURL && qName.equalsIgnoreCase(this.textlocation[0])) {
                this._isTextNode = true;
                break;
              }
              if (!this._filterURL) {
                this._isTextNode = true;
                break;
              }
            }
          }

        // Filter for sbip://xx items
        if("InformationMap".equals(qName)){
          String attr = atts.getValue("absolutePathLocation");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@absolutePathLocation").toString(), attr);
          attr = atts.getValue("location");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@location").toString(), attr);
        }
        if ("Image".equals(qName)) {
          String attr = atts.getValue("file");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@file").toString(), attr);
        } 
        if ("Graph".equals(qName)) {
          String attr = atts.getValue("altImage");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@altImage").toString(), attr);
        } 
        if ("SASProcessSection".equals(qName)) {
          String attr = atts.getValue("file");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@file").toString(), attr);
        } 
        if ("SASProcessContainer".equals(qName)) {
          String attr = atts.getValue("file");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@file").toString(), attr);
        } 
        if ("BusinessModelReferenceInformation".equals(qName)) {
          String attr = atts.getValue("location");
          if (attr != null)
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@location").toString(), attr);
        } 
        if ("JSFStoredProcess".equals(qName)) {
          String attr = atts.getValue("absolutePathLocation");
          if (attr != null) {
            this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@absolutePathLocation").toString(), attr);
            ContentHelper.log.info("Added JSFStoredProcess to localizableMap");
          } 
        }
        // Server and schema names are kept until a ReposCube element uses them. They are not keyed
        // by path.
        if ("ReposSASOlapServer".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null)
            _reposSASOlapServer = attr;
        }
        if ("ReposOlapSchema".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null)
            _reposOlapSchema = attr;
        } 
        if ("ReposCube".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null) {
            _reposCube = attr;
            // Joins the values as server|schema|cube, so names S, O and C give "S|O|C".
            // StringBuffer writes "null" for a part that was never set.
            if (this._filterURL) {
              attr = (new StringBuffer()).append(_reposSASOlapServer).append("|").toString();
              attr = (new StringBuffer()).append(attr).append(_reposOlapSchema).append("|").toString();
              attr = (new StringBuffer()).append(attr).append(_reposCube).toString();
              this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@name").toString(), attr);
            } 
            // Cleared in both modes, so the next cube cannot reuse this cube's server or schema.
            _reposSASOlapServer = null;
            _reposOlapSchema = null;
            _reposCube = null;
          } 
        } 
        if ("ReposWorkspaceServer".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null)
            _reposSASWorkspaceServer = attr;
        } 
        if ("ReposSASLibrary".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null)
            _reposSASLibraryName = attr;
          attr = atts.getValue("schemaName");
          if (attr != null)
            _reposSASLibrarySchemaName = attr;
        } 
        if ("ReposTable".equals(qName)) {
          String attr = atts.getValue("name");
          if (attr != null) {
            _reposTable = attr;
            // Joins the values as workspace|library|schemaName|table. The value is built in both
            // modes but stored only in URL mode.
            attr = (new StringBuffer()).append(_reposSASWorkspaceServer).append("|").toString();
            attr = (new StringBuffer()).append(attr).append(_reposSASLibraryName).append("|").toString();
            attr = (new StringBuffer()).append(attr).append(_reposSASLibrarySchemaName).append("|").toString();
            attr = (new StringBuffer()).append(attr).append(_reposTable).toString();
            if (this._filterURL)
              this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@name").toString(), attr);
            _reposSASWorkspaceServer = null;
            _reposSASLibraryName = null;
            _reposSASLibrarySchemaName = null;
            _reposTable = null;
          } 
        }
        // Only localizable mode records name and label attributes, and text nodes chosen by path
        // suffix.
        if (!this._filterURL) {
          for (int i = 0; i < this.nameAttrs.length; i++) {
           if (qName.equalsIgnoreCase(this.nameAttrs[i])) {
              String attr = atts.getValue("name");
              if (attr != null)
                this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@name").toString(), attr);
            } 
          } 
          for (int i = 0; i < this.labelAttrs.length; i++) {
            if (qName.equalsIgnoreCase(this.labelAttrs[i])) {
              String attr = atts.getValue("label");
              if (attr != null)
                this._localizableMap.put((new StringBuffer()).append(this._xpath).append("/@label").toString(), attr);
            } 
          } 
          for (int i = 0; i < this.textMultipleNodes.length; i++) {
            if (this._xpathEZ.endsWith(this.textMultipleNodes[i])) {
              // Marks the node as a text node by where it sits, even when its name is not in
              // textNodes.
              this._isTextNode = true;
              break;
            } 
          } 
        } 
      } 
    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException {
      completeTextNode();
    }
  }
}
