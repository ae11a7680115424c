package com.ralnoro.report.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.report.repository.ReportTestServer;
import com.ralnoro.services.ServiceException;

import java.io.File;
import java.net.MalformedURLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * R4: the platform services deployed from a file or from a template, a login, an opened
 * connection and the absolute form of a repository URL, against the metadata server stand-in.
 */
public class StartPFSJobsTest
{
    private static String port;

    @BeforeClass
    public static void server() throws Exception
    {
        port = String.valueOf(ReportTestServer.start());
    }

    /** Later tests of this JVM log in with the domain of the report seed again. */
    @AfterClass
    public static void restoreLogin() throws Exception
    {
        StartPFS.openConnection(StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth"),
                                StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "Demo123");
    }

    @Test
    public void deploymentFileMustBeAFile() throws Exception
    {
        for (String name : new String[] { "target/no-such-deployment.xml", "target" })
        {
            try
            {
                StartPFS.deployPlatformServices(name, StartPFS.getDefaultSoftwareComponentName());
                fail("deployed from " + name);
            }
            catch (MalformedURLException e)
            {
                assertTrue(e.getMessage(), e.getMessage().contains(name));
            }
        }
    }

    @Test
    public void templateDeploymentLogsIn() throws Exception
    {
        System.setProperty(ConfigBuilder.DEPLOYMENT_FILE_ENV_VAR, "examples/com/ralnoro/examples/report/deployment-template.xml");
        StartPFS.deployPlatformServices("127.0.0.1", port, "sasdemo", "Demo123", "Foundation",
                                        StartPFS.getDefaultSoftwareComponentName());
        assertNotNull(StartPFS.loginUser("sasdemo", "Demo123", "127.0.0.1." + port).getEntityKey());
    }

    @Test
    public void connectionsAndAbsoluteUrls() throws Exception
    {
        MetadataSourceDef source = StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth");
        assertNotNull(StartPFS.openConnection(source, StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "Demo123"));
        try
        {
            StartPFS.openConnection(source, StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "wrong");
            fail("opened with a wrong password");
        }
        catch (ServiceException e)
        {
            // the login failure is reported
        }
        assertEquals("SBIP://" + source.getRepositoryDefName() + "/BIP Tree/a(Report)",
                     StartPFS.getAbsoluteUrl(source, "SBIP://Foundation/BIP Tree/a(Report)"));
    }
}
