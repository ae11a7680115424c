package com.ralnoro.report.repository;

import junit.framework.Test;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * The repository's JUnit 3 suite (TestALL), run against the metadata server stand-in: the
 * log tests, the cache test and the tests that deploy the platform services and log in.
 */
@RunWith(AllTests.class)
public class RepositorySuiteTest
{
    public static Test suite() throws Exception
    {
        ReportTestServer.start();
        return TestALL.suite();
    }
}
