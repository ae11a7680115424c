/*
 * Routes every logging level to a PFServices instance. Each debug, info, warn, error and fatal
 * overload gets its text from the inherited getMessage and passes it to setLogMessage with a
 * one-letter level code, adding the Throwable when one is given. No level is filtered, so debug
 * output is always forwarded and isDebug reports true. The only state is the PFServices reference
 * fixed in the constructor, and every method depends on it.
 */
package com.ralnoro.report.repository;

class RRLogDebug extends AbstractRRLog implements RRLogInterface {
   /**
    * Level codes passed as the first argument of setLogMessage, one constant per method group.
    * RRLogInfo uses the same letters, so both classes hand PFServices identical codes for the same
    * level.
    */
   private static final String DEBUG = "D";
   private static final String INFO = "I";
   private static final String WARN = "W";
   private static final String ERROR = "E";
   private static final String FATAL = "F";

   /**
    * The sink for all messages. Only the constructor assigns it, so once construction succeeds it
    * is non-null for the object's lifetime.
    */
   private PFServices myPfs;

   /**
    * A null PFServices is rejected with an IllegalArgumentException whose text is looked up from
    * RRLogPfsNull.txt with an empty argument array. As a result, no logging method can later fail
    * on a missing sink.
    */
   public RRLogDebug(Object logThis, PFServices pfs) {
      super(logThis);
      if (pfs == null)
         throw new IllegalArgumentException(RBUtil.getStringResource("RRLogPfsNull.txt", new Object[0]));
      else
         myPfs = pfs;
   }

   /**
    * Always true, because every debug overload below forwards to the sink instead of discarding
    * the message.
    */
   public boolean isDebug() {
      return true;
   }

   /**
    * The array form takes any number of arguments in one getMessage call. The fixed overloads take
    * at most two values, or three for debug.
    */
   public void debug(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, args));
   }

   /**
    * In the Throwable variants, t goes to setLogMessage as a separate third argument instead of
    * being folded into the message text. How it is rendered is left to PFServices.
    */
   public void debug(String resourceEntry, Object[] args, Throwable t) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, args), t);
   }

   public void debug(String resourceEntry) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry));
   }

   public void debug(String resourceEntry, Object arg0) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, arg0));
   }

   public void debug(String resourceEntry, Object arg0, Object arg1) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, arg0, arg1));
   }

   /**
    * Only the debug group has a three-argument overload. At every other level, three or more
    * values need the array form.
    */
   public void debug(String resourceEntry, Object arg0, Object arg1, Object arg2) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, arg0, arg1, arg2));
   }

   /**
    * The message is resolved with no arguments, and the Throwable travels alongside it.
    */
   public void debug(String resourceEntry, Throwable t) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry), t);
   }

   public void debug(String resourceEntry, Object arg0, Throwable t) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, arg0), t);
   }

   public void debug(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myPfs.setLogMessage(DEBUG, getMessage(resourceEntry, arg0, arg1), t);
   }

   /**
    * The info, warn, error and fatal groups repeat the debug pattern exactly and differ only in
    * the level code passed. A change to one overload usually needs matching changes in the other
    * four groups and in RRLogInfo.
    */
   public void info(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, args));
   }

   public void info(String resourceEntry, Object[] args, Throwable t) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, args), t);
   }

   public void info(String resourceEntry) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry));
   }

   public void info(String resourceEntry, Object arg0) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, arg0));
   }

   public void info(String resourceEntry, Object arg0, Object arg1) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, arg0, arg1));
   }

   public void info(String resourceEntry, Throwable t) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry), t);
   }

   public void info(String resourceEntry, Object arg0, Throwable t) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, arg0), t);
   }

   public void info(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, arg0, arg1), t);
   }

   public void warn(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, args));
   }

   public void warn(String resourceEntry, Object[] args, Throwable t) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, args), t);
   }

   public void warn(String resourceEntry) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry));
   }

   public void warn(String resourceEntry, Object arg0) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, arg0));
   }

   public void warn(String resourceEntry, Object arg0, Object arg1) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, arg0, arg1));
   }

   public void warn(String resourceEntry, Throwable t) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry), t);
   }

   public void warn(String resourceEntry, Object arg0, Throwable t) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, arg0), t);
   }

   public void warn(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myPfs.setLogMessage(WARN, getMessage(resourceEntry, arg0, arg1), t);
   }

   /**
    * Error and fatal messages go through the same setLogMessage call as the lower levels. The
    * level code is the only thing that tells them apart for PFServices.
    */
   public void error(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, args));
   }

   public void error(String resourceEntry, Object[] args, Throwable t) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, args), t);
   }

   public void error(String resourceEntry) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry));
   }

   public void error(String resourceEntry, Object arg0) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, arg0));
   }

   public void error(String resourceEntry, Object arg0, Object arg1) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, arg0, arg1));
   }

   public void error(String resourceEntry, Throwable t) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry), t);
   }

   public void error(String resourceEntry, Object arg0, Throwable t) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, arg0), t);
   }

   public void error(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myPfs.setLogMessage(ERROR, getMessage(resourceEntry, arg0, arg1), t);
   }

   public void fatal(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, args));
   }

   public void fatal(String resourceEntry, Object[] args, Throwable t) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, args), t);
   }

   public void fatal(String resourceEntry) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry));
   }

   public void fatal(String resourceEntry, Object arg0) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, arg0));
   }

   public void fatal(String resourceEntry, Object arg0, Object arg1) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, arg0, arg1));
   }

   public void fatal(String resourceEntry, Throwable t) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry), t);
   }

   public void fatal(String resourceEntry, Object arg0, Throwable t) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, arg0), t);
   }

   public void fatal(String resourceEntry, Object arg0, Object arg1, Throwable t) {
      myPfs.setLogMessage(FATAL, getMessage(resourceEntry, arg0, arg1), t);
   }
}
