package com.ralnoro.prompts.definitions.remote;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.definitions.BaseValueProviderDefinition;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;

/**
 * A prompt for members of an OLAP hierarchy, chosen from a list that an OLAP server provides. The
 * values are member unique names.
 */
public class OLAPMemberNameDefinition extends BaseValueProviderDefinition implements OLAPMemberNameDefinitionInterface
    {
    public OLAPMemberNameDefinition()
        {
        super();
        }

    public OLAPMemberNameDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }
    }
