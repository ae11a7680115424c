package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface;
import com.ralnoro.util.log.LoggerRepository;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * This class is the base class for all prompt panels.
 */
public abstract class BasePromptVisualEditor implements SupportsGenericErrorHandlerInterface,
        PromptVisualEditorInterface {
    /**
     * Prefix for this editor's resource keys, for example the key combined with
     * "revertingValue.fmt.txt" in handlePromptValueChanged.
     */
    public static final String RB_KEY = "BasePromptVisualEditor."; //$NON-NLS-1$

    /**
     * Baseline that isPromptValueChanged compares the editor's value against. It is reset after
     * each successful update and each resync.
     */
    protected Object originalValue;

    /**
     * True only while the baseline came from an available component value. It is cleared when the
     * component has no value.
     */
    protected boolean originalSet;

    /**
     * The value most recently taken from the editor by isPromptValueChanged, or from the
     * component. updatePromptValue writes this value back to the component.
     */
    private Object lastValue;

    /**
     * The <code>EditorInterface</code> implementation that this class
     * created.
     */
    protected EditorInterface promptVisual;

    /**
     * Stays true except while updatePromptValue is pushing its own value. While it is false,
     * handlePromptValueChanged leaves the cached values alone unless lastValue is null and a value
     * is available.
     */
    private boolean unknownValueChange = true;

    protected GenericErrorHandlerInterface errorHandler;

    protected PromptComponentModelInterface component;

    private boolean contentsValid;

    private String errorMessage;

    /**
     * Blocks re-entry, so an error raised while reporting an error is dropped instead of
     * recursing.
     */
    private boolean handlingError;

    private EventListenerList listenerList = new EventListenerList();

    /**
     * Created on first use, then reused for every notification. Its source is always this editor.
     */
    private transient javax.swing.event.ChangeEvent changeEvent = null;

    /**
     * Creates a new <code>BasePromptVisualEditor</code> instance.
     */
    public BasePromptVisualEditor() {
        originalValue = null;
    }

    public abstract EditorInterface createPromptPanel(PromptComponentModelInterface component);
    
    /**
     * Marks the contents valid and caches the component's current value. If reading the value
     * throws IllegalArgumentException, it is logged and lastValue keeps its previous value.
     * originalValue is not touched here.
     */
    protected void init(PromptComponentModelInterface component) {
        contentsValid = true;
        this.component = component;
        if (component.isPromptValueAvailable()) {
            try {
                lastValue = component.getPromptValue();
            } catch (IllegalArgumentException e) {
                LoggerRepository.getLogger(getClass().getName(), null).error(
                        e.getMessage(), e);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.prompts.visuals.swing.PromptVisualEditorInterface#isPromptValueChanged()
     */
    public boolean isPromptValueChanged() {
        // Counts as a change when the component has lost its value but a baseline was set, or when
        // the editor value differs from the baseline. This has a side effect: lastValue takes the
        // new value, which updatePromptValue then relies on.
        Object newValue = getPromptValue();
        boolean valid = component.isPromptValueAvailable();
        if ((!valid && originalSet)
                || !PromptUtil.isPromptValuesEqual(newValue, originalValue)) {
            lastValue = newValue;
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.prompts.visuals.swing.PromptVisualEditorInterface#getPromptValue()
     */
    public abstract Object getPromptValue();

    public void dispose() {
    }

    /**
     * Reports an error that occurred during processing to the generic error
     * handler, or logs it if no error handler is set.
     *
     * @param e
     *            the exception that occurred
     */
    public void handleError(Exception e) {
        if (!handlingError) {
            try {
                handlingError = true;
                if (errorHandler != null) {
                    String msg = e.getMessage();
                    // Null messages become empty so that neither the log nor the Message receives
                    // null.
                    if (msg == null) {
                        msg = ""; //$NON-NLS-1$
                    }
                    LoggerRepository.getLogger(getClass().getName(), null).warn(msg);
                    errorHandler.handleError(promptVisual, new Message(Strings.padSingleQuotesForMessage(msg)), null);
                } else
                    LoggerRepository.getLogger(getClass().getName(), null).error(
                            e.getMessage(), e);
            } finally {
                // Reset in finally, so a handler that throws does not leave error reporting
                // disabled for good.
                handlingError = false;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.prompts.visuals.swing.PromptVisualEditorInterface#updatePromptValue()
     */
    public boolean updatePromptValue() {
        boolean change = false;
        try {
            if (isPromptValueChanged()) {
                change = true;
                // Set back to true in the finally block on every path.
                unknownValueChange = false;
                component.setPromptValue(lastValue);
                setContentsValid(true, null);
                // The baseline is read back from the component, because its stored value may
                // differ from what was set. It falls back to lastValue when the component reports
                // no value.
                if (component.isPromptValueAvailable())
                    originalValue = component.getPromptValue();
                else
                    originalValue = lastValue;
                originalSet = true;
            }
        } catch (Exception e) {
            // For selectable definitions with a selection type other than 300, the failure shows
            // up as invalid contents carrying the exception message. It is not sent to the error
            // handler.
            if (component.getPromptDefinition() instanceof SelectableDefinitionInterface) {
                SelectableDefinitionInterface selectable = (SelectableDefinitionInterface) component.getPromptDefinition();
                if (selectable.getSelectionType() != PromptDefinitionInterface.SINGLE_VALUE) {
                    setContentsValid(false, e.getMessage());
                    return false;
                }
            }
            // Any other failure is reported, and listeners are notified.
            handleError(e);
            handlePromptValueChanged();
            return false;
        } finally {
            unknownValueChange = true;
            // This also runs after the early returns in the catch block. Contents marked invalid
            // there are cleared at once if the visual is not editing. They are also cleared when
            // nothing changed and the baseline is a valid, non-null value for a required prompt.
            if (!isContentsValid()
                    && (!promptVisual.isEditing() || !change
                            && component.getPromptDefinition()
                                    .isPromptValueValid(originalValue)
                            && component.getPromptDefinition().isRequired()
                            && originalValue != null)) {
                setContentsValid(true, null);
                handlePromptValueChanged();
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.prompts.visuals.swing.PromptVisualEditorInterface#handleDependentPromptValueChange(com.ralnoro.prompts.PromptComponentModelInterface,
     *      boolean, boolean)
     */
    public void handleDependentPromptValueChange(
            PromptComponentModelInterface dependentPromptDefinition, boolean populateUI, boolean resetToDefault) {
    }

    /**
     * This method is called when we detect that the value of the prompt has
     * changed in some way. It resynchronizes the cached values with the
     * component and notifies the change listeners.
     */
    public void handlePromptValueChanged() {
        // Cached values are resynchronised for outside changes. They are also resynchronised when
        // the editor had no value but the component now has one.
        if (unknownValueChange
                || (lastValue == null && component.isPromptValueAvailable())) {
            if (component.isPromptValueAvailable()) {
                // A required prompt with a default that had no value now holds a component value.
                // A modal dialog tells the user, using the prompt's label.
                if (lastValue == null
                        && component.getPromptDefinition().isRequired()
                        && component.getPromptDefinition().isDefaultValueSet())
                    JOptionPane.showMessageDialog(promptVisual
                            .getEditorComponent(),Message.format(
                            RB.getStringResource(RB_KEY, "revertingValue.fmt.txt", component.getLocale()),
                            component.getPromptDefinition().getPromptLabel(component.getLocale())));
                lastValue = component.getPromptValue();
                originalSet = true;
            } else {
                lastValue = null;
                originalSet = false;
            }
            // Baseline and cached value now agree, so isPromptValueChanged reports nothing until
            // the editor changes.
            originalValue = lastValue;
        }
        // Listeners are notified on every call, even when the cached values were left alone.
        unknownValueChange = true;
        fireChangeEvent();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface#getGenericErrorHandler()
     */
    public GenericErrorHandlerInterface getGenericErrorHandler() {
        return errorHandler;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface#setGenericErrorHandler(com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface)
     */
    public void setGenericErrorHandler(GenericErrorHandlerInterface errorHandler) {
        if (this.errorHandler != errorHandler) {
            this.errorHandler = errorHandler;
        }
    }

    private void setContentsValid(boolean valid, String errorMessage) {
        // Fires only on a real change: validity flips, or the contents stay invalid with a
        // different message. Marking the contents valid again neither fires nor replaces the
        // stored message.
        if (contentsValid != valid
                || (!valid && !Strings.equal(this.errorMessage, errorMessage,
                        true, false))) {
            contentsValid = valid;
            this.errorMessage = errorMessage;
            fireChangeEvent();
        }
    }

    public boolean isContentsValid() {
        return contentsValid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Adds a <code>ChangeListener</code> to the model. The listener will
     * receive a <code>ChangeEvent</code> when the contents of the prompt
     * have changed.
     *
     * @param l
     *            the <code>ChangeListener</code> to add
     */
    public void addChangeListener(ChangeListener l) {
        listenerList.add(javax.swing.event.ChangeListener.class, l);
    }

    /**
     * Removes a <code>ChangeListener</code> from the model.
     *
     * @param l
     *            the <code>ChangeListener</code> to remove
     */
    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(javax.swing.event.ChangeListener.class, l);
    }

    /**
     * Returns an array of all the <code>ChangeListener</code>s added to
     * this component with addChangeListener().
     *
     * @return all of the <code>ChangeListener</code>s added or an empty
     *         array if no listeners have been added
     * @see #addChangeListener
     */
    public ChangeListener[] getChangeListeners() {
        return listenerList
                .getListeners(javax.swing.event.ChangeListener.class);
    }

    /**
     * Notifies all listeners that have registered interest for notification on
     * this event type.
     *
     * @see EventListenerList
     */
    protected void fireChangeEvent() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // The array holds class/listener pairs: the class at even indexes, its listener at the
            // next index.
            if (listeners[i] == javax.swing.event.ChangeListener.class) {
                // Lazily create the event:
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }

}
