/*
 * Maps string keys to objects through WeakRef values, each registered with this instance's
 * reference queue and carrying its own key. put and get drain that queue first, dropping map
 * entries whose objects the garbage collector has reclaimed, and get also drops an entry whose
 * reference it finds already cleared. Static get and hit counters, shared by all instances, feed
 * the hit rate that toString prints after listing each entry. clearCache calls invalidatePathUrl
 * on every cached Entry still reachable before emptying the map.
 */
package com.ralnoro.report.repository;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cache of objects by string key that holds only weak references, so an entry lapses once nothing
 * else refers to its object. Every operation is synchronized on the instance.
 */
class ReportManagementCache
{
    static private class WeakRef extends WeakReference
    {
        /**
         * The key is kept so that, once the referent is gone, the dequeued reference can still
         * find and remove its own map entry.
         */
        private final String myKey;
        
        public WeakRef( String key, Object cachedObj, ReferenceQueue queue )
        {
            // Registering with the queue makes the reference get enqueued after its referent is
            // collected, which is what removeUnreferencedEntries polls.
            super( cachedObj, queue );
            myKey = key;
        }
        
        public String getKey()
        {
            return myKey;
        }
    }

    /**
     * Static, so gets and hits add up across every instance; updates lock on the class because the
     * instance lock alone would not serialize separate instances.
     */
    private static long totalCacheGets = 0;
    private static long totalCacheHits = 0;

    private Map myHashMap;
    private ReferenceQueue myRefQueue;
    /**
     * Read only by runPurgePeriodically; the no-argument constructor passes 50.
     */
    private final int myPurgeFrequency;
    private int myAccessCount;
    
    public ReportManagementCache( int purgeFrequency )
    {
        super();
        myPurgeFrequency = purgeFrequency;
        myHashMap = new HashMap();
        myRefQueue = new ReferenceQueue();
    }
    
    public ReportManagementCache()
    {
        this( 50 );
    }
    
    /**
     * Maps the given object in the Java object cache under the given key.
     * 
     * @param key No null.
     * 
     * @param obj No null.
     */
    public synchronized void put( String key, Object obj )
    {
        if ( key == null )
            throw new IllegalArgumentException( RB.getStringResource( 
                    "ReportManagementCacheNullKey.txt") );

        if ( obj == null )
            throw new IllegalArgumentException( RB.getStringResource( 
                "ReportManagementCacheNullKey.txt") );
            
        runPurge();

        WeakRef ref = new WeakRef( key, obj, myRefQueue );
        // A put under an existing key replaces its reference; the old one may still be enqueued
        // later, which the identity check in removeUnreferencedEntries allows for.
        myHashMap.put( key, ref );
    }
    
    public synchronized Object get( String key )
    {
        synchronized ( ReportManagementCache.class )
        {
            totalCacheGets++;
        }
        runPurge();

        WeakRef ref = (WeakRef) myHashMap.get( key );
        if ( ref == null )
            return null;
        
        // The referent can already be collected while its reference has not yet been polled from
        // the queue, so a cleared reference counts as a miss and its entry is dropped.
        Object cachedObj = ref.get();
        if ( cachedObj == null )
        {
            myHashMap.remove( key );
            return null;
        }

        synchronized ( ReportManagementCache.class )
        {
            totalCacheHits++;
        }
        return cachedObj;
    }
    
    /**
     * Removes the previously cached Java object referenced by the specified key.
     * 
     * @param key If not contained in the cache, nothing happens.
     */
    public synchronized void remove( String key )
    {
        myHashMap.remove( key );
    }
    
    public synchronized void clearCache()
    {
        Iterator itor = myHashMap.values().iterator();
        while ( itor.hasNext() )
        {
            WeakRef ref = (WeakRef) itor.next();
            if ( ref != null )
            {
                Object obj = ref.get();
                // instanceof is false for a cleared reference, so only live Entry objects get
                // invalidatePathUrl.
                if ( obj instanceof Entry )
                {
                    Entry entry = (Entry) obj;
                    if ( entry != null )
                        entry.invalidatePathUrl();
                }
            }
        }

        myHashMap.clear();
    }
    
    public synchronized String toString()
    {
        removeUnreferencedEntries();
        
        int ndx = 1;
        StringBuffer buf = new StringBuffer();
        buf.append( "===== Report Repository Object Cache [" );
        buf.append( super.toString() );
        buf.append( "=====\n");

        Iterator itor = myHashMap.entrySet().iterator();
        while ( itor.hasNext() )
        {
            Map.Entry entry = (Map.Entry) itor.next();
            String key = (String) entry.getKey();
            
            buf.append( ndx++ );
            buf.append( " : " );
            buf.append( key );
                    
            WeakRef ref = (WeakRef) entry.getValue();
            if ( ref != null )
            {
                Object obj = ref.get();
                if ( obj != null )
                {
                    buf.append( " ==> [" );
                    buf.append( obj.getClass() );
                    buf.append( "] " );
                    buf.append( obj );
                }
                else
                    buf.append( "  <<<ref.get() == null>>>" );
            }
            else
                buf.append( "  <<< ref == null >>>" );
            
            buf.append( "\n" );
        
        }

        buf.append( "==========================================\n" );
        buf.append( "Cache hit rate: " );
        buf.append( totalCacheHits );
        buf.append( " / " );
        buf.append( totalCacheGets );
        // The percentage is integer-truncated, so 3 hits out of 8 gets prints 37%; it is skipped
        // when there are no gets, so nothing divides by zero.
        if ( totalCacheGets > 0 )
        {
            buf.append( " = " );
            buf.append( (100*totalCacheHits)/totalCacheGets );
            buf.append( "%\n" );
        }

        return buf.toString();
    }
    
    private void runPurgePeriodically()
    {
        myAccessCount++;
        // Purges only once the count passes the frequency: with 50, the 51st call purges and
        // resets the count to zero.
        if ( myAccessCount > myPurgeFrequency )
        {
            removeUnreferencedEntries();
            myAccessCount = 0;
        }
    }
    
    private void runPurge()
    {
        removeUnreferencedEntries();
    }
    
    private void removeUnreferencedEntries()
    {
        WeakRef ref;
        while ( (ref = (WeakRef) myRefQueue.poll()) != null )
        {
            // After put("a", x) then put("a", y), dequeuing x's reference must not evict y's live
            // entry, hence the identity comparison.
            if ( myHashMap.get( ref.getKey() ) == ref )
                myHashMap.remove( ref.getKey() );
        }
    }
}
