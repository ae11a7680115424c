/*
 * A modal dialog for editing a PFDLink, with combos for arrowhead position and size, a pen
 * customizer panel and an elbow (orthogonal) checkbox. setDefaultValues maps the link's current
 * flags and arrow dimensions onto combo indexes and subscribes the dialog to the link's pen.
 * actionPerformed maps indexes back onto the link as soon as a control changes. Pen changes
 * repaint the view through propertyChange, and the close button unsubscribes from the pen before
 * disposing. The string arrays built in the constructor fix which index means which option, and
 * both mapping methods depend on that order.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
*<P>
* PFDLinkPropertyDialog is the property dialog for a PFDLink.
*<P>
* @see PFDLink
**/

class PFDLinkPropertyDialog extends JDialog implements ActionListener, PropertyChangeListener {

   /**
    * Passed as the first argument of every RB.getStringResource call in this dialog.
    */
   public final static String RB_KEY = "PFDLinkPropertyDialog.";

   PFDLink link;
   PFDView view;

   JComboBox arrowPosition;
   JComboBox arrowSize;
   JCheckBox elbow;
   JButton closeButton;

   public PFDLinkPropertyDialog(Frame aFrame, String title, PFDLink link, PFDView v) {
      super(aFrame, true);
      setResizable(false);

      this.link = link;
      this.view = v;
      setTitle(title);

      JPanel contentPane = new JPanel();
      contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

      JPanel arrowPanel = new JPanel();
      arrowPanel.setLayout(new BoxLayout(arrowPanel, BoxLayout.Y_AXIS));

      JPanel arrowPanel1 = new JPanel(new BorderLayout());
      JLabel arrowPositionLabel = new JLabel(RB.getStringResource(RB_KEY, "position.txt"));
      // Both row labels are given the same 100-pixel width, so the two combos line up.
      arrowPositionLabel.setPreferredSize(new Dimension(100, arrowPositionLabel.getPreferredSize().height));
      // The order defines the position indexes: 0 none, 1 end, 2 start, 3 middle, 4 start and end.
      String arrowPositions[] = { RB.getStringResource(RB_KEY, "none.txt"),
                                  RB.getStringResource(RB_KEY, "end.txt"),
                                  RB.getStringResource(RB_KEY, "start.txt"),
                                  RB.getStringResource(RB_KEY, "middle.txt"),
                                  RB.getStringResource(RB_KEY, "startEnd.txt") };
      arrowPosition = new JComboBox(arrowPositions);
      arrowPosition.addActionListener(this);
      arrowPanel1.add(arrowPositionLabel, BorderLayout.WEST);
      arrowPanel1.add(arrowPosition, BorderLayout.CENTER);

      JPanel arrowPanel2 = new JPanel(new BorderLayout());
      JLabel arrowSizeLabel = new JLabel(RB.getStringResource(RB_KEY, "size.txt"));
      arrowSizeLabel.setPreferredSize(new Dimension(100, arrowSizeLabel.getPreferredSize().height));
      // The order defines the size indexes, matched to base and length pairs: 0 is 5/7, 1 is 7/9
      // and 2 is 9/11.
      String arrowSizes[] = { RB.getStringResource(RB_KEY, "small.txt"),
                              RB.getStringResource(RB_KEY, "medium.txt"),
                              RB.getStringResource(RB_KEY, "large.txt") };
      arrowSize = new JComboBox(arrowSizes);
      arrowSize.addActionListener(this);
      arrowPanel2.add(arrowSizeLabel, BorderLayout.WEST);
      arrowPanel2.add(arrowSize, BorderLayout.CENTER);

      arrowPanel.add(arrowPanel1);
      arrowPanel.add(arrowPanel2);
      arrowPanel.setBorder(new TitledBorder(new EtchedBorder(), RB.getStringResource(RB_KEY, "arrowHeads.txt")));
      contentPane.add(arrowPanel);

      // Pen edits happen inside this panel, and the view repaints through this dialog's
      // propertyChange.
      contentPane.add(new PFDPenCustomizerPanel(link.getPen()));

      JPanel elbowPanel = new JPanel();
      elbowPanel.setLayout(new BoxLayout(elbowPanel, BoxLayout.X_AXIS));
      elbow = new JCheckBox(RB.getStringResource(RB_KEY, "elbow.txt"));
      elbow.addActionListener(this);
      elbowPanel.add(Box.createRigidArea(new Dimension(2, 0)));
      elbowPanel.add(elbow);
      elbowPanel.add(Box.createHorizontalGlue());
      contentPane.add(elbowPanel);

      JPanel closePanel = new JPanel();
      closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.X_AXIS));
      closeButton = new JButton(RB.getStringResource(RB_KEY, "close.txt"));
      closePanel.add(Box.createHorizontalGlue());
      closePanel.add(closeButton);
      contentPane.add(closePanel);

      closeButton.addActionListener(this);

      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(contentPane);

      // The action listeners are already attached, and JComboBox fires an action event on each
      // setSelectedIndex. So this call also runs actionPerformed and writes the mapped arrow
      // settings back to the link.
      setDefaultValues();
   }

   private void setDefaultValues() {
      // The checks run in priority order: both ends, then start, middle, end, none. A link showing
      // both the start and middle arrows maps to index 2, so after the write-back only the start
      // arrow remains.
      if (link.isFromArrowVisible() && link.isToArrowVisible()) {
         arrowPosition.setSelectedIndex(4);
      }
      else if (link.isFromArrowVisible()) {
         arrowPosition.setSelectedIndex(2);
      }
      else if (link.isMiddleArrowVisible()) {
         arrowPosition.setSelectedIndex(3);
      }
      else if (link.isToArrowVisible()) {
         arrowPosition.setSelectedIndex(1);
      }
      else {
         arrowPosition.setSelectedIndex(0);
      }

      elbow.setSelected(link.isOrthogonal());

      link.getPen().addPropertyChangeListener(this);

      // These are exact float comparisons with the two smaller presets; any other pair shows as
      // large. For example, base 6 and length 8 select index 2, and the write-back then sets them
      // to 9 and 11.
      float arrowBase = link.getArrowBase();
      float arrowLength = link.getArrowLength();
      if ((arrowBase == 5) && (arrowLength == 7)) {
         arrowSize.setSelectedIndex(0);
      }
      else if ((arrowBase == 7) && (arrowLength == 9)) {
         arrowSize.setSelectedIndex(1);
      }
      else {
         arrowSize.setSelectedIndex(2);
      }
   }

   public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();

      if (source == elbow) {
         link.setOrthogonal(elbow.isSelected());
      }
      else if (source == arrowPosition) {
         int index = arrowPosition.getSelectedIndex();

         // Each branch sets all three flags, so only the chosen arrows stay visible. The middle
         // arrow is never combined with an end arrow.
         if (index == 0) {
            link.setFromArrowVisible(false);
            link.setToArrowVisible(false);
            link.setMiddleArrowVisible(false);
         }
         else if (index == 2) {
            link.setFromArrowVisible(true);
            link.setToArrowVisible(false);
            link.setMiddleArrowVisible(false);
         }
         else if (index == 3) {
            link.setFromArrowVisible(false);
            link.setToArrowVisible(false);
            link.setMiddleArrowVisible(true);
         }
         else if (index == 1) {
            link.setFromArrowVisible(false);
            link.setToArrowVisible(true);
            link.setMiddleArrowVisible(false);
         }
         else if (index == 4) {
            link.setFromArrowVisible(true);
            link.setToArrowVisible(true);
            link.setMiddleArrowVisible(false);
         }
      }
      else if (source == arrowSize) {
         int index = arrowSize.getSelectedIndex();
         if (index == 0) {
            link.setArrowBase(5);
            link.setArrowLength(7);
         }
         else if (index == 1) {
            link.setArrowBase(7);
            link.setArrowLength(9);
         }
         else {
            link.setArrowBase(9);
            link.setArrowLength(11);
         }
      }
      else if (source == closeButton) {
         // Unsubscribing first stops later pen edits from repainting the view through this closed
         // dialog. This close path does not repaint the view itself.
         link.getPen().removePropertyChangeListener(this);
         dispose();
      }
   }

   public void propertyChange(PropertyChangeEvent e) {
      // Only events from the link's current pen trigger a repaint.
      if (e.getSource() == link.getPen()) {
         view.repaint();
      }
   }
}
