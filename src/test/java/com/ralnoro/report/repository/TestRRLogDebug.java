package com.ralnoro.report.repository;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.MissingResourceException;
import java.util.Properties;

import junit.framework.TestCase;

/**
 * Exercises RRLogDebug through RRLogInterface. The debug/info/warn/error/fatal tests only check
 * that each overload runs without throwing, including with null parameters and null throwables.
 * Their output is never captured. Only the getMessage tests assert the formatted text, and those
 * depend on the message bundle entries for these keys.
 */
public class TestRRLogDebug extends TestCase  {
	
	/**
	 * Rebuilt by setUp before every test method, so no test sees another's log instance.
	 */
	private RRLogInterface myLog;
	
	// define a simple on-the-fly implementation of this interface
	private static class DummyRRID implements RRIDInterface {
		/**
		 * Lazily builds the shared PFServices on first use, then wraps it in a fresh RRLogDebug
		 * for the given owner. Every log returned shares the one myPFS.
		 */
		public RRLogInterface getRRLogInterface(Object owner) throws RepositoryException {
			// create and return a log
			if (myPFS == null) {
				// create scaffolding
				try {
					// start the platform Services
					String deploymentConfigFile = StartPFS.getDefaultDeploymentFileURL();
					String softwareComponentName = StartPFS.getDefaultSoftwareComponentName();
					StartPFS.deployPlatformServices(deploymentConfigFile, softwareComponentName);
					// obtain a user's SessionContext
					Properties sysProps = System.getProperties();
					// Each credential can be overridden with -Dtest.user, -Dtest.password and
					// -Dtest.domain on the JVM command line. The second argument is used only when
					// the property is unset.
					String userId 	  = sysProps.getProperty("test.user", "testuser");
					String password 		  = sysProps.getProperty("test.password", "PASSWORD_PLACEHOLDER");
					String domain 			  = sysProps.getProperty("test.domain", "EXAMPLEDOMAIN");
					// A null session is turned into an exception here, so PFServices is never
					// built without a logged-in user.
					SessionContextInterface sessionContext = StartPFS.loginUser(userId, password, domain);
					if (sessionContext == null)
						throw new NullPointerException("sessionContext is null");
					// create a PFServices object
					myPFS = new PFServices(sessionContext);
					if (myPFS == null)
						throw new NullPointerException("pfs is null");
				}
				catch (Exception e) {
					e.printStackTrace();
					// Any failure in deployment, login or construction is printed and rethrown as
					// RepositoryException. myPFS is assigned only after login succeeds, so a
					// failed attempt leaves no half-built services behind.
					throw new RepositoryException(e, "Test Scaffolding failure");
				}

			}
			
			// make a new RRLogDebug implementation
			return new RRLogDebug(owner, myPFS);
		}
	}
	/**
	 * Static so the platform services are deployed and the user logged in once per JVM. JUnit
	 * builds a new test instance for every test method, and each later setUp reuses this object.
	 * It stays null if any scaffolding step fails, so the next setUp tries the whole deployment
	 * again.
	 */
	private static PFServices myPFS;
	
	public TestRRLogDebug(String name) {
		super(name);
	}

	/**
	 * Each test gets a new owner object and a new log. Only the platform services behind it are
	 * shared.
	 */
	public void setUp() throws Exception {
		super.setUp();
		try {
			// create a generic ID and its generic log
			RRIDInterface rrId = new DummyRRID();
			Object owner = new Object();
			myLog = rrId.getRRLogInterface(owner);
		}
		catch (Exception e) {
			System.err.println("***** SetUp failed! *****");
			e.printStackTrace();
			// Rethrown so JUnit reports the test as an error instead of running it against a null
			// myLog.
			throw e;
		}
	}
	
	public void testRRLog() {
		// make sure the log from setUp is non-null
		assertTrue("log created by setUp", myLog != null);
		
		// make sure constructor throws IllegalArgumentException for null args
		try {
			// Both arguments are checked: null owner with null services here, and a non-null owner
			// with null services below. Each must raise IllegalArgumentException.
			new RRLogDebug(null, null);
			fail("constructor succeeded with null arg");
		}
		catch (IllegalArgumentException e) { /* expected */ }
		try {
			new RRLogDebug(this, null);
			fail("constructor succeeded with null arg");
		}
		catch (IllegalArgumentException e) { /* expected */ }
		
		// note this only tests that the object can be constructed.
		// methods to test its behavior are elsewhere		
	}
	
