package com.webobjects.eodistribution.client;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOObjectStore;

import java.lang.reflect.Method;

/** Stand-in for the framework's distributed object store: the one channel to the server stand-in. */
public class EODistributedObjectStore extends EOObjectStore {
    private final Object server;

    public EODistributedObjectStore(Object server) {
        this.server = server;
    }

    /**
     * Ignores editingContext, argumentTypes and pushChanges and matches by name and argument
     * count, while the real store calls the server remotely.
     */
    public Object invokeRemoteMethodWithKeyPath(EOEditingContext editingContext, String keyPath, String methodName,
                                                Class[] argumentTypes, Object[] arguments, boolean pushChanges) {
        Object[] values = (arguments == null) ? new Object[0] : arguments;
        try {
            Object target = server.getClass().getMethod(keyPath).invoke(server);
            for (Method method : target.getClass().getMethods())
                if (method.getName().equals(methodName) && method.getParameterCount() == values.length)
                    return method.invoke(target, values);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException("No remote method " + methodName);
    }
}
