package com.ralnoro.actionprovider;

/**
 * The actions an action provider returns for a filter.
 */
public class ActionList extends com.ralnoro.swing.util.ActionList
{
}
