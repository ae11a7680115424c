package com.ralnoro.metadata.remote;

import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurity;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.net.URL;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bridges the metadata API to the IOMI server interface: it builds request XML, calls the server,
 * and turns replies into CMetadata objects, maps or ID lists. When m_factory.getParsingType()
 * returns 0, most reading methods hand the whole job to omi_wrapper; the DOM code here runs only
 * for other parsing types.
 */
public class MdOMIUtilImpl implements MdOMIUtil, Serializable {

    static final long serialVersionUID = 7805796542671986173L;
    /**
     * This namespace is sent with the update, add, copy, delete, type and GetMetadata calls.
     * ApplyXML and the foundation-repository lookups use fixed namespaces instead.
     */
    protected String m_Namespace = new String("SAS");
    protected MdFactory m_factory = null;
    protected MdOMRConnection m_connection = null;
    protected MdUtil m_Util = null;
    protected MdOMIWrapper omi_wrapper = null;

    /**
     * Exports this object for RMI only when the factory reports a remote environment. dispose
     * unexports under the same test, so the two must stay in step.
     */
    public MdOMIUtilImpl(MdFactory factory, MdOMRConnection OMRConnection, MdUtil writer) throws RemoteException {
        m_factory = factory;
        m_connection = OMRConnection;
        m_Util = writer;
        omi_wrapper = new MdOMIWrapperImpl(m_factory);
        if (m_factory.isRemoteEnvironment()) {
            UnicastRemoteObject.exportObject(this, 0);
        }
    }

    @Override
    public MdOMIWrapper getOMIUtility() throws RemoteException
    {
        return omi_wrapper;
    }

    /**
     * Frees up any resources associated with this instance
     * @throws RemoteException - if the remote connection error occurs
     */
    @Override
    public void dispose() throws RemoteException {
        // m_factory is cleared last because the unexport step still needs isRemoteEnvironment. Any
        // call on this instance after dispose fails on the cleared fields.
        m_connection = null;
        m_Util = null;
        omi_wrapper.dispose();
        omi_wrapper = null;
        if (m_factory.isRemoteEnvironment()) {
            try {
                // The true argument forces the unexport even while remote calls are still in
                // progress.
                UnicastRemoteObject.unexportObject(this, true);
            } catch (NoSuchObjectException nsoe) {
                //do nothing, the object was already unexported
            }
        }
        m_factory = null;
    }

    /**
     * Gets the namespace of the connected SAS server.
     * @return the namespace name
     * @throws RemoteException if the remote connection error occurs.
     */
    @Override
    public String getNamespace() throws RemoteException {
        return m_Namespace;
    }

    /**
     * Sets the namespace on the server.
     * @param newNamespace New namespace name to set to the server
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public void setNamespace(String newNamespace) throws RemoteException {
        // Takes a copy of the given name. A null name throws NullPointerException here.
        m_Namespace = new String(newNamespace);
    }

    /**
     * Gets the repository ID string for the server based off the object ID
     * @return string with the repository ID for the object
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public String getReposIdFromMetadataObject(CMetadata meta)
            throws RemoteException {
        // Example: a repository ID of "B1234567" gives "A0000001.B1234567". A null object gives ""
        // rather than throwing.
        return meta == null ? "" : new StringBuffer().append("A0000001.").append(meta.getRepositoryID()).toString();
    }

    /**
     * Gets the default foundation repository for the server
     * @return CMetadata object representing the foundation repository
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public CMetadata getFoundationRepository() throws MdException, RemoteException {
        // Returns the first reply child that carries an Id, as an Environment object with its Desc
        // applied, or null when no child has one. Every child of the reply root is read with
        // getAttributes, so all of them must be elements.
        String repos_manager_id = "A0000001.A0000001";
        int flags = 0x988; //2440
        String options = "<XMLSelect Search=\"@RepositoryType='FOUNDATION'\"/>";
        StringBuffer inXML = new StringBuffer();
        inXML.append("<GetMetadataObjects><ReposId>");
        inXML.append(repos_manager_id);
        inXML.append("</ReposId><Type><RepositoryBase>");
        inXML.append("</Type><Ns>REPOS</Ns><Flags>");
        inXML.append(flags);
        inXML.append("</Flags><Options>");
        inXML.append(options);
        inXML.append("</Options></GetMetadataObjects>");
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        // This text goes only to the client log. The server receives the separate arguments passed
        // to GetMetadataObjects below.
        m_Util.printLoglnClient(inXML.toString());
        try {
            IOMI connectionHandle = m_connection.getCMRHandle();
            connectionHandle.GetMetadataObjects(repos_manager_id, "RepositoryBase", outXML, "REPOS", flags, options);
        } catch (Exception e) {
            throw new MdException(e);
        }

        String outXMLString = outXML.value;
        m_Util.printLoglnServer(outXMLString);

        org.w3c.dom.Document doc = parseXML(outXMLString);
        Node firstNode = doc.getFirstChild();

        NodeList secondLevelList = firstNode.getChildNodes();
        int length = secondLevelList.getLength();

        for (int k = 0; k < length; k++) {
            NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
            Node idNode = attributeMap.getNamedItem("Id");
            if (idNode != null) {
                String name = null;
                String desc = null;
                String id = idNode.getNodeValue();
                Node nameNode = attributeMap.getNamedItem("Name");
                if (nameNode != null) {
                    name = nameNode.getNodeValue();
                }
                Node descNode = attributeMap.getNamedItem("Desc");
                if (descNode != null) {
                    desc = descNode.getNodeValue();
                }
                CMetadata metadata = m_factory.createSimpleMetadataObject(name, "Environment", id);
                if (metadata != null) {
                    metadata.setDesc(desc, 2);
                    return metadata;
                }
            }
        }
        return null;
    }

    /**
     * Get all repositories from the server
     * @return list of repositories on the server
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public List getRepositories() throws MdException, RemoteException {
        // Every repository element must carry Name and Desc, or getNamedItem returns null and this
        // throws NullPointerException. Objects the factory declines to create are left out of the
        // list.
        List returnValues = new Vector();
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        String inputXML = "<GetRepositories><Repositories/><Flags>0</Flags><Options/></GetRepositories>";
        m_Util.printLoglnClient(inputXML);
        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }
        try {
            m_connection.getCMRHandle().GetRepositories(outXML, 0, "");
        } catch (Exception e) {
            throw new MdException(e);
        }
        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            // The perf line holds thread name, call name and seconds. Example: 1500 ms is written
            // as 1.5 in a locale that uses a dot.
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").append("GetRepositories").append(",").append(
                    DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
        }
        String outXMLString = outXML.value;
        m_Util.printLoglnServer(outXMLString);
        org.w3c.dom.Document mainDoc = parseXML(outXMLString);
        if (mainDoc != null) {
            Node firstNode = mainDoc.getFirstChild();
            NodeList nodeList = firstNode.getChildNodes();
            int cRepositories = nodeList.getLength();
            for (int index = 0; index < cRepositories; index++) {
                NamedNodeMap childNodeMap = nodeList.item(index).getAttributes();
                String strName = "Name";
                strName = childNodeMap.getNamedItem(strName).getNodeValue();
                String strFQID;
                // A missing Id makes getNamedItem return null, so the NullPointerException caught
                // below is what switches the lookup to ObjRef.
                try {
                    strFQID = childNodeMap.getNamedItem("Id").getNodeValue();
                } catch (Exception e) {
                    strFQID = childNodeMap.getNamedItem("ObjRef").getNodeValue();
                }
                String strDesc = "Desc";
                strDesc = childNodeMap.getNamedItem(strDesc).getNodeValue();
                String strType = "Environment";
                CMetadata metadata = ((MdFactoryImpl) this.m_factory).createSimpleMetadataObject(strName, strType, strFQID);
                if (metadata != null) {
                    metadata.setDesc(strDesc, 2);
                    returnValues.add(metadata);
                }
            }
            firstNode = null;
            nodeList = null;
        }
        mainDoc = null;
        return returnValues;
    }

    /**
     * This method returns the requested metadata attribute
     * for the object of type strType and Id of strFQID.
     * If it cannot be found, the empty "" is returned,
     * the same way as a metadata call would return.
     * Use for returning simple metadata quickly.
     * Do not use for large or large numbers of calls.
     *
     * @param   strType
     * @param   strFQID
     * @param   attributeName
     * @return  String value of attribute, or ""
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public String getMetadataSimple(String strType, String strFQID, String attributeName)
            throws MdException, RemoteException {
        // Wraps the single name in a one-element list. "" comes back only if the list form returns
        // nothing.
        List attributeList = new ArrayList(1);
        attributeList.add(attributeName);
        List attrs = getMetadataSimple(strType, strFQID, attributeList);
        return attrs.size() > 0 ? (String) attrs.get(0) : "";
    }

    /**
     * This method returns the requested metadata attribute
     * for the object of type strType and Id of strFQID.
     * It is best used for small number of attributes.
     * Do not use for large or large numbers of calls.
     *
     * @param   strType
     * @param   strFQID
     * @param   attributes
     * @return  List of String values for attributes, in same order of attributeList
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public List getMetadataSimple(String strType, String strFQID, List attributes)
            throws MdException, RemoteException {
        // Values come back one per name, in the order of attributes. Every requested attribute
        // must appear on the reply's root element, otherwise getNamedItem returns null and this
        // throws.
        int iLength = attributes.size();
        List outData = new Vector(iLength);
        String inXML = createGetXMLString(strType, strFQID, attributes, null);
        org.w3c.dom.Document doc = getMetadata(inXML, 0);

        Node firstNode = doc.getFirstChild();
        NamedNodeMap childNodeMap = firstNode.getAttributes();
        for (int i = 0; i < iLength; i++) {
            String value1 = (String) attributes.get(i);
            outData.add(i, childNodeMap.getNamedItem(value1).getNodeValue());
        }

        firstNode = null;
        childNodeMap = null;
        doc = null;
        return outData;
    }

    @Override
    public CMetadata getMetadataAllDepths(CMetadata object, List inSimpleAttr,
                                          List inComplexObject, String strTemplate, int iOptions) throws MdException, RemoteException {
        return getMetadataAllDepths(object, inSimpleAttr, inComplexObject, strTemplate, iOptions, false);
    }

    /**
     * This method gets a CMetadata object that has all the simple attributes
     * loaded, along with all assoications 1 level deep of simple attributes
     * loaded for these. If the associated object is shared, no more depth over
     * the last one will be set. If it is not shared, depth will continue.
     *
     * @param   object to fetch complete object for
     * @return  CMetadata with simple attributes for all levels, and complex 1
     * level down.
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public CMetadata getMetadataAllDepths(CMetadata object, List inSimpleAttr,
                                          List inComplexObject, String strTemplate, int iOptions,
                                          boolean doNotOverrideAssocs) throws MdException, RemoteException {
        // Parsing type 0 delegates to the wrapper before any other check runs.
        if (m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataAllDepths(object, inSimpleAttr, inComplexObject, strTemplate, iOptions, doNotOverrideAssocs);
        }
        // An FQID containing '$' is returned as it is, with no server call. Its contents come from
        // the client side only.
        if (object.getFQID().indexOf('$') > -1) {
            return object; //shared object, believe nothing
        }
        Document doc = null;
        Node firstNode;
        String inXML = createGetXMLString(object.getCMetadataType(), object.getFQID(), inSimpleAttr, inComplexObject);
        doc = getMetadata(inXML, strTemplate, iOptions);

        long t0 = 0, t1 = 0;
        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        // The object is obtained again through createObjectInStore so that it lives in the right
        // kind of store. Store type 0 or a null store uses the server-only store, type 1 the
        // object store, and any other type yields null, which is returned.
        object = createObjectInStore(object.getObjectStore(), object.getName(), object.getCMetadataType(), object.getFQID());
        if (object == null) {
            return object;
        }

        firstNode = doc.getFirstChild();
        object = populateObject(object, firstNode.getAttributes(), firstNode.getChildNodes(), doNotOverrideAssocs);

        firstNode = null;
        doc = null;

        // Objects held only in the server store (type 0) are reset once populated, as in the other
        // readers in this class.
        if (object.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
            object.resetObject();
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            m_factory.getUtil().printPerfln(sb.toString());
        }

        return object;

    }

    @Override
    public CMetadata getMetadataAllDepths(MdStore inStore, String strType, String strFQID,
                                          List inSimpleAttr, List inComplexObject, String strTemplate, int iOptions)
            throws MdException, RemoteException {
        return getMetadataAllDepths(inStore, strType, strFQID, inSimpleAttr, inComplexObject, strTemplate, iOptions, false);
    }

    /**
     * This method gets a CMetadata object that has all the simple attributes
     * loaded, along with all assoications 1 level deep of simple attributes
     * loaded for these. If the associated object is shared, no more depth over
     * the last one will be set. If it is not shared, depth will continue.
     *
     * @param   inStore store to put new object in
     * @param   strType of object to fetch
     * @param   strFQID of object to fetch
     * @param   inSimpleAttr to preload in object
     * @param   inComplexObject to preload in object
     * @param   strTemplate is the template to apply to returned data
     * @param   iOptions is the flags value
     * @return  CMetadata with simple attributes for all levels, and complex 1
     * level down.
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public CMetadata getMetadataAllDepths(MdStore inStore, String strType, String strFQID,
                                          List inSimpleAttr, List inComplexObject, String strTemplate, int iOptions, boolean doNotOverrideAssocs)
            throws MdException, RemoteException {
        if (m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataAllDepths(inStore, strType, strFQID, inSimpleAttr, inComplexObject,
                     strTemplate, iOptions, doNotOverrideAssocs, true);
        }
        // Unlike the CMetadata overload, this overload sends the server request before the
        // null-type and '$' checks below.
        String inXML = createGetXMLString(strType, strFQID, inSimpleAttr, inComplexObject);
        org.w3c.dom.Document doc = getMetadata(inXML, strTemplate, iOptions);
        long t0 = 0, t1 = 0;

        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }
        Node firstNode = doc.getFirstChild();

        if (strType == null) {
            throw new MdException("Cannot create object with null type");
        }
        CMetadata metaObject = createObjectInStore(inStore, "", strType, strFQID);
        if (metaObject == null) {
            return metaObject;
        }
        if (metaObject.getFQID().indexOf('$') > -1) {
            return metaObject;
        }

        // Attributes already held in state 1 are kept (doNotOverrideAttrs is true). New values are
        // marked with state 2.
        CMetadata temp = populateObject(metaObject, firstNode.getAttributes(),
                firstNode.getChildNodes(), doNotOverrideAssocs, true, 2);

        if (temp.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
            temp.resetObject();
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            m_factory.getUtil().printPerfln(sb.toString());
        }

        firstNode = null;
        doc = null;

        return temp;
    }

    /**
     * Gets an entire store from an xml document.
     *
     * @param   inStore to add objects into
     * @param   doc - the document containing the xml of the objects
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public void populateStoreFromString(MdStore inStore, org.w3c.dom.Document doc, int state,
                                        boolean useReposForNewObjects) throws MdException, RemoteException {

        // Top-level children without attributes are skipped. An element with neither Id nor ObjRef
        // stops the whole load with MdException. An element with only ObjRef is created, but its
        // own attributes are not applied.
        Node firstNode = doc.getFirstChild();
        NodeList myNodeList;

        List createdObjects = new ArrayList(10);

        myNodeList = firstNode.getChildNodes();
        int length = myNodeList.getLength();

        for (int i = 0; i < length; i++) {   //i travels through the client type arrays
            String strId = "";
            String strName = "";
            NamedNodeMap nodeMap = myNodeList.item(i).getAttributes(); //get Id attribute
            //if there are no objects of this type skip it
            if (nodeMap == null || nodeMap.getLength() == 0) {
                continue;
            }

            String strType = myNodeList.item(i).getNodeName(); //get object type from node name
            //Now get the id list
            boolean populate = true;
            Node idNode = nodeMap.getNamedItem("Id");
            if (idNode == null) {
                idNode = nodeMap.getNamedItem("ObjRef");
                populate = false;
            }
            if (idNode == null) {
                throw new MdException("Id must be specified in input XML");
            }
            strId = idNode.getNodeValue();
            //Now find the name and potentially other attributes
            Node nameNode = nodeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }

            CMetadata metaObject = createObjectInStore(inStore, strName, strType, strId);
            if (metaObject != null) {
                createdObjects.add(metaObject);
                //get the attribute-value pairs
                populateObjectsLocal(metaObject, myNodeList.item(i).getAttributes(),
                        myNodeList.item(i).getChildNodes(), false, state, populate, createdObjects);
            }
        }

        // Objects still flagged as new get a fresh ID from their store, made from the first 8
        // characters of their FQID, and the factory's hash key is moved to it. An FQID shorter
        // than 8 characters throws StringIndexOutOfBoundsException.
        if (useReposForNewObjects) {
            Iterator listIter = createdObjects.iterator();
            while (listIter.hasNext()) {
                CMetadata listObject = (CMetadata) listIter.next();
                if (listObject.isNewObject()) { //is new object
                    String newId =
                            listObject.getObjectStore().makeID(listObject.getFQID().substring(0, 8));
                    m_factory.changeHashKey(listObject.getId(), newId);
                }
            }
        }

        myNodeList = null;
        firstNode = null;

    }

    /**
     * Gets an entire store from an xml string.
     *
     * @param   inStore to add objects into
     * @param   inXML - the string containing the xml of the objects
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public void populateStoreFromString(MdStore inStore, String inXML, int state,
                                        boolean useReposForNewObjects) throws MdException, RemoteException {

        if (m_factory.getParsingType() == 0) {
            omi_wrapper.populateStoreFromString(inStore, inXML, state, useReposForNewObjects);
            return;
        }

        org.w3c.dom.Document doc = parseXML(inXML);

        List createdObjects = new ArrayList(10);
        Node firstNode = doc.getFirstChild();
        NodeList myNodeList;

        myNodeList = firstNode.getChildNodes();
        int length = myNodeList.getLength();

        for (int i = 0; i < length; i++) {   //i travels through the client type arrays
            String strId = "";
            String strName = "";
            NamedNodeMap nodeMap = myNodeList.item(i).getAttributes(); //get Id attribute
            //if there are no objects of this type skip it
            String strType = myNodeList.item(i).getNodeName(); //get object type from node name
            // Names containing '#' are DOM text or comment nodes such as "#text". Skipping them
            // lets whitespace between elements pass.
            if (nodeMap == null || nodeMap.getLength() == 0 || strType.indexOf("#") > -1) {
                continue;
            }

            //Now get the id list
            boolean populate = true;
            Node idNode = nodeMap.getNamedItem("Id");
            if (idNode == null) {
                idNode = nodeMap.getNamedItem("ObjRef");
                populate = false;
            }
            if (idNode == null) {
                throw new MdException("Id must be specified in input XML");
            }
            strId = idNode.getNodeValue();
            //Now find the name and potentially other attributes
            Node nameNode = nodeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }

            CMetadata metaObject = createObjectInStore(inStore, strName, strType, strId);
            if (metaObject != null) {
                createdObjects.add(metaObject);
                //get the attribute-value pairs
                populateObjectsLocal(metaObject, myNodeList.item(i).getAttributes(),
                        myNodeList.item(i).getChildNodes(), false, state, populate, createdObjects);
            }
        }

        // Objects still flagged as new are re-keyed from the first 8 characters of their FQID.
        // This covers nested objects too, since they were gathered into createdObjects.
        if (useReposForNewObjects) {
            Iterator listIter = createdObjects.iterator();
            while (listIter.hasNext()) {
                CMetadata listObject = (CMetadata) listIter.next();
                if (listObject.isNewObject()) { //is new object
                    String newId =
                            listObject.getObjectStore().makeID(listObject.getFQID().substring(0, 8));
                    m_factory.changeHashKey(listObject.getId(), newId);
                }
            }
        }

        myNodeList = null;
        firstNode = null;
        doc = null;

    }

    @Override
    public void populateStoreFromInputStream(MdStore inStore, InputStream stream, int state,
                                             boolean useReposForNewObjects) throws MdException, RemoteException {

        // Always delegates to the wrapper, whatever the parsing type.
        omi_wrapper.populateStoreFromInputStream(inStore, stream, state, useReposForNewObjects);

    }

    /**
     * Populates an existing object from its simple attributes and its
     * association nodes.
     *
     * @param       metaObject
     * @param       simpleNodeMap
     * @param       complexNodeList
     * @return metadata object now filled along with all lower levels
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public CMetadata populateObject(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                                    NodeList complexNodeList) throws MdException, RemoteException {
        return populateObject(metaObject, simpleNodeMap, complexNodeList, false);
    }

    /**
     * Populates an existing object from its simple attributes and its
     * association nodes.
     *
     * @param       metaObject
     * @param       simpleNodeMap
     * @param       complexNodeList
     * @param       doNotOverrideAssocs
     * @return metadata object now filled along with all lower levels
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public CMetadata populateObject(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                                    NodeList complexNodeList, boolean doNotOverrideAssocs) throws MdException, RemoteException {
        return populateObject(metaObject, simpleNodeMap, complexNodeList, doNotOverrideAssocs, true, 2);
    }

    /**
     * Populates an existing object from its simple attributes and its
     * association nodes.
     *
     * @param       metaObject
     * @param       simpleNodeMap
     * @param       complexNodeList
     * @param       doNotOverrideAssocs
     * @param       doNotOverrideAttrs
     * @param       state
     * @return metadata object now filled along with all lower levels
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    public CMetadata populateObject(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                                    NodeList complexNodeList, boolean doNotOverrideAssocs, boolean doNotOverrideAttrs, int state)
            throws MdException, RemoteException {

        // Order matters: simple attributes come first, then the child objects (populated
        // recursively), then state bit 4 is cleared, and only then are the association lists
        // attached.
        metaObject = doSimple(metaObject, simpleNodeMap, state, doNotOverrideAttrs);

        List outComplexNames = new ArrayList();
        // This array is only a placeholder. createObjectAssociations returns a new array with one
        // list per child node, and that is what the cleanup loop walks.
        List[] outComplexObjects = new ArrayList[10];

        outComplexObjects = createObjectAssociations(metaObject, complexNodeList,
                outComplexNames, outComplexObjects, doNotOverrideAssocs);

        if ((metaObject.getState() & 4) > 0) {
            metaObject.resetState(4);
        }

        // An object state of 1 maps to association state 4. Every other object state gives
        // association state 1.
        int assoc_state = 1;
        if (state == 1) {
            assoc_state = 4;
        }

        setObjectAssociations(metaObject, outComplexNames, outComplexObjects,
                doNotOverrideAssocs, assoc_state);

        // empty List contents
        for (int i = 0; i < outComplexObjects.length; i++) {
            outComplexObjects[i].clear();
            outComplexObjects[i] = null;
        }
        outComplexObjects = null;
        outComplexNames.clear();
        outComplexNames = null;

        return metaObject;
    }

    /**
     * Populates an existing object using local createObjectAssociations method.
     *
     * @param metaObject
     * @param simpleNodeMap
     * @param complexNodeList
     * @param doNotOverrideAssocs
     * @param state
     * @param setAttrs
     * @param createdObjects
     * @return
     * @throws MdException
     * @throws RemoteException
     */
    public CMetadata populateObjectsLocal(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                                          NodeList complexNodeList, boolean doNotOverrideAssocs, int state, boolean setAttrs,
                                          List createdObjects) throws MdException, RemoteException {

        // When setAttrs is false, the element carried only ObjRef and only its associations are
        // read. Objects created below are also appended to createdObjects, so the caller can
        // re-key new ones.
        if ( setAttrs ) {
           metaObject = doSimple(metaObject, simpleNodeMap, state, doNotOverrideAssocs);
        }

        List outComplexNames = new ArrayList();
        List[] outComplexObjects = new ArrayList[10];

        outComplexObjects = createObjectAssociationsLocal(metaObject, complexNodeList,
                outComplexNames, outComplexObjects, doNotOverrideAssocs, state, createdObjects);

        int assoc_state = 1;
        if (state == 1) {
            assoc_state = 4;
        }

        setObjectAssociations(metaObject, outComplexNames, outComplexObjects,
                doNotOverrideAssocs, assoc_state);

        // empty List contents
        for (int i = 0; i < outComplexObjects.length; i++) {
            outComplexObjects[i].clear();
            outComplexObjects[i] = null;
        }
        outComplexObjects = null;
        outComplexNames.clear();
        outComplexNames = null;

        return metaObject;
    }

