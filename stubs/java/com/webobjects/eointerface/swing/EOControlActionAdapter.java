package com.webobjects.eointerface.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stand-in for the framework's action adapter: calls the public no-argument method named by its action. */
public class EOControlActionAdapter implements ActionListener {
    private final Object target;
    private final String action;

    public EOControlActionAdapter(Object target, String action, Object sender) {
        this.target = target;
        this.action = action;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            target.getClass().getMethod(action).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
