package com.ralnoro.prompts.definitions;
import com.ralnoro.util.DateTypes;
/** A date, time, timestamp, week, month, quarter or year prompt. */
public interface DateDefinitionInterface extends ValueProviderDefinitionInterface
    {
    public DateTypes getDateType();
    }
