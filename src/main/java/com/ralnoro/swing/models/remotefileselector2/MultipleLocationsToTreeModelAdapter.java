/*
 * Presents a list of Location objects as a read-only Swing tree in which each location becomes one
 * chain of its own nodes. A built root has one child per location, which is that location's first
 * node. Every other node has at most one child: the node after it in the same location's list.
 * getChildCount, isLeaf, getChild and getIndexOfChild all walk the shared locations list, bounded
 * by the count that refresh caches, and they match nodes by identity.
 */
package com.ralnoro.swing.models.remotefileselector2;

import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Implementation of TreeModel interface.  This class is the glue code to provide
 * a "Folders" view for "Search Results" locations.
 * 
 * 
 */
public class MultipleLocationsToTreeModelAdapter implements TreeModel {
    private static final String LOCATION_ROOT = null;
    private List locations;
    /**
     * Set from the list's size at refresh time. If the list is changed in place afterwards,
     * refresh must be called again, or the loops below use an out-of-date bound.
     */
    private int numberOfLocations;
    private LocationNode rootNode;
    

    /**
     * Constructs a TreeModel instance to represent the locations
     * in a tree.
     */
    public MultipleLocationsToTreeModelAdapter(List listOfLocations) {
        // Runs before the root exists. A null list leaves locations null and the count at 0, so
        // the tree shows a root with no children.
        refresh(listOfLocations);
        rootNode = new LocationNode("InformationServices", LOCATION_ROOT);
    }

    /**
     * Refresh the adapter's underlying index.
     */
    public void refresh(List listOfLocations) {
        // A null argument keeps the previously set list and count.
        if (listOfLocations != null) {
            this.locations =  listOfLocations;
            this.numberOfLocations = listOfLocations.size();
        }
    }
    
      
    public Object getRoot() {
        return rootNode;
    }
    
    /*
     * returns number of children node, found "innerLocation"
     *  else return 0 ie not an InnerLocation
     */
    public int getChildCount(Object folderNode) {
        int childCount = 0;
        if(folderNode instanceof LocationNode){
            if(folderNode == rootNode){
                return numberOfLocations;
            }else{
                boolean childCountNotSet = true;
                // Scans locations in order and stops at the first one holding folderNode. For
                // example, with nodes [a1,a2,a3], a1 and a2 get 1 and the last node, a3, gets 0. A
                // node found in no location also gets 0.
                for(int count = 0; childCountNotSet && count < numberOfLocations; count++){
                    Location location = (Location) locations.get(count);
                    List nodes = location.getLocationNodes();
                    int numberOfLocationNodes = nodes.size();
                    // A one-node location has no following node, so its node gets 0. This check
                    // uses equals, while the scan below uses identity.
                    if(numberOfLocationNodes == 1 && nodes.contains(folderNode)){
                        childCountNotSet = false;
                    }
                    int nodesProcessed = 0;
                    while(childCountNotSet && nodesProcessed < numberOfLocationNodes){
                        LocationNode node = (LocationNode) nodes.get(nodesProcessed);
                        nodesProcessed++;
                        if(folderNode == node){
                            if(nodesProcessed < numberOfLocationNodes){
                                childCount = 1;
                            }
                            childCountNotSet = false;
                        }
                    }
                }
            } 
        }
        return childCount;
    }

    /*
     *  if folderNode is a LocationNode, then
     *  returns true if folderNode a leaf
     */
    public boolean isLeaf(Object folderNode) {
        if(folderNode instanceof LocationNode){
           if(folderNode == rootNode){
               // The root is a leaf only when there are no locations.
               return numberOfLocations == 0;
           }
           boolean childNotFound = true;
            for(int count = 0; childNotFound && count < numberOfLocations; count++){
                Location location = (Location)locations.get(count);
                List nodes = location.getLocationNodes();
                int numberOfLocationNodes = nodes.size();
                if(numberOfLocationNodes == 1 && nodes.contains(folderNode)){
                    childNotFound = false;
                    return true;
                }
                int nodesProcessed = 0;
                while(childNotFound && nodesProcessed < numberOfLocationNodes){
                    LocationNode node = (LocationNode)nodes.get(nodesProcessed);
                    nodesProcessed++;
                    if(folderNode == node){
                        if(nodesProcessed < numberOfLocationNodes){
                            return false;
                        }
                        childNotFound = false;
                    }
                }
            } 
                        
        }
        // Reached for the last node of a chain, for a node found in no location, and for any
        // object that is not a LocationNode.
        return true;
    }

    /**
     * Listeners are not stored, so refresh sends no TreeModelEvent to views.
     */
    public void addTreeModelListener(TreeModelListener listener) {
        //Do Nothing
    }
    
    /**
     * remove TreeModelListener 
     */
    public void removeTreeModelListener(TreeModelListener listener) {
        //Do Nothing
    }

    
    /*
     * returns the node following folderNode in its location,
     * or the first node of the location at index for the root
     */
    public Object getChild(Object folderNode, int index) {
        Object child = null;
        if(folderNode instanceof LocationNode){
            if(folderNode == rootNode){
                // index selects the location. Its node list must be non-empty, because the first
                // node is returned without a check.
                Location itemLocations = (Location)locations.get(index);
                List nodes = itemLocations.getLocationNodes();
                return nodes.get(0);
            }else{
                boolean  childNotFound = true;
                // For any other node, index is ignored. The result is the node after folderNode in
                // the first location containing it, or null if folderNode is last or not found.
                for(int count = 0;childNotFound && count < numberOfLocations; count++){
                    Location location = (Location) locations.get(count);
                    List nodes = location.getLocationNodes();
                    int numberOfLocationNodes = nodes.size();
                    int nodesProcessed = 0;
                    while(childNotFound && nodesProcessed < numberOfLocationNodes){
                        LocationNode node = (LocationNode) nodes.get(nodesProcessed);
                        nodesProcessed++;
                        if(folderNode == node){
                            if(nodesProcessed < numberOfLocationNodes){
                                child = nodes.get(nodesProcessed);
                            }
                            childNotFound = false;
                        }
                    }
                } 
        }
    }
        return child;
    }

    /*
     * returns the location index for a child of the root,
     * else 0 since only one child for each  locationNode
     */
    public int getIndexOfChild(Object folder, Object subFolder) {
       if(folder == rootNode && subFolder != null){
            for(int count = 0; count < numberOfLocations; count++){
                List nodes = ((Location) locations.get(count)).getLocationNodes();
                // An identity match against each location's first node yields the same index that
                // getChild uses for the root's children.
                if(nodes.get(0) == subFolder){
                    return count;
                }
            }
            return -1;
       }
       // Any non-null pair below the root gets 0, since those nodes have at most one child. The
       // pair is not checked to be a real parent and child.
       if(folder != null && subFolder != null){
            return 0;
        }
        return -1;
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
        // Do nothing
    }
    

}
