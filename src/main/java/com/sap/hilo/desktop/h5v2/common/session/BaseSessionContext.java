/*
 * Empty class that the server test expects as the session context.
 */
package com.sap.hilo.desktop.h5v2.common.session;

public class BaseSessionContext
{
}
