package com.ralnoro.report.config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/* package */class ServiceDeploymentConfig {
    
    /**
     * getText replaces these placeholders literally, at every occurrence.
     */
    public static final String REPOS_DEF_TAG = "<REPOSDEFTEMPLATE>";
    
    public static final String PRIMARY_HOST_DEF_TAG = "<PRIMARY_HOST_TEMPLATE>";
    
    public static final String ROOT_LOGGING_TAG = "<ROOT_LOGGING_LEVEL>";
    
    private static final int BUFFER_DEPLOYMENT_LENGTH_IN_CHARS = 1000;
    
    private String myTemplate;
    
    public static String getReposDef( String host,
                                      String port,
                                      String reposDefName,
                                      String domain,
                                      String protocol,
                                      String base,
                                      String auto )
    {
        // The markup is written already entity-escaped (&lt;, &quot;) so it lands in the template
        // as text. A null argument appears as "null".
        String reposDefStr = new StringBuffer()
                        .append("&lt;ServerDef   name=&quot;")
                        .append(getServerDefName(reposDefName))
                        .append("&quot;   protocol=&quot;").append(protocol)
                        .append("&quot;   host=&quot;").append(host)
                        .append("&quot;   port=&quot;").append(port)
                        .append("&quot;   auto=&quot;").append(auto)
                        .append("&quot;   domain=&quot;").append(domain)
                        .append("&quot;  description=&quot;")
                        .append("Server definition for ").append(host)
                        .append(':').append(port)
                        .append("&quot;/&gt;").toString();
        
        // The ServerDef is always written. The ReposDef is appended only when a base is given.
        if ( base != null )
        {
            reposDefStr = new StringBuffer()
                            .append(reposDefStr)
                            .append("&lt;ReposDef   name=&quot;")
                            .append(reposDefName)
                            .append("&quot;   protocol=&quot;").append(protocol)
                            .append("&quot;   host=&quot;").append(host)
                            .append("&quot;   port=&quot;").append(port)
                            .append("&quot;   base=&quot;").append(base)
                            .append("&quot;   auto=&quot;").append(auto)
                            .append("&quot;   domain=&quot;").append(domain)
                            .append("&quot;  description=&quot;")
                            .append("Repository definition for ").append(reposDefName)
                            .append(" on ").append(host)
                            .append(':').append(port)
                            .append("&quot;/&gt;").toString();
        }
        return reposDefStr;
    }
    
    static final String getServerDefName(String reposDefName) {
        
        String serverDefName = "";
        StringTokenizer tokenizer;
        if (reposDefName != null) {
            serverDefName = reposDefName;
            tokenizer = new StringTokenizer(reposDefName, "@");
        } else {
            tokenizer = new StringTokenizer(""); // empty tokenizer ... no tokens
            serverDefName = "METASERVER";
        }

        // with four '@'-separated tokens, drop the first one and keep the rest
        if (tokenizer.countTokens() == 4) {
            tokenizer.nextToken() ; // skip the first token
            String host = tokenizer.nextToken();
            serverDefName = host;
            while (tokenizer.hasMoreTokens()) {
                serverDefName = new StringBuffer().append(serverDefName)
                    .append('@').append(tokenizer.nextToken()).toString();
            }
        }
        
        return serverDefName;
    }    
    
    /**
     * Constructor.
     * @param templatePathname Path of the template file for the deployment file.
     * @throws IOException
     */
    ServiceDeploymentConfig( String templatePathname ) throws IOException
    {
        BufferedReader templateFile = null;
        
        // 'myTemplate' always holds the entire contents of a template resource.
        StringBuffer buf = new StringBuffer( BUFFER_DEPLOYMENT_LENGTH_IN_CHARS );

        try
        {
            // The template is read as UTF-8 one char at a time into the buffer, which starts at
            // 1000 chars and grows as needed.
            templateFile = new BufferedReader( new InputStreamReader( new FileInputStream( templatePathname ), "UTF-8" ));

            for( int inpChar = templateFile.read(); inpChar != -1; inpChar = templateFile.read() )
            {
                buf.append( (char)inpChar );
            }
        }
        finally
        {
            if( templateFile != null )
                templateFile.close();
        }

        myTemplate = buf.toString();
    }
    
    /**
     * Retrieves the deployment text for the SAS/MA service.
     * @param reposDef The string representing the repository definition file (  
     * sas.repositories ) that applies to this service.
     * @param rootLoggingLevel The minimum logging threshold for the root logger.
     * @param hostDef The primary host definition.
     * @return The template with its placeholders replaced.
     */
    public String getText( String reposDef,
                           String rootLoggingLevel,
                           String hostDef )
    {
        // The replacements run in this order, so tag text inside reposDef is itself replaced by
        // the later calls. A null argument makes String.replace throw NullPointerException.
        String aux = myTemplate.replace( REPOS_DEF_TAG, reposDef );
        aux = aux.replace( ROOT_LOGGING_TAG, rootLoggingLevel );
        aux = aux.replace( PRIMARY_HOST_DEF_TAG, hostDef );
        
        return aux;
    }
    
    /**
     * Writes the deployment text for the SAS/MA service.
     * @param reposDef The string representing the repository definition file (  
     * sas.repositories ) that applies to this service.
     * @param rootLoggingLevel The minimum logging threshold for the root logger.
     * @param outputPathname The destination file to which the resulting 
     * deployment text will be written.
     * @param hostDef The primary host definition.
     * @throws IOException If there is a problem writing to the output file.
     */
    public void write( String reposDef,
                       String rootLoggingLevel,
                       String outputPathname, 
                       String hostDef ) throws IOException
    {
        OutputStreamWriter osw = null;

        try
        {
            // Any existing file is overwritten. The output is always UTF-8, matching how the
            // template is read.
            osw = new OutputStreamWriter( new FileOutputStream( outputPathname ), "UTF-8" );
            String deploymentText = getText( reposDef, rootLoggingLevel, hostDef );
            osw.write( deploymentText );
        }
        finally
        {
            if( osw != null )
                osw.close();
        }
    }
    
    /**
     * Writes the deployment text for the SAS/MA service,
     * assuming an ERROR root logging level.
     * @param reposDef The string representing the repository definition file (  
     * sas.repositories ) that applies to this service.
     * @param outputPathname The destination file to which the resulting 
     * deployment text will be written.
     * @param hostDef The primary host definition.
     * @throws IOException If there is a problem writing to the output file.
     */
    public void write( String reposDef,
                       String outputPathname, 
                       String hostDef ) throws IOException
    {
        write( reposDef, "ERROR", outputPathname, hostDef );
    }
}
