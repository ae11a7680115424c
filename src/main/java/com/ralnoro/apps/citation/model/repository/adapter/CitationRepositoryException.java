package com.ralnoro.apps.citation.model.repository.adapter;

import com.ralnoro.apps.citation.util.CitationException;

/**
 * Thrown when the report repository cannot give an object; the code tells why (3: no object has
 * the entity key).
 */
public class CitationRepositoryException extends CitationException
{
	private static final long serialVersionUID = 1L;

	private final int m_code;

	public CitationRepositoryException(int code, String message)
	{
		super("[" + code + "] " + message);
		m_code = code;
	}

	public int getCode()
	{
		return m_code;
	}
}
