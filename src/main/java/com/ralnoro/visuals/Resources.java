package com.ralnoro.visuals;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Images by name from the classpath. A name is looked up in the folder
 * <code>com/ralnoro/visuals/images/</code> (first in its sub-folder for the size, e.g.
 * <code>16/</code>, then in the folder itself); a name without an extension is tried with ".gif"
 * and ".png". A name that starts with "/" is an absolute classpath path. An image that is not
 * there is a blank (transparent) square of the size asked for, 16 pixels by default, so a
 * missing image never stops a screen.
 */
public final class Resources
{
    private static final String FOLDER = "/com/ralnoro/visuals/images/";
    private static final int DEFAULT_SIZE = 16;
    private static final Map<String, Image> cache = new HashMap<String, Image>();

    private Resources()
    {
    }

    public static Image getImage(String name)
    {
        return getImage(name, 0);
    }

    /** The image of the name at the size (in pixels, 0 for its own size). */
    public static synchronized Image getImage(String name, int size)
    {
        String key = name + "@" + size;
        Image image = cache.get(key);
        if (image == null)
        {
            URL url = find(name, size);
            if (url != null)
                image = new ImageIcon(url).getImage();
            else
                image = new BufferedImage(size > 0 ? size : DEFAULT_SIZE, size > 0 ? size : DEFAULT_SIZE,
                                          BufferedImage.TYPE_INT_ARGB);
            cache.put(key, image);
        }
        return image;
    }

    public static ImageIcon getImageIcon(String name)
    {
        return new ImageIcon(getImage(name));
    }

    public static ImageIcon getImageIcon(String name, int size)
    {
        return new ImageIcon(getImage(name, size));
    }

    private static URL find(String name, int size)
    {
        if (name == null || name.trim().length() == 0)
            return null;
        name = name.trim();
        String[] names = (name.indexOf('.') < 0) ? new String[] { name + ".gif", name + ".png" } : new String[] { name };
        for (int i = 0; i < names.length; i++)
        {
            URL url;
            if (names[i].startsWith("/"))
                url = Resources.class.getResource(names[i]);
            else
            {
                url = size > 0 ? Resources.class.getResource(FOLDER + size + "/" + names[i]) : null;
                if (url == null)
                    url = Resources.class.getResource(FOLDER + names[i]);
            }
            if (url != null)
                return url;
        }
        return null;
    }
}
