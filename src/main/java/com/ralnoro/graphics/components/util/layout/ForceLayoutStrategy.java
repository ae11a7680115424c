/*
 * Arranges the inherited nodes and links with a force-directed relaxation, then fits the result
 * into a fixed frame. arrange prepares the model and repeatedly calls relax, which reads each
 * node's center, converts it with the inherited getNormalizedCoord, computes spring pulls along
 * links and short-range repulsion between nodes, and writes new screen centers back. Displacements
 * build up in ndx and ndy, indexed by each node's position in nodes, and persist between relax
 * calls. The loop ends after tmax steps or once nodes barely move, and center then shifts and
 * scales every node into a target box.
 */
package com.ralnoro.graphics.components.util.layout;

import com.ralnoro.graphics.interfaces.ForceLayoutStrategyInterface;
import com.ralnoro.graphics.interfaces.LinkLayoutInterface;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;

import java.awt.Dimension;
import java.awt.Point;

public class ForceLayoutStrategy extends LayoutStrategy implements ForceLayoutStrategyInterface
{
	/**
	 * Force parameters read and written through the ForceLayoutStrategyInterface getters and
	 * setters; each setter also prints its own name to standard output.
	 */
	private int xgravity;
	private int ygravity;
	private int gmass;
	private int echarge;
	private int springlength;
	private int springconst;
	
	public ForceLayoutStrategy()
	{
		super();
		numIterations = 1000;
	}
	
	public void setGravitationalForce(int xval, int yval)
	{
		System.out.println("setGravitationalForce()");
		xgravity = xval;
		ygravity = yval;
	}
	
	public int getGravitationalForceY()
	{
		return ygravity;
	}
	
	public int getGravitationalForceX()
	{
		return xgravity;
	}
	
	public void setGravitationalMass(int val)
	{
		System.out.println("setGravitationalMass()");
		gmass = val;
	}
	
	public int getGravitationalMass()
	{
		return gmass;
	}
	
	public void setElectricCharge(int val)
	{
		System.out.println("setElectricCharge()");
		echarge = val;
	}
	
	public int getElectricCharge()
	{
		return echarge;
	}
	
	public void setSpringLength(int val)
	{
		System.out.println("setSpringLength()");
		springlength = val;
	}
	
	public int getSpringLength()
	{
		return springlength;
	}
	
	public void setSpringConstant(int val)
	{
		System.out.println("setSpringConstant()");
		springconst = val;
	}
	
	public int getSpringConstant()
	{
		return springconst;
	}

	/**
	 * Per-node displacement in normalized units, indexed like nodes; relax adds spring and
	 * repulsion terms to it, applies it clamped, then halves it.
	 */
	private double[] ndx;
	private double[] ndy;
	/**
	 * Normalized node positions captured at the start of each iteration of arrange.
	 */
	double [] xpos;
	double [] ypos;
	
	public boolean arrange()
	{
		doSetupModel();
		
		int num = numNodes;
		double[] x;
		double[] y;
		x = new double [ num];
		y = new double [ num];
		xpos = x;
		ypos = y;
		
		int tmax = 1000;

		int t;
		boolean moving = true;
		
		double side;
		double grid, tiny;
		
		double[] x1, y1, xp, yp;
		
		// Scale derived from the node count. Example: 4 nodes give grid = 2 / 1.6 = 1.25 and a
		// stop threshold tiny of 0.000125.
		side = 1.6;
		grid = Math.sqrt( num) / side;
		tiny = 0.0001 * grid;
		
		x1 = new double [ num];
		y1 = new double [ num];
		xp = new double [ num];
		yp = new double [ num];
		
		double maxmag, maxdiff;
		
		ndx = new double [ num];
		ndy = new double [ num];
		
		int a, c;
		for ( a = 0; a < num; a++)
		{
			ndx[a] = 0;
			ndy[a] = 0;
		}
		
		// Each link is counted once, and avedeg halves that count over the nodes. Example: 6 links
		// and 4 nodes give avedeg 0.75 and fac 0.28125, so relax gets a desired length of (0.1 +
		// 0.28125) * 1.25 ≈ 0.477.
		int totdeg = links.size();
		double avedeg = totdeg / 2.0 / num;
		double fac = (1.5 * avedeg) / num;
		
		for ( t = 1; t < tmax && moving; t++)
		{
			if (t % 50 ==0)
				System.out.println("time=" + t);
			
				//everything needs to be in normalized coordinates
				//so make it so - this is used to keep the coordinate range between -1 and 1
				for ( c = 0; c < num; c++)
				{
					NodeLayoutInterface f = (NodeLayoutInterface) nodes.elementAt(c);
					Point nodeLoc = f.getCenterLocation();
					double[] location = this.getNormalizedCoord(nodeLoc);
					x1[c] = xpos[ c] = location[0];
					y1[c] = ypos[ c] = location[1];
				}
			
			relax( ( 0.1 + fac) * grid);

			
			maxmag = 0.0;
			maxdiff = 0.0;
			
			for ( c = 0; c < num; c++)
			{
				NodeLayoutInterface f = (NodeLayoutInterface) nodes.elementAt(c);
				Point nodeLoc = f.getCenterLocation();
				double[] location = this.getNormalizedCoord(nodeLoc);
				
				double xd, yd, mag, diff;
				
				// Squared move made by this relax call, measured against the position recorded
				// just before it.
				xd = location[0] - x1[c];
				yd = location[1] - y1[c];
				
				mag = ( xd * xd) + ( yd * yd); 
				
				maxmag = Math.max( mag, maxmag);
		
				// Squared change since the pre-relax position of the previous iteration; xp and yp
				// start at zero, so on the first pass this is the squared distance from the
				// origin.
				xd = location[0] - xp[c];
				yd = location[1] - yp[c];
				
				diff = ( xd * xd) + ( yd * yd);
				
				maxdiff = Math.max( diff, maxdiff);
				
				xp[c] = x1[c];
				yp[c] = y1[c];
			}
			
			// Iteration continues only while both the largest move and the largest two-step change
			// exceed tiny.
			moving = maxmag > tiny && maxdiff > tiny;
		}
		
		// center returns true in every path, so arrange returns true once centering is done.
		boolean success = center();

		if (!success) {
			return false;
		}
		return true;
	}
	
