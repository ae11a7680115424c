package com.ralnoro.entities;

/**
 * Describes one attribute of an entity (e.g. an action): its name, its type, whether a user
 * sees it, and supplemental properties (e.g. the resource key that gives its text).
 */
public interface AttributeDescriptorInterface
{
    String getName();

    AttributeType getType();

    void setType(AttributeType type);

    boolean isVisible();

    void setVisible(boolean visible);

    Object getSupplementalProperty(String key);

    void setSupplementalProperty(String key, Object value);
}
