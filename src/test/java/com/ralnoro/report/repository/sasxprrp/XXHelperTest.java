/*
 * Runs the XXHelper batch bridge end to end against the local metadata server that
 * ReportTestServer starts. The test first gives the "BIP Tree" folder a file-backed content
 * provider, through an OMRRepository obtained from RepositoryFactory. It then takes XXHelper
 * through connect, write, close, set attribute, read and close. Last, it reopens the StartPFS
 * connection to this server.
 */
package com.ralnoro.report.repository.sasxprrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.OMRRepository;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.ReportTestServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;

/**
 * The batch bridge connects to the metadata server, writes an entry, sets an attribute,
 * reads the entry back, and finds no entry where there is none.
 */
public class XXHelperTest
{
    /**
     * Copies the stream into memory in 256-byte chunks until read returns 0 or -1, then decodes
     * the bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        for (int n; (n = in.read(buf)) > 0;)
            bytes.write(buf, 0, n);
        return bytes.toString("UTF-8");
    }

    @Test
    public void writesAndReadsAnEntry() throws Exception
    {
        String port = String.valueOf(ReportTestServer.start());
        // PFS_CONFIG was set by start() to the generated deployment file, so the services deployed
        // here point at this server.
        StartPFS.deployPlatformServices(System.getProperty("PFS_CONFIG"), StartPFS.getDefaultSoftwareComponentName());
        OMRRepository repository = (OMRRepository) new RepositoryFactory(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth"))
            .getRepository("Foundation");
        File content = new File("target/report-test/xx").getAbsoluteFile();
        content.mkdirs();
        // The file: URL is built from the absolute path of target/report-test/xx, giving the
        // folder named in the URLs below a place on disk for content.
        repository.addProvider("BIP Tree", "file:" + content);

        XXHelper xx = new XXHelper();
        xx.connect("127.0.0.1", port, "sasdemo", "Demo123", "Foundation");
        String url = "SBIP://Foundation/BIP Tree/ReportStudio/batch.srx(Report)";
        OutputStream out = xx.openEntryToWrite(url, null, null);
        out.write("from batch".getBytes("UTF-8"));
        xx.closeEntry();
        // The description is set only after closeEntry, so the bridge must accept attributes once
        // the write stream is closed.
        xx.setEntryAttribute(EntryAttributes.DESCRIPTION, "written by a batch job");
        assertEquals("from batch", read(xx.openEntryToRead(url, null, null)));
        xx.closeEntry();
        // A missing entry inside an existing folder gives null, not an exception.
        assertNull(xx.openEntryToRead("SBIP://Foundation/BIP Tree/ReportStudio/none.srx(Report)", null, null));
        try
        {
            // This URL has no folder between the repository and the entry, so it must raise
            // RepositoryNotFoundException; the empty catch below is the passing case.
            xx.openEntryToRead("SBIP://Foundation/batch.srx(Report)", null, null);
            fail("an entry outside any folder was opened");
        }
        catch (RepositoryNotFoundException e)
        {
        }
        xx.closeRepository();
        // After closeRepository, this makes this server's login entry the one in use again, in the
        // same way ReportTestServer.start does.
        StartPFS.openConnection(StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth"),
                                StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "Demo123");
    }
}
