package com.ralnoro.swing.visuals;

import java.util.HashMap;
import java.util.Map;

/**
 * The help topics and help products that an application sets for the states of its panels; a
 * state without a setting keeps the panel's default.
 */
public class Config
{
    private Map helpIDs = new HashMap();
    private Map helpProducts = new HashMap();

    public void setHelpID(Element state, String helpID)
    {
        helpIDs.put(state, helpID);
    }

    public String getHelpID(Element state, String defaultHelpID)
    {
        String id = (String) helpIDs.get(state);
        return id != null ? id : defaultHelpID;
    }

    public void setHelpProduct(Element state, String helpProduct)
    {
        helpProducts.put(state, helpProduct);
    }

    public String getHelpProduct(Element state, String defaultHelpProduct)
    {
        String product = (String) helpProducts.get(state);
        return product != null ? product : defaultHelpProduct;
    }

    /**
     * A named state of a panel.
     */
    public static class Element
    {
        private String name;

        public Element(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public String toString()
        {
            return name;
        }
    }
}
