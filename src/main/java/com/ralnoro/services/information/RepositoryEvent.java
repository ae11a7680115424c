package com.ralnoro.services.information;

import java.io.Serializable;

/**
 * Tells a repository listener that a repository changed state.
 */
public class RepositoryEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int CONNECTED = 1;

	public static final int DISCONNECTING = 2;

	/** The repository has been closed and may no longer be used. */
	public static final int CLOSED = 3;

	private final int _event;

	private final transient RepositoryInterface _repository;

	public RepositoryEvent(int event, RepositoryInterface repository) {
		_event = event;
		_repository = repository;
	}

	public int getEvent() {
		return _event;
	}

	public RepositoryInterface getRepository() {
		return _repository;
	}
}
