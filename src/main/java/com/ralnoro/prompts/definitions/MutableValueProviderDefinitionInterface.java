/*
 * Adds setters for the list source, for whether values outside the list are accepted and for the
 * page size to an editable selectable definition.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.storage.valueprovider.ValueProviderInterface;

/**
 * A value provider definition that can be edited.
 */
public interface MutableValueProviderDefinitionInterface extends ValueProviderDefinitionInterface, MutableSelectableDefinitionInterface
    {
    public void setValueProvider(ValueProviderInterface valueProvider);

    public void setAllowUserValues(boolean allow);

    public void setPageSize(int pageSize);
    }
