package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDGroupElementInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDSubdiagramContainer;
import com.ralnoro.graphics.components.pfd.interfaces.PFDUngroupable;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.text.MessageFormat;

/**
 * The PFDGroupWindow handles the graphical layout and styling for a group window.
 * The window consists of the window icon, title text, object count text, window title bar,
 * a subdiagram with the groups contents and a border.
 */
public class PFDGroupWindow extends PFDWindow implements PFDSubdiagramContainer, PFDGroupElementInterface,
    PFDUngroupable, PFDDirectionalNodeInterface {

    private static final int minTitleBarWidth = 100;
    private static final int minTruncatedTitleWidth = 100;

    private PFDSubdiagram subdiagram;

    /**
     * The padding on the left, right and bottom in getContentSize, getContentLocation,
     * getWindowSize and getWindowLocation; their widths use twice it, written as 6.
     */
    private static final int subdiagramPadding = 3; // padding to add to the subdiagram boundary in order to get the window boundary
    /**
     * Starts at (-1,-1,-1,-1) so the first calculateBBox never matches and always runs
     * layoutChildren.
     */
    private Rectangle subdiagramBounds;   // bbox of the diagram on last re-calcuation

    private static final String RB_KEY = "PFDGroupWindow.";
    
    private PFDText objectCountText;  // text primitive holding object count text
    private String objectCountFormatPattern; // format string for object count text

    private boolean objectCountVisible;

    private Rectangle titleBarDrawRect;  // rectangle to use for drawing horizontal lines

    private static final Color defaultOutlineColor = Color.black;
    private static final Color defaultFillColor = Color.gray;

    /**
     * Alpha out of 255; the GroupStyle fill is rebuilt with it in updateStyle.
     */
    private static final int fillTransparency = 220; // transparency of the inner diagram fill color
    private Color subdiagramAltColor = defaultOutlineColor;

    private PFDCollapsableNodeGroup collapsableGroup;  // owner group; it is collapsed when the window is closed

    /**
     * Constructor
     */
    public PFDGroupWindow( PFDCollapsableNodeGroup collapsableGroup )
    {
        objectCountVisible = true; // text initially visible by default
        this.collapsableGroup = collapsableGroup;
        initialize();
    }

    private void initialize()
    {
        minWindowSize.setSize( 230, 200 );

        titleText.setFontStyle( Font.BOLD );
        titleText.setFontSize( 10 );
        titleText.setForeground( new Color( 60, 60, 60 ) );

        setParent( collapsableGroup );
        setEditable( true );
        setResizable( false );
        setBreakable( false );

        subdiagramBounds = new Rectangle( -1, -1, -1, -1 );

        subdiagram = new PFDSubdiagram();
        subdiagram.getPen().setStyle( 1 );
        subdiagram.getPen().setColor( defaultOutlineColor );
        subdiagram.setBorderInsets( new Insets(5,5,5,5) );
        subdiagram.getBrush().setStyle( 2 );
        subdiagram.getBrush().setColor( defaultFillColor );
        subdiagram.setSelectable( false );

        objectCountText = new PFDText();
        objectCountText.setFontSize( 10 );
        objectCountText.setSelectable( false );
        objectCountFormatPattern = RB.getStringResource( RB_KEY, "objectCount.fmt" );

        titleBarDrawRect = new Rectangle();

        addPrimitive( objectCountText );
        addPrimitive( subdiagram );
    }

    /**
     * Sets the visibility of the object count text.
     * @param objectCountVisible true if object count text should be visible
     */
    public void setObjectCountVisible( boolean objectCountVisible )
    {
		// Returning early fires no event when nothing changed; update() lays the window out again
		// on this property.
		if( this.objectCountVisible == objectCountVisible ){
			return;
		}
		
        this.objectCountVisible = objectCountVisible;
		firePropertyChange( "objectCountVisible",
							Boolean.valueOf(!objectCountVisible),
							Boolean.valueOf(objectCountVisible) );
    }

    /**
     * @return returns true if the object count text is visible
     */
    public boolean isObjectCountVisible()
    {
        return objectCountVisible;
    }

    protected synchronized void renderOverview( Graphics2D g2d, PFDView v )
    {
        if( !visible )
            return;

        // draw the background rounded rect
        backgroundRect.renderOverview( g2d, v );

        // draw the subdiagram overview
        subdiagram.renderOverview( g2d, v );
    }

    protected void draw( Graphics2D g, PFDView v, boolean selected )
	{
        // The background is clipped around the subdiagram, and the subdiagram is drawn last so it
        // ends up on top.
        drawBackground( g );  // take into account the size of subdiagram clips inner portion
        titleText.paint( g );
        objectCountText.paint( g );
        closeButton.paint( g );

		drawTitleBar( g );

        if( resizable )
			drawResizeHandle( g );

		if( selected )
			drawSelection( g );

        drawSubdiagram( g, v );
	}

	protected void drawSubdiagram( Graphics2D g, PFDView v )
	{
		if( subdiagram == null )
			return;

		subdiagram.paint( g, v );
        Rectangle bounds = subdiagram.getRBBox();

		// horizontal line along the top of the subdiagram
		if( g.hitClip(bounds.x, bounds.y, bounds.width, 1) )
		{
			g.setColor( subdiagramAltColor );
			g.setStroke( seperatorStroke );
			g.drawLine( bounds.x, bounds.y, bounds.x + bounds.width - 1, bounds.y );
		}
	}

   protected void drawBackground( Graphics2D g )
   {
       if ( subdiagram == null ) {
           backgroundRect.paint( g );
       } else {
           Rectangle r = subdiagram.getRBBox();

           Shape oldClip = g.getClip();

           Area newClip;
           // Area needs a shape, so with no clip the window's visual bbox serves as the area to
           // cut the subdiagram out of.
           if ( oldClip == null ) {
               newClip = new Area( getVisualRBBox() );
           } else {
               newClip = new Area( oldClip );
           }
           Area subArea = new Area( r );
           newClip.subtract( subArea );
           g.setClip( newClip );
           backgroundRect.paint( g );
           // The old clip is restored so later painting is not limited by the cut-out area.
           g.setClip( oldClip );
       }
   }

   protected void drawTitleBar( Graphics2D g )
    {
        // The clip test grows by half the stroke width on each side, so strokes straddling the
        // rectangle edges still repaint; a 3-pixel stroke gives 1.
        int halfStrokeWidth = ( int ) Math.floor( seperatorStroke.getLineWidth() / 2.0 );
        // check for horizontal lines
        if( g.hitClip(titleBarDrawRect.x - halfStrokeWidth, titleBarDrawRect.y - halfStrokeWidth,
            titleBarDrawRect.width + halfStrokeWidth * 2, titleBarDrawRect.height + 1 + halfStrokeWidth * 2 ) )
        {
            g.setColor( lineColor );
            g.setStroke( seperatorStroke );
            int numLines = 4;
            // Four lines spaced evenly: height 12 gives dy 4, so lines at y + 0, 4, 8 and 12. That
            // is why the clip test adds 1 to the height.
            int dy = ( titleBarDrawRect.height / ( numLines - 1 ) );
            for( int i = 0; i < numLines; i++ ){
                g.drawLine( titleBarDrawRect.x, titleBarDrawRect.y + i * dy,
                    titleBarDrawRect.x + titleBarDrawRect.width - 1, titleBarDrawRect.y + i * dy );
            }
        }
   }

   protected void closeWindow()
   {
        // Closing collapses the owner group and leaves it as the only selection.
        collapsableGroup.setCollapsed( true );
        if ( theView != null ) {
            theView.clearSelections();
            theView.selectPrimitive( collapsableGroup );
        }
   }

    /**
     * @return returns the subdiagram contained by this group
     */
    public PFDSubdiagram getSubdiagram()
    {
        return subdiagram;
    }

    /**
     * @return returns the collapsed node instance if one exists
     */
    public PFDAbstractNode getCollapsedNode()
    {
        // Returns null unless the window is collapsable and the collapsed primitive is a
        // PFDAbstractNode.
        if( collapsable && collapsed instanceof PFDAbstractNode ){
            return ( PFDAbstractNode ) collapsed;
        }

        return null;
    }

    // optimization for getting the rbbox
    protected void calculateBBox()
    {
        // Lays out again only when the subdiagram bounds differ from those recorded at the last
        // layout.
        Rectangle bounds = subdiagram.getRBBox();
        if( bounds.equals( subdiagramBounds ) ){
            super.calculateBBox();
        } else {  // the diagram has changed sizes
            layoutChildren();
        }
    }

    /**
     * Lays out all elements of the group window
     */
    protected void layoutChildren()
    {
        Point point = new Point();
        Point windowLocation;
        Dimension windowSize;
        // An empty subdiagram keeps the current location at the minimum window size set in
        // initialize.
        if( subdiagram.hasNoPrimitives() ){
            windowLocation = bbox.getLocation();
            windowSize = minWindowSize;
        } else {
            windowLocation = getWindowLocation( subdiagram.getLocation() );
            windowSize = getWindowSize( subdiagram.getSize() );
        }

        // Recorded so calculateBBox can detect the next change in size.
        subdiagramBounds.setBounds( subdiagram.getRBBox() );

        backgroundRect.setLocation( windowLocation );
        backgroundRect.setSize( windowSize );
        windowIcon.setLocation( backgroundRect.getX() + 7, backgroundRect.getY() + 7 );

        // adjust the titleBar to postion within the tabs
        titleBar.setBBox( backgroundRect.getX(),
                          backgroundRect.getY(),
                          backgroundRect.getWidth(),
                          getTitleBarHeight() );

        // position the close button in the upper right corner
        backgroundRect.getSpotLocation( 3, point );
        // The close button sits 7 pixels in from the right edge, centred 13 pixels below the top.
        point.x = point.x - 7 - closeButton.getWidth();
        point.y = point.y + 13 - closeButton.getHeight() / 2;
        closeButton.setLocation( point );

        // Width left for text and lines: 7 pixels each side, a 4-pixel gap and the close button. A
        // 230-pixel window with a 12-pixel button leaves 230 - 14 - 4 - 12 = 200.
        int remainingWidth = backgroundRect.getWidth() - 14 - 4 - closeButton.getWidth();

        // Title bar rows start 7 pixels down and are 12 tall, so text is centred 6 below that.
        int centerY = backgroundRect.getY() + 7 + 6;  // this is the vertical center that all text elements will be centered on

        // Laid out before the case choice because its width decides which case applies.
        layoutObjectCount( closeButton.getX() - 4, centerY );
        int objectCountWidth = objectCountText.getWidth();

        // Laid out unclipped first to measure the title's full width; the clipped cases lay it out
        // again.
        layoutTitle( backgroundRect.getX() + 7, centerY, 0, false );
        int titleWidth = titleText.getWidth();

        // the amount of empty space occurs from the title end to the start of the object count text
        if ( remainingWidth - titleWidth - objectCountWidth - 8 >= minTitleBarWidth ) {

            // case 1:  (title)------------------------(objectCount)

            // this case: there's enough room for title and the horizontal line
            // so no need to clip the title

            titleBarDrawRect.setRect( backgroundRect.getX() + 7 + titleWidth + 4,
                                      backgroundRect.getY() + 7,
                                      remainingWidth - titleWidth - objectCountWidth - 8,
                                      12 );

        } else if ( remainingWidth - minTitleBarWidth - objectCountWidth - 8 >=
                minTruncatedTitleWidth ) {

            // case 2: (truncated_title...)-minlen-(objectCount)

            // case: the title needs to be clipped, and the minimum horizontal space needs to be
            // reserved.

            // the title's location shouldn't change, but the width should be trimmed

            titleBarDrawRect.setRect( closeButton.getX() - 8 - objectCountWidth - minTitleBarWidth,
                                      backgroundRect.getY() + 7,
                                      minTitleBarWidth,
                                      12 );

            // The title keeps what is left after the count, the minimum line and both gaps: 200 -
            // 30 - 100 - 8 = 62.
            int clipWidth = remainingWidth - objectCountWidth - minTitleBarWidth - 8;
            layoutTitle( backgroundRect.getX() + 7, centerY, clipWidth, true );

        }  else if ( remainingWidth - titleWidth - 4 >= minTitleBarWidth ) {

            // case 3: (title)-------------------

            // title doesn't need to be clipped, but the object count is not displayed

            titleBarDrawRect.setRect( backgroundRect.getX() + 7 + titleWidth + 4,
                                      backgroundRect.getY() + 7,
                                      remainingWidth - titleWidth - 4,
                                      12 );

            // The count is dropped here and in every later case.
            clearObjectCountText();

        } else if ( remainingWidth - minTitleBarWidth - 4 >= minTruncatedTitleWidth ) {

            // case 4: (trunc_ttl...)-minlen-

            // title needs to be clipped, object cannot be displayed at all
            titleBarDrawRect.setRect( closeButton.getX() - 4 - minTitleBarWidth,
                                      backgroundRect.getY() + 7,
                                      minTitleBarWidth,
                                      12 );

            int clipWidth = remainingWidth - minTitleBarWidth - 4;
            layoutTitle( backgroundRect.getX() + 7, centerY, clipWidth, true );
            clearObjectCountText();

        } else if ( remainingWidth - titleWidth - 4 > 0 ) {

            // case 5: (title)-

            titleBarDrawRect.setRect( backgroundRect.getX() + 7 + titleWidth + 4,
                                      backgroundRect.getY() + 7,
                                      remainingWidth - titleWidth - 4,
                                      12 );

            clearObjectCountText();
        } else if ( remainingWidth - minTitleBarWidth - 4 > 0 ) {


            // case 6: (clippded_title)-

            // only a short horizontal line area remains, and most text is clipped
            titleBarDrawRect.setRect( backgroundRect.getX() + 7 + minTitleBarWidth + 4,
                                      backgroundRect.getY() + 7,
                                      remainingWidth - minTitleBarWidth - 4,
                                      12 );

            layoutTitle( backgroundRect.getX() + 7, centerY, minTitleBarWidth, true );
            clearObjectCountText();

        } else {
            // case 7:  (clippped...)

            // nothing can be drawn here, just clip what can be drawn of the title
            // no room for hosizontal line or object count text

            titleBarDrawRect.setRect( 0, 0, 0, 0 );
            layoutTitle( backgroundRect.getX() + 7, centerY, remainingWidth, true );
            clearObjectCountText();
        }

        // The 8x8 resize hot spot sits in the bottom-right corner, with its right and bottom edges
        // 1 pixel inside the window.
        resizeHotSpot.setBBox( backgroundRect.getX() + backgroundRect.getWidth() - 7 - 1,
                backgroundRect.getY() + backgroundRect.getHeight() - 7 - 1,
                8,
                8 );

        // Runs last, after every child is positioned.
        super.calculateBBox();
    }

    protected void layoutObjectCount( int x, int y )
    {
        if ( objectCountVisible ) {
            int numObjects = subdiagram.getNumPrimitives();
            String s = MessageFormat.format( objectCountFormatPattern,
                                             new Object[]{new Integer(numObjects)} );

            // Every disableChangeUpdate here is matched by enableChangeUpdate, with one
            // forceUpdate after all setters.
            objectCountText.disableChangeUpdate();
            objectCountText.setText( s );
            objectCountText.setVerticalAlignment( 0 );
            objectCountText.setHorizontalAlignment( 2 );
            objectCountText.setMultiline( false );
            objectCountText.setClipping( false );
            // Zero size with clipping off: the text is placed at this point rather than fitted
            // into a box.
            objectCountText.setBBox( x, y, 0, 0 );
            objectCountText.forceUpdate();
            objectCountText.enableChangeUpdate();

        } else {
            clearObjectCountText();
        }
    }

    private void clearObjectCountText()
    {
        objectCountText.disableChangeUpdate();
        // Null text hides the count while the primitive stays in the window.
        objectCountText.setText( null );
        objectCountText.forceUpdate();
        objectCountText.enableChangeUpdate();
    }

    /**
     * Layout the title.
     * @param x x location to layout the title text.
     * @param y y location to layout the title text.
     * @param clipWidth if set, and clip is true, the widthw will used to clip the text to.
     * @param clip true if the given clipping width should be set for this text primitive.
     */
    protected void layoutTitle( int x, int y, int clipWidth, boolean clip )
    {
        titleText.disableChangeUpdate();
        titleText.setVerticalAlignment( 0 );
        titleText.setHorizontalAlignment( 1 );
        titleText.setMultiline( false );
        titleText.setClipping( clip );
        titleText.setWrapWidth( clipWidth );
        titleText.setBBox( x, y, 0, 0 );
        titleText.forceUpdate();
        titleText.enableChangeUpdate();
    }


    /**
     * Unlike the other overload, this one wraps onto several lines, clips to the rectangle's
     * height and leaves change updates enabled.
     */
    protected void layoutTitle( Rectangle r )
    {
        titleText.setVerticalAlignment( 0 );
        titleText.setHorizontalAlignment( 1 );
        titleText.setMultiline( true );
        titleText.setWrapWidth( r.width );
        titleText.setClipHeight( r.height );
        titleText.setClipping( true );
        titleText.setBBox( r.x, r.y, 0, 0 );
        titleText.forceUpdate();
    }

    protected int getTitleBarHeight()
    {
        return 24;
    }

    /**
     * Returns the size of the inner content (subdiagram) with the given windowSize
     * @param windowSize
     * @return the size of the inner content (subdiagram) with the given windowSize
     */
    protected Dimension getContentSize( Dimension windowSize )
    {
        // Inverse of getWindowSize: a 206x177 window holds 200x150 content (6 for side padding, 24
        // title bar + 3 bottom).
        return new Dimension( windowSize.width - 6, windowSize.height - getTitleBarHeight() - subdiagramPadding );
    }

    /**
     * Returns the location of the inner content (subdiagram) with the given windowLocation
     * @param windowLocation
     * @return the location of the inner content (subdiagram) with the given windowLocation
     */
    protected Point getContentLocation( Point windowLocation )
    {
        // Inverse of getWindowLocation: a window at (100,100) puts content at (103,124).
        return new Point( windowLocation.x + subdiagramPadding, windowLocation.y + getTitleBarHeight() );
    }

    /**
     * Returns the size of the window using the given contentSize
     * @param contentSize the size of the internal window content (subdiagram)
     * @return the size of the window, using the given contentSize
     */
    protected Dimension getWindowSize( Dimension contentSize )
    {
        return new Dimension( contentSize.width + 6, contentSize.height + getTitleBarHeight() + subdiagramPadding );
    }

    protected Point getWindowLocation( Point contentLocation )
    {
        return new Point( contentLocation.x - subdiagramPadding, contentLocation.y - getTitleBarHeight() );
    }

    protected void updateStyle( Style style )
    {
        super.updateStyle( style );

        // update the group window element
        StyleElement se = style.getStyleElement( "GroupWindowStyle" );
        // A missing style element leaves the current colors unchanged.
        if( se != null )
        {
            // fillColor
            Color fillColor = se.getColorAttribute("fillColor", defaultFillColor);

            // lineColor
            Color lineColor = se.getColorAttribute( "lineColor", defaultOutlineColor );

            // altColor
            Color contrastColor = se.getColorAttribute( "altColor", defaultOutlineColor );

            // textColor
            Color textColor = se.getColorAttribute( "textColor", defaultOutlineColor );

            setFillColor( fillColor );
            setOutlineColor( lineColor );
            setLineColor( contrastColor );
            objectCountText.setForeground( textColor );
        }

        // update the group element
        se = style.getStyleElement( "GroupStyle" );
        if( se != null )
        {
            // fillColor
            Color fillColor = se.getColorAttribute("fillColor", defaultFillColor);

            // lineColor
            Color lineColor = se.getColorAttribute( "lineColor", defaultOutlineColor );

            // altColor
            subdiagramAltColor = se.getColorAttribute( "altColor", defaultOutlineColor );

            // textColor is not used

            subdiagram.getPen().setColor( lineColor );
            // The subdiagram fill always gets alpha 220, whatever alpha the style gave.
            fillColor = new Color( fillColor.getRed(),
                                   fillColor.getGreen(),
                                   fillColor.getBlue(), fillTransparency );
            subdiagram.getBrush().setColor( fillColor );
        }
    }

    protected void update( String property, PFDView v ) {
        // a title or object count change may change the title bar's width
        if( property.equals( "title" ) || property.equals( "objectCountVisible" ) ){

            layoutChildren();
        }
        super.update( property, v );
	}

    public void collapse()
    {
        super.collapse();
        // collapseLinks acts only when the collapsed primitive is a PFDAbstractNode.
        collapseLinks();
    }

    protected void collapseLinks()
    {
        if( collapsed instanceof PFDAbstractNode ){
            subdiagram.collapseLinks( ( ( PFDAbstractNode ) collapsed ).getInputPort(),
                ( ( PFDAbstractNode ) collapsed ).getOutputPort() );
        }
    }

    /** Expands the window.
     * @param x x logical x location incase the object needs to track where the cursor is
     * @param y y logical y location incase the object needs to track where the cursor is
     * @param g parent group we expand from
     */
    protected void expandToPoint( int x, int y, PFDGroup g )
    {
        super.expandToPoint( x, y, g );
        // Links are restored and the window raised after the base expand.
        subdiagram.expandLinks();
        bringToFront();
    }

    protected void setCollapsed( PFDPrimitive p )
    {
        super.setCollapsed( p );
        // Calls the base collapse directly, so collapseLinks is not run on this path.
        super.collapse();
    }

    // implement PFDUngroupable
    public boolean canUngroup()
    {
        return collapsableGroup.canUngroup();
    }

    public void ungroup()
    {
        collapsableGroup.ungroup();
    }

    // implement PFDDirectionalNodeInterface
    public String getFlowDirection()
    {
        return subdiagram.getFlowDirection();
    }

    public void setFlowDirection( String direction )
    {
        subdiagram.setFlowDirection( direction );
    }

    public void mousePressed( MouseEvent e )
    {
        // Consumed even when the window is not selectable or the click came from another source.
        e.consume();

        int mouseMode = theView.getMouseExtendedMode();
        // The mouse-over primitive is set before any source or selectability check.
        theView.setMouseOverPrimitive( this, e );

        if( e.getSource() == this || e.getSource() == titleBar )
        {
            if( !selectable )
                return;

            switch( mouseMode )
            {
            // Mode 2 toggles selection of the owner group, not the window; deselecting never
            // starts a drag.
            case 2:
            {
                if( theView.isSelected( collapsableGroup ) )
                {
                    theView.deselectPrimitive( collapsableGroup );
                    break;
                }
                theView.selectPrimitive( collapsableGroup );

                // Check if we have to enter drag mode.
                if( theView.isEditMode() )
                {
                    if( isDraggable() && e.getSource() == titleBar )
                        theView.setDragMode( 0 );
                }
                break;
            }
            // Mode 4 only makes the group the sole selection and never starts a drag.
            case 4:
                if( !theView.isSelected( collapsableGroup ) )
                {
                    theView.clearSelections();
                    theView.selectPrimitive( collapsableGroup );
                }
                break;
            default:
            {
                if( !theView.isSelected( collapsableGroup ) )
                {
                    theView.clearSelections();
                    theView.selectPrimitive( collapsableGroup );
                }

                // Check if we have to enter drag mode.
                if( theView.isEditMode() )
                {
                    if( isDraggable() && e.getSource() == titleBar )
                        theView.setDragMode( 0 );
                }
            }
            }
        }
    }

    public Point getSpotLocation( int spot, Point p ) {
        // Spot 10 is resolved against the subdiagram; other spots go to the window.
        if ( spot == 10 ) {
            return subdiagram.getSpotLocation( spot, p );
        } else {
            return super.getSpotLocation( spot, p );
        }

    }

}
