/*
 * Keeps the rows as a plain array fetched through a distributed data source, queues the first
 * fetch on the delayed callback center, and saves through a remote session.save call, whereas the
 * framework's document controller works through an editing context.
 */
package com.webobjects.eoapplication;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eodistribution.client.EODistributedDataSource;
import com.webobjects.eodistribution.client.EODistributedObjectStore;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDelayedCallbackCenter;
import com.webobjects.foundation.NSMutableDictionary;

/** Stand-in for the framework's document controller: an entity's rows, selection, Save and Revert. */
public class EODocumentController extends EOComponentController {
    public static final String[] ACTIONS = {"Save", "Revert"};
    private String entityName;
    private NSArray rows = new NSArray();
    private NSArray editedRows = new NSArray();
    private int selectionIndex = -1;

    public EODocumentController() {
        NSDelayedCallbackCenter.defaultCenter().queue(this::revert);
    }

    public String entityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public EODataSource newDataSource() {
        return new EODistributedDataSource(entityName);
    }

    public NSArray rows() {
        return rows;
    }

    public int selectionIndex() {
        return selectionIndex;
    }

    public void setSelectionIndex(int index) {
        selectionIndex = index;
        refresh();
    }

    public NSMutableDictionary selectedObject() {
        return (selectionIndex < 0) ? null : (NSMutableDictionary) rows.objectAtIndex(selectionIndex);
    }

    public void editSelectedObject(String key, Object value) {
        selectedObject().setObjectForKey(value, key);
        if (!editedRows.contains(selectedObject()))
            editedRows.add(selectedObject());
        refresh();
    }

    /** Sends the edited rows to the server. */
    public void save() {
        EODistributedObjectStore store = (EODistributedObjectStore) EOEditingContext.defaultParentObjectStore();
        store.invokeRemoteMethodWithKeyPath(null, "session", "save", null, new Object[] {entityName, editedRows}, false);
        editedRows = new NSArray();
    }

    /** Fetches the rows again, which drops unsaved edits. */
    public void revert() {
        rows = newDataSource().fetchObjects();
        editedRows = new NSArray();
        refresh();
    }
}
