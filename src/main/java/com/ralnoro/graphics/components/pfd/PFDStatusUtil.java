package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface;
import com.ralnoro.graphics.styles.LineStyleElement;
import com.ralnoro.graphics.styles.Style;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.event.HyperlinkListener;

/**
 * The status handling that the node kinds share: the status, the button action that shows it (its icon and tool
 * tip; pressing it opens or closes the message window) and the message window with the status's title and text.
 */
public class PFDStatusUtil {

    private final PFDWindowContainerInterface container;
    private PFDStatus status = PFDStatus.getInstance(PFDStatus.NONE);
    private Action action;
    private PFDMessageWindow messageWindow;

    public PFDStatusUtil(PFDWindowContainerInterface container) {
        this.container = container;
    }

    /** Takes a new status: builds its button action and, when it has a message, its message window. */
    public void setStatus(PFDStatus s) {
        status = s == null ? PFDStatus.getInstance(PFDStatus.NONE) : s;
        action = null;
        messageWindow = null;
        if (status.getID() == PFDStatus.NONE) {
            return;
        }
        String title = (String) status.getValue("MessageTitle");
        String content = (String) status.getValue("MessgeContent");
        if (title != null || content != null) {
            messageWindow = new PFDMessageWindow(container);
            messageWindow.setTitleText(title == null ? "" : title);
            messageWindow.setText(content == null ? "" : content);
            messageWindow.setIcon((Icon) status.getValue("Icon"));
            HyperlinkListener l = (HyperlinkListener) status.getValue("MessageHyperlinkListener");
            if (l != null) {
                messageWindow.getTextPane().addHyperlinkListener(l);
            }
        }
        action = new StatusAction();
    }

    public int getStatus() {
        return status.getID();
    }

    public PFDStatus getStatusObject() {
        return status;
    }

    /** The action of the status button; null when there is no status. */
    public Action getAction() {
        return action;
    }

    public PFDMessageWindow getMessageWindow() {
        return messageWindow;
    }

    /**
     * Takes the status outline from the style: the line colour of the context named after the status (for example
     * "StatusError"), when the style has one.
     */
    public void updateStatusObject(Style style) {
        if (style == null || status.getID() == PFDStatus.NONE) {
            return;
        }
        String[] names = { "", "Warning", "Error", "Processing", "Incomplete", "Complete", "Invalid" };
        int id = status.getID();
        if (id < names.length) {
            LineStyleElement lse = style.getLineStyleElement("Status" + names[id]);
            if (lse != null) {
                status.putValue("LineColor", lse.getLineColor());
            }
        }
        if (messageWindow != null) {
            messageWindow.updateStyle(style);
        }
    }

    private class StatusAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        StatusAction() {
            putValue(SMALL_ICON, status.getValue("Icon"));
            putValue(SHORT_DESCRIPTION, status.getValue("Tooltip"));
        }

        public void actionPerformed(ActionEvent e) {
            if (messageWindow != null && container != null) {
                boolean shown = Boolean.TRUE.equals(status.getValue("MessageVisible"));
                container.setWindowVisible(messageWindow, !shown);
            }
        }
    }
}
