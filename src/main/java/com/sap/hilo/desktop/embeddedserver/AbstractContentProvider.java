/*
 * Base for content providers: subclasses supply services, bundles, module paths, parameters and
 * serializers, and register static content in addContent, which EmbeddedServer.start calls before
 * it reads getStaticContent.
 */
package com.sap.hilo.desktop.embeddedserver;

import com.sap.hilo.desktop.embeddedserver.serializer.ISerializer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractContentProvider
{
    /**
     * Insertion order is kept, so servlets are added in registration order; registering a path
     * again replaces its location.
     */
    private final Map<String, String> _staticContent = new LinkedHashMap<>();

    public abstract void addContent();

    public abstract List<IService> getServices();

    public abstract List<String> getBundleNames();

    public abstract Map<String, String> getModulePath();

    public abstract Map<String, String> getParameters();

    public abstract Map<Class<?>, ISerializer> getSerializers();

    /** Serves the classpath resources under location at path. */
    protected void registerStaticContent(String path, String location)
    {
        _staticContent.put(path, location);
    }

    /** Path to classpath location, as registered. */
    public Map<String, String> getStaticContent()
    {
        return _staticContent;
    }
}
