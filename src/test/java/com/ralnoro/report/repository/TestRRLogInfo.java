/*
 * Exercises the RRLogInfo logger obtained through an RRIDInterface. setUp asks a nested DummyRRID
 * for a log, and each test then drives one overload of debug, info, warn, error, fatal or
 * getMessage with normal, null and unknown arguments. On its first call, DummyRRID deploys
 * platform services, logs a user in and keeps the resulting PFServices in a static field. Later
 * tests in the same JVM reuse that session and only build a new RRLogInfo. Most logging tests
 * assert nothing and pass as long as no unexpected exception escapes, while the getMessage tests
 * compare exact formatted text from the message resources.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.MissingResourceException;
import java.util.Properties;

import junit.framework.TestCase;

public class TestRRLogInfo extends TestCase {
    /**
     * Static so the deploy-and-login sequence runs once per JVM, even though JUnit 3 creates a
     * fresh TestCase instance and calls setUp for every test method. It stays null if that
     * sequence failed, so the next setUp tries again.
     */
    private static PFServices myPFS;
    /**
     * A new logger is built in setUp before each test method, and every test below reads it.
     */
    private RRLogInterface myLog;
    
    //@formatter:off
    private static class DummyRRID implements RRIDInterface {
        /**
         * Implements RRIDInterface so the test obtains its log the same way callers of that
         * interface do. It creates the shared PFServices lazily on first use and returns an
         * RRLogInfo bound to it.
         */
        public RRLogInterface 
        getRRLogInterface(Object logInitializer) throws RepositoryException {
            if (myPFS == null) {
                try {
                    // Services must be deployed before loginUser is called. The deployment file
                    // URL and component name are the StartPFS defaults.
                    String hostProps   = StartPFS.getDefaultDeploymentFileURL();
                    String realmName   = StartPFS.getDefaultSoftwareComponentName();
                    StartPFS.deployPlatformServices(hostProps, realmName);
                    // Credentials and domain can be overridden with the test.user, test.password
                    // and test.domain system properties; otherwise the built-in defaults are used.
                    Properties sysProps = System.getProperties();
                    String userId = 
                        sysProps.getProperty("test.user", "testuser");
                    String password = 
                        sysProps.getProperty("test.password", "PASSWORD_PLACEHOLDER");
                    String domain = 
                        sysProps.getProperty("test.domain", "EXAMPLEDOMAIN");

                    SessionContextInterface sessionContext =
                        StartPFS.loginUser(userId, password, domain);
                    // A null session is turned into an exception here, so the catch below reports
                    // it as a scaffolding failure instead of building a PFServices on no session.
                    if (sessionContext == null) {
                        throw new NullPointerException("sessionContext is null");
                    }
                    myPFS = new PFServices(sessionContext);
                    if (myPFS == null) {
                        throw new NullPointerException("pfs is null");
                    }
                } catch (Exception e) {
                    // Any failure in deployment or login is printed and wrapped in a
                    // RepositoryException. setUp prints it again and rethrows it, so the current
                    // test errors out and myPFS remains null.
                    e.printStackTrace();
                    throw new RepositoryException(e, "Test Scaffolding failure");
                }
            }
                // Each call yields a new RRLogInfo, but all of them share the one static
                // PFServices.
                return new RRLogInfo(logInitializer, myPFS);
        }
    }
    //@formatter:on

    public TestRRLogInfo(String name) {
        super(name);
    }

    /**
     * Runs before each test method. An exception here makes JUnit report that test as an error
     * without running its body.
     */
    public void setUp() throws Exception {
        super.setUp();
        try {
            RRIDInterface rrId = new DummyRRID();
            // A plain non-null object serves as the log initializer; testRRLog shows that a null
            // one is rejected.
            Object initializer = new Object();
            myLog = rrId.getRRLogInterface(initializer);
        } catch (Exception e) {
            System.err.println("***** SetUp failed! *****");
            e.printStackTrace();
            // Rethrowing makes JUnit report the real cause, instead of leaving myLog null so that
            // each test fails later with a NullPointerException.
            throw e;
        }
    }

    /**
     * Besides confirming that setUp produced a log, this checks that the RRLogInfo constructor
     * rejects bad arguments with IllegalArgumentException.
     */
    public void testRRLog() {
        assertTrue("log created by setUp", myLog != null);

        try {
            // With both arguments null, the test passes as long as IllegalArgumentException is
            // thrown, whichever argument the constructor checks first.
            new RRLogInfo(null, null);
            fail("constructor succeeded with null arg");
        } catch (IllegalArgumentException e) {
        }

        try {
            // A valid initializer with a null PFServices must still be rejected.
            new RRLogInfo(this, null);
            fail("constructor succeeded with null arg");
        } catch (IllegalArgumentException e) {
        }

    }

    public void testIsDebug() {
        // Debug output is expected to be off in this setup, which is why the debug tests below
        // never assert on what is written.
        assertEquals("isDebug", false, myLog.isDebug());
    }

    public void testDebugStringObjectArray() {
        try {
            // An unknown tag may throw MissingResourceException, but the test also passes if
            // nothing is thrown at debug level.
            myLog.debug("bogusTag", new Object[0]);
        } catch (MissingResourceException e) {
        }

        // The cast picks the Object[] overload, and a null parameter array must be accepted
        // without throwing.
        myLog.debug("NoParamMsg.notrans", (Object []) null);

        Object[] params = new Object[5];
        params[0] = "param1";
        params[1] = "param2";
        params[2] = "param3";
        params[3] = "param4";
        params[4] = "param5";
        // Five values are supplied for a message key that takes five parameters.
        myLog.debug("FiveParamMsg.notrans", params);

    }

    public void testDebugStringObjectArrayThrowable() {
        // An empty parameter array plus a Throwable selects the three-argument overload.
        myLog.debug("NoParamMsg.notrans", new Object[0], new Exception(
                "dummy exception"));
        String expectedData = "DEBUG: This is a test";
    }

    public void testDebugString() {
        // The cast picks debug(String). Unlike info, warn, error and fatal, a null tag here is not
        // required to throw.
        myLog.debug((String) null);
        myLog.debug("NoParamMsg.notrans");
    }

    public void testDebugStringObject() {
        myLog.debug("OneParamMsg.notrans", "AppleJack");
        // The cast selects the single-parameter overload with a null value, which must not throw.
        myLog.debug("OneParamMsg.notrans", (String) null);
    }

    public void testDebugStringObjectObject() {
        myLog.debug("TwoParamMsg.notrans", "Foo", "Bar");
        // A null in either position of a two-parameter message must be tolerated.
        myLog.debug("TwoParamMsg.notrans", (String) null, "Rain");
        myLog.debug("TwoParamMsg.notrans", "Cold", (String) null);
        
    }

    public void testDebugStringObjectObjectObject() {
        myLog.debug("ThreeParamMsg.notrans", "Foo", "Bar", "Bas");
        myLog.debug("ThreeParamMsg.notrans",
                (String) null, "Rain", "Dog");
        // Two of the three parameters are null at once.
        myLog.debug("ThreeParamMsg.notrans",
                "Cold", (String) null, (String) null);
        
    }

    public void testDebugStringThrowable() {
        // A null Throwable must be accepted wherever a Throwable argument is taken.
        myLog.debug("NoParamMsg.notrans", (Throwable) null);
        myLog.debug("NoParamMsg.notrans", new Exception("dummy exception"));
    }

    public void testDebugStringObjectThrowable() {
        myLog.debug("OneParamMsg.notrans", "AppleJack", (Throwable) null);
        myLog.debug("OneParamMsg.notrans", "AppleJack", new Exception(
                "dummy exception"));
    }

    public void testDebugStringObjectObjectThrowable() {
        myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", (Throwable) null);
        myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", new Exception(
                "dummy exception"));
        // These two calls use the .txt key instead of .notrans, each with one null parameter and a
        // real exception.
        myLog.debug("TwoParamMsg.txt",
                (String) null, "Rain", new Exception("dummy exception"));
        myLog.debug("TwoParamMsg.txt",
                "Cold", (String) null, new Exception("dummy exception"));
        
    }

    public void testInfoStringObjectArray() {
        
        try {
            // This is the same sequence as the debug array test, but at info level with the .txt
            // keys.
            myLog.info("bogusTag", new Object[0]);
        } catch (MissingResourceException e) {
        }

        // A null parameter array at info level must log without throwing.
        myLog.info("NoParamMsg.txt", (Object []) null);

        Object[] params = new Object[5];
        params[0] = "param1";
        params[1] = "param2";
        params[2] = "param3";
        params[3] = "param4";
        params[4] = "param5";
        myLog.info("FiveParamMsg.txt", params);
        
    }

    public void testInfoStringObjectArrayThrowable() {
        // The Throwable is passed alongside an empty parameter array, not a null one.
        myLog.info("NoParamMsg.txt", new Object[0], new Exception(
                "dummy exception"));
    }

    public void testInfoString() {
        try {
            // At info level, a null tag is required to throw MissingResourceException. The call
            // after the catch then checks that the log still works normally.
            myLog.info((String) null);
            fail("null tag did not cause an exception!");
        } catch (MissingResourceException e) {
        }
        myLog.info("NoParamMsg.txt");
    }

    public void testInfoStringObject() {
        myLog.info("OneParamMsg.txt", "AppleJack");
        // A null single parameter must be tolerated at info level.
        myLog.info("OneParamMsg.txt", (String) null);
    }

    public void testInfoStringObjectObject() {
        myLog.info("TwoParamMsg.txt", "Foo", "Bar");
        myLog.info("TwoParamMsg.txt", (String) null, "Rain");
        myLog.info("TwoParamMsg.txt", "Cold", (String) null);
    }
    
    public void testInfoStringThrowable() {
        // Both a null Throwable and a real one are accepted at info level.
        myLog.info("NoParamMsg.txt", (Throwable) null);
        myLog.info("NoParamMsg.txt", new Exception("dummy exception"));
    }

    public void testInfoStringObjectThrowable() {
        myLog.info("OneParamMsg.txt", "AppleJack", (Throwable) null);
        myLog.info("OneParamMsg.txt", "AppleJack",
                          new Exception("dummy exception"));
    }

    public void testInfoStringObjectObjectThrowable() {
        myLog.info("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
        myLog.info("TwoParamMsg.txt", "Foo", "Bar", new Exception(
                "dummy exception"));
        // A null parameter is combined with a real exception.
        myLog.info("TwoParamMsg.txt", (String) null, "Rain", 
                new Exception("dummy exception"));
        myLog.info("TwoParamMsg.txt", "Cold", (String) null,
                          new Exception("dummy exception"));
    }

    public void testWarnStringObjectArray() {
        
        try {
            // The warn-level tests repeat the info-level sequence call for call.
            myLog.warn("bogusTag", new Object[0]);
        } catch (MissingResourceException e) {
        }

        myLog.warn("NoParamMsg.txt", (Object []) null);

        Object[] params = new Object[5];
        params[0] = "param1";
        params[1] = "param2";
        params[2] = "param3";
        params[3] = "param4";
        params[4] = "param5";
        myLog.warn("FiveParamMsg.txt", params);
        
    }

    public void testWarnStringObjectArrayThrowable() {
        myLog.warn("NoParamMsg.txt", new Object[0], new Exception(
                "dummy exception"));
    }

    public void testWarnString() {
        try {
            // As at info level, a null tag must throw MissingResourceException.
            myLog.warn((String) null);
            fail("null tag did not cause an exception!");
        } catch (MissingResourceException e) {
        }
        myLog.warn("NoParamMsg.txt");
    }

    public void testWarnStringObject() {
        myLog.warn("OneParamMsg.txt", "AppleJack");
        myLog.warn("OneParamMsg.txt", (String) null);
    }

    public void testWarnStringObjectObject() {
        myLog.warn("TwoParamMsg.txt", "Foo", "Bar");
        myLog.warn("TwoParamMsg.txt", (String) null, "Rain");
        myLog.warn("TwoParamMsg.txt", "Cold", (String) null);
    }
    
    public void testWarnStringThrowable() {
        // A null Throwable at warn level must not throw.
        myLog.warn("NoParamMsg.txt", (Throwable) null);
        myLog.warn("NoParamMsg.txt", new Exception("dummy exception"));
    }

    public void testWarnStringObjectThrowable() {
        myLog.warn("OneParamMsg.txt", "AppleJack", (Throwable) null);
        myLog.warn("OneParamMsg.txt", "AppleJack",
                          new Exception("dummy exception"));
    }

    public void testWarnStringObjectObjectThrowable() {
        myLog.warn("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
        myLog.warn("TwoParamMsg.txt", "Foo", "Bar", new Exception(
                "dummy exception"));
        myLog.warn("TwoParamMsg.txt", (String) null, "Rain", 
                new Exception("dummy exception"));
        myLog.warn("TwoParamMsg.txt", "Cold", (String) null,
                          new Exception("dummy exception"));
    }

    public void testErrorStringObjectArray() {
        
        try {
            // The error-level tests repeat the same sequence.
            myLog.error("bogusTag", new Object[0]);
        } catch (MissingResourceException e) {
        }

        myLog.error("NoParamMsg.txt", (Object []) null);

        Object[] params = new Object[5];
        params[0] = "param1";
        params[1] = "param2";
        params[2] = "param3";
        params[3] = "param4";
        params[4] = "param5";
        myLog.error("FiveParamMsg.txt", params);
        
    }

    public void testErrorStringObjectArrayThrowable() {
        myLog.error("NoParamMsg.txt", new Object[0], new Exception(
                "dummy exception"));
    }

    public void testErrorString() {
        try {
            // A null tag at error level must also throw MissingResourceException.
            myLog.error((String) null);
            fail("null tag did not cause an exception!");
        } catch (MissingResourceException e) {
        }
        myLog.error("NoParamMsg.txt");
    }

    public void testErrorStringObject() {
        myLog.error("OneParamMsg.txt", "AppleJack");
        myLog.error("OneParamMsg.txt", (String) null);
    }

    public void testErrorStringObjectObject() {
        myLog.error("TwoParamMsg.txt", "Foo", "Bar");
        myLog.error("TwoParamMsg.txt", (String) null, "Rain");
        myLog.error("TwoParamMsg.txt", "Cold", (String) null);
    }
    
    public void testErrorStringThrowable() {
        // A null and a real Throwable are both accepted at error level.
        myLog.error("NoParamMsg.txt", (Throwable) null);
        myLog.error("NoParamMsg.txt", new Exception("dummy exception"));
    }

    public void testErrorStringObjectThrowable() {
        myLog.error("OneParamMsg.txt", "AppleJack", (Throwable) null);
        myLog.error("OneParamMsg.txt", "AppleJack",
                          new Exception("dummy exception"));
    }

    public void testErrorStringObjectObjectThrowable() {
        myLog.error("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
        myLog.error("TwoParamMsg.txt", "Foo", "Bar", new Exception(
                "dummy exception"));
        myLog.error("TwoParamMsg.txt", (String) null, "Rain", 
                new Exception("dummy exception"));
        myLog.error("TwoParamMsg.txt", "Cold", (String) null,
                          new Exception("dummy exception"));
    }

    public void testFatalStringObjectArray() {
        
        try {
            // The fatal-level tests repeat the same sequence once more.
            myLog.fatal("bogusTag", new Object[0]);
        } catch (MissingResourceException e) {
        }

        myLog.fatal("NoParamMsg.txt", (Object []) null);

        Object[] params = new Object[5];
        params[0] = "param1";
        params[1] = "param2";
        params[2] = "param3";
        params[3] = "param4";
        params[4] = "param5";
        myLog.fatal("FiveParamMsg.txt", params);
        
    }

    public void testFatalStringObjectArrayThrowable() {
        myLog.fatal("NoParamMsg.txt", new Object[0], new Exception(
                "dummy exception"));
    }

    public void testFatalString() {
        try {
            // A null tag at fatal level must throw MissingResourceException like the other
            // non-debug levels.
            myLog.fatal((String) null);
            fail("null tag did not cause an exception!");
        } catch (MissingResourceException e) {
        }
        myLog.fatal("NoParamMsg.txt");
    }

    public void testFatalStringObject() {
        myLog.fatal("OneParamMsg.txt", "AppleJack");
        myLog.fatal("OneParamMsg.txt", (String) null);
    }

    public void testFatalStringObjectObject() {
        myLog.fatal("TwoParamMsg.txt", "Foo", "Bar");
        myLog.fatal("TwoParamMsg.txt", (String) null, "Rain");
        myLog.fatal("TwoParamMsg.txt", "Cold", (String) null);
    }
    
    public void testFatalStringThrowable() {
        // A null Throwable at fatal level must not throw.
        myLog.fatal("NoParamMsg.txt", (Throwable) null);
        myLog.fatal("NoParamMsg.txt", new Exception("dummy exception"));
    }

    public void testFatalStringObjectThrowable() {
        myLog.fatal("OneParamMsg.txt", "AppleJack", (Throwable) null);
        myLog.fatal("OneParamMsg.txt", "AppleJack",
                          new Exception("dummy exception"));
    }

    public void testFatalStringObjectObjectThrowable() {
        myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
        myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", new Exception(
                "dummy exception"));
        // Nulls in the first or the second parameter position are paired with a real exception.
        myLog.fatal("TwoParamMsg.txt", (String) null, "Rain", 
                new Exception("dummy exception"));
        myLog.fatal("TwoParamMsg.txt", "Cold", (String) null,
                          new Exception("dummy exception"));
    }

    public void testGetMessageString() {
        // getMessage returns the formatted text instead of logging it, so the result can be
        // compared exactly.
        String msg =
            myLog.getMessage("NoParamMsg.txt");
        assertEquals("message", "This is a test", msg);
        try {
            // An unknown key must throw MissingResourceException rather than return a placeholder.
            msg = myLog.getMessage("bogusKey");
            fail("getMessage succeeded with bogusKey!");
        } catch (MissingResourceException e) {
        }
    }

    public void testGetMessageStringObject() {
        String p1 = "Alpha";
        String msg =
            myLog.getMessage("OneParamMsg.txt", p1);
        assertEquals("message", "The parameter is Alpha", msg);
        // Setting the argument to null checks that a null is rendered as the text null in the
        // message, not rejected.
        p1 = null;
        msg =
            myLog.getMessage("OneParamMsg.txt", p1);
        assertEquals("message", "The parameter is null", msg);
    }

    public void testGetMessageStringObjectObject() {
        String p1 = "Colonel Mustard";
        String p2 = "Drawing Room";
        String msg =
            myLog.getMessage("TwoParamMsg.txt", p1, p2);
        assertEquals("message", "It was Colonel Mustard in the Drawing Room",
                     msg);
        // Only the second argument is nulled, so the first placeholder is still filled and only
        // the second prints null.
        p2 = null;
        msg =
            myLog.getMessage("TwoParamMsg.txt", p1, p2);
        assertEquals("message", "It was Colonel Mustard in the null", msg);

    }

    public void testGetMessageStringObjectObjectObject() {
        String p1 = "Colonel Mustard";
        String p2 = "Drawing Room";
        String p3 = "Candlestick";
        String msg =
            myLog.getMessage("ThreeParamMsg.txt", p1, p2,
                                           p3);
        assertEquals("message", 
                     "It was Colonel Mustard in the Drawing Room with a " + 
                     "Candlestick", msg);
        // The middle argument is nulled while its neighbours still appear, which shows that
        // parameters are placed by position.
        p2 = null;
        msg =
            myLog.getMessage("ThreeParamMsg.txt", p1, p2,
                                              p3);
        assertEquals("message", 
                      "It was Colonel Mustard in the null with a Candlestick", 
                      msg);

    }

}
