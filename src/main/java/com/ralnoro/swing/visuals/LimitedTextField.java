/*
 * A JTextField whose document cuts down each insert so the total length stays within
 * maxCharacters; the default of -1 means no limit.
 */
package com.ralnoro.swing.visuals;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes at most a set number of characters (no limit unless set).
 */
public class LimitedTextField extends JTextField
{
    private int maxCharacters = -1;

    public LimitedTextField()
    {
        this(0);
    }

    public LimitedTextField(int columns)
    {
        super(columns);
        setDocument(new LimitedDocument());
    }

    /**
     * Only later inserts are checked against the new limit; text already in the field is not
     * shortened.
     */
    public void setMaxCharacters(int maxCharacters)
    {
        this.maxCharacters = maxCharacters;
    }

    public int getMaxCharacters()
    {
        return maxCharacters;
    }

    private class LimitedDocument extends PlainDocument
    {
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
        {
            if (text == null)
                return;
            if (maxCharacters >= 0)
            {
                // With a limit of 5 and 3 characters present, room is 2, so pasting "abcd" inserts
                // "ab". A full document drops the insert entirely.
                int room = maxCharacters - getLength();
                if (room <= 0)
                    return;
                if (text.length() > room)
                    text = text.substring(0, room);
            }
            super.insertString(offset, text, attributes);
        }
    }
}
