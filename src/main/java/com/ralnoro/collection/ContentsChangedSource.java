package com.ralnoro.collection;

/**
 * An object whose contents can change and that tells its listeners when they do.
 */
public interface ContentsChangedSource
{
    void addContentsChangedListener(ContentsChangedListener listener);

    void removeContentsChangedListener(ContentsChangedListener listener);
}
