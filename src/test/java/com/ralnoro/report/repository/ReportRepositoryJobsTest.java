/*
 * Exercises the report repository of Foundation against the report test server, with the content
 * of the root folder BIP Tree kept in a local folder under target. login() runs once for the
 * class: it deploys from PFS_CONFIG, logs in, empties the content and fs folders and registers the
 * content folder as a file: provider. Tests can then assert on files on disk. The tests share the
 * static session and repository, and most of them make their own folder under BIP
 * Tree/ReportStudio through folder(). Content is read back through read(), and entry lists are
 * compared through names() and cacheNames(). Tests that take the web-service adapters build them
 * from the same session and check their effects on the local folders and entries.
 */
package com.ralnoro.report.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report repository's jobs against the metadata server stand-in (report seed) with the
 * content of the root folder "BIP Tree" in a folder: the content setup program, folders and
 * entries, caches, the file content provider, smart objects and timestamp repair, and the
 * web-service adapters.
 */
public class ReportRepositoryJobsTest
{
    /**
     * The one login of the class, also handed to RepositoryRepairUtil and PFServices.
     */
    private static SessionContextInterface session;
    private static OMRRepository repository;
    /**
     * Absolute folder behind BIP Tree; file checks are resolved against it, e.g.
     * ReportStudio/Sales/a.srx(Report).
     */
    private static File content;

    @BeforeClass
    public static void login() throws Exception
    {
        ReportTestServer.start();
        StartPFS.deployPlatformServices(System.getProperty("PFS_CONFIG"), StartPFS.getDefaultSoftwareComponentName());
        session = StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth");
        repository = (OMRRepository) new RepositoryFactory(session).getRepository("Foundation");
        // Leftovers of earlier runs are removed first, so listings and file checks start from
        // empty folders.
        delete(new File("target/report-test/content"));
        delete(new File("target/report-test/fs"));
        // Absolute, so the file: URL does not depend on the working directory.
        content = new File("target/report-test/content").getAbsoluteFile();
        content.mkdirs();
        repository.addProvider("BIP Tree", "file:" + content.getPath());
    }

    /**
     * Depth first: children go before their folder, since File.delete does not remove a non-empty
     * directory. listFiles gives null for a plain file or a missing path, which ends the
     * recursion. Failed deletes are ignored.
     */
    private static void delete(File file)
    {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            delete(children[i]);
        file.delete();
    }

    /**
     * Each test passes its own name, so tests do not see each other's entries.
     */
    private static DirectoryInterface folder(String name) throws Exception
    {
        return repository.getDirectory("BIP Tree/ReportStudio").createDirectory(name);
    }

