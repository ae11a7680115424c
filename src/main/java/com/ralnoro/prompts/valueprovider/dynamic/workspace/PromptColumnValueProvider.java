package com.ralnoro.prompts.valueprovider.dynamic.workspace;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The distinct values of a table column (a dynamic list of a prompt).
 */
public class PromptColumnValueProvider extends BasePromptDynamicValueProvider
    {
    }
