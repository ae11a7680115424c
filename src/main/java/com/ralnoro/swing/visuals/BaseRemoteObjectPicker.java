package com.ralnoro.swing.visuals;

import com.ralnoro.swing.visuals.remotefileselector2.BaseRemoteFileSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileSelectorDialog;
import com.ralnoro.swing.visuals.util.ChangeCursorCommand;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.errorhandlers.JOptionPaneErrorHandler;
import com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;
import com.ralnoro.util.xmlpersist.impl.PersistHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.JTextComponent;

public abstract class BaseRemoteObjectPicker extends javax.swing.JComponent implements EditorInterface, ActionListener, DocumentListener, SupportsGenericErrorHandlerInterface, ItemListener {

	public static final String RB_KEY = "BaseRemoteObjectPicker.";

	private static final long serialVersionUID = -4266846382290931710L;

	protected JComponent locationComponent;

	private JTextComponent textComponent;
	
	protected AbstractButton rfsButton;

	protected FocusAdapter focusListener;

	private boolean isEditing;

	private boolean valueModified;

	private boolean handlingError;

	private java.util.List initialValues;

	private GenericErrorHandlerInterface errorHandler;

	private ChangeCursorCommand changeCursorCommand;

	private EventListenerList listenerList = new EventListenerList();

	protected transient ChangeEvent changeEvent = null;

	private LoggerFactoryInterface logFactory;

	/**
	 * Intializes behavior
	 */
	protected void init() {
		// Order matters: focusListener must exist before createUI, because addListeners registers
		// it on both children.
		logFactory = createLogFactory();
		errorHandler = new JOptionPaneErrorHandler(this);
		changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		this.isEditing = false;
		this.focusListener = new FocusAdapter() {
			public void focusLost(FocusEvent fe) {
				// A temporary focus loss, such as a popup or a switch to another window, leaves
				// the editing session open.
				if (fe.isTemporary()) {
					return;
				}
				Component loser = fe.getComponent();
				Component opposite = fe.getOppositeComponent();
				if (loser != null && opposite != null) {
					// Focus moving between the location component and the browse button stays
					// inside the picker, so only focus leaving the picker ends editing and clears
					// the modified flag.
					if (!SwingUtilities.isDescendingFrom(opposite, BaseRemoteObjectPicker.this)) {
						isEditing = false;
						valueModified = false;
						fireEditingStopped();
					}
				} else {
					isEditing = false;
					valueModified = false;
					fireEditingStopped();
				}
			}
			public void focusGained(FocusEvent fe) {
				// The guard keeps focus moves between the two children from firing editingStarted
				// again during one session.
				if (!isEditing) {
					isEditing = true;
					fireEditingStarted();
				}
			}
		};

		createUI();
	}

	/**
	 * Set the enabled state
	 * 
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (locationComponent != null) {
			locationComponent.setEnabled(enabled);
		}
		if (rfsButton != null) {
			rfsButton.setEnabled(enabled);
		}
	}

	/**
	 * A list of possible local values to use in the Picker
	 * 
	 * 
	 * @return <code>java.util.List</code>
	 */
	public java.util.List getInitialPossibleValues() {
		return initialValues;
	}

	/**
	 * Set a List of possible values
	 * 
	 * 
	 * @param initialPossibleValues
	 */
	public void setInitialPossibleValues(java.util.List initialPossibleValues) {
		// This is an identity test, so passing the same list object again after changing its
		// contents does not rebuild the UI.
		if (initialValues != initialPossibleValues) {
			Object oldValue = initialValues;
			initialValues = initialPossibleValues;

			// Listeners come off the old components before removeAll, so discarded components
			// cannot call back into this picker. createUI then picks a combo or a text field from
			// the new list.
			removeListeners();
			removeAll();
			createUI();

			firePropertyChange("initialPossibleValues", oldValue, initialValues);
		}
	}

	/**
	 * Create the LoggerFactory
	 * 
	 * @return a new log factory
	 */
	protected LoggerFactoryInterface createLogFactory() {
		return new ServicesLogFactory();
	}

	/**
	 * Create the contents
	 */
	protected void createUI() {
		setLayout(new BorderLayout(5, 5));

		locationComponent = createLocationComponent();

		rfsButton = createFileSelectorButton();
		// This runs after createLocationComponent because that call also sets textComponent, which
		// addListeners uses.
		addListeners();
		add(locationComponent, BorderLayout.CENTER);
		add(rfsButton, BorderLayout.EAST);
	}

