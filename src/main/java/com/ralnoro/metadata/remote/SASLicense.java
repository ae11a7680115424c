/*
 * Declares the remote view of a SAS license extending PrimaryType, with eight attributes and one
 * association, LicensedComponent. Six attributes are strings with value, state and maximum length
 * getters; Expiration is a double and ProductCode an int, and these two have value and state
 * getters only. Numeric attributes can be set from their native type or from a String, each with
 * or without an int flags argument, and every attribute also has a state setter. LicensedComponent
 * is read as a list or as one DeployedComponent.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the SAS License type.
 */
public interface SASLicense extends PrimaryType {
    String ATTRIBUTE_EXPIRATION_NAME = "Expiration";
    String ATTRIBUTE_CPUMODELNAME_NAME = "CPUModelName";
    /**
     * CPUModelNumber and CPUSerialNumber are string attributes, read and written as text and each
     * with a maximum length getter.
     */
    String ATTRIBUTE_CPUMODELNUMBER_NAME = "CPUModelNumber";
    String ATTRIBUTE_CPUSERIALNUMBER_NAME = "CPUSerialNumber";
    String ATTRIBUTE_LANGUAGECODE_NAME = "LanguageCode";
    String ATTRIBUTE_LANGUAGE_NAME = "Language";
    String ATTRIBUTE_PRODUCTCODE_NAME = "ProductCode";
    String ATTRIBUTE_PRODUCTNAME_NAME = "ProductName";
    String ASSOCIATION_LICENSEDCOMPONENT_NAME = "LicensedComponent";

    /**
     * Redeclares the two initialization methods that the other types in this package also declare.
     */
    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    /**
     * Expiration is read as a double and, unlike the string attributes, has no maximum length
     * getter.
     */
    double getExpiration() throws java.rmi.RemoteException;

    int getExpirationState() throws java.rmi.RemoteException;

    String getCPUModelName() throws java.rmi.RemoteException;

    int getCPUModelNameState() throws java.rmi.RemoteException;

    int getCPUModelNameMaxLength() throws java.rmi.RemoteException;

    String getCPUModelNumber() throws java.rmi.RemoteException;

    int getCPUModelNumberState() throws java.rmi.RemoteException;

    int getCPUModelNumberMaxLength() throws java.rmi.RemoteException;

    String getCPUSerialNumber() throws java.rmi.RemoteException;

    int getCPUSerialNumberState() throws java.rmi.RemoteException;

    int getCPUSerialNumberMaxLength() throws java.rmi.RemoteException;

    String getLanguageCode() throws java.rmi.RemoteException;

    int getLanguageCodeState() throws java.rmi.RemoteException;

    int getLanguageCodeMaxLength() throws java.rmi.RemoteException;

    String getLanguage() throws java.rmi.RemoteException;

    int getLanguageState() throws java.rmi.RemoteException;

    int getLanguageMaxLength() throws java.rmi.RemoteException;

    /**
     * ProductCode is read as an int, while ProductName beside it is a string; the two are separate
     * attributes with separate setters.
     */
    int getProductCode() throws java.rmi.RemoteException;

    int getProductCodeState() throws java.rmi.RemoteException;

    String getProductName() throws java.rmi.RemoteException;

    int getProductNameState() throws java.rmi.RemoteException;

    int getProductNameMaxLength() throws java.rmi.RemoteException;

    /**
     * LicensedComponent has two readers: this list form, and getLicensedComponent typed as
     * DeployedComponent.
     */
    AssociationList getLicensedComponents()throws java.rmi.RemoteException, MdException;

    DeployedComponent getLicensedComponent()throws java.rmi.RemoteException, MdException;

    AssociationList getLicensedComponents(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setExpiration(double expiration) throws java.rmi.RemoteException;

    void setExpiration(double expiration, int xaflags) throws java.rmi.RemoteException;

    /**
     * String overload of the Expiration setter, for callers holding the value as text; how the
     * text becomes a double is up to the implementing class.
     */
    void setExpiration(String expiration) throws java.rmi.RemoteException;

    void setExpiration(String expiration, int xaflags) throws java.rmi.RemoteException;

    /**
     * State setters exist for every attribute and take a single int, without a flags overload.
     */
    void setExpirationState(int xaexpirationState) throws java.rmi.RemoteException;

    void setCPUModelName(String cpuModelName) throws java.rmi.RemoteException;

    void setCPUModelName(String cpuModelName, int xaflags) throws java.rmi.RemoteException;

    void setCPUModelNameState(int xacpuModelNameState) throws java.rmi.RemoteException;

    void setCPUModelNumber(String cpuModelNumber) throws java.rmi.RemoteException;

    void setCPUModelNumber(String cpuModelNumber, int xaflags) throws java.rmi.RemoteException;

    void setCPUModelNumberState(int xacpuModelNumberState) throws java.rmi.RemoteException;

    void setCPUSerialNumber(String cpuSerialNumber) throws java.rmi.RemoteException;

    void setCPUSerialNumber(String cpuSerialNumber, int xaflags) throws java.rmi.RemoteException;

    void setCPUSerialNumberState(int xacpuSerialNumberState) throws java.rmi.RemoteException;

    void setLanguageCode(String languageCode) throws java.rmi.RemoteException;

    void setLanguageCode(String languageCode, int xaflags) throws java.rmi.RemoteException;

    void setLanguageCodeState(int xalanguageCodeState) throws java.rmi.RemoteException;

    void setLanguage(String language) throws java.rmi.RemoteException;

    void setLanguage(String language, int xaflags) throws java.rmi.RemoteException;

    void setLanguageState(int xalanguageState) throws java.rmi.RemoteException;

    void setProductCode(int productCode) throws java.rmi.RemoteException;

    void setProductCode(int productCode, int xaflags) throws java.rmi.RemoteException;

    /**
     * String overload of the ProductCode setter, paired with the int overloads above.
     */
    void setProductCode(String productCode) throws java.rmi.RemoteException;

    void setProductCode(String productCode, int xaflags) throws java.rmi.RemoteException;

    void setProductCodeState(int xaproductCodeState) throws java.rmi.RemoteException;

    void setProductName(String productName) throws java.rmi.RemoteException;

    void setProductName(String productName, int xaflags) throws java.rmi.RemoteException;

    void setProductNameState(int xaproductNameState) throws java.rmi.RemoteException;

    void setLicensedComponents(AssociationList licensedComponents)throws java.rmi.RemoteException;

    void setLicensedComponents(AssociationList licensedComponents, int xaflags)throws java.rmi.RemoteException;

    /**
     * Single-object setter for LicensedComponent, the counterpart to the two list setters above.
     */
    void setLicensedComponent(DeployedComponent licensedComponent)throws java.rmi.RemoteException;
}
