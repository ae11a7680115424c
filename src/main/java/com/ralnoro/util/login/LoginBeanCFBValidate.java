package com.ralnoro.util.login;

import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.util.connection.ConnectionFactoryBean;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

/**
 * LoginBeanCFBValidate is a which provides a means to validate credentials
 * using an instance of ConnectionFactoryBean, and the Web Application Developer
 * Framework.
 *
 * The credentials supplied are subsiquently tested using a connection to the
 * server and the workspace continer.
 *
 * <p>
 * <strong>Required Classes</strong>
 * <ul><li>LoginBean.java
 * <li>LoginBeanValidateInterface.java
 * <li>LoginBeanCFBValidate.java
 * </ul>
**/
public class LoginBeanCFBValidate implements LoginBeanValidateInterface
{

   protected LoginBean             loginBean;
   /**
    * Shared with the caller; validate temporarily replaces its request username and password. It
    * must be set before validate is called.
    */
   protected ConnectionFactoryBean connectionFactoryBean;
   protected boolean               debug;

   /**
    * Instantiates this class.
    *
    * You will need to supply the LoginBean and ConnectionFactoryBean instances using
    * alternate constructors or by using the appropriate setters.
    *
    * @see #LoginBeanCFBValidate( LoginBean loginBean, ConnectionFactoryBean connectionFactoryBean )
   **/
   public LoginBeanCFBValidate()
   {
      init();
   }
   
   /**
    * Instantiates this class with the supplied LoginBean and ConnectionFactoryBean.
    *
    * Additional configuration may still be requiered before successful connectivity to 
    * the server can be attained.
    *
    * @param loginBean is a pointer to the instance of LoginBean being used to gain the
    *        credentials.
    *
    * @param connectionFactoryBean is a previously used instance of ConnectionFactoryBean
    *        with the appropriate configuration and geting it to the point where a connection
    *        to a requested workspace can be established.
    *
    * @see #LoginBeanCFBValidate()
   **/
   public LoginBeanCFBValidate( LoginBean loginBean, ConnectionFactoryBean connectionFactoryBean )
   {
      init();
      setLoginBean( loginBean );
      setConnectionFactoryBean( connectionFactoryBean );
   }
   
   /**
    * Initialize debug to false.
   **/
   protected void init()
   {
      this.debug       = false;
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
    * Sets the pointer to the ConnectionFactoryBean instance to be
    * used to attempt to connect to the server using supplied credentials.
    *
    * @param connectionFactoryBean is a previously used instance of ConnectionFactoryBean
    *        with the appropriate configuration and geting it to the point where a connection
    *        to a requested workspace can be established.
    *
    * @see #getConnectionFactoryBean()
   **/
   public void setConnectionFactoryBean( ConnectionFactoryBean connectionFactoryBean )
   {
      this.connectionFactoryBean = connectionFactoryBean;
   }
   
   /**
    * Returns the pointer to the ConnectionFactoryBean instance to be
    * used to attempt to connect to the server using supplied credentials.
    *
    * @return is a pointer to the ConnectionFactoryBean instance being used by this object.
    *
    * @see #setConnectionFactoryBean(ConnectionFactoryBean)
   **/
   public ConnectionFactoryBean getConnectionFactoryBean()
   {
      return( this.connectionFactoryBean );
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
    * Validates the login by trying to conect to the server, and access a workspace
    * with the supplied username and password.
    *
    * @param netUsername is the username for the login attempt.
    *
    * @param netPassword is the password for the login attempt.
    *
    * @returns true if the connection and workspace request was successful, otherwise
    *          false if an exception was thrown from connecting.
   **/
   public boolean validate( String netUsername, String netPassword )
   {
      boolean result = false;
      // These reads happen before the try, so a null connectionFactoryBean throws
      // NullPointerException to the caller instead of setting a failure type. The original
      // credentials are kept for the finally block.
      String  orgBeanUsername = connectionFactoryBean.getRequestUsername( );
      String  orgBeanPassword = connectionFactoryBean.getRequestPassword( );

      try 
      {
        // Set the ConnectionFactoryBean's username/password to the
        // ones supplied in this validate call.
        connectionFactoryBean.setRequestUsername( netUsername );
        connectionFactoryBean.setRequestPassword( netPassword );

        // Get an IOM Connection to the server using the standard mapping process
        // as defined in the ConnectionFactoryBean
        ConnectionInterface iom = connectionFactoryBean.requestConnection();

        // Get an IOM Workspace
        try
        {
           connectionFactoryBean.requestWorkspace( iom );
        }
        catch (Exception e)
        {
           try { iom.close(); } catch (Exception closeFailure) { }
           throw e;
        }

        // The connection only serves to prove the credentials; it is closed once a workspace has
        // been obtained.
        iom.close();

        // True only when the connection, the workspace request and the close all complete without
        // throwing.
        result = true;
      } 
      catch (ConnectionFactoryException e) 
      {
         // Set the failure type based on the exception type.
         LoggerRepository.getLogger( LoginBeanCFBValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
         // Without a LoginBean the failure is only logged.
         if( loginBean != null )
         {
            // toString() starts with the exception's fully qualified class name, so these tests
            // match classes by name; any other ConnectionFactoryException gets failure type 1.
            String type = e.toString();
            if( type.startsWith( "com.ralnoro.services.connection.LoginException" ) )
            { loginBean.setFailureType( 2 ); }
            else if( type.startsWith( "com.ralnoro.services.connection.FatalConnectionFactoryException" ) )
            { loginBean.setFailureType( 4 ); }
            else { loginBean.setFailureType( 1 ); }
         }
      }
      catch (Exception e) 
      {
         // ConnectionFactory created an unexpected Exception
         LoggerRepository.getLogger( LoginBeanCFBValidate.class.getPackage().getName(), new ServicesLogFactory() ).error( e.getMessage(), e);
         // Any other exception, including runtime exceptions, is logged and reported as failure
         // type 1.
         if( loginBean != null )
         { loginBean.setFailureType( 1 ); }
      }
      finally
      {
         // Puts back the bean's own request credentials whether validation succeeded or failed, so
         // the shared ConnectionFactoryBean is left as it was configured.
         connectionFactoryBean.setRequestUsername( orgBeanUsername );
         connectionFactoryBean.setRequestPassword( orgBeanPassword );
      }
        
      return( result );
   }

   public static void main( String[] argv )
   {
      // Exits at once with status 0; no sample is run.
      System.exit(0);
   }
}
