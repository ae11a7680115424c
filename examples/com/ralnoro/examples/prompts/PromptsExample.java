/*
 * Builds a prompt tree in code, wraps it in PromptValues and shows it as a run-time form. It
 * prints each prompt's value when the window closes, or after a given number of seconds. With
 * signin, signIn first starts the local metadata server and services, and publishes two
 * information maps whose rows rows builds. addServerPrompts then adds a last group whose dynamic
 * lists name the paths those maps are published at. show builds the form, a list of its groups and
 * a second form that lays the margins group out in one row.
 */
package com.ralnoro.examples.prompts;

import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.server.QueryMetadataServer;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.prompts.DefaultPromptGroupPanelModel;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinition;
import com.ralnoro.prompts.definitions.DataSourceDefinition;
import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.DoubleRangeDefinition;
import com.ralnoro.prompts.definitions.InputFileDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.SASLibraryDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.TransparentGroup;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.prompts.visuals.swing.PromptGroupListCellRenderer;
import com.ralnoro.prompts.visuals.swing.PromptHorizontalGroupPanel;
import com.ralnoro.prompts.visuals.swing.PromptListNode;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows a prompt form at run time: a free-entry text, a number with a default, a static list,
 * a multi-valued static list, a date, a range, a fixed prompt, a selection group with two choice
 * groups (the first chosen), a row of prompts laid side by side and the group list on the left.
 * The values are printed when the window closes (or, with an argument, after that many seconds).
 * With the argument signin it first signs in to the stand-ins (see signIn) and the form also holds
 * one prompt of each server-backed type (data source, column, file, library, OLAP member) and
 * dynamic lists of the values of the information map's Region and Sale amount.
 *
 *   mvn -q exec:java -Dexec.mainClass=com.ralnoro.examples.prompts.PromptsExample [-Dexec.args="[signin] [5]"]
 */
