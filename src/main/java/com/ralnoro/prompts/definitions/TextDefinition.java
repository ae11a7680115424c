/*
 * Describes a text prompt with masking, an encoding name for masked values, a multi-line flag and
 * length limits. The limits are checked in two places: validateDefinition reports a minimum above
 * a set maximum, and coerceSingleValue rejects each coerced String whose length falls outside
 * them. The masking, encoding and multi-line settings are only stored here.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.ValidationEntry;
import java.util.Collection;
import java.util.Locale;

/**
 * A text prompt. Masked text is shown as a password field; a masked value may be encoded
 * ("sas001", "sas002") when it is handed on.
 */
public class TextDefinition extends BaseValueProviderDefinition implements TextDefinitionInterface
    {
    private boolean masked;
    private String maskedTextEncoding;
    private boolean allowMultipleLines;
    private int minimumLength = 0;
    /**
     * Any negative maximum means no upper limit; each check below tests maximumLength >= 0 before
     * using it.
     */
    private int maximumLength = -1;

    public TextDefinition()
        {
        super();
        }

    public TextDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }

    public boolean isMasked()
        {
        return masked;
        }

    public void setMasked(boolean masked)
        {
        this.masked = masked;
        }

    public String getMaskedTextEncoding()
        {
        return maskedTextEncoding;
        }

    public void setMaskedTextEncoding(String encoding)
        {
        maskedTextEncoding = encoding;
        }

    public boolean isAllowMultipleLines()
        {
        return allowMultipleLines;
        }

    public void setAllowMultipleLines(boolean allow)
        {
        allowMultipleLines = allow;
        }

    public int getMinimumLength()
        {
        return minimumLength;
        }

    public void setMinimumLength(int length)
        {
        minimumLength = length;
        }

    public int getMaximumLength()
        {
        return maximumLength;
        }

    public void setMaximumLength(int length)
        {
        maximumLength = length;
        }

    public Collection validateDefinition(Locale locale)
        {
        Collection errors = super.validateDefinition(locale);
        // Only compared when a maximum is set: minimum 5 with maximum -1 passes, minimum 5 with
        // maximum 3 adds an entry to the errors from the base class.
        if (maximumLength >= 0 && minimumLength > maximumLength)
            errors.add(new ValidationEntry(3, getPromptName() + ": the minimum length is greater than the maximum length."));
        return errors;
        }

    protected Object coerceSingleValue(Object value, Locale locale) throws IllegalArgumentException
        {
        Object v = super.coerceSingleValue(value, locale);
        if (v instanceof String)
            {
            int length = ((String) v).length();
            // With limits 2 and -1, "a" fails and any longer text passes; with limits 2 and 4,
            // "abcde" fails. Results of the base coercion that are not a String are not checked.
            if (length < minimumLength || (maximumLength >= 0 && length > maximumLength))
                throw new IllegalArgumentException(getPromptName() + ": the text must have " + minimumLength + " to "
                    + (maximumLength < 0 ? "any number of" : String.valueOf(maximumLength)) + " characters");
            }
        return v;
        }
    }
