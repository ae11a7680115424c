package com.ralnoro.portal.data.model;

import java.util.ArrayList;

/**
 * The portal pages of one identity, in display order.
 */
public class PageList extends ArrayList<PortalDataInterface> implements PortalDataInterface {

	private static final long serialVersionUID = 1L;
}
