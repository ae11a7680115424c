/*
 * Holds one metadata attribute as a name, an int state code and a value that is always kept as
 * text. The int and double constructors and setters turn numbers into strings, and the typed
 * getters parse them back. Instances are serializable, and clear resets them so the attribute pool
 * can reuse them.
 */
package com.ralnoro.metadata.remote;

import java.io.Serializable;

public class MdObjectAttribute implements Serializable{
	private static final long serialVersionUID = 5752729192310974295L;
/**
    * A java.lang.Object implementation of the
    * generic SAS Metadata Attribute Model
    * Object.
    */
   private String attribute_name;
   private String attribute_value;
   private int attribute_state;

   public MdObjectAttribute(){}
   public MdObjectAttribute(String attribute_name, int state, String attribute_value){

      this.attribute_name = attribute_name;
      this.attribute_state = state;
      this.attribute_value = attribute_value;
   }
   public MdObjectAttribute(String attribute_name, int state, int attribute_value){

      this.attribute_name = attribute_name;
      this.attribute_state = state;
      this.attribute_value = Converter.toString(attribute_value);
   }

   public MdObjectAttribute(String attribute_name, int state, double attribute_value){

      this.attribute_name = attribute_name;
      this.attribute_state = state;
      this.attribute_value = Double.toString(attribute_value);
   }

   public String getAttributeName() {
      return attribute_name;
   }

   public String getAttributeValue() {
      return attribute_value;
   }

   public int getAttributeState() {
      return attribute_state;
   }

   public void setAttributeName(String attribute_name) {
      this.attribute_name = attribute_name;
   }

   public void setAttributeValue(String attribute_value) {
      this.attribute_value = attribute_value;
   }

   public void setAttributeValue(double attribute_value) {
      this.attribute_value = Double.toString(attribute_value);
   }

   public void setAttributeValue(int attribute_value) {
      this.attribute_value = Converter.toString(attribute_value);
   }

   /**
    * Integer.parseInt throws NumberFormatException on text it cannot read. Values written by the
    * double setter fail here, for example 3 becomes "3.0", and so does the empty value left by
    * clear.
    */
   public int getAttributeValueAsint() {
      return Integer.parseInt(attribute_value);
   }

   public double getAttributeValueAsdouble() {
      return Double.parseDouble(attribute_value);
   }

   public void setAttributeState(int attribute_state) {
      this.attribute_state = attribute_state;
   }
   /**
    * Name and value become empty strings rather than null, and state becomes 0.
    * MdObjectAttributePool.sanitize calls this on each attribute it cleans.
    */
   public void clear(){
      attribute_name = "";
      attribute_value = "";
      attribute_state = 0;
   }
}
