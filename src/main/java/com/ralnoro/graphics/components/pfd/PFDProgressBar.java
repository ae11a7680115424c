/*
 * Draws a progress bar as an outline rectangle, an inner fill rectangle and a text label, driven
 * by a BoundedRangeModel. Every model change reaches stateChanged, which resizes the fill to the
 * fraction (value - min) / (max - min) and then re-sends a change event, with this bar as source,
 * to the bar's own listeners. Size, orientation and label setters fire property changes. When
 * update receives one of those property names, layoutChildren moves the outline, fill and label,
 * then recomputes the group's bounding box.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * PFDProgressBar is a specialized PFDGroup for displaying progress bars
 */

public class PFDProgressBar extends PFDGroup implements ChangeListener {

  /**
   * Only these two values are accepted by setOrientation; any other value is ignored.
   */
  public final static int HORIZONTAL = 0;
  public final static int VERTICAL = 1;

  /**
   * Never null once a constructor finishes, because null models are replaced or ignored.
   */
  protected BoundedRangeModel rangeModel = null;
  protected ChangeListener changeListener = null;
  /**
   * One event object, with this bar as source, is reused for every notification.
   */
  protected ChangeEvent changeEvent = null;
  /**
   * Listeners of the bar itself, kept apart from the listeners registered on the model.
   */
  private EventListenerList listenerList = new EventListenerList();

  /**
   * Size of the outline. It is changed in place and handed out only as copies.
   */
  private Dimension preferredSize;
  private PFDRectangle outlineRect;
  private PFDRectangle fillRect;
  private int orientation = HORIZONTAL;
  private PFDText text;
  /**
   * Wrap width for the label when the bar is vertical; a horizontal bar wraps at its own width.
   */
  private static final int maxVerticalStringWidth = 100;

/**
 * Default constructor for empty horizontal progress bars.
 */
  public PFDProgressBar() {
    this((BoundedRangeModel)null);
  }

  public PFDProgressBar(int min, int max) {
    // The value starts at min with zero extent, so a new bar shows an empty fill.
    this(new DefaultBoundedRangeModel(min, 0, min, max));
  }

/**
 * Default constructor for horizontal progress bars with a specific range model.
 */
  public PFDProgressBar(BoundedRangeModel newModel) {

    if (newModel == null) {
      // DefaultBoundedRangeModel's no-argument form gives range 0 to 100 with value 0.
      rangeModel = new DefaultBoundedRangeModel();
    } else {
      rangeModel = newModel;
    }

    init();
  }

  private void init() {
    // From here on, every change to the model calls stateChanged.
    rangeModel.addChangeListener(this);

    changeEvent = new ChangeEvent(this);

    preferredSize = new Dimension(100,4);

    outlineRect = new PFDRectangle(new Rectangle(0,0,preferredSize.width,preferredSize.height));
    // Brush style 0 makes PFDRectangle skip its fill, so the outline draws only a border.
    outlineRect.getBrush().setStyle(0);

    // The fill starts one pixel inside the outline with zero size; pen style 0 leaves it
    // borderless.
    fillRect = new PFDRectangle(new Rectangle(1,1,0,0));
    fillRect.getPen().setStyle(0);

    text = new PFDText();
    text.setFontSize(11);
    text.setSelectable(false);

    addPrimitive(outlineRect);
    addPrimitive(fillRect);
    addPrimitive(text);
  }

/**
 * Updates the items in the progress bar.
 */
  private void updateProgressBar() {
    int value = rangeModel.getValue();
    int min = rangeModel.getMinimum();
    int max = rangeModel.getMaximum();
    double percentageComplete;

    // Avoids dividing by zero or going negative when the range is empty or inverted; the bar shows
    // as empty.
    if (min >= max) {
      percentageComplete = 0.0;
    } else {
      // With min 0, max 200 and value 50 this is 0.25. At the default width of 100 the fill
      // becomes (int)(0.25 * 98) = 24 pixels wide.
      percentageComplete = (double)(value-min) / (double)(max - min);
    }

    // Horizontal bars grow from the left; vertical bars grow upward from the bottom. Both keep a
    // one-pixel inset.
    if (orientation == HORIZONTAL) {
      fillRect.setLocation(outlineRect.getRBBox().x+1,outlineRect.getRBBox().y+1);
      fillRect.setSize((int)(percentageComplete*(preferredSize.width-2)),preferredSize.height-2);
    } else {
      int barLength = (int)(percentageComplete*(preferredSize.height-2));

      // With height 50 and barLength 12, the top is outline y + 37. The fill covers rows y + 37 to
      // y + 48, just above the border row y + 49.
      fillRect.setLocation(outlineRect.getRBBox().x+1,
         (outlineRect.getRBBox().y + preferredSize.height - 1) - barLength);

      fillRect.setSize(preferredSize.width-2,barLength);
    }
  }

/**
 * Update the layout of the children (rectangles and string items).
 */
  protected void layoutChildren() {
    // The outline's spot-1 location is the anchor that all three children are placed from.
    Point p = outlineRect.getSpotLocation(1, null);
    outlineRect.setBBox(p, preferredSize);

    fillRect.setLocation(p.x + 1, p.y + 1);

    // Resizes the fill for the new size or orientation before the label is placed.
    updateProgressBar();

    // A horizontal label is anchored at the centre of the bar's bottom edge. A vertical label is
    // anchored at the middle of its right edge.
    if (orientation == HORIZONTAL) {
      text.setVerticalAlignment(1);
      text.setHorizontalAlignment(0);
      text.setWrapWidth(preferredSize.width);
      text.setClipping(true);

      text.setBBox(p.x + (preferredSize.width/2),p.y + preferredSize.height,0,0);
      text.forceUpdate();
    } else {
      text.setVerticalAlignment(0);
      text.setHorizontalAlignment(1);
      text.setWrapWidth(maxVerticalStringWidth);
      text.setClipping(true);

      text.setBBox(p.x + preferredSize.width,p.y + (preferredSize.height/2),0,0);
      text.forceUpdate();
    }

    // Runs last, so the group's bounds include the children that were just moved.
    calculateBBox();
  }

