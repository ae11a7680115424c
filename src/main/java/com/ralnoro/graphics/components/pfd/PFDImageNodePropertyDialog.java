/*
 * A modal dialog for editing a PFDImageNode, with an image-path field and browse button, label and
 * pen customizer panels, and two port checkboxes. The constructor lays the rows out top to bottom
 * and ends with setDefaultValues, which loads the checkboxes from the node and subscribes the
 * dialog to the icon's pen. Choosing a file or toggling a checkbox changes the node at once in
 * actionPerformed. Pen edits come back through propertyChange and repaint the view, and the close
 * button disposes the dialog and then repaints the view. The static lastFileIOPath is shared by
 * every instance and decides where the file chooser opens.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
*<P>
* PFDImageNodePropertyDialog is the property dialog for a PFDImageNode.
*<P>
* @see PFDImageNode
**/

class PFDImageNodePropertyDialog extends JDialog implements ActionListener, PropertyChangeListener {

   /**
    * Passed as the first argument of every RB.getStringResource call in this dialog, together with
    * keys such as "image.txt" and "close.txt".
    */
   public final static String RB_KEY = "PFDImageNodePropertyDialog.";

   PFDImageNode node;
   PFDView view;

   JTextField path;
   JButton browse;
   JCheckBox port;
   JCheckBox portSpot;
   JButton closeButton;

   /**
    * Static, so every dialog instance shares it. Each constructor resets it to the working
    * directory, and a successful browse sets it to the chosen file's absolute path. A null value
    * disables the path controls and leaves the chooser at its default directory.
    */
   protected static String lastFileIOPath;

   public PFDImageNodePropertyDialog(Frame aFrame, String title, PFDImageNode node, PFDView v) {
      super(aFrame, true);
      // System.getProperty can throw, for example a SecurityException under a security manager.
      // The catch falls back to null, which disables path and browse further down.
      try {
         lastFileIOPath = System.getProperty("user.dir");
      } catch (Exception e) {
         lastFileIOPath = null;
      }
      setResizable(false);

      this.node = node;
      this.view = v;
      setTitle(title);

      JPanel contentPane = new JPanel();
      contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

      JPanel imagePanel = new JPanel();
      imagePanel.setLayout(new BoxLayout(imagePanel, BoxLayout.X_AXIS));
      JLabel imageLabel = new JLabel(RB.getStringResource(RB_KEY, "image.txt"));
      path = new JTextField();
      // The field is 100 pixels wide and 5 pixels taller than the label beside it.
      path.setPreferredSize(new Dimension(100, imageLabel.getPreferredSize().height + 5));
      path.addActionListener(this);
      browse = new JButton(RB.getStringResource(RB_KEY, "browse.txt"));
      browse.addActionListener(this);
      imagePanel.add(Box.createRigidArea(new Dimension(5, 0)));
      imagePanel.add(imageLabel);
      imagePanel.add(Box.createRigidArea(new Dimension(10, 0)));
      imagePanel.add(path);
      imagePanel.add(browse);
      // With no starting directory there is nothing to browse from, so both controls are turned
      // off.
      if (lastFileIOPath == null) {
         path.setEnabled(false);
         browse.setEnabled(false);
      }
      contentPane.add(imagePanel);

      contentPane.add(new PFDTextCustomizerPanel(node.getLabel()));

      contentPane.add(new PFDPenCustomizerPanel(node.getIcon().getPen()));

      JPanel portPanel = new JPanel();
      portPanel.setLayout(new BoxLayout(portPanel, BoxLayout.X_AXIS));
      port = new JCheckBox(RB.getStringResource(RB_KEY, "port.txt"));
      port.addActionListener(this);
      portPanel.add(Box.createRigidArea(new Dimension(2, 0)));
      portPanel.add(port);
      portPanel.add(Box.createHorizontalGlue());
      contentPane.add(portPanel);

      JPanel portSpotPanel = new JPanel();
      portSpotPanel.setLayout(new BoxLayout(portSpotPanel, BoxLayout.X_AXIS));
      portSpot = new JCheckBox(RB.getStringResource(RB_KEY, "portSpot.txt"));
      portSpot.addActionListener(this);
      portSpotPanel.add(Box.createRigidArea(new Dimension(2, 0)));
      portSpotPanel.add(portSpot);
      portSpotPanel.add(Box.createHorizontalGlue());
      contentPane.add(portSpotPanel);

      contentPane.add(Box.createRigidArea(new Dimension(0, 5)));

      JPanel closePanel = new JPanel();
      closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.X_AXIS));
      closeButton = new JButton(RB.getStringResource(RB_KEY, "close.txt"));
      closePanel.add(Box.createHorizontalGlue());
      closePanel.add(closeButton);
      contentPane.add(closePanel);

      closeButton.addActionListener(this);

      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(contentPane);

      // This must run last, because it writes into path, port and portSpot and those must already
      // exist.
      setDefaultValues();
   }

   private void setDefaultValues() {
      // The field shows the starting directory, not any image the node already has.
      path.setText(lastFileIOPath);
      port.setSelected(node.isForceShowPorts());

      // Pen changes made through PFDPenCustomizerPanel reach propertyChange through this
      // registration, and that is what repaints the view.
      node.getIcon().getPen().addPropertyChangeListener(this);

      portSpot.setSelected(node.isForceFixedAngleConnectionPorts());
   }

   public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();

      if (source == browse) {
         JFileChooser fc = new JFileChooser();
         fc.addChoosableFileFilter(new PFDImageFileFilter(0));
         fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
         if (lastFileIOPath != null)
            fc.setCurrentDirectory(new File(lastFileIOPath));
         int returnVal = fc.showOpenDialog(this);
         File file = null;
         if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
         }
         else {
            // A cancelled chooser leaves the path, lastFileIOPath and the node's image unchanged.
            return;
         }

         // Storing the absolute path lets the next chooser opened from this dialog start near the
         // last file.
         lastFileIOPath = file.getAbsolutePath();
         path.setText(lastFileIOPath);

         // Toolkit.getImage loads asynchronously. The MediaTracker blocks until loading finishes,
         // so the icon gets a fully loaded image with known size. If the wait is interrupted, only
         // the message is printed and the image is still set.
         Image image = Toolkit.getDefaultToolkit().getImage(file.getPath());
         MediaTracker imageTracker = new MediaTracker(view);
         imageTracker.addImage(image, 0);
         try {
            imageTracker.waitForAll();
         } catch (InterruptedException ie) {
            System.out.println(ie.getMessage());
         }

         node.getIcon().setImage(image);
      }
      else if (source == port) {
         node.setForceShowPorts(port.isSelected());
      }
      else if (source == portSpot) {
         node.setForceFixedAngleConnectionPorts(portSpot.isSelected());
      }
      else if (source == closeButton) {
         // The dialog is disposed before the repaint, so the view is redrawn with all the edits
         // made in it.
         dispose();
         view.repaint();
      }
   }

   public void propertyChange(PropertyChangeEvent e) {
      // Only events from the pen the icon currently holds trigger a repaint.
      if (e.getSource() == node.getIcon().getPen()) {
         view.repaint();
      }
   }
}
