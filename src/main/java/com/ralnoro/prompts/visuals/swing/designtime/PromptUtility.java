/*
 * Static helpers for the prompt designer panels. They build combo box items from labels and type
 * identifiers, classify types by identifier or by definition interface, turn a static list table
 * into value items and defaults, and walk the group tree to list the places a group may go. The
 * communicator's prompt property map is the shared state: copyPropertiesToCommunicator fills it
 * from one prompt, and newConfiguredPrompt, configurePrompt and the configurePromptValues methods
 * read it back, so the copy must come first for settings to carry over to a new type.
 * validatePrompt reports a host validator's errors through a panel.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DateType;
import com.ralnoro.datatypes.DoubleType;
import com.ralnoro.datatypes.IntegerType;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.DynamicPromptValueContextInterface;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.DoubleDefinitionInterface;
import com.ralnoro.prompts.definitions.HintableDefinitionInterface;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinitionInterface;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableRequiredDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.shared.SharedPromptGroupInterface;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.xmlpersist.impl.PromptObjectFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.DefaultComboBoxModel;
import javax.swing.table.TableModel;

/**
 * Helpers of the prompt designer panels: the items of their combo boxes, the rules of which prompt
 * types allow lists and several values, and the prompt properties kept in the communicator while
 * the type panels change.
 */
