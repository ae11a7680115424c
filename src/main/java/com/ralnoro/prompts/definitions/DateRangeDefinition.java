/*
 * Defines a range prompt whose two bounds are coerced by the data type matching its date kind,
 * which is looked up in DateTypeUtil on each call.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.util.DateTypes;

/**
 * A range of dates, times or timestamps.
 */
public class DateRangeDefinition extends BaseRangeDefinition implements DateRangeDefinitionInterface
    {
    private DateTypes dateType = DateTypes.DATE;

    public DateRangeDefinition()
        {
        super();
        }

    public DateRangeDefinition(String promptName)
        {
        super(promptName);
        }

    public DateTypes getDateType()
        {
        return dateType;
        }

    public void setDateType(DateTypes dateType)
        {
        // A null kind falls back to DATE, as in DateDefinition, so the lookup always gets a kind.
        this.dateType = dateType == null ? DateTypes.DATE : dateType;
        }

    public DataTypeInterface getPromptDataType()
        {
        return DateTypeUtil.getDataType(dateType);
        }
    }