	/**
	 * The log built by DummyRRID must always report debug as enabled.
	 */
	public void testIsDebug() {
		//verify this is a Debug log
		assertEquals("isDebug", true, myLog.isDebug());
	}
	
	/**
	 * A tag with no bundle entry may raise MissingResourceException. The other calls check that a
	 * null parameter array and a full array are both accepted.
	 */
	public void testDebugStringObjectArray() {
		try {
			// getMessage throws MissingResourceException when bad arguments are passed
			myLog.debug("bogusTag", new Object[0]);
		}
		catch (MissingResourceException e) { /* expected */ }

		// create message with a null array
		myLog.debug("NoParamMsg.notrans", (Object[])null);
		
		
		// create a message with mulitple parameters
		Object[] params = new Object[5];
		params[0] = "param1";
		params[1] = "param2";
		params[2] = "param3";
		params[3] = "param4";
		params[4] = "param5";
		// Five values for a five-parameter message. Fewer or more would still format, but would
		// not exercise every placeholder.
		myLog.debug("FiveParamMsg.notrans", params);
		
	}

	public void testDebugStringObjectArrayThrowable() {
		myLog.debug("NoParamMsg.notrans", new Object[0], new Exception("dummy exception"));
	
		// expected output of the call above; not asserted
		@SuppressWarnings("unused")
		String expectedData = "DEBUG: This is a test";
	}
	
	public void testDebugString() {
		// test with null tag
		try {
			// A null tag is expected to surface as MissingResourceException from the message
			// lookup, not as NullPointerException. Any other exception type fails the test.
			myLog.debug((String)null);
			fail("null tag did not cause an exception!");
		}
		catch (MissingResourceException e) {
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}
		
		// now successfully call debug with this message
		myLog.debug("NoParamMsg.notrans");
	}

	public void testDebugStringObject() {
		// pass in an object to a message that takes one parameter
		myLog.debug("OneParamMsg.notrans", "AppleJack");
		
		// pass in null object
		myLog.debug("OneParamMsg.notrans", (String)null);
	}
	
	public void testDebugStringObjectObject() {
		// pass two strings to a two-parameter message
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar");
		
		// pass one or two null objects
		myLog.debug("TwoParamMsg.notrans", (String)null, "Rain");
		myLog.debug("TwoParamMsg.notrans", "Cold", (String)null);
	}
	
	public void testDebugStringObjectObjectObject() {
		// pass three strings to a three-parameter message
		myLog.debug("ThreeParamMsg.notrans", "Foo", "Bar", "Bas");
		
		// pass one or more of them null
		myLog.debug("ThreeParamMsg.notrans", (String)null,    "Rain",      "Dog");
		myLog.debug("ThreeParamMsg.notrans", "Cold",  (String)null, (String)null);
	}

	public void testDebugStringThrowable() {
		// The casts on null arguments pick one overload. A bare null would match both the
		// Throwable and the Object[] two-argument forms and would not compile.
		myLog.debug("NoParamMsg.notrans", (Throwable)null);
		myLog.debug("NoParamMsg.notrans", new Exception("dummy exception"));
	}

	public void testDebugStringObjectThrowable() {
		myLog.debug("OneParamMsg.notrans", "AppleJack", (Throwable)null);
		myLog.debug("OneParamMsg.notrans", "AppleJack", new Exception("dummy exception"));
	}

	public void testDebugStringObjectObjectThrowable() {
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", (Throwable)null);
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", new Exception("dummy exception"));
		myLog.debug("TwoParamMsg.txt", (String)null, "Rain", new Exception("dummy exception"));
		myLog.debug("TwoParamMsg.txt", "Cold", (String)null, new Exception("dummy exception"));
	}
		
