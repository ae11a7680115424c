package com.ralnoro.examples.prompts;

import com.ralnoro.prompts.DefaultPromptGroupPanelModel;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DoubleRangeDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.TransparentGroup;
import com.ralnoro.prompts.visuals.swing.PromptGroupListCellRenderer;
import com.ralnoro.prompts.visuals.swing.PromptHorizontalGroupPanel;
import com.ralnoro.prompts.visuals.swing.PromptListNode;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows a prompt form at run time (Q1): a free-entry text, a number with a default, a static list,
 * a multi-valued static list, a date, a range, a fixed prompt, a selection group with two choice
 * groups (the first chosen), a row of prompts laid side by side and the group list on the left.
 * The values are printed when the window closes (or, with an argument, after that many seconds).
 *
 *   mvn -q exec:java -Dexec.mainClass=com.ralnoro.examples.prompts.PromptsExample [-Dexec.args=5]
 */
public class PromptsExample
    {
    public static void main(String[] args) throws Exception
        {
        Locale locale = Locale.US;
        PromptGroup root = new PromptGroup("report");
        root.setPromptGroupLabel("Sales report", locale);
        root.setPromptGroupDescription("Choose what the report shows.", locale);

        TextDefinition title = new TextDefinition("title");
        title.setPromptLabel("Report title", locale);
        title.setPromptDescription("Shown at the top of every page.", locale);
        title.setHint("At most 40 characters", locale);
        title.setMaximumLength(40);
        title.setRequired(true);
        root.addPromptDefinition(title);

        IntegerDefinition year = new IntegerDefinition("year");
        year.setPromptLabel("Year", locale);
        year.setDefaultValue("2024");
        root.addPromptDefinition(year);

        TextDefinition region = new TextDefinition("region");
        region.setPromptLabel("Region", locale);
        StaticValueProvider regions = new StaticValueProvider();
        regions.setValues(Arrays.asList(new ValueItem[] {new ValueItem("North", "N"), new ValueItem("South", "S"),
            new ValueItem("East", "E"), new ValueItem("West", "W")}), locale);
        region.setValueProvider(regions);
        region.setDefaultValue("S");
        root.addPromptDefinition(region);

        TextDefinition products = new TextDefinition("products");
        products.setPromptLabel("Products", locale);
        products.setSelectionType(301);
        StaticValueProvider productList = new StaticValueProvider();
        productList.setValues(Arrays.asList(new ValueItem[] {new ValueItem("Bicycles", "BIKE"), new ValueItem("Helmets", "HELM"),
            new ValueItem("Lamps", "LAMP")}), locale);
        products.setValueProvider(productList);
        products.setDefaultValue(Arrays.asList(new String[] {"BIKE", "LAMP"}));
        root.addPromptDefinition(products);

        DateDefinition from = new DateDefinition("from");
        from.setPromptLabel("Orders from", locale);
        root.addPromptDefinition(from);

        DoubleRangeDefinition amount = new DoubleRangeDefinition("amount");
        amount.setPromptLabel("Order amount between", locale);
        root.addPromptDefinition(amount);

        TextDefinition currency = new TextDefinition("currency");
        currency.setPromptLabel("Currency", locale);
        currency.setFixed(true);
        currency.setDefaultValue("EUR");
        root.addPromptDefinition(currency);

        ModalGroup delivery = new ModalGroup("delivery");
        delivery.setPromptGroupLabel("Delivery", locale);
        ((TextDefinition) delivery.getChoiceDefinition()).setPromptLabel("Delivered by", locale);
        ModalChoiceGroup road = new ModalChoiceGroup("road", "ROAD");
        road.setPromptGroupLabel("Road", locale);
        TextDefinition depot = new TextDefinition("depot");
        depot.setPromptLabel("Depot", locale);
        road.addPromptDefinition(depot);
        ModalChoiceGroup air = new ModalChoiceGroup("air", "AIR");
        air.setPromptGroupLabel("Air", locale);
        TextDefinition airport = new TextDefinition("airport");
        airport.setPromptLabel("Airport", locale);
        air.addPromptDefinition(airport);
        delivery.addPromptSubgroup(road);
        delivery.addPromptSubgroup(air);
        ((TextDefinition) delivery.getChoiceDefinition()).setDefaultValue("ROAD");
        ((TextDefinition) delivery.getChoiceDefinition()).setMinimumValueCount(1);
        root.addPromptSubgroup(delivery);

        PromptGroup layout = new PromptGroup("layout");
        layout.setPromptGroupLabel("Page layout", locale);
        TransparentGroup margins = new TransparentGroup("margins");
        IntegerDefinition left = new IntegerDefinition("left");
        left.setPromptLabel("Left margin", locale);
        IntegerDefinition right = new IntegerDefinition("right");
        right.setPromptLabel("Right margin", locale);
        margins.addPromptDefinition(left);
        margins.addPromptDefinition(right);
        layout.addPromptSubgroup(margins);
        root.addPromptSubgroup(layout);

        final PromptValues values = new PromptValues(root, locale);
        SwingUtilities.invokeAndWait(() -> show(values, locale, margins));
        int seconds = args.length > 0 ? Integer.parseInt(args[0]) : -1;
        if (seconds > 0)
            {
            Thread.sleep(seconds * 1000L);
            print(values);
            System.exit(0);
            }
        }

    private static void show(final PromptValues values, Locale locale, TransparentGroup margins)
        {
        PromptPropertiesPanel form = new PromptPropertiesPanel(values, locale);
        DefaultPromptGroupPanelModel rootModel = (DefaultPromptGroupPanelModel) form.getPromptGroupPanelModel();

        // the groups of the form as a list, indented by level
        javax.swing.DefaultListModel groups = new javax.swing.DefaultListModel();
        groups.addElement(new PromptListNode(rootModel, 0));
        for (Iterator iter = rootModel.getObjects(PromptGroupPanelModelInterface.GROUPS).iterator(); iter.hasNext();)
            groups.addElement(new PromptListNode((PromptGroupPanelModelInterface) iter.next(), 1));
        JList groupList = new JList(groups);
        groupList.setCellRenderer(new PromptGroupListCellRenderer());
        groupList.setPreferredSize(new Dimension(170, 200));

        // the margins again, side by side in one row
        PromptValues marginValues = new PromptValues(margins, locale);
        PromptPropertiesPanel marginForm = new PromptPropertiesPanel(marginValues, locale);
        PromptHorizontalGroupPanel row = new PromptHorizontalGroupPanel(marginForm, marginForm.getPromptGroupPanelModel());
        JPanel south = new JPanel(new BorderLayout());
        south.setBorder(BorderFactory.createTitledBorder("Margins side by side (horizontal group)"));
        south.add(row, BorderLayout.CENTER);

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(new JScrollPane(groupList), BorderLayout.WEST);
        final JScrollPane formScroll = new JScrollPane(form);
        content.add(formScroll, BorderLayout.CENTER);
        content.add(south, BorderLayout.SOUTH);
        content.add(new JLabel("Prompts at run time"), BorderLayout.NORTH);

        JFrame frame = new JFrame("Prompts");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
            public void windowClosed(java.awt.event.WindowEvent e)
                {
                print(values);
                System.exit(0);
                }
            });
        frame.setContentPane(content);
        frame.setSize(760, 900);
        frame.setVisible(true);
        SwingUtilities.invokeLater(() -> formScroll.getViewport().setViewPosition(new java.awt.Point(0, 0)));
        }

    private static void print(PromptValues values)
        {
        for (Iterator iter = values.getPromptGroup().getPromptDefinitions(true).iterator(); iter.hasNext();)
            {
            com.ralnoro.prompts.definitions.PromptDefinitionInterface definition =
                (com.ralnoro.prompts.definitions.PromptDefinitionInterface) iter.next();
            try
                {
                System.out.println(definition.getPromptName() + " = " + values.getPromptValue(definition));
                }
            catch (Exception e)
                {
                System.out.println(definition.getPromptName() + ": " + e.getMessage());
                }
            }
        }
    }
