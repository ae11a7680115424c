package com.ralnoro.graphics.util.gtk;

/**
 * The member captions of one level of an OLAP result, as a character variable. Its column name is
 * the unique name of the level; it knows its hierarchy and the factory that made it.
 */
public class OLAPLevelVariable extends StringVariable {
	private final String hierarchyName;
	private final String hierarchyLabel;
	private final OLAPVariableFactory factory;

	public OLAPLevelVariable( String uniqueLevelName, String label, String hierarchyName, String hierarchyLabel, OLAPVariableFactory factory,
			ValueSource source ) {
		super( uniqueLevelName, label, null, source );
		this.hierarchyName = hierarchyName;
		this.hierarchyLabel = hierarchyLabel;
		this.factory = factory;
	}

	public OLAPVariableFactory getFactory() {
		return factory;
	}

	public String getHierachyName() {
		return hierarchyName;
	}

	public String getHierachyLabel() {
		return hierarchyLabel;
	}
}