	public void testInfoStringObjectArray() {
		try {
			// getMessage throws MissingResourceException when bad arguments are passed
			myLog.info("bogusTag", new Object[0]);
		}
		catch (MissingResourceException e) { 
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}

		// create message with a null array
		myLog.info("NoParamMsg.txt", (Object[])null);
		
		// create a message with mulitple parameters
		Object[] params = new Object[5];
		params[0] = "param1";
		params[1] = "param2";
		params[2] = "param3";
		params[3] = "param4";
		params[4] = "param5";
		myLog.info("FiveParamMsg.txt", params);
		
	}

	public void testInfoStringObjectArrayThrowable() {
		myLog.info("NoParamMsg.txt", new Object[0], new Exception("dummy exception"));
	}
	
	

	public void testInfoString() {
		// test with null tag
		try {
			myLog.info((String)null);
			fail("null tag did not cause an exception!");
		}
		catch (MissingResourceException e) {
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}
		
		// now successfully call info with this message
		myLog.info("NoParamMsg.txt");
	}

	public void testInfoStringObject() {
		// pass in an object to a message that takes one parameter
		myLog.info("OneParamMsg.txt", "AppleJack");
		
		// pass in null object
		myLog.info("OneParamMsg.txt", (String)null);
	}
	
	public void testInfoStringObjectObject() {
		// pass two strings to a two-parameter message
		myLog.info("TwoParamMsg.txt", "Foo", "Bar");
		
		// pass one or two null objects
		myLog.info("TwoParamMsg.txt", (String)null, "Rain");
		myLog.info("TwoParamMsg.txt", "Cold", (String)null);
	}
	

	public void testInfoStringThrowable() {
		myLog.info("NoParamMsg.txt", (Throwable)null);
		myLog.info("NoParamMsg.txt", new Exception("dummy exception"));
	}

	public void testInfoStringObjectThrowable() {
		myLog.info("OneParamMsg.txt", "AppleJack", (Throwable)null);
		myLog.info("OneParamMsg.txt", "AppleJack", new Exception("dummy exception"));
	}

	public void testInfoStringObjectObjectThrowable() {
		myLog.info("TwoParamMsg.txt", "Foo", "Bar", (Throwable)null);
		myLog.info("TwoParamMsg.txt", "Foo", "Bar", new Exception("dummy exception"));
		myLog.info("TwoParamMsg.txt", (String)null, "Rain", new Exception("dummy exception"));
		myLog.info("TwoParamMsg.txt", "Cold", (String)null, new Exception("dummy exception"));
	}
	
	public void testWarnStringObjectArray() {
		try {
			// getMessage throws MissingResourceException when bad arguments are passed
			myLog.warn("bogusTag", new Object[0]);
		}
		catch (MissingResourceException e) { /* expected */ }

		// create message with a null array
		myLog.warn("NoParamMsg.txt", (Object[])null);
		
		// create a message with mulitple parameters
		Object[] params = new Object[5];
		params[0] = "param1";
		params[1] = "param2";
		params[2] = "param3";
		params[3] = "param4";
		params[4] = "param5";
		myLog.warn("FiveParamMsg.txt", params);
		
	}
	
	public void testWarnStringObjectArrayThrowable() {
		myLog.warn("NoParamMsg.txt", new Object[0], new Exception("dummy exception"));
	}
	
	public void testWarnString() {
		// test with null tag
		try {
			myLog.warn((String)null);
			fail("null tag did not cause an exception!");
		}
		catch (MissingResourceException e) {
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}
		
		// now successfully call warn with this message
		myLog.warn("NoParamMsg.txt");
	}

	public void testWarnStringObject() {
		// pass in an object to a message that takes one parameter
		myLog.warn("OneParamMsg.txt", "AppleJack");
		
		// pass in null object
		myLog.warn("OneParamMsg.txt", (String)null);
	}
	
	public void testWarnStringObjectObject() {
		// pass two strings to a two-parameter message
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar");
		
		// pass one or two null objects
		myLog.warn("TwoParamMsg.txt", (String)null, "Rain");
		myLog.warn("TwoParamMsg.txt", "Cold", (String)null);
	}
	
	public void testWarnStringThrowable() {
		myLog.warn("NoParamMsg.txt", (Throwable)null);
		myLog.warn("NoParamMsg.txt", new Exception("dummy exception"));
	}

