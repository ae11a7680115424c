package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDLinkValidator;
import com.ralnoro.graphics.components.pfd.xml.PFDParser;
import com.ralnoro.graphics.components.pfd.xml.PFDParserFactory;
import com.ralnoro.graphics.components.pfd.xml.parsers.GroupParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.PFDParserUtils;
import com.ralnoro.graphics.data.TemporarySourceInterface;
import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLinkDiagramLayoutInterface;
import com.ralnoro.graphics.silk.interfaces.DataFilterInfoInterface;
import com.ralnoro.graphics.silk.interfaces.DataFilterReadInterface;
import com.ralnoro.graphics.silk.interfaces.SourceInterface;
import com.ralnoro.graphics.silk.util.FilterFactory;
import com.ralnoro.graphics.styles.Style;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PFDModel
implements PFDListInterface, PFDHoldChangeUpdateInterface, NodeLinkDiagramLayoutInterface, Serializable, SourceInterface, TemporarySourceInterface
{

/** Serial version UID.
 */
	private static final long serialVersionUID = -6699609777702541233L;



	protected DataFilterReadInterface filter = null;
	protected DataFilterInfoInterface infoFilter = null;


public static final String RB_KEY = "PFDModel.";


/**	Enum members.  This allows the developer to quickly check what type
 *	of object they're dealing with when pulling an object out of the data
 *	model.
 */
public static final int
	COMPONENT        =  0,  ELLIPSE    =  1,  GROUP        =  2,
	IMAGE            =  3,  IMAGE_NODE =  4,  LINK         =  5,
	LINK_LABEL       =  6,  POLYGON    =  7,  PORT         =  8,
	RECTANGLE        =  9,  ROUND_RECTANGLE = 10,
	SHAPE_ICON_NODE  = 11,  SHAPE_NODE = 12,  SIMPLE_NODE  = 13,
	TABLE_NODE       = 14,  TEXT       = 15,
	CUSTOM_NODE      = 17,  CUSTOM_PRIMITIVE = 18,  SUBDIAGRAM   = 19
	;



private static final Dimension minSize = new Dimension( 640, 480 );

protected Vector layers = new Vector();
protected PFDLayer flowLayer = new PFDLayer();
/**
 * The default layer starts as flowLayer, which the constructor adds as the first layer.
 */
protected PFDLayer defaultLayer = flowLayer;

protected boolean modifiable = true, enableUpdate = true;
/**
 * This is a copy, because size is changed in place while minSize must stay fixed.
 */
protected Dimension size = new Dimension( minSize );
protected boolean forceNodePosition = false;
protected transient EventListenerList listenerList = new EventListenerList();

protected int eastBorderSpace = 0, southBorderSpace = 0;
private transient Style style = null;

private PFDLinkValidator linkValidator = null;


/**
 * This is set by removals. The next getSize call recalculates without cropping.
 */
boolean sizeDirty = false;

// TODO: Should this be an attribute of the primitives instead of the model??
private String flowDirection = "Right";

private boolean needNewDataModel = false;

/**
 * The links of the model, collected by loadPrimitivesIntoContext during one build of the data source.
 */
private Vector links = null;


	private String customParserLocation = null;


public PFDModel()
{
	addLayer( flowLayer );
	setStyle( loadStyle( "/com/ralnoro/graphics/components/pfd/styles/xml/PFDDEFAULT.xml" ) );
}


// Layer management.
public PFDLayer getDefaultLayer() { return defaultLayer; }
/**
 * This neither adds l to the layer list nor sets its model. Use addLayer for that.
 */
public void setDefaultLayer( PFDLayer l ) {
	defaultLayer = l;
	fireModelChange( 3, null, null );
}

public int getNumLayers() { return layers.size(); }
public PFDLayer getLayer( int index ) { return (PFDLayer)layers.elementAt( index ); }

public void addLayer( PFDLayer l ) {
	l.setModel( this );
	layers.addElement( l );
	fireModelChange( 0, null, null );
}
public void addLayer( int index, PFDLayer l ) {
	l.setModel( this );
	layers.insertElementAt( l, index );
	fireModelChange( 0, null, null );
}
/**
 * Removing a layer does not change defaultLayer, so primitive methods can keep working on a layer
 * that is no longer listed.
 */
public void removeLayer( int index ) {
	layers.removeElementAt( index );
	fireModelChange( 1, null, null );
}
public void removeAllLayers() { layers.removeAllElements(); fireModelChange( 2, null, null ); }

// PFDListInterface methods with defaultLayer.
public int getNumPrimitives() { return getDefaultLayer().getNumPrimitives(); }
public boolean hasNoPrimitives() { return getDefaultLayer().hasNoPrimitives(); }
public boolean containsPrimitive( PFDPrimitive p ) { return getDefaultLayer().containsPrimitive( p ); }
public PFDPrimitive getPrimitive( int index ) { return getDefaultLayer().getPrimitive( index ); }
public PFDPrimitive setPrimitive( int index, PFDPrimitive p ) {
	PFDPrimitive rv = getDefaultLayer().setPrimitive( index, p );
	fireModelChange( 7, null, p );
	updateSize( p );
	return rv;
}
public boolean addPrimitive( PFDPrimitive p) {
	if (p == null)
		return false;

	boolean rv = getDefaultLayer().addPrimitive( p );
	// New primitives take the model's current flow direction. setPrimitive does not do this.
	setPrimitiveFlowDirection( p );
	fireModelChange( 4, null, p );
	updateSize( p );
	return rv;
}
public void addPrimitive( int index, PFDPrimitive p ) {
	if (p == null)
		return;

	getDefaultLayer().addPrimitive( index, p );
	setPrimitiveFlowDirection( p );
	fireModelChange( 4, null, p );
	updateSize( p );
}
public boolean removePrimitive( PFDPrimitive p) {
	if (p == null)
		return false;

	// The first event fires while the primitive is still in the layer and still tied to the model.
	// Listeners can inspect it before it is detached.
	fireModelChange( 11, null, p );
	p.removeModelAssociation();
	boolean ok = getDefaultLayer().removePrimitive( p );
	fireModelChange( 5, null, p );
	// The size is not recalculated here. getSize recalculates it lazily on its next call.
	sizeDirty = true;
	fireModelChange( 10, null, null );
	return ok;
}
/**
 * Unlike removePrimitive(PFDPrimitive), there is no null check here. The primitive at index is
 * read before anything is fired.
 */
public PFDPrimitive removePrimitive( int index ) {
	PFDPrimitive p = getDefaultLayer().getPrimitive( index );
	fireModelChange( 11, null, p );
	p.removeModelAssociation();
	getDefaultLayer().removePrimitive( p );
	fireModelChange( 5, null, p );
	sizeDirty = true;
	fireModelChange( 10, null, null );
	return p;
}
public void removeAllPrimitives() {
	getDefaultLayer().removeAllPrimitives();
	fireModelChange( 6, null, null );
	sizeDirty = true;
	fireModelChange( 10, null, null );
}
public int indexOfPrimitive( PFDPrimitive p ) { return getDefaultLayer().indexOfPrimitive( p ); }

public boolean isModifiable() { return modifiable; }
public void setModifiable( boolean b ) { modifiable = b; fireModelChange( 9, null, null ); }


/**
 * Changes made while disabled are not queued, and enabling again fires nothing.
 */
public void disableChangeUpdate() { enableUpdate = false; }
public void enableChangeUpdate() { enableUpdate = true; }
public boolean isChangeUpdateEnabled() { return enableUpdate; }
public void crop() {
	calculateSize( true );
	fireModelChange( 10, null, null );
}

/**
 * Only the default layer's visible primitives are measured. For example, with an east border of
 * 20, a box at x=600 with width 100 gives a width of 720; without it the width stays at the 640
 * minimum.
 */
protected void calculateSize( boolean crop ) {
	Dimension oldSize = new Dimension( size );

	// The size starts from minSize, so the result is never smaller than 640x480.
	size.setSize( minSize );
	PFDPrimitive p = null;
	Rectangle r = null;

	// TODO: Calculate over all layers.
	int numberOfPrimitives = defaultLayer.getNumPrimitives() - 1;
	for (int i=numberOfPrimitives; i>=0; i--) {
		p = defaultLayer.getPrimitive(i);
		if (p.isVisible()) {
			r = p.getRBBox();
			if (r.x + r.width + eastBorderSpace > size.width) {
				size.width = r.x + r.width + eastBorderSpace;
			}
			if (r.y + r.height + southBorderSpace > size.height) {
				size.height = r.y + r.height + southBorderSpace;
			}
		}
	}

	// Without crop, the previous size is kept as a lower bound, so the area only grows. crop()
	// passes true so it can shrink.
	if (!crop) {
		size.width = Math.max( size.width, oldSize.width );
		size.height = Math.max( size.height, oldSize.height );
	}

}


/**
 * This returns the model's own Dimension object, not a copy.
 */
public java.awt.Dimension getSize() {
	if (sizeDirty) {
		calculateSize( false );
		sizeDirty = false;
	}
	return size;
}


/**
 * This only grows the size, by the primitive's box plus the border spaces. It fires only when a
 * dimension actually changed.
 */
protected void updateSize( PFDPrimitive p ) {
	Rectangle r = p.getRBBox();
	boolean changed = false;
	if (r.x + r.width + eastBorderSpace > size.width) {
		size.width = r.x + r.width + eastBorderSpace;
		changed = true;
	}
	if (r.y + r.height + southBorderSpace > size.height) {
		size.height = r.y + r.height + southBorderSpace;
		changed = true;
	}
	if (changed) {
		fireModelChange( 10, null, null );
	}
}

/**
 * Unlike the primitive version, no border space is added to the point.
 */
protected void updateSize( Point p ) {
	if (p == null) { return; }
	boolean changed = false;
	if (p.x > size.width) {
		size.width = p.x;
		changed = true;
	}
	if (p.y > size.height) {
		size.height = p.y;
		changed = true;
	}
	if (changed) {
		fireModelChange( 10, null, null );
	}
}



public void addPFDModelListener( PFDModelListener l ) {
	listenerList.add( pfdModelListenerClass == null
							? (pfdModelListenerClass = classForName("com.ralnoro.graphics.components.pfd.PFDModelListener"))
							: pfdModelListenerClass
							, l );
}

public void removePFDModelListener( PFDModelListener l ) {
	listenerList.remove( pfdModelListenerClass == null
							? (pfdModelListenerClass = classForName("com.ralnoro.graphics.components.pfd.PFDModelListener"))
							: pfdModelListenerClass
							, l );
}

protected void firePFDModelChanged( PFDModelEvent e ) {
	Object[] listeners = listenerList.getListenerList();
	// The listener array holds pairs of class and listener. Walking it from the end in steps of
	// two notifies the most recently added listener first.
	for (int i=listeners.length-2; i>=0; i-=2) {
		if (listeners[i]==(pfdModelListenerClass == null
								? (pfdModelListenerClass = classForName("com.ralnoro.graphics.components.pfd.PFDModelListener"))
								: pfdModelListenerClass)) {
			((PFDModelListener)listeners[i+1]).modelChanged(e);
		}
	}

	// Every fired change marks the cached data source as stale, even when no listener is
	// registered. getDataSource relies on this flag to rebuild its table.
	needNewDataModel = true;
}


protected void fireModelChange( int type, String property, PFDPrimitive p ) {
	fireModelChange( type, property, p, null );
}

protected void fireModelChange( int type, String property, PFDPrimitive p, Object o ) {
	// While change update is disabled, no event is built and needNewDataModel is not set. Edits
	// made in that window are never reported later, and getDataSource keeps returning the previous
	// table until some other change fires.
	if (!enableUpdate) { return; }
	PFDModelEvent e = new PFDModelEvent( this, type, property, p, o );
	firePFDModelChanged( e );
}




/**
 * Returns null when no port exists. On equal distance, the first port found, from the topmost
 * primitive, is kept.
 */
protected PFDPort getNearestPort( int x, int y ) {
	double d = Double.MAX_VALUE, dist=0;
	PFDPort nearest = null;
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		PFDPrimitive p = getPrimitive(i);
		if (p instanceof PFDPort) {
			PFDPort port = (PFDPort)p;
			double temp = (x-port.getX())*(x-port.getX()) + (y-port.getY())*(y-port.getY());
			dist = Math.sqrt(temp);
			if (dist < d) {
				d = dist;
				nearest = port;
			}
		} else if (p instanceof PFDGroup) {
			PFDGroup g = (PFDGroup)p;
			PFDPort port = g.getNearestPort(x,y);
			if (port != null) {
				double temp = (x-port.getX())*(x-port.getX()) + (y-port.getY())*(y-port.getY());
				dist = Math.sqrt(temp);
				if (dist < d) {
					d = dist;
					nearest = port;
				}
			}
		}
	}
	return nearest;
}








