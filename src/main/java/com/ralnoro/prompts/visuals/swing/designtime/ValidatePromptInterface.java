package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Collection;
import java.util.Locale;

/**
 * A host's own check of a prompt the designer built.
 */
public interface ValidatePromptInterface
    {
    /** The errors (ValidationEntry) of prompt; empty when valid. */
    public Collection validatePrompt(PromptDefinitionInterface prompt, Locale locale);
    }
