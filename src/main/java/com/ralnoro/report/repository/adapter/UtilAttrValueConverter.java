/*
 * Converts report entry attribute values between the repository's own JavaBean types and the JAXB
 * types used by the report repository service. Going out, the conversion is chosen by attribute
 * name; coming back, it is chosen by the value's runtime type. User-id and keyword lists change
 * form, calendars become Dates on return, and every other value passes through unchanged. A
 * UserId's getUserId value is sent as the login id, and on return the name and login id are passed
 * to the UserId constructor in that order.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.UserId;
import com.ralnoro.svcs.reportrepository.client.domain.KeywordListType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.UserIdListType;
import com.ralnoro.svcs.reportrepository.client.domain.UserIdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

public class UtilAttrValueConverter {
	private static final Logger logger = Logger.getLogger(UtilAttrValueConverter.class);

	/*
	 * This method transforms the custom JavaBean objects into the corresponding
	 * JAXB-generated Java types.
	 */
	public static Object convertToServiceAttrValue(final String attrName, final Object attrValue, final String entryPathUrl) {

		// attrName must be non-null. For USERIDS the value must be a List, and each UserId in it
		// becomes one UserIdType, in the same order.
		if (attrName.equals(EntryAttributes.USERIDS)) {
			UserIdListType userIdList = new ObjectFactory().createUserIdListType();
			Iterator iter = ((List) attrValue).iterator();
			while (iter.hasNext()) {
				Object attrMemValue = iter.next();
				if (attrMemValue instanceof UserId) {
					UserId attrUserId = (UserId) attrMemValue;
					UserIdType userId = new ObjectFactory().createUserIdType();
					userId.setName(attrUserId.getName());
					userId.setLoginId(attrUserId.getUserId());
					userIdList.getUserId().add(userId);
				} else {
					// Members that are not UserId are logged with the entry path and dropped, so a
					// list of three holding one String yields two UserIdType entries.
					logger.warn("Found non UserId value: " + attrMemValue + " in List attribute of Report: " + entryPathUrl);
					// ignore it...
				}
			}
			return userIdList;
		} else if (attrName.equals(EntryAttributes.KEYWORDS)) {
			KeywordListType keywordList = new ObjectFactory().createKeywordListType();
			Iterator iter;
			// Keywords may arrive as an Iterator, which is the form convertFromServiceAttrValue
			// returns on the client side. Every element must be a String or the cast fails.
			if (attrValue instanceof Iterator) {
				iter = (Iterator) attrValue;
			} else {
				// treat any other value as a list:
				iter = ((List) attrValue).iterator();
			}
			while (iter.hasNext()) {
				String keyword = (String) iter.next();
				keywordList.getKeyword().add(keyword);
			}
			return keywordList;
		} else {
			return attrValue;
		}
	}

	/*
	 * This method converts the JAXB-generated Java types back into the
	 * corresponding custom JavaBean objects.
	 */
	public static Object convertFromServiceAttrValue(final Object attrValue, final boolean clientSide) {

		// The branch is picked by runtime type, not by attribute name. A calendar becomes a
		// java.util.Date through its GregorianCalendar form.
		if (attrValue instanceof XMLGregorianCalendar) {
			XMLGregorianCalendar xmlCal = (XMLGregorianCalendar) attrValue;
			return xmlCal.toGregorianCalendar().getTime();
		} else if (attrValue instanceof UserIdListType) {
			List userIdList = new ArrayList();
			Iterator iter = ((UserIdListType) attrValue).getUserId().iterator();
			while (iter.hasNext()) {
				UserIdType attrUserId = (UserIdType) iter.next();
				UserId uid = new UserId(attrUserId.getName(), attrUserId.getLoginId());
				userIdList.add(uid);
			}
			return userIdList;
		} else if (attrValue instanceof KeywordListType) {
			// The client side gets an Iterator over the keywords, which is a form
			// convertToServiceAttrValue accepts. Otherwise the JAXB object's keyword list itself
			// is returned.
			if (clientSide) {
				return ((KeywordListType) attrValue).getKeyword().iterator();
			} else {
				return ((KeywordListType) attrValue).getKeyword();
			}
		} else {
			// can use attrValue as is...
			return attrValue;
		}
	}

}
