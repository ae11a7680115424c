package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollection;
import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollectionParentInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDGhostablePrimitiveInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDHighlightInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleInputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleOutputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDNodeOrderInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDPortStyleInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDStatusInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDTableNodeInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface;
import com.ralnoro.graphics.components.pfd.ui.PFDScrollPane;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDToggleNodeTableVisibleAction;
import com.ralnoro.graphics.components.pfd.ui.menu.PFDMenuUtil;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.styles.FillStyleElement;
import com.ralnoro.graphics.styles.LineStyleElement;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleElement;
import com.ralnoro.graphics.util.PropertyEvent;
import com.ralnoro.graphics.util.PropertyList;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/*
 * class PFDCompositeNode - A node which has multiple visual appearances based on its flow direction
 *   Optionally, this node can have a custom style context.
 */
public class PFDCompositeNode extends PFDAbstractNode implements PFDDirectionalNodeInterface, PFDMultipleInputInterface,
		PFDMultipleOutputInterface, PFDHighlightInterface, PFDStatusInterface, PFDGhostablePrimitiveInterface, ChangeListener, 
		PFDWindowContainerInterface, PFDNodeOrderInterface, PFDTableNodeInterface, PFDPortStyleInterface, PropertyChangeListener,
		TableModelListener, PropertyInterface, PFDButtonCollectionParentInterface {

	private static final long serialVersionUID = -5000991487529517486L;
	
	protected static final int rightTitleTextBorder = 6;
	protected static final int leftTitleTextBorder = 22;
	protected static final int rightContentTextBorder = 6;
	protected static final int leftContentTextBorder = 6;
	protected static final int topContentTextBorder = 4;
	protected static final int topNodeBorder = 6;
	protected static final int bottomNodeBorder = 6;
	protected static final int iconHorizontalOffset = 6; 
	protected static final int nodeIconSize = 24;
	/**
	 * layoutChildren recomputes both: the width from preferredSize and the height from the parts
	 * shown.
	 */
	protected int nodeWidth = 110;
	protected int nodeHeight = 48;
	protected static final int cornerRadius = 10;
	protected static final int numContentTextLines = 2;
	protected static final int statusButtonOffset = 0;
	
	protected PFDRoundRectangle nodeShape;
	protected PFDText titleText;
	protected PFDText contentText;
	protected PFDIcon nodeIcon;
	protected PFDButton statusButton;
	
	// ports
	protected PFDPortGroup inputPortGroup;
	protected PFDPortGroup outputPortGroup;
	protected PFDPort inputCenterPort;
	protected PFDPort outputCenterPort;
	protected PFDEmptyPrimitive linkDragHotspot;
	protected PFDEmptyPrimitive nodeDragHotspot;
	protected boolean linkDragShadingVisible = false;
	/**
	 * This is an alpha of 13 out of 255.
	 */
	private static final int linkDragShadingOpacity = 13;
	protected static final int linkHotspotOuterPadding = 5;
	protected static final int linkHotspotCornerRadius = 20;
	protected static final float dragHotspotSizePct = 0.25f;
	protected static final int nodeDragHotspotCornerRadius = 6;
	protected static final int linkClipNodePadding = 2;
	protected static final int linkClipIconPadding = 1;
	protected static final int linkClipStatusPadding = 1;
	protected static final int linkClipNodeCornerRadius = 14;
	/**
	 * 0 uses input and output port groups. 1 (omnidirectional) uses single center ports and drag
	 * hotspots.
	 */
	protected int portStyle = 0;

	private static final int portOffset = 4;
	private static final int stubOffset = 2;
	
	protected Color gradientColorTop = new Color(200, 200, 200);
	protected Color gradientColorBottom = new Color(200, 200, 200);
	protected boolean useGradientFill = false;

	protected Dimension preferredSize; 
	protected String flowDirection = "Right";
	protected String nodeStyleContext = "NodeStyle1";
	protected boolean highlightOn = false;
	protected PFDProgressBar progressBar;
	
	private static final int progressBarThickness = 4;
	private static final int progressBarOffset = 7;
	private static final int progressBarInsetStart = 5;
	private static final int progressBarInsetEnd = 10;
	
	private boolean ghosted = false;

	// indicator buttons to show notes, status details
	protected PFDButtonGroup buttonGroup;
	protected PFDButton noteButton;
	protected PFDStatusUtil statusUtil;
	protected PFDMessageWindow statusWindow;
	/**
	 * This is the offset of the note from the note button's top-left.
	 */
	protected static final Dimension noteOffset = new Dimension(-9, -9);
	protected static final Dimension statusDetailsOffset = new Dimension(-12, -12);
	private transient JMenu noteMenu = null;
	
	// node order
	protected PFDNodeNumber nodeNumber;
	
	// table support members
	protected transient JTable dataTable;
	protected PFDComponentPrimitive tablePrimitive = null;
	protected boolean tableVisible = true;
	protected static final int tableXPadding = 3;
	protected static final int tableYPadding = 10;
	protected int tableSize = 0;
	protected int tableRowCount = 0;
	/**
	 * Table heights are these row counts times the row height, capped by the rows in the model.
	 */
	protected int minTableRowCount = 3;
	protected int maxTableRowCount = Integer.MAX_VALUE;
	protected int preferredTableRowCount = 10;
	/**
	 * Model changes set this, and it decides whether the next tableModel update snaps the table to
	 * its preferred height.
	 */
	private boolean resetTableToPreferredSize = false;
	protected static final int resizeHandleIndex = 5;
	protected PFDEmptyPrimitive resizeHotSpot;
	private static final int multiPortOffset = 7;
	
	/** pending changes (property key, value) */
	protected transient PropertyList pending = null;
	
	/** default values for node properties */
	private Icon DEFAULT_icon = null;
	private Boolean DEFAULT_highlightOn = Boolean.FALSE;
	private String DEFAULT_style = "NodeStyle1";
	/**
	 * This takes portStyle's initial value, 0.
	 */
	private int DEFAULT_portType = portStyle;
	private String DEFAULT_title = null;
	private String DEFAULT_details = null;
	private String DEFAULT_comments = null;
	private Boolean DEFAULT_commentsVisible = Boolean.FALSE;
	
	
	/** Constructor
	 */
	public PFDCompositeNode( ) { 
		init( );
	} // end constructor 
	
	/** init
	 *
	 */
	private void init( ) {
		setCustomSelection( true );
		setBreakable( false );

		// Property list for pending changes
		pending = new PropertyList( );
		
		preferredSize = new Dimension( nodeWidth, nodeHeight );
		
		titleText = new PFDText();
		titleText.setFontSize( 10 );
		titleText.setSelectable( false );
		titleText.setFontStyle( Font.BOLD );
		titleText.setForeground( new Color( 60, 60, 60 ) );

		contentText = new PFDText();
		contentText.setFontSize( 9 );
		contentText.setSelectable( false );
		contentText.setForeground( new Color( 60, 60, 60 ) );

		nodeIcon = new PFDIcon( );
		nodeIcon.setShadowOn( true );

		statusUtil = new PFDStatusUtil( this );
		statusButton = new PFDButton( );
		
		nodeShape = new PFDRoundRectangle();
		nodeShape.getBrush().setColor( new Color( 200, 200, 200 ) );
		nodeShape.getPen().setColor( new Color( 128, 128, 128 ) );
		nodeShape.setArcHeight( cornerRadius );
		nodeShape.setArcWidth( cornerRadius );
		// The shape starts 6 to the right, so the icon placed 6 left of it starts at x 0.
		nodeShape.setBBox( iconHorizontalOffset, 0, preferredSize.width, preferredSize.height );
		nodeShape.setShadowOn( true );
		// The shape and icon send mouse events to the node, and port style 1 hands this over to
		// the hotspots.
		nodeShape.addMouseListener( this );
		nodeShape.addMouseMotionListener( this );
		nodeIcon.addMouseListener( this );
		nodeIcon.addMouseMotionListener( this );
		
		// Both groups start with one port, so style 0 works at once.
		inputPortGroup = createInputPortGroup( );
		inputPortGroup.addPort( new PFDPort( ) );

		outputPortGroup = createOutputPortGroup( );
		outputPortGroup.addPort( new PFDPort( ) ); 

		buttonGroup = new PFDButtonGroup( );
		
		// add project visual primitives
		addPrimitive( inputPortGroup );
		// Child order matters because later code inserts by index relative to nodeIcon,
		// buttonGroup and outputPortGroup.
		addPrimitive( nodeShape );
		addPrimitive( titleText );
		addPrimitive( contentText );
		addPrimitive( nodeIcon );
		addPrimitive( outputPortGroup );
		addPrimitive( buttonGroup );
		
		
	} // end init

	protected PFDPortGroup createInputPortGroup( ) {
		return new PFDPortGroup( 0 );
	}
	
	protected PFDPortGroup createOutputPortGroup( ) {
		return new PFDPortGroup( 1 );
	}
	
	/** layoutChildren
	 *
	 */
	protected void layoutChildren() {
		// Change updates are held off while the children are moved one by one. They are re-enabled
		// before calculateBBox, so the node's box is computed from the final positions.
		disableChangeUpdate( );
		
		// Every child is placed relative to spot 1 of the node shape.
		Point p = nodeShape.getSpotLocation( 1, null );
		
		nodeWidth = preferredSize.width; 
		
		// position title text in node
		int titleWidth = nodeWidth - leftTitleTextBorder - rightTitleTextBorder;
		// With the default width of 110, the title wraps at 110 - 22 - 6 = 82 and the content text
		// at 110 - 6 - 6 = 98.
		int contentWidth = nodeWidth - leftContentTextBorder - rightContentTextBorder;
		
		
		if ( titleText.isVisible() && titleText.getText() != null && titleText.getText().length() > 0 ) {
			titleText.setVerticalAlignment( 0 );
			titleText.setHorizontalAlignment( 1 );
			titleText.setMultiline( true );
			titleText.setWrapWidth( titleWidth );
			titleText.setClipping( true );
			titleText.setMaxLines( numContentTextLines );
			// The title is anchored half an icon height below the top border, at p.y + 6 + 12 =
			// p.y + 18, which is level with the middle of the icon.
			titleText.setBBox( p.x + leftTitleTextBorder, p.y + topNodeBorder + nodeIconSize / 2, 0, 0 ); 
			titleText.forceUpdate();
		}
		
		// position content text in node
		int contentTextHeight = 0;
		if ( contentText.isVisible() && contentText.getText() != null && contentText.getText().length() > 0 ) {
			contentTextHeight = contentText.getLineHeight() * numContentTextLines;
			contentText.setVerticalAlignment( 0 );
			contentText.setHorizontalAlignment( 1 );
			contentText.setMultiline( true );
			contentText.setWrapWidth( contentWidth );
			contentText.setClipping( true );
			contentText.setMaxLines( numContentTextLines );

			// The content block is anchored below the icon and the 4 of padding, at p.y + 6 + 24 +
			// 4 plus half its two-line height.
			contentText.setBBox( p.x + leftContentTextBorder, p.y + topNodeBorder + nodeIconSize + topContentTextBorder + contentTextHeight / 2, 0, 0 ); 
			contentText.forceUpdate();
			contentTextHeight+=topContentTextBorder;  // Add some extra padding between title and body.
			
		} 
		
		int tableHeight = 0;
		if ( canShowTable() && tablePrimitive != null){
			tableHeight += tableSize + tableYPadding;
		}
		
		// The height is built from the parts actually shown. Icon 24 plus top 6 plus bottom 6
		// gives 36 with no content or table. Content text with line height 12 adds 2 * 12 + 4 =
		// 28, giving 64, and a table of 100 adds 110 more.
		nodeHeight = nodeIconSize + contentTextHeight + topNodeBorder + tableHeight  + bottomNodeBorder;
					
		preferredSize.setSize( nodeWidth, nodeHeight );
		// The shape is resized only once all heights are known. The icon is placed 6 left of the
		// shape, so it overhangs the left edge.
		nodeShape.setBBox( p.x, p.y, nodeWidth, nodeHeight );
		nodeIcon.setBBox( p.x - iconHorizontalOffset, p.y + topNodeBorder, nodeIconSize, nodeIconSize );

		// position status button in node
		layoutStatusButton();
		// The status window is placed after the status button because its location comes from the
		// button's center. The button is also placed before layoutPorts, since the port clip areas
		// include its bounds.
		layoutStatusWindow();
		
		// position input/output ports
		layoutPorts();
		
		// progress bar
		layoutProgressBar();
		
		// button group
		layoutButtons( );
		
		// Keep the nodeNotes in the correct place
		setNoteLocation();
		
		// Position the node number (if used)
		layoutNodeNumber( p );

		// Position nodeTable (if used)
		// we will do nothing if there is no table node primitave or table primitive 
		layoutTable();
		
		// Position resizeHotSpot (if used)
		layoutResizeHotSpot();
		
		enableChangeUpdate( );
		calculateBBox( );
		
	} // end layoutChildren

	
	/** layoutPorts
	 *  positions input and output ports according to the port style
	 */
	protected void layoutPorts( ) {
		switch( portStyle ) {
			case 0:
				layoutBidirectionalPorts();
				break;
			case 1:
				layoutOmnidirectionalPort( );
				break;
		}
	}
	
	
	/** layoutOmnidirectionalPort
	 * 
	 */
	protected void layoutOmnidirectionalPort( ) {
		
		Rectangle bounds = nodeShape.getRBBox();
		
		if ( inputCenterPort != null ) {
			inputCenterPort.setBBox( (int)bounds.getCenterX(), (int)bounds.getCenterY(), 0, 0 );
		}
		if ( outputCenterPort != null ) {
			outputCenterPort.setBBox( (int)bounds.getCenterX(), (int)bounds.getCenterY(), 0, 0 );
		}
		
		// The link drag hotspot reaches 5 beyond the node on every side, so a 110 x 36 node gives
		// a 120 x 46 box.
		linkDragHotspot.setBBox( bounds.x - linkHotspotOuterPadding, bounds.y - linkHotspotOuterPadding, 
				bounds.width + linkHotspotOuterPadding * 2, bounds.height + linkHotspotOuterPadding * 2 );
		
		// account for table primitive which will render below the composite node
		int tableHeight = 0;
		if ( canShowTable() && tablePrimitive != null){
			tableHeight += tableSize + tableYPadding;
		}
		
		// fix node drag hotspot based upon size of node's hotspot
		int padding = (int) Math.min( bounds.width * dragHotspotSizePct, ( bounds.height - tableHeight ) * dragHotspotSizePct  );
		nodeDragHotspot.setBBox( bounds.x + padding, bounds.y + padding, bounds.width - padding * 2, bounds.height - padding * 2 );
		
		// set link drag hotspot to round rectangle
		Shape linkDragShape = linkDragHotspot.getShape( );
		Rectangle linkDragBounds = linkDragHotspot.getRBBox();
		// A shape already present is reused and must be a RoundRectangle2D. It is set from 0,0
		// with the hotspot's own width and height.
		if ( linkDragShape == null ) {
			linkDragShape = new RoundRectangle2D.Float();
		}
		((RoundRectangle2D)linkDragShape)
			.setRoundRect( 0, 0, linkDragBounds.width, linkDragBounds.height, linkHotspotCornerRadius, linkHotspotCornerRadius );
		linkDragHotspot.setShape( linkDragShape );
		
		// set node drag hotspot to round rectangle
		Shape nodeDragShape = nodeDragHotspot.getShape( );
		Rectangle nodeDragBounds = nodeDragHotspot.getRBBox();
		if ( nodeDragShape == null ) {
			nodeDragShape = new RoundRectangle2D.Float();
		}
		((RoundRectangle2D)nodeDragShape).setRoundRect( 0, 0, nodeDragBounds.width, nodeDragBounds.height, nodeDragHotspotCornerRadius, nodeDragHotspotCornerRadius );
		nodeDragHotspot.setShape( nodeDragShape );
		
		updatePortClipArea( );
		
	}
	
	
	/** updatePortClipArea
	 * 
	 */
	protected void updatePortClipArea( ) {
		
		// get parent's shape
		Rectangle nodeBounds = nodeShape.getRBBox();
		Rectangle iconBounds = nodeIcon.getRBBox();
		Rectangle statusBounds = statusButton.getRBBox();
				
		// Clip areas are relative to the port's own origin, so every rectangle subtracts
		// portBounds.x and portBounds.y. The input area is the node outline grown by 2 on each
		// side with a corner of 14, joined with the icon and, while it is a child, the status
		// button. Example: a 110 x 36 node at (0,0) with the port at (55,18) gives an outline at
		// (-57,-20), 113 x 39.
		if ( inputCenterPort != null ) {
			Rectangle portBounds = inputCenterPort.getRBBox();
			// outline of node, with padding
			RoundRectangle2D.Double inputNodeRect = new RoundRectangle2D.Double( 
					nodeBounds.x - linkClipNodePadding - portBounds.x,
					nodeBounds.y - linkClipNodePadding - portBounds.y,
					nodeBounds.width - 1 + ( linkClipNodePadding * 2 ),
					nodeBounds.height - 1 + ( linkClipNodePadding * 2 ),
					linkClipNodeCornerRadius, 
					linkClipNodeCornerRadius 
			);
			Area inputNodeArea = new Area( inputNodeRect );
			
			// Union with icon bounds
			Rectangle inputIconRect = new Rectangle( 
					iconBounds.x - linkClipIconPadding - portBounds.x, 
					iconBounds.y - portBounds.y,
					iconBounds.width - 1, 
					iconBounds.height - 1 
			);
			inputNodeArea.add( new Area( inputIconRect ) );

			// Union with status bounds
			if( containsPrimitive( statusButton ) )
			{
				// The status button counts only while it is a child, and setStatus removes it when
				// the status has no action.
				Rectangle inputStatusRect = new Rectangle( 
						statusBounds.x - linkClipStatusPadding - portBounds.x, 
						statusBounds.y - linkClipStatusPadding - portBounds.y, 
						statusBounds.width - 1 + ( linkClipStatusPadding * 2 ), 
						statusBounds.height - 1 + ( linkClipStatusPadding * 2 ) 
				);
				inputNodeArea.add( new Area( inputStatusRect ) );
			}
			
			inputCenterPort.setClipArea( inputNodeArea );
		}
		
		// The output area uses the unpadded outline with the node's own corner radius of 10, so it
		// is slightly tighter than the input area.
		if ( outputCenterPort != null ) {
			Rectangle portBounds = outputCenterPort.getRBBox();
			// outline of node, with padding
			RoundRectangle2D.Double outputNodeRect = new RoundRectangle2D.Double( 
					nodeBounds.x - portBounds.x,
					nodeBounds.y - portBounds.y,
					nodeBounds.width - 1,
					nodeBounds.height - 1,
					cornerRadius, 
					cornerRadius 
			);
			Area outputNodeArea = new Area( outputNodeRect );
			
			// Union with icon bounds
			Rectangle outputIconRect = new Rectangle( 
					iconBounds.x - portBounds.x, 
					iconBounds.y - portBounds.y,
					iconBounds.width - 1, 
					iconBounds.height - 1 
			);
			outputNodeArea.add( new Area( outputIconRect ) );

			// Union with status bounds
			if( containsPrimitive( statusButton ) )
			{
				Rectangle outputStatusRect = new Rectangle( 
						statusBounds.x - portBounds.x, 
						statusBounds.y - portBounds.y, 
						statusBounds.width - 1, 
						statusBounds.height - 1 
				);
				outputNodeArea.add( new Area( outputStatusRect ) );
			}
			
			outputCenterPort.setClipArea( outputNodeArea );
		}
		
		
		
	}
	
	
	/** layoutBidirectionalPorts
	 *  
	 */
	protected void layoutBidirectionalPorts( ) {
		
		Point p = nodeShape.getSpotLocation( 1, null );
		
		// set input and output left/right port orientations
		if ( flowDirection.equalsIgnoreCase( "right" ) ) {
			// For left or right flow, ports are anchored level with the middle of the icon (p.y +
			// 18), with bounds offsets of 18 and nodeHeight - 18. At the minimum height of 36 the
			// two offsets coincide. Up and down flows anchor at mid-width of the top or bottom
			// edge. An unrecognised direction leaves both groups as they were.
			inputPortGroup.disableChangeUpdate( );
			inputPortGroup.setDirection( 3 );
			inputPortGroup.setAnchorPoint( new Point( p.x, p.y + topNodeBorder + nodeIconSize / 2 ) );
			inputPortGroup.setPortMinBoundsOffset( topNodeBorder + nodeIconSize / 2 );
			inputPortGroup.setPortMaxBoundsOffset( nodeHeight - bottomNodeBorder - nodeIconSize / 2);
			inputPortGroup.setPortGroupOffset( portOffset );
			// The group on the left edge (direction 3) always gets port offset 8, and every other
			// group uses stubOffset. Only input groups set a multiple-port offset.
			inputPortGroup.setPortOffset( 8 );
			inputPortGroup.setMultiplePortOffset( multiPortOffset );
			
			inputPortGroup.enableChangeUpdate( );
			
			outputPortGroup.disableChangeUpdate( );
			outputPortGroup.setDirection( 4 );
			outputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth, p.y + topNodeBorder + nodeIconSize / 2 ) );
			outputPortGroup.setPortMinBoundsOffset( topNodeBorder + nodeIconSize / 2 );
			outputPortGroup.setPortMaxBoundsOffset( nodeHeight - bottomNodeBorder - nodeIconSize / 2);
			outputPortGroup.setPortGroupOffset( portOffset );
			outputPortGroup.setPortOffset( stubOffset );

			outputPortGroup.enableChangeUpdate( );

			
		} else if ( flowDirection.equalsIgnoreCase( "left" ) ) {
			inputPortGroup.disableChangeUpdate( );
			inputPortGroup.setDirection( 4 );
			inputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth, p.y + topNodeBorder + nodeIconSize / 2 ) );
			inputPortGroup.setPortMinBoundsOffset( topNodeBorder + nodeIconSize / 2 );
			inputPortGroup.setPortMaxBoundsOffset( nodeHeight - bottomNodeBorder - nodeIconSize / 2);
			inputPortGroup.setPortGroupOffset( portOffset );
			inputPortGroup.setPortOffset( stubOffset );
			inputPortGroup.setMultiplePortOffset( multiPortOffset );
			
			inputPortGroup.enableChangeUpdate( );

			outputPortGroup.disableChangeUpdate( );
			outputPortGroup.setDirection( 3 );
			outputPortGroup.setAnchorPoint( new Point( p.x, p.y + topNodeBorder + nodeIconSize / 2 ) );
			outputPortGroup.setPortMinBoundsOffset( topNodeBorder + nodeIconSize / 2 );
			outputPortGroup.setPortMaxBoundsOffset( nodeHeight - bottomNodeBorder - nodeIconSize / 2);
			outputPortGroup.setPortGroupOffset( portOffset );
			outputPortGroup.setPortOffset( 8 );

			outputPortGroup.enableChangeUpdate( );
			
		} else if ( flowDirection.equalsIgnoreCase( "down" ) ) {
			inputPortGroup.disableChangeUpdate( );
			inputPortGroup.setDirection( 1 );
			inputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth / 2, p.y ) );
			inputPortGroup.setPortMinBoundsOffset( nodeWidth / 2 );
			inputPortGroup.setPortMaxBoundsOffset( nodeWidth / 2 );
			inputPortGroup.setPortGroupOffset( portOffset );
			inputPortGroup.setPortOffset( stubOffset );
			inputPortGroup.setMultiplePortOffset( multiPortOffset );
			
			inputPortGroup.enableChangeUpdate( );

			outputPortGroup.disableChangeUpdate( );
			outputPortGroup.setDirection( 2 );
			outputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth / 2, p.y + nodeHeight ) );
			outputPortGroup.setPortMinBoundsOffset( nodeWidth / 2 );
			outputPortGroup.setPortMaxBoundsOffset( nodeWidth / 2 );
			outputPortGroup.setPortGroupOffset( portOffset );
			outputPortGroup.setPortOffset( stubOffset );

			outputPortGroup.enableChangeUpdate( );
			
		} else if ( flowDirection.equalsIgnoreCase( "up" ) ) {
			inputPortGroup.disableChangeUpdate( );
			inputPortGroup.setDirection( 2 );
			inputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth / 2, p.y + nodeHeight ) );
			inputPortGroup.setPortMinBoundsOffset( nodeWidth / 2 );
			inputPortGroup.setPortMaxBoundsOffset( nodeWidth / 2 );
			inputPortGroup.setPortGroupOffset( portOffset );
			inputPortGroup.setPortOffset( stubOffset );
			inputPortGroup.setMultiplePortOffset( multiPortOffset );
			
			inputPortGroup.enableChangeUpdate( );

			outputPortGroup.disableChangeUpdate( );
			outputPortGroup.setDirection( 1 );
			outputPortGroup.setAnchorPoint( new Point( p.x + nodeWidth / 2, p.y ) );
			outputPortGroup.setPortMinBoundsOffset( nodeWidth / 2 );
			outputPortGroup.setPortMaxBoundsOffset( nodeWidth / 2 );
			outputPortGroup.setPortGroupOffset( portOffset );
			outputPortGroup.setPortOffset( stubOffset );

			outputPortGroup.enableChangeUpdate( );
		}		
	} // end layoutBidirectionalPorts
	
	
	/** layoutProgressBar
	 * 
	 */
	protected void layoutProgressBar() {

		if ( progressBar == null ) {
			return;
		}
		
		// horizontal orientation
		if ( flowDirection.equalsIgnoreCase( "left" ) || 
				flowDirection.equalsIgnoreCase( "right" ) ) {
			// For left or right flow the bar lies horizontally from spot 7. Its width is nodeWidth
			// - 5 - 10 (95 for a 110 node), its thickness 4, and it starts 5 in and 7 below the
			// spot. Other flows stand it vertically from spot 3 and use nodeHeight instead.
			Point p = nodeShape.getSpotLocation( 7, null );
			progressBar.setPreferredSize( new Dimension( nodeWidth - progressBarInsetStart - progressBarInsetEnd, progressBarThickness ) );
			progressBar.setLocation( p.x + progressBarInsetStart, p.y + progressBarOffset );
			progressBar.setOrientation( SwingConstants.HORIZONTAL );

		} else {
			Point p = nodeShape.getSpotLocation( 3, null );
			progressBar.setPreferredSize( new Dimension( progressBarThickness, nodeHeight - progressBarInsetStart - progressBarInsetEnd ) );
			progressBar.setLocation( p.x + progressBarOffset, p.y + progressBarInsetStart );
			progressBar.setOrientation( SwingConstants.VERTICAL );
		}
		
	}	
	
	
	/** layoutButtons
	 * 
	 */
	protected void layoutButtons( ) {
		// Buttons are stacked leftward from spot 3, starting 5 inside it. The note button takes
		// the rightmost slot and the button group sits to its left after one button spacing, both
		// centered vertically on the spot.
		Point p = nodeShape.getSpotLocation( 3, null );
		p.x -= 5; // adjust a bit from the edge
		if ( noteButton != null ) {
			noteButton.setLocation( p.x - noteButton.getWidth(), p.y - noteButton.getHeight() / 2 );
			p.x -= noteButton.getWidth() + buttonGroup.getButtonSpacing( );
		}
		if ( buttonGroup != null ) {
			Dimension d = buttonGroup.getSize( );
			buttonGroup.setLocation( p.x - d.width, p.y - d.height / 2 );
		}
	}
	
	
	/** layoutStatusButton
	 * 
	 */
	protected void layoutStatusButton() {
		Point p = nodeShape.getSpotLocation( 5, null );
		// The button is centered on spot 5, and a statusButtonOffset of 0 leaves it exactly
		// centered.
		statusButton.setLocation( p.x - statusButton.getWidth() / 2 - statusButtonOffset, p.y - statusButton.getHeight() / 2 - statusButtonOffset );
	}
	
	
	/** layoutStatusWindow
	 * 
	 */
	protected void layoutStatusWindow() {
		if ( statusWindow != null ) {
			// The window's top-left is the button's center moved 12 left and 12 up, so the window
			// overlaps the button.
			statusWindow.setLocation( statusButton.getX() + statusButton.getWidth() / 2 + statusDetailsOffset.width,
					statusButton.getY() + statusButton.getHeight() / 2 + statusDetailsOffset.height );
		}
	}


	/** layoutNodeNumber
	 *  lays out node number 
	 * @param p - (x,y) point location where node number spot is placed
	 */
	protected void layoutNodeNumber( Point p ) {
		if( nodeNumber != null ) {
			nodeNumber.setSpotLocation( 0, p );
		}
	}
	
	
	/** layoutTable
	 *  positions the table at the bottom of the node
	 */
	protected void layoutTable() {
		if ( canShowTable() && tablePrimitive != null){
			Point p = nodeShape.getSpotLocation( 7, null );
			// The table sits 3 in from each side (width nodeWidth - 6, which is 104 for 110) and
			// ends 10 above spot 7. That leaves a band 10 high, which layoutResizeHotSpot fills.
			int w = nodeWidth - 6;
			int h = tableSize;
			tablePrimitive.setBBox( p.x+tableXPadding, p.y - tableSize - tableYPadding, w, h );
		}
	}
	
	/** layoutResizeHotSpot
	 *  positions the resizeHotSpot inline with the node primitive
	 * 
	 */
	protected void layoutResizeHotSpot(){
		if (resizeHotSpot != null){
			Point p= nodeShape.getSpotLocation(7, null);
			// The resize strip covers the full width and the band 10 high between the table and
			// spot 7.
			resizeHotSpot.setBBox( p.x, p.y - tableYPadding, nodeWidth, tableYPadding);
		}
	}
	
	
	/** setPreferredSize
	 *
	 */
	public void setPreferredSize( Dimension d ) { 
		// Null or an equal size is ignored, so no property change fires.
		if ( d != null && !d.equals( preferredSize ) ) {
			preferredSize.setSize( d );
			this.firePropertyChange( "preferredSize" );
		} 
	} // end setPreferredSize
	
	
	/** getPreferredSize
	 *
	 */
	public Dimension getPreferredSize( ) { 
		// This returns a copy, so changes to it do not reach the node.
		return new Dimension( preferredSize );
	} // end getPreferredSize
	
	
	/** setNodeIcon
	 *  visual icon on node
	 */
	public void setNodeIcon( Icon icon ) { 
		nodeIcon.setIcon( icon );
		firePropertyChange( "nodeIcon" );
	} // end setNodeIcon
	
	
	/** getNodeIcon
	 *  visual icon on node
	 */
	public Icon getNodeIcon( ) { 
		return nodeIcon.getIcon( );
	} // end getNodeIcon
	
	
	/** setNodeIconResourceLocation
	 * 		sets resource location of icon 
	 */
	protected void setNodeIconResourceLocation( String location ) {
		nodeIcon.setResourceLocation( location );
	}
	
	
	/** getNodeIconResourceLocation
	 * 		gets resource location of icon 
	 */
	protected String getNodeIconResourceLocation( ) { 
		return nodeIcon.getResourceLocation( );
	}

	
	/** getTitleText
	 * 
	 * @return String
	 */
	public String getTitleText( ) {
		return titleText.getText( );
	}
	
	
	/** setTitleText
	 * @param text - text string to set
	 */
	public void setTitleText( String text ) {
		String curText = titleText.getText( );
		// The comparison is null-safe, so no event fires when the text is unchanged, including
		// null to null.
		if ( ( curText != null && curText.equals( text ) ) || ( curText == null && text == null ) ) {
			return;
		}
		
		titleText.setText( text );
		firePropertyChange( "titleText" );
	}
	
	
	/** getContentText
	 * 		returns details text
	 */
	public String getContentText( ) {
		return contentText.getText( );
	}
	
	
	/** setContentText
	 * @param text - text string to set
	 */
	public void setContentText( String text ) {
		String curText = contentText.getText( );
		if ( ( curText != null && curText.equals( text ) ) || ( curText == null && text == null ) ) {
			return;
		}
		
		contentText.setText( text );
		firePropertyChange( "contentText" );
	}
	
	
	/** setFillColor
	 *
	 */
	private void setFillColor( Color clr ) { 
		// Null and unchanged colours are ignored.
		if ( clr != null && !clr.equals( nodeShape.getBrush().getColor( ) ) ) {
			nodeShape.getBrush().setColor( clr );
			firePropertyChange( "fillColor" );
		} 
	} // end setFillColor
	
	
	/** getFillColor
	 *
	 */
	private Color getFillColor( ) { 
		return nodeShape.getBrush().getColor( );
	} // end getFillColor
	
	
	/** setOutlineColor
	 *
	 */
	private void setOutlineColor( Color clr ) { 
		if ( clr != null && !clr.equals( nodeShape.getPen().getColor( ) ) ) {
			nodeShape.getPen().setColor( clr );
		} 
	} // end setOutlineColor
	
	
	/** getOutlineColor
	 *
	 */
	private Color getOutlineColor( ) { 
		return nodeShape.getPen().getColor( );
	} // end getOutlineColor
	
	
	/* setOutlineWidth
	 *
	 */
	private void setOutlineWidth( float width ) {
		if ( width == nodeShape.getPen().getLineWidth( ) ) {
			return;
		}
		nodeShape.getPen().setLineWidth( width );
		firePropertyChange( "outlineWidth" );

	} // end setOutlineWidth
	
	
	/** getOutlineWidth
	 *
	 */
	private float getOutlineWidth( ) { 
		return nodeShape.getPen().getLineWidth( );
	} // end getOutlineWidth
	
	
	/** getGradientColorBottom
	 *  accessor method for gradientColorBottom
	 *        
	 *  @return Color - returns Color value of gradientColorBottom 
	 */ 
	private Color getGradientColorBottom( ) {
		return gradientColorBottom;
	} // end getGradientColorBottom
	
	
	/** setGradientColorBottom
	 *  accessor method for gradientColorBottom
	 *        
	 *  @param Color  - new value of clr
	 */  
	private void setGradientColorBottom( Color clr ) {
		if ( clr != null && !clr.equals( gradientColorBottom ) ) {
			gradientColorBottom = clr;
			firePropertyChange( "gradientBottomColor" );
		} 
	} // end setGradientColorBottom
	
	
	/** getGradientColorTop
	 *  accessor method for gradientColorTop
	 *        
	 *  @return Color - returns Color value of gradientColorTop 
	 */ 
	private Color getGradientColorTop( ) {
		return gradientColorTop;
	} // end getGradientColorTop
	
	
	/** setGradientColorTop
	 *  accessor method for gradientColorTop
	 *        
	 *  @param Color  - new value of clr
	 */  
	private void setGradientColorTop( Color clr ) {
		if ( clr != null && !clr.equals( gradientColorTop ) ) {
			gradientColorTop = clr;
			firePropertyChange( "gradientTopColor" );
		} 
	} // end setGradientColorTop
	
	
	/** getUseGradientFill
	 *  accessor method for useGradientFill
	 *        
	 *  @return boolean - returns boolean value of useGradientFill 
	 */ 
	private boolean getUseGradientFill( ) {
		return useGradientFill;
	} // end getUseGradientFill
	
	
	/** setUseGradientFill
	 *  accessor method for useGradientFill
	 *        
	 *  @param boolean  - new value of useGradientFill
	 */  
	private void setUseGradientFill( boolean useGradientFill ) {
		// Brush style 1 goes with the gradient and 2 without it. updateNodeGradient supplies the
		// gradient paint each time the node is drawn.
		if ( useGradientFill != this.useGradientFill ) {
			this.useGradientFill = useGradientFill;
			if ( useGradientFill ) {
				nodeShape.getBrush().setStyle( 1 );
			} else {
				nodeShape.getBrush().setStyle( 2 );
			}
			firePropertyChange( "useGradientFill" );			
		} 
	} // end setUseGradientFill
	
	
	/* getChildren
	 *
	 */
	protected Vector getChildren( ) {
		Vector   cv = new Vector();
		Vector   outLinks = getOutputLinks();
		int      j;
		PFDLink  l;
		
		// Each node appears once even when several links lead to it, and links with no node at the
		// far end are skipped.
		for (j=0; j<outLinks.size(); j++){
			l = (PFDLink)outLinks.elementAt(j);
			if (l.getToNode() != null && !cv.contains(l.getToNode())){
				cv.addElement( l.getToNode() );
			}
		}
		return( cv );
	}
	
	
	/* getParents
	 *
	 */
	protected Vector getParents( ) {
		Vector   pv = new Vector();
		Vector   inLinks = getInputLinks();
		int      j;
		PFDLink  l;
		
		for (j=0; j<inLinks.size(); j++){
			l = (PFDLink)inLinks.elementAt(j);
			if (l.getFromNode() != null && !pv.contains(l.getFromNode())){
				pv.addElement( l.getFromNode() );
			}    
		}
		return( pv );
	}
	
	
	/* addPort
	 *
	 */
	public void  addPort( String name, int position ) {
		// not implemented
		return;
	}
	
	
	/* getCenterLocation
	 *
	 */
	public Point getCenterLocation( ) {
		return getSpotLocation( 0, null );
	}
	
	
	/* getLayoutWidth
	 *
	 */
	public int getLayoutWidth( ) {
		return nodeShape.getWidth();
  }
	
	
	/* getLayoutHeight
	 *
	 */
	public int getLayoutHeight( ) {
		return nodeShape.getHeight();
	}
	
	
	/* getPort
	 * Returns the port for this node
	 */
	public PFDPort getPort( String name ) {
		// not implemented
		return null;
	}
	
	
	/* isForceShowPorts
	 *
	 */
	public boolean  isForceShowPorts( ) {
		return outputPortGroup != null && outputPortGroup.getForceShowPorts( );
	}
	
	
	/* removePort
	 *
	 */
	public void removePort( String name ) {
		// not implemented
	}
	
	
	/* setCenterLocation
	 *
	 */
	public void setCenterLocation( Point p ) {
		setSpotLocation( 0, p );
	}
	
	
	/* setForceShowPorts
	 *
	 */
	public void setForceShowPorts( boolean visible ) {
		if ( inputPortGroup != null ) {
			inputPortGroup.setForceShowPorts( visible );
		}
		if ( outputPortGroup != null ) {
			outputPortGroup.setForceShowPorts( visible );
		}
		
		calculateBBox( );
	}
	
	
	/* update 
	 * Responds to a property change by re-laying out or updating the affected parts of the node.
	 */
	protected void update( String property, PFDView v ) {
		
		// Changes that move or resize children trigger a full relayout, while the others refresh
		// only the affected part. super.update runs last for every property.
		if ( property.equals( "children" ) || property.equals( "titleText" ) 
				|| property.equals( "contentText" ) || property.equals( "flowDirection" ) 
				|| property.equals( "preferredSize" ) || property.equals( "nodeNumber" ) ) {
			layoutChildren( );
		} else if ( property.equals( "nodeStyle" ) ) {
			updateStyle( );
		} else if ( property.equals( "status" ) ) {
			updateStatusOutline( );
		} else if ( property.equals( "highlightOn" ) ) {
			updateStatusOutline( );
		} else if ( property.equals( "progressBar" ) ) {
			v.setCleanBufferDirty( );
		}  else if ( property.equals( "note" ) ) {
			updateNotes( );
		} else if ( property.equals( "tableHeight" ) ) {
			layoutChildren();
		} else if ( property.equals( "table" ) ) {
			updateTable();
		} else if ( property.equals( "tableVisible" ) ) {
			updateTableVisibility();
		} else if ( property.equals( "minTableRowCount" ) || property.equals( "maxTableRowCount" ) ) {
			updateTableSize( false );
			updateTableResizability();
		} else if ( property.equals( "preferredTableRowCount" ) ) {
			updateTableSize( true );
		} else if ( property.equals( "tableModel" ) ) {
			// The table is resized before the relayout because layoutChildren reads tableSize and
			// canShowTable.
			updateTableSize( resetTableToPreferredSize );
			updateTableVisibility();
			layoutChildren();
		} else if ( property.equals( "all" ) ) {
			// For "all", notes and table are rebuilt first so the relayout sees them.
			updateNotes();
			updateTable();
			layoutChildren();
		}

		super.update( property, v );
		
	} // end update
	
	
	// image of graphics when this is ghosted - used to keep track for ghosting on draw
	private BufferedImage ghostImage = null; 
	// graphics used when ghosted attribute is true and method render called
	private Graphics2D ghostGraphics = null;
	
	
	/** preRender
	 * 		handles pre-render processing when ghosting
	 */
	protected Graphics2D preRender( Graphics2D g2d, PFDView v ) {
		// While ghosted, drawing goes into an offscreen ARGB image the size of the visual box. The
		// translate puts the node's top-left at the image origin, and postRender blends the image
		// back.
		if ( ghosted ) {
			Rectangle vbb = getVisualRBBox( );
			ghostImage = new BufferedImage( vbb.width, vbb.height, BufferedImage.TYPE_INT_ARGB );
			ghostGraphics = ghostImage.createGraphics( );
			ghostGraphics.setRenderingHints( g2d.getRenderingHints( ) );
			ghostGraphics.translate( -vbb.x, -vbb.y );
			
			return ghostGraphics;
		}
		
		return g2d;
	}	
	
	
	/** postRender
	 * 		handles post-render processing when ghosting
	 */
	protected void postRender( Graphics2D g2d, PFDView v ) {
		if ( ghosted ) {
			Rectangle vbb = getVisualRBBox( );
			ghostGraphics.dispose();
			Composite oldComposite = g2d.getComposite();
			// The image is blended at 40% opacity over what is already drawn, and then the
			// previous composite is restored.
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
			g2d.drawImage( ghostImage, vbb.x, vbb.y, v );
			ghostImage.flush( );
			g2d.setComposite(oldComposite);
		}		
	}
	
	
	/** render 
	 *  Primitive render.
	 *
	 */
	protected synchronized void render( Graphics2D g2d, PFDView v ) {
		if ( ghosted ) {
			drawGhosted( g2d, v, false );
		} else {
			draw( g2d, v, false );
		}
	} 
	
	
	/* renderSelected
	 *
	 */
	protected synchronized void renderSelected( Graphics2D g2d, PFDView v ) {
		if ( ghosted ) {
			drawGhosted( g2d, v, true );
		} else {
			draw( g2d, v, true );
		}
	}
	
	
	/* renderFocused
	 *
	 */
	protected synchronized void renderFocused( Graphics2D g2d, PFDView v ) {
		renderSelected( g2d, v );
	}
	
	
	/* renderOverview
	 *
	 */
	protected synchronized void renderOverview( Graphics2D g2d, PFDView v ) {
		if( !visible ) {
			return;
		}
		
		nodeShape.renderOverview( g2d, v );

		if(outputPortGroup != null) {
			outputPortGroup.renderOverview(g2d, v);
		}
		
		if(inputPortGroup != null) {
			inputPortGroup.renderOverview(g2d, v);
		}
	} // end renderOverview
	
	
	/* drawGhosted
	 * 
	 */
	protected void drawGhosted( Graphics2D g, PFDView v, boolean selected ) {
		// The selection outline is drawn straight onto g before the ghost image, so it is not
		// faded.
		if ( selected ) {
			drawSelection( g );			
		}
		
		if ( useGradientFill ) {
			updateNodeGradient( );
		}	
		
		Rectangle bounds = getVisualRBBox( );
		// Everything except the status button, progress bar, notes and status window goes into
		// this image and is faded to 40%.
		BufferedImage ghostImage = new BufferedImage( bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB );
		Graphics2D ghostGraphics = ghostImage.createGraphics( );
		ghostGraphics.setRenderingHints( g.getRenderingHints( ) );
		ghostGraphics.translate( -bounds.x, -bounds.y );
		nodeShape.paint( ghostGraphics );
		drawLinkDragShading( ghostGraphics );
		titleText.paint( ghostGraphics );
		contentText.paint( ghostGraphics );
		if ( inputPortGroup != null ) {
			inputPortGroup.paint( ghostGraphics );
		}
		if ( outputPortGroup != null ) {
			outputPortGroup.paint( ghostGraphics );
		}
		nodeIcon.paint( ghostGraphics );
		drawTable( ghostGraphics );
		if ( noteButton != null ) {
			noteButton.paint( ghostGraphics );
		}
		buttonGroup.paint( ghostGraphics );
		drawNodeNumber( ghostGraphics );
		ghostGraphics.dispose( );
		
		Composite oldComposite = g.getComposite();
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.4f ) );
		g.drawImage( ghostImage, bounds.x, bounds.y, v );
		g.setComposite( oldComposite );
		
		// status button, progress bar, notes and status window are not ghosted
		drawStatusButton( g );
		if ( progressBar != null ) {
			progressBar.paint( g );
		}
		drawNotesAndStatus( g );
	}
	
	
	/* draw
	 *
	 */
	protected void draw( Graphics2D g, PFDView v, boolean selected ) {
		if ( useGradientFill ) {
			updateNodeGradient( );
		}	
		// Paint order sets the stacking: shape, link drag shading, texts, ports, selection, icon,
		// table, status button, indicators, node number, progress bar, and last the notes and
		// status window.
		nodeShape.paint( g );
		drawLinkDragShading( g );
		titleText.paint( g );
		contentText.paint( g );
		if ( inputPortGroup != null ) {
			inputPortGroup.paint( g );
		}
		if ( outputPortGroup != null ) {
			outputPortGroup.paint( g );
		}
		if ( selected ) {
			drawSelection( g );
		}
		nodeIcon.paint( g );
		drawTable( g );
		drawStatusButton( g );
		if ( noteButton != null ) {
			noteButton.paint( g );
		}
		buttonGroup.paint( g );
		drawNodeNumber( g );
		if ( progressBar != null ) {
			progressBar.paint( g );
		}
		drawNotesAndStatus( g );
	}

	
	/** drawStatusButton
	 * 
	 */
	protected void drawStatusButton( Graphics2D g ) {
		if ( statusButton != null && containsPrimitive( statusButton ) ) {
			statusButton.paint( g );
		}
	}
	
	
	/** drawStatusWindow
	 * 
	 */
	protected void drawStatusWindow( Graphics2D g ) {
		if ( statusWindow != null && containsPrimitive( statusWindow ) ) {
			statusWindow.paint( g );
		}
	}
	
	
	/** drawNotesAndStatus
	 * 
	 */
	protected void drawNotesAndStatus( Graphics2D g ) {
		// Of the status window and the note, the one with the lower child index is painted first,
		// so the one added later stays on top. An index of -1 means that one is not a child and is
		// skipped, and when neither is a child nothing is painted.
		int statusIndex = -1;
		int notesIndex = -1;
		
		if ( statusWindow != null ) {
			statusIndex = indexOfPrimitive( statusWindow );
		}
		if ( note != null ) {
			notesIndex = indexOfPrimitive( note );
		}

		// maintain z-order
		if ( statusIndex < notesIndex ) {
			if ( statusIndex != -1 ) {
				statusWindow.paint( g );
			}
			if ( notesIndex != -1 ) {
				note.paint( g );
			}

		} else {
			if ( notesIndex != -1 ) {
				note.paint( g );
			}
			if ( statusIndex != -1 ) {
				statusWindow.paint( g );
			}

		}		
	}
	
	
	/** drawNodeNumber 
	 *  
	 *  
	 */
	protected void drawNodeNumber( Graphics2D g ) {
		if ( nodeNumber != null && containsPrimitive( nodeNumber ) ) { 
			nodeNumber.paint( g ); 
		}
	}

	
	/** drawTable 
	 *  
	 *  
	 */
	protected void drawTable( Graphics2D g ) {
		if ( canShowTable() && tablePrimitive != null ) { 
			tablePrimitive.paint( g ); 
		}
	}
	
	
	/** drawLinkDragShading
	 * 
	 */
	protected void drawLinkDragShading( Graphics2D g ) {
		// This shades the ring between the node outline and the node drag hotspot in black at
		// alpha 13 of 255. It is switched on only while the pointer is over the link drag hotspot,
		// which exists only with port style 1.
		if ( linkDragShadingVisible ) {
			RoundRectangle2D roundRect = new RoundRectangle2D.Float( nodeShape.getX(), nodeShape.getY(), 
					nodeShape.getWidth(), nodeShape.getHeight(), nodeShape.getArcWidth(), nodeShape.getArcHeight() );
			Area area = new Area( roundRect );
			RoundRectangle2D innerRect = new RoundRectangle2D.Float( 
					nodeDragHotspot.getX(), nodeDragHotspot.getY(), 
					nodeDragHotspot.getWidth(), nodeDragHotspot.getHeight(), 
					nodeDragHotspotCornerRadius, nodeDragHotspotCornerRadius );
			area.subtract( new Area( innerRect ) );
			
			g.setColor( new Color( 0, 0, 0, linkDragShadingOpacity ) );
			g.fill( area );
		}
	}
	
	
	/** updateNodeGradient
	 * 
	 */
	protected void updateNodeGradient( ) {
		// The gradient runs top to bottom over the node's current box. It is rebuilt before each
		// paint, so it follows moves and resizes.
		Rectangle bounds = nodeShape.getRBBox( );
		nodeShape.getBrush( ).paint = new GradientPaint( 
				new Point( bounds.x, bounds.y ), gradientColorTop,
				new Point( bounds.x, bounds.y + bounds.height ), gradientColorBottom,
				false 
		);
	}
	
	
	/** drawSelection
	 *
	 */
	protected void drawSelection( Graphics2D g ) { 
		// The outline sits 4 outside the node with a corner of 18. The clip test box is widened by
		// half the pen width. Example: a node 110 wide at x = 0 with a pen 3 wide is tested from x
		// = -5 with width 120 and drawn from x = -4 with width 117.
		Rectangle bounds = nodeShape.getRBBox( );
		int halfStrokeWidth = (int) Math.floor( selectionPen.getLineWidth( ) / 2.0 );
		if ( g.hitClip( bounds.x - 4 - halfStrokeWidth, bounds.y - 4 - halfStrokeWidth, 
				bounds.width + 8 + ( halfStrokeWidth * 2 ), 
				bounds.height + 8 + ( halfStrokeWidth * 2 ) ) )
		{
			Stroke stroke = g.getStroke( );
			selectionPen.apply( g );
			g.drawRoundRect( bounds.x - 4, bounds.y - 4, 
					bounds.width + 7, 
					bounds.height + 7, 
					18, 18 );
			g.setStroke( stroke );
		}
	}
	
	
	/*
	 * PFDPrimitive#getCustomSelectionBBox
	 */
	protected Rectangle getCustomSelectionBBox( ) {
		// This must match the box tested in drawSelection: 4 plus half the pen width around the
		// node.
		Rectangle bounds = nodeShape.getBBox( );
		int halfStrokeWidth = (int) Math.floor( selectionPen.getLineWidth( ) / 2.0 );
		bounds.x -= 4 + halfStrokeWidth;
		bounds.y -= 4 + halfStrokeWidth;
		bounds.width += 8 + ( halfStrokeWidth * 2 );
		bounds.height += 8 + ( halfStrokeWidth * 2 );
		return bounds;
	}
	
	
	/** getFlowDirection
	 *  accessor method for flowDirection
	 *        
	 *  @return String - returns String value of flowDirection 
	 */ 
	public String getFlowDirection( ) {
		return flowDirection;
	} // end getFlowDirection
	
	
	/** setFlowDirection
	 *  accessor method for flowDirection
	 *        
	 *  @param String  - new value of flowDirection
	 */  
	public void setFlowDirection( String direction ) {
		// The direction is validated before anything is stored.
		PFDModel.checkFlowDirection( direction );

		if ( flowDirection == direction ) {
			return;
		}
		
		flowDirection = direction;
		firePropertyChange( "flowDirection" );
	} // end setFlowDirection
	
	
	/* getNodeStyleContext 
	 */
	public String getNodeStyleContext( ) {
		return nodeStyleContext;
	}
			
	
	/** cloneObject
	 *
	 */
	public Object cloneObject( Hashtable table ) {
		PFDCompositeNode clone = new PFDCompositeNode( );
		
		// The clone is registered before ports and buttons are cloned, so the clones made with the
		// same table can map this node to its copy.
		table.put( this, clone );
		
		copyObject( clone );
		
		// For port style 0, the clone's default ports are dropped and replaced by copies of each
		// port in the same order. For style 1, a port serving as both input and output is cloned
		// once and shared.
		if ( portStyle == 0 ) {
			clone.removeAllInputPorts( );
			clone.removeAllOutputPorts( );
			
			for( int i = 0; i < inputPortGroup.getNumPorts(); i++ ) {
				PFDPort oldPort = inputPortGroup.getPort( i );
				PFDPort newPort = (PFDPort)oldPort.cloneObject( table );
				clone.addInputPort( newPort );
			}
			
			for( int i = 0; i < outputPortGroup.getNumPorts(); i++ ) {
				PFDPort oldPort = outputPortGroup.getPort( i );
				PFDPort newPort = (PFDPort)oldPort.cloneObject( table );
				clone.addOutputPort( newPort );
			}
		} else {
			PFDPort oldIn = getInputPort( );
			PFDPort oldOut = getOutputPort( );
			PFDPort newIn =  (PFDPort)oldIn.cloneObject( table );
			PFDPort newOut = oldIn == oldOut ? newIn : (PFDPort)oldOut.cloneObject( table );
			clone.setInputPort( newIn );
			clone.setOutputPort( newOut );
		}
		
		// Add some buttons
		PFDButtonGroup newButtons = (PFDButtonGroup)buttonGroup.cloneObject( table );
		// The cloned buttons are moved out of the cloned group into the clone's own group.
		while( newButtons.getNumButtons() > 0 ) {
			clone.getIndicatorButtons().addButton( newButtons.removeButton( 0 ) );
		}
		
		return clone;
	}
	
	
	/** copyObject
	 *
	 */
	public void copyObject( PFDCompositeNode toObject ) {
		super.copyObject( toObject );
		toObject.setPreferredSize( this.getPreferredSize() );
		toObject.setNodeStyleContext( this.getNodeStyleContext() );
		toObject.setNodeIcon( this.getNodeIcon() );
		toObject.setTitleText( this.getTitleText() );
		toObject.setContentText( this.getContentText() );
		toObject.setGhosted( this.isGhosted() );
		// The clone is laid out before its location is set, so the location applies to the final
		// shape. Setting the port style last builds its ports and lays it out again.
		toObject.layoutChildren();
		
		toObject.setLocation( this.getLocation() );
		toObject.setPortStyle( this.getPortStyle() );
		
	} // end copyObject
	
	
	/** setPortsOpen
	 * 
	 */
	protected void setPortsOpen( boolean open, boolean forceImmediate ) {
		
		// Only bidirectional ports support open states
		if ( portStyle != 0 ) {
			return;
		}
		
		if ( open ) {
			// output port opens iff it has valid connections
			if ( outputPortGroup.hasValidInteractivePort() ) {
				// When the output group cannot show its ports, render mode 1 is used, and only in
				// edit mode. Otherwise mode 2 is used.
				if ( !outputPortGroup.canShowPorts() ) {
					if ( theView.isEditMode() ) {
						outputPortGroup.setRenderMode( 1, forceImmediate );
					}

				} else {
					outputPortGroup.setRenderMode( 2, forceImmediate );
				}
			}
			
			// input opens iff it has valid connections and is showing connections
			if ( inputPortGroup.hasValidInteractivePort() && inputPortGroup.canShowPorts( ) ) {
				inputPortGroup.setRenderMode( 2, forceImmediate );
			}
		} else {
			inputPortGroup.setRenderMode( 0, forceImmediate );
			outputPortGroup.setRenderMode( 0, forceImmediate );
		}
		
		return;
	}
	
	
	/** mousePressed
	 *
	 */
	public void mousePressed( MouseEvent e ) {
		e.consume();
		PFDView v = theView;
		int mouseMode = v.getMouseExtendedMode();

		v.setMouseOverPrimitive( this, e );
		
		// The shape, the icon and the node drag hotspot all act as the node body. Mode 4 selects
		// this node alone, mode 2 toggles it within a multi-selection, and any other mode selects
		// it and, in edit mode, prepares a drag.
		if ( e.getSource() == nodeShape || e.getSource() == nodeIcon || e.getSource() == nodeDragHotspot ) { 
			if ( isSelectable( ) ) {
				if ( mouseMode == 4 ) { 
					if ( !v.isSelected( this ) ) { // if not selected, become selected
						v.clearSelections();
						v.selectPrimitive( this );
					}
				} else if ( mouseMode == 2 ) {
					// toggle selection for multi selection
					if ( v.isSelected( this ) ) {
						v.deselectPrimitive( this );
					} else {
						v.selectPrimitive( this );
						// Multi-selected node.  Prepare for dragging.
						if ( theView.isEditMode() && isDraggable( ) ) {
							v.setDragMode( 0 );
							// Ports are closed before the multi-selection drag starts.
							setPortsOpen( false, true );
						}
					}
					
					
				} else {
					if ( !v.isSelected( this ) ) { // if not selected, become selected
						v.clearSelections();
						v.selectPrimitive( this );
					}
					
					if ( theView.isEditMode() && isDraggable( ) ) {
						v.setDragMode( 0 );
					}
				}

			}
			
		// drag started on resize hotSpot - allow user to resize table vertically
		} else if( e.getSource() == resizeHotSpot && isResizable() && theView.isEditMode()) {
			// Table resizing starts only in mouse mode 0, using handle index 5.
			if( mouseMode == 0 ) {
				theView.setResizePrimitive(this, resizeHandleIndex);
				theView.setDragMode( 4 ); // resize the node
			}		
		} else if ( e.getSource() == linkDragHotspot ) {
			// On the link drag hotspot, mode 4 only selects. Any other mode starts a new link from
			// the output center port, passing true when the extended mode is 2.
			if ( mouseMode == 4 ) { 
				if ( !v.isSelected( this ) ) { // if not selected, become selected
					v.clearSelections();
					v.selectPrimitive( this );
				}
			} else {
				// Initiate link drag
				if ( theView.isEditMode( ) && outputCenterPort != null && outputCenterPort.canDragNewLink( ) ) {
					if ( v.getMouseExtendedMode( ) == 2 ) {
						v.dragNewLink( outputCenterPort, true );
					} else {
						v.dragNewLink( outputCenterPort, false );
					}
				}
			}

			// The shading is hidden once the press has been handled.
			setLinkDragShadingVisible( false );
		}

	} // end mousePressed
	
	
	/** mouseMoved
	 *
	 */
	public void mouseMoved( MouseEvent e ) {
		e.consume();		
		PFDView v = theView;
		v.setMouseOverPrimitive( this, e );

		// Hovering the body opens the ports, while the resize strip and anything else close them.
		// The shading shows only over the link drag hotspot, and only when a new link can start
		// there.
		if ( e.getSource() == nodeShape || e.getSource() == nodeIcon || e.getSource() == nodeDragHotspot ) {
			setPortsOpen( true, false );
			if ( theView.isEditMode() && selectable && draggable) {
				v.setCursor( 1 );
			}
			setLinkDragShadingVisible( false );
			
		} else if( e.getSource() == resizeHotSpot && isResizable() && theView.isEditMode()) {
			setPortsOpen( false, false );
			theView.setCursor( Cursor.getPredefinedCursor( Cursor.S_RESIZE_CURSOR ) );
			setLinkDragShadingVisible( false );
		} else if ( e.getSource() == linkDragHotspot ) {
			if ( theView.isEditMode( ) && outputCenterPort != null && outputCenterPort.canDragNewLink( ) ) {
				v.setCursor( 2 );
				setLinkDragShadingVisible( true );
			} else {
				setLinkDragShadingVisible( false );
			}

		} else {
			setPortsOpen( false, false );
			setLinkDragShadingVisible( false );
		}
		
	} // end mouseMoved
	
	
	/** mouseDragged
	 *
	 */
	public void mouseDragged( MouseEvent e ) {
		e.consume();		
		PFDView v = theView;
		v.setMouseOverPrimitive( this, e );

		// Link snapping happens only in edit mode.
		if ( !theView.isEditMode( ) ) {
			return;
		}
		
		// Port style 0 snaps through the port groups. The hotspots of style 1 snap to the center
		// ports, or reject the drag when the port is missing or refuses the link.
		if ( e.getSource() == nodeShape || e.getSource() == nodeIcon ) {
			// drag or snap link
			int mode = v.getDragMode();
			if ( mode == 3 || mode == 1 ) {
				// dragging to node
				inputPortGroup.snapLinkToPort( v.getDraggedLink(), v );

			} else if ( mode == 2 ) {
				// dragging from node
				outputPortGroup.snapLinkFromPort( v.getDraggedLink(), v );
			}

		} else if ( e.getSource() == linkDragHotspot || e.getSource() == nodeDragHotspot ) {
			// drag or snap link
			int mode = v.getDragMode();
			if ( mode == 3 || mode == 1 ) {
				// dragging to node
				PFDLink l = v.getDraggedLink( );
				if ( inputCenterPort != null && inputCenterPort.canDropToLink( l ) ) {
					v.snapLinkToPort( inputCenterPort );
				} else {
					v.rejectLinkDrag( this, inputCenterPort );
				}
				
			} else if ( mode == 2 ) {
				// dragging from node
				PFDLink l = v.getDraggedLink( );
				if ( outputCenterPort != null && outputCenterPort.canDropFromLink( l ) ) {
					v.snapLinkToPort( outputCenterPort );
				} else {
					v.rejectLinkDrag( this, outputCenterPort );
				}
			}
		} 
		
	} // end mouseDragged
	
	
	/** mouseReleased
	 *
	 */
	public void mouseReleased( MouseEvent e ) {
		e.consume();
		theView.setMouseOverPrimitive( this, e );
	} // end mouseReleased
	
	
	/** mouseEntered
	 *
	 */
	public void mouseEntered( MouseEvent e ) {
		// do nothing
	} // end mouseEntered
	
	
	/** mouseExited
	 *
	 */
	public void mouseExited( MouseEvent e ) {
		setPortsOpen( false, false );
		setLinkDragShadingVisible( false );
	} // end mouseExited
	
	
	// === PFDMultipleInputInterface ===
	
	/** getInputLinks - returns a vector of all incoming PFDLinks
	 * 
	 */
	public Vector getInputLinks( ) {
		// Style 0 gathers links from every input port into a new Vector. Style 1 gives the center
		// port's links, or an empty Vector when there is no center port.
		if ( portStyle == 0 ) {
			Vector inputLinks = new Vector();
			for( int i = 0; i < getNumInputPorts( ); i++ ) {
				PFDPort p = getInputPort( i );
				if ( p != null ) {
					inputLinks.addAll( p.getToLinks( ) );
				}
			}
			
			return inputLinks;
		} else {
			if ( inputCenterPort == null ) {
				return new Vector();
			}
			return inputCenterPort.getToLinks( );
		}

	} 
	
	
	/** getOutputLinks - returns a vector of all outgoing PFDLinks
	 * 
	 */
	public Vector getOutputLinks( ) {
		if ( portStyle == 0 ) {
			Vector outputLinks = new Vector();
			for( int i = 0; i < getNumOutputPorts( ); i++ ) {
				PFDPort p = getOutputPort( i );
				if ( p != null ) {
					outputLinks.addAll( p.getFromLinks( ) );
				}
			}
			
			return outputLinks;
		} else {
			if ( outputCenterPort == null ) {
				return new Vector();
			}
			return outputCenterPort.getFromLinks( );
		}
	}
	
	
	// Input port management
	
	/** Gets the input port connection for this node
	 * @return the first input port in the input port vector, null if there is none
	 */
	public PFDPort getInputPort( ) {
		if ( portStyle == 0 ) {
			if ( inputPortGroup.getNumPorts() > 0 ) {
				return inputPortGroup.getPort( 0 );
			} else {
				return null;
			}
		} else {
			return inputCenterPort;
		}
		
	}
	
	
	/** Sets the input port for this node.  Removes the first existing input port if
	 *        there is one
	 * @param port The single input port for this node.
	 * @return the previous input port, null if there was none
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public PFDPort setInputPort( PFDPort port ) {
		// Style 0 refuses null and swaps only the port at index 0. Style 1 accepts null to clear
		// the center port, and the same port again returns it with no event.
		if ( portStyle == 0 ) {
			if ( port == null ) {
				throw new IllegalArgumentException( "The specified port can not be null" );
			}
			
			if ( getNumInputPorts( ) > 0 ) {
				PFDPort rv = removeInputPort( 0 );
				addInputPort( 0, port );
				return rv;
			} else {
				addInputPort( port );
				return null;
			}
			
		} else {
			if ( inputCenterPort == port ) {
				return port;
			}
			
			PFDPort oldPort = inputCenterPort;
			if ( oldPort != null ) {
				removePrimitive( oldPort );
			}
			
			inputCenterPort = port;
			if ( inputCenterPort != null ) {
				// The input center port goes in at child index 0.
				addPrimitive( 0, inputCenterPort );
			}
			
			firePropertyChange( "inputPort" );
			return oldPort;
		}
	}
	
	
	/** Adds an input port to this node's port vector iff the port doesn't already
	 *         exist in the input port vector
	 * @param port The input port to be added
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public void addInputPort( PFDPort port ) {
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		// Style 1 has only the single center port, so adding one is refused.
		if ( portStyle == 1 ) {
			throw new IllegalStateException( "PORT_STYLE_OMNIDIRECTIONAL does not support multiple input ports" );
		}
		// A port already in the group is ignored without an event.
		if ( inputPortGroup.containsPort( port ) ) {
			return;
		}
		
		inputPortGroup.addPort( port );
		firePropertyChange( "inputPort" );
	}
	
	
	/** Adds an input port to this node's port vector at a specific location.
	 *        Iff the port already exists in the input port vector, it will not be
	 *        added a second time
	 * @param index The sequential placement position of the input port to be added
	 *        into the input port vector
	 * @param port The input port to be added
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public void addInputPort( int index, PFDPort port ) {
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		if ( portStyle == 1 ) {
			throw new IllegalStateException( "PORT_STYLE_OMNIDIRECTIONAL does not support multiple input ports" );
		}		
		if ( inputPortGroup.containsPort( port ) ) {
			return;
		}
		
		inputPortGroup.addPort( index, port );
		firePropertyChange( "inputPort" );
	}
	
	
	/** Removes the specified input port from the input port vector at all places.
	 *        Has no effect if the specified port doesn't exist in the input port
	 *        vector
	 * @param port The port to be removed from the input port vector.
	 * @return True if this input port vector contains the specified element
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public boolean removeInputPort( PFDPort port ) {
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		
		if ( portStyle == 0 ) {
			boolean retVal = inputPortGroup.removePort( port );
			if ( retVal ) {
				firePropertyChange( "inputPort" );
			}
			return retVal;
		} else {
			if ( inputCenterPort == port ) {
				setInputPort( null );
				return true;
			} else {
				return false;
			}
		}
		
	}
	
	
	/**
	 * Removes the input port that is in the specified position in the vector.
	 * Note: this operation can cause a shifting of the remaining input ports
	 * @param index The position of the port to be removed from the vector
		* @return The port that was removed
	 * @throws IllegalStateException if There is no input port at specified index
	 */
	public PFDPort removeInputPort( int index ){
		if ( portStyle == 0 ) {
			PFDPort retVal = inputPortGroup.removePort( index );
			firePropertyChange( "inputPort" );
			
			return retVal;
	
		} else {
			// Style 1 has only index 0, and only while a center port exists.
			if ( index == 0 && inputCenterPort != null ) {
				return setInputPort( null );
			} else {
				throw new IllegalStateException( "There is no input port at specified index" );
			}
		}
	}
	
	
	/**
	 * Removes all input ports from the input port vector
	 */
	public void removeAllInputPorts( ) {
		if ( portStyle == 0 ) {
			// No event fires when there is nothing to remove.
			if ( inputPortGroup.getNumPorts() == 0 ) {
				return;
			}
			
			inputPortGroup.removeAllPorts( );
			firePropertyChange( "inputPort" );

		} else {
			setInputPort( null );
		}

	}
	
	
	/**
	 * Get the number of input ports
	 * @return number of input ports
	 */
	public int getNumInputPorts( ){
		if ( portStyle == 0 ) {
			return inputPortGroup.getNumPorts();
		} else {
			return ( inputCenterPort == null ? 0 : 1 );
		}
	}

	
	/**
	 * Get the input port with the specified index
	 * @param index position of port to retrieve
	 * @return input port
	 * @throws IllegalStateException if There is no input port at specified index
	 */
	public PFDPort getInputPort( int index ) {
		if ( portStyle == 0 ) {
			return inputPortGroup.getPort( index );
		} else {
			if ( index == 0 && inputCenterPort != null ) {
				return inputCenterPort;
			} else {
				throw new IllegalStateException( "There is no input port at specified index" );
			}
		}
	}
	
	
	/**
	 * returns true if the specified port is an input port for this node.
	 * @param port the port to check
	 * @return true is the specified port is an input port, false otherwise.
	 */
	public boolean isInputPort( PFDPort port ) {
		if ( portStyle == 0 ) {
			return inputPortGroup.containsPort( port );
		} else {
			if ( port != null && port == inputCenterPort ) {
				return true;
			}
			return false;
		}
	}
	
	
	/**
	 * if the specified port is an input port for this node, return the node's
	 * index for it.
	 * @param port the port to get the index for.
	 * @return the index for the port if the port is an input port for this node, -1 otherwise.
	 */
	public int getInputPortIndex( PFDPort port ) {
		if ( portStyle == 0 ) {
			return inputPortGroup.getPortIndex( port );
		} else {
			if ( port != null && port == inputCenterPort ) {
				return 0;
			}
			return -1;
		}
	}
	
	
	// Ouput port management methods
	
	/** Gets the output port connection for this node
	 * @return the first output port in the output port vector, null if there is none
	 */
	public PFDPort getOutputPort( ) {
		if ( portStyle == 0 ) {
			if ( outputPortGroup.getNumPorts() > 0 ) {
				return outputPortGroup.getPort( 0 );
			} else {
				return null;
			}
		} else {
			return outputCenterPort;
		}
	}
	
	
	/** Sets the output port for this node.  Removes the first existing output port if there is one
	 * @param port The single output port for this node.
	 * @return the previous output port, null if there was none
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public PFDPort setOutputPort( PFDPort port ) {
		if ( portStyle == 0 ) {
			if ( port == null ) {
				throw new IllegalArgumentException( "The specified port can not be null" );
			}
			
			if ( getNumOutputPorts( ) > 0 ) {
				PFDPort rv = removeOutputPort( 0 );
				addOutputPort( 0, port );
				return rv;
			} else {
				addOutputPort( port );
				return null;
			}
			
		} else {
			if ( outputCenterPort == port ) {
				return port;
			}
			
			PFDPort oldPort = outputCenterPort;
			if ( oldPort != null ) {
				removePrimitive( oldPort );
			}
			
			outputCenterPort = port;
			if ( outputCenterPort != null ) {
				// The output center port goes right after the input center port.
				addPrimitive( indexOfPrimitive( inputCenterPort ) + 1, outputCenterPort );
			}
			
			firePropertyChange( "outputPort" );
			return oldPort;
			
		}
	}
	
	
	/** Adds an output port to this node's port vector iff the port doesn't already exist in the output port vector
	 * @param port The output port to be added
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public void addOutputPort( PFDPort port ){
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		if ( portStyle == 1 ) {
			throw new IllegalStateException( "PORT_STYLE_OMNIDIRECTIONAL does not support multiple output ports" );
		}
		
		if ( outputPortGroup.containsPort( port ) ) {
			return;
		}
		
		outputPortGroup.addPort( port );
		firePropertyChange( "outputPort" );
	}
	
	
	/** Adds an output port to this node's port vector at a specific location.
	 *        Iff the port already exists in the output port vector, it will not be
	 *        added a second time
	 * @param index The sequential placement position of the output port to be
	 *        added into the output port vector
	 * @param port The output port to be added
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public void addOutputPort( int index, PFDPort port ){
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		if ( portStyle == 1 ) {
			throw new IllegalStateException( "PORT_STYLE_OMNIDIRECTIONAL does not support multiple output ports" );
		}
		if ( outputPortGroup.containsPort( port ) ) {
			return;
		}
		
		outputPortGroup.addPort( index, port );
		firePropertyChange( "outputPort" );
	}
	
	
	/** Removes the specified output port from the output port vector at all places.
	 *        Has no effect if the specified port doesn't exist in the output port
	 *        vector
	 * @param port The port to be removed from the output port vector.
	 * @return True if this output port vector contains the specified element
	 * @throws IllegalArgumentException if The specified port is null.
	 */
	public boolean removeOutputPort( PFDPort port ) {
		if ( port == null ) {
			throw new IllegalArgumentException( "The specified port can not be null" );
		}
		
		if ( portStyle == 0 ) {
			boolean retVal = outputPortGroup.removePort( port );
			if ( retVal ) {
				firePropertyChange( "outputPort" );
			}
			return retVal;
		} else {
			if ( outputCenterPort == port ) {
				setOutputPort( null );
				return true;
			} else {
				return false;
			}
		}
	}
	
	
	/**
	 * Removes the output port that is in the specified position in the vector.
	 * Note: this operation can cause a shifting of the remaining output ports
	 * @param index The position of the port to be removed from the vector
	 * @return The port that was removed
	 * @throws IllegalStateException if There is no output port at specified index
	 */
	public PFDPort removeOutputPort( int index ){
		if ( portStyle == 0 ) {
			PFDPort retVal = outputPortGroup.removePort( index );
			firePropertyChange( "outputPort" );
			
			return retVal;
		
		} else {
			if ( index == 0 && outputCenterPort != null ) {
				return setOutputPort( null );
			} else {
				throw new IllegalStateException( "There is no output port at specified index" );
			}
		}
	}
	
	
	public void removeAllOutputPorts( ) {
		if ( portStyle == 0 ) {
			if ( outputPortGroup.getNumPorts() == 0 ) {
				return;
			}
			
			outputPortGroup.removeAllPorts( );
			firePropertyChange( "outputPort" );

		} else {
			setOutputPort( null );
		}
	}
	
	
	/**
	 * Get the number of output ports
	 * @return number of output ports
	 */
	public int getNumOutputPorts( ){
		if ( portStyle == 0 ) {
			return outputPortGroup.getNumPorts();
		} else {
			return ( outputCenterPort == null ? 0 : 1 );
		}
	}
	
	
	/**
	 * Get the output port with the specified index
	 * @param index position of port to retrieve
	 * @return output port
	 */
	public PFDPort getOutputPort( int index ) {
		if ( portStyle == 0 ) {
			return outputPortGroup.getPort( index );
		} else {
			if ( index == 0 && outputCenterPort != null ) {
				return outputCenterPort;
			} else {
				throw new IllegalStateException( "There is no output port at specified index" );
			}
		}
	}
	
	/**
	 * returns true if the specified port is an output port for this node.
	 * @param port the port to check
	 * @return true if the port is an output port of this node, false otherwise
	 */
	public boolean isOutputPort( PFDPort port ) {
		if ( portStyle == 0 ) {
			return outputPortGroup.containsPort( port );
		} else {
			if ( port != null && port == outputCenterPort ) {
				return true;
			}
			return false;
		}
	}
	
	
	/**
	 * if the specified port is an output port for this node, return the node's index for it.
	 * @param port the port to get the index for.
	 * @return the index for this port, -1 of the is no such port.
	 */
	public int getOutputPortIndex( PFDPort port ) {
		if ( portStyle == 0 ) {
			return outputPortGroup.getPortIndex( port );
		} else {
			if ( port != null && port == outputCenterPort ) {
				return 0;
			}
			return -1;
		}
	}

	
	/** setHighlightOn
	 *  accessor method for highlightOn
	 *        
	 *  @param boolean  - new value of highlightOn
	 */  
	public void setHighlightOn( boolean highlightOn ) { 
		if ( this.highlightOn == highlightOn ) {
			return;
		}

		this.highlightOn = highlightOn;
		firePropertyChange( "highlightOn" );
	} // end setHighlightOn
	
	
	/** getHighlightOn
	 *  accessor method for highlightOn
	 *        
	 *  @return boolean - returns boolean value of highlightOn 
	 */ 
	public boolean getHighlightOn( ) {
		return highlightOn;
	} // end getHighlightOn


	/** setStatus
	 *  accessor method for status
	 *        
	 *  @param int  - new value of status
	 */  
	public void setStatus( int status ) {
		setStatus( status, null, null, null, null );
	} // end setStatus

	/** setStatus
	 *  accessor method for status
	 *        
	 *  @param tooltip - tooltip text to display
	 */  
	public void setStatus( int status, String tooltip ) {
		setStatus( status, tooltip, null, null, null );
	} // end setStatus
	
	/** setStatus
	 *  accessor method for status
	 *        
	 *  @param tooltip - tooltip text to display
	 */  
	public void setStatus( int status, String tooltip, String title, String content, HyperlinkListener listener ) {
		// The shorter forms wrap the code and texts into a PFDStatus, storing null entries as
		// given.
		PFDStatus newStatus = PFDStatus.getInstance( status );
		newStatus.putValue( "Tooltip", tooltip );
		newStatus.putValue( "MessageTitle", title );
		newStatus.putValue( "MessgeContent", content );
		newStatus.putValue( "MessageHyperlinkListener", listener );
		setStatus ( newStatus );
	} // end setStatus
	
	
	/** setStatus
	 *  accessor method for status
	 *        
	 *  @param status - new status object to use
	 */  
	public void setStatus( PFDStatus status ) {
		statusUtil.setStatus( status );
		
		// Attach the action to the button
		Action action = statusUtil.getAction( );
		// The status button is a child only while the status has an action. It is inserted just
		// before the button group and takes the node's visibility.
		statusButton.setAction( action );
		if( action == null ) {
			// remove if currently added
			if ( containsPrimitive( statusButton ) ) {
				removePrimitive( statusButton );
			}
		} else {		
			if ( !containsPrimitive( statusButton ) ) {
				int index = indexOfPrimitive( buttonGroup );
				addPrimitive( index, statusButton );
				statusButton.setVisible( visible );
			} else {
				// A button already present is placed again and the port clip areas are refreshed,
				// since they include its bounds.
				layoutStatusButton( );
				updatePortClipArea( );
				firePropertyChange( "bbox" );
			}
		}
		
		// Attach the message window
		PFDMessageWindow newWindow = statusUtil.getMessageWindow( );
		// The old window is removed before the new one is taken. The new one is shown only when
		// the status carries MessageVisible set to TRUE.
		if( statusWindow != null && containsPrimitive( statusWindow ) ){
				removePrimitive( statusWindow );
		}
		statusWindow = newWindow;
		if( status.getValue( "MessageVisible" ) instanceof Boolean 
				&& ( (Boolean)status.getValue( "MessageVisible" ) ).booleanValue( )  ) {
			setWindowVisible( statusWindow, true );
		}
		
		
		firePropertyChange( "status" );
	} // end setStatus
	
	
	/** getStatus
	 *  accessor method for status
	 *        
	 *  @return int - returns int value of status 
	 */ 
	public int getStatus( ) {
		return statusUtil.getStatus( );
	} // end getStatus
	
	
	/** getStatusObject
	 *  accessor method for status object
	 *        
	 *  @return PFDStatus - returns the current status object 
	 */
	public PFDStatus getStatusObject( ) {
		return statusUtil.getStatusObject( );
	}
	
	/** setNodeStyleContext
	 * 
	 */
	public void setNodeStyleContext( String styleContext ) {
		if ( styleContext != null && !styleContext.equals( nodeStyleContext ) ) {
			nodeStyleContext = styleContext;
			firePropertyChange( "nodeStyle" );
		} 		
	} // end setNodeStyleContext	
	
	
	/* updateStyle
	 *
	 */
	protected void updateStyle( Style style ) {
		super.updateStyle( style );
		
		// Without a fill element for the context, the fill stays as it was. Fill type 1 selects
		// the gradient, and the ports take the 50/50 blend of the two gradient colours.
		FillStyleElement fse = style.getFillStyleElement( nodeStyleContext );
		if ( fse != null ) {
			setUseGradientFill( fse.getFillType() == 1 );
			setFillColor( fse.getFillColor( ) );
			Color top = fse.getFillGradientStartColor( );
			Color bottom = fse.getFillGradientEndColor( );
			setGradientColorTop( top );
			setGradientColorBottom( bottom );
			Color blend = PFDUtil.blend( top, bottom, 0.5 );
			if ( inputPortGroup != null ) {
				inputPortGroup.setPortColor( blend );
			}
			if ( outputPortGroup != null ) {
				outputPortGroup.setPortColor( blend );
			}
		}
		
		updateProgressBarStyle( );
		updateStatusOutline( );
		
	} // end updateStyle
	
	
	/** updateStatusOutline
	 *  updates the outline based on the status, highlight and style
	 * 
	 */
	private void updateStatusOutline( ) {
		// Nothing happens without a model. The status object is refreshed from the style even when
		// the style is null.
		if ( model == null ) {
			return;
		}
		Style style = model.getStyle( );
		statusUtil.updateStatusObject( style );
		
		if ( style == null ) {
			return;
		}
		
		PFDStatus status = statusUtil.getStatusObject( );
		Color statusLineColor = null;
		Number statusLineThickness = null;
		if ( status != null ) {
			statusLineColor = (Color)status.getValue( "LineColor" );
			statusLineThickness = (Number)status.getValue( "LineThickness" );
		}

		LineStyleElement lse;
		// Outline priority is the status line colour and thickness first, then the line style for
		// the context (Highlight while highlighted, otherwise the node style), then black and 1.0.
		String context = highlightOn ? "Highlight" : nodeStyleContext;
		lse = style.getLineStyleElement( context );
		
		// Default to Style
		if ( statusLineColor != null ) {
			setOutlineColor( statusLineColor );
		} else if( lse != null ) {
			setOutlineColor( lse.getLineColor( ) );
		} else {
			setOutlineColor( Color.BLACK );
		}
		
		if ( statusLineThickness != null ) {
			setOutlineWidth( statusLineThickness.floatValue( ) );
		} else if( lse != null ) {
			setOutlineWidth( lse.getLineThickness( ).toPixels( 0, 0 ) );
		} else {
			setOutlineWidth( 1.0f );
		}
	}
	
	/** updateNotes
	 *  Adds or removes the notes icon.
	 * 
	 */	
	public void updateNotes(){
		// The note button exists only while there is a note. It is created once and dropped when
		// the note goes.
		if ( note == null ) {
			if ( noteButton != null ) {
				removePrimitive( noteButton );
				noteButton = null;
			}
		} else if ( noteButton == null ) {
			noteButton = new PFDButton( );
			noteButton.setAction( getAction( "ACTION_OPEN_QUICK_NOTE" ) );
			noteButton.setIcon( PFDIconManager.getIcon( "StickyNote_yellow8.gif" ) );
			noteButton.setRolloverIcon( PFDIconManager.getIcon( "StickyNote_yellow12.gif" ) );
			noteButton.setRolloverEnabled( true );
			addPrimitive( noteButton );
		}
		
	} // end updateNotes
	
	
	/** getSpotLocation
	 * @see PFDRoundRectangle
	 */
	public Point getSpotLocation( int spot, Point p ) {
		return nodeShape.getSpotLocation( spot, p );
	}
	
	/** getProgressBar 
	 * 
	 */
	public PFDProgressBar getProgressBar( ) {
		return progressBar;
	}
	
	/** setProgressBar
	 * 
	 */
	public void setProgressBar( PFDProgressBar bar ) {
		// The change listener moves with the bar, so only the current bar reaches stateChanged.
		if ( bar == progressBar ) {
			return;
		}
		
		if ( progressBar != null ) {
			progressBar.removeChangeListener( this );
			removePrimitive( progressBar );
		}
		
		progressBar = bar;
		if ( progressBar != null ) {
			progressBar.addChangeListener( this );
			addPrimitive( progressBar );
			updateProgressBarStyle( );
		}
		
		firePropertyChange( "progressBar" );
	}
	
	
	/** updateProgressBarStyle
	 * 
	 * 
	 */
	private void updateProgressBarStyle( ) {
		Style s;
		
		if ( progressBar == null || model == null || ( s = model.getStyle( ) ) == null ) {
			return;
		}		
		
		StyleElement se = s.getStyleElement( "ProgressBar" );
		if ( se != null ) {
			progressBar.getBrush( ).setColor( se.getColorAttribute( "fillColor", Color.black ) );
			progressBar.getPen( ).setColor( se.getColorAttribute( "lineColor", Color.black ) );
		}
	}
	
	
	// === ChangeListener interface for progress bar ===
	
	/** stateChanged
	 * 
	 */
	public void stateChanged( ChangeEvent e ) {
		// Progress changes become a progressBar property change, which marks the view's clean
		// buffer dirty.
		if ( e.getSource() == progressBar ) {
			firePropertyChange( "progressBar" );
		}		
	}	


	// === PFDGhostablePrimitiveInterface ===

	/** isGhosted
	 * 
	 */
	public boolean isGhosted( ) {
		return ghosted;
	}
		
	
	/** setGhosted
	 * 
	 */
	public void setGhosted( boolean b ) {
		if ( ghosted == b ) {
			return;
		}
		
		ghosted = b;
		firePropertyChange( "ghosted" );
	}		
	
	
	/** getIndicatorButtons
	 *  return the button collection that contains the indicator buttons
	 *  @see PFDButtonGroup
	 */
	public PFDButtonCollection getIndicatorButtons( ) {
		return buttonGroup;
	}
	

	/** Overrides PFDAbstractNode.setNoteLocation( ) */
	protected void setNoteLocation( ) {
		// With a note button, the note is placed 9 left and 9 up from the button's top-left.
		// Without one, the base placement applies.
		if ( noteButton == null ) {
			super.setNoteLocation( );
		} else {
			if ( note != null ) {
				note.setLocation( noteButton.getX() + noteOffset.width, noteButton.getY() + noteOffset.height );
			}
		}
	}
	
	
	/** setWindowVisible
	 * Adds or removes the node status window.
	 * @see com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface#setWindowVisible(com.ralnoro.graphics.components.pfd.PFDWindow, boolean)
	 */
	public void setWindowVisible(PFDWindow window, boolean visible) {
		// Only the current status window is handled. Its visibility is stored as MessageVisible in
		// the status object, which setStatus reads back.
		if ( window != statusWindow ) {
			return; 
		}

		if ( visible ) {
			if ( !containsPrimitive( statusWindow ) ) {
				addPrimitive( statusWindow );
				statusUtil.getStatusObject().putValue( "MessageVisible", Boolean.TRUE );
			}
			
		} else {
			removePrimitive( statusWindow );
			statusUtil.getStatusObject().putValue( "MessageVisible", null );
		}
	}
	
	
	/** 
	 * Returns the context menu items for this component.  Additional menu items are contributed by primitives
	 * which implement their own getMenuItems method.
	 */
	public List getMenuItems(){
		List items = super.getMenuItems();
		items.add(new JPopupMenu.Separator());
		
		// Create the note context menu and add it to the list
		if (noteMenu == null) {
			// The note menu is built once and cached. Being transient, it is rebuilt after
			// deserialization.
			noteMenu = createNoteMenu();
		}
		items.add(noteMenu);

		// The table toggle is offered only when the table has at least one row and one column.
		if (hasTableData()){
			Action action = getAction("ACTION_TOGGLE_NODE_TABLE_VISIBLE");
			items.add(PFDMenuUtil.createCheckBoxMenuItem(action));
		}
		return items;
	} // end getMenuItems


	/** setNodeOrder
	 *  sets the node order/number
	 */
	public void setNodeOrder(int order){
		// Creating the number here does not add it as a child. Only setNodeOrderVisible adds it,
		// and drawNodeNumber paints it only as a child.
		if( nodeNumber == null ){
			nodeNumber = new PFDNodeNumber();
		}
		if ( nodeNumber.getNumber() == order ) {
			return;
		}

		nodeNumber.setNumber( order );
		firePropertyChange( "nodeNumber" );

	}
	
	
	/** getNodeOrder
	 * 	gets the node order/number
	 */
	public int getNodeOrder(){
		// This is 0 when no number was ever set.
		if(nodeNumber == null){
			return 0;
		}
		return nodeNumber.getNumber();
	}
	

	/** setNodeOrderVisible
	 * 	sets the visibility of the node order/number
	 */
	public void setNodeOrderVisible(boolean visible){
		// When no number exists, hiding creates nothing but still fires nodeNumber.
		if( nodeNumber == null ){
			if( visible ){
				nodeNumber = new PFDNodeNumber();
				addPrimitive(nodeNumber);
			}
		} else {
			if (visible == nodeNumber.isVisible() && visible == containsPrimitive(nodeNumber)) {
				return;
			}
			nodeNumber.setVisible(visible);
			if(visible){
				addPrimitive(nodeNumber);
			} else {
				removePrimitive(nodeNumber);
			}
		}
		firePropertyChange( "nodeNumber" );
	}

	
	/** isNodeOrderVisible
	 *  gets visibility of the node number
	 */
	public boolean isNodeOrderVisible(){
		if( nodeNumber == null )
			return false;
		return nodeNumber.isVisible();
	}

	
	/** getOutputPortGroup
	 * 	get the output port group
	 * @see com.ralnoro.graphics.components.pfd.PFDPortGroup
	 */
	public PFDPortGroup getOutputPortGroup() {
		return outputPortGroup;
	}

	
	/** getInputPortGroup
	 * 	get the input port group
	 * @see com.ralnoro.graphics.components.pfd.PFDPortGroup
	 */
	public PFDPortGroup getInputPortGroup(){
		return inputPortGroup;
	}
	
	/*
	 * PFDPrimitive#selectArea
	 */
	public void selectArea( PFDView v, Rectangle area ) {
		// The node shape must lie wholly inside the area.
		if ( isVisible( ) && isSelectable( ) && area.contains( nodeShape.getRBBox( ) ) ) {
			v.selectPrimitive( this );
		}
	}
	
	
	// ===  PFDTableNodeInterface methods ===

	/** setTable
	 *  set the table that this table node instance uses for the table display.
	 */
	public void setTable( JTable table ) {
		// Listeners move from the old table and its model to the new ones, so only the current
		// table reports here.
		if ( table == dataTable ) {
			return;
		}

		// Remove any existing table listeners.
		if (dataTable != null) {
			dataTable.removePropertyChangeListener(this);
			if (dataTable.getModel() != null){
				dataTable.getModel().removeTableModelListener(this);
			}
		}
		
		dataTable = table;
		
		// Any time the dataTable is set or modified, we need to update tablePrimitive 
		if (dataTable != null) {
			dataTable.addPropertyChangeListener(this);
			if (dataTable.getModel() != null){
				dataTable.getModel().addTableModelListener(this);
			}
		}
		
		firePropertyChange( "table" );
		return;
	}

	
	/** getTable
	 *  get the table that this table node instance uses for table display of data.
	 */
	public JTable getTable( ) {
		return dataTable;
	}

	
	/** hasTableData
	 *  Check if the table or it's model is null or empty, if so, there is no table data.
	 */
	private boolean hasTableData(){
		if (dataTable == null){
			return false;
		}
		TableModel m =  dataTable.getModel();
		if ( m == null ){
			return false;
		}
		// A model with no rows or no columns counts as having no data.
		if ( m.getColumnCount() == 0 || m.getRowCount() == 0 ){
			return false;
		}
		return true;
	}

	
	/** canShowTable
	 *  Check if the table is visible and has data, if so, we can show the table.
	 */
	protected boolean canShowTable(){
		if ( tableVisible && hasTableData() ){
			return true;
		}
		return false;
	}

	
	/** isTableVisible
	 *  Get the preference for the table to be shown or not.
	 */
	public boolean isTableVisible( ) {
		return tableVisible;
	}

	
	/** setTableVisible
	 *  Set or toggle the preference for the table to be shown or not.
	 */
	public void setTableVisible( boolean tableVisible ) {
		if ( this.tableVisible == tableVisible ) {
			return;
		}

		this.tableVisible = tableVisible;
		firePropertyChange( "tableVisible" );
	}

	
	/** setPreferredTableRowCount
	 *  Set the preferred number of rows to be shown by the table.  May 
	 *  be more depending upon the setMin and setMax row count settings.
	 */
	public void setPreferredTableRowCount( int numRows ){
		if ( preferredTableRowCount == numRows ){
			return;
		}
		this.preferredTableRowCount = numRows;		
		firePropertyChange( "preferredTableRowCount" );
	}
	

	/** getPreferredTableRowCount
	 *  Get the current setting for the number of rows to be shown by the table.
	 */
	public int getPreferredTableRowCount(){
		return preferredTableRowCount;
	}

	
	/** setMinTableRowCount
	 *  Set the minimum number of rows to be shown by the table.
	 */
	public void setMinTableRowCount( int numRows ){
		if ( minTableRowCount == numRows ){
			return;
		}
		
		minTableRowCount = numRows;
		firePropertyChange( "minTableRowCount" );	
	}

	
	/** getMinTableRowCount
	 *  Get the current setting for minimum number of rows to be shown by the table.
	 */
	public int getMinTableRowCount(){
		return minTableRowCount;
	}
	
	
	/** setMaxTableRowCount
	 *  Set the maximum number of rows to be shown by the table.
	 */
	public void setMaxTableRowCount( int numRows ){
		if ( maxTableRowCount == numRows ){
			return;
		}
		
		maxTableRowCount = numRows;
		firePropertyChange( "maxTableRowCount" );	
	}
	
	
	/** getMaxTabeRowCount
	 *  Get the current setting for maximum number of rows to be shown by the table.
	 */
	public int getMaxTabeRowCount(){
		return maxTableRowCount;
	}
	
	
	/** updateTable
	 *  Recreates the tablePrimitive using the current dataTable
	 */
	private void updateTable(){
		
		if (tablePrimitive != null) {
			if (dataTable == null){

				tablePrimitive.setComponent(null);
				resizeHotSpot.removeMouseListener(this);
				resizeHotSpot.removeMouseMotionListener(this);

				disableChangeUpdate( );
				removePrimitive(tablePrimitive);
				tablePrimitive = null;
				enableChangeUpdate( );

				removePrimitive(resizeHotSpot);
				resizeHotSpot = null;
			} else {
				// Set the new scrollPane component.
				tablePrimitive.setComponent(new PFDScrollPane(dataTable));
			}

		} else if ( dataTable != null ){ 
			tablePrimitive = new PFDComponentPrimitive(new PFDScrollPane(dataTable));
			resizeHotSpot= new PFDEmptyPrimitive();
			resizeHotSpot.addMouseListener(this);
			resizeHotSpot.addMouseMotionListener(this);
		}

		updateTableSize( true );
		updateTableVisibility();
	}
	
	
	/** updateTableVisibility
	 *  Adds or removes the tablePrimitive based on the context of the
	 *  visibility setting and whether or not there is any dataTable to show.
	 */
	private void updateTableVisibility(){
		boolean visible = canShowTable();
		// The toggle action's selected state is kept in step with what is shown.
		Action a = getAction("ACTION_TOGGLE_NODE_TABLE_VISIBLE");
		a.putValue("pfdAbstractAction.selected", new Boolean(visible));
		
		// Add or remove node from view
		if (visible){
			// This value is provisional, and updateTableResizability below sets the final one.
			setResizable(true);
			int index;
			if (!containsPrimitive(tablePrimitive)){
				addPrimitive(tablePrimitive);
			}
			// For style 0 the resize strip goes just before the output port group, for style 1
			// just after the node drag hotspot, and the index is clamped to the child count.
			if (!containsPrimitive(resizeHotSpot)){
				if (portStyle == 0) {
					index = indexOfPrimitive(outputPortGroup);
				} else {
					index = indexOfPrimitive(nodeDragHotspot) + 1;
				}
				index = Math.min(index, getNumPrimitives());
				addPrimitive(index, resizeHotSpot);
			}

		} else {
			if (tablePrimitive != null){
				removePrimitive(tablePrimitive);
				removePrimitive(resizeHotSpot);
			}
		}
		// update resizable attribute - user can resize table vertically
		updateTableResizability( );
	}

	/**
	 * updateTableResizability
	 * Will determine if the node is resizable based on the current attributes of all
	 * related table classes: 
	 *   JTable, PFDComponentPrimitive, PFDTableNode
	 * 
	 */
	private void updateTableResizability( ) {
		// Resizing is allowed only when the row limits give different heights. Example: min 3 rows
		// with only 2 in the model makes min and max equal, so the node is not resizable.
		if ( canShowTable( ) && getTableMinHeight( ) < getTableMaxHeight( ) ) {
			setResizable( true );
		} else {
			setResizable( false );
		}
	}

	/* Vertically resize the table as determined by any given resizing 
	 * hotSpots that allow the user to expand or contract the table display.
	 */
	private void setTableHeight(int height){
		JComponent comp;
		
		// The requested height is clamped to the component's minimum and maximum, which
		// updateTableSize set including header and insets. No event fires when the result is
		// unchanged.
		if ( dataTable != null && tablePrimitive != null 
				&& ( comp = tablePrimitive.getComponent( ) ) != null ){
			Dimension minSize =  comp.getMinimumSize();
			Dimension maxSize =  comp.getMaximumSize();
			
			height = Math.max( height, minSize.height );
			height = Math.min( height, maxSize.height );
		}
		
		if ( tableSize == height ) {
			return;
		}
		
		tableSize = height;

		firePropertyChange( "tableHeight" );
	}
	
	
	/* Get the current height of the table display.
	 */
	private int getTableHeight(){
		return tableSize;
	}

	
	/* Allows the table to be resized by forcing the bounding box to resize
	 * only in the vertical direction.
	 */
	public void setForcedBBox(int x, int y, int w, int h){
		// Only the vertical change is used, and x, y and w are ignored. Example: a box 200 high
		// forced to 230 grows the table by 30.
		if( !resizable ){
			return;
		}
		
		int dy = (h - bbox.height);

		setTableHeight(getTableHeight() + dy);
	}

	
	/** 	updateTableSize
	 *  Ensures that the table display limits are set and reflect the current model
	 *  in terms of rows and can expand to accomodate any change in the
	 *  number of rows contained by the current model.
	 *  
	 *  @param reset if set to true, we will reset the table display size to respect
	 *  the preferred table row count.
	 */
	private void updateTableSize( boolean reset ){
		JComponent comp;

		// The component here is the PFDScrollPane set by updateTable, and the JScrollPane cast
		// below relies on that.
		if ( dataTable == null || tablePrimitive == null 
				|| ( comp = tablePrimitive.getComponent() ) == null ){
			return;
		}
		
		// Worked example: 20 rows of height 16, with min 3, max Integer.MAX_VALUE and preferred
		// 10, gives min 48, max 320 and preferred 160. Add a header 20 high and scroll pane insets
		// of 1 at top and bottom, and the stored limits become 70, 342 and 182.
		tableRowCount =  dataTable.getRowCount();
		int min = getTableMinHeight();
		int max = getTableMaxHeight(); 
		int pref = getTablePreferredHeight(); 

		// The clamp order matters. Max is first raised to min, then preferred is pushed into [min,
		// max], so even inconsistent row counts end up with min <= pref <= max.
		if (max < min){ max = min; }
		if (pref < min){ pref = min; }
		if (pref > max){ pref = max; }

		// account for scroll pane insets, viewport border and table header
		JScrollPane scrollPane = (JScrollPane) comp;
		Insets insets =  scrollPane.getInsets();
		int height = insets.top + insets.bottom;
		
		Border viewportBorder = scrollPane.getViewportBorder();
		if ( viewportBorder != null ) {
			Insets vpbInsets = viewportBorder.getBorderInsets( scrollPane );
			height += vpbInsets.top + vpbInsets.bottom;
		}
		
		height += getTableHeaderHeight();
		
		// Row heights leave out the chrome. Adding insets, viewport border and header makes the
		// limits describe the whole scroll pane, which is the range setTableHeight clamps against.
		max += height;
		min += height;
		pref += height;

		// Width nodeWidth - 6 matches what layoutTable gives the primitive. setTableHeight later
		// reads these sizes back as its clamp range.
		comp.setMinimumSize(new Dimension(nodeWidth-6,min));
		comp.setMaximumSize(new Dimension(nodeWidth-6,max));

		// With reset the height snaps to the preferred height. Otherwise a height the user dragged
		// to is kept and only pulled back inside the new range.
		if (reset){
			tableSize = pref;
		} else {
			if (tableSize < min){
				tableSize = min;
			} else if (tableSize > max){
				tableSize = max;
			}
		}
	}
	

	/** getTableHeaderHeight
	 *  Get the height of the table header.  If there is no table to display,
	 *  then the height is zero.
	 */
	private int getTableHeaderHeight(){
		if (dataTable ==  null){
			return 0;
		}
		JTableHeader header = dataTable.getTableHeader();
		int headerHeight = 0;
		if (header !=  null){
			headerHeight += header.getPreferredSize().height;
		}
		return headerHeight;
	}

	
	/** getTableMinHeight
	 *  Get the minimum possible height as it relates to the 
	 *  minimum number of rows that need to be displayed to see the
	 *  table.  If the number of rows in the model is less than 
	 *  minimum number of rows, then the min is just the number
	 *  of rows in the current model.  
	 */
	private int getTableMinHeight(){
		if (dataTable ==  null){
			return 0;
		}
		// The rows counted are capped by the rows present and never go below 0. Example: min 3, 2
		// rows and row height 16 give 32.
		int numRows = Math.max(0, Math.min(dataTable.getRowCount(), minTableRowCount)); 
		int rowHeight =  dataTable.getRowHeight();
		return numRows * rowHeight;
	}


	/** getTableMaxHeight
	 *  The max possible height is the maximum number of rows that
	 *  will be displayed.  If the number of rows in the model is less
	 *  than the max row count, then we just show the max number of rows
	 *  possible for the current model.  
	 */
	private int getTableMaxHeight(){
		if (dataTable ==  null){
			return 0;
		}
		int numRows = Math.max(0, Math.min(dataTable.getRowCount(), maxTableRowCount)); 
		int rowHeight =  dataTable.getRowHeight();
		return numRows * rowHeight;
	}
	
	
	/** getTablePreferredHeight
	 *  The preferred possible height is the preferred number of rows that      
	 *  will be displayed.  If the number of rows in the model is less
	 *  than the preferred row count, then we just show the max number of rows
	 *  possible for the current model.  
	 */
	private int getTablePreferredHeight(){
		if (dataTable ==  null){
			return 0;
		}
		int numRows = Math.max(0, Math.min(dataTable.getRowCount(), preferredTableRowCount)); 
		int rowHeight =  dataTable.getRowHeight();
		return numRows * rowHeight;
	}
	
	
	/** createAction
	 *  Overriding this method to support 
	 *  ACTION_TOGGLE_NODE_TABLE_VISIBLE
	 */
	protected Action createAction( String actionKey ) {
		// A null key gives null. The table toggle action is built here and every other key by the
		// base class.
		if (actionKey == null) {
			return null;
			
		} else if ( actionKey.equals( "ACTION_TOGGLE_NODE_TABLE_VISIBLE" ) ){
			return new PFDToggleNodeTableVisibleAction( this );
		}
		return super.createAction( actionKey );
	}
	
	public void setTitleTextWrapEnabled(boolean b) {
		this.titleText.setTruncateLines(!b);
	}
	
	public boolean isTitleTextWrapEnabled() {
		return !this.titleText.isTruncateLines();
	}
	
	public void setContentTextWrapEnabled(boolean b) {
		this.contentText.setTruncateLines(!b);
	}
	
	public boolean isContentTextWrapEnabled() {
		return !this.contentText.isTruncateLines();
	}
	
	
	// === PFDPortStyleInterface ===
	
	public void setPortStyle( int portStyle ) { 
		// Only 0 and 1 are accepted. The ports are rebuilt and the node laid out again before the
		// event fires.
		if ( this.portStyle == portStyle ) {
			return;
		}
		
		if ( portStyle != 0 && portStyle != 1 ) {
			throw new IllegalArgumentException( "Specified portStyle is not supported" );
		}
		
		this.portStyle = portStyle;
		initPortStyle( );
		
		layoutChildren( );
		firePropertyChange( "portStyle" );
	} // end setPortStyle
	
	
	public int getPortStyle( ) { 
		return portStyle;
	} // end getPortStyle
	
	
	private void initPortStyle( ) {
		
		// Change to omnidirectional
		if ( portStyle == 1 ) {
			// set up input center port as single receiving port
			inputCenterPort = new PFDPort( );
			// The center ports stop listening to their own mouse events, and the node's hotspots
			// handle the mouse instead. The input center port only accepts incoming links and the
			// output one only outgoing links.
			inputCenterPort.removeMouseListener( inputCenterPort );
			inputCenterPort.removeMouseMotionListener( inputCenterPort );
			inputCenterPort.setFromLinkSpot( 9 );
			inputCenterPort.setToLinkSpot( 9 );
			inputCenterPort.setValidFromPort( false );
			inputCenterPort.setValidToPort( true );
			inputCenterPort.setType( 0 );
			
			// set up output center port as single sending port
			outputCenterPort = new PFDPort( );
			outputCenterPort.removeMouseListener( outputCenterPort );
			outputCenterPort.removeMouseMotionListener( outputCenterPort );
			outputCenterPort.setFromLinkSpot( 9 );
			outputCenterPort.setToLinkSpot( 9 );
			outputCenterPort.setValidFromPort( true );
			outputCenterPort.setValidToPort( false );
			outputCenterPort.setType( 0 );
			
			// link input into center port
			for( int j = 0; j < inputPortGroup.getNumPorts( ); j++ ) {
				PFDPort port = inputPortGroup.getPort( j );
				for( int i = 0; i < port.getNumLinks( ); i++ ) {
					PFDLink link = port.getLink( i );
					link.setToPort( inputCenterPort );
				}
			}
			
			// link output from center port
			for( int j = 0; j < outputPortGroup.getNumPorts( ); j++ ) {
				PFDPort port = outputPortGroup.getPort( j );
				for( int i = 0; i < port.getNumLinks( ); i++ ) {
					PFDLink link = port.getLink( i );
					link.setFromPort( outputCenterPort );
				}
			}
			
			// add center ports
			addPrimitive ( 0, inputCenterPort );
			addPrimitive ( 1, outputCenterPort );
			
			// With the center ports at children 0 and 1, the link drag hotspot goes right after
			// the icon and the node drag hotspot right after that.
			int iconIndex = indexOfPrimitive( nodeIcon );
			linkDragHotspot = new PFDEmptyPrimitive( );
			addPrimitive( iconIndex + 1, linkDragHotspot );
			nodeDragHotspot = new PFDEmptyPrimitive( );
			addPrimitive( iconIndex + 2, nodeDragHotspot );
			linkDragHotspot.addMouseListener( this );
			linkDragHotspot.addMouseMotionListener( this );
			nodeDragHotspot.addMouseListener( this );
			nodeDragHotspot.addMouseMotionListener( this );
			
			// remove ports that allow connections
			removePrimitive( inputPortGroup );
			removePrimitive( outputPortGroup );
			// The groups are emptied only after every link has been moved to a center port and are
			// then set to null. Painting and style code check them for null.
			inputPortGroup.removeAllPorts( );
			inputPortGroup = null;
			outputPortGroup.removeAllPorts( );
			outputPortGroup = null;
			
			// remove mouse listeners from node
			nodeShape.removeMouseListener( this );
			// The shape and icon stop taking mouse events, and the hotspots now cover the body.
			nodeShape.removeMouseMotionListener( this );
			nodeIcon.removeMouseListener( this );
			nodeIcon.removeMouseMotionListener( this );
			
			// Change to bidirectional
		} else {
			
			// Going back to style 0 builds fresh groups with one port each. The input group
			// becomes child 0 and the output group goes right after the icon.
			inputPortGroup = new PFDPortGroup( 0 );
			inputPortGroup.addPort( new PFDPort( ) );
			outputPortGroup = new PFDPortGroup( 1 );
			outputPortGroup.addPort( new PFDPort( ) ); 
			addPrimitive( 0, inputPortGroup );
			addPrimitive( indexOfPrimitive( nodeIcon ) + 1, outputPortGroup );
			
			// remove center ports
			removePrimitive( inputCenterPort );
			removePrimitive( outputCenterPort );
			removePrimitive( linkDragHotspot );
			removePrimitive( nodeDragHotspot );
			inputCenterPort = null;
			outputCenterPort = null;
			linkDragHotspot = null;
			nodeDragHotspot = null;
			
			// add mouse listeners back to node
			nodeShape.addMouseListener( this );
			nodeShape.addMouseMotionListener( this );
			nodeIcon.addMouseListener( this );
			nodeIcon.addMouseMotionListener( this );
			
		}
	}
	
	
	protected void detachView( PFDView v ) {
		// Table listeners are removed when the node is detached from the view.
		super.detachView( v );
		
		// Remove any existing table listeners.
		if ( dataTable != null ) {
			dataTable.removePropertyChangeListener( this );
			if ( dataTable.getModel( ) != null ) {
				dataTable.getModel( ).removeTableModelListener( this );
			}
		}
	}
	
	
	/** propertyChange
    * Overriding this method to support property changes on the dataTable member.
    */
	public void propertyChange(PropertyChangeEvent evt) {
		// Move the table model listener from the old model to the new one
		if (evt.getSource() == dataTable && evt.getPropertyName() == "model"){

			// When the table swaps models, the model listener moves to the new model and the table
			// is reset to its preferred height.
			Object oldModel = evt.getOldValue();
			if (oldModel instanceof TableModel){
				((TableModel)oldModel).removeTableModelListener(this);
			}

			Object newModel = evt.getNewValue();
			if (newModel instanceof TableModel){
				((TableModel)newModel).addTableModelListener(this);
			}

			resetTableToPreferredSize = true;
			firePropertyChange( "tableModel" );

		}
	} // end propertyChange
	
	
	/** tableChanged
    * Overriding this method to support property changes on the dataTable's model.
    */
	public void tableChanged(TableModelEvent e) {
		TableModel m = (TableModel)e.getSource();
		
		// If we are growing, and we haven't reached the preferred size, then reset to preferred size.
		if ( m.getRowCount() > tableRowCount && tableRowCount < preferredTableRowCount ){
			resetTableToPreferredSize = true;
		} else {
			resetTableToPreferredSize = false;
		}

		firePropertyChange( "tableModel" );
	} // end tableChanged
	
	
	/** 
	 * setLinkDragShadingVisible
	 */
	protected void setLinkDragShadingVisible( boolean visible ) {
		// This repaints only on an actual change and only while attached to a view.
		if ( linkDragShadingVisible == visible ) {
			return;
		}
		
		linkDragShadingVisible = visible;
		if ( theView != null ) {
			theView.repaint( this );
		}
	}

	
 	/** readObject - restores transient state after deserialization
 	 */
 	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
 		// pending is transient, so it is rebuilt, and the status is reset to 0 after reading. The
 		// table and the note menu come back null.
 		in.defaultReadObject( );
 		
 		// reset the status and recreate the transient pending list
 		setStatus( PFDStatus.NONE );

 		pending = new PropertyList( );
 	}
	
	

	// ===  PropertyInterface methods ===
	
	/** applyPropertyChanges
	 * 		applies all of the property changes made to this object.
	 * @return whether or not the prop changes were applied or not.
	 */
	public boolean applyPropertyChanges() {
		return applyPropertyChanges( null );
	}
	
	
	/** applyPropertyChanges(Object source)
	 * 		applies all of the property changes made by this source of change to this 
	 * 			objects properties.
	 * @return whether or not the property changes from this source was applied or not.
	 * @param source
	 */
	public boolean applyPropertyChanges( Object source ) {
		// Queued changes from the given source are applied in stored order and then discarded. The
		// forms with no argument pass null as the source.
		boolean rc = true;

		// get the changes from this source 
		Vector changes = pending.getChangesBySource( source );

		// apply all the changes.  this changes the model state.
		if ( changes.size() > 0 ) {
			rc = true;
			for ( int i = 0; i < changes.size(); i++ ) {
				PropertyEvent event = (PropertyEvent)changes.elementAt( i );
				int key = event.id;
				Object value = event.value;
				applyChange( key, value );
			}
		}

		// remove all the changes for this source.
		pending.removeChangesBySource( source );

		return rc;
	}

	
	/** cancelPropertyChanges
	 *			cancels all property changes on this node.
	 *
	 */
	public void cancelPropertyChanges() {
		cancelPropertyChanges( null );
	}

	
	/** cancelPropertyChanges(Object source)
	 * 			cancels all changes made by this source to this object's properties.
	 * @param source
	 */
	public void cancelPropertyChanges( Object source ) {
		// Make all the changes from this source go away.
		pending.removeChangesBySource( source );
	}

	
	/** getNumberPendingProperties()
	 * @return the number of pending properties on this object.
	 */
	public int getNumberPendingProperties() {
		return pending.getNumberPending( null );
	}

	
	/** getPendingChanges()
	 * 		 returns the IDs for any pending property changes on the object 
	 * @return int[] of ids  - may be null if there are no changes.
	 */
	public int[] getPendingChanges() {
		return getPendingChanges( null );
	}

	
	/**getPendingChanges(Object source)
	 * 		  returns only the changes from this source
	 * @return int[] of ids  - may be null if there are no changes.
	 * @param source
	 */
	public int[] getPendingChanges( Object source ) {
		return pending.getPending(source);
	}

	
	/** getPropertyValue(id)
	 * 		gets the property value of the property id passed in
	 * @return Object - the property value for this id, null if there is none
	 * @param id - the property id for the desired value
	 */
	public Object getPropertyValue( int id ) {
		// A queued value wins over the current one, so callers see what will be applied.
		if (pending.isPending(id)) {
			return pending.getValueById(id);
		}
		Object value = null;
		// Ids 400 to 411 are, in order: icon resource, highlight, style context, port style name,
		// title, content, note text, note visibility, x, y, item id and status. Other ids give
		// null.
		switch ( id ) {
			case 400:
				value = getNodeIconResourceLocation();	
				break;
			case 401:
				value = new Boolean( highlightOn );
				break;
			case 402:
				value = nodeStyleContext;
				break;
			case 403:
				// Port style is reported as a name, which is the form applyChange accepts for 403.
				if(portStyle == 0){
					value = "bidirectional";
				} else {
					value = "omnidirectional";
				}
				break;
			case 404:
				value = titleText.getText();
				break;
			case 405:
				value = contentText.getText();
				break;
			case 406:
				value = note == null ? null : note.getText();
				break;
			case 407:
				value = note == null ? null : new Boolean( note.isVisible() );
				break;
			case 408:
				value = new Integer( getSpotLocation(1, null).x );
				break;
			case 409:
				value = new Integer( getSpotLocation(1, null).y  );
				break;
			case 410:
				value = getPFDItemId( );
				break;
			case 411:
				value = new Integer( getStatus() );
				break;
				
		}
		return value;
	}

	
	/** hasUserSetValue
	 *		Determines if the user has provided a value for the property id or if it 
	 *   			is a default value
	 * @return boolean  false if this id has no value set on the object.
	 * @param id
	 */
	public boolean hasUserSetValue( int id ) {
		boolean userSet = false;

		switch ( id ) {
			case 400:
				if( getNodeIcon() != DEFAULT_icon)
					userSet = true;
				break;	
			case 401:
				if( highlightOn != DEFAULT_highlightOn.booleanValue() )
					userSet = true;
				break;
			case 402:
				if( !nodeStyleContext.equalsIgnoreCase( DEFAULT_style ) )
					userSet = true;
				break;
			case 403:
				if(portStyle != DEFAULT_portType)
					userSet = true;
				break;
			case 404:
				if( titleText.getText() != DEFAULT_title)
					userSet = true;
				break;
			case 405:
				if( contentText.getText() != DEFAULT_details)
					userSet = true;
				break;
			case 406:
				if( note != null && note.getText() != DEFAULT_comments)
					userSet = true;
				break;
			case 407:
				if( isNoteVisible() != DEFAULT_commentsVisible.booleanValue() )
					userSet = true;
				break;
			// Location and item id always count as user-set.
			case 408:
			case 409:
			case 410:
				userSet = true;
				break;
			case 411:
				if (getStatusObject() != null) return true;
				break;
			default:
				break;
		}
		return userSet;
	}

	
	/** isPropertyPending(id)
	 * 		checks if the property is pending (has a pending (uncommitted) value)
	 * @return boolean - true if the property value is pending.
	 * @param id
	 *
	 */
	public boolean isPropertyPending( int id ) {
		return pending.isPending(id);
	}

	
	/** isPropertySupported(id)
	 * 		checks to determine if the given property is supported for this object.
	 * @param id
	 */
	public boolean isPropertySupported( int id ) {
		switch ( id ) {
			case 400:
			case 401:
			case 402:
			case 403:
			case 404:
			case 405:
			case 406:
			case 407:
			case 408:
			case 409:
			case 410:
			case 411:
				return true;
		}

		// if we fell through then this property is not supported.
		return false;
	}

	
	/** setPropertyValue(id, value)
	 * 	 place this value in the queued changes.
	 * @return boolean - false if the property is not supported, otherwise the result of storing the value.
	 * @param id
	 * @param value
	 */
	public boolean setPropertyValue( int id, Object value ) {
		// This only queues the value, and nothing changes until applyPropertyChanges.
		if ( isPropertySupported( id ) ) {
			return pending.store( id, value );
		}

		return false;
	}
	

	/** applyChange
	 * 			sets the change to the appropriate properties in the object.
	 * @param key
	 * @param value
	 */
	protected void applyChange( int key, Object value ) {

		// Values of the wrong type are ignored for every key.
		switch ( key ) {
			case 400:
				// A String is a resource path looked up relative to this class. The image is
				// scaled to 16 x 16 and the path is kept for getPropertyValue, and a resource that
				// cannot be found is ignored.
				if( value instanceof ImageIcon ) {
					setNodeIcon( (ImageIcon)value );
				} else if( value instanceof String ) {

					URL imgURL = this.getClass().getResource( (String)value );
					if( imgURL != null ){
						ImageIcon icon =  new ImageIcon( Toolkit.getDefaultToolkit().getImage( imgURL ) );

						ImageIcon scaledIcon =  new ImageIcon( icon.getImage().getScaledInstance( 16, 16, java.awt.Image.SCALE_SMOOTH ));
						setNodeIconResourceLocation( (String)value );
						setNodeIcon( scaledIcon );
					}
				}
				break;
			case 401:
				if ( value instanceof Boolean ) {
					setHighlightOn( ((Boolean)value).booleanValue() );
				}
				break;
			case 402:
				if ( value instanceof String ) {
					setNodeStyleContext( (String)value );
				}
				break;
			case 403:
				if ( value instanceof String ) {
					// Port style names are matched without regard to case, and any other name is
					// ignored.
					if(((String)value).equalsIgnoreCase( "bidirectional")){
						setPortStyle(0);					
					} else if (((String)value).equalsIgnoreCase( "omnidirectional")){
						setPortStyle(1);					
					}
				}
				break;
			case 404:
				if ( value instanceof String ) {
					setTitleText( (String)value );
				}
				break;
			case 405:
				if ( value instanceof String ) {
					setContentText( (String)value );
				}
				break;
			case 406:
				if ( value instanceof String ) {
					setNoteText( (String)value );
				}
				break;
			case 407:
				if ( value instanceof Boolean ) {
					setNoteVisible( ((Boolean)value).booleanValue() );
				}
				break;

			// Special handling of x,y together to combine into one location change
			case 408:
				if ( value instanceof Integer ) {
					// X and Y arrive as separate changes. Whichever comes first is parked in
					// pendingLocationX or pendingLocationY. The second moves spot 1 once with both
					// values and resets the parked one to -1000, the "nothing parked" marker.
					// Example: 408 with 50 and then 409 with 80 gives a single setSpotLocation(1,
					// (50, 80)).
					if ( pendingLocationY != -1000 ) {
						setSpotLocation( 1, new Point( ((Integer)value).intValue(), pendingLocationY ) );
						pendingLocationY = -1000;
					} else {
						pendingLocationX = ((Integer)value).intValue();
					}
				}
				break;

			case 409:
				if ( value instanceof Integer ) {
					if ( pendingLocationX != -1000 ) {
						setSpotLocation( 1, new Point( pendingLocationX, ((Integer)value).intValue() ) );
						pendingLocationX = -1000;
					} else {
						pendingLocationY = ((Integer)value).intValue();
					}
				}
				break;
			case 410:
				if ( value instanceof String ) {
					setPFDItemId( (String)value );
				}
				break;
		
		case 411:
			if( value instanceof PFDStatus){
				setStatus( (PFDStatus)value );
			}
			break;
			
		}
	}
	
	/** pending x position if we are waiting for the y position to do setSpotLocation() */
	protected int pendingLocationX = -1000;

	/** pending y position if we are waiting for the x position to do setSpotLocation() */
	protected int pendingLocationY = -1000;

}
