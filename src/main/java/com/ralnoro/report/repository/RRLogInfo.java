/*
 * Logs to a PFServices sink while suppressing debug output. Every debug overload has an empty
 * body. The info, warn, error and fatal overloads get their text from the inherited getMessage and
 * pass it to setLogMessage with a one-letter level code, plus the Throwable when given. isDebug
 * returns false to match, and the PFServices reference set in the constructor is the only state,
 * shared by all non-debug methods.
 */
package com.ralnoro.report.repository;

class RRLogInfo extends AbstractRRLog implements RRLogInterface {
   /**
    * DEBUG is declared for symmetry with RRLogDebug but is never read here, since no debug method
    * reaches setLogMessage.
    */
   private static final String DEBUG = "D";
   private static final String INFO = "I";
   private static final String WARN = "W";
   private static final String ERROR = "E";
   private static final String FATAL = "F";

   /**
    * Only the constructor assigns this field, so it is non-null after construction. The debug
    * methods never read it.
    */
   private PFServices myPfs;

   /**
    * Throws IllegalArgumentException with text from RRLogPfsNull.txt when pfs is null. Unlike
    * RRLogDebug, the lookup passes no argument array.
    */
   public RRLogInfo(Object logThis, PFServices pfs) {
      super(logThis);
      if (pfs == null)
         throw new IllegalArgumentException(RBUtil.getStringResource("RRLogPfsNull.txt"));
      else
         myPfs = pfs;
   }

   /**
    * False because the debug overloads below discard their input. A caller that checks this before
    * building debug arguments avoids work that would be thrown away.
    */
   public boolean isDebug() {
      return false;
   }

   /**
    * Debug calls return at once without calling getMessage. The resource entry is never looked up
    * and the arguments are never used, so a missing entry cannot raise an error at this level.
    */
   public void debug(String resourceEntry, Object[] args) {
   }

   public void debug(String resourceEntry, Object[] args, Throwable t) {
   }

   public void debug(String resourceEntry) {
   }

   public void debug(String resourceEntry, Object arg0) {
   }

   public void debug(String resourceEntry, Object arg0, Object arg1) {
   }

   /**
    * The three-argument form exists only for debug, and like the others it is a no-op here.
    */
   public void debug(String resourceEntry, Object arg0, Object arg1, Object arg2) {
   }

   /**
    * The Throwable is ignored along with the message, so its stack trace is never recorded at this
    * level.
    */
   public void debug(String resourceEntry, Throwable t) {
   }

   public void debug(String resourceEntry, Object arg0, Throwable t) {
   }

   public void debug(String resourceEntry, Object arg0, Object arg1, Throwable t) {
   }

   /**
    * From info upward the behaviour matches RRLogDebug: the level code I, W, E or F is sent with
    * the resolved message.
    */
   public void info(String resourceEntry, Object[] args) {
      myPfs.setLogMessage(INFO, getMessage(resourceEntry, args));
   }

   /**
    * The Throwable is handed to setLogMessage as a separate argument, not appended to the message
    * text.
    */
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

   /**
    * The warn, error and fatal groups differ from info only in the level code passed to
    * setLogMessage.
    */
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
