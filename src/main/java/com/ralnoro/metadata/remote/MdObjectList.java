/*
 * Declares the remote contract for a list of associated metadata objects. The list is tied to a
 * parent CMetadata and carries an association name, type, cardinality and required flag. Besides
 * an element API copied from Vector and List, it exposes state codes, deleted items and several
 * XML generators. Every method declares RemoteException because callers may hold a stub to a list
 * in another JVM.
 */
package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public interface MdObjectList extends Remote
{

   /**
    * Each generator takes a fromserver flag and an association name. The All and Write variants
    * below are separate methods, so callers pick which XML form to build.
    */
   String generateAssociationXML(boolean fromserver, String assocname)throws RemoteException;
   String generateAssociationAllXML(boolean fromserver, String assocname)throws RemoteException;
   String generateEmptyReplaceXML()throws RemoteException;

   String generateAssociationWriteXML(boolean fromserver, String assocname)throws RemoteException;
   String generateObjectAndAssociationRemoveXML()throws RemoteException;

   /**
    * Takes the same old and new id pair as updateAssnsIds on MdObjectBaseUtil.
    */
   void updateObjectID(String oldid, String newid)throws RemoteException;
   void updateOppositeSideAssn()throws RemoteException;


   Vector getObjectIDs()throws RemoteException;
   void setObjectIDs(List cmdids)throws RemoteException;
   CMetadata getParent()throws RemoteException;
   void setParent(CMetadata newparent)throws RemoteException;
   void setProperties(String properties)throws RemoteException;
   String getProperties()throws RemoteException;
   String getAssociationName()throws RemoteException;
   String getAssociationType()throws RemoteException;
   void setAssociationType(String associationType)throws RemoteException;
   void setIsPredAssoc(boolean isPredAssoc)throws RemoteException;
   boolean getIsPredAssoc()throws RemoteException;
   /**
    * Cardinality bounds come back as strings, not ints.
    */
   String getMinCardinality()throws RemoteException;
   String getMaxCardinality()throws RemoteException;
   boolean getIsRequired()throws RemoteException;

   /**
    * Pairs with the _addDeletedItem methods at the end, whose second form adds a
    * doNotCheckLocalList flag.
    */
   List getDeletedItems()throws RemoteException;

   int getState()throws RemoteException;
   void setState(int state)throws RemoteException;
   void setState(int state, boolean flag_base)throws  RemoteException;
   void resetState(int state)throws RemoteException;
   void resetState(int state, boolean flag_base)throws RemoteException;

   boolean isGoToServerForAssoc()throws RemoteException;




   /**
    * The element methods keep the parameter order of the class each one copies. For example,
    * setElementAt takes the object then the index, as Vector does, while set takes the index
    * first, as List does.
    */
   void setSize(int newSize)throws RemoteException;
   void setElementAt(Object obj,  int index)throws RemoteException;
   void removeElementAt(int index)throws RemoteException;
   void insertElementAt(Object obj,  int index)throws RemoteException;
   void insertElementAt(Object obj,  int index, boolean flag_base)throws RemoteException;
   void addElement(Object obj)throws RemoteException;
   boolean removeElement(Object obj)throws RemoteException;
   boolean removeElement(Object obj, boolean flag_base)throws RemoteException;
   void removeAllElements()throws RemoteException;
   /**
    * This is the only method here that also declares MdException, so callers of this flag_base
    * form must handle it.
    */
   void removeAllElements(boolean flag_base)throws RemoteException, MdException;
   Object set(int index, Object obj)throws RemoteException;
   boolean add(Object b)throws RemoteException;
   boolean remove(Object obj)throws RemoteException;
   void add(int index, Object obj)throws RemoteException;
   /**
    * Unlike List.add(int, Object), this form puts the object first and returns a boolean.
    */
   boolean add(Object obj, int index, boolean flag_base)throws RemoteException;
   Object remove(int index)throws RemoteException;
   void clear()throws RemoteException;
   boolean addAll(Collection c)throws RemoteException;
   boolean removeAll(Collection c)throws RemoteException;
   boolean retainAll(Collection c)throws RemoteException;
   boolean addAll(int index, Collection c)throws RemoteException;
   void flushAll()throws RemoteException;
   Iterator iterator()throws RemoteException;
   ListIterator listIterator()throws RemoteException;
	ListIterator listIterator(int paramInt)throws RemoteException;
   int capacity()throws RemoteException;
   boolean contains(Object elem)throws RemoteException;
   boolean containsAll(Collection c)throws RemoteException;
   void copyInto(Object[] anArray)throws RemoteException;
   void dispose()throws RemoteException;
   Object elementAt(int index)throws RemoteException;

   Enumeration elements()throws RemoteException;
   void ensureCapacity(int minCapacity)throws RemoteException;
   Object firstElement()throws RemoteException;
   Object get(int index)throws RemoteException;
   int indexOf(Object elem)throws RemoteException;
   int indexOf(Object elem, int index)throws RemoteException;
   boolean isEmpty()throws RemoteException;
   Object lastElement()throws RemoteException;
   int lastIndexOf(Object elem)throws RemoteException;
   int lastIndexOf(Object elem, int index)throws RemoteException;
   int size()throws RemoteException;
   List subList(int fromIndex, int toIndex)throws RemoteException;
   Object[] toArray()throws RemoteException;
   Object[] toArray(Object[] a)throws RemoteException;
   void trimToSize()throws RemoteException;

	void _addDeletedItem(Object elementData_base)throws RemoteException;
	void _addDeletedItem(Object elementData_base, boolean doNotCheckLocalList)throws RemoteException;
}
