package com.webobjects.eoapplication;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/** Stand-in for the framework's box controller: its subcontrollers in a box, with a line border for type 1. */
public class EOBoxController extends EOComponentController {
    private int borderType;

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    protected JComponent newComponent() {
        JComponent box = super.newComponent();
        if (borderType == 1)
            box.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        return box;
    }
}
