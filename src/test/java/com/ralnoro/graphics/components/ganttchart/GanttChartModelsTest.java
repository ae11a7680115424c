/*
 * Checks that the Gantt chart model copies its nested reference line and legend settings with
 * apply and reads text through named date informats, and that the annotation and break-time table
 * data models check their position variable, copy with apply and compare by value.
 */
package com.ralnoro.graphics.components.ganttchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.graphics.components.ReferenceLineModel;
import com.ralnoro.graphics.components.Variable;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The Gantt chart model and its annotation and break-time data models apply, compare
 * and check what they are given; informat values are read by the date informats.
 */
public class GanttChartModelsTest {

	@Test
	public void ganttModelAppliesNestedModelsAndReadsInformats() {
		GanttChartModel a = new GanttChartModel();
		ReferenceLineModel now = new ReferenceLineModel();
		now.setValue( 21000.0 );
		a.setTimeNowReferenceLineModel( now );
		a.getLegendModel().setVisible( false );
		GanttChartModel b = new GanttChartModel();
		assertFalse( a.equals( b ) );
		// Before apply the models differ in the reference line value and the hidden legend; apply
		// copies both, so they then compare equal.
		b.apply( a );
		assertEquals( a, b );

		// 01JAN1960 is day 0 of SAS dates
		assertEquals( 0.0, b.getInformatValue( "01JAN1960", "DATE9." ), 0.0 );
		// Text the informat cannot read gives NaN, while an informat name that is not known throws
		// IllegalStateException.
		assertTrue( Double.isNaN( b.getInformatValue( "not a date", "DATE9." ) ) );
		try {
			b.getInformatValue( "01JAN1960", "NOSUCHINFORMAT9." );
			fail( "unknown informat accepted" );
		} catch ( IllegalStateException expected ) {
		}
	}

	@Test
	public void annotationModelNeedsAFormattedPositionVariable() {
		DefaultTableModel table = new DefaultTableModel( new Object[] { "Task", "When" }, 0 );
		GanttChartAnnotationTableDataModel a = new GanttChartAnnotationTableDataModel( table );
		try {
			// A position variable without a format is refused; the same column with DATE9. is
			// accepted.
			a.setPositionVariable( new Variable( "When" ) );
			fail( "position variable without format accepted" );
		} catch ( IllegalArgumentException expected ) {
		}
		a.setPositionVariable( new Variable( "When", "DATE9." ) );
		a.setTaskVariable( new Variable( "Task" ) );
		GanttChartAnnotationTableDataModel b = new GanttChartAnnotationTableDataModel();
		// The model built without a table equals the one built over the table once apply has run.
		b.apply( a );
		assertEquals( a, b );

		// The break-time models are compared with no variables set, so apply from the table-backed
		// model alone must make them equal.
		GanttChartBreakTimeTableDataModel breaks = new GanttChartBreakTimeTableDataModel( table );
		GanttChartBreakTimeTableDataModel copy = new GanttChartBreakTimeTableDataModel();
		copy.apply( breaks );
		assertEquals( breaks, copy );
	}
}
