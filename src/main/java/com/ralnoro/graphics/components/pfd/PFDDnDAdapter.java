package com.ralnoro.graphics.components.pfd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * This class plugs drag-and-drop functionality into a PFDView.
 *
 * @see PFDView
 */
public class PFDDnDAdapter implements DropTargetListener, DragGestureListener, DragSourceListener {

    PFDView view = null;
    DropTarget dropTarget = null;
    DragSource dragSource = null;
    DragGestureRecognizer dragRecognizer = null;

    /**
     * Create the object but do not do the work of attaching it to a view.
     */
    public PFDDnDAdapter() {
    }

    /**
     * Create the object and attach it to a view.
     * @param view the PFDView to which this adapter should be attached.
     */
    public PFDDnDAdapter(PFDView view) {
        attachView( view );
    }

    /**
     * Work on attaching a drop target & drag source to a view.
     * @param view the PFDView to which this adapter should be attached.
     */
    public void attachView( PFDView view ) {
        this.view = view;
        // Only ACTION_LINK drags are recognized, and a new DragSource is made on each attach.
        dropTarget = new DropTarget(view, this);
        dragSource = new DragSource();
        dragRecognizer = dragSource.createDefaultDragGestureRecognizer(
                view,
                DnDConstants.ACTION_LINK,
                this);
    }

    /**
     * Detach this adapter from its view, doing any necessary work of removing the
     * internal drop target & drag source.
     * @param view the PFDView from which this adapter should be detached.
     */
    public void detachView( PFDView view ) {
        // The argument is only checked for null, and a second call does nothing. The view field is
        // kept.
        if ( view != null && dropTarget != null ) {
            dropTarget.setComponent(null);
            dropTarget.removeDropTargetListener( this );
            dropTarget = null;
            if ( dragRecognizer != null ) {
                dragRecognizer.removeDragGestureListener( this );
                dragRecognizer.setComponent(null);
                dragRecognizer = null;
            }
            dragSource = null;
        }
    }

    public void dragEnter(DropTargetDragEvent dtde) {
        // Drags are refused while this view is itself the source, so a view never drops its own
        // selection onto itself.
        if ( view.isDragSource() ) {
            dtde.rejectDrag();
        } else {
            dtde.acceptDrag(DnDConstants.ACTION_LINK);
        }
    }

    public void dragOver(DropTargetDragEvent dtde) {
        if ( view.isDragSource() ) {
            dtde.rejectDrag();
        } else {
            dtde.acceptDrag(DnDConstants.ACTION_LINK);
        }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {}

    public void dragExit(DropTargetEvent dte) {}

    public void drop(DropTargetDropEvent dtde) {
        Transferable tr = dtde.getTransferable();
        tr.getTransferDataFlavors();
        // Only the PFD flavor is accepted. The view's drop result is passed to dropComplete so the
        // source learns the outcome.
        if (dtde.isDataFlavorSupported(PFDSelectionList.PFD_FLAVOR)) {
            if (view.isDragSource()) {
                dtde.rejectDrop();
                return;
            }
            dtde.acceptDrop(DnDConstants.ACTION_LINK);
            Point p = dtde.getLocation();
            boolean success = view.drop(p.x, p.y, tr);
            dtde.getDropTargetContext().dropComplete(success);
        } else {
            dtde.rejectDrop();
        }
    }

    // DragGestureListener interface method
    public void dragGestureRecognized(DragGestureEvent dge) {

        // A drag is only started from a mouse event where the third mouse button
        // is down and none of the modifier keys or other mouse buttons are, and
        // only when something is selected in the view.

        InputEvent ie = dge.getTriggerEvent();

        MouseEvent mie = null;

        if (ie instanceof MouseEvent) {
            mie = (MouseEvent) ie;
        }

        if (mie == null) {
            return;
        }

        // The test passes only when button 3 is down and no other button or modifier is. Button 3
        // alone passes; button 3 with shift fails.
        int rubberBandMask = InputEvent.SHIFT_DOWN_MASK |
                             InputEvent.CTRL_DOWN_MASK | 
                             InputEvent.ALT_DOWN_MASK;
        int dndOnMask = InputEvent.BUTTON3_DOWN_MASK;
        int dndOffMask = rubberBandMask | 
                         InputEvent.BUTTON1_DOWN_MASK |
                         InputEvent.BUTTON2_DOWN_MASK; 
        
        if ((mie.getModifiersEx() & (dndOnMask | dndOffMask)) != dndOnMask) {
            return;
        }

        PFDSelectionList selection = view.getSelectionList();
        // An empty or missing selection starts no drag.
        if (selection == null || selection.getNumPrimitives() <= 0) {
            return;
        }

        // startDrag comes first so isDragSource is already true when drag events reach this same
        // view. dragDropEnd clears it.
        view.startDrag();
        dragSource.startDrag(dge, DragSource.DefaultLinkDrop, view.getSelectionList(), this);
    }
    
    // DragSourceListener interface
    public void dragEnter(DragSourceDragEvent dsde) {}
    public void dragOver(DragSourceDragEvent dsde) {}
    public void dropActionChanged(DragSourceDragEvent dsde) {}
    public void dragExit(DragSourceEvent dse) {}
    public void dragDropEnd(DragSourceDropEvent dsde) {
        view.endDrag();
    }

}
