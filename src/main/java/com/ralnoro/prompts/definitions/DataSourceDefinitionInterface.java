package com.ralnoro.prompts.definitions;

/** A prompt for a data source (table, information map, cube) on a server. */
public interface DataSourceDefinitionInterface extends PromptDefinitionInterface
    {
    }
