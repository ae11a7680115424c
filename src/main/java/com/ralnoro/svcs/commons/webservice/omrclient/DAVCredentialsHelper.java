package com.ralnoro.svcs.commons.webservice.omrclient;

import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

/**
 * Tells whether the credentials of a repository's content servers are secured: kept encoded
 * ("{sas00n}...") in the password property of a content provider (a Document of the BIP
 * service), so that only the secured user may use them and other clients must go through the
 * report-repository web services.
 */
public class DAVCredentialsHelper
{
    private static final String BIP_SERVICE_NAME = "BIP Service";
    private static final String PASSWORD_PROPERTY = "Password";
    private static final String ENCODED_PREFIX = "{sas";

    private DAVCredentialsHelper()
    {
    }

    /** Whether the content servers of the object's repository have secured credentials. */
    public static boolean credentialsSecured(MetadataInterface metadataObj) throws ServiceException, RemoteException
    {
        return credentialsSecured(metadataObj.getRepository());
    }

    /** Whether the content servers of any of the user's repositories have secured credentials. */
    public static boolean credentialsSecured(UserContextInterface userContext) throws ServiceException, RemoteException
    {
        for (Iterator i = userContext.getRepositories().iterator(); i.hasNext();)
        {
            if (credentialsSecured((RepositoryInterface) i.next()))
                return true;
        }
        return false;
    }

    private static boolean credentialsSecured(RepositoryInterface repository) throws ServiceException, RemoteException
    {
        Filter filter = new Filter("Name", FilterComponent.EQUALS, BIP_SERVICE_NAME);
        filter.setType("SoftwareComponent");
        List services = repository.search(filter);
        try
        {
            for (Iterator s = services.iterator(); s.hasNext();)
            {
                SoftwareComponent service = (SoftwareComponent) ((MetadataInterface) s.next()).getRepositoryEntity();
                for (Iterator d = service.getDocuments().iterator(); d.hasNext();)
                {
                    Object doc = d.next();
                    if (doc instanceof Document && encodedPassword((Document) doc))
                        return true;
                }
            }
        }
        catch (MdException e)
        {
            throw new ServiceException(e, e.getMessage());
        }
        return false;
    }

    private static boolean encodedPassword(Document doc) throws RemoteException, MdException
    {
        for (Iterator i = doc.getProperties().iterator(); i.hasNext();)
        {
            Property p = (Property) i.next();
            String value = p.getDefaultValue();
            if (PASSWORD_PROPERTY.equals(p.getPropertyName()) && value != null && value.startsWith(ENCODED_PREFIX))
                return true;
        }
        return false;
    }
}
