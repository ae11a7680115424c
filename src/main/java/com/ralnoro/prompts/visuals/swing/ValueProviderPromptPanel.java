package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.MissingValues;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DataTypeUtil;
import com.ralnoro.datatypes.DoubleType;
import com.ralnoro.models.OLAPMemberName;
import com.ralnoro.models.OLAPMemberNameInterface;
import com.ralnoro.prompts.DynamicPromptValueContextInterface;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptDynamicValueProviderWrapper;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.ViewQueryCacheInterface;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.DoubleDefinitionInterface;
import com.ralnoro.prompts.definitions.ModalGroupDefinition;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.valueprovider.AllowUserValuesInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.storage.valueprovider.ValueProviderUtil;
import com.ralnoro.swing.models.ValueProviderModelAdapter;
import com.ralnoro.swing.visuals.DoubleEditor;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.EditorListener;
import com.ralnoro.swing.visuals.ValuePicker;
import com.ralnoro.swing.visuals.ValuePickerRendererHandler;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.SupportedSpecialValuesInterface;
import com.ralnoro.util.ValueItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A provider of a UI for a prompt that is being represented by a value provider.
 *
 *### Internal Use Only ###
 */
public class ValueProviderPromptPanel
	extends BasePromptVisualEditor
	implements EditorListener
	{

	//
	// Constructors
	//

	/**
	 * Creates a new instance.
	 */
	public ValueProviderPromptPanel()
		{
		}

    /**
     * Initializes a new instance of this class.
     *
     * @param valueProvider the value provider for this prompt.
     */
    public ValueProviderPromptPanel(ValueProviderInterface valueProvider)
        {
        // A provider given here takes precedence; createPromptPanel reads the definition's
        // provider only when this is null.
        this.valueProvider = valueProvider;
        }

    //
    // Methods from BasePromptVisualEditor
    //

    /**
     * Creates the prompt properties panel.
     * @param component the prompt component model for which to create the visual for. This
     * model can have any prompt definition.
     * @return the prompt properties panel.
     */
    public EditorInterface createPromptPanel(PromptComponentModelInterface component)
        {
		init(component);

        PromptDefinitionInterface promptDefinition = component.getPromptDefinition();
        // This cast is unchecked, so any definition must implement
        // ValueProviderDefinitionInterface or a ClassCastException is thrown.
        ValueProviderDefinitionInterface valueProviderDefinition =
            (ValueProviderDefinitionInterface)promptDefinition;

        // These are the defaults for non-selectable definitions: mode 303, no maximum (-1) and
        // single select. Selection types 301 and 302 switch to the matching mode and to
        // multiselect; any other type keeps 303.
        int selectionMode = 303;
        int maxItems = -1;
        boolean multiselect = false;

        if (promptDefinition instanceof SelectableDefinitionInterface)
            {
            // The type is kept in a field because valueChanged checks it later.
            selectionType = ((SelectableDefinitionInterface)promptDefinition).getSelectionType();
			if (selectionType == PromptDefinitionInterface.MULTIPLE_VALUES)
				{
				selectionMode = 301;
				multiselect = true;
				}
			if (selectionType == PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES)
				{
				selectionMode = 302;
				multiselect = true;
				}
			maxItems = ((SelectableDefinitionInterface)promptDefinition).getMaximumValueCount();
            }

		if (valueProvider == null)
			{
	        valueProvider = valueProviderDefinition.getValueProvider();
			}

		// Use the data provider as view query cache if it supports it.
		ViewQueryCacheInterface viewQueryCache = null;
		DynamicPromptValueContextInterface context = component.getDynamicPromptValuesContext();
		if (context != null && context.getDataProvider() instanceof ViewQueryCacheInterface)
			{
			viewQueryCache = (ViewQueryCacheInterface)context.getDataProvider();
			}
		
		// Wrap the uncascaded vp for PromptDynamicValueProviderWrapper
		if (valueProvider != null)
			{
			// With a data provider, a modal group definition wraps its provider as is, while other
			// definitions first take the data provider's own provider for it. Either way the field
			// now holds the wrapper, which handleDependentPromptValueChange compares with the
			// picker's provider.
			if (context != null && context.getDataProvider() != null)
				{
				if (component.getPromptDefinition() instanceof ModalGroupDefinition)
					{
					valueProvider = new PromptDynamicValueProviderWrapper(valueProvider, context, component);
					}
				else
					{
					valueProvider = new PromptDynamicValueProviderWrapper(
						context.getDataProvider().getValueProvider(valueProvider), context, component);
					}
				}
			else
				{
				// Even without a data provider, the value provider is still wrapped
				valueProvider = new PromptDynamicValueProviderWrapper(valueProvider, context, component);
				}
			}

		// User values are allowed if either the definition or the final, wrapped provider allows
		// them.
		boolean allowEditing = valueProviderDefinition.isAllowUserValues();
		if (valueProvider instanceof AllowUserValuesInterface)
			{
			allowEditing = allowEditing || ((AllowUserValuesInterface)valueProvider).isAllowUserValues();
			}

		DataTypeInterface dataType = DataTypeUtil.getContainedDataType(promptDefinition.getPromptDataType());
		
		if (promptDefinition instanceof DoubleDefinitionInterface)
			{
			// For double prompts, the contained data type is replaced so that list text uses the
			// definition's minimum decimal places.
			final int decimalPlaces = ((DoubleDefinitionInterface)promptDefinition).getMinimumDecimalPlaces();
			DoubleType dt = new DoubleType()
				{
				public String getDisplayString(Object value, Locale outputLocale)
					{
					return getDisplayString(value, outputLocale, decimalPlaces);
					}
				};
			dataType = dt;
			}

		valuePicker = new ValuePicker
			(
			valueProvider,
			402,
			selectionMode,
			allowEditing,
			getGenericErrorHandler(),
			dataType,
			valueProviderDefinition.getPageSize(),
			viewQueryCache,
			component.getLocale()
			);
		valuePicker.setRendererHandler(new PromptRendererHandler());

		if (promptDefinition instanceof SupportedSpecialValuesInterface)
			{
			// Missing-value support is dropped only when the definition's own provider, not the
			// wrapper, is non-null and not static, and neither it nor the definition allows user
			// values. Otherwise the special values pass through unchanged.
			boolean cleanse = true;
			ValueProviderInterface vp = valueProviderDefinition.getValueProvider();
			if (vp == null)
				{
				cleanse = false;
				}
			else if (vp instanceof StaticValueProvider)
				{
				cleanse = false;
				}
			else if (vp instanceof AllowUserValuesInterface && ((AllowUserValuesInterface)vp).isAllowUserValues())
				{
				cleanse = false;
				}
			if (valueProviderDefinition instanceof AllowUserValuesInterface)
				{
				if (((AllowUserValuesInterface)valueProviderDefinition).isAllowUserValues())
					{
					cleanse = false;
					}
				}
			if (cleanse)
				{
				valuePicker.setSupportedSpecialValues
					(
					cleanseSupportedSpecialValues(((SupportedSpecialValuesInterface)promptDefinition).getSupportedSpecialValues())
					);
				}
			else
				{
				valuePicker.setSupportedSpecialValues
					(
					((SupportedSpecialValuesInterface)promptDefinition).getSupportedSpecialValues()
					);
				}
			}
        if (multiselect)
            {
            valuePicker.setBrowseMode(ValuePicker.MULTIPLE_SELECT_BROWSE);
            }
		else
			{
			valuePicker.setBrowseMode(ValuePicker.SINGLE_SELECT_BROWSE);
			}

		promptVisual = valuePicker;
		// The -1 from non-selectable definitions is passed on unchanged.
		valuePicker.setMaxValues(maxItems);

		// An empty choice is added only for a single-select list (mode 303) without editing, and
		// only when the prompt is not required.
		if (selectionMode == 303 && !allowEditing)
			{
			valuePicker.setAddNullValueForSingleComboSelection(promptDefinition.isRequired() ? false : true);
			}
		else
			{
			valuePicker.setAddNullValueForSingleComboSelection(false);
			}

		// The editor's decimal digits are set only when editing is allowed and the editor is a
		// DoubleEditor.
		if (allowEditing && promptDefinition instanceof DoubleDefinition)
			{
			if (valuePicker.getEditor() instanceof DoubleEditor)
				{
				((DoubleEditor)valuePicker.getEditor()).setDisplayedDecimalDigits(((DoubleDefinition)promptDefinition).getMinimumDecimalPlaces());
				}
			}

        // Set what has been previously set if it exists
    	if (component.isPromptValueAvailable())
			{
			// The stored value is set before the listener is added below, so loading it never
			// triggers updatePromptValue.
			originalValue = component.getPromptValue();
			originalSet = true;
			setValue(originalValue);
			}

		valuePicker.addEditorListener(this);

		return promptVisual;
        }

	/**
	 * Cleanup a SupportedSpecialValues.
	 * Returns a copy without missing value support that keeps the all, other and none settings.
	 * @param ssv the supported special values, may be null.
	 * @return the cleansed supported special values.
	 */
	private SupportedSpecialValues cleanseSupportedSpecialValues(SupportedSpecialValues ssv)
		{
		// The same object is returned when it is null or has no missing-value support. Otherwise a
		// new copy carries over only the all, other and none flags.
		if (ssv != null && ssv.isMissingValuesSupported())
			{
			SupportedSpecialValues s = new SupportedSpecialValues();
			s.setAllSupported(ssv.isAllSupported());
			s.setOtherSupported(ssv.isOtherSupported());
			s.setNoneSupported(ssv.isNoneSupported());
			ssv = s;
			}
		return ssv;
		}

	/**
	 * Manages value updates
	 * 
	 * @param e The change event.
	 */
    public void valueChanged(ChangeEvent e)
        {
		// ignoreEvents stays true while the value is pushed to the model, so change events raised
		// meanwhile are dropped. The finally block clears it even if updatePromptValue throws.
		if (!ignoreEvents)
			{
			try
				{
				// Any user change ends the cascade-unset state, so getPromptValue reads the picker
				// again.
				unsetFromCascade = false;

				ignoreEvents = true;

				// For a required prompt with a default and a selection type other than 300, the
				// value is committed only if it is a non-empty collection or no text is being
				// edited. Otherwise it is flagged in valueModified for editingStopped to commit.
				if (selectionType != PromptDefinitionInterface.SINGLE_VALUE &&
					component.getPromptDefinition().isRequired() &&
					component.getPromptDefinition().isDefaultValueSet())
					{ // required and has a default set
					Object value = getPromptValue();

					if (value != null &&
						value instanceof Collection && !((Collection)value).isEmpty() ||
						!valuePicker.isEditing())
						{
						// no text is being edited
						// or there are still selections left so we can commit it
						valueModified = false;
						updatePromptValue();
						}
					else
						{
						valueModified = true;
						}
					}
				else
					{
					valueModified = false;
					updatePromptValue();
					}
				}
			finally
				{
				ignoreEvents = false;
				}
			}
        }

	/**
	 * Called by EditorListener.editingStarted()
	 * 
	 * @param e the event
	 */
	public void editingStarted(javax.swing.event.ChangeEvent e)
		{
		// do nothing
		}

	/**
	 * Called by EditorListener.valueModified()
	 * 
	 * @param e the event
	 */
	public void valueModified(javax.swing.event.ChangeEvent e)
		{
		unsetFromCascade = false;
		// This only flags the change; the commit waits for editingStopped.
		valueModified = true;
		}

	/**
	 * Called by EditorListener.editingStopped()
	 * 
	 * @param e the event
	 */
	public void editingStopped(javax.swing.event.ChangeEvent e)
		{
		// The flag is cleared before committing, so a flagged change is committed once.
		if (valueModified)
			{
			valueModified = false;

			if (!ignoreEvents)
				{
				try
					{
					ignoreEvents = true;
					updatePromptValue();
					}
				finally
					{
					ignoreEvents = false;
					}
				}
			}
		}

	/**
	 * Disposes the prompt visual.
	 */
	public void dispose()
		{
		super.dispose();
		PromptEditorFactory.defaultInstance.cleanupEditor(valuePicker);
		}

    /**
     * Retrieves the current value.
     *
     * @return the current value.
     */
    public Object getPromptValue()
        {
        // After a cascade unset, the string "UNSET" is returned instead of the picker contents.
        // This lasts until a user change or a reset to default clears the flag.
        if (unsetFromCascade)
			{
			lastGetValue = "UNSET";
			return lastGetValue;
			}
		if (valuePicker != null)
			{
			// Each selected item is converted by its kind: ValueItem values, typed strings, tree
			// nodes, or anything else added as is.
			List items = valuePicker.getSelectedItems();

			// convert to the prompts datatype (needed for booleans)
			DataTypeInterface dataType = DataTypeUtil.getContainedDataType(component.getPromptDefinition().getPromptDataType());

			if (items.size() > 0)
				{
				List valueList = new ArrayList(items.size());
				Iterator iter = items.iterator();

				while (iter.hasNext())
					{
					Object o = iter.next();
					if (o instanceof ValueItem)
						{
						if (component.getPromptDefinition() instanceof OLAPMemberNameDefinitionInterface)
							{
							Object value = ((ValueItem)o).getValue();
							// An OLAP ValueItem whose value is neither a member name nor a String
							// is left out of the result.
							if (value instanceof OLAPMemberNameInterface)
								{
								value = coerceValue(value, dataType);
								valueList.add(value);
								}
							else if (value instanceof String)
								{
								// A String value becomes a member name that carries the item's
								// label.
								OLAPMemberName olapMember = new OLAPMemberName(null, (String)value, ((ValueItem)o).getLabel(), component.getLocale());
								value = coerceValue(olapMember, dataType);
								valueList.add(value);
								}
							}
						else
							{
							// Set the value of the selected item, converted by the prompt's datatype
							valueList.add(coerceValue(((ValueItem)o).getValue(), dataType));
							}
						}
					else if (o instanceof String)
						{
						// For OLAP prompts, wrap the entered text in a member name
						if (component.getPromptDefinition() instanceof OLAPMemberNameDefinitionInterface)
							{
							OLAPMemberName olapMember = new OLAPMemberName(null, (String)o, 
								ValueProviderUtil.getLabelFor((String)o), component.getLocale());
							valueList.add(coerceValue(olapMember, dataType));
							}
						else
							{
							valueList.add(coerceValue(o, dataType));
							}
						}
					else if (o instanceof DefaultMutableTreeNode)
						{
						Object userObject = ((DefaultMutableTreeNode)o).getUserObject();
						if (userObject instanceof MetadataEntityInterface)
							{
							try
								{
								// A metadata entity contributes its unique name; if that lookup
								// throws, the entity itself is added.
								valueList.add(((MetadataEntityInterface)userObject).getUniqueName());
								}
							catch (OLAPException ex)
								{
								valueList.add(userObject);
								}
							}
						else
							{
							valueList.add(userObject);
							}
						}
					else
						{
						// Add the raw object to the list
						valueList.add(o);
						}
					}

				lastGetValue = valueList;
				}
			else
				{
				// An empty selection gives null, not an empty list.
				lastGetValue = null;
				}

			// If only one item should be returned, return the first item in the list
			if ((lastGetValue != null) && (component.getPromptDefinition() instanceof SelectableDefinitionInterface) &&
			    (((SelectableDefinitionInterface) component.getPromptDefinition()).getSelectionType() == PromptDefinitionInterface.SINGLE_VALUE))
				{
				// Definitions with selection type 300 return only the first item. For example, a
				// selection of [a, b] returns a.
				lastGetValue = ((List)lastGetValue).get(0);
				}

			return lastGetValue;
			}
		else
			{
        	return null;
			}
        }

	/**
	 * The value is returned unconverted when the data type rejects it with
	 * IllegalArgumentException, so one bad item does not fail the whole read.
	 */
	private Object coerceValue(Object value, DataTypeInterface dataType)
		{
		try
			{
			return dataType.coerceValue(value, component.getLocale());
			}
		catch (IllegalArgumentException ex)
			{
			return value;
			}
		}

    /**
     * Used to handle the case when another prompt in the group had a value set or
     * been unset, and this prompt should be reset to its
     * default value.  Depends only on other prompts shown in the same group, not those
     * from other groups.
     * <p>
     * @param component the prompt component model.
     * @param populateUI true if the values shown in the UI should be reloaded.
     * @param resetToDefault true if the UI should show the prompt's value; otherwise the value is unset.
     */
    public void handleDependentPromptValueChange(PromptComponentModelInterface component,
    		boolean populateUI, boolean resetToDefault)
        {
		try
			{
			// Picker events from the updates below are ignored. The finally block then commits
			// once and fires one change event.
			ignoreEvents = true;

	        if (populateUI)
		        {
				// If the picker holds a different provider, the new one is swapped in and the
				// value is set to the definition's default or to null. Otherwise the values are
				// reloaded and the model's current value is restored.
				if (valuePicker.getValueProvider() != valueProvider)
					{
					valuePicker.setValueProvider(valueProvider);

					if (resetToDefault)
						{
						if (component.getPromptDefinition().isDefaultValueSet())
							{
							valuePicker.setValue(component.getPromptDefinition().getDefaultValue());
							}
						else
							{
							valuePicker.setValue(null);
							}
						}
					else
						{
						valuePicker.setValue(null);
						}
					}
				else
					{
					valuePicker.reloadValues(!resetToDefault);

					if (resetToDefault && component.isPromptValueAvailable())
						{
						valuePicker.setValue(component.getPromptValue());
						}
					else
						{
						valuePicker.setValue(null);
						}
					}
		        }
	        else
		        {
		    	if (resetToDefault && component.isPromptValueAvailable())
		    		{
		    		valuePicker.setValue(component.getPromptValue());
		    		}
		    	else
		    		{
		    		valuePicker.setValue(null);
		    		}
		        }
			}
		finally
			{
			ignoreEvents = false;

			// unsetFromCascade is set before updatePromptValue so that, when not resetting to
			// default, the commit reads "UNSET" from getPromptValue.
			if (resetToDefault)
				{
				unsetFromCascade = false;
				}
			else
				{
				unsetFromCascade = true;
				}

			updatePromptValue();
			fireChangeEvent();
			}
        }

	private void setValue(Object value)
		{
		// OLAP member names are passed to the picker as their unique names, whether single or
		// inside a collection. Other values pass through unchanged.
		if (component.getPromptDefinition() instanceof OLAPMemberNameDefinitionInterface)
			{
			if (value instanceof OLAPMemberNameInterface)
				{
				OLAPMemberNameInterface olapMember = (OLAPMemberNameInterface)value;
				valuePicker.setValue(olapMember.getUniqueName());
				}
			else if (value instanceof Collection)
				{
				Collection collectionOfValues = (Collection)value;
				Collection newValues = new ArrayList(collectionOfValues.size());
				Iterator iter = collectionOfValues.iterator();
				while (iter.hasNext())
					{
					Object colValue = iter.next();
					if (colValue instanceof OLAPMemberNameInterface)
						{
						newValues.add(((OLAPMemberNameInterface)colValue).getUniqueName());
						}
					else
						{
						newValues.add(colValue);
						}
					}
				valuePicker.setValue(newValues);
				}
			else
				{
				valuePicker.setValue(value);
				}
			}
		else
			{
			valuePicker.setValue(value);
			}
		}

	/**
	 * Used to handle the case when the prompt value was set or unset.
	 * If the prompt value is available, sets the value in the UI to the one
	 * in the prompt model; otherwise clears the UI value.
	 * @pre component isn't null.
	 * @post the UI is consistent with the prompt's current value.
	 */
	public void handlePromptValueChanged()
		{
		super.handlePromptValueChanged();

		try
			{
			ignoreEvents = true;

		    if (component.isPromptValueAvailable())
			    {
				Object value = component.getPromptValue();

				// only set this UI copy if the value has changed
				if (!PromptUtil.isPromptValuesEqual(value, lastGetValue))
					{
					// lastGetValue is updated before setValue, so a later model value equal to
					// what the UI last reported skips the UI update.
					lastGetValue = value;
					setValue(value);
					}
			    }
		    else
			    {
			    lastGetValue = null;
	        	valuePicker.setValue(null);
	            }
			}
		finally
			{
			ignoreEvents = false;
			}
    	}

    //
    // Private classes
    //

    class PromptRendererHandler
    	extends ValuePickerRendererHandler
    	{

    	public void configureLabelFor(JLabel label, Object value, JComponent visual,
    									   boolean isSelected, boolean hasFocus, Object cellType)
			{
			super.configureLabelFor(label, value, visual, isSelected, hasFocus, cellType);

			// The no-results marker is shown with its own label.
			if (ValueProviderModelAdapter.NO_RESULTS_FOUND.equals(value))
				{
				label.setText(ValueProviderModelAdapter.NO_RESULTS_FOUND.getLabel());
				}
			else if (!"VALUE".equals(cellType) && (value instanceof ValueItem))
				{
				// Do nothing
				}
			else if (value instanceof MissingValues)
				{
				label.setText(MissingValues.toQueryString((MissingValues)value));
				}
			else if (!ValueItem.PARENT.equals(cellType))
				{
				// Other non-parent cells show the value coerced and formatted by the picker's data
				// type. If coercion fails they show toString, or empty text for null. With no data
				// type, the superclass text stays.
				DataTypeInterface dataType = valuePicker.getDataType();
				if (dataType != null)
					{
					try
						{
						String txt = dataType.getDisplayString(dataType.coerceValue(value, component.getLocale()), component.getLocale());
						label.setText(txt);
						}
					catch (IllegalArgumentException ex)
						{
						// value not coercable
						label.setText(value == null ? "" : value.toString());
						}
					}
				}
			}

    	}

	//
	// Member variables
	//

	/**
	 * The value picker used as prompt visual.
	 */
	private ValuePicker valuePicker;

	/**
	 * The value provider.
	 */
	private ValueProviderInterface valueProvider;

	/**
	 * This holds the last value reported by getPromptValue or taken from the model;
	 * handlePromptValueChanged compares against it.
	 */
	private Object lastGetValue;

	/**
	 * It is set while this class changes the picker or commits a value, so listener callbacks
	 * during that time do nothing.
	 */
	private boolean ignoreEvents;  // true when managing events

	/**
	 * The selection type of the prompt definition.
	 * These values match the constants defined in SelectableDefinitionInterface.
	 */
	private int selectionType;

	/**
	 * True if the valuePicker value was unset from cascading (used for getPromptValue())
	 */
	private boolean unsetFromCascade;

	/**
	 * True if the value was modified (but not committed)
	 */
	private boolean valueModified;

	} // End ValueProviderPromptPanel.
