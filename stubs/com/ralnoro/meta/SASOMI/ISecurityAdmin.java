package com.ralnoro.meta.SASOMI;

/**
 * Stands in for the server's security administration interface. The client only opens and closes it.
 */
public interface ISecurityAdmin
{
}
