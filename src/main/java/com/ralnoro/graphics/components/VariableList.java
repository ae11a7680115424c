/*
 * Links Variable nodes into a list in which each node is itself a Variable, and the head carries
 * the first element's fields. The array constructors build the tail from the back, so the chain
 * keeps array order. The methods asArray, asArrayList and iterator each follow the next links from
 * this node until null.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A linked list of variables.
 */
public class VariableList extends Variable {

	/**
	 * Assigned only in constructors, so the chain cannot change after construction.
	 */
	private VariableList next;

	public VariableList( String columnName, String format, String informat, String label, VariableList next ) {
		super( columnName, format, informat, label );
		this.next = next;
	}

	public VariableList( int columnIndex, String format, String informat, String label, VariableList next ) {
		super( columnIndex, format, informat, label );
		this.next = next;
	}

	public VariableList( String[] columnNames ) {
		super( columnNames != null && columnNames.length > 0 ? columnNames[0] : null );
		if ( columnNames != null && columnNames.length > 1 ) {
			VariableList nextVar = null;
			// Walking backward and prepending keeps the order; for example, {"a","b","c"} builds
			// c, then b->c, and the head "a" links to it. Null or empty input gives a head with a
			// null name and no next node.
			for ( int ii = columnNames.length - 1; ii > 0; --ii ) {
				nextVar = new VariableList( columnNames[ii], null, null, null, nextVar );
			}
			this.next = nextVar;
		}
		else {
			this.next = null;
		}
	}

	/**
	 * Takes the source's fields through Variable's copy constructor, so a VariableList passed in
	 * does not bring its own next link; only the given next is used.
	 */
	private VariableList( Variable variable, VariableList next ) {
		super( variable );
		this.next = next;
	}

	public VariableList( Variable[] variableArray ) {
		super( variableArray != null && variableArray.length > 0 ? variableArray[0] : null );
		if ( variableArray != null && variableArray.length > 1 ) {
			VariableList nextVar = null;
			for ( int ii = variableArray.length - 1; ii > 0; --ii ) {
				nextVar = new VariableList( variableArray[ii], nextVar );
			}
			this.next = nextVar;
		}
		else {
			this.next = null;
		}
	}

	public VariableList getNext() {
		return this.next;
	}

	public Variable[] asArray() {
		int ii = 0;

		VariableList curr = this;
		while ( curr != null ) {
			++ii;
			curr = curr.getNext();
		}

		// The first pass counted the nodes; the second fills the array with plain Variable copies,
		// so the returned elements carry no next link.
		Variable[] array = new Variable[ii];
		ii = 0;

		curr = this;
		while ( curr != null ) {
			array[ii++] = new Variable( curr );
			curr = curr.getNext();
		}
		return array;
	}

	public ArrayList asArrayList() {
		VariableList curr = this;
		ArrayList list = new ArrayList();
		// The do-while adds the nodes themselves, starting with this head, without copying them.
		do {
			list.add( curr );			
		} while ( ( curr = curr.getNext()) != null );
		return list;
	}

	public Iterator iterator(){
		return new VariableListIterator( this );
	}

	private static class VariableListIterator implements Iterator {
		VariableList curr = null;
		VariableList next;
		
		public VariableListIterator( VariableList ptr ){
			this.next = ptr;
		}
		
		public Object next() throws NoSuchElementException {
			// An exhausted iterator throws NoSuchElementException, as the Iterator contract
			// requires.
			if( next == null ){
				throw new NoSuchElementException();
			}
			curr = next;
			next = curr.getNext();
			return curr;
		}

		public boolean hasNext() {
			return next != null;
		}

		public void remove() {
		}
		
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }

        if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
            return false;
        }

        VariableList arg = ( VariableList ) obj;

        // Compares the rest of the chain through next before comparing the head's own Variable
        // fields.
        return Util.Evaluate.isEqual( this.next, arg.next )
            && super.equals( arg );
    }
    
	public int hashCode() {
        return this.getClass().getName().hashCode();
	}
}
