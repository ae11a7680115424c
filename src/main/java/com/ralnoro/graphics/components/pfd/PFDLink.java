package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollection;
import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollectionParentInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsedPort;
import com.ralnoro.graphics.components.pfd.interfaces.PFDGhostablePrimitiveInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDLinkValidator;
import com.ralnoro.graphics.components.pfd.interfaces.PFDUniqueItemInterface;
import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.util.PropertyEvent;
import com.ralnoro.graphics.util.PropertyList;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
  * The <code>PFDLink</code> class is used to create links (edges) in a model.  They represent relationships between nodes.
  * PFD implements a number of different drawing modes for links, and provides flexible capabilities for properties such
  * as control links, line style, arrows, and labels.
  *
  * @see com.ralnoro.graphics.components.pfd.PFDNode
  */
public class PFDLink extends PFDDrawablePrimitive
                                          implements PropertyChangeListener,
                                                                LinkLayoutInterface,
                                                                  PFDButtonCollection,
                                                                  PFDButtonCollectionParentInterface,
	                             PFDGhostablePrimitiveInterface,PropertyInterface,PFDUniqueItemInterface				  
                                                                  
{

    private static final long serialVersionUID = 1;
  public static final String RB_KEY = "PFDLink.";
  public final static int DEFAULT_ARROW_SHAPE = 0;
  public final static int TRIANGLE_ARROW_SHAPE = 1;
  public final static Color defaultColor = new Color(150, 150, 150);

  protected PFDPort fromPort = null;
  protected PFDPort toPort = null;
  protected boolean fromArrowVisible = false;
  protected boolean middleArrowVisible = false;
  protected boolean toArrowVisible = true;
  protected boolean orthogonal = false;
  protected int arrowShape = DEFAULT_ARROW_SHAPE;
  protected float arrowBase = 4;
  protected float arrowLength = 6;
  protected transient Vector segments = new Vector();
  protected Vector points = new Vector();
  protected Vector elbowPoints = new Vector();
  protected Vector breakPoints = new Vector();
  protected Vector selectedBreaks = new Vector();
  protected Vector collapsedBreaks = new Vector();

  private transient GeneralPath fromArrow;
  private transient GeneralPath middleArrow;
  private transient GeneralPath toArrow;
  private PFDLinkLabel fromLabel = null;
  private PFDLinkLabel toLabel = null;
  private PFDLinkLabel middleLabel = null;
  private boolean fromLabelVisible = true;
  private boolean toLabelVisible = true;
  private boolean middleLabelVisible = true;
  private Point fromPoint = new Point();
  private Point toPoint = new Point();

  private float fromElbowLineWidth = 1.0f;
  private float toElbowLineWidth = 1.0f;

  private boolean freeStyleBreaks = false;
  private boolean dragableBreaks = false;
  protected PFDButtonGroup buttonGroup;
  protected AffineTransform buttonTransform;
  protected boolean isControl = false;
  protected boolean isCollapsed = false;
  protected PFDPort originalFromPort = null;
  protected PFDPort originalToPort = null;
  protected List customValidators = null;

  protected boolean ghosted = false;

  protected boolean layoutAffected = true;
  
  protected int validationStatus = -1;
  
  transient protected PropertyList pending = null;

/**
  * Creates a <code>PFDLink</code> object.
  */
  public PFDLink()
  {
    this(null, null, false);
  }

/**
  * Creates a <code>PFDLink</code> object.
  *
  * @param isControl When true this link is set to be represent control flow.
  */
  public PFDLink(boolean isControl)
  {
    this(null, null, isControl);
  }

/**
  * Creates a <code>PFDLink</code> object.
  *
  * @param from the from (source) port
  * @param to the to (destination) port
  */
  public PFDLink(PFDPort from, PFDPort to)
  {
    this(from, to, false);
  }

/**
  * Creates a <code>PFDLink</code> object.
  *
  * @param from the from (source) port
  * @param to the to (destination) port
  * @param isControl When true this link is set to be represent control flow.
  */
  public PFDLink(PFDPort from, PFDPort to, boolean isControl)
  {
    // The ports are still null at this point, so this call always succeeds.
    setIsControl(isControl);
    this.toolTipText = null;

    setFromPort(from);
    setToPort(to);
    brush.setColor(Color.black);
    pen.setColor(defaultColor);
    // Pen property changes are watched so a line width change rebuilds the arrows, whose default
    // size depends on it.
    pen.addPropertyChangeListener(this);
    buttonGroup = new PFDButtonGroup();
    buttonGroup.setForceRender(true);
    buttonTransform = new AffineTransform();
    addMouseListener(this);
    addMouseMotionListener(this);
    pending = new PropertyList();
  }

  public void setLayoutAffected(boolean layoutAffected)
  {
	  // Fires a change only when the value actually changes.
	  if(this.layoutAffected==layoutAffected) return;
	  this.layoutAffected = layoutAffected;
	  firePropertyChange("layoutAffected");
  }
  
  public boolean isLayoutAffected()
  {
	  return layoutAffected;
  }
  /**
    * Sets whether this link represents control flow.
    *
    * @param isControl true if this link is control flow
    */  
  public boolean setIsControl(boolean isControl)
  {
    // An unchanged value reports success without re-checking the ports.
    if (this.isControl == isControl)
      return true;

    boolean rv = true;
    // The flag is changed before asking the ports, which receive this link, so they judge the new
    // value. On refusal the old value is restored and the pen style is left alone.
    this.isControl = isControl;
    if (fromPort != null && !fromPort.isLinkSupported(this))
      rv = false;

    if (toPort != null && !toPort.isLinkSupported(this))
      rv = false;

    if (!rv)
      this.isControl = !isControl;
    else if (isControl)
	  pen.setStyle(2);
    else
	  pen.setStyle(1);

    return rv;
  }

  /**
    * @return whether this link represents control flow
    */
  public boolean isControl()
  {
    return isControl;
  }

  /**
   * Both attached ports are told about the new collapsed state so their collapsed-link counts stay
   * in step.
   */
  public void setIsCollapsed(boolean isCollapsed)
  {
    if (this.isCollapsed == isCollapsed)
      return;

    this.isCollapsed = isCollapsed;

    if (fromPort != null)
      fromPort.updateCollapsedLinkCount(isCollapsed);
    if (toPort != null)
      toPort.updateCollapsedLinkCount(isCollapsed);
  }

  /**
    * @return whether this link is a collapsed link
    */
  public boolean isCollapsed()
  {
    return isCollapsed;
  }

  /**
   * Port-level checks run first, in a fixed order. Each failure leaves its own status code, and
   * only when all of them pass does the full isLinkSupported run.
   */
  private boolean isInteractiveLinkSupported(PFDPort from, PFDPort to)
  {
	  validationStatus = 0;
	  if(!from.validFromPort)
	  {
		  validationStatus = 6;
	  }
	  else if(!to.validToPort)
	  {
		  validationStatus = 5;
	  }
	  else if(!from.validInteractiveFromPort)
	  {
		  validationStatus = 8;
	  }
	  else if(!to.validInteractiveToPort)
	  {
		  validationStatus = 7;
	  }
	  else if((fromPort!=from&&from.isFull())||(toPort!=to&&to.isFull()))
	  {
		  validationStatus = 9;
	  }
	  if(validationStatus!=0) return false;
	  
	  return isLinkSupported(from,to);
  }  

  /**
   * Tests if this link is able to attach between the two specified ports.  The
   * link must also meet criteria as set by PFDLinkValidator(s) and PFDModel
   * link validation.
   *
   * @param from the from (source) port
   * @param to the to (destination) port
   */  
  public boolean isLinkSupported(PFDPort from, PFDPort to)
  {
	  	// validationStatus is reset to -1 on every call and is read afterwards by callers through
	  	// getValidationStatus. Every early return sets it, except the collapsed and expanded-port
	  	// paths, which leave it to their helpers.
	  	validationStatus = -1;
	  
	    // A missing end is accepted so a link can exist half-attached. The pair remembered by
	    // beginRedirect is also always accepted, so dragging an end back to where it started
	    // succeeds.
	    if (from == null || to == null || isOriginalLink(from, to))
		{
		    validationStatus = 0;
			return true;
		}
	    // A collapsed link is judged by the expanded links it stands for, before any check on its
	    // own ports.
	    if (isCollapsed())
		{
	        return isExpandedLinksSupported(from, to);
		}
		else if ((from instanceof PFDCollapsedPort) || (to instanceof PFDCollapsedPort) ||
		         (from instanceof PFDGroupNode.PFDGroupPort) || (to instanceof PFDGroupNode.PFDGroupPort))
		{
			return isExpandedPortLinkSupported(from,to);
		}
		else if (!from.isLinkSupported(this) || !to.isLinkSupported(this))
		{
			validationStatus = 1;
			return false;
		}
	    else if (!PFDPort.isLinkSupported(from, to))
		{	   
			validationStatus = 2;
			return false;
		}

	    PFDAbstractNode fn = from.getParentNode();
	    PFDAbstractNode tn = to.getParentNode();
	    if (fn == null || tn == null)
		{
	    	validationStatus = 0;
			return true;
		}
	    else if (fn == tn)
		{
			validationStatus = 4;
			return false;
		}
	    else if (!tn.isFromNodeTypeSupported(fn.getNodeType()))
		{
			validationStatus = 3;
			return false;
		}
		else if(doLinkValidation(from,to))
		{
			validationStatus = 0;
			return true;
		}
		else
		{
			// A validator may have set its own status through setValidationStatus. Only if none
			// did does the generic 100 apply.
			if(validationStatus==-1) validationStatus = 100;

			return false;
		}
	}

  /**
   * Always returns a non-null list. A collapsed port yields its single expanded port, a group port
   * yields its expanded ports, and any other port yields itself.
   */
  private List getExpandedPorts(PFDPort port)
  {
        List ports = null;

        if (port instanceof PFDCollapsedPort)
		{
            ports = new Vector();
            ports.add(((PFDCollapsedPort)port).getExpandedPort());
        }
		else if (port instanceof PFDGroupNode.PFDGroupPort)
		{
            ports = ((PFDGroupNode.PFDGroupPort)port).getExpandedPorts();
		}
		else
		{
            ports = new Vector();
            ports.add(port);
        }

        return ports;
  }

  public boolean isExpandedPortLinkSupported(PFDPort from, PFDPort to)
  {
		if (from instanceof PFDGroupNode.PFDGroupPort && to instanceof PFDGroupNode.PFDGroupPort && from.getParentNode() == to.getParentNode())
		{
			validationStatus = 4;
			return false;
		}
		
	    List fromPorts = getExpandedPorts(from);
	    List toPorts = getExpandedPorts(to);

	    // Every combination of expanded from and to ports is tried, and the link is accepted if
	    // any pair works. A mix of results leaves status 10 and no success leaves 11. If every
	    // pair works, the status left is from the last pair tried. An empty expansion on either
	    // side returns false.
	    if (fromPorts.size() > 0 && toPorts.size() > 0)
		{
	        if (fromPorts.size() == 1 && toPorts.size() == 1)
			{
               return isInteractiveLinkSupported((PFDPort)fromPorts.get(0), (PFDPort)toPorts.get(0));
            }
			else
			{
                boolean notSupported = false;
                boolean supported = false;
                for (int i=0; i<fromPorts.size(); i++)
				{
                    for (int j=0; j<toPorts.size(); j++)
					{
                        if (isInteractiveLinkSupported((PFDPort)fromPorts.get(i), (PFDPort)toPorts.get(j)))
                            supported = true;
                        else
                            notSupported = true;
                    }
                }
				
                if (notSupported)
				{
                    if (supported)
					{
                    	validationStatus = 10;					
                    }
                    else
					{
						validationStatus = 11;
                    }
                }

                return supported;
            }
        }

	    return false;
  }
  
  public boolean isExpandedLinksSupported(PFDPort from, PFDPort to)
  {
	  	List links = PFDSubdiagram.getExpandedLinks(this);

		if(links!=null)
		{
			for (int i=0; i<links.size(); i++)
			{
				PFDLink l = (PFDLink)links.get(i);
	
				// When only the to end is changing, each expanded link keeps its own from port and
				// is tested against the new to port. The next branch handles the opposite case.
				if (from == fromPort)
				{
				    if (!l.isLinkSupported(l.getFromPort(), to))
					{
				    	// The first failing expanded link decides the result, and its status is
				    	// copied up to this link.
				    	validationStatus = l.getValidationStatus();
				    	return false;
				    }
				}
				else if (to == toPort)
				{
				    if (!l.isLinkSupported(from, l.getToPort()))
					{
				        validationStatus = l.getValidationStatus();
				    	return false;
				    }
				}
				else if (!l.isLinkSupported(from, to))
				{
				    validationStatus = l.getValidationStatus();
				    return false;
				}
			}
		}

		validationStatus = 0;
		return true;
  }

  /**
    * @return the from port of this link.
    */
  public PFDPort getFromPort()
  {
    return fromPort;
  }

  /**
    * Sets the from port of this link.
    *
    * @param port the port to attach to this link
    */
  public void setFromPort(PFDPort port)
  {
    if (fromPort == port)
      return;

    // An invalid or unsupported port is ignored silently. The caller can check getFromPort or
    // getValidationStatus to see whether the change took effect.
    if (port != null && !port.isValidFromPort())
      return;

    if (!isLinkSupported(port, toPort))
      return;

    // The old port is released before the new one is attached. A port outside any group that has
    // no remaining links is removed from its model.
    if (fromPort != null)
	{
      fromPort.removeLink(this);

      // a port outside any group is removed from the model once no link uses it
      if (fromPort.getGroup() == null && fromPort.getNumLinks() == 0)
	  {
		  PFDModel m = fromPort.getModel();
	  	  if (m != null)
		      m.removePrimitive(fromPort);
      }
	}

    // The property change fires only after the new port holds this link.
    fromPort = port;
    if (fromPort != null)
      fromPort.addLink(this);

    firePropertyChange("fromPort");

  }

  /**
    * @return the to port of this link.
    */
  public PFDPort getToPort()
  {
    return toPort;
  }

  /**
    * Sets the to port of this link.
    *
    * @param port the port to attach to this link
    */
  public void setToPort(PFDPort port)
  {
    if (toPort == port)
      return;

    if (port != null && !port.isValidToPort())
      return;

    if (!isLinkSupported(fromPort, port))
      return;

    if (toPort != null)
	{
      toPort.removeLink(this);

      // a port outside any group is removed from the model once no link uses it
      if (toPort.getGroup() == null && toPort.getNumLinks() == 0)
	  {
	      PFDModel m = toPort.getModel();
		  if (m != null)
		      m.removePrimitive(toPort);
      }
	}

    toPort = port;
    if (toPort != null)
      toPort.addLink(this);

    firePropertyChange("toPort");
  }

  public void resetPorts()
  {
    // Only the fields are cleared. The ports keep their reference to this link and no property
    // change fires.
    fromPort = null;
    toPort = null;
  }

  /**
    * @return true if to arrow is visible, false otherwise
    */
  public boolean isToArrowVisible()
  {
    return toArrowVisible;
  }

  /**
    * Makes the to arrow visible if set to true
    *
    * @param visible true makes to arrow visible
    */
  public void setToArrowVisible(boolean visible)
  {
    if (toArrowVisible == visible)
      return;

    toArrowVisible = visible;

    firePropertyChange("toArrowVisible");
  }
  
  /**
    * @return true if middle arrow is visible, false otherwise
    */
  public boolean isMiddleArrowVisible()
  {
    return middleArrowVisible;
  }

  /**
    * Makes the middle arrow visible if set to true
    *
    * @param visible true makes middle arrow visible
    */
  public void setMiddleArrowVisible(boolean visible)
  {
    if (middleArrowVisible == visible)
      return;

	// Custom break points are turned off because no middle arrow is built while they are in use.
	if (visible)
		setCustomBreakPointsUsed(false);
    middleArrowVisible = visible;

    firePropertyChange("middleArrowVisible");
  }
  
  /**
    * @return true if from arrow is visible, false otherwise
    */
  public boolean isFromArrowVisible()
  {
    return fromArrowVisible;
  }

  /**
    * Makes the from arrow visible if set to true
    *
    * @param visible true makes from arrow visible
    */
  public void setFromArrowVisible(boolean visible)
  {
    if (fromArrowVisible == visible)
      return;

    fromArrowVisible = visible;

    firePropertyChange("fromArrowVisible");
  }

  /**
    * Makes the from, middle, and to labels all either visible or invisible.
    */
  public void setLabelsVisible(boolean visible)
  {
	setFromLabelVisible(visible);
	setToLabelVisible(visible);
	setMiddleLabelVisible(visible);
  }
  
  /**
  * @return true if from label is visible, false otherwise
  */
  public boolean isFromLabelVisible()
  {
    return fromLabelVisible;
  }

  public void setFromLabelVisible(boolean visible)
  {
    if (fromLabelVisible == visible)
      return;

    fromLabelVisible = visible;
	
	if (fromLabel != null)
		fromLabel.setVisible(fromLabelVisible);
		
    firePropertyChange("fromLabelVisible");
  }

  public boolean isToLabelVisible()
  {
    return toLabelVisible;
  }

  public void setToLabelVisible(boolean visible)
  {
    if (toLabelVisible == visible)
      return;

    toLabelVisible = visible;
	
	if (toLabel != null)
		toLabel.setVisible(toLabelVisible);
		
    firePropertyChange("toLabelVisible");
  }
  
  public boolean isMiddleLabelVisible()
  {
    return middleLabelVisible;
  }

  public void setMiddleLabelVisible(boolean visible)
  {
    if (middleLabelVisible == visible)
      return;

    middleLabelVisible = visible;
	
	if (middleLabel != null)
		middleLabel.setVisible(middleLabelVisible);
		
    firePropertyChange("middleLabelVisible");
  }
  
  public String getFromLabel()
  {
	if (fromLabel != null)
		return fromLabel.getText();
	
	return null;
  }

  public void setFromLabel(String label)
  {
    // Labels are compared by identity, so an equal but distinct string still replaces the label
    // object.
    if (getFromLabel() == label)
      return;

	if (label == null)
	{
		fromLabel = null;
	}
	else
	{
		fromLabel = new PFDLinkLabel(label);
		fromLabel.setLink(this);
		fromLabel.setVisible(fromLabelVisible);
	}

    firePropertyChange("fromLabel");
  }

  public String getToLabel()
  {
    if (toLabel != null)
		return toLabel.getText();

	return null;
  }

  public void setToLabel(String label)
  {
    if (getToLabel() == label)
      return;

	if (label == null)
	{
		toLabel = null;
	}
	else
	{
		toLabel = new PFDLinkLabel(label);
		toLabel.setLink(this);
		toLabel.setVisible(toLabelVisible);
	}
	
    firePropertyChange("toLabel");
  }

  public String getMiddleLabel()
  {
    if (middleLabel != null)
		return middleLabel.getText();

	return null;
  }

  public void setMiddleLabel(String label)
  {
    if (getMiddleLabel() == label)
      return;

	if (label == null)
	{
		middleLabel = null;
	}
	else
	{
		middleLabel = new PFDLinkLabel(label);
		middleLabel.setLink(this);
		middleLabel.setVisible(middleLabelVisible);
	}
	
    firePropertyChange("middleLabel");
  }
  
  /**
    * @return true if this an orthogonal link, false otherwise
    */
  public boolean isOrthogonal()
  {
    return orthogonal;
  }

  /**
    * @param b true if this an orthogonal link, false otherwise
    */
  public void setOrthogonal(boolean b)
  {
    if (orthogonal == b)
      return;

    orthogonal = b;
    firePropertyChange("orthogonal");
  }

  /**
    * @return the currently set arrow shape.
    */
  public int getArrowShape()
  {
    return arrowShape;
  }

  /**
    * @param shape the shape of the arrows.
    */
  public void setArrowShape(int shape)
  {
    if (arrowShape == shape)
      return;

    arrowShape = shape;
    firePropertyChange("arrowShape");
  }

  /**
    * @return the size of the base of the arrow.  The base is the portion of the arrow
    * that sits at the end of the link.
    */
  public float getArrowBase()
  {
    return arrowBase;
  }

  /**
    * @param base the size of the base of the arrow.  The base is the portion of the arrow
    * that sits at the end of the link.
    */
  public void setArrowBase(float base)
  {
    if (arrowBase == base)
      return;

    arrowBase = base;
    firePropertyChange("arrowBase");
  }

  /**
    * @return the length of the arrow.
    */
  public float getArrowLength()
  {
    return arrowLength;
  }

  /**
    * @param length the length of the arrow.
    */
  public void setArrowLength(float length)
  {
    if (arrowLength == length)
      return;

    arrowLength = length;
    firePropertyChange("arrowLength");
  }

  /**
    * @return true if the specified x,y point lies near this link.  Use for
    *  hit detection.
    */
  public boolean contains(int x, int y)
  {
	// A hit is any segment passing through the 7x7 pixel box centred on the point, or any visible
	// arrow containing it.
	for (int i=0; i<segments.size(); i++)
	{
	  Line2D segment = getSegment(i);
	  if (segment != null && segment.intersects(x-3, y-3, 7.0, 7.0))
        return true;
    }

    if (fromArrowVisible && fromArrow != null && fromArrow.contains(x, y))
	  return true;
    if (middleArrowVisible && middleArrow != null && middleArrow.contains(x, y))
	  return true;
    if (toArrowVisible && toArrow != null && toArrow.contains(x, y))
	  return true;

    if (buttonGroup.hasNoPrimitives())
	  return false;

    // Buttons are drawn rotated, so the point is mapped into the unrotated button frame before
    // testing.
    Point translate = getButtonsMouseTranslation(new Point(x, y));

    return buttonGroup.contains(x + translate.x, y + translate.y);
  }

  protected void update(String property, PFDView v)
  {
    // Geometry-related properties rebuild the whole route. Arrows, labels and buttons are
    // recomputed from it, and the bounding box comes last because it reads all of them.
    if (property.equals("bbox") ||
        property.equals("fromPort") ||
        property.equals("toPort") ||
        property.equals("orthogonal") ||
		property.equals("freeStyleBreaks") ||
		property.equals("breakPointChanged") ||
        property.equals("all"))
    {
      linkChanged();
      arrowChanged();
      labelChanged();
      buttonsChanged();
      calculateBBox();
    }
    else if (property.equals("fromArrowVisible") ||
        property.equals("middleArrowVisible") ||
             property.equals("toArrowVisible") ||
             property.equals("arrowShape") ||
             property.equals("arrowLength") ||
             property.equals("arrowBase"))
    {
      arrowChanged();
      calculateBBox();
    }
    else if (property.equals("fromLabel") || property.equals("toLabel") || property.equals("middleLabel"))
    {
      labelChanged();
    }
    else if (property.equals("buttons"))
    {
      buttonsChanged();
      calculateBBox();
    }

    super.update(property, v);
  }

  /**
   * Break points are translated in place, and only in free-style mode.
   */
  protected void updateCustomBreakPoints(int dx, int dy)
  {
	if (!freeStyleBreaks)
		return;
 
	for (int i=0; i<breakPoints.size(); i++)
	{
		Point p = (Point)breakPoints.elementAt(i);
		p.translate(dx, dy);
	}
  }

  /**
   * selectedBreaks holds the same Point objects as breakPoints, so translating them here moves the
   * actual break points.
   */
  protected void updateSelectedBreaks(int dx, int dy)
  {
  	if (!freeStyleBreaks || !dragableBreaks)
		return;

	for (int i=0; i<selectedBreaks.size(); i++)
	{
		Point p = (Point)selectedBreaks.elementAt(i);
		p.translate(dx, dy);
	}
  }
  
  /**
   * Rebuilds the route in order: from point, elbow points, to point. It then builds one segment
   * per consecutive pair, so there is always one fewer segment than points. A link missing a port
   * keeps its previous route.
   */
  protected void linkChanged()
  {
	  if (fromPort == null || toPort == null)
		  return;

      points.removeAllElements();
      elbowPoints.removeAllElements();
      segments.removeAllElements();

      calculateEndPoints();

      // The same fromPoint object is stored every time. It is refilled by calculateEndPoints
      // rather than replaced.
      points.addElement(fromPoint);

      if (useBreakPoints())
	  {
		  addStartElbowPoint();
		  addCustomElbowPoints();
		  addEndElbowPoint();
	  }
	  else
		  addFixedElbowPoints();

      points.addElement(toPoint);

	  for (int i=0; i<(points.size()-1);i++)
	  {
	      segments.addElement(new Line2D.Double(getPoint(i).x, getPoint(i).y, getPoint(i+1).x, getPoint(i+1).y));
      }
  }

  // Gets angle in radians
  private double calculateDir(Point from, Point to)
  {
      int dx = to.x-from.x;
      int dy = to.y-from.y;
      double ang = 0.0;

      if (dx == 0)
      {
        if (dy > 0)
            ang = Math.PI/2;
        else if (dy < 0)
            ang = -Math.PI/2;
      }
      else if (dy == 0)
      {
        if (dx > 0)
            ang = 0.0;
        else if (dx < 0)
            ang = Math.PI;
      }
      else
      {
        if ((dx > 0 && dy > 0) || (dx > 0 && dy < 0))
        {
            ang = Math.atan((double)dy/(double)dx);
        }
        else if (dx < 0 && dy > 0)
            ang = Math.PI - Math.atan((double)-dy/(double)dx);
        else
            ang = Math.PI + Math.atan((double)dy/(double)dx);
      }

      return ang;
  }

  protected void arrowChanged()
  {
	  if (fromPort == null || toPort == null)
	  		return;

      // Arrow size follows the pen width for the default shape. Example: base 4, length 6 and pen
      // width 1 give aw = 6 and al = 6/4 + 6 = 7.5, and the notch sits at 0.75 * al = 5.625.
      float penWidth = ((BasicStroke)pen.getStroke()).getLineWidth();
	  float aw, al;
	  switch(arrowShape)
	  {
	  	case TRIANGLE_ARROW_SHAPE:
		  aw = arrowBase; al = arrowLength;
		  break;
	  	case DEFAULT_ARROW_SHAPE:
	  	default:
		  aw = arrowBase + 2*penWidth;
		  al = (aw / 4) + arrowLength;
      }

      // Draw the arrowhead
	  if(fromArrowVisible)
	  {
		// This method expects both ports to be set and elbowPoints to be non-empty.
		// Vector.firstElement and lastElement throw on an empty vector.
		fromArrow = new GeneralPath(java.awt.geom.GeneralPath.WIND_EVEN_ODD, 3);

		switch(arrowShape)
		{
            case TRIANGLE_ARROW_SHAPE:
                  // The from arrow is first built pointing west, with its tip at the from point.
                  // It is then rotated by PI plus the direction from the first elbow to the tip,
                  // which makes it point away from the link.
                  fromArrow.moveTo(fromPoint.x, fromPoint.y);
                  fromArrow.lineTo(fromPoint.x + al, fromPoint.y - aw/2);
                  fromArrow.lineTo(fromPoint.x + al, fromPoint.y + aw/2);
                  fromArrow.closePath();

				  break;
            case DEFAULT_ARROW_SHAPE:
            default:
                fromArrow.moveTo(fromPoint.x, fromPoint.y);
                fromArrow.lineTo(fromPoint.x + al, fromPoint.y - aw/2);
                fromArrow.lineTo(fromPoint.x + al * 0.75f, fromPoint.y);
                fromArrow.lineTo(fromPoint.x + al, fromPoint.y + aw/2);
				fromArrow.closePath();
		}

        double rot = Math.PI+calculateDir(firstElbowPoint(), fromPoint);
        AffineTransform r = java.awt.geom.AffineTransform.getRotateInstance(rot, fromPoint.x, fromPoint.y);
        fromArrow.transform(r);
	  }

	  if(toArrowVisible)
	  {
		toArrow = new GeneralPath(java.awt.geom.GeneralPath.WIND_EVEN_ODD, 3);
		switch(arrowShape)
		{
            case TRIANGLE_ARROW_SHAPE:
                // The to arrow is built pointing east with its tip at the to point. Rotating by
                // the direction from the last elbow turns it along the final segment.
                toArrow.moveTo(toPoint.x, toPoint.y);
                toArrow.lineTo(toPoint.x - al, toPoint.y - aw/2);
                toArrow.lineTo(toPoint.x - al, toPoint.y + aw/2);
                toArrow.closePath();

				break;
            case DEFAULT_ARROW_SHAPE:
            default:
                toArrow.moveTo(toPoint.x, toPoint.y);
                toArrow.lineTo(toPoint.x - al, toPoint.y - aw/2);
                toArrow.lineTo(toPoint.x - al * 0.75f, toPoint.y);
                toArrow.lineTo(toPoint.x - al, toPoint.y + aw/2);
                toArrow.closePath();
		}

        double rot = calculateDir(lastElbowPoint(), toPoint);
        AffineTransform r = java.awt.geom.AffineTransform.getRotateInstance(rot, toPoint.x, toPoint.y);
        toArrow.transform(r);
	  }
		  
	  if(middleArrowVisible)
	  {
		  // No middle arrow is built while custom break points are in use. For that reason,
		  // setMiddleArrowVisible turns custom break points off.
		  if (useBreakPoints())
			  return;

		middleArrow = new GeneralPath(java.awt.geom.GeneralPath.WIND_EVEN_ODD, 3);
		// The middle arrow sits halfway between the first and last elbow points. Its rotation, PI
		// plus the reverse direction, equals the forward direction from the first to the last
		// elbow.
		float xc = (firstElbowPoint().x+lastElbowPoint().x)/2;
		float yc = (firstElbowPoint().y+lastElbowPoint().y)/2;
		switch(arrowShape)
		{
			case TRIANGLE_ARROW_SHAPE:
                middleArrow.moveTo(xc, yc);
                middleArrow.lineTo(xc - al, yc - aw/2);
                middleArrow.lineTo(xc - al, yc + aw/2);
                middleArrow.closePath();

				break;
			case DEFAULT_ARROW_SHAPE:
			default:
                middleArrow.moveTo(xc, yc);
                middleArrow.lineTo(xc - al, yc - aw/2);
                middleArrow.lineTo(xc - al * 0.75f, yc);
                middleArrow.lineTo(xc - al, yc + aw/2);
                middleArrow.closePath();
		}

        double rot = Math.PI+calculateDir(lastElbowPoint(), firstElbowPoint());
        AffineTransform r = java.awt.geom.AffineTransform.getRotateInstance(rot, xc, yc);
        middleArrow.transform(r);
	  }
  }

  protected void labelChanged()
  {
	if (fromLabel == null && toLabel == null && middleLabel == null)
		return;
	
    PFDModel m = getModel();
    if (m == null)
	    return;

	// Note: disable change notifications to prevent infinite loops
	if (fromLabel != null)
	{
		fromLabel.disableChangeUpdate();
		fromLabel.setHorizontalAlignment(1);
	    fromLabel.setVerticalAlignment(2);
	    fromLabel.enableChangeUpdate();
		// The end labels are offset 3 pixels from their link points. A label is added to the model
		// only once, and only when this link has a model.
		fromLabel.setBBox(fromPoint.x+3, fromPoint.y-3, 0, 0);
		if (!m.containsPrimitive(fromLabel))
			m.addPrimitive(fromLabel);
	}

	if (toLabel != null)
	{
		toLabel.disableChangeUpdate();
		toLabel.setHorizontalAlignment(2);
	    toLabel.setVerticalAlignment(1);
	    toLabel.enableChangeUpdate();
		toLabel.setBBox(toPoint.x-3, toPoint.y+3, 0, 0);
		if (!m.containsPrimitive(toLabel))
			m.addPrimitive(toLabel);
	}

	// The middle label needs at least one elbow point. With two or more it is placed midway
	// between the two central elbows. Example: 4 elbows use indices 1 and 2, and 2 elbows use
	// indices 0 and 1.
	if (middleLabel != null && elbowPoints != null && !elbowPoints.isEmpty())
	{
		Point labelPos = new Point();

		// Default to first elbow point if there are no others
		if (elbowPoints.size() < 2)
		{
			labelPos = (Point)elbowPoints.get(0);
		}
		else
		{
			int numPoints = elbowPoints.size();
			Point p1 = (Point)elbowPoints.get(numPoints/2 - 1);
			Point p2 = (Point)elbowPoints.get(numPoints/2);
			labelPos.x = (p1.x + p2.x)/2;
			labelPos.y = (p1.y + p2.y)/2;
		}
		middleLabel.disableChangeUpdate();
		middleLabel.setHorizontalAlignment(0);
	    middleLabel.setVerticalAlignment(0);
	    middleLabel.enableChangeUpdate();
		middleLabel.setBBox(labelPos.x, labelPos.y, 0, 0);
		if (!m.containsPrimitive(middleLabel))
			m.addPrimitive(middleLabel);
	}
  }
 
  protected synchronized void render(Graphics2D g2d, PFDView v)
  {
	  if (ghosted)
	  {
		// Ghosting draws at 40% opacity and restores the caller's composite afterwards.
		Composite oldComposite = g2d.getComposite();
      	g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
	  	draw(g2d);
		g2d.setComposite(oldComposite);
	  }
	  else
	  {
	      draw(g2d);
      }
  }

  private void draw(Graphics2D g2d)
  {
	  if (fromPort == null || toPort == null)
	  		return;

	  // The first and last segment width may vary from segment to segment
	  if (segments.size() > 2)
	  {
      	BasicStroke stroke;

		// draw the 1st segment
      	stroke = new BasicStroke(fromElbowLineWidth);
        g2d.setColor(pen.getColor());
      	g2d.setStroke(stroke);
      	g2d.draw(getSegment(0));

		// draw the last segment
      	stroke = new BasicStroke(toElbowLineWidth);
      	g2d.setStroke(stroke);
      	g2d.draw(getSegment(segments.size()-1));
		
		// draw the body
		pen.apply(g2d);
		for (int i=1; i<segments.size()-1;i++)
	      	g2d.draw(getSegment(i));	  
	  }
	  else
	  {
	      pen.apply(g2d);

	      for (int i=0; i<segments.size(); i++)
	      	g2d.draw(getSegment(i));
	  }
	  
      Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      // Arrows are filled without antialiasing and then outlined with a 1-pixel stroke. The
      // caller's antialiasing hint is restored between the two steps.
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

      if (fromArrowVisible && fromArrow != null)
          g2d.fill(fromArrow);
		
	  if (middleArrowVisible && middleArrow != null)
		  g2d.fill(middleArrow);
		
      if (toArrowVisible && toArrow != null)
          g2d.fill(toArrow);

      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);

      // outline the arrows again with a thin stroke
      g2d.setStroke(new BasicStroke(1.0f));

      if (fromArrowVisible && fromArrow != null)
          g2d.draw(fromArrow);

	  if (middleArrowVisible && middleArrow != null)
		  g2d.draw(middleArrow);

      if (toArrowVisible && toArrow != null)
          g2d.draw(toArrow);

      drawButtons(g2d);
  }

  protected synchronized void renderOverview(Graphics2D g2d, PFDView v)
  {
      if (!visible || fromPort == null || toPort == null)
        return;

      g2d.setColor(pen.getColor());
      for (int i=0; i<segments.size(); i++)
      	g2d.draw(getSegment(i));
  }

  private void drawButtons(Graphics2D g2d)
  {
    if (buttonGroup.hasNoPrimitives())
      return;

    // The transform is copied before applying the button rotation, so the caller's transform can
    // be restored exactly.
    AffineTransform oldTransform = new AffineTransform(g2d.getTransform());
    g2d.transform(buttonTransform);
    buttonGroup.paint(g2d);

    g2d.setTransform(oldTransform);
  }

  /**
   * Start and end hits use a 5-pixel radius around the first or last elbow point rather than the
   * port end.
   */
  protected boolean isStartPoint(int x, int y)
  {
	Point pt = firstElbowPoint();
	double dist=(x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y);
	dist=Math.sqrt(dist);
	if(dist<5.0f)

	return true;
	
    return false;
  }

  protected boolean isEndPoint(int x, int y)
  {
	Point pt = lastElbowPoint();
	double dist=(x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y);
	dist=Math.sqrt(dist);
	if(dist<5.0f)
		return true;

    return false;
  }

  protected boolean isBreakPoint(int x, int y)
  {
    if (!useBreakPoints())
		return false;

    for (int i=0; i<breakPoints.size(); i++)
    {
        Point pt = (Point)breakPoints.elementAt(i);
        double dist=(x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y);
        dist=Math.sqrt(dist);
        if(dist<5.0)
            return true;
    }

    return false;
  }

  protected boolean isSelectedBreak(int x, int y)
  {
    if (!freeStyleBreaks || !dragableBreaks || selectedBreaks == null || selectedBreaks.size() == 0)
		return false;

    for (int i=0; i<selectedBreaks.size(); i++)
    {
        Point pt = (Point)selectedBreaks.elementAt(i);
        double dist=(x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y);
        dist=Math.sqrt(dist);
        if(dist<5.0)
            return true;
    }

    return false;
  }

  protected boolean isSelectedBreak(int elbowPointIndex)
  {
    return selectedBreaks.contains(getElbowPoint(elbowPointIndex));
  }

  public void selectBreakPoint(int x, int y, boolean toggle)
  {
    if (!useBreakPoints() || !dragableBreaks)
		return;

    for (int i=0; i<breakPoints.size(); i++)
    {
        Point pt = (Point)breakPoints.elementAt(i);
        double dist=(x-pt.x)*(x-pt.x)+(y-pt.y)*(y-pt.y);
        dist=Math.sqrt(dist);
        if(dist<5.0)
        {
        	// Vector.contains uses Point.equals, which compares coordinates. Two break points at
        	// the same place therefore count as one selection. An already selected break is
        	// removed only when toggle is true.
        	if(!selectedBreaks.contains(pt))
				selectedBreaks.addElement(pt);
			else if(toggle)
				selectedBreaks.removeElement(pt);
			return;
        }
    }
  }

  public void clearSelectedBreaks()
  {
  	selectedBreaks.clear();
  }
  
  /**
  * Clones this object.
  */
  public Object cloneObject(Hashtable table)
  {
    PFDLink clone = new PFDLink();
    // The clone is recorded before copying, so objects copied later that refer to this link can
    // find its clone.
    table.put(this, clone);

    copyObject(clone);
    return clone;
  }

  /**
  * Copies the state of this object to the destination.
  *
  * @param toObject the destination object
  */
  public void copyObject(PFDLink toObject)
  {
    // This method copies no ports, break points or buttons. The target's ports are null here, so
    // setIsControl on it cannot be refused.
    super.copyObject(toObject);
    toObject.setIsControl(isControl());
    toObject.setIsCollapsed(isCollapsed());
    toObject.setFromArrowVisible(isFromArrowVisible());
    toObject.setMiddleArrowVisible(isMiddleArrowVisible());
    toObject.setToArrowVisible(isToArrowVisible());
	toObject.setFromLabel(getFromLabel());
	toObject.setMiddleLabel(getMiddleLabel());
	toObject.setToLabel(getToLabel());
    toObject.setOrthogonal(isOrthogonal());
    toObject.setArrowBase(getArrowBase());
    toObject.setArrowLength(getArrowLength());
  }

  /**
    * Listens for property changes in the PFDPen object.  When the lineWidth
    * property changes, arrowChanged is called.
    */
  public void propertyChange(PropertyChangeEvent e)
  {
    if (e.getPropertyName().equals("lineWidth"))
        arrowChanged();
  }

  protected void removeAssociation()
  {
    if (fromPort != null)
        fromPort.removeLink(this);
    if (toPort != null)
        toPort.removeLink(this);
	
	if (fromLabel != null)
	{
	    PFDModel m = fromLabel.getModel();
	    if (m != null && m.containsPrimitive(fromLabel))
        	m.removePrimitive(fromLabel);
	}
	
	if (middleLabel != null)
	{
	    PFDModel m = middleLabel.getModel();
	    if (m != null && m.containsPrimitive(middleLabel))
        	m.removePrimitive(middleLabel);
	}

	if (toLabel != null)
	{
	    PFDModel m = toLabel.getModel();
	    if (m != null && m.containsPrimitive(toLabel))
        	m.removePrimitive(toLabel);
	}

    // Indicate the 'top' from and to node need to be placed again
	PFDModel m = getModel();
	// The enclosing top-level nodes are marked unplaced so layout positions them again. This is
	// skipped when the model forces node positions.
	if (m == null || (m != null && !m.getForceNodePosition()))
	{
	    NodeLayoutInterface fromNode = getTopFromNode();
	    if (fromNode != null)
			fromNode.setNodePlaced(false);
			
	    NodeLayoutInterface toNode = getTopToNode();
	    if (toNode != null)
			toNode.setNodePlaced(false);
	}
  }

  /**
    * @return this link's from node
    */
  public NodeLayoutInterface getFromNode()
  {
    if (fromPort == null)
        return null;
    else
        return fromPort.getParentNode();
  }

  /**
    * @return this link's to node
    */
  public NodeLayoutInterface getToNode()
  {
    if (toPort == null)
        return null;
    else
        return toPort.getParentNode();
  }

  /**
    * @return this links top from node.  The top node is the outer most enclosing
    * group node.
    */
  public NodeLayoutInterface getTopFromNode()
  {
    if (fromPort == null)
        return null;
    else
        return fromPort.getTopParentNode();
  }

  /**
    * @return this links top to node.  The top node is the outer most enclosing
    * group node.
    */
  public NodeLayoutInterface getTopToNode()
  {
    if (toPort == null)
        return null;
    else
        return toPort.getTopParentNode();
  }

  private Line2D getSegment(int i)
  {
  	return (Line2D)segments.elementAt(i);
  }

  private Point getPoint(int i)
  {
      return (Point)points.elementAt(i);
  }

  private Point getElbowPoint(int i)
  {
  	  return (Point)elbowPoints.elementAt(i);
  }

  private Point firstElbowPoint()
  {
  	  return (Point)elbowPoints.firstElement();
  }

  private Point lastElbowPoint()
  {
  	  return (Point)elbowPoints.lastElement();
  }

  private Point firstBreakPoint()
  {
  	  return (Point)breakPoints.firstElement();
  }

  private Point lastBreakPoint()
  {
  	  return (Point)breakPoints.lastElement();
  }

  /**
   * Fills the shared fromPoint and toPoint objects in place. Both objects are also stored in
   * points, so the route picks up the new values without re-adding them. When custom break points
   * are in use, each end aims at the nearest break point instead of at the other port.
   */
  private void calculateEndPoints()
  {
      if (useBreakPoints())
	  {
          fromPort.getFromLinkPoint(firstBreakPoint(), fromPoint);
          toPort.getToLinkPoint(lastBreakPoint(), toPoint);
	  }
	  else
	  {
		  int fromSpot = fromPort.getFromLinkSpot();
		  int toSpot = toPort.getToLinkSpot();
	  
		  if (fromSpot == 9 || toSpot == 9)
		  {
            if (!orthogonal)
			{
                // Order matters here. The to point is first aimed at the from port's spot
                // location. The from point is then aimed back at that result, so both ends lie on
                // one line between the port bodies.
                fromPort.getSpotLocation(0, fromPoint);
                toPort.getLinkPointFromPoint(fromPoint, toPoint);
                fromPort.getLinkPointFromPoint(toPoint, fromPoint);
			}
			else
			{
	            Point pf = new Point();    // port body center
    	        Point pt = new Point();
        	    fromPort.getSpotLocation(0, pf);
            	toPort.getSpotLocation(0, pt);

	            if (fromSpot == 9)
				{
					if (toSpot == 9)
					{
		                // In orthogonal mode each end aims at a corner point built from one
		                // coordinate of each port centre. The ends then meet an L-shaped path
		                // rather than a diagonal.
		                fromPort.getLinkPointFromPoint(new Point(pt.x, pf.y), fromPoint);
                		toPort.getLinkPointFromPoint(new Point(pf.x, pt.y), toPoint);
                    }
					else
					{
                     	double dir = toPort.getToLinkDirection();
                    	if (dir == 0 || dir == Math.PI)
						{
	                		fromPort.getLinkPointFromPoint(new Point(pt.x, pf.y), fromPoint);
                        	toPort.getLinkPointFromPoint(new Point(pf.x, pt.y), toPoint);
	                    }
						else if (dir == Math.PI/2 || dir == (3*Math.PI)/2)
						{
	                		fromPort.getLinkPointFromPoint(new Point(pf.x, pt.y), fromPoint);
    	                    toPort.getLinkPointFromPoint(new Point(pt.x, pf.y), toPoint);
					    }
						else
	            		{
	                		fromPort.getLinkPointFromPoint(new Point(pt.x, pf.y), fromPoint);
                        	toPort.getLinkPointFromPoint(new Point(pf.x, pt.y), toPoint);
	                    }
                    }
                }
				else
				{
                	double dir = fromPort.getFromLinkDirection();
                	if (dir == 0 || dir == Math.PI)
					{
	                	fromPort.getLinkPointFromPoint(new Point(pt.x, pf.y), fromPoint);
                        toPort.getLinkPointFromPoint(new Point(pf.x, pt.y), toPoint);
					}
					else if (dir == Math.PI/2 || dir == (3*Math.PI)/2)
					{
						fromPort.getLinkPointFromPoint(new Point(pf.x, pt.y), fromPoint);
		                toPort.getLinkPointFromPoint(new Point(pt.x, pf.y), toPoint);
	                }
					else
	                {
	                	fromPort.getLinkPointFromPoint(new Point(pt.x, pf.y), fromPoint);
                        toPort.getLinkPointFromPoint(new Point(pf.x, pt.y), toPoint);
                    }
    	        }
            }
		  }
          else
		  {
              fromPort.getFromLinkPoint(fromPoint);
              toPort.getToLinkPoint(toPoint);
		  }
    }
  }

  private void calculateBBox()
  {
      if (fromPort == null || toPort == null)
        return;

      // The bounding box covers every route point and is at least 1 by 1, so a straight horizontal
      // or vertical link still has an area.
      int xmin = Integer.MAX_VALUE;
      int ymin = Integer.MAX_VALUE;
      int xmax = Integer.MIN_VALUE;
      int ymax = Integer.MIN_VALUE;
      Point p;
      for (int i=0; i<points.size(); i++)
      {
          p = getPoint(i);
          if (p.x < xmin)
              xmin = p.x;
          if (p.y < ymin)
              ymin = p.y;
          if (p.x > xmax)
              xmax = p.x;
          if (p.y > ymax)
              ymax = p.y;
      }

      bbox.x = xmin;
      bbox.y = ymin;
      bbox.width = Math.max(xmax - xmin, 1);
      bbox.height = Math.max(ymax - ymin, 1);

 	  // The previous visual box is kept before recomputing, so the area the link used to cover
 	  // stays available.
 	  oldVisualBBox.setBounds(visualBBox);
	  visualBBox.setBounds(bbox);

	  if (fromArrowVisible && fromArrow != null)
		  visualBBox.add(padBounds(fromArrow.getBounds(), 1));

      if (middleArrowVisible && middleArrow != null)
		  visualBBox.add(padBounds(middleArrow.getBounds(), 1));

      if (toArrowVisible && toArrow != null)
		  visualBBox.add(padBounds(toArrow.getBounds(), 1));

	  if (segments.size() > 2)
	  {
		  if (fromElbowLineWidth > 1)
		  {
		  	Line2D fromElbow = getSegment(0);
		  	Rectangle fromElbowBounds = fromElbow.getBounds();
		  	// A wide elbow adds its half line width around it. The +1 is needed because the bounds
		  	// of a horizontal or vertical Line2D have zero height or width. Example: width 5 pads
		  	// by 2.
		  	if (fromElbowBounds.width > 0 || fromElbowBounds.height > 0)
		  	{
			  	fromElbowBounds.width ++;
			  	fromElbowBounds.height ++;

	          	visualBBox.add(padBounds(fromElbowBounds, (int)(fromElbowLineWidth / 2)));
		  	}
		  }
		  if (toElbowLineWidth > 1)
		  {
		  	Line2D toElbow = getSegment(segments.size()-1);
		  	Rectangle toElbowBounds = toElbow.getBounds();
		  	if (toElbowBounds.width > 0 || toElbowBounds.height > 0)
		  	{
			  	toElbowBounds.width ++;
			  	toElbowBounds.height ++;

	          	visualBBox.add(padBounds(toElbowBounds, (int)(toElbowLineWidth / 2)));
		  	}
		  }
	  }

	  if (buttonGroup.visible && !buttonGroup.hasNoPrimitives())
	  	visualBBox.add(buttonGroup.getVisualRBBox());
  }

  /**
   * Grows the given rectangle in place on every side and returns it. A null rectangle is returned
   * unchanged.
   */
  private Rectangle padBounds(Rectangle r, int padding)
  {
  	if (r != null)
	{
		r.x -= padding;
		r.y -= padding;
		r.width += padding * 2;
		r.height += padding * 2;
	}

  	return r;
  }

  private void addFixedElbowPoints()
  {
      if (orthogonal)
          addOrthogonalElbowPoints();
      else
          addPortDrivenElbowPoints();
  }


    private void addPortDrivenElbowPoints()
  {
    // add two elbow segments, shortened by half the elbow line width
    int fromLen = fromPort.getEndSegmentLength() - (int)(fromElbowLineWidth / 2);
    int toLen = toPort.getEndSegmentLength() - (int)(toElbowLineWidth / 2);

	int fromSpot = fromPort.getFromLinkSpot();
	int toSpot = toPort.getToLinkSpot();

	// note: theta is measured counter clockwise around the east axis
    int dx=0;
    int dy=0;
    double theta=0.0;

	if (fromSpot == 9)
	{
        if (toSpot == 9)
		{
            theta = calculateDir(fromPoint, toPoint);
            dx = (int)(fromLen * Math.cos(theta));
            dy = (int)(fromLen * Math.sin(theta));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y + dy));

            theta += Math.PI; // to direction
            dx = (int)(toLen * Math.cos(theta));
            dy = (int)(toLen * Math.sin(theta));
            points.addElement(new Point(toPoint.x + dx, toPoint.y + dy));
        }
		else
		{
            // toLen is the length of the elbow at the to point.
            dx = (int)(toLen * Math.cos(Math.PI + toPort.getToLinkDirection()));
            dy = (int)(toLen * Math.sin(Math.PI + toPort.getToLinkDirection()));
            // Adding PI makes the elbow leave the to point opposite its link direction, and dy is
            // subtracted to flip into screen y. Example: with direction 0 and toLen 10, the elbow
            // sits 10 pixels left of the to point.
            Point pt = new Point(toPoint.x + dx, toPoint.y - dy);
            theta = calculateDir(fromPoint, pt);
            dx = (int)(fromLen * Math.cos(theta));
            dy = (int)(fromLen * Math.sin(theta));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y + dy));
            points.addElement(pt);
        }
    }
	else
	{
        dx = (int)(fromLen * Math.cos(fromPort.getFromLinkDirection()));
        dy = (int)(fromLen * Math.sin(fromPort.getFromLinkDirection()));
        // Port link directions are measured counter-clockwise while screen y grows downward. So dy
        // is subtracted here, whereas results from calculateDir, which works in screen
        // coordinates, are added.
        Point pt = new Point(fromPoint.x + dx, fromPoint.y - dy);
        points.addElement(pt);
        if (toSpot == 9)
		{
            theta = calculateDir(toPoint, pt);
            dx = (int)(toLen * Math.cos(theta));
            dy = (int)(toLen * Math.sin(theta));
            points.addElement(new Point(toPoint.x + dx, toPoint.y + dy));
        }
		else
		{
            dx = (int)(toLen * Math.cos(Math.PI + toPort.getToLinkDirection()));
            dy = (int)(toLen * Math.sin(Math.PI + toPort.getToLinkDirection()));
            points.addElement(new Point(toPoint.x + dx, toPoint.y - dy));
        }
    }
	
	// Index 0 of points is the from point, so indices 1 and 2 are the two elbows just added.
	// Callers rely on this branch always adding exactly two.
	elbowPoints.addElement(getPoint(1));
	elbowPoints.addElement(getPoint(2));
  }
    
  private void addOrthogonalElbowPoints()
  {
	int fromSpot = fromPort.getFromLinkSpot();
	int toSpot = toPort.getToLinkSpot();
	double fromDir = fromPort.getFromLinkDirection();
	double toDir = toPort.getToLinkDirection();

	// add 3 elbow segments
	if (fromSpot == 9)
	{
        if (toSpot == 9)
		{
			// To and from are points.
			int dx = (toPoint.x-fromPoint.x)/2;
            int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dx)/2);
			int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dx)/2);

			// When the to point lies left of the from point, both elbow lengths are negated so the
			// elbows still point toward each other.
			if (dx < 0)
			{
				fromLen = -fromLen;
				toLen = -toLen;
			}

            points.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + dx, fromPoint.y));
			points.addElement(new Point(fromPoint.x + dx, toPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + dx, toPoint.y));
            points.addElement(new Point(toPoint.x - toLen, toPoint.y));
            elbowPoints.addElement(new Point(toPoint.x - toLen, toPoint.y));
        }
		else if (toDir == 0 || toDir == Math.PI)
		{	
			// The to side has a left or right port
			int dx = (toPoint.x-fromPoint.x)/2;
			int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dx)/2);
            int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dx)/2);

			// Going backwards scenario
			if (dx < 0)
			{
				fromLen = -fromLen;
				toLen = -toLen;
			}

            points.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
           	elbowPoints.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y));
			elbowPoints.addElement(new Point(fromPoint.x + dx, fromPoint.y));
			points.addElement(new Point(fromPoint.x + dx, toPoint.y));
			elbowPoints.addElement(new Point(fromPoint.x + dx, toPoint.y));
            points.addElement(new Point(toPoint.x - toLen, toPoint.y));
        	elbowPoints.addElement(new Point(toPoint.x - toLen, toPoint.y));
        }
		else if (toDir == Math.PI/2 || toDir == (3*Math.PI)/2)
		{
			// The to side has a top or bottom port	
			int dy = (toPoint.y-fromPoint.y)/2;
            int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dy)/2);
            int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dy)/2);

            if (dy < 0)
			{
				fromLen = -fromLen;
				toLen = -toLen;
			}

            points.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            points.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(toPoint.x, fromPoint.y + dy));
			points.addElement(new Point(toPoint.x, toPoint.y - toLen));
            elbowPoints.addElement(new Point(toPoint.x, toPoint.y - toLen));
        }
		else
		{
			// Death Route Take 1
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
        }
    }
	else if (toSpot == 9)
	{
        // Only fromPort is a port.
		if (fromDir == 0 || fromDir == Math.PI)
		{
			// The from side has a left or right port
			int dx = (toPoint.x-fromPoint.x)/2;
			int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dx)/2);
        	int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dx)/2);

	        // Going backwards scenario
    	    if (dx < 0)
			{
            	fromLen = -fromLen;
	            toLen = -toLen;
    	    }
            points.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y));
			elbowPoints.addElement(new Point(fromPoint.x + dx, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, toPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + dx, toPoint.y));
            points.addElement(new Point(toPoint.x - toLen, toPoint.y));
            elbowPoints.addElement(new Point(toPoint.x - toLen, toPoint.y));
        }
		else if (fromDir == Math.PI/2 || fromDir == (3*Math.PI)/2)
		{
			// The from side has a top or bottom port	
			int dy = (toPoint.y-fromPoint.y)/2;
	        int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dy)/2);
    	    int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dy)/2);

        	if (dy < 0)
			{
            	fromLen = -fromLen;
            	toLen = -toLen;
	        }

            points.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            points.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x, fromPoint.y + dy));
			elbowPoints.addElement(new Point(toPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x, toPoint.y - toLen));
            elbowPoints.addElement(new Point(toPoint.x, toPoint.y - toLen));
        }
		else
		{
			// Death Route Take 2
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
		}
    }
	else if ((fromDir != 0 && fromDir != Math.PI) || (toDir != 0 && toDir != Math.PI))
    {
		if ((fromDir == Math.PI/2 || fromDir == (3*Math.PI)/2) &&
		    (toDir == Math.PI/2 || toDir == (3*Math.PI)/2))
		{
			// Both sides have either top or bottom ports
			int dy = (toPoint.y-fromPoint.y)/2;
            int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dy)/2);
            int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dy)/2);

			// Here the elbow sign follows the port direction rather than the gap. A direction of
			// PI/2 points up on screen, so its elbow runs toward negative y.
			if (fromDir == Math.PI/2)
				fromLen = -fromLen;
            if (toDir == Math.PI/2)
				toLen = -toLen;

            points.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            points.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(toPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x, toPoint.y - toLen));
            elbowPoints.addElement(new Point(toPoint.x, toPoint.y - toLen));
		}
		else if ((fromDir == 0 || fromDir == Math.PI) &&
				(toDir == Math.PI/2 || toDir == (3*Math.PI)/2))
		{
			    // The from and to ports are at a right angle to each other
			int dx = (toPoint.x-fromPoint.x)/2;
			int dy = (toPoint.y-fromPoint.y)/2;
            int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dx)/2);
            int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dy)/2);

            if (fromDir == Math.PI)
				fromLen = -fromLen;
            if (toDir == Math.PI/2)
				toLen = -toLen;

            points.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + dx, fromPoint.y));
            points.addElement(new Point(fromPoint.x + dx, toPoint.y - toLen));
            elbowPoints.addElement(new Point(fromPoint.x + dx, toPoint.y - toLen));
			points.addElement(new Point(toPoint.x, toPoint.y - toLen));
            elbowPoints.addElement(new Point(toPoint.x, toPoint.y - toLen));
        }
		else if ((fromDir == Math.PI/2 || fromDir == (3*Math.PI)/2) &&
				 (toDir == 0 || toDir == Math.PI))
		{
	        // The from and to ports are at a right angle to each other
			int dx = (toPoint.x-fromPoint.x)/2;
			int dy = (toPoint.y-fromPoint.y)/2;
            int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dy)/2);
            int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dx)/2);

			if (fromDir == Math.PI/2)
				fromLen = -fromLen;
            if (toDir == Math.PI)
				toLen = -toLen;

            points.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + fromLen));
            points.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            elbowPoints.addElement(new Point(fromPoint.x, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x - toLen, fromPoint.y + dy));
            elbowPoints.addElement(new Point(toPoint.x - toLen, fromPoint.y + dy));
            points.addElement(new Point(toPoint.x - toLen, toPoint.y));
            elbowPoints.addElement(new Point(toPoint.x - toLen, toPoint.y));
        }
		else
		{
			// Any other direction: route through the horizontal midpoint
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, fromPoint.y));
            points.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
            elbowPoints.addElement(new Point(fromPoint.x + (toPoint.x-fromPoint.x)/2, toPoint.y));
		}
    }
	else
	{
		// Both sides have either left or right ports
		int dx = (toPoint.x-fromPoint.x)/2;
        int fromLen = Math.min(fromPort.getEndSegmentLength(), Math.abs(dx)/2);
        int toLen = Math.min(toPort.getEndSegmentLength(), Math.abs(dx)/2);

		// With left or right ports on both sides, a direction of PI means the port faces left. Its
		// elbow is therefore negated regardless of which way the gap runs.
		if (fromDir == Math.PI)
			fromLen = -fromLen;
        if (toDir == Math.PI)
			toLen = -toLen;

        points.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
        elbowPoints.addElement(new Point(fromPoint.x + fromLen, fromPoint.y));
        points.addElement(new Point(fromPoint.x + dx, fromPoint.y));
        elbowPoints.addElement(new Point(fromPoint.x + dx, fromPoint.y));
        points.addElement(new Point(fromPoint.x + dx, toPoint.y));
        elbowPoints.addElement(new Point(fromPoint.x + dx, toPoint.y));
        points.addElement(new Point(toPoint.x - toLen, toPoint.y));
        elbowPoints.addElement(new Point(toPoint.x - toLen, toPoint.y));
    }
  }

  /**
   * Break point objects themselves are placed in the route. Moving a break point therefore moves
   * the route vertex once linkChanged runs again.
   */
  private void addCustomElbowPoints()
  {
	for (int i=0; i<breakPoints.size(); i++)
	{
		points.addElement(getBreakPoint(i));
		elbowPoints.addElement(getBreakPoint(i));
	}
  }
  
  /**
   * The start elbow is capped at half the distance to the first break point, so it cannot pass
   * that point. Example: a distance of 30 and an end segment of 20 give an elbow of 15.
   */
  private void addStartElbowPoint()
  {
	Point first = firstBreakPoint();
  	int fromLen = fromPort.getEndSegmentLength();
  	int len = (int)Math.sqrt(((first.x-fromPoint.x)*(first.x-fromPoint.x))+((first.y-fromPoint.y)*(first.y-fromPoint.y)));
  	fromLen = Math.min(fromLen, len/2);
	int fromSpot = fromPort.getFromLinkSpot();

    // note: theta is measured counter clockwise around the east axis
    int dx=0;
    int dy=0;
    double theta=0.0;
    Point pt;

	if (fromSpot == 9)
	{
        theta = calculateDir(fromPoint, first);
        dx = (int)(fromLen * Math.cos(theta));
        dy = (int)(fromLen * Math.sin(theta));
		pt = new Point(fromPoint.x + dx, fromPoint.y + dy);
    }
	else
	{
        dx = (int)(fromLen * Math.cos(fromPort.getFromLinkDirection()));
        dy = (int)(fromLen * Math.sin(fromPort.getFromLinkDirection()));
		pt = new Point(fromPoint.x + dx, fromPoint.y - dy);
    }
	
	points.addElement(pt);
	elbowPoints.addElement(pt);
  }

  /**
   * Mirrors addStartElbowPoint toward the last break point. The same Point object goes into both
   * points and elbowPoints.
   */
  private void addEndElbowPoint()
  {
	Point last = lastBreakPoint();
  	int toLen = toPort.getEndSegmentLength();
  	int len = (int)Math.sqrt(((last.x-toPoint.x)*(last.x-toPoint.x))+((last.y-toPoint.y)*(last.y-toPoint.y)));
  	toLen = Math.min(toLen, len/2);
	int toSpot = toPort.getToLinkSpot();

    // note: theta is measured counter clockwise around the east axis
    int dx=0;
    int dy=0;
    double theta=0.0;
    Point pt;

	if (toSpot == 9)
	{
        theta = calculateDir(toPoint, last);
        dx = (int)(toLen * Math.cos(theta));
        dy = (int)(toLen * Math.sin(theta));
		pt = new Point(toPoint.x + dx, toPoint.y + dy);
    }
	else
    {
		// toLen is the length of the elbow at the to point
        dx = (int)(toLen * Math.cos(Math.PI + toPort.getToLinkDirection()));
        dy = (int)(toLen * Math.sin(Math.PI + toPort.getToLinkDirection()));
		pt = new Point(toPoint.x + dx, toPoint.y - dy);
    }
	
	points.addElement(pt);
	elbowPoints.addElement(pt);
  }

  /**
    * @return the elbow points associated with this link
    */
  public Point[] getElbowPoints()
  {
	  // The array is new, but it holds the same Point objects as the route, so changing them
	  // changes the link.
	  Point[] pts = new Point[elbowPoints.size()];
	  elbowPoints.copyInto(pts);

	  return pts;
  }

  /**
    * @return the break points for this link
    */
  public Point[] getBreakPoints()
  {
	  Point[] pts = new Point[breakPoints.size()];
	  breakPoints.copyInto(pts);

	  return pts;
  }

  /**
    * @return the number of custom break points associated with this link
    */
  public int getNumBreakPoints()
  {
  	return breakPoints.size();
  }

  /**
    * @return the currently selected breaks
    */
  public Point[] getSelectedBreaks()
  {
	  Point[] pts = new Point[selectedBreaks.size()];
	  selectedBreaks.copyInto(pts);

	  return pts;
  }

  /**
    * @return the number of selected break points associated with this link
    */
  public int getNumSelectedBreaks()
  {
  	return selectedBreaks.size();
  }
  
  /**
    * @return true if this link supports custom break points, false otherwise
    */
  public boolean isCustomBreakPointsUsed()
  {
    return freeStyleBreaks;
  }

  /**
    * @return true if custom break points are used and this link is dragable
    */
  public boolean isCustomBreakPointsDragable()
  {
    return dragableBreaks;
  }

  /**
    * @param b true when this link supports custom break points
    */
  public void setCustomBreakPointsUsed(boolean b)
  {
    // Only turning custom break points off fires a change. Turning them on alone does not rebuild
    // the route.
    if (freeStyleBreaks == b)
      return;

    freeStyleBreaks = b;

  	if (!freeStyleBreaks)
		firePropertyChange("freeStyleBreaks");
  }

  /**
    * @param b true when this link is dragable
    */
  public void setCustomBreakPointsDragable(boolean b)
  {
    if (dragableBreaks == b)
      return;

	dragableBreaks = b;	  
  }

  /**
    * Will add the specified Point as a break point
    */
  public void addBreakPoint(Point p)
  {
	// All break point edits are ignored unless custom break points are enabled.
	// removeAllBreakPoints additionally needs at least one break point to exist.
	if (!freeStyleBreaks)
		return;
  	
	breakPoints.addElement(p);
	firePropertyChange("breakPointChanged");	
  }

  public void insertBreakPointAt(Point p, int index)
  {
	if (!freeStyleBreaks)
		return;
  	
	breakPoints.insertElementAt(p, index);
	firePropertyChange("breakPointChanged");	  
  }
  
  /**
    * Will remove the specified Point from the break points
    */
  public void removeBreakPoint(Point p)
  {
	if (!freeStyleBreaks)
		return;
  	
	breakPoints.removeElement(p);
	firePropertyChange("breakPointChanged");
  }

  public void removeBreakPointAt(int index)
  {
	if (!freeStyleBreaks)
		return;
	  
	breakPoints.removeElementAt(index);
	firePropertyChange("breakPointChanged");
  }
  /**
    * Will remove all assigned break points
    */
  public void removeAllBreakPoints()
  {
    if (!useBreakPoints())
		return;

	breakPoints.removeAllElements();
	firePropertyChange("breakPointChanged");
  }

  /**
    * Will dissassociate this link from all break points, and remove all break points
    */
  public void resetBreakPoints()
  {
    // Clears this link's custom break points and its cached collapsed break points. It then also
    // clears those of its paired collapsed or expanded links.
    if(isCustomBreakPointsUsed())
    {
    	removeAllBreakPoints();
    	setCustomBreakPointsUsed(false);
    }

	resetCollapsedBreakPoints();
	resetExpandedCollapsedBreakPoints();
  }

  /**
   * The array's Point objects are stored as they are, not copied.
   */
  public void setCollapsedBreakPoints(Point[] breaks)
  {
  	collapsedBreaks.removeAllElements();

	if (breaks != null)
	{
		for (int i=0; i<breaks.length; i++)
		{
			collapsedBreaks.add(breaks[i]);
		}
	}
  }

  public void setCollapsedBreakPoints(PFDLink link)
  {
  	collapsedBreaks.removeAllElements();

  	if (link != null && link.isCustomBreakPointsUsed() && link.getNumBreakPoints() > 0)
	{
		int n = link.getNumBreakPoints();
		for (int i=0; i<n; i++)
		{
			Point bp = link.getBreakPoint(i);
			// Copies are stored, so later edits to the other link's break points do not move
			// these.
			collapsedBreaks.add(new Point(bp));
		}
	}
  }
  
  public Point[] getCollapsedBreakPoints()
  {
	  // When empty, the cache is filled on demand from the collapsed link that stands for this
	  // one.
	  if (collapsedBreaks.isEmpty())
	  {
	  	PFDLink collapsedLink = PFDSubdiagram.getCollapsedLink(this);
		if (collapsedLink != null && collapsedLink.isCustomBreakPointsUsed() && collapsedLink.getNumBreakPoints() > 0)
		{
			setCollapsedBreakPoints(collapsedLink);
		}
	  }

	  Point[] pts = new Point[collapsedBreaks.size()];
	  collapsedBreaks.copyInto(pts);

	  return pts;  
  }

  public void resetCollapsedBreakPoints()
  {
  	collapsedBreaks.removeAllElements();
  }

  private void resetExpandedCollapsedBreakPoints()
  {
    if (isCollapsed)
	{
        List expandedList = PFDSubdiagram.getExpandedLinks(this);
        if (expandedList != null)
		{
            for (Iterator i=expandedList.iterator(); i.hasNext();)
			{
                PFDLink expandedLink = (PFDLink)i.next();
                if (expandedLink.isCustomBreakPointsUsed())
				{
					expandedLink.removeAllBreakPoints();
                    expandedLink.setCustomBreakPointsUsed(false);
                }
            }
        }
    }
	else
	{
        PFDLink collapsedLink = PFDSubdiagram.getCollapsedLink(this);
        if (collapsedLink != null && collapsedLink.isCustomBreakPointsUsed())
		{
			collapsedLink.removeAllBreakPoints();
            collapsedLink.setCustomBreakPointsUsed(false);
		}
    }
  }

  /**
    * Returns the particular break point specified
    */  
  public Point getBreakPoint(int index)
  {
    return (Point)breakPoints.elementAt(index);
  }
  
  /**
    * Moves the specified point the specified amount (dx, dy)
	* @param p the break point you want to move
	* @param dx the value to move the x value
	* @param dy the value to move the y value
    */  
  public void moveBreakPoint(Point p, int dx, int dy)
  {
    // The given point is changed in place. It must equal a stored break point for the move to
    // happen.
    if(!breakPoints.contains(p))
		return;

	p.x += dx;
	p.y += dy;
	
	firePropertyChange("breakPointChanged");
  }

  // true when custom break points are enabled and present
  private boolean useBreakPoints()
  {
    return freeStyleBreaks && (breakPoints != null && !breakPoints.isEmpty());
  }

  /**
    * Gets the from link point from the associated from port.
    *
    */
  public void getFromLinkPoint(Point p1, Point p2)
  {
    fromPort.getFromLinkPoint(p1, p2);
  }

  /**
    * Gets the to link point from the associated to port.
    *
    */
  public void getToLinkPoint(Point p1, Point p2)
  {
     toPort.getToLinkPoint(p1, p2);
  }

  /**
    * @return the line width of the from elbow segment
    */
  public float getFromElbowLineWidth()
  {
    return fromElbowLineWidth;
  }
  
  /**
  * @param width the line width of the from elbow segment
  */
  public void setFromElbowLineWidth(float width)
  {
    fromElbowLineWidth = width;
  }

  /**
  * @return the line width of the to elbow segment
  */
  public float getToElbowLineWidth()
  {
    return toElbowLineWidth;
  }
  
  /**
  * @param width the line width of the to elbow segment
  */
  public void setToElbowLineWidth(float width)
  {
    toElbowLineWidth = width;
  }

  /**
    * Assigns the named port of the specified node as the to port.
    *
    */
  public void setToNode(NodeLayoutInterface node, String name)
  {
	if (node instanceof PFDAbstractNode)
	{
		PFDPort port = ((PFDAbstractNode)node).getPort(name);
		if (port != null)
			setToPort(port);
	}
  }

  /**
    * Assigns the named port of the specified node as the from port.
    *
    */
  public void setFromNode(NodeLayoutInterface node, String name)
  {
	if (node instanceof PFDAbstractNode)
	{
		PFDPort port = ((PFDAbstractNode)node).getPort(name);
		if (port != null)
			setFromPort(port);
	}	
  }

  public void mousePressed(java.awt.event.MouseEvent e)
  {
    if (e.getSource() == this)
	{
      theView.setMouseOverPrimitive(this, e);
	  int mouseMode = theView.getMouseExtendedMode();
      if (selectable)
	  {
		// In this mouse mode, an already selected link keeps the whole current selection.
		if (mouseMode == 4)
		{
			if (!theView.isSelected(this))
			{
				theView.clearSelections();
				theView.selectPrimitive(this);
			}
		}
		else if (dragableBreaks && isBreakPoint(e.getX(), e.getY()))
	  	{
			theView.selectPrimitive(this);
			selectBreakPoint(e.getX(), e.getY(), e.isControlDown());
			if (theView.isEditMode() && draggable)
				theView.setDragMode(0);
		}
	  	else if (mouseMode == 2)
		{
			if(theView.isSelected(this))
				theView.deselectPrimitive(this);
			else
			{
				theView.selectPrimitive(this);
				if (theView.isEditMode() && draggable)
					theView.setDragMode(0);
			}
	  	}
        else if (isStartPoint(e.getX(), e.getY()))
        {
			theView.clearSelections();
	        theView.selectPrimitive(this);
			if (theView.isEditMode() && draggable)
			{
				// Remembering the current ports lets isLinkSupported accept a drag that ends on
				// the original pair.
				beginRedirect();
		        theView.startDragLinkFrom(this, e.getX(), e.getY());
			}
        }
        else if (isEndPoint(e.getX(), e.getY()))
	    {
			theView.clearSelections();
	        theView.selectPrimitive(this);
			if (theView.isEditMode() && draggable)
			{
				beginRedirect();
		        theView.startDragLinkTo(this, e.getX(), e.getY());
			}
        }
		else
		{
			if(!theView.isSelected(this))
			{
				theView.clearSelections();
				theView.selectPrimitive(this);
			}
		}
      }
      // The event is always consumed once this link is the source, even when the link is not
      // selectable.
      e.consume();
    }
  }

  public void mouseMoved(java.awt.event.MouseEvent e)
  {
    if (e.getSource() == this)
	{
      theView.setMouseOverPrimitive(this, e);
      if (theView.isEditMode() && selectable && draggable)
	  {
	      if((dragableBreaks && isBreakPoint(e.getX(), e.getY())) ||
		     isStartPoint(e.getX(), e.getY()) || isEndPoint(e.getX(), e.getY()))
	      {
    	     theView.setCursor(1);
		  }
	  }
      e.consume();
    }
  }

  public void mouseDragged(java.awt.event.MouseEvent e)
  {
  }

  /**
    * @return this link's indicator buttons
    */
  public PFDButtonCollection getIndicatorButtions()
  {
      return buttonGroup;
  }

  /**
    * Adds the specified button to this link's indicator button group
    */
  public void addButton(PFDAbstractButton button)
  {
	  buttonGroup.addButton(button);
	  firePropertyChange("buttons");
  }
  
  /**
    * Adds the specified button to this link's indicator button group
    */
  public void addButton(int index, PFDAbstractButton button)
  {
	  buttonGroup.addButton(index, button);
	  firePropertyChange("buttons");
  }

  /**
  * Removes the specified button from this link's indicator button group
  */
  public boolean removeButton(PFDAbstractButton button)
  {
	  boolean rv = buttonGroup.removeButton(button);
	  if (rv)
		  firePropertyChange("buttons");
	  return rv;
  }

  /**
  * Removes the button at the specified index from this link's indicator button group
  */
  public PFDAbstractButton removeButton(int index)
  {
	  PFDAbstractButton rv = buttonGroup.removeButton(index);
	  if (rv != null)
		  firePropertyChange("buttons");
	  return rv;
  }
   
  /**
  * Removes all the indicator buttons from this link's indicator button group
  */
  public void removeAllButtons()
  {
	  buttonGroup.removeAllButtons();
	  firePropertyChange("buttons");
  }

  /**
    * @return the indicator button at the specified index.
    */
  public PFDAbstractButton getButton(int index)
  {
	  return buttonGroup.getButton(index);
  }
  
  /**
    * @return true if this link's indicator button group
    *		contains the specified button
    */
  public boolean containsButton(PFDAbstractButton button)
  {
      return buttonGroup.containsButton(button);
  }

  /**
    * @return the index of this button in the link's indicator button group.
    */
  public int indexOfButton(PFDAbstractButton button)
  {
      return buttonGroup.indexOfButton(button);
  }

  /**
    * @return the number of indicator buttons the this link represents.
    */
  public int getNumButtons()
  {
      return buttonGroup.getNumButtons();
  }

  public PFDButtonCollection getIndicatorButtons()
  {
    return buttonGroup;
  }

  protected void buttonsChanged()
  {
    if (buttonGroup.hasNoPrimitives() || segments == null || segments.isEmpty())
      return;

    // Buttons sit at the middle of the segment with index size/2. Example: 5 segments use index 2.
    Line2D segment = (Line2D)segments.get(segments.size()/2);
    if (segment == null)
      return;

    Point2D p1 = segment.getP1();
    Point2D p2 = segment.getP2();
    // Ordering the endpoints left to right keeps the angle between -PI/2 and PI/2, so buttons are
    // never drawn upside down. A vertical segment gives atan of an infinity, which is a quarter
    // turn.
    if (p1.getX() > p2.getX())
    {
        Point2D temp = p1;
        p1 = p2;
        p2 = temp;
    }

    int xc = (int)((p1.getX() + p2.getX())/2);
    int yc = (int)((p1.getY() + p2.getY())/2);
    double buttonAngle = Math.atan((p2.getY()-p1.getY())/(p2.getX()-p1.getX()));

    buttonTransform = AffineTransform.getRotateInstance(buttonAngle, xc, yc);

    buttonGroup.disableChangeUpdate();

    // The group is centred on the segment midpoint with change updates disabled. This avoids
    // notifying listeners during the move.
    buttonGroup.setLocation(xc-buttonGroup.getWidth()/2, yc-buttonGroup.getHeight()/2);

    buttonGroup.enableChangeUpdate();
  }

  public void dispatchEvent(MouseEvent e)
  {
    theView = (PFDView)e.getSource();

	if (buttonGroup.visible && !buttonGroup.hasNoPrimitives())
	{	
	    Point translate = getButtonsMouseTranslation(e.getPoint());
	
	    // The event is shifted into button space for the button group and shifted back afterwards.
	    // Self dispatch therefore sees the original coordinates.
	    e.translatePoint(translate.x, translate.y);
	
	    if (buttonGroup.contains(e.getX(), e.getY()))
	        buttonGroup.dispatchEvent(e);
		
	    e.translatePoint(-translate.x, -translate.y);
	}
	
    if (!e.isConsumed())
        dispatchEventToSelf(e);
  }

  /**
   * Returns the offset from a view point to its inverse-transformed position. Adding the offset
   * maps into button space. A non-invertible transform gives a zero offset.
   */
  private Point getButtonsMouseTranslation(Point p)
  {
    Point translate = new Point();

    try
    {
      buttonTransform.inverseTransform(p, translate);
    }
    catch(NoninvertibleTransformException e)
    {
      return new Point(0, 0);
    }

    translate.x -= p.x;
    translate.y -= p.y;

    return translate;
  }

  protected void build(PFDView v)
  {
    buttonGroup.setModel(model);
    buttonGroup.setLayer(layer);
    buttonGroup.setGroup(null);
    buttonGroup.build(v);

    super.build(v);

    PFDSubdiagram.linkAdded(fromPort, toPort, this, v);
  }

  protected void detachView(PFDView v)
  {
    super.detachView(v);

    PFDSubdiagram.detachLink(this);
  }

  protected boolean isRenderNeeded(PFDView v)
  {
    if (v == null || forceRender)
	  	return true;

	// Mode 1 skips a link being dragged. Otherwise it falls through to the group checks shared
	// with mode 2.
	switch(v.renderMode)
	{
	case 0: 
		return true;
		
	case 1: 
		if(v.isDragged(this))
			return false;
	case 2: 
		break;
	
	default:
		return true;
	}
	 
    if(v.isDragged(this) || (getGroup() != null && getGroup().isRenderNeeded(v)))
	    return true;
	
	// A link is redrawn when the top-level group of either port needs rendering, since the link
	// follows those nodes.
	if (fromPort != null)
	{
		PFDGroup g = fromPort.getTopLevelGroup();
		if (g != null && g.isRenderNeeded(v))
			return true;
	}
	
	if (toPort != null)
	{
		PFDGroup g = toPort.getTopLevelGroup();
		if (g != null && g.isRenderNeeded(v))
			return true;		
	}

    return false;
  }
  
  /**
    * Begins a redirect by remembering the current from and to ports.
    *
    */
  public void beginRedirect()
  {
      originalFromPort = fromPort;
      originalToPort = toPort;
  }

  /**
    * Ends a redirect and clears the remembered from and to ports.
    */
  public void endRedirect()
  {
        originalFromPort = null;
        originalToPort = null;
  }
  
  /**
	* @return true if the ports are the ones remembered at the start of a redirect
	*/
  protected boolean isOriginalLink(PFDPort from, PFDPort to)
  {
		if((originalFromPort==from)&&(originalToPort==to))
			return true;
			
		return false;
  }
  
  /**
	* Adds an application defined link validator.
	*/
  public void addValidator(PFDLinkValidator validator)
  {
		if(validator==null) return;
		
		if(customValidators==null)
		{
			customValidators= new Vector();
		}
		// Duplicates are allowed. removeVaidator removes only the first matching entry.
		customValidators.add(validator);
  }
  
  /**
	* Removes the specified custom link validator.
	*/
  public void removeVaidator(PFDLinkValidator validator)
  {
  		if((validator==null)||(customValidators==null)) return;
  		
		customValidators.remove(validator);
  } 
  
  public void setValidationStatus(int validationStatus)
  {
  	this.validationStatus = validationStatus;
  }
  
  public int getValidationStatus()
  {
  	return validationStatus;
  }
  
  public String getValidationString(PFDAbstractNode fromNode, PFDPort fromPort,
									  PFDAbstractNode toNode, PFDPort toPort)
  {
  		String validationString = null;

	    // The model's validator message wins. Custom validators are asked only when it returns
	    // null, in the order they were added, stopping at the first message.
	    if (model != null && model.getLinkValidator() != null)
	        validationString = model.getLinkValidator().getInvalidLinkMessage(this, fromNode, fromPort, toNode, toPort);

		if ((validationString == null) && customValidators != null) 
		{
            for (Iterator i=customValidators.iterator(); i.hasNext() && validationString == null;)
		    {
    	        PFDLinkValidator validator = (PFDLinkValidator)i.next();
				validationString = validator.getInvalidLinkMessage(this, fromNode, fromPort, toNode, toPort);
            }

			return validationString;
		}

		return validationString;
  }

 /**
   * Performs the actual user link validation.
   *
   * @return true if this link is valid, false otherwise.
   */
  protected final boolean doLinkValidation(PFDPort from, PFDPort to)
  {
	// The model-wide validator runs first. Custom validators then run in the order they were
	// added, and the first rejection ends the check.
	if (!doGlobalLinkValidation(from, to))
        return false;

    if (customValidators == null)
        return true;

    for (int i=0; i<customValidators.size(); i++)
	{
      PFDLinkValidator validator = (PFDLinkValidator)customValidators.get(i);
	  if (!validator.validateLink(this, from, to))
          return false;
    }

    return true;
  }
  
  private boolean doGlobalLinkValidation(PFDPort from, PFDPort to)
  {
      if (model != null && model.getLinkValidator() != null)
          return model.getLinkValidator().validateLink(this, from, to);

	  return true;
  }

  
  /**
   * @return a collapsed link for this link.  This method will create a new instance of
   *   the link's class and set its collapsed state, so derived classes get a
   *   collapsed link of the same type.
   */
  public PFDLink createCollapsedLink()
  {
    PFDLink collapsedLink = null;

	try
	{
      // An instance of the runtime class is created so subclasses get a collapsed link of their
      // own type. If that class cannot be created reflectively, a plain PFDLink is used instead.
      collapsedLink = (PFDLink)getClass().newInstance();
	}
	catch(InstantiationException e)
	{
      collapsedLink = new PFDLink();
    }
	catch(IllegalAccessException e)
	{
      collapsedLink = new PFDLink();
    }

    copyObject(collapsedLink);

    collapsedLink.setIsCollapsed(true);
	if (!collapsedBreaks.isEmpty())
	{
		// the collapsed break points become the collapsed link's break points
		collapsedLink.breakPoints.addAll(collapsedBreaks);
		collapsedLink.setCustomBreakPointsUsed(true);
	}

    return collapsedLink;
  }

  public List getMenuItems()
  {
  	List items = new Vector();

	Action action = getAction("ACTION_DELETE");
	items.add(new JMenuItem(action));
	
	return items;
  }
  
  // Implement GhostablePrimitiveInterface
  public boolean isGhosted()
  {
  	return ghosted;
  }

  /**
    * When set to true, then get rendered as a ghost image.
    *
    */
  public void setGhosted(boolean b)
  {
  	if (ghosted == b)
		return;
		
  	this.ghosted = b;
	
	firePropertyChange("ghosted");
  }
  
  public void bringToFront()
  {
      super.bringToFront();
	  
	  if (fromLabel != null)
  		fromLabel.bringToFront();
		
	  if (middleLabel != null)
  		middleLabel.bringToFront();

	  if (toLabel != null)
  		toLabel.bringToFront();		
  }
  
  /**
    * Writes the object to the ObjectOutputStream; the transient segments vector
	* is not written since it is rebuilt from the points vector.
    */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.defaultWriteObject();
  }

  /**
	* Create the segments vector here since we did not write out a segments vector 
    */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Initialize our segments vector since it is transient we did not and will not read one in
  	in.defaultReadObject();

	// Segments are transient, so they are rebuilt from the stored points. Java serialization keeps
	// shared references within one stream, so fromPoint and toPoint remain the same objects as the
	// ends of points.
	segments = new Vector();
	for (int i=0; i<(points.size()-1);i++)
	{
        segments.addElement(new Line2D.Double(getPoint(i).x, getPoint(i).y, getPoint(i+1).x, getPoint(i+1).y));
    }
		
	// Arrows are transient and rebuilt from the restored route.
	fromArrow = null;
	middleArrow = null;
	toArrow = null;
    arrowChanged();

	// pending is transient, so a fresh list replaces whatever was pending before serialization.
	pending = new PropertyList();
  }

	/**
	 * Will apply all pending property change requests which would cause the class
	 * to make a change.
	 *
	 * @return true if one or more properties were changed, else return false
	 * @see #getPendingChanges()
	 */
	public boolean applyPropertyChanges()
	{
		return(false);
	}

	/**
	 * Will apply all pending property change requests which would cause the class
	 * to make a change from the specified source.
	 *
	 * @param source The source of the changes which should be applied.
	 *
	 * @return true if one or more properties were changed, else return false
	 * @see #getPendingChanges(Object source)
	 */
	public boolean applyPropertyChanges(Object source)
	{
	  boolean rc=false;
	  // Changes from the source are applied in stored order and then removed from the pending
	  // list.
	  java.util.Vector changes=pending.getChangesBySource(source);
	  if(changes.size()>0)
	  {
	    rc=true;
	    for(int i=0;i<changes.size();i++)
	    {
	      PropertyEvent event=(PropertyEvent)changes.elementAt(i);
	      int key=event.id;
	      Object value=event.value;
	      applyChange(key,value);
	    }
	  }
	  pending.removeChangesBySource(source);
	  return(rc);
	}

	/**
	 * Will delete all pending property change requests.
	 */
	public void cancelPropertyChanges()
	{
	  cancelPropertyChanges(null);
	}

	/**
	 * Will delete all pending property change requests from the specified source.
	 *
	 * @param source The source of the changes which should be canceled.
	 */
	public void cancelPropertyChanges(Object source)
	{
	  pending.removeChangesBySource(source);
	}

	/**
	 * Will return the number of pending property change requests.
	 *
	 * @return The number of pending changes.
	 */
	public int getNumberPendingProperties()
	{
	  return(pending.getNumberPending(null));
	}

	/**
	 * Will return an array of integer property ids which represents all properties that are
	 * awaiting change.
	 *
	 * @return An array of property ids representing pending changes.
	 * @see #applyPropertyChanges
	 */
	public int[] getPendingChanges()
	{
	  return(getPendingChanges(null));
	}

	/**
	 * Will return an array of integer property ids which represents all properties that are
	 * awaiting change from the specified source.
	 *
	 * @param source The source of the changes which you want the changes for.
	 *
	 * @return An array of property ids representing pending changes.
	 * @see #applyPropertyChanges
	 */
	public int[] getPendingChanges(Object source)
	{
	  return(pending.getPending(source));
	}

	/**
	 * Will return the value of the specified property id.
	 *
	 * @param id The id of the property which you want the value of.
	 *
	 * @return The value of the property representing by the id, or null if the
	 * 				id does not represent a valid property.
	 */
	public Object getPropertyValue(int id)
	{
	  Object rc=null;

	  // A pending value takes precedence over the current state.
	  if(pending!=null && pending.isPending(id)) return(pending.getValueById(id));

	  switch(id)
	  {
	  	case 301:
			if(fromPort==null) return null;
			// A port without an id reports the id of its nearest ancestor group that has one. It
			// returns null when none does.
			if(fromPort.getPFDItemId()==null)
			{
				PFDGroup p=null;
				if(fromPort.getParent()!=null)
	        {
	          p=fromPort.getParent();
	          while(p.getPFDItemId()==null)
	          {
	            if(p.getParent()==null) break;
	            else p=p.getParent();
	          }
	          if(p!=null) return p.getPFDItemId();
	            else return null;
	        }
	        else return null;
			}
			else return fromPort.getPFDItemId();

        case 302:
			if(toPort==null) return null;
			if(toPort.getPFDItemId()==null)
			{
				PFDGroup p=null;
				if(toPort.getParent()!=null)
            	{
	                p=toPort.getParent();
	                while(p.getPFDItemId()==null)
	                {
	                  if(p.getParent()==null) break;
	                  else p=p.getParent();
	                }
	                if(p!=null) return p.getPFDItemId();
	                else return null;
	            }
	            else return null;
			}
			else return toPort.getPFDItemId();
	    case 303:
        	return(getPFDItemId());
	  }

	  return(rc);
	}

	/**
	 * Will return true if the specified property Id is a property which can only be assigned
	 * value directly by the user and not automatically from the class.
	 *
	 * @param id The id of the property which you want to check.
	 *
	 * @return true if the property represented by the id is only assigned when the user
	 * sets the property directly.
	 */
	public boolean  hasUserSetValue(int id)
	{
	  switch(id)
	  {
	    case 301:
		case 302:
		case 303:
			return true;
	  }
	  return false;
	}

	/**
	 * Will return true if the specified property id is a property which has pending changes
	 * assigned to it.
	 *
	 * @param id The id of the property which you want to check.
	 *
	 * @return true if the property represented by the id has pending changes assigned to it.
	 */
	public boolean isPropertyPending(int id)
	{
		return(pending.isPending(id));
	}

	/**
	 * Will return true if the specified property Id is a property which this class
	 * supports.
	 *
	 * @param id	The id of the property which you want to check.
	 *
	 * @return Will return true if the specified id is one of the properties which this
	 * class supports and can hold information for.
	 */
	public boolean isPropertySupported(int id)
	{
		switch(id)
		  {
		    case 301:
			case 302:
		    case 303:
		      return(true);
		  }
	  	return(false);
	}

	/**
	 * Will set the pending value of the specified property identifier to the
	 * new rValue specified.
	 *
	 * @param id	The id of the property which you want to change the value of.
	 * @param rValue The new value which the property will have when the pending change is
	 *            applied.
	 *
	 * @return true if the pending change was accepted, else returns false.
	 */
	public boolean setPropertyValue(int id,Object rValue)
	{
	  if(isPropertySupported(id))
	  {
	    return(pending.store(id,rValue));
	  }
	  return(false);
	}

	  /**
	   * Will set the specified property identifier to the new value
	   * specified.
	   *
	   * @param key	The id of the property which you want to change the value of.
	   * @param value The new value which the property will have.
	   */
	protected void applyChange(int key, Object value)
	{
	  switch(key)
	  {
	    case 302:
	    	if(value instanceof String) {break;}
	    case 301:
			if(value instanceof String) {break;}
	    case 303:
			if(value instanceof String){setPFDItemId((String)value);}
	      break;
	  }
	}
	
}
