/*
 * Writes log messages as plain text lines to a PrintStream, which is System.out unless another
 * stream is supplied. Each overload gets its text from the inherited getMessage, prefixes a level
 * label such as "WARN: " and prints it with println. Overloads taking a Throwable print a second
 * line with the same label followed by getTraceAsString(t). Nothing is filtered, so debug output
 * is always written and isDebug reports true, and the stream fixed at construction is the only
 * state.
 */
package com.ralnoro.report.repository;

import java.io.PrintStream;

class RRLogToStream extends AbstractRRLog implements RRLogInterface {
   /**
    * Labels are printed verbatim at the start of each line and already end in a colon and a space.
    * For example, warn("x") prints "WARN: " directly followed by the text getMessage returns for
    * x.
    */
   private static final String DEBUG = "DEBUG: ";
   private static final String INFO = "INFO: ";
   private static final String WARN = "WARN: ";
   private static final String ERROR = "ERROR: ";
   private static final String FATAL = "FATAL: ";

   /**
    * Assigned only in the constructor, so it is non-null afterwards. This class never closes or
    * flushes it, which leaves those steps to whoever owns the stream.
    */
   private PrintStream myStream;

   /**
    * A null stream raises IllegalArgumentException with text from RRLogToStreamStreamNull.txt
    * immediately, instead of failing with a NullPointerException on the first println.
    */
   public RRLogToStream(Object logThis, PrintStream stream) {
      super(logThis);
      if (stream == null)
         throw new IllegalArgumentException(RBUtil.getStringResource("RRLogToStreamStreamNull.txt"));
      else
         myStream = stream;
   }

   /**
    * Delegates to the two-argument constructor with System.out, so the same null check runs for
    * the default stream.
    */
   public RRLogToStream(Object logThis) {
      this(logThis, System.out);
   }

   /**
    * True because every debug overload below prints its message.
    */
   public boolean isDebug() {
      return true;
   }

   /**
    * PrintStream.println does not throw IOException. A write failure only sets the stream's
    * internal error flag, so output errors do not propagate to the caller of any logging method.
    */
   public void debug(String resourceEntry, Object[] args) {
      myStream.println(DEBUG + getMessage(resourceEntry, args));
   }

   /**
    * The message line and the trace line are written by two separate println calls, message first,
    * each with the same label. Nothing here holds a lock across the pair, so another writer on the
    * same stream can interleave a line between them.
    */
   public void debug(String resourceEntry, Object[] args, Throwable t) {
      myStream.println(DEBUG + getMessage(resourceEntry, args));
      myStream.println(DEBUG + getTraceAsString(t));
   }

   public void debug(String resourceEntry) {
      myStream.println(DEBUG + getMessage(resourceEntry));
   }

   public void debug(String resourceEntry, Object arg0) {
      myStream.println(DEBUG + getMessage(resourceEntry, arg0));
   }

   public void debug(String resourceEntry, Object arg0, Object arg1) {
      myStream.println(DEBUG + getMessage(resourceEntry, arg0, arg1));
   }

   /**
    * Only debug has a three-argument overload. The other levels need the array form for three or
    * more values.
    */
   public void debug(String resourceEntry, Object arg0, Object arg1, Object arg2) {
      myStream.println(DEBUG + getMessage(resourceEntry, arg0, arg1, arg2));
   }

   /**
    * With no arguments the message is resolved from resourceEntry alone, then the trace follows on
    * its own labelled line.
    */
   public void debug(String resourceEntry, Throwable t) {
      myStream.println(DEBUG + getMessage(resourceEntry));
      myStream.println(DEBUG + getTraceAsString(t));
   }

   public void debug(String resourceEntry, Object arg0, Throwable t) {
      myStream.println(DEBUG + getMessage(resourceEntry, arg0));
      myStream.println(DEBUG + getTraceAsString(t));
   }

   public void debug(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myStream.println(DEBUG + getMessage(resourceEntry, arg0, arg1));
      myStream.println(DEBUG + getTraceAsString(t));
   }

   /**
    * The info, warn, error and fatal groups copy the debug pattern exactly and differ only in the
    * label. An output format change must be repeated in every group.
    */
   public void info(String resourceEntry, Object[] args) {
      myStream.println(INFO + getMessage(resourceEntry, args));
   }

   public void info(String resourceEntry, Object[] args, Throwable t) {
      myStream.println(INFO + getMessage(resourceEntry, args));
      myStream.println(INFO + getTraceAsString(t));
   }

   public void info(String resourceEntry) {
      myStream.println(INFO + getMessage(resourceEntry));
   }

   public void info(String resourceEntry, Object arg0) {
      myStream.println(INFO + getMessage(resourceEntry, arg0));
   }

