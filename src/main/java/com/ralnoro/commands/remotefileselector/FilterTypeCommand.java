package com.ralnoro.commands.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the current folder again with the file type chosen in the file type combo box (the
 * filter value the filter types map gives for the chosen key).
 */
public class FilterTypeCommand extends RemoteFileCommand {
	public static final String RB_KEY = "FilterTypeCommand.";

	private RemoteFileServerModelInterface model;
	private Map filterTypes;
	private Object selectedKey;

	public FilterTypeCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (model == null || filterTypes == null || filterTypes.get(selectedKey) == null) {
			return;
		}
		List values = new ArrayList(1);
		values.add(filterTypes.get(selectedKey));
		model.updateFilteredValues(values);
		changed(model, model.getPath());
	}

	public void setModel(RemoteFileServerModelInterface model) {
		this.model = model;
	}

	public void setFilterTypes(Map filterTypes) {
		this.filterTypes = filterTypes;
	}

	public void setSelectedKey(Object selectedKey) {
		this.selectedKey = selectedKey;
	}
}
