/*
 * Writes a service deployment file and a JAAS login configuration file for a metadata server
 * connection, given host, port, repository name and authentication domain. Every entry point is a
 * static generateFiles or generateDeploymentFile overload. The shorter overloads fill in defaults
 * or read template and destination paths from system properties, then call down to the
 * nine-argument generateFiles. The defaults are logging level ERROR, a domain of repository.host
 * and the built-in JAAS template. That method writes the deployment file first, through
 * ServiceDeploymentConfig, and the JAAS file second, through JaasLoginConfig, so an IOException
 * from the first leaves the second unwritten.
 */
package com.ralnoro.report.config;

import java.io.IOException;

/**
 *  The ConfigBuilder can be used programmatically to generate a deployment
 *  file and JAAS login configuration file.
 **/
public final class ConfigBuilder
{
    /**
     * Private so that the class only holds static methods and can't be instantiated.
     */
    private ConfigBuilder() { }

    /**
     * Passed as the last argument of ServiceDeploymentConfig.getReposDef for every repository
     * definition built here.
     */
    public static final String AUTOCONNECT_ENABLED = "true";
    public static final String OMI_PROTOCOL = "omi";
    
    /**
     * The name of the system property whose value
     * represents the full pathname of the template deployment file.
     */
    public static final String DEPLOYMENT_FILE_ENV_VAR = "PFS_TEMPLATE";

    /**
     * The name of the system property whose value
     * represents the full pathname of the JAAS login configuration file
     * to be written.
     */
    public static final String JAAS_FILE_ENV_VAR =
                                  "java.security.auth.login.config";

    /**
     * Logging level given to the deployment file by every overload that takes no rootLoggingLevel.
     */
    public static final String DEFAULT_LOGGING_LEVEL = "ERROR";

    public static final String UTF8 = "UTF-8";

    /**
     * Generates a deployment file and a login.conf JAAS config file based
     * on user specified information.
     */
    public static void generateFiles(String deploymentFileTemplate,
                                     String deploymentFileDest,
                                     String jaasFileTemplate,
                                     String jaasFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort,
                                     String rootLoggingLevel,
                                     String authenticationDomain)
                                                      throws IOException {
        // This path always uses the repository name as the definition name as well; call the
        // eight-argument generateDeploymentFile directly to give them different values.
        String repositoryDefName = repositoryName;
        // Runs before the JAAS file is written, so a failure here aborts before the JAAS
        // destination is touched.
        generateDeploymentFile(deploymentFileTemplate,
                               deploymentFileDest,
                               repositoryName,
                               repositoryDefName,
                               omrHost,
                               omrPort,
                               rootLoggingLevel,
                               authenticationDomain);

        // A null jaasFileTemplate makes JaasLoginConfig use its built-in template with a
        // repository line; write then substitutes host, port, repository and domain into the
        // template's placeholder tags and writes the text as UTF-8 to jaasFileDest.
        JaasLoginConfig jlc = new JaasLoginConfig(jaasFileTemplate);
        jlc.write(omrHost, omrPort, repositoryName, authenticationDomain,
                  jaasFileDest);

    }


    /**
     * Generates a deployment file only.
     *
     * @param repositoryDefName may be different from repositoryName
     */
    public static void generateDeploymentFile(String deploymentFileTemplate,
                                              String deploymentFileDest,
                                              String repositoryName,
                                              String repositoryDefName,
                                              String omrHost,
                                              String omrPort,
                                              String rootLoggingLevel,
                                              String authenticationDomain)
                                                          throws IOException {
        // repositoryDefName and repositoryName are passed separately, so the definition can carry
        // a name other than the repository's own.
        String reposDefStr = ServiceDeploymentConfig.getReposDef(omrHost,
                                                             omrPort,
                                                             repositoryDefName,
                                                             authenticationDomain,
                                                             OMI_PROTOCOL,
                                                             repositoryName,
                                                             AUTOCONNECT_ENABLED);

        ServiceDeploymentConfig sdc = new ServiceDeploymentConfig(
                                                deploymentFileTemplate);
        String primaryDefStr = OMI_PROTOCOL + "://" + omrHost + ":" + omrPort;
        // Combines the repository definition, logging level and primary definition with the
        // template and writes the result to deploymentFileDest.
        sdc.write(reposDefStr,
                  rootLoggingLevel,
                  deploymentFileDest,
                  primaryDefStr);
    }

    // Uses the default logging level of ERROR
    public static void generateDeploymentFile(String deploymentFileDest,
                                              String repositoryName,
                                              String repositoryDefName,
                                              String omrHost,
                                              String omrPort,
                                              String authenticationDomain)
                                                          throws IOException {
        // Read with System.getProperty, so it must be set as a JVM system property, e.g.
        // -DPFS_TEMPLATE=path, not as an operating system environment variable.
        String deploymentFileTemplate =
                          System.getProperty(DEPLOYMENT_FILE_ENV_VAR);
        // A missing property fails with an IOException carrying a message looked up by key, before
        // any file is written.
        if ( deploymentFileTemplate == null ) {
            throw new IOException(
                RB.getStringResource("ConfigBuilderDeploymentVarMissing.txt"));
        }

        // The fully qualified name refers to this class's own DEFAULT_LOGGING_LEVEL, i.e. "ERROR".
        String loggingLevel = com.ralnoro.report.config.ConfigBuilder.DEFAULT_LOGGING_LEVEL;
        generateDeploymentFile(deploymentFileTemplate,
                               deploymentFileDest,
                               repositoryName,
                               repositoryDefName,
                               omrHost,
                               omrPort,
                               loggingLevel,
                               authenticationDomain);

    }

