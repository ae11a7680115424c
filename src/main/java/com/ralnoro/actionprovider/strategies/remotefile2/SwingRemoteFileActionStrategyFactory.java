/*
 * Maps an area name and an action-type key to a strategy class and builds strategy instances of
 * that class by reflection, optionally caching one instance per area and action type. The static
 * initializer fills the per-area class maps, an empty instance cache for each area, the shared
 * constructor arguments and the list of table sort action types. getActionStrategy either returns
 * a cached instance, creating it under a lock on that area's cache, or always builds a new one
 * through getNewStrategy. getNewStrategy picks the constructor argument types and calls the
 * two-argument constructor; any failure is printed and yields null.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.support.remotefileselector2.RemoteFileActionTypeKeysInterface;
import com.ralnoro.actionprovider.support.remotefileselector2.RemoteFileSelectorAreaInterface;
import com.ralnoro.actionprovider.support.remotefileselector2.SwingRemoteFileTableActionTypeKeysInterface;
import com.ralnoro.actionprovider.support.tableview.SwingRelationalActionTypeKeysInterface;
import com.ralnoro.actionprovider.support.tableview.TableViewAreaInterface;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.util.log.LoggerRepository;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A factory class for Swing remote file action strategies.
 */
public class SwingRemoteFileActionStrategyFactory implements TableViewAreaInterface,
                                                             SwingRemoteFileTableActionTypeKeysInterface,
                                                             SwingRelationalActionTypeKeysInterface,
                                                             RemoteFileActionTypeKeysInterface,
                                                             RemoteFileSelectorAreaInterface
{
  /**
   * Map of area strategies.
   */
  private static Map areaStrategyMaps;

  /**
   * Map of column header strategies.
   */
  private static Map columnHeaderStrategies;

  /**
   * Map of data cell strategies.
   */
  private static Map dataCellStrategies;

  /**
   * Map of drill down strategies.
   */
  private static Map drillDownStrategies;
  
  /**
   * Map of toolbar strategies.
   */
  private static Map toolbarStrategies;
  
  /**
   * Map of filter type strategies.
   */
  private static Map filterStrategies;

  /**
   * Arguments to construct class.
   */
  private static Object[] constructorArgs = new Object[2];

  /**
   * Argument types for class construction.
   **/
  private static Class[] constructorArgTypes;

  /**
   * List of table type actions.
   */
  private static List tableActionTypes;

  /**
   * Map for area strategy instance maps.
   */
  private static Map areaStrategyInstanceMaps;
  
  /*
   * Static initializer for the static fields.
   */
  static
  {
    constructorArgs[0] = Boolean.TRUE;
    // This one util instance sits in the shared argument array, so every strategy built outside
    // the table sort types receives the same SwingRemoteFileActionUtil object.
    constructorArgs[1] = new SwingRemoteFileActionUtil();
    constructorArgTypes = new Class[2];
    constructorArgTypes[0] = Boolean.TYPE;
    // getConstructor matches declared parameter types exactly, so each strategy class must declare
    // a public (boolean, RemoteFileActionUtil) constructor; Boolean.TYPE stands for the primitive
    // boolean.
    constructorArgTypes[1] = RemoteFileActionUtil.class;

    // With a load factor of 1.00 the map only grows once its entry count passes the initial
    // capacity.
    columnHeaderStrategies = new HashMap(31, 1.00f);
    columnHeaderStrategies.put("SORT_COLUMN_ASCENDING_ACTION",
                               SwingSortColumnAscendingStrategyHeader.class);
    columnHeaderStrategies.put("SORT_COLUMN_DESCENDING_ACTION",
                               SwingSortColumnDescendingStrategyHeader.class);
    
    dataCellStrategies = new HashMap(15, 1.00f);
    dataCellStrategies.put("CLEAR_SORT_ACTION", RemoteFileClearSortStrategy.class);
    // The sort keys are also in tableActionTypes, so these header classes are built with a
    // RelationalActionUtil here as well, just as in the column header area.
    dataCellStrategies.put("SORT_COLUMN_ASCENDING_ACTION",
                           SwingSortColumnAscendingStrategyHeader.class);
    dataCellStrategies.put("SORT_COLUMN_DESCENDING_ACTION",
                           SwingSortColumnDescendingStrategyHeader.class);
    // These keys are not table types, so their classes are built with the shared remote file util;
    // RenameStrategy, for example, declares a matching (boolean, RemoteFileActionUtil)
    // constructor.
    dataCellStrategies.put("CUT_ACTION", CutStrategy.class);
    dataCellStrategies.put("RENAME_ACTION", RenameStrategy.class);
    dataCellStrategies.put("DELETE_ACTION", DeleteStrategy.class);
    dataCellStrategies.put("PASTE_ACTION", PasteStrategy.class);
    
    drillDownStrategies = new HashMap(15, 1.00f);
    drillDownStrategies.put("OPEN_FOLDER_ACTION", SwingOpenFolderStrategy.class);
    
    toolbarStrategies = new HashMap(15, 1.00f);
    toolbarStrategies.put("UP_ONE_LEVEL_ACTION", SwingUpOneLevelStrategy.class);
    toolbarStrategies.put("GO_BACK_ACTION", GoBackStrategy.class);
    toolbarStrategies.put("ADD_FOLDER_ACTION", AddFolderStrategy.class);
    toolbarStrategies.put("VIEW_SELECTION_ACTION", ViewSelectionStrategy.class);
    
    filterStrategies = new HashMap(2, 1.00f);
    filterStrategies.put("FILTER_TYPE_ACTION", FilterTypeStrategy.class);
    
    // Each key here needs a matching entry in areaStrategyInstanceMaps, because getActionStrategy
    // looks an area up in both maps.
    areaStrategyMaps = new HashMap(2, 1.00f);
    areaStrategyMaps.put("COLUMN_HEADER_AREA", columnHeaderStrategies);
    areaStrategyMaps.put("DATA_CELL_AREA", dataCellStrategies);
    areaStrategyMaps.put("TOOLBAR_AREA", toolbarStrategies);
    areaStrategyMaps.put("DRILL_DOWN_AREA", drillDownStrategies);
    areaStrategyMaps.put("FILTER_TYPE_AREA", filterStrategies);
        
    // Each area gets its own cache, so locking one area's cache never blocks lookups in another.
    // An area name missing here leaves the lookup null, and the synchronized block then throws
    // NullPointerException.
    areaStrategyInstanceMaps = new HashMap(2, 1.00f);
    areaStrategyInstanceMaps.put("COLUMN_HEADER_AREA", new HashMap());
    areaStrategyInstanceMaps.put("DATA_CELL_AREA", new HashMap());
    areaStrategyInstanceMaps.put("TOOLBAR_AREA", new HashMap());
    areaStrategyInstanceMaps.put("DRILL_DOWN_AREA", new HashMap());
    areaStrategyInstanceMaps.put("FILTER_TYPE_AREA", new HashMap());
    

    // Only these three keys get a relational util; every other key uses the remote file util.
    tableActionTypes = new Vector(4);
    tableActionTypes.add("SORT_COLUMN_ASCENDING_ACTION");
    tableActionTypes.add("SORT_COLUMN_DESCENDING_ACTION");
    tableActionTypes.add("CLEAR_SORT_ACTION");
  }
  
  /**
   * Returns the given action type for the table area.
   *
   * @param areaName The name of the area, i.e. DATA_CELL_AREA.
   * @param actionType The type of action, i.e. SORT_COLUMN_ASCENDING_ACTION.
   * @param reuseStrategies True if the action strategy created should be reused.
   *
   * @return The appropriate action strategy for table.
   */
  public static ActionStrategyInterface getActionStrategy(String areaName, String actionType, 
                                                          boolean reuseStrategies)
  {
    ActionStrategyInterface strategy = null;
    
    if (reuseStrategies) 
    {
      Map strategyInstancesMap = (Map)areaStrategyInstanceMaps.get(areaName);
      //Obtain a lock on the map so that duplicate instance are not created for a strategy.
      
      synchronized (strategyInstancesMap)
      {
        // The lookup and the insert share one lock, so two threads asking for the same type get
        // the same instance. If creation fails, null is stored and the next call tries again,
        // because get then returns null.
        strategy = (ActionStrategyInterface)strategyInstancesMap.get(actionType);
        if (strategy == null) 
        {
          strategy = getNewStrategy(areaName, actionType);
          strategyInstancesMap.put(actionType, strategy);
        }
      }
    }
    else
    {
      // Without reuse every call returns a fresh instance that is never cached.
      strategy = getNewStrategy(areaName, actionType);
    }
    
    return strategy;
  }
  
  private static ActionStrategyInterface getNewStrategy(String areaName, String actionType)
  {
    ActionStrategyInterface strategy = null;
    
    // An unknown area throws NullPointerException here, outside the try. An unknown action type
    // leaves the class null; getConstructor then throws inside the try, and the method returns
    // null.
    Class actionStrategyClass = (Class)((Map)areaStrategyMaps.get(areaName)).get(actionType);
    
    try
    {
      Object[] args = constructorArgs;
      Class[] argTypes = constructorArgTypes;
      
      // For CLEAR_SORT_ACTION in DATA_CELL_AREA, a new argument array with a new
      // SwingRelationalActionUtil is built on every call, so table strategies do not share a util
      // the way the others do.
      if (tableActionTypes.contains(actionType))
      {
        args = new Object[2];
        args[0] = Boolean.TRUE;
        args[1] = new SwingRelationalActionUtil();

        argTypes = new Class[2];
        argTypes[0] = Boolean.TYPE;
        argTypes[1] = RelationalActionUtil.class;
      }
      
      // A missing public constructor with exactly these types throws NoSuchMethodException, which
      // the general catch handles.
      Constructor constructor = actionStrategyClass.getConstructor(argTypes);  
      strategy = (ActionStrategyInterface)(constructor.newInstance(args));


    }
    catch (InstantiationException ie)
    {
      System.out.println("SF:InstantiationException for "+areaName+": "+actionType+" class = "+actionStrategyClass);
    }
    catch (IllegalAccessException ie)
    {
      System.out.println("SF:IllegalAccessException for "+areaName+": "+actionType+" class = "+actionStrategyClass);
    }
    catch (Exception e)
    {
      System.out.println("SF:Exception for "+areaName+": "+actionType+" class = "+actionStrategyClass+", exception = "+e);
      // InvocationTargetException wraps whatever the strategy constructor threw; that cause's
      // message is printed, and the exception is logged as well.
      if (e instanceof InvocationTargetException)
      {
        InvocationTargetException ite = (InvocationTargetException)e;
        Throwable t = ite.getTargetException();
        System.out.println("MSG = "+t.getMessage());
        LoggerRepository.getLogger(SwingRemoteFileActionStrategyFactory.class.getName(), null).error(e.getMessage(),e);
      }
    }

    // Null whenever construction failed, whichever exception was caught.
    return strategy;
  }
}
