package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * <p>Acts as the container for the {@link RemoteFileComponentInterface}
 * which displays a list of remote parts (files and folders).</p>
 */
public class RemoteFileComponentPanel
extends JPanel implements PropertyChangeListener
{
	///////////////////////////////////////////////////////////////////
	// Private Members
	///////////////////////////////////////////////////////////////////
  private static final String RB_KEY = "RemoteFileSelector.";
  
	private RemoteFileComponentInterface viewComponent;
  private RemoteFileListComponent listComponent;
  private RemoteFileTableComponent tableComponent;
  private AutoSizingGridLayout layout;
  private BaseRemoteFileSelectorPanel parentComponent;
	private BaseRemoteFileModelInterface model;
  private List propertyChangeListeners;
  /**
   * This is a constructor
   * @param parentComponent The component containing this panel
   */
  public RemoteFileComponentPanel(BaseRemoteFileSelectorPanel parentComponent)
	{
    this.parentComponent = parentComponent;
    // The panel always starts in list view.
    this.viewComponent = new RemoteFileListComponent(parentComponent, parentComponent.supportType);  
    
    JComponent vc = this.viewComponent.getViewComponent();
    // Has an effect only when the view is a TableView; other views keep their own selection mode.
    this.setViewSelectionMode(vc);
    
		this.init();
  }
  /**
   * Enables or disables multiple selection based on whether or not
   * multi selection is enabled in the parent component.
   * @param vc The view component to set whether or not multiple selection is allowed.
   */
  private void setViewSelectionMode(JComponent vc){
    if (vc instanceof TableView)
    {
      TableView tableVC = (TableView)vc;
      if ((this.parentComponent != null) && this.parentComponent.isMultiSelectionEnabled())
        tableVC.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      else                
        tableVC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);   
    }    
  }

  /**
   * This is the initialization method.
   */
	protected void init()
	{
    this.layout = new AutoSizingGridLayout(1, 1, 10, 10, true, true, true);

    // row of views take all extra space
    this.layout.setRemainderRow(1);

    this.setLayout(this.layout);
    
    // Listeners saved here are also added to view instances created later in createViewComponent.
    this.propertyChangeListeners = new ArrayList();
    // This one list is passed on to every view created later, so all views share it.
    List previousPath = new ArrayList();
    // Cached by type so later view switches reuse the instance instead of building a new one.
    if (this.viewComponent instanceof RemoteFileListComponent)
      this.listComponent = (RemoteFileListComponent)viewComponent;
    else
      if (this.viewComponent instanceof RemoteFileTableComponent)
        this.tableComponent = (RemoteFileTableComponent)viewComponent;
    
    this.viewComponent.setPreviousPath(previousPath);
  
		this.add((JComponent) this.viewComponent);
	}
  
  /**
   * @return The view component. 
   */
  public RemoteFileComponentInterface getViewComponent()
  {
    return this.viewComponent;
  }
	/**
	 * Sets the model of the viewComponent, which is a BaseRemoteFileModelInterface.
	 */
	public void setModel(BaseRemoteFileModelInterface model){
		this.model = model;
		this.viewComponent.setModel(model);
	}

  /**
   * Set the view component using the High level string.
   * @param view one of the string choices.
   */
  public void setViewComponent(String view)
  {
    // Save the current listing to be set in the new component.
    boolean directoriesProperty = this.viewComponent.isShowDirectoriesOnly();
    // State taken from the outgoing view and passed to the new one. The model location is applied
    // afresh with setPath.
    Object selectionObject = this.viewComponent.getSelectionObject();
    List previousPath = this.viewComponent.getPreviousPath();
    this.remove((JComponent)this.viewComponent);
    // Keep only the first entry of the previous path.
    String actualPrevPath = null;
    if (previousPath != null) {
      int pathSize = previousPath.size();
      if (pathSize > 0) {
        actualPrevPath = (String)previousPath.get(0);
      }
    }
    
    // A view string that matches neither resource leaves the current view, which is then added
    // back.
    this.createViewComponent(view, previousPath);
        
    this.viewComponent.setShowDirectoriesOnly(directoriesProperty);
    this.viewComponent.setSelectionObject(selectionObject);
    this.viewComponent.setPath(this.model.getLocation());
    
    // The shared list is cut to its first entry after setPath. Example: ["/a", "/a/b", "/a/b/c"]
    // becomes ["/a"]. An empty list is left empty.
    if (actualPrevPath != null) {
      previousPath.clear();
      previousPath.add(actualPrevPath);  
    }
    
    this.add((JComponent)this.viewComponent);
    this.paintAll(this.getGraphics());
  }
  
  /**
   * Only a newly built view is wired up here: model, action provider, previous path, renderers
   * copied from the outgoing view, selection mode and saved listeners. A cached view keeps the
   * wiring it already had.
   */
  private void createViewComponent(String view, List previousPath) {
    if (view.equals(RB.getStringResource(RB_KEY, "listText.txt")))
    {
      if (this.listComponent == null) {
        this.listComponent = new RemoteFileListComponent(this.parentComponent, parentComponent.supportType);
        this.listComponent.setModel(this.model);
        this.listComponent.setActionProvider(this.parentComponent.getActionProvider());
        this.listComponent.setPreviousPath(previousPath);
        // Get notified of selections.
        this.listComponent.addPropertyChangeListener(this.parentComponent.filePanel);
        this.listComponent.setColumnRenderers(this.viewComponent.getColumnRenderers());
        this.setViewSelectionMode(this.listComponent.getViewComponent());       
        // Add whatever additional property change listeners,
        // (that we don't deem to be listening by default), for new instances.
        for (Iterator i=propertyChangeListeners.iterator(); i.hasNext(); ) {
          this.listComponent.addPropertyChangeListener((PropertyChangeListener)i.next());  
        }
      }
      this.viewComponent = listComponent;
    } else if (view.equals(RB.getStringResource(RB_KEY, "detailsText.txt"))) {
      if(this.tableComponent == null) {
        this.tableComponent = new RemoteFileTableComponent(this.parentComponent, parentComponent.supportType); 
        this.tableComponent.setModel(this.model);
         this.tableComponent.setActionProvider(this.parentComponent.getActionProvider());
        this.tableComponent.setPreviousPath(previousPath);
        this.tableComponent.addPropertyChangeListener(this.parentComponent.filePanel);
        this.tableComponent.setColumnRenderers(this.viewComponent.getColumnRenderers());
        this.setViewSelectionMode(this.tableComponent.getViewComponent());       
        
         // Add whatever additional property change listeners,
        // (that we don't deem to be listening by default), for new instances.
        for (Iterator i=propertyChangeListeners.iterator(); i.hasNext(); ) {
          this.tableComponent.addPropertyChangeListener((PropertyChangeListener)i.next());  
        }
       
      }  
      this.viewComponent = tableComponent;
    }  
  }
  
  /**
   * Must override this, so we can save off to use when we create new instances.
   * @param propertyName the property to hear about
   * @param listener the property change listener.
   */
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    // The named variant registers the listener on the view without the name, so there it hears
    // every property.
    super.addPropertyChangeListener(propertyName, listener);
    if (this.viewComponent != null) {
      this.viewComponent.addPropertyChangeListener(listener);
    }  
    this.propertyChangeListeners.add(listener);
  }
  
  /**
   * Must override this, so we can save off to use when we create new instances.
   * @param listener the property change listener.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    super.addPropertyChangeListener(listener);
    if (this.viewComponent != null) {
      this.viewComponent.addPropertyChangeListener(listener);
    }  
    // The look and feel may add its listener from the JPanel constructor, before init made the list.
    if (this.propertyChangeListeners != null)
      this.propertyChangeListeners.add(listener);
  }
  
   /**
   * Must override this, so we can save off to use when we create new instances.
   * @param propertyName the property to remove.
   * @param listener the property change listener to remove.
   */
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    // Removal affects this panel and the saved list only; a view that already holds the listener
    // keeps it.
    super.removePropertyChangeListener(propertyName, listener);
    this.propertyChangeListeners.remove(listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    super.removePropertyChangeListener(listener);
    this.propertyChangeListeners.remove(listener);
  }
  
  public void propertyChange(PropertyChangeEvent evt) {
    // Applies the parent's current multi-selection setting again to both cached views, including
    // the one not shown.
    if(evt.getPropertyName().equals("multiSelectionEnabled")) {
      if( this.listComponent != null ) {
        this.setViewSelectionMode(this.listComponent.getViewComponent());        
      }
      if( this.tableComponent != null ) {
        this.setViewSelectionMode(this.tableComponent.getViewComponent());        
      }
    }
  }
}
