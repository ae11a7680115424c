package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The members of a data item of an OLAP information map (a dynamic list of a prompt): the map's
 * location and the item's ID.
 */
public class OLAPDataItemValueProvider extends BasePromptDynamicValueProvider
    {
    private String infoMapLocation;
    private String dataItemID;

    public OLAPDataItemValueProvider(String infoMapLocation, String dataItemID)
        {
        this.infoMapLocation = infoMapLocation;
        this.dataItemID = dataItemID;
        }

    public String getInfoMapLocation()
        {
        return infoMapLocation;
        }

    public String getDataItemID()
        {
        return dataItemID;
        }
    }
