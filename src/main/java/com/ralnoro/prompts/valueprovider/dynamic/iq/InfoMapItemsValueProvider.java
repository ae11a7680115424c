package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The data items of an information map, given by its location; OLAP maps list their items too.
 */
public class InfoMapItemsValueProvider extends BasePromptDynamicValueProvider
    {
    private String infoMapUrl;
    private boolean isOLAP;

    public String getInfoMapUrl()
        {
        return infoMapUrl;
        }

    public void setInfoMapUrl(String infoMapUrl)
        {
        this.infoMapUrl = infoMapUrl;
        }

    public boolean isOLAP()
        {
        return isOLAP;
        }

    public void setIsOLAP(boolean isOLAP)
        {
        this.isOLAP = isOLAP;
        }
    
    /** The data source column type of a data item of an information map. */
    public static long getDataSourceColumnType(DataItem dataItem)
        {
        return dataItem.getColumnType();
        }
    }
