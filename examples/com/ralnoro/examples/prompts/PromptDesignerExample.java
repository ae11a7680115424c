/*
 * Builds a small prompt tree in code: a text prompt with a list, a bounded number and a selection
 * group. It opens the prompt designer dialog on one member of that tree and prints what the dialog
 * hands back. A PropertiesCommunicator carries the root, the parent and the path to the edited
 * member to the dialog, and when signed in also the user and a data provider. The dialog is built
 * and adjusted on the event thread through invokeAndWait, shown from main, and read once
 * setVisible returns.
 */
package com.ralnoro.examples.prompts;

import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.prompts.visuals.swing.designtime.PromptDesignerDialog;
import com.ralnoro.prompts.visuals.swing.designtime.PropertiesCommunicator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Opens the prompt designer on a prompt with a static list of values and then on a
 * selection group with two choice groups ("number": a number prompt with bounds); OK prints what the
 * designer built. With no user context, the server-backed prompt types are not offered. With signin
 * first, it signs in to the stand-ins (PromptsExample.signIn) and hands the user context and its data
 * provider to the designer, which then offers the server-backed types and the dynamic list; dynamic
 * opens it on the prompt with a dynamic list of the values of the information map's Region instead of
 * its static list.
 *
 *   mvn -q exec:java -Dexec.mainClass=com.ralnoro.examples.prompts.PromptDesignerExample [-Dexec.args="[signin] prompt|dynamic|group|number [tab]"]
 */
