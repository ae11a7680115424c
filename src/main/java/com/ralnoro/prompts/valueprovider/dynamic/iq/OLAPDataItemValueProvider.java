package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The members of a data item of an OLAP information map (a dynamic list of a prompt).
 */
public class OLAPDataItemValueProvider extends BasePromptDynamicValueProvider
    {
    }
