package com.ralnoro.prompts.definitions;

import java.util.Locale;

/**
 * A definition that shows a hint (e.g. the expected format) under its editor.
 */
public interface HintableDefinitionInterface
    {
    public String getHint(Locale locale);

    public void setHint(String hint, Locale locale);
    }
