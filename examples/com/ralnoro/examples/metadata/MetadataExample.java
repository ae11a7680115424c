/*
 * Runs metadata client calls in steps tagged M1 to M9, printing the result of each. The steps
 * connect, read objects and folders, change and commit objects, write a store as XML and read it
 * back offline, check authorization and read repository information, then generate a libname. The
 * last step repeats a read through a factory looked up over RMI. With port "0" it first starts a
 * MetadataServer in this JVM from the seed file and then uses that server's port. Heard records
 * which of the three listener kinds fire during the commit. Shutdown closes the RMI proxy and the
 * registry first, then the local factory, and stops the server last.
 */
package com.ralnoro.examples.metadata;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdEvent;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryEvent;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdFactoryListener;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStoreListener;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.TestCat;
import com.ralnoro.metadata.remote.Tree;

/**
 * Runs the metadata client's jobs against the metadata server stand-in: connect and read the
 * server's status and the user's identity, read objects, folders and paths, write and commit
 * changes, write a store as XML and read it back without a server, check authorizations, and read
 * repository information. Arguments: host port user password [serve|client] (port 0: start the
 * stand-in here from stubs/com/ralnoro/meta/server/seed.xml; serve: M9 serves the factory on RMI
 * port 41199 until ended; client: M9 uses the factory that another JVM serves on host:41199).
 */
