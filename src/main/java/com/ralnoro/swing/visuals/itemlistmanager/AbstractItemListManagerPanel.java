package com.ralnoro.swing.visuals.itemlistmanager;

import com.ralnoro.models.itemlistmanager.ItemListManagerViewerInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A list of items with buttons to add, edit, delete and move them. The buttons sit in two
 * panels: 0 beside the list, 1 below it. Subclasses hold the list and do the list operations.
 */
public abstract class AbstractItemListManagerPanel extends JPanel implements ItemListManagerViewerInterface
{
    protected JButton addButton;
    protected JButton editButton;
    protected JButton deleteButton;
    protected JButton moveUpButton;
    protected JButton moveDownButton;

    private Action addAction;
    private Action editAction;
    private Action deleteAction;
    private Action moveUpAction;
    private Action moveDownAction;
    private JPanel[] buttonPanels = new JPanel[2];
    private boolean reorderingAllowed = true;

    protected AbstractItemListManagerPanel()
    {
        setLayout(new BorderLayout(5, 5));
        addAction = new AbstractAction("Add...")
        {
            public void actionPerformed(ActionEvent e)
            {
                if (addRow())
                    setSensitivities();
            }
        };
        editAction = new AbstractAction("Edit...")
        {
            public void actionPerformed(ActionEvent e)
            {
                editRow();
                setSensitivities();
            }
        };
        deleteAction = new AbstractAction("Delete")
        {
            public void actionPerformed(ActionEvent e)
            {
                deleteRows();
                setSensitivities();
            }
        };
        moveUpAction = new AbstractAction("Move Up")
        {
            public void actionPerformed(ActionEvent e)
            {
                moveRows(-1);
                setSensitivities();
            }
        };
        moveDownAction = new AbstractAction("Move Down")
        {
            public void actionPerformed(ActionEvent e)
            {
                moveRows(1);
                setSensitivities();
            }
        };
        addButton = new JButton(addAction);
        editButton = new JButton(editAction);
        deleteButton = new JButton(deleteAction);
        moveUpButton = new JButton(moveUpAction);
        moveDownButton = new JButton(moveDownAction);

        buttonPanels[0] = new JPanel();
        buttonPanels[0].setLayout(new BoxLayout(buttonPanels[0], BoxLayout.Y_AXIS));
        buttonPanels[1] = new JPanel();
        buttonPanels[1].setLayout(new BoxLayout(buttonPanels[1], BoxLayout.X_AXIS));
        add(buttonPanels[0], BorderLayout.EAST);
        add(buttonPanels[1], BorderLayout.SOUTH);

        addButton(BUTTON_ADD, 0, -1);
        addButton(BUTTON_EDIT, 0, -1);
        addButton(BUTTON_DELETE, 0, -1);
        addButton(BUTTON_EXPANDING_SPACER, 0, -1);
        addButton(BUTTON_MOVE_UP, 0, -1);
        addButton(BUTTON_MOVE_DOWN, 0, -1);
    }

    /**
     * Places the list component in the panel.
     */
    protected void setListComponent(JComponent component)
    {
        add(component, BorderLayout.CENTER);
    }

    public Action getAddAction()
    {
        return addAction;
    }

    public Action getEditAction()
    {
        return editAction;
    }

    public Action getDeleteAction()
    {
        return deleteAction;
    }

    public Action getMoveUpAction()
    {
        return moveUpAction;
    }

    public Action getMoveDownAction()
    {
        return moveDownAction;
    }

    /**
     * The button of a predefined type, showing icon and text (style 3), text only (2) or icon
     * only (1); a spacer for BUTTON_EXPANDING_SPACER.
     */
    public Component getPredefinedButton(int type, int style)
    {
        Component c = getPredefinedButton(type);
        if (c instanceof AbstractButton)
        {
            AbstractButton b = (AbstractButton) c;
            b.setHideActionText(style == 1);
            if (style == 2)
                b.setIcon(null);
        }
        return c;
    }

    private Component getPredefinedButton(int type)
    {
        switch (type)
        {
            case BUTTON_ADD: return addButton;
            case BUTTON_EDIT: return editButton;
            case BUTTON_DELETE: return deleteButton;
            case BUTTON_MOVE_UP: return moveUpButton;
            case BUTTON_MOVE_DOWN: return moveDownButton;
            default: return null;
        }
    }

    /**
     * Adds a predefined button (or an expanding spacer) to a button panel at a position (-1 for
     * the end).
     */
    public void addButton(int type, int panel, int position)
    {
        Component c = getPredefinedButton(type);
        if (type == BUTTON_EXPANDING_SPACER)
            c = panel == 0 ? Box.createVerticalGlue() : Box.createHorizontalGlue();
        if (c != null)
            addButton(c, panel, position);
    }

    /**
     * Adds a button of the caller to a button panel at a position (-1 for the end).
     */
    public void addButton(Component button, int panel, int position)
    {
        JPanel p = buttonPanels[panel];
        if (button.getParent() != null)
            button.getParent().remove(button);
        if (button instanceof JComponent)
            ((JComponent) button).setAlignmentX(Component.CENTER_ALIGNMENT);
        if (button instanceof AbstractButton)
            ((AbstractButton) button).setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
                    ((AbstractButton) button).getPreferredSize().height));
        if (position < 0 || position > p.getComponentCount())
            p.add(button);
        else
            p.add(button, position);
        p.revalidate();
    }

    /**
     * Takes a predefined button out of the button panels.
     */
    public void removeButton(int type)
    {
        Component c = getPredefinedButton(type);
        if (c != null && c.getParent() != null)
        {
            c.getParent().remove(c);
            revalidate();
        }
    }

    public void removeAllButtons(int panel)
    {
        buttonPanels[panel].removeAll();
        buttonPanels[panel].revalidate();
    }

    /**
     * Whether the items may be moved (the move buttons are shown).
     */
    public void setReorderingAllowed(boolean allowed)
    {
        reorderingAllowed = allowed;
        moveUpButton.setVisible(allowed);
        moveDownButton.setVisible(allowed);
    }

    public boolean isReorderingAllowed()
    {
        return reorderingAllowed;
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        setSensitivities();
    }

    /**
     * Sets the editor of a row, a column or a cell (one based; -1 for every row or column).
     */
    public abstract void setCellEditor(int row, int column, javax.swing.table.TableCellEditor editor);

    /**
     * Sets the renderer of a row, a column or a cell (one based; -1 for every row or column).
     */
    public abstract void setCellRenderer(int row, int column, javax.swing.table.TableCellRenderer renderer);

    /**
     * Adds an item; returns whether one was added.
     */
    protected abstract boolean addRow();

    protected void editRow()
    {
    }

    protected abstract void deleteRows();

    /**
     * Moves the selected items one place up (-1) or down (1).
     */
    protected abstract void moveRows(int direction);

    /**
     * Enables the buttons for the current selection.
     */
    protected abstract void setSensitivities();
}
