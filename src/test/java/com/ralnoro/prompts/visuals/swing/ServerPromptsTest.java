/*
 * Runs the prompt designer and the run-time form against a MetadataServer and a
 * QueryMetadataServer that are set up once for the class. login starts the server on a seed file,
 * writes a program file under a workspace root, signs a user in, and publishes a relational and an
 * OLAP information map with rows; logoff releases them in reverse. The tests find Swing components
 * by walking panel trees with find and collectCombos and choose options with select. They check
 * what PromptTypeAndValuesPanel builds, what a reopened designer shows, and what
 * PromptPropertiesPanel lists and writes at run time through DataProvider.
 */
package com.ralnoro.prompts.visuals.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.server.QueryMetadataServer;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.BaseDataSourceColumn;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.DataSourceDefinition;
import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.InputFileDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.prompts.visuals.swing.designtime.PromptDesignerDialog;
import com.ralnoro.prompts.visuals.swing.designtime.PromptTypeAndValuesPanel;
import com.ralnoro.prompts.visuals.swing.designtime.PropertiesCommunicator;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.visuals.DataSourceColumnPicker;
import com.ralnoro.swing.visuals.DataSourcePicker;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.IFilePicker;
import com.ralnoro.swing.visuals.SASLibraryPicker;
import com.ralnoro.swing.visuals.ValuePicker;
import com.ralnoro.util.DateTypes;
import com.ralnoro.util.ValueItem;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Signed in to the stand-ins, the designer chooses a dynamic list and the defaults of
 * the server-backed types with their pickers, and the form reads the list from the query server
 * and chooses the values of those types with the same pickers.
 */