	/**
	 * Add the UI listeners
	 */
	protected void addListeners() {
		if (locationComponent instanceof JTextField) {
			((JTextField) locationComponent).addActionListener(this);
		}
		
		// instanceof is false for null, so this also skips a text component that was never set.
		if (textComponent instanceof JTextComponent) {
			textComponent.getDocument().addDocumentListener(this);
		}
		
		if (locationComponent instanceof JComboBox) {
			((JComboBox) locationComponent).addItemListener(this);
		}

		// There is no null check here, so an override of createLocationComponent or
		// createFileSelectorButton must not return null.
		locationComponent.addFocusListener(focusListener);

		rfsButton.addActionListener(this);
		rfsButton.addFocusListener(focusListener);
	}

	/**
	 * Remove UI listeners
	 */
	public void removeListeners() {
		if (locationComponent instanceof JTextField) {
			((JTextField) locationComponent).removeActionListener(this);
		}
		
		if (textComponent instanceof JTextComponent) {
			textComponent.getDocument().removeDocumentListener(this);
		}

		// These null checks let removeListeners run before createUI has built anything.
		if (locationComponent != null) {
			locationComponent.removeFocusListener(focusListener);
		}

		if (locationComponent instanceof JComboBox) {
			((JComboBox) locationComponent).removeItemListener(this);
		}

		if (rfsButton != null) {
			rfsButton.removeActionListener(this);
			rfsButton.removeFocusListener(focusListener);
		}
	}

	/**
	 * Create the JComponent to view and edit the location of the remote
	 * object. This component will be either a JCombobox if the initialValues
	 * List is non-empty and contain items or a JTextField
	 * 
	 * 
	 * @return <code>JComponent</code> JComboBox or JTextField
	 */
	protected JComponent createLocationComponent() {
		JComponent lc = null;

		// A null or empty list gives a text field. A non-empty list whose entries are all rejected
		// by isInitialValueAllowed still gives an empty combo.
		if (initialValues != null && !initialValues.isEmpty()) {
			WideComboBox combo = new WideComboBox(new DefaultComboBoxModel());
			combo.setName("locationComboBox");
			combo.setPopupStyle(5);
			combo.setEditable(true);
			for (Iterator iterator = initialValues.iterator(); iterator.hasNext();) {
				Object element = iterator.next();
				if (isInitialValueAllowed(element)) {
					combo.addItem(element);
				}
			}

			// DefaultComboBoxModel selects the first item added, so the selection is cleared here
			// and the editor starts empty. No item listener is attached yet, so nothing fires.
			combo.setSelectedIndex(-1);

			ComboBoxEditor editor = new PlainComboBoxEditor();
			// The document listener goes on the editor's field, not the combo, so typing in the
			// combo reports valueModified.
			textComponent = (JTextComponent) editor.getEditorComponent();
			combo.setEditor(editor);

			lc = combo;
		} else {
			LimitedTextField textField = new LimitedTextField(30);
			textField.setName("locationTextField");
			textComponent = textField;
			lc = textField;
		}

		return lc;
	}

	/**
	 * Hook. Used by subclasses to verify initialValue entries to put in combobox.
	 * 
	 * 
	 * @return <code>true</code> always.
	 */
	protected boolean isInitialValueAllowed(Object initialValueEntry) {
		return true;
	}

	/**
	 * Get the current text in the location component
	 * 
	 * 
	 * @return <code>java.lang.String</code>
	 */
	public String getText() {
		if (textComponent instanceof JTextComponent) {
			return textComponent.getText();
		} else {
			return null;
		}
	}

	/**
	 * Set the text in the location component. This method does not fire an actionPerformed event.
	 * 
	 * 
	 * @param txt the text to set
	 */
	public void setText(String txt) {
		// For a combo, a changed selection reaches itemStateChanged, which calls setValue.
		if (locationComponent instanceof JTextComponent) {
			((JTextComponent) locationComponent).setText(txt);
		} else if (locationComponent instanceof JComboBox) {
			((JComboBox) locationComponent).setSelectedItem(txt);
		}  else if (textComponent instanceof JTextComponent) {
			textComponent.setText(txt);
		}
	}

