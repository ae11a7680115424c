package com.ralnoro.swing.models.remotefileselector2;

import java.io.Serializable;
import java.util.List;

/**
 * A helper class to parse through a location hierarchy and get values from it.
 *
 */
public class Location implements Serializable {

	/**
	 * Ordered from the top of the hierarchy down to the deepest node. The list is stored by
	 * reference, not copied.
	 */
	private List locations;

	public Location() {

	}

	public Location(List initLocations) {
		locations = initLocations;
	}

	/**
	 * Sets the List of LocationNode's that represent a specific location.
	 *
	 * @param  List newLocations      an ordered List of LocationNode items that represent a location
	 */
	public void setLocationNodes(List newLocations) {
		locations = newLocations;
	}

	/**
	 * Returns the List of LocationNode's that represent a specific location.
	 *
	 * @return List               an ordered List of LocationNode items that represent a location.
	 */
	public List getLocationNodes() {
		return locations;
	}

	/**
	 * Returns the parent LocationNode of the LocationNode whose location matches the
	 * location parameter passed in to this method.
	 *
	 * @param  String location                 the location whose parent should be returned
	 * @return LocationNode parentLocationNode the location of the parent of the location passed in.
	 */
	public LocationNode getParentLocationNode(String location) {
		LocationNode parentLocationNode = null;
		// A list of fewer than two nodes has no parent to give, so null is returned. location must
		// not be null once this check passes.
		if (locations != null && locations.size() > 1) {

			boolean nodeNotFound = true;
			LocationNode nodeToProcess = null;
			int numOfNodes = locations.size();
			int allProcessedNodes = 0;

			// Stops at the first node whose location equals the argument. For nodes [A, B, C], C's
			// location returns B, A's returns null, and an unknown location also returns null.
			while (nodeNotFound && allProcessedNodes < numOfNodes) {

				nodeToProcess = (LocationNode) locations.get(allProcessedNodes);

				if (location.equals(nodeToProcess.getLocation())) {
					nodeNotFound = false;
					// the first node has no parent
					if (allProcessedNodes > 0) {
						parentLocationNode = (LocationNode) locations.get(allProcessedNodes - 1);
					}
				}
				allProcessedNodes = allProcessedNodes + 1;
			}
		}
		return parentLocationNode;
	}

	/**
	 * Returns the location of the last LocationNode, which is the fully qualified location.
	 *
	 * @return String location         the fully qualified location
	 */
	public String getFullyQualifiedLocation() {
		String qualifiedLocation = null;
		if (locations != null && locations.size() > 0) {
			// The last node holds the full location; the result is null when the list is null or
			// empty.
			LocationNode allInOneLocation = (LocationNode) locations.get(locations.size() - 1);
			qualifiedLocation = allInOneLocation.getLocation();
		}
		return qualifiedLocation;
	}

	/**
	 * Returns a human-readable String that represents all of the LocationNode objects.
	 */
	public String toString() {
		StringBuffer returnText = new StringBuffer();
		if (locations != null && locations.size() > 0) {

			Object node;
			for (int i = 0; i < locations.size(); i++) {
				node = locations.get(i);

				// Each line reads "location <index>-<node text>", with the text taken from the
				// node's toString.
				returnText.append("location ");
				returnText.append(i);
				returnText.append("-");
				returnText.append(node.toString());
				returnText.append("\n");
			}
			return returnText.toString();
		} else {
			return super.toString();
		}
	}

}
