package com.webobjects.eoapplication;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

/** Stand-in for the framework's frame controller: a button that opens its own window. */
public class EOFrameController extends EOComponentController {
    protected boolean canResizeHorizontally = true;
    protected boolean canResizeVertically = true;
    private Window window;

    public void setCanResizeHorizontally(boolean canResize) {
        canResizeHorizontally = canResize;
    }

    public void setCanResizeVertically(boolean canResize) {
        canResizeVertically = canResize;
    }

    protected JComponent newComponent() {
        JButton button = new JButton(label());
        button.addActionListener(event -> {
            if (window == null)
                window = newWindow();
            window.setVisible(true);
            window.toFront();
        });
        return button;
    }

    protected Window newWindow() {
        JFrame frame = new JFrame(label());
        frame.add(((EOComponentController) subcontrollers().get(0)).component());
        frame.setResizable(canResizeHorizontally || canResizeVertically);
        frame.pack();
        return frame;
    }

    public static void runControllerInNewFrame(EOComponentController controller, String title) {
        JFrame frame = new JFrame(title);
        frame.add(controller.component());
        frame.pack();
        frame.setVisible(true);
    }
}
