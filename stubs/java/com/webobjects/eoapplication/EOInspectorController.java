package com.webobjects.eoapplication;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the framework's inspector controller: one window for each identifier. */
public class EOInspectorController extends EOFrameController {
    private static final Map<String, Window> inspectors = new HashMap<>();
    private String inspectorIdentifier;

    public void setInspectorIdentifier(String identifier) {
        inspectorIdentifier = identifier;
    }

    protected Window newWindow() {
        return inspectors.computeIfAbsent(inspectorIdentifier, identifier -> super.newWindow());
    }
}
