package com.ralnoro.graphics.silk.interfaces;

/**
 * An object whose properties, known by integer ids, can be changed in two steps: a new value is first stored as a
 * pending change (under a source object, or null), and takes effect when the changes are applied.
 */
public interface PropertyInterface {

    boolean applyPropertyChanges();

    boolean applyPropertyChanges(Object source);

    void cancelPropertyChanges();

    void cancelPropertyChanges(Object source);

    int getNumberPendingProperties();

    int[] getPendingChanges();

    int[] getPendingChanges(Object source);

    /** The pending value of the property if there is one, else its current value. */
    Object getPropertyValue(int id);

    boolean hasUserSetValue(int id);

    boolean isPropertyPending(int id);

    boolean isPropertySupported(int id);

    /** Stores a pending change; false when the id is not supported. */
    boolean setPropertyValue(int id, Object value);
}
