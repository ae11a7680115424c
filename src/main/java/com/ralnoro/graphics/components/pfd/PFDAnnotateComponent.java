package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDAnnotateInterface;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/** This class implements a small transparent component that is placed over the 
 * PFDView in order to pick up mouse clicks/drags.  The <tt>contains</tt>
 * method of this component returns false unless the PFDView is in pointer
 * mode, and so mouse clicks/drags are then delivered to the PFDView.  When the
 * annotation object is in select mode, the <tt>contains</tt> method returns
 * whether the mouse click is on one of the annotation elements.  If the click
 * is captured by this component, it is not delivered to the PFDView.
 * <p>
 * In order to use the PFDAnnotateComponent, an object that implements the
 * PFDAnnotateInterface is required.  The actual creation of this object is
 * handled through the createInstance() method.  An object that is associated
 * with an instance of this class is tied to a PFDView, and should be used
 * with that PFDView only.
 *
 * @see PFDAnnotate
 * @see PFDAnnotateInterface
 */
public class PFDAnnotateComponent extends JComponent {

    private PFDAnnotateInterface pfdAnno;
    private PFDView view;

    /**
     * Private so that instances come only from createInstance. The annotation object receives
     * every mouse and motion event over this component. Setting this component on it, with the
     * view already set, is what creates its Annotate.
     */
    private PFDAnnotateComponent(PFDAnnotateInterface anno, PFDView view) {
        pfdAnno = anno;

        this.view = view;
        anno.setAnnotateComponent(this);
        addMouseListener(anno);
        addMouseMotionListener(anno);
    }

    /**
     * This method performs clean-up and should be called when the associated
     * PFDView is disposed of.
     */
    public void dispose() {
        // A second call does nothing, since pfdAnno is already null.
        if (pfdAnno != null) {
            removeMouseListener(pfdAnno);
            removeMouseMotionListener(pfdAnno);
            pfdAnno.dispose();
            pfdAnno = null;
        }
    }

    /**
     * This method creates a new instance of the annotation component.
     * This method is used rather than constructors because this class will
     * only support annotation if the annotation classes (Annotate, Style and
     * PFDAnnotate) are installed properly.  They are looked up at runtime
     * with Class.forName.  If annotation is not supported, then this method
     * will return NULL and a regular PFDView can be used in the normal way.
     *
     * If annotation is supported, then a new PFDAnnotateComponent is created
     * which maintains the annotation objects associated with this particular
     * PFDView.
     *
     * @param view the PFDView that is associated with this annotation object 
     */
    public static PFDAnnotateComponent createInstance(PFDView view) {
        PFDAnnotateInterface anno = createAnnotationObject(view);
        if (anno == null) {
            return null;
        }
        return new PFDAnnotateComponent(anno, view);
    }

    /**
     * All three classes must be loadable, but only the last one is instantiated. A missing class,
     * or a failed no-argument construction, yields null. Setting the view alone does not create
     * the Annotate; that waits for setAnnotateComponent.
     */
    public static PFDAnnotateInterface createAnnotationObject(PFDView view) {
        Class cls = null;
        try {
            cls = Class.forName("com.ralnoro.graphics.sganno.Annotate");
            cls = Class.forName("com.ralnoro.graphics.styles.Style");
            cls = Class.forName("com.ralnoro.graphics.components.pfd.PFDAnnotate");
        } catch (ClassNotFoundException cnfe) {
            return null;
        }
        if (cls == null) {
           return null;
        }

        PFDAnnotateInterface rc = null;
        try {
            rc = (PFDAnnotateInterface) cls.newInstance();
        } catch (InstantiationException ie1) {
        return null;
        } catch (IllegalAccessException ie2) {
            return null;
        }
        if (rc != null)
            rc.setView(view);
        
        return rc;
    }

    /**
     * This method returns the current PFDAnnotateInterface object associated
     * with this component.
     */
    public PFDAnnotateInterface getPFDAnnotate() {
        return pfdAnno;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);  // paint the background first

        pfdAnno.draw((Graphics2D)g);
    }

    /**
     * Swing asks contains whether this component takes the mouse event; false lets it fall through
     * to the PFDView. Events are captured only in mouse mode 0: every point while drawing, and
     * only points on an element in select mode.
     */
    public boolean contains(int x, int y) {
        if (view.getMouseMode() != 0) {
            return false;
        }
        if (!pfdAnno.isInSelectMode()) {
            return true;
        }
        return pfdAnno.contains(x,y);
    }

    /** This method returns the Rectangle of the bounds of the annotation objects
     * in the associated PFDView.
     */
    public Rectangle getAnnotateBounds() {
        return pfdAnno.getAnnotateBounds();
    }

}
