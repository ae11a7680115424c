package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.swing.visuals.LabelView;
import com.ralnoro.visuals.AutoSizingGridLayout;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.Border;

/**
 * The panel of one prompt group: a header (label and description), then a PromptContainer for
 * each prompt and a panel for each subgroup, in the group's order. Transparent subgroups are laid
 * into this panel without header or border.
 */
public class PromptGroupPanel extends JPanel
    {
    private static final long serialVersionUID = 1L;

    /** PromptComponentModelInterface -> its PromptContainer. */
    protected Map promptContainers = new HashMap();

    private PromptPropertiesPanel propertiesPanel;
    private PromptGroupPanelModelInterface promptGroup;
    private JComponent promptsContainer;
    /** The group panels laid into this panel (transparent and nested ones). */
    private List groupPanels = new ArrayList();

    public PromptGroupPanel(PromptPropertiesPanel propertiesPanel, PromptGroupPanelModelInterface promptGroup)
        {
        this.propertiesPanel = propertiesPanel;
        this.promptGroup = promptGroup;
        setOpaque(false);
        setName(promptGroup.getLabel());
        AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        setLayout(layout);
        setBorder(getBorderForPanel());
        addHeaderPanel();
        promptsContainer = createPromptPanelContainer();
        add(promptsContainer);
        boolean hidden = promptGroup.isHiddenGroup();
        List objects = promptGroup.getObjects(PromptGroupPanelModelInterface.ALL);
        for (Iterator iter = objects.iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (o instanceof PromptComponentModelInterface)
                {
                PromptComponentModelInterface component = (PromptComponentModelInterface) o;
                addPrompt(component, hidden || component.getPromptDefinition().isHidden(), -1);
                }
            else
                {
                PromptGroupPanelModelInterface group = (PromptGroupPanelModelInterface) o;
                if (group.isTransparentGroup())
                    addTransparentGroupToPanel(group, -1);
                else
                    {
                    JPanel separator = createSeparatorPanel(propertiesPanel.isShowSeparators());
                    if (separator != null)
                        promptsContainer.add(separator);
                    PromptGroupPanel panel = new PromptGroupPanel(propertiesPanel, group);
                    panel.setVisible(!group.isHiddenGroup());
                    groupPanels.add(panel);
                    promptsContainer.add(panel);
                    }
                }
            }
        }

    /** Adds the label and description of the group above its prompts. */
    protected void addHeaderPanel()
        {
        String label = promptGroup.getLabel();
        if (label != null && label.trim().length() > 0)
            {
            LabelView labelView = new LabelView(label);
            labelView.setLineWrap(true);
            labelView.setWrapStyleWord(true);
            labelView.setPreferredSpanSize(new Dimension(-101, -1));
            labelView.setFont(labelView.getFont().deriveFont(Font.BOLD));
            add(labelView);
            }
        String description = promptGroup.getDescription();
        if (description != null && description.trim().length() > 0)
            {
            LabelView descriptionView = new LabelView(description);
            descriptionView.setLineWrap(true);
            descriptionView.setWrapStyleWord(true);
            descriptionView.setPreferredSpanSize(new Dimension(-101, -1));
            descriptionView.setForeground(SystemColor.textInactiveText);
            add(descriptionView);
            }
        }

    protected Border getBorderForPanel()
        {
        return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(5, 5, 5, 5));
        }

    /** The panel holding the prompts and subgroups, one under the other. */
    protected JComponent createPromptPanelContainer()
        {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        panel.setLayout(layout);
        return panel;
        }

    /** A line between subgroups, or null for none. */
    protected JPanel createSeparatorPanel(boolean visible)
        {
        JPanel separatorPanel = new JPanel(new BorderLayout());
        separatorPanel.setOpaque(false);
        separatorPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        separatorPanel.add(new JSeparator(), BorderLayout.CENTER);
        separatorPanel.setVisible(visible);
        return separatorPanel;
        }

    /**
     * Adds the container of a prompt at index (-1: at the end). A hidden prompt gets a container
     * that is never shown, so that its value is kept but not edited.
     */
    protected void addPrompt(PromptComponentModelInterface component, boolean isHidden, int index)
        {
        PromptVisualEditorInterface editor = PromptComponentFactory.defaultInstance.getPromptVisualEditor(component, promptGroup);
        PromptContainer container = new PromptContainer(component, editor, propertiesPanel);
        container.setSeperatorVisible(propertiesPanel.isShowSeparators());
        promptContainers.put(component, container);
        if (index < 0 || index > promptsContainer.getComponentCount())
            promptsContainer.add(container);
        else
            promptsContainer.add(container, index);
        // creates the editor; hidden prompts stay invisible
        container.setVisible(!isHidden);
        propertiesPanel.registerPromptContainer(container, this);
        }

    /** Lays the prompts of a transparent group into this panel at index (-1: at the end). */
    protected void addTransparentGroupToPanel(PromptGroupPanelModelInterface group, int index)
        {
        PromptTransparentGroupPanel panel = new PromptTransparentGroupPanel(propertiesPanel, group);
        panel.setVisible(!group.isHiddenGroup());
        groupPanels.add(panel);
        if (index < 0 || index > promptsContainer.getComponentCount())
            promptsContainer.add(panel);
        else
            promptsContainer.add(panel, index);
        }

    /** Shows the choice group that component's (new) value selects, in place of the one shown before. */
    protected void updateModalChoice(PromptComponentModelInterface component)
        {
        List choices = promptGroup.getModalGroups(component);
        for (Iterator iter = new ArrayList(groupPanels).iterator(); iter.hasNext();)
            {
            PromptGroupPanel panel = (PromptGroupPanel) iter.next();
            if (choices.contains(panel.getPromptGroupPanelModel()))
                {
                groupPanels.remove(panel);
                promptsContainer.remove(panel);
                propertiesPanel.unregisterPromptContainers(panel);
                }
            }
        addPromptsForModalChoice(component);
        revalidate();
        repaint();
        }

    /** Plain groups do not show choice groups; PromptTransparentGroupPanel does. */
    protected void addPromptsForModalChoice(PromptComponentModelInterface component)
        {
        }

    public JComponent getPromptsContainer()
        {
        return promptsContainer;
        }

    public PromptGroupPanelModelInterface getPromptGroupPanelModel()
        {
        return promptGroup;
        }

    public PromptPropertiesPanel getPropertiesPanel()
        {
        return propertiesPanel;
        }

    /** The containers of this panel's prompts and of the group panels laid into it. */
    public List getPromptContainers()
        {
        List result = new ArrayList(promptContainers.values());
        for (Iterator iter = groupPanels.iterator(); iter.hasNext();)
            result.addAll(((PromptGroupPanel) iter.next()).getPromptContainers());
        return result;
        }
    }
