package com.webobjects.eoapplication;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the framework's controller: a label and a tree of subcontrollers. */
public class EOController {
    private final List<EOController> subcontrollers = new ArrayList<>();
    private EOController supercontroller;
    private String label;

    public String label() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addSubcontroller(EOController controller) {
        subcontrollers.add(controller);
        controller.supercontroller = this;
    }

    public List<EOController> subcontrollers() {
        return subcontrollers;
    }

    public EOController supercontroller() {
        return supercontroller;
    }

    /** The document controller that this controller belongs to. */
    protected EODocumentController document() {
        return (this instanceof EODocumentController document) ? document : supercontroller.document();
    }

    /** Shows the document's rows and selection again; the table and text field controllers override it. */
    public void refresh() {
        for (EOController controller : subcontrollers)
            controller.refresh();
    }
}
