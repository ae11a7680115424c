package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.TextDefinitionInterface;

/**
 * The panel of text prompts whose values come from a static list.
 */
class TextCustomListPanel extends StaticListPanel
    {
    private static final long serialVersionUID = 1L;

    TextCustomListPanel(String selectionType, PropertiesCommunicator communicator)
        {
        this(null, selectionType, communicator);
        }

    TextCustomListPanel(TextDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, "Text", communicator);
        }
    }
