/*
 * Shared setup of the table sort strategies. initialize registers that model and column come from
 * calling the util's methods with the filter. initializeActionAttributes declares the label and
 * hides the model. setLocaleDependentDefaultAttributes then fills label and mnemonic from the
 * subclass's resource key.
 */
package com.ralnoro.actionprovider.strategies.relational;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.BaseActionStrategy;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;
import com.ralnoro.commands.relational.RB;
import com.ralnoro.swing.visuals.util.Util;

import java.util.Locale;

import javax.swing.Action;

/**
 * Base of the table sort strategies: the actions take the table model ("model") and the model
 * column ("column") from the filter, and are labelled from the relational commands' strings.
 */
public abstract class BaseRelationalStrategy extends BaseActionStrategy
{
    public static final String MODEL = "model";
    public static final String COLUMN = "column";

    public BaseRelationalStrategy()
    {
        // The no-argument form uses a SwingRelationalActionUtil as the util object.
        this(true, new SwingRelationalActionUtil());
    }

    public BaseRelationalStrategy(boolean swing, RelationalActionUtil util)
    {
        super(swing, util);
    }

    protected RelationalActionUtil getRelationalUtil()
    {
        // The cast holds because both constructors pass a RelationalActionUtil to the base.
        return (RelationalActionUtil) getUtilObject();
    }

    protected void initialize()
    {
        super.initialize();
        // With a method name given, DynamicValueInfo calls the util's method with the filter; an
        // exception from it gives null, and a missing method throws IllegalArgumentException.
        addDynamicValueInfo(MODEL, "getSortModel", getUtilObject(), null);
        addDynamicValueInfo(COLUMN, "getColumn", getUtilObject(), null);
    }

    /**
     * The resource prefix and key of the action's label.
     */
    protected abstract String[] getLabelKey();

    protected String getLabel(Locale locale)
    {
        String[] key = getLabelKey();
        // key[0] is passed as the prefix and key[1] as the sub key.
        return RB.getStringResource(key[0], key[1], locale);
    }

    protected void initializeActionAttributes(BaseAction action, String areaType, Locale locale)
    {
        super.initializeActionAttributes(action, areaType, locale);
        action.putValue(Action.NAME, null);
        action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
        // MODEL has a descriptor here only because super.initializeActionAttributes declared it
        // from the registered infos, so the super call must come first.
        action.getAttributeDescriptor(MODEL).setVisible(false);
    }

    public void setLocaleDependentDefaultAttributes(BaseAction action, String areaType, Locale locale)
    {
        super.setLocaleDependentDefaultAttributes(action, areaType, locale);
        Util.setLabelAndMnemonicOnAction(action, getLabel(locale));
        // The mnemonic descriptor is looked up only after the label call above has set the
        // mnemonic.
        action.getAttributeDescriptor(Action.MNEMONIC_KEY).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
    }
}
