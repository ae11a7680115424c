/*
 * Picks a mode from the first argument, builds a selector panel for it, shows the panel in a modal
 * RemoteFileSelectorDialog, prints the chosen items, and exits. The metadata modes call login,
 * which starts the metadata server from a seed, publishes two information maps and returns a user
 * with a session; after the dialog they destroy that user and stop the services. The file modes
 * first fill a local folder through fillSampleFiles and browse it through LocalWorkspace, either
 * directly or through an RMI server object and a client model in the same JVM. The pickers mode
 * shows a window of pickers instead and prints their values when the window closes.
 */
package com.ralnoro.examples.selector;

import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.server.QueryMetadataServer;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;
import com.ralnoro.swing.models.remotefileselector2.rmi.IFileServiceNavigationModelRmi;
import com.ralnoro.swing.models.remotefileselector2.rmi.RemoteFileServiceModelClientImpl;
import com.ralnoro.swing.models.remotefileselector2.rmi.RemoteFileServiceModelRmi;
import com.ralnoro.swing.models.remotefileselector2.rmi.RemoteFileServiceModelRmiImpl;
import com.ralnoro.swing.visuals.DataSourceColumnPicker;
import com.ralnoro.swing.visuals.DataSourcePicker;
import com.ralnoro.swing.visuals.IFilePicker;
import com.ralnoro.swing.visuals.SASLibraryPicker;
import com.ralnoro.swing.visuals.remotefileselector2.IFileServiceSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileSelectorDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.rmi.server.RemoteObject;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Opens the remote file selector (second generation) on the stand-ins and prints what the user
 * chose ([] after Cancel):
 * <ul>
 * <li><code>files [folder]</code>: the workspace server's files (a local folder, default
 * target/selector-workspace, filled with a few sample files), Open dialog;</li>
 * <li><code>info [open|save|ok]</code>: the metadata folders of the metadata server stand-in
 * (started here with the selector seed), as sasdemo in a session of his;</li>
 * <li><code>rmi [folder]</code>: the workspace files through a selector model served over RMI on
 * 127.0.0.1 (in this JVM) and the client model;</li>
 * <li><code>search text</code>: the items of the metadata folder Shared Data and its sub-folders
 * whose names start with the text;</li>
 * <li><code>pickers</code>: a window with the data source, library, workspace file and column
 * pickers on both stand-ins, filled with sample values (Browse opens the selector); the values are
 * printed when the window closes.</li>
 * </ul>
 */
public class SelectorExample
{
    /**
     * Starting folder of the search mode, in the SBIP URL form used for metadata folders.
     */
    private static final String SEARCH_FOLDER = "SBIP://METASERVER/Shared Data(Folder)";

