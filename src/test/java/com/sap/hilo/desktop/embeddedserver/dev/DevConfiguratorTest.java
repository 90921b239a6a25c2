/*
 * Checks how DevConfigurator picks its port from a system property and when it reports a CEF cache
 * as needed; each test sets properties and the After method clears them.
 */
package com.sap.hilo.desktop.embeddedserver.dev;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

public class DevConfiguratorTest
{
    private static final String FORCE_CACHE = "embeddedserver.dev.forceCache";

    @After
    public void clearProperties()
    {
        System.clearProperty(DevConfigurator.CUSTOM_PORT_SYSTEM_PROPERTY);
        System.clearProperty(FORCE_CACHE);
    }

    /**
     * A fresh configurator per call, so each one reads the property just set.
     */
    private static int portFor(String value)
    {
        System.setProperty(DevConfigurator.CUSTOM_PORT_SYSTEM_PROPERTY, value);
        return new DevConfigurator().getPort();
    }

    @Test
    public void portFollowsProperty() throws Exception
    {
        int free;
        // Binding port 0 yields a free port, closed again before it is used.
        try (ServerSocket s = new ServerSocket(0))
        {
            free = s.getLocalPort();
        }
        assertEquals(free, portFor(String.valueOf(free)));
        int dynamic = portFor(DevConfigurator.DYNAMIC);
        assertTrue(dynamic > 0 && dynamic != DevConfigurator.DEFAULT_PORT);
    }

    @Test
    public void portFallsBackToDefault() throws Exception
    {
        assertEquals(DevConfigurator.DEFAULT_PORT, new DevConfigurator().getPort());
        // 70000 exceeds the highest port, 65535, so the default is used.
        assertEquals(DevConfigurator.DEFAULT_PORT, portFor("70000"));
        // Kept open during the check so the port is in use.
        try (ServerSocket busy = new ServerSocket(0))
        {
            assertEquals(DevConfigurator.DEFAULT_PORT, portFor(String.valueOf(busy.getLocalPort())));
        }
    }

    @Test
    public void cefCacheOnlyForTrue()
    {
        assertFalse(new DevConfigurator().isCefCacheNeeded());
        // Only a case-insensitive "true" enables it: "yes" gives false, "TRUE" gives true.
        System.setProperty(FORCE_CACHE, "yes");
        assertFalse(new DevConfigurator().isCefCacheNeeded());
        System.setProperty(FORCE_CACHE, "TRUE");
        assertTrue(new DevConfigurator().isCefCacheNeeded());
    }
}
