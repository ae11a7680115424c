package com.ralnoro.prompts.definitions;

/** A prompt for members of an OLAP hierarchy; values are unique member names. */
public interface OLAPMemberNameDefinitionInterface extends ValueProviderDefinitionInterface
    {
    }
