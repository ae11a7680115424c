package com.ralnoro.util.errorhandlers;

import com.ralnoro.text.Message;

/**
 * Receives the errors a component reports, so the host decides how the user learns of them.
 */
public interface GenericErrorHandlerInterface
{
    /**
     * @param source the component (or editor) that reports the error
     * @param message the message for the user
     * @param cause the exception behind the error, or null
     */
    void handleError(Object source, Message message, Throwable cause);
}