  public PFDPen getPen() {
    // The pen belongs to the outline, so it styles only the border.
    return outlineRect.getPen();
  }

  public void setPen(PFDPen pen) {
    outlineRect.setPen(pen);
  }

  public PFDBrush getBrush() {
    // The brush belongs to the fill, so it styles only the progress bar.
    return fillRect.getBrush();
  }

  public void setBrush(PFDBrush brush) {
    fillRect.setBrush(brush);
  }

  public void setPreferredSize(Dimension d) {
    // Null or unchanged sizes fire no property change and cause no relayout.
    if (d == null || d.equals(preferredSize))
      return;

    // Copies into the existing object, so the copies returned by getPreferredSize never alias it.
    preferredSize.setSize(d);

    firePropertyChange("preferredSize");
  }

  public Dimension getPreferredSize() {
    return new Dimension(preferredSize);
  }

  public BoundedRangeModel getRangeModel() {
    return rangeModel;
  }

/**
 * Sets the RangeModel to the given model.
 */
  public void setRangeModel(BoundedRangeModel newModel) {

    if (newModel == null) {
      return;
    }
    // Detaches from the old model first; otherwise the old model would still call stateChanged.
    rangeModel.removeChangeListener(this);

    rangeModel = newModel;

    rangeModel.addChangeListener(this);

    // Refreshes the fill and notifies listeners at once, even if the new model holds the same
    // value.
    updateProgressBar();

    fireChangeEvents();
  }

  public int getValue() {
    return rangeModel.getValue();
  }

  public void setValue(int n) {
    // Goes through the model, so the bar redraws through stateChanged; any clamping is the model's
    // own.
    rangeModel.setValue(n);
  }

  public int getMinimum() {
    return rangeModel.getMinimum();
  }

  public void setMinimum(int n) {
    rangeModel.setMinimum(n);
  }

  public int getMaximum() {
    return rangeModel.getMaximum();
  }

  public void setMaximum(int n) {
    rangeModel.setMaximum(n);
  }

  public int getOrientation() {
    return orientation;
  }

  public void setOrientation(int newOrientation) {
    if (newOrientation == orientation) {
      return;
    }
    if (newOrientation == HORIZONTAL || newOrientation == VERTICAL) {
      orientation = newOrientation;
      firePropertyChange("orientation");
    }
  }

  public String getString() {
    return text.getText();
  }

  public void setString(String newString) {
    // Null-safe equality check; an unchanged string fires nothing.
    if (newString == null) {
      if (text.getText() == null) {
        return;
      }
    } else if (newString.equals(text.getText())) {
      return;
    }

    text.setText(newString);

    // A hidden label fires no event. Making it visible later fires "stringVisible", which relays
    // it out.
    if (text.isVisible()) {
      firePropertyChange("string");
    }
  }

  public void setStringVisible(boolean visible) {
    if (text.isVisible() == visible) {
      return;
    }

    text.setVisible(visible);

    firePropertyChange("stringVisible");
  }

/**
 * Adds a ChangeListener to the PFDProgressBar.
 */
  public void addChangeListener(ChangeListener l) {
    listenerList.add(ChangeListener.class, l);
  }

/**
 * Removes a ChangeListener from the PFDProgressBar.
 */
  public void removeChangeListener(ChangeListener l) {
    listenerList.remove(ChangeListener.class, l);
  }

/**
 * Returns an array of all the ChangeListeners added to this PFDProgressBar with addChangeListener().
 */
  public ChangeListener[] getChangeListeners() {
    return listenerList.getListeners(ChangeListener.class);
  }

  /**
   * Notify all listeners that have registered interest for
   * notification on this event type.
   * @see EventListenerList
   */
  private void fireChangeEvents() {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores pairs of class and listener, hence the step of 2 and the read at i
    // + 1.
    for (int i = 0; i < listeners.length; i += 2) {
      if (listeners[i] == ChangeListener.class) {
        ((ChangeListener)listeners[i + 1]).stateChanged(changeEvent);
      }
    }
  }

/**
 * Overriding the default update method to allow the progress bar to update correctly when any of its properties change.
 */
  protected void update(String property, PFDView v) {
    // Only these property names relay out the children, and they do so before the superclass
    // handles the update.
    if (property.equals("children") ||
        property.equals("preferredSize") ||
        property.equals("string") ||
        property.equals("stringVisible") ||
        property.equals("orientation") ||
        property.equals("all"))
      layoutChildren();

    super.update(property, v);
  }

  // *********************************
  // ******* ChangeListener API ******
  // *********************************

  /**
   * This method is called if the data in the Model has changed
   * and the view needs to be updated.
   *
   * @param e ChangeEvent to process.
   */
  public void stateChanged(ChangeEvent e) {
    // Resizes the fill first, so listeners that read the bar see the new state.
    updateProgressBar();
    fireChangeEvents();
  }


}
