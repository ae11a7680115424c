package com.ralnoro.report.repository;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;

import junit.framework.TestCase;

/**
 * Exercises RRLogToStream through RRLogInterface at every level (debug, info, warn, error, fatal)
 * and with every overload: key only, one to three parameters, a parameter array, and each of these
 * with a Throwable. All output is captured in memory and searched as text, so each expected string
 * only has to appear somewhere in the captured output, not make up a whole line.
 */
public class TestRRLogToStream extends TestCase {

	// Constructor
	public TestRRLogToStream(String name) {
		super(name);
	}

	// our objects
	private RRLogInterface myLog;
	/**
	 * Receives everything myLog prints. It is rebuilt before each test, so output from one test
	 * never shows up in another test's checks.
	 */
	private ByteArrayOutputStream myStream;

	/**
	 * JUnit calls this before every test method, giving each test an empty stream and a new log
	 * bound to it.
	 */
	public void setUp() {

		// create the output stream that captures the log data
		myStream = new ByteArrayOutputStream();

		// create a logging object with string tags
		Object parentObject = new Object();
		// The parent only has to be non-null here, because the constructor rejects a null parent.
		// The assertions read myStream directly, so text must reach it by the time each log call
		// returns.
		myLog = new RRLogToStream(parentObject, new PrintStream(myStream));
	}

	/**
	 * Test the creator with class and stream arguments
	 */
	public void testRRLogToStream() {

		// a null parent must be rejected
		try {
			// Only IllegalArgumentException is caught. Any other exception type, such as
			// NullPointerException, would escape and make the test error.
			new RRLogToStream(null);
			fail("constructor succeeded with null arg");
		} catch (IllegalArgumentException e) {
			// this is the desired result
		}

		// a null stream must be rejected
		try {
			// The two-argument constructor must check the stream as well as the parent.
			new RRLogToStream(this, null);
			fail("constructor succeeded with null arg");
		} catch (IllegalArgumentException e) {
			// this is the desired result
		}

		// valid arguments must construct a log object
		RRLogInterface shouldWork1 = new RRLogToStream(this);
		// Reaching each of these assertions shows the constructor did not throw for that argument
		// combination.
		assertTrue("new log object constructed", shouldWork1 != null);
		RRLogInterface shouldWork2 = new RRLogToStream(this, new PrintStream(
				myStream));
		assertTrue("new log object constructed", shouldWork2 != null);
		// A shared system stream is accepted in the same way as a private PrintStream.
		RRLogInterface shouldWork3 = new RRLogToStream(this, System.err);
		assertTrue("new log object constructed", shouldWork3 != null);

	}

	/**
	 * Test isDebug
	 */
	public void testIsDebug() {

		// The debug tests below expect output from a log built the same way as this one, so debug
		// must be enabled by default.
		assertTrue("isDebug returns true", myLog.isDebug());

	}

