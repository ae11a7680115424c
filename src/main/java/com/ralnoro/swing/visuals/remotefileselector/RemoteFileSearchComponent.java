package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.Resources;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.BevelBorder;

/**
 * The visual component that lets a user specify what to search for,
 * where to search, and how deep to search.
 *
 */
public class RemoteFileSearchComponent extends JPanel
  implements SwingActionProviderViewInterface, ContentsChangedListener {
	
	// *****************************************************************************************************************
	//
	// key prefix for the resources used by this class.
	private static final String RB_KEY = "RemoteFileSelector.";
	
	/**
     * The SwingViewerSupport helping us support actions from the action provider.
     */
    protected SwingViewerSupport viewerSupport;
    
    /**
     * Filters for actions that apply to several sub-areas.
     */
    protected ActionSupportFilter buttonFilter;
    
    /**
     * The button that someone has to click to start searching.
     */
    protected JButton startSearch;
    
    /**
     * The action associated with the start search button.
     */
    protected SwingAction startAction;
    
    /**
     * The component that the search feedback gets shown in.
     */
    protected RemoteFileTableComponent component;
    
    /**
     * The what to search where field.
     */
    protected JComboBox searchWhereField;
            
    /**
	 * The model that stores information on the remote information that
	 * is being used.
	 */
	protected RemoteFileServerModelInterface model;
	
	/** logging: setup a short-hand local logger for convenience */
	private CommonLoggerInterface logger = null;
	
	/**
	 * Cached class object, used to look up the logger by package name.
	 */
	static Class searchComponentClass;
	
    /**
     * Create a new search component.
     * @param supportType The type of support we should use for an action provider.
     * @param serviceModel The search model that has information on how to do the searching.
     * @param tablePanel The component that the search results should be displayed in.
     * @param model The model that holds information on the remote server to search.
     */
    public RemoteFileSearchComponent(String supportType, RemoteFileSearchModelInterface serviceModel,
                                     RemoteFileTableComponent tablePanel, RemoteFileServerModelInterface model) {
       
  	// The logger is looked up by this class's package name. The class object is resolved by name
  	// on the first construction and cached in a static field for later instances.
  	logger = LoggerRepository.getLogger( ((searchComponentClass != null) ?
  			searchComponentClass
  				: (searchComponentClass = classForName("com.ralnoro.swing.visuals.remotefileselector.RemoteFileSearchComponent")))
  					.getPackage().getName(), null);  

    	this.component = tablePanel;
            this.model = model;
            
            // viewerSupport must exist before getActionProvider and setActionProvider are called,
            // because both delegate to it.
            viewerSupport = new SwingViewerSupport(this);
            
            // A fresh provider is installed only when none is set. setActionProvider also
            // registers this panel as a contents listener on it.
            if (getActionProvider() == null)
                setActionProvider(new SwingActionProvider());

            // make the filter for most of the actions.
            if ("REMOTE_IFILE_SERVICE_SUPPORT".equals(supportType)) {
                // The support type decides which provider actions the button filter selects. Only
                // these two types configure the viewer support and create the filter.
                viewerSupport.setActionSupportType("REMOTE_IFILE_SERVICE_SUPPORT");
                buttonFilter = new ActionSupportFilter("REMOTE_IFILE_SERVICE_SUPPORT",
                                                        "SEARCH_BUTTON_AREA", this);
            } else if ("REMOTE_INFO_SERVICE_SUPPORT".equals(supportType)) {
                viewerSupport.setActionSupportType("REMOTE_INFO_SERVICE_SUPPORT");
                buttonFilter = new ActionSupportFilter("REMOTE_INFO_SERVICE_SUPPORT",
                                                        "SEARCH_BUTTON_AREA", this);
            }
            
            // Build the form.
            
            // The field that asks what to search for.
            final JTextField searchForField = new JTextField(20);
            JLabel searchForLabel = new JLabel(RB.getStringResource(RB_KEY, "searchFor.txt")); 
            // The mnemonic letter comes from the resource bundle and is prefixed with "VK_" to
            // form a key constant name. For example, "F" becomes "VK_F", which Util.getKeyMapping
            // maps to a key code.
            Integer mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "searchForMnemonic.txt")));
            searchForLabel.setDisplayedMnemonic(mnemonic.intValue());
            searchForLabel.setLabelFor(searchForField);
            // The text is read on key release so it already includes the typed character.
            // startAction is read when the event fires, so assigning it near the end of the
            // constructor is enough.
            searchForField.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent searchForEvent) {
                    try {
                        startAction.setAttribute("searchText", ((JTextField)searchForEvent.getSource()).getText());
                    } catch (AttributeSetException e) { logger.error(e.getMessage(), e); }
                }


            });

            // The type of search that we want to do.
            Vector whatList = new Vector();
            whatList.add(RB.getStringResource(RB_KEY, "name.txt"));
            whatList.add(RB.getStringResource(RB_KEY, "keywords.txt"));
            final JComboBox searchWhatField = new JComboBox(whatList);
            JLabel searchWhatLabel = new JLabel(RB.getStringResource(RB_KEY, "searchWhat.txt"));
            mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "searchWhatMnemonic.txt")));
            searchWhatLabel.setDisplayedMnemonic(mnemonic.intValue());
            searchWhatLabel.setLabelFor(searchWhatField);

            // set the buttonFilter attribute.
            try {
                // The first entry is the default search context, matching the combo box's initial
                // selection.
                buttonFilter.setAttribute("searchContext", searchWhatField.getItemAt(0));
            } 
            catch (AttributeSetException ase){ logger.error(ase.getMessage(), ase);}
            
            searchWhatField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent searchWhatEvent) {
                    try {
                        // Field changes after construction go to startAction. The filter holds
                        // only the initial values.
                        startAction.setAttribute("searchContext", 
                                                 ((JComboBox)searchWhatEvent.getSource()).getSelectedItem());
                    } catch (AttributeSetException e) { logger.error(e.getMessage(), e); }
                }

            });
            
            // The place we want to search in.
            String currentPath = model.getPath();
            searchWhereField = new JComboBox();
            // The combo box is editable only so that the custom editor displays the selected level
            // with its icon. That editor accepts no typing and sends no action events.
            searchWhereField.setEditable(true);
            searchWhereField.setEditor(new DirectorySelectionEditor());
          
            searchWhereField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                                                                            SystemColor.controlLtHighlight, 
                                                                                            SystemColor.controlHighlight, 
                                                                                            SystemColor.controlDkShadow, 
                                                                                            SystemColor.controlShadow),
                                                                                            BorderFactory.createEmptyBorder(0, 
                                                                                                                            2, 
                                                                                                                            0, 
                                                                                                                            0)));
            // Every item added to this combo box must be a JLabel, because the renderer and the
            // editor cast items to JLabel.
            searchWhereField.setRenderer(new DirectorySelectionRenderer());
            int position = populateWhereField(currentPath);
            JLabel searchWhereLabel = new JLabel(RB.getStringResource(RB_KEY, "searchWhere.txt"));
            mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "searchWhereMnemonic.txt")));
            searchWhereLabel.setDisplayedMnemonic(mnemonic.intValue());
            searchWhereLabel.setLabelFor(searchWhereField);
            // Register the where field with the actions.
            try {
               // Only the server entry present: use the model's path directly.
               if (position == 0) {
                  // With only the server entry in the list, there is no directory label to use, so
                  // the model's path is used instead.
                  buttonFilter.setAttribute("startingPath", model.getPath());
               } else {
                  buttonFilter.setAttribute("startingPath", searchWhereField.getSelectedItem());
               }
            } 
            catch (AttributeSetException ase){ logger.error(ase.getMessage(), ase);}
            
            // This listener is added after the first populateWhereField call, so filling the list
            // during construction does not reach startAction. Later refills do reach it.
            searchWhereField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent searchWhereEvent) {
                    try {
                    	String path = buildWherePath();
                    	// buildWherePath returns null when nothing is selected (index -1), for
                    	// example while the list is being emptied. In that case the last good
                    	// startingPath is kept.
                    	if (path != null) {
                    		startAction.setAttribute("startingPath", 
                                                 path);
                    	}
                    } catch (AttributeSetException e) { logger.error(e.getMessage(), e); }
                }
            });
            
            // The checkbox for "see all subdirectories" versus see just this directory.
            JCheckBox searchRecursiveField = new JCheckBox(RB.getStringResource(RB_KEY, "searchRecursive.txt"));
            mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "searchRecursiveMnemonic.txt")));
            searchRecursiveField.setMnemonic(mnemonic.intValue());
            searchRecursiveField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent searchRecursiveEvent) {
                    try {
                        startAction.setAttribute("recursive", 
                                                 new Boolean(((JCheckBox)searchRecursiveEvent.getSource()).isSelected()));
                    } catch (AttributeSetException e) { logger.error(e.getMessage(), e); }
                }
            });
            
            
            // Lots of bookkeeping.
            // Layout for the search components.
            AutoSizingGridLayout searchLeftLayout = new AutoSizingGridLayout(4, 2, 5, 5, true, false, true);
            searchLeftLayout.setRemainderColumn(0);
            JPanel searchLeftPanel = new JPanel(searchLeftLayout);
            searchLeftPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 45));
            
            // Push all of the search components onto the search panel.
            searchLeftPanel.add(searchForLabel);
            searchLeftPanel.add(searchForField);
            searchLeftPanel.add(searchWhatLabel);
            searchLeftPanel.add(searchWhatField);
            searchLeftPanel.add(searchWhereLabel);
            searchLeftPanel.add(searchWhereField);
            searchLeftPanel.add(searchRecursiveField);
           
            try {
               // Register all of the initial values stored in the form with the buttonFilter.
                buttonFilter.setAttribute("searchPanel", this);
                    // searchText starts out empty so a search started before any typing still has
                    // a value.
                    buttonFilter.setAttribute("searchText", "");
                buttonFilter.setAttribute("searchContext", searchWhatField.getSelectedItem());
                // This replaces the startingPath registered above with the plain currentPath
                // string.
                buttonFilter.setAttribute("startingPath", currentPath);
                    // This matches the checkbox, which starts unselected.
                    buttonFilter.setAttribute("recursive", new Boolean(false));
                buttonFilter.setAttribute("serviceModel", serviceModel);
                buttonFilter.setAttribute("remoteModel", model);
            } 
            catch (AttributeSetException ase){ logger.error(ase.getMessage(), ase);}

            // layout for the start button.
            AutoSizingGridLayout searchRightLayout = new AutoSizingGridLayout(2, 1, 5, 5, true, false, true);
            searchRightLayout.setRemainderColumn(0);
            JPanel searchRightPanel = new JPanel(searchRightLayout);
            searchRightPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 45));

            // Create the start button and get it added to the action provider.
            ActionList actions = getActionProvider().getActions(buttonFilter);
            // The start button exists only when the provider returns an action list. The first
            // action in that list drives the button and receives every field update.
            if (actions !=null){
                List list = actions.getActions();
                startAction = (SwingAction)list.get(0);
                startSearch = new JButton(startAction);
                searchRightPanel.add(startSearch);
            }
            
            // Tie the search form parts together.
            add(searchLeftPanel);
            add(searchRightPanel);
    }
    
    /**
     * Set the place we are currently looking at.
     * @param path The path of the location we are currently at.
     */
    public void setCurrentPath(String path) {
    	try {
            startAction.setAttribute("startingPath", path);
    		// setSelectedIndex inside populateWhereField fires the where field's action listener.
    		// That listener then replaces the startingPath set on the line above with the path
    		// rebuilt by buildWherePath.
    		populateWhereField(path);
    		component.setPath(path);
        } catch (AttributeSetException e) { 
     		logger.error(e.getMessage(), e);
 		}
    }

    /**
     * Get the start directory for search from the where combo box.
     * @return the start directory for search
     */
    private String buildWherePath(){
    	String path;
        int selectedIndex = searchWhereField.getSelectedIndex();
        // Index 0 is the server entry; later entries are directory levels.
        if (selectedIndex > 0) {
        	List names = new ArrayList();	
            // Items 1 through the selected index are the directory levels from the top down, so
            // their label texts form the path. For items [server, a, b, c] with index 2 selected,
            // the names are [a, b].
            for (int i = 1; i <= selectedIndex; i++) {
            	names.add( ((JLabel)(searchWhereField.getItemAt(i))).getText() );
            }
            path = model.createPathFromArray(names.toArray()); 	
        } else if (selectedIndex == 0) {
        	// The server entry stands for the root and maps to the empty path.
        	path = ""; // root
        } else {
           path = null;
        }
        
        return path;
    }
    
    /**
     * Set the place that we are currently searching in.
     * @param currentPath The path of the place we are searching in.
     * @return the position index of the last thing entered into
     * the combobox.
     */
      private int populateWhereField(String currentPath) {
          List newList = new ArrayList();
          // The list is cleared first so repeated calls rebuild it rather than append to it.
          searchWhereField.removeAllItems();
          
         String text = model.getServerName();
         JLabel label = new JLabel(text);
         // The server entry has no indent. The directory levels are indented beneath it.
         label.setBorder(BorderFactory.createEmptyBorder(0, 0,0,0));

			searchWhereField.addItem(label);

         // The code treats element 0 of the split as the last path component and element 1 as what
         // remains. Components are collected deepest first. When no component is left, any
         // remaining non-empty text is taken as the top level and the loop ends.
         while (currentPath != null && !currentPath.equals("")) {
            String[] stringArray = model.splitDirectoryPathAndFileName(currentPath);
         	currentPath = stringArray[1];
           String fileName = stringArray[0];
         	if (fileName.equals("")) {
         		if (!currentPath.equals("")) {
         			newList.add(currentPath);
         		}
	            currentPath = null;
	        } else {
         		newList.add(fileName);
         	}
    	}
	
		// 'position' reflects the position of the next insert location
		int position = 0;
		int size = newList.size();
		// Levels are inserted in reverse, from the top level down, starting after the server entry
		// at index 0. Each level is indented 16 pixels more than the one before. For a/b/c: "a"
		// goes to index 1 with a 16 px indent, "b" to index 2 with 32 px, and "c" to index 3 with
		// 48 px. Then index 3 is selected and 3 is returned.
		for (int i = size - 1; i >= 0; i--) {
			String tempItem = (String) newList.get(i);
			// skip blank entries
			if ((tempItem == null) || (tempItem.equals(""))) { continue ;}
			label = new JLabel( (String) newList.get(i));
         	label.setBorder(BorderFactory.createEmptyBorder(0, 16 + (16*position), 0, 0));
			searchWhereField.insertItemAt(label, position+1);
			position++;
		}
		
		// The deepest level is selected. When the path is null or empty, position is 0 and the
		// server entry is selected.
		searchWhereField.setSelectedIndex(position);
		return position;
    }
    
    // ****************************************************************************************************
    //
    // ActionProvider handling stuff:
    // 
    // This is all basically pass-through stuff to the viewer support.
    //
    // ****************************************************************************************************

    /**
     * Set the ActionProvider that holds the actions that apply to this view.
     * @param actionProvider The provider of actions to this view.
     */
    public void setActionProvider(SwingActionProvider actionProvider) {
        // The listener registration moves from the old provider to the new one. Setting the same
        // provider again does nothing and fires no event.
        if (viewerSupport.getActionProvider() != actionProvider) {
            SwingActionProvider old = viewerSupport.getActionProvider();
            if (old !=null){
                old.removeContentsChangedListener(this);
            }
            viewerSupport.setActionProvider(actionProvider);
            if (actionProvider !=null){
                actionProvider.addContentsChangedListener(this);
            }
            firePropertyChange("actionProvider", old, actionProvider);
        }
    }

    /**
     * @return The ActionProvider that holds the actions on this view.
     */
    public SwingActionProvider getActionProvider() {
        return viewerSupport.getActionProvider();
    }
    
    /**
     * Sets whether or not the specified action type is visible within
     * the specified area.
     * @param actionType The type of action to alter.
     * @param areaType The area that is impacted by this change.
     * @param visible Should the action be visible or not.
     */
    public void setActionVisible(String actionType, String areaType, boolean visible) {
        viewerSupport.setActionVisible(actionType, areaType, visible);
    }
    
    /**
     * Get whether or not the specified action type is visible within
     * the specified area.
     * @param actionType The type of action to check.
     * @param areaType The area that may contain the action.
     * @return Whether or not the action is visible.
     */
    public boolean isActionVisible(String actionType, String areaType) {
        return viewerSupport.isActionVisible(actionType, areaType);
    }
    
    /**
     * Retrieve the unique identifier that identifies this particular
     * view of the action provider in question. Passed into the various filters
     * by the SwingViewerSupport so that only UI facets contributed by the
     * ActionProvider for this view are returned.
     * @return The unique id of this view.
     */
    public Object getUniqueId() {
        return viewerSupport.getUniqueId();
    }
    
    /**
     * Set the unique id associated with this view. This is set so that we can
     * find out which menu items go with this view. Occasionally, more than one
     * view will need to render the same basic SwingActionProvider, and they may
     * need to attach very different facets to it. The layoutTransform would be
     * one example of this (we need to tell the table view to facet it one way,
     * the tree view a different way - both can show the same structure, but they
     * can have very different layoutTransforms). So we get the action provider facets
     * to key in based off of the specific viewer's uniqueId so that we can say
     * what parameters to set more precisely, and let others use the default.
     * @param uniqueId The unique id of this view.
     */
    public void setUniqueId(Object uniqueId) {
        viewerSupport.setUniqueId(uniqueId);
    }
    
    /**
     * Get a list of the various areas that actions might be associated with for
     * this type of view. 
     * @return A List containing strings representing the various area types that
     *         define where within <code>this</code> actions may be found.
     */
    public Collection listAreaTypes() {
        return viewerSupport.listAreaTypes();
    }
    
    /**
     * Get a list of the various action types that we know about that could
     * possibly show up in a particular area of <code>this</code>.<br><br>
     * Note, this does NOT mean that the action provider will be contributing
     * those actions to the view. This just says what actions the view
     * might want, in case the SwingActionProvider needs to find any resources to
     * use with them, like menu item line layout resources.
     * @param areaType The type of area within the component that actions might 
     *        appear. Based on strings returned from 
     *        {@link #listAreaTypes()}.
     * @return A List of the strings representing possible actions.
     */
    public Collection listActionTypes(String areaType) {
        return viewerSupport.listActionTypes(areaType);
    }

    /**
     * Set the type of support we use to store into our ActionProvider.
     * This is used to get UI facets that define how an action provider
     * contributes actions to this view. Varying the actionSupportType
     * allows us to store and find different SwingActionProviderFacets for
     * specific implementations of <code>this</code>.
     * @param actionSupportType The type of support we use to store into our
     *        ActionProvider.
     */
    public void setActionSupportType(String actionSupportType) {
        // A property change is fired only when the new value differs from the current one.
        if (viewerSupport.getActionSupportType() != actionSupportType) {
            String old = viewerSupport.getActionSupportType();
            viewerSupport.setActionSupportType(actionSupportType);
            firePropertyChange("actionSupportType", old, actionSupportType);
        }
    }

    /**
     * @return The type of support we use to store into our ActionProvider.
     */
    public String getActionSupportType() {
        return viewerSupport.getActionSupportType();
    }

    /**
     * Called to notify <code>this</code> that the action provider that we
     * are attached to has changed. When the change comes from a search,
     * the table component is refreshed with the searched path.
     * @param event The ContentsChangedEvent containing information about what
     *               the changes that were made.
     */
    public void contentsChanged(ContentsChangedEvent event) {
       // Only provider events whose info contains a "search" key refresh the table, using the
       // "path" entry. All other changes are ignored.
       Map eventInfo = ((ActionProviderEvent)(Object)event).getEventInfo();
       if (eventInfo.containsKey("search")) {
           String path = (String)eventInfo.get("path");
           component.refreshData(path);
       }
    }

    /**
     * A private utility class that renders JLabel objects.
     */
    class DirectorySelectionRenderer extends JLabel implements ListCellRenderer {
       private static final String RB_KEY = "RemoteFileSelector.";

       private ImageIcon directoryIcon;

       public DirectorySelectionRenderer() {
           super();
           directoryIcon = new ImageIcon(Resources.getImage(RB.getStringResource(RB_KEY, "folderImage.image")));
       }

       public Component getListCellRendererComponent(
                                                     JList list,
                                                     Object value,
                                                     int index,
                                                     boolean isSelected,
                                                     boolean cellHasFocus) {

           // The item's text and border are copied, so the per-level indent set in
           // populateWhereField appears in the dropdown.
           String s = ( (JLabel) value).getText();
           setText(s);
           setBorder(((JLabel) value).getBorder());
           setIcon(directoryIcon);
           // The renderer is opaque so the background colors set below are actually painted.
           setOpaque(true);

           // One renderer instance paints every cell, so both colors must be reset on every call.
           if (isSelected) {
               setBackground(list.getSelectionBackground());
               setForeground(list.getSelectionForeground());
           } else {
               setBackground(list.getBackground());
               setForeground(list.getForeground());
           }

           setEnabled(list.isEnabled());
           setFont(list.getFont());
           return this;
       }
   }

   /**
    * So as not to change the displayed editted text and to display an icon
    * for each directory level we create our own editor and editor model.
    */
    class DirectorySelectionEditor extends JLabel implements ComboBoxEditor {
       private static final String RB_KEY = "RemoteFileSelector.";

       private ImageIcon directoryIcon;

       public DirectorySelectionEditor() {
           super();
           directoryIcon = new ImageIcon(Resources.getImage(RB.getStringResource(RB_KEY, "folderImage.image")));
       }

       /**
        * The listener methods are left empty, so the editor never fires action events of its own.
        */
       public void addActionListener(ActionListener al) {
       }

       public Component getEditorComponent() {
           return this;
       }

       /**
        * The editor returns itself as the edited item rather than a string.
        */
       public Object getItem() {
           return this;
       }

       public void removeActionListener(ActionListener al) {
       }

       public void selectAll() {
       }

       public void setItem(Object anObject) {
           // A null item leaves the previous text and icon displayed.
           if (anObject != null) {
               setIcon(directoryIcon);
               setText(( (JLabel) anObject).getText());
           }
       }
   }
   

	/**
	 * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException kept as
	 * its cause.
	 */
	static Class classForName(String name) {
		
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
    
}
