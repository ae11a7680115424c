package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * One user of an entry: display name and login id.
 */
public class UserIdType
{
    private String name;
    private String loginId;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLoginId()
    {
        return loginId;
    }

    public void setLoginId(String loginId)
    {
        this.loginId = loginId;
    }
}
