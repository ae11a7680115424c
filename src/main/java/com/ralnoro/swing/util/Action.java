package com.ralnoro.swing.util;

/**
 * A Swing action handed out by an action provider.
 */
public interface Action extends javax.swing.Action
{
}
