/*
 * Checks how the data types turn values into text and back for a locale: date, month, quarter,
 * time and timestamp types, localized double and integer parsing that rejects bad text, colours in
 * hex, a collection of doubles and a data source path.
 */
package com.ralnoro.datatypes;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DataTypesTest
{
    @Test
    public void dateTypesReadTheirValueStringsBackAndMoveToTheStartOfTheirUnit()
    {
        // The ISO value string and the US display string both coerce back to the same Date.
        Date d = (Date)DateType.DEFAULT_INSTANCE.coerceValue("2024-03-17", Locale.US);
        assertEquals("2024-03-17", DateType.DEFAULT_INSTANCE.getValueAsString(d, Locale.US));
        assertEquals(d, DateType.DEFAULT_INSTANCE.coerceValue(DateType.DEFAULT_INSTANCE.getDisplayString(d, Locale.US), Locale.US));
        // Month and quarter value strings of one date are cut to their unit, so 17 March 2024
        // gives 2024-03 and 2024-Q1.
        assertEquals("2024-03", MonthType.DEFAULT_INSTANCE.getValueAsString(d, Locale.US));
        assertEquals("2024-Q1", QuarterType.DEFAULT_INSTANCE.getValueAsString(d, Locale.US));
        // The first quarter of 2024 and January 2024 coerce to the same instant, the start of that
        // quarter.
        assertEquals(QuarterType.DEFAULT_INSTANCE.coerceValue("Q1 2024", Locale.US),
                     MonthType.DEFAULT_INSTANCE.coerceValue("2024-01", Locale.US));
        // The time type prints only the time of day of a coerced timestamp.
        assertEquals("13:05:09", TimeType.DEFAULT_INSTANCE.getValueAsString(
            TimeStampType.DEFAULT_INSTANCE.coerceValue("2024-03-17T13:05:09", Locale.US), Locale.US));
    }

    @Test
    public void numbersAreReadInTheLocaleAndBadTextIsRejected()
    {
        // In the German locale the dot groups thousands and the comma marks decimals, so "1.234,5"
        // reads as 1234.5.
        assertEquals(Double.valueOf(1234.5), DoubleType.DEFAULT_INSTANCE.coerceValue("1.234,5", Locale.GERMANY));
        assertEquals("1,234.50", DoubleType.DEFAULT_INSTANCE.getDisplayString(1234.5, Locale.US, 2));
        assertEquals(Integer.valueOf(42), IntegerType.DEFAULT_INSTANCE.coerceValue("42", Locale.US));
        // A fraction, trailing letters and empty text are each refused with
        // IllegalArgumentException rather than cut short or read as zero.
        for (Object bad : new Object[] { "4.5", "12abc", "" })
        {
            try
            {
                IntegerType.DEFAULT_INSTANCE.coerceValue(bad, Locale.US);
                fail("accepted " + bad);
            }
            catch (IllegalArgumentException expected)
            {
            }
        }
    }

    @Test
    public void colorsAndListsHaveTheirText()
    {
        // Colours print as 0x followed by six lowercase hex digits, while coercion also takes a
        // leading #.
        assertEquals("0x00ff80", ColorType.DEFAULT_INSTANCE.getValueAsString(new Color(0, 255, 128), Locale.US));
        assertEquals(new Color(0x123456), ColorType.DEFAULT_INSTANCE.coerceValue("#123456", Locale.US));
        CollectionType doubles = new CollectionType(DoubleType.DEFAULT_INSTANCE);
        assertSame(DoubleType.DEFAULT_INSTANCE, DataTypeUtil.getContainedDataType(doubles));
        // A mixed list of the integer 1 and the text "2.5" displays as both values joined by a
        // comma and a space.
        assertEquals("1, 2.5", doubles.getDisplayString(Arrays.asList(1, "2.5"), Locale.US));
        // The path with a suffix in parentheses coerces to a data source object whose type number
        // is compared.
        assertEquals(Long.valueOf(1L).longValue(), ((com.ralnoro.models.datasources.DataSourceInterface)
            DataSourceType.DEFAULT_INSTANCE.coerceValue("/Shared Data/Sales(Table)", Locale.US)).getDataSourceType());
    }
}