	double relax( double deslen)
	{
		int a, b;
		
		for ( a = 0; a < numLinks; a++)
		{
			LinkLayoutInterface e = (LinkLayoutInterface) links.elementAt(a);
			NodeLayoutInterface fnode = e.getFromNode();
			NodeLayoutInterface tnode = e.getToNode();
		     
			
			Point loc = tnode.getCenterLocation();
			double[] tpos = this.getNormalizedCoord(loc);
			
			Point floc = fnode.getCenterLocation();
			double[] fpos = this.getNormalizedCoord(floc);
			
			double vx, vy, len;
			vx = tpos[0] - fpos[0];
			vy = tpos[1] - fpos[1];
			
			len = Math.sqrt( ( vx * vx) + ( vy * vy));

			double f;
			
			if ( len == 0.0)
				f = 0.0;
			else
			{

				// Spring term: a link shorter than deslen gives a positive f and pushes its ends
				// apart, while a longer one pulls them together. Example: deslen 0.5 and len 0.2
				// give f = 0.3 / 0.6 = 0.5, so the to node gets +0.5·v and the from node -0.5·v.
				f = ( deslen - len) / ( len * 3.0);

			}
			double dx = f * vx;
			double dy = f * vy;
			
			// Both link ends must be in nodes; indexOf returns -1 for a missing node, and indexing
			// ndx with it throws.
			int to = nodes.indexOf(tnode);
			int from = nodes.indexOf(fnode);
			
			ndx[to] += dx;
			ndy[to] += dy;
			ndx[from] += -dx;
			ndy[from] += -dy;
		}

		
		double maxtension;
		maxtension = 0.0;
		
		for (a=0; a < numNodes; a++)
		{
			// Tension is taken before the repulsion terms are added, so maxtension covers spring
			// pushes plus displacement carried over from earlier calls.
			double tension = ndx[a]*ndx[a]+ndy[a]*ndy[a];
			maxtension = Math.max( tension, maxtension);
			
			NodeLayoutInterface n1 = (NodeLayoutInterface) nodes.elementAt(a);
			Point npos = n1.getCenterLocation();
			double[] fpos = this.getNormalizedCoord(npos);
			
			double dx = 0.0;
			double dy = 0.0;
			
			for ( b = 0; b < numNodes; b++)
			{
				if ( a == b)
					continue;
				NodeLayoutInterface n2 = (NodeLayoutInterface) nodes.elementAt(b);
				Point npos2 = n2.getCenterLocation();
				double[] tpos = this.getNormalizedCoord(npos2);
				double vx, vy, len;
				
				vx = fpos[0] - tpos[0];
				vy = fpos[1] - tpos[1];
				
				// len here is the squared distance, so only neighbours closer than 2 * deslen
				// count, and each adds 0.01 * v / len, a push of size 0.01 divided by the
				// distance.
				len = ( vx * vx) + ( vy * vy);
				
				if ( len == 0.0)
				{
					//coincident nodes get a small random push apart
					dx += 0.01 * Math.random();
					dy += 0.01 * Math.random();
				}
				else if ( len < 2.0 * deslen * ( 2.0 * deslen))
				{
					dx += 0.01 * vx / len;
					dy += 0.01 * vy / len;
				}
			}
			
			double len = ( dx * dx) + ( dy * dy);
			
			if (len > 0.0)
			{
				// Dividing by half the sum's length rescales the summed repulsion, so the term
				// added to ndx and ndy has length 0.02 whatever the number of neighbours.
				len = Math.sqrt( len) / 2.0;
				
				ndx[a] += 0.01 * dx / len;
				ndy[a] += 0.01 * dy / len;
			}
		}
		
		double[] frame;
		
		new Dimension(2,2);
		frame = new double[]{-0.9, -0.9};
		this.getScreenCoord(frame);
		frame[0] = 0.9;
		frame[1] = 0.9;
		getScreenCoord(frame);
		
		for ( a = 0; a < numNodes; a++)
		{
			NodeLayoutInterface n = (NodeLayoutInterface) nodes.elementAt(a);
			Point loc = n.getCenterLocation();
			double[] point = this.getNormalizedCoord(loc);

			
			// Each axis moves by at most 0.05 normalized units per call.
			point[0] += Math.max( -0.05, Math.min( 0.05, ndx[a]));
			point[1] += Math.max( -0.05, Math.min( 0.05, ndy[a]));

			Point screen = this.getScreenCoord(point);
			
			//keep the node inside the drawing area
			if (screen.x < 20 ) {
				screen.x = 20;
			} else if (screen.x > 620) {
				screen.x = 620;
			}
			
			if (screen.y  < 20) {
				screen.y = 22;
			} else if (screen.y   > 460) {
				screen.y = 460;
			}
			
			
			// Halving keeps half of this step's push for the next relax call, so a push not
			// renewed decays by half each step.
			ndx[a] /= 2.0;
			ndy[a] /= 2.0;
			
			n.setCenterLocation(screen);
		}


		
		return maxtension;
	}
	
