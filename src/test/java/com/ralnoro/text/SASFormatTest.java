/*
 * Checks the formats that SASFormat.getInstance returns. Date, datetime and time informats turn
 * text into day or second counts from 1 January 1960, and formats turn those counts back into
 * text. Negative times read back as they were formatted, each format reports its kind, and an
 * unknown name gives null.
 */
package com.ralnoro.text;

import static org.junit.Assert.*;

import org.junit.Test;

public class SASFormatTest
{
    @Test
    public void dateAndDatetimeInformatsGiveSasValues()
    {
        SASDateTimeFormat date = (SASDateTimeFormat)SASFormat.getInstance("DATE9.");
        assertEquals(0.0, date.informat("01JAN1960"), 0);
        // 1960 is a leap year, so 1 January 1961 is 366 days after the origin; the month name is
        // also accepted in lower case.
        assertEquals(366.0, date.informat("01jan1961"), 0);
        assertEquals("01JAN1961", date.format(Double.valueOf(366)));
        // The name is padded with spaces and in lower case, so the lookup has to cope with both.
        // 02JAN1960:01:01:01 is one day of 86400 seconds plus 3661 seconds.
        SASDateTimeFormat dt = (SASDateTimeFormat)SASFormat.getInstance(" datetime20. ");
        assertEquals(86400.0 + 3661, dt.informat("02JAN1960:01:01:01"), 0);
        assertEquals(3661.0, ((SASDateTimeFormat)SASFormat.getInstance("TIME8.")).informat("1:01:01"), 0);
    }

    @Test
    public void negativeTimesReadBackAsFormatted()
    {
        SASDateTimeFormat time = (SASDateTimeFormat)SASFormat.getInstance("TIME8.");
        assertEquals("-1:30:00", time.format(Double.valueOf(-5400)));
        assertEquals(-5400.0, time.informat("-1:30:00"), 0);
        assertEquals(-1800.0, time.informat(time.format(Double.valueOf(-1800))), 0);
    }

    @Test
    public void formatsKnowTheirKindAndUnknownNamesGiveNull()
    {
        assertTrue(SASFormat.getInstance("MMDDYY10.").isDateFormat());
        assertTrue(SASFormat.getInstance("DATETIME16.").isDateTimeFormat());
        assertTrue(SASFormat.getInstance("TIME5.").isTimeFormat());
        assertFalse(SASFormat.getInstance("COMMA10.2").isDateFormat());
        assertEquals("1,234.50", SASFormat.getInstance("COMMA10.2").format(Double.valueOf(1234.5)));
        assertEquals(".", SASFormat.getInstance("BEST12.").format(null));
        assertNull(SASFormat.getInstance("NOSUCHFMT."));
    }

    /**
     * MONYY7. text carries no day, so informat is expected to refuse it rather than pick one.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void informatWithoutDayFails()
    {
        ((SASDateTimeFormat)SASFormat.getInstance("MONYY7.")).informat("JAN1960");
    }
}
