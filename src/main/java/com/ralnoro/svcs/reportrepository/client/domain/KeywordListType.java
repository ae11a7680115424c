package com.ralnoro.svcs.reportrepository.client.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords of an entry as the report-repository web services pass them.
 */
public class KeywordListType
{
    private final List keyword = new ArrayList();

    /**
     * @return the live list of keyword strings
     */
    public List getKeyword()
    {
        return keyword;
    }
}
