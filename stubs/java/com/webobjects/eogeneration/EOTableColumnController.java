package com.webobjects.eogeneration;

import com.webobjects.eoapplication.EOController;

/** Stand-in for the framework's table column controller: the key path that a column shows. */
public class EOTableColumnController extends EOController {
    private String valueKey;

    public String valueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }
}
