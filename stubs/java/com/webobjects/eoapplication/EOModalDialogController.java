package com.webobjects.eoapplication;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

/** Stand-in for the framework's modal dialog controller: a frame controller whose window is a modal dialog. */
public class EOModalDialogController extends EOFrameController {

    protected Window newWindow() {
        JDialog dialog = new JDialog(null, label(), Dialog.ModalityType.APPLICATION_MODAL);
        dialog.add(((EOComponentController) subcontrollers().get(0)).component());
        dialog.setResizable(canResizeHorizontally || canResizeVertically);
        dialog.pack();
        return dialog;
    }
}
