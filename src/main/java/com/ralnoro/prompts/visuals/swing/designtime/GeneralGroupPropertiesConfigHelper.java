package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.Config;

/**
 * The states of the group properties tab (one per group type), by which a host's Config may give
 * its own help; selection-dependent (choice) groups have their own help topic.
 */
final class GeneralGroupPropertiesConfigHelper
    {
    public static final Config.Element STANDARD = new Config.Element("dtpgrp");
    public static final Config.Element TRANSPARENT = new Config.Element("dtpgrpTransparent");
    public static final Config.Element SELECTION = new Config.Element("dtpgrpSelection");
    public static final Config.Element SELECTION_DEPENDENT = new Config.Element("seldepgroupstab");

    private GeneralGroupPropertiesConfigHelper()
        {
        }

    /** The default help topic of a state of the group tab. */
    static String getDefaultHelpKey(Config.Element state)
        {
        return state == null ? null : state.getName();
        }
    }