/**
 * The group is added to the model first, so it gets the usual events and flow direction. Members
 * are then moved straight from the default layer into the group, without a model event for each
 * one.
 */
public PFDGroup group( Vector primitives ) {
	PFDGroup g = new PFDGroup();
	addPrimitive(g);
	for (int i=0; i<primitives.size(); i++) {
		PFDPrimitive p = (PFDPrimitive)primitives.elementAt(i);
		getDefaultLayer().removePrimitive(p);
		g.addPrimitive(p);
	}
	return g;
}

public PFDGroup group( Enumeration primitives ) {
	PFDGroup g = new PFDGroup();
	addPrimitive(g);
	while (primitives.hasMoreElements()) {
		PFDPrimitive p = (PFDPrimitive)primitives.nextElement();
		getDefaultLayer().removePrimitive(p);
		g.addPrimitive(p);
	}
	return g;
}

public PFDCollapsableNodeGroup createGroup(List primitives) {
	return PFDCollapsableNodeGroup.createGroup(primitives, this);
}

public void ungroup( PFDGroup g ) {
	// Children are copied first, because removeAllPrimitives empties the group before they are
	// re-added to the model.
	Vector children = new Vector();
	for (int i=0; i<g.getNumPrimitives(); i++) {
		children.add( g.getPrimitive(i) );
	}
	g.removeAllPrimitives();

	PFDPrimitive p = null;
	for (int i=0; i<children.size(); i++) {
		p = (PFDPrimitive)children.get(i);
		addPrimitive( p );
		// Collapsed and expanded alternates are added to the model alongside each child.
		if (p.isCollapsable() && p.getCollapsed() != null) {
			addPrimitive( p.getCollapsed() );
		}
		if (p.isExpandable() && p.getExpanded() != null) {
			addPrimitive( p.getExpanded() );
		}
	}
	// The group is removed last, after its children are already in the model.
	removePrimitive( g );
}




