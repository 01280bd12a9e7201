package com.webobjects.eogeneration;

import com.webobjects.eoapplication.EOComponentController;
import com.webobjects.eoapplication.EODocumentController;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Stand-in for the framework's text field controller: edits the selected row's value. */
public class EOTextFieldController extends EOComponentController {
    private String valueKey;
    private EODocumentController document;
    private JTextField field;

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    /**
     * Here the field edits the document's selected row directly, while the framework's controller
     * binds the field to a display group through an association.
     */
    protected JComponent newComponent() {
        document = document();
        field = new JTextField(10);
        field.addActionListener(event -> takeValue());
        field.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                takeValue();
            }
        });
        refresh();
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(valueKey), BorderLayout.WEST);
        panel.add(field);
        return panel;
    }

    private String selectedValue() {
        NSMutableDictionary row = document.selectedObject();
        Object value = (row == null) ? null : row.objectForKey(valueKey);
        return (value == null) ? "" : value.toString();
    }

    private void takeValue() {
        if (document.selectedObject() != null && !field.getText().equals(selectedValue()))
            document.editSelectedObject(valueKey, field.getText());
    }

    public void refresh() {
        if (field != null)
            field.setText(selectedValue());
    }
}
