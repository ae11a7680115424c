package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class to interrogate a collection of prompts and the prompt type collection for those prompts.
 *
 */
class PromptTypesProvider implements PromptTypesProviderInterface {

    //a map of prompt definitions to PromptTypeInfo objects
    private Map promptTypesMap = new HashMap();
    /**
     * Replaced by the constructor argument before any caller can read it.
     */
    private List supportedTypes = new ArrayList();


    /**
     * Constructor for a PromptTypesProvider.
     * @param supportedPromptInfo list of supported prompt types.
     */
    PromptTypesProvider(List supportedPromptInfo) {
        super();
        // The list is kept by reference, so later changes the caller makes to it show through
        // getSupportedTypes; a null argument is stored as is.
        setSupportedTypes( supportedPromptInfo );
    }


    /**
     * @see com.ralnoro.prompts.visuals.swing.designtime.PromptTypesProviderInterface#getSupportedTypes()
     */
    public List getSupportedTypes() {
        return supportedTypes;
    }


    /**
     * Add an entry to the map of PromptDefinition keys to PromptTypeInfo objects.
     * @param prompt prompt defintion to add.
     * @param promptTypeInfo type information for the prompt.
     */
    void setPromptType(PromptDefinitionInterface prompt, PromptTypeInfo promptTypeInfo) {
        // Keys are matched by the prompt's equals and hashCode; setting the same prompt again
        // replaces its earlier type info.
        promptTypesMap.put( prompt, promptTypeInfo );
    }


    /**
     * @see com.ralnoro.prompts.visuals.swing.designtime.PromptTypesProviderInterface#getPromptType(com.ralnoro.prompts.definitions.PromptDefinitionInterface)
     */
    public PromptTypeInfoInterface getPromptType(PromptDefinitionInterface prompt) {

        // An absent prompt and a prompt mapped to null both return null.
        if (promptTypesMap.containsKey( prompt ))
        {
            return (PromptTypeInfoInterface) promptTypesMap.get( prompt );
        }
        
        return null;
    }


    /**
     * Set the list of supported prompt types this class can handle.
     * @param supportedTypes list of supported prompt types.
     */
    void setSupportedTypes(List supportedTypes) {
        this.supportedTypes = supportedTypes;
    }

}