final class PromptUtility implements PromptPanelConstantsInterface
    {
    /** Keys of PropertiesCommunicator.getPromptProperties(). */
    static final String LABEL = "label";
    /**
     * Each key is written by copyPropertiesToCommunicator and read back by configurePrompt; HINT,
     * MIN_LENGTH and MAX_LENGTH are also read by the configurePromptValues methods when the prompt
     * lacks its own values.
     */
    static final String DESCRIPTION = "description";
    static final String HIDDEN = "hidden";
    static final String REQUIRED = "required";
    static final String FIXED = "fixed";
    /**
     * Stored as an Integer; configurePrompt casts it back and calls intValue, so any other type
     * under this key would fail there.
     */
    static final String MACRO_LEVEL = "macroVariableOutputLevel";
    static final String HINT = "hint";
    static final String MIN_LENGTH = "minimumLength";
    static final String MAX_LENGTH = "maximumLength";
    /**
     * Written for every copied prompt (false when it has no value provider), so after a copy the
     * key is always present.
     */
    static final String ALLOW_USER_VALUES = "allowUserValues";

    /**
     * Private because every member is static.
     */
    private PromptUtility()
        {
        }

    // ---- combo box items

    static ValueItem newStandardGroupValueItem()
        {
        // The value, not the label, identifies the group type; pruneListForGroupType compares it
        // against "ModalChoiceGroup".
        return new ValueItem(RB.getStringResource("standardGroup.txt"), "PromptGroup");
        }

    static ValueItem newTransparentGroupValueItem()
        {
        return new ValueItem(RB.getStringResource("transparentGroup.txt"), "TransparentGroup");
        }

    static ValueItem newModalGroupValueItem()
        {
        return new ValueItem(RB.getStringResource("modalGroup.txt"), "ModalGroup");
        }

    static ValueItem newModalChoiceGroupValueItem()
        {
        return new ValueItem(RB.getStringResource("modalChoiceGroupType.txt"), "ModalChoiceGroup");
        }

    /**
     * Its value matches none of the identifiers the type rules below test, so the dynamic-value
     * and multiple-value rules return false for it and getDataType falls back to strings.
     */
    static ValueItem newUnknownPromptValueItem()
        {
        return new ValueItem(RB.getStringResource("unknownPromptType.txt"), "Unknown Prompt Type");
        }

    /** The element name of a group, which is also the value of its group type item. */
    static String getGroupTypeID(PromptGroupInterface group)
        {
        // A null group gives null rather than throwing.
        return group == null ? null : group.getDefinitionElementName();
        }

    /** The built-in prompt types; the server-backed ones only with a user context. */
    static DefaultComboBoxModel newComboModel(PropertiesCommunicator communicator)
        {
        // Each item pairs a label constant with a type identifier; the identifiers are the exact
        // strings that the type rules below compare against.
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(new ValueItem(TEXT_PROMPT, "Text"));
        model.addElement(new ValueItem(NUMERIC_PROMPT, "Numeric"));
        model.addElement(new ValueItem(NUMERIC_RANGE_PROMPT, "Numeric Range"));
        model.addElement(new ValueItem(DATE_PROMPT, "Date"));
        model.addElement(new ValueItem(DATE_RANGE_PROMPT, "Date Range"));
        model.addElement(new ValueItem(TIME_PROMPT, "Time"));
        model.addElement(new ValueItem(TIME_RANGE_PROMPT, "Time Range"));
        model.addElement(new ValueItem(TIMESTAMP_PROMPT, "Timestamp"));
        model.addElement(new ValueItem(TIMESTAMP_RANGE_PROMPT, "Timestamp Range"));
        model.addElement(new ValueItem(COLOR_PROMPT, "Color"));
        model.addElement(new ValueItem(TEXT_RANGE_PROMPT, "Text Range"));
        // These five types need a user context; with a null communicator or no user context the
        // model holds only the eleven types above.
        if (isUserContextAvailable(communicator))
            {
            model.addElement(new ValueItem(DATASOURCE_PROMPT, "Data Source"));
            model.addElement(new ValueItem(DATASOURCE_COLUMN_PROMPT, "Data Source Column"));
            model.addElement(new ValueItem(FILENAME_PROMPT, "File Name"));
            model.addElement(new ValueItem(OLAP_MEMBER_NAME_PROMPT, "OLAP member"));
            model.addElement(new ValueItem(SAS_LIBRARY_PROMPT, "SAS Library"));
            }
        return model;
        }

    static boolean isUserContextAvailable(PropertiesCommunicator communicator)
        {
        // A null communicator counts as no user context, so callers may pass null.
        return communicator != null && communicator.getUserContext() != null;
        }

    // ---- prompt type rules (by type identifier)

    /** Types whose values may come from a static or dynamic list. */
    static boolean promptTypeSupportsDynamicValues(String promptType)
        {
        // Exact, case-sensitive matches only: range types such as "Date Range", and "Color", give
        // false.
        return "Text".equals(promptType) || "Numeric".equals(promptType) || "Date".equals(promptType)
            || "Time".equals(promptType) || "Timestamp".equals(promptType);
        }

    /** Types that may take several values. */
    static boolean promptSupportsMultipleValues(String promptType)
        {
        // A superset of the dynamic-value types, e.g. "Data Source Column" may take several values
        // but is not offered a list by the rule above.
        return promptTypeSupportsDynamicValues(promptType) || "Data Source Column".equals(promptType)
            || "OLAP member".equals(promptType);
        }

    static boolean promptSupportsDynamicValues(PromptDefinitionInterface prompt)
        {
        // Judged by the definition's interfaces, not by a type identifier; OLAP member definitions
        // are value providers but are left out.
        return prompt instanceof ValueProviderDefinitionInterface && !(prompt instanceof OLAPMemberNameDefinitionInterface);
        }

    /** Prompts whose value other prompts' dynamic lists may use. */
    static boolean isPromptTypeValidForPromptValueOperand(PromptDefinitionInterface prompt)
        {
        // Text, double, integer and date definitions qualify; any other definition, or null, gives
        // false.
        return prompt instanceof TextDefinitionInterface || prompt instanceof DoubleDefinitionInterface
            || prompt instanceof IntegerDefinitionInterface || prompt instanceof DateDefinitionInterface;
        }

    static String getSelectionTypeForPrompt(SelectableDefinitionInterface prompt)
        {
        // Any selection type other than the two multiple kinds maps to "Single value"; these are
        // the same strings configurePrompt maps back to constants.
        switch (prompt.getSelectionType())
            {
            case PromptDefinitionInterface.MULTIPLE_VALUES:
                return "Multiple values";
            case PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES:
                return "Multiple ordered values";
            default:
                return "Single value";
            }
        }

    /** The data type of the values of a list for a prompt type. */
    static DataTypeInterface getDataType(String promptType)
        {
        // Unknown or null identifiers, including "Text" and the time types, fall through to
        // StringType.
        if ("Numeric".equals(promptType))
            return DoubleType.DEFAULT_INSTANCE;
        if ("Integer".equals(promptType))
            return IntegerType.DEFAULT_INSTANCE;
        if ("Date".equals(promptType))
            return DateType.DEFAULT_INSTANCE;
        return StringType.DEFAULT_INSTANCE;
        }

    static DataTypeInterface getCollectionDataType(String promptType)
        {
        // Wraps the element type in a collection; createStaticValues unwraps it again to coerce
        // single rows.
        return new CollectionType(getDataType(promptType));
        }

    /** Column headers of the static list table: value, formatted value (label), default or defaults. */
    static String[] getStaticListColumnHeadersForSelectionType(String selectionType)
        {
        // The third header depends only on whether the string is "Single value"; any other string,
        // null included, gets the plural defaults header.
        return new String[] {RB.getStringResource("value.txt"), RB.getStringResource("formattedValue.txt"),
            "Single value".equals(selectionType) ? RB.getStringResource("defaultColumn.txt") : RB.getStringResource("defaultsColumn.txt")};
        }

    /**
     * Reads the rows of a static list table (value, formatted value or \"use unformatted value\", default flag): index 0 of the result
     * is the list of ValueItems of the rows, index 1 the values flagged as default.
     */
    static List createStaticValues(TableModel tableModel, DataTypeInterface dataType, int selectionType, Locale locale)
        {
        // A CollectionType is unwrapped so each row is coerced and displayed as one element; a
        // null type skips coercion and uses toString for display.
        DataTypeInterface contained = dataType instanceof CollectionType ? ((CollectionType) dataType).getContainedDataType() : dataType;
        List items = new ArrayList();
        List defaults = new ArrayList();
        // The default flag is read from the last column whatever the column count.
        int defaultColumn = tableModel.getColumnCount() - 1;
        for (int row = 0; row < tableModel.getRowCount(); row++)
            {
            Object value = tableModel.getValueAt(row, 0);
            // Rows with a null or blank value are skipped whole, so their label and default flag
            // are ignored too.
            if (value == null || value.toString().trim().length() == 0)
                continue;
            // ValueItems are kept as they are; other values are coerced into the element type
            // using the locale.
            if (contained != null && !(value instanceof ValueItem))
                value = contained.coerceValue(value, locale);
            // With two columns or fewer there is no label column; column 1 would be the default
            // flag, so it is not read as a label.
            Object label = tableModel.getColumnCount() > 2 ? tableModel.getValueAt(row, 1) : null;
            // The placeholder text for using the unformatted value counts as no label.
            if (label != null && label.equals(RB.getStringResource("useUnformattedValue.txt")))
                label = null;
            // Without a label the text comes from the data type's display string for the value, or
            // from toString when there is no data type.
            String text = label == null || label.toString().trim().length() == 0
                ? (contained == null ? value.toString() : contained.getDisplayString(value, locale)) : label.toString();
            items.add(new ValueItem(text, value));
            // Only Boolean.TRUE marks a default; null or any other flag value does not.
            if (Boolean.TRUE.equals(tableModel.getValueAt(row, defaultColumn)))
                {
                // For single selection each flagged row replaces the previous default, so the last
                // one wins: rows 1 and 3 flagged leave only row 3's value.
                if (selectionType == PromptDefinitionInterface.SINGLE_VALUE)
                    defaults.clear();
                defaults.add(value);
                }
            }
        // Callers index the result by position: items at 0, defaults at 1.
        List result = new ArrayList(2);
        result.add(items);
        result.add(defaults);
        return result;
        }

    // ---- names and groups

    /** true when two prompt names clash (names are compared without case). */
    static boolean hasNameConflict(String name1, String name2)
        {
        // Both names are trimmed and compared ignoring case, so " Region" and "REGION" clash; a
        // null on either side never clashes.
        return name1 != null && name2 != null && name1.trim().equalsIgnoreCase(name2.trim());
        }

    /** true when parent or a group above it (inside root) is shared. */
    static boolean hasAncestorSharedGroup(PromptGroupInterface root, PromptGroupInterface parent)
        {
        if (parent == null)
            return false;
        // The parent itself counts even when it is not found under root.
        if (parent instanceof SharedPromptGroupInterface)
            return true;
        // When parent is not under root the path is empty and the result is false.
        List path = findPath(root, parent);
        for (Iterator iter = path.iterator(); iter.hasNext();)
            {
            if (iter.next() instanceof SharedPromptGroupInterface)
                return true;
            }
        return false;
        }

    /** The groups from root down to target (both included), or an empty list. */
    private static List findPath(PromptGroupInterface root, PromptGroupInterface target)
        {
        // Recursive depth-first search through the groups returned by getPromptSubgroups(false);
        // the first branch that contains target wins.
        List path = new ArrayList();
        if (root == null)
            return path;
        // Identity comparison: an equal but distinct group object is not matched.
        if (root == target)
            {
            path.add(root);
            return path;
            }
        for (Iterator iter = root.getPromptSubgroups(false).iterator(); iter.hasNext();)
            {
            List sub = findPath((PromptGroupInterface) iter.next(), target);
            // A non-empty sub-path means target lies in that branch; root is put in front so the
            // path reads from the top down.
            if (!sub.isEmpty())
                {
                path.add(root);
                path.addAll(sub);
                return path;
                }
            }
        // Empty when target is not found below root.
        return path;
        }

    /** ValueItems (label, group) of root and all its subgroups: the places a group may go. */
    static List createListModel(PromptGroupInterface root, PromptGroupInterface group, Locale locale)
        {
        List items = new ArrayList();
        // A null root gives an empty list, not null.
        if (root == null)
            return items;
        List groups = new ArrayList();
        groups.add(root);
        // Root comes first, then the subgroups in the order getPromptSubgroups(true) returns them.
        groups.addAll(root.getPromptSubgroups(true));
        for (Iterator iter = groups.iterator(); iter.hasNext();)
            {
            PromptGroupInterface g = (PromptGroupInterface) iter.next();
            String label = g.getPromptGroupLabel(locale);
            // A group without a label for the locale is shown by its name.
            items.add(new ValueItem(label == null ? g.getPromptGroupName() : label, g));
            }
        return items;
        }

    /** The items without group itself and its subgroups (a group cannot move into itself). */
    static List pruneList(List items, PromptGroupInterface group)
        {
        List result = new ArrayList();
        List excluded = new ArrayList();
        // A null group excludes nothing, but modal groups are still dropped below.
        if (group != null)
            {
            excluded.add(group);
            excluded.addAll(group.getPromptSubgroups(true));
            }
        for (Iterator iter = items.iterator(); iter.hasNext();)
            {
            Object item = iter.next();
            // Items may be ValueItems or bare groups; the test uses the wrapped value.
            Object value = item instanceof ValueItem ? ((ValueItem) item).getValue() : item;
            // Modal groups are never kept here, even when they are not in the excluded set.
            if (!excluded.contains(value) && !(value instanceof ModalGroupInterface))
                result.add(item);
            }
        return result;
        }

    /** The items that may hold a new group of groupType: modal groups for choice groups, others for the rest. */
    static List pruneListForGroupType(List items, String groupType)
        {
        List result = new ArrayList();
        // Choice groups may go only into modal groups, and every other type only into non-modal
        // ones; e.g. "PromptGroup" keeps the root only if the root is not modal.
        boolean choice = "ModalChoiceGroup".equals(groupType);
        for (Iterator iter = items.iterator(); iter.hasNext();)
            {
            Object item = iter.next();
            Object value = item instanceof ValueItem ? ((ValueItem) item).getValue() : item;
            // Comparing the two booleans keeps an item exactly when its modal status matches
            // choice.
            if (choice == (value instanceof ModalGroupInterface))
                result.add(item);
            }
        return result;
        }

    // ---- prompt properties kept across type panels

    /** Keeps the general properties of prompt in the communicator, for the next type panel. */
    static void copyPropertiesToCommunicator(PropertiesCommunicator communicator, PromptDefinitionInterface prompt)
        {
        // A null prompt leaves the map as it was, so properties from an earlier copy remain.
        if (prompt == null)
            return;
        // Writes into the communicator's own map; keys for interfaces this prompt lacks (macro
        // level, hint, lengths) keep any value from an earlier copy.
        Map map = communicator.getPromptProperties();
        // Label, description and hint are read for the default locale only; configurePrompt writes
        // them back under the default locale as well.
        Locale locale = Locale.getDefault();
        map.put(LABEL, prompt.getPromptLabel(locale));
        map.put(DESCRIPTION, prompt.getPromptDescription(locale));
        map.put(HIDDEN, Boolean.valueOf(prompt.isHidden()));
        map.put(REQUIRED, Boolean.valueOf(prompt.isRequired()));
        map.put(FIXED, Boolean.valueOf(prompt.isFixed()));
        if (prompt instanceof MutablePromptDefinitionInterface)
            map.put(MACRO_LEVEL, new Integer(((MutablePromptDefinitionInterface) prompt).getMacroVariableOutputLevel()));
        if (prompt instanceof HintableDefinitionInterface)
            map.put(HINT, ((HintableDefinitionInterface) prompt).getHint(locale));
        if (prompt instanceof TextDefinitionInterface)
            {
            map.put(MIN_LENGTH, new Integer(((TextDefinitionInterface) prompt).getMinimumLength()));
            map.put(MAX_LENGTH, new Integer(((TextDefinitionInterface) prompt).getMaximumLength()));
            }
        // Always written: false unless the prompt is a value provider that allows user values.
        map.put(ALLOW_USER_VALUES, Boolean.valueOf(prompt instanceof ValueProviderDefinitionInterface
            && ((ValueProviderDefinitionInterface) prompt).isAllowUserValues()));
        }

    /**
     * A new prompt of that element name, named as the communicator says and with the general
     * properties it keeps. A name that the object factory does not know makes an object of the
     * original prompt's class when that prompt has this element name.
     */
    static PromptDefinitionInterface newConfiguredPrompt(PropertiesCommunicator communicator, String elementName)
        {
        MutablePromptDefinitionInterface prompt = null;
        try
            {
            // The cast means a result that is not mutable also ends up in the catch, like an
            // element name the factory rejects.
            prompt = (MutablePromptDefinitionInterface) PromptObjectFactory.getInstance().newObject(elementName);
            }
        catch (Exception e)
            {
            // Fallback only when editing a prompt whose element name equals the requested one: its
            // class is then built through its no-argument constructor.
            PromptDefinitionInterface original = communicator.getOriginalPrompt();
            if (original != null && elementName != null && elementName.equals(original.getDefinitionElementName()))
                {
                try
                    {
                    prompt = (MutablePromptDefinitionInterface) original.getClass().getDeclaredConstructor().newInstance();
                    }
                catch (Exception e2)
                    {
                    // Reflection failures are rethrown as IllegalStateException with just the
                    // message.
                    throw new IllegalStateException(e2.getMessage());
                    }
                }
            else
                throw new IllegalStateException(e.getMessage());
            }
        // Both construction paths end here, so every new prompt gets the kept name and properties.
        return configurePrompt(communicator, prompt);
        }

    /** Names prompt as the communicator says and gives it the general properties the communicator keeps. */
    static MutablePromptDefinitionInterface configurePrompt(PropertiesCommunicator communicator, MutablePromptDefinitionInterface prompt)
        {
        Locale locale = Locale.getDefault();
        Map map = communicator.getPromptProperties();
        // A null communicator name becomes the empty string.
        prompt.setPromptName(communicator.getPromptName() == null ? "" : communicator.getPromptName());
        // Label and description are set only when kept, otherwise the new prompt keeps its own.
        if (map.get(LABEL) != null)
            prompt.setPromptLabel((String) map.get(LABEL), locale);
        if (map.get(DESCRIPTION) != null)
            prompt.setPromptDescription((String) map.get(DESCRIPTION), locale);
        // Missing hidden or fixed keys mean false, so these two are always overwritten.
        prompt.setHidden(Boolean.TRUE.equals(map.get(HIDDEN)));
        prompt.setFixed(Boolean.TRUE.equals(map.get(FIXED)));
        // Required when either the communicator flag or the kept property says so.
        boolean required = communicator.isRequired() || Boolean.TRUE.equals(map.get(REQUIRED));
        if (prompt instanceof MutableRequiredDefinitionInterface)
            ((MutableRequiredDefinitionInterface) prompt).setRequired(required);
        // A required selectable prompt needs at least one value: a minimum of 0 or less is raised
        // to 1, a larger one is kept; minimum 0 becomes 1, minimum 3 stays 3.
        if (required && prompt instanceof MutableSelectableDefinitionInterface
            && ((MutableSelectableDefinitionInterface) prompt).getMinimumValueCount() <= 0)
            ((MutableSelectableDefinitionInterface) prompt).setMinimumValueCount(1);
        // Expects an Integer here, as copyPropertiesToCommunicator stores.
        if (map.get(MACRO_LEVEL) != null)
            prompt.setMacroVariableOutputLevel(((Integer) map.get(MACRO_LEVEL)).intValue());
        if (map.get(HINT) != null && prompt instanceof HintableDefinitionInterface)
            ((HintableDefinitionInterface) prompt).setHint((String) map.get(HINT), locale);
        // Applied only when the key is present, which it always is after
        // copyPropertiesToCommunicator.
        if (prompt instanceof MutableValueProviderDefinitionInterface && map.get(ALLOW_USER_VALUES) != null)
            ((MutableValueProviderDefinitionInterface) prompt).setAllowUserValues(Boolean.TRUE.equals(map.get(ALLOW_USER_VALUES)));
        // A null selection type leaves the prompt's own; of the strings, only the two multiple
        // kinds map to multiple constants and anything else to SINGLE_VALUE.
        if (prompt instanceof MutableSelectableDefinitionInterface && communicator.getSelectionType() != null)
            {
            String selectionType = communicator.getSelectionType();
            ((MutableSelectableDefinitionInterface) prompt).setSelectionType("Multiple values".equals(selectionType) ? PromptDefinitionInterface.MULTIPLE_VALUES
                : "Multiple ordered values".equals(selectionType) ? PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES : PromptDefinitionInterface.SINGLE_VALUE);
            }
        return prompt;
        }

    /** Fills the minimum and maximum length prompts from a text prompt (or the kept properties). */
    static void configurePromptValuesForMinMaxLength(PromptValues values, PromptDefinitionInterface prompt, IntegerDefinition min,
        IntegerDefinition max, PropertiesCommunicator communicator)
        {
        Integer minLength = null;
        Integer maxLength = null;
        // A text prompt's own lengths win over the kept properties; without either, both stay null
        // and nothing is set.
        if (prompt instanceof TextDefinitionInterface)
            {
            minLength = new Integer(((TextDefinitionInterface) prompt).getMinimumLength());
            maxLength = new Integer(((TextDefinitionInterface) prompt).getMaximumLength());
            }
        else
            {
            minLength = (Integer) communicator.getPromptProperties().get(MIN_LENGTH);
            maxLength = (Integer) communicator.getPromptProperties().get(MAX_LENGTH);
            }
        try
            {
            // Minimum is set only when positive, maximum when zero or more: min 0 and max 0 sets
            // only the maximum, to 0.
            if (minLength != null && minLength.intValue() > 0)
                values.setPromptValue(min, minLength);
            if (maxLength != null && maxLength.intValue() >= 0)
                values.setPromptValue(max, maxLength);
            }
        catch (Exception e)
            {
            // A rejected value stops the remaining sets and is only logged, not thrown.
            LoggerRepository.getLogger(PromptUtility.class.getName(), communicator.getLoggerFactory()).error(e.getMessage());
            }
        }

    /** Fills the hint prompt from a prompt's hint (or the kept properties). */
    static void configurePromptValuesForHint(PromptValues values, PromptDefinitionInterface prompt, TextDefinition hint,
        PropertiesCommunicator communicator, Locale locale)
        {
        // Hintable prompts give their own hint for the given locale; others fall back to the kept
        // hint, which was read for the default locale.
        String text = prompt instanceof HintableDefinitionInterface ? ((HintableDefinitionInterface) prompt).getHint(locale)
            : (String) communicator.getPromptProperties().get(HINT);
        try
            {
            // A null or empty hint sets nothing.
            if (text != null && text.length() > 0)
                values.setPromptValue(hint, text);
            }
        catch (Exception e)
            {
            LoggerRepository.getLogger(PromptUtility.class.getName(), communicator.getLoggerFactory()).error(e.getMessage());
            }
        }

    /** The look of the small prompt forms inside designer panels: no separators, marks or reset links. */
    static void configurePropertiesPanel(PromptPropertiesPanel panel)
        {
        // Only these four display options change; the panel keeps all others.
        panel.setShowSeparators(false);
        panel.setShowRequiredLabel(false);
        panel.setShowResetPerDefinition(false);
        panel.setVisualsIndented(false);
        }

    /**
     * Runs the host's prompt validator; errors are shown (unless suppressed) through the panel's
     * error handler and make the panel invalid.
     */
    static void validatePrompt(BasePanel panel, ValidatePromptInterface validator, PromptDefinitionInterface prompt,
        boolean suppressErrors, Locale locale)
        {
        // With no validator or no prompt nothing is checked and the panel state is left as it was.
        if (validator == null || prompt == null)
            return;
        Collection errors = validator.validatePrompt(prompt, locale);
        // Null or empty error collections count as valid; this method never marks a panel valid
        // again.
        if (errors != null && errors.size() > 0)
            {
            // All errors are joined into one message with single quotes padded for message
            // formatting; without an error handler nothing is shown, but the invalid mark below
            // still applies.
            if (!suppressErrors && panel.getGenericErrorHandler() != null)
                panel.getGenericErrorHandler().handleError(panel,
                    new Message(Strings.padSingleQuotesForMessage(PromptUtil.formatErrorMessages(errors))), null);
            // Only a GeneralPromptPropertiesPanel records validity; other panels just show the
            // errors.
            if (panel instanceof GeneralPromptPropertiesPanel)
                ((GeneralPromptPropertiesPanel) panel).setContentsValid(false);
            }
        }

    /**
     * The prompts of the context's group (name -> definition) with a dynamic list: their values are
     * computed from the other prompts' values, so they may depend on prompt.
     */
    static Map getListOfDependentPrompts(PromptDefinitionInterface prompt, DynamicPromptValueContextInterface context,
        PropertiesCommunicator communicator, Locale locale)
        {
        Map dependents = new HashMap();
        // No context or no group gives an empty map.
        if (context == null || context.getPromptGroup() == null)
            return dependents;
        for (Iterator iter = context.getPromptGroup().getPromptDefinitions(true).iterator(); iter.hasNext();)
            {
            PromptDefinitionInterface other = (PromptDefinitionInterface) iter.next();
            // Skipped: the prompt itself, every prompt when prompt has no name, prompts of the
            // same name, and prompts without a value provider.
            if (other == prompt || prompt.getPromptName() == null || prompt.getPromptName().equals(other.getPromptName())
                || !(other instanceof ValueProviderDefinitionInterface))
                continue;
            // Only a dynamic value provider counts; prompts with other providers are left out, and
            // for repeated names the last one found stays in the map.
            if (((ValueProviderDefinitionInterface) other).getValueProvider() instanceof DynamicValueProviderInterface)
                dependents.put(other.getPromptName(), other);
            }
        return dependents;
        }
    }
