package com.ralnoro.apps.citation.model.repository.adapter;

/**
 * The path URL of an object of the report repository. Its kind follows from its form: a folder
 * ends with "/", a report file ends with ".srx", a burst definition with ".burst".
 */
public class CitationUrl
{
	public static final String REPORT_EXTENSION = ".srx";
	public static final String BURST_EXTENSION = ".burst";

	private final String m_url;

	public CitationUrl(String url)
	{
		m_url = url;
	}

	public boolean isFolder()
	{
		return m_url.endsWith("/");
	}

	public boolean isBurst()
	{
		return m_url.endsWith(BURST_EXTENSION);
	}

	/** True for a report file, and for a file of no known kind, which may be a report. */
	public boolean maybeIsReport()
	{
		return !isFolder() && !isBurst();
	}

	public String toString()
	{
		return m_url;
	}

	public boolean equals(Object o)
	{
		return o instanceof CitationUrl && m_url.equals(((CitationUrl) o).m_url);
	}

	public int hashCode()
	{
		return m_url.hashCode();
	}
}
