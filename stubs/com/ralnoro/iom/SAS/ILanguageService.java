package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

/**
 * Stands in for the workspace's language service: Submit takes program text. The stand-in keeps
 * what is submitted and does not run it.
 */
public interface ILanguageService
{
    void Submit(String statements) throws GenericError;
}
