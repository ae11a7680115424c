package com.ralnoro.report.repository;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utility class that provides convenience methods for obtaining a message from a
 * resource bundle that is related to a specific class. This class retrieves
 * messages from a resource bundle using the owning class name as a prefix. For
 * example, messages for the Connection instance that represents predefined
 * queries configured through a
 * &amp;{sas.rr:metaRepository(SASMain).query(activeReports,123456789)}
 * URL are defined in a resource bundle with entries that start with &quot;Connection&quot;
 */

abstract class AbstractRRLog
{
   // The name of the owner instance, which is used in selecting a resource entry name
   private String myOwnerName;

   /**
    * Contructs a new instance for the specified object
    *
    * @param owner the owner instance, which is typically the object being constructed.
    * @throws IllegalArgumentException if owner is <code>null</code>
    */
   public AbstractRRLog (Object owner)
   {
      // Checked first because the class name below is read from owner, so a null owner would
      // otherwise fail with a NullPointerException instead of this message.
      if (owner == null)
      {
         throw new IllegalArgumentException (RB.getStringResource ("AbstractRRLogOwnerNull.txt"));
      }

      // Extract the class  name and save it as the non-localized name of the owner
      String fullClassName = owner.getClass().getName ();
      // lastIndexOf returns -1 for a class in the default package, so substring(0) keeps the whole
      // name. For com.ralnoro.report.repository.Connection this yields "Connection". A nested class
      // keeps its "Outer$Inner" form, and that form becomes the key prefix.
      int lastDot = fullClassName.lastIndexOf ('.');
      myOwnerName = fullClassName.substring (lastDot+1);
   }

   /**
    * Returns the class name of the owner that was specified when this instance was constructed
    *
    * @return the class name of the owner for this instance
    */
   protected String getOwnerName ()
   {
      return myOwnerName;
   }

   /**
    * Formats a throwable for display as a String
    *
    * @param th  the Throwable
    * @return a string containing the stack trace from the Throwable
    */
   public String getTraceAsString (Throwable th)
   {
      // A null throwable yields the text "null" rather than an exception, so callers can log an
      // absent cause directly.
      if (th == null)
      {
         return "null";
      }

      // The PrintWriter writes straight into the StringWriter with no buffer of its own, so the
      // full trace is in sw without flushing or closing it.
      StringWriter sw = new StringWriter ();
      th.printStackTrace (new PrintWriter (sw));
      return sw.toString ();
   }

   /**
    * Returns a formatted message, given the base key name and any substitution parameters.
    * The specified key is prefixed with the owner name, which is the default prefix
    * for a resource entry that identifies the corresponding formatted message.
    *
    * @param resEntry  the resource entry name that is located relative to the owner prefix
    * @param paramArray  the parameters to be substituted into the retrieved message
    *
    * @return  The formatted message with the substitution parameters resolved.
    *          If the message is not found, the message identifier that contains the specified key
    *          in line with the owner and any substitution parameters is returned.
    */
   public String getMessage (String resEntry, Object[] paramArray)
   {
      // No separator is inserted. Owner "Connection" with resEntry "Failed.txt" looks up
      // "ConnectionFailed.txt", so resEntry must supply any separator and suffix itself.
      String name = myOwnerName + resEntry;
      return RBUtil.getStringResource (name, paramArray);
   }

   /**
    * Returns a formatted message, given a resource entry name.
    * The specified key is prefixed with the owner name, which is the default prefix
    * for a resource entry that identifies the corresponding formatted message.
    *
    * @param resEntry  the resource entry name that is located relative to the owner prefix
    *
    * @return  The formatted message for the specified key.
    *          If the message is not found, the message indentifier that contains the specified key
    *          in line with the owner is returned.
    */
   public String getMessage (String resEntry)
   {
      // A zero-length array is used rather than null, so the array overload always receives a
      // non-null parameter array.
      Object[] paramArray = {};
      return getMessage (resEntry, paramArray);
   }

   /**
    * Returns a formatted message, given a resource entry name
    * and a single parameter to be substituted into the formatted message.
    * The specified key is prefixed with the owner name, which is the default prefix
    * for a resource entry that identifies the corresponding formatted message.
    *
    * @param resEntry  the resource entry name that is located relative to the owner prefix
    * @param arg  the parameter to be substituted into the retrieved message
    *
    * @return  The formatted message with the substitution parameter resolved.
    *          If the message is not found, the message indentifier that contains the specified key
    *          in line with the owner and the substitution parameter is returned.
    */
   public String getMessage (String resEntry, Object arg)
   {
      // A single argument is wrapped even when it is null. A caller whose argument has static type
      // Object[] binds to the array overload instead, and its elements become separate parameters.
      Object[] paramArray = new Object [1];
      paramArray [0] = arg;
      return getMessage (resEntry, paramArray);
   }

   /**
    * Returns a formatted message, given a resource entry name
    * and two parameters to be substituted into the formatted message.
    * The specified key is prefixed with the owner name, which is the default prefix
    * for a resource entry that identifies the corresponding formatted message.
    *
    * @param resEntry  the resource entry name that is located relative to the owner prefix
    * @param arg1  the first parameter to be substituted into the retrieved message
    * @param arg2  the second parameter to be substituted into the retrieved message
    *
    * @return  The formatted message with the substitution parameters resolved.
    *          If the message is not found, the message indentifier that contains the specified key
    *          in line with the owner and the substitution parameters is returned.
    */
   public String getMessage (String resEntry, Object arg1, Object arg2)
   {
      // Same wrapping as the one-argument form; each argument keeps its position, and a null
      // argument stays a null element rather than making the array null.
      Object[] paramArray = new Object [2];
      paramArray [0] = arg1;
      paramArray [1] = arg2;
      return getMessage (resEntry, paramArray);
   }

   /**
    * Returns a formatted message, given a resource entry name
    * and three parameters to be substituted into the formatted message.
    * The specified key is prefixed with the owner name, which is the default prefix
    * for a resource entry that identifies the corresponding formatted message.
    *
    * @param resEntry  the resource entry name that is located relative to the owner prefix
    * @param arg1  the first parameter to be substituted into the retrieved message
    * @param arg2  the second parameter to be substituted into the retrieved message
    * @param arg3  the third parameter to be substituted into the retrieved message
    *
    * @return  The formatted message with the substitution parameters resolved.
    *          If the message is not found, the message indentifier that contains the specified key
    *          in line with the owner and the substitution parameters is returned.
    */
   public String getMessage (String resEntry, Object arg1, Object arg2, Object arg3)
   {
      Object[] paramArray = new Object [3];
      paramArray [0] = arg1;
      paramArray [1] = arg2;
      paramArray [2] = arg3;
      return getMessage (resEntry, paramArray);
   }
}
