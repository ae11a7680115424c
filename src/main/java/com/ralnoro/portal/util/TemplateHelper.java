package com.ralnoro.portal.util;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.tiles.ComponentContext;

/**
 * This is a helper class used when defining tile templates.
 */
public final class TemplateHelper {

	/**
	 * Populates a given ComponentContext with the list of property names by invoking
	 * methods defined in the dataBean object and taking its return values.
	 * 
	 * @param ctx				the componentContext to populate
	 * @param attributeNames	a list of property names to populate from the specified data bean object
	 * @param dataBean			a data object whose methods will be invoked. define a getter method for the properties listed in attributeNames list.
	 */
	public static void populateComponentContext(ComponentContext ctx, List<String> attributeNames, Object dataBean) {
		Iterator<String> namesIter = attributeNames.iterator();
		while (namesIter.hasNext()) {
			String current = namesIter.next();
			Object value = findRelatedValue(current, dataBean);
			// The attribute is put even when its value is null.
			ctx.putAttribute(current, value);
		}
	}

	/**
	 * Finds/returns the value of the specified property by invoking the
	 * corresponded "getter" method into the dataBean object. E.g. if
	 * attributeName="url", then this method try to invoke a method looks like
	 * getUrl() into the dataBean object.
	 * 
	 * @param attributeName  the property name possibly used by the tile template.
	 * @param dataBean		 the data object from which the value is retrieved.
	 * @return	the value of the property defined in the attributeName or null if
	 * 			there is an issue invoking the method.
	 */
	private static Object findRelatedValue(String attributeName, Object dataBean) {
		Object retval = null;
		if (attributeName != null && attributeName.length() != 0) {
			// The getter name is "get" followed by the name with its first letter capitalised, so
			// "url" becomes "getUrl".
			StringBuffer methodName = new StringBuffer().append("get");
			// uppercase for the first letter
			if (attributeName.length() == 1) {
				methodName.append(attributeName.toUpperCase());
			} else {
				methodName.append(attributeName.substring(0, 1).toUpperCase());
				methodName.append(attributeName.substring(1));
			}		
			try {
				// getMethod finds public no-argument methods only, including inherited ones.
				Method m = dataBean.getClass().getMethod(methodName.toString(), (Class [])null);
				if (m != null) {
					retval = m.invoke(dataBean, (Object [])null);
				}
			} catch (Exception e) {
				// A missing getter, a getter that throws, or a null dataBean all give null here.
				retval = null;
			}
		}
		return retval;
	}
}
