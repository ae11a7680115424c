/*
 * Holds checked connection details for a metadata server and uses them to rewrite SBIP URLs into
 * absolute form. The details are host, port, optional repository name and authentication domain.
 * The constructor resolves the host to its IP address and stores that in place of the name. It
 * rejects any part that is null, empty or contains '@', '/' or '\'. getAbsoluteUrl relies on that
 * rule: it treats any '@' in a URL as already absolute, and otherwise replaces the URL's
 * repository with getRepositoryDefName, which joins the parts with '@'.
 */
package com.ralnoro.report.config;

import com.ralnoro.services.information.metadata.PathUrl;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MetadataSourceDef {
    /**
     * Separator inside the repository definition name, and also the marker by which getAbsoluteUrl
     * recognises an already absolute URL.
     */
    public static final char ABSOLUTE_PATH_DELIMITER = '@';
    public static final String SBIP_PROTOCOL_PREFIX = "SBIP://";

    private String _omrHostMachine;
    private String _omrHostPort;
    private String _omrRepositoryName;
    private String _authDomain;
    private String _ipAddress;

    MetadataSourceDef(String omrHostMachine,
                      String omrHostPort,
                      String omrRepositoryName,
                      String authDomain) throws IllegalArgumentException {

      // Checked before the lookup because InetAddress.getByName resolves a null or empty name to
      // the loopback address rather than failing.
      validateParam(omrHostMachine, "HostMachine"); // fail fast
        String ip = null;
        try {
            ip = InetAddress.getByName(omrHostMachine).getHostAddress();
            _ipAddress = ip;
        }
        catch ( UnknownHostException ex ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource("MetadataSourceDef.unknownHost.txt"));
        }

        validateParam(_ipAddress, "IPAddress"); // fail fast
        // From here on the host machine is the IP text, so getOmrHostMachine and getOmrIPAddress
        // return the same value.
        _omrHostMachine = _ipAddress;

        validateParam(omrHostPort,"HostPort");  // fail fast
        _omrHostPort = omrHostPort;

        // A null repository name is allowed and skips validation; it later drops the repository
        // part from the definition name and disables the name check in getAbsoluteUrl.
        if ( omrRepositoryName != null ) {
            validateParam(omrRepositoryName,"RepositoryName");  // fail fast
        }
        _omrRepositoryName = omrRepositoryName;

        validateParam(authDomain,"Domain");  // fail fast
        _authDomain = authDomain;

    }


    public String getAbsoluteUrl(String sbipUrl)
                                      throws IllegalArgumentException {

        String upCasedUrl = sbipUrl.toUpperCase();
        if ( ! upCasedUrl.startsWith(SBIP_PROTOCOL_PREFIX) ) {
            throw new IllegalArgumentException(
            RBUtil.getStringResource("MetadataSourceDef.badprotocol.txt"));
        }

        int ndxOfFirstDelim = sbipUrl.indexOf(ABSOLUTE_PATH_DELIMITER);
        // Any '@' anywhere counts as already absolute, and the URL is returned unchanged without
        // the repository check below.
        if ( ndxOfFirstDelim > -1 ) {
            return sbipUrl; // no translation required
        }

        // Expand the metadata URL

        PathUrl pathUrl = new PathUrl(sbipUrl);
        String urlReposName = pathUrl.getRepository();
        // Enforced only when a repository name was configured; the comparison ignores case.
        if ( _omrRepositoryName != null &&
             ! _omrRepositoryName.equalsIgnoreCase(urlReposName) ) {

            throw new IllegalArgumentException(
            RBUtil.getStringResource(
                "MetadataSourceDef.reposNameMismatch.fmt.txt",
                             urlReposName,_omrRepositoryName));
        }

        pathUrl.setRepository(getRepositoryDefName());

        return pathUrl.toString();
    }



    public String getRepositoryDefName() {
        StringBuffer reposDefName = new StringBuffer();
        if ( _omrRepositoryName != null ) {
            reposDefName.append(_omrRepositoryName);
            reposDefName.append(ABSOLUTE_PATH_DELIMITER);
        }
        reposDefName.append(_omrHostMachine);
        reposDefName.append(ABSOLUTE_PATH_DELIMITER);
        reposDefName.append(_omrHostPort);
        reposDefName.append(ABSOLUTE_PATH_DELIMITER);
        reposDefName.append(_authDomain.toUpperCase());
        return reposDefName.toString();
    }




    public String getOmrIPAddress() {
        return _ipAddress;
    }


    public String getOmrHostMachine() {
        return _omrHostMachine;
    }


    public String getOmrHostPort() {
        return _omrHostPort;
    }


    public String getOmrRepositoryName() {
        return _omrRepositoryName;
    }


    public String getAuthDomain() {
        return _authDomain;
    }


    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[host='").append(_omrHostMachine);
        buf.append("', port='").append(_omrHostPort);
        buf.append("', repository='").append(_omrRepositoryName);
        buf.append("', authDomain='").append(_authDomain);
        buf.append("']");
        return buf.toString();
    }

    /**
     * Checks run in the order null, empty, '@', '/', '\', and the first that fails picks the
     * message, which names paramName; whitespace-only text passes, since only length zero counts
     * as blank.
     */
    private void validateParam(String param, String paramName)
                                     throws IllegalArgumentException {
        if ( param == null ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource(
                    "MetadataSourceDef.paramIsNull.fmt.txt",
                    paramName));
        }

        if ( param.length() == 0 ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource(
                    "MetadataSourceDef.paramIsBlank.fmt.txt",
                    paramName));
        }

        if ( param.indexOf(ABSOLUTE_PATH_DELIMITER) > -1 ) {
            throw new IllegalArgumentException(
            RBUtil.getStringResource(
                "MetadataSourceDef.paramContainsAtChar.fmt.txt",
                paramName));
        }

        if ( param.indexOf('/') > -1 ) {
            throw new IllegalArgumentException(
            RBUtil.getStringResource(
                "MetadataSourceDef.paramContainsSlashChar.fmt.txt",
                paramName));
        }

        if ( param.indexOf('\\') > -1 ) {
            throw new IllegalArgumentException(
            RBUtil.getStringResource(
                "MetadataSourceDef.paramContainsBackSlashChar.fmt.txt",
                paramName));
        }

    }





}
