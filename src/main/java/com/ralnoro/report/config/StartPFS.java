/*
 * Sets up a platform-services deployment for report configuration and opens metadata-server
 * sessions on top of it. Services are deployed either from an XML deployment file, through a
 * URLMetadataSource, or straight from the metadata repository, through an OMRMetadataSource; both
 * feed the shared ENVIRONMENT and the default DiscoveryService. The many openConnection overloads
 * fill in defaults and converge on one Map-based method. That method either registers repository
 * and server definitions with a live information service or generates and deploys a temporary
 * deployment file, then logs in and sorts any login failure into a repository or server error.
 * JAAS login entries live in JAAS_FILE and are rewritten into a fresh temp file whose path is
 * stored in the "java.security.auth.login.config" system property, and each rewrite is pushed into
 * ENVIRONMENT under the current login module name.
 */
package com.ralnoro.report.config;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.ServiceState;
import com.ralnoro.services.deployment.Environment;
import com.ralnoro.services.deployment.MetadataSourceInterface;
import com.ralnoro.services.deployment.OMRMetadataSource;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.deployment.URLMetadataSource;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.information.ServerDef;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.ChainedException;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;
import com.ralnoro.util.UncheckedException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * Static-only utility: all state is held in static fields, and the static block below must finish
 * before any method can run.
 */
public class StartPFS
{
    /**
     * Named after this class, so it is a child of the "com.ralnoro.report.config" package logger
     * and its records reach the console handler installed by the static block.
     */
    private static final Logger LOG = Logger.getLogger(StartPFS.class.getName());

    /**
     * Read with Boolean.getBoolean, so debugging is on only when this system property is set to
     * "true", in any letter case.
     */
    public static final String DEBUG_LOGGING_PROPERTY = "sas.report.config.debugging";

    /**
     * Filled once in the static block from a "notrans" resource key and returned by
     * getDefaultSoftwareComponentName.
     */
    private static final String DEFAULT_SOFTWARECOMPONENT_NAME;
    /**
     * Filled once in the static block from a "notrans" resource key and returned by
     * getDefaultGroupName.
     */
    private static final String DEFAULT_GROUP_NAME;

    /**
     * In-memory set of JAAS entries; addJAASEntry and removeJAASEntry change it and then write it
     * out to a new temp config file.
     */
    private static final OmiJaasFile JAAS_FILE;
    /**
     * Set on the first call to ensureJaasConfigFile and not changed afterwards: null means not yet
     * captured, and "" means no JAAS config property existed at that time.
     */
    private static String _originalJaasProp = null;
    /**
     * Application name passed to Configuration.getAppConfigurationEntry in setJAASConfiguration,
     * so it selects which JAAS entries ENVIRONMENT receives.
     */
    private static String _loginModuleName = "PFS";
    /**
     * Every deployServices call in this class uses this single Environment, and
     * setJAASConfiguration stores the current login entries on it.
     */
    private static final Environment ENVIRONMENT = new Environment();

    //--------------------------------------------------------------------------
    // allow a user to enable debugging/logging. Sending log statements to
    // System.out so that the user doesn't need to define a handler, etc.
    static
    {
        // Any failure here is rethrown as an unchecked exception from the static initialiser, so
        // the JVM marks the class as failed and every later use of StartPFS fails too.
        try
        {
            // Logging setup happens before the JAAS file work below, so FINE records from
            // ensureJaasConfigFile are already printed during class initialisation.
            if (Boolean.getBoolean(DEBUG_LOGGING_PROPERTY))
            {

                // enable logging for all loggers under 'com.ralnoro.report.config'
                Logger packageLogger = Logger.getLogger("com.ralnoro.report.config");
                // FINE covers every LOG.fine call in this class, including the "entering" and
                // "returning" traces.
                Level newLevel = Level.FINE;
                packageLogger.setLevel(newLevel);

                // A subclass of ConsoleHandler is used in order to change
                // the way the messages are written: 'publish' is overridden
                // to write just the timestamp, source class, source method
                // and message on a single line.
                ConsoleHandler myhandler = new ConsoleHandler()
                {
                    // Records reach here already filtered by the package logger's FINE level. This
                    // override prints every record it receives to System.out, not System.err. It
                    // uses the raw message, so log parameters are not substituted. Example line:
                    // "1712345678901, com.ralnoro.report.config.StartPFS, getDefaultGroupName,
                    // returning: X".
                    public void publish(LogRecord logRecord)
                    {
                        final int RECORD_LENGTH_IN_CHARS = 100;
                        // 100 is only the initial capacity; the StringBuffer grows when a record
                        // is longer.
                        StringBuffer sb = new StringBuffer(RECORD_LENGTH_IN_CHARS);
                        sb.append(logRecord.getMillis());
                        sb.append(", ");
                        sb.append(logRecord.getSourceClassName());
                        sb.append(", ");
                        sb.append(logRecord.getSourceMethodName());
                        sb.append(", ");
                        sb.append(logRecord.getMessage());

                        System.out.println(sb.toString());
                    }
                };
                // A ConsoleHandler starts at INFO level, so without this call it would drop the
                // FINE records the logger lets through.
                myhandler.setLevel(newLevel);
                packageLogger.addHandler(myhandler);
                packageLogger.setLevel(newLevel);
                // Stops records from also reaching the root logger's own console handler, which
                // would print each line a second time on System.err.
                packageLogger.setUseParentHandlers(false);

                // Logged through LOG, a child logger, to confirm that the package handler is
                // receiving records.
                LOG.fine("DEBUG LOGGING INITIALIZED");
            }

            /*******************************************************************
             * Initialize the default names
             ******************************************************************/
            // just getting them, so using the notrans map
            DEFAULT_SOFTWARECOMPONENT_NAME =
                    RB.getStringResource("StartPFSdeploymentApplicationName.notrans");

            // Both defaults are final and are assigned only inside this try; the catch always
            // throws, so the class never runs with them unassigned.
            DEFAULT_GROUP_NAME =
                    RB.getStringResource("StartPFSdeploymentGroupName.notrans");

            /*******************************************************************
             * Initialize the JAAS configuration file
             ******************************************************************/
            JAAS_FILE = new OmiJaasFile();
            
            // Creates a temp config file, seeds it from any JAAS config that was already set and
            // points the system property at it, then hands that file to JAAS_FILE.init.
            File f = StartPFS.ensureJaasConfigFile();
            JAAS_FILE.init(f);
            
        }
        catch (Exception e)
        {
            // The message and stack trace are printed directly, so they appear even when debug
            // logging is off.
            String msg = "FATAL ERROR: Initialization of com.ralnoro.report.config.StartPFS failed!";
            System.err.println(msg);
            e.printStackTrace();
            throw new UncheckedException(e, msg);
        }
    }

