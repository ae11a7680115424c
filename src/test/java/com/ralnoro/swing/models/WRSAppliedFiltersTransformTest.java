/*
 * Checks that the applied-filters transform turns filter text into readable text. Each data item
 * ID wrapped in functions and followed by a <FunctionCall> token is replaced by the label of the
 * matching business item in the model it is given. One model serves both a plain-text transform
 * and an HTML-escaped one. A start with no matching end must raise IllegalStateException.
 */
package com.ralnoro.swing.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.BusinessItem;
import com.ralnoro.iquery.metadata.business.BusinessModel;

import org.junit.Test;

/**
 * The applied-filters text shows each wrapped data item ID as its business item's label.
 */
public class WRSAppliedFiltersTransformTest
{
    @Test
    public void replacesWrappedIdsByLabels()
    {
        BusinessModel model = new BusinessModel(StructureOfData.OLAP);
        model.addBusinessItem(new BusinessItem("Cat01", "Product Category"));
        model.addBusinessItem(new BusinessItem("Year01", "Year"));

        WRSAppliedFiltersTransform text = new WRSAppliedFiltersTransform(WRSAppliedFiltersTransform.TEXT);
        text.setBusinessModel(model);
        // Other01 has no business item, so its functions are removed but the ID itself stays as
        // written.
        assertEquals("Product Category = 'HARDWARE' AND Year >= 2004 AND Other01 < 5",
            text.transform("STRIP(UPCASE(Cat01)) <FunctionCall> = 'HARDWARE' AND STRIP(Year01) <FunctionCall> >= 2004"
                           + " AND UPCASE(Other01) <FunctionCall> < 5"));

        // The no-argument transform reads HTML-escaped text, where the ID sits between escaped
        // double angle brackets that are removed along with the functions.
        WRSAppliedFiltersTransform html = new WRSAppliedFiltersTransform();
        html.setBusinessModel(model);
        assertEquals("Year &lt; 2006", html.transform("TRIM(LEFT(&lt;&lt;Year01&gt;&gt;)) &lt;FunctionCall&gt; &lt; 2006"));

        try
        {
            // The parenthesis after STRIP is never closed; if transform returns, fail ends the
            // test, and the empty catch is the passing path.
            text.transform("STRIP(Cat01 <FunctionCall>");
            fail("a start without its end is malformed");
        }
        catch (IllegalStateException expected)
        {
        }
    }
}
