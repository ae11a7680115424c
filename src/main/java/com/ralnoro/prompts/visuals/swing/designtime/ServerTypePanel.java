package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.visuals.swing.PromptEditorFactory;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;
import javax.swing.JLabel;

/**
 * The type panels of the server-backed prompt types (data source, column, file, library, OLAP
 * member): with a user context the default value is chosen with the picker of the type on the
 * user's servers, as the run-time form does; without one (or no picker) it is typed. A value that
 * the picker refuses keeps the designer open; the picker's message goes to the designer's error
 * handler.
 */
abstract class ServerTypePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    private EditorInterface picker;
    private boolean refused;

    protected ServerTypePanel(PromptDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        }

    /** Adds the picker of the type, or the default value field. */
    protected void createPickerFields()
        {
        if (PromptUtility.isUserContextAvailable(communicator))
            {
            MutablePromptDefinitionInterface definition =
                (MutablePromptDefinitionInterface) PromptUtility.newConfiguredPrompt(communicator, getDefinitionElementName());
            configure(definition);
            picker = PromptEditorFactory.defaultInstance.getPicker(definition, communicator.getDataProvider() instanceof DataProvider
                ? communicator.getDataProvider() : new DataProvider(communicator.getUserContext()));
            }
        if (picker == null)
            {
            createDefaultValueFields(false);
            return;
            }
        if (picker instanceof SupportsGenericErrorHandlerInterface)
            {
            final GenericErrorHandlerInterface own = ((SupportsGenericErrorHandlerInterface) picker).getGenericErrorHandler();
            ((SupportsGenericErrorHandlerInterface) picker).setGenericErrorHandler((source, message, cause) ->
                {
                refused = true;
                (getGenericErrorHandler() != null ? getGenericErrorHandler() : own).handleError(source, message, cause);
                });
            }
        setLayout(new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true));
        JLabel label = new JLabel(RB.getStringResource("Single value".equals(selectionType) ? "defaultValue.txt" : "defaultValuesColon.txt"));
        label.setLabelFor(picker.getEditorComponent());
        add(label);
        add(picker.getEditorComponent());
        if (prompt != null && prompt.isDefaultValueSet())
            picker.setValue(prompt.getDefaultValue());
        }

    /** The default value: the picker's, or with no picker the typed one. */
    protected Object getDefaultValueText()
        {
        if (picker == null)
            return super.getDefaultValueText();
        setContentsValid(true); // no text field clears an earlier refusal: the picker's value is read anew
        refused = false;
        return PromptEditorFactory.getPromptValue(picker.getValue());
        }

    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        PromptDefinitionInterface definition = super.getPromptDefinition(suppressErrors);
        if (refused && !suppressErrors)
            {
            firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
            setContentsValid(false);
            }
        return definition;
        }
    }
