package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Tool bar of view controls: selection and pan modes, zoom, layout and overview. Buttons are built
 * from the view's actions.
 */
public class PFDControlToolBar extends JToolBar {
	private static final long serialVersionUID = -3769809698972346848L;

	private PFDView view;

	private JToggleButton selectButton;
	private JToggleButton panButton;

    private JButton zoomDecreaseButton;
    private JButton zoomIncreaseButton;

    private JButton layoutButton;
    
    private JToggleButton overviewButton;
    
    private PFDZoomSlider zoomSlider;
    private PFDZoomLabel zoomCustomCombo;

	/**
	 * Create a tool bar with all default buttons.
	 * @param v The associated PFDView; if null, no buttons are added.
	 */
	public PFDControlToolBar(PFDView v) {
		super();
		
		setFloatable(false);
		setRollover(true);
		// A null view leaves the tool bar empty.
		attachView(v);
	}

	/**
	 * Utility method for creating and hooking a button to an action.
	 * 
	 * @param actionCommand the name of the action to look up
	 * @return the new button
	 */
	private JButton createButton(String actionCommand) {
		JButton button = new JButton(view.getAction(actionCommand));
		button.setText(null); // Show the icon only
		return button;
	}
	
	/**
	 * Utility method for creating and hooking a toggle button to an action.
	 * 
	 * @param actionCommand the name of the action to look up
	 * @return the new button
	 */
	private JToggleButton createToggleButton(String actionCommand) {
	    Action action = view.getAction(actionCommand);
		JToggleButton button = new JToggleButton(action);
		// Toggle buttons are registered with their action, and detachView unregisters them. Any
		// toggle added here must be removed there too.
		if (action instanceof PFDAbstractAction) {
		    ((PFDAbstractAction)action).addButton(button);
		}
		button.setText(null); // Show the icon only
		return button;
	}
	
	/**
	 * Attach the supplied view to this tool bar
	 * @param v the PFDView; if null, the tool bar is left detached.
	 */
	public void attachView(PFDView v) {
		// If we're currently attached to a view then detach from that one first.
		detachView();
		
		if(v == null) {
			return;
		}
		view = v;

		selectButton = createToggleButton("ACTION_MODE_SELECT");
		panButton = createToggleButton("ACTION_MODE_PAN");

        zoomDecreaseButton = createButton("ACTION_ZOOM_DECREASE");
		zoomIncreaseButton = createButton("ACTION_ZOOM_INCREASE");

        layoutButton = createButton("ACTION_RUN_LAYOUT");
		
		overviewButton = createToggleButton("ACTION_TOGGLE_OVERVIEW");
		
		zoomSlider = new PFDZoomSlider(view);
		zoomCustomCombo = new PFDZoomLabel(view);
		
		// Add action buttons to the tool bar.
		addSeparator();
		add(selectButton);
		add(panButton);
		addSeparator();
		add(zoomDecreaseButton);
		add(zoomSlider);
		add(zoomIncreaseButton);		
		add(zoomCustomCombo);
		addSeparator();
		add(layoutButton);
		add(createButton("ACTION_EXPAND"));
		add(createButton("ACTION_COLLAPSE"));
		add(overviewButton);
	}

	/**
	 * Detach from the current view.
	 */
	public void detachView() {
		// A no-op when not attached, so repeated calls are harmless.
		if (null == view) {
			return;
		}
		
		// Only the toggle buttons were registered with actions; plain buttons need no
		// unregistering.
		Action action = view.getAction("ACTION_MODE_SELECT");
		if (action instanceof PFDAbstractAction) {
	 	   ((PFDAbstractAction)action).removeButton(selectButton);
		}
		action = view.getAction("ACTION_MODE_PAN");
		if (action instanceof PFDAbstractAction) {
	 	   ((PFDAbstractAction)action).removeButton(panButton);
		}
		action = view.getAction("ACTION_TOGGLE_OVERVIEW");
		if (action instanceof PFDAbstractAction) {
	 	   ((PFDAbstractAction)action).removeButton(overviewButton);
		}
		// The zoom controls were built with the view and are detached on their own.
		zoomSlider.detachView();
		zoomCustomCombo.detachView();

		selectButton = null;
   	    panButton = null;

       	zoomDecreaseButton = null;
        zoomIncreaseButton = null;
        
        layoutButton = null;
        
        overviewButton = null;
        
    	zoomSlider = null;
    	zoomCustomCombo = null;
    	
    	// Removes buttons, separators and zoom controls, so a later attachView starts from an
    	// empty bar.
    	removeAll();
    	
		view = null;
	}
}
