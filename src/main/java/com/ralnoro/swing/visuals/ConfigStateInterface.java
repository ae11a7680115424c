package com.ralnoro.swing.visuals;

/**
 * A panel whose help depends on its current state and on a configuration.
 */
public interface ConfigStateInterface
{
    public Config getConfig();

    public void setConfig(Config config);

    public Config.Element getState();
}
