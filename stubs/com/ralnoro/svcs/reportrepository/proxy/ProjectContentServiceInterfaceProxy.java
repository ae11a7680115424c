package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.ContentException;
import com.ralnoro.report.repository.ContentFactory;
import com.ralnoro.report.repository.ContentFileException;
import com.ralnoro.report.repository.ContentInterface;
import com.ralnoro.report.repository.ContentMalformedNameException;
import com.ralnoro.report.repository.ContentNameNotFoundException;
import com.ralnoro.report.repository.OMRID;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;

/**
 * Stand-in for the SOAP client proxy of the project-content web service (see
 * ReportRepositoryServiceProxy): the project's content store is opened here, at the content
 * location its path URL resolves to, and the files are read and written there.
 */
public class ProjectContentServiceInterfaceProxy extends ReportRepositoryServiceProxy implements ProjectContentServiceInterface
{
    public ProjectContentServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    private ContentInterface content(String projectPathUrl) throws ContentExceptionHolder
    {
        try
        {
            OMRID omrid = repositoryOf(projectPathUrl).getOMRID();
            PathUrl pathUrl = new PathUrl(projectPathUrl);
            ContentInterface content = ContentFactory.create(omrid, pathUrl, omrid.resolveName(pathUrl));
            if (content == null)
                throw new ContentNameNotFoundException(projectPathUrl);
            return content;
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new ContentExceptionHolder(new ContentException(e, e.getMessage()));
        }
        catch (RemoteException e)
        {
            throw new ContentExceptionHolder(new ContentException(e, e.getMessage()));
        }
    }

    public void delete(String projectPathUrl, String fileName)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder
    {
        try
        {
            content(projectPathUrl).delete(fileName);
        }
        catch (ContentNameNotFoundException e)
        {
            throw new ContentNameNotFoundExceptionHolder(e);
        }
        catch (ContentFileException e)
        {
            throw new ContentFileExceptionHolder(e);
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
    }

    public boolean exists(String projectPathUrl, String name) throws ContentExceptionHolder
    {
        try
        {
            return content(projectPathUrl).exists(name);
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
    }

    public byte[] get(String projectPathUrl, String fileName)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder
    {
        try
        {
            InputStream in = content(projectPathUrl).get(fileName);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                bytes.write(buf, 0, n);
            in.close();
            return bytes.toByteArray();
        }
        catch (ContentNameNotFoundException e)
        {
            throw new ContentNameNotFoundExceptionHolder(e);
        }
        catch (ContentFileException e)
        {
            throw new ContentFileExceptionHolder(e);
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
        catch (IOException e)
        {
            throw new ContentExceptionHolder(new ContentException(e, e.getMessage()));
        }
    }

    public void renameTo(String projectPathUrl, String oldName, String newName)
        throws ContentNameNotFoundExceptionHolder, ContentMalformedNameExceptionHolder, ContentExceptionHolder
    {
        try
        {
            content(projectPathUrl).renameTo(oldName, newName);
        }
        catch (ContentNameNotFoundException e)
        {
            throw new ContentNameNotFoundExceptionHolder(e);
        }
        catch (ContentMalformedNameException e)
        {
            throw new ContentMalformedNameExceptionHolder(e);
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
    }

    public void write(String projectPathUrl, String fileName, byte[] bytes)
        throws ContentNameNotFoundExceptionHolder, ContentFileExceptionHolder, ContentExceptionHolder
    {
        try
        {
            OutputStream out = content(projectPathUrl).write(fileName);
            out.write(bytes);
            out.close();
        }
        catch (ContentNameNotFoundException e)
        {
            throw new ContentNameNotFoundExceptionHolder(e);
        }
        catch (ContentFileException e)
        {
            throw new ContentFileExceptionHolder(e);
        }
        catch (ContentException e)
        {
            throw new ContentExceptionHolder(e);
        }
        catch (IOException e)
        {
            throw new ContentExceptionHolder(new ContentException(e, e.getMessage()));
        }
    }
}
