package com.ralnoro.prompts.visuals.swing.designtime;

/**
 * A panel that tells in which group the object edited is to be placed.
 */
public interface GetLocationForPromptInterface
    {
    /** The group chosen (the value of the ValueItem selected), or null. */
    public Object getLocationForPrompt();
    }
