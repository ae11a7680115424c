package com.ralnoro.meta.SASOMI;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;

/**
 * Stands in for the metadata server's authorization interface: answers from the access controls
 * and identities that the server keeps. A credential handle of "" means the connected user.
 */
public interface ISecurity
{
    void GetIdentity(String credHandle, StringHolder identity) throws InvalidCredHandle, GenericError;

    void IsAuthorized(String credHandle, String resource, String permission, StringHolder condition, BooleanHolder authorized)
        throws InvalidCredHandle, GenericError;

    void GetAuthorizations(String kind, String credHandle, String resource, String permissions, VariableArray2dOfStringHolder authorizations)
        throws InvalidCredHandle, GenericError;
}
