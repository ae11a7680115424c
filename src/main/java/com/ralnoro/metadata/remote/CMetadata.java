package com.ralnoro.metadata.remote;

/**
 * A metadata object as the client keeps it: its base attributes, its attribute and association
 * maps, and the XML it writes for itself. Every metadata type extends it.
 */
public interface CMetadata extends MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase
{
}
