package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.iquery.intelligentquery.BusinessQueryProviderInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.swing.visuals.tableview.CombiningRendererInterface;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.log.fs.ServicesLogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OLAPCellRendererManager
{
	/**
	 * Insertion order matters because getCellRenderer walks this map from the end, so a later area
	 * takes precedence over earlier ones. Putting an area that is already present keeps its
	 * original position. The load factor of 1000 stops the table from resizing until it holds 1000
	 * entries.
	 */
	private Map renderers_ = new LinkedHashMap(1, 1000.0f);
	private OLAPDataSetInterface dataSet_ = null;
	private String matchingMeasure_;
	/**
	 * Integer.MIN_VALUE means no measure element has been seen yet. Otherwise this holds the axis
	 * of the first measure element examined: 0 column, 1 row, -1 slicer.
	 */
	private int matchingMeasureLocation_ = Integer.MIN_VALUE;
	private TupleElementInterface[] slicer_;
	private TupleElementInterface matchingMeasureTupleElement_;
	private Map measureNameMap_ = new HashMap();
	private static final TupleElementInterface[] NO_TUPLE_ELEMENTS = new TupleElementInterface[0];
	/**
	 * set the cell renderer
	 */
	public void setCellRenderer(String[][] levelMap, String measure, Object renderer)
	{
		OLAPTableFormatArea area = new OLAPTableFormatArea(levelMap, measure);
		setCellRenderer(area, renderer);
	}

	/**
	 * set the cell renderer
	 */
	public void setCellRenderer(OLAPTableFormatArea area, Object renderer)
	{
		renderers_.put(area, renderer);
	}

	/**
	 * get the cell renderer areas for a particular renderer
	 */
	public OLAPTableFormatArea[] getCellRendererAreas(Object renderer)
	{
		ArrayList areas = new ArrayList();
		for (Iterator iter = renderers_.entrySet().iterator(); iter.hasNext();) 
		{
			Map.Entry entry = (Map.Entry)iter.next();
			Object obj = entry.getValue();
			// Renderers are compared by identity, and the areas come back in insertion order.
			if(obj == renderer)
			{
				areas.add(entry.getKey());
			}
		}
		return (OLAPTableFormatArea[])areas.toArray(new OLAPTableFormatArea[areas.size()]);
	}

	/**
	 * get the cell renderer using the available tuple elements
	 */
	public Object getCellRenderer(TupleElementInterface[] column, TupleElementInterface[] row)
	{
		//init all values that are cached per call to getCellRenderer()
		resetPerRendererCachedValues();
		// Cells in total or subtotal tuples never get a renderer.
		if(isTotals(column) || isTotals(row))
		{
			return null;
		}
		CombiningRendererInterface combiningRenderer = null;
		// The search runs from the most recently added area back. A plain renderer is returned at
		// once. A combining renderer absorbs earlier matches until combining fails or it stops
		// combining, and then it is returned.
		Object[] entries = renderers_.entrySet().toArray();
		// traverse backwards
		for (int i = entries.length -1; i >= 0; --i) 
		{
			Map.Entry entry = (Map.Entry)entries[i];
			OLAPTableFormatArea area = (OLAPTableFormatArea)entry.getKey();
			if(areasMatch(area, column, row))
			{
				Object renderer = entry.getValue();
				if (combiningRenderer != null)
				{
					//There is an existing combining renderer
					//that is still in the process of combining renderers,
					//so combine the current renderer with it
					boolean combinedOK = combiningRenderer.combineWith(renderer);
					if (combinedOK && combiningRenderer.isCombining())
					{
						continue;
					}
					else
					{
						break; // stop combining
					}
				}
				else
				{
					if (renderer instanceof CombiningRendererInterface)
					{
						combiningRenderer = (CombiningRendererInterface)renderer;
						if (combiningRenderer.isCombining() == false)
						{
							//No longer dealing with CombiningRendererInterface
							//so stop looking
							break;
						}
					}
					else
					{
						//No combining renderer
						return renderer;
					}
				}					
			}
		}		
		return combiningRenderer;
	}

	/**
	 * do the areas match?
	 */
	private boolean areasMatch(final OLAPTableFormatArea area, final TupleElementInterface[] column, final TupleElementInterface[] row)
	{
		String[][] levelMap = area.getLevelMap();
		for (int i = 0; i < levelMap.length; i++) 
		{
			if(false == levelMatches(levelMap[i], column, row))
			{
				return false;
			}
		}
		//if there is a measure, it must be one of the measures on a column, a row or the slicer
		String measure = area.getMeasure();
		if(measure!=null && false == measureMatches(measure, column, row))
			return false;
		return true;
	}

	/**
	 * does the level match one of the levels in the tuples
	 */
	private boolean levelMatches(final String[] levelInfo, final TupleElementInterface[] column, final TupleElementInterface[] row)
	{
		String dim = levelInfo[0];
		String hier = levelInfo[1];
		String level = levelInfo[2];
		// A level in the map can be satisfied by the column, the row or the slicer. Every level in
		// the map must be found.
		if(!levelMatches(dim, hier, level, column)&&!levelMatches(dim, hier, level, row)&&!levelMatches(dim, hier, level, getSlicer()))
			return false;
		return true;		
	}

	/**
	 * does this set contain a total or subtotal
	 */
	private static boolean isTotals(final TupleElementInterface[] tuple)
	{
		for (int i = 0; i < tuple.length; i++) 
		{
			try 
			{
				TupleElementInterface element = tuple[i];
				if(element.getType() == TupleElementType.TOTAL || element.getType() == TupleElementType.SUBTOTAL)
					return true;
			} 
			catch (OLAPException e) 
			{
				// The failing element is logged and counted as not a total, and the scan goes on.
				LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * does this level match that in one of the tuples
	 */
	private boolean levelMatches(final String dim, final String hier, final String level, final TupleElementInterface[] tuple)
	{
		for (int i = 0; i < tuple.length; i++) 
		{
			try 
			{
				TupleElementInterface element = tuple[i];
				// Contextual elements never satisfy a level.
				if(element.isContextual())
					continue;
				// Both "[D].[L]" and "[D].[H].[L]" forms are accepted, ignoring case. For example,
				// dim "D", hier "H" and level "L" match either form.
				if(element.getUniqueLevelName().equalsIgnoreCase("["+dim+"].["+level+"]") || 
						element.getUniqueLevelName().equalsIgnoreCase("["+dim+"].["+hier+"].["+level+"]"))
					return true;
			} 
			catch (OLAPException e) 
			{
				LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
			}
		}
		return false;
	}

	/**
	 * does the measure exist in the column set, the row set or the slicer
	 */
	private boolean measureMatches(final String measure, final TupleElementInterface[] column, final TupleElementInterface[] row)
	{		
	    return measureMatches(measure, column, 0) ||
	           measureMatches(measure, row, 1) ||
	           measureMatches(measure, getSlicer(), -1);
	}

	/**
	 * Test if measure matches a measure on the specified axis.
	 */
	private boolean measureMatches(final String measure, final TupleElementInterface[] tuple, int axis)
	{
	    // If we know that one of the measures has already
	    // matched, it must have been on the current axis
	    // in order to match.  If the current axis is not
	    // the axis that contained the matching measure,
	    // we know this must be a non match.
	    if (matchingMeasureLocation_ != Integer.MIN_VALUE &&
	        matchingMeasureLocation_ != axis)
	    {
	        return false;
	    }

	    return measureMatches(measure, tuple);
	}
	
	private boolean measureMatches(final String measure, final TupleElementInterface[] tuple)
	{
		for (int i = 0; i < tuple.length; i++) 
		{
			TupleElementInterface element = tuple[i];
			try 
			{
				if(element.getType()!=TupleElementType.MEASURE)
					continue;
		        // This is set before the names are compared. A non-matching measure on the column
		        // axis therefore makes the row and slicer searches fail, for this area and for the
		        // later areas in the same getCellRenderer call.
		        matchingMeasureLocation_ = element.getTuple().getAxis().getAxisNumber();
				String curMeasure = getMeasureName(element);
				if(measure.equalsIgnoreCase(curMeasure))
				{
				    matchingMeasure_ = measure;
					matchingMeasureTupleElement_ = element;
					return true;
				}
			} 
			catch (OLAPException e) 
			{
				LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
			}
		}
		return false;
	}
	
	/**
	 * get the name to match with the area measure definition
	 */
	public String getMeasureName(final TupleElementInterface element) throws OLAPException
	{
		// The cache is keyed by element name and cleared only by setDataSet. The name is the data
		// item's result set ID, or the element label when there is no data item.
		String measure = (String)measureNameMap_.get(element.getName());
		if(measure != null)
			return measure;
		DataItem di = findDataItem(element);
		if(di==null)
		{
			measure = element.getLabel();
		}
		else
		{
			measure = di.getResultSetID();
		}
		measureNameMap_.put(element.getName(), measure);
		return measure;
	}

	/**
	 * remove all cell renderers
	 */
	public void removeAll()
	{
		renderers_.clear();
	}

	/**
	 * remove this collection of renderers
	 */
	public void remove(Collection collection)
	{
		TableViewUtil.removeCellRenderers(renderers_, collection);
	}

	/**
	 * find the data item
	 */
	private DataItem findDataItem(TupleElementInterface element)
	{
		if(dataSet_ instanceof BusinessQueryProviderInterface)
		{
			BusinessQueryProviderInterface bqProvider = (BusinessQueryProviderInterface)dataSet_;
			return findDataItem(bqProvider.getBusinessQuery(), element);
		}
		return null;
	}

	/**
	 * find the data item for this tuple element
	 */
    public static DataItem findDataItem(final BusinessQuery businessQuery, final TupleElementInterface tupleElement)
    {
        DataItem dataItem = null;
    	try
        {
            final BusinessModel businessModel = businessQuery.getBusinessModel();
            // A query without a business model yields null. Structures that are neither OLAP nor
            // relational also yield null, as do logged exceptions.
            if (businessModel == null)
            {
                return null;
            }
            final StructureOfData structure = businessModel.getStructure();
            if (structure.isOLAP())
            {
                dataItem = BusinessQueryToOLAPDataSetAdapter.findDataItem(businessQuery, null, tupleElement, BusinessQueryToOLAPDataSetAdapter.FIND_BY_MEMBER);
            }
            else if (structure.isRelational())
            {
                dataItem = ROLAPUtil.findDataItem(businessQuery, tupleElement);
            }
        }
        catch (final OLAPException e)
        {
            LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
        }
        catch (final MetadataException e)
        {
            LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
        }
        return dataItem;
    }

    public static DataItem findDataItem(final BusinessQuery businessQuery, final OLAPDataSetInterface dataSet, final String uniqueLevelName)
    {
        DataItem dataItem = null;
    	try
        {
            final BusinessModel businessModel = businessQuery.getBusinessModel();
            if (businessModel == null)
            {
                return null;
            }
            final StructureOfData structure = businessModel.getStructure();
            if (structure.isOLAP())
            {
                dataItem = BusinessQueryToOLAPDataSetAdapter.findDataItem(businessQuery, dataSet, uniqueLevelName, BusinessQueryToOLAPDataSetAdapter.FIND_BY_LEVEL);
            }
            else if (structure.isRelational())
            {
                dataItem = ROLAPUtil.findDataItem(businessQuery, dataSet, uniqueLevelName);
            }
        }
        catch (final OLAPException e)
        {
            LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
        }
        catch (final MetadataException e)
        {
            LoggerRepository.getLogger(OLAPCellRendererManager.class.getName(), new ServicesLogFactory()).error(e.getMessage(), e);
        }
        return dataItem;
    }

	/**
	 * the datasetinterface associated with this manager
	 */
	public OLAPDataSetInterface getDataSet()
	{
		return dataSet_;
	}

	/**
	 * set the datasetinterface
	 */
	public void setDataSet(OLAPDataSetInterface dataSetInterface) 
	{
		this.dataSet_ = dataSetInterface;
		// The slicer, the measure names and the match state all belong to the previous data set.
		this.slicer_ = null;
		this.measureNameMap_.clear();
		resetPerRendererCachedValues();
	}
	/**
	 * These values describe only the most recent getCellRenderer call and are read through the
	 * getters afterwards.
	 */
	private void resetPerRendererCachedValues()
	{
		this.matchingMeasure_ = null;
		this.matchingMeasureLocation_ = Integer.MIN_VALUE;
		this.matchingMeasureTupleElement_ = null;
	}
	public String getMatchingMeasure()
	{
	    return matchingMeasure_;
	}
	/**
	 * The result is computed once and cached, including the empty array returned after a missing
	 * axis, no tuples or any exception. It is not retried until setDataSet. Only the first tuple
	 * of the axis is used.
	 */
	public TupleElementInterface[] getSlicer()
	{
		if(slicer_ != null)
			return slicer_;
		try 
		{
			AxisInterface[] axes = dataSet_.getResultSetMetadata().getAxes(-1,1);
			AxisInterface axis = axes[0];
			if (axis == null)
			{
			    return slicer_ = NO_TUPLE_ELEMENTS;
			}
			TupleInterface[] tuples = axis.getTuples(0,-1);
			if(tuples.length>0)
			{
				TupleInterface tuple = tuples[0];
				return slicer_ = tuple.getElements(0,tuple.getTupleDepth());
			}
		} 
		catch (Exception e) 
		{
			// no slicer available; fall back to no tuple elements
		}
		return slicer_ = NO_TUPLE_ELEMENTS;
	}
	
    public int getMatchingMeasureLocation()
    {
        return matchingMeasureLocation_;
    }
    
    public TupleElementInterface getMatchingMeasureTupleElement()
    {
        return matchingMeasureTupleElement_;
    }

}