public class PromptsExample
    {
    public static void main(String[] args) throws Exception
        {
        Locale locale = Locale.US;
        UserContextInterface user = null;
        // A leading signin is removed once used, so the seconds argument is always read from
        // args[0].
        if (args.length > 0 && "signin".equals(args[0]))
            {
            user = signIn();
            args = Arrays.copyOfRange(args, 1, args.length);
            }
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
        // The default is S, the value of the South item, not its label.
        region.setDefaultValue("S");
        root.addPromptDefinition(region);

        TextDefinition products = new TextDefinition("products");
        products.setPromptLabel("Products", locale);
        products.setSelectionType(301);
        StaticValueProvider productList = new StaticValueProvider();
        productList.setValues(Arrays.asList(new ValueItem[] {new ValueItem("Bicycles", "BIKE"), new ValueItem("Helmets", "HELM"),
            new ValueItem("Lamps", "LAMP")}), locale);
        products.setValueProvider(productList);
        // The default is a list of two item values, BIKE and LAMP, not a single string.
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
        // Each choice group has a name and a value; road's value ROAD is the choice default set
        // below.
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
        // The group is added once its choice default ROAD and its minimum count of one are set on
        // the choice definition.
        root.addPromptSubgroup(delivery);

        PromptGroup layout = new PromptGroup("layout");
        layout.setPromptGroupLabel("Page layout", locale);
        // The same margins group is also handed to show, which lays its two prompts out side by
        // side in a second form.
        TransparentGroup margins = new TransparentGroup("margins");
        IntegerDefinition left = new IntegerDefinition("left");
        left.setPromptLabel("Left margin", locale);
        IntegerDefinition right = new IntegerDefinition("right");
        right.setPromptLabel("Right margin", locale);
        margins.addPromptDefinition(left);
        margins.addPromptDefinition(right);
        layout.addPromptSubgroup(margins);
        root.addPromptSubgroup(layout);

        // The server group is added last, which show relies on when it scrolls to the end of the
        // form for a signed-in run.
        if (user != null)
            addServerPrompts(root, locale);

        // The values are created over the finished tree, after every group, including the server
        // group, has been added.
        final PromptValues values = new PromptValues(root, locale);
        // Without sign-in there is no data provider, and null is passed on to the form.
        final DataProvider dataProvider = user == null ? null : new DataProvider(user);
        // invokeAndWait returns once show has built the window on the event thread, before
        // anything has been entered.
        SwingUtilities.invokeAndWait(() -> show(values, locale, margins, dataProvider));
        // With no argument seconds is -1 and main simply returns, leaving the open window to print
        // and exit when it closes.
        int seconds = args.length > 0 ? Integer.parseInt(args[0]) : -1;
        if (seconds > 0)
            {
            // The long literal keeps the product from overflowing int: 3,000,000 seconds is
            // 3,000,000,000 milliseconds, more than an int holds.
            Thread.sleep(seconds * 1000L);
            print(values);
            System.exit(0);
            }
        }

    /**
     * Signs in as the host does: starts the metadata server stand-in in this JVM on the selector
     * seed (its workspace server pointed at it, with the files of target/prompts-workspace), signs
     * in as sasdemo and publishes the seed's information maps, with a few rows, to the query
     * stand-in.
     */
    static UserContextInterface signIn() throws Exception
        {
        MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
        // Writes the port the server reports after starting into the Port attribute of that seed
        // object.
        server.getStore().get("A5000001.TCPR0001").attrs.put("Port", String.valueOf(server.getPort()));
        File workspace = new File("target/prompts-workspace/programs");
        // mkdirs also creates target/prompts-workspace, the directory the property below names as
        // the workspace root.
        workspace.mkdirs();
        FileWriter program = new FileWriter(new File(workspace, "report.sas"));
        program.write("proc print data=sashelp.class; run;\n");
        program.close();
        // getParent of target/prompts-workspace/programs is target/prompts-workspace, so the root
        // is the directory above the programs folder.
        System.setProperty("ralnoro.workspace.root", workspace.getParent());
        // Login points at the metadata server just started, on its own port, and local services
        // start only after that is set.
        ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
        ServicesUtil.startLocalServices();
        // The new user gets a session context from the session service before it is returned for
        // any prompt to use.
        UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
        user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));

        // A relational map with three data items; their IDs Region, Product and Amount are also
        // the keys of the rows published for it.
        InformationMap sales = new InformationMap("Sales", StructureOfData.RELATIONAL);
        sales.addBusinessItem(new DataItem("Region", "Region", "REGION", false, 1L));
        sales.addBusinessItem(new DataItem("Product", "Product", "PRODUCT", false, 1L));
        sales.addBusinessItem(new DataItem("Amount", "Sale amount", "AMOUNT", true, 2L));
        // This path is the one the dynamic lists in addServerPrompts name for the Sales map.
        QueryMetadataServer.publish("/Shared Data/Maps/Sales", sales, rows(new String[] {"Region", "Product", "Amount"},
            new Object[][] {{"West", "Bicycles", 1200.0}, {"East", "Helmets", 300.0}, {"North", "Bicycles", 800.0},
                {"West", "Lamps", 150.0}, {"East", "Bicycles", 950.0}}));
        InformationMap cube = new InformationMap("Sales Cube", StructureOfData.OLAP);
        cube.addBusinessItem(new DataItem("Product", "Product", "PRODUCT", false, 1L));
        cube.addBusinessItem(new DataItem("Sales", "Sales", "SALES", true, 2L));
        // The member Bikes appears in two rows, with 2950.0 and 100.0.
        QueryMetadataServer.publish("/Shared Data/Maps/Sales Cube", cube, rows(new String[] {"Product", "Sales"},
            new Object[][] {{"[Product].[All].[Bikes]", 2950.0}, {"[Product].[All].[Gear]", 450.0},
                {"[Product].[All].[Bikes]", 100.0}}));
        return user;
        }

    /**
     * Turns a table of values into a list of maps, one per row and keyed by the item IDs. With IDs
     * Product and Sales, the row [Product].[All].[Gear], 450.0 becomes a map with Product and
     * Sales set to those two values. Each row must hold at least as many values as there are IDs,
     * or the inner loop throws ArrayIndexOutOfBoundsException; extra values are ignored.
     */
    private static List rows(String[] itemIDs, Object[][] values)
        {
        List rows = new ArrayList();
        for (int i = 0; i < values.length; i++)
            {
            Map row = new HashMap();
            for (int j = 0; j < itemIDs.length; j++)
                row.put(itemIDs[j], values[i][j]);
            rows.add(row);
            }
        return rows;
        }

    /** One prompt of each server-backed type and dynamic lists of text and numbers, in a group of their own. */
    private static void addServerPrompts(PromptGroup root, Locale locale)
        {
        PromptGroup server = new PromptGroup("server");
        server.setPromptGroupLabel("On the server", locale);
        TextDefinition salesRegion = new TextDefinition("salesRegion");
        salesRegion.setPromptLabel("Sales region (dynamic list)", locale);
        // The second and third arguments repeat the ID Region and the label Region given to that
        // data item in signIn.
        salesRegion.setValueProvider(new RelationalDataItemValueProvider("SBIP://Foundation/Shared Data/Maps/Sales(InformationMap)",
            "Region", "Region"));
        server.addPromptDefinition(salesRegion);
        DoubleDefinition saleAmount = new DoubleDefinition("saleAmount");
        saleAmount.setPromptLabel("Sale amount (dynamic list)", locale);
        // The ID Amount and the label Sale amount match the Sales map's third data item, so this
        // list feeds a number prompt.
        saleAmount.setValueProvider(new RelationalDataItemValueProvider("SBIP://Foundation/Shared Data/Maps/Sales(InformationMap)",
            "Amount", "Sale amount"));
        server.addPromptDefinition(saleAmount);
        DataSourceDefinition table = new DataSourceDefinition("table");
        table.setPromptLabel("Data source", locale);
        server.addPromptDefinition(table);
        DataSourceColumnDefinition column = new DataSourceColumnDefinition("column");
        column.setPromptLabel("Column", locale);
        server.addPromptDefinition(column);
        InputFileDefinition file = new InputFileDefinition("program");
        file.setPromptLabel("Program file", locale);
        server.addPromptDefinition(file);
        SASLibraryDefinition library = new SASLibraryDefinition("library");
        library.setPromptLabel("Library", locale);
        server.addPromptDefinition(library);
        OLAPMemberNameDefinition product = new OLAPMemberNameDefinition("product");
        product.setPromptLabel("Product member", locale);
        // The OLAP list reads the Product item of the cube map published in signIn.
        product.setValueProvider(new OLAPDataItemValueProvider("SBIP://Foundation/Shared Data/Maps/Sales Cube(InformationMap)", "Product"));
        server.addPromptDefinition(product);
        // The server group becomes the root's last subgroup.
        root.addPromptSubgroup(server);
        }

    private static void show(final PromptValues values, Locale locale, TransparentGroup margins, DataProvider dataProvider)
        {
        PromptPropertiesPanel form = new PromptPropertiesPanel(values, locale, dataProvider);
        // The cast expects the panel's model to be a DefaultPromptGroupPanelModel; it supplies the
        // groups listed below.
        DefaultPromptGroupPanelModel rootModel = (DefaultPromptGroupPanelModel) form.getPromptGroupPanelModel();

        // the groups of the form as a list, indented by level
        javax.swing.DefaultListModel groups = new javax.swing.DefaultListModel();
        // The root model goes in at level 0 and each model returned for GROUPS at level 1, so the
        // list is at most two levels deep.
        groups.addElement(new PromptListNode(rootModel, 0));
        for (Iterator iter = rootModel.getObjects(PromptGroupPanelModelInterface.GROUPS).iterator(); iter.hasNext();)
            groups.addElement(new PromptListNode((PromptGroupPanelModelInterface) iter.next(), 1));
        JList groupList = new JList(groups);
        groupList.setCellRenderer(new PromptGroupListCellRenderer());
        groupList.setPreferredSize(new Dimension(170, 200));

        // the margins again, side by side in one row
        PromptValues marginValues = new PromptValues(margins, locale);
        // The row gets its own PromptValues over the same margins group and a panel without a data
        // provider; print reads only the main values.
        PromptPropertiesPanel marginForm = new PromptPropertiesPanel(marginValues, locale);
        // The horizontal panel takes both the margins form and its group model and lays the margin
        // prompts out in one row.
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
        // Disposing on close is what makes windowClosed fire; with EXIT_ON_CLOSE the JVM would end
        // before the values are printed.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
            public void windowClosed(java.awt.event.WindowEvent e)
                {
                // print runs first, then exit ends the JVM, which the Swing threads would
                // otherwise keep alive.
                print(values);
                System.exit(0);
                }
            });
        frame.setContentPane(content);
        frame.setSize(760, 900);
        // The scroll position is set in a later event, once the frame is laid out and the view and
        // viewport have sizes: a view 1500 high in a viewport 800 high gives 700 when signed in,
        // and 0 otherwise.
        frame.setVisible(true);
        // signed in, the prompts on the server (the last group) are shown first
        SwingUtilities.invokeLater(() -> formScroll.getViewport().setViewPosition(new java.awt.Point(0, dataProvider == null ? 0
            : formScroll.getViewport().getView().getHeight() - formScroll.getViewport().getHeight())));
        }

    private static void print(PromptValues values)
        {
        // Walks the definitions of the values' root group and prints each prompt's name with its
        // value.
        for (Iterator iter = values.getPromptGroup().getPromptDefinitions(true).iterator(); iter.hasNext();)
            {
            com.ralnoro.prompts.definitions.PromptDefinitionInterface definition =
                (com.ralnoro.prompts.definitions.PromptDefinitionInterface) iter.next();
            // Each prompt is guarded on its own, so one whose value cannot be read prints its
            // exception message and the loop goes on to the next.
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
