/*
 * Panel listing every member of the given hierarchy in a multi-select list, indented by depth. The
 * members' unique names are kept in an array parallel to the list rows. Applying turns the
 * selected row indices into unique names and hands them to the advanced filter command, and it
 * refuses when nothing is selected.
 */
package com.ralnoro.swing.visuals.dataselectors.filters;

import com.ralnoro.commands.dataselectors.AdvancedFilterSelectorCommandFacade;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.dataselectors.BaseSwingSelectorPanel;
import com.ralnoro.swing.visuals.dataselectors.RB;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Lists the members of a hierarchy (indented by level); the members selected are the ones the
 * filter keeps.
 */
public class AdvancedOLAPFilterItemSelector extends BaseSwingSelectorPanel
{
    private final DefaultListModel listModel = new DefaultListModel();
    private final JList list = new JList(listModel);
    /**
     * Row i of the list model shows the member whose unique name is uniqueNames[i].
     */
    private String[] uniqueNames = new String[0];

    public AdvancedOLAPFilterItemSelector()
    {
        super();
        setLayout(new BorderLayout(0, 6));
        add(new JLabel(RB.getStringResource("AdvancedOLAPFilterItemSelector.", "members.txt")), BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setPreferredSize(new Dimension(260, 200));
        add(scrollPane, BorderLayout.CENTER);
    }

    protected void initialize(NavigableOLAPDataSetInterface dataSet, String hierarchy) throws OLAPException
    {
        uniqueNames = dataSet.getMembers(hierarchy);
        listModel.clear();
        for (int i = 0; i < uniqueNames.length; i++)
        {
            // Depth comes from the bracketed name parts: "[A].[B].[C]" splits on "].[" into three
            // pieces, which gives depth 1 and one four-space indent. "[A].[B]" gives 0, and a name
            // with a single part gives -1, which adds no indent.
            int depth = uniqueNames[i].split("\\]\\.\\[").length - 2;
            StringBuffer indent = new StringBuffer();
            for (int d = 0; d < depth; d++)
                indent.append("    ");
            listModel.addElement(indent + dataSet.getLabel(uniqueNames[i]));
        }
    }

    public JList getList()
    {
        return list;
    }

    public boolean applyToCommand()
    {
        int[] selected = list.getSelectedIndices();
        if (selected.length == 0 || !(getCommand() instanceof AdvancedFilterSelectorCommandFacade))
            return false;
        String[] names = new String[selected.length];
        for (int i = 0; i < selected.length; i++)
            names[i] = uniqueNames[selected[i]];
        ((AdvancedFilterSelectorCommandFacade)getCommand()).setMemberUniqueNames(names);
        return true;
    }

    public String getTitle()
    {
        return RB.getStringResource("AdvancedOLAPFilterItemSelector.", "title.txt");
    }
}
