package com.ralnoro.iquery.metadata;

/**
 * Creates the query metadata service. The implementation class is named by the system property
 * com.ralnoro.iquery.metadata.service, by default the in-memory query metadata server.
 */
public class IntelligentQueryMetadataServiceFactory
{
    public static final String SERVICE_PROPERTY = "com.ralnoro.iquery.metadata.service";
    private static final String DEFAULT_SERVICE = "com.ralnoro.iquery.server.QueryMetadataServer";

    /**
     * @return a new IntelligentQueryMetadataService
     */
    public static Object newService()
    {
        String className = System.getProperty(SERVICE_PROPERTY, DEFAULT_SERVICE);
        try
        {
            return (IntelligentQueryMetadataService) Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot create the query metadata service " + className + ": " + e);
        }
    }
}
