package com.ralnoro.iom.SAS;

/**
 * Stands in for the workspace server's session object: its file service, utilities and language
 * service. WorkspaceServer gives one that works on a local folder.
 */
public interface IWorkspace
{
    IFileService FileService();

    IUtilities Utilities();

    ILanguageService LanguageService();
}
