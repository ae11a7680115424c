/*
 * Declares the remote view of a security rule extending SecondaryType, with string attributes Rule
 * and Type and one association, SecRuleScheme, readable as a list or as one SecurityRuleScheme.
 * SecurityRuleScheme declares a matching SecRules list association.
 */
package com.ralnoro.metadata.remote;

/**
 * Interface for the remote interface of the Security Rule type.
 */
public interface SecurityRule extends SecondaryType {
    /**
     * Rule and Type are both strings with value, state and maximum length getters, and with value,
     * flags and state setters.
     */
    String ATTRIBUTE_RULE_NAME = "Rule";
    String ATTRIBUTE_TYPE_NAME = "Type";
    String ASSOCIATION_SECRULESCHEME_NAME = "SecRuleScheme";

    void initializeRequiredObjects() throws java.rmi.RemoteException;

    void initializePredObjects() throws java.rmi.RemoteException;

    String getRule() throws java.rmi.RemoteException;

    int getRuleState() throws java.rmi.RemoteException;

    int getRuleMaxLength() throws java.rmi.RemoteException;

    String getType() throws java.rmi.RemoteException;

    int getTypeState() throws java.rmi.RemoteException;

    int getTypeMaxLength() throws java.rmi.RemoteException;

    AssociationList getSecRuleSchemes()throws java.rmi.RemoteException, MdException;

    SecurityRuleScheme getSecRuleScheme()throws java.rmi.RemoteException, MdException;

    AssociationList getSecRuleSchemes(boolean refresh)throws java.rmi.RemoteException, MdException;

    void setRule(String rule) throws java.rmi.RemoteException;

    void setRule(String rule, int xaflags) throws java.rmi.RemoteException;

    void setRuleState(int xaruleState) throws java.rmi.RemoteException;

    void setType(String type) throws java.rmi.RemoteException;

    void setType(String type, int xaflags) throws java.rmi.RemoteException;

    void setTypeState(int xatypeState) throws java.rmi.RemoteException;

    void setSecRuleSchemes(AssociationList secRuleSchemes)throws java.rmi.RemoteException;

    void setSecRuleSchemes(AssociationList secRuleSchemes, int xaflags)throws java.rmi.RemoteException;

    /**
     * Single-object setter that names one SecurityRuleScheme, beside the list setters above.
     */
    void setSecRuleScheme(SecurityRuleScheme secRuleScheme)throws java.rmi.RemoteException;
}
