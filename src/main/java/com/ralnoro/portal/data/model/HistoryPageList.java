package com.ralnoro.portal.data.model;

/**
 * The pages an identity has visited, most recent last.
 */
public class HistoryPageList extends PageList {

	private static final long serialVersionUID = 1L;
}
