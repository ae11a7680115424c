/*
 * Command-line tool that attaches a named provider location to a repository. main checks for
 * exactly seven arguments, then the constructor deploys platform services from the config file,
 * logs in, gets the repository and adds the provider. The steps must run in this order because
 * each one uses the result of the one before: the default component for deployment, the session
 * for the factory, and the factory for the repository. Any exception prints the exception chain
 * and exits with status -1; otherwise main exits with 0.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.util.ChainedException;

public class ContentSetupTool {
	
	public static void main( String[] args ) {
	    
		// Any other count prints the usage text and exits with -1 before any platform call is
		// made.
		if ( args.length != 7 ) {
            printUsageAndExit();
		}

		else {
            String configFile = args[0];
		    String repositoryName = args[1];
            String providerName = args[2];
            String providerLocation = args[3];
		    String userId = args[4];
	        String password = args[5];
			String domain = args[6];
	
			// All the work happens in the constructor; the instance is discarded. Caught failures
			// have already exited through fail, so reaching the next line means success.
			new ContentSetupTool(configFile, repositoryName, providerName, providerLocation, userId, password, domain);
		}

		System.exit( 0 );
    }
	
    private static void printUsageAndExit()
	{
        System.out.println( "Usage:\n\t" +
							"java  " + ContentSetupTool.class.getName() 
							+ " configFile repositoryName providerName providerLocation userId password domain" +
							"\n\nExample:\n\t" +
							"java " + ContentSetupTool.class.getName() + " " +
							"c:\\BIReporting\\config\\sas_pfs_services_core.xml " +
							"Hope \"BIP Tree\" " +
							"http://content-server.example/repositoryContent/ " +
							"demouser <password> EXAMPLEDOMAIN" );

        System.exit( -1 );
    }
	
	

	public ContentSetupTool( String configFile, String repositoryName, String providerName, String providerLocation, String userId, String password, String domain) {		
		try {
		    System.out.println( "Obtaining default software component..." );
		    String defaultComponent = StartPFS.getDefaultSoftwareComponentName();
		    if ( defaultComponent == null )
				fail( "StartPFS.getDefaultSoftwareComponentName() returned null" );
		    
		    System.out.println( "Deploying platform services..." );
	  		StartPFS.deployPlatformServices( configFile, defaultComponent );
		
			// The password is masked as four asterisks here and in the null-session message, so it
			// never reaches the console.
			System.out.println( "Logging in...  " + userId + " / " + "****" + " / " + domain );
			SessionContextInterface session = StartPFS.loginUser( userId, password, domain );
			if ( session == null )
				fail( "StartPFS.loginUser(" + userId + ", " + "****" + ", " + domain + ") returned null" );
	
			System.out.println( "Obtaining repository factory..." );
	  		RepositoryFactory rf = new RepositoryFactory(session);			
			if ( rf == null )
				fail("Unable to construct RepositoryFactory object.");
		
	  		System.out.println( "Obtaining repository '" + repositoryName + "'..." );
			Repository r;
			r = rf.getRepository(repositoryName);
			if ( r == null )
			    fail("Unable to access Repository " + repositoryName );
	
			// This cast expects the factory to return an OMRRepository. Any other type raises a
			// ClassCastException, which the catch below reports like any other failure.
			OMRRepository omrR = (OMRRepository) r;
            
			System.out.println( "Assigning provider location..." );
            omrR.addProvider(providerName, providerLocation);

			System.out.println( "Operation successful." );
			
		} catch( Exception e ) {
            
			System.err.println("----------- Fatal error: Outermost Exception ------------");
            e.printStackTrace();

            // The root cause is printed only when it differs from the outer exception. When there
            // is no chain and the exception is a UserInitializationException, each of its
            // collected exceptions is printed instead.
            Throwable innermost = ChainedException.getRootException( e );

            if ( e != innermost )
            {
                System.err.println("----------- Innermost Exception -------------------------");
                innermost.printStackTrace();
            }
            else if ( innermost instanceof UserInitializationException )
            {
                UserInitializationException uie = (UserInitializationException)innermost;

                Exception[] eArray = uie.getExceptions();

                for ( int i = 0; i < eArray.length; i++ )
                {
                    System.err.println("----------- Inner Exception[" + i + "] -------------------------");
                    eArray[ i ].printStackTrace();
                }
            }
            System.err.println("---------------------------------------------------------");

           fail(e.getMessage()); 
        }
	
	
	}
		
	/**
	 * System.exit never returns, so no code after a fail call runs. This is why the null checks
	 * above need no return or else branch.
	 */
	private void fail( String msg ) {
		System.err.println( "\nERROR\n" + msg + "\n...Exiting.");
	    System.exit( -1 );
	}
	
}
