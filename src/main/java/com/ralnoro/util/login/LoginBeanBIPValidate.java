package com.ralnoro.util.login;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.ServiceException;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

/**
 * LoginBeanBIPValidate is a class that implements the LoginBeanValidateInterface that
 * accepts username and password parameters, to a BIP server, using RPFS.
 *
 * <p>
 * 
 * An example that demonstrates how to use this class is provided at the end
 * of this file.
 * <p>
 * 
 * <strong>Sample Output</strong>
 * <p>
 * Refer to the output from the main method.
 * <p>
 * <strong>Required Classes</strong>
 * <ul><li>LoginBean.java
 * <li>LoginBeanValidateInterface.java
 * <li>LoginBeanSwingUtil.java
 * <li>LoginBeanBIPValidate.java
 * </ul>
**/
public class LoginBeanBIPValidate implements LoginBeanValidateInterface
{

   protected LoginBean loginBean;
   protected String    securityPolicyFilename;
   protected String    securityLoginConfigFilename;
   protected String    pfsDeploymentFileURL;
   protected String    softwareComponentName;
   protected String    serviceDeploymentName;
   protected String    domain;
   protected boolean   debug;

   public LoginBeanBIPValidate()
   {
      init();
   }
   
   public LoginBeanBIPValidate( LoginBean loginBean )
   {
      init();
      setLoginBean( loginBean );
   }
   
   /**
    * Initialize instance variables to null or false.  Set the 
    * serviceDeploymentName to be the name of the "BIP Core Services"
    * deployment.
   **/
   protected void init()
   {
      // Only these four fields are set here; loginBean, the deployment URL, the component name and
      // the domain stay null until their setters are called.
      this.debug                      = false;
      this.securityPolicyFilename     = null;
      this.securityLoginConfigFilename= null;
      this.serviceDeploymentName      = "BIP Core Services";
   }

   public void setLoginBean( LoginBean lb )    
   {
      this.loginBean = lb;
   }
   
   public LoginBean getLoginBean()
   {
      return( loginBean );
   }

   /**
    * Set the security policy file to be used for this connection or
    * login attempt. Only set this value if you want to override the
    * default security policy file.
    *
    * @param filename is the partial or full path to the security policy
    *        file.
   **/
    public void setSecurityPolicy( String filename )
   {
      this.securityPolicyFilename = filename;
   }

   /**
    * Returns the security policy filename to be used for this connection 
    * or login attempt.
    *
    * @returns  The security policy file.
   **/
   public String getSecurityPolicy()
   {
      return( this.securityPolicyFilename );
   }
   
   /**
    * Set the login configuration file that defines the login module modules
    * to be used for the client portion of authentication during a login
    * attempt.  Only set this value if you want to override the
    * default login configuration file.
    *
    * @param filename is the partial or full path the login configuration
    *        file.
   **/
   public void setSecurityLoginConfig( String filename )
   {
      this.securityLoginConfigFilename = filename;
   }
   
   /**
    * Returns the login configuration file used for the client component
    * of authentication during a login attempt.
    *
    * @returns The login configuration file name.
   **/
   public String getSecurityLoginConfig()
   {
      return( this.securityLoginConfigFilename);
   }
   
   /**
    * Set the URL to the sas_pfs_services_core.xml deployment
    * file used when deploying Platform Foundation Services.
    *
    * <p>
    * The xml file containing the deployment data for the BIP
    * Platform Foundation Services module.
    *
    * <p>
    * <ul><li>		"file:\\c:/deployment/bipinst/sas_pfs_services_core.xml" or
    *      <li> 	"file:\\pfs_deployment_data/sas_pfs_services_core.xml"
    * </ul>
    * <p>
    * @param URL is the deployment file URL.
    */
   public void setPFSDeploymentFileURL( String URL )
   {
      this.pfsDeploymentFileURL = URL;
   }
   
   /**
    * Returns the deployment file URL used by the current object.
    *
    * @returns The deployment file URL.
    */
   public String getPFSDeploymentFileURL()
   {
      return( this.pfsDeploymentFileURL );
   }
   
   /**
    * Set the software component name to search for in the deployment file.
    *
    * <p>
    * A string that can be defined to represent the Platform
    * Foundation Services Software Component searched for when deploying.
    *
    * <p>
    * <ul><li><code>Query and Reporting</code></li>
    * </ul>
    *
    * @param name is the component name.
   **/
   public void setSoftwareComponentName( String name )
   {
      this.softwareComponentName = name;
   }
   
   /**
    * Returns the software component name.
    *
    * @returns The software component name.
   **/
   public String getSoftwareComponentName()
   {
      return( this.softwareComponentName );
   }
   
   /**
    * Set the name of the sevice deployment to search for in the
    * deployment file.
    *
    * <p>
    * A string that can be defined to represent the Platform
    * Foundation Services Service Deployment seached for when deploying.
    * The default is <code>BIP Core Services</code>.
    *
    * <p>
    * <ul><li><code>BIP Core Services</code></li>
    * </ul>
    *
    * @param name is the deployment name.
   **/
   public void setServiceDeploymentName( String name )
   {
      this.serviceDeploymentName = name;
   }
   
   /**
    * Returns the service deployment name.
    *
    * @returns  The service deployment name.
   **/
   public String getServiceDeploymentName()
   {
      return( this.serviceDeploymentName );
   }

   /**
    * Set the domain for this connection or login attempt.
    *
    * @param value is the domain name to be used.
    */
   public void setDomain( String value )
   {
      this.domain = value;
   }
   
