/*
 * Sets up the copy action. Its name starts null and non-dynamic, and is then filled from the
 * localized copy text when locale-dependent defaults are applied.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

import java.util.Locale;

import javax.swing.Action;

public class CopyStrategy extends BaseEditStrategy
{
	static final String RB_KEY =  "RemoteFileStrategy.";

	public CopyStrategy()
	{}

	public CopyStrategy(boolean swing, RemoteFileActionUtil util)
	{
		super(swing, util);
	}


	protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
	{
		super.initializeActionAttributes(action, optionalAreaType, locale);

		action.putValue(Action.NAME, null);
		// Sets the DYNAMIC supplemental property of NAME to false; the name comes from
		// setLocaleDependentDefaultAttributes below instead.
		action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
	}


	public void setLocaleDependentDefaultAttributes(BaseAction action, String optionalAreaType, Locale locale) 
	{
		super.setLocaleDependentDefaultAttributes(action, optionalAreaType, locale);
		action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "copy.txt", locale));
	}
}
