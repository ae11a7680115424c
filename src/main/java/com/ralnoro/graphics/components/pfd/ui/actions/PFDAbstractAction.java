package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * The base of the diagram's actions. An action works on a view (or on the item it was made for) and may be a
 * toggle: its selected state is kept under the key "pfdAbstractAction.selected" and shared with the toggle buttons and
 * check box menu items registered by {@link #addButton(AbstractButton)}.
 */
public abstract class PFDAbstractAction extends AbstractAction implements ItemListener {

    private static final long serialVersionUID = 1L;

    public static final String SELECTED_KEY = "pfdAbstractAction.selected";

    protected transient PFDView view;

    private transient Vector buttons = new Vector();

    public PFDAbstractAction() {
        this(null);
    }

    public PFDAbstractAction(PFDView view) {
        super();
        this.view = view;
    }

    public PFDView getView() {
        return view;
    }

    public void setView(PFDView v) {
        view = v;
    }

    public boolean isSelected() {
        Boolean b = (Boolean) getValue(SELECTED_KEY);
        return b != null && b.booleanValue();
    }

    public void setSelected(boolean b) {
        putValue(SELECTED_KEY, Boolean.valueOf(b));
        for (int i = 0; i < buttons.size(); i++) {
            AbstractButton button = (AbstractButton) buttons.get(i);
            if (button.isSelected() != b) {
                button.setSelected(b);
            }
        }
    }

    /** Joins a toggle button or menu item to the action's selected state. */
    public void addButton(AbstractButton b) {
        if (b == null || buttons.contains(b)) {
            return;
        }
        buttons.add(b);
        b.setSelected(isSelected());
        b.addItemListener(this);
    }

    public void removeButton(AbstractButton b) {
        if (b != null && buttons.remove(b)) {
            b.removeItemListener(this);
        }
    }

    public void itemStateChanged(ItemEvent e) {
        boolean b = e.getStateChange() == ItemEvent.SELECTED;
        if (b != isSelected()) {
            setSelected(b);
        }
    }
}
