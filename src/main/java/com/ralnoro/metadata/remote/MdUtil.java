package com.ralnoro.metadata.remote;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.TimeZone;

import org.w3c.dom.Node;

/**
 * Remote interface, so every method declares RemoteException as RMI requires, and callers must
 * handle it even when the object is local. The two-argument equals overloads Object.equals rather
 * than overriding it. The safe variants of encrypt and decrypt hand back the input on failure, so
 * the result alone cannot show whether conversion happened. NumberFormatException is unchecked, so
 * its throws clauses do not force a catch. Hex strings take two characters per byte: three bytes
 * give six characters, and a twelve-character string gives six bytes.
 */
public interface MdUtil extends Remote
{
  /**
   * Releases all resources
   */
  public void dispose() throws RemoteException;
  
  /**
   * Sets the default output writer to null
   */
  public void setOutputToNull() throws RemoteException;
  
  /**
   * Sets the default log writer to null
   */
  public void setLogToNull() throws RemoteException;
  
  /**
   * Returns true if x.equals(y) (both x,y are checked for null)
   */
  public boolean equals(String x, String y) throws RemoteException;
  
  /**
   * Returns true if x.equalsIgnoreCase(y) (both x,y are checked for null)
   */
  public boolean equalsIgnoreCase(String x, String y) throws RemoteException;
  
  /**
   * Encrypts the passwd into a string.
   * 
   * @param passwd The string to encrypt.
   * @return An encrypted form of the passwd.
   */
  public String encrypt(String passwd) throws RemoteException;

  /**
   * Decrypts the passwd and returns the decrypted form as a string.
   * 
   * @param passwd The string to decrypt.
   * @return The decrypted form of the string. 
   */
  public String decrypt(String passwd) throws RemoteException;
  
  /**
   * Encrypts the passwd into a string.
   * 
   * @param passwd The string to encrypt.
   * @return An encrypted form of the passwd or the original
   * passwd if it could not be encrypted.
   */
  public String safeEncrypt(String passwd) throws RemoteException;

  /**
   * Decrypts the passwd and returns the decrypted form as a string.
   * 
   * @param passwd The string to decrypt.
   * @return The decrypted form of the string or the original passwd
   * if it could not be decoded.
   */
  public String safeDecrypt(String passwd) throws RemoteException;

  /** 
   * Converts a hex string into a byte array
   */
  public byte[] convertHexStringToByteArray(String hexString) throws RemoteException;
  
  /**
   * Converts two hex characters into a byte
   */
  public byte convertHexCharsToByte(byte ch1, byte ch2) throws RemoteException;
  
  /**
   * Converts an array of bytes into a hex character string
   */
  public String convertByteArrayToHexString(byte[] bytes) throws RemoteException;
  
  /**
   * Converts a given nibble into a hex character
   */
  public char getByteAsHexChar(int b, int nibble) throws RemoteException;
  
  /**
   * Returns the number of seconds from January 1, 1960 to the passed in date
   */
  public double getSASDateTimeLongForDate(Date d) throws RemoteException;
  
  /**
   * Takes the same Date as getSASDateTimeLongForDate and, despite the name, also returns a double.
   */
  public double getSASDateLongForDate(Date d) throws RemoteException;
  
  /**
   * Same argument and double result as the two methods above.
   */
  public double getSASTimeLongForDate(Date d) throws RemoteException;
  
  /**
   * Returns a formatted date string for a double SAS datetime value
   */
  public String getFormattedDateStringForDoubleSASDateTimeString(String doubleDateTimeStr)
                    throws RemoteException;
  
  /**
   * Returns a formatted date string for a double SAS datetime value
   */
  public String getFormattedDateStringForDoubleSASDateTimeString(String doubleDateTimeStr
                    , TimeZone tz) throws RemoteException;
  
  /**
   * Returns a formatted date string for a double SAS date value
   */
  public String getFormattedDateStringForDoubleSASDateString(String doubleDateStr)
                    throws RemoteException;
  
  /**
   * Returns a formatted date string for a double SAS date value
   */
  public String getFormattedDateStringForDoubleSASDateString(String doubleDateStr
                    , TimeZone tz) throws RemoteException;
  
  /**
   * Returns a formatted time string for a double SAS time value
   */
  public String getFormattedDateStringForDoubleSASTimeString(String doubleTimeStr)
                    throws RemoteException;
  
  /**
   * Returns a formatted time string for a double SAS time value
   */
  public String getFormattedDateStringForDoubleSASTimeString(String doubleTimeStr
                    , TimeZone tz) throws RemoteException;
  
