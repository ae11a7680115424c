package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The top of the selector: a "Look in" combo box with the server and the folders of the current
 * path (choosing one opens it), and a toolbar with the actions of the toolbar area.
 */
public class RemoteFileButtonPanel extends JPanel implements PropertyChangeListener {
	private static final String RB_KEY = "RemoteFileSelector.";

	private BaseRemoteFileSelectorPanel parentComponent;
	private RemoteFileComponentInterface viewComponent;
	private JComboBox directorySelection = new JComboBox();
	/** The path of each item of the combo box. */
	private List itemPaths = new ArrayList();
	/** False while the combo box is filled, so filling it opens nothing. */
	private boolean selecting;
	protected JToolBar toolBar = new JToolBar();

	public RemoteFileButtonPanel(BaseRemoteFileSelectorPanel parentComponent) {
		this.parentComponent = parentComponent;
		JLabel choiceLabel = new JLabel(RB.getStringResource(RB_KEY, "choiceText.txt"));
		choiceLabel.setDisplayedMnemonic(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "choiceMnemonic.txt")));
		choiceLabel.setLabelFor(directorySelection);
		directorySelection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int index = directorySelection.getSelectedIndex();
				if (selecting && index >= 0 && viewComponent != null) {
					viewComponent.setPath((String) itemPaths.get(index));
				}
			}
		});
		toolBar.setFloatable(false);
		toolBar.setBorderPainted(false);

		AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 3, 5, 5, false, false, true);
		layout.setRemainderColumn(1);
		setLayout(layout);
		add(choiceLabel);
		add(directorySelection);
		add(toolBar);
		RemoteFileServerModelInterface model = parentComponent.model;
		updateLocation(model != null ? model.getPath() : "");
	}

	/**
	 * Listens to the view for its path; the toolbar gets the actions for the view.
	 */
	public void setRemoteFileViewComponent(RemoteFileComponentInterface component) {
		if (viewComponent != null) {
			viewComponent.removePropertyChangeListener(this);
		}
		viewComponent = component;
		viewComponent.removePropertyChangeListener(this);
		viewComponent.addPropertyChangeListener(this);
		ActionSupportFilter filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);
		if (filter != null) {
			populateToolbar(filter);
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		if ("path".equals(e.getPropertyName()) && e.getNewValue() != null) {
			updateLocation((String) e.getNewValue());
		}
	}

	/**
	 * Lists the server and the folders down to the path, selects the last, and gets the toolbar
	 * actions for the path.
	 */
	private void updateLocation(String path) {
		RemoteFileServerModelInterface model = parentComponent.model;
		selecting = false;
		directorySelection.removeAllItems();
		itemPaths.clear();
		if (model != null) {
			directorySelection.addItem(model.getServerName());
			itemPaths.add("");
			List names = new ArrayList();
			String rest = path;
			while (rest != null && !rest.equals("")) {
				String[] split = model.splitDirectoryPathAndFileName(rest);
				if (split[0] == null || split[0].equals("") || split[1] == null || split[1].equals(rest)) {
					break;
				}
				names.add(split[0]);
				rest = split[1];
			}
			Collections.reverse(names);
			StringBuffer indent = new StringBuffer();
			for (int i = 0; i < names.size(); i++) {
				indent.append("   ");
				directorySelection.addItem(indent + (String) names.get(i));
				itemPaths.add(model.createPathFromArray(names.subList(0, i + 1).toArray()));
			}
			directorySelection.setSelectedIndex(directorySelection.getItemCount() - 1);
		}
		selecting = true;

		ActionSupportFilter filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);
		if (filter != null) {
			try {
				filter.setAttribute("path", path);
			} catch (AttributeSetException ase) {
				LoggerRepository.getLogger(RemoteFileButtonPanel.class.getPackage().getName(), null).error(ase.getMessage(), ase);
			}
			populateToolbar(filter);
		}
	}

	/**
	 * Gives each toolbar button the new action of its type; an action of a new type gets a button.
	 */
	protected void populateToolbar(ActionSupportFilter filter) {
		ActionList actions = parentComponent.getActionProvider().getActions(filter);
		if (actions == null) {
			return;
		}
		List list = actions.getActions();
		for (int i = 0; i < list.size(); i++) {
			SwingAction action = (SwingAction) list.get(i);
			JButton button = null;
			for (int b = 0; b < toolBar.getComponentCount() && button == null; b++) {
				JButton candidate = (JButton) toolBar.getComponentAtIndex(b);
				if (action.getActionType().equals(((SwingAction) candidate.getAction()).getActionType())) {
					button = candidate;
				}
			}
			if (button != null) {
				button.setAction(action);
			} else {
				button = toolBar.add(action);
				button.setMargin(new Insets(0, 0, 0, 0));
			}
		}
	}
}