    private static void write(EntryInterface entry, String text) throws Exception
    {
        OutputStream out = entry.getOutputStream();
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    private static String read(InputStream in) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Stops when read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0;)
            bytes.write(buf, 0, n);
        in.close();
        return bytes.toString("UTF-8");
    }

    /**
     * Keeps the list's order, so listings can be compared with expected lists.
     */
    private static List names(List entries)
    {
        List names = new ArrayList();
        for (Iterator i = entries.iterator(); i.hasNext();)
            names.add(((EntryInterface) i.next()).getName());
        return names;
    }

    /** The program sets a provider's content location and exits 0; a wrong count of arguments exits -1. */
    @Test
    public void contentSetupToolSetsTheProviderLocation() throws Exception
    {
        // The child runs on the same runtime as the test.
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        File location = new File("target/report-test/setup").getAbsoluteFile();
        // ContentSetupTool gets its own JVM with this class path and login configuration and seven
        // arguments: deployment file, repository, provider name, content location, user, password
        // and domain. Its output goes to setup.log.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            "-Djava.security.auth.login.config=" + System.getProperty("java.security.auth.login.config"),
            ContentSetupTool.class.getName(), System.getProperty("PFS_CONFIG"), "Foundation", "Setup Provider",
            "file:" + location, "sasdemo", "Demo123", "DefaultAuth").redirectErrorStream(true)
            .redirectOutput(new File("target/report-test/setup.log")).start();
        assertEquals(0, p.waitFor());
        // Only two arguments, a wrong count for the tool.
        Process usage = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            ContentSetupTool.class.getName(), "only", "two").redirectErrorStream(true)
            .redirectOutput(new File("target/report-test/usage.log")).start();
        // The tool's -1 reaches the parent as 255, since the exit status keeps only the low 8 bits
        // (-1 & 0xFF = 255).
        assertEquals(255, usage.waitFor());

        // The child changed the server, so this session's cached content roots are dropped before
        // the documents are read again.
        repository.getOMRID().clearContentRootCache();
        List uris = new ArrayList();
        // Collects the URI of each document named Setup Provider; exactly one must exist, holding
        // the location passed to the tool.
        for (Iterator i = repository.getOMRID().findBIPService().getDocuments(true).iterator(); i.hasNext();)
        {
            com.ralnoro.metadata.remote.Document doc = (com.ralnoro.metadata.remote.Document) i.next();
            if (doc.getName().equals("Setup Provider"))
                uris.add(doc.getURI());
        }
        assertEquals(Arrays.asList(new String[] { "file:" + location }), uris);
    }

    /** Folders and entries: create, write and read, list in order and through a filter, attributes, rename, copy, delete. */
    @Test
    public void entriesAreKeptInFoldersAndContent() throws Exception
    {
        DirectoryInterface sales = folder("Sales");
        // Created out of order (b, a, c) so the sorted listings below show their ordering.
        for (String name : new String[] { "b.srx", "a.srx", "c.srx" })
            write(sales.createEntry(name), "report " + name);
        // The type in parentheses is part of the file name on disk.
        assertTrue(new File(content, "ReportStudio/Sales/a.srx(Report)").isFile());

        // list() returns names ascending whatever the creation order.
        assertArrayEquals(new String[] { "a.srx", "b.srx", "c.srx" }, sales.list());
        // A null filter takes every entry; DESCENDING reverses the order.
        assertEquals(Arrays.asList(new String[] { "c.srx", "b.srx", "a.srx" }), names(sales.listFiles(null, SortOrder.DESCENDING)));
        RepositoryFilter onlyB = new RepositoryFilter()
        {
            public boolean accept(EntryInterface entry)
            {
                return entry.getName().startsWith("b");
            }
        };
        assertEquals(Arrays.asList(new String[] { "b.srx" }), names(sales.listFiles(onlyB, SortOrder.ASCENDING)));

        // getEntry takes the name with its type suffix; later tests pass it without.
        EntryInterface a = sales.getEntry("a.srx(Report)");
        assertEquals("report a.srx", read(a.getInputStream()));
        a.setAttribute(EntryAttributes.DESCRIPTION, "first quarter");
        // Region is a free-form attribute, set and read like the standard DESCRIPTION.
        a.setAttribute("Region", "North");
        // getAttributes yields Map.Entry items; they are copied into a map to look up by key.
        Map attributes = new HashMap();
        for (Iterator i = a.getAttributes(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            attributes.put(e.getKey(), e.getValue());
        }
        assertEquals("first quarter", attributes.get(EntryAttributes.DESCRIPTION));
        assertEquals("North", attributes.get("Region"));
        // The report type is present although the test never set it.
        assertEquals(EntryAttributes.REPORT_TYPE, attributes.get(EntryAttributes.TYPE));

        // Renaming also renames the file, so the old file is gone.
        a.renameTo("a2.srx");
        assertTrue(new File(content, "ReportStudio/Sales/a2.srx(Report)").isFile());
        assertFalse(new File(content, "ReportStudio/Sales/a.srx(Report)").exists());

        DirectoryInterface archive = folder("Archive");
        // The copy keeps the name and the content.
        sales.getEntry("b.srx(Report)").copyTo(archive);
        assertEquals("report b.srx", read(archive.getEntry("b.srx(Report)").getInputStream()));

        sales.getEntry("c.srx(Report)").delete();
        assertFalse(new File(content, "ReportStudio/Sales/c.srx(Report)").exists());
    }

    /** A moved entry or folder is listed in its new folder only, also in a new session. */
    @Test
    public void movedEntryAndFolderLeaveTheirSource() throws Exception
    {
        DirectoryInterface from = folder("MoveFrom");
        DirectoryInterface to = folder("MoveTo");
        write(from.createEntry("m.srx"), "moved");
        from.createDirectory("Sub");
        from.getEntry("m.srx").moveTo(to);
        from.getDirectory("Sub").moveTo(to);
        // The source lists nothing right after the move, in this session.
        assertArrayEquals(new String[0], from.list());
        // A second login checks the move as another session sees it, not only through this
        // session's objects.
        Repository fresh = new RepositoryFactory(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth")).getRepository("Foundation");
        assertArrayEquals(new String[0], fresh.getDirectory("BIP Tree/ReportStudio/MoveFrom").list());
        // Sub comes before m.srx, as in plain String order, where 'S' (83) is below 'm' (109).
        assertArrayEquals(new String[] { "Sub", "m.srx" }, fresh.getDirectory("BIP Tree/ReportStudio/MoveTo").list());
        assertEquals("moved", read(fresh.getDirectory("BIP Tree/ReportStudio/MoveTo").getEntry("m.srx").getInputStream()));
    }

    /** An entry made in a moved folder keeps its content in that folder's new place. */
    @Test
    public void movedFolderKeepsItsOwnContent() throws Exception
    {
        DirectoryInterface from = folder("MoveFolderFrom");
        DirectoryInterface to = folder("MoveFolderTo");
        DirectoryInterface sub = from.createDirectory("Sub");
        // The entry is made through the same sub object after its move, so its file must land
        // under MoveFolderTo, not MoveFolderFrom.
        sub.moveTo(to);
        write(sub.createEntry("n.srx"), "new");
        assertTrue(new File(content, "ReportStudio/MoveFolderTo/Sub/n.srx(Report)").isFile());
    }

    /** An entry's named caches keep items that are written and read back, one file an item or one zip a cache. */
    @Test
    public void cacheItemsAreWrittenAndRead() throws Exception
    {
        DirectoryInterface folder = folder("Cached");
        // Same steps twice: first caches stored one file per item, then one zip per cache, chosen
        // by the system property below.
        for (String zip : new String[] { "false", "true" })
        {
            System.setProperty("report.repository.zipCaches", zip);
            try
            {
                // The setting in the name (chartfalse.srx, charttrue.srx) keeps the two runs on
                // different entries and files.
                EntryInterface entry = folder.createEntry("chart" + zip + ".srx");
                write(entry, "chart");
                CacheSetInterface caches = entry.getCacheSetInterface();
                CacheInterface images = caches.create("images", false);
                OutputStream out = images.create("one.png").getOutputStream();
                out.write(new byte[] { 1, 2, 3 });
                out.close();

                // Bytes 1, 2 and 3 decode as three one-byte characters, so a length of 3 shows
                // every byte came back.
                assertEquals(3, read(images.get("one.png").getInputStream()).length());
                assertEquals(Arrays.asList(new String[] { "images" }), cacheNames(caches.list(null)));
                assertTrue(images.exists("one.png"));
                assertFalse(images.exists("two.png"));
                String[] files = new File(content, "ReportStudio/Cached").list();
                // With zips the folder holds a file starting charttrue.srx(Report)images. Without
                // them it holds one file per item, named entry file, cache, comma and item, e.g.
                // chartfalse.srx(Report)images,one.png.
                assertTrue(Arrays.asList(files).toString(), Arrays.asList(files).toString().contains(
                    zip.equals("true") ? "chart" + zip + ".srx(Report)images" : "chart" + zip + ".srx(Report)images,one.png"));
            }
            finally
            {
                // Cleared in finally, so the setting does not reach other tests when an assertion
                // fails.
                System.clearProperty("report.repository.zipCaches");
            }
        }
    }

    private static List cacheNames(List caches) throws Exception
    {
        List names = new ArrayList();
        for (Iterator i = caches.iterator(); i.hasNext();)
            names.add(((CacheInterface) i.next()).getName());
        return names;
    }

    /** The file content provider keeps an absolute file: location absolute. */
    @Test
    public void fileContentProviderWorksOnAnAbsoluteLocation() throws Exception
    {
        File root = new File("target/report-test/fs").getAbsoluteFile();
        root.mkdirs();
        // A provider made directly on the fs folder, outside any repository folder, so its paths
        // are relative to root.
        ContentInterface fs = ContentFactory.create(repository.getOMRID(), "file:" + root.getPath(), "", "");
        fs.createDirectory("docs");
        OutputStream out = fs.add("docs/a.txt");
        out.write("abc".getBytes("UTF-8"));
        out.close();
        assertTrue(new File(root, "docs/a.txt").isFile());
        // Listing docs must give one header entry for a.txt; its type is compared with the number
        // 2 and its size is 3, the bytes of abc.
        List listing = fs.list("docs");
        assertEquals(1, listing.size());
        ContentDirectoryHeaderEntry line = (ContentDirectoryHeaderEntry) listing.get(0);
        assertEquals("a.txt", line.getName());
        assertEquals(2, line.getType());
        assertEquals(3, line.getSize());
    }

    /** A move whose copy fails keeps the source. */
    @Test
    public void failedMoveKeepsTheSource() throws Exception
    {
        // Same fs folder as the previous test.
        File root = new File("target/report-test/fs").getAbsoluteFile();
        ContentInterface fs = ContentFactory.create(repository.getOMRID(), "file:" + root.getPath(), "", "");
        fs.createDirectory("kept");
        OutputStream out = fs.add("b.txt");
        out.write("b".getBytes("UTF-8"));
        out.close();
        try
        {
            // The move is expected to fail. ContentException is ignored so that the check below
            // runs on what is left on disk.
            fs.moveTo("b.txt", "kept");
        }
        catch (ContentException e)
        {
        }
        // The source must still be there after the failed move.
        assertTrue(new File(root, "b.txt").isFile());
    }

    /** A stored process's absolute path is among the references collected from a report. */
    @Test
    public void storedProcessReferenceIsCollected() throws Exception
    {
        String sp = "SBIP://Foundation/BIP Tree/Sales(StoredProcess)";
        // The reference is collected from an XML stream held in memory.
        Map refs = new ContentHelper().retrieveMapOfSbipAndAbsolutePathUrl(new ByteArrayInputStream(
            ("<SASReport><JSFStoredProcess absolutePathLocation=\"" + sp + "\"/></SASReport>").getBytes("UTF-8")));
        // The key is the XPath of the attribute, where [1] is the position of the first
        // JSFStoredProcess under SASReport; the value is the attribute text.
        assertEquals(sp, refs.get("/SASReport/JSFStoredProcess[1]/@absolutePathLocation"));
    }

    /** An entry's metadata object is the report smart object; repair fills in its timestamps. */
    @Test
    public void smartObjectAndTimestampRepair() throws Exception
    {
        EntryInterface entry = folder("Smart").createEntry("q1.srx");
        write(entry, "q1");
        MetadataInterface md = (MetadataInterface) entry.getMetadataObject();
        assertTrue(md instanceof OMRReportEntry);
        // folders of the seed and new ones are report folders
        assertTrue(repository.getDirectory("BIP Tree/ReportStudio").getMetadataObject() instanceof OMRReportDirectory);
        assertTrue(repository.getDirectory("BIP Tree/ReportStudio/Smart").getMetadataObject() instanceof OMRReportDirectory);
        // The smart object turns back into a service-level entry.
        assertTrue(((OMRReportEntry) md).newServiceObject() instanceof EntryInterface);
        // a report folder without timestamps takes its dates from its metadata object
        Object tree = ((MetadataInterface) repository.getDirectory("BIP Tree/ReportStudio").getMetadataObject()).getRepositoryEntity();
        MetadataInterface folder = com.ralnoro.services.information.Factory.getInstance().processWithRepository(
            (com.ralnoro.metadata.remote.CMetadata) tree, repository.getOMRID().getOMIRepository());
        assertTrue(folder instanceof OMRReportDirectory);
        assertTrue(folder.getModifyDate() != null && folder.getCreateDate() != null);

        // a project: a classifier map of the public type Project, with content of its own
        DirectoryInterface projects = folder("Projects");
        // A plain ClassifierMap named plan; setting the public type Project is what must make the
        // factory return a Project.
        MetadataInterface planObject = repository.getOMRID().createMetadataObject("plan", "ClassifierMap");
        com.ralnoro.metadata.remote.ClassifierMap map = (com.ralnoro.metadata.remote.ClassifierMap) planObject.getRepositoryEntity();
        map.setPublicType("Project");
        ((com.ralnoro.services.information.metadata.FolderInterface) projects.getMetadataObject()).addItem(planObject);
        // Writes the changes to the server before the factory builds the object from the map.
        map.updateMetadataAll();
        MetadataInterface project = com.ralnoro.services.information.Factory.getInstance().processWithRepository(
            map, repository.getOMRID().getOMIRepository());
        assertTrue(project instanceof Project);
        OutputStream out = ((Project) project).getOutputStream();
        out.write("plan".getBytes("UTF-8"));
        out.close();
        assertEquals("plan", read(((Project) project).getInputStream()));
        // Unlike entries, a project's file has no type suffix.
        assertTrue(new File(content, "ReportStudio/Projects/plan").isFile());
        // a moved project keeps its content, in its new folder
        ((Project) project).moveTo((com.ralnoro.services.information.metadata.FolderInterface) folder("MovedProjects").getMetadataObject());
        assertEquals("plan", read(((Project) project).getInputStream()));
        assertTrue(new File(content, "ReportStudio/MovedProjects/plan").isFile());

        RepositoryRepairUtil repair = new RepositoryRepairUtil(session, md);
        // A fixed Date, so exact values can be compared.
        java.util.Date created = new java.util.Date(1000000000000L);
        repair.setTimestamp(md, EntryAttributes.CREATION_DATE, created);
        // Modification is set 60000 ms (one minute) before creation. addTimestamps then brings it
        // to the creation date, so both read as created.
        repair.setTimestamp(md, EntryAttributes.LAST_MODIFIED, new java.util.Date(created.getTime() - 60000));
        repair.addTimestamps(md);
        assertEquals(created, RepositoryRepairUtil.toDate(repair.getTimestamp(md, EntryAttributes.LAST_MODIFIED)));
        // The entry sees the repaired date too.
        assertEquals(created, entry.getAttribute(EntryAttributes.LAST_MODIFIED));
    }

    /** A report smart object that names its own instantiator, which refuses the entry. */
    public static class RefusedReportEntry extends OMRReportEntry
    {
        public RefusedReportEntry(com.ralnoro.metadata.remote.Transformation t) throws java.rmi.RemoteException { super(t); }
        /**
         * Names RefusingInstantiator, so the service object of this entry is made by an
         * instantiator that always throws.
         */
        public Class getServiceObjectClass() { return RefusingInstantiator.class; }
    }

    public static class RefusingInstantiator implements EntryInstantiatorInterface
    {
        /**
         * Takes an OMRID and ignores it.
         */
        public RefusingInstantiator(OMRID id) {}
        /**
         * Every type is accepted, so the refusal comes from create or get, each throwing
         * RepositoryException with message "refused".
         */
        public boolean isValidType(String type) { return true; }
        public OMREntry create(String name, OMRID id, ContentInterface ci) throws RepositoryException { throw new RepositoryException("refused"); }
        public OMREntry get(String type, MetadataInterface md, OMRID id, ContentInterface ci) throws RepositoryException { throw new RepositoryException("refused"); }
    }

    /** The failure of a subclass's instantiator reaches the caller; no plain entry stands in for it. */
    @Test
    public void failingInstantiatorIsReported() throws Exception
    {
        EntryInterface entry = folder("Refused").createEntry("r.srx");
        MetadataInterface md = (MetadataInterface) entry.getMetadataObject();
        // Drops the entry's object from the OMRID cache by its path URL, so the cached object does
        // not take the place of the subclass built next.
        repository.getOMRID().getCache().remove(md.getPathUrl().toString());
        OMRReportEntry refused = new RefusedReportEntry((com.ralnoro.metadata.remote.Transformation) md.getRepositoryEntity());
        // The repository is set before newServiceObject is called.
        refused.setRepository(repository.getOMRID().getOMIRepository());
        try
        {
            // fail runs only if newServiceObject returns.
            fail("made " + refused.newServiceObject());
        }
        catch (IllegalStateException e)
        {
            // The instantiator's RepositoryException arrives as the cause of an
            // IllegalStateException, with its message kept.
            assertEquals("refused", e.getCause().getMessage());
        }
    }

    /** The web-service adapters reach the same entries through the report-repository services. */
    @Test
    public void adaptersReachEntriesThroughTheServices() throws Exception
    {
        EntryInterface entry = folder("Remote").createEntry("r.srx");
        write(entry, "remote text");
        // The adapter is built from this session's user context; its first argument is null.
        Repository adapter = UtilReportReposService.getRepositoryAdapter(null, new PFServices(session).getUserContext(),
                                                                          "Foundation");
        // The adapter finds the entry by the local entry's location URL.
        EntryInterface remote = adapter.getEntry(entry.getLocationUrl());
        assertEquals("remote text", read(remote.getInputStream()));
        assertEquals(EntryAttributes.REPORT_TYPE, remote.getAttribute(EntryAttributes.TYPE));
        remote.setAttribute(EntryAttributes.DESCRIPTION, "set remotely");
        // A description set through the adapter is read on the local entry, so both reach the same
        // metadata.
        assertEquals("set remotely", entry.getAttribute(EntryAttributes.DESCRIPTION));
    }

    /** An entry moved through the adapters onto one of its name in another folder, then into a third folder, is read and renamed there through the same adapter. */
    @Test
    public void entryMovedThroughTheAdaptersIsUsedInItsNewPlace() throws Exception
    {
        DirectoryInterface from = folder("RemoteMoveFrom");
        DirectoryInterface to = folder("RemoteMoveTo");
        write(from.createEntry("v.srx"), "moved remotely");
        // The target already holds an entry named v.srx, so the move lands on an entry of the same
        // name.
        write(to.createEntry("v.srx"), "replaced");
        Repository adapter = UtilReportReposService.getRepositoryAdapter(null, new PFServices(session).getUserContext(),
                                                                          "Foundation");
        EntryInterface remote = adapter.getDirectory(from.getLocationUrl()).getEntry("v.srx");
        remote.moveTo(adapter.getDirectory(to.getLocationUrl()).getEntry("v.srx"));
        // After replacing that entry, the moved object reads its own content.
        assertEquals("moved remotely", read(remote.getInputStream()));
        remote.renameTo("w.srx");
        // Only w.srx is listed: the replaced v.srx is gone and the moved entry carries the new
        // name.
        assertArrayEquals(new String[] { "w.srx" }, to.list());
        assertTrue(new File(content, "ReportStudio/RemoteMoveTo/w.srx(Report)").isFile());
        DirectoryInterface last = folder("RemoteMoveLast");
        // Moving onto a folder rather than an entry; the rename afterwards must take effect in the
        // third folder.
        remote.moveTo(adapter.getDirectory(last.getLocationUrl()));
        remote.renameTo("x.srx");
        assertArrayEquals(new String[] { "x.srx" }, last.list());
    }

    /** A cache item made through the adapters on an entry they made is read on the local entry. */
    @Test
    public void cacheItemMadeThroughTheAdaptersIsReadLocally() throws Exception
    {
        DirectoryInterface local = folder("RemoteCache");
        Repository adapter = UtilReportReposService.getRepositoryAdapter(null, new PFServices(session).getUserContext(),
                                                                          "Foundation");
        EntryInterface remote = adapter.getDirectory(local.getLocationUrl()).createEntry("c.srx");
        write(remote, "remote text");
        remote.setAttribute(EntryAttributes.DESCRIPTION, "set remotely");
        assertEquals("set remotely", local.getEntry("c.srx").getAttribute(EntryAttributes.DESCRIPTION));
        // Single-argument create on the adapter's cache set, unlike the two-argument form used
        // locally.
        OutputStream out = remote.getCacheSetInterface().create("pics").create("p.png").getOutputStream();
        out.write("PNG".getBytes("UTF-8"));
        out.close();
        // The local entry reaches the item the adapter wrote, through its own cache set.
        assertEquals("PNG", read(local.getEntry("c.srx").getCacheSetInterface().get("pics").get("p.png").getInputStream()));
    }
}
