/*
 * A small note-editing window bound to a PFDNoteInterface owner. It has a fixed size of 150x133
 * and cannot be selected, dragged or resized. Closing it does not dispose of it but asks the owner
 * to hide the note. Its colours come from the "NoteStyleYellow" style element when present;
 * otherwise the parent window's defaults remain.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDNoteInterface;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleElement;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;

/**
 * Quick note window - small window for editing notes for an object
 */

public class PFDQuickNoteWindow extends PFDTextPaneWindow {

  private PFDNoteInterface parent;

  public PFDQuickNoteWindow(PFDNoteInterface noteParent) {
    super();
    parent = noteParent;

    // Runs after the owner is stored, and replaces the superclass's default size.
    initialize();
  }

  private void initialize() {
    defaultWindowSize = new Dimension(150,133);
    preferredSize.setSize(defaultWindowSize);

    setSelectable(false);
    setDraggable(false);
    setResizable(false);

    Icon noteIcon = PFDIconManager.getIcon("StickyNote_yellow12.gif");
    setIcon(noteIcon);

    titleText.setText("Note");
  }

  protected void closeWindow() {
    parent.setNoteVisible(false);
  }

  protected void updateStyle(Style style) {
    super.updateStyle(style);

    StyleElement se = style.getStyleElement("NoteStyleYellow");

    if (se != null) {
      setFillColor(se.getColorAttribute("fillColor", defaultFillColor));

      Color lineColor = se.getColorAttribute("lineColor", defaultOutlineColor);
      Color contrastColor = se.getColorAttribute("altColor", defaultOutlineColor);

      setOutlineColor(lineColor);
      // The style's "altColor" becomes the line colour, while its "lineColor" becomes the outline.
      setLineColor(contrastColor);
    }
  }

}
