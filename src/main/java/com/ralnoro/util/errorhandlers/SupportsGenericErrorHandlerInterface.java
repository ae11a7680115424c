package com.ralnoro.util.errorhandlers;

/**
 * Implemented by components that report their errors to a handler their host sets.
 */
public interface SupportsGenericErrorHandlerInterface
{
    GenericErrorHandlerInterface getGenericErrorHandler();

    void setGenericErrorHandler(GenericErrorHandlerInterface handler);
}