    /**
     * Populates an existing object and adds it and all of its associated
     * objects to the given list.
     *
     * @param       metaObject
     * @param       simpleNodeMap
     * @param       complexNodeList
     * @param       doNotOverrideAssocs
     * @param       objects
     * @throws MdException - if an error occurs
     * @throws RemoteException - if the remote connection error occurs.
     */
    @Override
    public List populateObjects(CMetadata metaObject, NamedNodeMap simpleNodeMap,
                                NodeList complexNodeList, boolean doNotOverrideAssocs, List objects)
            throws MdException, RemoteException {

        // Collects metaObject and everything reachable beneath it into objects, skipping
        // duplicates. Each contains() call is a linear scan, so large object graphs cost time
        // quadratic in their size.
        metaObject = doSimple(metaObject, simpleNodeMap);

        List outComplexNames = new ArrayList();
        List[] outComplexObjects = new ArrayList[10];

        outComplexObjects = createObjectAssociations(metaObject, complexNodeList,
                outComplexNames, outComplexObjects, doNotOverrideAssocs, objects);

        if ((metaObject.getState() & 4) > 0) {
            metaObject.resetState(4);
        }

        setObjectAssociations(metaObject, outComplexNames, outComplexObjects,
                doNotOverrideAssocs);

        // Elements that carried only ObjRef were not recursed into, but they still join the list
        // here as direct associations.
        if (objects.contains(metaObject) == false) {
            objects.add(metaObject);
        } //add this object to the list

        // now add all of the sub-complex objects to the list
        for (int i = 0; i < outComplexObjects.length; i++) {
            List listobject = outComplexObjects[i];
            for (int j = 0; j < listobject.size(); j++) {
                //add this object
                if (objects.contains(listobject.get(j)) == false) {
                    objects.add(listobject.get(j));
                }
            }
        }

        outComplexNames.clear();
        outComplexNames = null;

        // empty List contents
        for (int i = 0; i < outComplexObjects.length; i++) {
            outComplexObjects[i].clear();
            outComplexObjects[i] = null;
        }
        outComplexObjects = null;

        return objects;
    }

    @Override
    public CMetadata doSimple(
            CMetadata thisObject,
            NamedNodeMap thisNodeMap)
            throws MdException, RemoteException {
        return doSimple(thisObject, thisNodeMap, 2);
    }

    public CMetadata doSimple(
            CMetadata thisObject,
            NamedNodeMap thisNodeMap, int state)
            throws MdException, RemoteException {
        return doSimple(thisObject, thisNodeMap, state, true);
    }

    public CMetadata doSimple(
            CMetadata thisObject,
            NamedNodeMap thisNodeMap, int state, boolean doNotOverrideValues)
            throws MdException, RemoteException {
        MdObjectAttribute attribute;

        // The node map size is read before the null check, so thisNodeMap must not be null even
        // when thisObject is.
        int iLengthinSimpleAttr = thisNodeMap.getLength();

        if (thisObject == null) {
            return thisObject;
        }

        Map attrStates = thisObject.getAttrsStates();
        MapPool.instance();
        Map setAttrs = MapPool.getMap();
        
        Integer attrState;
        for (int i = 0; i < iLengthinSimpleAttr; i++) {
            try {
                String attrName = thisNodeMap.item(i).getNodeName();
                if (attrName == null) {
                    continue;
                }
                attrState = (Integer) attrStates.get(attrName);

                // An attribute is written unless doNotOverrideValues is set and its current state
                // is 1. Attributes that have no recorded state are always written.
                if (doNotOverrideValues == false || attrState == null ||
                        attrState.intValue() != 1) {
                    attribute = MdObjectAttributePool.instance().getMdObjectAttribute();
                    attribute.setAttributeName(attrName);
                    attribute.setAttributeState(state);
                    attribute.setAttributeValue(thisNodeMap.item(i).getNodeValue());
                    setAttrs.put(attrName, attribute);
                }
            } catch (Exception e) {
                throw new MdException(e);
            }
        }

        // Right after setAttrs, the map and its pooled MdObjectAttribute entries go back to their
        // pools, so they must not be kept past this call. attrStates, taken from the object, is
        // also returned to MapPool.
        thisObject.setAttrs(setAttrs);

        // return attributes & map
        MdObjectAttributePool.instance().returnMapOfMdObjectAttributes(setAttrs);
        MapPool.instance();
        MapPool.returnMap(setAttrs);
        setAttrs = null;
        MapPool.instance();
        MapPool.returnMap(attrStates);
        attrStates = null;

        return thisObject;
    }

    /**
     * For each child node k, outComplexNames[k] gets its name and outComplexObjects[k] its
     * objects, so the two stay index-aligned. The array passed in is ignored and replaced. Text
     * nodes also get a slot, named "#text", which setObjectAssociations skips. Their children are
     * read with getAttributes without a null check, so an association element must contain only
     * element children.
     */
    private List[] createObjectAssociations(
            CMetadata thisObject,
            NodeList thisNodeList,
            List outComplexNames,
            List[] outComplexObjects, boolean doNotOverrideAssocs)
            throws MdException, RemoteException {
        CMetadata complexObject;
        NodeList myChildNodeList;
        String id = null;
        int length;
        NamedNodeMap childNodeMap2;
        String strType;

        int numChildLists = thisNodeList.getLength();
        outComplexObjects = new ArrayList[numChildLists];

        for (int k = 0; k < numChildLists; k++) {
            myChildNodeList = thisNodeList.item(k).getChildNodes();
            length = myChildNodeList.getLength();
            outComplexObjects[k] = new ArrayList(length);
            outComplexNames.add(k, thisNodeList.item(k).getNodeName());
            for (int i = 0; i < length; i++) {
                childNodeMap2 = myChildNodeList.item(i).getAttributes();
                strType = myChildNodeList.item(i).getNodeName(); //get id node for type
                boolean populateObject = true;
                Node idNode = null;
                idNode = childNodeMap2.getNamedItem("Id");
                if (idNode == null) {
                    idNode = childNodeMap2.getNamedItem("ObjRef");//if not, get ObjRef
                    populateObject = false;
                }
                if (idNode == null) {
                    throw new MdException("ID not specified in input XML.");
                }
                id = idNode.getNodeValue(); //get id

                //get name if it exists
                Node nameNode = childNodeMap2.getNamedItem("Name");
                String strName = "";
                if (nameNode != null) {
                    strName = nameNode.getNodeValue();
                }
                // With a null thisObject nothing is created, but the association names are still
                // recorded.
                if (thisObject != null) {
                    complexObject = m_factory.createComplexMetadataObject(thisObject.getObjectStore(), null,
                            strName, strType, id, null);
                    if (complexObject != null) { //object was created
                        // Elements that carry only ObjRef become references: they are created but
                        // not populated.
                        if (populateObject) {
                            complexObject = populateObject(complexObject, childNodeMap2,
                                    myChildNodeList.item(i).getChildNodes(), doNotOverrideAssocs);
                        }
                        outComplexObjects[k].add(complexObject); //add this attribute to array
                    }
                }
            }
        }
        return outComplexObjects;
    }

    /**
     * Same layout as createObjectAssociations, with two differences. Children without attributes,
     * such as whitespace text, are skipped. Recursion goes through populateObjectsLocal, so every
     * created object is also added to createdObjects.
     */
    private List[] createObjectAssociationsLocal(
            CMetadata thisObject,
            NodeList thisNodeList,
            List outComplexNames,
            List[] outComplexObjects, boolean doNotOverrideAssocs, int state, List createdObjects)
            throws MdException, RemoteException {

        CMetadata complexObject;
        NodeList myChildNodeList;
        String id = null;
        int length;
        NamedNodeMap childNodeMap2;
        String strType;

        int numChildLists = thisNodeList.getLength();
        outComplexObjects = new ArrayList[numChildLists];

        for (int k = 0; k < numChildLists; k++) {
            myChildNodeList = thisNodeList.item(k).getChildNodes();
            length = myChildNodeList.getLength();
            outComplexObjects[k] = new ArrayList(length);
            outComplexNames.add(k, thisNodeList.item(k).getNodeName());
            for (int i = 0; i < length; i++) {
                childNodeMap2 = myChildNodeList.item(i).getAttributes();
                if ( childNodeMap2 == null || childNodeMap2.getLength() == 0 ) {
                    continue;
                }

                strType = myChildNodeList.item(i).getNodeName(); //get id node for type
                boolean populate = true;
                Node idNode = childNodeMap2.getNamedItem("Id");
                if (idNode == null) {
                    idNode = childNodeMap2.getNamedItem("ObjRef");//if not, get ObjRef
                    populate = false;
                }
                if (idNode == null) {
                    throw new MdException("ID not specified in input XML.");
                }
                id = idNode.getNodeValue(); //get id

                //get name if it exists
                Node nameNode = childNodeMap2.getNamedItem("Name");
                String strName = "";
                if (nameNode != null) {
                    strName = nameNode.getNodeValue();
                }
                if (thisObject != null) {
                    complexObject = m_factory.createComplexMetadataObject(thisObject.getObjectStore(), null,
                            strName, strType, id, null);
                    if (complexObject != null) { //object was created
                        createdObjects.add(complexObject);
                        if ( populate ) {
                            populateObjectsLocal(complexObject, childNodeMap2, 
                                             myChildNodeList.item(i).getChildNodes(), 
                                             doNotOverrideAssocs, state, 
                                             true, createdObjects);
                        }
                        outComplexObjects[k].add(complexObject); //add this attribute to array
                    }
                }
            }
        }
        return outComplexObjects;
    }

