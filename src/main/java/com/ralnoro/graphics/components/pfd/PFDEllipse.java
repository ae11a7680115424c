package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

/**
 * Renders an Ellipse to the screen.
 */
public class PFDEllipse extends PFDDrawablePrimitive {
	/**
	 * Not serialized with the default fields; writeObject and readObject carry its frame as four
	 * doubles instead.
	 */
	transient Ellipse2D.Double e2d;

	public PFDEllipse(){
		e2d = new Ellipse2D.Double();
	}

	public PFDEllipse(Point p, Dimension size)
	{
		super(p, size);
        e2d = new Ellipse2D.Double();
	}

	public PFDEllipse(Rectangle r)
	{
		super(r);
        e2d = new Ellipse2D.Double();
	}

    protected synchronized void render( Graphics2D g2d, PFDView v )
    {
        // contains() also syncs e2d to bbox before testing, so hit tests use the current bounds.
        e2d.setFrame( bbox );

        if ( shadowOn ) {
            drawShadow( g2d, v );
        }

        if ( pen.getStyle() == 0 ) {	// Do the easy case
            // Check if we have to fill
            if ( brush.getStyle() != 0 ) {
                brush.apply( g2d );
                // Without a border the fill covers the whole bbox.
                g2d.fillOval( bbox.x, bbox.y, bbox.width, bbox.height );
            }
        } else {
            // Check if we have to fill
            if ( brush.getStyle() != 0 ) {
                brush.apply( g2d );
                // drawOval covers width + 1 by height + 1 pixels, so fill and outline shrink by
                // one to stay inside bbox: a 20-pixel-wide bbox gives drawOval(x, y, 19, ...),
                // which spans 20 pixels.
                g2d.fillOval( bbox.x, bbox.y, bbox.width - 1, bbox.height - 1 );
            }

            // Do border
            pen.apply( g2d );
            g2d.drawOval( bbox.x, bbox.y, bbox.width - 1, bbox.height - 1 );
        }

    }

	protected synchronized void renderOverview( Graphics2D g2d, PFDView v )
	{
		if( !visible )
		    return;

		e2d.setFrame( bbox );

		if( pen.getStyle() == 0 )		// Do the easy case
		{
			// Check if we have to fill
			if( brush.getStyle() != 0 )
			{
				g2d.setColor( brush.getColor() );
				g2d.fillOval( bbox.x, bbox.y, bbox.width, bbox.height );
			}
		}
		else
		{
			// Check if we have to fill
			if( brush.getStyle() != 0 )
			{
				g2d.setColor( brush.getColor() );
				g2d.fillOval( bbox.x, bbox.y, bbox.width - 1, bbox.height - 1 );
			}

			// Do border
			g2d.setColor( pen.getColor() );
			g2d.drawOval( bbox.x, bbox.y, bbox.width - 1, bbox.height - 1 );
		}
	}

    /**
     * Hit detection method.
     * @param x Logical x coordinate of point to test
     * @param y Logical y coordinate of point to test
     * @return True if the point is on the ellipse object.
     * */
	public boolean contains( int x, int y )
	{
        if ( !super.contains(x,y) ) {
            return false;
        }
        // The ellipse test only runs inside the bounding box, against the current bounding box.
        e2d.setFrame( bbox );
        return e2d.contains(x,y);
	}

    /**
     * Clone a copy of this ellipse.  Will add the new instance to the hash table.
     * @param copied primitives that have already been cloned.
     */
    public Object cloneObject(Hashtable copied)
    {
        PFDEllipse clone = new PFDEllipse();
        // The clone is registered in the shared table before copyObject runs, so the mapping
        // already exists while the copy is made.
        copied.put(this,clone);
        copyObject( clone );
        return clone;
    }

    /**
     * Writes out the contents of this ellipse.
     * @param out Output stream to write the contents of this ellipse.
     * @throws IOException if the methods call output stream throws a IOException
     * @see java.io.ObjectOutputStream
     */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();

		// The write order x, y, width, height must match the read order in readObject.
		out.writeDouble(e2d.x);
		out.writeDouble(e2d.y);
		out.writeDouble(e2d.width);
		out.writeDouble(e2d.height);
	}

    /**
     * Reads in the contents of this ellipse.
     * @param in Input stream to read the ellipse.
     * @throws IOException if the methods call input stream throws an exception.
     * @throws ClassNotFoundException
     * @see java.io.ObjectInputStream
     */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();

		double x = in.readDouble();
		double y = in.readDouble();
		double w = in.readDouble();
		double h = in.readDouble();

		// e2d is transient, so it must be rebuilt here or it stays null after deserialization.
		e2d = new Ellipse2D.Double(x,y,w,h);
	}
}
