/*
 * Serves development content from the embedded server. Construction registers the base session
 * context class with the shared embedded server service. addContent then maps the root URL path to
 * a fixed static resource location. Every other provider hook returns null instead of a collection
 * or map.
 */
package com.sap.hilo.desktop.embeddedserver.dev;

import com.sap.hilo.common.embeddedserver.IEmbeddedServer;
import com.sap.hilo.desktop.embeddedserver.AbstractContentProvider;
import com.sap.hilo.desktop.embeddedserver.IService;
import com.sap.hilo.desktop.embeddedserver.serializer.ISerializer;
import com.sap.hilo.desktop.h5v2.common.session.BaseSessionContext;
import com.sap.hilo.orchestration.factory.HiloServiceFactory;

import java.util.List;
import java.util.Map;

public class DevContentProvider extends AbstractContentProvider
{

    public DevContentProvider()
    {
        // Register the default session context with the embedded server
        IEmbeddedServer server = (IEmbeddedServer) HiloServiceFactory.getService(IEmbeddedServer.class);
        // This runs on construction, so just creating the provider changes the session context
        // class that the shared server uses.
        server.setSessionContextClass(BaseSessionContext.class);
    }

    @Override
    public void addContent()
    {
        String rootLocation = "/sap/lumira/dev";
        registerStaticContent("/", rootLocation);
    }

    @Override
    public List<IService> getServices()
    {
        return null;
    }

    @Override
    public List<String> getBundleNames()
    {
        return null;
    }

    @Override
    public Map<String, String> getModulePath()
    {
        return null;
    }

    @Override
    public Map<String, String> getParameters()
    {
        return null;
    }

    @Override
    public Map<Class<?>, ISerializer> getSerializers()
    {
        return null;
    }

    

}
