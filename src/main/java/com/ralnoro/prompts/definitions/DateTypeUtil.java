/*
 * Maps each kind of date to the shared instance of its data type, for both date prompt
 * definitions.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DateType;
import com.ralnoro.datatypes.MonthType;
import com.ralnoro.datatypes.QuarterType;
import com.ralnoro.datatypes.TimeStampType;
import com.ralnoro.datatypes.TimeType;
import com.ralnoro.datatypes.WeekType;
import com.ralnoro.datatypes.YearType;
import com.ralnoro.util.DateTypes;

/**
 * The data type that holds values of each kind of date.
 */
final class DateTypeUtil
    {
    /**
     * Private, so the class cannot be instantiated; it only holds the static lookup.
     */
    private DateTypeUtil()
        {
        }

    static DataTypeInterface getDataType(DateTypes dateType)
        {
        // Calling equals on the constant lets a null argument through; any kind not listed, DATE
        // and null included, falls through to DateType, e.g. QUARTER gives QuarterType and null
        // gives DateType.
        if (DateTypes.TIME.equals(dateType))
            return TimeType.DEFAULT_INSTANCE;
        if (DateTypes.TIMESTAMP.equals(dateType))
            return TimeStampType.DEFAULT_INSTANCE;
        if (DateTypes.WEEK.equals(dateType))
            return WeekType.DEFAULT_INSTANCE;
        if (DateTypes.MONTH.equals(dateType))
            return MonthType.DEFAULT_INSTANCE;
        if (DateTypes.QUARTER.equals(dateType))
            return QuarterType.DEFAULT_INSTANCE;
        if (DateTypes.YEAR.equals(dateType))
            return YearType.DEFAULT_INSTANCE;
        return DateType.DEFAULT_INSTANCE;
        }
    }
