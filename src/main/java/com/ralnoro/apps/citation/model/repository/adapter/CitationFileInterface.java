package com.ralnoro.apps.citation.model.repository.adapter;

/**
 * A file of the report repository.
 */
public interface CitationFileInterface
{
	CitationUrl getCitationUrl();
}
