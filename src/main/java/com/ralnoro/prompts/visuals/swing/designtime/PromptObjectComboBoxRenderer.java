package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.ValueItem;
import java.awt.Component;
import java.util.Iterator;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows the groups of a location combo box indented by their depth below the root group, each by
 * its label (or name).
 */
class PromptObjectComboBoxRenderer extends DefaultListCellRenderer
    {
    private static final long serialVersionUID = 1L;

    private PromptGroupInterface rootGroup;
    private Object editedObject;
    private Locale locale;

    /**
     * @param editedObject the prompt or group whose location is chosen
     */
    PromptObjectComboBoxRenderer(PromptGroupInterface rootGroup, Object editedObject, Locale locale)
        {
        this.rootGroup = rootGroup;
        this.editedObject = editedObject;
        this.locale = locale;
        }

    /** The depth of group below root (0 for root, -1 when not inside it). */
    private static int depth(PromptGroupInterface root, PromptGroupInterface group)
        {
        if (root == group)
            return 0;
        for (Iterator iter = root.getPromptSubgroups(false).iterator(); iter.hasNext();)
            {
            int d = depth((PromptGroupInterface) iter.next(), group);
            if (d >= 0)
                return d + 1;
            }
        return -1;
        }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        Object object = value instanceof ValueItem ? ((ValueItem) value).getValue() : value;
        if (object instanceof PromptGroupInterface)
            {
            PromptGroupInterface group = (PromptGroupInterface) object;
            String label = group.getPromptGroupLabel(locale);
            setText(label == null || label.length() == 0 ? group.getPromptGroupName() : label);
            int depth = rootGroup == null || index < 0 ? 0 : Math.max(0, depth(rootGroup, group));
            setBorder(BorderFactory.createEmptyBorder(0, 2 + depth * 12, 0, 2));
            setEnabled(group != editedObject);
            }
        return this;
        }
    }
