package com.ralnoro.graphics.components;

/**
 * Base of the models that bind a chart to a data table (which columns play which part).
 */
public abstract class DataModel extends ModelBase {
}
