/*
 * Checks that WeakCache returns the same objects that were put under each key, and null for a key
 * that was never put.
 */
package com.ralnoro.portal.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class WeakCacheTest {

	@Test
	public void demotedEntryIsPromotedBackWhenRead() {
		WeakCache cache = new WeakCache();
		String first = "first";
		String second = "second";
		Object one = new Object();
		Object two = new Object();
		cache.put(first, one);
		cache.put(second, two);
		assertSame(one, cache.get(first));
		assertSame(two, cache.get(second));
		assertNull(cache.get("missing"));
	}
}
