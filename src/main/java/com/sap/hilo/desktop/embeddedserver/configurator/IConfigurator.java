/*
 * Sets up the Jetty server and root context, and supplies the port, token-bearing URL, challenge
 * and cache flag.
 */
package com.sap.hilo.desktop.embeddedserver.configurator;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

public interface IConfigurator
{
    void configure(Server server);

    void configure(ServletContextHandler rootContext);

    int getPort();

    String appendSecurityToken(String url);

    String getChallenge();

    boolean isCefCacheNeeded();
}
