/*
 * Wraps an MdObjectList delegate held in list_object and forwards the standard list calls, the
 * vector-style calls, XML generation and association state to it. Most forwarding methods catch
 * RemoteException, print its stack trace and return a fallback value such as "", null, false, 0,
 * -1 or true. The constructors, get, size, both toArray forms and clone instead rethrow it as a
 * RuntimeException. Iteration runs locally in Itr and ListItr, which call get and size on this
 * list. They compare a modCount kept in this class with the copy they saved, so a mutator that
 * bumps modCount makes an open iterator fail on its next check.
 */
package com.ralnoro.metadata.remote;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.rmi.RemoteException;
import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * List used for the associations of metadata objects.
 * All list operations are delegated to an internal MdObjectList; a
 * RemoteException from it is printed and mostly a default value is returned.
 */  
public class AssociationList extends AbstractList  
                             implements MetadataState, Serializable, Cloneable
{
	/**
	 * The serialVersionUID is fixed. list_object is not marked transient, so default serialization
	 * writes it along with the list. modCount is transient and comes back as 0 after
	 * deserialization.
	 */
	static final long serialVersionUID = -6013589079986412265L;
	/**
	 * Declaring modCount here hides the field of the same name inherited from AbstractList. Itr
	 * and ListItr read this one. Mutators in this class bump it before calling the delegate, so
	 * the count changes even when the delegate call then fails.
	 */
	protected transient int modCount = 0;
    /**
     * The delegate for every list operation; a constructor that cannot create it throws.
     */
    protected MdObjectList list_object = null;
    /**
     * Either the initial capacity or the increment may be used by the delegate; any
     * RemoteException is printed and rethrown as a RuntimeException.
     */
    public AssociationList(String strAssociationName, int initialCapacity, int capacityIncrement)
    {
        try 
        {
            // The capacity and increment are passed through unchanged. If creation fails, the
            // exception escapes the constructor, so no instance exists with a null list_object.
            list_object = new MdObjectListImpl (strAssociationName, initialCapacity, capacityIncrement);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }
    public AssociationList(String strAssociationName)
	{
          // Uses an initial capacity of 10 and passes true for remoteEnvironment.
          this(strAssociationName, 10, true);
	}
    public AssociationList(String strAssociationName, int initialCapacity)
    {
          // Same as the one-argument form, but with the caller's initial capacity.
          this(strAssociationName, initialCapacity, true);
    }
    public AssociationList(String strAssociationName, int initialCapacity, boolean remoteEnvironment)
    {
        try 
        {
            list_object = new MdObjectListImpl (strAssociationName, initialCapacity, remoteEnvironment);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }
   	public AssociationList(String strAssociationName, boolean remoteEnvironment)
	{
		// Uses an initial capacity of 10 with the caller's remoteEnvironment flag.
		this(strAssociationName, 10, remoteEnvironment);
	}
    public AssociationList(String assnType, String assnName, boolean isPrimary, String assnTypeSrc, CMetadata srcObject)
    {
        try 
        {
            // The type, name, primary flag, source type and source object all go to the delegate's
            // constructor.
            list_object = new MdObjectListImpl (assnType, assnName, isPrimary, assnTypeSrc, srcObject);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }
    public AssociationList(String strAssociationName, Object srcObject)
    {
        try 
        {
            list_object = new MdObjectListImpl (strAssociationName, srcObject);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }
	public AssociationList(String strAssociationName, Collection collection)
	{
		// Passes a null parent to the three-argument form.
		this(strAssociationName, collection, null);
	}
	public AssociationList(String strAssociationName, Collection collection, CMetadata inParent)
	{
        try 
        {
            // The collection's elements and the parent are handed to the delegate's constructor.
            list_object = new MdObjectListImpl (strAssociationName, collection, inParent);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
	}

    public String generateAssociationXML(boolean forceGeneration, String strTypeFilter) {
      try {
          // On a RemoteException this returns "", so callers cannot tell a failed call from empty
          // XML output. The other generate methods below behave the same way.
          return list_object.generateAssociationXML (forceGeneration, strTypeFilter);
      }
      catch (RemoteException rex)
      {
          rex.printStackTrace();
       return "";
      }
    }
    public String generateAssociationAllXML(boolean forceGeneration, String strTypeFilter) {
      try {
          return list_object.generateAssociationAllXML (forceGeneration, strTypeFilter);
      }
      catch (RemoteException rex)
      {
          rex.printStackTrace();
       return "";
      }
    }
    public String generateEmptyReplaceXML() {
      try {
          return list_object.generateEmptyReplaceXML();
      }
      catch (RemoteException rex)
      {
          rex.printStackTrace();
       return "";
      }
    }
    public String generateAssociationWriteXML(boolean forceGeneration, String strTypeFilter) {
      try {
          return list_object.generateAssociationWriteXML (forceGeneration, strTypeFilter);
      }
      catch (RemoteException rex)
      {
          rex.printStackTrace();
       return "";
      }
    }
    public String generateObjectAndAssociationRemoveXML() {
      try {
          return list_object.generateObjectAndAssociationRemoveXML();
      }
      catch (RemoteException rex)
      {
          rex.printStackTrace();
       return "";
      }
    }
    public void updateObjectID(String strOldId, String strNewId)
    {
       try {
          // A failed remote call is printed and swallowed, so the caller is not told whether the
          // ID was replaced.
          list_object.updateObjectID (strOldId, strNewId);
       }
       catch (RemoteException rex)
       {
          rex.printStackTrace();
       }
    }
 	protected void removeOppositeAssn(String srcObjectID) throws MdException, RemoteException {
        // This protected hook and the other opposite-association and lookup hooks throw
        // UnsupportedOperationException. A subclass has to override them before they can be used.
        throw new UnsupportedOperationException();
	}
    
	public void updateOppositeSideAssn()
    {
        try {
            list_object.updateOppositeSideAssn();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    protected void setOppositeAssn(String srcObjectID) throws MdException, RemoteException {
        throw new UnsupportedOperationException();
    }

	protected AssociationList getOppositeAssn(String srcObjectID) throws MdException, RemoteException {
        throw new UnsupportedOperationException();
	}
    public Vector getObjectIDs() {
        try {
            // Returns null when the remote call fails, so callers must check for null before using
            // the Vector.
            return list_object.getObjectIDs();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }

    }
    /**
     * Sets the list of object IDs.
     *
     * @param newIds new list of object IDs.
     */
    public void setObjectIDs(List newIds)
    {
        // modCount is bumped before the delegate call, so any open iterator fails its next check
        // even if the call below throws.
        modCount++;
        try {
            list_object.setObjectIDs(newIds);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
        return;
    }
    public CMetadata getParent() 
    {
        try {
            // Returns null on failure, which callers cannot tell apart from a list that has no
            // parent.
            return list_object.getParent();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
    public void setParent(CMetadata inParent) 
    {
        try {
            list_object.setParent (inParent);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void setProperties(String properties)
    {
        try {
            list_object.setProperties (properties);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public String getProperties()
    {
        try {
            return list_object.getProperties();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return "";
        }
    }
    public String getAssociationName()
    {
        try {
            return list_object.getAssociationName();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return "";
        }
    }
    public String getAssociationType()
    {
        try {
            return list_object.getAssociationType();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return "";
        }
    }

    public void setAssociationType(String type)
    {
       try {
          list_object.setAssociationType (type);
       }
       catch (RemoteException rex)
       {
          rex.printStackTrace();
       }
    }
	public void setIsPredAssoc(boolean inVal) 
	{
        try {
            list_object.setIsPredAssoc (inVal);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
	
	public boolean getIsPredAssoc()
	{
        try {
            // The fallback here is true, not false, when the remote call fails.
            return list_object.getIsPredAssoc();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return true;
        }
	}

	public String getMinCardinality()
	{
	    try {
            return list_object.getMinCardinality();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return "";
        }
	}
	public String getMaxCardinality()
	{
	    try {
            return list_object.getMaxCardinality();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return "";
        }
	}
	public boolean getIsRequired()
	{
	    try {
            // Returns false on failure, so a failed call reads as "not required".
            return list_object.getIsRequired();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
	}

    public List getDeletedItems()
    {
        try {
            // Returns null on failure, not an empty list.
            return list_object.getDeletedItems();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
    public int getState(){
        try {
            // Returns 0 on failure, which callers cannot tell apart from a real state value of 0.
            return list_object.getState();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return 0;
        }
    }
    public void setState(int value) {
        try {
            list_object.setState (value);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void setState(int value, boolean updateDate) {
        try {
            // The updateDate flag is passed through to the delegate unchanged.
            list_object.setState (value, updateDate);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void resetState(int value) {
        try {
            list_object.resetState (value);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void resetState(int value, boolean newObjects)
    {
        try {
            list_object.resetState (value, newObjects);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }

    public boolean isGoToServerForAssoc() {
        try {
            // Like getIsPredAssoc, this falls back to true when the remote call fails.
            return list_object.isGoToServerForAssoc();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return true;
        }
    }
    public void setSize(int newSize){
        // Resizing changes the list's structure, so modCount is bumped before the call.
        modCount++;
        try {
            list_object.setSize (newSize);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void setElementAt(Object element, int index){
        try {
            // Replacing an element does not change the list's structure, so modCount is left
            // alone, as it is in set.
            list_object.setElementAt (element, index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
	public void removeElementAt(int index) {
		modCount++;
        try {
            // Removal is a structural change; modCount moves before the call so iterators notice
            // it.
            list_object.removeElementAt (index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
	public void insertElementAt(Object element, int index) {
		modCount++;
        try {
            list_object.insertElementAt (element, index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
	public void insertElementAt(Object element, int index, boolean addOppositeSide) {
		modCount++;
        try {
            // The extra flag tells the delegate whether to update the opposite side of the
            // association.
            list_object.insertElementAt (element, index, addOppositeSide);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
    public void addElement(Object element){
		modCount++;
        try {
            list_object.addElement (element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public boolean removeElement(Object element){
		modCount++;
        try {
            // Returns the delegate's answer, or false when the remote call fails.
            return list_object.removeElement (element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
    public boolean removeElement(Object element, boolean removeOppositeSide){
		modCount++;
        try {
            return list_object.removeElement (element, removeOppositeSide);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
    public void removeAllElements(){
		modCount++;
        try {
            list_object.removeAllElements();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    public void removeAllElements(boolean addDeletedObjTypes) throws MdException{
		modCount++;
        try {
            // MdException is declared, but only RemoteException is caught here, so an MdException
            // from the delegate reaches the caller.
            list_object.removeAllElements (addDeletedObjTypes);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
	public Object set(int index, Object element) {
        try {
            // modCount is not bumped, which lets ListItr.set call this without invalidating other
            // iterators.
            return list_object.set (index, element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
	}
	protected boolean add(Object element, int newState) {
		throw new UnsupportedOperationException();
	}
    protected boolean add(Object element, int newState, boolean addOppositeSide) {
		// modCount is bumped before the exception, so open iterators fail their next check even
		// though nothing was added.
		modCount++;
		throw new UnsupportedOperationException();
    }
    public boolean add(Object element) {
        modCount++;
        try {
            // Returns the delegate's result, or false when the remote call fails.
            return list_object.add (element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
    public boolean remove(Object element) {
        modCount++;
        try {
            // Removes by element, not by index. The result is false both when the element is
            // absent and when the remote call fails.
            return list_object.remove (element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
	public void add(int index, Object element) {
	    try {
            // modCount is not bumped here. ListItr.add resynchronizes its expected count right
            // after calling this, so it works either way.
            list_object.add (index, element);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
	public Object remove(int index) {
		modCount++;
        try {
            // Itr.remove depends on this method bumping modCount and then copies the new value
            // into expectedModCount.
            return list_object.remove (index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
	}
	protected Object getObjectforID(String objectID) {
		throw new UnsupportedOperationException();
	}
    protected Object getObjectforID(String objectID, boolean hashOnly) {
		throw new UnsupportedOperationException();
	}
	public void clear() {
		modCount++;
		try {
            // modCount is bumped before delegating, so every open iterator fails after a clear.
            list_object.clear();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}
	public boolean addAll(Collection c) {
        modCount++;
        try {
            return list_object.addAll (c);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
    public boolean removeAll(Collection c) {
        try {
            // removeAll and retainAll leave modCount unchanged, although they may change the
            // contents.
            return list_object.removeAll (c);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
	}
    public boolean retainAll(Collection c) {
        try {
            return list_object.retainAll (c);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
	public boolean addAll(int index, Collection c) {
	    modCount++;
        try {
            return list_object.addAll (index, c);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
	
	protected void removeRange(int fromIndex, int toIndex) {
		// Range removal is not supported here. clear and subList are overridden and go to the
		// delegate instead.
		throw new UnsupportedOperationException();
	}
	public void flushAll() {
        try {
            list_object.flushAll();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
	}

    protected void _addDeletedItem(Object item)
    {
        try {
            // Records an item as deleted through the delegate; a RemoteException is printed and
            // swallowed.
            list_object._addDeletedItem (item);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    protected void _addDeletedItem(Object item, boolean updateAgainst)
    {
        try {
            // The updateAgainst flag is passed through to the delegate unchanged.
            list_object._addDeletedItem (item, updateAgainst);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }

    /**
     * Returns an iterator over the elements
     *
     * @return Iterator over the elements
     */
    public Iterator iterator() {
        // Each call returns a fresh Itr starting at index 0 with the current modCount.
        return new Itr();
    }

    /**
     * Returns a ListIterator over the elements
     *
     * @return ListIterator over the elements
     */
    public ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * Returns a ListIterator over the elements starting at index
     *
     * @param index Starting index for iterator
     * @return ListIterator over the elements
     */
    public ListIterator listIterator(final int index) {
        // index may equal size(), which places the iterator after the last element. If size()
        // fails, its exception propagates.
        if (index < 0 || index > size())
            throw new IndexOutOfBoundsException("Index: "+index);

        // ListItr starts with cursor at index. An index equal to size() gives an iterator whose
        // hasNext is false.
        return new ListItr(index);
    }

    /**
     * Iterator over the list
     *
     */
    protected class Itr implements Iterator {
        /**
         * Index for next increment. Initally set to 0
         */
        int cursor;

        /**
         * Index of last returned element.
         * Initially set to -1
         */
        int lastRet;

        /**
         * Save modCount for the check for comod
         */
        int expectedModCount;

        /**
         * Default constructor (no args)
         */
        Itr() {
            // The iterator starts before the first element. No element has been returned yet, so
            // remove and set fail until next or previous is called.
            cursor = 0;
            lastRet = -1;
            expectedModCount = modCount;
        }

        public boolean hasNext() {
            // Calls size() on every step, so each hasNext goes to the delegate; a remote failure
            // surfaces as a RuntimeException.
            return cursor != size();
        }

        public Object next() {
            try {
                // get runs before the modification check. Example: with 2 elements and cursor 2,
                // get(2) throws IndexOutOfBoundsException, which becomes NoSuchElementException.
                // It becomes a ConcurrentModificationException instead if the list was changed.
                Object next = get(cursor);
                checkForComodification();
                lastRet = cursor++;
                return next;
            } catch(IndexOutOfBoundsException e) {
                checkForComodification();
                throw new NoSuchElementException();
            }
        }

        public void remove() {
            // Removing twice without a next or previous in between fails here, because lastRet is
            // reset to -1 after each removal.
            if (lastRet == -1)
                throw new IllegalStateException();
            checkForComodification();

            try {
                AssociationList.this.remove(lastRet);
                // Keeps the cursor on the same logical element. Example: after next() returns
                // index 1, cursor is 2; removing index 1 shifts later elements down, so cursor
                // drops to 1. After previous(), lastRet equals cursor and nothing changes.
                if (lastRet < cursor)
                    cursor--;
                lastRet = -1;
                // remove(int) bumped modCount, so the iterator adopts the new value to keep its
                // own removal from counting as a concurrent change.
                expectedModCount = modCount;
            } catch(IndexOutOfBoundsException e) {
                throw new ConcurrentModificationException();
            }
        }

        final void checkForComodification() {
            // Only changes that bump this class's modCount are detected; changes made directly
            // through getInternalListObject are not.
            if (modCount != expectedModCount)
                throw new ConcurrentModificationException();
        }
    };

	/**
	 * An optimized version of AbstractList.ListItr
	 */
	private class ListItr extends Itr implements ListIterator {
		ListItr(int index) {
			super();
			// super() has already saved modCount and set lastRet to -1; only the start position
			// differs from Itr.
			cursor = index;
		}

		public boolean hasPrevious() {
			return cursor != 0;
		}

		public Object previous() {
			try {
				// The pre-decrement means the returned element sits at the new cursor. Example:
				// cursor 2 returns index 1, leaving cursor and lastRet both at 1, so a following
				// remove does not shift the cursor.
				Object previous = AssociationList.this.get(--cursor);
				checkForComodification();
				lastRet = cursor;
				return previous;
			} catch(IndexOutOfBoundsException e) {
				checkForComodification();
				throw new NoSuchElementException();
			}
		}

		public int nextIndex() {
			return cursor;
		}

		public int previousIndex() {
			// Returns -1 when the cursor is at the start.
			return cursor - 1;
		}

		public void set(Object o) {
			if (lastRet == -1)
				throw new IllegalStateException();
			checkForComodification();

			try {
				// set keeps the list's size, so expectedModCount only changes if the outer set
				// ever bumps modCount.
				AssociationList.this.set(lastRet, o);
				expectedModCount = modCount;
			} catch(IndexOutOfBoundsException e) {
				throw new ConcurrentModificationException();
			}
		}

		public void add(Object o) {
			checkForComodification();

			try {
				// Inserts before the element next() would return, then advances past it. Example:
				// at cursor 1, the new element lands at index 1 and the cursor becomes 2. lastRet
				// is cleared, so set and remove need another next or previous.
				AssociationList.this.add(cursor++, o);
				lastRet = -1;
				expectedModCount = modCount;
			} catch(IndexOutOfBoundsException e) {
				throw new ConcurrentModificationException();
			}
		}
	}
    public int capacity(){
        try {
            // Returns 0 when the remote call fails.
            return list_object.capacity();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            return 0;
        }
    }

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        try {
            // The clone gets its own list_object holding the same objects, with no parent object,
            // so changes through either list leave the other as it was.
            AssociationList v = (AssociationList) super.clone();
            // Passing this as the source gives the new delegate the current elements, read through
            // this list. If getAssociationName fails remotely, the clone is built with the name
            // "".
            v.list_object = new MdObjectListImpl(getAssociationName(), this, null);
            // The clone's count starts at 0 and is independent of the original's.
            v.modCount = 0;
            return v;
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen, since we are Cloneable
            return new InternalError();
        } catch (RemoteException rex) {
            rex.printStackTrace();
            throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }

    public boolean contains(Object elem){
       
       try {
            // Returns false on failure, which reads the same as "not present".
            return list_object.contains (elem);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }

    public boolean containsAll(Collection c){
        try {
            return list_object.containsAll (c);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
            return false;
        }
    }

    public void copyInto(Object[] anArray){
        // Fills anArray from index 0 in iteration order. The array must hold at least size() slots
        // or an ArrayIndexOutOfBoundsException is thrown; slots past the last element are left
        // untouched.
        int num = 0;
        for(Iterator iter=this.iterator(); iter.hasNext();num++) {
            anArray[num] = iter.next();
        }
    }
    public void dispose(){
       try {
            list_object.dispose();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }

    public Object elementAt(int index){
        try {
            // Returns null on failure, which callers cannot tell apart from a stored null element.
            return list_object.elementAt (index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
    public Enumeration elements(){
        try {
            // The Enumeration comes straight from the delegate and is not tied to this class's
            // modCount checks.
            return list_object.elements();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
    public void ensureCapacity(int minCapacity){
		// Capacity changes bump modCount here, so iterators open during ensureCapacity or
		// trimToSize fail their next check.
		modCount++;
        try {
            list_object.ensureCapacity (minCapacity);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }

    public Object firstElement(){
        try {
            // Returns null on failure rather than throwing NoSuchElementException.
            return list_object.firstElement();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
    public Object get(int index){
        try {
            // Unlike most forwarders, this rethrows. Exceptions other than RemoteException, such
            // as an IndexOutOfBoundsException from the delegate, pass through unchanged; Itr.next
            // turns that into NoSuchElementException.
            return list_object.get (index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }

	public int hashCode() {
        // The result is the delegate object's own hashCode, not one computed here from the
        // elements.
        return list_object.hashCode();
	}

	public int indexOf(Object elem) {
        try {
            // Both indexOf forms fall back to -1, which reads the same as "not found".
            return list_object.indexOf (elem);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return -1;
        }
	}
	public int indexOf(Object elem, int index) {
        try {
            return list_object.indexOf (elem, index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return -1;
        }
	}
    public boolean isEmpty(){
        try {
            // Returns false on failure, so a failed call looks like a non-empty list.
            return list_object.isEmpty();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return false;
        }
    }
    public Object lastElement(){
        try {
            return list_object.lastElement();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }

	public int lastIndexOf(Object elem) {
        try {
            // Both lastIndexOf forms fall back to -1 when the remote call fails.
            return list_object.lastIndexOf (elem);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return -1;
        }
	}

	public int lastIndexOf(Object elem, int index) {
        try {
            return list_object.lastIndexOf (elem, index);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return -1;
        }
	}

    public int size(){
        try {
            // Rethrows instead of returning a default, since listIterator, hasNext and the
            // AbstractList defaults depend on a real size.
            return list_object.size();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         throw new RuntimeException("Unexpected RemoteException", rex);
        }
    }
    public List subList(int fromIndex, int toIndex){
        try {
            // The sublist comes straight from the delegate and is not tied to this class's
            // modCount checks; it is null on failure.
            return list_object.subList (fromIndex, toIndex);
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         return null;
        }
    }
	public Object[] toArray() {
        try {
            return list_object.toArray();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
         throw new RuntimeException("Unexpected RemoteException", rex);
        }
	}

	public Object[] toArray(Object[] a) 
	{
	    try {
	        // Copies from the delegate's array. Example: a has length 5 and there are 3 elements,
	        // so a is reused, a[3] is set to null and a[4] is untouched. With length 2, a new
	        // array of a's component type and length 3 is made.
	        Object[] intermediate = list_object.toArray();
	        if (a.length < intermediate.length)
	        	a = (Object[])Array.newInstance(a.getClass().getComponentType(), intermediate.length);
		    
			System.arraycopy(intermediate, 0, a, 0, intermediate.length);
			if (a.length > intermediate.length)
				a[intermediate.length] = null;
	
            return a;
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
    		// The cause is attached with initCause, which has the same effect as the two-argument
    		// constructor used elsewhere in this class.
    		RuntimeException r = new RuntimeException("Unexpected RemoteException");
    		r.initCause(rex);
    	    throw r;

        }
	}

    public String toString() {
        // Delegates directly without catching anything, so the text is whatever the delegate
        // produces.
        return list_object.toString();
    }
    
	/**
	 * The trimToSize method sets the capacity of this vector to the present
	 * size of the vector.  This method can be used to minimize a vector's
	 * storage.
	 */
	 
    public void trimToSize(){
         // Bumps modCount before delegating, even though the elements stay the same.
         modCount++;
        try {
            list_object.trimToSize();
        }
        catch (RemoteException rex)
        {
            rex.printStackTrace();
        }
    }
    
    public MdObjectList getInternalListObject()
    {
        // Returns the delegate itself. Changes made through it skip this class's modCount, so open
        // iterators here will not detect them.
        return list_object;
    }
 }
