package com.ralnoro.report.repository;

/**
 * The base of the repository's directories: an entry that holds other entries.
 */
public abstract class Directory extends Entry implements DirectoryInterface
{
}
