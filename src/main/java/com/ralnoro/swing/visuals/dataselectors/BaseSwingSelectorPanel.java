package com.ralnoro.swing.visuals.dataselectors;

import com.ralnoro.actionprovider.CommandInterface;
import com.ralnoro.commands.dataselectors.BaseSelectorCommand;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

import javax.swing.JPanel;

/**
 * Base of the panels of a selector dialog: before the dialog shows, the panel fills its choices
 * from its command's data set and hierarchy; on OK it sets the choice on the command.
 */
public abstract class BaseSwingSelectorPanel extends JPanel
{
    private CommandInterface command;

    public CommandInterface getCommand()
    {
        return command;
    }

    public void setCommand(CommandInterface command)
    {
        this.command = command;
    }

    /**
     * Fills the choices from the command (a selector command on a navigable data set).
     */
    public void initialize() throws OLAPException
    {
        if (command instanceof BaseSelectorCommand)
        {
            BaseSelectorCommand selectorCommand = (BaseSelectorCommand)command;
            if (selectorCommand.getModel() instanceof NavigableOLAPDataSetInterface)
                initialize((NavigableOLAPDataSetInterface)selectorCommand.getModel(), selectorCommand.getHierarchy());
        }
    }

    protected abstract void initialize(NavigableOLAPDataSetInterface dataSet, String hierarchy) throws OLAPException;

    /**
     * Sets the choice on the command; false if there is no valid choice (the dialog stays open).
     */
    public abstract boolean applyToCommand();

    public abstract String getTitle();
}
