package com.ralnoro.prompts.definitions;
import com.ralnoro.util.DateTypes;
/** A range of dates, times or timestamps. */
public interface DateRangeDefinitionInterface extends RangeDefinitionInterface
    {
    public DateTypes getDateType();
    }
