/*
 * Holds one validation error as a pair of a numeric code and a message, both fixed at
 * construction; toString gives only the message, so a printed list of entries shows just the
 * messages.
 */
package com.ralnoro.prompts;

/**
 * One validation error: a code and its message.
 */
public class ValidationEntry
    {
    private long code;
    private String message;

    public ValidationEntry(long code, String message)
        {
        this.code = code;
        this.message = message;
        }

    public long getCode()
        {
        return code;
        }

    public String getMessage()
        {
        return message;
        }

    public String toString()
        {
        return message;
        }
    }
