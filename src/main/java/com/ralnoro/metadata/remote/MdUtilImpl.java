/*
 * Implements MdUtil as an object that is exported for RMI calls only when the factory reports a
 * remote environment. Output, log and performance are three channels, each an OutputStream paired
 * with a PrintWriter built on it. A line is printed only when both parts of its channel are
 * non-null, and log lines also need the factory's logging flag. Date methods convert between
 * java.util.Date and counts measured from EPOCH_1960_MS. The password methods turn text into
 * uppercase hex of its UTF-8 bytes and back.
 */
package com.ralnoro.metadata.remote;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * The factory's utilities: output, log and performance streams (the log gets the XML sent to and
 * read from the server when the factory's logging is on), the server's dates (numbers of days or
 * seconds since 1 January 1960) and the hex form of passwords.
 */
public class MdUtilImpl implements MdUtil
{
    /** Milliseconds from 1 January 1960 to 1 January 1970 (UTC). */
    private static final long EPOCH_1960_MS = -315619200000L;
    private static final double DAY_SECONDS = 86400.0;

    /**
     * The constructor asks it for the remote flag, and every log line asks it for the logging
     * flag.
     */
    private final MdFactory factory;
    /**
     * Only the stream setters that take no encoding read this; writers already built keep the
     * encoding they were made with.
     */
    private String encoding = "UTF-8";
    private OutputStream outputStream = System.out;
    private OutputStream logStream = System.out;
    private OutputStream perfStream = System.out;
    private PrintWriter output;
    private PrintWriter log;
    private PrintWriter perf;

    /**
     * All three writers start on System.out in UTF-8. Port 0 lets RMI pick any free port; in a
     * local environment the object is not exported and is called directly.
     */
    public MdUtilImpl(MdFactory factory) throws RemoteException
    {
        this.factory = factory;
        output = writer(outputStream, encoding);
        log = writer(logStream, encoding);
        perf = writer(perfStream, encoding);
        if (factory.isRemoteEnvironment())
        {
            UnicastRemoteObject.exportObject(this, 0);
        }
    }

    /**
     * A null stream gives a null writer, which turns that channel off. The writer auto-flushes on
     * println, and an unknown encoding name falls back to the platform charset instead of failing.
     */
    private static PrintWriter writer(OutputStream os, String enc)
    {
        if (os == null)
        {
            return null;
        }
        try
        {
            return new PrintWriter(new OutputStreamWriter(os, enc), true);
        }
        catch (UnsupportedEncodingException e)
        {
            return new PrintWriter(os, true);
        }
    }

    /**
     * This only flushes; no stream is closed, so System.out can still be used after dispose.
     */
    public void dispose() throws RemoteException
    {
        if (output != null) output.flush();
        if (log != null) log.flush();
        if (perf != null) perf.flush();
    }

    /**
     * Clearing both fields makes println skip output and printStackTrace print nothing.
     */
    public void setOutputToNull() throws RemoteException
    {
        outputStream = null;
        output = null;
    }

    public void setLogToNull() throws RemoteException
    {
        logStream = null;
        log = null;
    }

    /**
     * Null-safe: two nulls are equal, and null is never equal to a string.
     */
    public boolean equals(String x, String y) throws RemoteException
    {
        return x == null ? y == null : x.equals(y);
    }

    public boolean equalsIgnoreCase(String x, String y) throws RemoteException
    {
        return x == null ? y == null : x.equalsIgnoreCase(y);
    }

