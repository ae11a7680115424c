/*
 * Builds the selector's top row: a label, a combo box whose popup shows a directory tree, and a
 * toolbar of actions. The tree model comes from the parent's model, either as several root
 * locations or as one path, and a user pick in the box flows through setDirectorySelection into
 * the model's setLocation. Property changes from the view component feed back in: "path" rebuilds
 * the tree and selects the current entry, "viewType" repopulates the toolbar, and
 * "locationRootType" switches tree models. The selectedDirectoryItem flag keeps these programmatic
 * updates from being applied back to the model as if the user had chosen them.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.LocationNode;
import com.ralnoro.swing.models.remotefileselector2.LocationToTreeModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.MultipleLocationsToTreeModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.BaseIFileServiceModel;
import com.ralnoro.swing.visuals.treecombobox.TreeComboBox;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * This panel contains toolbar buttons and a tree-popup combo box for selecting directories in the RemoteFileSelector.
 */
public class RemoteFileButtonPanel extends JPanel implements PropertyChangeListener
{
  /**
   * Prefix passed with each key in the resource lookups for the label text and its mnemonic.
   */
  private static final String RB_KEY = "RemoteFileSelector.";

  private RemoteFileComponentInterface viewComponent;
	/**
	 * Zero insets applied as the margin of every button this panel adds to the toolbar.
	 */
	private Insets nullInsets = new Insets(0,0,0,0);
  private ActionSupportFilter filter;
  
  private BaseRemoteFileSelectorPanel parentComponent;
  // tree directory selection data members
  private LocationToTreeModelAdapter pathAsTreeModel;
  /**
   * Combo index seen at the last setDirectorySelection call; a pick equal to it is ignored, so the
   * same choice is not applied twice.
   */
  private int previousDirectorySelectionIndex;
  /**
   * False while the update methods rebuild the combo box, so the selection events they cause do
   * not push a location back into the model.
   */
  private boolean selectedDirectoryItem;
  /**
   * Taken from the model on each single-root path update; when non-empty, path entries from the
   * base path onward are left out of the box.
   */
  private String basePath;
  /**
   * Created only when multiple root locations are on and the model is a RemoteFileModel2Interface;
   * otherwise pathAsTreeModel is the tree model used.
   */
  private MultipleLocationsToTreeModelAdapter multipleRoots;
  
  protected JToolBar toolBar;
	protected TreeComboBox directorySelection;
	protected JLabel choiceLabel;

  public RemoteFileButtonPanel(BaseRemoteFileSelectorPanel containingComponent)
	{
    this.parentComponent = containingComponent;
    // The combo box must exist before the label is made, because createLocationLabel passes
    // directorySelection to setLabelFor.
    this.createToolBar();
    
    this.createLocationSelector();
    
    this.choiceLabel = this.createLocationLabel();
    
    // Components go into the cells in add order, label, combo box, toolbar; column 2, the toolbar,
    // is set as the remainder column.
    AutoSizingGridLayout buttonLayout = new AutoSizingGridLayout(1, 3, 5, 5, false, false, true);
    buttonLayout.setRemainderColumn(2);
    buttonLayout.setDefaultCellGravity(AutoSizingGridLayout.CENTER);

    this.setLayout(buttonLayout);
    this.add(this.choiceLabel);
    this.add(this.directorySelection);
    this.add(this.toolBar);
    
		// Records the starting index so the first user pick is compared against it, then enables
		// selection handling.
		this.previousDirectorySelectionIndex = directorySelection.getSelectedIndex();
		this.selectedDirectoryItem = true;
  }
	
