package com.ralnoro.commands.olap;

import com.ralnoro.ComponentException;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.CommandSupportedInterface;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the OLAP commands: each changes the query of the data set it is given ("model") at a
 * member ("tupleElement") or a level ("uniqueLevelName"), and then reports that the contents
 * changed, so that the views of the action provider rebuild.
 */
public abstract class BaseOLAPCommand extends BaseCommand implements ContentsChangedInterface, CommandSupportedInterface
{
   private final boolean swing;
   private Object model;
   private Object tupleElement;
   private String uniqueLevelName;
   private Object eventSource;
   private boolean contentsChanged;

   public BaseOLAPCommand(String name, boolean swing)
   {
      super(name);
      this.swing = swing;
   }

   public boolean isSwing()
   {
      return swing;
   }

   public Object getModel()
   {
      return model;
   }

   public void setModel(Object model)
   {
      this.model = model;
   }

   public Object getTupleElement()
   {
      return tupleElement;
   }

   public void setTupleElement(Object tupleElement)
   {
      this.tupleElement = tupleElement;
   }

   public String getUniqueLevelName()
   {
      return uniqueLevelName;
   }

   public void setUniqueLevelName(String uniqueLevelName)
   {
      this.uniqueLevelName = uniqueLevelName;
   }

   /**
    * Runs the change on the model; a failure of the data set leaves the contents unchanged and is
    * passed on.
    */
   public void execute(Object source)
   {
      contentsChanged = false;
      if (!(model instanceof NavigableOLAPDataSetInterface))
         return;
      try
      {
         contentsChanged = execute((NavigableOLAPDataSetInterface)model);
      }
      catch (OLAPException e)
      {
         throw new ComponentException(getName() + ": " + e.getMessage(), e);
      }
   }

   /**
    * Changes the data set; true if it changed.
    */
   protected abstract boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException;

   /**
    * Supported when the filter's model can be navigated; subclasses add their own conditions.
    */
   public boolean isSupported(ActionSupportFilter filter)
   {
      Object filterModel = filter.getAttribute("model");
      if (!(filterModel instanceof NavigableOLAPDataSetInterface))
         return false;
      try
      {
         return isSupported((NavigableOLAPDataSetInterface)filterModel, filter);
      }
      catch (OLAPException e)
      {
         return false;
      }
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      return true;
   }

   /**
    * The unique name of the hierarchy of a member or level: <code>[Time]</code> for
    * <code>[Time].[2004].[Q1]</code>.
    */
   public static String getHierarchyName(String uniqueName)
   {
      int end = uniqueName == null ? -1 : uniqueName.indexOf(']');
      return end < 0 ? uniqueName : uniqueName.substring(0, end + 1);
   }

   /**
    * The hierarchy of the command's member, else of its level.
    */
   protected String getHierarchyName() throws OLAPException
   {
      if (tupleElement instanceof TupleElementInterface)
         return getHierarchyName(((TupleElementInterface)tupleElement).getUniqueName());
      return getHierarchyName(uniqueLevelName);
   }

   /**
    * True if the member has children in the data set.
    */
   public static boolean hasChildren(NavigableOLAPDataSetInterface dataSet, String memberUniqueName) throws OLAPException
   {
      String[] members = dataSet.getMembers(getHierarchyName(memberUniqueName));
      for (int i = 0; i < members.length; i++)
      {
         if (members[i].startsWith(memberUniqueName + "."))
            return true;
      }
      return false;
   }

   public boolean isContentsChanged()
   {
      return contentsChanged;
   }

   public Map getEventInfo()
   {
      Map info = new HashMap();
      info.put("command", getName());
      info.put("model", model);
      return info;
   }

   public Object getEventSource()
   {
      return eventSource;
   }

   public void setEventSource(Object source)
   {
      this.eventSource = source;
   }
}
