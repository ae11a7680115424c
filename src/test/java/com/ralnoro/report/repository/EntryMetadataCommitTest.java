package com.ralnoro.report.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.File;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An entry's metadata that sits in other object stores than the entry's (its timestamps, its
 * author's responsible party and person) reaches the server when the entry is written, as a
 * second session reads it: timestamp repair and author.
 */
public class EntryMetadataCommitTest
{
    private static SessionContextInterface session;
    private static DirectoryInterface folder;

    @BeforeClass
    public static void login() throws Exception
    {
        ReportTestServer.start();
        StartPFS.deployPlatformServices(System.getProperty("PFS_CONFIG"), StartPFS.getDefaultSoftwareComponentName());
        session = StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth");
        OMRRepository repository = (OMRRepository) new RepositoryFactory(session).getRepository("Foundation");
        repository.addProvider("BIP Tree", "file:" + new File("target/report-test/content").getAbsolutePath());
        folder = repository.getDirectory("BIP Tree/ReportStudio").createDirectory("Committed");
    }

    private static EntryInterface entry(String name) throws Exception
    {
        EntryInterface entry = folder.createEntry(name);
        OutputStream out = entry.getOutputStream();
        out.write(name.getBytes("UTF-8"));
        out.close();
        return entry;
    }

    private static EntryInterface asGuest(String name) throws Exception
    {
        return new RepositoryFactory(StartPFS.loginUser("guest", "Guest123", "DefaultAuth")).getRepository("Foundation")
            .getDirectory("BIP Tree/ReportStudio/Committed").getEntry(name);
    }

    /** The timestamps of an entry are removed and repaired on the server. */
    @Test
    public void repairWritesTheTimestampsOfAnEntryWithoutThem() throws Exception
    {
        MetadataInterface md = (MetadataInterface) entry("repaired.srx").getMetadataObject();
        RepositoryRepairUtil repair = new RepositoryRepairUtil(session, md);
        repair.removeTimestamps(md);
        assertNull(repair.getTimestamp(md, EntryAttributes.CREATION_DATE));
        repair.addTimestamps(md);
        EntryInterface read = asGuest("repaired.srx");
        assertEquals(md.getCreateDate(), read.getAttribute(EntryAttributes.CREATION_DATE));
        assertEquals(md.getModifyDate(), read.getAttribute(EntryAttributes.LAST_MODIFIED));
    }

    /** The author set on an entry is read back, also by another session. */
    @Test
    public void authorIsReadBack() throws Exception
    {
        entry("authored.srx").setAttribute(EntryAttributes.AUTHOR, "guest");
        assertEquals("guest", folder.getEntry("authored.srx").getAttribute(EntryAttributes.AUTHOR));
        assertEquals("guest", asGuest("authored.srx").getAttribute(EntryAttributes.AUTHOR));
    }

    /** One keyword added to an entry is read by another session. */
    @Test
    public void addedKeywordIsReadBack() throws Exception
    {
        entry("keyed.srx").addKeyword("sales");
        assertTrue(asGuest("keyed.srx").isKeyword("sales"));
    }
}
