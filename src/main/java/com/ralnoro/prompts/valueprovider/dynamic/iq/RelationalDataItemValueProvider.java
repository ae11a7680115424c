package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The distinct values of a data item of a relational information map (a dynamic list of a prompt).
 */
public class RelationalDataItemValueProvider extends BasePromptDynamicValueProvider
    {
    }
