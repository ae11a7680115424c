package com.ralnoro.report.repository;

/**
 * The {@code UrlChangeCode} class is a typesafe enum defining the
 * possible kinds of change made to a report URL.
 */
public class UrlChangeCode {
    /**
     * The report has been deleted.
     */
    public static final UrlChangeCode DELETE = new UrlChangeCode("DELETE");

    /**
     * The report has been renamed.
     */
    public static final UrlChangeCode RENAME = new UrlChangeCode("RENAME");

    
    private String myCode;
    
   
    /**
     * The constructor is private, so DELETE and RENAME are the only instances and == compares
     * them.
     */
    private UrlChangeCode(String code) {
        myCode = code;
    }
    
    /**
     * Returns report change type.
     */
    public String toString() {
        return myCode;
    }
    
}
