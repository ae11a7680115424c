/*
 * Exercises the chart style and option models: colour schemes built from predefined names, the
 * three-colour continuous spectrum, text styles that copy with apply and report nested changes,
 * time lengths and periods that check their input and compare by value, variable and value lists,
 * and Style XML parent lookup and external DTD handling. A listener helper records the property
 * names each model fires, so the tests can check which change was reported and in what order.
 */
package com.ralnoro.graphics.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.graphics.styles.Style;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The style and option models are set, applied, compared and tell their listeners.
 */
public class ChartModelsTest {

	/**
	 * Attaches a listener that appends every fired property name, in firing order, to the returned
	 * list; the list stays live and grows with later changes.
	 */
	private static List listen( ModelBase model ) {
		final List names = new ArrayList();
		model.addPropertyChangeListener( new PropertyChangeListener() {
			public void propertyChange( PropertyChangeEvent evt ) {
				names.add( evt.getPropertyName() );
			}
		} );
		return names;
	}

	@Test
	public void colorSchemeIsBuiltFromItsPredefinedStyleAndMarksChanges() {
		// A freshly built scheme is unmodified, prints its constant's name, and equals a scheme
		// built from the same constant but not one built from another constant.
		ColorScheme ocean = new ColorScheme( ColorScheme.SCHEME_OCEAN );
		assertEquals( "SCHEME_OCEAN", ocean.toString() );
		assertFalse( ocean.isModified() );
		assertTrue( ocean.equals( new ColorScheme( ColorScheme.SCHEME_OCEAN ) ) );
		assertFalse( ocean.equals( new ColorScheme( ColorScheme.SCHEME_NEON ) ) );
		assertEquals( 12, ocean.getDataElementColors().getDiscreteFillColors().length );

		// Listening starts after construction, so the first recorded name is the background
		// change, which also sets the modified flag.
		List names = listen( ocean );
		ocean.setBackgroundColor( Color.red );
		assertTrue( ocean.isModified() );
		assertEquals( "backgroundColor", names.get( 0 ) );
		// an unknown scheme builds Terra
		assertEquals( ColorScheme.SCHEME_TERRA, new ColorScheme( 5 ).getName() );
	}

	@Test
	public void styleSchemeSpectrumHoldsTheThreeColorRamp() {
		DataElementColors dec = new ColorScheme( ColorScheme.SCHEME_TERRA ).getDataElementColors();
		// The spectrum has one position for each of the start, neutral and end colours, in that
		// order.
		ColorPosition[] spectrum = dec.getContinuousColorSpectrum();
		assertEquals( dec.getContinuousFillThreeColorStartColor(), spectrum[0].getColor() );
		assertEquals( dec.getContinuousFillThreeColorNeutralColor(), spectrum[1].getColor() );
		assertEquals( dec.getContinuousFillThreeColorEndColor(), spectrum[2].getColor() );
		assertNotNull( spectrum[0].getColor() );
	}

	@Test
	public void textStyleAppliesCopiesAndPassesOnNestedChanges() {
		TextStyle a = new TextStyle();
		a.setFont( new Font( "Serif", Font.BOLD, 20 ) );
		a.setColor( Color.blue );
		a.setJustification( 2 );
		TextStyle b = new TextStyle();
		List names = listen( b );
		// After apply the two styles compare equal, and the last event carries an empty property
		// name.
		b.apply( a );
		assertEquals( a, b );
		assertEquals( "", names.get( names.size() - 1 ) );
		// A change inside the nested shadow style reaches the outer style's listeners, with the
		// nested property name prefixed by "shadowStyle.".
		b.getShadowStyle().setVisible( true );
		assertEquals( "shadowStyle.visible", names.get( names.size() - 1 ) );
		try {
			// A justification value outside the accepted ones is refused with
			// IllegalArgumentException; 2 was accepted above.
			b.setJustification( 7 );
			fail( "unrecognized justification accepted" );
		} catch ( IllegalArgumentException expected ) {
		}
	}

