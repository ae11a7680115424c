/*
 * Builds a form of nested group panels for a PromptValuesInterface and keeps its editors in step
 * with those values. Group panels call registerPromptContainer for each container they make. That
 * call records the container under its prompt definition together with its group panel, listens to
 * the editor's validity changes and sends the editor's refusals to the container.
 * promptValueChanged finds the changed definition's containers and has their editors re-show the
 * value; for a modal definition it also has the group panel swap its choice group, which
 * unregisters the old panels. The form follows the values only while it is displayed: removeNotify
 * stops listening, and addNotify starts again and refreshes the visible editors.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.DefaultPromptGroupPanelModel;
import com.ralnoro.prompts.DynamicPromptValueContext;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.PromptValueChangeListener;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.ModalGroupDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.util.errorhandlers.SupportsGenericErrorHandlerInterface;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * The prompt form: the panels of the prompt group of a PromptValuesInterface and its subgroups,
 * each prompt in a PromptContainer whose editor writes to those values. It follows the values:
 * when one changes (e.g. reset), its editor shows it, and a modal prompt shows the choice group it
 * selects. ChangeListeners hear when the validity of an editor changes; a value that an editor
 * refuses is reported in its prompt's container.
 */
public class PromptPropertiesPanel extends JPanel implements PromptValueChangeListener, ChangeListener, Scrollable
    {
    private static final long serialVersionUID = 1L;
    /**
     * A single icon instance is shared by every form, since it keeps no state.
     */
    private static final Icon ERROR_ICON = new ErrorIcon();

    private PromptValuesInterface promptValues;
    private Locale locale;
    private PromptGroupPanelModelInterface rootModel;
    private PromptGroupPanel rootPanel;
    /** PromptDefinitionInterface -> List of Object[] {PromptContainer, PromptGroupPanel}. */
    private Map containers = new HashMap();
    /**
     * Group panels read only showSeparators while they build; the other flags reach existing
     * containers only through their setters.
     */
    private boolean showSeparators = true;
    private boolean showRequiredLabel = true;
    private boolean showResetPerDefinition = true;
    private boolean visualsIndented = false;
    /**
     * Holds this form's own ChangeListeners, which stateChanged notifies whenever an editor
     * reports a validity change.
     */
    private EventListenerList listenerList = new EventListenerList();
    /** Taken out of its window: the values are not followed until it is shown again. */
    private boolean detached;

    public PromptPropertiesPanel(PromptValuesInterface promptValues, Locale locale)
        {
        // With no data provider, dynamic-list prompts have no server to reach.
        this(promptValues, locale, null);
        }

    /**
     * @param dataProvider reaches the servers of dynamic lists; null when there are none
     */
    public PromptPropertiesPanel(PromptValuesInterface promptValues, Locale locale, DataProviderInterface dataProvider)
        {
        this.promptValues = promptValues;
        // A null locale falls back to the JVM default, so the models are always given a locale.
        this.locale = locale == null ? Locale.getDefault() : locale;
        setOpaque(false);
        setLayout(new BorderLayout());
        // The root model is made once and reused by every build; its dynamic values context is
        // tied to the same values, group, locale and data provider.
        rootModel = new DefaultPromptGroupPanelModel(promptValues.getPromptGroup(), promptValues, this.locale,
            new DynamicPromptValueContext(promptValues, promptValues.getPromptGroup(), this.locale, dataProvider));
        build();
        // The listener is added after build, so change events reach a form whose containers are
        // already registered.
        promptValues.addPromptValueChangeListener(this);
        }

    private void build()
        {
        // On a rebuild the old root is removed and the registry cleared first, because the new
        // group panels register their containers while they are being constructed.
        if (rootPanel != null)
            {
            remove(rootPanel);
            containers.clear();
            }
        // A transparent root group is laid out by the transparent panel class, as transparent
        // subgroups are.
        if (promptValues.getPromptGroup() instanceof TransparentGroupInterface)
            rootPanel = new PromptTransparentGroupPanel(this, rootModel);
        else
            rootPanel = new PromptGroupPanel(this, rootModel);
        // In NORTH the form keeps its preferred height at the top instead of being stretched to
        // fill the panel.
        add(rootPanel, BorderLayout.NORTH);
        revalidate();
        repaint();
        }

    public void addNotify()
        {
        super.addNotify();
        // Only a form that removeNotify took out starts listening again; on the first addNotify
        // the constructor's listener is already in place.
        if (!detached)
            return;
        detached = false;
        // Changes made while detached were not recorded, so every visible editor is refreshed. The
        // key set and each list are copied because updateModalChoice can unregister containers and
        // change these lists during the loop.
        promptValues.addPromptValueChangeListener(this);
        // show the values that changed while the form was not displayed (hidden prompts have no editor)
        for (Iterator defs = new ArrayList(containers.keySet()).iterator(); defs.hasNext();)
            {
            Object definition = defs.next();
            List list = (List) containers.get(definition);
            if (list == null)
                continue;
            for (Iterator iter = new ArrayList(list).iterator(); iter.hasNext();)
                {
                Object[] entry = (Object[]) iter.next();
                PromptContainer container = (PromptContainer) entry[0];
                if (!container.isVisible())
                    continue;
                container.getPromptVisualEditor().handlePromptValueChanged();
                // A modal definition also makes its group panel show the choice group that the
                // current value selects.
                if (definition instanceof ModalGroupDefinition)
                    ((PromptGroupPanel) entry[1]).updateModalChoice(container.getPromptComponentModel());
                }
            }
        }

    public void removeNotify()
        {
        // Listening stops before the component is removed, so a detached form does no work when
        // values change.
        promptValues.removePromptValueChangeListener(this);
        detached = true;
        super.removeNotify();
        }

    public PromptValuesInterface getPromptValues()
        {
        return promptValues;
        }

    public PromptGroupPanelModelInterface getPromptGroupPanelModel()
        {
        return rootModel;
        }

    public Locale getLocale()
        {
        // The constructor always sets the field; the super call covers only a null field.
        return locale == null ? super.getLocale() : locale;
        }

    /** Called by group panels for each container they make. */
    void registerPromptContainer(PromptContainer container, PromptGroupPanel groupPanel)
        {
        // Containers are grouped by definition, since one definition can have several. Each entry
        // also keeps the group panel that updateModalChoice is later called on.
        PromptDefinitionInterface definition = container.getPromptComponentModel().getPromptDefinition();
        List list = (List) containers.get(definition);
        if (list == null)
            {
            list = new ArrayList();
            containers.put(definition, list);
            }
        list.add(new Object[] {container, groupPanel});
        // This form hears each editor's validity changes and passes them on from stateChanged.
        container.getPromptVisualEditor().addChangeListener(this);
        // a value the editor refuses is reported beside the prompt
        if (container.getPromptVisualEditor() instanceof SupportsGenericErrorHandlerInterface)
            ((SupportsGenericErrorHandlerInterface) container.getPromptVisualEditor()).setGenericErrorHandler(
                (source, message, cause) -> container.showRefusal(message.getText()));
        }

    /** Called when a group panel is taken out of the form. */
    void unregisterPromptContainers(PromptGroupPanel groupPanel)
        {
        // The panel's getPromptContainers includes its nested group panels, so removing a choice
        // group releases every prompt below it.
        for (Iterator iter = groupPanel.getPromptContainers().iterator(); iter.hasNext();)
            {
            PromptContainer container = (PromptContainer) iter.next();
            List list = (List) containers.get(container.getPromptComponentModel().getPromptDefinition());
            if (list == null)
                continue;
            for (Iterator entries = list.iterator(); entries.hasNext();)
                {
                // Entries are matched by identity and removed through the iterator; a list left
                // empty stays in the map and is simply found empty later.
                if (((Object[]) entries.next())[0] == container)
                    entries.remove();
                }
            container.getPromptVisualEditor().removeChangeListener(this);
            // The editor stops reporting to this form and is then disposed, since it is no longer
            // shown.
            container.getPromptVisualEditor().dispose();
            }
        }

    /** The containers of all prompts shown. */
    public List getPromptContainers()
        {
        // Collected again on each call by walking the root panel and its nested group panels.
        return rootPanel.getPromptContainers();
        }

    /** The container of the prompt of that name, or null. */
    public PromptContainer getPromptContainer(String promptName)
        {
        // Searches in getPromptContainers order and returns the first container whose definition
        // has exactly that name.
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            {
            PromptContainer container = (PromptContainer) iter.next();
            if (container.getPromptComponentModel().getPromptDefinition().getPromptName().equals(promptName))
                return container;
            }
        return null;
        }

    public void promptValueChanged(PromptValueChangeEventInterface event)
        {
        List list = (List) containers.get(event.getPromptDefinition());
        // A definition with no registered container is ignored.
        if (list == null)
            return;
        // The list is copied because updateModalChoice unregisters the old choice group's
        // containers, which removes entries from these lists.
        for (Iterator iter = new ArrayList(list).iterator(); iter.hasNext();)
            {
            Object[] entry = (Object[]) iter.next();
            PromptContainer container = (PromptContainer) entry[0];
            container.getPromptVisualEditor().handlePromptValueChanged();
            if (event.getPromptDefinition() instanceof ModalGroupDefinition)
                ((PromptGroupPanel) entry[1]).updateModalChoice(container.getPromptComponentModel());
            }
        }

    /** true when every editor shown holds a valid value. */
    public boolean isContentsValid()
        {
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            {
            // Stops at the first invalid editor; a form with no prompts counts as valid.
            if (!((PromptContainer) iter.next()).getPromptVisualEditor().isContentsValid())
                return false;
            }
        return true;
        }

    /** Writes the values shown in every editor to the prompt values; false when one was refused. */
    public boolean updatePromptValues()
        {
        boolean ok = true;
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            ok &= ((PromptContainer) iter.next()).getPromptVisualEditor().updatePromptValue();
        return ok;
        }

    public void stateChanged(ChangeEvent e)
        {
        // EventListenerList stores class and listener pairs; walking down from the end reaches the
        // listeners at odd indexes, last added first.
        Object[] listeners = listenerList.getListenerList();
        // Every editor's event is re-sent with this form as its source, so listeners see one
        // source whichever editor changed.
        ChangeEvent event = new ChangeEvent(this);
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            ((ChangeListener) listeners[i + 1]).stateChanged(event);
        }

    public void addChangeListener(ChangeListener l)
        {
        listenerList.add(ChangeListener.class, l);
        }

    public void removeChangeListener(ChangeListener l)
        {
        listenerList.remove(ChangeListener.class, l);
        }

    public boolean isShowSeparators()
        {
        return showSeparators;
        }

    public void setShowSeparators(boolean show)
        {
        showSeparators = show;
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            ((PromptContainer) iter.next()).setSeperatorVisible(show);
        }

    public boolean isShowRequiredLabel()
        {
        return showRequiredLabel;
        }

    public void setShowRequiredLabel(boolean show)
        {
        showRequiredLabel = show;
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            ((PromptContainer) iter.next()).setShowRequiredLabel(show);
        }

    public boolean isShowResetPerDefinition()
        {
        return showResetPerDefinition;
        }

    public void setShowResetPerDefinition(boolean show)
        {
        showResetPerDefinition = show;
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            {
            PromptContainer container = (PromptContainer) iter.next();
            // A fixed definition never gets the reset control, whatever the flag says.
            container.setShowResetPerDefinition(show && !container.getPromptComponentModel().getPromptDefinition().isFixed());
            }
        }

    public boolean isVisualsIndented()
        {
        return visualsIndented;
        }

    public void setVisualsIndented(boolean indented)
        {
        visualsIndented = indented;
        for (Iterator iter = getPromptContainers().iterator(); iter.hasNext();)
            ((PromptContainer) iter.next()).setVisualsIndented(indented);
        }

    // ---- Scrollable: in a scroll pane the form takes the pane's width and scrolls down

    public java.awt.Dimension getPreferredScrollableViewportSize()
        {
        return getPreferredSize();
        }

    public int getScrollableUnitIncrement(java.awt.Rectangle visibleRect, int orientation, int direction)
        {
        // One unit step scrolls 16 pixels.
        return 16;
        }

    public int getScrollableBlockIncrement(java.awt.Rectangle visibleRect, int orientation, int direction)
        {
        // A block step moves one visible page in the scrolled direction.
        return orientation == javax.swing.SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
        }

    public boolean getScrollableTracksViewportWidth()
        {
        // Taking the viewport's width while keeping the preferred height lets the form scroll only
        // vertically.
        return true;
        }

    public boolean getScrollableTracksViewportHeight()
        {
        return false;
        }

    /** The icon shown beside a prompt whose value is not valid. */
    public Icon getErrorIcon()
        {
        return ERROR_ICON;
        }

    /** A small red disc with a white bar. */
    private static class ErrorIcon implements Icon
        {
        public void paintIcon(Component c, Graphics g, int x, int y)
            {
            // Paints on a copy of the graphics, so the antialiasing and stroke set here do not
            // leak into the caller's context.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(new Color(204, 0, 0));
            // The disc is 12 pixels across from (x, y), matching the icon size.
            g2.fillOval(x, y, 12, 12);
            g2.setColor(Color.white);
            g2.setStroke(new BasicStroke(2f));
            // The bar runs down the centre from 3 to 7 pixels. The zero-length line at 9 paints as
            // a dot because of the 2-pixel stroke's square caps.
            g2.drawLine(x + 6, y + 3, x + 6, y + 7);
            g2.drawLine(x + 6, y + 9, x + 6, y + 9);
            g2.dispose();
            }

        public int getIconWidth()
            {
            // Width and height both match the 12-pixel disc.
            return 12;
            }

        public int getIconHeight()
            {
            return 12;
            }
        }
    }
