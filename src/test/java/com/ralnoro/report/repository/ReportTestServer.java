package com.ralnoro.report.repository;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.report.config.StartPFS;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Starts, once per JVM, the metadata server stand-in with the report seed on a free port of
 * 127.0.0.1 and points the platform services at it: the deployment file (PFS_CONFIG), the JAAS
 * file with the "PFS" login entry, and the login the JUnit 3 tests read (test.user,
 * test.password, test.domain).
 */
public final class ReportTestServer
{
    static final File SEED = new File("examples/com/ralnoro/examples/report/seed.xml");

    private static MetadataServer server;

    private ReportTestServer()
    {
    }

    public static synchronized int start() throws Exception
    {
        if (server == null)
        {
            server = MetadataServer.start(0, SEED);
            int port = server.getPort();
            File dir = new File("target/report-test");
            dir.mkdirs();
            File deployment = new File(dir, "deployment.xml");
            write(deployment, "<Deployment><Service class=\"com.ralnoro.services.information.InformationService\">"
                + "<Property name=\"repositories\">&lt;ServerDef name=\"Local\" protocol=\"omi\" host=\"127.0.0.1\" port=\""
                + port + "\" domain=\"DefaultAuth\" auto=\"true\"/&gt;</Property></Service>"
                + "<Service class=\"com.ralnoro.services.user.UserService\"/>"
                + "<Service class=\"com.ralnoro.services.session.SessionService\"/></Deployment>");
            File jaas = new File(dir, "pfs.config");
            write(jaas, "PFS {\n  com.ralnoro.services.security.login.OMILoginModule required host=\"127.0.0.1\" port=\""
                + port + "\" domain=\"DefaultAuth\";\n};\n");
            System.setProperty("PFS_CONFIG", deployment.getPath());
            System.setProperty("java.security.auth.login.config", jaas.getPath());
            System.setProperty(TestALL.USER_SYSPROP, "sasdemo");
            System.setProperty(TestALL.PW_SYSPROP, "Demo123");
            System.setProperty(TestALL.DOMAIN_SYSPROP, "DefaultAuth");
            // Another part's test may have deployed the services and set the login entries for its
            // own server in this JVM; opening a connection makes this server's entry the one in use.
            StartPFS.deployPlatformServices(deployment.getPath(), StartPFS.getDefaultSoftwareComponentName());
            StartPFS.openConnection(StartPFS.getMetadataSourceDef("127.0.0.1", String.valueOf(port), "Foundation", "DefaultAuth"),
                                    StartPFS.getDefaultSoftwareComponentName(), "sasdemo", "Demo123");
        }
        return server.getPort();
    }

    private static void write(File file, String text) throws IOException
    {
        Writer w = new FileWriter(file);
        try
        {
            w.write(text);
        }
        finally
        {
            w.close();
        }
    }
}
