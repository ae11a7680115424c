package com.ralnoro.services;

/**
 * The states of a deployed service.
 */
public class ServiceState {

	public static final short ACTIVE = 1;

	public static final short DEACTIVATED = 2;

	public static boolean isStateDeactivated(short state) {
		return state == DEACTIVATED;
	}

	private ServiceState() {
	}
}
