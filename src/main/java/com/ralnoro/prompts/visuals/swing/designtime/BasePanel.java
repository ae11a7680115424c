/*
 * Base of the designer's panels: it keeps the PropertiesCommunicator and returns its error
 * handler, logger factory and help, each null when the communicator is null.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import java.util.Locale;
import javax.swing.JPanel;

/**
 * A panel of the prompt designer: it works with the designer's PropertiesCommunicator and takes
 * its error handler, logger factory and help from it.
 */
abstract class BasePanel extends JPanel
    {
    private static final long serialVersionUID = 1L;

    protected PropertiesCommunicator communicator;
    /**
     * Set to the JVM default locale when the panel is created; getLocale returns this field
     * instead of the component's own locale, and subclasses format and parse values with it.
     */
    protected Locale locale = Locale.getDefault();

    protected BasePanel(PropertiesCommunicator communicator)
        {
        this.communicator = communicator;
        }

    public Locale getLocale()
        {
        return locale;
        }

    public GenericErrorHandlerInterface getGenericErrorHandler()
        {
        return communicator == null ? null : communicator.getGenericErrorHandler();
        }

    public LoggerFactoryInterface getLoggerFactory()
        {
        return communicator == null ? null : communicator.getLoggerFactory();
        }

    public SASJavaHelp getJavaHelp()
        {
        return communicator == null ? null : communicator.getJavaHelp();
        }
    }