public class ServerPromptsTest
    {
    /**
     * Location of the relational Sales map published in login. Pickers and providers below refer
     * to the map by this string.
     */
    private static final String SALES = "SBIP://METASERVER/Shared Data/Maps/Sales(InformationMap.Relational)";

    /**
     * Created once in login, shared by every test, and released in logoff.
     */
    private static MetadataServer server;
    private static UserContextInterface user;

    @BeforeClass
    public static void login() throws Exception
        {
        server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
        // The seeded object keyed A5000001.TCPR0001 gets the port this run's server actually took
        // as its Port attribute.
        server.getStore().get("A5000001.TCPR0001").attrs.put("Port", Integer.toString(server.getPort()));
        // The file written here is the one the File Name case later picks as /programs/report.sas,
        // under the root named by ralnoro.workspace.root.
        File root = new File("target/server-prompts-test");
        new File(root, "programs").mkdirs();
        FileWriter program = new FileWriter(new File(root, "programs/report.sas"));
        program.write("run;\n");
        program.close();
        System.setProperty("ralnoro.workspace.root", root.getPath());
        ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
        ServicesUtil.startLocalServices();
        // The user is given a session context before any test reads through it.
        user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
        user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));

        InformationMap sales = new InformationMap("Sales", StructureOfData.RELATIONAL);
        sales.addBusinessItem(new DataItem("Region", "Region", "REGION", false, 1L));
        sales.addBusinessItem(new DataItem("Amount", "Sale amount", "AMOUNT", true, 2L));
        // The Region column holds West, East, null, West and North; Amount holds 300, 150, 300,
        // 150 and 1200. The dynamic list tests expect these values reduced as described at their
        // asserts.
        QueryMetadataServer.publish("/Shared Data/Maps/Sales", sales, Arrays.asList(new Map[] {row("Region", "West", "Amount", 300.0),
            row("Region", "East", "Amount", 150.0), row("Region", null, "Amount", 300.0), row("Region", "West", "Amount", 150.0),
            row("Region", "North", "Amount", 1200.0)}));
        InformationMap cube = new InformationMap("Sales Cube", StructureOfData.OLAP);
        cube.addBusinessItem(new DataItem("Product", "Product", "PRODUCT", false, 1L));
        QueryMetadataServer.publish("/Shared Data/Maps/Sales Cube", cube, Arrays.asList(new Map[] {row("Product", "[Bikes]"),
            row("Product", "[Gear]")}));
        }

    @AfterClass
    public static void logoff() throws Exception
        {
        // Releases everything in the reverse order of login: the published maps, then the user,
        // the services and the server.
        QueryMetadataServer.clear();
        user.destroy();
        ServicesUtil.terminateServices();
        server.stop();
        }

    /** A row of the items and values given in turn. */
    private static Map row(Object... itemsAndValues)
        {
        // Pairs are read two at a time, so row("Region", "West", "Amount", 300.0) gives
        // {Region=West, Amount=300.0}. An odd count throws ArrayIndexOutOfBoundsException on the
        // last item, and a repeated item keeps its last value.
        Map row = new HashMap();
        for (int i = 0; i < itemsAndValues.length; i += 2)
            row.put(itemsAndValues[i], itemsAndValues[i + 1]);
        return row;
        }

    /**
     * Preorder search of c's descendants that tests each child before its own children. Returns
     * the first instance of type, or null; c itself is never tested.
     */
    private static Object find(Container c, Class type)
        {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
            {
            if (type.isInstance(children[i]))
                return children[i];
            Object found = children[i] instanceof Container ? find((Container) children[i], type) : null;
            if (found != null)
                return found;
            }
        return null;
        }

    /**
     * Selects the entry whose ValueItem value equals value, so every entry must be a ValueItem and
     * value must not be null. A missing option fails the test with the value named.
     */
    private static void select(JComboBox combo, String value)
        {
        for (int i = 0; i < combo.getItemCount(); i++)
            {
            if (value.equals(((ValueItem) combo.getItemAt(i)).getValue()))
                {
                combo.setSelectedIndex(i);
                return;
                }
            }
        throw new AssertionError(value + " is not offered");
        }

    /**
     * Each call starts from a new empty root group, so prompts designed by different calls never
     * share a group.
     */
    private static PropertiesCommunicator communicator(String name)
        {
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(new PromptGroup("root"));
        communicator.setPromptName(name);
        communicator.setUserContext(user);
        communicator.setDataProvider(new DataProvider(user));
        return communicator;
        }

    /**
     * Returns the labels of a list of ValueItems in list order, so tests can compare what a picker
     * shows.
     */
    private static List labels(List items)
        {
        List labels = new ArrayList();
        for (int i = 0; i < items.size(); i++)
            labels.add(((ValueItem) items.get(i)).getLabel());
        return labels;
        }

    /** The column that the designer's data item chooser shows. */
    private static DataSourceColumnInterface shownColumn(Container panel)
        {
        // The picker may hold the column itself or a ValueItem wrapping it, and both forms are
        // unwrapped to the column.
        Object shown = ((DataSourceColumnPicker) find(panel, DataSourceColumnPicker.class)).getValue();
        return (DataSourceColumnInterface) (shown instanceof ValueItem ? ((ValueItem) shown).getValue() : shown);
        }

    /** The items that the form's picker of a dynamic list prompt offers. */
    private static List listed(PromptPropertiesPanel form, String name) throws Exception
        {
        // The prompt's editor must be a ValueProviderPromptPanel whose promptVisual is a
        // ValuePicker, or the casts fail. The items are read from that picker's own provider.
        ValueProviderPromptPanel editor = (ValueProviderPromptPanel) form.getPromptContainer(name).getPromptVisualEditor();
        return (List) ((ValuePicker) editor.promptVisual).getValueProvider().getValues(Locale.US);
        }

    @Test
    public void dynamicListIsChosenInTheDesignerAndReadFromTheQueryServer() throws Exception
        {
        PropertiesCommunicator communicator = communicator("region");
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator);
        List combos = new ArrayList();
        collectCombos(panel, combos);
        // The second combo in tree order chooses how values are given. The first, used in later
        // tests, chooses the type.
        select((JComboBox) combos.get(1), "User selects values from a dynamic list");
        DataSourceColumnPicker picker = (DataSourceColumnPicker) find(panel, DataSourceColumnPicker.class);

        // no data item chosen: no list is built
        panel.getPromptDefinition(false);
        assertFalse(panel.isContentsValid());

        // Setting the picker's column is enough for the panel to build a TextDefinition over a
        // RelationalDataItemValueProvider for that map location and item.
        picker.setValue(new BaseDataSourceColumn(new BaseDataSource(4L, SALES), "Region", "Region", 1L));
        TextDefinition region = (TextDefinition) panel.getPromptDefinition(false);
        RelationalDataItemValueProvider list = (RelationalDataItemValueProvider) region.getValueProvider();
        assertEquals(SALES, list.getInfoMapLocation());
        assertEquals("Region", list.getDataItemID());

        // opened again, the designer shows the list's source
        communicator.setOriginalPrompt(region);
        // The reopened designer rebuilds the shown column from the provider: its name is the item
        // id and its data source location is the map location.
        PromptTypeAndValuesPanel again = new PromptTypeAndValuesPanel(communicator, region);
        DataSourceColumnInterface column = shownColumn(again);
        assertEquals("Region", column.getColumnName());
        assertEquals(SALES, column.getDataSource().getDataSourceLocation());

        // at run time the list holds the item's distinct values, read from the query server
        PromptGroup root = new PromptGroup("root");
        root.addPromptDefinition(region);
        PromptValues values = new PromptValues(root, Locale.US);
        PromptPropertiesPanel form = new PromptPropertiesPanel(values, Locale.US, new DataProvider(user));
        // From the rows published in login, West, East, null, West and North give the distinct
        // non-null values in ascending order.
        assertEquals(Arrays.asList(new String[] {"East", "North", "West"}), labels(listed(form, "region")));

        // without a user nothing serves the list
        PromptPropertiesPanel unsigned = new PromptPropertiesPanel(new PromptValues(root, Locale.US), Locale.US, new DataProvider(null));
        // With DataProvider(null), region gets the plain PromptEditorPanel instead of a list
        // picker.
        assertTrue(unsigned.getPromptContainer("region").getPromptVisualEditor() instanceof PromptEditorPanel);
        }

    @Test
    public void numericAndDateDynamicListsAreChosenInTheDesignerAndReadFromTheQueryServer() throws Exception
        {
        PropertiesCommunicator communicator = communicator("amount");
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator);
        List combos = new ArrayList();
        collectCombos(panel, combos);
        // Choosing Numeric builds a DoubleDefinition whose provider names the Amount item.
        select((JComboBox) combos.get(0), "Numeric");
        select((JComboBox) combos.get(1), "User selects values from a dynamic list");

        // no data item chosen: no list is built
        panel.getPromptDefinition(false);
        assertFalse(panel.isContentsValid());

        DataSourceColumnPicker picker = (DataSourceColumnPicker) find(panel, DataSourceColumnPicker.class);
        picker.setValue(new BaseDataSourceColumn(new BaseDataSource(4L, SALES), "Amount", "Sale amount", 2L));
        DoubleDefinition amount = (DoubleDefinition) panel.getPromptDefinition(false);
        assertTrue(panel.isContentsValid());
        assertEquals("Amount", ((RelationalDataItemValueProvider) amount.getValueProvider()).getDataItemID());
        ((JCheckBox) find(panel, JCheckBox.class)).setSelected(true);
        // Once the first JCheckBox in tree order is selected, the panel builds an
        // IntegerDefinition that keeps the RelationalDataItemValueProvider.
        assertTrue(((IntegerDefinition) panel.getPromptDefinition(false)).getValueProvider() instanceof RelationalDataItemValueProvider);

        // opened again, the designer shows the list's source
        communicator.setOriginalPrompt(amount);
        PromptTypeAndValuesPanel again = new PromptTypeAndValuesPanel(communicator, amount);
        assertEquals("Amount", shownColumn(again).getColumnName());

        // a time prompt keeps its date type
        select((JComboBox) combos.get(0), "Time");
        select((JComboBox) combos.get(1), "User selects values from a dynamic list");
        ((DataSourceColumnPicker) find(panel, DataSourceColumnPicker.class)).setValue(new BaseDataSourceColumn(new BaseDataSource(4L, SALES), "Region", "Region", 1L));
        // The type is changed on the same panel, so combos still holds its combos. Even with the
        // text column Region as the item, the prompt stays a DateDefinition of type TIME.
        assertEquals(DateTypes.TIME, ((DateDefinition) panel.getPromptDefinition(false)).getDateType());

        // at run time the list holds the item's distinct values
        PromptGroup root = new PromptGroup("root");
        root.addPromptDefinition(amount);
        PromptPropertiesPanel form = new PromptPropertiesPanel(new PromptValues(root, Locale.US), Locale.US, new DataProvider(user));
        List items = listed(form, "amount");
        List values = new ArrayList();
        for (int i = 0; i < items.size(); i++)
            values.add(((ValueItem) items.get(i)).getValue());
        // Amounts 300, 150, 300, 150 and 1200 come back as the Double values 150, 300 and 1200:
        // distinct and in ascending order.
        assertEquals(Arrays.asList(new Double[] {150.0, 300.0, 1200.0}), values);
        }

    /**
     * Adds every JComboBox under c in preorder. The indices the tests use therefore follow the
     * panel's layout order, and a change to that layout shifts them.
     */
    private static void collectCombos(Container c, List found)
        {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
            {
            if (children[i] instanceof JComboBox)
                found.add(children[i]);
            if (children[i] instanceof Container)
                collectCombos((Container) children[i], found);
            }
        }

    /** The built default of a server-backed type whose picker is given value. */
    private static Object designDefault(String type, Class pickerType, Object value)
        {
        // Builds a fresh designer, selects type in its first combo, hands value to the first
        // component of pickerType, and returns the built prompt's default. pickerType must
        // implement EditorInterface, and a panel left invalid fails the test.
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator("p"));
        List combos = new ArrayList();
        collectCombos(panel, combos);
        select((JComboBox) combos.get(0), type);
        EditorInterface picker = (EditorInterface) find(panel, pickerType);
        picker.setValue(value);
        PromptDefinitionInterface built = panel.getPromptDefinition(false);
        assertTrue(panel.isContentsValid());
        return built.getDefaultValue();
        }

    @Test
    public void aDefaultThatThePickerRefusesKeepsTheDesignerOpen() throws Exception
        {
        PropertiesCommunicator communicator = communicator("table");
        final List messages = new ArrayList();
        // The handler collects each message's text so the test can compare the messages.
        communicator.setGenericErrorHandler((source, message, cause) -> messages.add(message.getText()));
        DataSourceDefinition table = new DataSourceDefinition("table");
        table.setPromptLabel("Table", Locale.getDefault());
        // The dialog has no owner window and opens on a DataSourceDefinition labelled Table.
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, table);
        DataSourcePicker picker = (DataSourcePicker) find(designer.getContentPane(), DataSourcePicker.class);
        // A path with no data source behind it makes apply return false and leave no built prompt,
        // with one message sent to the handler.
        picker.setText("/Shared Data/Data/NOPE");
        assertFalse(designer.apply());
        assertNull(designer.getPromptDefinition());
        assertEquals(Arrays.asList(new String[] {"The path does not name a data source."}), messages);
        // Once the path names the seeded CLASS table, the same dialog applies.
        picker.setText("/Shared Data/Data/CLASS");
        assertTrue(designer.apply());
        }

    @Test
    public void serverTypesAreChosenWithThePickerOfTheirType() throws Exception
        {
        // the designer: each type's picker on the user's servers gives the default
        assertEquals("/Shared Data/Data/CLASS",
            ((DataSourceInterface) designDefault("Data Source", DataSourcePicker.class, "/Shared Data/Data/CLASS")).getDataSourceLocation());
        // The data source default above came back as a DataSourceInterface at the path given. The
        // column, file and library defaults come back equal to the values given.
        BaseDataSourceColumn region = new BaseDataSourceColumn(new BaseDataSource(4L, SALES), "Region", "Region", 1L);
        assertEquals(region, designDefault("Data Source Column", DataSourceColumnPicker.class, region));
        assertEquals("/programs/report.sas", designDefault("File Name", IFilePicker.class, "/programs/report.sas"));
        assertEquals("/Shared Data/Data/Sales Library", designDefault("SAS Library", SASLibraryPicker.class, "/Shared Data/Data/Sales Library"));

        // an OLAP member prompt picks from its members and keeps its list
        OLAPMemberNameDefinition product = new OLAPMemberNameDefinition("product");
        // The provider names the published cube and its Product item, and the designer reopened on
        // this prompt lists that item's members.
        product.setValueProvider(new OLAPDataItemValueProvider("SBIP://METASERVER/Shared Data/Maps/Sales Cube(InformationMap.OLAP)", "Product"));
        PropertiesCommunicator communicator = communicator("product");
        communicator.setOriginalPrompt(product);
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator, product);
        ValuePicker members = (ValuePicker) find(panel, ValuePicker.class);
        // The labels follow the published rows, [Bikes] then [Gear]. The list is copied before
        // labels reads it.
        assertEquals(Arrays.asList(new String[] {"[Bikes]", "[Gear]"}), labels(new ArrayList((List) members.getValueProvider().getValues(Locale.US))));
        members.setValue("[Gear]");
        OLAPMemberNameDefinition built = (OLAPMemberNameDefinition) panel.getPromptDefinition(false);
        assertEquals("[Gear]", built.getDefaultValue());
        assertTrue(built.getValueProvider() instanceof OLAPDataItemValueProvider);

        // the form: the same pickers write the prompts' values
        PromptGroup root = new PromptGroup("root");
        InputFileDefinition file = new InputFileDefinition("program");
        SASLibraryDefinition library = new SASLibraryDefinition("library");
        root.addPromptDefinition(file);
        root.addPromptDefinition(library);
        PromptValues values = new PromptValues(root, Locale.US);
        PromptPropertiesPanel form = new PromptPropertiesPanel(values, Locale.US, new DataProvider(user));
        PromptEditorPanel fileEditor = (PromptEditorPanel) form.getPromptContainer("program").getPromptVisualEditor();
        // A file prompt gets an IFilePicker as its editor, and setting the picker's value writes
        // the prompt's value at once, with no updatePromptValue call.
        assertTrue(fileEditor.promptVisual instanceof IFilePicker);
        fileEditor.promptVisual.setValue("/programs/report.sas");
        assertEquals("/programs/report.sas", values.getPromptValue(file));
        PromptEditorPanel libraryEditor = (PromptEditorPanel) form.getPromptContainer("library").getPromptVisualEditor();
        // The library editor writes its path into the values the same way.
        libraryEditor.promptVisual.setValue("/Shared Data/Data/Sales Library");
        assertEquals("/Shared Data/Data/Sales Library", values.getPromptValue(library));
        }
    }
