package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

/** Stand-in for the framework's data source: where a document's rows come from. */
public abstract class EODataSource {

    public abstract NSArray fetchObjects();
}
