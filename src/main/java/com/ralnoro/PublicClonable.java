package com.ralnoro;

/**
 * A Cloneable whose clone method is public, so code can copy an object through this type.
 */
public interface PublicClonable extends Cloneable
{
    Object clone();
}
