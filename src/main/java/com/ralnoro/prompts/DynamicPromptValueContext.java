package com.ralnoro.prompts;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import java.util.Locale;

/**
 * The context of dynamic lists: prompt values, their group, the locale and the data provider.
 */
public class DynamicPromptValueContext implements DynamicPromptValueContextInterface
    {
    private PromptValuesInterface promptValues;
    private PromptGroupInterface promptGroup;
    private Locale locale;
    private DataProviderInterface dataProvider;

    /**
     * @param locale the locale of the values; null: the default locale
     */
    public DynamicPromptValueContext(PromptValuesInterface promptValues, PromptGroupInterface promptGroup, Locale locale,
        DataProviderInterface dataProvider)
        {
        this.promptValues = promptValues;
        this.promptGroup = promptGroup;
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.dataProvider = dataProvider;
        }

    public PromptValuesInterface getPromptValues()
        {
        return promptValues;
        }

    public PromptGroupInterface getPromptGroup()
        {
        return promptGroup;
        }

    public Locale getLocale()
        {
        return locale;
        }

    public DataProviderInterface getDataProvider()
        {
        return dataProvider;
        }
    }
