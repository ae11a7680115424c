/*
 * Starts the metadata server from a seed file on a port it picks, writes a deployment file and a
 * JAAS login file that both point at that port, deploys the services and logs in. It then uses the
 * report repository step by step: it creates a folder with two entries, sets and reads an
 * attribute, fills a cache, lists the folder through a content provider, and removes and re-adds
 * the entry's timestamps. It also reads the entry through the web-service adapter and through
 * XXHelper, and deletes one entry. Later steps rely on the session, repository and entry q1 made
 * by earlier ones, so the order must be kept.
 */
package com.ralnoro.examples.report;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.remote.Timestamp;
import com.ralnoro.report.config.StartPFS;
import com.ralnoro.report.repository.CacheInterface;
import com.ralnoro.report.repository.ContentDirectoryHeaderEntry;
import com.ralnoro.report.repository.ContentFactory;
import com.ralnoro.report.repository.ContentInterface;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRReportEntry;
import com.ralnoro.report.repository.OMRRepository;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryRepairUtil;
import com.ralnoro.report.repository.SortOrder;
import com.ralnoro.report.repository.UtilReportReposService;
import com.ralnoro.report.repository.sasxprrp.XXHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;

/**
 * The report repository on the metadata server stand-in (report seed, started here on a free port)
 * with the root folder's content in a folder (or, with the argument "dav", on the WebDAV server of
 * webdav/start.sh): deploy and log in, open a connection, folders and entries, caches, the content
 * provider, the report smart object, timestamp repair, the web-service adapters and the batch
 * bridge XXHelper.
 */
