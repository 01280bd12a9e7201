package com.webobjects.eointerface.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the framework's view layout. Mask: 1 left, 2 width, 4 right, 8 top, 16 height, 32 bottom. */
public class EOViewLayout implements LayoutManager {
    private final Map<Component, Integer> masks = new HashMap<>();
    private final Map<Component, Rectangle> placed = new HashMap<>();
    private Dimension placedSize;

    public void setAutosizingMask(Component component, int mask) {
        masks.put(component, mask);
    }

    public void layoutContainer(Container parent) {
        if (placedSize == null)
            placedSize = parent.getSize();
        for (Component component : parent.getComponents()) {
            Rectangle bounds = new Rectangle(placed.computeIfAbsent(component, Component::getBounds));
            int mask = masks.getOrDefault(component, 0);
            int width = share(parent.getWidth() - placedSize.width, mask), height = share(parent.getHeight() - placedSize.height, mask >> 3);
            bounds.x += (mask & 1) != 0 ? width : 0;
            bounds.width += (mask & 2) != 0 ? width : 0;
            bounds.y += (mask & 8) != 0 ? height : 0;
            bounds.height += (mask & 16) != 0 ? height : 0;
            component.setBounds(bounds);
        }
    }

    private static int share(int growth, int mask) {
        return growth / Math.max(1, Integer.bitCount(mask & 7));
    }

    public Dimension preferredLayoutSize(Container parent) {
        Rectangle extent = new Rectangle();
        for (Component component : parent.getComponents())
            extent = extent.union(component.getBounds());
        return extent.getSize();
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void removeLayoutComponent(Component component) {
    }
}
