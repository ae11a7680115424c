package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.Resources;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The RemoteFileTreeComponent is displayed when the user selects the 
 * tree icon in the RemoteFileSelectorPanel.
 * The RemoteFileTreeComponent merely extends RemoteFileComponent
 * and provides a JTree to be displayed within that panel.
 * This class also allows the user to perform basic tasks
 * within the RemoteFileTreeComponent.
 *
 */
public class RemoteFileTreeComponent extends RemoteFileComponent
                                   implements TreeSelectionListener, TreeModelListener
{

	/**
	 * The JTree component for this panel
	 */
	protected JTree tree;

	private List typeCategories;

	private List names;
	private String currentPath;
	/**
	 * The visited-path list exists from construction, before any model is set.
	 */
	private List previousPath = new ArrayList();
	private boolean hasInitialized;
	private String returnedFolderName;

	private DefaultMutableTreeNode currentCacheNode;
	private RemoteFileMetadataInterface currentRemoteFileMetadataInterface;

	/**
	 * Constructs a blank tree.
	 * @param parentComponent The RemoteFileSelectorPanel which contains
	 *                         this component.
	 */
	public RemoteFileTreeComponent(BaseRemoteFileSelectorPanel parentComponent){
		this.parentComponent = parentComponent;
		tree = new JTree();
		init();
	}

	/**
	 * Constructs a tree with data contained in the particular defaulttreemodel object.
	 * @param model The DefaultTreeModel containing the data and properties of the 
	 *              tree to be displayed by this component.
	 */
	public RemoteFileTreeComponent(DefaultTreeModel model){
		tree = new JTree(model);
		init();
	}

	/**
	 * Does all the initialization required for this component.
	 */
	protected void init(){
		AutoSizingGridLayout layout = new AutoSizingGridLayout(1,1,10,10,true,true,true);
		setLayout(layout);
		JScrollPane treePane = new JScrollPane();
		treePane.setPreferredSize(new Dimension(425,200));
		treePane.getViewport().add(tree);
		this.add(treePane);
		// Several separate nodes can be selected at once, and valueChanged collects all of them.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		tree.setShowsRootHandles(true);
		MouseListener mouseListener = new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				if (e.getClickCount() == 2){
					handleDoubleClick();
				}
			}
		};
		tree.addMouseListener(mouseListener);
	}

	/**
	 * Handles a double-click on a node within the tree.
	 */
	public void handleDoubleClick(){
		TreePath clickedPath = tree.getSelectionPath();
		// If nothing is selected, a double click does nothing.
		if (clickedPath == null) return;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) clickedPath.getLastPathComponent();
		// Only leaf nodes are handled, so double clicking an expandable node falls through to the
		// tree's own handling.
		if (node.isLeaf()){
			RemoteFileMetadataInterface nodeObject = (RemoteFileMetadataInterface) node.getUserObject();
			if (nodeObject.isDrillable()){
				// The old path is recorded before currentPath is replaced.
				previousPath.add(currentPath);
				TreePath selectionPath = tree.getSelectionPath();
				Object []tempArray = selectionPath.getPath();
				// The first two tree levels are dropped before the server path is built. For
				// example, a 5-element tree path yields 3 names. The path must therefore have at
				// least 2 elements.
				Object []namesArray = new Object[tempArray.length - 2];
				for (int i=0;i<tempArray.length;i++){
					if (i > 1) namesArray[i-2] = tempArray[i];
				}
				currentPath = remoteServerModel.createPathFromArray(namesArray);
				setPath(currentPath);
				tree.expandPath(selectionPath);
			}
	    	// This fires for every leaf that is double clicked. For a leaf that is not drillable,
	    	// the path is unchanged.
	    	spcs.firePropertyChange("path",null,currentPath); //$NON-NLS-1$	
		}
	}

	/**
	 * Returns an empty array; tree selections are not shared with other components.
	 */
	public Object getSelectionObject(){
		// A new empty array is returned on each call.
		return new Object[0];
	}

	public void setSelectionObject(Object selectionObject){

	}

	/**
	 * Depending upon the TreePath which the user chooses, we want to signal
	 * to the RemoteFileModel to set its path and/or name to that selected object.
	 * @param e The TreeSelectionEvent which has been fired.
	 */
	public void valueChanged(TreeSelectionEvent e){
		// The same list is cleared and refilled, so listeners always receive the same list object.
		if(selections == null) selections = new ArrayList();
		if(selections.size()>0) selections.clear();
		TreePath [] treePathArray = tree.getSelectionPaths();
		if (treePathArray != null){
			for (int i=0;i<treePathArray.length;i++){
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePathArray[i].getLastPathComponent();
				if (node instanceof DefaultMutableTreeNode){
					if (node == null) return;
					if ((RemoteFileMetadataInterface ) node.getUserObject() instanceof RemoteFileMetadataInterface){
						RemoteFileMetadataInterface nodeObject = (RemoteFileMetadataInterface) node.getUserObject();
						if (nodeObject!=null){
							if (!showDirectoriesOnly){
								if (!nodeObject.isDrillable()){
									selections.add(nodeObject.getName());
								}
							} else{
								selections.add(nodeObject.getName());
							}
							// Selecting a drillable node also moves the model to it. When several
							// drillable nodes are selected, the last one in the array sets the
							// final path.
							if (nodeObject.isDrillable()){
								Object []tempArray = treePathArray[i].getPath();
								// This uses the same two-level trim as handleDoubleClick.
								Object []pathArray = new Object[tempArray.length-2];
								for (int j=2;j<tempArray.length;j++){
									pathArray[j-2] = tempArray[j];
								}
								String pathString = remoteServerModel.createPathFromArray(pathArray);
								setPath(pathString);
							}
						}
					}
				}
			}
			// This fires only when some path is selected. Clearing the selection sends no
			// "selections" event.
			spcs.firePropertyChange("selections",null,selections); //$NON-NLS-1$	
		}
	}

	/**
	 * Sets the path for this component
	 * @param originalPath The new path for this component and the underlying RemoteFileModel.
	 */
	public void setPath(String originalPath) {
	 	MyCellRenderer cellRenderer = (MyCellRenderer)tree.getCellRenderer();

		// The model path is set before the cache model's current tree path is read, so scrolling
		// targets the new location.
		remoteServerModel.setPath(originalPath);
	    TreePath currentTreePath = remoteServerModel.getCacheModel().getCurrentTreePath();
		tree.scrollPathToVisible(currentTreePath);
	  	spcs.firePropertyChange("path",null,originalPath); //$NON-NLS-1$	
	}


	/**
	 * Sets the underlying remote sever model for this component.
	 * This is the remote model which controls the creation and
	 * modification of the data within this component. It is shared 
	 * by all components in the RemoteFileSelectorPanel.
	 * @param remoteServerModel The new remote file model for this component.
	 */
	public void setRemoteModel(RemoteFileServerModelInterface remoteServerModel){
		this.remoteServerModel = remoteServerModel;
		currentPath = remoteServerModel.getPath();
		TreeModel treeModel = remoteServerModel.getCacheModel();
		tree.setModel(treeModel);		
		TreePath currentTreePath = this.remoteServerModel.getCacheModel().getCurrentTreePath();
		// The listener is detached while the initial selection is applied, so that selection does
		// not run valueChanged and call setPath back into the model.
		tree.removeTreeSelectionListener(this);
		tree.setSelectionPath(currentTreePath);
		tree.addTreeSelectionListener(this);
	    ((DefaultTreeModel) treeModel).addTreeModelListener(this);
		tree.scrollPathToVisible(currentTreePath);
		// The renderer is installed only on the first call, and later model changes keep it.
		if (!hasInitialized) tree.setCellRenderer(new MyCellRenderer());
		hasInitialized = true;
		spcs.firePropertyChange("path",null,currentPath); //$NON-NLS-1$	
	}


	/**
	 * When the path of the RemoteFileModel changes, we need to signal the
	 * RemoteFileSelectorPanel to update the current location panel. We do this
	 * via a PropertyChangeEvent.
	 * @param path The path which is to be reported back to the 
	 *             RemoteFileSelectorPanel for display in the Location
	 *             text box.
	 */
	public void refreshData(String path){
	 	spcs.firePropertyChange("path",null,path); //$NON-NLS-1$	
	}

	/**
	 * In order to instantiate a custom cell renderer, we have need of this class.
	 * We allow the user to set the icons for nodes within the JTree based on the 
	 * type of each node.
	 */	
	class MyCellRenderer extends DefaultTreeCellRenderer {
		public MyCellRenderer() {
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

			String s = value.toString();
			setText(s);
			// Every node's user object is cast to RemoteFileMetadataInterface here, so every node
			// in the tree must carry one.
			String iconName =((RemoteFileMetadataInterface)((DefaultMutableTreeNode)value).getUserObject()).getIcon();
			if (((DefaultMutableTreeNode)value).getUserObject() instanceof RemoteFileMetadataInterface){
				// A new icon is built every time a cell is rendered.
				setIcon(new ImageIcon(Resources.getImage(iconName)));
			}
			return this;
		}
	}

	public void treeNodesChanged(TreeModelEvent e) {

	}

	public void treeNodesInserted(TreeModelEvent e) {

	}

	public void treeNodesRemoved(TreeModelEvent e) {
	}

	public void treeStructureChanged(TreeModelEvent e) {
	}

	/**
	 * This component does not expose its visited paths; always returns null.
	 */
	public List getPreviousPath(){
		// Callers must accept null from this method.
		return null;
	}

	/**
	 * Ignored by this component.
	 * @param previousPath The list of paths previously accessed by the user.
	 */
	public void setPreviousPath(List previousPath){
	}


	public JComponent getViewComponent(){
		return tree;
	}


	public void setActionProvider(SwingActionProvider actionProvider){
	}


	public void setColumnRenderers(Object[] columnRenderers){
	}

	public Object[] getColumnRenderers(){
		return null;
	}

}
