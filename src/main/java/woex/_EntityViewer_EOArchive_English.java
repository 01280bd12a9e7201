/*
 * Builds the English Entity Viewer window in code: six labelled buttons stacked in a frame's
 * content pane, each calling one showEntities action on the owner. _construct creates and
 * registers the buttons and the frame. _awaken attaches the action adapters and connects the frame
 * to the owner's "component" outlet, and _init sets fonts, margins, absolute bounds and the window
 * title; both rely on fields set in _construct. An owner acting as instantiation delegate may
 * supply its own frame, in which case the outlet connection and the window's title, location and
 * size are left alone.
 */
package woex;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eointerface.swing.EOControlActionAdapter;
import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOViewLayout;
import com.webobjects.foundation.NSDisposableRegistry;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

public class _EntityViewer_EOArchive_English extends EOArchive {
    /**
     * Null when the owner supplied "NullObject"; the buttons then live only on _contentPanel.
     */
    EOFrame _mainWindow;
    JButton _comboBoxButton;
    JButton _subwindowsButton;
    JButton _modalSubwindowsButton;
    JButton _boxesButton;
    JButton _inspectorsButton;
    JButton _tabbedPaneButton;
    /**
     * Holds the frame's content pane, or a free-standing panel when there is no frame.
     */
    JPanel _contentPanel;

    /**
     * The owner receives the button actions and, unless the frame is replaced, the "component"
     * outlet.
     */
    public _EntityViewer_EOArchive_English(Object owner, NSDisposableRegistry registry) {
        super(owner, registry);
    }

    protected void _construct() {
        // Only an owner implementing the delegate interface can replace the frame; any other owner
        // gets a new one.
        EOArchive._ObjectInstantiationDelegate delegate = (_owner() instanceof EOArchive._ObjectInstantiationDelegate) ? (EOArchive._ObjectInstantiationDelegate)_owner() : null;
        super._construct();
        this._tabbedPaneButton = (JButton)_registered(new JButton("Tables Switched In Tabbed Pane"), "");
        this._inspectorsButton = (JButton)_registered(new JButton("Tables In Inspectors"), "");
        this._boxesButton = (JButton)_registered(new JButton("Some Tables In Boxes"), "");
        this._modalSubwindowsButton = (JButton)_registered(new JButton("Tables In Modal Subwindows"), "");
        this._subwindowsButton = (JButton)_registered(new JButton("Tables In Subwindows"), "");
        this._comboBoxButton = (JButton)_registered(new JButton("Tables Switched By Combo Box"), "");
        // A replacement supplied by the owner is used instead of a new frame, and "NullObject"
        // leaves _mainWindow null, with the buttons on a panel of their own.
        Object replacement = delegate != null ? delegate.objectForOutletPath(this, "component") : null;
        if (replacement != null) {
            // The test is by reference, so it matches the string literal "NullObject" itself.
            this._mainWindow = (replacement == "NullObject") ? null : (EOFrame)replacement;
            // _awaken and _init check this "_eoFrame0" entry to skip work on a frame this archive
            // did not create.
            this._replacedObjects.setObjectForKey(replacement, "_eoFrame0");
        } else 
            this._mainWindow = (EOFrame)_registered(new EOFrame(), "MainWindow");
        // The content pane is cast to JPanel because the layout and add calls in _init work on
        // that panel.
        this._contentPanel = (this._mainWindow != null) ? (javax.swing.JPanel)this._mainWindow.getContentPane() : new JPanel();
    }

    protected void _awaken() {
        super._awaken();
        // Each adapter calls the named method on the owner when its button is pressed, so the
        // names must match public no-argument methods of the owner, showEntities0 to
        // showEntities5.
        this._tabbedPaneButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities0", this._tabbedPaneButton), ""));
        this._inspectorsButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities5", this._inspectorsButton), ""));
        this._boxesButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities4", this._boxesButton), ""));
        this._modalSubwindowsButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities3", this._modalSubwindowsButton), ""));
        this._subwindowsButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities2", this._subwindowsButton), ""));
        // The owner's "component" outlet receives the frame only when this archive created it.
        if (this._replacedObjects.objectForKey("_eoFrame0") == null) 
            _connect(_owner(), this._mainWindow, "component");
        this._comboBoxButton.addActionListener((EOControlActionAdapter)_registered(new EOControlActionAdapter(_owner(), "showEntities1", this._comboBoxButton), ""));
    }

