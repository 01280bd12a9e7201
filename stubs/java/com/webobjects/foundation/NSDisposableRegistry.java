package com.webobjects.foundation;

import java.util.ArrayList;

/** Stand-in for the framework's registry: holds the objects that an archive registers. */
public class NSDisposableRegistry extends ArrayList<Object> {
}
