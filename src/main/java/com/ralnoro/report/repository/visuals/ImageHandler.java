package com.ralnoro.report.repository.visuals;

import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

class ImageHandler {

    private static String RB_KEY_RELATIVE_IMAGE_PATH = "ImageLocation.notrans";
    /**
     * Keyed by the full icon path and shared by all callers. It holds only icons that loaded.
     */
    private static Hashtable m_imageCache = new Hashtable();

    /**
	 * Returns the ImageIcon for use in buttons, menu items, etc.
	 * The image file name and its location are both looked up in the bundle,
	 * and the image is loaded through this class's own class loader.
	 *
	 */
    public static ImageIcon getImageIcon(ResourceBundle bundle, String key) {
        ImageIcon returnValue = null;

        // name of the icon
        String filename = bundle.getString(key);

        // find and load the icon
        // first, we need to know where it is

        String strIconPath = bundle.getString(RB_KEY_RELATIVE_IMAGE_PATH) + filename;

        // first, check to see if we already have it cached
        returnValue = (ImageIcon) m_imageCache.get(strIconPath);
        if (returnValue == null) {
            // if not already cached, load it through this class's loader
            try {
                // A failed load returns null and is not cached, so the next call tries again.
                URL url = ImageHandler.class.getClassLoader().getResource(strIconPath);
                returnValue = new ImageIcon(url);
            } catch (Exception e) {
                returnValue = null;
            }

            if (returnValue != null) {
                // found it, so now cache it!
                m_imageCache.put(strIconPath, returnValue);
            }
        }

        return returnValue;
    }

}
