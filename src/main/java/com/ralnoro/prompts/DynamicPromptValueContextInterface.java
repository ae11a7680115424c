package com.ralnoro.prompts;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import java.util.Locale;

/**
 * What a dynamic list needs to compute its values: the values of the other prompts, their group
 * and the data provider that reaches the servers.
 */
public interface DynamicPromptValueContextInterface
    {
    public PromptValuesInterface getPromptValues();

    public PromptGroupInterface getPromptGroup();

    public Locale getLocale();

    public DataProviderInterface getDataProvider();
    }