  /**
   * Returns a date for the passed in double SAS datetime value
   *   @exception NumberFormatException
   */
  public Date getDateForDoubleSASDateTimeString(String doubleDateTimeStr)
                    throws NumberFormatException, RemoteException;
  
  /**
   * Returns a date for the passed in double SAS date value
   *   @exception NumberFormatException
   */
  public Date getDateForDoubleSASDateString(String doubleDateStr)
                    throws NumberFormatException, RemoteException;
  
  /**
   * Returns a number stripped of any number formatting
   *   @exception NumberFormatException
   */
  public String getDoubleStringForDouble(double dVal)
                    throws NumberFormatException, RemoteException;
  
  /**
   * Dumps the JVM environment to the log stream
   */
  public void dumpEnvironment() throws RemoteException;
  
  /**
   * Dumps the JVM environment to the passed in output stream
   */
  public void dumpEnvironment(PrintStream ps) throws RemoteException;
  
  /** 
   * Convenience method to print some text
   */
  public void println(String msg, PrintWriter out, OutputStream stream) throws RemoteException;
  
  /**
   * This and the next two take only the message; unlike println above, no writer or stream is
   * passed in.
   */
  public void printOutputln(String msg) throws RemoteException;
  
  public void printPerfln(String msg) throws RemoteException;
  
  public void printLogln(String msg) throws RemoteException;
  
  /**
   * Each Client, Server and plain Logln variant has both a DOM Document and a String overload.
   */
  public void printLoglnClient(org.w3c.dom.Document doc) throws RemoteException;
  
  public void printLoglnClient(String docStr) throws RemoteException;
  
  /**
   * Server counterpart of printLoglnClient(String); its Document overload follows.
   */
  public void printLoglnServer(String docStr) throws RemoteException;
  
  public void printLoglnServer(org.w3c.dom.Document doc) throws RemoteException;
  
  /**
   * Document overload of printLogln(String) above.
   */
  public void printLogln(org.w3c.dom.Document doc) throws RemoteException;
  
  /**
   * Takes any DOM Node; a Document is itself a Node and can be passed as well.
   */
  public String createStringForNode(Node n) throws RemoteException;
  
  /**
   * Sets the character encoding to use for output streams when a char stream
   * wrapper is explicitly created during printing
   */
  public void setDefaultEncoding(String enc) throws RemoteException;
  
  /**
   * Sets the _output stream
   */
  public void setOutputStream(OutputStream os) throws RemoteException;
  
  /**
   * Sets the _output stream
   */
  public void setOutputStream(OutputStream os, String encoding) throws RemoteException;
  
  /**
   * Returns the current _output stream
   */
  public OutputStream getOutputStream() throws RemoteException;
  
  /**
   * Sets the _logging stream
   */
  public void setLogStream(OutputStream ls) throws RemoteException;
  
  /**
   * Sets the _logging stream
   */
  public void setLogStream(OutputStream ls, String encoding) throws RemoteException;
  
  /**
   * Returns the current _logging stream
   */
  public OutputStream getLogStream() throws RemoteException;
  
  /**
   * Returns the current _perf stream
   */
  public OutputStream getPerfStream() throws RemoteException;
  
  /**
   * Sets the _perf stream
   */
  public void setPerfStream(OutputStream ls) throws RemoteException;
  
  /**
   * Sets the _perf stream
   */
  public void setPerfStream(OutputStream ls, String encoding) throws RemoteException;
  
  /**
   * Print a stack trace
   */
  public void printStackTrace() throws RemoteException;
  
  /**
   * Print a stack trace for a Throwable
   */
  public void printStackTrace(Throwable t) throws RemoteException;

  /**
   * Returns the constructor that takes the argument types specified by parameterTypes
   * for the class specified by clazz.  If a null parameterTypes array is
   * passed in, then a constructor with no arguments is returned.
   * If matches for parameterTypes are not found, then super-classes are searched.
   */
  public Constructor findValidConstructor(Class clazz, Class parameterTypes[])
          throws RemoteException, NoSuchMethodException;

  /**
   * Returns the method that takes the argument types specified by parameterTypes
   * for the class specifed by clazz.  If a null parameterTypes array is
   * passed in, then a method with no arguments is returned.
   * If matches for parameterTypes are not found, then superclasses and interfaces
   * are searched.
   */
  public Method findValidMethods(Class clazz, String sMethodName, Class parameterTypes[])
          throws RemoteException, NoSuchMethodException;
}