    /** The hex form of the password's UTF-8 bytes (an encoding for transport, not a cipher). */
    public String encrypt(String passwd) throws RemoteException
    {
        try
        {
            // "ab" has the bytes 0x61 0x62 and becomes "6162". A null password throws
            // NullPointerException here.
            return convertByteArrayToHexString(passwd.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public String decrypt(String passwd) throws RemoteException
    {
        try
        {
            // Input is not checked: "6162" gives "ab", and with an odd length the last character
            // is dropped by the halving below.
            return new String(convertHexStringToByteArray(passwd), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public String safeEncrypt(String passwd) throws RemoteException
    {
        // Null and empty strings pass through unchanged; any other string is hex-encoded.
        return (passwd == null || passwd.length() == 0) ? passwd : encrypt(passwd);
    }

    /** Decodes a hex form; anything else is returned as given. */
    public String safeDecrypt(String passwd) throws RemoteException
    {
        // The test looks only at form, even length and all hex digits. "6162" decodes to "ab",
        // while "abc" (odd length) or "pa55" (not hex) come back unchanged, and any even-length
        // hex string is decoded whatever its source.
        if (passwd == null || passwd.length() == 0 || passwd.length() % 2 != 0 || !passwd.matches("[0-9A-Fa-f]+"))
        {
            return passwd;
        }
        return decrypt(passwd);
    }

    public byte[] convertHexStringToByteArray(String hexString) throws RemoteException
    {
        byte[] chars = hexString.getBytes();
        // Integer halving, so a trailing odd digit is never read.
        byte[] bytes = new byte[chars.length / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = convertHexCharsToByte(chars[2 * i], chars[2 * i + 1]);
        }
        return bytes;
    }

    public byte convertHexCharsToByte(byte ch1, byte ch2) throws RemoteException
    {
        // The high digit is shifted four bits and ORed with the low one: '4','1' gives 0x41.
        return (byte) ((Character.digit((char) ch1, 16) << 4) | Character.digit((char) ch2, 16));
    }

    public String convertByteArrayToHexString(byte[] bytes) throws RemoteException
    {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            sb.append(getByteAsHexChar(bytes[i], 1)).append(getByteAsHexChar(bytes[i], 0));
        }
        return sb.toString();
    }

    /** The hex digit of the byte's high (nibble 1) or low (nibble 0) half. */
    public char getByteAsHexChar(int b, int nibble) throws RemoteException
    {
        // Masking after the shift undoes sign extension: byte 0xAF arrives as -81, -81 >> 4 is -6,
        // and -6 & 0xF is 10, which gives 'A'.
        return Character.toUpperCase(Character.forDigit(nibble == 1 ? (b >> 4) & 0xF : b & 0xF, 16));
    }

    public double getSASDateTimeLongForDate(Date d) throws RemoteException
    {
        // Whole seconds since the 1960 epoch, floored so instants before it round down. Date(0), 1
        // Jan 1970 UTC, gives (0 + 315619200000) / 1000 = 315619200.
        return Math.floor((d.getTime() - EPOCH_1960_MS) / 1000.0);
    }

    public double getSASDateLongForDate(Date d) throws RemoteException
    {
        // Seconds divided by 86400 and floored: 315619200 gives day 3653, and -1 second gives day
        // -1.
        return Math.floor(getSASDateTimeLongForDate(d) / DAY_SECONDS);
    }

    public double getSASTimeLongForDate(Date d) throws RemoteException
    {
        double seconds = getSASDateTimeLongForDate(d);
        // Seconds into the day, always in [0, 86400) because floor is used: 315622800 gives 3600,
        // and -1 gives 86399.
        return seconds - Math.floor(seconds / DAY_SECONDS) * DAY_SECONDS;
    }

    private static String format(DateFormat df, Date d, TimeZone tz)
    {
        if (tz != null)
        {
            df.setTimeZone(tz);
        }
        return df.format(d);
    }

    public String getFormattedDateStringForDoubleSASDateTimeString(String doubleDateTimeStr) throws RemoteException
    {
        return getFormattedDateStringForDoubleSASDateTimeString(doubleDateTimeStr, null);
    }

    public String getFormattedDateStringForDoubleSASDateTimeString(String doubleDateTimeStr, TimeZone tz) throws RemoteException
    {
        // With no zone given, the date-time is shown in the JVM's default zone.
        return format(DateFormat.getDateTimeInstance(), getDateForDoubleSASDateTimeString(doubleDateTimeStr), tz);
    }

    public String getFormattedDateStringForDoubleSASDateString(String doubleDateStr) throws RemoteException
    {
        return getFormattedDateStringForDoubleSASDateString(doubleDateStr, null);
    }

    public String getFormattedDateStringForDoubleSASDateString(String doubleDateStr, TimeZone tz) throws RemoteException
    {
        // A day count maps to midnight UTC, so UTC is the default zone here: day 3653 is 1 Jan
        // 1970 00:00 UTC, which a zone behind UTC would show as 31 Dec 1969.
        return format(DateFormat.getDateInstance(), getDateForDoubleSASDateString(doubleDateStr), tz != null ? tz : TimeZone.getTimeZone("UTC"));
    }

    public String getFormattedDateStringForDoubleSASTimeString(String doubleTimeStr) throws RemoteException
    {
        return getFormattedDateStringForDoubleSASTimeString(doubleTimeStr, null);
    }

    public String getFormattedDateStringForDoubleSASTimeString(String doubleTimeStr, TimeZone tz) throws RemoteException
    {
        DateFormat df = DateFormat.getTimeInstance();
        df.setTimeZone(tz != null ? tz : TimeZone.getTimeZone("UTC"));
        // The value is read as seconds since midnight and placed on 1 Jan 1970 UTC, with no 1960
        // offset; in UTC, "3600" shows as one o'clock.
        return df.format(new Date((long) (Double.parseDouble(doubleTimeStr) * 1000)));
    }

    public Date getDateForDoubleSASDateTimeString(String doubleDateTimeStr) throws NumberFormatException, RemoteException
    {
        // Seconds are multiplied by 1000, and the long cast truncates to whole milliseconds:
        // "315619200" gives Date(0). Non-numeric text throws NumberFormatException.
        return new Date(EPOCH_1960_MS + (long) (Double.parseDouble(doubleDateTimeStr) * 1000));
    }

    public Date getDateForDoubleSASDateString(String doubleDateStr) throws NumberFormatException, RemoteException
    {
        // Days times 86400 times 1000: "3653" gives Date(0), and "0.5" gives noon on 1 Jan 1960
        // UTC.
        return new Date(EPOCH_1960_MS + (long) (Double.parseDouble(doubleDateStr) * DAY_SECONDS * 1000));
    }

    public String getDoubleStringForDouble(double dVal) throws NumberFormatException, RemoteException
    {
        // Double.toString switches to exponent form from 10^7 upward: 3653.0 gives "3653.0" and
        // 315619200.0 gives "3.156192E8", and both parse back with Double.parseDouble.
        return Double.toString(dVal);
    }

    public void dumpEnvironment() throws RemoteException
    {
        dumpEnvironment(System.out);
    }

    public void dumpEnvironment(PrintStream ps) throws RemoteException
    {
        ps.println("factory: " + factory + " remote=" + factory.isRemoteEnvironment());
        for (Map.Entry e : System.getProperties().entrySet())
        {
            ps.println(e.getKey() + "=" + e.getValue());
        }
    }

    public void println(String msg, PrintWriter out, OutputStream stream) throws RemoteException
    {
        // A null writer or a null stream means the channel is off, and the message is dropped.
        if (out != null && stream != null)
        {
            out.println(msg);
            // Flushing here covers callers that pass in a writer without auto-flush.
            out.flush();
        }
    }

    public void printOutputln(String msg) throws RemoteException
    {
        println(msg, output, outputStream);
    }

    public void printPerfln(String msg) throws RemoteException
    {
        println(msg, perf, perfStream);
    }

    public void printLogln(String msg) throws RemoteException
    {
        // The flag is read on every call, so a change on the factory applies from the next line;
        // output and perf lines have no such gate.
        if (factory.getLoggingEnabled())
        {
            println(msg, log, logStream);
        }
    }

    public void printLoglnClient(org.w3c.dom.Document doc) throws RemoteException
    {
        // The document is serialized before the logging check, so this cost is paid even when
        // logging is off, as in the other Document overloads.
        printLoglnClient(createStringForNode(doc));
    }

    public void printLoglnClient(String docStr) throws RemoteException
    {
        // The CLIENT and SERVER prefixes let the two directions be told apart in a single log.
        printLogln("CLIENT: " + docStr);
    }

    public void printLoglnServer(String docStr) throws RemoteException
    {
        printLogln("SERVER: " + docStr);
    }

    public void printLoglnServer(org.w3c.dom.Document doc) throws RemoteException
    {
        printLoglnServer(createStringForNode(doc));
    }

    public void printLogln(org.w3c.dom.Document doc) throws RemoteException
    {
        printLogln(createStringForNode(doc));
    }

    public String createStringForNode(Node n) throws RemoteException
    {
        try
        {
            // A new identity Transformer is made on each call, so no transformer state is shared
            // between calls.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter sw = new StringWriter();
            t.transform(new DOMSource(n), new StreamResult(sw));
            return sw.toString();
        }
        catch (Exception e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public void setDefaultEncoding(String enc) throws RemoteException
    {
        // Only writers built later, by setters called without an encoding, use this value.
        encoding = enc;
    }

    public void setOutputStream(OutputStream os) throws RemoteException
    {
        setOutputStream(os, encoding);
    }

    public void setOutputStream(OutputStream os, String enc) throws RemoteException
    {
        outputStream = os;
        // A null stream gives a null writer, which turns output off just as setOutputToNull does.
        output = writer(os, enc);
    }

    public OutputStream getOutputStream() throws RemoteException
    {
        return outputStream;
    }

    public void setLogStream(OutputStream ls) throws RemoteException
    {
        setLogStream(ls, encoding);
    }

    public void setLogStream(OutputStream ls, String enc) throws RemoteException
    {
        logStream = ls;
        log = writer(ls, enc);
    }

    public OutputStream getLogStream() throws RemoteException
    {
        return logStream;
    }

    public OutputStream getPerfStream() throws RemoteException
    {
        return perfStream;
    }

    public void setPerfStream(OutputStream ls) throws RemoteException
    {
        setPerfStream(ls, encoding);
    }

    public void setPerfStream(OutputStream ls, String enc) throws RemoteException
    {
        perfStream = ls;
        perf = writer(ls, enc);
    }

    public void printStackTrace() throws RemoteException
    {
        // The Throwable only carries the caller's current stack; it is never thrown.
        printStackTrace(new Throwable("stack"));
    }

    public void printStackTrace(Throwable t) throws RemoteException
    {
        // Stack traces go to the output channel, not the log, and are dropped while output is off.
        if (output != null)
        {
            t.printStackTrace(output);
            output.flush();
        }
    }

    public Constructor findValidConstructor(Class clazz, Class[] parameterTypes) throws RemoteException, NoSuchMethodException
    {
        // Class.getConstructor matches only public constructors with exactly these parameter
        // types, and throws NoSuchMethodException when none matches.
        return clazz.getConstructor(parameterTypes);
    }

    public Method findValidMethods(Class clazz, String sMethodName, Class[] parameterTypes) throws RemoteException, NoSuchMethodException
    {
        // Class.getMethod searches public methods, inherited ones included, by name and exact
        // parameter types.
        return clazz.getMethod(sMethodName, parameterTypes);
    }
}
