package com.webobjects.eodistribution.client;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.foundation.NSArray;

/** Stand-in for the framework's distributed data source: fetches its entity's rows from the server. */
public class EODistributedDataSource extends EODataSource {
    private final EOFetchSpecification fetchSpecification;

    public EODistributedDataSource(String entityName) {
        fetchSpecification = new EOFetchSpecification(entityName);
    }

    public EOFetchSpecification fetchSpecification() {
        return fetchSpecification;
    }

    /**
     * Unlike the framework, this fetch bypasses editing contexts and returns row dictionaries, not
     * enterprise objects.
     */
    public NSArray fetchObjects() {
        EODistributedObjectStore store = (EODistributedObjectStore) EOEditingContext.defaultParentObjectStore();
        return (NSArray) store.invokeRemoteMethodWithKeyPath(null, "session", "fetch", null,
                                                             new Object[] {fetchSpecification}, false);
    }
}
