/*
 * Defines a selectable prompt for a kind of date whose data type follows that kind:
 * getPromptDataType asks DateTypeUtil for the type matching dateType, so changing the kind changes
 * how later values are coerced.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.util.DateTypes;

/**
 * A prompt for a date, time, timestamp, week, month, quarter or year (see DateTypes).
 */
public class DateDefinition extends BaseValueProviderDefinition implements DateDefinitionInterface
    {
    private DateTypes dateType = DateTypes.DATE;

    public DateDefinition()
        {
        super();
        }

    public DateDefinition(String promptName)
        {
        super(promptName);
        }

    public DateDefinition(String promptName, DateTypes dateType)
        {
        super(promptName);
        // Going through the setter turns a null kind into DATE.
        setDateType(dateType);
        }

    public DateTypes getDateType()
        {
        return dateType;
        }

    public void setDateType(DateTypes dateType)
        {
        // A null kind falls back to DATE, so the field is never null; a default set earlier is not
        // coerced again, but validateDefinition reports it if it no longer fits.
        this.dateType = dateType == null ? DateTypes.DATE : dateType;
        }

    public DataTypeInterface getPromptDataType()
        {
        return DateTypeUtil.getDataType(dateType);
        }
    }
