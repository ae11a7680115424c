/*
 * Draws an AWT Image scaled into the primitive's bounding box, with an optional shadow and an
 * outline drawn only when the pen style is non-zero; the overview shows a gray box instead.
 * Because the image field is transient, custom serialization wraps the image in an ImageIcon.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * This primitive contains an Image and can display it within the primitive's bounding box.
 */
public class PFDImage extends PFDDrawablePrimitive {

	transient Image image;

	public PFDImage () {
		this(null);
	}
	public PFDImage (Image image) {
		this.image		= image;
		// Pen style 0 means no outline by default, per the check in render.
		pen.setStyle(0);
		shadowSize		= 2;
		shadowShift		= 2;
		shadowOpacity	= 0.16f;
	}

	public Image 	getImage () { return image; }
	public void	setImage (Image image) { 
		if (this.image == image) { // optimization check
			return;
		}
		this.image = image; 
		firePropertyChange("image");
	}

	/*
	 *** Rendering Methods ***
	 */

	protected synchronized void render (Graphics2D g2d, PFDView view) {
		if (image == null) {
			return;
		}
		if (shadowOn) {
			int oldStyle = pen.getStyle();
			// The shadow is drawn with the pen style forced to 0, and the old style is restored
			// afterward.
			pen.setStyle(0);
			drawShadow (g2d, view);
			pen.setStyle(oldStyle);
		}
		// The image is stretched to the bbox size, with the view acting as the image observer.
		g2d.drawImage(image, bbox.x, bbox.y, bbox.width, bbox.height, null, view);
		if (pen.getStyle() != 0) {
		    pen.apply (g2d);
			g2d.drawRect(bbox.x, bbox.y, bbox.width, bbox.height);
		}
	}

	/*
	 *** Clone Methods ***
	 */

	public Object	cloneObject (Hashtable table) {
		PFDImage clone = new PFDImage ();
		table.put(this, clone);
		copyObject(clone);
		return clone;
	}
	public void copyObject (PFDImage toObject) {
		super.copyObject(toObject);
		// The target shares the same Image reference rather than a copy of it.
		toObject.setImage(getImage());
	}

	/***********************************/
	/* Overview Rendering Methods      */
	/***********************************/

	static final Color overviewColor = Color.gray;
	
	protected synchronized void renderOverview (Graphics2D g2d, PFDView view) {
		if (!visible) {
			return; 
		}
		g2d.setColor(overviewColor);
		g2d.fillRect(bbox.x, bbox.y, bbox.width, bbox.height);
		g2d.setColor(Color.black);
		// Subtracting 1 from width and height keeps the black outline inside the filled box.
		g2d.drawRect(bbox.x, bbox.y, bbox.width - 1, bbox.height - 1);
	}

	/*===========================================================================*/
	/* Persistence Methods                                                       */
	/*===========================================================================*/

    private void writeObject (ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Image is not serializable, so it is written as an ImageIcon, or as null.
        out.writeObject(image == null ? null : new ImageIcon(image));
    }
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        ImageIcon imgIcon = (ImageIcon)in.readObject();
        image = imgIcon == null ? null : imgIcon.getImage();
    }
}
