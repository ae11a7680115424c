package com.ralnoro.actionprovider.util.olap;

import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.olap.RB;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.Locale;

/**
 * Dynamic values and statuses of the OLAP actions. The filters of the header areas carry the data
 * set ("model") and the member ("tupleElement"); those of the title area the level
 * ("uniqueLevelName"), its axis ("axis") and whether it is the measures ("isMeasure"); those of
 * the data cells the table ("table") and the cell ("cellOrdinal").
 */
public class OLAPActionUtil implements ActionStatusKeysInterface
{
   private static final String RB_KEY = "OLAPActionUtil.";

   // ---- statuses ----

   public int getDisabledIfNoCellOrdinal(ActionSupportFilter filter, int status)
   {
      return filter.getAttribute("cellOrdinal") == null ? status | STATUS_DISABLED : status;
   }

   /**
    * Disabled unless the member is the innermost element of its tuple.
    */
   public int getDisabledIfNotLastElement(ActionSupportFilter filter, int status)
   {
      return isLastElement(filter) ? status : status | STATUS_DISABLED;
   }

   public int getDisabledIfMeasureOrTotal(ActionSupportFilter filter, int status)
   {
      TupleElementType type = getElementType(filter);
      if (type == TupleElementType.MEASURE || type == TupleElementType.TOTAL || type == TupleElementType.SUBTOTAL)
         return status | STATUS_DISABLED;
      return status;
   }

   /**
    * Disabled unless the member (or the level) is of the measures.
    */
   public int getDisabledIfNotMeasure(ActionSupportFilter filter, int status)
   {
      return isMeasure(filter) ? status : status | STATUS_DISABLED;
   }

   /**
    * As getDisabledIfNotMeasure, and disabled without a viewer to show the moved axis.
    */
   public int getViewerDisabledIfNotMeasure(ActionSupportFilter filter, int status)
   {
      if (filter.getViewer() == null)
         return status | STATUS_DISABLED;
      return getDisabledIfNotMeasure(filter, status);
   }

   public int getDisabledIfNotMeasureAndNotLastElement(ActionSupportFilter filter, int status)
   {
      return !isMeasure(filter) && !isLastElement(filter) ? status | STATUS_DISABLED : status;
   }

   /**
    * Disabled if the axis has a single hierarchy (it would be left empty).
    */
   public int getDisabledIfOneAxisHeader(ActionSupportFilter filter, int status)
   {
      try
      {
         AxisInterface axis = getAxis(filter);
         if (axis == null || axis.getAxisHeaders().length < 2)
            return status | STATUS_DISABLED;
      }
      catch (OLAPException e)
      {
         return status | STATUS_DISABLED;
      }
      return status;
   }

   // ---- dynamic values ----

   /**
    * The label of the level above the filter's level, or null at the top.
    */
   public Object getDrillUpLevelLabel(ActionSupportFilter filter) throws OLAPException
   {
      Object model = filter.getAttribute("model");
      Object level = filter.getAttribute("uniqueLevelName");
      if (!(model instanceof NavigableOLAPDataSetInterface) || !(level instanceof String))
         return null;
      NavigableOLAPDataSetInterface dataSet = (NavigableOLAPDataSetInterface)model;
      String parent = dataSet.getParentLevel((String)level);
      return parent == null ? null : dataSet.getLabel(parent);
   }

   public Object getMoveInDirection(ActionSupportFilter filter) throws OLAPException
   {
      return getDirection(filter, true, "move");
   }

   public Object getMoveOutDirection(ActionSupportFilter filter) throws OLAPException
   {
      return getDirection(filter, false, "move");
   }

   public Object getMeasureMoveInDirection(ActionSupportFilter filter) throws OLAPException
   {
      return getDirection(filter, true, "moveMeasure");
   }

   public Object getMeasureMoveOutDirection(ActionSupportFilter filter) throws OLAPException
   {
      return getDirection(filter, false, "moveMeasure");
   }

