package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.services.user.UserContextInterface;

/**
 * An object that works on behalf of a logged-in user.
 */
public interface UserContextEnabledObject {

	public UserContextInterface getUserContext();
}
