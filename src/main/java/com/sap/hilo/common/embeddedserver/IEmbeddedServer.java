/*
 * Lets a caller give an embedded server its session context class.
 */
package com.sap.hilo.common.embeddedserver;

public interface IEmbeddedServer
{
    void setSessionContextClass(Class<?> sessionContextClass);
}
