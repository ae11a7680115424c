package com.ralnoro.report.repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class encapsulates all of the query cache related functionality
 * of an entry.
 *
 */
/* package */ class OMRCacheSet
  implements CacheSetInterface {

  /**
   * Suffix for comma separated list of cache names indicating that a cache
   * is not transient.
   */
  private static final char CSV_NOT_TRANSIENT_SUFFIX = '*';
  
  /**
   * Delimiter character used in strings for transient and non-transient list of 
   * caches stored in a group.
   */
  private static final String CSV_DELIMITER = ",";
  
  private RRLogInterface log;
  /**
   * Entry that owns this cache set.
   */
  private OMREntry myEntry;

  private OMRID repositoryId;
  
  /**
   * Collection used to store all of the caches associated with this entry.
   */
  private Map myCacheNames;

  /**
   * Allows the disabling of metadata writes when caches are removed.
   */
  private boolean myAllowMetadataWrites;

  /**
   * Limit imposed on the number of old progressively archived cache items.
   * <ul>
   * <li>-1 = do not apply a limit. Older versions are never purged.</li>
   * <li>0 = no versions will be kept. No old caches will be maintained. This is the
   * default mode.</li>
   * <li>n > 0 = only keep the n most recent versions of any archived cache item. Older versions 
   * exceeding this limit will be purged.</li>
   * </ul>
   */
  private int myMaxVersions;
  
  /**
   * For internal use. Filter which matches on names of items ending in .pdf.
   */
  private CacheFilter myPdfFilter;
  
  /**
   * Validates and trims leading and trailing whitespace on an entry (cache) name
   * or group name.
   */
  static String validateAndTrim(String name)
    throws RepositoryIllegalNameException {

    // A null name is treated as empty, and surrounding whitespace is dropped before validation, so
    // " a " and "a" name the same cache.
    name = (name == null) ? "" : name.trim();
    try {
      // The unchecked IllegalArgumentException from the name check is rethrown as the checked
      // RepositoryIllegalNameException declared by this method, keeping the original message.
      Entry.validateCacheName(name);
    } catch(IllegalArgumentException iae) {
      throw new RepositoryIllegalNameException(
        iae, iae.getMessage());
    }
    // Commas are rejected because cache names are stored as one comma-separated attribute; a name
    // holding a comma would be read back as two separate caches.
    if (name.indexOf(CSV_DELIMITER.charAt(0)) != -1) {
      throw new RepositoryIllegalNameException(
        RBUtil.getStringResource("EntryNameIllegalChar.txt", name));
    }
    return name;
  }
  
  /**
   * Constructs a CacheSet object associated with <CODE>entry</CODE>. For this
   * operation to succeed, the <CODE>EntryInterface</CODE> must point to an
   * OMREntry object; otherwise, a <CODE>RepositoryException</CODE> is thrown.
   */
  public OMRCacheSet(EntryInterface entryInterface)
    throws RepositoryException {
    // The cast below needs an OMREntry, since the cache list and retention policy are kept as
    // attributes on that entry.
    if(!(entryInterface instanceof OMREntry)) {
      String[] args = new String[] {entryInterface.getName()};
      throw new RepositoryException(
        RBUtil.getStringResource("OMRCacheSetunableToAccess.txt", args));
    }
    myEntry = (OMREntry)entryInterface;
    repositoryId = myEntry.getOMRID();
    // The logger comes from the repository id, so repositoryId must be set before this line.
    log = repositoryId.getRRLogInterface(this);
    myAllowMetadataWrites = true;

    String nameListStr = null;
    try {
      // A missing attribute leaves nameListStr null, which csvToMap turns into an empty map.
      nameListStr = (String)myEntry.getAttribute(
        "##CACHE_NAME_LIST##");
    } catch(RepositoryNotFoundException rnfe) {
      // no cache list stored yet
    }
    myCacheNames = csvToMap(nameListStr);

    // The default of 0 (no archiving) stays in effect when the attribute is missing or
    // unparseable. A parse failure is logged rather than thrown, so one bad stored value does not
    // stop the set from being built.
    myMaxVersions = 0;
    try {
      String maxVerStr = (String) myEntry.getAttribute(
        "##VERSION_RETENSION_POLICY##");
      myMaxVersions = Integer.parseInt(maxVerStr);
    } catch(RepositoryNotFoundException rnfe) {
      // ignore an empty version retension policy.
      // this means we will not archive.
    } catch(NumberFormatException nfe) {
      // something corrupted that field. Log a message.
      log.error(nfe.getLocalizedMessage(), nfe);
    }
  }

  /**
   * Returns the <code>EntryInterface</code> associated with this CacheSet.
   */
  public EntryInterface getEntryInterface() {
    return myEntry;
  }

  /**
   * Creates a cache within this CacheSet associated with the specified
   * entry. The cache's name is specified by <CODE>cacheName</CODE>. If the
   * name is too long or contains illegal characters, a
   * <CODE>RepositoryIllegalNameException</CODE> is thrown. If another item
   * having the same name already exists, a
   * <CODE>RepositoryDuplicateNameException</CODE> is thrown.
   *
   * Finally, at completion, a <CODE>Cache</CODE> object is returned.
   *
   * @throws  RepositoryIllegalNameException  if <CODE>cacheName</CODE>
   *          is too long or has illegal characters
   * @throws  RepositoryDuplicateNameException  if a cache with the
   *          name specified by <CODE>cacheName</CODE> already exists
   *          in this CacheSet
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  public CacheInterface create(String cacheName, boolean isTransient)
    throws RepositoryIllegalNameException, RepositoryDuplicateNameException,
    RepositoryException {
    // The trimmed name is the one stored and passed to the new cache, so later lookups must use
    // the trimmed form.
    cacheName = validateAndTrim(cacheName);
    log.debug("create.notrans", cacheName); // $NON-NLS-1$
    Boolean transientCache = Boolean.valueOf(isTransient);
    // The duplicate check and the write of the updated name list happen here, before the cache
    // object is created. If a duplicate is found, nothing is changed.
    addCache(cacheName, transientCache);

    OMRCache omrCache = new OMRCache(this, cacheName, transientCache.booleanValue());
    // The entry is marked modified only after the name list has been written.
    myEntry.updateLastModifiedTime(); // Record the modification on the entry
    return omrCache;
  }
  
  /**
   * Creates the cache as transient.
   */
  public CacheInterface create(String cacheName)
    throws RepositoryIllegalNameException, RepositoryDuplicateNameException,
    RepositoryException {
    return create(cacheName, true);
  }

  /**
   * Returns a List of <code>CacheInterface</code> in this entry. If filter is
   * specified, only match the filter.
   */
  public List list(CacheFilter filter) throws RepositoryException {
    // A fresh OMRCache is built for every name on each call. The order follows HashMap iteration,
    // not creation order.
    ArrayList cList = new ArrayList();
    Iterator cacheIter = myCacheNames.entrySet().iterator();
    while (cacheIter.hasNext()) {
      Map.Entry entry = (Map.Entry) cacheIter.next();
      String cacheName = (String)entry.getKey();
      Boolean transientCache = (Boolean)entry.getValue();
      OMRCache omrCache = new OMRCache(this, cacheName, transientCache.booleanValue());
      // A null filter accepts every cache.
      if ((filter != null) && !filter.accept(omrCache))
        continue;
      cList.add(omrCache);
    }
    return cList;
  }
  
  /**
   * Returns a List of <code>CacheItemInterface</code> matching the filter for all 
   * caches associated with this Cache Set.
   */
  public List listCacheItems(CacheFilter filter) throws RepositoryException {
    ArrayList ciList = new ArrayList();
    
    // The same filter is applied to caches and then to the items of each accepted cache. An item
    // is returned only if its cache also passes the filter.
    List cList = list(filter);
    Iterator i = cList.iterator();

    while (i.hasNext()) {
      CacheInterface cache = (CacheInterface)i.next();
      List items = cache.list(filter);
      ciList.addAll(items);
    }
    
    return ciList;
  }
  
  /**
   * Determines if <CODE>cacheName</CODE> is in this
   * CacheSet (<CODE>true</CODE>) or not (<CODE>false</CODE>).
   */
  public boolean exists(String cacheName)
    throws RepositoryException {
    // This is an exact key lookup with no trimming, unlike create, so " a" is not found when "a"
    // exists.
    return myCacheNames.containsKey(cacheName);
  }

  /**
   * Returns the Cache in this CacheSet specified by <CODE>cacheName</CODE>.
   *
   * If a Cache of the specified name cannot be found, a
   * <CODE>RepositoryNotFoundException</CODE> is thrown; if another
   * type of Repository exception occurs, an <CODE>RepositoryException</CODE>
   * is thrown.
   *
   * @throws  RepositoryNotFoundException  if a cache specified by
   *          <CODE>cacheName</CODE> is not found
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  public CacheInterface get(String cacheName)
    throws RepositoryException, RepositoryNotFoundException {

    Boolean transientValue = (Boolean)myCacheNames.get(cacheName); 
    if(transientValue == null) 
      throw new RepositoryNotFoundException(log.getMessage("notFound.txt", cacheName)); 
    return new OMRCache(this, cacheName, transientValue.booleanValue());
  }

  /**
   * Deletes all the Caches in this CacheSet.
   *
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  public void deleteAll()
    throws RepositoryException {

    // The loop runs over the separate list returned by list(), not over myCacheNames, so changes
    // to the map during deletion do not disturb the iteration.
    List caches = list(null);
    Iterator iter = caches.iterator();
    while(iter.hasNext()) {
      CacheInterface cache = (CacheInterface)iter.next();
      cache.delete();
    }
  }

  /**
   * Deletes all of the transient caches in this CacheSet.
   *
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  public void deleteTransient()
    throws RepositoryException {

    List caches = list(null);
    Iterator iter = caches.iterator();
    while(iter.hasNext()) {
      OMRCache cache = (OMRCache)iter.next();
      if(cache.isTransient()) {
        cache.delete();
      }
    }
  }

  /**
   * Copies every cache of this CacheSet from
   * <CODE>srcPathNameAndType</CODE> to <CODE>destPathNameAndType</CODE>,
   * using <CODE>contentRoot</CODE> to resolve the specified pathnames.
   *
   * @param   srcPathNameAndType  abstract pathname of the source.
   * @param   destPathNameAndType  abstract pathname of the destination.
   * @param   contentRoot  root to use in resolving abstract pathnames.
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  void copy(ContentInterface contentRoot,
                   String srcPathNameAndType,
                   String destPathNameAndType)
    throws RepositoryException {
    // The same root resolves both the source and the destination path.
    copy(contentRoot, srcPathNameAndType,
         contentRoot, destPathNameAndType);
  }

  /**
   * Copies every cache of this CacheSet from
   * <CODE>srcPathNameAndType</CODE> to <CODE>destPathNameAndType</CODE>,
   * using <CODE>srcRoot</CODE> and <CODE>destRoot</CODE> to resolve the
   * specified pathnames.
   *
   * @param   srcRoot  root to use in resolving <CODE>srcPathNameAndType</CODE>.
   * @param   srcPathNameAndType  abstract pathname of the source.
   * @param   destRoot  root to use in resolving <CODE>destPathNameAndType</CODE>.
   * @param   destPathNameAndType  abstract pathname of the destination.
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  void copy(ContentInterface srcRoot,
                   String srcPathNameAndType,
                   ContentInterface destRoot,
                   String destPathNameAndType)
    throws RepositoryException {

    // Every cache is copied, transient or not.
    List caches = list(null);
    Iterator iter = caches.iterator();
    while(iter.hasNext()) {
      OMRCache cache = (OMRCache)iter.next();
      cache.copy(srcRoot, srcPathNameAndType, destRoot, destPathNameAndType);
    }
  }

  /**
   * Renames every cache of this CacheSet from
   * <CODE>oldNameAndType</CODE> to <CODE>newNameAndType</CODE>.
   *
   * @param   oldNameAndType  old type:name.
   * @param   newNameAndType  new type:name.
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  void rename(String oldNameAndType,
                     String newNameAndType)
    throws RepositoryException {

    List caches = list(null);
    Iterator iter = caches.iterator();
    while(iter.hasNext()) {
      OMRCache cache = (OMRCache)iter.next();
      cache.rename(oldNameAndType, newNameAndType);
    }
  }
  
  /**
   * Moves every cache of this CacheSet from
   * <CODE>srcPathNameAndType</CODE> to <CODE>destPathNameAndType</CODE>,
   * using <CODE>contentRoot</CODE> to resolve the specified pathnames.
   *
   * @param   srcPathNameAndType  abstract pathname of the source.
   * @param   destPathNameAndType  abstract pathname of the destination.
   * @param   contentRoot  root to use in resolving abstract pathnames.
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  void move(ContentInterface contentRoot,
                   String srcPathNameAndType,
                   String destPathNameAndType)
    throws RepositoryException {
    move(contentRoot, srcPathNameAndType,
         contentRoot, destPathNameAndType);
  }

  /**
   * Moves every cache of this CacheSet from
   * <CODE>srcPathNameAndType</CODE> to <CODE>destPathNameAndType</CODE>,
   * using <CODE>srcRoot</CODE> and <CODE>destRoot</CODE> to resolve the
   * specified pathnames.
   *
   * @param   srcRoot  root to use in resolving <CODE>srcPathNameAndType</CODE>.
   * @param   srcPathNameAndType  abstract pathname of the source.
   * @param   destRoot  root to use in resolving <CODE>destPathNameAndType</CODE>.
   * @param   destPathNameAndType  abstract pathname of the destination.
   * @throws  RepositoryException  if an unforeseen error occurs
   */
  void move(ContentInterface srcRoot,
                   String srcPathNameAndType,
                   ContentInterface destRoot,
                   String destPathNameAndType)
    throws RepositoryException {

    List caches = list(null);
    Iterator iter = caches.iterator();
    while(iter.hasNext()) {
      OMRCache cache = (OMRCache)iter.next();
      cache.move(srcRoot, srcPathNameAndType, destRoot, destPathNameAndType);
    }
  }
  
  /**
   * Converts a comma separated list of cache names into a map.
   */
  private Map csvToMap(String csvString) {
    Map map = new HashMap();
    // A null, empty or all-blank string yields an empty map.
    if(csvString == null || csvString.trim().length() == 0) {
      return map;
    }
    // StringTokenizer skips empty tokens, so "a,,b" yields two names.
    StringTokenizer st = new StringTokenizer(csvString, CSV_DELIMITER);
    while(st.hasMoreTokens()) {
      String token = st.nextToken().trim();
      int lastCharNdx = token.length() - 1;
      Boolean transientCache = Boolean.TRUE;
      // if the string ends in '*', then the cache is not transient.
      if(token.charAt(lastCharNdx) == CSV_NOT_TRANSIENT_SUFFIX) {
        transientCache = Boolean.FALSE;
        token = token.substring(0, lastCharNdx);
      }
      map.put(token, transientCache);
    }
    return map; 
  }
  
  /**
   * Converts a map of cache names into a comma separated list of cache names.
   */
  private String mapToCsv(Map map) {
    // An empty map is written as "", which csvToMap reads back as an empty map.
    if(map.size() == 0) {
      return "";
    }
    
    StringBuffer buf = new StringBuffer();
    Iterator itor = map.entrySet().iterator();
    // The first entry is written without a delimiter, and each later one is preceded by ",". For
    // example, {a=false, b=true} becomes "a*,b", in HashMap iteration order.
    if(itor.hasNext()) {
      addCacheEntryToBuffer(buf, (Map.Entry)itor.next());
    }
    while(itor.hasNext()) {
      buf.append(CSV_DELIMITER);
      addCacheEntryToBuffer(buf, (Map.Entry)itor.next());
    }
    
    return buf.toString();
  }
  
  /**
   * Helper method to perform the work for mapToCsv.
   */
  private void addCacheEntryToBuffer(StringBuffer buf, Map.Entry mapEntry) {
    String cacheName = (String)mapEntry.getKey();
    Boolean transientCache = (Boolean)mapEntry.getValue();
    buf.append(cacheName);
    // Only non-transient caches get the '*' suffix, matching how csvToMap reads it back.
    if(!transientCache.booleanValue()) {
      buf.append(CSV_NOT_TRANSIENT_SUFFIX);
    }
  }
  
  /**
   * Returns the map of caches in this cache set.
   */
  Map getCacheNames() {
    // This returns the live map, not a copy, so changes made by callers alter this set's state
    // directly.
    return myCacheNames;
  }

  /**
   * Adds a cache to this entry. The boolean parameter indicates whether the
   * cache is transient or not. The updated cache list is written to the
   * entry's metadata.
   * 
   * @param cacheName
   *            The name of the cache to add.
   * @param transientCache
   *            Boolean whether or not it is a transient cache.
   * @throws RepositoryDuplicateNameException
   *             if the cache already exists
   * @throws RepositoryException
   *             if the cache list cannot be written.
   * @return resulting map of cache names.
   */
  private Map addCache(String cacheName, Boolean transientCache)
   throws RepositoryDuplicateNameException, RepositoryException {
    // Duplicates are rejected before the map or the stored list is touched.
    if(myCacheNames.containsKey(cacheName)) {
      throw new RepositoryDuplicateNameException(
        RBUtil.getStringResource("OMRCacheSetduplicate.txt", cacheName));
    }
    // The map is updated first, so the list written next includes the new name.
    myCacheNames.put(cacheName, transientCache);
    String csvNames = mapToCsv(myCacheNames);
    myEntry.setAttribute("##CACHE_NAME_LIST##", csvNames);
    return myCacheNames;
  }

  /**
   * Removes a cache from this entry.
   */
  Map removeCache(String cacheName)
    throws RepositoryException {

    // An unknown name is ignored and causes no metadata write.
    if(myCacheNames.containsKey(cacheName)) {
      myCacheNames.remove(cacheName);
      // With writes disabled, only the in-memory map shrinks. The stored list keeps the removed
      // name until a later add, or a remove with writes allowed, rewrites it.
      if (myAllowMetadataWrites) {
        String csvNames = mapToCsv(myCacheNames);
        myEntry.setAttribute("##CACHE_NAME_LIST##", csvNames);
      }
    }
    return myCacheNames;
  }

  /**
   * Allows writing to meta data to be disabled.
   */
  void setAllowMetadataWrites(boolean allowMetadataWrites) {
    myAllowMetadataWrites = allowMetadataWrites;
  }

  /**
   * Returns the maximum number of versions of an archived cache item stored in this
   * cache set.
   * @see #setMaxNumberOfVersions
   */
  public int getMaxNumberOfVersions() {
    return myMaxVersions;
  }

  /**
   * Sets the maximum number of versions of an archived cache item stored in this
   * cache set.
   * @throws RepositoryException if the setting cannot be stored.
   * @param maxVersionsToKeep The number of versions of an archived cache to store.
   * Setting this to <code>0</code> (the default) means that no versions will be archived.
   * Setting this value to <code>-1</code> means that no limit is applied and older
   * versions are never purged. Positive integers set the limit, in which
   * case only the _n_ most recent archived versions will be kept and the older ones deleted.
   * @throws SecurityException if the change is not permitted.
   */
  public void setMaxNumberOfVersions(int maxVersionsToKeep)
    throws RepositoryException, SecurityException {

    // The value is stored as a decimal string, which the constructor reads back with
    // Integer.parseInt. The range is not checked here.
    myMaxVersions = maxVersionsToKeep;
    myEntry.setAttribute("##VERSION_RETENSION_POLICY##",
      Integer.toString(myMaxVersions));
  }


  /**
   * This method will copy all of the items matching .pdf in the cache
   * named by the source name into archive items for the specified date
   * in this cache set. Older archived items are then purged depending
   * upon the version retention setting.
   * Returns the number of items archived, -1 if no versions are kept,
   * or -3 if an error occurred.
   */
  public int archivePDFs(String srcCacheName, Date archiveDate) {
    // With retention 0 this returns -1 before the source cache is even looked up.
    if (myMaxVersions == 0) {
      // we won't be keeping any archived items anyways.. won't even bother.
      return -1;
    }
    
    try {
      // An unknown source name throws RepositoryNotFoundException, which the catch below turns
      // into -3.
      CacheInterface srcCache = get(srcCacheName);
      List pdfItems = srcCache.list(getPdfFilter());
      if (pdfItems.size() == 0) {
        return 0; // nothing to do.
      }
      
      ArchiveDestFactory archiveDest = new ArchiveDestFactory(this, archiveDate);
      int itemsArchived = 0;
      Iterator srcItemItor = pdfItems.iterator();
      while (srcItemItor.hasNext()) {
        CacheItemInterface srcItem = (CacheItemInterface) srcItemItor.next();
        // Each source item is given its own destination item from the factory, which is bound to
        // this set and archiveDate.
        ArchiveDestFactory.Item destItem = (ArchiveDestFactory.Item)
          archiveDest.getNextDestItem();
        destItem.copyContentFrom(srcItem);
        ++itemsArchived;
      }
      // -1 means keep every version, so no purge is done. A positive n keeps only the n most
      // recent versions.
      if (myMaxVersions != -1) {
        archiveDest.purgeOlderItems(myMaxVersions);
      }
      return itemsArchived;
    } catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);
      return -3;
    }
  }
  
  
  /**
   * Lazy creation is synchronized so that concurrent callers share one filter instance.
   */
  private synchronized CacheFilter getPdfFilter() { 
    if (myPdfFilter == null ) {
      myPdfFilter = new PdfFilter();
    }
    return myPdfFilter;
  }
  
  static class PdfFilter extends CacheFilterAdapter {
    public boolean accept(CacheItemInterface cacheItem) {
      String name = cacheItem.getName();
      // Matching ignores case, so "Report.PDF" is accepted.
      name = name.toLowerCase();
      return name.endsWith(".pdf");
    }
  }
}
