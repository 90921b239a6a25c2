/*
 * Each call looks up the logger named for the source's runtime class, logging at FINE with a
 * throwable or at INFO.
 */
package com.sap.hilo.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Hands on to java.util.logging, under the source's class name. */
public class SAPLogger
{
    public static void traceDebug(Object source, Throwable t, String message)
    {
        Logger.getLogger(source.getClass().getName()).log(Level.FINE, message, t);
    }

    public static void traceInfo(Object source, String message)
    {
        Logger.getLogger(source.getClass().getName()).info(message);
    }
}
