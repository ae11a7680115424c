package com.ralnoro.apps.citation.model.bursting;

import com.ralnoro.apps.citation.model.repository.adapter.CitationUrl;
import com.ralnoro.apps.citation.model.user.SessionScopeManager;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.metadata.PathUrl;

/**
 * Reads the burst definitions of the report repository for a user's session.
 */
public class WRSBurstHelper
{
	private final SessionScopeManager m_session;

	public WRSBurstHelper(SessionScopeManager session)
	{
		m_session = session;
	}

	/** The burst definition at a URL, or null when the object there is none. */
	public WRSBurstDefInterface getBurst(CitationUrl url) throws BurstException
	{
		try
		{
			Object object = CorePlatformServices.getInformationService().getObjectByPath(m_session.getUserContext(),
				new PathUrl(url.toString()));
			return (object instanceof WRSBurstDefInterface) ? (WRSBurstDefInterface) object : null;
		}
		catch (Exception e)
		{
			throw new BurstException(e, "The burst definition " + url + " cannot be read");
		}
	}
}
