package com.webobjects.eoapplication;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Stand-in for the framework's menu switch controller: a combo box of labels switches which subcontroller shows. */
public class EOMenuSwitchController extends EOComponentController {

    protected JComponent newComponent() {
        JPanel cards = new JPanel(new CardLayout());
        JComboBox<String> labels = new JComboBox<>();
        for (EOController controller : subcontrollers()) {
            cards.add(((EOComponentController) controller).component(), controller.label());
            labels.addItem(controller.label());
        }
        labels.addActionListener(event -> ((CardLayout) cards.getLayout()).show(cards, (String) labels.getSelectedItem()));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(labels, BorderLayout.NORTH);
        panel.add(cards);
        return panel;
    }
}
