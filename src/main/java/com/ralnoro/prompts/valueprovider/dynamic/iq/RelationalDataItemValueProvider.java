package com.ralnoro.prompts.valueprovider.dynamic.iq;

import com.ralnoro.prompts.valueprovider.dynamic.BasePromptDynamicValueProvider;

/**
 * The distinct values of a data item of a relational information map (a dynamic list of a prompt):
 * the map's location and the item's ID and label.
 */
public class RelationalDataItemValueProvider extends BasePromptDynamicValueProvider
    {
    private String infoMapLocation;
    private String dataItemID;
    private String dataItemLabel;

    public RelationalDataItemValueProvider(String infoMapLocation, String dataItemID, String dataItemLabel)
        {
        this.infoMapLocation = infoMapLocation;
        this.dataItemID = dataItemID;
        this.dataItemLabel = dataItemLabel;
        }

    public String getInfoMapLocation()
        {
        return infoMapLocation;
        }

    public String getDataItemID()
        {
        return dataItemID;
        }

    public String getDataItemLabel()
        {
        return dataItemLabel;
        }
    }
