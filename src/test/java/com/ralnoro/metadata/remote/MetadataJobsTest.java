/*
 * Runs the metadata client's jobs end to end against a metadata server that the class setup starts
 * in this JVM from a seed XML file and the teardown stops. Before each test a fresh factory signs
 * in to that server and a fresh object store is made, so objects read or created in one test's
 * store never show up in another's. Writes committed to the server do persist for the rest of the
 * class. Assertions read the server's own store through server.getStore() to see what a commit
 * really wrote. Tests that change seeded records do so inside try/finally and put the seed values
 * back.
 */
package com.ralnoro.metadata.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.meta.SASOMI.ISecurity;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.meta.server.MetadataStore;

/**
 * The metadata client's jobs against the metadata server stand-in, started in this JVM from the seed.
 */
public class MetadataJobsTest
{
    /**
     * Shared by every test; its store is what the assertions compare the client's view against.
     */
    private static MetadataServer server;
    /**
     * Replaced before every test by connect; omi and store are both taken from this factory, so
     * they use its connection.
     */
    private MdFactory factory;
    private MdOMIUtil omi;
    private MdObjectStore store;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Port 0 lets the server take a free port, which getPort() then reports to each sign-in.
        // The seed path is relative, so the tests must run from the directory that holds stubs.
        server = MetadataServer.start(0, new File("stubs/com/ralnoro/meta/server/seed.xml"));
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        // Runs once, after every test in the class, because they all share the one server.
        server.stop();
    }

    @Before
    public void connect() throws Exception
    {
        factory = new MdFactoryImpl(false);
        // Output and logging are turned off before connecting so the sign-in itself is quiet too.
        factory.getUtil().setOutputToNull();
        factory.setLoggingEnabled(false);
        // Signs in as the seeded user; a wrong password throws MdException instead, as the first
        // test checks.
        factory.makeOMRConnection("127.0.0.1", String.valueOf(server.getPort()), "sasdemo", "Demo123");
        omi = factory.getOMIUtil();
        store = factory.createObjectStore();
    }

    private CMetadata read(String type, String id) throws Exception
    {
        // Loads one object of the given type and id into this test's store and returns it; tests
        // use it to prime the store before copying, changing or serializing that object.
        return omi.getMetadataAllDepths(store, type, id, null, null, "", 1);
    }

    @Test
    public void connectsAndReadsStatusAndIdentity() throws Exception
    {
        // Status 1 and this model version are what the seeded server reports once a client has
        // signed in.
        assertEquals(1, factory.getConnection().getServerStatus());
        assertEquals("12.04", factory.getConnection().getServerModelVersion());
        assertEquals("A5000001.PE000001", omi.getIdentity(store).getId());
        try
        {
            // A second factory with a bad password must throw MdException; reaching fail means the
            // sign-in was accepted.
            new MdFactoryImpl(false).makeOMRConnection("127.0.0.1", String.valueOf(server.getPort()), "sasdemo", "wrong");
            fail("a wrong password signs in");
        }
        catch (MdException expected)
        {
        }
    }

    @Test
    public void storeTracksChangesAndTellsListeners() throws Exception
    {
        // Collects every id the store reports as added, so the test can check that creating an
        // object fires MdObjectsAdded.
        final List added = new ArrayList();
        store.addMdStoreListener(new MdStoreListener()
        {
            public void MdObjectsAdded(MdEvent event, List ids)
            {
                added.addAll(ids);
            }

            public void MdObjectsModified(MdEvent event, List ids)
            {
            }

            public void MdObjectsRemoved(MdEvent event, List ids)
            {
            }
        });
        // makeID gives a fresh id under the given prefix; creating an object with it marks the
        // object new, puts it on the change list and tells the listener.
        String id = store.makeID("A5000001");
        CMetadata tree = factory.createComplexMetadataObject(store, "new folder", "Tree", id);
        assertTrue(tree instanceof Tree);
        assertTrue(added.contains(id));
        assertTrue(tree.isNewObject());
        assertTrue(store.getChangeList().contains(tree));
        // Creating again with an id the store already holds returns that same instance, not a
        // second object.
        assertTrue(factory.createComplexMetadataObject(store, "new folder", "Tree", id) == tree);

        // A child store works on copies: asking it for an existing id with a null name copies the
        // parent's object, and flushUpdatesToParentStore pushes the rename back onto the parent's
        // instance.
        MdObjectStore child = factory.createObjectStore(store);
        Tree copy = (Tree) factory.createComplexMetadataObject(child, null, "Tree", id);
        assertEquals("new folder", copy.getName());
        copy.setName("renamed");
        child.flushUpdatesToParentStore();
        assertEquals("renamed", tree.getName());

        // The cat must be in the parent store before the child can copy it; the copy's fleas then
        // belong to the child store, not the parent.
        read("TestCat", "A5000001.TC000001");
        TestCat catCopy = (TestCat) factory.createComplexMetadataObject(child, null, "TestCat", "A5000001.TC000001");
        assertEquals("flea two", ((CMetadata) catCopy.getFleas(false).get(1)).getName());
        assertTrue(((CMetadata) catCopy.getFleas(false).get(1)).getObjectStore() == child);
    }

    @Test
    public void readsObjectsFoldersAndPaths() throws Exception
    {
        String foundation = omi.getFoundationReposID();
        assertEquals("A0000001.A5000001", foundation);
        // The flag value 256 | 128 goes to the query unchanged; the XMLSelect search narrows the
        // Tree results to the single folder named Reports.
        List folders = omi.getMetadataObjectsSubset(store, foundation, "Tree", 256 | 128,
            "<XMLSelect search=\"Tree[@Name='Reports']\"/>");
        assertEquals(1, folders.size());
        assertEquals("Reports", ((Tree) folders.get(0)).getName());
        Document doc = (Document) factory.createComplexMetadataObject(store, null, "Document", "A5000001.DO000001");
        assertEquals("http://127.0.0.1/docs/sales.html", doc.getURI());
        // The path joins the folder names from the root down to the document's own name.
        assertEquals("/Shared Data/Reports/Sales Summary", omi.getObjectPath(store, doc, false));
        assertEquals("sasdemo", omi.getUserHomeFolder(store, "sasdemo", "My Folder", "", 0).getParentTree().getName());
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        // Both values come from the seed: TestInteger is 7 and the cat holds two fleas.
        assertEquals(7, cat.getTestInteger());
        assertEquals(2, cat.getFleas().size());
    }

    @Test
    public void commitWritesChangesAndTakesTheServersIds() throws Exception
    {
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        cat.setTestString("black");
        CMetadata flea = factory.createComplexMetadataObject(store, "new flea", "TestFlea", store.makeID("A5000001"));
        cat.getFleas().add(flea);
        // One commit writes the whole change list: the cat's new string, the new flea and the link
        // between them. Afterwards the flea is no longer new, its id is the one the server gave,
        // and the change list is empty.
        store.updatedMetadataAll();

        assertFalse(flea.isNewObject());
        MetadataStore.Obj kept = server.getStore().get("A5000001.TC000001");
        assertEquals("black", kept.attr("TestString"));
        assertTrue(kept.assoc("Fleas").contains(flea.getId()));
        assertEquals("new flea", server.getStore().get(flea.getId()).attr("Name"));
        assertTrue(store.getChangeList().isEmpty());

        // Taking the flea out of the association and committing again removes the link on the
        // server as well.
        cat.getFleas().remove(flea);
        store.updatedMetadataAll();
        assertFalse(server.getStore().get("A5000001.TC000001").assoc("Fleas").contains(flea.getId()));

        // The source is named by an XML fragment; the copy is made under the target prefix
        // "A5000002", which is why its id starts with it, and it keeps the source's name.
        List copies = omi.copyMetadata(store, "<TestMouse Id=\"A5000001.TM000001\"/>", "A5000002", "", 0);
        String copyId = ((CMetadata) copies.get(0)).getId();
        assertTrue(copyId.startsWith("A5000002."));
        assertEquals("Jerry", server.getStore().get(copyId).attr("Name"));

        // Unlocking clears LockedBy both in the server's record and when read back through
        // getMetadataSimple, which returns values in the order of the attribute names asked for.
        factory.unlockMetadataObjects(cat.getDinner(), "");
        assertEquals("", server.getStore().get("A5000001.TM000001").attr("LockedBy"));
        assertEquals("", omi.getMetadataSimple("TestMouse", "A5000001.TM000001", Arrays.asList("LockedBy")).get(0));
        // deleteMetadataObject removes the flea from the server at once, with no
        // updatedMetadataAll.
        factory.deleteMetadataObject(flea);
        assertTrue(server.getStore().get(flea.getId()) == null);
    }

    @Test
    public void committedDeleteLeavesTheStore() throws Exception
    {
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        CMetadata flea = factory.createComplexMetadataObject(store, "short-lived flea", "TestFlea", store.makeID("A5000001"));
        cat.getFleas().add(flea);
        store.updatedMetadataAll();
        // The id is read only after the first commit, because that commit swapped the made id for
        // the server's.
        String id = flea.getId();
        cat.setTestString("spotted");
        // The delete is committed together with a change to the cat. After the commit the flea is
        // gone from the server, and getObject(id, true) on the store returns null for it.
        store.deleteObject(flea);
        store.updatedMetadataAll();
        assertTrue(server.getStore().get(id) == null);
        assertTrue(store.getObject(id, true) == null);
    }

    @Test
    public void columnTypeSetOnASavedColumnIsWritten() throws Exception
    {
        CMetadata column = factory.createComplexMetadataObject(store, "amount", "Column", store.makeID("A5000001"));
        // The first commit saves the column, so the type set afterwards is an update to a saved
        // object rather than part of creating it; STATE_MODIFIED marks that change for the second
        // commit.
        store.updatedMetadataAll();
        ((com.ralnoro.metadata.remote.impl.ColumnImpl) column).setSASColumnType("N", MetadataState.STATE_MODIFIED);
        store.updatedMetadataAll();
        assertEquals("N", server.getStore().get(column.getId()).attr("SASColumnType"));
        // A fresh store makes the read come from the server rather than from the cached column.
        CMetadata reread = omi.getMetadataAllDepths(factory.createObjectStore(), "Column", column.getId(), null, null, "", 1);
        assertEquals("N", reread.getAttrs().get("SASColumnType"));
    }

    @Test
    public void columnAddedToATableIsWritten() throws Exception
    {
        CMetadata table = factory.createComplexMetadataObject(store, "sales", "PhysicalTable", store.makeID("A5000001"));
        CMetadata column = factory.createComplexMetadataObject(store, "amount", "Column", store.makeID("A5000001"));
        // Table, column and the link between them are all new and go to the server in a single
        // commit.
        table.getMdObjectAssociation("Columns").add(column);
        store.updatedMetadataAll();
        assertTrue(server.getStore().get(table.getId()).assoc("Columns").contains(column.getId()));
        CMetadata reread = omi.getMetadataAllDepths(factory.createObjectStore(), "PhysicalTable", table.getId(), null, null, "", 1);
        assertEquals("amount", ((CMetadata) reread.getMdObjectAssociation("Columns").get(0)).getName());
    }

    /** Records which listeners heard that objects were modified. */
    static class Heard implements MdFactoryListener, MdStoreListener, MdObjectListener
    {
        /**
         * Gets one entry for each modification callback, in the order they arrive; the callbacks
         * below this one are required by the interfaces and record nothing.
         */
        final List who = new ArrayList();

        public void MdObjectsModified(MdFactoryEvent event)
        {
            who.add("factory");
        }

        public void MdObjectsModified(MdEvent event, List ids)
        {
            who.add("store");
        }

        public void MdObjectModified(MdEvent event)
        {
            who.add("object");
        }

        public void MdObjectsCreated(MdFactoryEvent event)
        {
        }

        public void MdObjectsDeleted(MdFactoryEvent event)
        {
        }

        public void MdObjectsAdded(MdEvent event, List ids)
        {
        }

        public void MdObjectsRemoved(MdEvent event, List ids)
        {
        }
    }

    @Test
    public void commitIsHeardAndSeenByTheStoreBeside() throws Exception
    {
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        // A second store reads the same cat on its own. After this test's store commits, that
        // store's copy shows the new value, and the factory, the factory's store and the copy's
        // object listener have each been notified.
        MdObjectStore beside = factory.createObjectStore();
        omi.getMetadataAllDepths(beside, "TestCat", "A5000001.TC000001", null, null, "", 1);
        Heard heard = new Heard();
        factory.addMdFactoryListener(heard);
        factory.getStore().addMdStoreListener(heard);
        beside.getObject("A5000001.TC000001", true).addMdObjectListener(heard);
        cat.setTestString("striped");
        store.updatedMetadataAll();
        assertEquals("striped", ((TestCat) beside.getObject("A5000001.TC000001", true)).getTestString());
        // The list is the failure message, so a failing run shows which listeners did fire.
        assertTrue(heard.who.toString(), heard.who.containsAll(Arrays.asList("factory", "store", "object")));
    }

    /**
     * A commit writes the changes of other stores' objects that its objects hold (changed, deleted)
     * or that hold an object it writes, as the report entries' timestamps and author need.
     */
    @Test
    public void commitCarriesTheChangesOfOtherStores() throws Exception
    {
        Tree tree = (Tree) read("Tree", "A5000001.TR000001");
        // A null store puts the new documents outside this test's store, as the assertion below
        // confirms; committing through the tree still writes them and clears their new state.
        Document kept = (Document) factory.createComplexMetadataObject(null, "kept", "Document", factory.makeID("A5000001"));
        CMetadata gone = factory.createComplexMetadataObject(null, "gone", "Document", factory.makeID("A5000001"));
        tree.getDocuments().add(kept);
        tree.getDocuments().add(gone);
        tree.updateMetadataAll();
        assertTrue(kept.getObjectStore() != store && !kept.isNewObject());

        kept.setURI("file:/kept");
        // The URI change and the deletion are made in the documents' own store, yet the tree's
        // next commit carries both: the server drops the deleted document and the tree's list no
        // longer holds it.
        gone.delete();
        CMetadata party = factory.createComplexMetadataObject(null, "Author", "ResponsibleParty", factory.makeID("A5000001"));
        tree.getResponsibleParties().add(party);
        MdObjectStore other = factory.createObjectStore();
        // The person is read into a third store and linked there to the party the tree is writing;
        // the tree's commit writes that link too and leaves the third store's change list empty.
        Person guest = (Person) omi.getMetadataAllDepths(other, "Person", "A5000001.PE000002", null, null, "", 1);
        guest.getResponsibilities().add(party);
        tree.updateMetadataAll();

        assertEquals("file:/kept", server.getStore().get(kept.getId()).attr("URI"));
        assertTrue(server.getStore().get(gone.getId()) == null);
        assertFalse(tree.getDocuments().contains(gone));
        assertTrue(server.getStore().get("A5000001.PE000002").assoc("Responsibilities").contains(party.getId()));
        assertTrue(other.getChangeList().isEmpty());
    }

    @Test
    public void storeWrittenAsXmlIsReadBackWithoutServer() throws Exception
    {
        read("TestCat", "A5000001.TC000001");
        // The store is serialized to XML and read into a factory that never connects, so every
        // value checked below comes from that XML alone.
        String xml = store.createXMLforStore();
        MdObjectStore offline = new MdFactoryImpl(false).createObjectStore();
        offline.getFactory().getOMIUtil().populateStoreFromString(offline, xml, 0, false);
        TestCat cat = (TestCat) offline.getObject("A5000001.TC000001", true);
        assertEquals("Tom", cat.getName());
        assertEquals(2.5, cat.getTestDouble(), 0);
        assertEquals("Jerry", cat.getDinner().getName());
    }

    @Test
    public void handlerWithoutStoreReadsObjects() throws Exception
    {
        String xml = "<TestCat Id=\"A5000001.TC000001\" Name=\"Tom\"><Fleas><TestFlea Id=\"A5000001.TF000001\" Name=\"flea one\"/></Fleas></TestCat>";
        // With no store, CREATE_SIMPLE_OBJECTS_ONLY still makes two objects, the cat and its flea,
        // but only the cat is at root level. Without the flag the root is a typed TestCat with the
        // flea already in its Fleas list.
        MdGetObjectHandler simple = new MdGetObjectHandler(null);
        simple.setFlag(MdGetObjectHandler.CREATE_SIMPLE_OBJECTS_ONLY);
        simple.parseXML(xml);
        assertEquals("Tom", ((CMetadata) simple.getRootLevelCreatedObjects().get(0)).getName());
        assertEquals(2, simple.getObjectCreatedList().size());
        MdGetObjectHandler complex = new MdGetObjectHandler(null);
        complex.parseXML(xml);
        TestCat cat = (TestCat) complex.getRootLevelCreatedObjects().get(0);
        assertEquals("flea one", ((CMetadata) cat.getFleas(false).get(0)).getName());
    }

    @Test
    public void authorizationComesFromTheAccessControls() throws Exception
    {
        MdSecurityUtil security = factory.getSecurityUtil();
        // The signed-in user may write this seeded folder, while the second user may read the
        // seeded document but not write it, according to the access controls in the seed.
        assertTrue(security.isFolderWriteAuthorized("A5000001.TR000002"));
        MdFactory guest = new MdFactoryImpl(false);
        guest.getUtil().setOutputToNull();
        guest.makeOMRConnection("127.0.0.1", String.valueOf(server.getPort()), "guest", "Guest123");
        assertFalse(guest.getSecurityUtil().isWriteAuthorized("Document", "A5000001.DO000001"));
        assertTrue(guest.getSecurityUtil().isReadAuthorized("Document", "A5000001.DO000001"));
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        // The server-side association count must agree with the size of the list the client
        // loaded.
        assertEquals(cat.getFleas().size(), security.getAssociationCountForObject(cat, "Fleas"));
        ISecurity iSec = SecurityUtil.makeISecurityConnection(guest);
        assertFalse(SecurityUtil.isWriteAuthorized(iSec, "Tree", "A5000001.TR000001"));
        // Both folders named in the search exist in the seed, so the count is 2.
        assertEquals(2, SecurityUtil.getCountNoSecurity(iSec, "A0000001.A5000001", "<XMLSelect search=\"Tree[@Name='Users' or @Name='Reports']\"/>", "Tree"));
    }

    @Test
    public void repositoryInformation() throws Exception
    {
        MdRepositoryUtil repositories = factory.getRepositoryUtil();
        assertEquals("Foundation", repositories.getRepositoryName("A0000001.A5000001"));
        assertTrue(repositories.isFoundationType("A0000001.A5000001"));
        assertTrue(repositories.isProjectType("A0000001.A5000002"));
    }

    @Test
    public void repositoryIdFromANameWithAnApostrophe() throws Exception
    {
        // The apostrophe in the name tests how the lookup handles a quote inside its search. The
        // finally block deletes the record so later tests see only the seed.
        server.getStore().create("RepositoryBase", "A0000001.A5000009").attrs.put("Name", "Sam's Project");
        try
        {
            assertEquals("A0000001.A5000009", factory.getRepositoryUtil().getRepositoryIDFromName("Sam's Project"));
        }
        finally
        {
            server.getStore().delete("A0000001.A5000009");
        }
    }

    @Test
    public void credentialOfADomainNamedWithAnApostrophe() throws Exception
    {
        // Renames the seeded authentication domain for this one lookup; the finally block restores
        // its seed name for the tests that follow.
        server.getStore().get("A5000001.AD000001").attrs.put("Name", "Sam's Auth");
        try
        {
            assertEquals("sasdemo", MdModelUtil.getCredential(factory, "Sam's Auth", "A0000001.A5000001").getUserName());
        }
        finally
        {
            server.getStore().get("A5000001.AD000001").attrs.put("Name", "DefaultAuth");
        }
    }

    @Test
    public void libraryAssignmentFromLibraryMetadata() throws Exception
    {
        SASLibrary library = (SASLibrary) read("SASLibrary", "A5000001.SL000001");
        // The statement is built from the library's metadata: its libref and engine first, then
        // the directory path taken from the seed.
        String statement = MdModelUtil.getInstance(null, null, 0).genLibname(library);
        assertTrue(statement, statement.startsWith("LIBNAME SALES BASE"));
        assertTrue(statement, statement.contains("/data/sales"));
    }

    @Test
    public void longPathKeepsTheOptionsInTheLibnameStatement() throws Exception
    {
        SASLibrary library = (SASLibrary) read("SASLibrary", "A5000001.SL000001");
        String path = "/data";
        // Grows the path past 300 characters: it starts at 5 and each pass adds 28, so after 11
        // passes it is 313 long.
        while (path.length() < 300)
            path += "/averyveryverylongfoldername";
        ((Directory) library.getUsingPackages().get(0)).setDirectoryName(path);
        Property access = (Property) factory.createComplexMetadataObject(store, "access", "Property", store.makeID("A5000001"));
        access.setPropertyName("ACCESS");
        access.setDefaultValue("READONLY");
        access.setDelimiter("=");
        library.getProperties().add(access);
        String statement = MdModelUtil.getInstance(null, null, 0).genLibname(library);
        // The ACCESS option added below must still come before the closing semicolon when the path
        // is this long.
        assertTrue(statement, statement.indexOf(';') > statement.indexOf("ACCESS=READONLY"));
    }

    @Test
    public void neoviewLibraryWithoutDsnNamesItsSchemaOnce() throws Exception
    {
        SASLibrary library = (SASLibrary) factory.createComplexMetadataObject(store, "neo", "SASLibrary", store.makeID("A5000001"));
        library.setEngine("NEOVIEW");
        DatabaseSchema schema = (DatabaseSchema) factory.createComplexMetadataObject(store, "neo schema", "DatabaseSchema", store.makeID("A5000001"));
        schema.setSchemaName("SALES");
        library.getUsingPackages().add(schema);
        String options = MdModelUtil.getInstance(null, null, 0).genConnectionOptions(library);
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the SCHEMA= occurrences; for example "X SCHEMA=A" gives 2 pieces, which is 1
        // occurrence.
        assertEquals(options, 1, options.toUpperCase().split("SCHEMA=", -1).length - 1);
    }

    @Test
    public void factoryIsUsedFromAnotherJvmThroughRmi() throws Exception
    {
        MdFactory remote = new MdFactoryImpl();
        int port;
        // Gets a free port number by opening a socket on port 0 and closing it, then gives that
        // number to the registry.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        try
        {
            registry.rebind("factory", remote);
            // Every call after this goes through the stub looked up from the registry, not through
            // the factory object itself.
            MdFactory proxy = (MdFactory) LocateRegistry.getRegistry("127.0.0.1", port).lookup("factory");
            proxy.makeOMRConnection("127.0.0.1", String.valueOf(server.getPort()), "sasdemo", "Demo123");
            MdObjectStore remoteStore = proxy.createObjectStore();
            Tree reports = (Tree) proxy.createComplexMetadataObject(remoteStore, null, "Tree", "A5000001.TR000002");
            assertEquals("Sales Summary", ((CMetadata) reports.getMembers().get(0)).getName());
            CMetadata tree = proxy.createComplexMetadataObject(remoteStore, "remote folder", "Tree", remoteStore.makeID("A5000001"));
            // The tree made through the stub is new, so it is the only entry on the remote store's
            // change list.
            assertEquals(1, remoteStore.getChangeList().size());
        }
        finally
        {
            // Unexports the registry so its port is released; true forces this even if calls are
            // still in progress.
            java.rmi.server.UnicastRemoteObject.unexportObject(registry, true);
        }
    }

    @Test
    public void changingACloneOfAnAssociationListLeavesTheOriginal() throws Exception
    {
        TestCat cat = (TestCat) read("TestCat", "A5000001.TC000001");
        // The clone is a separate list: removing from it leaves the cat's two fleas in place.
        AssociationList copy = (AssociationList) ((AssociationList) cat.getFleas()).clone();
        copy.remove(0);
        assertEquals(1, copy.size());
        assertEquals(2, cat.getFleas().size());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void emptyAssociationListThrowsArrayIndexOutOfBounds() throws Exception
    {
        Tree tree = (Tree) factory.createComplexMetadataObject(store, "empty", "Tree", store.makeID("A5000001"));
        // A new tree has no subtrees, so get(0) on its empty association list throws the exception
        // the annotation expects.
        tree.getSubTrees().get(0);
    }
}
