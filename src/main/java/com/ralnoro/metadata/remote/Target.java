/*
 * Remote contract for a target with one string property, the event, and four associations: fit
 * statistics, owning analytic column, textual information objects and models. Only the owning
 * analytic column has a single-valued form, typed as AnalyticColumn; the others are lists only.
 * Association reads declare MdException as well as RemoteException, while every setter declares
 * only RemoteException.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Target 
    extends SecondaryType 
{
    
    /**
     * Attribute and association names as strings, matching the accessor names below.
     */
    public static final String ATTRIBUTE_EVENT_NAME = "Event";
    public static final String ASSOCIATION_FITSTATISTICS_NAME = "FitStatistics";
    public static final String ASSOCIATION_OWNINGANALYTICCOLUMN_NAME = "OwningAnalyticColumn";
    public static final String ASSOCIATION_TEXTUALINFORMATIONOBJECTS_NAME = "TextualInformationObjects";
    public static final String ASSOCIATION_MODELS_NAME = "Models";

    public void initializeRequiredObjects()
    throws RemoteException;
    public void initializePredObjects()
    throws RemoteException;
    /**
     * Event is a string property, so besides its value and state it exposes a maximum length.
     */
    public String getEvent()
    throws RemoteException;
    public int getEventState()
    throws RemoteException;
    public int getEventMaxLength()
    throws RemoteException;
    public AssociationList getFitStatistics()
    throws RemoteException, MdException;
    /**
     * The owning analytic column as a list; the next getter returns it as a single AnalyticColumn.
     */
    public AssociationList getOwningAnalyticColumns()
    throws RemoteException, MdException;
    public AnalyticColumn getOwningAnalyticColumn()
    throws RemoteException, MdException;
    public AssociationList getTextualInformationObjects()
    throws RemoteException, MdException;
    public AssociationList getModels()
    throws RemoteException, MdException;
    /**
     * Force-flag overloads of the four list getters.
     */
    public AssociationList getFitStatistics(boolean force)
    throws RemoteException, MdException;
    public AssociationList getOwningAnalyticColumns(boolean force)
    throws RemoteException, MdException;
    public AssociationList getTextualInformationObjects(boolean force)
    throws RemoteException, MdException;
    public AssociationList getModels(boolean force)
    throws RemoteException, MdException;
    public void setEvent(String event)
    throws RemoteException;
    public void setEvent(String event, int propertyState)
    throws RemoteException;
    public void setEventState(int propertyState)
    throws RemoteException;
    public void setFitStatistics(AssociationList fitStatistics)
    throws RemoteException;
    public void setFitStatistics(AssociationList fitStatistics, int associationState)
    throws RemoteException;
    public void setOwningAnalyticColumns(AssociationList owningAnalyticColumns)
    throws RemoteException;
    public void setOwningAnalyticColumns(AssociationList owningAnalyticColumns, int associationState)
    throws RemoteException;
    /**
     * Sets the owning column from a single AnalyticColumn; there is no association-state overload.
     */
    public void setOwningAnalyticColumn(AnalyticColumn owningAnalyticColumn)
    throws RemoteException;
    public void setTextualInformationObjects(AssociationList textualInformationObjects)
    throws RemoteException;
    public void setTextualInformationObjects(AssociationList textualInformationObjects, int associationState)
    throws RemoteException;
    /**
     * Models are written only as a list, with or without an association state.
     */
    public void setModels(AssociationList models)
    throws RemoteException;
    public void setModels(AssociationList models, int associationState)
    throws RemoteException;

}