	protected JLabel createLocationLabel() {
		choiceLabel = new JLabel(RB.getStringResource(RB_KEY, "choiceText.txt"));
    // Builds a key name from "VK_" plus the mnemonic resource, for example "C" gives "VK_C", and
    // maps it to a key code through Util.getKeyMapping.
    Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "choiceMnemonic.txt")));
    choiceLabel.setDisplayedMnemonic(keyEvent.intValue());
    choiceLabel.setLabelFor(directorySelection);

    // Add accessibility tags
    choiceLabel.setName("ChoiceLabel");
		
		return choiceLabel;
	}
	private void createLocationSelector() {
		// We mimic windows style path control with JComboBox and tree JPopupMenu
    directorySelection = new TreeComboBox();
    directorySelection.setMaximumRowCount(20);
		directorySelection.setName("DirectorySelection");
		directorySelection.getAccessibleContext().setAccessibleName(directorySelection.getName());
		// Preferred size of 200 by 26 pixels.
		directorySelection.setPreferredSize(new Dimension(200, 26));
		directorySelection.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createBevelBorder(BevelBorder.LOWERED, 
      SystemColor.controlLtHighlight, SystemColor.controlHighlight, 
      SystemColor.controlDkShadow, SystemColor.controlShadow), 
      BorderFactory.createEmptyBorder(0, 2, 0, 0)));

		// listener implementation
    directorySelection.addActionListener(	new ActionListener() {
         // Action events also fire while the user moves through the open popup, so a selection is
         // applied here only with the popup closed; closing the popup is handled by the listener
         // below, and the index check in setDirectorySelection makes a second call for the same
         // pick do nothing.
         public void actionPerformed(ActionEvent directorySelectionEvent)
         {
					JComboBox cb = (JComboBox)directorySelectionEvent.getSource();
          // If the popup menu is visible, then the user has not selected a directory yet.
          if (cb.isPopupVisible() == false) {
            setDirectorySelection(cb);
          }
			}
		} );
		directorySelection.addPopupMenuListener(new PopupMenuListener() {
        public void popupMenuCanceled(PopupMenuEvent popupEvent) {}
        public void popupMenuWillBecomeInvisible(PopupMenuEvent popupEvent) {
         JComboBox cb = (JComboBox)popupEvent.getSource();
				 setDirectorySelection(cb);
       }
       public void popupMenuWillBecomeVisible(PopupMenuEvent popupEvent) {}
    });
		
		// Chooses which tree model backs the popup, using the same test as propertyChange uses for
		// "path" events.
		BaseRemoteFileModelInterface rfsModel = this.parentComponent.getModel();
    // setup tree model for directory tree
		if(this.parentComponent.isMultipleRootLocationsOn() == true && 
        rfsModel instanceof RemoteFileModel2Interface) {
			multipleRoots = new MultipleLocationsToTreeModelAdapter(((RemoteFileModel2Interface)rfsModel).getLocations());
			this.directorySelection.setRootVisible(false); // Hide the fake parent root that represents all drives
			this.directorySelection.setTreeModel(multipleRoots);
      
      // Set renderer for folders, to display actual location name rather than internal path
      LocationFolderRenderer folderRenderer = new LocationFolderRenderer();
      this.directorySelection.setTreeItemsListCellRenderer(folderRenderer);
		} else {
      // Starts from an empty location; the first "path" event refreshes it with real entries.
      pathAsTreeModel = new LocationToTreeModelAdapter("", rfsModel); 
      this.directorySelection.setTreeModel(pathAsTreeModel);
    }
	}
	
	/**
	 * Creates the toolbar
	 */
	protected void createToolBar() {
		toolBar = new JToolBar();
		toolBar.getAccessibleContext().setAccessibleName("ActionToolBar");
    toolBar.setName("ToolBar");
		toolBar.setFloatable(false);
		toolBar.setBorderPainted(false);

		// Fills the toolbar at construction; later calls from propertyChange reuse buttons whose
		// action type matches.
		populateToolbar(toolBar);
	}
	
  /**
   * @param component the actual component used for displaying the remote files.
   */
	public void setRemoteFileViewComponent(RemoteFileComponentInterface component)
  {
    // Detaches from the previous view so its events no longer reach this panel.
    if (this.viewComponent != null) {
      this.viewComponent.removePropertyChangeListener(this);
    }
    this.viewComponent = component;
    // Removing before adding keeps one registration when the same component is set again.
    this.viewComponent.removePropertyChangeListener(this);
    this.viewComponent.addPropertyChangeListener(this);
  }
  
  /*
   * (non-Javadoc)
   * @see
   *   java.beans.PropertyChangeListener
   *     #propertyChange(java.beans.PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent e) {
    // A path change rebuilds the combo entries for the active tree model, then repopulates the
    // toolbar with the provider's current actions.
    if(e.getPropertyName().equals("path")) {
      BaseRemoteFileModelInterface rfsModel = this.parentComponent.getModel();
      if(this.parentComponent.isMultipleRootLocationsOn() == true && 
          rfsModel instanceof RemoteFileModel2Interface) {
        this.updateWithMultipleRootLocations((RemoteFileModel2Interface)rfsModel); 
      } else {        
        // The new value is cast to String; for an empty or null value updateWithSingleRootLocation
        // may substitute a default location.
        String path = (String)e.getNewValue();
        this.updateWithSingleRootLocation(rfsModel, path);
      }
      populateToolbar(toolBar);
    }
    
    if (e.getPropertyName().equals("viewType") && this.toolBar != null)
    {
      populateToolbar(this.toolBar);
    }
    // Switches the combo box between the two tree models, creating each one on first use and
    // refreshing it afterwards; the fake root is hidden for multiple locations and shown for a
    // single path.
    if(e.getPropertyName().equals("locationRootType")) {
      BaseRemoteFileModelInterface rfsModel = this.parentComponent.getModel();
      if(this.parentComponent.isMultipleRootLocationsOn() == true) {
        if(this.parentComponent.isMultipleRootLocationsOn() == true && 
            rfsModel instanceof RemoteFileModel2Interface) {
          if(multipleRoots == null) {
					  multipleRoots = new MultipleLocationsToTreeModelAdapter(
                                            ((RemoteFileModel2Interface)rfsModel).getLocations());
          } else {
            multipleRoots.refresh(((RemoteFileModel2Interface)rfsModel).getLocations());
          }
          this.directorySelection.setRootVisible(false); // Hide the fake parent root that represents all drives
		      this.directorySelection.setTreeModel(multipleRoots);
          this.directorySelection.refresh();
        } 		
			} else {
        if(pathAsTreeModel == null) {
          // Unlike the constructor, which starts from an empty location, this uses the model's
          // current location.
          pathAsTreeModel = new LocationToTreeModelAdapter(rfsModel.getLocation(), rfsModel); 
        } else {
          pathAsTreeModel.refresh();
        }
        this.directorySelection.setTreeModel(pathAsTreeModel);
        this.directorySelection.setRootVisible(true);
        this.directorySelection.refresh();
      }
    }
  }
  
  /**
   * Precedence: a non-empty base path gives only the entries below it; otherwise an empty path on
   * a RemoteFileModel2Interface is replaced by the default or root location; otherwise the path is
   * used as given. Relies on pathAsTreeModel having been created by the single-root setup.
   */
  private void updateWithSingleRootLocation(BaseRemoteFileModelInterface rfsModel, String path) {
    // If we are the original root path, get the rootLocation.
    String defaultPath = null;
    // A null or empty path is treated as the original root.
    if ((path == null || "".equals(path))&& rfsModel instanceof RemoteFileModel2Interface)
    {
      if (rfsModel instanceof BaseIFileServiceModel)
      {
        BaseIFileServiceModel iFileModel = ((BaseIFileServiceModel)rfsModel);
        defaultPath = iFileModel.getDefaultLocation();
      }
      else    
      {
        defaultPath = ((RemoteFileModel2Interface)rfsModel).getRootLocation();
      }  
    }
    
    // the boolean indicates the box to be refreshed has been heavily changed
    this.selectedDirectoryItem = false;
    // if there is a path set, add all the locations under that path, but don't 
    // add that path to the combo box
    this.basePath = this.parentComponent.getModel().getBasePath();
    
    if (this.basePath != null && !this.basePath.equals(""))
    {
      String[][] pathAndFileNames = this.getLocationsWithoutBase(path, this.basePath);        
      this.pathAsTreeModel.refresh(pathAndFileNames);        
    }
    else if (defaultPath != null)
    {
      this.pathAsTreeModel.refresh(defaultPath);
    }
    else
    {
      this.pathAsTreeModel.refresh(path);
    }
    this.directorySelection.refresh();
    // Selects the last entry; if the box is empty the count minus one is -1, which leaves nothing
    // selected.
    this.directorySelection.setSelectedIndex(this.directorySelection.getItemCount()-1);
    // Re-enabled only after setSelectedIndex so the selection it triggers is ignored.
    this.selectedDirectoryItem = true;
  }
  
  private void updateWithMultipleRootLocations(RemoteFileModel2Interface rfsModel) {
    this.multipleRoots.refresh(rfsModel.getLocations());
    // the boolean indicates the box to be refreshed has been heavily changed
    this.selectedDirectoryItem = false;
    this.directorySelection.refresh();
    // The model supplies which entry matches the current path.
    this.directorySelection.setSelectedIndex(rfsModel.getLocationsCurrentPathIndex());
    this.selectedDirectoryItem = true;
  }
  
	/**
	 * Applies a pick only when updates are not in progress, the index is at least 0 and it differs
	 * from the previous one; items are either ValueItem, whose value is the path, or LocationNode.
	 * Nothing changes until a view component is set. Example: previous index 2, user picks 4, the
	 * location is set and 4 is stored; the popup-close call then sees 4 again and does nothing.
	 */
	void setDirectorySelection(JComboBox cb) {
		int selectedIndex = cb.getSelectedIndex();
    if ((this.selectedDirectoryItem == true) && (selectedIndex >= 0)) 
    {
      if (selectedIndex != this.previousDirectorySelectionIndex)
      {
        Object dirItem = cb.getSelectedItem();
        
        if (dirItem instanceof ValueItem) {
          ValueItem valueDirItem = (ValueItem)dirItem;
          if ((this.viewComponent != null) && (valueDirItem != null)) {
            String newDirPath = (String)valueDirItem.getValue();
            this.parentComponent.getModel().setLocation(newDirPath);
          }
        }else if (dirItem instanceof LocationNode) {
          LocationNode nodeItem = (LocationNode)dirItem;
          if ((this.viewComponent != null) && (nodeItem != null)) {
            String newDirPath = nodeItem.getLocation();
            this.parentComponent.getModel().setLocation(newDirPath);
          }
        }
        // If selecting a directory from the tree area, clear the text box.
        this.parentComponent.filePanel.setSelectionTextInNameField(false);
      }
    }
    // Stored even when the pick was ignored, so a selection made during a refresh becomes the
    // baseline for the next comparison.
    this.previousDirectorySelectionIndex = selectedIndex;
	}
  
  /**
   * Sets the same text on this panel and on the given component.
   */
  public void setToolTipText(JComponent component, String text)
  {
    // this is for the JButtonPanel
    super.setToolTipText(text);
    // this is for the component itself
    component.setToolTipText(text);
  }
  
  /**
   * Gets the filtered action list for the toolbar; for each action, a button with the same action
   * type gets the new action, otherwise a new button is added with zero margins and the action
   * type as its accessible name. Buttons already present are kept.
   */
  protected void populateToolbar(JToolBar toolBar) {
	  // look for an action filter
	  this.filter = this.parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);

	  ActionList actions = this.parentComponent.getActionProvider().getActions(this.filter);

	  // if there are no actions to display, then we're done
	  if (actions != null){
		  List list = actions.getActions();
		  // The count comes from the ActionList and is used as the bound when indexing the list it
		  // returned.
		  int size = actions.size();

		  for (int i=0;i<size;i++){
			  SwingAction action = (SwingAction)list.get(i);

			  // find the corresponding button for this type
			  JButton button = this.findButtonForAction(action);

			  if (button != null){
				  button.setAction(action);
			  }else{
          // Add button to the toolbar
          button = toolBar.add(action);
          // get rid of any padding
          button.setMargin(this.nullInsets);

				  // add accessibility tags
				  button.getAccessibleContext().setAccessibleName(action.getActionType());

			  }
		  }
    }
  }

	/**
	 * Linear scan that casts every toolbar component to JButton holding a SwingAction, so the
	 * toolbar must contain only such buttons.
	 */
	protected JButton findButtonForAction(SwingAction action) {
		for (int i=0;i<this.toolBar.getComponentCount();i++){
			JButton button = (JButton)this.toolBar.getComponentAtIndex(i);
			// Types are compared with ==, so a button matches only when both actions return the
			// same type object.
			if (((SwingAction)button.getAction()).getActionType() == action.getActionType()){
				return button;
			}
		}
		return null;
	}
  
  /**
   * Parses the location into rows of location and name. At the model's root only the first row is
   * returned; otherwise rows are copied in order until the first one whose location equals
   * basePath, which ends the scan and is itself left out. Example: rows R0, R1, R2 with R2 equal
   * to the base path give R0 and R1; with no match all rows are returned.
   */
  protected String[][] getLocationsWithoutBase(String location, String basePath)
  {
    BaseRemoteFileModelInterface selectorModel = this.parentComponent.getModel();
    // parse the path to be returned into locations and names
    String[][] parsedCurrentLocation = selectorModel.parseIntoFoldersAndLocations(location);
    
    if (selectorModel instanceof RemoteFileModel2Interface)
    {
      // check to see if we are still in the root of the directory.
      // if we are, then return only the given location
      String rootLocation = ((RemoteFileModel2Interface)selectorModel).getRootLocation();
      // Requires getRootLocation to return a non-null value.
      if (rootLocation.equals(location))
      {
        String[][] rootOfBase = new String[1][2];
        // Assumes the parsed location has at least one row.
        rootOfBase[0][0] = parsedCurrentLocation[0][0];
        rootOfBase[0][1] = parsedCurrentLocation[0][1];
        
        return rootOfBase;
      }
    }
    
    List locations = new ArrayList();
    List names = new ArrayList();
    
    int numOfParsedLocations = parsedCurrentLocation.length;
    
    boolean itemsPopulated = false;
    String checkLocation;
    for (int count = 0; (count < numOfParsedLocations) && (itemsPopulated == false); count++)
    {
      checkLocation = parsedCurrentLocation[count][0];
      if ((basePath != null) && (!basePath.equals(checkLocation)))
      {        
        locations.add(checkLocation);
        names.add(parsedCurrentLocation[count][1]);
      }
      else
      {
        itemsPopulated = true;
      }
    }
    
    // Copies the two parallel lists into the two-column array the tree model's refresh takes.
    String[][] locationsWithoutBase = new String[locations.size()][2];
    int numOfLocations = locations.size();
    for (int i = 0; i < numOfLocations; i++)
    {
      locationsWithoutBase[i][0] = (String)locations.get(i);
      locationsWithoutBase[i][1] = (String)names.get(i);
    }    
    return locationsWithoutBase;
  }

	///////////////////////////////////////////////////////////////////
	// Accessor methods
	///////////////////////////////////////////////////////////////////

	public JLabel getChoiceLabel() {
		return choiceLabel;
	}

	/**
	 * Only replaces the field; the label already added to the layout stays in place.
	 */
	public void setChoiceLabel(JLabel choiceLabel) {
		this.choiceLabel = choiceLabel;
	}

}
