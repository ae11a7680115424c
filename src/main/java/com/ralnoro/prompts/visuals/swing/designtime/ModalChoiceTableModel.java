package com.ralnoro.prompts.visuals.swing.designtime;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Simple table model that allows only one choice group to be indicated as the default.
 */
class ModalChoiceTableModel extends DefaultTableModel {
	private int selectedIndex;
	
	private static final long serialVersionUID = 3257563988660598326L;
	
	public ModalChoiceTableModel() {
		selectedIndex = -1;
	}

	public ModalChoiceTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}

	/**
	 * Column classes are loaded by name on first use and cached in static fields. Reporting
	 * Boolean for column 1 makes JTable render it as a checkbox.
	 */
	static Class modalChoiceGroupClass;
	static Class booleanClass;
	public Class getColumnClass(int c) {
		if (c == 0) {
			return modalChoiceGroupClass == null
						? (modalChoiceGroupClass = loadClass("com.ralnoro.prompts.groups.ModalChoiceGroup"))
						: modalChoiceGroupClass;
		} else if (c == 1) {
			return booleanClass == null
						? (booleanClass = loadClass("java.lang.Boolean"))
						: booleanClass;
		} else {
			return super.getColumnClass(c);	// return default
		}
	}
	
	public boolean isCellEditable(int row, int column) {
		// Make the sub group names uneditable
		if (column == 0) return false;
		return true;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return super.getValueAt(rowIndex, columnIndex);
	}
	
	/**
	 * Override setValueAt.
	 * Implements behavior such that only one of the "default" checkboxes can be checked.
	 */
	public void setValueAt(Object value, int row, int col) {
		// Checking a row first clears the first checked row found. Because the model keeps at most
		// one TRUE, one pass is enough. Unchecking is stored directly, so having no default is
		// allowed.
		if (col == 1 && Boolean.TRUE.equals(value)) {
			// Find out which other item was checked and un-check it
			int rowCount = getRowCount();
			for (int i = 0; i < rowCount; i++) {
				Object isSelected = getValueAt(i, 1);
				if (Boolean.TRUE.equals(isSelected)) {
					// Clear this row's boolean - only the one selected should be checked
					super.setValueAt(Boolean.FALSE, i, 1);
					break;
				}
			}
		}

		super.setValueAt(value, row, col);
	}
	
	/**
	 * Convert a class name into a java.lang.Class object, or die trying! 
	 * @param name the fully qualified class name
	 * @return the loaded class
	 */
	static Class loadClass(String name) {
		// A missing class becomes a NoClassDefFoundError with the ClassNotFoundException as its
		// cause, so callers need not catch a checked exception.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
}