    /**
     * Calls the other generateFiles() method but makes the AuthenticationDomain
     * the specified repositoryName followed by "." and the omrHost
     */
    public static void generateFiles(String deploymentFileTemplate,
                                     String deploymentFileDest,
                                     String jaasFileTemplate,
                                     String jaasFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort,
                                     String rootLoggingLevel)
                                                      throws IOException {
        // Example: repositoryName "Foundation" and omrHost "host1" give the domain
        // "Foundation.host1"; the same value goes into both the deployment file and the JAAS file.
        String authDomain = repositoryName + "." + omrHost;
        generateFiles(deploymentFileTemplate,
                      deploymentFileDest,
                      jaasFileTemplate,
                      jaasFileDest,
                      repositoryName,
                      omrHost,
                      omrPort,
                      rootLoggingLevel,
                      authDomain);
    }

    /**
     * Same as the eight-argument form, with rootLoggingLevel set to DEFAULT_LOGGING_LEVEL.
     */
    public static void generateFiles(String deploymentFileTemplate,
                                     String deploymentFileDest,
                                     String jaasFileTemplate,
                                     String jaasFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort)
                                                      throws IOException {
        generateFiles(deploymentFileTemplate,
                      deploymentFileDest,
                      jaasFileTemplate,
                      jaasFileDest,
                      repositoryName,
                      omrHost,
                      omrPort,
                      DEFAULT_LOGGING_LEVEL);
    }

    /**
     * Calls the other generateFiles() method using the default JAAS template
     */
    public static void generateFiles(String deploymentFileTemplate,
                                     String deploymentFileDest,
                                     String jaasFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort)
                                                      throws IOException {
        // Null is what makes JaasLoginConfig use DEFAULT_TEMPLATE, which includes the repository
        // line.
        String jaasFileTemplate = null;
        generateFiles(deploymentFileTemplate,
                      deploymentFileDest,
                      jaasFileTemplate,
                      jaasFileDest,
                      repositoryName,
                      omrHost,
                      omrPort);
    }

    /**
     * Takes both paths from system properties: the deployment template from PFS_TEMPLATE, and the
     * JAAS destination from java.security.auth.login.config. The latter is the standard property
     * from which JAAS locates its login configuration, so the written file is the one JAAS loads.
     */
    public static void generateFiles(String deploymentFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort)
                                                      throws IOException {
        String deploymentFileTemplate =
                System.getProperty(DEPLOYMENT_FILE_ENV_VAR);
        if ( deploymentFileTemplate == null ) {
            throw new IOException(
                RB.getStringResource("ConfigBuilderDeploymentVarMissing.txt"));
        }

        // Both properties are checked before anything is written, so a missing one fails with no
        // partial output.
        String jaasFileDest = System.getProperty(JAAS_FILE_ENV_VAR);
        if ( jaasFileDest == null ) {
            throw new IOException(
                RB.getStringResource("ConfigBuilderJaasVarMissing.txt"));
        }

        // Goes through the six-, seven- and eight-argument overloads, ending up with the built-in
        // JAAS template, ERROR logging and a repository.host domain.
        generateFiles(deploymentFileTemplate,
                      deploymentFileDest,
                      jaasFileDest,
                      repositoryName,
                      omrHost,
                      omrPort);

    }


    /**
     * Convenience method that reads the locations of the template and
     * destination files from the runtime system properties.
     */
    public static void generateFiles(String deploymentFileDest,
                                     String repositoryName,
                                     String omrHost,
                                     String omrPort,
                                     String authenticationDomain)  
                                                      throws IOException {

        // Unlike the four-argument form, this one keeps the caller's authenticationDomain and
        // calls the nine-argument method directly.
        String deploymentFileTemplate =
                System.getProperty(DEPLOYMENT_FILE_ENV_VAR);
        if ( deploymentFileTemplate == null ) {
            throw new IOException(
                RB.getStringResource("ConfigBuilderDeploymentVarMissing.txt"));
        }

        String jaasFileDest = System.getProperty(JAAS_FILE_ENV_VAR);
        if ( jaasFileDest == null ) {
            throw new IOException(
                RB.getStringResource("ConfigBuilderJaasVarMissing.txt"));
        }

        // "-1" selects the built-in template without a repository entry
        String jaasFileTemplate = ( repositoryName == null ) ?
                                       "-1" :
                                                                  null;

        // ERROR, as in the other defaulting overloads.
        String rootLoggingLevel = ConfigBuilder.DEFAULT_LOGGING_LEVEL;

        // repositoryName may be null here; it still reaches both writers, and JaasLoginConfig
        // skips the repository replacement for a null value, which the no-repository template
        // doesn't need.
        generateFiles(deploymentFileTemplate,
                      deploymentFileDest,
                      jaasFileTemplate,
                      jaasFileDest,
                      repositoryName,
                      omrHost,
                      omrPort,
                      rootLoggingLevel,
                      authenticationDomain);
    }



}
