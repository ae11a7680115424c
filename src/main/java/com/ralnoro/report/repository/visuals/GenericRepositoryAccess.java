package com.ralnoro.report.repository.visuals;

import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.SortOrder;
import com.ralnoro.services.information.metadata.FolderInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the repository dialogs see of the report repository of a session: one current folder,
 * its subfolders and entries, and the attributes of an entry of it, by name.
 */
class GenericRepositoryAccess
{
    private final Repository repository;
    private String currentPath;
    private DirectoryInterface current;

    /**
     * Opens the first report repository of the session (or else its first repository) at its
     * root folder.
     */
    GenericRepositoryAccess(String sessionId) throws RepositoryException
    {
        RepositoryFactory factory = new RepositoryFactory(sessionId);
        List repositories = factory.getReportRepositories();
        if (repositories.isEmpty())
            repositories = factory.getRepositories();
        if (repositories.isEmpty())
            throw new RepositoryException(sessionId);
        repository = (Repository) repositories.get(0);
        setCurrentPath(repository.getRootDirectory());
    }

    String getCurrentPath()
    {
        return currentPath;
    }

    /**
     * Makes the folder of the path ("Root/Sub/...") the current one; the empty path stands for
     * the repository itself, whose folders are its root folders.
     */
    void setCurrentPath(String path) throws RepositoryException
    {
        current = path.length() == 0 ? null : repository.getDirectory(path);
        currentPath = path;
    }

    List getFolderNames() throws RepositoryException
    {
        if (current == null)
        {
            try
            {
                List names = new ArrayList();
                for (Iterator i = repository.getOMRID().getRootFolders().iterator(); i.hasNext();)
                    names.add(((FolderInterface) i.next()).getName());
                return names;
            }
            catch (RemoteException e)
            {
                throw new RepositoryException(e, e.getMessage());
            }
        }
        return names(current.listDirs(null, SortOrder.ASCENDING));
    }

    List getEntryNames() throws RepositoryException
    {
        return current == null ? new ArrayList() : names(current.listFiles(null, SortOrder.ASCENDING));
    }

    private static List names(List entries)
    {
        List names = new ArrayList();
        for (Iterator i = entries.iterator(); i.hasNext();)
            names.add(((EntryInterface) i.next()).getName());
        return names;
    }

    /** The folder or entry of that name in the current folder. */
    private EntryInterface find(String entryName) throws RepositoryException
    {
        if (current == null)
            return repository.getDirectory(entryName);
        if (getFolderNames().contains(entryName))
            return current.getDirectory(entryName);
        return current.getEntry(entryName);
    }

    /** @return the attributes (Map.Entry items) of the named folder or entry; none if it cannot be read */
    Iterator getAttributes(String entryName)
    {
        try
        {
            return find(entryName).getAttributes();
        }
        catch (RepositoryException e)
        {
            return Collections.EMPTY_LIST.iterator();
        }
    }

    /** @return the attribute's text (keywords separated by blanks), or "" if the entry has no such attribute */
    String getAttribute(String attributeName, String entryName)
    {
        try
        {
            Object value = find(entryName).getAttribute(attributeName(attributeName));
            if (value instanceof Iterator)
            {
                StringBuffer keywords = new StringBuffer();
                for (Iterator i = (Iterator) value; i.hasNext();)
                    keywords.append(keywords.length() > 0 ? " " : "").append(i.next());
                return keywords.toString();
            }
            return value == null ? "" : value.toString();
        }
        catch (RepositoryException e)
        {
            return "";
        }
    }

    /** The keywords are given as one text, split at blanks and commas into the entry's keyword list. */
    void setAttribute(String attributeName, String value, String entryName) throws RepositoryException
    {
        String name = attributeName(attributeName);
        if (!name.equals(EntryAttributes.KEYWORDS))
        {
            find(entryName).setAttribute(name, value);
            return;
        }
        List keywords = new ArrayList(Arrays.asList(value.trim().split("[,\\s]+")));
        keywords.remove("");
        find(entryName).setAttribute(name, keywords);
    }

    /** The entry's attribute for a field name of the property sheet (DESCRIPTION, COMMENTS, KEYWORD). */
    private static String attributeName(String fieldName)
    {
        if (fieldName.equals("DESCRIPTION"))
            return EntryAttributes.DESCRIPTION;
        if (fieldName.equals("COMMENTS"))
            return EntryAttributes.COMMENTS;
        if (fieldName.equals("KEYWORD"))
            return EntryAttributes.KEYWORDS;
        return fieldName;
    }

    /** @return the folder type for a folder, else the entry's type attribute */
    String getEntryType(String entryName)
    {
        try
        {
            if (getFolderNames().contains(entryName))
                return EntryAttributes.FOLDER_TYPE;
            Object type = current.getEntry(entryName).getAttribute(EntryAttributes.TYPE);
            return type == null ? "" : type.toString();
        }
        catch (RepositoryException e)
        {
            return "";
        }
    }

    /** @return the type of each folder and entry of the current folder, by name */
    Map getTypeData()
    {
        Map types = new LinkedHashMap();
        try
        {
            for (Iterator i = getFolderNames().iterator(); i.hasNext();)
                types.put(i.next(), EntryAttributes.FOLDER_TYPE);
            for (Iterator i = getEntryNames().iterator(); i.hasNext();)
            {
                String name = (String) i.next();
                types.put(name, getEntryType(name));
            }
        }
        catch (RepositoryException e)
        {
            // the types read so far are given
        }
        return types;
    }
}
