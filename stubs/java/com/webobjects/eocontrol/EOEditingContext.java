package com.webobjects.eocontrol;

/** Stand-in for the framework's editing context: holds the default parent object store. */
public class EOEditingContext {
    private static EOObjectStore defaultParentObjectStore;

    public static EOObjectStore defaultParentObjectStore() {
        return defaultParentObjectStore;
    }

    public static void setDefaultParentObjectStore(EOObjectStore store) {
        defaultParentObjectStore = store;
    }
}
