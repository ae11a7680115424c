package com.ralnoro.graphics.components;

import java.awt.Shape;

/**
 * A data zone that carries a list of values.
 * This class is immutable.
 */
public class ValueZone extends DataZone {

  private final ValueList value;

  /**
   * The value list may be null. It is stored as given.
   */
  public ValueZone( Shape shape, ValueList value ) {
    super( shape );
    this.value = value;
  }

  public ValueList getValue() {
    return value;
  }
}
