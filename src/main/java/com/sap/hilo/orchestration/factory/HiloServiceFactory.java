/*
 * Global registry holding one service object per type key; registering a type again replaces it,
 * and an unregistered type yields null.
 */
package com.sap.hilo.orchestration.factory;

import java.util.HashMap;
import java.util.Map;

public class HiloServiceFactory
{
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static void registerService(Class<?> type, Object service)
    {
        SERVICES.put(type, service);
    }

    public static Object getService(Class<?> type)
    {
        return SERVICES.get(type);
    }
}
