/*
 * Builds one of three remote file selector dialogs, chosen by the first command-line argument,
 * over a frame that this code never makes visible, and prints the list the dialog returns. The
 * info branch first calls login, which starts a metadata server from a seed file along with the
 * local platform services; it builds a browse model and a search model on the same user, then
 * destroys the user and terminates the services after the dialog closes. The other two branches
 * fill a folder and build a local workspace over it, then use either a browse model or a search
 * model.
 */
package com.ralnoro.examples.selector1;

import com.ralnoro.examples.selector.SelectorExample;
import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileDrillableToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataNameToStringTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFilePathToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModTimeToDateTransform;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceSearchModel;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceSizeToIntegerTransform;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesKeywordsToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesSearchModel;
import com.ralnoro.swing.visuals.remotefileselector.BaseRemoteFileSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector.RemoteFileSearchPanel;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * Opens the first-generation remote file selector on the stand-ins and prints the chosen paths
 * ([] after Cancel):
 * <ul>
 * <li><code>files [folder]</code>: the workspace server's files (a local folder, default
 * target/selector1-workspace, filled with a few sample files);</li>
 * <li><code>info</code>: the folders of the metadata server stand-in (started here with the
 * example's seed), as sasdemo; the Find button searches them;</li>
 * <li><code>find [folder]</code>: the search panel over the workspace server's files (the chosen
 * results are printed when its window is closed).</li>
 * </ul>
 */
public class Selector1Example
{
    /**
     * Dispatch looks at args[0] alone: "info" and "find" pick their branches, and anything else,
     * including no arguments, opens the file browser. In both folder branches args[1] names the
     * folder, so "files work" uses work while "files" uses target/selector1-workspace.
     */
    public static void main(String[] args) throws Exception
    {
        JFrame frame = new JFrame("Selector example (first generation)");
        // Assigned exactly once in every branch, so the print after the branches always has a
        // value.
        List chosen;
        if (args.length > 0 && "info".equals(args[0]))
        {
            // The seed path is relative, so it resolves against the working directory.
            UserContextInterface user = login(new File("examples/com/ralnoro/examples/selector1/selector1-seed.xml"));
            InformationServicesModel model = new InformationServicesModel(user);
            // Same length as names and passed together with it to both the search panel and the
            // dialog.
            TransformInterface[] transforms = { RemoteFileMetadataNameToStringTransform.defaultInstance,
                InformationServicesKeywordsToObjectTransform.defaultInstance, RemoteFilePathToObjectTransform.defaultInstance,
                RemoteFileDrillableToObjectTransform.defaultInstance };
            String[] names = { "Name", "Keywords", "Location", "Type" };
            RemoteFileSearchPanel searchPanel = new RemoteFileSearchPanel();
            // The last argument is the same support type key that ActionProviderMapPool registers
            // for the information service support class.
            searchPanel.initialize("", transforms, names, null, new InformationServicesSearchModel(user),
                "REMOTE_INFO_SERVICE_SUPPORT");
            // The prepared search panel goes in as the last argument; the file branch passes null
            // there.
            chosen = BaseRemoteFileSelectorPanel.showDialog(frame, "Open an item", true, 0, "", transforms, names, model,
                true, false, searchPanel);
            // Cleanup runs only after the dialog returns: the user is destroyed before the
            // services it came from are terminated. An exception from showDialog skips both.
            user.destroy();
            ServicesUtil.terminateServices();
        }
        else if (args.length > 0 && "find".equals(args[0]))
        {
            File root = new File(args.length > 1 ? args[1] : "target/selector1-workspace");
            // The folder is filled before a workspace is built over it.
            SelectorExample.fillSampleFiles(root);
            TransformInterface[] transforms = { RemoteFileMetadataNameToStringTransform.defaultInstance,
                RemoteFilePathToObjectTransform.defaultInstance, RemoteFileDrillableToObjectTransform.defaultInstance };
            // No metadata server is started in this branch, so nothing needs cleaning up
            // afterwards.
            IFileServiceSearchModel model = new IFileServiceSearchModel(new LocalWorkspace(root));
            // Collections.singletonList gives an immutable one-element list holding "*".
            model.setFilterValues(Collections.singletonList("*"));
            chosen = RemoteFileSearchPanel.showDialog(frame, "Find a file", true, 2, "", transforms,
                new String[] { "Name", "Folder", "Type" }, model, true);
        }
        else
        {
            File root = new File(args.length > 1 ? args[1] : "target/selector1-workspace");
            SelectorExample.fillSampleFiles(root);
            // Size and modification time transforms take the place of the keywords and location
            // transforms of the info branch.
            TransformInterface[] transforms = { RemoteFileMetadataNameToStringTransform.defaultInstance,
                IFileServiceSizeToIntegerTransform.defaultInstance, IFileServiceModTimeToDateTransform.defaultInstance,
                RemoteFileDrillableToObjectTransform.defaultInstance };
            String[] names = { "Name", "Size", "Modified", "Type" };
            chosen = BaseRemoteFileSelectorPanel.showDialog(frame, "Open a file", true, 0, "", transforms, names,
                new IFileServiceModel(new LocalWorkspace(root)), true, false, null);
        }
        // List.toString prints the selection in brackets, or [] when it is empty.
        System.out.println("Chosen: " + chosen);
        // System.exit ends the JVM even though the frame and Swing threads were created and never
        // disposed.
        System.exit(0);
    }

    /**
     * Starts the metadata server stand-in with the seed and the platform services, and signs in
     * as sasdemo.
     */
    static UserContextInterface login(File seed) throws Exception
    {
        // The real port is read back from the started server, so the login configuration points at
        // whatever port start reports for the argument 0.
        MetadataServer server = MetadataServer.start(0, seed);
        ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
        // The user and session services are fetched from CorePlatformServices only after the
        // configuration is set and the local services have started.
        ServicesUtil.startLocalServices();
        UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
        // The session context is created for this user and set back on it, so the returned user
        // carries its own session.
        user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
        return user;
    }
}
