package com.webobjects.eoapplication;

import com.webobjects.eointerface.swing.EOControlActionAdapter;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/** Stand-in for the framework's action menu controller: the document's actions in a menu. */
public class EOActionMenuController extends EOActionWidgetController {

    protected JComponent actionWidget(EODocumentController document) {
        JMenu menu = new JMenu("Actions");
        for (String action : EODocumentController.ACTIONS) {
            JMenuItem item = new JMenuItem(action);
            item.addActionListener(new EOControlActionAdapter(document, action.toLowerCase(), item));
            menu.add(item);
        }
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        return menuBar;
    }
}