    /**
     * Same layout as createObjectAssociations, but recursion goes through populateObjects, so
     * nested objects are also added to objects.
     */
    private List[] createObjectAssociations(
            CMetadata thisObject,
            NodeList thisNodeList,
            List outComplexNames,
            List[] outComplexObjects, boolean doNotOverrideAssocs, List objects)
            throws MdException, RemoteException {
        CMetadata complexObject;
        NodeList myChildNodeList;
        String id = null;
        int length;
        NamedNodeMap childNodeMap2;
        String strType;

        int numChildLists = thisNodeList.getLength();
        outComplexObjects = new ArrayList[numChildLists];

        for (int k = 0; k < numChildLists; k++) {
            myChildNodeList = thisNodeList.item(k).getChildNodes();
            length = myChildNodeList.getLength();
            outComplexObjects[k] = new ArrayList(length);
            outComplexNames.add(k, thisNodeList.item(k).getNodeName());
            for (int i = 0; i < length; i++) {
                childNodeMap2 = myChildNodeList.item(i).getAttributes();
                strType = myChildNodeList.item(i).getNodeName(); //get id node for type
                Node idNode = childNodeMap2.getNamedItem("Id");
                boolean populateObject = true;
                if (idNode == null) {
                    idNode = childNodeMap2.getNamedItem("ObjRef");//if not, get ObjRef
                    populateObject = false;
                }
                if (idNode == null) {
                    throw new MdException("ID not specified in input XML.");
                }
                id = idNode.getNodeValue(); //get id

                //get name if it exists
                Node nameNode = childNodeMap2.getNamedItem("Name");
                String strName = "";
                if (nameNode != null) {
                    strName = nameNode.getNodeValue();
                }
                if (thisObject != null) {
                    complexObject = m_factory.createComplexMetadataObject(thisObject.getObjectStore(), null,
                            strName, strType, id, null);
                    if (complexObject != null) { //object was created
                        if (populateObject) {
                            populateObjects(complexObject, childNodeMap2,
                                    myChildNodeList.item(i).getChildNodes(), doNotOverrideAssocs, objects); //also add to the itemList
                        }
                        outComplexObjects[k].add(complexObject); //add this attribute to array
                    }
                }
            }
        }
        return outComplexObjects;
    }

    @Override
    public void setObjectAssociations(CMetadata metaObject, List outComplexNames, List[] outComplexObjects,
                                      boolean doNotOverrideAssns) throws MdException, RemoteException {
        setObjectAssociations(metaObject, outComplexNames, outComplexObjects, doNotOverrideAssns, 1);
    }

    public void setObjectAssociations(CMetadata metaObject, List outComplexNames, List[] outComplexObjects,
                                      boolean doNotOverrideAssns, int state) throws MdException, RemoteException {
        // Names starting with '#' are DOM text nodes and get no association. With
        // doNotOverrideAssns set, an existing association list is left untouched. Otherwise a new
        // list, built from the objects at the same index, replaces it with the given state.
        int length = outComplexNames.size();

        //Set Associations to CMetadata
        if (metaObject == null) {
            return;
        }
        AssociationList assn;
        Map assns = metaObject.getAssocs();
        for (int i = 0; i < length; i++) {
            String AssocName = (String) outComplexNames.get(i);
            if (AssocName.charAt(0) == '#') {
                continue;
            }
            assn = (AssociationList) assns.get(AssocName);
            if (doNotOverrideAssns && assn != null) {
                //don't override already fixed association
            } else { //doNotOverride is not set, or assoc == null
                assn = null;
                AssociationList complexAssoc =
                        new AssociationList(AssocName, outComplexObjects[i], metaObject);
                complexAssoc.setState(state);

                metaObject.setMdObjectAssociation(complexAssoc);
            }
        }
        // The map from getAssocs is handed back to MapPool and must not be used after this.
        MapPool.instance();
        MapPool.returnMap(assns);
        assns = null;
    }

    /**
     * A null store or store type 0 uses the server-only store, and type 1 the given object store.
     * Any other type returns null, which every caller treats as "skip this object".
     */
    private CMetadata createObjectInStore(MdStore store, String name, String type, String id)
            throws RemoteException {
        if (store == null || store.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
            return m_factory.createComplexMetadataObjectServerStoreOnly(name, type, id);
        } else if (store.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE) {
            return m_factory.createComplexMetadataObject((MdObjectStore) store, null, name, type, id, null);
        }
        return null;
    }

    /**
     * Gets the display name of the given user folder.
     *
     * @param       userName the person owning the folder
     * @param       folderName the name of the folder
     * @return the display name, or folderName if none was found
     */
    @Override
    public String getUserHomeFolderName(String userName, String folderName)
            throws RemoteException {

        // On lookup failure the display name is taken from the exception text, as the part between
        // the first two single quotes after "user folder". Example: "... user folder 'Projects'
        // ..." gives "Projects". With no such text, folderName is returned.
        String displayName = null;
        try {
            displayName = getUserHomeFolderAttribute("DisplayName", userName, folderName, false);
        } catch (MdException e) {
            String msg = e.getLocalizedMessage();
            String userFolder = "user folder";
            int index = msg.indexOf(userFolder);
            if (index > -1) {
                int startIndex = msg.indexOf('\'', index);
                if (startIndex > index) {
                    int endIndex = msg.indexOf('\'', startIndex + 1);
                    displayName = msg.substring(startIndex + 1, endIndex);
                }
            }
        }

        return displayName == null ? folderName : displayName;
    }

    @Override
    public Tree getUserHomeFolder(MdObjectStore store, String userName, String folderName, String template, int flags)
            throws MdException, RemoteException {
        return getUserHomeFolder(store, userName, folderName, template, flags, false);
    }

    @Override
    public Tree getUserHomeFolder(MdObjectStore store, String userName, String folderName, String template, int flags,
                                  boolean createIfNecessary) throws MdException, RemoteException {
        // A failed lookup is swallowed only when creation is requested. The folder is then created
        // and created is set, so events fire.
        String folderID = null;
        try {
            folderID = getUserHomeFolderAttribute("Id", userName, folderName, false);
        } catch (MdException e) {
            //if creation was not requested, then throw exception
            if (createIfNecessary == false) {
                throw e;
            }
        }

        boolean created = false;
        //create folder if folder does not exist
        if (folderID == null && createIfNecessary) {
            folderID = getUserHomeFolderAttribute("Id", userName, folderName, true);
            created = true;
        }

        if (folderID != null) {
            // When neither flags nor template is given, a default template is applied and flag 4
            // is added with it, as this class does wherever a template is sent.
            if (flags == 0 && (template == null || template.length() == 0)) {

                flags |= 4;
                template = "<Templates><Tree Name=\"\" PublicType=\"\" UsageVersion=\"\"/></Templates>";
            }
            Tree tree = (Tree) getMetadataAllDepths(store, "Tree", folderID, null, null, template, flags);

            if (created) {
                // The second event gets its own copy of the map, so a listener that changes one
                // map does not change the other.
                Map map = new HashMap(1);
                map.put(folderID, "Tree");
                m_factory.fireMdObjectsCreated(new MdFactoryEvent(m_factory, map));
                m_factory.fireMdObjectsModified(new MdFactoryEvent(m_factory, new HashMap(map)));
            }

            return tree;
        }

        return null;
    }

    /**
     * userName and folderName are inserted without escaping. The reply is not parsed: the value of
     * the first attributeName="..." found anywhere in it is returned, or null. Example:
     * attributeName "Id" with a reply containing Id="A5.B6" returns "A5.B6".
     */
    private String getUserHomeFolderAttribute(String attributeName, String userName, String folderName, boolean create)
            throws MdException, RemoteException {
        IOMI connectionHandle = m_connection.getCMRHandle();

        StringBuffer sb = new StringBuffer();

        if (create) {
            sb.append("<AddUserFolders>");
            sb.append("<Tree PersonName=\"");
            sb.append(userName);
            sb.append("\" FolderName=\"");
            sb.append(folderName);
            sb.append("\"/></AddUserFolders>");
        }
        else {
            sb.append("<GetUserFolders>");
            sb.append("<Tree PersonName=\"");
            sb.append(userName);
            sb.append("\" FolderName=\"");
            sb.append(folderName);
            sb.append("\"/></GetUserFolders>");
        }

        String inputXML = sb.toString();

        m_factory.getUtil().printLoglnClient(inputXML);

        org.omg.CORBA.StringHolder outputXML = new org.omg.CORBA.StringHolder();

        try {
            connectionHandle.DoRequest(inputXML, outputXML);
        } catch (Exception e) {
            throw new MdException(e);
        }

        String output = outputXML.value;
        m_factory.getUtil().printLoglnServer(output);

        // String idAttribute = <attributeName>="
        String search = new StringBuffer().append(attributeName).append("=\"").toString();
        int attrLength = search.length();
        int index = output.indexOf(search);
        return index > -1 ? output.substring(index + attrLength, output.indexOf("\"", index + attrLength)) : null;
    }

    /**
     * Gets the object path in the folder structure.
     *
     * @param includeType - if true, appends the public type to the path.
     */
    @Override
    public String getObjectPath(MdObjectStore store, PrimaryType publicObject, boolean includeType)
            throws MdException, RemoteException {
        // Returns "" for a null object and for a non-folder with no Trees. store must not be null.
        if (publicObject == null) {
            return "";
        }

        String metadataType = publicObject.getCMetadataType();
        String publicType = publicObject.getPublicType();
        StringBuffer sb = new StringBuffer();
        boolean isFolder = false;

        if ("Folder".equalsIgnoreCase(publicType)) {
            sb.append("<Templates><Tree Name=\"\"><ParentTree/><SoftwareComponents/></Tree></Templates>");
            isFolder = true;
        } 
        else {
            sb.append("<Templates><");
            sb.append(metadataType);
            sb.append("><Trees/></");
            sb.append(metadataType);
            sb.append("><Tree Name=\"\"><ParentTree/><SoftwareComponents/></Tree>");
            sb.append("</Templates>");
        }

        // 260 is 0x104.
        int flags = 260;
        MdFactory factory = store.getFactory();
        publicObject = (PrimaryType) factory.getOMIUtil().getMetadataAllDepths(
                store, metadataType, publicObject.getId(), null, null, sb.toString(), flags);

        Tree parentFolder = null;

        // A folder's path starts at its parent tree. Any other object uses the first entry of its
        // Trees as its parent.
        if (isFolder) {
            parentFolder = ((Tree) publicObject).getParentTree();
        } 
        else {
            List list = publicObject.getTrees();
            if (list.size() > 0) {
                parentFolder = (Tree) list.get(0);
            }
            if (parentFolder == null) {
                return "";
            }
        }

        char pathSeparator = '/';
        StringBuffer path = new StringBuffer();
        // The path grows by prepending each ancestor. Example: object "Sales" in folder "Reports"
        // under "Shared" gives "/Shared/Reports/Sales", plus "(Report)" when includeType is set
        // and the public type is "Report".
        path.append(pathSeparator).append(publicObject.getName());

        while (parentFolder != null) {
            path.insert(0, new StringBuffer().append(pathSeparator).append(parentFolder.getName()).toString());
            parentFolder = parentFolder.getParentTree();
        }
        if (includeType && publicType.length() > 0) {
            path.append("(").append(publicType).append(")");
        }

        return path.toString();
    }

    @Override
    public ResponsibleParty getResponsibleParty(MdObjectStore store, String identityName, String responsibility)
            throws MdException, RemoteException {
        // 2056 is 0x808.
        int flags = 2056;
        return getResponsibleParty(store, identityName, responsibility, null, flags);
    }

    @Override
    public ResponsibleParty getResponsibleParty(MdObjectStore store, String identityName, String responsibility,
            String template, int flags) throws MdException, RemoteException {
        // A null or empty responsibility is refused before any server call. When no ID is found,
        // the party is created with the same request shape, then read.
        if (responsibility == null || responsibility.length() == 0) {
            throw new IllegalArgumentException("Invalid responsibility argument.");
        }

        String respPartyID = getResponsiblePartyID(identityName, responsibility, false);

        if (respPartyID == null || respPartyID.length() == 0) {
            respPartyID = getResponsiblePartyID(identityName, responsibility, true);
        }

        if (respPartyID != null) {
            if (template == null) {
                template = "";
            }

            return (ResponsibleParty) getMetadataAllDepths(
                    store, "ResponsibleParty", respPartyID, null, null, template, flags);
        }

        return null;
    }

    /**
     * identityName and responsibility go into the request unescaped. The reply is searched as
     * text, not parsed.
     */
    private String getResponsiblePartyID(String identityName, String responsibility, boolean create)
            throws MdException, RemoteException {
        IOMI connectionHandle = m_connection.getCMRHandle();

        StringBuffer sb = new StringBuffer();

        if (create) {
            sb.append("<AddResponsibleParty>");
            sb.append("<ResponsibleParty IdentityName=\"");
            sb.append(identityName);
            sb.append("\" Responsibility=\"");
            sb.append(responsibility);
            sb.append("\"/></AddResponsibleParty>");
        }
        else {
            sb.append("<GetResponsibleParty>");
            sb.append("<ResponsibleParty IdentityName=\"");
            sb.append(identityName);
            sb.append("\" Responsibility=\"");
            sb.append(responsibility);
            sb.append("\"/></GetResponsibleParty>");
        }

        String inputXML = sb.toString();

        m_Util.printLoglnClient(inputXML);

        org.omg.CORBA.StringHolder outputXML = new org.omg.CORBA.StringHolder();

        try {
            connectionHandle.DoRequest(inputXML, outputXML);
        } catch (Exception e) {
            throw new MdException(e);
        }

        String output = outputXML.value;
        m_Util.printLoglnServer(output);

        String idAttribute = "Id=\"";
        int index = output.indexOf(idAttribute);
        // The offset of 4 is the length of Id=" . Example: a reply containing Id="A5.B6" returns
        // "A5.B6".
        return index > -1 ? output.substring(index + 4, output.indexOf("\"", index + 4)) : null;
    }

    @Override
    public int doesObjectExist(String reposID, String objectType, String xmlSelect)
            throws MdException, RemoteException {

        String outXMLString;
        int flags = 256;

        if (xmlSelect == null) {
            xmlSelect = "";
        }
        else {
            // Example: 256 | 0x80 = 384 when an XMLSelect is given.
            flags |= 0x80;
        }

        outXMLString = getMetadataObjectsFromServer(reposID, objectType, flags, xmlSelect);

        // A reply of 10 characters or fewer counts as no matches and is not scanned.
        if ( outXMLString.length() <= 10 ) {
            return 0;
        }
        else {
            int count = 0;
            // Every occurrence of "<" plus objectType in the raw text is counted. objectType is
            // used as a regular expression, and tag names that merely begin with it are counted
            // too.
            Pattern assocPattern = Pattern.compile(new StringBuffer().append("<").append(objectType).toString());
            Matcher m = assocPattern.matcher(outXMLString);
            while ( m.find() ) {
                count ++;
            }
            return count;
        }
    }

