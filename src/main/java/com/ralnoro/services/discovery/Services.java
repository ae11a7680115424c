package com.ralnoro.services.discovery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The services that a discovery found.
 */
public class Services extends ArrayList<Object> implements Serializable {

	private static final long serialVersionUID = 1L;
}
