package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.adapter.UtilAttrValueConverter;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the SOAP client proxy of a report-repository web service (see
 * ReportRepositoryServiceProxy): the calls are carried out on the local repository classes.
 */
public class EntryServiceInterfaceProxy extends ReportRepositoryServiceProxy implements EntryServiceInterface
{
    public EntryServiceInterfaceProxy(String serviceRegistryURL)
    {
        super(serviceRegistryURL);
    }

    public Map getAttributes(String entryPathUrl) throws RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            Map attributes = new HashMap();
            for (Iterator i = entry(entryPathUrl).getAttributes(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                attributes.put(e.getKey(), UtilAttrValueConverter.convertToServiceAttrValue((String) e.getKey(), e.getValue(), entryPathUrl));
            }
            return attributes;
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public Object getAttribute(String entryPathUrl, String attributeName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return UtilAttrValueConverter.convertToServiceAttrValue(attributeName, entry(entryPathUrl).getAttribute(attributeName), entryPathUrl);
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void setAttribute(String entryPathUrl, String attributeName, Object value) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            entry(entryPathUrl).setAttribute(attributeName, UtilAttrValueConverter.convertFromServiceAttrValue(value, false));
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public byte[] getContent(String entryPathUrl) throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            InputStream in = entry(entryPathUrl).getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                bytes.write(buf, 0, n);
            in.close();
            return bytes.toByteArray();
        }
        catch (RepositoryIOException e)
        {
            throw new RepositoryIOExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (IOException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void setContent(String entryPathUrl, byte[] content, boolean deleteCaches) throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            OutputStream out = entry(entryPathUrl).getOutputStream(deleteCaches);
            out.write(content);
            out.close();
        }
        catch (RepositoryIOException e)
        {
            throw new RepositoryIOExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (IOException e)
        {
            throw new RepositoryIOExceptionHolder(new RepositoryIOException(e, e.getMessage()));
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public String getContentLocation(String entryPathUrl) throws RepositoryExceptionHolder
    {
        try
        {
            return entry(entryPathUrl).getContentLocation();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public long getSizeOfContent(String entryPathUrl) throws RepositoryExceptionHolder
    {
        try
        {
            return entry(entryPathUrl).getSizeOfContent();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public boolean isEmpty(String entryPathUrl) throws RepositoryExceptionHolder
    {
        try
        {
            return entry(entryPathUrl).isEmpty();
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }

    public boolean canRead(String entryPathUrl) throws SecurityExceptionHolder
    {
        try
        {
            return entry(entryPathUrl).canRead();
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new SecurityExceptionHolder(new SecurityException(e.getMessage()));
        }
    }

    public boolean canWrite(String entryPathUrl) throws SecurityExceptionHolder
    {
        try
        {
            return entry(entryPathUrl).canWrite();
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new SecurityExceptionHolder(new SecurityException(e.getMessage()));
        }
    }

    public String getParent(String entryPathUrl) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            return url(entry(entryPathUrl).getParentEntry());
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public String renameTo(String entryPathUrl, String newName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            EntryInterface entry = entry(entryPathUrl);
            entry.renameTo(newName);
            return url(entry);
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void moveTo(String entryPathUrl, String destPathUrl) throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            entry(entryPathUrl).moveTo(entry(destPathUrl));
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void copyTo(String entryPathUrl, String destPathUrl) throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            entry(entryPathUrl).copyTo(entry(destPathUrl));
        }
        catch (RepositoryIllegalNameException e)
        {
            throw new RepositoryIllegalNameExceptionHolder(e);
        }
        catch (RepositoryNotFoundException e)
        {
            throw new RepositoryNotFoundExceptionHolder(e);
        }
        catch (RepositoryDuplicateNameException e)
        {
            throw new RepositoryDuplicateNameExceptionHolder(e);
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void delete(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try
        {
            entry(entryPathUrl).delete();
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
        catch (SecurityException e)
        {
            throw new SecurityExceptionHolder(e);
        }
    }

    public void deleteContent(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder
    {
        try
        {
            entry(entryPathUrl).deleteContent();
        }
        catch (RepositoryLockedException e)
        {
            throw new RepositoryLockedExceptionHolder(e);
        }
        catch (RepositoryException e)
        {
            throw new RepositoryExceptionHolder(e);
        }
    }
}