public void bringToFront( Enumeration primitives ) {
	getDefaultLayer().bringToFront( primitives );

	fireModelChange( 8, null, null );
}

public void bringToFront( PFDPrimitive p ) {
	getDefaultLayer().bringToFront( p );
	fireModelChange( 8, null, p );
}
public void sendToBack( Enumeration primitives ) {
	getDefaultLayer().sendToBack( primitives );
	fireModelChange( 8, null, null );
}
public void sendToBack( PFDPrimitive p ) {
	getDefaultLayer().sendToBack( p );
	fireModelChange( 8, null, p );
}



/**  Searches the primitives from top to bottom for a visible one that
 *	contains the point and lets that primitive pick at the point, so a
 *	group can return one of its members instead of itself.
 *
 *	@returns null if no primitive is picked, otherwise the result of the
 *			topmost containing primitive's pickPrimitive.
 */
public PFDPrimitive pickPrimitive( int x, int y ) {
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		PFDPrimitive p = getPrimitive( i );
		if (p.isVisible() && p.contains( x, y )) {
			return p.pickPrimitive( x, y );
		}
	}
	return null;
}

/**
 * Unlike pickPrimitive(x, y), this returns the matching primitive itself. A group that does not
 * match is searched inside.
 */
public PFDPrimitive pickPrimitive( int x, int y, Class c ) {
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		PFDPrimitive p = getPrimitive( i );
		if (p.isVisible()) {
			if (c.isInstance(p) && p.contains( x, y )) {
				return p;
			} else if (p instanceof PFDGroup) {
				PFDGroup g = (PFDGroup)p;
				PFDPrimitive pp = g.pickPrimitive( x, y, c );
				if (pp != null) {
					return pp;
				}
			}
		}
	}
	return null;
}

