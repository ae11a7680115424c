package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * The table of the choice groups of a modal group: the group, and a check box for the default
 * choice (at most one is checked).
 */
class ChoiceGroupListEditor extends JPanel
    {
    private static final long serialVersionUID = 1L;

    private JTable table;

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
        super(new BorderLayout());
        for (int row = 0; row < model.getRowCount(); row++)
            {
            if (defaultGroup != null && model.getValueAt(row, 0) == defaultGroup)
                model.setValueAt(Boolean.TRUE, row, 1);
            else if (!(model.getValueAt(row, 1) instanceof Boolean))
                model.setValueAt(Boolean.FALSE, row, 1);
            }
        table = new JTable(model);
        table.getTableHeader().setReorderingAllowed(false);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(375, 150));
        add(scrollPane, BorderLayout.CENTER);
        }

    private static Vector columnNames()
        {
        Vector names = new Vector();
        names.add(RB.getStringResource("modalChoiceGroup.txt"));
        names.add(RB.getStringResource("modalDefault.txt"));
        return names;
        }

    public TableModel getModel()
        {
        return table.getModel();
        }

    JTable getTable()
        {
        return table;
        }
    }
