package com.ralnoro.storage.editableproperties;

/**
 * An object whose user-visible texts (name, description, texts inside its content) can be
 * read out for translation and written back.
 */
public interface LocalizableProperties
{
    PropertyList getLocalizableProperties();

    void setLocalizableProperties(PropertyMap map);
}
