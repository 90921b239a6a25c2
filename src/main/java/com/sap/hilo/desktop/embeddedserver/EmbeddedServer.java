/*
 * Runs a Jetty server whose setup comes from an IConfigurator and whose static content comes from
 * an AbstractContentProvider. start configures the server, builds a root servlet context at "/",
 * configures that context, lets the provider register its paths, then mounts one DefaultServlet
 * per path before starting. The session context class is only stored here, for others to set and
 * read.
 */
package com.sap.hilo.desktop.embeddedserver;

import com.sap.hilo.common.embeddedserver.IEmbeddedServer;
import com.sap.hilo.desktop.embeddedserver.configurator.IConfigurator;
import com.sap.hilo.desktop.embeddedserver.dev.DevConfigurator;
import com.sap.hilo.desktop.embeddedserver.dev.DevContentProvider;
import com.sap.hilo.orchestration.factory.HiloServiceFactory;
import com.sap.hilo.util.logging.SAPLogger;

import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class EmbeddedServer implements IEmbeddedServer
{
    private final IConfigurator _configurator;
    private final Server _server = new Server();
    private Class<?> _sessionContextClass;

    public EmbeddedServer(IConfigurator configurator)
    {
        _configurator = configurator;
    }

    @Override
    public void setSessionContextClass(Class<?> sessionContextClass)
    {
        _sessionContextClass = sessionContextClass;
    }

    public Class<?> getSessionContextClass()
    {
        return _sessionContextClass;
    }

    public void start(AbstractContentProvider provider) throws Exception
    {
        _configurator.configure(_server);
        ServletContextHandler rootContext = new ServletContextHandler(_server, "/");
        _configurator.configure(rootContext);
        provider.addContent();
        for (Map.Entry<String, String> content : provider.getStaticContent().entrySet())
        {
            ServletHolder holder = new ServletHolder(DefaultServlet.class);
            // Relative locations resolve against this class's package, and the resulting resource
            // URL becomes the servlet's base.
            holder.setInitParameter("resourceBase", getClass().getResource(content.getValue()).toExternalForm());
            rootContext.addServlet(holder, content.getKey().replaceFirst("/?$", "/*"));
        }
        _server.start();
        // Logged after start, so the printed port is already bound.
        SAPLogger.traceInfo(this, "Open " + _configurator.appendSecurityToken("http://localhost:" + _configurator.getPort() + "/"));
    }

    public void stop() throws Exception
    {
        _server.stop();
    }

    public static void main(String[] args) throws Exception
    {
        EmbeddedServer server = new EmbeddedServer(new DevConfigurator());
        HiloServiceFactory.registerService(IEmbeddedServer.class, server);
        server.start(new DevContentProvider());
        // Blocks main until the server stops.
        server._server.join();
    }
}
