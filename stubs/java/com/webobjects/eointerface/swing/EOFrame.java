package com.webobjects.eointerface.swing;

import javax.swing.JFrame;

/** Stand-in for the framework's frame: a plain JFrame. */
public class EOFrame extends JFrame {
}
