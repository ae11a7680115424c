package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * PFDComponentPrimitive is basically a multiplexer to multiplex rendering, tooltips and mouse events
 * between the PFD primitive world and the javax.swing world.  If you want to embed a component into
 * a PFDGroup you can do this with PFDComponentPrimitive.  Mouse events are dispatched to the component
 * based on the Point that is passed into those methods (mousePressed(),mouseMoved(),etc).  The same thing
 * for tooltips.
 */

public class PFDComponentPrimitive extends PFDPrimitive implements ComponentListener {

	private static final long serialVersionUID = -3553709915521217068L;
	
	private static final Color overviewColor = Color.gray;
	
	/**
	 * Mouse tracking state is transient and is not serialized.
	 */
	private transient Component mouseOverComponent;
	private transient Component draggedComponent;
	
	protected transient JComponent comp;
	protected Dimension prefSize;
	
	public PFDComponentPrimitive() {
		this(null);
	}
	
	public PFDComponentPrimitive(JComponent c) {
		super();
		initializeComponent(c);
		
		// Listen to our own mouse events so they can be forwarded to the component.
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	
	public PFDComponentPrimitive(JComponent c, java.awt.Point p, Dimension size) {
		super(new Rectangle(p,size));
		initializeComponent(c);
		
		// Listen to our own mouse events so they can be forwarded to the component.
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	
	public PFDComponentPrimitive(JComponent c, Rectangle r) {
		super(r);
		initializeComponent(c);
		
		// Listen to our own mouse events so they can be forwarded to the component.
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	
	private void initializeComponent(JComponent c) {
		// An old component is taken out only when a PFDView holds it. If any other container holds
		// it, it stays there.
		if (comp != null) {
			Container parent = comp.getParent();
				
			// We only attempt to remove our component from our PFDView ancestor --
			// leave it in place any time some other container takes it.
			if (parent instanceof PFDView) {
				parent.remove(comp);
				parent.removeComponentListener(this);
			}
		}
		
		comp = c;
		if (comp != null) {
			// The new component is added to the current view unless it is already a child of that
			// view.
			if (theView != null && theView != comp.getParent()) {
				theView.add(comp, this);
				theView.addComponentListener(this);
			}
			prefSize = comp.getPreferredSize();
			
			// PFD will handle all tooltip requests:
			unregisterToolTips(comp);
		}
	}
	
	private void unregisterToolTips(java.awt.Component c) {
		if (c instanceof JComponent) {
			ToolTipManager.sharedInstance().unregisterComponent((JComponent) c);
		}
		if (c instanceof Container) {
			Container container = (Container) c;
			int count = container.getComponentCount();
			for (int i=0; i<count; ++i) {
				unregisterToolTips(container.getComponent(i));
			}
		}
	}
	
	public JComponent getComponent() {
		return comp;
	}
	
	/**
	 * Sets the component that will be rendered inside this PFDComponentPrimitive.
	 */
	public void setComponent(JComponent c) {
		if (comp == c) return;
		
		initializeComponent(c);
		
		firePropertyChange("component");
	}
	
	/**
	 * Sets the visibility of this PFDComponentPrimitive and of its component.
	 */
	public void setVisible(boolean b) {
		super.setVisible(b);
		comp.setVisible(b);
	}
	
    public String getToolTipText() {
        if (comp != null) {
          return comp.getToolTipText();
        } else {
				return super.getToolTipText();
        }
    }

    public void setToolTipText(String text) {
        comp.setToolTipText(text);
    }
    
    public String getToolTipText(MouseEvent event) {
        if( comp == null ) {
            return null;
        }
		MouseEvent componentEvent = convertMouseEvent(event);
		Component dest = mouseOverComponent;
		if(dest instanceof JComponent) {
			// The tooltip comes from the component recorded by the last dispatched mouse event,
			// not from a fresh hit test at this event's point.
			MouseEvent componentMouseEvent = SwingUtilities.convertMouseEvent(comp,componentEvent,dest);
			return ((JComponent)dest).getToolTipText(componentMouseEvent);
		} else {
			return super.getToolTipText(event);
		}
    }

	protected synchronized void render(Graphics2D g2d, PFDView v) {
		// The component paints with its origin at the bbox corner. The translation is undone
		// afterwards, so later primitives draw in view coordinates.
		g2d.translate(bbox.x,bbox.y);
		pen.apply(g2d);
		comp.paint(g2d);
		g2d.translate(-bbox.x,-bbox.y);
	}
	
	protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
		if (!visible) return;
		g2d.setColor(overviewColor);
		g2d.fillRect(bbox.x,bbox.y,bbox.width,bbox.height);
	}
	
	protected void update(String property, PFDView v) {
		if ((property.equals("all") || property.equals("bbox") || property.equals("component"))&& comp != null) {
			attachView(v);
			
			Dimension cs = comp.getSize();
			Dimension ps = getSize();
			// The component is re-bounded only when its size differs from this primitive's size.
			boolean sizeChanged = !(cs.width == ps.width && cs.height == ps.height);
			if(sizeChanged && v != null) {
				comp.addNotify();
				// The real component is placed outside the view's visible area, at twice its width
				// and height. Its pixels reach the screen only through render.
				comp.setBounds(v.getWidth()*2,v.getHeight()*2,ps.width,ps.height);
				comp.validate();
			}
		}
		super.update(property,v);
	}
	
	protected void attachView(PFDView v) {
		super.attachView(v);
		
		// Make sure the component is added to the view
		if (v != null && comp != null && v != comp.getParent()) {
			v.add(comp, this);
			v.addComponentListener(this);
		}
	}
	
	protected void detachView(PFDView v) {
		super.detachView(v);
		
		// Make sure the component is removed from the view
		if (v != null && comp != null) {
			v.remove(comp);
			v.removeComponentListener(this);
		}
	}
	
	protected void removeAssociation() {
		super.removeAssociation();
		Container parent = getComponent().getParent();
		if (parent instanceof PFDView)
			detachView((PFDView) parent);
	}

	/**
	 * Returns a clone of this PFDComponentPrimitive.
	 */
	public Object cloneObject(Hashtable table) {
		PFDComponentPrimitive clone = new PFDComponentPrimitive();
		table.put(this, clone);
		
		copyObject(clone);
		return clone;
	}
	
	/**
	 * Copies the state of this PFDComponentPrimitive to the specified PFDComponentPrimitive.
	 */
	public void copyObject(PFDComponentPrimitive toObject) {
		super.copyObject(toObject);
		// The clone gets the same JComponent instance, not a copy.
		toObject.setComponent(getComponent());
	}
	
	private MouseEvent convertMouseEvent(MouseEvent e) {
		// Convert source to the component
		return new MouseEvent(
				comp,
				e.getID(),
				e.getWhen(),
				e.getModifiers(),
				e.getX()-bbox.x,
				e.getY()-bbox.y,
				e.getClickCount(),
				e.isPopupTrigger(),
				e.getButton()
		);
	}
	
	private void fireComponentMouseEvent(MouseEvent e) {
		if( comp == null ) return;
		MouseEvent componentEvent = convertMouseEvent(e);
		Component dest = getMouseoverComponent(componentEvent);
		
		// The last target is kept even when it is null. Later drags go to the component that was
		// under the pointer at the last dispatch.
		draggedComponent = dest;
		if (dest != null) {
			MouseEvent componentMouseEvent = SwingUtilities.convertMouseEvent(comp,componentEvent,dest);
			dest.dispatchEvent(componentMouseEvent);
		}
	}
	
	private Component getMouseoverComponent(MouseEvent e) {
		// When the deepest component under the pointer changes, an exit event is sent to the old
		// one and an enter event to the new one before the event itself.
		Component newComponent = SwingUtilities.getDeepestComponentAt(comp,e.getX(),e.getY());
		if(mouseOverComponent != newComponent) {
			if(mouseOverComponent != null) {
				Point exitPoint = SwingUtilities.convertPoint(comp,e.getX(),e.getY(),mouseOverComponent);
				MouseEvent exitEvent = new MouseEvent(mouseOverComponent,
						MouseEvent.MOUSE_EXITED,
						e.getWhen(),
						e.getModifiers(),
						exitPoint.x,
						exitPoint.y,
						e.getClickCount(),
						e.isPopupTrigger(),
						e.getButton()
				);
				mouseOverComponent.dispatchEvent(exitEvent);
			}
			mouseOverComponent = newComponent;
			if(mouseOverComponent!=null) {
				Point enterPoint = SwingUtilities.convertPoint(comp,e.getX(),e.getY(),mouseOverComponent);
				MouseEvent enterEvent = new MouseEvent(
						mouseOverComponent,
						MouseEvent.MOUSE_ENTERED,
						e.getWhen(),
						e.getModifiers(),
						enterPoint.x,
						enterPoint.y,
						e.getClickCount(),
						e.isPopupTrigger(),
						e.getButton()
				);
				mouseOverComponent.dispatchEvent(enterEvent);
			}
		}
		return mouseOverComponent;
	}
	
	public void mousePressed(MouseEvent e) {
		theView.setMouseOverPrimitive(this,e);
		fireComponentMouseEvent(e);
		theView.setDragMode(8);
		e.consume();
	}

	public void mouseReleased(MouseEvent e) {
		theView.setMouseOverPrimitive(this,e);
		fireComponentMouseEvent(e);
		e.consume();
	}

	public void mouseClicked(MouseEvent e) {
		theView.setMouseOverPrimitive(this,e);
		fireComponentMouseEvent(e);
		e.consume();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		// Convert source to the component 
		MouseEvent componentEvent = convertMouseEvent(e);

		if( mouseOverComponent!=null ) {
			// The incoming event is a MOUSE_EXITED, so only its coordinates are converted before
			// it is forwarded.
			MouseEvent exitEvent = SwingUtilities.convertMouseEvent(comp,componentEvent,mouseOverComponent);
			mouseOverComponent.dispatchEvent(exitEvent);
			mouseOverComponent=null;
		}
	}

	public void mouseDragged(MouseEvent e) {
		// Drags are not forwarded here. fireDraggedComponentMouseEvent forwards them.
		theView.setMouseOverPrimitive(this,e);
		e.consume();
	}

	public void mouseMoved(MouseEvent e) {
		theView.setMouseOverPrimitive(this,e);
		fireComponentMouseEvent(e);
		if( mouseOverComponent != null) {
		  theView.setCursor(mouseOverComponent.getCursor());
		}
		e.consume();
	}
	
	// Forwards a drag event to the component that received the last dispatched mouse event.
	public void fireDraggedComponentMouseEvent(MouseEvent e) {
		if (draggedComponent != null) {
			MouseEvent componentEvent = convertMouseEvent(e);
			// Enter and exit state is refreshed, but the drag still goes to the component that got
			// the earlier event, even after the pointer leaves it.
			getMouseoverComponent(componentEvent);
			draggedComponent.dispatchEvent(
				SwingUtilities.convertMouseEvent(comp,componentEvent,draggedComponent)
			);
		}
	}
	
	public void componentHidden(ComponentEvent e) {
	}
	public void componentMoved(ComponentEvent e) {
	}

	public void componentResized(ComponentEvent e) {
		java.lang.Object source = e.getSource();
		// Only resizes of this primitive's own view matter. The component's position depends on
		// the view size, so it is moved again to stay outside the visible area.
		if (theView == null || theView != source) return;

		comp.setBounds(theView.getWidth()*2,theView.getHeight()*2,this.getWidth(),this.getHeight());
		comp.validate();
	}
	
	public void componentShown(ComponentEvent e) {
	}
}
