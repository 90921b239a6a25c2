/*
 * Marker interface with no methods, for services listed by content providers.
 */
package com.sap.hilo.desktop.embeddedserver;

public interface IService
{
}
