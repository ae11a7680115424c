package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.swing.visuals.OptionsDialog;
import com.ralnoro.swing.visuals.itemlistmanager.TableItemListManagerPanel;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The list of the choice groups of a modal group: the group, and a check box for the default
 * choice (at most one is checked). New and Edit open the editor of one choice group
 * (ModalGroupEditorTabbedPanel) in a dialog; the groups can be deleted and moved, and the default
 * cleared.
 */
class ChoiceGroupListEditor extends TableItemListManagerPanel
    {
    private static final long serialVersionUID = 1L;

    private PropertiesCommunicator communicator;

    ChoiceGroupListEditor(PropertiesCommunicator communicator)
        {
        this(new ModalChoiceTableModel(new Vector(), columnNames()), null, communicator);
        }

    /**
     * @param defaultGroup the group whose row gets the default check; the other rows without a
     *        flag are unchecked
     */
    ChoiceGroupListEditor(DefaultTableModel model, ModalChoiceGroupInterface defaultGroup, PropertiesCommunicator communicator)
        {
        super(model);
        this.communicator = communicator;
        for (int row = 0; row < model.getRowCount(); row++)
            {
            if (defaultGroup != null && model.getValueAt(row, 0) == defaultGroup)
                model.setValueAt(Boolean.TRUE, row, 1);
            else if (!(model.getValueAt(row, 1) instanceof Boolean))
                model.setValueAt(Boolean.FALSE, row, 1);
            }
        setColumnReorderingAllowed(false);
        addButton(new JButton(new AbstractAction(RB.getStringResource("clearDefault.txt"))
            {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e)
                {
                for (int row = 0; row < getModel().getRowCount(); row++)
                    getModel().setValueAt(Boolean.FALSE, row, 1);
                }
            }), 0, 3);
        setPreferredSize(new Dimension(375, 175));
        }

    private static Vector columnNames()
        {
        Vector names = new Vector();
        names.add(RB.getStringResource("modalChoiceGroup.txt"));
        names.add(RB.getStringResource("modalDefault.txt"));
        return names;
        }

    protected boolean addRow()
        {
        ModalChoiceGroupInterface group = editGroup(-1);
        if (group == null)
            return false;
        ((DefaultTableModel) model).addRow(new Object[] {group, Boolean.FALSE});
        tableView.changeSelection(model.getRowCount() - 1, 0, false, false);
        return true;
        }

    protected void editRow()
        {
        int row = tableView.getSelectedRow();
        ModalChoiceGroupInterface group = row < 0 ? null : editGroup(row);
        if (group != null)
            model.setValueAt(group, row, 0);
        }

    /**
     * Opens the editor of the choice group of row (a new group for -1), whose value must differ
     * from those of the other rows. The group built (keeping the prompts of the one edited), or
     * null when cancelled.
     */
    private ModalChoiceGroupInterface editGroup(int row)
        {
        DefaultTableModel others = new DefaultTableModel(0, 1);
        for (int i = 0; i < model.getRowCount(); i++)
            {
            if (i != row)
                others.addRow(new Object[] {model.getValueAt(i, 0)});
            }
        ModalGroupEditorTabbedPanel editor = new ModalGroupEditorTabbedPanel(communicator, others);
        PromptGroupInterface edited = row < 0 ? null : (PromptGroupInterface) model.getValueAt(row, 0);
        if (edited != null)
            editor.setPromptGroup(edited);
        Window owner = SwingUtilities.getWindowAncestor(this);
        String title = RB.getStringResource("modalChoiceGroup.txt");
        OptionsDialog dialog = owner instanceof Dialog ? new OptionsDialog((Dialog) owner, title, true)
            : new OptionsDialog(owner instanceof Frame ? (Frame) owner : null, title, true);
        dialog.setPanel(editor);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        if (dialog.wasCancelled())
            return null;
        PromptGroupInterface group = editor.getPromptGroup();
        if (edited != null)
            PromptDesignerDialog.copyContents(edited, group);
        return (ModalChoiceGroupInterface) group;
        }
    }
