package com.ralnoro.report.repository;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.List;
import java.util.Properties;

import junit.framework.TestCase;

/**
 * testGetRRLogInterface needs deployed platform services and a successful login, so it cannot run
 * on its own.
 */
public class TestOMRID extends TestCase {
  
  public TestOMRID (String name) {
    super (name);
  }

  /* (non-Javadoc)
   * @see junit.framework.TestCase#setUp()
   */
  protected void setUp() throws Exception {
    super.setUp();
  }
  
  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.finalize()'
   */
  public void testFinalize() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.OMRID(OMIRepositoryInterface, PFServices)'
   */
  public void testOMRID() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getObjectStore()'
   */
  public void testGetObjectStore() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getWorkspace()'
   */
  public void testGetWorkspace() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getRepositoryId()'
   */
  public void testGetRepositoryId() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getRepositorySuffix()'
   */
  public void testGetRepositorySuffix() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.setRepositoryId(String)'
   */
  public void testSetRepositoryId() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.createMetadataObject(String, String)'
   */
  public void testCreateMetadataObjectStringString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.createMetadataObject(CMetadata, String, String)'
   */
  public void testCreateMetadataObjectCMetadataStringString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.createMetadataObject(CMetadata)'
   */
  public void testCreateMetadataObjectCMetadata() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.cloneMetadataObject(CMetadata)'
   */
  public void testCloneMetadataObject() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.findServiceComponent(CMetadata)'
   */
  public void testFindServiceComponent() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.seedAttributeInfo(CUnitary, String)'
   */
  public void testSeedAttributeInfo() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getSubdirectoryByName(Root, String, boolean)'
   */
  public void testGetSubdirectoryByName() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getEntryByName(Root, String, String)'
   */
  public void testGetEntryByName() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getOMIRepository()'
   */
  public void testGetOMIRepository() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getRootFolder()'
   */
  public void testGetRootFolder() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.getUserName()'
   */
  public void testGetUserName() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.debug(String)'
   */
  public void testDebugString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.debug(String, Throwable)'
   */
  public void testDebugStringThrowable() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.warn(String)'
   */
  public void testWarnString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.warn(String, Throwable)'
   */
  public void testWarnStringThrowable() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.error(String)'
   */
  public void testErrorString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.error(String, Throwable)'
   */
  public void testErrorStringThrowable() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.info(String)'
   */
  public void testInfo() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.fatal(String)'
   */
  public void testFatalString() {
    System.out.println("TO DO");
  }

  /**
   * Test method for 'com.ralnoro.report.repository.OMRID.fatal(String, Throwable)'
   */
  public void testFatalStringThrowable() {
    System.out.println("TO DO");
  }

  /**
   * Test method for com.ralnoro.report.repository.OMRID.getUser(...)
   */
  public void testGetUser() {
    System.out.println("TO DO");
  }
    
  /**
   * Test method for com.ralnoro.report.repository.OMRID.findBIPService(...)
   */
  public void testFindBIPService() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.findBIPServiceRootDirectory(...)
   */
  public void testFindBIPServiceRootDirectory() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.findOMRProviders(...)
   */
  public void testFindOMRProviders() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.resolveName(...)
   */
  public void testResolveName() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getSubDirectories(...)
   */
  public void testGetSubDirectories() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getMembers(...)
   */
  public void testGetMembers() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getProperties(...)
   */
  public void testGetProperties() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getResponsibleParties(...)
   */
  public void testGetResponsibleParties() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getPersons(...)
   */
  public void testGetPersons() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getNotes(...)
   */
  public void testGetNotes() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getTimestamps(...)
   */
  public void testGetTimestamps() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getTimestamp(...)
   */
  public void testGetTimestamp() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.setTimestamp(...)
   */
  public void testSetTimestamp() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getKeywords(...)
   */
  public void testGetKeywords() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getParentTree(...)
   */
  public void testGetParentTree() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getProperty(...)
   */
  public void testGetProperty() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.setProperty(...)
   */
  public void testSetProperty() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getPropertyTypes(...)
   */
  public void testGetPropertyTypes() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getSourceCodes(...)
   */
  public void testGetSourceCodes() {
    System.out.println("TO DO");
  }
  
  /**
   * Test method for com.ralnoro.report.repository.OMRID.getRRLogInterface(...)
   */
  public void testGetRRLogInterface() throws Exception {
    //
    // Normally, logging is disabled in the testcases. However, you can enable it
    // by specifying:
    //
    //  -Dreport.repository.debug=true 
    //
    // on the java command that runs the test case.
    //
    boolean loggingEnabled = Boolean.getBoolean("report.repository.debug");
    
    // Logging counts as enabled if either report.repository.debug is "true" or the platform
    // services report debug enabled. The expected log type follows from that.
    RRIDInterface rrid = null;
    RRLogInterface log = null;
    PFServices pfs = getPFServices();
    if (!loggingEnabled) loggingEnabled = pfs.isDebugEnabled();
    List repositories = pfs.getUserContextRepositories();
    // The first repository of the user context is used. An empty list fails with
    // IndexOutOfBoundsException.
    OMIRepositoryInterface omiRepository = (OMIRepositoryInterface) repositories.get(0);
    rrid = new OMRID(omiRepository, pfs);
    log = rrid.getRRLogInterface(this);
    // With logging enabled the log must be an RRLogDebug with isDebug true. With it disabled the
    // log must be an RRLogInfo with isDebug false.
    if (loggingEnabled) {
      System.out.println("Testing with debugging ENABLED...");
      assertNotNull("log", log);
      assertTrue("isDebug", log.isDebug());
      assertTrue("log instanceof RRLogDebug", (log instanceof RRLogDebug));
    } else {
      System.out.println("Testing with debugging DISABLED...");
      assertNotNull("log", log);
      assertTrue("isDebug", !log.isDebug());
      assertTrue("log instanceof RRLogToStream", (log instanceof RRLogInfo));
    }
    
    // A log for a fresh owner must accept a call at every level without throwing, whichever log
    // type was chosen.
    log = rrid.getRRLogInterface(new Object());
    log.debug("OneParamMsg.notrans", "debug message");
    log.info("OneParamMsg.notrans", "info message");
    log.warn("OneParamMsg.notrans", "warn message");
    log.error("OneParamMsg.notrans", "error message");
    log.fatal("OneParamMsg.notrans", "fatal message");
  }
  
  private PFServices getPFServices() throws Exception {
    // Platform services must be deployed before loginUser is called.
    java.lang.String deploymentConfigFile = StartPFS.getDefaultDeploymentFileURL();
    java.lang.String softwareComponentName = StartPFS.getDefaultSoftwareComponentName();
    StartPFS.deployPlatformServices(deploymentConfigFile, softwareComponentName);
    Properties p = System.getProperties();
    // The login comes from the system properties named in TestALL, falling back to its defaults.
    String userId = p.getProperty(TestALL.USER_SYSPROP, TestALL.USER_DEFAULT);
    String password = p.getProperty(TestALL.PW_SYSPROP, TestALL.PW_DEFAULT);
    String domain = p.getProperty(TestALL.DOMAIN_SYSPROP, TestALL.DOMAIN_DEFAULT);
    SessionContextInterface sessionContext = StartPFS.loginUser(userId, password, domain);
    // A failed login returns null, which fails the test here with a clear message.
    if (sessionContext == null) throw new NullPointerException("sessionContext is null");
    PFServices pfs = new PFServices(sessionContext);
    if (pfs == null) throw new NullPointerException("pfs is null");
    return pfs;
  }

}