   /**
    * Inwards is down on the column axis and right on the row axis; measures move along the axis
    * (right on the columns, down on the rows).
    */
   private String getDirection(ActionSupportFilter filter, boolean in, String prefix) throws OLAPException
   {
      AxisInterface axis = getAxis(filter);
      if (axis == null)
         return null;
      boolean columns = axis.getAxisNumber() == 0;
      String key;
      if (prefix.equals("move"))
         key = columns ? (in ? "Down" : "Up") : (in ? "Right" : "Left");
      else
         key = columns ? (in ? "Right" : "Left") : (in ? "Down" : "Up");
      return RB.getStringResource(RB_KEY, prefix + key + ".txt");
   }

   /**
    * The label of the axis that a move goes to (the other of columns and rows).
    */
   public Object getAxisLabel(ActionSupportFilter filter) throws OLAPException
   {
      AxisInterface axis = getAxis(filter);
      if (axis == null)
         return null;
      return RB.getStringResource(RB_KEY, axis.getAxisNumber() == 0 ? "rows.txt" : "columns.txt");
   }

   /**
    * The caption of the hierarchy that a move takes along.
    */
   public Object getAxisMoveLabel(ActionSupportFilter filter) throws OLAPException
   {
      Object label = filter.getAttribute("axisLabel");
      if (label != null)
         return label;
      TupleElementInterface element = getTupleElement(filter);
      Object model = filter.getAttribute("model");
      if (element == null || !(model instanceof NavigableOLAPDataSetInterface))
         return null;
      String name = element.getUniqueName();
      return ((NavigableOLAPDataSetInterface)model).getLabel(name.substring(0, name.indexOf(']') + 1));
   }

   public Object getTupleElementLabel(ActionSupportFilter filter) throws OLAPException
   {
      TupleElementInterface element = getTupleElement(filter);
      return element == null ? null : element.getLabel();
   }

   /**
    * The measure label action heads the measure moves: it has no command, and names the measure.
    */
   public void initializeMoveMeasureLabelAction(BaseAction action, String areaName, Locale locale)
   {
      action.setCommand(null);
      action.putValue("Name", null);
      action.getAttributeDescriptor("Name").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      action.setReturnStatus(0);
   }

   // ---- filter values ----

   public TupleElementInterface getTupleElement(ActionSupportFilter filter)
   {
      Object element = filter.getAttribute("tupleElement");
      return element instanceof TupleElementInterface ? (TupleElementInterface)element : null;
   }

   /**
    * The axis of the filter, else the axis of its member.
    */
   public AxisInterface getAxis(ActionSupportFilter filter) throws OLAPException
   {
      Object axis = filter.getAttribute("axis");
      if (axis instanceof AxisInterface)
         return (AxisInterface)axis;
      TupleElementInterface element = getTupleElement(filter);
      return element == null ? null : element.getTuple().getAxis();
   }

   private TupleElementType getElementType(ActionSupportFilter filter)
   {
      try
      {
         TupleElementInterface element = getTupleElement(filter);
         return element == null ? null : element.getType();
      }
      catch (OLAPException e)
      {
         return null;
      }
   }

   private boolean isMeasure(ActionSupportFilter filter)
   {
      TupleElementInterface element = getTupleElement(filter);
      if (element != null)
         return getElementType(filter) == TupleElementType.MEASURE;
      return Boolean.TRUE.equals(filter.getAttribute("isMeasure"));
   }

   private boolean isLastElement(ActionSupportFilter filter)
   {
      TupleElementInterface element = getTupleElement(filter);
      if (element == null)
         return false;
      try
      {
         TupleInterface tuple = element.getTuple();
         TupleElementInterface[] elements = tuple.getElements(0, -1);
         return elements.length > 0 && elements[elements.length - 1].getUniqueName().equals(element.getUniqueName());
      }
      catch (OLAPException e)
      {
         return false;
      }
   }
}