    public static void main(String[] args) throws Exception
    {
        // An unknown mode falls through to the files branch, just like a missing argument.
        String mode = args.length > 0 ? args[0] : "files";
        // Owner of every dialog below; in pickers mode it is also the window shown.
        JFrame frame = new JFrame("Selector example");
        List chosen;
        if ("pickers".equals(mode))
        {
            // Returns without exiting, because the window listener in showPickers prints the
            // values and exits on close.
            showPickers(frame, login());
            return;
        }
        if ("info".equals(mode))
        {
            // Maps the second argument to the dialog type: save gives 1, ok gives 2, and anything
            // else or no argument gives 0, the value the Open dialogs below use.
            int type = args.length > 1 ? ("save".equals(args[1]) ? 1 : ("ok".equals(args[1]) ? 2 : 0)) : 0;
            UserContextInterface user = login();
            chosen = InformationServicesSelectorPanel.showDialog(frame, "Select an item", true, type, "", user, true, false, null);
            // The user is destroyed only after the modal dialog returns, then the services are
            // stopped.
            user.destroy();
            ServicesUtil.terminateServices();
        }
        else if ("search".equals(mode))
        {
            UserContextInterface user = login();
            InformationServicesSearchModel model = new InformationServicesSearchModel(user.getAuthServer());
            RemoteFileSearchAttributes search = new RemoteFileSearchAttributes();
            // A trailing * turns the text into a prefix match: an argument "Sa" searches "Sa*",
            // and no argument searches "*", which matches every name.
            search.setSearchText((args.length > 1 ? args[1] : "") + "*");
            search.setSearchContext("Name");
            search.setStartingPath(SEARCH_FOLDER);
            // Recursive, so sub-folders of the start folder are searched too.
            search.setRecursive(true);
            // The results are loaded before the panel is initialized with this model.
            model.loadFileInfo(search);
            InformationServicesSelectorPanel panel = new InformationServicesSelectorPanel();
            panel.initialize(SEARCH_FOLDER, model, "REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT", null);
            // Type 2 is the same value the info mode uses for ok.
            RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(frame, "Search results", true, 2, panel);
            dialog.setVisible(true);
            // A cancelled dialog gives an empty list, so the output is [].
            chosen = panel.isCancelled() ? new ArrayList() : panel.getReturnedInformation(true);
            user.destroy();
            ServicesUtil.terminateServices();
        }
        else if ("rmi".equals(mode))
        {
            // Set before the RMI server object is created, so RMI uses the loopback host for this
            // JVM.
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
            File root = new File(args.length > 1 ? args[1] : "target/selector-workspace");
            fillSampleFiles(root);
            RemoteFileServiceModelRmiImpl server = new RemoteFileServiceModelRmiImpl(new IFileServiceNavigationModelRmi(new LocalWorkspace(root)), 0);
            // toStub returns the stub of the exported server object, so the client's calls go
            // through RMI even inside one JVM.
            RemoteFileServiceModelClientImpl client = new RemoteFileServiceModelClientImpl((RemoteFileServiceModelRmi) RemoteObject.toStub(server));
            IFileServiceSelectorPanel panel = new IFileServiceSelectorPanel();
            // An empty string starts the panel at the workspace root.
            panel.initialize("", client, null, null);
            RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(frame, "Open a file (RMI)", true, 0, panel);
            dialog.setVisible(true);
            chosen = panel.isCancelled() ? new ArrayList() : panel.getReturnedInformation(true);
            client.destroy();
        }
        else
        {
            File root = new File(args.length > 1 ? args[1] : "target/selector-workspace");
            fillSampleFiles(root);
            // A LinkedHashMap keeps insertion order, so All Files (pattern *) comes before SAS
            // Programs (extension sas) in the type list.
            Map types = new LinkedHashMap();
            types.put("All Files", "*");
            types.put("SAS Programs", "sas");
            IFileServiceSelectorPanel panel = new IFileServiceSelectorPanel("", new LocalWorkspace(root), types, false);
            RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(frame, "Open a file", true, 0, panel);
            dialog.setVisible(true);
            chosen = panel.isCancelled() ? new ArrayList() : panel.getReturnedInformation(true);
        }
        System.out.println("Chosen: " + chosen);
        // System.exit ends the JVM regardless of the Swing or RMI threads still running.
        System.exit(0);
    }

    /**
     * Starts the metadata server stand-in with the selector seed and the platform services,
     * publishes the seed's information maps to the query metadata server stand-in, and signs in as
     * sasdemo.
     */
    static UserContextInterface login() throws Exception
    {
        // Port 0 lets the server choose a free port, which the login configuration below reads
        // back.
        MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
        // Publishes the maps before the services start, so they are in place for the first query.
        publishMaps();
        ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
        ServicesUtil.startLocalServices();
        // The user is created first, and its session is then created from that user and attached
        // to it.
        UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
        user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
        return user;
    }