public PFDPrimitive pickPrimitive( int x, int y, int width, int height, Class c ) {
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		PFDPrimitive p = getPrimitive( i );
		if (p.isVisible()) {
			if (c.isInstance(p) && p.intersects( x, y, width, height )) {
				return p;
			} else if (p instanceof PFDGroup) {
				PFDGroup g = (PFDGroup)p;
				PFDPrimitive pp = g.pickPrimitive( x, y, width, height, c );
				if (pp != null) {
					return pp;
				}
			}
		}
	}
	return null;
}



/**
 * Order matters. Specific classes are tested before PFDAbstractNode and PFDGroup, so a subclass
 * gets its own constant. Any other node maps to CUSTOM_NODE, any other group to GROUP, and
 * anything else to CUSTOM_PRIMITIVE.
 */
public static int getPrimitiveType( PFDPrimitive p ) {
	// First, check all in-set primitives.  At end, make sure class is
	// a form of group.  If not, must be a custom foreign primitive.
	if (p instanceof PFDComponentPrimitive) { return COMPONENT; }
	else if (p instanceof PFDEllipse) { return ELLIPSE; }
	else if (p instanceof PFDImage) { return IMAGE; }
	else if (p instanceof PFDImageNode) { return IMAGE_NODE; }
	else if (p instanceof PFDLink) { return LINK; }
	else if (p instanceof PFDLinkLabel) { return LINK_LABEL; }
	else if (p instanceof PFDPolygon) { return POLYGON; }
	else if (p instanceof PFDPort) { return PORT; }
	else if (p instanceof PFDRectangle) { return RECTANGLE; }
	else if (p instanceof PFDRoundRectangle) { return ROUND_RECTANGLE; }
	else if (p instanceof PFDShapeIconNode) { return SHAPE_ICON_NODE; }
	else if (p instanceof PFDShapeNode) { return SHAPE_NODE; }
	else if (p instanceof PFDSimpleNode) { return SIMPLE_NODE; }
	else if (p instanceof PFDTableNode) { return TABLE_NODE; }
	else if (p instanceof PFDText) { return TEXT; }
	else if (p instanceof PFDAbstractNode) { return CUSTOM_NODE; }
	else if (p instanceof PFDSubdiagram) { return SUBDIAGRAM; }
	else if (p instanceof PFDGroup) { return GROUP; }
	else { return CUSTOM_PRIMITIVE; }
}



/**
 * A null name returns null. The search goes from the topmost primitive and descends into groups
 * depth first.
 */
public PFDPrimitive getNamedPrimitive( String name ) {
	if (name == null) { return null; }
	PFDPrimitive p = null, pr = null;
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		p = getPrimitive( i );
		if (name.equals( p.getName() )) {
			return p;
		} else if (p instanceof PFDGroup) {
			PFDGroup g = (PFDGroup)p;
			pr = g.getNamedPrimitive( name );
			if (pr != null) { return pr; }
		}
	}
	return null;
}





/**
 * This walks the layer's ordered primitives rather than the display order. A collapsable node
 * group contributes its group node and its subdiagram instead of its members.
 */
public Vector getAllLayoutNodes() {
	Vector v = new Vector();
	PFDPrimitive p = null;
	for (int i=0; i<getNumPrimitives(); i++) {
		p = getDefaultLayer().getOrderedPrimitive( i );
		if (p instanceof NodeLayoutInterface) {
			v.addElement( p );
		}
		else if (p instanceof PFDCollapsableNodeGroup) {
			PFDCollapsableNodeGroup g = (PFDCollapsableNodeGroup)p;
			v.add(g.getGroupNode());
			v.add(g.getGroupWindow().getSubdiagram());
		}
		else if (p instanceof PFDGroup) {
			((PFDGroup)p).accumulatePrimitive( v, nodeLayoutInterfaceClass == null
									? (nodeLayoutInterfaceClass = classForName("com.ralnoro.graphics.interfaces.NodeLayoutInterface"))
									: nodeLayoutInterfaceClass );
		}
	}
	return v;
}



public Vector getAllNodes() {
	Vector v = new Vector();
	PFDPrimitive p = null;
	for (int i=0; i<getNumPrimitives(); i++) {
		p = getPrimitive( i );
		if (p instanceof PFDAbstractNode) {
			v.addElement( p );
		}
		// These two tests are not exclusive, so a group that is also a node contributes itself and
		// its member nodes.
		if (p instanceof PFDGroup) {
			((PFDGroup)p).accumulateNodes( v );
		}
	}
	return v;
}




/** Retrieve a list of primitives stored in a list of vectors.
 *
 *	@returns null if there are no primitives in the model; otherwise, an array of vectors
 *		of this order: {compositeNodes, notes, links, nodeGroups}.
 */
