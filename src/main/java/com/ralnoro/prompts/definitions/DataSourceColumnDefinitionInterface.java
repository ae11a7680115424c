package com.ralnoro.prompts.definitions;

/** A prompt for columns of data sources on a server. */
public interface DataSourceColumnDefinitionInterface extends SelectableDefinitionInterface
    {
    }