    /**
     * Returns a file path, not a URL, resolved in this order: the PFS_CONFIG system property; else
     * BIR_HOME followed by "config" and a fixed XML file name; else the same file under "C:" and
     * "BIReporting". For example, BIR_HOME set to "/opt/bir" on a Unix system gives
     * "/opt/bir/config/" followed by that file name. Null is returned when the chosen path is not
     * an existing regular file.
     */
    public static String getDefaultDeploymentFileURL()
    {
        LOG.fine("entering");

        String metaDataString = System.getProperty("PFS_CONFIG");
        if (metaDataString == null)
        {
            // A warning goes to System.err whenever PFS_CONFIG is unset, even when one of the
            // fallback paths works.
            System.err.println(RB.getStringResource("StartPFSnoJFSSet.txt"));
            String filePath = File.separator + "config" + File.separator +
                    "sas_service_deployment_export_queryandReporting_1.xml";
            String rootPath = System.getProperty("BIR_HOME");
            if (rootPath != null)
            {
                metaDataString = rootPath + filePath;
            }
            else
            {
                metaDataString = "C:" + File.separator + "BIReporting" + filePath;
            }
        }

        File metaDataFile = new File(metaDataString);
        // A directory or a missing path fails this check, and the caller then gets null rather
        // than an exception.
        if (!(metaDataFile.exists() && metaDataFile.isFile()))
        {
            System.err.println(
                RB.getStringResource("StartPFSnoConfigFile.txt"));
            metaDataString = null;
        }

        return metaDataString;
    }

    public static String getDefaultSoftwareComponentName()
    {
        // Only traces the call; the value was fixed during class initialisation.
        LOG.fine("returning: " + DEFAULT_SOFTWARECOMPONENT_NAME);
        return DEFAULT_SOFTWARECOMPONENT_NAME;
    }

    public static String getDefaultGroupName()
    {
        // Only traces the call; the value was fixed during class initialisation.
        LOG.fine("returning: " + DEFAULT_GROUP_NAME);
        return DEFAULT_GROUP_NAME;
    }

    /**
     * Builds the authentication domain as host, a dot, then port; for example, host "hostA" and
     * port "8561" give "hostA.8561". The user name and password parameters are not forwarded to
     * the template-based deploy.
     */
    public static void deployPlatformServices(
            String omrHostMachine,
            String omrHostPort,
            String omrUser,
            String omrUserPassword,
            String omrRepositoryName,
            String applicationDeploymentName)
        throws MalformedURLException, ServiceException, IOException
    {
        // default the authentication domain to "omrHostMachine.port"
        String authenticationDomain = omrHostMachine + '.' + omrHostPort;
        // Delegates to the template path, which writes a generated deployment file and deploys it.
        deployPlatformServicesViaTemplate(
            omrHostMachine,
            omrHostPort,
            omrRepositoryName,
            applicationDeploymentName,
            authenticationDomain);
    }

    /**
     * Generates a deployment file from the repository coordinates with ConfigBuilder, loads the
     * JAAS entries into ENVIRONMENT and then deploys the file. The temp deployment file, and a
     * temp JAAS file if one was created here, is deleted once deployment returns normally.
     */
    static void deployPlatformServicesViaTemplate(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String applicationDeploymentName,
        final String authenticationDomain)
        throws MalformedURLException, ServiceException, IOException
    {
        LOG.fine("template-based deploy");
        /***********************************************************************
         * Obtain unique temporary files for the deployment and JAAS config
         **********************************************************************/
        File configFile = null;
        
        // createTempFile gives a new, unique file in the default temp directory, so concurrent
        // deploys do not overwrite each other's files.
        File deploymentFile = File.createTempFile("SAS-QandR-", ".xml");
        // The canonical path is used for both generateFiles and deployPlatformServices, so both
        // act on the same file.
        final String deploymentFilename = deploymentFile.getCanonicalPath();

        // By the time this runs, the static initialiser has set this property to the temp file
        // made by ensureJaasConfigFile, unless other code has changed it since.
        String jaasProp =
            System.getProperty("java.security.auth.login.config");

        if (jaasProp == null)
        {
            // A new temp file is created and the property pointed at it only when no JAAS config
            // is set; an existing setting is left unchanged.
            configFile = File.createTempFile("SAS-QandR-", ".config");
            String configFilename = configFile.getCanonicalPath();
            System.setProperty("java.security.auth.login.config", configFilename);
        }

        ConfigBuilder.generateFiles(
            deploymentFilename,
            omrRepositoryName,
            omrHostMachine,
            omrHostPort,
            authenticationDomain);

        // Must run after file generation and before deployment, so ENVIRONMENT holds the current
        // login entries when deployServices uses it.
        setJAASConfiguration();
        deployPlatformServices(deploymentFilename,applicationDeploymentName);
       
        // The delete is reached only when deployment returns normally; deployPlatformServices has
        // already destroyed its metadata source by then.
        deploymentFile.delete();
        
        // configFile is non-null only when it was created at the start of this method, so a JAAS
        // file set by the caller is never deleted.
        if (configFile != null) {
            configFile.delete();
        }
    }

    /**
     * Plain factory for a MetadataSourceDef with an explicit authentication domain; the
     * three-argument overload below supplies the default domain.
     */
    public static MetadataSourceDef getMetadataSourceDef(
            String omrHostMachine,
            String omrHostPort,
            String omrRepositoryName,
            String authDomain)
    {
        return new MetadataSourceDef(
                omrHostMachine,
                omrHostPort,
                omrRepositoryName,
                authDomain);
    }

