package com.webobjects.eocontrol;

/** Stand-in for the framework's object store: the type of the editing contexts' parent store. */
public abstract class EOObjectStore {
}
