package com.webobjects.eoapplication;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Stand-in for the framework's component controller: the subcontrollers' components in a row or column. */
public class EOComponentController extends EOController {
    private Component component;
    private boolean usesHorizontalLayout;
    private boolean alignsComponents;
    private Dimension defaultComponentSize;

    public void setUsesHorizontalLayout(boolean usesHorizontalLayout) {
        this.usesHorizontalLayout = usesHorizontalLayout;
    }

    /** Gives the labels of the text fields beneath one width. */
    public void setAlignsComponents(boolean alignsComponents) {
        this.alignsComponents = alignsComponents;
    }

    /** The preferred size; 0 leaves that side as the content needs. */
    public void setDefaultComponentSize(Dimension size) {
        defaultComponentSize = size;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Component component() {
        if (component == null) {
            component = newComponent();
            if (defaultComponentSize != null) {
                Dimension size = component.getPreferredSize();
                component.setPreferredSize(new Dimension(defaultComponentSize.width == 0 ? size.width : defaultComponentSize.width,
                                                         defaultComponentSize.height == 0 ? size.height : defaultComponentSize.height));
            }
        }
        return component;
    }

    protected JComponent newComponent() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, usesHorizontalLayout ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
        List<JLabel> labels = new ArrayList<>();
        int labelWidth = 0;
        for (EOController controller : subcontrollers()) {
            Component subcomponent = ((EOComponentController) controller).component();
            panel.add(subcomponent);
            if (subcomponent instanceof Container container && container.getComponentCount() > 0
                && container.getComponent(0) instanceof JLabel label) {
                labels.add(label);
                labelWidth = Math.max(labelWidth, label.getPreferredSize().width);
            }
        }
        if (alignsComponents)
            for (JLabel label : labels)
                label.setPreferredSize(new Dimension(labelWidth, label.getPreferredSize().height));
        return panel;
    }
}