   /**
    * Return the domain for this connection or login attempt.
    *
    * @returns The domain name being used.
    */
   public String getDomain( )
   {
      return( this.domain );
   }
   
   
   /** 
    * Sets the debug flag.
    *
    * @param value true = enabled, false = disabled (Default)
    */
   public void setDebug( boolean value )
   {
      this.debug = value;
   }
   
   /**
    * Returns the state of debug; true = enabled, false = disabled
    *
    * @returns Is debug state of debug enabled or disabled.
    */
   public boolean getDebug( )
   {
      return( this.debug );
   }
   
   /**
    * Validates the login by trying to deploy the Platform Foundation Services
    * with the supplied username and password.
    *
    * @param netUsername is the username for the login attempt.
    *
    * @param netPassword is the password for the login attempt.
    *
    * @returns true if the deployment and login was successful, otherwise false
    *          if an exception was thrown from deploying or logging in.
   **/
   public boolean validate( String netUsername, String netPassword )
   {
      // The security settings are JVM-wide system properties. They are set before deployment and
      // login run and are never restored, so they stay in effect for the rest of the process. A
      // null filename leaves any existing value untouched.
      if ( this.securityPolicyFilename != null )
      { System.setProperty( "java.security.policy", this.securityPolicyFilename ); }
      if ( this.securityLoginConfigFilename != null )
      { System.setProperty( "java.security.auth.login.config", this.securityLoginConfigFilename );}
      
      // Stays false unless both deployment and login return without throwing.
      boolean result = false;

      try
      {
         // Deployment must come before login. A URL or component name that was never set is passed
         // on as null.
         StartPFS.deployPlatformServices( this.pfsDeploymentFileURL, this.softwareComponentName );
         // The domain is null unless setDomain was called.
         StartPFS.loginUser( netUsername, netPassword, this.domain );
         
         result = true;
      }
      catch ( MalformedURLException e )
      {       
         // Every failure is logged under the package name "com.ralnoro.util.login" through a new
         // ServicesLogFactory. MalformedURLException and RemoteException leave the LoginBean
         // failure type unchanged.
         LoggerRepository.getLogger( LoginBeanBIPValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
      }
      catch ( RemoteException e )
      {       
         LoggerRepository.getLogger( LoginBeanBIPValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
      }
      catch ( ServiceException e )
      {
         // Set the failure type based on the exception type.
         LoggerRepository.getLogger( LoginBeanBIPValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
         // Without a LoginBean the failure is only logged.
         if( loginBean != null )
         {
            // Throwable.toString() begins with the fully qualified class name, so each prefix test
            // selects one exception class by name; a subclass with a different name falls through
            // to type 1. Both credential-related classes map to type 2.
            String type = e.toString();
            if( type.startsWith( "com.ralnoro.services.security.LoginServiceException" ) )
            { loginBean.setFailureType( 2 ); }
            else if( type.startsWith( "com.ralnoro.services.security.CredentialLoginServiceException" ) )
            { loginBean.setFailureType( 2 ); }
            else if( type.startsWith( "com.ralnoro.services.security.BadHostLoginServiceException" ) )
            { loginBean.setFailureType( 3 ); }
            else if( type.startsWith( "com.ralnoro.services.security.ConnectRefusedLoginServiceException" ) )
            { loginBean.setFailureType( 4 ); }
            else if( type.startsWith( "com.ralnoro.services.discovery.ServiceNotAvailableException" ) )
            { loginBean.setFailureType( 5 ); }
            else { loginBean.setFailureType( 1 ); }
         }
      }
      catch ( Exception e)
      {
         // Catches anything the clauses above do not, including runtime exceptions from deployment
         // or login, and reports failure type 1.
         LoggerRepository.getLogger( LoginBeanBIPValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
         if( loginBean != null )
         { loginBean.setFailureType( 1 ); }
      }
      
      return( result );
   }

   /**
    * Demonstration that shows a Swing login dialog allowing two attempts, each checked through
    * this class. The paths and domain are examples for a local installation.
    */
   public static void main( String[] argv )
   {
      LoginBean          lb     = new LoginBean();
      lb.setTitle( "Enter your username and password:" );
      lb.setAttempts( 2 );
      LoginBeanSwingUtil lbsu   = new LoginBeanSwingUtil( lb );
      lb.setActionHandler( lbsu );
      /**
       * Instantiate the object and configure it for your server.
       * The values listed here are examples.  Modify them to match
       * your environment.
       */
      LoginBeanBIPValidate lbbv = new LoginBeanBIPValidate( lb );
      lb.setValidateHandler( lbbv );
      String pfsConfigFileBase  = "C:\\AppDevStudio\\webAF\\resources";
      lbbv.setSecurityPolicy( pfsConfigFileBase + "\\policy" );
      lbbv.setSecurityLoginConfig( pfsConfigFileBase + "\\login.config" );
      // The Java literal "file:\\" is "file:\", giving
      // "file:\C:\AppDevStudio\webAF\resources\sas_pfs_services_core.xml".
      lbbv.setPFSDeploymentFileURL( "file:\\" + pfsConfigFileBase + "\\sas_pfs_services_core.xml" );
      lbbv.setSoftwareComponentName( "Query and Reporting" );
      lbbv.setDomain( "EXAMPLEDOMAIN" );
      lbbv.setDebug( true );
      
      lbsu.showDialog( "LoginBean", null );
      // System.exit ends the JVM, including any Swing threads still running, once the dialog
      // returns.
      System.exit(0);
   }
}