public Vector[] getPrimitivesInVectorsByType() {
	int numberOfPrimitives = getNumPrimitives();
	if (numberOfPrimitives <= 0) { return null; }

	PFDPrimitive p = null;


	Class[] classList = new Class[] {
		pfdCompositeNodeClass == null
				? (pfdCompositeNodeClass = classForName("com.ralnoro.graphics.components.pfd.PFDCompositeNode"))
				: pfdCompositeNodeClass,
		pfdNoteClass == null
				? (pfdNoteClass = classForName("com.ralnoro.graphics.components.pfd.PFDNote"))
				: pfdNoteClass,
		pfdLinkClass == null
				? (pfdLinkClass = classForName("com.ralnoro.graphics.components.pfd.PFDLink"))
				: pfdLinkClass,
		pfdCollapsableNodeGroupClass == null
				? (pfdCollapsableNodeGroupClass = classForName("com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup"))
				: pfdCollapsableNodeGroupClass};

	Vector[] vectorList = new Vector[classList.length];
	int numberOfClasses = classList.length;


	// Interrogate which group each primitive belongs to.
	// First determine the children lists.
	for (int i=numberOfPrimitives-1; i>=0; i--) {
		p = getPrimitive(i);
		for (int j=0; j<numberOfClasses; j++) {
			if (classList[j].isInstance(p)) {
				if (vectorList[j] == null) { vectorList[j] = new Vector(); }
				vectorList[j].add( p );
				// At top level, a primitive goes only into the first matching vector. The nested
				// method below has no break, so a nested primitive can land in several vectors.
				break;
			}
		}

		// Must be a collapsed node...see if there is another layer of grouped items to store.
		if (p instanceof PFDCollapsableNodeGroup) {
			// A collapsable node group is listed itself and its members are listed as well.
			getGroupedPrimitivesInVectorsByType((PFDCollapsableNodeGroup)p, vectorList, classList);
		}
	}

	return vectorList;
}

/** Recursive method for getting primitives within collapsed groups.  This is an
 * extension of getPrimitivesInVectorsByType.
 *
 * @see getPrimitivesInVectorsByType
 */
protected void getGroupedPrimitivesInVectorsByType(PFDCollapsableNodeGroup g, Vector[] vectorList, Class[] classList) {

	int numberOfGroupItems = g.getGroupPrimitiveCount();
	int numberOfClasses = classList.length;
	for (int i=numberOfGroupItems-1; i>=0; i--) {
		PFDPrimitive p = g.getGroupPrimitive(i);
		for (int j=0; j<numberOfClasses; j++) {
			if (classList[j].isInstance(p)) {
				if (vectorList[j] == null) { vectorList[j] = new Vector(); }
				vectorList[j].add( p );
			}
		}

		// Nested group, must set reference for this PFDCollapsableNodeGroup.
		if (p instanceof PFDCollapsableNodeGroup) {
			getGroupedPrimitivesInVectorsByType((PFDCollapsableNodeGroup)p, vectorList, classList);
		}
	}

	return;
}


public Vector getAllLinks() {
	Vector v = new Vector();
	PFDPrimitive p = null;
	for (int i=0; i<getNumPrimitives(); i++) {
		p = getPrimitive( i );
		if (p instanceof PFDLink) {
			v.addElement( p );
		}
		if (p instanceof PFDGroup) {
			((PFDGroup)p).accumulatePrimitive( v, pfdLinkClass == null
									? (pfdLinkClass = classForName("com.ralnoro.graphics.components.pfd.PFDLink"))
									: pfdLinkClass );
		}
	}
	return v;
}


/**
 * Get all of the primitives in the model, with collapsable node groups
 * replaced by their nested group primitives.
 */
public List getAllPrimitives() {
	Vector primitives = new Vector();
	PFDPrimitive p = null;
	for (int i=0; i<getNumPrimitives(); i++) {
		p = getPrimitive( i );
		if (p instanceof PFDCollapsableNodeGroup) {
			primitives.addAll(((PFDCollapsableNodeGroup)p).getNestedGroupPrimitives());
		} else {
			primitives.add(p);
		}
	}
	return primitives;
}

/**
 * The node is invisible and its port's free spot offsets are zero.
 */
public NodeLayoutInterface createDummyNode( int width, int height ) {
	PFDSimpleNode sn = new PFDSimpleNode( new Point(0,0), new Dimension(width,height), null );
	sn.getPort().setFreeSpotOffsetX( 0 );
	sn.getPort().setFreeSpotOffsetY( 0 );
	sn.setVisible( false );
	return sn;
}




/**  Gets the desired flow direction from left to right, right to left, down to up,
 *  or up to down.
 */
public String getFlowDirection() {
	return flowDirection;
}

/**  Sets the desired flow direction from left to right, right to left, down to up,
 *  or up to down.
 *
 *  <p>The only legal values are "Left", "Right", "Up", or "Down".
 */
public void setFlowDirection( String direction ) {
	// An invalid direction throws before any state changes.
	checkFlowDirection( direction );
	// The comparison ignores case, so a change only in case keeps the old string. No model event
	// is fired.
	if (flowDirection.equalsIgnoreCase( direction )) { return; }

	flowDirection = direction;
	PFDPrimitive p = null;
	for (int i=getNumPrimitives()-1; i>=0; i--) {
		p = getPrimitive(i);
		setPrimitiveFlowDirection( p );
	}
}


/**  Verifies that direction is equal to either "Left", "Right", "Up", or "Down".
 */
