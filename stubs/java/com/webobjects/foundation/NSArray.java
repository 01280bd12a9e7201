package com.webobjects.foundation;

import java.util.ArrayList;

/** Stand-in for the framework's array: an ArrayList with the framework's accessors. */
public class NSArray extends ArrayList<Object> {

    public int count() {
        return size();
    }

    public Object objectAtIndex(int index) {
        return get(index);
    }
}