    /**
     * This method will establish a MetadataSourceDef instance with
     * the standard qualification for an authentication domain.
     * @param omrHostMachine OMR host machine
     * @param omrHostPort OMR host port
     * @param omrRepositoryName OMR repository name
     * @return a MetadataSourceDef whose authDomain is
     * "<i>omrHostMachine</i>.<i>omrHostPort</i>"
     */
    public static MetadataSourceDef getMetadataSourceDef(
            String omrHostMachine,
            String omrHostPort,
            String omrRepositoryName)
    {
        String authDomain = omrHostMachine + '.' + omrHostPort;
        return getMetadataSourceDef(
                omrHostMachine,
                omrHostPort,
                omrRepositoryName,
                authDomain);
    }

    /**
     * A null sourceDef is rejected with an IllegalArgumentException carrying a localised message,
     * instead of failing with a NullPointerException on the call below; resolving the URL is left
     * to the MetadataSourceDef.
     */
    public static String getAbsoluteUrl(
        MetadataSourceDef sourceDef,
        String repositoryLocalUrl)
    {
        if (sourceDef == null)
        {
            throw new IllegalArgumentException(
                RBUtil.getStringResource("StartPFS.sourceDefIsNull.txt"));
        }
        return sourceDef.getAbsoluteUrl(repositoryLocalUrl);
    }

