package com.ralnoro.metadata.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler that collects object Ids from an UpdateMetadata or DeleteMetadata response. The
 * getters return the live collections, or null for a section the parse never reached.
 */
public class MdUpdateHandler extends MdAbstractHandler
{
  static final String DELETED_OBJECTS_TAG = "DeletedObjects";
  static final String DELETE_METADATA_TAG = "DeleteMetadata";
  static final String UPDATE_METADATA_TAG = "UpdateMetadata";
  static final String METADATA_TAG = "Metadata";
  
  Map _deleteMetadataMap;
  List _updateObjectsList;
  List _deletedObjectsList;
  boolean _processingDeletedObjects = false;
  boolean _processingUpdate = false;
  boolean _processingDeleteMetadata = false;

  public MdUpdateHandler(SAXParserFactory f)
  {
    super(f);
  }
  
  //collect the ids of the updated and deleted objects from the returned structure
  public void startElement(String namespace, String name, String qName, Attributes atts) throws SAXException
  { 
    //determine if all of the objects are returned for the DeleteMetadata request
    //  <UpdateMetadata> /* invoked when only the deleted ids are returned but updates are not */
    //  <DeleteMetadata>
    //  <Dict><Metadata Run="43D760BA.A0000001" Repository="Final" Metaobject="OMSObject" Id="A4000120.A0000002"/></Dict>
    //  </DeleteMetadata>
    //  <DeletedObjects>
    //  <Deleted Id="A0000120.A0000002"/>
    //  </DeletedObjects>
    //  </UpdateMetadata>
    if (_processingDeleteMetadata)
    {
      // Checked first, so every element inside DeleteMetadata lands in the map; Dict, having no
      // attributes, adds nothing.
      addObjectToMap(_deleteMetadataMap, qName, atts);
    }
    //determine if all of the objects are returned for the UpdateMetadata request
    //  <UpdateMetadata> /* invoked with updates AND deleted objects */
    //  <AssociationObject Id="A38D7AAD.A0000003" pOneInstanceId="A39BD737.A38D92AB" pTwoInstanceId="A38D7AAC.A0000002"/>
    //  <Extension Id="A38D7AAC.A0000002" pOneId="A38D7AAC.A0000002" pTwoId="A38D7AAD.A0000003"/>
    //  <DeletedObjects>
    //  <Deleted Id="A38D7AAD.A0000003"/>
    //  </DeletedObjects>
    //  </UpdateMetadata>
    else if (_processingUpdate)
    {
      //determine if we are in the DeletedObjects part of the return structure
      if (qName.equalsIgnoreCase(DELETED_OBJECTS_TAG))
      {
        // From here the Deleted children fall to the next branch and go to _deletedObjectsList
        // instead of _updateObjectsList.
        _processingDeletedObjects = true;
        _processingUpdate = false;
        return; //don't process this tag.  just set the value
      }
      if (qName.equalsIgnoreCase(DELETE_METADATA_TAG))
      {
        _processingDeleteMetadata = true;
        _deleteMetadataMap = new HashMap();
        return;
      }
      //get the updated objects
      addObjectToList(_updateObjectsList, atts);
    }
    else if (_processingDeletedObjects)
    {
      //get the deleted objects
      if (_deletedObjectsList == null)
      {
        // Created once and never replaced, so Ids from several DeletedObjects sections add up
        // until dispose.
        _deletedObjectsList = new ArrayList();
      }
      
      addObjectToList(_deletedObjectsList, atts);
    }
    //determine if we got a delete metadata element.
    else if (qName.equalsIgnoreCase(DELETE_METADATA_TAG))
    {
      _processingDeleteMetadata = true;
      // A new DeleteMetadata or UpdateMetadata start tag replaces the earlier collection.
      _deleteMetadataMap = new HashMap();
    }
    //determine if we got an update metadata element.
    else if (qName.equalsIgnoreCase(UPDATE_METADATA_TAG))
    {
      _processingUpdate = true;
      _updateObjectsList = new ArrayList();
    }
  }
  
  //add object to the passed in list
  private void addObjectToList(List l, Attributes atts)
  {
    String attValue;
    
    // Elements with no attributes or no Id attribute are skipped; duplicate Ids are kept in the
    // list.
    if (atts.getLength() == 0)
    {
      return; //no attibutes
    }
    attValue = atts.getValue("Id");
    if (attValue != null)
    {
      l.add(attValue);
    }
  }
  
  //add object to the passed in map, keyed by its id
  private void addObjectToMap(Map m, String qName, Attributes atts)
  {
    String attValue;
    
    if (atts.getLength() == 0)
    {
      return; //no attibutes
    }
    attValue = atts.getValue("Id");
    if (attValue != null)
    {
      // A repeated Id keeps the qName of the last element seen with it.
      m.put(attValue, qName);
    }
  }
  
  //reset the processing state at the end of each part of the returned structure
  public void endElement(String namespace, String name, String qName) throws SAXException
  {
    // DeleteMetadata collection ends at the first closing Metadata tag, not at the closing
    // DeleteMetadata tag.
    if (_processingDeleteMetadata && qName.equalsIgnoreCase(METADATA_TAG))
    {
       _processingDeleteMetadata = false;
    }
    //determine if we were processing an update.
    else if (_processingUpdate)
    {
      //check to see if we are now after the DeletedObjects part of the return structure
      if (_processingDeletedObjects)
      {
        _processingUpdate = false;
      }
    }
    //check if we are at the end of the deleted objects.
    else if (_processingDeletedObjects)
    {
      // Closing Deleted tags inside the section leave the flag set.
      if (qName.equalsIgnoreCase(DELETED_OBJECTS_TAG))
      {
        _processingDeletedObjects = false;
      }
    }
  }
  
  public Map getDeleteMetadataMap()
  {
    return _deleteMetadataMap;
  }  
  
  public List getUpdatedObjectsList()
  {
    return _updateObjectsList;
  }
  
  public List getDeletedObjectsList()
  {
    return _deletedObjectsList;
  }
  
  //clear _deleteMetadataMap, _updateObjectsList and _deletedObjectsList
  public void dispose()
  {
    // The getters hand out these same objects, so a caller still holding one sees it emptied. The
    // processing flags are not reset here.
    if (_deleteMetadataMap != null)
    {
      _deleteMetadataMap.clear();
      _deleteMetadataMap = null;
    }
    
    if (_updateObjectsList != null)
    {
      _updateObjectsList.clear();
      _updateObjectsList = null;
    }
    
    if (_deletedObjectsList != null)
    {
      _deletedObjectsList.clear();
      _deletedObjectsList = null;
    }
  }
}
