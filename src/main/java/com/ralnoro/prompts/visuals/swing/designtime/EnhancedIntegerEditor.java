/*
 * Reads whole numbers through the integer data type in the default locale. Its
 * IllegalArgumentException becomes a TransformException, so the cell editor refuses the text with
 * a red border. Empty text and special values are handled by the number editor before this is
 * reached.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.datatypes.IntegerType;
import com.ralnoro.util.transforms.TransformException;
import java.util.Locale;

/**
 * The editor of whole-number value cells.
 */
class EnhancedIntegerEditor extends EnhancedNumberEditor
    {
    private static final long serialVersionUID = 1L;

    protected Object readNumber(String text) throws TransformException
        {
        try
            {
            return IntegerType.DEFAULT_INSTANCE.coerceValue(text, Locale.getDefault());
            }
        catch (IllegalArgumentException e)
            {
            throw new TransformException(e.getMessage(), e);
            }
        }
    }
