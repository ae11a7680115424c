/*
 * Recycles MdObjectAttribute instances through one shared singleton built on AbstractPool, with
 * the size limit set to 50. Callers borrow with getMdObjectAttribute and give objects back one at
 * a time or as a whole map. The protected hooks below supply creation, the type check and
 * clearing.
 */
package com.ralnoro.metadata.remote;

import java.util.Iterator;
import java.util.Map;

public class MdObjectAttributePool extends AbstractPool {
  public static final int MAX_SIZE = 50;

  private static MdObjectAttributePool _instance = new MdObjectAttributePool();
  private int _entriesCleared = 0;

  private MdObjectAttributePool() {
    super("MdObjectAttributePool");
    setMaxSize(MAX_SIZE);
  }

  public static MdObjectAttributePool instance() {
    if (_instance == null)
      _instance = new MdObjectAttributePool();
    return _instance;
  }


  public MdObjectAttribute getMdObjectAttribute()
  {
    return (MdObjectAttribute)instance().getObj();
  }


  /**
   * Holds the map's lock while it returns every value to the pool, then empties the map. A value
   * that is not an MdObjectAttribute is printed to standard out and skipped, and the loop carries
   * on.
   */
  public void returnMapOfMdObjectAttributes (Map inmap) {

    synchronized (inmap)
    {
        for(Iterator iter = inmap.values().iterator(); iter.hasNext(); )
        {
          try
          {
            MdObjectAttribute outList = (MdObjectAttribute)iter.next();
            returnMdObjectAttribute(outList);
          }
          catch( java.lang.ClassCastException cce)
          {
            cce.printStackTrace(System.out);
          }
        }
        inmap.clear();
    }
  }

  public  void returnMdObjectAttribute(MdObjectAttribute value)
  {
    instance().returnObj(value);
  }

  /**
  * Clean the MdObjectAttribute
  *
  * @param obj MdObjectAttribute
  */
  protected void sanitize(Object obj)
  {
    MdObjectAttribute m  = (MdObjectAttribute)obj;
    _entriesCleared++;
    m.clear();
  }

  /**
   * Create a new MdObjectAttribute
   *
   * @return new MdObjectAttribute
   */
  protected Object createNewObj()
  {
    return new MdObjectAttribute();
  }

  /**
   * Compares the exact class, so subclasses and null are refused.
   */
  protected boolean isClassAcceptable(Object obj)
  {
    return  (obj !=null  && obj.getClass() == MdObjectAttribute.class);
  }

}
