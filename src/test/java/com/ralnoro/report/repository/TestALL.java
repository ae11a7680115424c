package com.ralnoro.report.repository;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class specifies the unit tests for the com.ralnoro.report.repository package.
 */
public class TestALL {
  
  /**
   * Static method that returns the test suite of class cases to run.
   * 
   * @return the test suite of class cases to run
   */
  public static Test suite() {
    // Suites run in the order they are added.
    TestSuite suite = new TestSuite("Test for com.ralnoro.report.repository");
    
    // Each test class is found by name and cached in its static field. A wrong name fails with
    // NoClassDefFoundError when the suite is built, not at compile time.
    suite.addTest(new TestSuite(testRRLogToStreamClass==null?(testRRLogToStreamClass=TestALL.classForName("com.ralnoro.report.repository.TestRRLogToStream")):testRRLogToStreamClass));
    
    suite.addTest(new TestSuite(testRRLogInfoClass==null?(testRRLogInfoClass=TestALL.classForName("com.ralnoro.report.repository.TestRRLogInfo")):testRRLogInfoClass));
    suite.addTest(new TestSuite(testRRLogDebugClass==null?(testRRLogDebugClass=TestALL.classForName("com.ralnoro.report.repository.TestRRLogDebug")):testRRLogDebugClass));
    suite.addTest(new TestSuite(testAbstractRRLogClass==null?(testAbstractRRLogClass=TestALL.classForName("com.ralnoro.report.repository.TestAbstractRRLog")):testAbstractRRLogClass));

    suite.addTest(new TestSuite(testReportManagementCacheClass==null?(testReportManagementCacheClass=TestALL.classForName("com.ralnoro.report.repository.TestReportManagementCache")):testReportManagementCacheClass));
    
    suite.addTest(new TestSuite(testOMRIDClass==null?(testOMRIDClass=TestALL.classForName("com.ralnoro.report.repository.TestOMRID")):testOMRIDClass));

    return suite;
  }


  // Initialized to null and set to the test class in suite().
  static java.lang.Class testRRLogToStreamClass;
  static java.lang.Class testRRLogInfoClass;
  static java.lang.Class testRRLogDebugClass;
  static java.lang.Class testAbstractRRLogClass;
  static java.lang.Class testReportManagementCacheClass;
  static java.lang.Class testOMRIDClass;

  /**
   * TestOMRID reads its login from these system properties. Each default applies only when its
   * property is unset.
   */
  static final String USER_SYSPROP = "test.user";
  static final String USER_DEFAULT = "omruser";
  static final String PW_SYSPROP = "test.password";
  static final String PW_DEFAULT = "PASSWORD_PLACEHOLDER";
  static final String DOMAIN_SYSPROP = "test.domain";
  static final String DOMAIN_DEFAULT = "TESTDOMAIN";
 

  /**
   * This method provides the functionality of the Class.forName() method, but 
   * catches the checked ClassNotFoundException and treats it as an error.
   * 
   * @param className the name of the class to load
   * @return the loaded Class object
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}
