package com.ralnoro.actionprovider.support;

/**
 * Short names of action types, used where an action type is written into a request or an id.
 */
public class ShortActionTypeNames
{
    public static final String FILTER_TYPE_ACTION = "_FT";
}