   public void info(String resourceEntry, Object arg0, Object arg1) {
      myStream.println(INFO + getMessage(resourceEntry, arg0, arg1));
   }

   public void info(String resourceEntry, Throwable t) {
      myStream.println(INFO + getMessage(resourceEntry));
      myStream.println(INFO + getTraceAsString(t));
   }

   public void info(String resourceEntry, Object arg0, Throwable t) {
      myStream.println(INFO + getMessage(resourceEntry, arg0));
      myStream.println(INFO + getTraceAsString(t));
   }

   public void info(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myStream.println(INFO + getMessage(resourceEntry, arg0, arg1));
      myStream.println(INFO + getTraceAsString(t));
   }

   public void warn(String resourceEntry, Object[] args) {
      myStream.println(WARN + getMessage(resourceEntry, args));
   }

   public void warn(String resourceEntry, Object[] args, Throwable t) {
      myStream.println(WARN + getMessage(resourceEntry, args));
      myStream.println(WARN + getTraceAsString(t));
   }

   public void warn(String resourceEntry) {
      myStream.println(WARN + getMessage(resourceEntry));
   }

   public void warn(String resourceEntry, Object arg0) {
      myStream.println(WARN + getMessage(resourceEntry, arg0));
   }

   public void warn(String resourceEntry, Object arg0, Object arg1) {
      myStream.println(WARN + getMessage(resourceEntry, arg0, arg1));
   }

   public void warn(String resourceEntry, Throwable t) {
      myStream.println(WARN + getMessage(resourceEntry));
      myStream.println(WARN + getTraceAsString(t));
   }

   public void warn(String resourceEntry, Object arg0, Throwable t) {
      myStream.println(WARN + getMessage(resourceEntry, arg0));
      myStream.println(WARN + getTraceAsString(t));
   }

   public void warn(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myStream.println(WARN + getMessage(resourceEntry, arg0, arg1));
      myStream.println(WARN + getTraceAsString(t));
   }

   /**
    * Error and fatal output goes to the same stream as lower levels. Only the label distinguishes
    * them, so a reader filtering the stream must match on the prefix text.
    */
   public void error(String resourceEntry, Object[] args) {
      myStream.println(ERROR + getMessage(resourceEntry, args));
   }

   public void error(String resourceEntry, Object[] args, Throwable t) {
      myStream.println(ERROR + getMessage(resourceEntry, args));
      myStream.println(ERROR + getTraceAsString(t));
   }

   public void error(String resourceEntry) {
      myStream.println(ERROR + getMessage(resourceEntry));
   }

   public void error(String resourceEntry, Object arg0) {
      myStream.println(ERROR + getMessage(resourceEntry, arg0));
   }

   public void error(String resourceEntry, Object arg0, Object arg1) {
      myStream.println(ERROR + getMessage(resourceEntry, arg0, arg1));
   }

   public void error(String resourceEntry, Throwable t) {
      myStream.println(ERROR + getMessage(resourceEntry));
      myStream.println(ERROR + getTraceAsString(t));
   }

   public void error(String resourceEntry, Object arg0, Throwable t) {
      myStream.println(ERROR + getMessage(resourceEntry, arg0));
      myStream.println(ERROR + getTraceAsString(t));
   }

   public void error(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myStream.println(ERROR + getMessage(resourceEntry, arg0, arg1));
      myStream.println(ERROR + getTraceAsString(t));
   }

   public void fatal(String resourceEntry, Object[] args) {
      myStream.println(FATAL + getMessage(resourceEntry, args));
   }

   public void fatal(String resourceEntry, Object[] args, Throwable t) {
      myStream.println(FATAL + getMessage(resourceEntry, args));
      myStream.println(FATAL + getTraceAsString(t));
   }

   public void fatal(String resourceEntry) {
      myStream.println(FATAL + getMessage(resourceEntry));
   }

   public void fatal(String resourceEntry, Object arg0) {
      myStream.println(FATAL + getMessage(resourceEntry, arg0));
   }

   public void fatal(String resourceEntry, Object arg0, Object arg1) {
      myStream.println(FATAL + getMessage(resourceEntry, arg0, arg1));
   }

   public void fatal(String resourceEntry, Throwable t) {
      myStream.println(FATAL + getMessage(resourceEntry));
      myStream.println(FATAL + getTraceAsString(t));
   }

   public void fatal(String resourceEntry, Object arg0, Throwable t) {
      myStream.println(FATAL + getMessage(resourceEntry, arg0));
      myStream.println(FATAL + getTraceAsString(t));
   }

   public void fatal(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myStream.println(FATAL + getMessage(resourceEntry, arg0, arg1));
      myStream.println(FATAL + getTraceAsString(t));
   }
}
