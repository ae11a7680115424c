package com.ralnoro.services.information;

import java.io.Serializable;

/**
 * One condition of a filter: an attribute, how its value must relate to the text given, and how
 * the condition joins the conditions before it (0 and, 1 or).
 */
public class FilterComponent implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int EQUALS = 0;

	public static final int CONTAINS = 1;

	public static final int BEGINS_WITH = 2;

	public static final int ENDS_WITH = 3;

	private final String _attribute;

	private final int _relation;

	private final String _value;

	private int _aggregation = 0;

	public FilterComponent(String attribute, int relation, String value) {
		_attribute = attribute;
		_relation = relation;
		_value = value;
	}

	public void setAggregation(int aggregation) {
		_aggregation = aggregation;
	}

	public int getAggregation() {
		return _aggregation;
	}

	/** Returns the condition in the server's search syntax, e.g. @Name='Sales' or @Name contains 'Sal'. */
	public String getConditionString() {
		String value = "'" + (_value == null ? "" : _value.replace("'", "''")) + "'";
		String attribute = _attribute.startsWith("@") ? _attribute : "@" + _attribute;
		switch (_relation) {
		case CONTAINS:
			return attribute + " contains " + value;
		case BEGINS_WITH:
			return attribute + " beginsWith " + value;
		case ENDS_WITH:
			return attribute + " endsWith " + value;
		default:
			return attribute + "=" + value;
		}
	}
}