public class MetadataExample
{
    public static void main(String[] args) throws Exception
    {
        // Each argument that is missing falls back to a default; the fifth one, the RMI mode,
        // defaults to empty.
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        String port = args.length > 1 ? args[1] : "0";
        String user = args.length > 2 ? args[2] : "sasdemo";
        String password = args.length > 3 ? args[3] : "Demo123";
        String rmi = args.length > 4 ? args[4] : "";
        MetadataServer server = null;
        if ("0".equals(port))
        {
            server = MetadataServer.start(0, new File("stubs/com/ralnoro/meta/server/seed.xml"));
            // The server was started with port 0, so the port it actually listens on is read back
            // from it.
            port = String.valueOf(server.getPort());
        }

        MdFactory factory = new MdFactoryImpl(false);
        // Output and logging are switched off before the connection is made.
        factory.getUtil().setOutputToNull();
        factory.setLoggingEnabled(false);
        factory.makeOMRConnection(host, port, user, password);                                       // M1
        System.out.println("M1 status " + factory.getConnection().getServerStatus() + ", version "
            + factory.getConnection().getCurrentServerVerion());
        MdOMIUtil omi = factory.getOMIUtil();
        MdObjectStore store = factory.createObjectStore();
        System.out.println("M1 identity " + omi.getIdentity(store).getId());

        String foundation = omi.getFoundationReposID();                                              // M3
        System.out.println("M3 foundation " + foundation + ", repositories " + omi.getRepositories().size());
        // The XMLSelect search keeps only Tree objects whose PublicType is Folder; the flag value
        // is passed as given.
        List trees = omi.getMetadataObjectsSubset(store, foundation, "Tree", 256 | 128, "<XMLSelect search=\"Tree[@PublicType='Folder']\"/>");
        System.out.println("M3 folders " + trees.size());
        Document doc = (Document) factory.createComplexMetadataObject(store, null, "Document", "A5000001.DO000001");
        System.out.println("M3 path " + omi.getObjectPath(store, doc, true));
        Tree home = omi.getUserHomeFolder(store, user, "My Folder", "", 0);
        System.out.println("M3 home folder " + home.getName() + " in " + home.getParentTree().getName());

        TestCat cat = (TestCat) omi.getMetadataAllDepths(store, "TestCat", "A5000001.TC000001", null, null, "", 1);
        System.out.println("M2 " + cat.getName() + " has " + cat.getFleas().size() + " fleas, dinner " + cat.getDinner().getName());

        // A second store reads the same cat on its own, so after the commit it shows what a store
        // that made no changes reads. The listeners are attached to the factory, to the factory's
        // store and to the sibling store's copy of the cat.
        MdObjectStore sibling = factory.createObjectStore();
        omi.getMetadataAllDepths(sibling, "TestCat", "A5000001.TC000001", null, null, "", 1);
        Heard heard = new Heard();
        factory.addMdFactoryListener(heard);
        factory.getStore().addMdStoreListener(heard);
        sibling.getObject("A5000001.TC000001", true).addMdObjectListener(heard);

        cat.setTestString("black");                                                                  // M4
        // makeID creates a new ID under the A5000001 prefix. Adding the new flea to the cat's
        // fleas list links the two before the commit.
        CMetadata flea = factory.createComplexMetadataObject(store, "new flea", "TestFlea", store.makeID("A5000001"));
        cat.getFleas().add(flea);
        // Commits every change in store, both the changed attribute and the new flea. heard's
        // toString then lists the listeners that fired, in the order they first fired.
        store.updatedMetadataAll();
        System.out.println("M4 committed: the new flea is " + flea.getId() + "; heard modified by " + heard
            + "; the sibling store reads " + ((TestCat) sibling.getObject("A5000001.TC000001", true)).getTestString());
        factory.unlockMetadataObjects(cat.getDinner(), "");
        System.out.println("M4 unlocked " + cat.getDinner().getName() + ": LockedBy reads \""
            + omi.getMetadataSimple("TestMouse", cat.getDinner().getId(), Arrays.asList("LockedBy")).get(0) + "\"");

        String xml = store.createXMLforStore();                                                      // M5
        // This factory never connects; the store is filled only from the XML string.
        MdObjectStore offline = new MdFactoryImpl(false).createObjectStore();
        offline.getFactory().getOMIUtil().populateStoreFromString(offline, xml, 0, false);
        System.out.println("M5 read back " + offline.getDetailObjectMap().size() + " objects without a server");

        System.out.println("M6 write to Shared Data: " + factory.getSecurityUtil().isFolderWriteAuthorized("A5000001.TR000001")); // M6
        System.out.println("M7 " + factory.getRepositoryUtil().getRepositoryName(foundation)
            + " is " + factory.getRepositoryUtil().getRepositoryType(foundation));                     // M7

        SASLibrary library = (SASLibrary) omi.getMetadataAllDepths(store, "SASLibrary", "A5000001.SL000001", null, null, "", 1);
        System.out.println("M8 " + MdModelUtil.getInstance(null, null, 0).genLibname(library));      // M8

        Registry registry = null;                                                                    // M9
        // With no mode, this JVM creates the registry on port 41199, binds a new factory and then
        // looks it up on 127.0.0.1. "serve" also creates the registry, and "client" only looks the
        // factory up on host.
        if (!"client".equals(rmi))
        {
            registry = LocateRegistry.createRegistry(41199);
            registry.rebind("factory", new MdFactoryImpl());
        }
        if ("serve".equals(rmi))
        {
            System.out.println("M9 serving the factory on RMI port 41199");
            // Joining the current thread never returns, so with "serve" this JVM keeps serving
            // until it is killed.
            Thread.currentThread().join();
        }
        MdFactory proxy = (MdFactory) LocateRegistry.getRegistry("client".equals(rmi) ? host : "127.0.0.1", 41199).lookup("factory");
        proxy.getUtil().setOutputToNull();
        proxy.setLoggingEnabled(false);
        proxy.makeOMRConnection(host, port, user, password);
        MdObjectStore remoteStore = proxy.createObjectStore();
        CMetadata remoteTree = proxy.createComplexMetadataObject(remoteStore, null, "Tree", "A5000001.TR000002");
        // The first member of folder TR000002 is cast to CMetadata so its name and type can be
        // printed.
        CMetadata member = (CMetadata) ((Tree) remoteTree).getMembers().get(0);
        System.out.println("M9 through RMI: the folder holds " + member.getName() + " (" + member.getCMetadataType() + ")");
        proxy.closeOMRConnection();
        // Only the JVM that created the registry disposes the proxied factory and unexports the
        // registry, forcing it even while calls are in progress.
        if (registry != null)
        {
            proxy.dispose();
            UnicastRemoteObject.unexportObject(registry, true);
        }

        factory.closeOMRConnection();
        factory.dispose();
        if (server != null)
        {
            server.stop();
        }
    }

    /** Records who hears that objects were modified: the factory, the parent store, an object. */
    static class Heard implements MdFactoryListener, MdStoreListener, MdObjectListener
    {
        /**
         * Listener labels in the order they first fired, with each label kept only once.
         */
        final List who = new ArrayList();

        private void heard(String listener)
        {
            if (!who.contains(listener))
            {
                who.add(listener);
            }
        }

        /**
         * Only the three "modified" callbacks record anything; the created, deleted, added and
         * removed events are ignored.
         */
        public void MdObjectsModified(MdFactoryEvent event)
        {
            heard("factory");
        }

        public void MdObjectsModified(MdEvent event, List ids)
        {
            heard("parent store");
        }

        public void MdObjectModified(MdEvent event)
        {
            heard("object");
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

        /**
         * The printed form is the list of labels, as shown in the M4 line.
         */
        public String toString()
        {
            return who.toString();
        }
    }
}
