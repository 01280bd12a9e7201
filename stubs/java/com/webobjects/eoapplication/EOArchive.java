package com.webobjects.eoapplication;

import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Method;

/** Stand-in for the framework's archive, the base of the generated interface classes. */
public class EOArchive {
    protected NSMutableDictionary _replacedObjects = new NSMutableDictionary();
    private final Object owner;
    private final NSDisposableRegistry registry;

    /** An owner that supplies its own object for an outlet. */
    public interface _ObjectInstantiationDelegate {
        Object objectForOutletPath(EOArchive archive, String outletPath);
    }

    public EOArchive(Object owner, NSDisposableRegistry registry) {
        this.owner = owner;
        this.registry = registry;
        _construct();
        _awaken();
        _init();
    }

    protected void _construct() {
    }

    protected void _awaken() {
    }

    protected void _init() {
    }

    protected Object _owner() {
        return owner;
    }

    protected Object _registered(Object object, String name) {
        registry.add(object);
        return object;
    }

    /** Hands the object to the owner's set&lt;Outlet&gt; method. */
    protected void _connect(Object owner, Object object, String outlet) {
        String setter = "set" + Character.toUpperCase(outlet.charAt(0)) + outlet.substring(1);
        try {
            for (Method method : owner.getClass().getMethods())
                if (method.getName().equals(setter) && method.getParameterCount() == 1)
                    method.invoke(owner, object);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected void _setFontForComponent(Component component, String family, int size, int style) {
        component.setFont(new Font(family, style, size));
    }
}
