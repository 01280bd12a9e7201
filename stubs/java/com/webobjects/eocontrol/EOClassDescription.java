package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the framework's class description: attributes and to-one destinations by name. */
public class EOClassDescription {
    private static final Map<String, EOClassDescription> descriptions = new HashMap<>();
    private final String entityName;
    private final NSArray attributeKeys;
    private final Map<String, String> destinationEntityNames;

    public EOClassDescription(String entityName, NSArray attributeKeys, Map<String, String> destinationEntityNames) {
        this.entityName = entityName;
        this.attributeKeys = attributeKeys;
        this.destinationEntityNames = destinationEntityNames;
        descriptions.put(entityName, this);
    }

    public static EOClassDescription classDescriptionForEntityName(String entityName) {
        return descriptions.get(entityName);
    }

    public String entityName() {
        return entityName;
    }

    public NSArray attributeKeys() {
        return attributeKeys;
    }

    public NSArray toOneRelationshipKeys() {
        NSArray keys = new NSArray();
        keys.addAll(destinationEntityNames.keySet());
        return keys;
    }

    public EOClassDescription classDescriptionForDestinationKey(String key) {
        return classDescriptionForEntityName(destinationEntityNames.get(key));
    }
}
