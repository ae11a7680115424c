package com.ralnoro.beans;

/**
 * Bean information beyond java.beans.BeanInfo that a component states about itself for a
 * builder: a short description, the properties that take its input and give its output, and
 * metadata per property (rows of {key, value} pairs, e.g. {"Name", "model"}).
 */
public class ExtendedBeanInfo
{
    public String shortDescription;
    public String defaultInputPropertyName;
    public String defaultOutputPropertyName;
    public String[][][] propertyMetadata;

    public ExtendedBeanInfo()
    {
    }
}
