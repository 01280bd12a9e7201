package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

/** Stand-in for the framework's fetch specification: an entity and the to-one keys to prefetch. */
public class EOFetchSpecification {
    private final String entityName;
    private NSArray prefetchingRelationshipKeyPaths = new NSArray();

    public EOFetchSpecification(String entityName) {
        this.entityName = entityName;
    }

    public String entityName() {
        return entityName;
    }

    public NSArray prefetchingRelationshipKeyPaths() {
        return prefetchingRelationshipKeyPaths;
    }

    public void setPrefetchingRelationshipKeyPaths(NSArray keyPaths) {
        prefetchingRelationshipKeyPaths = keyPaths;
    }
}
