/*
 * Serves a lazily loaded Swing tree of remote files fetched through a workspace file service. init
 * builds a plain root and fills it right away with the sorted listing of the base path. Every
 * deeper level is made of IFileServiceMetadataTreeNode objects. For those nodes, getChildCount
 * asks the service for a count without loading anything. getChild loads and attaches the real
 * sorted children on first access, using the node's loaded flag. Service errors are logged or
 * ignored, so a failed listing or count shows up as an empty or zero result.
 */
package com.ralnoro.swing.models.remotefileselector2.ifileservice.tree;

import com.ralnoro.iom.SAS.IFileService_1_1Package.DeviceNotMounted;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.nls.collator.SASCollator;
import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceAdapterSupport;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceFileMetadataInterface;
import com.ralnoro.util.GenericComparator;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.omg.CORBA.StringHolder;

public class IFileServiceTreeNavigationModel extends BaseIFileServiceTreeModel {

	/**
	 * Created on first use by getLog and cached for all instances.
	 */
	private static CommonLoggerInterface _log = null;

	// construction
	public IFileServiceTreeNavigationModel() {
		// do nothing
	}

	public IFileServiceTreeNavigationModel( IWorkspace workspace ) {
		this(workspace, 1 );
	}

	public IFileServiceTreeNavigationModel( IWorkspace workspace, int fileSystem ) {
		super(workspace, fileSystem);
		// The root and its first level are built now, so the service must be ready by the time the
		// superclass constructor returns.
		init();
	}

	// implementation
	public void init() {

		// init tree
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		root.setAllowsChildren(true);
		setRoot(root);

		// The root is a plain DefaultMutableTreeNode, so the model methods pass it to the
		// superclass; its children are the only level loaded eagerly.
		addChildrenToNode( root, getFileListForPath( getBasePath() ) );

	}

	public boolean isLeaf(Object node) {
		if (!(node instanceof IFileServiceMetadataTreeNode)) {
			return super.isLeaf( node );
		}
		return ((IFileServiceMetadataTreeNode)node).isLeaf();
	}

	public int getChildCount(Object node) {
		if (!(node instanceof IFileServiceMetadataTreeNode)) {
			return super.getChildCount( node );
		}

		IFileServiceMetadataTreeNode fileTreeNode = (IFileServiceMetadataTreeNode)node;

		if (fileTreeNode.isLeaf()) {
			return 0;
		}

		// For an unloaded folder this is a service count, not the number of attached nodes.
		return countChildren( fileTreeNode );

	}

	public Object getChild(Object parent, int index) {
		if (!(parent instanceof IFileServiceMetadataTreeNode)) {
			return super.getChild( parent, index );
		}

		IFileServiceMetadataTreeNode fileTreeNode = (IFileServiceMetadataTreeNode)parent;

		// The first call for any index triggers the load; later calls read the attached children
		// directly.
		if (!fileTreeNode.isLoaded()) {
			loadChildren( fileTreeNode );
		}

		return super.getChild( parent, index );

	}

	private void loadChildren(IFileServiceMetadataTreeNode ifileTreeNode) {

		if( ifileTreeNode == null ) return;

		// The flag is set before the listing is fetched. A leaf, or a listing that fails or comes
		// back empty, is never asked for again.
		ifileTreeNode.setLoaded(true);

		if( isLeaf(ifileTreeNode) ) {
			return; // nothing more to do here
		}

		addChildrenToNode( ifileTreeNode, getFileListForPath( ifileTreeNode.getFileMetadata().getLocation() ) );

	}

	private void addChildrenToNode( DefaultMutableTreeNode node, List childList ) {

		if( node == null || childList == null ) return;

		// Sorts the caller's list in place before wrapping each entry.
		Collections.sort(childList, getComparator());

		int numFiles = childList.size();

		for( int i = 0; i < numFiles; i++ ) {
			IFileServiceMetadataTreeNode newChildNode = new IFileServiceMetadataTreeNode((IFileServiceFileMetadataInterface)childList.get(i));
			// Set on every child so folders can accept nodes later; whether it is a leaf is still
			// decided by the metadata.
			newChildNode.setAllowsChildren(true);
			node.add(newChildNode);
		}
	}

	private Comparator getComparator() {
		return new AlphaOrderComparator();
	}

