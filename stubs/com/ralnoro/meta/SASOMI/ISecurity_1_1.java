package com.ralnoro.meta.SASOMI;

/**
 * Stands in for the second revision of the server's authorization interface; it offers all of ISecurity.
 */
public interface ISecurity_1_1 extends ISecurity
{
}
