package com.webobjects.foundation;

import java.util.HashMap;

/** Stand-in for the framework's dictionary: a HashMap, also used for the rows of an entity. */
public class NSMutableDictionary extends HashMap<String, Object> {

    public void setObjectForKey(Object value, String key) {
        put(key, value);
    }

    public Object objectForKey(String key) {
        return get(key);
    }

    /** Walks a key path such as "studio.name" through nested dictionaries. */
    public Object valueForKeyPath(String keyPath) {
        Object value = this;
        for (String key : keyPath.split("\\."))
            value = (value instanceof NSMutableDictionary dictionary) ? dictionary.get(key) : null;
        return value;
    }
}
