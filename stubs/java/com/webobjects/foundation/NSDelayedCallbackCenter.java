package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the framework's callback center: runs queued callbacks when the current event ends. */
public class NSDelayedCallbackCenter {
    private static final NSDelayedCallbackCenter defaultCenter = new NSDelayedCallbackCenter();
    private final List<Runnable> callbacks = new ArrayList<>();

    public static NSDelayedCallbackCenter defaultCenter() {
        return defaultCenter;
    }

    public void queue(Runnable callback) {
        callbacks.add(callback);
    }

    /** Runs the callbacks queued since the last event ended. */
    public void eventEnded() {
        List<Runnable> due = new ArrayList<>(callbacks);
        callbacks.clear();
        due.forEach(Runnable::run);
    }
}
