package com.ralnoro.graphics.util;

import java.util.Vector;

/**
 * The property changes that an object holds until they are applied: one pending value for each
 * property id and source, kept in the order stored. A change stored again for the same id and
 * source replaces the earlier value in place.
 */
public class PropertyList {
	private final Vector events = new Vector();

	private static boolean same( Object a, Object b ) {
		return a == null ? b == null : a.equals( b );
	}

	public boolean store( int id, Object value ) {
		return store( id, value, null );
	}

	public synchronized boolean store( int id, Object value, Object source ) {
		for ( int i = 0; i < events.size(); i++ ) {
			PropertyEvent e = (PropertyEvent) events.get( i );
			if ( e.id == id && same( e.source, source ) ) {
				e.value = value;
				return true;
			}
		}
		events.add( new PropertyEvent( id, value, source ) );
		return true;
	}

	public synchronized boolean isPending( int id ) {
		for ( int i = 0; i < events.size(); i++ ) {
			if ( ( (PropertyEvent) events.get( i ) ).id == id ) {
				return true;
			}
		}
		return false;
	}

	/** The latest pending value of id, or null. */
	public synchronized Object getValueById( int id ) {
		Object value = null;
		for ( int i = 0; i < events.size(); i++ ) {
			PropertyEvent e = (PropertyEvent) events.get( i );
			if ( e.id == id ) {
				value = e.value;
			}
		}
		return value;
	}

	/** The changes stored under source, in stored order (never null). */
	public synchronized Vector getChangesBySource( Object source ) {
		Vector changes = new Vector();
		for ( int i = 0; i < events.size(); i++ ) {
			PropertyEvent e = (PropertyEvent) events.get( i );
			if ( same( e.source, source ) ) {
				changes.add( e );
			}
		}
		return changes;
	}

	public synchronized void removeChangesBySource( Object source ) {
		for ( int i = events.size() - 1; i >= 0; i-- ) {
			if ( same( ( (PropertyEvent) events.get( i ) ).source, source ) ) {
				events.remove( i );
			}
		}
	}

	public int getNumberPending( Object source ) {
		return getChangesBySource( source ).size();
	}

	/** The ids of the changes stored under source. */
	public int[] getPending( Object source ) {
		Vector changes = getChangesBySource( source );
		int[] ids = new int[changes.size()];
		for ( int i = 0; i < ids.length; i++ ) {
			ids[i] = ( (PropertyEvent) changes.get( i ) ).id;
		}
		return ids;
	}
}
