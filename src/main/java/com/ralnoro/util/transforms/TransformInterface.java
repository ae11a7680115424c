package com.ralnoro.util.transforms;

/**
 * Turns one object into another, e.g. a model value into the object a table cell shows.
 */
public interface TransformInterface
{
    Object transform(Object object) throws TransformException;
}
