package com.ralnoro.apps.citation.model.repository.adapter;

import com.ralnoro.apps.citation.model.user.SessionScopeManager;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The path URLs of repository objects by entity key, resolved through the information service and
 * kept once found.
 */
public class UrlEntityKeyCache
{
	private static final UrlEntityKeyCache INSTANCE = new UrlEntityKeyCache();

	private final Map m_urls = new WeakHashMap();

	public static UrlEntityKeyCache instance()
	{
		return INSTANCE;
	}

	/** The URL of the object of an entity key, or null when the user's repositories hold none. */
	public synchronized CitationUrl getUrlFromKey(SessionScopeManager session, String entityKey)
	{
		Map sessionUrls = (Map) m_urls.get(session);
		if (sessionUrls == null)
		{
			sessionUrls = new HashMap();
			m_urls.put(session, sessionUrls);
		}
		CitationUrl url = (CitationUrl) sessionUrls.get(entityKey);
		if (url == null)
		{
			try
			{
				MetadataInterface object = CorePlatformServices.getInformationService()
					.fetchEntityByKey(session.getUserContext(), entityKey);
				if (object != null)
				{
					url = new CitationUrl(object.getPathUrl().toString());
					sessionUrls.put(entityKey, url);
				}
			}
			catch (Exception e)
			{
				url = null;
			}
		}
		return url;
	}
}