	/**
	 * Test debug(Object,Object[])
	 */
	public void testDebugStringObjectArray() {

		// try debug with bogus key
		try {
			// An unknown key may raise MissingResourceException, which is caught here. Either way,
			// the check below requires that nothing reached the stream, so a failed lookup must
			// not print a prefix or a partial line.
			myLog.debug("bogusTag", new Object[0]);
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// stream should be empty
		assertTrue("no data written", myStream.toString().length() == 0);

		// write debug with one non-substitutable tag
		myLog.debug("NoParamMsg.notrans", (Object[]) null);
		// Output is the level name, a colon and a space, then the message text for the key. Debug
		// tests use the .notrans keys, while the other levels use the .txt keys. Both sets of keys
		// must resolve to the texts asserted here.
		String expectedData = "DEBUG: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with five parameters
		Object[] paramArray = new Object[5];
		// The values go in ascending order so that the reversed output below proves each
		// placeholder picks its own index rather than the next value in sequence.
		paramArray[0] = "param1";
		paramArray[1] = "param2";
		paramArray[2] = "param3";
		paramArray[3] = "param4";
		paramArray[4] = "param5";
		// The message places the parameters by index in reverse. With param1 to param5 given, the
		// line reads "param5, param4, param3, param2, param1".
		myLog.debug("FiveParamMsg.notrans", paramArray);
		expectedData = "DEBUG: The five params, in reverse order, are: "
				+ "param5, param4, param3, param2, param1";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
	}

	/**
	 * Test debug(Object,Object[],Throwable)
	 */
	public void testDebugStringObjectArrayThrowable() {

		// write debug with empty parameters and an error
		myLog.debug("NoParamMsg.notrans", new Object[0], new Exception(
				"dummy exception"));
		// The message must be written in full even when a Throwable is passed with an empty
		// parameter array.
		String expectedData = "DEBUG: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		assertTrue("dummy exception", myStream.toString().indexOf("dummy exception") > -1);

	}

	/**
	 * Test debug(Object)
	 */
	public void testDebugString() {

		// try debug with null key
		try {
			// The cast fixes which overload is called. A null key must raise
			// MissingResourceException, because any other exception type would not be caught and
			// the test would error.
			myLog.debug((String) null);
			fail("null tag did not cause an exception!");
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// write debug with one non-substitutable tag
		myLog.debug("NoParamMsg.notrans");
		// The key-only overload must produce the same text as the array overload with no
		// parameters.
		String expectedData = "DEBUG: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Object)
	 */
	public void testDebugStringObject() {

		// write debug with one parameter
		myLog.debug("OneParamMsg.notrans", "AppleJack");
		// A single parameter fills the one placeholder in the key's message.
		String expectedData = "DEBUG: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// repeat test with null parameter
		myLog.debug("OneParamMsg.notrans", (String) null);
		// A null parameter is written as the literal text null and does not throw. The cast
		// selects the one-parameter overload rather than the Throwable one.
		expectedData = "DEBUG: The parameter is null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Object,Object)
	 */
	public void testDebugStringObjectObject() {

		// write debug with two parameters
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar");
		// The two parameters fill the placeholders in order: the first goes after "was" and the
		// second after "the".
		String expectedData = "DEBUG: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with null first parameter
		myLog.debug("TwoParamMsg.notrans", (String) null, "Rain");
		// A null in either position is rendered as null, and the other value still lands in its
		// own place.
		expectedData = "DEBUG: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with null second parameter
		myLog.debug("TwoParamMsg.notrans", "Cold", (String) null);
		expectedData = "DEBUG: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Object,Object, Object)
	 */
	public void testDebugStringObjectObjectObject() {

		// write debug with three parameters
		myLog.debug("ThreeParamMsg.notrans", "Foo", "Bar", "Bas");
		// Three parameters are placed in order. For example, Foo, Bar and Bas give "It was Foo in
		// the Bar with a Bas".
		String expectedData = "DEBUG: It was Foo in the Bar with a Bas";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with null first parameter
		myLog.debug("ThreeParamMsg.notrans", (String) null, "Rain", "Dog");
		// A null first parameter does not shift the later values into earlier placeholders.
		expectedData = "DEBUG: It was null in the Rain with a Dog";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with null second and third parameters
		myLog.debug("ThreeParamMsg.notrans", "Cold", (String) null,
				(String) null);
		// Several nulls in one call are each rendered as null.
		expectedData = "DEBUG: It was Cold in the null with a null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Throwable)
	 */
	public void testDebugStringThrowable() {

		// write debug with no parameters and null error
		myLog.debug("NoParamMsg.notrans", (Throwable) null);
		// A null Throwable is allowed. The message must still be printed, and no exception may
		// escape.
		String expectedData = "DEBUG: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with no parameters and an error
		myLog.debug("NoParamMsg.notrans", new Exception("dummy exception"));
		// Output builds up across the calls in one test, so this match is also met by the line
		// written by the call above. The check for the exception text that follows is what shows
		// this call wrote something.
		expectedData = "DEBUG: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		// The Throwable's message must appear somewhere in the captured text. Both the exception's
		// toString form and a printed stack trace contain it.
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Object,Throwable)
	 */
	public void testDebugStringObjectThrowable() {

		// write debug with one parameter and null error
		myLog.debug("OneParamMsg.notrans", "AppleJack", (Throwable) null);
		// With a null Throwable, the one-parameter overload must behave like the one without a
		// Throwable.
		String expectedData = "DEBUG: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with one parameter and an error
		myLog.debug("OneParamMsg.notrans", "AppleJack", new Exception(
				"dummy exception"));
		expectedData = "DEBUG: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		// Both the filled-in message and the exception's message must be present after this call.
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test debug(Object,Object,Object, Throwable)
	 */
	public void testDebugStringObjectObjectThrowable() {

		// write debug with two parameters and null error
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", (Throwable) null);
		// The two-parameter form with a null Throwable must print the same text as the plain
		// two-parameter form.
		String expectedData = "DEBUG: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with two parameters and an error
		myLog.debug("TwoParamMsg.notrans", "Foo", "Bar", new Exception(
				"dummy exception"));
		expectedData = "DEBUG: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with two parameters, but first is null, and an error
		myLog.debug("TwoParamMsg.notrans", (String) null, "Rain", new Exception(
				"dummy exception"));
		// A null parameter and a non-null Throwable together must still give the null text and the
		// exception text.
		expectedData = "DEBUG: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write debug with two parameters, but second is null, and an error
		myLog.debug("TwoParamMsg.notrans", "Cold", (String) null, new Exception(
				"dummy exception"));
		// The exception text matched here could also come from earlier calls in this test, because
		// the stream is never cleared between calls.
		expectedData = "DEBUG: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Object[])
	 */
	public void testInfoStringObjectArray() {

		// try info with bogus key
		try {
			// The same rule as for debug applies: an unknown key may throw, but nothing may be
			// written to the stream.
			myLog.info("bogusTag", new Object[0]);
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// stream should be empty
		assertTrue("no data written", myStream.toString().length() == 0);

		// write info with one non-substitutable tag
		myLog.info("NoParamMsg.txt", (Object[]) null);
		// From here on the levels use the .txt keys. The message texts are the same as for debug;
		// only the prefix changes, to INFO:, WARN:, ERROR: or FATAL:.
		String expectedData = "INFO: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with five parameters
		Object[] paramArray = new Object[5];
		paramArray[0] = "param1";
		paramArray[1] = "param2";
		paramArray[2] = "param3";
		paramArray[3] = "param4";
		paramArray[4] = "param5";
		myLog.info("FiveParamMsg.txt", paramArray);
		// The same reverse-order placement applies at info level, so "param5" must come first.
		expectedData = "INFO: The five params, in reverse order, are: "
				+ "param5, param4, param3, param2, param1";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
	}

	/**
	 * Test info(Object,Object[],Throwable)
	 */
	public void testInfoStringObjectArrayThrowable() {

		// write info with empty parameters and an error
		myLog.info("NoParamMsg.txt", new Object[0], new Exception(
				"dummy exception"));
		String expectedData = "INFO: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		assertTrue("dummy exception", myStream.toString().indexOf("dummy exception") > -1);

	}

	/**
	 * Test info(Object)
	 */
	public void testInfoString() {

		// try info with null key
		try {
			// A null key must raise MissingResourceException at info level too.
			myLog.info((String) null);
			fail("null tag did not cause an exception!");
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// write info with one non-substitutable tag
		myLog.info("NoParamMsg.txt");
		String expectedData = "INFO: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Object)
	 */
	public void testInfoStringObject() {

		// write info with one parameter
		myLog.info("OneParamMsg.txt", "AppleJack");
		String expectedData = "INFO: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// repeat test with null parameter
		myLog.info("OneParamMsg.txt", (String) null);
		// A null parameter prints as null at info level as well.
		expectedData = "INFO: The parameter is null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Object,Object)
	 */
	public void testInfoStringObjectObject() {

		// write info with two parameters
		myLog.info("TwoParamMsg.txt", "Foo", "Bar");
		String expectedData = "INFO: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with null first parameter
		myLog.info("TwoParamMsg.txt", (String) null, "Rain");
		expectedData = "INFO: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with null second parameter
		myLog.info("TwoParamMsg.txt", "Cold", (String) null);
		expectedData = "INFO: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Throwable)
	 */
	public void testInfoStringThrowable() {

		// write info with no parameters and null error
		myLog.info("NoParamMsg.txt", (Throwable) null);
		// A null Throwable at info level must still produce the message line.
		String expectedData = "INFO: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with no parameters and an error
		myLog.info("NoParamMsg.txt", new Exception("dummy exception"));
		expectedData = "INFO: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Object,Throwable)
	 */
	public void testInfoStringObjectThrowable() {

		// write info with one parameter and null error
		myLog.info("OneParamMsg.txt", "AppleJack", (Throwable) null);
		String expectedData = "INFO: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with one parameter and an error
		myLog
				.info("OneParamMsg.txt", "AppleJack", new Exception(
						"dummy exception"));
		expectedData = "INFO: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test info(Object,Object,Object, Throwable)
	 */
	public void testInfoStringObjectObjectThrowable() {

		// write info with two parameters and null error
		myLog.info("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
		String expectedData = "INFO: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with two parameters and an error
		myLog.info("TwoParamMsg.txt", "Foo", "Bar", new Exception(
				"dummy exception"));
		expectedData = "INFO: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with two parameters, but first is null, and an error
		myLog.info("TwoParamMsg.txt", (String) null, "Rain", new Exception(
				"dummy exception"));
		// This combines a null first parameter with a real Throwable at info level.
		expectedData = "INFO: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write info with two parameters, but second is null, and an error
		myLog.info("TwoParamMsg.txt", "Cold", (String) null, new Exception(
				"dummy exception"));
		expectedData = "INFO: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Object[])
	 */
	public void testWarnStringObjectArray() {

		// try warn with bogus key
		try {
			// Warn follows the same rule: a failed lookup may throw, but must leave the stream
			// empty.
			myLog.warn("bogusTag", new Object[0]);
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// stream should be empty
		assertTrue("no data written", myStream.toString().length() == 0);

		// write warn with one non-substitutable tag
		myLog.warn("NoParamMsg.txt", (Object[]) null);
		String expectedData = "WARN: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with five parameters
		Object[] paramArray = new Object[5];
		paramArray[0] = "param1";
		paramArray[1] = "param2";
		paramArray[2] = "param3";
		paramArray[3] = "param4";
		paramArray[4] = "param5";
		myLog.warn("FiveParamMsg.txt", paramArray);
		// Reverse-order placement at warn level.
		expectedData = "WARN: The five params, in reverse order, are: "
				+ "param5, param4, param3, param2, param1";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
	}

	/**
	 * Test warn(Object,Object[],Throwable)
	 */
	public void testWarnStringObjectArrayThrowable() {

		// write warn with empty parameters and an error
		myLog.warn("NoParamMsg.txt", new Object[0], new Exception(
				"dummy exception"));
		String expectedData = "WARN: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		assertTrue("dummy exception", myStream.toString().indexOf("dummy exception") > -1);

	}

	/**
	 * Test warn(Object)
	 */
	public void testWarnString() {

		// try warn with null key
		try {
			// A null key at warn level must raise MissingResourceException.
			myLog.warn((String) null);
			fail("null tag did not cause an exception!");
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// write warn with one non-substitutable tag
		myLog.warn("NoParamMsg.txt");
		String expectedData = "WARN: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Object)
	 */
	public void testWarnStringObject() {

		// write warn with one parameter
		myLog.warn("OneParamMsg.txt", "AppleJack");
		String expectedData = "WARN: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// repeat test with null parameter
		myLog.warn("OneParamMsg.txt", (String) null);
		// A null parameter prints as null at warn level.
		expectedData = "WARN: The parameter is null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Object,Object)
	 */
	public void testWarnStringObjectObject() {

		// write warn with two parameters
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar");
		String expectedData = "WARN: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with null first parameter
		myLog.warn("TwoParamMsg.txt", (String) null, "Rain");
		expectedData = "WARN: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with null second parameter
		myLog.warn("TwoParamMsg.txt", "Cold", (String) null);
		expectedData = "WARN: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Throwable)
	 */
	public void testWarnStringThrowable() {

		// write warn with no parameters and null error
		myLog.warn("NoParamMsg.txt", (Throwable) null);
		// A null Throwable is accepted at warn level.
		String expectedData = "WARN: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with no parameters and an error
		myLog.warn("NoParamMsg.txt", new Exception("dummy exception"));
		expectedData = "WARN: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Object,Throwable)
	 */
	public void testWarnStringObjectThrowable() {

		// write warn with one parameter and null error
		myLog.warn("OneParamMsg.txt", "AppleJack", (Throwable) null);
		String expectedData = "WARN: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with one parameter and an error
		myLog.warn("OneParamMsg.txt", "AppleJack", new Exception(
				"dummy exception"));
		expectedData = "WARN: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test warn(Object,Object,Object, Throwable)
	 */
	public void testWarnStringObjectObjectThrowable() {

		// write warn with two parameters and null error
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
		String expectedData = "WARN: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with two parameters and an error
		myLog.warn("TwoParamMsg.txt", "Foo", "Bar", new Exception(
				"dummy exception"));
		expectedData = "WARN: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with two parameters, but first is null, and an error
		myLog.warn("TwoParamMsg.txt", (String) null, "Rain", new Exception(
				"dummy exception"));
		// A null first parameter with a Throwable at warn level.
		expectedData = "WARN: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write warn with two parameters, but second is null, and an error
		myLog.warn("TwoParamMsg.txt", "Cold", (String) null, new Exception(
				"dummy exception"));
		expectedData = "WARN: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Object[])
	 */
	public void testErrorStringObjectArray() {

		// try error with bogus key
		try {
			// Error level: an unknown key must leave the stream empty.
			myLog.error("bogusTag", new Object[0]);
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// stream should be empty
		assertTrue("no data written", myStream.toString().length() == 0);

		// write error with one non-substitutable tag
		myLog.error("NoParamMsg.txt", (Object[]) null);
		String expectedData = "ERROR: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with five parameters
		Object[] paramArray = new Object[5];
		paramArray[0] = "param1";
		paramArray[1] = "param2";
		paramArray[2] = "param3";
		paramArray[3] = "param4";
		paramArray[4] = "param5";
		myLog.error("FiveParamMsg.txt", paramArray);
		// Reverse-order placement at error level.
		expectedData = "ERROR: The five params, in reverse order, are: "
				+ "param5, param4, param3, param2, param1";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
	}

	/**
	 * Test error(Object,Object[],Throwable)
	 */
	public void testErrorStringObjectArrayThrowable() {

		// write error with empty parameters and an error
		myLog.error("NoParamMsg.txt", new Object[0], new Exception(
				"dummy exception"));
		String expectedData = "ERROR: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		assertTrue("dummy exception", myStream.toString().indexOf("dummy exception") > -1);

	}

	/**
	 * Test error(Object)
	 */
	public void testErrorString() {

		// try error with null key
		try {
			// A null key at error level must raise MissingResourceException.
			myLog.error((String) null);
			fail("null tag did not cause an exception!");
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// write error with one non-substitutable tag
		myLog.error("NoParamMsg.txt");
		String expectedData = "ERROR: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Object)
	 */
	public void testErrorStringObject() {

		// write error with one parameter
		myLog.error("OneParamMsg.txt", "AppleJack");
		String expectedData = "ERROR: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// repeat test with null parameter
		myLog.error("OneParamMsg.txt", (String) null);
		// A null parameter prints as null at error level.
		expectedData = "ERROR: The parameter is null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Object,Object)
	 */
	public void testErrorStringObjectObject() {

		// write error with two parameters
		myLog.error("TwoParamMsg.txt", "Foo", "Bar");
		String expectedData = "ERROR: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with null first parameter
		myLog.error("TwoParamMsg.txt", (String) null, "Rain");
		expectedData = "ERROR: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with null second parameter
		myLog.error("TwoParamMsg.txt", "Cold", (String) null);
		expectedData = "ERROR: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Throwable)
	 */
	public void testErrorStringThrowable() {

		// write error with no parameters and null error
		myLog.error("NoParamMsg.txt", (Throwable) null);
		// A null Throwable is accepted at error level.
		String expectedData = "ERROR: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with no parameters and an error
		myLog.error("NoParamMsg.txt", new Exception("dummy exception"));
		expectedData = "ERROR: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Object,Throwable)
	 */
	public void testErrorStringObjectThrowable() {

		// write error with one parameter and null error
		myLog.error("OneParamMsg.txt", "AppleJack", (Throwable) null);
		String expectedData = "ERROR: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with one parameter and an error
		myLog.error("OneParamMsg.txt", "AppleJack", new Exception(
				"dummy exception"));
		expectedData = "ERROR: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test error(Object,Object,Object, Throwable)
	 */
	public void testErrorStringObjectObjectThrowable() {

		// write error with two parameters and null error
		myLog.error("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
		String expectedData = "ERROR: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with two parameters and an error
		myLog.error("TwoParamMsg.txt", "Foo", "Bar", new Exception(
				"dummy exception"));
		expectedData = "ERROR: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with two parameters, but first is null, and an error
		myLog.error("TwoParamMsg.txt", (String) null, "Rain", new Exception(
				"dummy exception"));
		// A null first parameter with a Throwable at error level.
		expectedData = "ERROR: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write error with two parameters, but second is null, and an error
		myLog.error("TwoParamMsg.txt", "Cold", (String) null, new Exception(
				"dummy exception"));
		expectedData = "ERROR: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Object[])
	 */
	public void testFatalStringObjectArray() {

		// try fatal with bogus key
		try {
			// Fatal level: an unknown key must leave the stream empty.
			myLog.fatal("bogusTag", new Object[0]);
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// stream should be empty
		assertTrue("no data written", myStream.toString().length() == 0);

		// write fatal with one non-substitutable tag
		myLog.fatal("NoParamMsg.txt", (Object[]) null);
		String expectedData = "FATAL: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with five parameters
		Object[] paramArray = new Object[5];
		paramArray[0] = "param1";
		paramArray[1] = "param2";
		paramArray[2] = "param3";
		paramArray[3] = "param4";
		paramArray[4] = "param5";
		myLog.fatal("FiveParamMsg.txt", paramArray);
		// Reverse-order placement at fatal level.
		expectedData = "FATAL: The five params, in reverse order, are: "
				+ "param5, param4, param3, param2, param1";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
	}

	/**
	 * Test fatal(Object,Object[],Throwable)
	 */
	public void testFatalStringObjectArrayThrowable() {

		// write fatal with empty parameters and an error
		myLog.fatal("NoParamMsg.txt", new Object[0], new Exception(
				"dummy exception"));
		String expectedData = "FATAL: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		assertTrue("dummy exception", myStream.toString().indexOf("dummy exception") > -1);

	}

	/**
	 * Test fatal(Object)
	 */
	public void testFatalString() {

		// try fatal with null key
		try {
			// A null key at fatal level must raise MissingResourceException.
			myLog.fatal((String) null);
			fail("null tag did not cause an exception!");
		} catch (MissingResourceException e) {
			// this is the desired result
		}

		// write fatal with one non-substitutable tag
		myLog.fatal("NoParamMsg.txt");
		String expectedData = "FATAL: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Object)
	 */
	public void testFatalStringObject() {

		// write fatal with one parameter
		myLog.fatal("OneParamMsg.txt", "AppleJack");
		String expectedData = "FATAL: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// repeat test with null parameter
		myLog.fatal("OneParamMsg.txt", (String) null);
		// A null parameter prints as null at fatal level.
		expectedData = "FATAL: The parameter is null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Object,Object)
	 */
	public void testFatalStringObjectObject() {

		// write fatal with two parameters
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar");
		String expectedData = "FATAL: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with null first parameter
		myLog.fatal("TwoParamMsg.txt", (String) null, "Rain");
		expectedData = "FATAL: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with null second parameter
		myLog.fatal("TwoParamMsg.txt", "Cold", (String) null);
		expectedData = "FATAL: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Throwable)
	 */
	public void testFatalStringThrowable() {

		// write fatal with no parameters and null error
		myLog.fatal("NoParamMsg.txt", (Throwable) null);
		// A null Throwable is accepted at fatal level.
		String expectedData = "FATAL: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with no parameters and an error
		myLog.fatal("NoParamMsg.txt", new Exception("dummy exception"));
		expectedData = "FATAL: This is a test";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Object,Throwable)
	 */
	public void testFatalStringObjectThrowable() {

		// write fatal with one parameter and null error
		myLog.fatal("OneParamMsg.txt", "AppleJack", (Throwable) null);
		String expectedData = "FATAL: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with one parameter and an error
		myLog.fatal("OneParamMsg.txt", "AppleJack", new Exception(
				"dummy exception"));
		expectedData = "FATAL: The parameter is AppleJack";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}

	/**
	 * Test fatal(Object,Object,Object, Throwable)
	 */
	public void testFatalStringObjectObjectThrowable() {

		// write fatal with two parameters and null error
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", (Throwable) null);
		String expectedData = "FATAL: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with two parameters and an error
		myLog.fatal("TwoParamMsg.txt", "Foo", "Bar", new Exception(
				"dummy exception"));
		expectedData = "FATAL: It was Foo in the Bar";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with two parameters, but first is null, and an error
		myLog.fatal("TwoParamMsg.txt", (String) null, "Rain", new Exception(
				"dummy exception"));
		// A null first parameter with a Throwable at fatal level.
		expectedData = "FATAL: It was null in the Rain";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

		// write fatal with two parameters, but second is null, and an error
		myLog.fatal("TwoParamMsg.txt", "Cold", (String) null, new Exception(
				"dummy exception"));
		expectedData = "FATAL: It was Cold in the null";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);
		expectedData = "dummy exception";
		assertTrue("correct data written", myStream.toString().indexOf(
				expectedData) > -1);

	}


} // end of test suite
