package com.ralnoro.apps.citation.model.user;

import com.ralnoro.services.user.UserContextInterface;

/**
 * What the report scheduling application keeps for one user's session: the user's context.
 */
public class SessionScopeManager
{
	private final UserContextInterface m_user;

	public SessionScopeManager(UserContextInterface user)
	{
		m_user = user;
	}

	public UserContextInterface getUserContext()
	{
		return m_user;
	}
}
