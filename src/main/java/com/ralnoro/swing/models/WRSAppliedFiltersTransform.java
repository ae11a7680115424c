/*
 * Rewrites a filter description so that data item IDs become business item labels. The input is
 * cut into segments, each ending in a function-call marker; the first start/end token pair found
 * in a segment has its tokens removed and the text between them replaced by the matching label
 * from the business model. HTML mode expects escaped angle brackets, and TEXT mode adds a pair
 * whose start token equals its end token. Text after the last marker is copied unchanged, and
 * without a business model each ID is kept as found.
 */
package com.ralnoro.swing.models;

import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessItem;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.util.transforms.TransformInterface;

public class WRSAppliedFiltersTransform implements TransformInterface {
    public static final int HTML = 0;
    public static final int TEXT = 1;
    /**
     * Ordered start/end pairs. "STRIP(UPCASE(" must precede "STRIP(": tried the other way round,
     * "STRIP(UPCASE(A1)) <FunctionCall>" would yield the ID "UPCASE(A1)".
     */
    private String[][] key_pairs;
    /**
     * Marker that ends each filter segment; each end token includes it.
     */
    private String FUNCTION_CALL;
    
    private BusinessModel businessModel;

    public WRSAppliedFiltersTransform() {
        this(HTML);
    }
    
    /**
     * Any value other than HTML or TEXT throws IllegalStateException.
     */
    public WRSAppliedFiltersTransform(int type) {        
        if (type == HTML) {
            FUNCTION_CALL = "&lt;FunctionCall&gt;";
            String[][] web_pairs = {{"STRIP(UPCASE(", ")) " + FUNCTION_CALL}, {"STRIP(", ") " + FUNCTION_CALL},{"UPCASE(", ") " + FUNCTION_CALL},{"TRIM(LEFT(&lt;&lt;", "&gt;&gt;)) " + FUNCTION_CALL}
                                   };
            key_pairs = web_pairs;
        } else if (type == TEXT) {
            FUNCTION_CALL = "<FunctionCall>";
            String[][] text_pairs = {{"STRIP(UPCASE(", ")) " + FUNCTION_CALL}, {"STRIP(", ") " + FUNCTION_CALL},{"UPCASE(", ") " + FUNCTION_CALL},{"TRIM(LEFT(<<", ">>)) " + FUNCTION_CALL},
                                    {">>)) " + FUNCTION_CALL, ">>)) " + FUNCTION_CALL} };
            key_pairs = text_pairs;
        } else {
        	throw new IllegalStateException("Unknown transform type");
        } 
        
    }

    public void setBusinessModel(BusinessModel businessModel) {
        this.businessModel = businessModel;
    }

    public Object transform(Object value) {
        
        // The value must be a String; a segment is cut at each marker occurrence.
        String filterString = (String) value;
        StringBuffer output = new StringBuffer();

        int baseIndex = 0;
        int functionCallIndex = filterString.indexOf(FUNCTION_CALL);
        while (functionCallIndex != -1) {
            
            // Each segment runs from the end of the previous marker through the end of this one,
            // so the end tokens can match. Example: "STRIP(A1) <FunctionCall> and UPCASE(B2)
            // <FunctionCall>" splits into "STRIP(A1) <FunctionCall>" and " and UPCASE(B2)
            // <FunctionCall>".
            String part = filterString.substring(baseIndex, functionCallIndex + FUNCTION_CALL.length());
            
            // A pair whose start token is absent returns the segment unchanged, so the first pair
            // that alters it is applied and the rest are skipped.
            for (int i = 0; i < key_pairs.length; i++) {
                String result = processFilterPart(part,key_pairs[i][0],key_pairs[i][1]);
                if (!part.equals(result)) {
                    part = result;
                    break;
                }
            }
         
            output.append(part);
            baseIndex = functionCallIndex + FUNCTION_CALL.length();
            functionCallIndex = filterString.indexOf(FUNCTION_CALL, baseIndex);
        }     
        output.append(filterString.substring(baseIndex));
        return output.toString();
    }

    /**
     * Example: input "x STRIP(A1) <FunctionCall>" with start "STRIP(" and end ") <FunctionCall>"
     * gives "x " plus the label for A1. Text before the start token and after the end token is
     * kept, and a start token with no end token after it throws.
     */
    private String processFilterPart(String input, String start, String end) {
        StringBuffer output = new StringBuffer();
        int trimLeftIndex = input.indexOf(start);
        if (trimLeftIndex != -1) {
            //The first part of this string has no pattern replacement
            if (trimLeftIndex != 0) {
                output.append(input.substring(0,trimLeftIndex));
            }
            // A start token that is also the end token wraps no ID: the token itself is dropped.
            int idIndex = start.equals(end) ? trimLeftIndex : trimLeftIndex + start.length();
            int closePartIndex = input.indexOf(end,idIndex);

            if (closePartIndex == -1) throw new IllegalStateException("Malformed filter string");
            String dataItemID = input.substring(idIndex, closePartIndex);
            dataItemID = processDataItemID(dataItemID);
            output.append(dataItemID);
            output.append(input.substring(closePartIndex + end.length()));
        } else {
            //The entire string is a non-pattern
            output.append(input);
        } 
        return output.toString();        
    }

    /**
     * Returns the business item's label when the model finds one; a null result or a
     * MetadataException leaves the ID as given.
     */
    private String processDataItemID(String id) {
        String transformedId = id;    
        
        try {       
            //Attempt to get the business item from the business model
            if (businessModel != null){ 
                BusinessItem item = businessModel.getBusinessItemByID(id);
                if (item != null) {
                    transformedId = item.getLabel(); 
                } 
            }           
        } catch (MetadataException e) {
            //If the business item cannot be found, never throw; keep the original ID
        }          
        return transformedId;
    }

}
