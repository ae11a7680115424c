package com.ralnoro.swing.models.remotefileselector.informationservices;

import com.ralnoro.util.transforms.TransformInterface;

import java.util.List;

/**
 * The keywords of an information services entry as one text, separated by commas ("" when it
 * has none); null for anything else.
 */
public class InformationServicesKeywordsToObjectTransform implements TransformInterface {
	public static final InformationServicesKeywordsToObjectTransform defaultInstance = new InformationServicesKeywordsToObjectTransform();

	public Object transform(Object value) {
		if (!(value instanceof InformationServicesFileMetadata)) {
			return null;
		}
		List keywords = ((InformationServicesFileMetadata) value).getKeywords();
		StringBuffer text = new StringBuffer();
		for (int i = 0; keywords != null && i < keywords.size(); i++) {
			if (i > 0) {
				text.append(", ");
			}
			text.append(String.valueOf(keywords.get(i)));
		}
		return text.toString();
	}
}
