/*
 * Checks that DataSourceColumnPicker returns the columns it was set with: one column in its
 * default mode and an ordered list in multiple-selection mode. Columns are built as anonymous
 * DataSourceColumnInterface objects over one BaseDataSource. The picker may hand values back
 * wrapped in ValueItem, so every comparison unwraps them first.
 */
package com.ralnoro.swing.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.util.ValueItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The column picker keeps the columns it is given, one in single selection and a list in
 * multiple selection.
 */
public class DataSourceColumnPickerTest {

	/**
	 * The name serves as both column name and label, and every column made here reports type 1.
	 */
	private static DataSourceColumnInterface column(final DataSourceInterface ds, final String name) {
		return new DataSourceColumnInterface() {
			public DataSourceInterface getDataSource() {
				return ds;
			}

			public String getColumnName() {
				return name;
			}

			public String getColumnLabel() {
				return name;
			}

			public long getColumnType() {
				return 1L;
			}
		};
	}

	/**
	 * Values that are not a ValueItem pass through unchanged, so the assertions hold whether or
	 * not the picker wraps what it returns.
	 */
	private static Object unwrap(Object value) {
		return value instanceof ValueItem ? ((ValueItem) value).getValue() : value;
	}

	@Test
	public void keepsOneColumnOrAListOfColumns() {
		DataSourceInterface table = new BaseDataSource(1L, "/Shared Data/Data/CLASS");
		DataSourceColumnInterface age = column(table, "Age");
		DataSourceColumnInterface name = column(table, "Name");

		DataSourceColumnPicker single = new DataSourceColumnPicker(null, 1L, -1L);
		single.setValue(age);
		assertEquals(age, unwrap(single.getValue()));
		// Setting null clears the selection, and getValue then returns null itself.
		single.setValue(null);
		assertNull(single.getValue());

		DataSourceColumnPicker multiple = new DataSourceColumnPicker(null, 1L, -1L);
		multiple.setSelectionMode(DataSourceColumnPicker.MULTIPLE_SELECTION);
		multiple.setValue(Arrays.asList(new Object[] {name, age}));
		List values = (List) multiple.getValue();
		// Order is kept: name was set first and comes back first, age second.
		assertEquals(2, values.size());
		assertEquals(name, unwrap(values.get(0)));
		assertEquals(age, unwrap(values.get(1)));
	}
}
