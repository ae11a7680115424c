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
    protected AssociationList m_LicensedComponents = null;

    public SASLicenseImpl() throws RemoteException
    {
        super();
    }

    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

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

    public AssociationList getLicensedComponents() throws RemoteException, MdException
    {
        m_LicensedComponents = loadAssociation(m_LicensedComponents, "LicensedComponent", false);
        return m_LicensedComponents;
    }

    public DeployedComponent getLicensedComponent() throws RemoteException, MdException
    {
        return (DeployedComponent) firstOf(getLicensedComponents(false));
    }

    public AssociationList getLicensedComponents(boolean force) throws RemoteException, MdException
    {
        m_LicensedComponents = loadAssociation(m_LicensedComponents, "LicensedComponent", force);
        return m_LicensedComponents;
    }

    public void setExpiration(double value) throws RemoteException
    {
        m_Expiration = value;
        m_ExpirationState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setExpiration(double value, int state) throws RemoteException
    {
        m_Expiration = value;
        m_ExpirationState = state;
        attributeStateSet(state);
    }

    public void setExpiration(String value) throws RemoteException
    {
        m_Expiration = toDouble(value);
        m_ExpirationState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setExpiration(String value, int state) throws RemoteException
    {
        m_Expiration = toDouble(value);
        m_ExpirationState = state;
        attributeStateSet(state);
    }

    public void setExpirationState(int state) throws RemoteException
    {
        m_ExpirationState = state;
        attributeStateSet(state);
    }

    public void setCPUModelName(String value) throws RemoteException
    {
        m_CPUModelName = value;
        m_CPUModelNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setCPUModelName(String value, int state) throws RemoteException
    {
        m_CPUModelName = value;
        m_CPUModelNameState = state;
        attributeStateSet(state);
    }

    public void setCPUModelNameState(int state) throws RemoteException
    {
        m_CPUModelNameState = state;
        attributeStateSet(state);
    }

    public void setCPUModelNumber(String value) throws RemoteException
    {
        m_CPUModelNumber = value;
        m_CPUModelNumberState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setCPUModelNumber(String value, int state) throws RemoteException
    {
        m_CPUModelNumber = value;
        m_CPUModelNumberState = state;
        attributeStateSet(state);
    }

    public void setCPUModelNumberState(int state) throws RemoteException
    {
        m_CPUModelNumberState = state;
        attributeStateSet(state);
    }

    public void setCPUSerialNumber(String value) throws RemoteException
    {
        m_CPUSerialNumber = value;
        m_CPUSerialNumberState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setCPUSerialNumber(String value, int state) throws RemoteException
    {
        m_CPUSerialNumber = value;
        m_CPUSerialNumberState = state;
        attributeStateSet(state);
    }

    public void setCPUSerialNumberState(int state) throws RemoteException
    {
        m_CPUSerialNumberState = state;
        attributeStateSet(state);
    }

    public void setLanguageCode(String value) throws RemoteException
    {
        m_LanguageCode = value;
        m_LanguageCodeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLanguageCode(String value, int state) throws RemoteException
    {
        m_LanguageCode = value;
        m_LanguageCodeState = state;
        attributeStateSet(state);
    }

    public void setLanguageCodeState(int state) throws RemoteException
    {
        m_LanguageCodeState = state;
        attributeStateSet(state);
    }

    public void setLanguage(String value) throws RemoteException
    {
        m_Language = value;
        m_LanguageState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLanguage(String value, int state) throws RemoteException
    {
        m_Language = value;
        m_LanguageState = state;
        attributeStateSet(state);
    }

    public void setLanguageState(int state) throws RemoteException
    {
        m_LanguageState = state;
        attributeStateSet(state);
    }

    public void setProductCode(int value) throws RemoteException
    {
        m_ProductCode = value;
        m_ProductCodeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductCode(int value, int state) throws RemoteException
    {
        m_ProductCode = value;
        m_ProductCodeState = state;
        attributeStateSet(state);
    }

    public void setProductCode(String value) throws RemoteException
    {
        m_ProductCode = toInt(value);
        m_ProductCodeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductCode(String value, int state) throws RemoteException
    {
        m_ProductCode = toInt(value);
        m_ProductCodeState = state;
        attributeStateSet(state);
    }

    public void setProductCodeState(int state) throws RemoteException
    {
        m_ProductCodeState = state;
        attributeStateSet(state);
    }

    public void setProductName(String value) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setProductName(String value, int state) throws RemoteException
    {
        m_ProductName = value;
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public void setProductNameState(int state) throws RemoteException
    {
        m_ProductNameState = state;
        attributeStateSet(state);
    }

    public void setLicensedComponents(AssociationList value) throws RemoteException
    {
        m_LicensedComponents = associationSet(value, "LicensedComponent", LIST_REPLACED);
    }

    public void setLicensedComponents(AssociationList value, int state) throws RemoteException
    {
        m_LicensedComponents = associationSet(value, "LicensedComponent", state);
    }

    public void setLicensedComponent(DeployedComponent value) throws RemoteException
    {
        m_LicensedComponents = associationSet(singleList(value, "LicensedComponent"), "LicensedComponent", LIST_REPLACED);
    }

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

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_ExpirationState == STATE_MODIFIED)
            map.put("Expiration", Double.toString(m_Expiration));
        if (m_CPUModelNameState == STATE_MODIFIED)
            map.put("CPUModelName", m_CPUModelName);
        if (m_CPUModelNumberState == STATE_MODIFIED)
            map.put("CPUModelNumber", m_CPUModelNumber);
        if (m_CPUSerialNumberState == STATE_MODIFIED)
            map.put("CPUSerialNumber", m_CPUSerialNumber);
        if (m_LanguageCodeState == STATE_MODIFIED)
            map.put("LanguageCode", m_LanguageCode);
        if (m_LanguageState == STATE_MODIFIED)
            map.put("Language", m_Language);
        if (m_ProductCodeState == STATE_MODIFIED)
            map.put("ProductCode", Converter.toString(m_ProductCode));
        if (m_ProductNameState == STATE_MODIFIED)
            map.put("ProductName", m_ProductName);
        return map;
    }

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

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_ExpirationState != STATE_NOT_SET)
            m_ExpirationState = STATE_FROM_SERVER;
        if (m_CPUModelNameState != STATE_NOT_SET)
            m_CPUModelNameState = STATE_FROM_SERVER;
        if (m_CPUModelNumberState != STATE_NOT_SET)
            m_CPUModelNumberState = STATE_FROM_SERVER;
        if (m_CPUSerialNumberState != STATE_NOT_SET)
            m_CPUSerialNumberState = STATE_FROM_SERVER;
        if (m_LanguageCodeState != STATE_NOT_SET)
            m_LanguageCodeState = STATE_FROM_SERVER;
        if (m_LanguageState != STATE_NOT_SET)
            m_LanguageState = STATE_FROM_SERVER;
        if (m_ProductCodeState != STATE_NOT_SET)
            m_ProductCodeState = STATE_FROM_SERVER;
        if (m_ProductNameState != STATE_NOT_SET)
            m_ProductNameState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_LicensedComponents != null)
            map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("LicensedComponent", m_LicensedComponents);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("LicensedComponent"))
            m_LicensedComponents = associationSet(inList, "LicensedComponent", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("LicensedComponent"))
            return getLicensedComponents(false);
        return super.getMdObjectAssociation(assocName);
    }
}