    // opens a connection described by the MetadataSourceDef, without extra properties
    public static SessionContextInterface openConnection(
            final MetadataSourceDef mdSourceDef,
            final String applicationDeploymentName,
            final String omrUser,
            final String omrUserPassword)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // The (Map) cast is needed because a plain null would match both the Map and the
        // String[][] overloads, and the call would not compile.
        return openConnection(mdSourceDef,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              (Map)null);
    }

    /**
     * Unpacks every field of the definition, including its own repository definition name, which
     * can differ from the repository name, and goes straight to the nine-argument Map overload.
     */
    public static SessionContextInterface openConnection(
        final MetadataSourceDef mdSourceDef,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final Map properties)
            throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        final String omrHostMachine = mdSourceDef.getOmrHostMachine();
        final String omrHostPort = mdSourceDef.getOmrHostPort();
        final String omrRepositoryName = mdSourceDef.getOmrRepositoryName();
        final String authDomain = mdSourceDef.getAuthDomain();
        final String repositoryDefName = mdSourceDef.getRepositoryDefName();

        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              repositoryDefName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              properties);
    }
    
    /**
     * Same unpacking as the Map version, but the properties go to the String[][] overload, which
     * turns them into a Map first.
     */
    public static SessionContextInterface openConnection(
        final MetadataSourceDef mdSourceDef,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String[][] properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // properties must not be null on this path, because the converting overload reads
        // properties.length.
        final String omrHostMachine = mdSourceDef.getOmrHostMachine();
        final String omrHostPort = mdSourceDef.getOmrHostPort();
        final String omrRepositoryName = mdSourceDef.getOmrRepositoryName();
        final String authDomain = mdSourceDef.getAuthDomain();
        final String repositoryDefName = mdSourceDef.getRepositoryDefName();

        return openConnection(
            omrHostMachine,
            omrHostPort,
            omrRepositoryName,
            repositoryDefName,
            applicationDeploymentName,
            omrUser,
            omrUserPassword,
            authDomain,
            properties);
    }

    // this resolves to an OMR deploy type login with the authDomain being
    // built up from the omrHostMachine and the omrHostPort.
    public static SessionContextInterface openConnection(
        final String omrHostMachine, 
        final String omrHostPort,
        final String omrRepositoryName, 
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // Passes a null Map so the login entry gets no extra properties; the cast picks the Map
        // overload.
        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              (Map)null);
    }
    
    // this resolves to an OMR deploy type login with the authDomain being
    // built up from the omrHostMachine and the omrHostPort.
    public static SessionContextInterface openConnection(
        final String omrHostMachine, 
        final String omrHostPort,
        final String omrRepositoryName, 
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final Map properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // Default domain is host, a dot, then port; for example, "hostA" and "8561" give
        // "hostA.8561".
        final String authDomain = omrHostMachine + '.' + omrHostPort;

        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              properties);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String[][] properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // Same host-dot-port default domain as the Map variant above.
        final String authDomain = omrHostMachine + '.' + omrHostPort;

        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              properties);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // The cast to Map chooses the Map overload for the null properties argument.
        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              (Map)null);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain,
        final Map properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // With no separate definition name given, the repository definition is named after the
        // repository itself.
        final String repositoryDefName = omrRepositoryName;
        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              repositoryDefName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              properties);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain,
        final String[][] properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // Same default: the repository definition name equals the repository name.
        final String repositoryDefName = omrRepositoryName;
        return openConnection(
            omrHostMachine,
            omrHostPort,
            omrRepositoryName,
            repositoryDefName,
            applicationDeploymentName,
            omrUser,
            omrUserPassword,
            authDomain,
            properties);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String repositoryDefName, // name of RepositoryDef
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        // The cast to Map chooses the Map overload for the null properties argument.
        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              repositoryDefName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              (Map)null);
    }
    
    /**
     * Converts each row to a map entry, with element 0 as key and element 1 as value; for example,
     * {{"a","1"},{"a","2"}} gives {a=2}, because a later duplicate key replaces an earlier one.
     * Extra columns are ignored, a row shorter than two elements throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String repositoryDefName, // name of RepositoryDef
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain,
        final String[][] properties)
        throws MalformedURLException, ServiceException, IOException, InitializationException
    {
        final int numProperties = properties.length;
        // Sized to the row count; duplicate keys only leave the map smaller.
        final Map _properties = new HashMap(numProperties);
        
        for (int i = 0; i < numProperties; i++)
        {
            _properties.put(properties[i][0],
                            properties[i][1]);
        }
        
        return openConnection(omrHostMachine,
                              omrHostPort,
                              omrRepositoryName,
                              repositoryDefName,
                              applicationDeploymentName,
                              omrUser,
                              omrUserPassword,
                              authDomain,
                              _properties);
    }

    public static SessionContextInterface openConnection(
        final String omrHostMachine,
        final String omrHostPort,
        final String omrRepositoryName,
        final String repositoryDefName, // name of RepositoryDef
        final String applicationDeploymentName,
        final String omrUser,
        final String omrUserPassword,
        final String authDomain,
        final Map properties)
        throws MalformedURLException,
                ServiceException,
                IOException,
                InitializationException
    {
        // Core connect routine that every openConnection overload reaches. If a deployment is
        // already active, it replaces the information service's repository and server definitions
        // with ones for this host; otherwise it generates and deploys a new deployment file. In
        // both cases JAAS_FILE is reset to the single entry built here. It then logs in and turns
        // any recorded login problems into a ServiceException, first removing the definitions, and
        // for server errors the JAAS entry, that it added.
        LOG.fine("template-based deploy + login");
        // Built before the branch because both branches add it to JAAS_FILE and both failure paths
        // below remove it.
        final OmiJaasEntry jaasEntry =
                new OmiJaasEntry(
                    omrHostMachine,
                    omrHostPort,
                    omrRepositoryName,
                    authDomain,
                    properties);

        RepositoryDef reposDef = null;
        ServerDef servDef = null;
        // True only when a session service can be found and is not deactivated; any lookup failure
        // counts as no active deployment.
        if (isActiveDeployment())
        {
            LOG.fine("active deployment found");
            InformationServiceInterface infoService =
                (InformationServiceInterface)findService(InformationServiceInterface.class);

            // Without an information service, definitions cannot be registered, so the method
            // fails before changing any state.
            if (infoService == null)
            {
                throw new ServiceException(
                    "findService returned a null InformationServiceInterface");
            }

            /*
             * Clearing the definitions is paramount to ensure that we
             * are not injecting definitions for a dead service.
             */
            infoService.clearRepositoryDefs();
            // Server definitions are cleared together with repository definitions, so none from an
            // earlier host remain.
            infoService.clearServerDefs();

            // Create a new repository definition.
            reposDef = getNewRepositoryDef(
                repositoryDefName,
                omrHostMachine,
                omrHostPort,
                omrRepositoryName,
                authDomain);

            // Add RepositoryDef to InformationService
            if (omrRepositoryName != null)
            {
                // With a null repository name no repository definition is registered, but reposDef
                // is still used below to build the server definition.
                addRepositoryDef(infoService, reposDef);
            }

            // Add ServerDef to InformationService.
            servDef = createServerDef(reposDef);
            // The server definition's name comes from the repository definition's name, and its
            // protocol, host, port, domain and auto flag are copied from it.
            addServerDef(infoService, servDef);

            /*
             * We've blasted any existing elements of the JAAS definition
             * file in order to ensure cleanliness. We now add an entry
             * that specifically matches the user provided parameters.
             */
            JAAS_FILE.clear();

        // After the clear, the rewritten JAAS file holds only this connection's entry, and
        // addJAASEntry reloads the configuration and passes it on to ENVIRONMENT.
        LOG.fine("JAAS File cleared; adding current active deployment");
            addJAASEntry(jaasEntry);
        }
        else
        {
        // New-deployment path: the JAAS entry must be in place before deploying, because
        // addJAASEntry is what loads the login entries into ENVIRONMENT.
        LOG.fine("no existing deployment found; creating new one");
            /*
             * We've blasted any existing elements of the JAAS definition
             * file in order to ensure cleanliness. We now add an entry
             * that specifically matches the user provided parameters.
             */
            JAAS_FILE.clear();
            addJAASEntry(jaasEntry);

            // deleteOnExit is a fallback so that the file is still removed at JVM exit if
            // deployment throws before the explicit delete below.
            File deploymentFile = File.createTempFile("SAS-QandR-", ".xml");
            deploymentFile.deleteOnExit();
            String deploymentFilename = deploymentFile.getCanonicalPath();

            // start the deployment
            ConfigBuilder.generateDeploymentFile(
                deploymentFilename,
                omrRepositoryName,
                repositoryDefName,
                omrHostMachine,
                omrHostPort,
                authDomain);

            // Unlike deployPlatformServicesViaTemplate, this path passes the repository definition
            // name to ConfigBuilder.generateDeploymentFile; the application deployment name is
            // used as the software component name.
            deployPlatformServices(deploymentFilename, applicationDeploymentName);
         
            deploymentFile.delete();
        }

        /*
         * Once the appropriate deployment entries are ready we finish by
         * logging in to the newly deployed services. During the login we
         * will respond to any exceptions that report connectivity problems
         * from the metadata service.
         */
        LOG.fine("connect and obtain a session context");
        // The information service is looked up again here because the new-deployment branch never
        // obtained one.
        InformationServiceInterface infoService = null;
        SessionContextInterface sc = null;
        UserContextInterface uc = null;
        try
        {
            // obtain the user context for the application user...
            infoService =
                (InformationServiceInterface)findService(InformationServiceInterface.class);

            // loginUser absorbs a UserInitializationException and returns a session for a partly
            // initialised user, so most login problems surface through uc.getExceptions below
            // rather than here.
            sc = loginUser(
                omrUser,
                omrUserPassword,
                authDomain);

            // The user context carries both the list of exceptions and the list of connected
            // servers that are checked next.
            uc = sc.getUserContext();
        }
        catch (Exception e)
        {
        	// Remove the definitions we added
        	if (infoService != null) {
        	    // This clears every repository definition held by the information service, not
        	    // only the one added above. If findService itself threw, infoService is null and
        	    // only the JAAS entry is removed.
        	    infoService.clearRepositoryDefs();
        	}
            // Removes this connection's entry from JAAS_FILE, rewrites the temp file and reloads
            // the configuration into ENVIRONMENT.
            removeJAASEntry(jaasEntry);
        	if (infoService != null) {
        	    infoService.clearServerDefs();
        	}
        	
            // The original exception is kept as the cause and its message is reused.
            throw new ServiceException(e, e.getMessage());
        }

        // if there were any errors, throw 'em here
        Exception[] ucEx = uc.getExceptions();
        // Holds the last exception in the array, whether or not it matched; it becomes the cause
        // when none names the metadata host and port.
        Exception lastUcEx = null;
        // Three-state marker: "false" means no error, "repositoryError" means the metadata server
        // reported a problem, and "serverError" means login or connection to the server failed.
        String loginError = "false";
        
        // With a null exception array the checks are skipped and the session is returned as is,
        // without the connected-server check below.
        if (ucEx != null)
        {
        	Exception ucExError = null;
        	
            // Each exception is examined in turn, and a later match overwrites ucExError and
            // loginError, so the last exception naming the host and port decides the outcome.
            for (int i = 0;i < ucEx.length;i++)
            {
                lastUcEx = ucEx[i];

                // See if we can determine from the exception that this
                // was caused by a problem contacting the metadata service
                // or a problem connecting to the application server.
                String message = ucEx[i].getMessage();
                // A null message leaves index at -1, so that exception cannot match.
                int index = -1;
                if (message != null)
                {
                    index = message.indexOf(omrHostMachine);
                }

                if (index != -1)
                {
                    // The port is searched for anywhere in the message, not only after the host;
                    // for example, "cannot reach hostA:8561" matches host "hostA" and port "8561".
                    index = message.indexOf(omrHostPort);
                    if (index != -1) {
                        // We've located the metadata host/port... this
                        // is most likely a metadata error.
                        ucExError = ucEx[i];
                        // Set again for every matching exception, so a later plain match can turn
                        // an earlier "serverError" back into "repositoryError".
                        loginError = "repositoryError";
                        
                        // Check for a ChainedException that contains one of the login failure exceptions
                        if (ucEx[i] instanceof ChainedException) {
                            if (ChainedException.chainContains(
                                    ucEx[i], 
                                    com.ralnoro.services.security.ConnectRefusedLoginServiceException.class)) {
                                loginError = "serverError";
                            }
                            
                            if (ChainedException.chainContains(
                                    ucEx[i], 
                                    com.ralnoro.services.connection.LoginException.class)) {
                                loginError = "serverError";
                            }
                            
                            if (ChainedException.chainContains(
                                    ucEx[i], 
                                    com.ralnoro.services.information.AutoConnectException.class)) {
                                loginError = "serverError";
                            }
                        }
                    }
                }
            }
            
            // No exception named the metadata host and port, so the login counts as failed unless
            // the user context reports a connected server with that exact host and port.
            if (loginError.equals("false")) {
                // Check for no errors and no connected servers
                loginError = "serverError";
                
                List ucServers = uc.getServers();
                Iterator iter = ucServers.iterator();
                ServerInterface _server = null;
                while (iter.hasNext()) {
                    _server  = (ServerInterface)iter.next();
                    
                    if (omrHostMachine.equals(_server.getHost()) &&
                        omrHostPort.equals(Integer.toString(_server.getPort()))){
                        loginError = "false";
                    }
                }
            }
            
            // Every failure clears the repository definitions, and a server error also removes the
            // JAAS entry and server definitions, while a repository error keeps them.
            if (!loginError.equals("false")) {
                // Remove the server or repo we added
                infoService.clearRepositoryDefs();
                if (loginError.equals("serverError")) {
                    // Remove the auth entry if we added it
                    removeJAASEntry(jaasEntry);
                    infoService.clearServerDefs();
                }
                
                // ucExError is null only when the error came from the connected-server check, so
                // the message is built from host and port as arguments 0 and 1 of the localised
                // pattern.
                if (ucExError == null) {
                    Object[] args = new Object[2];
                    args[0] = omrHostMachine;
                    args[1] = omrHostPort;
                    String msg = RB.getStringResource("StartPFS.unableToConnect.txt");
                    msg = MessageFormat.format(msg, args);
                    // lastUcEx is null only when the exception array was empty; otherwise the last
                    // exception becomes the cause and its message is placed before the connect
                    // message.
                    if (lastUcEx == null) {
                        throw new ServiceException(msg);
                    }
                    throw new ServiceException(lastUcEx, lastUcEx.getMessage() + " : " + msg);
                }
                else
                {
                    // A matching exception is wrapped with its own message and no extra text.
                    throw new ServiceException(ucExError, ucExError.getMessage());
                }
            }
        }
        // On success the added definitions and JAAS entry stay registered, so later lookups
        // through the discovery service use them.
        return sc;
    }

    //--------------------------------------------------------------------------
    // JAAS initialization/manipulation
    //--------------------------------------------------------------------------
    /**
     * Adds an entry to the JAAS configuration file, rewrites the file and
     * reloads the JAAS configuration.
     */
    private static void addJAASEntry(OmiJaasEntry jaasEntry)
        throws IOException
    {
        // The entry is added to the in-memory set before anything is written, so the new file
        // includes it.
        JAAS_FILE.add(jaasEntry);

        // Each call creates a new temp file, seeded from the JAAS config that was set before this
        // class changed it, and points the system property at the new file.
        File f = ensureJaasConfigFile();
        JAAS_FILE.write(f);

        // Force the JAAS configuration to be re-read from the rewritten file.
        Configuration.setConfiguration(null);
        // Clearing the installed Configuration makes the next getConfiguration build a new one
        // from the file named by the system property.
        Configuration loginConfig = Configuration.getConfiguration();
        loginConfig.refresh();
        
        // Hand the reloaded login configuration entries to the deployment environment.
        setJAASConfiguration();
    }

    /**
     * Removes an entry from the JAAS configuration file, rewrites the file and
     * reloads the JAAS configuration.
     */
    private static void removeJAASEntry(OmiJaasEntry jaasEntry)
        throws IOException
    {
        // The entry leaves the in-memory set first, so the file written next no longer contains
        // it.
        JAAS_FILE.remove(jaasEntry);

        // A new temp file is created here too, seeded from the original config and now pointed to
        // by the system property.
        File f = ensureJaasConfigFile();
        JAAS_FILE.write(f);

        // Force the JAAS configuration to be re-read from the rewritten file.
        Configuration.setConfiguration(null);
        Configuration loginConfig = Configuration.getConfiguration();
        loginConfig.refresh();
        
        // Hand the reloaded login configuration entries to the deployment environment.
        setJAASConfiguration();
    }

    /**
     * Builds an auto-flagged repository definition using the fixed protocol "omi". Note that the
     * RepositoryDef constructor takes host, port, domain, repository and protocol, which is a
     * different order from this method's parameters.
     */
    private static RepositoryDef getNewRepositoryDef(
            final String reposDefName,
            final String host,
            final String port,
            final String repository,
            final String domain)
    {
        // The level check stops the long string from being built when FINE logging is off.
        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine("new repos def: name='" + reposDefName +
                "', host='" + host + "', port='" + port + "', repository base='" +
                repository + "', domain='" + domain + "'");
        }
        final String protocol = "omi";
        RepositoryDef reposDef = new RepositoryDef(host, port, domain, repository, protocol);
        reposDef.setDescription("Temporary definition created by sas.report.config.jar");
        reposDef.setName(reposDefName);
        // createServerDef copies this auto flag onto the matching server definition.
        reposDef.setAuto(true);

        return reposDef;
    }

    /**
     * Derives a server definition from a repository definition: the name comes from
     * ServiceDeploymentConfig.getServerDefName applied to the repository definition's name, and
     * protocol, host, port, domain and auto flag are copied over.
     */
    private static ServerDef createServerDef(RepositoryDef repositoryDef)
    {
        ServerDef serverDef =
            new ServerDef(
                    ServiceDeploymentConfig.getServerDefName(repositoryDef.getName()),
                    repositoryDef.getProtocol(),
                    repositoryDef.getHost(),
                    repositoryDef.getPort());

        serverDef.setDomain(repositoryDef.getDomain());
        serverDef.setDescription("Temporary definition created by sas.report.config.jar");
        serverDef.setAuto(repositoryDef.getAuto());

        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine("new ServerDef: " + serverDef.toString());
        }
        return serverDef;
    }

    /**
     * Adds the definition only when no registered repository definition already has the same name,
     * matched exactly by name through a linear scan. It returns the information service's result,
     * false when the name already exists, and wraps a RemoteException as a ServiceException.
     */
    private static boolean addRepositoryDef(
        InformationServiceInterface infoService,
        RepositoryDef repositoryDef) throws ServiceException
    {
        final boolean wasAdded;
        try
        {
            boolean isDefined = false;
            // Despite its name, this variable holds the repository definition's name.
            String serverDefName = repositoryDef.getName();

            RepositoryDef repository = null;
            Iterator iter = infoService.getReposDefs().iterator();

            while (iter.hasNext())
            {
                repository = (RepositoryDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found RepositoryDef: " + repository.toString());
                }
                if (serverDefName.equals(repository.getName()))
                {
                    isDefined = true;
                    break;
                }
            }

            if (!isDefined)
            {
                LOG.fine("no corresponding RepositoryDef found; adding new one");
                // The repository doesn't exist, so we'll add it.
                wasAdded = infoService.addRepositoryDef(repositoryDef);
            }
            else
            {
                wasAdded = false;
            }
            return wasAdded;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Mirror of addRepositoryDef: removal is attempted only when a definition with the same name
     * is registered, and the argument itself, not the matching element, is passed to
     * removeRepositoryDef.
     */
    private static boolean removeRepositoryDef(
        InformationServiceInterface infoService,
        RepositoryDef repositoryDef) throws ServiceException
    {
        final boolean wasRemoved;

        try
        {
            boolean isDefined = false;
            String serverDefName = repositoryDef.getName();

            RepositoryDef repository = null;
            Iterator iter = infoService.getReposDefs().iterator();

            while (iter.hasNext())
            {
                repository = (RepositoryDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found RepositoryDef: " + repository.toString());
                }
                if (serverDefName.equals(repository.getName()))
                {
                    isDefined = true;
                    break;
                }
            }

            if (isDefined)
            {
                LOG.fine("corresponding RepositoryDef found; removing it");
                wasRemoved = infoService.removeRepositoryDef(repositoryDef);
            }
            else
            {
                wasRemoved = false;
            }
            return wasRemoved;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Adds the server definition only when no registered one has the same name; it returns false
     * on a name clash and wraps a RemoteException as a ServiceException.
     */
    private static boolean addServerDef(
        InformationServiceInterface infoService,
        ServerDef serverDef)
        throws ServiceException
    {
        final boolean wasAdded;

        try
        {
            boolean serverFound = false;
            String serverDefName = serverDef.getName();
            ServerDef server = null;
            Iterator iter = infoService.getServerDefs().iterator();

            while (iter.hasNext())
            {
                server = (ServerDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found ServerDef: " + server.toString());
                }
                if (serverDefName.equals(server.getName()))
                {
                    serverFound = true;
                    break;
                }
            }

            if (!serverFound)
            {
                LOG.fine("no corresponding ServerDef found; adding new one");
                wasAdded = infoService.addServerDef(serverDef);
            }
            else
            {
                wasAdded = false;
            }

            return wasAdded;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Removes the given server definition only when one with the same name is registered,
     * returning false otherwise; the argument is passed to removeServerDef rather than the element
     * that matched.
     */
    private static boolean removeServerDef(
        InformationServiceInterface infoService,
        ServerDef serverDef)
        throws ServiceException
    {
        final boolean wasRemoved;

        try
        {
            boolean serverFound = false;
            String serverDefName = serverDef.getName();
            ServerDef server = null;
            Iterator iter = infoService.getServerDefs().iterator();

            while (iter.hasNext())
            {
                server = (ServerDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found ServerDef: " + server.toString());
                }
                if (serverDefName.equals(server.getName()))
                {
                    serverFound = true;
                    break;
                }
            }

            if (serverFound)
            {
                LOG.fine("corresponding ServerDef found; removing it");
                wasRemoved = infoService.removeServerDef(serverDef);
            }
            else
            {
                wasRemoved = false;
            }

            return wasRemoved;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Removes every registered server definition in turn; the result is that of the last removal
     * only, and false when none were registered.
     */
    private static boolean removeServerDef(
        InformationServiceInterface infoService)
        throws ServiceException
    {
        boolean wasRemoved = false;

        try
        {
            ServerDef server = null;
            Iterator iter = infoService.getServerDefs().iterator();

            while (iter.hasNext())
            {
                server = (ServerDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found ServerDef: " + server.toString());
                }
                LOG.fine("ServerDef found; removing it");
                wasRemoved = infoService.removeServerDef(server);
            }

            return wasRemoved;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Removes every registered repository definition in turn; the result is that of the last
     * removal only, and false when none were registered.
     */
    private static boolean removeRepositoryDef(
        InformationServiceInterface infoService)
        throws ServiceException
    {
        boolean wasRemoved = false;

        try
        {
            RepositoryDef repository = null;
            Iterator iter = infoService.getReposDefs().iterator();

            while (iter.hasNext())
            {
                repository = (RepositoryDef)iter.next();
                if (LOG.isLoggable(Level.FINE)) {
                    LOG.fine("Found RepositoryDef: " + repository.toString());
                }
                LOG.fine("corresponding RepositoryDef found; removing it");
                wasRemoved = infoService.removeRepositoryDef(repository);
            }

            return wasRemoved;
        }
        catch (RemoteException e)
        {
            throw new ServiceException(e);
        }
    }

    /**
     * Returns a new temp JAAS config file on every call and points
     * "java.security.auth.login.config" at it, marked for deletion at JVM exit. If a JAAS config
     * was set before the first call, its lines are copied into the new file.
     */
    private static File ensureJaasConfigFile()
        throws IOException
    {
        LOG.fine("entering");

        // The original property is captured only once because every call changes it. Without this,
        // later calls would copy the previous temp file instead of the caller's original config.
        if (_originalJaasProp == null)
        {
            _originalJaasProp = System.getProperty("java.security.auth.login.config");
            if (_originalJaasProp == null)
                _originalJaasProp = "";
        }
        
        File configFile = File.createTempFile("SAS-QandR-", ".config");
        configFile.deleteOnExit();

        String configFilename = configFile.getCanonicalPath();
        System.setProperty("java.security.auth.login.config",configFilename);

        // An empty captured value means there was no original config, and the new temp file is
        // left empty.
        if (_originalJaasProp.length() > 0) {
            // if the user had an original jaas configuration file, copy the existing
            // items into the temp file. Entries added for this service will be added
            // in addJAASEntry.
            
            String aline = null;
            BufferedReader rdr = null;
            BufferedWriter wrt = null;
            try {
                // FileReader reads with the platform default charset while the writer uses UTF-8,
                // and newLine writes the platform line separator after every copied line.
                rdr = new BufferedReader( new FileReader(_originalJaasProp) );
                wrt = new BufferedWriter (
                                  new OutputStreamWriter(
                                      new FileOutputStream(configFile),
                                      "UTF-8"));
    
                while ( (aline = rdr.readLine()) != null) {
                    wrt.write(aline);
                    wrt.newLine();
                }
            }
            finally {
                // A failure while closing the reader is held until the writer has been closed, and
                // is then rethrown.
                IOException ioException = null;
                
                if (rdr != null) {
                    try {
                        rdr.close();
                    }
                    catch (IOException e) {
                        ioException = e;
                    }
                }
                
                if (wrt != null) {
                    wrt.close();
                }
                
                if (ioException != null) {
                    throw ioException;
                }
            }
        }
        
        return configFile;
    }

    /**
     * Returns true only when a SessionServiceInterface can be found and its state is not
     * deactivated. A null service, a deactivated one or any exception during lookup all give
     * false, and the exception is only logged.
     */
    private static boolean isActiveDeployment()
    {
        LOG.fine("entering");
        boolean result = false;
        try
        {
            SessionServiceInterface sessionService =
                (SessionServiceInterface)findService(SessionServiceInterface.class);

            if (sessionService == null) {
                LOG.fine("no session service exists");
            } else {
                short svcState = sessionService.getServiceState();
                
                if (ServiceState.isStateDeactivated(svcState))
                {
                    LOG.fine("service exists, but it has been deactivated");
                }
                else
                {
                    result = true;
                }
            }
        }
        catch (Exception e)
        {
            LOG.fine("no valid deployment exists");
        }

        return result;
    }

    /***************************************************************************
     * Metadata-client Services
     **************************************************************************/
    public static void deployPlatformServices(
        final String pfsDeploymentFileURL,
        final String softwareComponentName)
        throws MalformedURLException, ServiceException
    {
        // Deploys from a file path. A path that is missing or not a regular file is rejected with
        // a MalformedURLException carrying the formatted localised message. The file is then
        // parsed through a URLMetadataSource and its services are deployed into ENVIRONMENT
        // through the default DiscoveryService. The softwareComponentName parameter is not read in
        // the body.
        LOG.fine("file-based deploy");
        final File metaDataFile = new File(pfsDeploymentFileURL);

        if (!metaDataFile.exists() || !metaDataFile.isFile())
        {
            String msg = RB.getStringResource("StartPFSinvalid.txt");
            msg = MessageFormat.format(msg,
                                       new Object[] {pfsDeploymentFileURL});
            throw new MalformedURLException(msg);
        }

        MetadataSourceInterface src = null;
        try
        {
            // Use the method on ServiceLoader that takes a
            // MetadataSourceInterface as a parameter.
            // The following will read/parse the file, and "deploy" the services
            // it finds in the file.
            src = new URLMetadataSource(metaDataFile.toURL());
            // The metadata source is created inside the try, so the finally block can destroy it
            // whether or not deployment succeeds.
            ServiceLoader.deployServices(
                src, ENVIRONMENT, DiscoveryService.defaultInstance());
        }
        finally
        {
            if (src != null)
            {
                // The null check covers the case where building the URL or the URLMetadataSource
                // threw before src was assigned.
                src.destroy();
            }
        }
    }

    /******************************************************************************
     * If you want to deploy a PFS into a different SoftwareComponentName than the
     * default, use this method.
     *****************************************************************************/
    public static void deployPlatformServices(final String omrHostMachine,
                                              final String omrHostPort,
                                              final String omrUser,
                                              final String omrUserPassword,
                                              final String omrRepositoryName,
                                              final String applicationDeploymentName,
                                              final String serviceDeploymentGroupName)
        throws ServiceException
    {
        // Deploys straight from the metadata repository. The password is encoded first, and the
        // application deployment name and service group name select which services are loaded into
        // ENVIRONMENT.
        LOG.fine("OMR-based deploy");
        final String encryptedPassword;
        try
        {

            // SasPasswordString.encode is called with a fixed first argument, and only the encoded
            // value reaches OMRMetadataSource; an encoding failure is rethrown as a
            // ServiceException.
            encryptedPassword =
                SasPasswordString.encode("sas001", omrUserPassword);

        }
        catch (SasPasswordEncodingException e)
        {
            throw new ServiceException(e, e.getMessage());
        }

        MetadataSourceInterface metadataSource = null;
        try
        {
            LOG.fine("creating an OMRMetadataSource");
            // The application deployment name and the service deployment group name
            // select the services to deploy.
            metadataSource =
                    new OMRMetadataSource(
                            omrHostMachine,
                            omrHostPort,
                            omrUser,
                            encryptedPassword,
                            omrRepositoryName,
                            applicationDeploymentName,
                            serviceDeploymentGroupName);

            // We push that source into the deployment process.
	      LOG.fine("obtaining a reference to our discovery service");
            // The following call to "deployServices" will log into the OMR
            // and retrieve and "deploy" the services based on the two
            // names that were given to the OMRMetadataSource.
            LOG.fine("deploying the defined services");
            // deployServices connects to the repository through metadataSource, and the finally
            // block destroys that source afterwards, even if deployment fails.
            ServiceLoader.deployServices(
                metadataSource,
                ENVIRONMENT,
                DiscoveryService.defaultInstance());
        }
        finally
        {
            if (metadataSource != null)
            {
                // Destroying the source is skipped only when the OMRMetadataSource constructor
                // threw.
                metadataSource.destroy();
            }
        }
    }

    /**
     * This method shows an easy way to retrieve and configure a
     * session context based on userid, password and authentication domain.
     *
     * @param userid The userid the app core uses to login.
     * @param password The password for the user id.
     * @param domain Authentication domain for the user.
     *
     * @return SessionContextInterface The resulting session context.
     * @throws InitializationException
     * @throws ServiceException
     * @throws RemoteException
     */
    public static SessionContextInterface loginUser(
        final String userid,
        final String password,
        final String domain)
        throws InitializationException, ServiceException, RemoteException
    {
        // Only the user id and domain are logged, never the password.
        LOG.fine("login user: " + userid + " in domain " + domain);

        // find the user manager
        UserServiceInterface userService =
            (UserServiceInterface)findService(com.ralnoro.services.user.UserServiceInterface.class);

        // enable group logins to the user manager
        userService.setGroupLoginEnabled(true);


        // get the user context for the application server
        UserContextInterface userContext = null;

        try
        {
            // Both null or both empty strings take the two-argument newUser call with nulls; any
            // mixed case, such as userid "" with password null, takes the three-argument call with
            // the domain.
            if (((userid == null) && (password == null)) ||
                ("".equals(userid) && "".equals(password)))
            {
                userContext = userService.newUser(null, null);
            }
            else
            {
                userContext =
                        userService.newUser(
                            userid,
                            password,
                            domain);
            }
        }
        catch (UserInitializationException uiex)
        {
            // The failure is logged at FINE for each root cause, and the method then continues
            // with the partly built user from the exception, so callers see the problems through
            // the user context's exceptions.
            final Exception[] exceptions = uiex.getExceptions();
            for (int i = 0; i < exceptions.length; i++)
            {
LOG.fine("==========loginUser calling userService.newUser()==========");
                Throwable th = ChainedException.getRootException(exceptions[i]);
if (LOG.isLoggable(Level.FINE)) LOG.log(Level.FINE, "userService.newUser", th);
LOG.fine("===========================================================");
            }
            userContext = uiex.getUser();
        }

        // find the session manager
        SessionServiceInterface sessionService =
            (SessionServiceInterface)findService(com.ralnoro.services.session.SessionServiceInterface.class);

        // The session context is created for the user and then stored back on the user context, so
        // each refers to the other.
        SessionContextInterface sessionContext = sessionService.newSessionContext(userContext);
        // store the current session in the user context
        userContext.setSessionContext(sessionContext);

        return sessionContext;
    }

    /**
     * Looks a service up by a single interface in the default DiscoveryService; every service
     * lookup in this class goes through here.
     */
    private static Object findService(Class theClass)
        throws ServiceNotAvailableException, InitializationException, RemoteException, ServiceException
    {
        LOG.fine("finding: " + theClass.getName());
        return DiscoveryService.defaultInstance().findService(new ServiceTemplate(new Class[]{theClass}));
    }

    /**
     * Removes all service observers and then destroys the default discovery service; returns true
     * when an instance existed and false otherwise.
     */
    public static boolean dropDeployedServices()
        throws RemoteException, ServiceException
    {
        LOG.fine("entering");

        boolean result = false;
        DiscoveryServiceInterface discoveryService =
            DiscoveryService.defaultInstance();

        if (discoveryService != null)
        {
            discoveryService.removeAllServiceObservers();
            discoveryService.destroy();
            result = true;
        }

        return result;
    }

    public static void dropSession(
        SessionContextInterface sessionContext)
        throws RemoteException, LockingException
    {
        LOG.fine("entering");

        // A null session is allowed and does nothing.
        if (sessionContext != null)
        {
            sessionContext.destroy();
        }
    }

    /*
     * Reloads the JAAS login configuration and passes the entries for the
     * current login module name on to the deployment environment.
     */
    private static void setJAASConfiguration()
    {
        // Force the JAAS configuration to be re-read.
        Configuration.setConfiguration(null);
        // A new Configuration is built from the file named by the system property, since
        // setConfiguration(null) was called just before.
        Configuration loginConfig = Configuration.getConfiguration();
        // Can return null when the file has no section for the current login module name; the
        // logging loop treats that as zero entries.
        AppConfigurationEntry[] entries = loginConfig.getAppConfigurationEntry(getLoginModuleName());

        if (LOG.isLoggable(Level.FINE)) {
            // Each entry's module name and options are logged only at FINE, and null entries give
            // zero iterations.
            int numEntries = (entries == null ? 0 : entries.length);
            AppConfigurationEntry entry = null;
            Map.Entry mapEntry = null;
            
            for (int i = 0; i < numEntries; i++) {
                entry = entries[i];
                
                LOG.fine(entry.getLoginModuleName());
                
                Iterator iter = entry.getOptions().entrySet().iterator();
                
                while (iter.hasNext()) {
                    mapEntry = (Map.Entry)iter.next();
                    
                    LOG.fine(Message.format(RB.getResources(),
                                            "JaasLoginConfig.loginModuleEntryOption.fmt.txt",
                                            mapEntry.getKey(),
                                            mapEntry.getValue()));
                }
            }
        }
        
        loginConfig.refresh();

        // ENVIRONMENT receives the entries read above, possibly null, and they replace whatever it
        // held before.
        ENVIRONMENT.setAppConfigurationEntry(entries);
    }


    /**
     * Only affects later setJAASConfiguration calls, made by the next JAAS add or remove or the
     * next template deploy; entries already passed to ENVIRONMENT are not reloaded by this call.
     */
    public static final void setLoginModuleName(String loginModuleName)
    {
        _loginModuleName = loginModuleName;
    }


    private static final String getLoginModuleName()
    {
        // Read by setJAASConfiguration each time it runs, so a change made with setLoginModuleName
        // applies from the next reload on.
        return _loginModuleName;
    }

    /*
     * This class cannot be instantiated.
     */
    private StartPFS()
    {
        super();
    }
}
