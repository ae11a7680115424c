package com.ralnoro.prompts;

import java.util.EventListener;

/**
 * Hears changes of prompt values.
 */
public interface PromptValueChangeListener extends EventListener
    {
    public void promptValueChanged(PromptValueChangeEventInterface event);
    }
