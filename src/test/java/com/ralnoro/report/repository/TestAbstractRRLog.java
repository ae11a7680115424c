/*
 * Tests AbstractRRLog's constructor check, owner naming, trace formatting and resource-based
 * message lookup, using a minimal subclass. setUp builds a fresh log owned by a plain Object
 * before each test, so no state carries between tests. The message tests substitute zero to five
 * parameters, including null ones, into resource messages.
 */
package com.ralnoro.report.repository;

import java.util.MissingResourceException;

import junit.framework.TestCase;

public class TestAbstractRRLog extends TestCase {
  
  private SimpleRRLog myLog;

  /**
   * Adds nothing beyond the constructor, so every test exercises AbstractRRLog's own behaviour.
   */
  class SimpleRRLog 
    extends AbstractRRLog {
    public SimpleRRLog(Object owner) { super(owner); }
  }
  
  /*
   * @see TestCase#setUp()
   */
  protected void setUp() throws Exception {
    super.setUp();
    
    Object obj = new Object();
    // Owner is a plain Object, which is why testGetOwnerName expects "Object".
    this.myLog = new SimpleRRLog(obj);
  }
  
  public TestAbstractRRLog (String name) {
    super (name);
  }

  public void testAbstractRRLog() {
    try {
      new SimpleRRLog(null);
      fail("constructor succeeded when passed null arg");
    } catch (IllegalArgumentException e) {
      //
      // IllegalArgumentException should be thrown
      //
    }
  }
  
  public void testGetOwnerName() {
    String name = this.myLog.getOwnerName();
    // Expects the class name without its package.
    assertEquals ( "ownerName", "Object", name );
  }
  
  public void testGetTraceAsString() {
    // A null throwable must still yield a non-null string.
    String nullStr = this.myLog.getTraceAsString(null);
    assertTrue ( (nullStr != null) );
    String exStr = this.myLog.getTraceAsString(new Exception("Splat"));
    assertTrue ( (exStr != null) );
    // The result must exceed 100 characters, longer than the message "Splat" alone.
    assertTrue ( (exStr.length() > 100) );
  }
  
  public void testGetMessageStringObjectArray() {
    Object [] paramArray = new Object[5];
    paramArray[0] = "param1";
    paramArray[1] = "param2";
    paramArray[2] = "param3";
    paramArray[3] = "param4";
    paramArray[4] = "param5";
    // The resource pattern places its arguments in reverse, so the expected text starting with
    // param5 proves positional substitution from the array.
    String msg = this.myLog.getMessage("FiveParamMsg.txt", paramArray);
    assertEquals ( "message", "The five params, in reverse order, are: param5, param4, param3, param2, param1", msg );
  }
  
  public void testGetMessageString() {
    String msg = this.myLog.getMessage("NoParamMsg.txt");
    assertEquals ( "message", "This is a test", msg );
    try {
      // Unknown keys are not swallowed: the MissingResourceException reaches the caller.
      msg = this.myLog.getMessage("bogusKey");
      fail("getMessage succeeded with bogusKey!");
    } catch (MissingResourceException e) {
      //
      // MissingResourceException should be thrown
      //
    }
  }
  
  public void testGetMessageStringObject() {
    String p1 = "Alpha";
    String msg = this.myLog.getMessage(
      "OneParamMsg.txt",
      p1
    );
    assertEquals ( "message", "The parameter is Alpha", msg );
    // A null argument is rendered as the literal text "null".
    p1 = null;
    msg = this.myLog.getMessage(
      "OneParamMsg.txt",
      p1
    );
    assertEquals ( "message", "The parameter is null", msg );
  }
  
  public void testGetMessageStringObjectObject() {
    String p1 = "Colonel Mustard";
    String p2 = "Drawing Room";
    String msg = this.myLog.getMessage(
      "TwoParamMsg.txt",
      p1,
      p2
    );
    assertEquals ( "message", "It was Colonel Mustard in the Drawing Room", msg );
    p2 = null;
    msg = this.myLog.getMessage(
      "TwoParamMsg.txt",
      p1,
      p2
    );
    assertEquals ( "message", "It was Colonel Mustard in the null", msg );
  }
  
  public void testGetMessageStringObjectObjectObject() {
    String p1 = "Colonel Mustard";
    String p2 = "Drawing Room";
    String p3 = "Candlestick";
    String msg = this.myLog.getMessage(
      "ThreeParamMsg.txt",
      p1,
      p2,
      p3
    );
    assertEquals ( "message", "It was Colonel Mustard in the Drawing Room with a Candlestick", msg );
    p2 = null;
    msg = this.myLog.getMessage(
      "ThreeParamMsg.txt",
      p1,
      p2,
      p3
    );
    assertEquals ( "message", "It was Colonel Mustard in the null with a Candlestick", msg );
  }

}
