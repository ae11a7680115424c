package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;

import java.util.Map;

/**
 * Base of the remote file selector's toolbar and file type support: the actions of an area take
 * the values registered with addDynamicValueInfo from the panel's filters, and every area the
 * support registers is valid for any filter.
 */
abstract public class BaseRemoteFileSelectorSupport extends BaseActionProviderSupport
		implements RemoteFileSelectorAreaInterface, RemoteFileActionTypeKeysInterface {

	public BaseRemoteFileSelectorSupport(Class actionClass) {
		super(actionClass);
	}

	protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {
		return super.getAreaScopeAttributeMap(filter);
	}

	protected boolean validArea(Area area, ActionSupportFilter filter) {
		return true;
	}
}
