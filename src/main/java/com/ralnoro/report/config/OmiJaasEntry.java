/*
 * Represents one OMILoginModule entry of a JAAS login configuration and renders it as text.
 * appendToBuffer writes host and port, an optional debug flag, any extra properties and then the
 * domain, which ends the entry with ';'. equals and hashCode consider only host, port and domain,
 * compared without regard to case. Entries that differ only in repository or properties therefore
 * count as duplicates in hash-based collections.
 */
package com.ralnoro.report.config;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

final class OmiJaasEntry {

    private static final int PRIME_NUMBER = 7;

    private String _host;
    private String _port;
    private String _repository;
    private String _domain;
    private Map _properties;

    public OmiJaasEntry(String host,
                        String port,
                        String repository,
                        String domain) {
        _host = host;
        _port = port;
        _repository = repository;
        _domain = domain;
    }


    public OmiJaasEntry(String host,
                        String port,
                        String repository,
                        String domain,
                        Map   properties) {
        _host = host;
        _port = port;
        _repository = repository;
        _domain = domain;
        _properties = properties;
    }

    public void appendToBuffer(StringBuffer buf) {
        buf.append("com.ralnoro.services.security.login.OMILoginModule  optional\n");
        buf.append("   host=\"").append(_host).append("\"\n");
        buf.append("   port=\"").append(_port).append("\"\n");

        Logger log = Logger.getLogger(OmiJaasEntry.class.getName());

        // The debug option is added only while this class's logger is enabled at FINE at the time
        // of rendering, so the same entry can render differently between calls.
        if ( log.isLoggable(Level.FINE) ) {
            buf.append("   debug=\"true\"");
        }

        // Each map entry becomes a key="value" line, in the map's iteration order.
        if ( _properties != null ) {
            Iterator items = _properties.entrySet().iterator();
            while ( items.hasNext() ) {
                Map.Entry me = (Map.Entry) items.next();
                buf.append("   " + me.getKey() + "=\"" + me.getValue() + "\"\n");
            }
        }

        buf.append("   domain=\"").append(_domain).append("\";\n");
    }





    public String toString() {
        StringBuffer buf = new StringBuffer();
        appendToBuffer(buf);
        return buf.toString();
    }


    public boolean equals(Object obj) {
        if ( obj == null ) {
            return false;
        }

        if ( ! (obj instanceof OmiJaasEntry) ) {
            return false;
        }

        OmiJaasEntry other = (OmiJaasEntry) obj;
        return ( isEqual(_host, other._host) &&
                 isEqual(_port, other._port) &&
                 isEqual(_domain, other._domain)  );

    }


    public int hashCode() {

        // With all three fields null, the result is ((5*7)*7)*7 = 1715.
        int hashCode = 5;
        final int primeNumber = 7;
        hashCode = primeNumber * hashCode + ( _host == null ? 0 : caseInsensitiveHash(_host) );
        hashCode = primeNumber * hashCode + ( _port == null ? 0 : caseInsensitiveHash(_port) );
        hashCode = primeNumber * hashCode + ( _domain == null ? 0 : caseInsensitiveHash(_domain) );
        return hashCode;
    }


    private static int caseInsensitiveHash(String s) {
        int h = 0;
        for ( int i = 0; i < s.length(); i++ ) {
            // Folding each char through upper case and then lower case gives the same hash to
            // strings that equalsIgnoreCase treats as equal; e.g. 'a' and 'A' both add 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }



    /**
     * Null matches only null; otherwise equalsIgnoreCase decides, and it returns false for a null
     * second value.
     */
    private boolean isEqual(String first, String second) {
        if ( first == null ) {
            return ( second == null );
        }
        return first.equalsIgnoreCase(second);
    }

}
