/*
 * Runs report entries whose content is kept on a WebDAV server that a shell script starts. Writes,
 * reads, sizes, listings, cache items, renames and deletes done through the repository must show
 * up as files under the server's htdocs folder. start() picks a free port, starts the server and
 * the report test server, deploys from PFS_CONFIG and opens the Foundation repository. The test
 * then points BIP Tree at the server's URL.
 */
package com.ralnoro.report.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.report.config.StartPFS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reports whose root folder's content is on the WebDAV server (Debian's apache2 with mod_dav,
 * started here by webdav/start.sh on a free port of 127.0.0.1).
 */
public class ContentProviderDAVTest
{
    /**
     * Absolute, so the scripts get the same path whatever their working directory.
     */
    private static final File ROOT = new File("target/report-test/webdav").getAbsoluteFile();
    private static OMRRepository repository;
    private static String url;

    @BeforeClass
    public static void start() throws Exception
    {
        // Binding port 0 asks the system for a free port; the socket is closed so the WebDAV
        // server can bind it.
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        // inheritIO puts the script's output in the test log; waitFor expects the script to return
        // with exit code 0 rather than keep running.
        Process p = new ProcessBuilder("webdav/start.sh", String.valueOf(port), ROOT.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // Ends in a slash, so folder paths can be appended.
        url = "http://127.0.0.1:" + port + "/";

        ReportTestServer.start();
        StartPFS.deployPlatformServices(System.getProperty("PFS_CONFIG"), StartPFS.getDefaultSoftwareComponentName());
        repository = (OMRRepository) new RepositoryFactory(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth"))
            .getRepository("Foundation");
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // The stop script's exit code is not checked.
        new ProcessBuilder("webdav/stop.sh", ROOT.getPath()).inheritIO().start().waitFor();
    }

    /**
     * Copies until read returns 0 or -1, closes the stream and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        for (int n; (n = in.read(buf)) > 0;)
            bytes.write(buf, 0, n);
        in.close();
        return bytes.toString("UTF-8");
    }

    @Test
    public void reportsAreKeptOnTheWebDAVServer() throws Exception
    {
        // BIP Tree's content now goes to the WebDAV URL; the content root cache is cleared so the
        // next lookup sees this provider rather than a cached root.
        repository.addProvider("BIP Tree", url);
        repository.getOMRID().clearContentRootCache();
        // The current time in the name keeps each run's folder apart from ones earlier runs left
        // on the server.
        DirectoryInterface folder = repository.getDirectory("BIP Tree").createDirectory("DAV" + System.currentTimeMillis());
        EntryInterface entry = folder.createEntry("web.srx");
        OutputStream out = entry.getOutputStream();
        out.write("on the web".getBytes("UTF-8"));
        out.close();
        // On the server the file name carries the type in parentheses, web.srx(Report).
        File file = new File(ROOT, "htdocs/" + folder.getName() + "/web.srx(Report)");
        assertTrue(file.isFile());

        assertEquals("on the web", read(entry.getInputStream()));
        // "on the web" is ten ASCII characters, one byte each in UTF-8, so the size is 10.
        assertEquals(10, entry.getSizeOfContent());
        assertArrayEquals(new String[] { "web.srx" }, folder.list());
        CacheInterface cache = entry.getCacheSetInterface().create("images", false);
        out = cache.create("one.png").getOutputStream();
        out.write(new byte[] { 7, 8 });
        out.close();
        // Bytes 7 and 8 decode as two one-byte UTF-8 characters, so the length 2 equals the byte
        // count.
        assertEquals(2, read(cache.get("one.png").getInputStream()).length());
        entry.renameTo("web2.srx");
        // Renaming moves the file on the server as well.
        assertTrue(new File(ROOT, "htdocs/" + folder.getName() + "/web2.srx(Report)").isFile());
        entry.delete();
        assertFalse(new File(ROOT, "htdocs/" + folder.getName() + "/web2.srx(Report)").exists());
    }
}
