package com.ralnoro.report.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the operation go on over every item and keeps the result of each item that failed
 * or was kept.
 */
public class OperationBestEffortHandler implements OperationResultHandler
{
    private List results = new ArrayList();

    public void handle(OperationResult result)
    {
        results.add(result);
    }

    public boolean hasResults()
    {
        return !results.isEmpty();
    }

    public List getResults()
    {
        return results;
    }
}
