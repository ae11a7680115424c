package com.ralnoro.portal.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.WeakHashMap;

/**
 * This class is used to maintain a single "primed" object.  The primed object is cached along
 * with its corresponding key value.  Older entries start "aging" by using weak references.  Objects may
 * be subsequently promoted back to the "primed" condition if accessed, non-prime objects are available 
 * for GC to reclaim, if the JVM wishes.
 */
public class WeakCache implements Serializable {

	/** Default serial version identifier */
	static final long serialVersionUID = -275063724709684400L;
	
	/** Key of prime object */
	private String _primeKey;
	/** Reference to the prime object */
	private Object _primeRef;

	/**
	 * WeakHashMap containing non-primed elements will use weak references, and if the following are satisfied
	 * 
	 * 1) No longer hard reference
	 * 2) GC is invoked
	 * 3) referenced is not touched for entire GC cycle
	 */
	private transient WeakHashMap<String, Object> _weakRefs;

	/**
	 * Default constructor.
	 */
	public WeakCache() {
		_weakRefs = new WeakHashMap<String, Object>();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		_weakRefs = new WeakHashMap<String, Object>();
	}

	/**
	 * Returns the value corresponding to the specified key, or null if the key does not exist.  When a non-prime
	 * object is accessed, it is promoted to prime status.
	 * 
	 * @param key  The key of the desired object.
	 * @return The primed object corresponding to the specified key, or null if the key does not exist.
	 */
	public synchronized Object get(String key) {
		// If the prime value is null, lookup falls through to the weak map, even for the prime
		// key.
		if ((_primeKey != null && _primeRef != null) && _primeKey.equals(key)) {
			return _primeRef;
		} else if (_weakRefs.containsKey(key)) {
			// Need to promote key to prime
			if (_primeKey != null && _primeRef != null) {
				// A demoted entry survives only while its key String is strongly reachable
				// elsewhere. WeakHashMap holds keys weakly and values strongly.
				_weakRefs.put(_primeKey, _primeRef);
			}
			_primeKey = key;
			_primeRef = _weakRefs.remove(key);
			return _primeRef;
		} else {
			return null;
		}
	}

	/**
	 * Assigns a prime object for the specified key.
	 * 
	 * @param key  The key associated with the specified object.
	 * @param obj The object to prime.
	 */
	public synchronized void put(String key, Object obj) {
		// Re-putting the prime key replaces the value without demoting anything. A null key throws
		// NullPointerException.
		if (_primeKey != null && !key.equals(_primeKey)) {
			// Push currently prime entry to non-prime
			_weakRefs.put(_primeKey, _primeRef);
		}
		_primeKey = key;
		_primeRef = obj;
	}

	/**
	 * Based on key returns true if this cache contains or weakly contains the key. False otherwise.
	 * 
	 * @param key  The key being searched for.
	 * @return True if this list contains the specified key, and false otherwise.
	 */
	public synchronized boolean contains(String key) {
		// This can return true for a key whose entry has not yet been cleared by GC.
		return ((_primeKey != null && key.equals(_primeKey)) || _weakRefs.containsKey(key));
	}
}