public class ReportExample
{
    public static void main(String[] args) throws Exception
    {
        // Only an exact first argument "dav" selects WebDAV; anything else keeps the content in a
        // local folder.
        boolean dav = args.length > 0 && args[0].equals("dav");
        // Port 0 lets the server choose a free port, which is read back so both generated files
        // name the real one.
        MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/report/seed.xml"));
        String port = String.valueOf(server.getPort());
        File dir = new File("target/report-example");
        // A false result here only means the folder already exists, so reruns reuse it.
        dir.mkdirs();
        // The server definition is XML inside a Property value, so its angle brackets are written
        // escaped; the chosen port goes into it.
        File deployment = write(new File(dir, "deployment.xml"), "<Deployment><Service class=\"com.ralnoro.services.information.InformationService\">"
            + "<Property name=\"repositories\">&lt;ServerDef name=\"Local\" protocol=\"omi\" host=\"127.0.0.1\" port=\"" + port
            + "\" domain=\"DefaultAuth\" auto=\"true\"/&gt;</Property></Service><Service class=\"com.ralnoro.services.user.UserService\"/>"
            + "<Service class=\"com.ralnoro.services.session.SessionService\"/></Deployment>");
        // The login entry PFS names the same host, port and domain as the deployment file, so
        // login and repository reach one server.
        File jaas = write(new File(dir, "pfs.config"), "PFS {\n  com.ralnoro.services.security.login.OMILoginModule required host=\"127.0.0.1\" port=\""
            + port + "\" domain=\"DefaultAuth\";\n};\n");
        // Set before deploying and logging in, because the login below goes through JAAS and reads
        // this configuration.
        System.setProperty("java.security.auth.login.config", jaas.getPath());

        // Deploy the services from the file and log in (a connection is opened with the batch bridge below)
        StartPFS.deployPlatformServices(deployment.getPath(), StartPFS.getDefaultSoftwareComponentName());
        SessionContextInterface session = StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth");
        System.out.println("logged in: " + session.getEntityKey());

        // The repository, its provider and a folder with entries
        OMRRepository repository = (OMRRepository) new RepositoryFactory(session).getRepository("Foundation");
        // Made absolute so the file: URL built on the next line does not depend on the working
        // directory.
        File content = new File(dir, "content").getAbsoluteFile();
        repository.addProvider("BIP Tree", dav ? "http://127.0.0.1:8180/" : "file:" + content);
        // The current time in milliseconds makes the folder name new on each run, so reruns
        // against the same content do not collide.
        DirectoryInterface sales = repository.getDirectory("BIP Tree/ReportStudio").createDirectory("Sales" + System.currentTimeMillis());
        // Written as q2 then q1, so the descending listing shows an order that comes from sorting,
        // not from creation.
        for (String name : new String[] { "q2.srx", "q1.srx" })
        {
            OutputStream out = sales.createEntry(name).getOutputStream();
            out.write(("report " + name).getBytes("UTF-8"));
            out.close();
        }
        System.out.println("entries: " + Arrays.asList(sales.list()) + ", by name descending: " + sales.listFiles(null, SortOrder.DESCENDING));
        EntryInterface q1 = sales.getEntry("q1.srx");
        // Set here and read back in the next print, together with the creation date the repository
        // filled in.
        q1.setAttribute(EntryAttributes.DESCRIPTION, "first quarter");
        System.out.println("q1: " + read(q1.getInputStream()) + ", " + q1.getAttribute(EntryAttributes.DESCRIPTION)
            + ", created " + q1.getAttribute(EntryAttributes.CREATION_DATE) + ", content at " + q1.getContentLocation());

        // A cache of the entry
        CacheInterface images = q1.getCacheSetInterface().create("images", false);
        // The cache item gets four bytes, so the printed size should be 4.
        OutputStream out = images.create("chart.png").getOutputStream();
        out.write(new byte[] { 1, 2, 3, 4 });
        out.close();
        System.out.println("cache item chart.png: " + images.exists("chart.png") + ", size " + images.get("chart.png").getSizeOfContent());

        // The content provider of the folder
        ContentInterface provider = ContentFactory.create(repository.getOMRID(), q1.getLocationUrl(), sales.getContentLocation());
        StringBuffer listing = new StringBuffer();
        // Lists from the root of the provider built on the folder's content location; each element
        // is cast to read its name.
        for (Object line : provider.list(""))
            listing.append(((ContentDirectoryHeaderEntry) line).getName()).append(' ');
        System.out.println("content listing: " + listing);

        // The report smart object; its timestamps removed, then repaired
        MetadataInterface md = (MetadataInterface) q1.getMetadataObject();
        RepositoryRepairUtil repair = new RepositoryRepairUtil(session, md);
        // Timestamps are removed first so the first print shows the missing state, printed as none
        // where getTimestamp returns null.
        repair.removeTimestamps(md);
        System.out.println("timestamps before repair: " + timestamps(repair, md));
        repair.addTimestamps(md);
        System.out.println("timestamps after repair: " + timestamps(repair, md));
        System.out.println("smart object: " + md.getClass().getName() + " -> " + ((OMRReportEntry) md).newServiceObject().getClass().getName());

        // The same entry through the report-repository web services
        UserContextInterface user = repository.getOMRID().getOMIRepository().getUserContext();
        Repository adapter = UtilReportReposService.getRepositoryAdapter(null, user, "Foundation");
        // Reads the same entry by its location URL, so this should print what was written for it:
        // report q1.srx.
        System.out.println("through the services: " + read(adapter.getEntry(q1.getLocationUrl()).getInputStream()));

        // The batch bridge, which opens a connection
        try
        {
            // XXHelper opens a connection (StartPFS.openConnection) to the server it is given
            XXHelper xx = new XXHelper();
            // Any failure of the bridge lands in the catch below, which only prints it, so the
            // delete and shutdown still run.
            SessionContextInterface connection = xx.connect("127.0.0.1", port, "sasdemo", "Demo123", "Foundation");
            System.out.println("connection: " + connection.getEntityKey() + ", absolute URL: " + StartPFS.getAbsoluteUrl(
                StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth"), "SBIP://Foundation/BIP Tree/a(Report)"));
            String url = "SBIP://Foundation" + q1.getLocationUrl().getAbsolutePath() + "(Report)";
            System.out.println("XXHelper read: " + read(xx.openEntryToRead(url, null, null)));
            // The entry is closed before the repository.
            xx.closeEntry();
            xx.closeRepository();
        }
        catch (Exception e)
        {
            System.out.println("XXHelper: " + e);
        }

        // delete an entry (scheduler objects of it are marked for deletion)
        sales.getEntry("q2.srx").delete();
        // Should list only q1.srx, because q2.srx was just deleted.
        System.out.println("after delete: " + Arrays.asList(sales.list()));
        server.stop();
        // System.exit ends the JVM regardless of any threads still running.
        System.exit(0);
    }

    /**
     * Overwrites the file with the platform's default encoding and returns it, so the call can be
     * used directly in an assignment.
     */
    private static File write(File file, String text) throws Exception
    {
        Writer w = new FileWriter(file);
        w.write(text);
        w.close();
        return file;
    }

    /**
     * Builds one text from the creation and last-modified timestamps, such as "<role> <date>,
     * <role> none", where a null timestamp becomes none.
     */
    private static String timestamps(RepositoryRepairUtil repair, MetadataInterface md) throws Exception
    {
        StringBuffer text = new StringBuffer();
        for (String role : new String[] { EntryAttributes.CREATION_DATE, EntryAttributes.LAST_MODIFIED })
        {
            Timestamp timestamp = repair.getTimestamp(md, role);
            // The separator is added only once text is present, so no comma comes before the first
            // role.
            text.append(text.length() > 0 ? ", " : "").append(role).append(' ')
                .append(timestamp == null ? "none" : RepositoryRepairUtil.toDate(timestamp));
        }
        return text.toString();
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8, the same encoding the entries
     * were written with.
     */
    private static String read(InputStream in) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Stops at the first read that returns no bytes, which is -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0;)
            bytes.write(buf, 0, n);
        // Closed here, so callers pass a fresh stream and need not close it.
        in.close();
        return bytes.toString("UTF-8");
    }
}
