package com.ralnoro.prompts;

/**
 * Thrown when a value is not acceptable for its prompt.
 */
public class InvalidPromptValueException extends Exception
    {
    private static final long serialVersionUID = 1L;

    public InvalidPromptValueException(String message)
        {
        super(message);
        }

    public InvalidPromptValueException(String message, Throwable cause)
        {
        super(message, cause);
        }
    }
