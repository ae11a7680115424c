package com.ralnoro.graphics.components.pfd;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A property dialog for a <CODE>PFDTableNode</CODE>
 */
class PFDTableNodePropertyDialog extends JDialog implements ActionListener {
  /**
   * Prefix for this dialog's resource keys.
   */
  public final static String RB_KEY = "PFDTableNodePropertyDialog.";
  PFDTableNode node;
  PFDView view;
  JCheckBox port; 
  JButton closeButton;
  /**
   * Create a new <CODE>PFDTableNodePropertyDialog</CODE> object.
   * @param aFrame the parent <CODE>Frame</CODE>
   * @param title the dialog title
   * @param node the modified <CODE>PFDTableNode</CODE>
   * @param viewer the <CODE>PFDView</CODE> in which the receiver is being displayed
   */
  public PFDTableNodePropertyDialog(Frame aFrame, String title, PFDTableNode node, PFDView viewer) {
    // Modal: the caller is blocked until the dialog is closed.
    super(aFrame, true);
    setResizable(false);
    this.node = node;
    view = viewer; 
    setTitle(title);
    JPanel contentPane = new JPanel(); 
    contentPane.setBorder(new EmptyBorder(5,5,5,5));
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

    // Customizer for the label text
    contentPane.add(new PFDTextCustomizerPanel(node.getLabel()));

    // Show ports
    JPanel portPanel = new JPanel();
    portPanel.setLayout(new BoxLayout(portPanel, BoxLayout.X_AXIS));
    port = new JCheckBox(RB.getStringResource(RB_KEY, "port.txt"));
    // Each toggle is applied to the node at once; there is no separate apply step.
    port.addActionListener(this);
    portPanel.add(Box.createRigidArea(new Dimension(2,0)));
    portPanel.add(port);
    portPanel.add(Box.createHorizontalGlue());
    contentPane.add(portPanel);

    // Add the Close button
    JPanel closePanel = new JPanel();
    closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.X_AXIS));
    closeButton = new JButton(RB.getStringResource(RB_KEY, "close.txt"));   
    closePanel.add(Box.createHorizontalGlue());
    closePanel.add(closeButton);
    contentPane.add(closePanel);
    closeButton.addActionListener(this);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(contentPane);
    // setSelected fires no ActionEvent, so setting the initial state does not call back into the
    // node.
    setDefaultValues();
  }
  /**
   * Set the default values in the check boxes.
   */
  private void setDefaultValues() {
    port.setSelected(node.isForceShowPorts());
  }
  /**
   * Process the button symbols.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == port) {
      node.setForceShowPorts(port.isSelected());
    } else if (source == closeButton) {
      // Closing reverts nothing, because changes were already applied when the box was toggled.
      dispose();
    }
  }
}
