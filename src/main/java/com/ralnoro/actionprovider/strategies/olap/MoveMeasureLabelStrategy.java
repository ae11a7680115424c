package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * This strategy adds a "Move" action to the dynamic menu for the OLAP Measures, with a dynamic
 * move label taken from the tuple element.
 */
public class MoveMeasureLabelStrategy extends BaseOLAPStrategy {

	// The baseline for managing any messages used by this strategy
	static final String RB_KEY = "OLAPStrategy.";
	/**
	 * Attribute key filled from getTupleElementLabel instead of an axis label.
	 */
	public static final String MOVE_LABEL = "moveLabel";

	public MoveMeasureLabelStrategy() {
		super();
	}

	public MoveMeasureLabelStrategy(boolean swing, OLAPActionUtil actionUtil) {
		super(swing, actionUtil);
	}

	@Override
	protected void initializeActionAttributes(final BaseAction action, final String areaName,
			final Locale locale) {
		super.initializeActionAttributes(action, areaName, locale);
    ((OLAPActionUtil)getUtilObject()).initializeMoveMeasureLabelAction(action, areaName, locale);
	}

	@Override
	public void setLocaleDependentDefaultAttributes(final BaseAction action,
													final String name, final Locale locale) {
		super.setLocaleDependentDefaultAttributes(action, name, locale);
		String displayName = RB.getStringResource(RB_KEY, "move.txt", locale);
		// Name is a static localized "move.txt" label. Only MOVE_LABEL varies per element.
		action.putValue("Name", displayName);
	}


	@Override
	public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {
		// Same availability filter as MoveMeasureInStrategy and MoveMeasureOutStrategy:
		// getDisabledIfNotMeasureAndNotLastElement.
		return ((OLAPActionUtil)getUtilObject()).getDisabledIfNotMeasureAndNotLastElement(filter, super.getActionStatus(action, filter));
	}

	@Override
	protected void initialize() {
		super.initialize();
		// MOVE_LABEL is the only dynamic attribute registered here.
		addDynamicValueInfo(MOVE_LABEL, "getTupleElementLabel", null);
	}
}
