package com.ralnoro.report.repository;

/**
 * Marks a report smart object whose entries are general entries of any public type: its
 * repository view is made whatever its type says.
 */
public interface GeneralEntryInterface
{
}
