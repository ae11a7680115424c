package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.ValidationEntry;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.errorhandlers.JOptionPaneErrorHandler;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The prompt designer: a property sheet whose tabs edit a prompt (General, Prompt Type and Values)
 * or a prompt group (its properties and, for a selection group, its choice groups). OK builds the
 * edited object from the tabs when they are valid; getPromptDefinition() or getPromptGroup() then
 * hand it on, with getLocation() the group chosen for it. Unless the communicator has its own, the
 * panels' errors are shown in a message box and a prompt's name must not be blank.
 */
public class PromptDesignerDialog extends JDialog
    {
    private static final long serialVersionUID = 1L;

    private PropertiesCommunicator communicator;
    private JTabbedPane tabs = new JTabbedPane();
    private GeneralPromptPropertiesPanel generalPromptPanel;
    private PromptTypeAndValuesPanel typeAndValuesPanel;
    private GeneralGroupPropertiesPanel generalGroupPanel;
    private ModalChoiceGroupsPanel choiceGroupsPanel;
    private PromptGroupInterface originalGroup;
    private PromptDefinitionInterface resultPrompt;
    private PromptGroupInterface resultGroup;
    private Object location;

    /** Designs a prompt: a new one when prompt is null. */
    public PromptDesignerDialog(Frame owner, PropertiesCommunicator communicator, PromptDefinitionInterface prompt)
        {
        super(owner, RB.getStringResource("promptType.txt"), true);
        this.communicator = communicator;
        communicator.setOriginalPrompt(prompt);
        if (prompt != null)
            communicator.setPromptName(prompt.getPromptName());
        generalPromptPanel = new GeneralPromptPropertiesPanel(communicator, prompt, communicator.isLocationSelectorEnabled());
        typeAndValuesPanel = new PromptTypeAndValuesPanel(communicator, prompt);
        tabs.addTab(RB.getStringResource("general.txt"), generalPromptPanel);
        tabs.addTab(RB.getStringResource("promptTypeAndValues.txt"), typeAndValuesPanel);
        layOut();
        }

    /** Designs a prompt group: a new one of the kinds allowed under parentType when group is null. */
    public PromptDesignerDialog(Frame owner, PropertiesCommunicator communicator, PromptGroupInterface group, String parentType)
        {
        super(owner, RB.getStringResource("groupType.txt"), true);
        this.communicator = communicator;
        originalGroup = group;
        communicator.setSelectedObjectOnMainPanel(group);
        generalGroupPanel = group != null ? new GeneralGroupPropertiesPanel(group, communicator)
            : new GeneralGroupPropertiesPanel(parentType, communicator);
        tabs.addTab(RB.getStringResource("general.txt"), generalGroupPanel);
        if (group instanceof ModalGroupInterface)
            {
            choiceGroupsPanel = new ModalChoiceGroupsPanel(group, communicator);
            tabs.addTab(RB.getStringResource("choiceGroupsTab.txt"), choiceGroupsPanel);
            }
        layOut();
        }

    private void layOut()
        {
        if (communicator.getGenericErrorHandler() == null)
            communicator.setGenericErrorHandler(new JOptionPaneErrorHandler(this));
        if (communicator.getNameValidator() == null)
            communicator.setNameValidator(PromptDesignerDialog::validateBlankName);
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(tabs, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> { if (apply()) setVisible(false); });
        cancel.addActionListener(e -> setVisible(false));
        buttons.add(ok);
        buttons.add(cancel);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        }

    JTabbedPane getTabs()
        {
        return tabs;
        }

    /**
     * Builds the edited object from the tabs; false (and nothing built) when a tab is not valid.
     */
    public boolean apply()
        {
        if (generalPromptPanel != null)
            {
            PromptDefinitionInterface prompt = typeAndValuesPanel.getPromptDefinition(false);
            if (!typeAndValuesPanel.isContentsValid() || !(prompt instanceof MutablePromptDefinitionInterface))
                {
                tabs.setSelectedComponent(typeAndValuesPanel);
                return false;
                }
            prompt = generalPromptPanel.setGeneralPropertiesOnPromptObject((MutablePromptDefinitionInterface) prompt);
            if (!generalPromptPanel.runValidators((MutablePromptDefinitionInterface) prompt) || !generalPromptPanel.isContentsValid())
                {
                tabs.setSelectedComponent(generalPromptPanel);
                return false;
                }
            location = generalPromptPanel.getLocationForPrompt();
            resultPrompt = prompt;
            return true;
            }
        generalGroupPanel.onApply();
        if (!generalGroupPanel.isContentsValid())
            {
            tabs.setSelectedComponent(generalGroupPanel);
            return false;
            }
        PromptGroupInterface group = generalGroupPanel.getPromptGroup();
        if (originalGroup != null && group != originalGroup)
            copyContents(originalGroup, group);
        if (choiceGroupsPanel != null && group instanceof ModalGroupInterface)
            applyChoiceGroups((ModalGroupInterface) group);
        location = generalGroupPanel.getLocationForPrompt();
        resultGroup = group;
        return true;
        }

    /** The errors of a blank prompt name. */
    private static Collection validateBlankName(int mode, PromptDefinitionInterface prompt, PromptGroupInterface group)
        {
        Collection errors = new ArrayList();
        if (prompt.getPromptName() == null || prompt.getPromptName().trim().length() == 0)
            errors.add(new ValidationEntry(-1, Message.format(RB.getStringResource("noBlankPromptText.fmt.txt"),
                RB.getStringResource("promptNameNoColon.txt"))));
        return errors;
        }

    /** The new group object gets the prompts and subgroups of the one edited (a selection group keeps its own choice prompt). */
    static void copyContents(PromptGroupInterface from, PromptGroupInterface to)
        {
        PromptDefinitionInterface oldChoice = from instanceof ModalGroupInterface ? ((ModalGroupInterface) from).getChoiceDefinition() : null;
        for (Iterator iter = from.getPromptObjects().iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (o == oldChoice)
                continue;
            if (o instanceof PromptDefinitionInterface)
                to.addPromptDefinition((PromptDefinitionInterface) o);
            else
                to.addPromptSubgroup((PromptGroupInterface) o);
            }
        if (oldChoice != null && oldChoice.isDefaultValueSet() && to instanceof ModalGroupInterface)
            ((MutablePromptDefinitionInterface) ((ModalGroupInterface) to).getChoiceDefinition()).setDefaultValue(oldChoice.getDefaultValue());
        }

    /** The choice groups of the tab, in its order, and the one checked there as the default choice. */
    private void applyChoiceGroups(ModalGroupInterface group)
        {
        choiceGroupsPanel.onApply();
        List choices = choiceGroupsPanel.getListOfModalChoiceGroups();
        for (Iterator iter = new ArrayList(group.getPromptSubgroups(false)).iterator(); iter.hasNext();)
            group.removePromptSubgroup((PromptGroupInterface) iter.next());
        for (Iterator iter = choices.iterator(); iter.hasNext();)
            group.addPromptSubgroup((PromptGroupInterface) iter.next());
        MutableSelectableDefinitionInterface choice = (MutableSelectableDefinitionInterface) group.getChoiceDefinition();
        ModalChoiceGroupInterface defaultGroup = choiceGroupsPanel.getDefaultModalChoiceGroup();
        if (defaultGroup == null)
            choice.clearDefaultValue();
        else
            choice.setDefaultValue(defaultGroup.getValue());
        }

    /** The prompt built by OK, or null. */
    public PromptDefinitionInterface getPromptDefinition()
        {
        return resultPrompt;
        }

    /** The group built by OK, or null. */
    public PromptGroupInterface getPromptGroup()
        {
        return resultGroup;
        }

    /** The group chosen as the location of the object built, or null. */
    public Object getLocationForObject()
        {
        return location;
        }
    }
