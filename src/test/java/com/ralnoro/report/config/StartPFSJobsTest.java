/*
 * Starts the report test server once for the class and checks deployment of the platform services
 * and login through StartPFS. The tests cover a deployment path that is missing or is a directory,
 * a template named by a system property, and a deployment read from a software component property
 * on a second metadata server. The server's port sits in a static field set before any test runs.
 * restoreLogin uses that port after the tests, and deploymentFromTheServerLogsIn calls it as well.
 */
package com.ralnoro.report.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.report.repository.ReportTestServer;
import com.ralnoro.services.ServiceException;

import java.io.File;
import java.net.MalformedURLException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The platform services deployed from a file or from a template, a login, an opened
 * connection and the absolute form of a repository URL, against the metadata server stand-in.
 */
public class StartPFSJobsTest
{
    /**
     * Port as text, the form getMetadataSourceDef and deployPlatformServices take; set once in
     * server() and read by the tests and restoreLogin.
     */
    private static String port;

    @BeforeClass
    public static void server() throws Exception
    {
        // start() returns the listening port as a number, so it is turned into a String here once.
        port = String.valueOf(ReportTestServer.start());
    }

    /** Later tests of this JVM log in with the domain of the report seed again. */
    @AfterClass
    public static void restoreLogin() throws Exception
    {
        // Reopens a connection on this class's server with the Foundation repository and
        // DefaultAuth domain.
        StartPFS.openConnection(StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth"),
                                StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "Demo123");
    }

    @Test
    public void deploymentFileMustBeAFile() throws Exception
    {
        // Two cases: a path that does not exist, and the target directory, which exists but is not
        // a file.
        for (String name : new String[] { "target/no-such-deployment.xml", "target" })
        {
            try
            {
                StartPFS.deployPlatformServices(name, StartPFS.getDefaultSoftwareComponentName());
                // Reached only if deployment did not throw.
                fail("deployed from " + name);
            }
            catch (MalformedURLException e)
            {
                // The rejected path must appear in the message; the message is also the failure
                // text if it does not.
                assertTrue(e.getMessage(), e.getMessage().contains(name));
            }
        }
    }

    @Test
    public void templateDeploymentLogsIn() throws Exception
    {
        // The template is named through the system property whose key is
        // ConfigBuilder.DEPLOYMENT_FILE_ENV_VAR, not through an argument.
        System.setProperty(ConfigBuilder.DEPLOYMENT_FILE_ENV_VAR, "examples/com/ralnoro/examples/report/deployment-template.xml");
        StartPFS.deployPlatformServices("127.0.0.1", port, "sasdemo", "Demo123", "Foundation",
                                        StartPFS.getDefaultSoftwareComponentName());
        // The domain here is host and port joined by a dot, e.g. 127.0.0.1.<port>, not
        // DefaultAuth; a non-null entity key shows the login returned a keyed context.
        assertNotNull(StartPFS.loginUser("sasdemo", "Demo123", "127.0.0.1." + port).getEntityKey());
    }

    /** The deployment kept on the metadata server (a software component's property) is read with the user's password. */
    @Test
    public void deploymentFromTheServerLogsIn() throws Exception
    {
        // The deployment configured for the run, found through the PFS_CONFIG system property and
        // decoded as UTF-8.
        String deployment = new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("PFS_CONFIG")).toPath()), "UTF-8");
        // Inserts before the seed's closing Metadata tag a SoftwareComponent named Deployed whose
        // Group property holds the whole deployment as its DefaultValue; & is escaped first,
        // because escaping it after the other characters would turn each &lt; into &amp;lt;.
        String seed = new String(java.nio.file.Files.readAllBytes(new File("examples/com/ralnoro/examples/report/seed.xml").toPath()), "UTF-8").replace("</Metadata>",
            "<SoftwareComponent Id=\"A5000001.SW000009\" Name=\"Deployed\"><Properties><Property Id=\"A5000001.PR000009\" Name=\"Group\" DefaultValue=\""
            + deployment.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
            + "\"/></Properties></SoftwareComponent></Metadata>");
        File file = new File("target/report-test/deployed-seed.xml");
        java.nio.file.Files.write(file.toPath(), seed.getBytes("UTF-8"));
        // Port 0 lets the server take a free port, read back with getPort below.
        MetadataServer server = MetadataServer.start(0, file);
        try
        {
            restoreLogin();
            // The last two arguments name the component and property inserted into the seed above.
            StartPFS.deployPlatformServices("127.0.0.1", String.valueOf(server.getPort()), "sasdemo", "Demo123", "Foundation",
                                            "Deployed", "Group");
            assertNotNull(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth").getEntityKey());
        }
        finally
        {
            // Stopped in finally so the second server does not outlive the test when deployment or
            // login fails.
            server.stop();
        }
    }

    @Test
    public void connectionsAndAbsoluteUrls() throws Exception
    {
        MetadataSourceDef source = StartPFS.getMetadataSourceDef("127.0.0.1", port, "Foundation", "DefaultAuth");
        // The right password must open a connection; the wrong one below must raise
        // ServiceException.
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
