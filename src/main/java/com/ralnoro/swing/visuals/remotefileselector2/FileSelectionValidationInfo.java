package com.ralnoro.swing.visuals.remotefileselector2;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * The answer of a selection validator: whether the dialog closes, the messages to show (type 0
 * asks a yes/no question, 1 shows a message, a negative type shows nothing), the title and icon of
 * the question (-999: the default icon), and the component to focus or whose text to select.
 */
public class FileSelectionValidationInfo {

	private boolean closeDialog;
	private List messages = new ArrayList();
	private int messagesType = -1;
	private int iconType = -999;
	private String title;
	private JComponent focusComponent;
	private JTextComponent selectComponent;

	public boolean isCloseDialog() {
		return closeDialog;
	}

	public void setCloseDialog(boolean closeDialog) {
		this.closeDialog = closeDialog;
	}

	public List getMessages() {
		return messages;
	}

	public void addMessage(String message) {
		messages.add(message);
	}

	public int getMessagesType() {
		return messagesType;
	}

	public void setMessagesType(int messagesType) {
		this.messagesType = messagesType;
	}

	public int getIconType() {
		return iconType;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public JComponent getFocusComponent() {
		return focusComponent;
	}

	public void setFocusComponent(JComponent focusComponent) {
		this.focusComponent = focusComponent;
	}

	public JTextComponent getSelectComponent() {
		return selectComponent;
	}

	public void setSelectComponent(JTextComponent selectComponent) {
		this.selectComponent = selectComponent;
	}
}
