package com.ralnoro.prompts.valueprovider.dynamic.workspace;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The column names of a table, given by its location (an sbip URL).
 */
public class ColumnNamesValueProvider extends BasePromptDynamicValueProvider
    {
    private String sbipUrl;

    public ColumnNamesValueProvider(String sbipUrl)
        {
        this.sbipUrl = sbipUrl;
        }

    public String getSbipUrl()
        {
        return sbipUrl;
        }

    public void setSbipUrl(String sbipUrl)
        {
        this.sbipUrl = sbipUrl;
        }
    }