    protected void _init() {
        super._init();
        _setFontForComponent(this._tabbedPaneButton, "Lucida Grande", 14, Font.PLAIN);
        this._tabbedPaneButton.setMargin(new Insets(0, 2, 0, 2));
        _setFontForComponent(this._inspectorsButton, "Lucida Grande", 14, Font.PLAIN);
        this._inspectorsButton.setMargin(new Insets(0, 2, 0, 2));
        _setFontForComponent(this._boxesButton, "Lucida Grande", 14, Font.PLAIN);
        this._boxesButton.setMargin(new Insets(0, 2, 0, 2));
        _setFontForComponent(this._modalSubwindowsButton, "Lucida Grande", 14, Font.PLAIN);
        this._modalSubwindowsButton.setMargin(new Insets(0, 2, 0, 2));
        _setFontForComponent(this._subwindowsButton, "Lucida Grande", 14, Font.PLAIN);
        this._subwindowsButton.setMargin(new Insets(0, 2, 0, 2));
        _setFontForComponent(this._comboBoxButton, "Lucida Grande", 14, Font.PLAIN);
        this._comboBoxButton.setMargin(new Insets(0, 2, 0, 2));
        // Every later cast to EOViewLayout depends on this step, which replaces any other layout
        // manager.
        if (!(this._contentPanel.getLayout() instanceof com.webobjects.eointerface.swing.EOViewLayout)) 
            this._contentPanel.setLayout(new EOViewLayout());
        // Each button is 267 by 26 at x 11. By y they run tabbed pane 12, combo box 44, subwindows
        // 76, modal 108, boxes 140 and inspectors 172, each 32 below the last, whatever order they
        // are added in.
        this._comboBoxButton.setSize(267, 26);
        this._comboBoxButton.setLocation(11, 44);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._comboBoxButton, 24);
        this._contentPanel.add(this._comboBoxButton);
        this._subwindowsButton.setSize(267, 26);
        this._subwindowsButton.setLocation(11, 76);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._subwindowsButton, 24);
        this._contentPanel.add(this._subwindowsButton);
        this._modalSubwindowsButton.setSize(267, 26);
        this._modalSubwindowsButton.setLocation(11, 108);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._modalSubwindowsButton, 24);
        this._contentPanel.add(this._modalSubwindowsButton);
        this._boxesButton.setSize(267, 26);
        this._boxesButton.setLocation(11, 140);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._boxesButton, 24);
        this._contentPanel.add(this._boxesButton);
        this._inspectorsButton.setSize(267, 26);
        this._inspectorsButton.setLocation(11, 172);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._inspectorsButton, 24);
        this._contentPanel.add(this._inspectorsButton);
        this._tabbedPaneButton.setSize(267, 26);
        this._tabbedPaneButton.setLocation(11, 12);
        ((EOViewLayout)this._contentPanel.getLayout()).setAutosizingMask(this._tabbedPaneButton, 24);
        this._contentPanel.add(this._tabbedPaneButton);
        // A recorded replacement, "NullObject" included, skips this block, so a null _mainWindow
        // is not dereferenced here.
        if (this._replacedObjects.objectForKey("_eoFrame0") == null) {
            // The 289 by 208 size holds the lowest button, which ends at 172 + 26 = 198.
            this._contentPanel.setSize(289, 208);
            this._mainWindow.setTitle("Entity Viewer");
            this._mainWindow.setLocation(337, 336);
            this._mainWindow.setSize(289, 208);
        }
    }
}
