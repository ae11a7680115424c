/*
 * Builds a table of the values chosen for a static list, one row per value with its label and a
 * default flag, and hands that table model to the list editor through getTableModel.
 * setSelectedItems fills the rows, and the Add button appends empty rows to type into. The apply,
 * cancel and close callbacks do nothing, so the table is the only result. The model's own
 * setValueAt keeps a single-value list to one default.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.ValueItem;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The "Get choices" panel of the static list editor: the values chosen for the list, each with a
 * default flag, to which values may be added. The list editor takes its table when OK is pressed.
 */
class GetChoicesPanel extends JPanel implements PanelInterface, GetTableModelInterface
    {
    private static final long serialVersionUID = 1L;

    private DefaultValuesTableModel tableModel;
    private boolean contentsValid = true;

    GetChoicesPanel(String promptType, String selectionType, PropertiesCommunicator communicator)
        {
        super(new BorderLayout(0, 5));
        tableModel = new DefaultValuesTableModel(promptType, selectionType);
        Vector names = new Vector();
        // The column headers depend on the selection type. With more than one column, the model
        // shows the last column as check boxes.
        String[] headers = PromptUtility.getStaticListColumnHeadersForSelectionType(selectionType);
        for (int i = 0; i < headers.length; i++)
            names.add(headers[i]);
        tableModel.setColumnIdentifiers(names);
        JTable table = new JTable(tableModel);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(375, 175));
        add(new JLabel(RB.getStringResource("listValues.txt")), BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        JButton addButton = new JButton(RB.getStringResource("addNoDots.txt"));
        // A new row has no value and no label and is not the default.
        addButton.addActionListener(e -> tableModel.addRow(new Object[] {null, null, Boolean.FALSE}));
        JPanel buttons = new JPanel();
        buttons.add(addButton);
        add(buttons, BorderLayout.SOUTH);
        }

    /** The values (ValueItems or plain values) already in the list. */
    void setSelectedItems(List items)
        {
        // The rows are replaced, not added to, so an empty list leaves an empty table.
        tableModel.setRowCount(0);
        for (Iterator iter = items.iterator(); iter.hasNext();)
            {
            Object item = iter.next();
            // A ValueItem fills both the value and the label, while any other item fills only the
            // value. Every default flag starts false.
            if (item instanceof ValueItem)
                tableModel.addRow(new Object[] {((ValueItem) item).getValue(), ((ValueItem) item).getLabel(), Boolean.FALSE});
            else
                tableModel.addRow(new Object[] {item, null, Boolean.FALSE});
            }
        }

    public DefaultValuesTableModel getTableModel()
        {
        return tableModel;
        }

    public void onApply()
        {
        }

    public void onCancel()
        {
        }

    public void onClose()
        {
        }

    public String getDialogTitle()
        {
        return RB.getStringResource("getChoicesLabel.txt");
        }

    public String getTabTitle()
        {
        return RB.getStringResource("getChoicesLabel.txt");
        }

    public JComponent getPanel()
        {
        return this;
        }

    public String getHelpID()
        {
        return null;
        }

    public boolean isYesNo()
        {
        return false;
        }

    public boolean isContentsValid()
        {
        // Starts true and changes only through setContentsValid.
        return contentsValid;
        }

    public void setContentsValid(boolean newValue)
        {
        contentsValid = newValue;
        }
    }
