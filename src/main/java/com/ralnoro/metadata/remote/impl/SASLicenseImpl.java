/*
 * Holds the SASLicense part of a client-side metadata object: eight attributes, each stored next
 * to its own state int, and one association list of licensed components. Attribute getters hand
 * the field's state to populateAttributes before reading it. The association getter sends the
 * cached list through loadAssociation and keeps the result. State numbers are written as literals
 * here: the one-argument setters store 1, resetStates turns any non-zero state into 2, and
 * getUpdatedAttrs sends only attributes whose state is 1. The map methods call the superclass
 * first and then add this class's keys, and name-based association access falls back to the
 * superclass for any name other than "LicensedComponent".
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type SASLicense: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class SASLicenseImpl extends PrimaryTypeImpl implements SASLicense
{
    /**
     * Expiration is a double and ProductCode an int, while the rest are strings; every state
     * starts at 0, a value that resetStates leaves unchanged.
     */
    protected double m_Expiration = 0;
    protected int m_ExpirationState = 0;
    protected String m_CPUModelName = "";
    protected int m_CPUModelNameState = 0;
    protected String m_CPUModelNumber = "";
    protected int m_CPUModelNumberState = 0;
    protected String m_CPUSerialNumber = "";
    protected int m_CPUSerialNumberState = 0;
    protected String m_LanguageCode = "";
    protected int m_LanguageCodeState = 0;
    protected String m_Language = "";
    protected int m_LanguageState = 0;
    protected int m_ProductCode = 0;
    protected int m_ProductCodeState = 0;
    protected String m_ProductName = "";
    protected int m_ProductNameState = 0;
    /**
     * Stays null until loaded or set, and getPopulatedAssocs omits it while it is null.
     */
    protected AssociationList m_LicensedComponents = null;

    public SASLicenseImpl() throws RemoteException
    {
        super();
    }

    /**
     * Only delegates; no required objects are added here.
     */
    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    /**
     * Passes the state to populateAttributes first, then returns the stored double; the other
     * attribute getters follow the same order.
     */
    public double getExpiration() throws RemoteException
    {
        populateAttributes(m_ExpirationState);
        return m_Expiration;
    }

    public int getExpirationState() throws RemoteException
    {
        return m_ExpirationState;
    }

    public String getCPUModelName() throws RemoteException
    {
        populateAttributes(m_CPUModelNameState);
        return m_CPUModelName;
    }

    public int getCPUModelNameState() throws RemoteException
    {
        return m_CPUModelNameState;
    }

    /**
     * All six string attributes report the same inherited MAX_LENGTH, while Expiration and
     * ProductCode have no such getter.
     */
    public int getCPUModelNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getCPUModelNumber() throws RemoteException
    {
        populateAttributes(m_CPUModelNumberState);
        return m_CPUModelNumber;
    }

    public int getCPUModelNumberState() throws RemoteException
    {
        return m_CPUModelNumberState;
    }

    public int getCPUModelNumberMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getCPUSerialNumber() throws RemoteException
    {
        populateAttributes(m_CPUSerialNumberState);
        return m_CPUSerialNumber;
    }

    public int getCPUSerialNumberState() throws RemoteException
    {
        return m_CPUSerialNumberState;
    }

    public int getCPUSerialNumberMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getLanguageCode() throws RemoteException
    {
        populateAttributes(m_LanguageCodeState);
        return m_LanguageCode;
    }

    public int getLanguageCodeState() throws RemoteException
    {
        return m_LanguageCodeState;
    }

    public int getLanguageCodeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getLanguage() throws RemoteException
    {
        populateAttributes(m_LanguageState);
        return m_Language;
    }

    public int getLanguageState() throws RemoteException
    {
        return m_LanguageState;
    }

    public int getLanguageMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * ProductCode is kept as an int; the String setters convert text into it with toInt.
     */
    public int getProductCode() throws RemoteException
    {
        populateAttributes(m_ProductCodeState);
        return m_ProductCode;
    }

    public int getProductCodeState() throws RemoteException
    {
        return m_ProductCodeState;
    }

    public String getProductName() throws RemoteException
    {
        populateAttributes(m_ProductNameState);
        return m_ProductName;
    }

    public int getProductNameState() throws RemoteException
    {
        return m_ProductNameState;
    }

    public int getProductNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * Loads under "LicensedComponent", and the field is overwritten with loadAssociation's result
     * on each call.
     */
    public AssociationList getLicensedComponents() throws RemoteException, MdException
    {
        m_LicensedComponents = loadAssociation(m_LicensedComponents, "LicensedComponent", false);
        return m_LicensedComponents;
    }

    /**
     * Takes the first element of getLicensedComponents(false) and casts it to DeployedComponent,
     * so the cast fails for any other type.
     */
    public DeployedComponent getLicensedComponent() throws RemoteException, MdException
    {
        return (DeployedComponent) firstOf(getLicensedComponents(false));
    }

    /**
     * p0 is the force flag, passed unchanged to loadAssociation; false matches the no-argument
     * getter.
     */
    public AssociationList getLicensedComponents(boolean p0) throws RemoteException, MdException
    {
        m_LicensedComponents = loadAssociation(m_LicensedComponents, "LicensedComponent", p0);
        return m_LicensedComponents;
    }

    /**
     * The one-argument setters store state 1 and report it to attributeStateSet. This puts the
     * attribute into getUpdatedAttrs until resetStates changes the state to 2.
     */
    public void setExpiration(double p0) throws RemoteException
    {
        m_Expiration = p0;
        m_ExpirationState = 1;
        attributeStateSet(1);
    }

    /**
     * p1 is the state to store, taken exactly as given rather than forced to 1.
     */
    public void setExpiration(double p0, int p1) throws RemoteException
    {
        m_Expiration = p0;
        m_ExpirationState = p1;
        attributeStateSet(p1);
    }

    public void setExpiration(String p0) throws RemoteException
    {
        m_Expiration = toDouble(p0);
        m_ExpirationState = 1;
        attributeStateSet(1);
    }

    public void setExpiration(String p0, int p1) throws RemoteException
    {
        m_Expiration = toDouble(p0);
        m_ExpirationState = p1;
        attributeStateSet(p1);
    }

    /**
     * Changes the state alone; the stored Expiration stays as it is.
     */
    public void setExpirationState(int p0) throws RemoteException
    {
        m_ExpirationState = p0;
        attributeStateSet(p0);
    }

    /**
     * Stores the text as given, with state 1.
     */
    public void setCPUModelName(String p0) throws RemoteException
    {
        m_CPUModelName = p0;
        m_CPUModelNameState = 1;
        attributeStateSet(1);
    }

    public void setCPUModelName(String p0, int p1) throws RemoteException
    {
        m_CPUModelName = p0;
        m_CPUModelNameState = p1;
        attributeStateSet(p1);
    }

    public void setCPUModelNameState(int p0) throws RemoteException
    {
        m_CPUModelNameState = p0;
        attributeStateSet(p0);
    }

    public void setCPUModelNumber(String p0) throws RemoteException
    {
        m_CPUModelNumber = p0;
        m_CPUModelNumberState = 1;
        attributeStateSet(1);
    }

    public void setCPUModelNumber(String p0, int p1) throws RemoteException
    {
        m_CPUModelNumber = p0;
        m_CPUModelNumberState = p1;
        attributeStateSet(p1);
    }

    public void setCPUModelNumberState(int p0) throws RemoteException
    {
        m_CPUModelNumberState = p0;
        attributeStateSet(p0);
    }

    public void setCPUSerialNumber(String p0) throws RemoteException
    {
        m_CPUSerialNumber = p0;
        m_CPUSerialNumberState = 1;
        attributeStateSet(1);
    }

    public void setCPUSerialNumber(String p0, int p1) throws RemoteException
    {
        m_CPUSerialNumber = p0;
        m_CPUSerialNumberState = p1;
        attributeStateSet(p1);
    }

    public void setCPUSerialNumberState(int p0) throws RemoteException
    {
        m_CPUSerialNumberState = p0;
        attributeStateSet(p0);
    }

    public void setLanguageCode(String p0) throws RemoteException
    {
        m_LanguageCode = p0;
        m_LanguageCodeState = 1;
        attributeStateSet(1);
    }

    public void setLanguageCode(String p0, int p1) throws RemoteException
    {
        m_LanguageCode = p0;
        m_LanguageCodeState = p1;
        attributeStateSet(p1);
    }

    public void setLanguageCodeState(int p0) throws RemoteException
    {
        m_LanguageCodeState = p0;
        attributeStateSet(p0);
    }

    public void setLanguage(String p0) throws RemoteException
    {
        m_Language = p0;
        m_LanguageState = 1;
        attributeStateSet(1);
    }

    public void setLanguage(String p0, int p1) throws RemoteException
    {
        m_Language = p0;
        m_LanguageState = p1;
        attributeStateSet(p1);
    }

    public void setLanguageState(int p0) throws RemoteException
    {
        m_LanguageState = p0;
        attributeStateSet(p0);
    }

    /**
     * Stores the int directly, with state 1.
     */
    public void setProductCode(int p0) throws RemoteException
    {
        m_ProductCode = p0;
        m_ProductCodeState = 1;
        attributeStateSet(1);
    }

    public void setProductCode(int p0, int p1) throws RemoteException
    {
        m_ProductCode = p0;
        m_ProductCodeState = p1;
        attributeStateSet(p1);
    }

    /**
     * Parses the text with toInt; the two-argument form of this overload is the one setAttrs
     * calls.
     */
    public void setProductCode(String p0) throws RemoteException
    {
        m_ProductCode = toInt(p0);
        m_ProductCodeState = 1;
        attributeStateSet(1);
    }

    public void setProductCode(String p0, int p1) throws RemoteException
    {
        m_ProductCode = toInt(p0);
        m_ProductCodeState = p1;
        attributeStateSet(p1);
    }

    public void setProductCodeState(int p0) throws RemoteException
    {
        m_ProductCodeState = p0;
        attributeStateSet(p0);
    }

    /**
     * Stores the text as given with state 1; this state is the one getUpdatedAttrs tests for.
     */
    public void setProductName(String p0) throws RemoteException
    {
        m_ProductName = p0;
        m_ProductNameState = 1;
        attributeStateSet(1);
    }

    public void setProductName(String p0, int p1) throws RemoteException
    {
        m_ProductName = p0;
        m_ProductNameState = p1;
        attributeStateSet(p1);
    }

    public void setProductNameState(int p0) throws RemoteException
    {
        m_ProductNameState = p0;
        attributeStateSet(p0);
    }

    /**
     * Replaces the association under LIST_REPLACED and caches whatever associationSet returns.
     */
    public void setLicensedComponents(AssociationList p0) throws RemoteException
    {
        m_LicensedComponents = associationSet(p0, "LicensedComponent", LIST_REPLACED);
    }

    /**
     * p1 is passed through as the list state in place of LIST_REPLACED.
     */
    public void setLicensedComponents(AssociationList p0, int p1) throws RemoteException
    {
        m_LicensedComponents = associationSet(p0, "LicensedComponent", p1);
    }

    /**
     * Wraps the single component with singleList and replaces the association with that
     * one-element list.
     */
    public void setLicensedComponent(DeployedComponent p0) throws RemoteException
    {
        m_LicensedComponents = associationSet(singleList(p0, "LicensedComponent"), "LicensedComponent", LIST_REPLACED);
    }

    /**
     * Adds every attribute whatever its state. Expiration is rendered with Double.toString, so the
     * initial 0 appears as "0.0", and ProductCode goes through Converter.toString.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("Expiration", Double.toString(m_Expiration));
        map.put("CPUModelName", m_CPUModelName);
        map.put("CPUModelNumber", m_CPUModelNumber);
        map.put("CPUSerialNumber", m_CPUSerialNumber);
        map.put("LanguageCode", m_LanguageCode);
        map.put("Language", m_Language);
        map.put("ProductCode", Converter.toString(m_ProductCode));
        map.put("ProductName", m_ProductName);
        return map;
    }

    /**
     * Each present key must map to an MdObjectAttribute, whose value and state go to the
     * two-argument setter; absent keys leave fields unchanged. On the way in, Expiration and
     * ProductCode are parsed from the value's text.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("Expiration")) != null)
            setExpiration(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("CPUModelName")) != null)
            setCPUModelName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("CPUModelNumber")) != null)
            setCPUModelNumber(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("CPUSerialNumber")) != null)
            setCPUSerialNumber(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("LanguageCode")) != null)
            setLanguageCode(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Language")) != null)
            setLanguage(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ProductCode")) != null)
            setProductCode(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("ProductName")) != null)
            setProductName(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only attributes at state 1 are included; for example, after setProductName("N") and
     * setLanguage("L", 2), ProductName is sent and Language is not.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ExpirationState == 1)
            map.put("Expiration", Double.toString(m_Expiration));
        if (m_CPUModelNameState == 1)
            map.put("CPUModelName", m_CPUModelName);
        if (m_CPUModelNumberState == 1)
            map.put("CPUModelNumber", m_CPUModelNumber);
        if (m_CPUSerialNumberState == 1)
            map.put("CPUSerialNumber", m_CPUSerialNumber);
        if (m_LanguageCodeState == 1)
            map.put("LanguageCode", m_LanguageCode);
        if (m_LanguageState == 1)
            map.put("Language", m_Language);
        if (m_ProductCodeState == 1)
            map.put("ProductCode", Converter.toString(m_ProductCode));
        if (m_ProductNameState == 1)
            map.put("ProductName", m_ProductName);
        return map;
    }

    /**
     * Reports each state as an Integer under the attribute's name, including the 0 of attributes
     * never set.
     */
    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("Expiration", Converter.toInteger(m_ExpirationState));
        map.put("CPUModelName", Converter.toInteger(m_CPUModelNameState));
        map.put("CPUModelNumber", Converter.toInteger(m_CPUModelNumberState));
        map.put("CPUSerialNumber", Converter.toInteger(m_CPUSerialNumberState));
        map.put("LanguageCode", Converter.toInteger(m_LanguageCodeState));
        map.put("Language", Converter.toInteger(m_LanguageState));
        map.put("ProductCode", Converter.toInteger(m_ProductCodeState));
        map.put("ProductName", Converter.toInteger(m_ProductNameState));
        return map;
    }

    /**
     * After the superclass reset, any non-zero state becomes 2, so state 1 is cleared and 0 is
     * kept; for example, states 0, 1 and 2 end as 0, 2 and 2.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_ExpirationState != 0)
            m_ExpirationState = 2;
        if (m_CPUModelNameState != 0)
            m_CPUModelNameState = 2;
        if (m_CPUModelNumberState != 0)
            m_CPUModelNumberState = 2;
        if (m_CPUSerialNumberState != 0)
            m_CPUSerialNumberState = 2;
        if (m_LanguageCodeState != 0)
            m_LanguageCodeState = 2;
        if (m_LanguageState != 0)
            m_LanguageState = 2;
        if (m_ProductCodeState != 0)
            m_ProductCodeState = 2;
        if (m_ProductNameState != 0)
            m_ProductNameState = 2;
    }

    /**
     * Adds the list even when it is null.
     */
    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    /**
     * A null list is left out, so the key appears only once the association has been loaded or
     * set.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_LicensedComponents != null)
            map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    /**
     * Adds the same entry as getAssocs.
     */
    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    /**
     * Only the name "LicensedComponent" is handled here, with -1 as the state; any other list goes
     * to the superclass.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("LicensedComponent"))
            m_LicensedComponents = associationSet(inList, "LicensedComponent", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * The lookup by name reads through getLicensedComponents(false), so it shares the cache and
     * may trigger a load; other names go up the chain.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("LicensedComponent"))
            return getLicensedComponents(false);
        return super.getMdObjectAssociation(assocName);
    }
}
