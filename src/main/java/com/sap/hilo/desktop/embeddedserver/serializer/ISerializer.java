/*
 * Marker interface with no methods; content providers map classes to serializers.
 */
package com.sap.hilo.desktop.embeddedserver.serializer;

public interface ISerializer
{
}
