/*
 * Panel with three labelled rows: top or bottom, a count from 1 to 999 (default 3), and a measure.
 * Initialization lists the members of the [Measures] hierarchy by their labels and keeps their
 * unique names in a parallel array. Applying writes the direction, the count and the chosen
 * measure's unique name to a filter-and-rank command.
 */
package com.ralnoro.swing.visuals.dataselectors.filterandrank;

import com.ralnoro.commands.dataselectors.FilterAndRankSelectorCommand;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.dataselectors.BaseSwingSelectorPanel;
import com.ralnoro.swing.visuals.dataselectors.RB;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Chooses how many members of a hierarchy to keep, the top or the bottom ones, by which measure.
 */
public class FilterAndRankSelector extends BaseSwingSelectorPanel
{
    private final JComboBox direction = new JComboBox(new String[] {
        RB.getStringResource("FilterAndRankSelector.", "top.txt"),
        RB.getStringResource("FilterAndRankSelector.", "bottom.txt") });
    private final JSpinner count = new JSpinner(new SpinnerNumberModel(3, 1, 999, 1));
    private final JComboBox measure = new JComboBox();
    /**
     * Index i holds the unique name of combo item i; the array and the items are replaced together
     * on each initialize.
     */
    private String[] measureNames = new String[0];

    public FilterAndRankSelector()
    {
        super();
        setLayout(new GridLayout(3, 2, 6, 6));
        add(new JLabel(RB.getStringResource("FilterAndRankSelector.", "rank.txt")));
        add(direction);
        add(new JLabel(RB.getStringResource("FilterAndRankSelector.", "count.txt")));
        add(count);
        add(new JLabel(RB.getStringResource("FilterAndRankSelector.", "measure.txt")));
        add(measure);
    }

    protected void initialize(NavigableOLAPDataSetInterface dataSet, String hierarchy) throws OLAPException
    {
        // The measures come from the [Measures] hierarchy, not from the hierarchy argument.
        measureNames = dataSet.getMembers("[Measures]");
        measure.removeAllItems();
        for (int i = 0; i < measureNames.length; i++)
            measure.addItem(dataSet.getLabel(measureNames[i]));
    }

    public boolean applyToCommand()
    {
        // No choice is applied until a measure is selected and the command is of the
        // filter-and-rank type.
        if (!(getCommand() instanceof FilterAndRankSelectorCommand) || measure.getSelectedIndex() < 0)
            return false;
        FilterAndRankSelectorCommand command = (FilterAndRankSelectorCommand)getCommand();
        // Item 0 of direction is top and item 1 is bottom.
        command.setTop(direction.getSelectedIndex() == 0);
        // The spinner's value is a Number; for example, 5 sets a count of 5.
        command.setCount(((Number)count.getValue()).intValue());
        command.setMeasureUniqueName(measureNames[measure.getSelectedIndex()]);
        return true;
    }

    public String getTitle()
    {
        return RB.getStringResource("FilterAndRankSelector.", "title.txt");
    }
}