public static void checkFlowDirection( String direction ) {
	if (direction == null) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "direction.ex.txt" ) );
	} else if (!direction.equalsIgnoreCase("Left") && !direction.equalsIgnoreCase("Right") &&
					!direction.equalsIgnoreCase("Up") && !direction.equalsIgnoreCase("Down")) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "direction.ex.txt" ) );
	}
}



private void setPrimitiveFlowDirection( PFDPrimitive p ) {
	if (p instanceof PFDDirectionalNodeInterface) {
		((PFDDirectionalNodeInterface)p).setFlowDirection( flowDirection );
	}
}





// Node hierarchy methods.
public Enumeration roots() {
	Vector rv = new Vector();
	PFDAbstractNode n;
	Vector an = getAllNodes();
	for (int i=0; i<an.size(); i++) {
		n = (PFDAbstractNode)an.elementAt(i);
		if (n.getParentCount() == 0) {
			rv.addElement(n);
		}
	}
	return rv.elements();
}


public PFDAbstractNode getChild( PFDAbstractNode parent, int index ) {
	if (parent.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return parent.getChildAt( index );
}


public int getChildCount( PFDAbstractNode parent ) {
	if (parent.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return parent.getChildCount();
}


public int getIndexOfChild( PFDAbstractNode parent, PFDAbstractNode child ) {
	if (parent.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return parent.getChildIndex( child );
}


public boolean isLeaf( PFDAbstractNode node ) {
	if (node.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return node.isLeaf();
}

public PFDAbstractNode getParent( PFDAbstractNode child, int index ) {
	if (child.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return child.getParentAt( index );
}
public int getParentCount( PFDAbstractNode child ) {
	if (child.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return child.getParentCount();
}
public int getIndexOfParent( PFDAbstractNode child, PFDAbstractNode parent ) {
	if (child.getModel() != this) {
		throw new IllegalArgumentException( RB.getStringResource( RB_KEY, "node.ex.txt" ) );
	}
	return child.getParentIndex( parent );
}




/**
 * Negative values become 0. The new spaces apply only to later size calculations, and no event is
 * fired.
 */
public void setBorderSpace( int east, int south ) {
	if (east < 0) { east = 0; }
	if (south < 0) { south = 0; }
	eastBorderSpace = east;
	southBorderSpace = south;
}

public void setForceNodePosition( boolean force ) {
	forceNodePosition = force;
}
public boolean getForceNodePosition() {
	return forceNodePosition;
}


/**
 * A null style returns false. An equal style returns true without updating primitives or notifying
 * listeners.
 */
public boolean setStyle( Style s ) {
	if (s == null) { return false; }
	if (s.equals( style )) { return true; }

	style = s;
	// This changes the given Style object itself. Primitives in every layer are then updated, not
	// just the default layer.
	style.setFallbackEnabled( false );

	for (int i=0; i<layers.size(); i++) {
		PFDLayer layer = (PFDLayer)layers.get(i);
		for (int j=0; j<layer.getNumPrimitives(); j++) {
			PFDPrimitive p = layer.getPrimitive(j);
			p.update( "style", null );
		}
	}

	fireModelChange( 12, "style", null, style );

	return true;
}


public Style getStyle() {
	return style;
}


/**
 * A missing resource returns null, and setStyle then leaves the current style unchanged. A failure
 * to close the stream is only printed.
 */
private Style loadStyle( String styleString ) {
	if (styleString == null) {
		return null;
	}
	InputStream is = (pfdModelClass == null
							? (pfdModelClass = classForName("com.ralnoro.graphics.components.pfd.PFDModel"))
							: pfdModelClass)
			.getResourceAsStream( styleString );
	if (is == null) { return null; }
	Style rc = Style.getStyle( is );
	try { is.close(); } catch( IOException e ) { e.printStackTrace(); }
	return rc;
}


	/**  Reattaches the deserialized primitives to this model and their layers,
	 * recreates the listener list and resets the default style.
	 */
	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
		// The listener list and style are transient, so both are recreated here. Restoring the
		// default style does this before any listener can be registered.
		in.defaultReadObject();

		// Restore the model and layer references of every primitive.
		for (int i=0; i<layers.size(); i++) {
			PFDLayer layer = (PFDLayer)layers.elementAt(i);
			if (layer != null) {
				for (int j=0; j<layer.getNumPrimitives(); j++) {
					PFDPrimitive p = layer.getPrimitive(j);
					p.setModel( this );
					p.setLayer( layer );
				}
			}
		}

		listenerList = new EventListenerList();
		setStyle( loadStyle( "/com/ralnoro/graphics/components/pfd/styles/xml/PFDDEFAULT.xml" ) );
	}


	public void removeLink(LinkLayoutInterface link) {
		removePrimitive((PFDPrimitive)link);
	}

	public PFDLinkValidator getLinkValidator() {
		return linkValidator;
	}

	public void setLinkValidator(PFDLinkValidator linkValidator) {
		this.linkValidator = linkValidator;
	}

	public Object[] getDataIds() {
		return null;
	}

	/** Get a data source describing the contents of this PFDModel, with an
	 * "id" and a "pfditem" column holding each primitive's id and XML description.
	 *
	 * @return the source of the data filter built for this model.
	 */
	public Object getDataSource() {
		return getDataSource(null);
	}

	/** Get a data source describing the contents of this PFDModel, with an
	 * "id" and a "pfditem" column holding each primitive's id and XML description.
	 * The id parameter is not used.
	 *
	 * @return the source of the data filter built for this model.
	 */
	public Object getDataSource(Object id) {

		if (filter == null || needNewDataModel ) {

			// This works on a copy, because loadPrimitivesIntoContext removes collapsed links from
			// the vector it is handed.
			Vector orderedPrimitives = getDefaultLayer().getCopyOfOrderedPrimitives();
			if (orderedPrimitives==null) return null;

			Vector orderedXMLDescriptions = new Vector();
			Vector orderedIds = new Vector();
			PFDParserFactory.loadPFDParsers();

			// Use to hold all the primitive XML descriptions in a HashTable keyed
			// by the primitive's id.
			Hashtable tempContext = new Hashtable();
			links = null;
			// Links are only collected in this first pass. Their XML is put into the context
			// afterwards, once every other primitive is already there.
			loadPrimitivesIntoContext(orderedPrimitives, tempContext, true);
			if(links != null)
				loadPrimitivesIntoContext(links, tempContext, false);

			// The id and pfditem columns are built in the same order, so row n of one matches row
			// n of the other. A collapsable node group's row is followed by the rows of its
			// subdiagram children.
			createOrderedVectors(tempContext, orderedPrimitives, orderedXMLDescriptions, orderedIds);

			DefaultTableModel pfdModel = new DefaultTableModel();
			pfdModel.addColumn("id", orderedIds);
			pfdModel.addColumn( "pfditem", orderedXMLDescriptions );
			filter = FilterFactory.getDataSourceFilter( pfdModel );
			if(filter!=null)
				infoFilter = (DataFilterInfoInterface)filter;
			needNewDataModel = false;
		}
		return filter.getSource();
	}

	// Puts the XML description of each primitive into the context, keyed by its id.
	// With skipAndStoreLinks, links are collected for later and collapsed links are dropped.
	protected void loadPrimitivesIntoContext(Vector primitives, Hashtable context, boolean skipAndStoreLinks) {

		int numberOfPrimitives = primitives.size();
		if (numberOfPrimitives <= 0) { return; }
       PFDPrimitive p = null;
		for (int i=0; i<numberOfPrimitives; i++) {
			p = (PFDPrimitive)primitives.get(i);
			if(p instanceof PFDCollapsableNodeGroup){
				loadPrimitivesIntoContext(new Vector(((PFDCollapsableNodeGroup)p).getGroupWindow().getSubdiagram().children), context, true);
			}

			if(skipAndStoreLinks && p instanceof PFDLink){
				if(((PFDLink)p).isCollapsed){
					// This removes collapsed links from the vector it was given, not from a copy.
					// Stepping i and the count back keeps the next element from being skipped.
					primitives.remove(p);
					numberOfPrimitives--;
					i--;
				}
				else{
					if(links == null)
						links = new Vector();
					links.add(p);
				}
			}
			else
				PFDParserFactory.loadParser(p).putToXML(context, p);
		}
	}

	// Collects the ids and XML descriptions in primitive order, descending into
	// collapsable node groups.
	protected void createOrderedVectors(Hashtable context, Vector orderedPrimitives, Vector orderedXMLDescriptions, Vector orderedIds) {

		int numberOfPrimitives = orderedPrimitives.size();
		if (numberOfPrimitives <= 0) { return; }
       PFDPrimitive p = null;
		for (int i=0; i<numberOfPrimitives; i++) {
			p = (PFDPrimitive)orderedPrimitives.get(i);
			if(p instanceof PFDLink && ((PFDLink)p).isCollapsed) continue;
			orderedIds.add(p.getPFDItemId());
			// If no XML was stored for this id, the pfditem cell is null.
			orderedXMLDescriptions.add( context.get(p.getPFDItemId()) );
			if(p instanceof PFDCollapsableNodeGroup){
				createOrderedVectors(context, ((PFDCollapsableNodeGroup)p).getGroupWindow().getSubdiagram().children, orderedXMLDescriptions, orderedIds);
			}
		}
	}

	/** Load the primitives described by the XML in the "pfditem" column of
	 * the given source into this PFDModel.
	 *
	 * @param source data source holding the XML descriptions of the primitives.
	 */
	public boolean setDataSource(Object source) {
		return setDataSource(source, null);
	}

	/** Load the primitives described by the XML in the "pfditem" column of
	 * the given source, or in the column named by id, into this PFDModel.
	 *
	 * @param source data source holding the XML descriptions of the primitives.
	 */
	public boolean setDataSource(Object source, Object id) {
		// A null source, or the source the current filter already wraps, returns false without
		// loading anything.
		if(source == null || (filter!=null && source == filter.getSource()))
			return false;
		filter = FilterFactory.getDataSourceFilter( source );
		if(filter!=null)
			infoFilter = (DataFilterInfoInterface)filter;
		else
			return false;
		// id must be a String naming the column to read. It defaults to pfditem.
		String column = "pfditem";
		if(id!=null)
			column = (String)id;

		Hashtable context = new Hashtable();
		int numberOfObs = filter.getNumberObservations(-1);
		// Every row's cell is appended inside a single PFDData root, so one parse reads all rows.
		// Each cell must hold a String of one or more complete elements.
		StringBuffer dom = new StringBuffer();
		dom.append("<PFDData>");
		for(int i=0; i<numberOfObs; i++)
			dom.append((String)filter.getValue(column, i));
		dom.append("</PFDData>");

		Element dataroot = PFDParser.getElement(new StringReader(dom.toString()));

		// Children that are not elements are printed and ignored.
		NodeList childrens = dataroot.getChildNodes();
		numberOfObs = childrens.getLength();
		Vector zAxisOrder = new Vector(numberOfObs);
		Hashtable nodesAndNotes = new Hashtable();
		Hashtable links = new Hashtable();
		for(int i=0; i<numberOfObs; i++){
			if(childrens.item(i) instanceof Element){
				Element e = (Element)childrens.item(i);
				String primitiveID = e.getAttribute("id");
				// Elements with a missing or blank id are neither ordered nor parsed.
				if (primitiveID == null || primitiveID.trim().length() == 0) continue;
				zAxisOrder.add(primitiveID);
				String tagName = e.getTagName();
				if (tagName.equalsIgnoreCase("PFDNode")||tagName.equalsIgnoreCase("PFDNote"))
					nodesAndNotes.put(primitiveID, e);
				else if (tagName.equalsIgnoreCase("PFDLink"))
					links.put(primitiveID, e);
				else if (tagName.equalsIgnoreCase("PFDGroup"))
					GroupParser.addToUnparsedGroupList(e);
			}
			else System.out.println(childrens.item(i).toString());
		}
		//put nodes and notes into context first, then put the links there and do group parsing
		loadPrimitivesIntoContext(context, nodesAndNotes);
		loadPrimitivesIntoContext(context, links);
		if(GroupParser.hasUnparsedGroups())
			new GroupParser().parseGroups(context);

		// Prevent a bringToFront() call for every item being added.
		boolean oldBoolean = defaultLayer.getBringToFront();
		// With bring-to-front off, each addPrimitive keeps the order given by zAxisOrder. The
		// previous setting is put back afterwards.
		defaultLayer.setBringToFront(false);
		// Primitives are added in document order, after those already in the model. The existing
		// primitives are not cleared.
		loadPrimitivesIntoGroup(context, zAxisOrder, this, 0, zAxisOrder.size());
		defaultLayer.setBringToFront(oldBoolean);
		// filter is never null at this point, so loading that reaches here returns true.
		return filter!=null;
	}

	protected void loadPrimitivesIntoGroup(Hashtable context, Vector zAxisOrder, PFDListInterface group, int firstPrimitive, int lastPrimitive) {
		PFDPrimitive p = null;
		for(int i=firstPrimitive; i<lastPrimitive; i++){
			p = (PFDPrimitive)context.get(zAxisOrder.get(i).toString());
			// Ids that produced no primitive are skipped, and ports are never added directly to
			// the model here.
			if(p != null && !(p instanceof PFDPort))
				group.addPrimitive(p);
		}
	}



		protected void loadPrimitivesIntoContext(Hashtable context, Hashtable listOfPrimitives) {
				Enumeration keys = listOfPrimitives.keys();
				while(keys.hasMoreElements()){
						// The context is passed in so the parser can look up primitives loaded
						// earlier. This is why nodes and notes are loaded before links.
						PFDPrimitive p = PFDParserUtils.getPrimitiveFromDOMElement(context, (Element)listOfPrimitives.get(keys.nextElement()));
						if(p != null)
								context.put(p.getPFDItemId(), p);
				}
		}

	/**
	 * This is true after any fired change since the data source was last built.
	 */
	public boolean dataSourceIsObsolete() {
		return needNewDataModel;
	}
	public Object getObsoleteDataSource() {
		if(filter==null) return null;
		return filter.getSource();
	}
	/**
	 * The filter stays referenced after its source is removed.
	 */
	public void destroyObsoleteDataSource() {
		if(filter!=null) filter.removeSource();
	}


	/** Get the relative base location of custom PFDPrimitive classes.  By default,
	 * this value is {@code null}.
	 *
	 * @see #setCustomParserLocation(String location)
	 *
	 * @return the source location for custom PFDPrimitive classes
	 */
	public String getCustomParserLocation()
	{
		return customParserLocation;
	}

	/** Set the relative base location of custom PFDPrimitive classes.  By default,
	 * this value is {@code null}.
	 *
	 * @param location the base location of the custom PFDPrimitive classes
	 *
	 * @see #getCustomParserLocation()
	 */
	public void setCustomParserLocation(String location)
	{
		customParserLocation = location;
	}


/**
 * These caches are filled lazily by the first caller through classForName, then reused.
 */
static Class pfdModelListenerClass;

static Class nodeLayoutInterfaceClass;

static Class pfdCompositeNodeClass;

static Class pfdNoteClass;

static Class pfdLinkClass;

static Class pfdCollapsableNodeGroupClass;

static Class pfdModelClass;



	/**
	 * A missing class is rethrown unchecked as NoClassDefFoundError with the original cause. Any
	 * other Throwable is rethrown unchanged.
	 */
	static Class classForName(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Rethrows <code>t</code> after removing it from its enclosing try block
	 * @param <T> the type of Throwable to be rethrown
	 * @param t the Throwable to rethrow
	 * @return this method actually never returns as it always throws.
	 *    Declaring the return type nevertheless as RuntimeException allows to write
	 *    <code>throw rethrow(t);</code> which makes clear to both javac and the Java programmer
	 *    that such statement is a throwing one.
	 * @throws T rethrows t
	 */
	@SuppressWarnings("unchecked") // this bounded method <T> is what lets javac believe it can throw a checked ex
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}


}
