/*
 * Extends the selectable definition with a value provider that supplies choices, a flag for
 * accepting values the user types, a page size and the set of supported special values. None of
 * these enter validatePromptValue, which stays inherited, so this class does not refuse a value
 * that the provider does not list. clone gives the copy its own value provider through the
 * provider's clone, while supportedSpecialValues stays shared by reference.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.storage.valueprovider.AllowUserValuesInterface;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.SupportedSpecialValuesInterface;

/**
 * A selectable definition whose choices may come from a value provider (a static or dynamic list),
 * and which may accept special values (all, other, missing).
 */
public abstract class BaseValueProviderDefinition extends BaseSelectableDefinition
    implements MutableValueProviderDefinitionInterface, AllowUserValuesInterface, SupportedSpecialValuesInterface
    {
    private ValueProviderInterface valueProvider;
    private boolean allowUserValues;
    private int pageSize = -1;
    private SupportedSpecialValues supportedSpecialValues;

    protected BaseValueProviderDefinition()
        {
        super();
        }

    protected BaseValueProviderDefinition(String promptName)
        {
        super(promptName);
        }

    public ValueProviderInterface getValueProvider()
        {
        return valueProvider;
        }

    public void setValueProvider(ValueProviderInterface valueProvider)
        {
        this.valueProvider = valueProvider;
        }

    public boolean isAllowUserValues()
        {
        return allowUserValues;
        }

    public void setAllowUserValues(boolean allow)
        {
        allowUserValues = allow;
        }

    public int getPageSize()
        {
        return pageSize;
        }

    public void setPageSize(int pageSize)
        {
        this.pageSize = pageSize;
        }

    public SupportedSpecialValues getSupportedSpecialValues()
        {
        return supportedSpecialValues;
        }

    public void setSupportedSpecialValues(SupportedSpecialValues supportedSpecialValues)
        {
        this.supportedSpecialValues = supportedSpecialValues;
        }

    public Object clone() throws CloneNotSupportedException
        {
        BaseValueProviderDefinition copy = (BaseValueProviderDefinition) super.clone();
        // A null provider stays null; otherwise the copy holds the provider's clone instead of the
        // same object.
        if (valueProvider != null)
            copy.valueProvider = (ValueProviderInterface) valueProvider.clone();
        return copy;
        }
    }