	public void testWarnStringObjectThrowable() {
		myLog.warn("OneParamMsg.txt", "AppleJack", (Throwable)null);
		myLog.warn("OneParamMsg.txt", "AppleJack", new Exception("dummy exception"));
	}

	public void testWarnStringObjectObjectThrowable() {
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar", (Throwable)null);
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar", new Exception("dummy exception"));
		myLog.warn("TwoParamMsg.txt", (String)null, "Rain", new Exception("dummy exception"));
		myLog.warn("TwoParamMsg.txt", "Cold", (String)null, new Exception("dummy exception"));
	}
	
	public void testErrorStringObjectArray() {
		try {
			// getMessage throws MissingResourceException when bad arguments are passed
			myLog.error("bogusTag", new Object[0]);
		}
		catch (MissingResourceException e) { /* expected */ }

		// create message with a null array
		myLog.error("NoParamMsg.txt", (Object[])null);
		
		// create a message with mulitple parameters
		Object[] params = new Object[5];
		params[0] = "param1";
		params[1] = "param2";
		params[2] = "param3";
		params[3] = "param4";
		params[4] = "param5";
		myLog.error("FiveParamMsg.txt", params);
		
	}
	
	public void testErrorStringObjectArrayThrowable() {
		myLog.error("NoParamMsg.txt", new Object[0], new Exception("dummy exception"));
	}
	
	public void testErrorString() {
		// test with null tag
		try {
			myLog.error((String)null);
			fail("null tag did not cause an exception!");
		}
		catch (MissingResourceException e) {
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}
		
		// now successfully call error with this message
		myLog.error("NoParamMsg.txt");
	}

	public void testErrorStringObject() {
		// pass in an object to a message that takes one parameter
		myLog.error("OneParamMsg.txt", "AppleJack");
		
		// pass in null object
		myLog.error("OneParamMsg.txt", (String)null);
	}
	
	public void testErrorStringObjectObject() {
		// pass two strings to a two-parameter message
		myLog.error("TwoParamMsg.txt", "Foo", "Bar");
		
		// pass one or two null objects
		myLog.error("TwoParamMsg.txt", (String)null, "Rain");
		myLog.error("TwoParamMsg.txt", "Cold", (String)null);
	}
	
	public void testErrorStringThrowable() {
		myLog.error("NoParamMsg.txt", (Throwable)null);
		myLog.error("NoParamMsg.txt", new Exception("dummy exception"));
	}

	public void testErrorStringObjectThrowable() {
		myLog.error("OneParamMsg.txt", "AppleJack", (Throwable)null);
		myLog.error("OneParamMsg.txt", "AppleJack", new Exception("dummy exception"));
	}

	public void testErrorStringObjectObjectThrowable() {
		myLog.error("TwoParamMsg.txt", "Foo", "Bar", (Throwable)null);
		myLog.error("TwoParamMsg.txt", "Foo", "Bar", new Exception("dummy exception"));
		myLog.error("TwoParamMsg.txt", (String)null, "Rain", new Exception("dummy exception"));
		myLog.error("TwoParamMsg.txt", "Cold", (String)null, new Exception("dummy exception"));
	}
	
	public void testFatalStringObjectArray() {
		try {
			// getMessage throws MissingResourceException when bad arguments are passed
			myLog.fatal("bogusTag", new Object[0]);
		}
		catch (MissingResourceException e) { /* expected */ }

		// create message with a null array
		myLog.fatal("NoParamMsg.txt", (Object[])null);
		
		// create a message with mulitple parameters
		Object[] params = new Object[5];
		params[0] = "param1";
		params[1] = "param2";
		params[2] = "param3";
		params[3] = "param4";
		params[4] = "param5";
		myLog.fatal("FiveParamMsg.txt", params);
		
	}
	
	public void testFatalStringObjectArrayThrowable() {
		myLog.fatal("NoParamMsg.txt", new Object[0], new Exception("dummy exception"));
	}
	
	public void testFatalString() {
		// test with null tag
		try {
			myLog.fatal((String)null);
			fail("null tag did not cause an exception!");
		}
		catch (MissingResourceException e) {
			/* expected: getMessage throws this exception when bad arguments get
			   passed in. That's OK, I'm expecting this test to do that. */
		}
		
		// now successfully call fatal with this message
		myLog.fatal("NoParamMsg.txt");
	}

