/*
 * Defines a serializable enumeration of three sort orders, each holding an index and a display
 * name. The private constructor limits instances to the three constants. readResolve maps a
 * deserialized copy back to the shared constant with the same index, so identity comparisons such
 * as order == SortOrder.ASCENDING still hold after serialization.
 */
package com.ralnoro.report.repository;

import java.io.ObjectStreamException;

public class SortOrder implements java.io.Serializable {
  //---------------------------------------------------------------------------
  //                        Serialization compatibility
  //---------------------------------------------------------------------------
  static final long serialVersionUID = 8766149797890218465L;
  
  //---------------------------------------------------------------------------
  //                             Private state
  //---------------------------------------------------------------------------
  private final int myIndex;
  /**
   * Returned by toString, for example "DESCENDING".
   */
  private final String myName;

  //---------------------------------------------------------------------------
  //                           Exposed class state
  //---------------------------------------------------------------------------
  
  public static final SortOrder NONE = new SortOrder(0,"NONE");
  public static final SortOrder ASCENDING = new SortOrder(1,"ASCENDING");
  public static final SortOrder DESCENDING = new SortOrder(2,"DESCENDING");
  
  /**
   * Array positions must match each constant's index, because readResolve looks up by index: a
   * deserialized ASCENDING carries index 1 and resolves to PRIVATE_VALUES[1].
   */
  private static final SortOrder [] PRIVATE_VALUES = new SortOrder[] {
    NONE, ASCENDING, DESCENDING};
  
  //---------------------------------------------------------------------------
  //                            Class constructor
  //---------------------------------------------------------------------------
  private SortOrder (int ndx, String name) { 
    myIndex = ndx;
    myName = name;
  }

  //---------------------------------------------------------------------------
  //                              Exposed methods
  //---------------------------------------------------------------------------

  /**
   * Returns a String representation of the recipient.
   * 
   * @return a String representation of the recipient.
   */
  public String toString () {
    return myName;
  }

  
  //---------------------------------------------------------------------------
  //                       Private methods and classes
  //---------------------------------------------------------------------------
  private Object readResolve() throws ObjectStreamException {
    // Returns the canonical constant instead of the freshly deserialized copy.
    return PRIVATE_VALUES[myIndex];
  }
    
}
