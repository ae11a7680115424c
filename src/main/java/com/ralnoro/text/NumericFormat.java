/*
 * Formats numbers for the plain w.d family (empty name) and for the F, BEST, COMMA, DOLLAR and
 * PERCENT families. SASFormat.getInstance reaches newInstance only after the date and time
 * families have turned the name down. Separators follow the format's locale.
 */
package com.ralnoro.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The numeric SAS formats: <code>w.d</code> and <code>F</code> (fixed decimals), <code>BEST</code>
 * (as many digits as fit), <code>COMMA</code> (grouped), <code>DOLLAR</code> and <code>PERCENT</code>.
 */
final class NumericFormat extends SASFormat
{
    private static final long serialVersionUID = 1L;

    private NumericFormat(String name, int width, int decimals, Locale locale)
    {
        super(name, width, decimals, locale);
    }

    static NumericFormat newInstance(String family, int w, int d, Locale locale)
    {
        // Any other family gives null, so getInstance returns null for that name.
        if (family.equals("") || family.equals("F") || family.equals("BEST") || family.equals("COMMA")
            || family.equals("DOLLAR") || family.equals("PERCENT"))
            return new NumericFormat(family, w, d, locale);
        return null;
    }

    protected String formatValue(Object value)
    {
        if (isMissing(value))
            return ".";
        double v = ((Number)value).doubleValue();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        if (name.equals("BEST"))
        {
            // A width of 0 falls back to 12. The loop drops fraction digits until the text fits:
            // for BEST5., 3.14159 gives "3.142" at three digits.
            int w = width > 0 ? width : 12;
            DecimalFormat df = new DecimalFormat("0", symbols);
            for (int digits = Math.max(0, w - 2); digits >= 0; digits--)
            {
                df.setMaximumFractionDigits(digits);
                String s = df.format(v);
                if (s.length() <= w)
                    return s;
            }
            // Reached only when even zero fraction digits is too wide, for example 123456 in
            // BEST5. gives "1.23E5".
            return new DecimalFormat("0.##E0", symbols).format(v);
        }
        StringBuilder pattern = new StringBuilder();
        // For COMMA10.2 the pattern becomes "#,##0.00", so 1234.5 gives "1,234.50"; outside BEST
        // the width does not limit the text.
        if (name.equals("COMMA") || name.equals("DOLLAR"))
            pattern.append("#,##0");
        else
            pattern.append("0");
        if (decimals > 0)
        {
            pattern.append('.');
            for (int i = 0; i < decimals; i++)
                pattern.append('0');
        }
        if (name.equals("DOLLAR"))
            pattern.insert(0, "$");
        // With a '%' suffix DecimalFormat multiplies by 100, so 0.25 gives "25%".
        if (name.equals("PERCENT"))
            pattern.append('%');
        return new DecimalFormat(pattern.toString(), symbols).format(v);
    }
}