    /** Publishes the information maps of the seed's folder Maps with their data items. */
    static void publishMaps()
    {
        // Both maps are published under /Shared Data, the folder the search mode starts from; in
        // each map only the Sales item passes true.
        InformationMap sales = new InformationMap("Sales", StructureOfData.RELATIONAL);
        sales.addBusinessItem(new DataItem("Region", "Region", "REGION", false, 1L));
        sales.addBusinessItem(new DataItem("Product", "Product", "PRODUCT", false, 1L));
        sales.addBusinessItem(new DataItem("Sales", "Sales Amount", "SALES", true, 2L));
        QueryMetadataServer.publish("/Shared Data/Maps/Sales", sales);
        InformationMap cube = new InformationMap("Sales Cube", StructureOfData.OLAP);
        cube.addBusinessItem(new DataItem("Time", "Time", "TIME", false, 1L));
        cube.addBusinessItem(new DataItem("Product", "Product", "PRODUCT", false, 1L));
        cube.addBusinessItem(new DataItem("Sales", "Sales", "SALES", true, 2L));
        QueryMetadataServer.publish("/Shared Data/Maps/Sales Cube", cube);
    }

    /**
     * Fills the sample files, then builds the data source, library and file pickers with sample
     * values and the column picker empty. It stacks them one per row in the frame and prints their
     * values when the frame closes.
     */
    static void showPickers(JFrame frame, UserContextInterface user) throws Exception
    {
        File root = new File("target/selector-workspace");
        fillSampleFiles(root);
        final DataSourcePicker dataSource = new DataSourcePicker(user);
        dataSource.setValue("/Shared Data/Data/CLASS");
        final SASLibraryPicker library = new SASLibraryPicker(user);
        library.setValue("/Shared Data/Data/Sales Library");
        final IFilePicker file = new IFilePicker(new LocalWorkspace(root));
        file.setValue("/programs/report.sas");
        final DataSourceColumnPicker columns = new DataSourceColumnPicker(user);

        // Zero rows and one column make the grid grow one row per added picker.
        JPanel pickers = new JPanel(new GridLayout(0, 1, 5, 5));
        pickers.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pickers.add(labelled("Data source:", dataSource));
        // The library picker is added without a label row, unlike the other three.
        pickers.add(library);
        pickers.add(labelled("Workspace file:", file));
        pickers.add(labelled("Columns:", columns));
        frame.getContentPane().add(pickers);
        frame.addWindowListener(new WindowAdapter()
        {
            // The only exit in pickers mode: prints all four values, then ends the JVM.
            public void windowClosing(WindowEvent e)
            {
                System.out.println("Data source: " + dataSource.getValue());
                System.out.println("Library: " + library.getValue());
                System.out.println("File: " + file.getValue());
                System.out.println("Columns: " + columns.getValue());
                System.exit(0);
            }
        });
        frame.pack();
        // Keeps the height from pack and widens the frame to 600 pixels.
        frame.setSize(600, frame.getHeight());
        frame.setVisible(true);
    }

    /**
     * Puts the label at the left and lets the picker take the remaining width in the center.
     */
    private static JPanel labelled(String label, JComponent picker)
    {
        JPanel row = new JPanel(new BorderLayout(5, 5));
        row.add(new JLabel(label), BorderLayout.WEST);
        row.add(picker, BorderLayout.CENTER);
        return row;
    }

    /** The sample files of the workspace folder (SelectorExample and Selector1Example). */
    public static void fillSampleFiles(File root) throws IOException
    {
        // The folders are made first because FileWriter does not create missing parent folders.
        new File(root, "programs").mkdirs();
        new File(root, "data").mkdirs();
        // Existing files are overwritten, so each run restores the same sample contents.
        write(new File(root, "programs/report.sas"), "proc print data=sashelp.class; run;\n");
        write(new File(root, "programs/summary.sas"), "proc means data=sashelp.class; run;\n");
        write(new File(root, "readme.txt"), "Sample files of the workspace server stand-in.\n");
        write(new File(root, "data/class.csv"), "Name,Age\nAlfred,14\n");
    }

    /**
     * Uses the platform's default encoding and replaces any earlier content.
     */
    private static void write(File file, String text) throws IOException
    {
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
    }
}
