package com.ralnoro.report.repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Archives cache items of a cache set: each archive date gets a cache of its own, named by
 * the date ("Archive yyyyMMddHHmmss"), which receives copies of the archived items; the
 * oldest archive caches beyond the number of versions kept are deleted.
 */
class ArchiveDestFactory
{
    static final String ARCHIVE_PREFIX = "Archive ";

    private final CacheSetInterface cacheSet;
    private final String archiveCacheName;
    private CacheInterface archiveCache;

    ArchiveDestFactory(CacheSetInterface cacheSet, Date archiveDate)
    {
        this.cacheSet = cacheSet;
        this.archiveCacheName = ARCHIVE_PREFIX + new SimpleDateFormat("yyyyMMddHHmmss").format(archiveDate);
    }

    /**
     * @return an Item that copies one source item into the archive cache of this date
     */
    Object getNextDestItem() throws RepositoryException
    {
        if (archiveCache == null)
        {
            archiveCache = cacheSet.exists(archiveCacheName)
                ? cacheSet.get(archiveCacheName)
                : cacheSet.create(archiveCacheName, false);
        }
        return new Item();
    }

    /**
     * Deletes the oldest archive caches so that at most maxVersions remain.
     */
    void purgeOlderItems(int maxVersions) throws RepositoryException
    {
        List names = new ArrayList();
        for (Iterator i = cacheSet.list(null).iterator(); i.hasNext();)
        {
            String name = ((CacheInterface) i.next()).getName();
            if (name.startsWith(ARCHIVE_PREFIX))
                names.add(name);
        }
        Collections.sort(names, Collections.reverseOrder());
        for (int i = maxVersions; i < names.size(); i++)
            cacheSet.get((String) names.get(i)).delete();
    }

    class Item
    {
        void copyContentFrom(CacheItemInterface srcItem) throws RepositoryException
        {
            String name = srcItem.getName();
            CacheItemInterface dest = archiveCache.exists(name) ? archiveCache.get(name) : archiveCache.create(name);
            InputStream in = srcItem.getInputStream();
            OutputStream out = dest.getOutputStream();
            try
            {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0;)
                    out.write(buf, 0, n);
                out.close();
                in.close();
            }
            catch (IOException e)
            {
                try
                {
                    out.close();
                }
                catch (IOException ignored)
                {
                }
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
                throw new RepositoryIOException(e, e.getMessage());
            }
        }
    }
}
