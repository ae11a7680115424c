package com.ralnoro.graphics.util.gtk;

import com.ralnoro.storage.olap.OLAPDataSetInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the level variables of an OLAP result and knows its levels: the axis each level lies on
 * and the levels of each hierarchy, in order.
 */
public class OLAPVariableFactory {
	private final OLAPDataSetInterface resultSet;
	private final Map axisByLevel = new HashMap();
	private final Map levelsByHierarchy = new HashMap();

	public OLAPVariableFactory( OLAPDataSetInterface resultSet ) {
		this.resultSet = resultSet;
	}

	public OLAPDataSetInterface getResultSet() {
		return resultSet;
	}

	/** Records level uniqueLevelName of hierarchy hierarchyName on axis axisNumber. */
	public void addLevel( String uniqueLevelName, String hierarchyName, int axisNumber ) {
		axisByLevel.put( uniqueLevelName, Integer.valueOf( axisNumber ) );
		List levels = (List) levelsByHierarchy.get( hierarchyName );
		if ( levels == null ) {
			levels = new ArrayList();
			levelsByHierarchy.put( hierarchyName, levels );
		}
		levels.add( uniqueLevelName );
	}

	private final Map labelByLevel = new HashMap();

	/** The label of a level (its unique name when it has none). */
	public String getLabel( String uniqueLevelName ) {
		String label = (String) labelByLevel.get( uniqueLevelName );
		return label != null ? label : uniqueLevelName;
	}

	/** The axis of a level; -1 for an unknown level. */
	public int getAxisNumber( String uniqueLevelName ) {
		Integer n = (Integer) axisByLevel.get( uniqueLevelName );
		return n == null ? -1 : n.intValue();
	}

	/** The level names of a hierarchy in order (an empty list for an unknown one). */
	public List getLevelNamesForHeirarchy( String hierarchyName ) {
		List levels = (List) levelsByHierarchy.get( hierarchyName );
		return levels == null ? new ArrayList() : new ArrayList( levels );
	}

	/** A variable over the member captions of a level, read from source. */
	public OLAPLevelVariable newLevelVariable( String uniqueLevelName, String label, String hierarchyName, String hierarchyLabel, int axisNumber,
			Variable.ValueSource source ) {
		addLevel( uniqueLevelName, hierarchyName, axisNumber );
		labelByLevel.put( uniqueLevelName, label );
		return new OLAPLevelVariable( uniqueLevelName, label, hierarchyName, hierarchyLabel, this, source );
	}
}
