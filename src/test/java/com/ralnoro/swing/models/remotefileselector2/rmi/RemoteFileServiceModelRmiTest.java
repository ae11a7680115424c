/*
 * Exports a file-navigation model over a local workspace folder through
 * RemoteFileServiceModelRmiImpl and drives it through the client wrapper via its RMI stub, so
 * every call is a real RMI round trip inside one JVM. The client lists the files, adds a folder
 * and renames by row, and each change is checked on disk. Table events reach the client's listener
 * asynchronously, so the test polls for them before asserting their count.
 */
package com.ralnoro.swing.models.remotefileselector2.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.iom.server.LocalWorkspace;

import java.io.File;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A workspace file model served over RMI (on 127.0.0.1, in this JVM) and used through the client
 * model: listing, adding and renaming by row, and the table events polled back to the client.
 */
public class RemoteFileServiceModelRmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void clientModelWorksThroughTheServedModel() throws Exception {
		// Sets the host name written into exported stubs to the loopback address, so the client
		// stub connects locally.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		File root = folder.getRoot();
		new File(root, "a.sas").createNewFile();
		new File(root, "b.sas").createNewFile();

		RemoteFileServiceModelRmiImpl server = new RemoteFileServiceModelRmiImpl(new IFileServiceNavigationModelRmi(new LocalWorkspace(root)), 0);
		// toStub hands the client the remote reference instead of the server object, forcing every
		// call through RMI.
		RemoteFileServiceModelClientImpl client = new RemoteFileServiceModelClientImpl((RemoteFileServiceModelRmi) RemoteObject.toStub(server));
		// The listener may be called from another thread than the test's, hence the synchronized
		// list.
		final List events = Collections.synchronizedList(new ArrayList());
		client.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				events.add(e);
			}
		});
		try {
			client.loadFileInfo();
			assertEquals(2, client.getRowCount());
			assertEquals("a.sas", client.getValueAt(0, 0));
			assertEquals("/a.sas", client.getNodeAt(0).getLocation());

			assertEquals("/new", client.addFolder("/", "new").getLocation());
			assertTrue(new File(root, "new").isDirectory());
			// Row 0 is a.sas, as asserted above, so renaming that row must move the file on disk
			// to c.sas.
			client.renameItem(0, "c.sas");
			assertTrue(new File(root, "c.sas").exists());
			assertFalse(new File(root, "a.sas").exists());

			// Waits at most five seconds, checking every 20 ms, until at least three events have
			// arrived.
			long end = System.currentTimeMillis() + 5000;
			while (events.size() < 3 && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			// loading, the new folder (data changed and rows inserted), the rename
			assertTrue("events: " + events.size(), events.size() >= 3);
		} finally {
			// Runs even when an assertion fails: the client is destroyed and the server
			// force-unexported, so the export does not outlive the test.
			client.destroy();
			UnicastRemoteObject.unexportObject(server, true);
		}
	}
}