	@Test
	public void timeModelsRejectWhatTheyCannotHoldAndCompareByValue() {
		try {
			// A zero magnitude is refused when the length is built, and a null text style when it
			// is set.
			new TimeLength( 0, GraphConstants.TIME_INTERVAL_DAY );
			fail( "zero magnitude accepted" );
		} catch ( IllegalArgumentException expected ) {
		}
		TimePeriodModel period = new TimePeriodModel();
		try {
			period.setTextStyle( null );
			fail( "null text style accepted" );
		} catch ( IllegalArgumentException expected ) {
		}
		period.setTimeLength( new TimeLength( 2, GraphConstants.TIME_INTERVAL_DAY ) );
		TimePeriodModel copy = new TimePeriodModel();
		// apply copies the time length into the new model, so the two compare equal.
		copy.apply( period );
		assertEquals( period, copy );
		// periods of equal, separately made time lengths are equal (the Gantt date axis compares them)
		TimePeriodModel other = new TimePeriodModel();
		other.setTimeLength( new TimeLength( 2, GraphConstants.TIME_INTERVAL_DAY ) );
		assertEquals( period, other );
		other.setTimeLength( new TimeLength( 3, GraphConstants.TIME_INTERVAL_DAY ) );
		assertFalse( period.equals( other ) );
	}

	@Test
	public void variableListsKeepTheirOrderAndCopyTheirModels() {
		// The variables come back in the order of the given column names.
		VariableList list = new VariableList( new String[] { "region", "state", "city" } );
		Variable[] vars = list.asArray();
		assertEquals( 3, vars.length );
		assertEquals( "city", vars[2].getColumnName() );
		CategorizationModel cm = new CategorizationModel( new double[] { 0, 10, 20 } );
		// The variable keeps its own copy of the categorization model: a different object that
		// still compares equal.
		Variable v = new Variable( "sales", "COMMA8.", null, "Sales", cm, new SegmentedRangeStyle() );
		assertNotSame( cm, v.getCategorizationModel() );
		assertEquals( cm, v.getCategorizationModel() );
		// Reversing the two-element chain a, b makes b the head.
		ValueList vl = ValueList.reverse( new ValueList( "a", "A", new ValueList( "b", "B", null ) ) );
		assertEquals( "b", vl.getUnformattedValue() );
	}

	@Test
	public void styleElementsThatNameEachOtherAsParentEndTheLookup() {
		// Elements A and B name each other as parent; with fallback on, B finds fillColor through
		// A, and an attribute missing from both ends as null instead of the lookup walking the
		// cycle without end.
		Style s = Style.getStyle( new ByteArrayInputStream( ( "<Style name=\"x\"><Element name=\"A\" parent=\"B\" fillColor=\"#FF0000\"/>"
				+ "<Element name=\"B\" parent=\"A\"/></Style>" ).getBytes() ) );
		s.setFallbackEnabled( true );
		assertEquals( "#FF0000", s.getStyleElement( "B" ).getAttribute( "fillColor" ) );
		assertNull( s.getStyleElement( "A" ).getAttribute( "lineColor" ) );
	}

	@Test
	public void styleFilesDoNotReadOtherFiles() throws Exception {
		// The temporary DTD gives fillColor a default value; the test passes when getStyle returns
		// null or when that default is not applied, so the external file's content never reaches
		// the element.
		File dtd = File.createTempFile( "style", ".dtd" );
		dtd.deleteOnExit();
		Files.write( dtd.toPath(), "<!ATTLIST Element fillColor CDATA \"#00FF00\">".getBytes() );
		Style s = Style.getStyle( new ByteArrayInputStream( ( "<!DOCTYPE Style SYSTEM \"" + dtd.toURI() + "\">"
				+ "<Style name=\"x\"><Element name=\"A\"/></Style>" ).getBytes() ) );
		assertTrue( s == null || s.getStyleElement( "A" ).getAttribute( "fillColor" ) == null );
	}
}
