/*
 * Starts the dev server on a dynamic port, fetches the root page over HTTP and checks its title
 * and session context class, stopping the server and clearing the property even on failure.
 */
package com.sap.hilo.desktop.embeddedserver;

import static org.junit.Assert.*;

import com.sap.hilo.common.embeddedserver.IEmbeddedServer;
import com.sap.hilo.desktop.embeddedserver.dev.DevConfigurator;
import com.sap.hilo.desktop.embeddedserver.dev.DevContentProvider;
import com.sap.hilo.desktop.h5v2.common.session.BaseSessionContext;
import com.sap.hilo.orchestration.factory.HiloServiceFactory;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class EmbeddedServerTest
{
    @Test
    public void servesDevContent() throws Exception
    {
        // Set before the configurator is built so it picks a free port rather than the default.
        System.setProperty(DevConfigurator.CUSTOM_PORT_SYSTEM_PROPERTY, DevConfigurator.DYNAMIC);
        DevConfigurator configurator = new DevConfigurator();
        EmbeddedServer server = new EmbeddedServer(configurator);
        HiloServiceFactory.registerService(IEmbeddedServer.class, server);
        server.start(new DevContentProvider());
        try (Scanner page = new Scanner(new URL("http://localhost:" + configurator.getPort() + "/").openStream()))
        {
            // The \A delimiter makes next() return the whole page.
            assertTrue(page.useDelimiter("\\A").next().contains("<title>Development server</title>"));
            // The test never sets this, so starting with the dev provider must do it.
            assertEquals(BaseSessionContext.class, server.getSessionContextClass());
        }
        finally
        {
            server.stop();
            System.clearProperty(DevConfigurator.CUSTOM_PORT_SYSTEM_PROPERTY);
        }
    }
}
