package com.ralnoro.svcs.reportrepository.client.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The user ids attribute of an entry as the report-repository web services pass it.
 */
public class UserIdListType
{
    private final List userId = new ArrayList();

    /**
     * @return the live list of UserIdType items
     */
    public List getUserId()
    {
        return userId;
    }
}
