package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Resource manager that loads images from the classpath.
 * Loaded images are cached and served whenever the PFDIconManager is queried.
 * Images can also be scaled to a provided Dimension. These sized images are
 * also cached.
 */
public class PFDIconManager
{
  /**
   * Shared by every caller. Unscaled images are stored under the key itself, and scaled ones under
   * the key plus "WxH"; for example, "a.gif" at 16x16 is stored as "a.gif16x16".
   */
  private static final Hashtable imageTable = new Hashtable();
  private static final String keyPrefix = "res/";

  /**
   * Creates a PFDIconManager.
   */
  private PFDIconManager()
  {
  }

  /**
   * Gets the Icon with the provided key. The key indicates the location of the
   * Icon's source image resource.
   */
  public static Icon getIcon(String key)
  {
    if (key == null)
    {
      return null;
    }
    else
    {
      Image image = getImage(key);

      if (image == null)
      {
        return null;
      }
      else
      {
        return new ImageIcon(image);
      }
    }
  }

  /**
   * Gets the icon with the provided key scaled to the provided size. The key
   * indicates the location of the Icon's source image resource.
   */
  public static Icon getSizedIcon(String key, Dimension size)
  {
    if (key == null || size == null)
    {
      return null;
    }
    else
    {
      Image image = getSizedImage(key, size);

      if (image == null)
      {
        return null;
      }
      else
      {
        return new ImageIcon(image);
      }
    }
  }

  /**
   * Creates a "widthxheight" String from the provided Dimension.
   */
  private static String getSizeString(Dimension size)
  {
    return new StringBuffer().append(Integer.toString(size.width)).append("x").
    append(Integer.toString(size.height)).toString();
  }

  /**
   * Creates an icon by scaling the image referenced by the provided key to the
   * size provided.
   */
  private static Icon createSizedIcon(String key, Dimension size)
  {
    Image image = createSizedImage(key, size);

    if (image == null)
    {
      return null;
    }
    else
    {
      return new ImageIcon(image);
    }
  }

  /**
   * Creates an image by scaling the original image referenced by the provided
   * key to the size provided.
   */
  private static Image createSizedImage(String key, Dimension size)
  {
    Image image = getImage(key);

    if (image == null)
    {
      return null;
    }

    Image newImage = image.getScaledInstance(size.width, size.height,
      Image.SCALE_SMOOTH);

    // The scaled copy is cached here, so getSizedImage finds it on its next call.
    imageTable.put(new StringBuffer().append(key).append(getSizeString(size)).
      toString(), newImage);

    return newImage;
  }

  /**
   * Gets the cached Image by the given key. If the Image has not been loaded, it
   * will be loaded from the key location.
   */
  public static Image getImage(String key)
  {
    if (key == null)
    {
      return null;
    }

    Image image = (Image)imageTable.get(key);

    if (image != null)
    {
      return image;
    }

    // The Class object is looked up once and kept. The relative name resolves against this class's
    // package, giving com/ralnoro/graphics/components/pfd/res/ followed by the key.
    URL url =
      (pfdIconManagerClass == null ? (PFDIconManager.pfdIconManagerClass =
        loadClass("com.ralnoro.graphics.components.pfd.PFDIconManager")) :
        PFDIconManager.pfdIconManagerClass).getResource(
          new StringBuffer().append(keyPrefix).append(key).toString());

    if (url == null)
    {
      // Nothing is cached for a missing resource, so every later call looks it up again.
      return null;
    }
    else
    {
      // createImage may return before the pixels are loaded. The cached Image is shared, so it
      // loads only once.
      image = Toolkit.getDefaultToolkit().createImage(url);
      imageTable.put(key, image);

      return image;
    }
  }

  /**
   * Gets the cached size scaled Image by the given key. If the Image has not
   * been loaded, it will be loaded from the key location. If an unscaled Image
   * is already in the cache but not the correct size, a scaled version of the
   * image will be made and cached before it is served.
   */
  public static Image getSizedImage(String key, Dimension size)
  {
    if (key == null || size == null)
    {
      return null;
    }

    Image image = getImage(key);

    if (image == null)
    {
      return null;
    }

    // ImageIcon waits for the image to load, so the width and height compared below are real
    // values and not -1.
    Icon icon = new ImageIcon(image);

    if (size.width == icon.getIconWidth() && size.height == icon.getIconHeight())
    {
      return image;
    }
    else
    {
      image =
        (Image)imageTable.get(new StringBuffer().append(key).
          append(getSizeString(size)).toString());

      if (image != null)
      {
        return image;
      }

      return createSizedImage(key, size);
    }
  }

  /**
   * Loads the given class name.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException exc)
    {
      // A missing class is rethrown as an Error with the original exception as its cause.
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(exc);
    }
  }

  static Class pfdIconManagerClass;
} // end PFDIconManager
