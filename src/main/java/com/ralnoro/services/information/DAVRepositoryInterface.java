package com.ralnoro.services.information;


/**
 * A repository kept on a WebDAV server.
 */
public interface DAVRepositoryInterface extends RepositoryInterface {

}