	/**
	 * Create the RFS Button
	 * 
	 * 
	 * @return <code>AbstractButton</code>
	 */
	protected AbstractButton createFileSelectorButton() {
		return new JButton(RB.getStringResource(RB_KEY, "browse.txt", getLocale()));
	}

	/**
	 * Paint the component.
	 * 
	 * 
	 * @param g
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getBounds().width, getBounds().height);
		}
	}

	/**
	 * Event handler
	 * 
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		// Only a text field registers this picker as an action listener, so Enter commits a text
		// field. Combo commits arrive through itemStateChanged.
		if (src == locationComponent) {
			if (locationComponent instanceof JTextComponent) {
				setValue(((JTextComponent) locationComponent).getText());
			} else if (locationComponent instanceof JComboBox) {
				setValue(((JComboBox) locationComponent).getSelectedItem());
			}
		} else if (src == rfsButton) {
			showFileSelector();
		}
	}

	/**
	 * Event handler
	 * 
	 * 
	 * @param e
	 */
	public void itemStateChanged(ItemEvent e) {
		Object src = e.getSource();
		// Each selection change sends DESELECTED and then SELECTED, and only SELECTED is handled
		// so setValue runs once per change.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			if (src == locationComponent) {
				if (locationComponent instanceof JComboBox) {
					setValue(((JComboBox) locationComponent).getSelectedItem());
				}
			}
		}
	}

	/**
	 * Show the RemoteFileSelector
	 */
	protected void showFileSelector() {
		RemoteFileSelectorDialog dialog = null;
		BaseRemoteFileSelectorPanel panel = null;

		try {
			// The wait cursor covers building the panel and dialog. The finally block restores it
			// on the early return for a null panel, on an exception, and before the modal dialog
			// is shown.
			Component c = SwingUtilities.getWindowAncestor(this);
			if (c != null) {
				changeCursorCommand.apply(c);
			}
			panel = getRemoteFileSelectorPanel();
			if (panel == null) {
				return;
			}
			dialog = getRemoteFileSelectorDialog(panel);
		} finally {
			changeCursorCommand.undoAll();
		}

		// The dialog is built as modal, so this call blocks until the dialog closes and the panel
		// can then be read.
		dialog.setVisible(true);

		if (!panel.isCancelled()) {
			java.util.List sel = new ArrayList();
			sel = panel.getReturnedInformation(true);
			// Only the first returned entry is used, and an empty or null result leaves the value
			// unchanged.
			if (sel != null && sel.size() > 0) {
				//special case for the ISSPicker.
				if (panel instanceof InformationServicesSelectorPanel) {
					// A selection from this panel type is parsed with parseSBIPUrl before it
					// becomes the value.
					setValue(PersistHelper.parseSBIPUrl(sel.get(0).toString()));
				} else {
					setValue(sel.get(0).toString());
				}
			}
		}
	}

	/**
	 * Get a RemoteFileSelectorDialog to display
	 * 
	 * 
	 * @param panel RemoteFileSelectorPanel to be displayed in the dialog
	 * 
	 * @return <code>RemoteFileSelectorDialog</code>
	 */
	protected RemoteFileSelectorDialog getRemoteFileSelectorDialog(final BaseRemoteFileSelectorPanel panel) {
		RemoteFileSelectorDialog rfsDialog = null;

		// The nearest enclosing Dialog is preferred as owner so the modal selector opens over it.
		// Otherwise the nearest Frame is used, which is null when the picker sits in neither.
		Dialog d = (Dialog) SwingUtilities.getAncestorOfClass(dialogClass == null ? (dialogClass = classForName("java.awt.Dialog")) : dialogClass, BaseRemoteObjectPicker.this);
		if (d != null) {
			rfsDialog = new RemoteFileSelectorDialog(d, getRemoteObjectSelectorTitle(), true, 2, panel);
		} else {
			Frame f = (Frame) SwingUtilities.getAncestorOfClass(frameClass == null ? (frameClass = classForName("java.awt.Frame")) : frameClass, BaseRemoteObjectPicker.this);
			rfsDialog = new RemoteFileSelectorDialog(f, getRemoteObjectSelectorTitle(), true, 2, panel);
		}

		return rfsDialog;
	}

	/**
	 * Get the RemoteFileSelectorPanel to display in a dialog.
	 * 
	 * 
	 * @return <code>BaseRemoteFileSelectorPanel</code>
	 */
	abstract protected BaseRemoteFileSelectorPanel getRemoteFileSelectorPanel();

	/**
	 * Get the title to use on the RemoteFileSelectorDialog
	 * 
	 * 
	 * @return <code>java.lang.String</code>
	 */
	abstract protected String getRemoteObjectSelectorTitle();

	/**
	 * Deal with the error
	 * 
	 * 
	 * @param error <code>Throwable</code> or other object
	 */
	protected void handleError(Object error) {
		// A re-entry guard: a call made while an error is being reported, for example from focus
		// events raised by an error dialog, is dropped, not queued.
		if (handlingError) {
			return;
		}

		try {
			handlingError = true;

			String msg = null;
			if (error instanceof Throwable) {
				msg = ((Throwable) error).getLocalizedMessage();
			} else if (error != null) {
				msg = error.toString();
			}

			// A null error, or one without a message, is reported as an empty message.
			if (msg == null) {
				msg = "";
			}

			if (getGenericErrorHandler() != null) {
				getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(msg)), null);
			} else {
				// Without a handler the error is logged, not shown, and a Throwable keeps its
				// stack trace in the log.
				if (error instanceof Throwable) {
					LoggerRepository.getLogger((baseRemoteObjectPickerClass == null ? (baseRemoteObjectPickerClass = classForName("com.ralnoro.swing.visuals.BaseRemoteObjectPicker")) : baseRemoteObjectPickerClass).getName(), logFactory).error(msg, (Throwable) error);
				} else {
					LoggerRepository.getLogger((baseRemoteObjectPickerClass == null ? (baseRemoteObjectPickerClass = classForName("com.ralnoro.swing.visuals.BaseRemoteObjectPicker")) : baseRemoteObjectPickerClass).getName(), logFactory).error(msg);
				}
			}
		} finally {
			handlingError = false;
		}
	}

	/**
	 * Determines if this class is currently handling an error.
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isHandlingError() {
	  return handlingError;
	}

	/**
	 * Select all the text in the entry Component
	 */
	public void selectAll() {
		if (textComponent instanceof JTextComponent) {
			textComponent.selectAll();
		}
	}

	/**
	 * Return the editor component
	 * 
	 * 
	 * @return <code>java.awt.Component</code>
	 */
	public Component getEditorComponent() {
		// The whole picker is the editor component, so focus moving between its children counts as
		// one editor.
		return this;
	}

	/**
	 * Get the location in the current component. No check is performed to ensure the
	 * location is correct, the value is just taken from the location component
	 * 
	 * 
	 * @return <code>java.lang.Object</code>
	 */
	abstract public Object getValue();

	/**
	 * Set the location into the current component from the value of the object passed
	 * 
	 * @param location
	 */
	abstract public void setValue(Object location);

	/**
	 * Add a listener
	 * 
	 * 
	 * @param l <code>EditorListener</code>
	 */
	public void addEditorListener(EditorListener l) {
		listenerList.add(editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass, l);
	}

	/**
	 * Remove the listener
	 * 
	 * 
	 * @param l <code>EditorListener</code>
	 */
	public void removeEditorListener(EditorListener l) {
		listenerList.remove(editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass, l);
	}

	/**
	 * Get all the listeners
	 * 
	 * 
	 * @return <code>EditorListener[]</code> array of editor listeners
	 */
	public EditorListener[] getEditorListeners() {
		return (EditorListener[]) listenerList.getListeners(editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass);
	}

	/**
	 * Fire editing stopped
	 */
	protected void fireEditingStopped() {
		Object[] listeners = listenerList.getListenerList();
		// The list holds class and listener pairs. Walking back by 2 notifies the most recently
		// added listener first. One ChangeEvent is created lazily and reused for every firing.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == (editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass)) {
				if (changeEvent == null) {
					changeEvent = new ChangeEvent(this);
				}
				((EditorListener) listeners[i + 1]).editingStopped(changeEvent);
			}
		}
	}

	/**
	 * Fire editing started
	 */
	protected void fireEditingStarted() {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == (editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass)) {
				if (changeEvent == null) {
					changeEvent = new ChangeEvent(this);
				}
				((EditorListener) listeners[i + 1]).editingStarted(changeEvent);
			}
		}
	}

	/**
	 * Fire a ValueModified event
	 */
	protected void fireValueModified() {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == (editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass)) {
				if (changeEvent == null) {
					changeEvent = new ChangeEvent(this);
				}
				((EditorListener) listeners[i + 1]).valueModified(changeEvent);
			}
		}
	}

	/**
	 * Fire a ValueChanged event
	 */
	protected void fireValueChanged() {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == (editorListenerClass == null ? (editorListenerClass = classForName("com.ralnoro.swing.visuals.EditorListener")) : editorListenerClass)) {
				if (changeEvent == null) {
					changeEvent = new ChangeEvent(this);
				}
				((EditorListener) listeners[i + 1]).valueChanged(changeEvent);
			}
		}
		// Clearing the flag after a commit lets the next edit fire valueModified again.
		valueModified = false;
	}

	/**
	 * Query whether the editor is in editing state
	 * 
	 * 
	 * @return <code>boolean</code> true if the editor is currently in edit mode, false otherwise
	 */
	public boolean isEditing() {
		return isEditing;
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#requestFocus()
	 */
	public void requestFocus() {
		// Focus requests are forwarded to the location component so the caret lands in the field.
		// This needs createUI to have run.
		locationComponent.requestFocus();
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#requestFocus(boolean)
	 */
	public boolean requestFocus(boolean temporary) {
		return locationComponent.requestFocus(temporary);
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#requestFocusInWindow()
	 */
	public boolean requestFocusInWindow() {
		return locationComponent.requestFocusInWindow();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface#getGenericErrorHandler()
	 */
	public GenericErrorHandlerInterface getGenericErrorHandler() {
		return errorHandler;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface#setGenericErrorHandler(com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface)
	 */
	public void setGenericErrorHandler(GenericErrorHandlerInterface errHandler) {
		if (errorHandler != errHandler) {
			Object oldValue = errorHandler;
			errorHandler = errHandler;
			firePropertyChange("genericErrorHandler", oldValue, errorHandler);
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		// Only the first document change since the last commit or focus loss fires valueModified,
		// so later keystrokes do not each notify listeners.
		if (!valueModified) {
			valueModified = true;
			fireValueModified();
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		if (!valueModified) {
			valueModified = true;
			fireValueModified();
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		if (!valueModified) {
			valueModified = true;
			fireValueModified();
		}
	}

	/**
	 * Borderless text editor for the combo. getItem always returns the text, so an edited combo
	 * value is a String, not an element from the initial list.
	 */
	class PlainComboBoxEditor implements ComboBoxEditor {

		private LimitedTextField tc = new LimitedTextField(30);

		public PlainComboBoxEditor() {
			tc.setBorder(null);
		}

		/**
		 * @see javax.swing.ComboBoxEditor#getTextComponent()
		 *  
		 * @return the text component
		 */
		public JTextComponent getTextComponent(){
			return tc;
		}

		/**
		 * @see javax.swing.ComboBoxEditor#addActionListener
		 */
		public void addActionListener(ActionListener l) {
			tc.addActionListener(l);
		}

		/**
		 * @see ComboBoxEditor#getEditorComponent
		 */
		public Component getEditorComponent() {
			return tc;
		}

		/**
		 * @see ComboBoxEditor#getItem
		 */
		public Object getItem() {
			return tc.getText();
		}

		/**
		 * @see ComboBoxEditor#removeActionListener
		 */
		public void removeActionListener(ActionListener l) {
			tc.removeActionListener(l);
		}

		/**
		 * @see ComboBoxEditor#selectAll
		 */
		public void selectAll() {
			tc.selectAll();
		}

		/**
		 * @see ComboBoxEditor#setItem
		 */
		public void setItem(Object anObject) {
			// A null item shows as empty text.
			if (anObject != null) {
				tc.setText(anObject.toString());
			} else {
				tc.setText("");
			}
		}
	}

	/** declares instances for the single Class.forName lookup */
	static Class dialogClass;

	/** declares instances for the single Class.forName lookup */
	static Class frameClass;

	/** declares instances for the single Class.forName lookup */
	static Class baseRemoteObjectPickerClass;

	/** declares instances for the single Class.forName lookup */
	static Class editorListenerClass;
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// The checked lookup failure becomes an unchecked error with the cause attached, so
			// the lazy Class fields can be filled in inline expressions.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
