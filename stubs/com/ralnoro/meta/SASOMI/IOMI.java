/*
 * Declares the XML metadata calls as signatures only; here MetadataConnection carries each one to
 * the in-memory MetadataServer rather than to a real server.
 */
package com.ralnoro.meta.SASOMI;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SASIOMDefs.GenericError;

/**
 * Stands in for the metadata server's XML interface: each call takes request XML (or its parts)
 * and returns the reply XML through the StringHolder. MetadataServer implements it in memory.
 */
public interface IOMI
{
    int GetMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError;

    int GetMetadataObjects(String reposId, String type, StringHolder objects, String ns, int flags, String options) throws GenericError;

    int UpdateMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError;

    int AddMetadata(String inMetadata, String reposId, StringHolder outMetadata, String ns, int flags, String options) throws GenericError;

    int CopyMetadata(String inMetadata, String reposId, StringHolder outMetadata, String ns, int flags, String options) throws GenericError;

    int DeleteMetadata(String inMetadata, StringHolder outMetadata, String ns, int flags, String options) throws GenericError;

    int GetTypes(StringHolder types, String ns, int flags, String options) throws GenericError;

    int GetTypeProperties(String type, StringHolder properties, String ns, int flags, String options) throws GenericError;

    int GetSubtypes(String supertype, StringHolder subtypes, String ns, int flags, String options) throws GenericError;

    int GetRepositories(StringHolder repositories, int flags, String options) throws GenericError;

    int DoRequest(String inRequest, StringHolder outRequest) throws GenericError;
}
