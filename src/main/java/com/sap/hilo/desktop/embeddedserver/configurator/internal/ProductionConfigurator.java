package com.sap.hilo.desktop.embeddedserver.configurator.internal;

import java.io.IOException;
import java.net.ServerSocket;

public class ProductionConfigurator
{
    /** False for a port in use and for one out of range. */
    public static boolean isPortAvailable(int port)
    {
        try (ServerSocket s = new ServerSocket(port))
        {
            return true;
        }
        catch (IOException | IllegalArgumentException e)
        {
            return false;
        }
    }
}
