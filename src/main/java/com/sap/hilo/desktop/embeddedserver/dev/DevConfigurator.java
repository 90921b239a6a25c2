/*
 * Sets up the development-mode embedded server. The constructor picks a port once from a system
 * property, and the Jetty connector and getPort both report that same value. The root servlet
 * context is left as it is, URLs get no security token, and the CEF cache is used only when a
 * second system property asks for it.
 */
package com.sap.hilo.desktop.embeddedserver.dev;

import com.sap.hilo.desktop.embeddedserver.configurator.IConfigurator;
import com.sap.hilo.desktop.embeddedserver.configurator.internal.ProductionConfigurator;
import com.sap.hilo.util.logging.SAPLogger;

import java.io.IOException;
import java.net.ServerSocket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.bio.SocketConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

public class DevConfigurator implements IConfigurator
{
    private final String CHALLENGE = "I'm a certified Hilo developer and I'd like to use the allmighty devmode";

    public static final String CUSTOM_PORT_SYSTEM_PROPERTY = "hilo.embeddedserver.custom_port";
    public static final String DYNAMIC = "dynamic";
    public static final int DEFAULT_PORT = 8081;
    /**
     * Set once by initPort at construction and never changed, so the connector and getPort always
     * agree.
     */
    private final int _port;

    public DevConfigurator()
    {
        _port = initPort();
    }

    @Override
    public void configure(Server server)
    {
        // We configure the server connector to get connections only on the provided port
        SocketConnector connector = new SocketConnector();
        connector.setPort(getPort());
        server.addConnector(connector);
    }

    @Override
    public void configure(ServletContextHandler rootContext)
    {
    }

    @Override
    public int getPort()
    {
        return _port;
    }

    @Override
    public String appendSecurityToken(String url)
    {
        // In this mode the URL comes back unchanged, with no token added.
        return url;
    }

    @Override
    public String getChallenge()
    {

        return CHALLENGE;
    }
    
    private int initPort()
    {
        int customPort = -1;
        String customPortString = System.getProperty(CUSTOM_PORT_SYSTEM_PROPERTY);
        // For "dynamic", binding a socket to port 0 lets the OS choose a free port.
        // Try-with-resources closes the socket once its number is read.
        if (DYNAMIC.equals(customPortString))
        {
            try (ServerSocket s = new ServerSocket(0))
            {
                customPort = s.getLocalPort();
            }
            catch (IOException e)
            {
                SAPLogger.traceDebug(this, e, "Can't find an available port, will use default : " + DEFAULT_PORT);
            }
        } else {
            try
            {
                // An unset property gives null, which parseInt rejects with NumberFormatException,
                // so the catch falls back to 8081. A value such as "abc" does the same.
                customPort = Integer.parseInt(customPortString);

                // Making sure the port is actually available
                if (customPort != -1 && !ProductionConfigurator.isPortAvailable(customPort))
                {
                    SAPLogger.traceInfo(this, "Custom port " + customPort + " not available, will use default");
                    customPort = -1;
                }

            }
            catch (NumberFormatException ex)
            {
                SAPLogger.traceDebug(this, ex, "Unable to parse port specified in " + CUSTOM_PORT_SYSTEM_PROPERTY + " property. " + "Port specified = '"
                        + customPortString + "'. Will use default port : " + DEFAULT_PORT);
            }
        }
        // For example, "9000" when free gives 9000, while "9000" when busy, or "-1", gives 8081.
        return (customPort != -1) ? customPort : DEFAULT_PORT;
    }
    @Override
    public boolean isCefCacheNeeded()
    {
        String forceCache = System.getProperty("embeddedserver.dev.forceCache");
        // A missing property, or any value other than "true" in any letter case, yields false.
        return "true".equalsIgnoreCase(forceCache);
    }

    

}
