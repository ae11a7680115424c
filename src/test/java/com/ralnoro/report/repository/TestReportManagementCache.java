/*
 * Checks ReportManagementCache as a key-value store whose entries may disappear once nothing else
 * refers to their values. Tests put objects, force collection with runGarbageCollector, and then
 * check which keys still return their values. setUp and tearDown share myStartTime to print each
 * test's name and elapsed milliseconds. Null keys and values must be refused, missing or removed
 * keys must read as null, and toString must list the keys.
 */
package com.ralnoro.report.repository;

import junit.framework.TestCase;

public class TestReportManagementCache extends TestCase {
    private long myStartTime;

    public TestReportManagementCache(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        System.out.println("\n--------------- " + this.getName());
        myStartTime = System.currentTimeMillis();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
        long deltaT = System.currentTimeMillis() - myStartTime;
        System.out.println("--------------- Elapsed time = " + deltaT + " ms");
    }

    /**
     * Both the no-argument constructor and the one taking an int must succeed.
     */
    public void testConstructors() {
        ReportManagementCache cache = new ReportManagementCache();
        assertNotNull("cache", cache);
        ReportManagementCache cache2 = new ReportManagementCache(10);
        assertNotNull("cache2", cache2);
    }

    public void testBasicPutAndGet() {
        ReportManagementCache cache = new ReportManagementCache();

        try {
            
            // A null key must be refused with IllegalArgumentException, and so must a null value
            // below.
            cache.put(null, new Object()); 
            fail("succeeded with null key!"); 
        } catch (IllegalArgumentException e) {
        }
        
        try {
            
            cache.put("foo", null); 
            fail("succeeded with null value!");
        } catch (IllegalArgumentException e) {
        }
        
        
        Object obj1 = new Object(); 
        cache.put("obj1", obj1);
        Object obj2 = new int[10]; 
        cache.put("obj2", obj2);
        // new String gives a fresh object rather than the shared literal, so only the local
        // variable and the cache refer to it.
        Object obj3 = new String("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX"); 
        cache.put("obj3", obj3);
        runGarbageCollector();

        // The locals obj1 to obj3 still hold strong references during collection, so all three
        // entries must survive.
        assertEquals("obj1", obj1, cache.get("obj1"));
        assertEquals("obj2", obj2, cache.get("obj2"));
        assertEquals("obj3", obj3, cache.get("obj3"));
    }

    public void testGetNeverCachedItem() {
        ReportManagementCache cache = new ReportManagementCache();
        Object obj = cache.get("non_existent_key");
        assertEquals("obj", null, obj);
    }

    public void testGetCachedItems() {
        ReportManagementCache cache = new ReportManagementCache();

        
        int itemCount = 50;
        Object[] objArray = new Object[itemCount];
        for (int i = 0; i < itemCount; i++) {
            // new Integer always allocates a distinct object. Integer.valueOf would return shared
            // cached instances for small values such as 0 to 49, and those would stay reachable
            // regardless of the cache.
            Object obj = new Integer(i);
            objArray[i] = obj;
            cache.put("Int" + i, obj);
        }
        runGarbageCollector();

        for (int i = 0; i < itemCount; i++) {
            assertEquals("Item" + i, objArray[i], cache.get("Int" + i));
        }

    }
    
    public void testRemoveItems() {
        ReportManagementCache cache = new ReportManagementCache();
        
  
        Object obj1 = new Object(); 
        cache.put("AAA", obj1);
        Object obj2 = new int[10]; 
        cache.put("BBB", obj2);
        Object obj3 = new String("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX"); 
        cache.put("CCC", obj3);
        
        assertEquals("AAA", obj1, cache.get("AAA"));
        assertEquals("BBB", obj2, cache.get("BBB"));
        assertEquals("CCC", obj3, cache.get("CCC"));

   
        cache.remove("AAA");
        cache.remove("CCC");
        
        assertEquals("AAA", null, cache.get("AAA"));
        assertEquals("BBB", obj2, cache.get("BBB"));
        assertEquals("CCC", null, cache.get("CCC"));
        // Removing an already removed key, or one that was never added, must not throw.
        cache.remove("AAA");
        cache.remove("JYHGGYJYHtgrfgregfwegtHTRH");
        
    }

    public void testGetPurgedItems() {
        ReportManagementCache cache = new ReportManagementCache();

        int itemCount = 50;
        Object[] objArray = new Object[itemCount];
        for (int i = 0; i < itemCount; i++) {
            Object obj = new Integer(i);
            objArray[i] = obj;
            cache.put("Int" + i, obj);
        }

        // Clearing the even slots, indexes 0, 2 and so on up to 48 (25 in all), leaves the cache
        // as the only holder of those Integers. Collection is expected to drop them, while the odd
        // ones stay pinned by objArray.
        for (int i = 0; i < itemCount; i += 2) {
            objArray[i] = null;
        }
        runGarbageCollector();

        for (int i = 0; i < itemCount; i++) {
            if (i % 2 == 0) {
                assertEquals("Even entries gone, i=" + i, null, cache
                        .get("Int" + i));
            } else {
                assertNotNull("array ref, i=" + i, objArray[i]);
                assertEquals("Odd entries kept, i=" + i, objArray[i], cache
                        .get("Int" + i));
            }
        }
    }

    public void testToString() {
        ReportManagementCache cache = new ReportManagementCache();
        String result = cache.toString();
        assertNotNull("toString", result);

        Object obj1 = new Object(); 
        cache.put("AAA", obj1);
        Object obj2 = new int[10]; 
        cache.put("BBB", obj2);
        Object obj3 = new String("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX"); 
        cache.put("CCC", obj3);

        result = cache.toString();
        
        System.out.println("toString returned:\n" + result);
        // indexOf greater than 0 also requires that the key not begin the string, because an index
        // of 0 would fail the check.
        assertTrue("contains AAA", result.indexOf("AAA") > 0);
        assertTrue("contains BBB", result.indexOf("BBB") > 0);
        assertTrue("contains CCC", result.indexOf("CCC") > 0);
    }

    /**
     * Calls Runtime.gc repeatedly, sleeping 250 ms each time, until two consecutive freeMemory
     * readings are equal. For example, readings of 40 MB then 52 MB loop again, and 52 then 52
     * stop, on the basis that collection has settled.
     */
    public static void runGarbageCollector() {
        Runtime rt = Runtime.getRuntime();
        long free = rt.freeMemory();

        long oldfree = free;
        do {
            oldfree = free;
            System.out.println("Calling garbage collector: free mem = " + free);
            rt.gc();

            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // ignore.
            }
            free = rt.freeMemory();
        } while (free != oldfree);

    }

}