	private boolean center() {  //used by force-directed layout to center 
		//layout
		int c;
		double oldxmin = 0.0f, oldxmax = 0.0f, oldymin = 0.0f, oldymax = 0.0f, oldxm, oldym, oldxd, oldyd, 
			   newxmin, newxmax, newymin, newymax, newxd, newyd, newxm, newym, xshift, yshift, xexp, yexp, expand, 
			   x, y;
		
		// The first node seeds the bounding box; with no nodes all bounds stay 0.
		for (c=0; c < numNodes; c++) {
			NodeLayoutInterface n = (NodeLayoutInterface) nodes.elementAt(c);
			Point nodeLoc = n.getCenterLocation();
			double[] location = this.getNormalizedCoord(nodeLoc);
			//should give x,y values between -1 and 1 to see what the layout originally looks like
			
			if (c == 0) {
				oldxmin = location[0];
				oldxmax = oldxmin;
				oldymin = location[1];
				oldymax = oldymin;
			} else {
				oldxmin = Math.min(location[0], oldxmin);
				oldxmax = Math.max(location[0], oldxmax);
				oldymin = Math.min(location[1], oldymin);
				oldymax = Math.max(location[1], oldymax);
			}
		}
		
		 oldxm = (oldxmin + oldxmax) / 2.0; 
		 oldym = (oldymin + oldymax) / 2.0;
		 oldxd = oldxmax - oldxmin; 
		 oldyd = oldymax - oldymin;
		 // Target box in normalized coordinates, centred at (-0.1, 0), 1.6 wide and 1.8 high.
		 newxmin = -0.9; 
		 newxmax = 0.7;
		 newymin = -0.9;
		 newymax = 0.9; 
		 newxm = (newxmin + newxmax) / 2.0;
		 newym = (newymin + newymax) / 2.0; 
		 newxd = newxmax - newxmin;
		 newyd = newymax - newymin; 
		 xshift = newxm - oldxm;
		 yshift = newym - oldym; 
		 // Each factor grows as the old extent shrinks, and the smaller one scales both axes.
		 // Example: an old box 1.0 wide and 0.4 high gives xexp = 1 + 0.6 / 1.6 = 1.375 and yexp ≈
		 // 1.778, so expand is 1.375.
		 xexp = 1.0 + (newxd - oldxd) / newxd;
		 yexp = 1.0 + (newyd - oldyd) / newyd;
		 expand = Math.min(xexp, yexp);
		 
		 //shift and scale factors that fit the layout into the target frame
		 
		for (c=0; c<numNodes; c++) {
			
			NodeLayoutInterface n = (NodeLayoutInterface) nodes.elementAt(c);
			Point nodeLoc = n.getCenterLocation();
			double[] location = this.getNormalizedCoord(nodeLoc);
			
			//shift a node by the offset between the old and new centres, then scale it around the new centre
			x = location[0] + xshift; 
			y = location[1]+ yshift;
			// Continuing the example, a node at x 0.5 in a box centred on 0 shifts to 0.4 and
			// scales to -0.1 + 0.5 * 1.375 = 0.5875.
			x = newxm + (x - newxm) * expand;
			y = newym + (y - newym) * expand; 
			n.setCenterLocation(getScreenCoord(x,y));
			
		}

		return(true);
	}

}
