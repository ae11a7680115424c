package com.ralnoro.apps.citation.model.bursting;

import com.ralnoro.apps.citation.model.repository.adapter.CitationFileInterface;

/**
 * A burst definition: it runs a report once for each value of a burst variable.
 */
public interface WRSBurstDefInterface
{
	/** The entity key of the report, or null. */
	String getReportEntityKey();

	/** The report file, or null. */
	CitationFileInterface getReport();
}
