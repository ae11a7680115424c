package com.ralnoro.metadata.remote;

import java.io.Serializable;

/**
 * A user id and password that a CredentialResolver gives for an authentication domain.
 */
public class MdCredential implements Serializable
{
    static final long serialVersionUID = 1L;

    private final String userid;
    private final String password;

    public MdCredential(String userid, String password)
    {
        this.userid = userid;
        this.password = password;
    }

    public String getUserid()
    {
        return userid;
    }

    public String getPassword()
    {
        return password;
    }
}
