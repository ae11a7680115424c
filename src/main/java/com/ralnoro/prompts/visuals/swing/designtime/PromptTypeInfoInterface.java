package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Locale;

/**
 * A prompt type offered by the designer: its identifier (e.g. "Text", "Numeric"), its label, the
 * definition class that holds it, whether it may take several values, and optionally a panel of
 * its own for the Prompt Type and Values tab.
 */
public interface PromptTypeInfoInterface
    {
    public String getIdentifier();

    public String getLabel(Locale locale);

    public Class getPromptDefinitionType();

    public boolean supportMultipleValues();

    /** A panel of the type's own for a new prompt, or null for the built-in panels. */
    public BasePromptTypesAndValuesPanel getCustomPanelForPromptType();

    /** A panel of the type's own for editing prompt, or null for the built-in panels. */
    public BasePromptTypesAndValuesPanel getCustomPanelForPromptType(PromptDefinitionInterface prompt);
    }
