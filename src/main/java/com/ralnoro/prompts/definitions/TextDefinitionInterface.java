package com.ralnoro.prompts.definitions;

/** A text prompt: free, masked (password) or multi-line text, with length limits. */
public interface TextDefinitionInterface extends ValueProviderDefinitionInterface
    {
    public boolean isMasked();

    /** null (none), "sas001" or "sas002": how a masked value is encoded. */
    public String getMaskedTextEncoding();

    public boolean isAllowMultipleLines();

    public int getMinimumLength();

    /** -1 means no limit. */
    public int getMaximumLength();
    }
