/*
 * Times named steps for profiling, but only when the system property
 * com.ralnoro.report.repository.profile is true when the class loads. When profiling is off, start
 * returns one shared instance whose stop does nothing, so callers can always call stop without
 * checking the flag.
 */
package com.ralnoro.report.repository;

class Interval {

  private static boolean myEnabledFlag = false;

  static {
    try{
      myEnabledFlag = Boolean.getBoolean( "com.ralnoro.report.repository.profile" );
      if( myEnabledFlag )
          System.err.println("com.ralnoro.report.repository.Interval: Profiling Enabled");
    }
    catch ( Throwable th ) {
      System.err.println("Interval::failure in static block!");
      th.printStackTrace();
    }
  }

  public static Interval start( String title ) {
    if( myEnabledFlag )
        return new RealInterval( title );
    else
        return NULL_INTERVAL;
  }

  private static final Interval NULL_INTERVAL = new Interval();

  private Interval(){}

  public void stop(){}

  private static class RealInterval extends Interval {

    private long myStartTime;
    private String myTitle;

    private  RealInterval( String title ){
      super();

      myTitle = title;
      myStartTime = System.currentTimeMillis();
    }

    /**
     * Prints the title in quotes, then the elapsed milliseconds and a comma, with no newline. For
     * example, "load" followed by 42 prints "load", 42, and later stops continue on the same line.
     */
    public void stop(){
      long interval = System.currentTimeMillis() - myStartTime;
      StringBuffer buf = new StringBuffer();
      buf.append("\"");
      buf.append( myTitle );
      buf.append("\", ");
      buf.append( interval );
      buf.append(",");
      System.out.print(buf.toString());
    }
  }
}
