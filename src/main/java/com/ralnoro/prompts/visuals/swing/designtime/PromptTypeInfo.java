/*
 * Holds one prompt type for the designer as plain stored values. The constructor fixes the
 * identifier and the definition class, and the identifier doubles as the label for every locale.
 * Only the multiple-values flag can change later, and both panel lookups return null, so such a
 * type gets no panel of its own.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Locale;

/**
 * A built-in prompt type: the identifier is also its label; it has no panel of its own.
 */
public class PromptTypeInfo implements PromptTypeInfoInterface
    {
    private String identifier;
    private Class promptDefinitionType;
    private boolean supportsMultipleValues;

    public PromptTypeInfo(String identifier, Class promptDefinitionType, boolean supportsMultipleValues)
        {
        this.identifier = identifier;
        this.promptDefinitionType = promptDefinitionType;
        this.supportsMultipleValues = supportsMultipleValues;
        }

    public String getIdentifier()
        {
        return identifier;
        }

    public String getLabel(Locale locale)
        {
        return identifier;
        }

    public Class getPromptDefinitionType()
        {
        return promptDefinitionType;
        }

    public boolean supportMultipleValues()
        {
        return supportsMultipleValues;
        }

    /**
     * Changes what supportMultipleValues reports from then on; identifier and definition type have
     * no setters.
     */
    public void setSupportsMultipleValues(boolean supportsMultipleValues)
        {
        this.supportsMultipleValues = supportsMultipleValues;
        }

    public BasePromptTypesAndValuesPanel getCustomPanelForPromptType()
        {
        return null;
        }

    public BasePromptTypesAndValuesPanel getCustomPanelForPromptType(PromptDefinitionInterface prompt)
        {
        return null;
        }
    }