    /**
     * Returns a list of objects of the specified type from the given repository
     * through OMI GetMetadataObjects call.
     *
     * @param       inStore to put objects into
     * @param       strReposID is the repository id to search
     * @param       strType is the object type name
     * @param       flags are the call flags
     * @param       options contain list of attributes or xmlSelect stage
     * @return list of created objects
     * @throws MdException
     * @throws java.rmi.RemoteException
     */
    @Override
    public List getMetadataObjectsSubset(MdStore inStore, String strReposID,
                                         String strType, int flags, String options) throws MdException, RemoteException {
        return getMetadataObjectsSubset(inStore, strReposID, strType, flags, options, false);
    }

    /**
     * Returns a list of objects of the specified type from the given repository
     * through OMI GetMetadataObjects call.
     *
     * @param       inStore to put objects into
     * @param       strReposID is the repository id to search
     * @param       strType is the object type name
     * @param       flags are the call flags
     * @param       options contain list of attributes or xmlSelect stage
     * @return list of created objects
     * @throws MdException
     * @throws java.rmi.RemoteException
     */
    @Override
    public List getMetadataObjectsSubset(MdStore inStore, String strReposID,
                                         String strType, int flags, String options, boolean doOverrideAssocs)
            throws MdException, RemoteException {
        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataObjectsSubset(m_connection.getCMRHandle(), inStore, strReposID, strType, flags, options, doOverrideAssocs);
        }
        List outObjects = new Vector(0);
        // A live store with server access turned off gets an empty list and no server call. A null
        // or disposed store still goes to the server.
        if (inStore != null && inStore.isDisposed() == false && inStore.isGoToServerForMetadata() == false) {
            m_Util.printOutputln("Debug Note: getMetadataObjectsSubset Not going to server...");
            return outObjects;
        }
        String outXMLString = getMetadataObjectsFromServer(strReposID, strType, flags, options);

        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        Document doc = parseXML(outXMLString);

        Node firstNode = doc.getFirstChild();
        NodeList secondLevelList = firstNode.getChildNodes();

        int allObjects = secondLevelList.getLength();
        for (int k = 0; k < allObjects; k++) {
            NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
            // Reply children are read with getAttributes without a null check, so they must all be
            // elements.
            Node idNode = attributeMap.getNamedItem("Id");
            boolean populateObject = true;
            if (idNode == null) {
                idNode = attributeMap.getNamedItem("ObjRef");
                populateObject = false;
            }
            if (idNode == null) {
                throw new MdException("Id node not specified, invalid object XML.");
            }
            String strFQID = idNode.getNodeValue();

            String strName = "";
            Node nameNode = attributeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }

            String tempStrType = secondLevelList.item(k).getNodeName();
            CMetadata metaObject = createObjectInStore(inStore, strName, tempStrType, strFQID);