	public void testFatalStringObject() {
		// pass in an object to a message that takes one parameter
		myLog.fatal("OneParamMsg.txt", "AppleJack");
		
		// pass in null object
		myLog.fatal("OneParamMsg.txt", (String)null);
	}
	
	public void testFatalStringObjectObject() {
		// pass two strings to a two-parameter message
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar");
		
		// pass one or two null objects
		myLog.fatal("TwoParamMsg.txt", (String)null, "Rain");
		myLog.fatal("TwoParamMsg.txt", "Cold", (String)null);
	}
	
	public void testFatalStringThrowable() {
		myLog.fatal("NoParamMsg.txt", (Throwable)null);
		myLog.fatal("NoParamMsg.txt", new Exception("dummy exception"));
	}

	public void testFatalStringObjectThrowable() {
		myLog.fatal("OneParamMsg.txt", "AppleJack", (Throwable)null);
		myLog.fatal("OneParamMsg.txt", "AppleJack", new Exception("dummy exception"));
	}

	public void testFatalStringObjectObjectThrowable() {
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", (Throwable)null);
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", new Exception("dummy exception"));
		myLog.fatal("TwoParamMsg.txt", (String)null, "Rain", new Exception("dummy exception"));
		myLog.fatal("TwoParamMsg.txt", "Cold", (String)null, new Exception("dummy exception"));
	}

	/**
	 * getMessage is the only place the resolved text is checked. An unknown key must throw
	 * MissingResourceException rather than return a default string.
	 */
	public void testGetMessageString() {
		// get a message with no parameters
		String msg = myLog.getMessage("NoParamMsg.txt");
		assertEquals("message", "This is a test", msg);
		
		// test with a bogus tag
		try {
			msg = myLog.getMessage("bogusKey");
			fail("getMessage succeeded with bogusKey!");
		}
		catch (MissingResourceException e) { /* expected */ }
	}

	public void testGetMessageStringObject() {
		// pass in an Object to the tag's argument(s)
		// create a message with one parameter
		String p1 = "Alpha";
		// Worked example: the one-parameter message with "Alpha" formats as "The parameter is
		// Alpha".
		String msg = myLog.getMessage("OneParamMsg.txt", p1);
		assertEquals("message", "The parameter is Alpha", msg);
		
		// pass in null object
		p1 = null;
		// A null parameter is rendered as the literal text "null", not dropped or rejected. For
		// example, "The parameter is null".
		msg = myLog.getMessage("OneParamMsg.txt", p1);
		assertEquals("message", "The parameter is null", msg);
	}
	
	public void testGetMessageStringObjectObject() {
		//get a message with 2 parameters
		String p1 = "Colonel Mustard";
		String p2 = "Drawing Room";
		// Parameters fill the message in order. p1 goes into the first slot and p2 into the
		// second, giving "It was Colonel Mustard in the Drawing Room".
		String msg = myLog.getMessage("TwoParamMsg.txt", p1, p2);
		assertEquals("message", "It was Colonel Mustard in the Drawing Room", msg);
		
		//pass in a null parameter
		p2 = null;
		// Only the second slot becomes "null". The first parameter is unaffected.
		msg = myLog.getMessage("TwoParamMsg.txt", p1, p2);
		assertEquals("message", "It was Colonel Mustard in the null", msg);
	}
	
	public void testGetMessageStringObjectObjectObject() {
		//get a message with 3 parameters
		String p1 = "Colonel Mustard";
		String p2 = "Drawing Room";
		String p3 = "Candlestick";
		String msg = myLog.getMessage("ThreeParamMsg.txt", p1, p2, p3);
		assertEquals("message", "It was Colonel Mustard in the Drawing Room with a Candlestick", msg);
		
		//pass in a null parameter
		p2 = null;
		// A null in the middle slot leaves the surrounding parameters in place: "...in the null
		// with a Candlestick".
		msg = myLog.getMessage("ThreeParamMsg.txt", p1, p2, p3);
		assertEquals("message", "It was Colonel Mustard in the null with a Candlestick", msg);
	}

}
