package com.webobjects.eoapplication;

import com.webobjects.eointerface.swing.EOControlActionAdapter;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Stand-in for the framework's action buttons controller: the document's actions as buttons. */
public class EOActionButtonsController extends EOActionWidgetController {

    protected JComponent actionWidget(EODocumentController document) {
        JPanel buttons = new JPanel();
        for (String action : EODocumentController.ACTIONS) {
            JButton button = new JButton(action);
            button.addActionListener(new EOControlActionAdapter(document, action.toLowerCase(), button));
            buttons.add(button);
        }
        return buttons;
    }
}
