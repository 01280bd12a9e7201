package com.webobjects.eoapplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** Stand-in for the framework's action widget controller: the document's actions beside it. */
public abstract class EOActionWidgetController extends EOComponentController {
    private static final String[] REGIONS = {BorderLayout.CENTER, BorderLayout.NORTH, BorderLayout.NORTH, BorderLayout.EAST,
        BorderLayout.SOUTH, BorderLayout.SOUTH, BorderLayout.SOUTH, BorderLayout.WEST, BorderLayout.NORTH};
    private int actionWidgetPosition = SwingConstants.EAST;

    public void setActionWidgetPosition(int position) {
        actionWidgetPosition = position;
    }

    /** The widget that offers the document's actions. */
    protected abstract JComponent actionWidget(EODocumentController document);

    protected JComponent newComponent() {
        int position = actionWidgetPosition;
        int alignment = (position == SwingConstants.NORTH_EAST || position == SwingConstants.SOUTH_EAST) ? FlowLayout.RIGHT
            : (position == SwingConstants.NORTH_WEST || position == SwingConstants.SOUTH_WEST) ? FlowLayout.LEFT : FlowLayout.CENTER;
        JPanel widgetPanel = new JPanel(new FlowLayout(alignment));
        widgetPanel.add(actionWidget((EODocumentController) subcontrollers().get(0)));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(super.newComponent());
        panel.add(widgetPanel, REGIONS[position]);
        return panel;
    }
}
