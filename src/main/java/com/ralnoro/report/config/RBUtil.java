/*
 * Formats keyed string resources with MessageFormat: every overload packs its arguments into an
 * Object array and delegates to the array version, which asks RB for the pattern under the key and
 * fills it in.
 */
package com.ralnoro.report.config;

import java.text.MessageFormat;

public class RBUtil {

    public static String getStringResource(String resKey, Object[] args) {
        String out;
        try {
            String pattern = RB.getStringResource(resKey);
            out = MessageFormat.format(pattern, args);
        } catch (Exception e) {
            // Any failure, in lookup or formatting, returns a message naming the key instead of
            // throwing, and prints it and the stack trace to standard error.
            out = new StringBuffer("Attempt to retrieve resource '").append(resKey).append("' failed!").toString();
            System.err.println(out);
            e.printStackTrace();
        }
        return out;
    }

    public static String getStringResource(String resKey) {
        // With no arguments, any placeholder such as {0} is left in the output as written.
        Object[] paramArray = new Object[0];
        return getStringResource(resKey, paramArray);
    }

    public static String getStringResource(String resKey, int arg) {
        Object[] paramArray = new Object[1];
        // Passing a string, not an Integer, keeps locale grouping out: 1234 stays "1234" rather
        // than "1,234".
        paramArray[0] = Integer.toString(arg);
        return getStringResource(resKey, paramArray);
    }

    public static String getStringResource(String resKey, Object arg) {
        Object[] paramArray = new Object[1];
        paramArray[0] = arg;
        return getStringResource(resKey, paramArray);
    }

    public static String getStringResource(String resKey, Object arg1, Object arg2) {
        Object[] paramArray = new Object[2];
        paramArray[0] = arg1;
        paramArray[1] = arg2;
        return getStringResource(resKey, paramArray);
    }

    public static String getStringResource(String resKey, Object arg1, Object arg2, Object arg3) {
        Object[] paramArray = new Object[3];
        paramArray[0] = arg1;
        paramArray[1] = arg2;
        paramArray[2] = arg3;
        return getStringResource(resKey, paramArray);
    }

    /**
     * Blocks instantiation, so the class is used only through its static methods.
     */
    private RBUtil() {
    }

}
