package com.ralnoro.util;

/**
 * Implemented by prompt definitions that can offer special values.
 */
public interface SupportedSpecialValuesInterface
{
    SupportedSpecialValues getSupportedSpecialValues();
}
