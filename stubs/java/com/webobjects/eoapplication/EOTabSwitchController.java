package com.webobjects.eoapplication;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/** Stand-in for the framework's tab switch controller: one tab for each subcontroller, titled by its label. */
public class EOTabSwitchController extends EOComponentController {

    protected JComponent newComponent() {
        JTabbedPane tabs = new JTabbedPane();
        for (EOController controller : subcontrollers())
            tabs.addTab(controller.label(), ((EOComponentController) controller).component());
        return tabs;
    }
}