	private List getFileListForPath( String path ) {

		List fileList = null;
		try {
			if( path == null ) path = "";
			// An empty path (the result of null or "") passes 10 as the second argument, and any
			// other path passes 99.
			fileList = IFileServiceAdapterSupport.load(
				fileService,
				path.equals("") ? 10 : 99,
				path,
				getFilterValues(),
				new StringHolder(),
				isDirectoriesOnly());
		} catch( InvalidFieldMask ifm ) {
			getLog().error( ifm.getMessage() );
		} catch( DeviceNotMounted dnm ) {
			getLog().error( dnm.getMessage() );
		} catch( GenericError ge ) {
			// nothing to do here (could be parent)
		}

		// The service call already gets the directories-only flag, but any non-folder entries it
		// returns are still removed from the list here.
		if( fileList != null && !fileList.isEmpty() ) {
			if( isDirectoriesOnly() ) {
				// remove any leafs
				for (Iterator iterator = fileList.iterator(); iterator.hasNext();) {
					IFileServiceFileMetadataInterface ifsfmi = (IFileServiceFileMetadataInterface) iterator.next();
					if( !ifsfmi.isFolder() )
						iterator.remove();
				}

			}
		}

		return fileList;
	}

	private int countFilesForPath( String path ) {

		int count = 0;

		try {
			// Uses the same filter values and directories-only flag as the listing, with the fixed
			// value 99 that the listing uses for non-empty paths.
			count = IFileServiceAdapterSupport.count(
						fileService,
						99,
						path == null ? "" : path,
						getFilterValues(),
						isDirectoriesOnly() );

		} catch( InvalidFieldMask ifm ) {
			getLog().error( ifm.getMessage() );
		} catch( DeviceNotMounted dnm ) {
			getLog().error( dnm.getMessage() );
		} catch( GenericError ge ) {
			// nothing to do here (could be parent)
		}

		return count;

	}

	private int countChildren( IFileServiceMetadataTreeNode fileTreeNode ) {

		// Once a node is loaded, its attached children are the answer.
		if( fileTreeNode.isLoaded() ) {
			return super.getChildCount(fileTreeNode);
		}

		return countFilesForPath( fileTreeNode.getFileMetadata().getLocation() );

	}

	// testing
	private void displayNodeCount() {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)getRoot();
		System.out.println( "Total number of nodes in tree = " + getChildCount( root ) );
	}

	/**
	 * Walks the tree recursively, counting only nodes already attached. For example, a root with
	 * two children, one of which has three children, gives 2 + 3 = 5.
	 */
	private int getChildCount( DefaultMutableTreeNode node ) {

		if( node == null ) return 0;

		int numChildren = node.getChildCount();
		int totalNumChildren = numChildren;

		for( int i = 0; i < numChildren; i++ ) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)node.getChildAt(i);
			totalNumChildren += getChildCount( childNode );
		}

		return totalNumChildren;

	}

	// inner classes
	class AlphaOrderComparator implements Comparator {

		Comparator nameComparator;

		public AlphaOrderComparator() {
			SASStringComparator nameCollator = SASCollatorFactory.createCollator();
			// The strength is set only when the factory returns a SASCollator; any other
			// comparator is wrapped as it is.
			if (nameCollator instanceof SASCollator) {
				SASCollator collator = (SASCollator)nameCollator;
				collator.setStrength(1);
				nameComparator = new GenericComparator(collator);
			}
			else
				nameComparator = new GenericComparator(nameCollator);
		}

		public int compare(Object o1, Object o2) {

			int retVal = 0;

			// Nulls sort first. Two non-null objects that are not both RemoteFileMetadataInterface
			// compare as equal, so their order is left to the sort.
			if ((o1 == null) && (o2 != null)) {
				return -1;
			}
			else if ((o1 != null) && (o2 == null)) {
				return 1;
			}
			else if ((o1 == null) && (o2 == null)) {
				return 0;
			}
			else if ((o1 instanceof RemoteFileMetadataInterface) && (o2 instanceof RemoteFileMetadataInterface)) {
				RemoteFileMetadataInterface testObj1 = (RemoteFileMetadataInterface)o1;
				RemoteFileMetadataInterface testObj2 = (RemoteFileMetadataInterface)o2;
				retVal = nameComparator.compare(testObj1.getName(), testObj2.getName());
			}

			return retVal;

		}
	}

	// utils
	private static CommonLoggerInterface getLog() {
		 if (_log == null) {
			  _log = LoggerRepository.getLogger(IFileServiceTreeNavigationModel.class.getName(), new ServicesLogFactory());
		 }
		 return _log;
	}
}
