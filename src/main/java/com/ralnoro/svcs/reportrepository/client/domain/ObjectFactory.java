package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * Makes the domain objects of the report-repository web services.
 */
public class ObjectFactory
{
    public UserIdListType createUserIdListType()
    {
        return new UserIdListType();
    }

    public UserIdType createUserIdType()
    {
        return new UserIdType();
    }

    public KeywordListType createKeywordListType()
    {
        return new KeywordListType();
    }
}
