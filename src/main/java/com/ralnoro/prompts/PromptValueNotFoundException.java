package com.ralnoro.prompts;

/**
 * Thrown when a prompt definition is not part of the prompt values asked.
 */
public class PromptValueNotFoundException extends Exception
    {
    private static final long serialVersionUID = 1L;

    public PromptValueNotFoundException(String message)
        {
        super(message);
        }
    }
