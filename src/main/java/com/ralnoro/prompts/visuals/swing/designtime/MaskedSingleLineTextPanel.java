/*
 * Builds the design-time editor for a masked single-line text prompt: a min/max length property
 * panel, an encoding combo box and, when the communicator asks for it, a dialog that offers to add
 * a suffix to the prompt name. The constructor wires the length values and registers this panel as
 * their listener, so its validity follows the length panel. getPromptDefinition then detaches that
 * listener and reads the combo and length values into a new masked TextDefinition. It reports
 * problems through the generic error handler, and it re-attaches the listener only on the paths
 * that show errors.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValueChangeEvent;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.PromptValueChangeListener;
import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

class MaskedSingleLineTextPanel extends BasePromptTypePanel implements GetPromptDefinitionInterface, PromptValueChangeListener {
	private PromptValues promptValuesMinMaxLength;
	private IntegerDefinition promptMaxLength;
	private IntegerDefinition promptMinLength;
	private TextDefinition promptMaskedTextEncoding;
	private TextDefinition textPrompt;
	
	private PromptPropertiesPanel promptPropertiesPanelMinMaxLength;
	
	private JLabel encodingLabel;
	private ComboBox encodingCombo;
	
	private static final long serialVersionUID = 3257563988660598326L;
	
	public MaskedSingleLineTextPanel(PropertiesCommunicator communicator) {
		// A null prompt makes the encoding combo start on its third entry instead of reading an
		// existing encoding.
		this(null, communicator);
	}
	
	public MaskedSingleLineTextPanel(TextDefinitionInterface prompt, PropertiesCommunicator communicator) {
		super(communicator);
			
		AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true);
		setLayout(layout);
			
		TransparentGroupInterface promptGroupMinMaxLength = PromptGroupUtility.newGroupForMinMaxLength(getLocale(), getLoggerFactory());
		// These casts assume the min/max group holds IntegerDefinitions under these keys; any
		// other type throws ClassCastException here.
		promptMinLength = (IntegerDefinition) promptGroupMinMaxLength.getPromptDefinition(PromptGroupUtility.MIN_LENGTH, true);
		promptMaxLength = (IntegerDefinition) promptGroupMinMaxLength.getPromptDefinition(PromptGroupUtility.MAX_LENGTH, true);
		promptValuesMinMaxLength =  new PromptValues(promptGroupMinMaxLength, null);
		PromptUtility.configurePromptValuesForMinMaxLength(promptValuesMinMaxLength,prompt,promptMinLength,promptMaxLength,communicator);
		// Registered only after the values are configured; from then on each change copies the
		// length panel's validity into this panel through promptValueChanged.
		promptValuesMinMaxLength.addPromptValueChangeListener(this);  // We need to hear value changes
			
		promptPropertiesPanelMinMaxLength = new PromptPropertiesPanel(promptValuesMinMaxLength, getLocale());
		PromptUtility.configurePropertiesPanel(promptPropertiesPanelMinMaxLength);
		add(promptPropertiesPanelMinMaxLength);
			
		encodingLabel = new JLabel(RB.getStringResource("encodingLabel.txt"));
		add(encodingLabel);
		
		// Each item's value is what getPromptDefinition passes to setMaskedTextEncoding; the first
		// item carries null, meaning no encoding.
		ValueItem[] possibleEncodings = new ValueItem[3];
		possibleEncodings[0] = new ValueItem(RB.getStringResource("encodingNone.txt"), null);
		possibleEncodings[1] = new ValueItem(RB.getStringResource("encodingSAS001.txt"), "sas001");
		possibleEncodings[2] = new ValueItem(RB.getStringResource("encodingSAS002.txt"), "sas002");
		
		encodingCombo = new ComboBox(possibleEncodings);
		if (prompt == null) {
			// Hard code default at sas002
			encodingCombo.setSelectedIndex(2);
		} else {
			// An encoding that is neither null nor one of the two listed values matches no branch,
			// so the combo keeps whatever selection ComboBox started with.
			String maskedTextEncoding = prompt.getMaskedTextEncoding();
			if (maskedTextEncoding == null) {
				encodingCombo.setSelectedIndex(0);
			} else if ("sas001".equals(maskedTextEncoding)) {
				encodingCombo.setSelectedIndex(1);
			} else if ("sas002".equals(maskedTextEncoding)) {
				encodingCombo.setSelectedIndex(2);
			}
		}

			
		add(encodingCombo);
		
		// Offer to append "_PASSWORD" to the name if not already present
		if (communicator.isAppendPasswordToPromptName()) {
			String promptName = communicator.getPromptName();
			// The check ignores case, so "db_password" shows no dialog, while "dbPass" becomes
			// "dbPass_PASSWORD" after OK. getPromptName must not return null here.
			if (!promptName.toUpperCase().endsWith("_PASSWORD")) {
				int append = JOptionPane.showOptionDialog(Util.getParentFrame(this), RB.getStringResource("appendPassword.txt"), RB.getStringResource("createMaskedSingleLineTextPrompt.txt"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, CONFIRM_MESSAGE_DIALOG_OPTIONS, CONFIRM_MESSAGE_DIALOG_OPTIONS[0]);
				// Index 0 is the first entry of CONFIRM_MESSAGE_DIALOG_OPTIONS; closing the dialog
				// returns JOptionPane.CLOSED_OPTION (-1), which leaves the name unchanged.
				if (append == 0) { // OK button pressed
					StringBuffer name = new StringBuffer(promptName);
					name.append("_PASSWORD");
					communicator.setPromptName(name.toString());
				}
			}
		}
	}
	
	public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors) {
		// Starts out valid; only the error branches below set it back to false.
		setContentsValid(true);
		// Stays removed when the build succeeds, so later length edits no longer update this
		// panel's validity unless an error branch re-adds the listener.
		promptValuesMinMaxLength.removePromptValueChangeListener(this);	// We dont want to hear value changes any more
		Object selectedEncodingItem = encodingCombo.getSelectedItem();
		ValueItem vi = (ValueItem) selectedEncodingItem;
		// The "none" entry yields null here, which passes straight through to
		// setMaskedTextEncoding.
		String selectedEncoding = (String) vi.getValue();
		
		textPrompt = (TextDefinition) PromptUtility.newConfiguredPrompt(communicator,"TextDefinition");  // Creates a text prompt configured from the communicator
		textPrompt.setMasked(true);
		textPrompt.setMaskedTextEncoding(selectedEncoding);
		try {
			// Each bound is copied only when it is both available and non-null, so an empty length
			// field leaves the TextDefinition's own value untouched.
			if (promptValuesMinMaxLength.isPromptValueAvailable(promptMinLength)) {
				Integer minLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMinLength);
				if (minLength != null) {
					textPrompt.setMinimumLength(minLength.intValue());
				}
			}
			if (promptValuesMinMaxLength.isPromptValueAvailable(promptMaxLength)) {
				Integer maxLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMaxLength);
				if (maxLength != null) {
					textPrompt.setMaximumLength(maxLength.intValue());
				}
			}
		}
		catch (IllegalArgumentException exception) {
			// With suppressErrors set, the half-built prompt is returned silently, and
			// validateDefinition is skipped on this path either way.
			if (!suppressErrors) {
				LoggerRepository.getLogger(getClass().getName(), getLoggerFactory()).error(exception.getMessage());
				promptValuesMinMaxLength.removePromptValueChangeListener(this);	// We dont want enabled/disabled changes while the visible components are updated
				firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel"); 
				// Show the message to the user
				if (getGenericErrorHandler() != null) getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(exception.getMessage())), null);
				setContentsValid(false);
				promptValuesMinMaxLength.addPromptValueChangeListener(this);	// Listen to value changes again
			}
			return textPrompt;
		}
		catch (PromptValueNotFoundException pvnf) {
			LoggerRepository.getLogger(getClass().getName(), getLoggerFactory()).error(pvnf.getMessage());
			// Only logged; processing continues
		}
		// Errors are displayed only when suppressErrors is false, but the prompt is returned in
		// every case, so callers must check isContentsValid to know whether to use it.
		Collection errors = textPrompt.validateDefinition(getLocale());
		if (errors.size() > 0 && !suppressErrors) {
			String errorMessage = PromptUtil.formatErrorMessages(errors);
			// Put up errors
			firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
			if (getGenericErrorHandler() != null) getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(errorMessage)), null);
			setContentsValid(false);
			promptValuesMinMaxLength.addPromptValueChangeListener(this);	// Listen to value changes again
		}
		return textPrompt;
	}
	
	public PromptDefinitionInterface getPromptDefinition() {
		return getPromptDefinition(false);
	}
	
	/**
	 * An invalid min or max entry therefore marks this whole panel invalid until the user corrects
	 * it.
	 */
	public void promptValueChanged(PromptValueChangeEvent event) {
		// Take over the validity of the min/max length panel
		boolean isValid=promptPropertiesPanelMinMaxLength.isContentsValid();
		setContentsValid(isValid);
	}
	
	/**
	 * Only the PromptValueChangeEvent overload above reacts; this one ignores its events.
	 */
	public void promptValueChanged(PromptValueChangeEventInterface event) {
		// Not needed
	}


}
