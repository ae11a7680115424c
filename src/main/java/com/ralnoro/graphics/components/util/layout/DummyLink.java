package com.ralnoro.graphics.components.util.layout;

import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;

import java.awt.Point;

/**
 * A placeholder link between two nodes used during layout. It only keeps its end
 * nodes; all break point and routing operations are no-ops.
 */
public class DummyLink implements LinkLayoutInterface
{
	private NodeLayoutInterface fromNode;
	private NodeLayoutInterface toNode;
	
	/**
	 * Both ends are stored as given and never changed afterwards.
	 */
	public DummyLink(NodeLayoutInterface from, NodeLayoutInterface to)
	{
		fromNode = from;
		toNode = to;
	}
	
	/**
	 * Returns the node this dummy link starts from, which may be a dummy node.
	 */
	public NodeLayoutInterface getFromNode()
	{
		return fromNode;
	}
	
	/**
	 * Returns the node this dummy link ends at, which may be a dummy node.
	 */
	public NodeLayoutInterface getToNode()
	{
		return toNode;
	}
	
	public NodeLayoutInterface getTopFromNode()
	{
		//a dummy link has no separate top-level node, so the from node is returned
		return fromNode;
	}
	
	public NodeLayoutInterface getTopToNode()
	{
		//a dummy link has no separate top-level node, so the to node is returned
		return toNode;
	}
	
	/**
	 * All setters and break point operations ignore their arguments, so the link's state is fixed
	 * at construction.
	 */
	public void setToNode(NodeLayoutInterface node, String port){}
	public void setFromNode(NodeLayoutInterface node, String port){}
	public boolean isOrthogonal()
	{
		return false;
	}
	public void setOrthogonal(boolean b){}
	public void setCustomBreakPointsUsed(boolean b){}
	public boolean isCustomBreakPointsUsed()
	{
		return false;
	}
	
	/**
	 * Reports zero break points, yet getBreakPoints returns null rather than an empty array.
	 */
	public int getNumBreakPoints()
	{
		return 0;
	}
	/**
	 * Returns null
	 * @return null
	 */
	public Point[] getBreakPoints()
	{
		return null;
	}
	public void addBreakPoint(Point p){}
	public void insertBreakPointAt(Point p, int index){}
	public void removeBreakPoint(Point p){}
	public void removeBreakPointAt(int index){}
	public void removeAllBreakPoints(){}
	public void resetBreakPoints(){}
	public Point getBreakPoint(int index)
	{
		return null;
	}
	public void moveBreakPoint(Point p, int x, int y){}
	public void getFromLinkPoint(Point p, Point q){}
	public void getToLinkPoint(Point p, Point q){}
	/**
	 * Always visible and layout-affecting, so layout passes treat it like a real link.
	 */
	public boolean isVisible()
	{
		return true;
	}
	public boolean isLayoutAffected()
	{
		return true;
	}
}