            if (metaObject != null) {
                if (populateObject) {
                    populateObject(metaObject, secondLevelList.item(k).getAttributes(),
                            secondLevelList.item(k).getChildNodes(), doOverrideAssocs);
                }

                outObjects.add(metaObject);

                if (metaObject != null && metaObject.getObjectStore() != null && 
                        metaObject.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
                    metaObject.resetObject();
                }
            }
        }

        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadataObjects Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            this.m_factory.getUtil().printPerfln(sb.toString());
        }

        outXMLString = null;
        firstNode = null;
        secondLevelList = null;
        doc = null;

        return outObjects;
    }

    @Override
    public List getMetadataObjectsSubsetList(MdStore inStore, String strReposID,
                                             String strType, int flags, String options, boolean doOverrideAssocs)
            throws MdException, RemoteException {
        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataObjectsSubsetList(
                    m_connection.getCMRHandle(), inStore, strReposID, strType, flags, options, doOverrideAssocs);
        }
        // Objects are collected through populateObjects, so the list holds each top-level object
        // plus everything under it, each once. Top-level elements with only ObjRef are created but
        // not added.
        List outObjects = new ArrayList(100);
        if (inStore != null && !inStore.isDisposed() && !inStore.isGoToServerForMetadata()) {
            m_Util.printOutputln("Debug Note: getMetadataObjectsSubsetList() Not going to server...");
            return outObjects;
        }
        String outXMLString = getMetadataObjectsFromServer(strReposID, strType, flags, options);

        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        Document doc = parseXML(outXMLString);

        Node firstNode = doc.getFirstChild();
        NodeList secondLevelList = firstNode.getChildNodes();

        int allObjects = secondLevelList.getLength();
        for (int k = 0; k < allObjects; k++) {
            NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
            boolean populateObject = true;
            Node idNode = attributeMap.getNamedItem("Id");
            if (idNode == null) {
                idNode = attributeMap.getNamedItem("ObjRef");
                populateObject = false;
            }
            if (idNode == null) {
                throw new MdException("Id node not specified, invalid object XML.");
            }
            String strFQID = idNode.getNodeValue();

            String strName = "";
            Node nameNode = attributeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }

            String tempStrType = secondLevelList.item(k).getNodeName();
            CMetadata metaObject = createObjectInStore(inStore, strName, tempStrType, strFQID);

            if (metaObject != null) {
                if (populateObject) {
                    populateObjects(metaObject, secondLevelList.item(k).getAttributes(),
                            secondLevelList.item(k).getChildNodes(), doOverrideAssocs, outObjects);
                }
                if (metaObject.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
                    metaObject.resetObject();
                }
            }
        }

        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            this.m_factory.getUtil().printPerfln(sb.toString());
        }

        outXMLString = null;
        firstNode = null;
        secondLevelList = null;
        doc = null;

        return outObjects;
    }

    /**
     * Returns a list of objects of the specified type from the given repository
     * through OMI GetMetadataObjects call.
     *
     * @param       strReposID is the repository id to search
     * @param       strType is the object type name
     * @param       iFlags are the call flags
     * @return list of created objects
     * @throws MdException
     * @throws RemoteException if a remote connection or other error occurs
     */
    @Override
    public List getMetadataObjects(String strReposID, String strType, int iFlags)
            throws MdException, RemoteException {
        return getMetadataObjects(strReposID, strType, iFlags, "");
    }

    @Override
    public List getMetadataObjects(String strReposID, String strType)
            throws MdException, RemoteException {
        return getMetadataObjects(strReposID, strType, 0, "");
    }

    /**
     * Returns a list of objects of the specified type from the given repository
     * through OMI GetMetadataObjects call.
     *
     * @param       strReposID is the repository id to search
     * @param       strType is the object type name
     * @param       flags are the call flags
     * @param       strOptions contain list of attributes or xmlSelect stage
     * @return list of created objects
     * @throws MdException
     * @throws RemoteException if a remote connection or other error occurs
     */
    @Override
    public List getMetadataObjects(String strReposID, String strType, int flags, String strOptions)
            throws MdException, RemoteException {
        // Every object is created with strType rather than its element name. LockedBy and
        // ChangeState are carried over when present, and the cast requires the factory to return a
        // Root.
        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataObjects(this.m_factory.getConnection().getCMRHandle(), 
                    strReposID, strType, flags, strOptions);
        }
        List outData = new Vector();

        String outXMLString = getMetadataObjectsFromServer(strReposID, strType, flags, strOptions);

        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        Document doc = parseXML(outXMLString);
        Node firstNode = doc.getFirstChild();
        NodeList myNodeList = firstNode.getChildNodes();

        int length = myNodeList.getLength();
        for (int i = 0; i < length; i++) {
            String strId = "";
            String strName = "";

            NamedNodeMap nodeMap = myNodeList.item(i).getAttributes();

            Node idNode = nodeMap.getNamedItem("Id");
            if (idNode == null) {
                idNode = nodeMap.getNamedItem("ObjRef");
            }
            if (idNode == null) {
                throw new MdException("Id must be specified in input XML");
            }
            strId = idNode.getNodeValue();

            Node nameNode = nodeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }
            String strLockedBy = null;
            Node thisNode = nodeMap.getNamedItem("LockedBy");
            if (thisNode != null) {
                strLockedBy = thisNode.getNodeValue();
            }

            Root cmobject = (Root) ((MdFactoryImpl) this.m_factory).createSimpleMetadataObject(strName, strType, strId,
                    strLockedBy);

            thisNode = nodeMap.getNamedItem("ChangeState");
            if (thisNode != null) {
                cmobject.setChangeState(thisNode.getNodeValue());
            }

            outData.add(cmobject);
        }

        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadataObjects Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            this.m_factory.getUtil().printPerfln(sb.toString());
        }

        doc = null;

        return outData;
    }

    @Override
    public List getMetadata(MdStore store, Map objectMap, String template, int flags)
            throws MdException, RemoteException {
        return getMetadata(store, objectMap, template, flags, false, true);
    }

    @Override
    public List getMetadata(MdStore store, Map objectMap, String template, int flags, boolean doNotOverrideAssocs, boolean doNotOverrideAttrs)
            throws MdException, RemoteException {
        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadata(this.m_factory.getConnection().getCMRHandle(), 
                    store, objectMap, template, flags, doNotOverrideAssocs, doNotOverrideAttrs);
        }

        // A non-empty map requires a non-null store. An empty or null map, or a store that does
        // not go to the server, gives an empty list.
        if (objectMap != null && objectMap.size() != 0 && store.isGoToServerForMetadata()) {
            List outObjects = new ArrayList();

            String inXML = createGetXMLString(objectMap);
            String outXMLString = getMetadataFromServer(inXML, flags, template);
            long t0 = 0, t1 = 0;

            if (this.m_factory.getPerf()) {
                t0 = System.currentTimeMillis();
            }
            // The server returns sibling elements with no common root, and the wrapper gives the
            // parser the single root it needs. The capacity of 21 is the length of "<Metadata>"
            // (10) plus "</Metadata>" (11).
            StringBuffer sb = new StringBuffer(21 + outXMLString.length());
            sb.append("<Metadata>");
            sb.append(outXMLString);
            sb.append("</Metadata>");

            Document doc = parseXML(sb.toString());
            Node firstNode = doc.getFirstChild();

            NodeList secondLevelList = firstNode.getChildNodes();
            int allObjects = secondLevelList.getLength();

            for (int k = 0; k < allObjects; k++) {
                NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
                Node idNode = attributeMap.getNamedItem("Id");
                boolean populateObject = true;
                if (idNode == null) {
                    idNode = attributeMap.getNamedItem("ObjRef");
                    populateObject = false;
                }
                if (idNode == null) {
                    throw new MdException(m_factory.getBundle().getString("MetadataUtil.IdMustBeSpecInInputXML.txt"));
                }
                String id = idNode.getNodeValue();

                String strName = "";
                Node nameNode = attributeMap.getNamedItem("Name");
                if (nameNode != null) {
                    strName = nameNode.getNodeValue();
                }

                String tempStrType = secondLevelList.item(k).getNodeName();
                CMetadata metaObject = createObjectInStore(store, strName, tempStrType, id);
                if (metaObject != null) {
                    if (populateObject) {
                        populateObject(metaObject, secondLevelList.item(k).getAttributes(),
                                secondLevelList.item(k).getChildNodes(), doNotOverrideAssocs, doNotOverrideAttrs, 2);
                    }
                    outObjects.add(metaObject);
                    if (metaObject.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
                        metaObject.resetObject();
                    }
                }
            }

            if (this.m_factory.getPerf()) {
                t1 = System.currentTimeMillis();
                StringBuffer buffer3 = new StringBuffer();
                buffer3.append(Thread.currentThread().getName());
                buffer3.append(",").append("GetMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
                this.m_factory.getUtil().printPerfln(buffer3.toString());
            }

            firstNode = null;
            secondLevelList = null;
            doc = null;
            return outObjects;
        } else {
            m_Util.printOutputln("Debug Note: getMetadata not going to server...");
            return new ArrayList();
        }
    }

    /**
     * Gets a DOM document with metadata loaded in it. FQID may be obtained by
     * calling GetObjectsInRepository() or GetMetadataObjects(). Checked
     * Exceptions are thrown to facilitate debugging within application errors
     *
     * @param       inXML - xml representing the metadata to get
     * @param       iFlags - flags for the call
     */
    @Override
    public Document getMetadata(String inXML, int iFlags)
            throws MdException, RemoteException {
        return getMetadata(inXML, "", iFlags);
    }

    @Override
    public Document getMetadata(String inXML,
                                String strTemplate, int iFlags)
            throws MdException, RemoteException {
        String outXMLString;

        outXMLString = getMetadataFromServer(inXML, iFlags, strTemplate);

        return parseXML(outXMLString); //parses input java string
    }

    /**
     * Gets a List of CMetadata objects representing the metadata (of any depth
     * loaded in objects) loaded in it. FQID may be obtained by calling
     * GetObjectsInRepository() or GetMetadataObjects() and then added to inXML.
     * Checked Exceptions are thrown to facilitate debugging within application
     * errors
     *
     * @param       inStore MdObjectStore to put objects into
     * @param       inXML String representing objects to retrieve
     * @param       strTemplate String representing template to apply to returned items
     * @param       flags int representing the flags for GetMetadata Call
     */
    @Override
    public List getMetadataObjects(MdStore inStore,
                                   String inXML, String strTemplate, int flags) throws MdException, RemoteException {
        return getMetadataObjects(inStore, inXML, strTemplate, flags, false);
    }

    @Override
    public List getMetadataObjects(MdStore inStore,
                                   String inXML, String strTemplate, int flags, boolean doNotOverrideAssocs)
            throws MdException, RemoteException {
        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataObjects(
                    this.m_factory.getConnection().getCMRHandle(), inStore, inXML, strTemplate, flags, doNotOverrideAssocs);
        }
        List outObjects = new Vector(0);
        if (inStore != null && !inStore.isDisposed() && !inStore.isGoToServerForMetadata()) {
            m_Util.printOutputln("Debug Note: getMetadataObjects Not going to server...");
            return outObjects;
        }
        Document doc;
        CMetadata metaObject;
        String tempStrType;
        Node firstNode;
        NodeList secondLevelList;
        String strFQID = null;
        String strName = null;
        Node idNode;
        Node nameNode;

        String outXMLString = getMetadataFromServer(inXML, flags, strTemplate);
        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }
        // The reply is wrapped the same way, so several top-level objects parse as one document.
        StringBuffer sb = new StringBuffer(outXMLString.length() + 21);
        sb.append("<Metadata>");
        sb.append(outXMLString);
        sb.append("</Metadata>");

        doc = parseXML(sb.toString());
        firstNode = doc.getFirstChild();
        secondLevelList = firstNode.getChildNodes();
        int allObjects = secondLevelList.getLength();
        for (int k = 0; k < allObjects; k++) {
            NamedNodeMap attributeMap = secondLevelList.item(k).getAttributes();
            idNode = attributeMap.getNamedItem("Id");
            boolean populateObject = true;
            if (idNode == null) {
                idNode = attributeMap.getNamedItem("ObjRef");
                populateObject = false;
            }
            if (idNode == null) {
                throw new MdException("ID must be specified in XML.");
            }
            strFQID = idNode.getNodeValue();

            nameNode = attributeMap.getNamedItem("Name");
            if (nameNode != null) {
                strName = nameNode.getNodeValue();
            }
            else {
                // strName is reset for each element, so a missing Name does not carry over from
                // the previous object.
                strName = "";
            }
            tempStrType = secondLevelList.item(k).getNodeName();
            metaObject = createObjectInStore(inStore, strName, tempStrType, strFQID);
            if (metaObject != null) {
                if (populateObject) {
                    populateObject(metaObject, secondLevelList.item(k).getAttributes(),
                            secondLevelList.item(k).getChildNodes(), doNotOverrideAssocs);
                }
                outObjects.add(metaObject);
                if (metaObject.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
                    metaObject.resetObject();
                }
            }
        }
        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer buffer3 = new StringBuffer();
            buffer3.append(Thread.currentThread().getName());
            buffer3.append(",").append("GetMetadataObjects Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            this.m_factory.getUtil().printPerfln(buffer3.toString());
        }
        doc = null;

        return outObjects;
    }

    @Override
    public Map getMetadataNoCache(String strType, String strFQID, String strOptions, int iFlags)
            throws MdException, RemoteException {
        if (m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataNoCache(strType, strFQID, strOptions, iFlags);
        }

        // Builds a single-object request, for example <Person Id="A5.B6"/>. strType and strFQID go
        // in unescaped.
        StringBuffer inXML = new StringBuffer(40);
        inXML.append("<");
        inXML.append(strType);
        inXML.append(" Id=\"");
        inXML.append(strFQID);
        inXML.append("\"/>");

        String outXMLString = getMetadataFromServer(inXML.toString(), iFlags, strOptions);
        Document doc = parseXML(outXMLString);
        Map objectMap = new HashMap();

        Node firstNode = doc.getFirstChild();
        addObjectAttributesToMap(firstNode, objectMap);
        addObjectAssociationsToMap(firstNode, objectMap);

        doc = null;

        return objectMap;
    }

    @Override
    public List getMetadataNoCache(Map objectMap, String strOptions, int iFlags)
            throws MdException, RemoteException {
        if (m_factory.getInstance().getParsingType() == 0) {
            return omi_wrapper.getMetadataNoCache(objectMap, strOptions, iFlags);
        }
        String inXML = createGetXMLString(objectMap);
        String outXMLString = getMetadataFromServer(inXML, iFlags, strOptions);
        // The reply is wrapped in Metadata so that several sibling objects form one document.
        StringBuffer sb = new StringBuffer(21 + outXMLString.length());

        sb.append("<Metadata>");
        sb.append(outXMLString);
        sb.append("</Metadata>");
        Document doc = parseXML(sb.toString());

        List objectList = new ArrayList();
        Node firstNode = doc.getFirstChild();

        NodeList secondLevelList = firstNode.getChildNodes();

        int allObjects = secondLevelList.getLength();

        for (int i = 0; i < allObjects; i++) {
            Map map = new HashMap();

            Node objectNode = secondLevelList.item(i);
            addObjectAttributesToMap(objectNode, map);
            addObjectAssociationsToMap(objectNode, map);
            objectList.add(map);
        }

        doc = null;

        return objectList;
    }

    @Override
    public List getMetadataObjectsNoCache(String strType, String strReposId, String strOptions, int iFlags)
            throws MdException, RemoteException {
        if (m_factory.getParsingType() == 0) {
            return omi_wrapper.getMetadataObjectsNoCache(strType, strReposId, strOptions, iFlags);
        }
        String outXMLString = getMetadataObjectsFromServer(strReposId, strType, iFlags, strOptions);
        Document doc = parseXML(outXMLString);

        List objectList = new ArrayList();
        Node firstNode = doc.getFirstChild();

        NodeList secondLevelList = firstNode.getChildNodes();
        
        int allObjects = secondLevelList.getLength();

        for (int i = 0; i < allObjects; i++) {
            Map objectMap = new HashMap();

            Node objectNode = secondLevelList.item(i);
            addObjectAttributesToMap(objectNode, objectMap);
            addObjectAssociationsToMap(objectNode, objectMap);
            objectList.add(objectMap);
        }

        doc = null;

        return objectList;
    }

    /**
     * The map gets "MetadataObjectType" holding the element name plus one entry per XML attribute.
     * An attribute of that same name would overwrite the element name.
     */
    private void addObjectAttributesToMap(Node objectNode, Map objectMap) throws RemoteException {
        objectMap.put("MetadataObjectType", objectNode.getNodeName());

        NamedNodeMap nodeMap = objectNode.getAttributes();
        int attr_length = nodeMap.getLength();
        
        for (int i = 0; i < attr_length; i++) {
            String attrName = nodeMap.item(i).getNodeName();
            String attrValue = nodeMap.item(i).getNodeValue();

            objectMap.put(attrName, attrValue);
        }
    }

    /**
     * Every child that has child nodes counts as an association. Each of its children becomes a
     * map built the same way, so nesting follows the depth of the reply. Association entries are
     * read with getAttributes, so they must be elements.
     */
    private void addObjectAssociationsToMap(Node objectNode, Map objectMap) throws RemoteException {
        NodeList nodeList = objectNode.getChildNodes();
        int child_length = nodeList.getLength();
        
        for (int i = 0; i < child_length; i++) {
            Node assocNode = nodeList.item(i);
            if (assocNode.getChildNodes().getLength() > 0) {
                String association_name = assocNode.getNodeName();
                List association_values = new ArrayList();
                
                NodeList assocList = assocNode.getChildNodes();
                int assoc_length = assocList.getLength();

                for (int j = 0; j < assoc_length; j++) {
                    Map map = new HashMap();
                    
                    addObjectAttributesToMap(assocList.item(j), map);
                    addObjectAssociationsToMap(assocList.item(j), map);
                    association_values.add(map);
                }
                objectMap.put(association_name, association_values);
            }
        }

    }

    /**
     * Executes a DoRequest and updates the ids of new objects.
     *
     * @param       inXML - xml representing the request to process
     */
    @Override
    public Document DoRequest(String inXML) throws MdException, RemoteException {
        return DoRequest(inXML, true);
    }

    /**
     * Execute a DoRequest and do not return anything
     *
     * @param       inXML - xml representing the doRequest to process
     * @param       fUpdateIds to determine if outXML should be parsed for objectIds
     */
    @Override
    public void DoRequestNoReturn(String inXML, boolean fUpdateIds) throws MdException, RemoteException {

        // With parsing type 0 the wrapper handles the ID update. Otherwise the parsed reply is
        // simply dropped.
        if (m_factory.getParsingType() == 0) {
            omi_wrapper.DoRequest(m_connection.getCMRHandle(), inXML, fUpdateIds);
        }
        else {
            DoRequest(inXML, fUpdateIds);
        }

    }

    /**
     * Executes a DoRequest and returns the server response as a DOM document.
     *
     * @param       inXML - xml representing the request to process
     * @param       fUpdateIds to determine if outXML should be parsed
     */
    @Override
    public Document DoRequest(String inXML, boolean fUpdateIds)
            throws MdException, RemoteException {
        m_Util.printLoglnClient(inXML);
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        long t0 = 0, t1 = 0, t2 = 0, t3 = 0;

        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            IOMI connectionHandle = m_connection.getCMRHandle();
            // This check sits inside the try, so a missing connection reaches the caller as
            // MdException wrapping IllegalStateException.
            if (connectionHandle == null) { //make sure we've been connected
                throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
            }
            connectionHandle.DoRequest(inXML, outXML);
        } catch (Exception e) {
            throw new MdException(e);
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").append("DoRequest").
                    append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());

            // t2 starts the parse timer, so server time and parse time are logged on separate
            // lines.
            t2 = System.currentTimeMillis();
        }

        // The request is parsed as well as the reply, because new IDs are matched to request
        // objects by their position.
        Document inDoc = parseXML(inXML);
        String outXMLString = outXML.value;
        m_Util.printLoglnServer(outXMLString);
        Document outDoc = parseXML(outXMLString);

        // Order matters: objects reported under DeleteMetadata leave the stores first. Then shared
        // IDs are re-keyed when fUpdateIds is set. Then DeletedObjects entries are removed.
        processDeleteMetadataObjects(outDoc);

        if (fUpdateIds) {
            updateObjectId_Internal(inDoc, outDoc);
        }

        processDeletedObjects(outDoc);

        if (m_factory.getPerf()) {
            t3 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("UpdateMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t3 - t2)/1000.0));
            m_factory.getUtil().printPerfln(sb.toString());
        }

        return outDoc;
    }

    /**
     * Only the first DeleteMetadata element is read, through its first child. Objects without an
     * Id are ignored, and the factory is not called when none has one.
     */
    private void processDeleteMetadataObjects(Document outDoc) throws RemoteException {
        NodeList nodeList = outDoc.getElementsByTagName("DeleteMetadata");
        if (nodeList.getLength() > 0) {
            Node metadataNode = nodeList.item(0).getFirstChild();
            NodeList nodes = metadataNode.getChildNodes();

            Map objectMap = new HashMap();
            int length = nodes.getLength();
            for (int i = 0; i < length; i++) {
                Node objectNode = nodes.item(i);
                String type = objectNode.getNodeName();

                NamedNodeMap attributes = objectNode.getAttributes();
                Node idNode = attributes.getNamedItem("Id");
                if (idNode != null) {
                    objectMap.put(idNode.getNodeValue(), type);
                }
            }
            if (objectMap.size() > 0) {
                m_factory.deleteObjectsFromStores(objectMap);
            }
        }
    }

    @Override
    public void processDeletedObjects(org.w3c.dom.Document outDoc)
            throws RemoteException {
        // IDs from every DeletedObjects element are gathered first and deleted afterwards.
        // Children are read with getAttributes, so they must be elements.
        org.w3c.dom.NodeList DeletedObjectsNodes =
                outDoc.getElementsByTagName("DeletedObjects");
        List objectIds = new ArrayList(10);
        for (int i = 0; i < DeletedObjectsNodes.getLength(); i++) {
            Node DeletedObjectNode = DeletedObjectsNodes.item(i);
            NodeList DeletedChildrenNodes = DeletedObjectNode.getChildNodes();
            for (int j = 0; j < DeletedChildrenNodes.getLength(); j++) {
                Node DeletedObject = DeletedChildrenNodes.item(j);
                NamedNodeMap attribMap = DeletedObject.getAttributes();
                Node IdNode = attribMap.getNamedItem("Id");
                if (IdNode != null) {
                    String Id = IdNode.getNodeValue();
                    objectIds.add(Id);
                }
            }
        }
        Iterator newIter = objectIds.iterator();
        while (newIter.hasNext()) {
            m_factory.deleteDetailMetadataObject((String) newIter.next());
        }
    }

    /**
     * Request and reply objects under the first UpdateMetadata element are paired by position, up
     * to the shorter of the two lists. Only request IDs containing ".$" are re-keyed, to the ID at
     * the same position in the reply. Example: request Id "A5.$1" paired with reply Id "A5.B6"
     * moves the factory's hash entry from "A5.$1" to "A5.B6". Elements without attributes or
     * without an Id are skipped, and a request with no UpdateMetadata element changes nothing.
     */
    private void updateObjectId_Internal(Document inDoc, Document outDoc)
            throws MdException, RemoteException {
        NodeList clientList = inDoc.getElementsByTagName("UpdateMetadata");
        NodeList serverList = outDoc.getElementsByTagName("UpdateMetadata");

        // there may be no UpdateMetadata objects in the request
        if ( clientList.getLength() > 0 && serverList.getLength() > 0 ) {
            Node oldNode = clientList.item(0).getFirstChild();
            Node newNode = serverList.item(0).getFirstChild();
            NodeList oldNodeList = oldNode.getChildNodes();
            NodeList newNodeList = newNode.getChildNodes();
            int oldLength = newNodeList.getLength();
            int newLength = oldNodeList.getLength();
            // use the shorter of the two lists
            int length = oldLength;
            if (oldLength > newLength) {
                length = newLength;
            }

            for (int i = 0; i < length; i++) {
                NamedNodeMap oldNodeMap = oldNodeList.item(i).getAttributes();
                NamedNodeMap newNodeMap = newNodeList.item(i).getAttributes();
                if (oldNodeMap == null || newNodeMap == null) {
                    continue;
                }
                // if old object was shared, get hash code
                String strOldId;
                Node oldIdNode = oldNodeMap.getNamedItem("Id");
                if (oldIdNode == null) {
                    continue;
                }
                strOldId = oldIdNode.getNodeValue();
                if (strOldId == null || strOldId.indexOf(".$") == -1) {
                    continue;
                }
                Node newIdNode = newNodeMap.getNamedItem("Id");
                if (newIdNode == null) {
                    continue;
                }
                String strNewId = newIdNode.getNodeValue();

                ((MdFactoryImpl) m_factory).changeHashKey(strOldId, strNewId);

            }
        }
    }

    /**
     * Uses the same positional pairing as updateObjectId_Internal, but reads the first grandchild
     * of each document's root.
     */
    @Override
    public void updateObjectId(org.w3c.dom.Document inDoc, org.w3c.dom.Document outDoc)
            throws MdException, RemoteException {
        Node oldNode = inDoc.getFirstChild().getFirstChild();
        Node newNode = outDoc.getFirstChild().getFirstChild();
        NodeList oldNodeList = oldNode.getChildNodes();
        NodeList newNodeList = newNode.getChildNodes();
        int oldLength = newNodeList.getLength();
        int newLength = oldNodeList.getLength();
        // use the shorter of the two lists
        int length = oldLength;
        if (oldLength > newLength) {
            length = newLength;
        }
        for (int i = 0; i < length; i++) {
            NamedNodeMap oldNodeMap = oldNodeList.item(i).getAttributes();
            NamedNodeMap newNodeMap = newNodeList.item(i).getAttributes();
            if (oldNodeMap == null || newNodeMap == null) {
                continue;
            }
            // if old object was shared, get hash code
            String strOldId;
            Node oldIdNode = oldNodeMap.getNamedItem("Id");
            if (oldIdNode == null) {
                continue;
            }
            strOldId = oldIdNode.getNodeValue();
            if (strOldId == null || strOldId.indexOf(".$") == -1) {
                continue;
            }
            Node newIdNode = newNodeMap.getNamedItem("Id");
            if (newIdNode == null) {
                continue;
            }
            String strNewId = newIdNode.getNodeValue();
            ((MdFactoryImpl) m_factory).changeHashKey(strOldId, strNewId);
        }
    }

    /**
     * Creates the GetMetadata input string for one object, with all requested
     * attributes initialized to empty values.
     * Attributes may be null, values may be null, or both.
     *
     * @param       strType is the cmetadata object's descriptor
     * @param       strFQID is the cmetadata object's descriptor
     * @param       simpleAttr is a List of the attributes to load in object
     * @param       complexAttr is a List of the attributes to load in object
     * (ie members, trusteeinstances)
     */
    @Override
    public String createGetXMLString(String strType, String strFQID, List simpleAttr, List complexAttr)
            throws RemoteException {
        // Example: ("Person", "A5.B6", [Name], [Members]) gives <Person Id="A5.B6" Name=""
        // ><Members/></Person>. A null or empty FQID leaves out Id, and names are written without
        // escaping.
        StringBuffer strXML = new StringBuffer(60);
        int lengthAttr;
        strXML.append("<"); //<
        strXML.append(strType);
        strXML.append(" ");
        if (strFQID != null && strFQID.length() > 0) {
            strXML.append("Id"); //Id="fqid"
            strXML.append("=\"");
            strXML.append(strFQID);
            strXML.append("\" ");
        }
        // add the simple attributes, write the key and null value
        if (simpleAttr != null) {
            lengthAttr = simpleAttr.size();
            for (int i = 0; i < lengthAttr; i++) {
                strXML.append(simpleAttr.get(i));
                strXML.append("=\"\" ");
            }
        }
        strXML.append(">"); //>
        // now do the complex attributes
        if (complexAttr != null) {
            lengthAttr = complexAttr.size();
            for (int i = 0; i < lengthAttr; i++) {
                strXML.append("<");
                strXML.append(complexAttr.get(i));
                strXML.append("/>");
            }
        }

        strXML.append("</"); //</
        strXML.append(strType);
        strXML.append(">"); //>

        return strXML.toString();
    }

    /**
     *
     * @param       objectMap map of object ids to object types
     */
    @Override
    public String createGetXMLString(Map objectMap)
            throws RemoteException {
        // Each entry becomes <Type Id="id" /> and entries with a null type are dropped. The order
        // follows the map's iteration, and an empty map gives "".
        StringBuffer sb = new StringBuffer();
        Iterator iter = objectMap.keySet().iterator();
        while (iter.hasNext()) {
            String id = (String) iter.next();
            String type = (String) objectMap.get(id);
            if (type != null) {
                sb.append('<');
                sb.append(type);
                sb.append(' ');
                sb.append("Id");
                sb.append("=\"");
                sb.append(id);
                sb.append("\" />");
            }
        }

        return sb.toString();

    }

    /** Creates the attribute string using the format key = value.
     *
     * @param    attributes - the map containing the attributes to be added
     * @return   AttributeString Attribute String that will be sent to the server.
     * @exception RemoteException - if the remote connection error occurs.
     */
    public String createObjectAttributeString(Map attributes)
            throws RemoteException {
        // Values are escaped with cleanStringForXML, but keys are not. A null value becomes "".
        if (attributes == null || attributes.size() == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        String key;
        String value;
        Iterator iter = attributes.keySet().iterator();
        while (iter.hasNext()) {
            key = (String) iter.next();
            value = (String) attributes.get(key);
            sb.append(key);
            sb.append("=\"");
            sb.append(cleanStringForXML(value));
            sb.append("\" "); //space at the end for clarity
        }

        return sb.toString();
    }

    /**
     * Used to create an substring for all values to add to one node
     * (3rd parm for GetMetadata) Attributes and values are 2 sorted
     * arrays with a one-one (String, String) relationship
     *
     * @param       attributes - List of String identifying the attributes
     * @param       values - List of String of attribute values
     */
    @Override
    public String createXMLSubString(List attributes, List values)
            throws RemoteException {
        // Pairs are taken up to the shorter list, and extra names or values are ignored. Only the
        // values are escaped.
        int iLength = Math.min(attributes.size(), values.size());
        if (iLength < 1) {
            return "";
        }
        StringBuffer inXML = new StringBuffer();
        for (int i = 0; i < iLength; i++) {
            inXML.append(attributes.get(i));
            inXML.append("=\"");
            inXML.append(cleanStringForXML((String) values.get(i)));
            inXML.append("\" ");
        }
        return inXML.toString();
    }

    @Override
    public String createRefreshXML(CMetadata meta, boolean refreshAssocsSetByServerOnly, boolean refreshAll)
            throws RemoteException {
        // Example output: <Tree Id="A5.B6"><Members/></Tree>. Associations with state bit 0x20 or
        // 0x40 are never listed. With refreshAssocsSetByServerOnly, only those in state exactly 1
        // get an empty element. Otherwise, when refreshAll is false, every remaining one does.
        // With refreshAll true and server-only false, only the bare object element is produced.
        StringBuffer sb = new StringBuffer();
        sb.append("<");
        sb.append(meta.getCMetadataType());
        sb.append(" Id=\"");
        sb.append(meta.getId());
        sb.append("\">");

        if (refreshAssocsSetByServerOnly || refreshAll == false) {
            Map associations = meta.getAssocs();
            Iterator iter = associations.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                AssociationList assoc = (AssociationList) entry.getValue();
                if (assoc != null) {
                    int state = assoc.getState();

                    if ((state & 0x20) > 0 ||
                            (state & 0x40) > 0) {
                        continue;
                    }

                    if ( refreshAssocsSetByServerOnly && state == 1 ) {
                        sb.append("<");
                        sb.append((String)entry.getKey());
                        sb.append("/>");
                    }
                    else if ( !refreshAssocsSetByServerOnly && refreshAll == false ) { //refresh all by setting empty node
                        sb.append("<");
                        sb.append((String)entry.getKey());
                        sb.append("/>");
                    }
                }
            }

           // The map goes back to MapPool only on the branch that fetched it.
           MapPool.instance();
           MapPool.returnMap(associations);
        }

        sb.append("</");
        sb.append(meta.getCMetadataType());
        sb.append(">");

        return sb.toString();
    }

    /**
     * Replaces characters that are not allowed or are special in xml attribute
     * values (e.g. newlines, tabs, carriage returns, quotes) with character references
     */
    @Override
    public String cleanStringForXML(String s) throws RemoteException {
        // Each listed character becomes "&#", then Converter.toString(c), then ";". Everything
        // else passes through unchanged, and null becomes "".
        if (s == null) {
            return "";
        }

        StringBuffer parsed = new StringBuffer(s.length());
        int len = s.length();
        char c;
        for (int i = 0; i < len; i++) {
            c = s.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\r':
                case '"':
                case '&':
                case '<':
                case '>':
                case '\\':
                    parsed.append("&#");
                    parsed.append(Converter.toString(c));
                    parsed.append(';');
                    break;
                default:
                    parsed.append(c);
            }
        }
        return parsed.toString();
    }

    /** Creates an xml string to be used to update a MetadataObject.
     * This is most often used when the object needs updating only to itself
     *
     * @param       strType is the cmetadata object's descriptor
     * @param       strFQID is the cmetadata object's descriptor
     * @param       attributes is a List of the attributes to set in object
     * @param       values is a List with the values for attributes in same order
     *              as attributes
     */
    public String createUpdateXMLSimple(
            String strType, String strFQID,
            List attributes, List values)
            throws RemoteException {

        // Values are written as given, without cleanStringForXML, so they must already be escaped.
        // Returns null when either list is empty, and updateMetadataSimple passes that null on.
        int iLength = Math.min(attributes.size(), values.size());
        if (iLength < 1) {
            return null;
        }
        StringBuffer inXML = new StringBuffer();
        inXML.append("<");
        inXML.append(strType);
        inXML.append(" Id=\"");
        inXML.append(strFQID);
        inXML.append("\" "); //space for clarity
        for (int i = 0; i < iLength; i++) {
            inXML.append(attributes.get(i));
            inXML.append("=\"");
            inXML.append(values.get(i));
            inXML.append("\" "); //space for clarity
        }
        inXML.append("></");
        inXML.append(strType);
        inXML.append(">");

        return inXML.toString();
    }

    /**
     * Simple call to updateMetadata for a single object.
     *
     * @param       strType is the cmetadata object's descriptor
     * @param       strFQID is the cmetadata object's descriptor
     * @param       attributes is a List of the attributes to set in object
     * @param       values is a List with the values for attributes in same order
     *              as attributes
     */
    @Override
    public void updateMetadataSimple(String strType, String strFQID, List attributes, List values)
            throws MdException, RemoteException {
        String inXML = createUpdateXMLSimple(strType, strFQID, attributes, values);
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        updateMetadata(inXML, outXML, 0);
    }

    /**
     *
     * @param   inXML - any Id, type and attributes to be set, in proper format
     * @see     #updateMetadata
     */
    @Override
    public void updateMetadataSimple(String inXML) throws MdException, RemoteException {

        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        updateMetadata(inXML, outXML, 0);
    }

    /**
     * Calls update metadata to update
     *
     * @param   inXML - The XML to use for the update
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    @Override
    public void updateMetadata(String inXML) throws MdException, RemoteException {
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        updateMetadata(inXML, outXML, 0);
    }

    /**
     * Calls update metadata to update; the permission verification flag is
     * always added.
     *
     * @param   inXML - The XML to use for the update
     * @param   outXML - the StringHolder to recieve the output of the update
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    @Override
    public int updateMetadata(String inXML, org.omg.CORBA.StringHolder outXML, int iFlags)
            throws MdException, RemoteException {
        String strTemplate = "";
        // 0x10000000 (268435456) is always set. Example: iFlags 5 becomes 268435461.
        if ((iFlags & 0x10000000) == 0) {
            iFlags = iFlags | 0x10000000;
        }
        int rc = 0;
        m_Util.printLoglnClient(inXML);
        try {
            long t0 = 0, t1 = 0;
            if (m_factory.getPerf()) {
                t0 = System.currentTimeMillis();
            }
            rc = m_connection.getCMRHandle().UpdateMetadata(inXML, outXML,
                    m_Namespace, iFlags, strTemplate);
            if (m_factory.getPerf()) {
                t1 = System.currentTimeMillis();
                m_Util.printPerfln(new StringBuffer().append(
                        Thread.currentThread().getName()).append(",").
                        append("UpdateMetadata").append(",").
                        append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
            }
            // A nonzero return code is only logged and returned, never thrown.
            if (rc != 0) {
                m_Util.printOutputln(new StringBuffer().append("Bad Update! rc = ").append(rc).toString());
            }
        } catch (Exception e) {
            throw new MdException(e);
        }
        m_Util.printLoglnServer(outXML.value);
        return rc;
    }

    /**
     * Calls add metadata to add; the permission verification flag is
     * always added.
     *
     * @param   inXML - The XML to use for the add
     * @param   outXML - the StringHolder to recieve the output of the add
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    @Override
    public int addMetadata(String inXML, String reposID, org.omg.CORBA.StringHolder outXML, int iFlags)
            throws MdException, RemoteException {
        String strTemplate = "";
        if ((iFlags & 0x10000000) == 0) {
            iFlags = iFlags | 0x10000000;
        }

        // Only the first 8 characters of reposID are used, after "A0000001.". Example:
        // "B1234567.C7654321" gives "A0000001.B1234567". A reposID shorter than 8 characters
        // throws StringIndexOutOfBoundsException.
        String kludgeReposID = new StringBuffer().append("A0000001.").append(reposID.substring(0, 8)).toString();
        int rc = 0;
        m_Util.printLoglnClient(inXML);
        try {
            long t0 = 0, t1 = 0;
            if (m_factory.getPerf()) {
                t0 = System.currentTimeMillis();
            }
            rc = m_connection.getCMRHandle().AddMetadata(inXML, kludgeReposID, outXML,
                    m_Namespace, iFlags, strTemplate);
            if (m_factory.getPerf()) {
                t1 = System.currentTimeMillis();
                m_Util.printPerfln(new StringBuffer().append(
                        Thread.currentThread().getName()).append(",").
                        append("AddMetadata").append(",").
                        append(DecimalFormat.getInstance().format(
                        (t1 - t0)/1000.0)).toString());
            }
            if (rc != 0) {
                m_Util.printOutputln(new StringBuffer().append("Bad Add! rc = ").append(rc).toString());
                m_Util.printLoglnServer(outXML.value);
            } else {
                m_Util.printLoglnServer(outXML.value);
            }
            return rc;
        } catch (Exception e) {
            throw new MdException(e);
        }
    }

    /**
     * Calls copy metadata to add
     *
     * @param    instore MdObjectStore to put objects into
     * @param    inXML - The XML to use for the add
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    @Override
    public List copyMetadata(
            MdObjectStore instore,
            String inXML, String reposID, String template, int iFlags)
            throws MdException, RemoteException {
        return copyMetadata(m_connection.getCMRHandle(), instore, inXML, reposID, template, iFlags);
    }

    /**
     * Calls copy metadata to add
     * @param connectionHandle IOMI connection handle
     * @param    instore MdObjectStore to put objects into
     * @param    inXML - The XML to use for the add
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    @Override
    public synchronized List copyMetadata(
            IOMI connectionHandle,
            MdObjectStore instore,
            java.lang.String inXML, String reposID, String template, int iFlags)
            throws MdException, RemoteException {
        // Synchronized, so copies through this instance run one at a time. The repository ID is
        // built from the first 8 characters of reposID, as in addMetadata.
        List idList = new ArrayList(10);
        List idOnlyList = new ArrayList(10);
        String kludgeReposID = new StringBuffer().append("A0000001.").append(reposID.substring(0, 8)).toString();
        int rc = 0;

        // A template is wrapped in LockTemplates and 0x10000 (65536) is added. A null or empty
        // template is passed on unchanged.
        if (template != null && template.length() > 0) {
            template = new StringBuffer().append("<LockTemplates>").append(template).append("</LockTemplates>").toString();
            iFlags |= 0x10000;
        }

        StringBuffer inputXML = new StringBuffer("<CopyMetadata><Metadata>");
        inputXML.append(inXML);
        inputXML.append("</Metadata><ToReposid>");
        inputXML.append(kludgeReposID);
        inputXML.append("</ToReposid><Ns>");
        inputXML.append(m_Namespace);
        inputXML.append("</Ns><Flags>");
        inputXML.append(iFlags);
        inputXML.append("</Flags><Options>");
        inputXML.append(template);
        inputXML.append("</Options></CopyMetadata>");

        m_Util.printLoglnClient(inputXML.toString());
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();

        try {
            long t0 = 0, t1 = 0;
            if (this.m_factory.getPerf()) {
                t0 = System.currentTimeMillis();
            }
            // The server receives inXML itself. The CopyMetadata text built above is for the log
            // only.
            rc = connectionHandle.CopyMetadata(inXML, kludgeReposID, outXML,
                    m_Namespace, iFlags, template);
            if (this.m_factory.getPerf()) {
                t1 = System.currentTimeMillis();
                m_Util.printPerfln(new StringBuffer().append(
                        Thread.currentThread().getName()).append(",").
                        append("CopyMetadata").append(",").
                        append(DecimalFormat.getInstance().format(
                        (t1 - t0)/1000.0)).toString());
            }
            if (rc != 0) {
                m_Util.printOutputln(new StringBuffer().append("Bad Add! rc = ").append(rc).toString());
                m_Util.printLoglnServer(outXML.value);
            } else {
                m_Util.printLoglnServer(outXML.value);
            }

            // The reply is wrapped in CopyMetadata so that several copied objects parse under one
            // root.
            String outStrings = new String(new StringBuffer().append("<CopyMetadata>").append(outXML.value).
                append("</CopyMetadata>").toString());
            Document doc = parseXML(outStrings);
            Node firstNode = doc.getFirstChild();
            NodeList typeNodeList = firstNode.getChildNodes();
            int length = typeNodeList.getLength();
            for (int index = 0; index < length; index++) {
                String type = null, name = "", id = null;
                Node objectNode = typeNodeList.item(index);
                type = objectNode.getNodeName();
                NamedNodeMap nodeMap = objectNode.getAttributes();
                //get id from map
                Node idNode = nodeMap.getNamedItem("Id");
                if (idNode != null) {
                    id = idNode.getNodeValue();
                }
                //get name from map
                Node nameNode = nodeMap.getNamedItem("Name");
                if (nameNode != null) {
                    name = nameNode.getNodeValue();
                }
                // Each created object fires its own event. One batch event listing all IDs follows
                // once the reply has been read.
                CMetadata createdObject = this.m_factory.createComplexMetadataObject(
                        instore, null, name, type, id, null);
                if (createdObject != null) { //object was created
                    this.m_factory.getInstance().fireMdObjectCreated(
                            new MdEvent(m_factory.getInstance(), instore), createdObject.getId());
                    idList.add(createdObject);
                    idOnlyList.add(createdObject.getId());
                }
            }
            firstNode = null;
            typeNodeList = null;
            doc = null;

            if (idList.size() > 0) {
                m_factory.fireMdObjectsCreated(new MdEvent(this.m_factory, instore), idOnlyList);
            }

        } catch (Exception e) {
            throw new MdException(e);
        }

        return idList;
    }

    /** Fills in the List nameList and descList with
     * the short type names and type descriptions of
     * the types in the namespace.
     *
     * @param   nameList is the List to fill with type names
     * @param   descList is the List to fill with type description
     */
    @Override
    public void getTypes(List nameList, List descList)
            throws MdException, RemoteException {
        // Both lists are filled with add(index, ...) in reply order, so both should start empty.
        // descList lines up with nameList only when every type carries both an ID and a Desc.
        if (this.m_factory.getParsingType() == 0) {
            omi_wrapper.getTypes(m_connection.getCMRHandle(), nameList, descList);
            return;
        }
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        StringBuffer inputXML = new StringBuffer(67);
        inputXML.append("<GetTypes><Types/><NS>");
        inputXML.append(m_Namespace);
        inputXML.append("</NS><Flags>0</Flags><Options/></GetTypes>");

        m_Util.printLoglnClient(inputXML.toString());

        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }
        try {
            m_connection.getCMRHandle().GetTypes(outXML,
                    m_Namespace, 0, "");
        } catch (Exception e) {
            throw new MdException(e);
        }
        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").
                    append("GetTypes").append(",").
                    append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
        }
        String strXML = outXML.value;
        m_Util.printLoglnServer(strXML);

        Document doc = parseXML(strXML);
        Node firstNode = doc.getFirstChild();
        NodeList typeNodeList = firstNode.getChildNodes();
        int length = typeNodeList.getLength();
        for (int index = 0; index < length; index++) {
            NamedNodeMap nodeMap = typeNodeList.item(index).getAttributes();
            //get id from map
            Node idNode = nodeMap.getNamedItem("Id");
            if (idNode != null) {
                nameList.add(index, idNode.getNodeValue());
            } else //may have got objRef instead
            {
                idNode = nodeMap.getNamedItem("ObjRef");
                if (idNode != null) {
                    nameList.add(index, idNode.getNodeValue());
                }
            }
            //get description from map
            Node descNode = nodeMap.getNamedItem("Desc");
            if (descNode != null) {
                descList.add(index, descNode.getNodeValue());
            }
        }
        doc = null;
    }

    /**
     * This call returns the Type properties for
     * a specific object type.
     */
    @Override
    public void getTypeProperties(String objectType, Map attributeMap, Map associationMap)
            throws MdException, RemoteException {
        // Only children named Attributes or Associations, in any case, are stored. Each property
        // element becomes a LinkedHashMap of its XML attributes in the order NamedNodeMap lists
        // them, keyed by element name, so a repeated name keeps the last one.
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        StringBuffer inputXML = new StringBuffer(105);
        inputXML.append("<GetTypeProperties><Type>");
        inputXML.append(objectType);
        inputXML.append("</Type><NS>");
        inputXML.append(m_Namespace);
        inputXML.append("</NS><Flags>");
        inputXML.append(1);
        inputXML.append("</Flags><Options/></GetTypeProperties>");

        m_Util.printLoglnClient(inputXML.toString());

        long t0 = 0, t1 = 0;
        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            m_connection.getCMRHandle().GetTypeProperties(
                    objectType, outXML, m_Namespace, 1, "");
        } catch (Exception e) {
            throw new MdException(e);
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").
                    append("GetTypeProperties").append(",").
                    append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
        }

        String strXML = outXML.value;
        m_Util.printLoglnServer(strXML);

        Document doc = parseXML(strXML);
        Node firstNode = doc.getFirstChild();
        NodeList typeNodeList = firstNode.getChildNodes();

        for (int i = 0; i < typeNodeList.getLength(); i++) {
            Node typeNode = typeNodeList.item(i);
            boolean isAttribute = false;
            boolean isAssociation = false;

            if (typeNode.getNodeName().equalsIgnoreCase("Attributes")) {
                isAttribute = true;
            } else if (typeNode.getNodeName().equalsIgnoreCase("Associations")) {
                isAssociation = true;
            }

            NodeList list = typeNode.getChildNodes();

            for (int j = 0; j < list.getLength(); j++) {
                Node node = list.item(j);
                NamedNodeMap nodeMap = node.getAttributes();

                if (nodeMap != null && nodeMap.getLength() > 0) {
                    int length = nodeMap.getLength();
                    Map map = new LinkedHashMap(length);

                    for (int k = 0; k < length; k++) {
                        Node attr = nodeMap.item(k);
                        map.put(attr.getNodeName(), attr.getNodeValue());
                    }

                    if (isAttribute) {
                        attributeMap.put(node.getNodeName(), map);
                    } else if (isAssociation) {
                        associationMap.put(node.getNodeName(), map);
                    }
                }
            }
        }
        doc = null;
    }

    /** This call returns all the Sub-types of a supertype.
     *  if includeDescendants is true, returns unlevelled hierarchy,
     * otherwise, returns only the direct level of descendants.
     */
    @Override
    public List getSubTypes(String objectType, boolean includeDescendants)
            throws MdException, RemoteException {
        // 64 requests all descendants; 0 returns direct subtypes only.
        int flags = includeDescendants ? 64 : 0;
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        StringBuffer inputXML = new StringBuffer(105);
        inputXML.append("<GetSubtypes><Supertype>");
        inputXML.append(objectType);
        inputXML.append("</Supertype><Subtypes/><NS>");
        inputXML.append(m_Namespace);
        inputXML.append("</NS><Flags>");
        inputXML.append(flags);
        inputXML.append("</Flags><Options/></GetSubtypes>");

        m_factory.getUtil().printLoglnClient(inputXML.toString());

        long t0 = 0, t1 = 0;
        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            m_connection.getCMRHandle().GetSubtypes(objectType, outXML, m_Namespace, flags, "");
        } catch (Exception e) {
            throw new MdException(e);
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_factory.getUtil().printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").
                    append("GetSubtypes").append(",").
                    append(DecimalFormat.getInstance().format(
                    (t1 - t0)/1000.0)).toString());
        }

        String strXML = outXML.value;
        m_factory.getUtil().printLoglnServer(strXML);

        List types = new ArrayList();
        Document doc = parseXML(strXML);
        Node firstNode = doc.getFirstChild();
        NodeList typeNodeList = firstNode.getChildNodes();

        for (int i = 0; i < typeNodeList.getLength(); i++) {
            Node typeNode = typeNodeList.item(i);

            // Node type 1 is Node.ELEMENT_NODE, so whitespace text between entries is skipped.
            if (typeNode.getNodeType() == 1) {
                NamedNodeMap nodeMap = typeNode.getAttributes();

                if (nodeMap != null) {
                    Node idNode = nodeMap.getNamedItem("Id");

                    if (idNode != null) {
                        types.add(idNode.getNodeValue());
                    }
                }
            }
        }

        doc = null;

        return types;
    }

    @Override
    public CMetadata getAssociatedObject(CMetadata object,
                                         String strAssociation, String strTemplate)
            throws MdException, RemoteException {
        return getAssociatedObject(object, strAssociation, strTemplate, false);
    }

    @Override
    public CMetadata getAssociatedObject(CMetadata object,
                                         String strAssociation, String strTemplate, boolean doNotOverrideAssocs)
            throws MdException, RemoteException {
        CMetadata md = null;
        List objList = getAssociatedObjects(object, strAssociation, strTemplate, doNotOverrideAssocs);
        if (objList != null && objList.size() > 0) {
            md = (CMetadata) objList.get(0);
        }
        return md;
    }

    @Override
    public AssociationList getAssociatedObjects(CMetadata object,
                                                String strAssociation, String strTemplate)
            throws MdException, RemoteException {
        return getAssociatedObjects(object, strAssociation, strTemplate, false);
    }

    @Override
    public AssociationList getAssociatedObjects(CMetadata object,
                                                String strAssociation, String strTemplate, boolean doNotOverrideAssocs)
            throws MdException, RemoteException {
        if (m_factory.getParsingType() == 0) {
             return omi_wrapper.getAssociatedObjects(object, strAssociation, strTemplate, doNotOverrideAssocs);
        }

        List inXMLComplex = new ArrayList(1);
        inXMLComplex.add(strAssociation);
        // 2056 is 0x808. A template adds 4, giving 2060.
        int options = 2056;
        if (strTemplate != null && strTemplate.length() > 0) {
            options |= 4;
        }
        List attributes = null;

        if ( m_factory.getDebug() ) {
           m_factory.getUtil().printOutputln(
              new StringBuffer().append("DEBUG NOTE: GetAssociatedObjects going to the server for association ").append(strAssociation).append(" (Object Type: ").append(object == null ? null : object.getCMetadataType()).append(")").toString());
        }

        // Shared objects ('$' in FQID) and stores that do not go to the server get the association
        // the object already holds, with no server call.
        if (object == null || object.getFQID().indexOf('$') > -1 || (object.getObjectStore() != null && object.getObjectStore().isGoToServerForMetadata() == false)) {
           m_Util.printOutputln( m_factory.getBundle().getString("MetadataUtil.getMetadataAllDepthsNotToServer.txt"));
           return object == null ? null : object.getMdObjectAssociation(strAssociation);
        }

        String inXML = createGetXMLString(object.getCMetadataType(), object.getFQID(),
                attributes, inXMLComplex);

        long t0 = 0, t1 = 0;

        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        Document doc = getMetadata(inXML, strTemplate, options);

        // An object with no store is rebuilt in the server-only store before it is populated.
        if (object.getObjectStore() == null) {
            object = m_factory.createComplexMetadataObjectServerStoreOnly(
                    object.getName(), object.getCMetadataType(), object.getFQID());
        }

        Node firstNode = doc.getFirstChild();
        object = populateObject(object, firstNode.getAttributes(),
                firstNode.getChildNodes(), doNotOverrideAssocs);

        if (object.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE) {
            object.resetObject();
        }

        AssociationList associatedObjectList = null;
        NodeList nl = doc.getElementsByTagName(strAssociation);
        // When the reply has no element for the association, an empty list with state 1 is
        // attached, so the object records it as read. Otherwise the list built by populateObject
        // is used.
        if (nl.getLength() == 0) {
            associatedObjectList = new AssociationList(
                    strAssociation, m_factory.isRemoteEnvironment());
            associatedObjectList.setState(1);
            object.setMdObjectAssociation(associatedObjectList);
        }
        else {
            associatedObjectList = object.getMdObjectAssociation(strAssociation);
            // mark the association as set by the server when the store goes to the server
            if (object.getObjectStore().isGoToServerForMetadata()) {
                associatedObjectList.setState(1);
            }
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadata Parsing Time").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            m_factory.getUtil().printPerfln(sb.toString());
        }

        firstNode = null;
        doc = null;
        return associatedObjectList;
    }

    /**
     * Simply function to return attribute for an XMLNode.
     * Returns null if node does not exist. Finer checking is done by invoking
     * methods
     *
     * @param       strAttribute to get value for
     * @param       childNodeMap to get the attribute from
     */
    @Override
    public String getAttribute(String strAttribute, NamedNodeMap childNodeMap)
            throws RemoteException {
        // Returns null both when the map is null and when the attribute is missing. Both cases
        // surface as the NullPointerException caught below.
        String returnValue = null;
        try {
            returnValue = childNodeMap.getNamedItem(strAttribute).getNodeValue();
        }
        catch (NullPointerException e) {
        }
        return returnValue;
    }

    // --------------------------------------------------------------------------**
    //                                                                          **
    //                     Parsing Methods                                  **
    //                                                                          **
    // --------------------------------------------------------------------------**

    // keep the parser from resolving external entities
    private static void disableExternalEntities(DocumentBuilderFactory dbf) {
        // A parser that rejects a feature keeps its defaults, and no error is reported. If the
        // first feature fails, the second is not tried.
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // parser does not support these features, keep its defaults
        }
    }

    /**
     *
     * Used to parse string xml code into a Document
     * @param                   strXML - String containing the XML
     */
    @Override
    public Document parseXML(String strXML)
            throws MdException, RemoteException {
        // A new factory and builder are made on every call, so no parser state is shared between
        // threads. Parse and I/O failures reach the caller as MdException.
        StringReader strReader;
        strReader = new StringReader(strXML);

        Document doc = null;
        //have to use a factory to build factory method for document builder
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        disableExternalEntities(dbf);
        DocumentBuilder m_docBuilder = null;

        try {
            m_docBuilder = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new MdException(e);
        }
        try {
            doc = m_docBuilder.parse(new InputSource(strReader));
        } catch (IOException ioe) {
            throw new MdException(ioe);
        } catch (SAXException e) {
            throw new MdException(e);
        }

        m_docBuilder = null;
        dbf = null;
        return doc;
    }

    /**
     *
     * Used to parse string xml code into a Document
     * @param ignoreWhitespace whitespaces from xml structure will be ignored
     */
    public Document parseXML(String strXML, boolean ignoreWhitespace)
            throws MdException {

        StringReader strReader;
        strReader = new StringReader(strXML);

        Document doc = null;
        //have to use a factory to build factory method for document builder
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        // With ignoreWhitespace the parser validates. Element-content whitespace is dropped only
        // where a DTD declares element content.
        if (ignoreWhitespace) {
            dbf.setValidating(true);
            dbf.setIgnoringElementContentWhitespace(true);
        }
        disableExternalEntities(dbf);

        DocumentBuilder m_docBuilder = null;

        try {
            m_docBuilder = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new MdException(e);
        }
        try {
            doc = m_docBuilder.parse(new InputSource(strReader));
        } catch (IOException ioe) {
            throw new MdException(ioe);
        } catch (SAXException e) {
            throw new MdException(e);
        }

        m_docBuilder = null;
        dbf = null;
        return doc;
    }

    /**
     * Used to parse a URL into a DOM
     * @param                   xmlDocument - Document to change to Document
     */
    @Override
    public Document parseXML(URL xmlDocument)
            throws MdException, RemoteException {

        //have to use a factory to build factory method for document builder
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        disableExternalEntities(dbf);
        Document doc = null;
        DocumentBuilder m_docBuilder = null;
        try {
            m_docBuilder = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new MdException(e);
        }
        try {
            // The stream is opened from the URL at this point and handed to the parser.
            doc = m_docBuilder.parse(new InputSource(xmlDocument.openStream()));
        } catch (IOException ioe) {
            throw new MdException(ioe);
        } catch (SAXException e) {
            throw new MdException(e);
        }

        m_docBuilder = null;
        dbf = null;
        return doc;
    }

    /**
     * Indents the given xml with tabs and newlines.
     */
    @Override
    public String formatXML(String original)
            throws RemoteException {
        // Tabs and newlines in the input are dropped. Before each start tag after the first, a
        // newline and one tab per open element are written; <! and <? do not raise the depth.
        // Example: "<a><b/></a>" becomes "<a>\n\t<b/>\n</a>".
        boolean newLine = false;
        int index;
        char[] chars = new char[original.length()];

        original.getChars(0, original.length(), chars, 0);

        int indent = 0;
        StringBuffer output = new StringBuffer(original.length());

        for (int e=0, length=chars.length; e<length; e++) {

            if (chars[e] == '<') {
                if (chars[e + 1] != '/') {
                    if (e > 0) {
                        newLine = true;
                        output.append('\n');
                        for (index = 0; index < indent; index++) {
                            output.append('\t');
                        }
                    }
                    if (chars[e + 1] != '!' && chars[e + 1] != '?') {
                        indent++;
                    }
                } else {
                    indent--;
                    if (newLine) {
                        output.append('\n');
                        newLine = false;
                        for (index = 0; index < indent; index++) {
                            output.append('\t');
                        }
                    }
                }
            }

            if (chars[e] != '\t' && chars[e] != '\n') {
                output.append(chars[e]);
            }

            if (chars[e] == '>') {
                if (chars[e - 1] != '/') {
                    if (newLine) {
                        newLine = false;
                    } else {
                        newLine = true;
                    }
                } else {
                    if (!newLine) {
                        output.append('\n');
                    }
                    indent--;
                }
            }
        }
        return output.toString();
    }

    /**
     * Deletes an object from the repository, the object must not be locked
     * (alo de-registers and removes from parent collections)
     * @param       inObject to determine type and FQID of object
     * @return      List of deleted objects (String)
     */
    public synchronized List deleteMetadataObject(CMetadata inObject)
            throws MdException, RemoteException {
        return deleteMetadataObject(inObject.getCMetadataType(), inObject.getFQID());
    }

    /**
     * Deletes an object from the repository, the object must not be locked
     * (alo de-registers and removes from parent collections)
     * @param       metadataObject to determine type and FQID of object
     * @param       template - delete template, might be empty
     * @return      List of deleted objects (String)
     */
    @Override
    public synchronized List deleteMetadataObject(CMetadata metadataObject, String template)
            throws MdException, RemoteException {
        return deleteMetadataObject(metadataObject.getCMetadataType(), metadataObject.getId(), template);
    }

    /**
     * Deletes an object from the repository, the object must not be locked
     * (alo de-registers and removes from parent collections)
     * @param       objectType - string containing the object's type (such as person)
     * @param       objectID - string containing the ID
     * @return      List of deleted objects (String)
     */
    @Override
    public synchronized List deleteMetadataObject(String objectType, String objectID)
            throws MdException, RemoteException {
        return deleteMetadataObject(objectType, objectID, null);
    }

    /**
     * Deletes an object from the repository, the object must not be locked
     * (alo de-registers and removes from parent collections)
     * @param       objectType - string containing the object's type (such as person)
     * @param       objectID - string containing the ID
     * @param       template - delete template, might be empty
     * @return      List of deleted objects (String)
     */
    @Override
    public synchronized List deleteMetadataObject(String objectType, String objectID, String template)
            throws MdException, RemoteException {
        StringBuffer inXML = new StringBuffer(40);

        inXML.append("<");
        inXML.append(objectType);
        inXML.append(" Id=\"");
        inXML.append(objectID);
        inXML.append("\"");

        // The template must contain TemplateName followed directly by =" , which the +2 skips.
        // Example: TemplateName="DeleteJob" adds TemplateName="DeleteJob" to the object element. A
        // template without TemplateName is refused before any server call.
        if ( template != null ) {
            final String nameAttr = "TemplateName";

            int index = template.indexOf(nameAttr);

            if ( index < 0 ) {
               // invalid template
               throw new IllegalArgumentException("Invalid template.  The TemplateName is required.");
            }
            else {
               index += nameAttr.length() + 2;
                int start = index;
                String name = template.substring(start, template.indexOf("\"", start));
               inXML.append(" ").append(nameAttr).append("=\"").append(name).append("\"");
            }
        }

        inXML.append("/>");

        // The template is wrapped in a Templates element for the Options argument. null means no
        // template.
        String templates = (template == null)
                           ? null
                           : new StringBuffer().append("<Templates>").append(template).append("</Templates>").toString();

        return deleteObjectsFromServer(inXML.toString(), templates);
    }

    /**
     * Deletes the objects from the repository, the objects must not be locked
     * (also de-registers and removes from parent collections)
     * @param       inObjects to determine type and FQID of objects
     * @return      List of strings with the IDS of the deleted objects
     */
    @Override
    public synchronized List deleteMetadataObjects(List inObjects)
            throws MdException, RemoteException {
        // An empty list returns at once, with no server call. Objects are identified by their
        // FQID.
        if (inObjects.isEmpty()) {
            return new Vector(0);
        }
        CMetadata inObject;
        StringBuffer inXML = new StringBuffer();
        for (int i = 0; i < inObjects.size(); i++) {
            inObject = (CMetadata) inObjects.get(i);
            inXML.append("<");
            inXML.append(inObject.getCMetadataType());
            inXML.append(" Id=\"");
            inXML.append(inObject.getFQID());
            inXML.append("\"/>");
        }

        return deleteObjectsFromServer(inXML.toString(), null);
    }

    /**
     * Deletes the objects from the repository, the objects must not be locked
     * (also de-registers and removes from parent collections)
     *
     * Objects passed in are a Map of object id to object type
     * @param       inObjects to determine type and FQID of objects
     * @return      List of strings with the IDS of the deleted objects
     */
    @Override
    public synchronized List deleteMetadataObjects(Map inObjects)
            throws MdException, RemoteException {
        // An empty map returns at once. Entries with a null type are left out of the request.
        if (inObjects.isEmpty()) {
            return new Vector(0);
        }
        StringBuffer inXML = new StringBuffer();
        Iterator iterMap = inObjects.keySet().iterator();
        while (iterMap.hasNext()) {
            //iterate through types
            String id = (String) iterMap.next();
            String type = (String) inObjects.get(id);
            if (type != null) {
                inXML.append("<");
                inXML.append(type);
                inXML.append(" Id=\"");
                inXML.append(id);
                inXML.append("\"/>");
            }
        }

        return deleteObjectsFromServer(inXML.toString(), null);
    }

    private synchronized List deleteObjectsFromServer(String inXML, String templates)
            throws MdException, RemoteException {

        if (this.m_factory.getParsingType() == 0) {
            return omi_wrapper.deleteObjectsFromServer(inXML, templates);
        }

        List idList = new Vector(10);

        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        // 268435456 is 0x10000000. Neither 0x400 nor 0x8000000 is set yet, so the two XOR steps
        // add both bits, giving 0x18000400 (402654208). A template then adds 4.
        int flags = 268435456;
        flags = flags ^ 0x400;
        flags = flags ^ 0x8000000;
        if ( templates != null ) {
            flags |= 4;
        }
        else {
            templates = "";
        }

        // The request text is assembled only when logging is enabled. The server gets inXML, the
        // flags and the templates as separate arguments.
        if (this.m_factory.getLoggingEnabled()) {
            StringBuffer inputXML = new StringBuffer(105 + inXML.length());
            inputXML.append("<DeleteMetadata><Metadata>");
            inputXML.append(inXML);
            inputXML.append("</Metadata><NS>");
            inputXML.append(m_Namespace);
            inputXML.append("</NS><Flags>");
            inputXML.append(flags);
            inputXML.append("</Flags>");
            if (templates == null) {
                inputXML.append("<Options/>");
            } else {
                inputXML.append("<Options>");
                inputXML.append(templates);
                inputXML.append("</Options>");
            }
            inputXML.append("</DeleteMetadata>");
            m_Util.printLoglnClient(inputXML.toString());
        }
        long t0 = 0, t1 = 0;
        if (this.m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            IOMI connectionHandle = m_connection.getCMRHandle();
            if (connectionHandle == null) {
                throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
            }
            connectionHandle.DeleteMetadata(inXML, outXML, m_Namespace, flags, templates);
        } catch (Exception e) {
            throw new MdException(e);
        }
        if (this.m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").
                    append("DeleteMetadata").append(",").
                    append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
        }
        // 33 is the length of "<DeleteMetadata>" (16) plus "</DeleteMetadata>" (17). The wrapper
        // gives the sibling reply elements one root.
        StringBuffer outStrings = new StringBuffer(33 + outXML.value.length());
        outStrings.append("<DeleteMetadata>");
        outStrings.append(outXML.value);
        outStrings.append("</DeleteMetadata>");
        m_Util.printLoglnServer(outStrings.toString());
        Document doc = parseXML(outStrings.toString());

        Node firstNode = doc.getFirstChild();
        NodeList typeNodeList = firstNode.getChildNodes();
        int length = typeNodeList.getLength();
        // Reply children are read with getAttributes, so they must be elements. Their IDs are
        // inserted at their reply positions.
        for (int index = 0; index < length; index++) {
            NamedNodeMap nodeMap = typeNodeList.item(index).getAttributes();
            //get fqid from map
            Node idNode = nodeMap.getNamedItem("Id");
            if (idNode != null) {
                idList.add(index, idNode.getNodeValue());
            }
        }
        doc = null;
        return idList;
    }

    /**
     * Calls UpdateMetadata to unlock objects
     *
     * @param      inObjects
     */
    @Override
    public synchronized List unlockMetadataObjects(List inObjects)
            throws MdException, RemoteException {
        return unlockMetadataObjects(m_factory.getConnection().getCMRHandle(), inObjects);
    }

    /**
     * Calls UpdateMetadata to unlock objects
     *
     * @param    connectionHandle IOMI connection handle
     * @param      inObjects
     */
    public synchronized List unlockMetadataObjects(IOMI connectionHandle, List inObjects)
            throws MdException, RemoteException {
        List idList = new Vector(10);

        CMetadata inObject;
        StringBuffer inXML = new StringBuffer("");
        // An empty list returns an empty result without contacting the server.
        if (inObjects.size() > 0) {
            for (int i = 0; i < inObjects.size(); i++) {
                inObject = (CMetadata) inObjects.get(i);
                inXML.append("<");
                inXML.append(inObject.getCMetadataType());
                inXML.append(" Id=\"");
                inXML.append(inObject.getFQID());
                inXML.append("\"/>");
            }
            org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
            // This is the delete base value plus 0x40000, again added by XOR onto an unset bit:
            // 0x18040400 (402916352).
            int flags = 268435456;
            flags = flags ^ 0x400;
            flags = flags ^ 0x8000000;
            flags = flags ^ 0x40000;
            String options = new String("");

            StringBuffer inputXML = new StringBuffer("<UpdateMetadata><Metadata>");
            inputXML.append(inXML);
            inputXML.append("</Metadata><NS>");
            inputXML.append(m_Namespace);
            inputXML.append("</NS><Flags>");
            inputXML.append(flags);
            inputXML.append("</Flags><Options/>");
            inputXML.append("</UpdateMetadata>");

            m_Util.printLoglnClient(inputXML.toString());

            long t0 = 0, t1 = 0;
            if (this.m_factory.getPerf()) {
                t0 = System.currentTimeMillis();
            }
            try {
                // The server receives only the bare object elements. The UpdateMetadata wrapper
                // built above is for the log only.
                connectionHandle.UpdateMetadata(inXML.toString(), outXML, m_Namespace, flags, options);
            } catch (Exception e) {
                throw new MdException(e);
            }
            if (this.m_factory.getPerf()) {
                t1 = System.currentTimeMillis();
                m_Util.printPerfln(new StringBuffer().append(
                        Thread.currentThread().getName()).append(",").
                        append("UpdateMetadata").append(",").
                        append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
            }
            StringBuffer outStrings = new StringBuffer("<UpdateMetadata>");
            outStrings.append(outXML.value);
            outStrings.append("</UpdateMetadata>");
            m_Util.printLoglnServer(outStrings.toString());
            Document doc = parseXML(outStrings.toString());

            Node firstNode = doc.getFirstChild();
            NodeList typeNodeList = firstNode.getChildNodes();
            int length = typeNodeList.getLength();
            for (int index = 0; index < length; index++) {
                NamedNodeMap nodeMap = typeNodeList.item(index).getAttributes();
                //get fqid from map
                Node idNode = nodeMap.getNamedItem("Id");
                if (idNode != null) {
                    idList.add(index, idNode.getNodeValue());
                }
            }
            doc = null;
            return idList;
        } else {
            return idList;
        }
    }

    /**
     * Sends the given XML to the server as an AddMetadata request.
     *
     * @param    inXML - The XML to apply to tree
     * @param    reposID - the repository id to apply against
     * @return   Document represented by DOM.
     */
    @Override
    public synchronized Document ApplyXML(String inXML, String reposID)
            throws MdException, RemoteException {
        // Sent through DoRequest as a full AddMetadata request, with namespace "SAS" and flags
        // 268435456 (0x10000000) whatever m_Namespace holds. reposID and inXML go in unescaped,
        // and a null inXML is written as the text "null".
        StringBuffer outputXML = new StringBuffer(130 + (inXML==null ? 0 : inXML.length()));
        outputXML.append("<AddMetadata><Metadata>");
        outputXML.append(inXML);
        outputXML.append("</Metadata><Reposid>");
        outputXML.append(reposID);
        outputXML.append("</Reposid><Ns>SAS</Ns>");
        outputXML.append("<Flags>");
        outputXML.append(268435456);
        outputXML.append("</Flags><Options/></AddMetadata>");

        m_Util.printLoglnClient(outputXML.toString());

        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        long t0 = 0, t1 = 0;
        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }
        try {
            m_connection.getCMRHandle().DoRequest(outputXML.toString(), outXML);
        } catch (Exception e) {
            throw new MdException(e);
        }
        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            m_Util.printPerfln(new StringBuffer().append(
                    Thread.currentThread().getName()).append(",").
                    append("DoRequest").append(",").
                    append(DecimalFormat.getInstance().format((t1 - t0)/1000.0)).toString());
        }
        String outXMLString = outXML.value;
        m_Util.printLoglnServer(outXMLString);
        return parseXML(outXMLString);
    }

    /**
     * Calls GetMetadata and returns the resulting XML String as provided by the server.
     *
     * @param inXML - the input string of objects to return
     * @param flags - the GetMetadata call flag parameter
     * @param options - options value, such as template to apply to data (Metadata call parameter)
     * @return a string containing the serialized objects in XML
     * @throws MdException if an error occurs
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    private String getMetadataFromServer(String inXML, int flags, String options)
            throws MdException, RemoteException {
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();

        // A null options value is sent as "".
        if (options == null) {
            options = "";
        }

        // 0x4000000 is added unless the factory asks for server-formatted dates.
        if ( m_factory.getUseServerFormattedDates() == false ) {
            flags |= 0x4000000;
        }

        // The log text is built only when logging is enabled. The server receives the separate
        // arguments.
        if (m_factory.getLoggingEnabled()) {
            StringBuffer inputXML = new StringBuffer(100 + inXML.length() + options.length());
            inputXML.append("<GetMetadata><Metadata>");
            inputXML.append(inXML);
            inputXML.append("</Metadata><NS>");
            inputXML.append(getNamespace());
            inputXML.append("</NS><Flags>");
            inputXML.append(flags);
            inputXML.append("</Flags><Options>");
            inputXML.append(options);
            inputXML.append("</Options></GetMetadata>");
            m_Util.printLoglnClient(inputXML.toString());
        }

        long t0 = 0, t1 = 0;

        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            IOMI connectionHandle = m_connection.getCMRHandle();
            if (connectionHandle == null) {
                throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
            }
            connectionHandle.GetMetadata(inXML, outXML, getNamespace(), flags, options);
        } catch (Exception e) {
            throw new MdException(e);
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadata").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            m_Util.printPerfln(sb.toString());
        }

        m_Util.printLoglnServer(outXML.value);

        return outXML.value;
    }

    /**
     * Calls GetMetadataObjects and returns the resulting XML String as provided by the server.
     *
     * @param reposID - the reposID to query
     * @param type - the object type to retrieve
     * @param flags - GetMetadataObjects flag parameter
     * @param options - the options parameter (xmlselect)
     * @return a string with the serialized objects in XML
     * @throws MdException if an error occurs
     * @see com.ralnoro.meta.SASOMI.IOMI
     */
    private String getMetadataObjectsFromServer(String reposID, String type, int flags, String options)
            throws MdException, RemoteException {
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();

        if (options == null) {
            options = "";
        }

        // 0x4000000 is added here too, under the same date setting.
        if ( m_factory.getUseServerFormattedDates() == false ) {
            flags |= 0x4000000;
        }

        if (m_factory.getLoggingEnabled()) {
            StringBuffer inputXML = new StringBuffer(155 + options.length());
            inputXML.append("<GetMetadataObjects><Reposid>");
            inputXML.append(reposID);
            inputXML.append("</Reposid><Type>");
            inputXML.append(type);
            inputXML.append("</Type><NS>");
            inputXML.append(getNamespace());
            inputXML.append("</NS><Flags>");
            inputXML.append(flags);
            inputXML.append("</Flags><Options>");
            inputXML.append(options);
            inputXML.append("</Options></GetMetadataObjects>");
            m_Util.printLoglnClient(inputXML.toString());
        }

        long t0 = 0, t1 = 0;

        if (m_factory.getPerf()) {
            t0 = System.currentTimeMillis();
        }

        try {
            IOMI connectionHandle = m_connection.getCMRHandle();
            if(connectionHandle == null)
               throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
            connectionHandle.GetMetadataObjects(reposID, type, outXML, getNamespace(), flags, options);
        } catch (Exception e) {
            throw new MdException(e);
        }

        if (m_factory.getPerf()) {
            t1 = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(Thread.currentThread().getName());
            sb.append(",").append("GetMetadataObjects").append(",").append(DecimalFormat.getInstance().format((t1 - t0)/1000.0));
            m_Util.printPerfln(sb.toString());
        }

        m_Util.printLoglnServer(outXML.value);

        return outXML.value;
    }

     /**
     * Obtain a CMetadata Identity object representing the OMS Identity under whose authority this session
     * is running.  Will return 'null' if the identity is unknown, or not an OMSObj.
     * @param store
     * @return CMetadata Identity object representing the OMS Identity under whose authority this session
     * is running.
     * @throws MdException, RemoteException
     */
    @Override
    public Identity getIdentity(MdObjectStore store) throws MdException, RemoteException {
        ISecurity iSec = null;
        try {
            iSec = m_factory.getConnection().MakeISecurityConnection();
        } catch (RemoteException exc) {
            throw new MdException(exc.getLocalizedMessage());
        }
        org.omg.CORBA.StringHolder returnStrHolder = new org.omg.CORBA.StringHolder();

        try {
            iSec.GetIdentity("", returnStrHolder);
        } catch (Exception exc) {
            throw new MdException(exc);
        }

        Identity iIdentity = null;
        String retValue = returnStrHolder.value;
        final String OMSOBJ = "OMSOBJ:";
        // expected form: OMSOBJ:<type>/<objid>
        if ( retValue != null && !retValue.startsWith("UNKNOWN:") && retValue.startsWith(OMSOBJ) ) {
            int lastSlash = retValue.lastIndexOf('/');
            String objid = retValue.substring(lastSlash+1);
            String strType = retValue.substring(retValue.lastIndexOf(':')+1, lastSlash);
            iIdentity = (Identity)m_factory.createComplexMetadataObject(store,null, "",strType,objid);
        }
        return iIdentity;

    }

    /*
     * Obtain the Foundation repository ID from the server.
     *
     * @return String containing the Foundation repository ID.
     * @throws MdException the MdException.
     * @throws RemoteException the RemoteException.
     */
    public String getFoundationReposID() throws MdException, RemoteException{
        // 392 is 0x188. Returns the Id of the first reply child that has one, and throws
        // MdException when none does. Any failure, parsing included, arrives as MdException.
        MdOMIUtil util = m_factory.getOMIUtil();
        IOMI mdconn = m_factory.getConnection().getCMRHandle();
        String repositoryID="";
        org.omg.CORBA.StringHolder outXML = new org.omg.CORBA.StringHolder();
        String options = "<XMLSELECT search=\"@RepositoryType='FOUNDATION'\"/>";
        int flags = 392;
        try {
            mdconn.GetMetadataObjects("A0000001.A0000001", "RepositoryBase", outXML, "REPOS", flags, options);
            String outXMLString = outXML.value.toString();

            org.w3c.dom.Document mainDoc = util.parseXML(outXMLString);
            if (mainDoc != null) {
                org.w3c.dom.Node firstNode = mainDoc.getFirstChild();
                org.w3c.dom.NodeList nodeList = firstNode.getChildNodes();
                for (int i1 = 0; i1 < nodeList.getLength(); i1++) {
                    org.w3c.dom.Node currentNode = nodeList.item(i1);
                    NamedNodeMap nodeMap = currentNode.getAttributes();
                    if (nodeMap.getNamedItem("Id") != null) {
                        repositoryID = nodeMap.getNamedItem("Id").getNodeValue();
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            throw new MdException(e);
        }
        if(repositoryID.equals(""))
            throw new MdException("Unable to find the Foundation repository");
        return repositoryID;
    }

}