public class PromptDesignerExample
    {
    public static void main(String[] args) throws Exception
        {
        Locale locale = Locale.getDefault();
        UserContextInterface user = null;
        if (args.length > 0 && "signin".equals(args[0]))
            {
            user = PromptsExample.signIn();
            // Dropping the leading word lets the rest be read by position either way: signin
            // number 2 becomes number 2, so args[0] picks the prompt and args[1] the tab.
            args = Arrays.copyOfRange(args, 1, args.length);
            }
        PromptGroup root = new PromptGroup("report");
        root.setPromptGroupLabel("Sales report", locale);
        TextDefinition region = new TextDefinition("region");
        region.setPromptLabel("Region", locale);
        region.setPromptDescription("The sales region to report on.", locale);
        StaticValueProvider regions = new StaticValueProvider();
        regions.setValues(Arrays.asList(new ValueItem[] {new ValueItem("North", "N"), new ValueItem("South", "S")}), locale);
        region.setValueProvider(regions);
        // The default is S, the value of the South item, not its label.
        region.setDefaultValue("S");
        if (args.length > 0 && "dynamic".equals(args[0]))
            {
            region.setValueProvider(new RelationalDataItemValueProvider("SBIP://Foundation/Shared Data/Maps/Sales(InformationMap)",
                "Region", "Region"));
            // The default S came from the static list this replaces, so it is cleared along with
            // it.
            region.clearDefaultValue();
            }
        root.addPromptDefinition(region);
        DoubleDefinition price = new DoubleDefinition("price");
        price.setPromptLabel("Unit price", locale);
        // The bounds run from 0 to 1000 with at most two decimal places, and the default 9.5 lies
        // inside them.
        price.setMinimumValue(Double.valueOf(0));
        price.setMaximumValue(Double.valueOf(1000));
        price.setMaximumDecimalPlaces(2);
        price.setDefaultValue(Double.valueOf(9.5));
        root.addPromptDefinition(price);
        ModalGroup delivery = new ModalGroup("delivery");
        delivery.setPromptGroupLabel("Delivery", locale);
        ModalChoiceGroup road = new ModalChoiceGroup("road", "ROAD");
        road.setPromptGroupLabel("Road", locale);
        ModalChoiceGroup air = new ModalChoiceGroup("air", "AIR");
        air.setPromptGroupLabel("Air", locale);
        delivery.addPromptSubgroup(road);
        delivery.addPromptSubgroup(air);
        ((TextDefinition) delivery.getChoiceDefinition()).setDefaultValue("ROAD");
        ((TextDefinition) delivery.getChoiceDefinition()).setMinimumValueCount(1);
        // The delivery group is added once its choice default ROAD, the value given to the road
        // choice group, and its minimum count of one are set.
        root.addPromptSubgroup(delivery);

        // Root and parent are both the root, since each member edited here sits directly under it;
        // the path set below runs from the root to that member.
        final PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);
        communicator.setParentPromptGroup(root);
        if (user != null)
            {
            communicator.setUserContext(user);
            communicator.setDataProvider(new DataProvider(user));
            }
        boolean group = args.length > 0 && "group".equals(args[0]);
        final boolean signedIn = user != null;
        // The tab defaults to 1 and comes from the second remaining argument; a non-number there
        // makes parseInt throw before any window opens.
        final int tab = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        // A one-slot array lets the lambdas on the event thread hand the dialog back to main,
        // since a lambda cannot assign a local variable.
        final PromptDesignerDialog[] dialog = new PromptDesignerDialog[1];
        if (group)
            {
            communicator.setPathToPrompt(Arrays.asList(new Object[] {root, delivery}));
            // invokeAndWait blocks main until the dialog exists, so dialog[0] is set before it is
            // read below.
            SwingUtilities.invokeAndWait(() -> dialog[0] = new PromptDesignerDialog(null, communicator, (PromptGroupInterface) delivery, null));
            }
        else
            {
            // Any first argument other than number, including dynamic or none at all, edits the
            // region prompt.
            final PromptDefinitionInterface prompt = args.length > 0 && "number".equals(args[0]) ? price : region;
            communicator.setPathToPrompt(Arrays.asList(new Object[] {root, prompt}));
            SwingUtilities.invokeAndWait(() -> dialog[0] = new PromptDesignerDialog(null, communicator, prompt));
            }
        SwingUtilities.invokeAndWait(() ->
            {
            JTabbedPane tabs = (JTabbedPane) dialog[0].getContentPane().getComponent(0);
            // The index is capped at the last tab: asking for tab 5 in a dialog with three tabs
            // selects index 2.
            tabs.setSelectedIndex(Math.min(tab, tabs.getTabCount() - 1));
            dialog[0].setLocation(20, signedIn ? 300 : 20); // signed in, the column picker's dialog opens above it
            });
        dialog[0].setVisible(true);
        // A non-null prompt definition means the dialog was opened on a single prompt; its name,
        // label and default are printed, and for a number also its bounds and decimal places.
        if (dialog[0].getPromptDefinition() != null)
            {
            PromptDefinitionInterface built = dialog[0].getPromptDefinition();
            System.out.println(built.getDefinitionElementName() + " " + built.getPromptName() + ", label "
                + built.getPromptLabel(locale) + ", default " + built.getDefaultValue()
                + (built instanceof DoubleDefinition ? ", bounds " + ((DoubleDefinition) built).getMinimumValue() + " to "
                    + ((DoubleDefinition) built).getMaximumValue() + ", decimal places " + ((DoubleDefinition) built).getMaximumDecimalPlaces() : ""));
            // The dynamic-list line is printed only when the built prompt has a value provider of
            // type RelationalDataItemValueProvider, as after the dynamic argument.
            if (built instanceof ValueProviderDefinitionInterface
                && ((ValueProviderDefinitionInterface) built).getValueProvider() instanceof RelationalDataItemValueProvider)
                {
                RelationalDataItemValueProvider list = (RelationalDataItemValueProvider) ((ValueProviderDefinitionInterface) built).getValueProvider();
                System.out.println("dynamic list: values of " + list.getDataItemID() + " in " + list.getInfoMapLocation());
                }
            }
        // A non-null group comes from the group mode; the casts to ModalGroup and ModalChoiceGroup
        // match the delivery group built above.
        if (dialog[0].getPromptGroup() != null)
            {
            ModalGroup built = (ModalGroup) dialog[0].getPromptGroup();
            System.out.print(built.getDefinitionElementName() + " " + built.getPromptGroupLabel(locale) + ", choices");
            for (Iterator iter = built.getPromptSubgroups(false).iterator(); iter.hasNext();)
                {
                ModalChoiceGroup choice = (ModalChoiceGroup) iter.next();
                System.out.print(" " + choice.getValue() + " (" + choice.getPromptGroupLabel(locale) + ")");
                }
            System.out.println(", default " + built.getChoiceDefinition().getDefaultValue());
            }
        // exit ends the JVM even though Swing threads are still alive after the dialog closes.
        System.exit(0);
        }
    }
