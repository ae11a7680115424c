package com.ralnoro.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes passwords for storing in the metadata or in settings files. The result starts with the
 * name of the encoding in braces, e.g. <code>{sas002}...</code>, so a reader can tell which
 * encoding made it.
 * <ul>
 * <li><code>sas001</code>: the UTF-8 bytes of the password in Base64.</li>
 * <li><code>sas002</code>: the UTF-8 bytes, each combined with a running key, in upper-case hex.</li>
 * </ul>
 * The encoding name is matched without regard to case. Every call encodes, also a value that is
 * already encoded; decode turns a sas001 text (the form StartPFS stores) back into the password.
 */
public final class SasPasswordString
{
    public static final String SAS001 = "sas001";
    public static final String SAS002 = "sas002";

    private SasPasswordString()
    {
    }

    public static String encode(String encoding, String password) throws SasPasswordEncodingException
    {
        if (password == null)
            throw new SasPasswordEncodingException("No password to encode.");
        if (encoding == null)
            throw new SasPasswordEncodingException("No password encoding given.");
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        String name = encoding.toLowerCase();
        if (SAS001.equals(name))
        {
            return "{" + SAS001 + "}" + Base64.getEncoder().encodeToString(bytes);
        }
        else if (SAS002.equals(name))
        {
            StringBuilder sb = new StringBuilder("{" + SAS002 + "}");
            for (int i = 0; i < bytes.length; i++)
            {
                int b = (bytes[i] ^ (0x5A + 7 * i)) & 0xFF;
                sb.append(Character.toUpperCase(Character.forDigit(b >> 4, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
            return sb.toString();
        }
        throw new SasPasswordEncodingException("Unknown password encoding: " + encoding);
    }

    /** The password that the sas001 encoding made the text of. */
    public static String decode(String text)
    {
        return new String(Base64.getDecoder().decode(text.substring(SAS001.length() + 2)), StandardCharsets.UTF_8);
    }
}
