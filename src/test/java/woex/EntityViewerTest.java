/*
 * Tests the entity viewer by building it in three ways and checking the Swing windows it produces:
 * through the launcher, through a generated archive, or through showEntities with a style index.
 * Before each test a distributed store over Server becomes the default parent object store, and
 * some tests then replace it with SilentServer or with null. Helper methods find a window by its
 * title and find components by type, searching depth-first. They also imitate typing by setting a
 * field's text and firing its action listeners. Styles 0 to 5 each open the window titled in the
 * matching BUTTONS row, and style 6 opens no window.
 */
package woex;

import static org.junit.Assert.*;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eocontrol.*;
import com.webobjects.eodistribution.client.*;
import com.webobjects.foundation.*;
import java.awt.*;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import javax.swing.border.LineBorder;
import org.junit.*;
import stubs.*;

/** The viewer's buttons, archives, display styles and entity tables. Runs under Xvfb. */
public class EntityViewerTest {
    /**
     * Each row pairs a button's label with the title of the window that a click on it opens, in
     * the buttons' top-to-bottom order. The row index is also the style that show() passes to
     * showEntities to open the same title.
     */
    private static final String[][] BUTTONS = {
        {"Tables Switched In Tabbed Pane", "Entity Tables In Tabbed Pane"},
        {"Tables Switched By Combo Box", "Entity Tables Switched By Combo Box"},
        {"Tables In Subwindows", "Entity Tables In Subwindows"},
        {"Tables In Modal Subwindows", "Entity Tables In Modal Subwindows"},
        {"Some Tables In Boxes", "Entity Tables In Boxes"},
        {"Tables In Inspectors", "Entity Tables In Inspectors"}};

    @Before
    public void connect() throws Exception {
        // JUnit runs this before every test, so a store that one test swaps in (SilentServer, or
        // null) is gone when the next test starts.
        EOEditingContext.setDefaultParentObjectStore(new EODistributedObjectStore(new Server()));
    }

    @After
    public void closeWindows() {
        // Window.getWindows includes hidden windows, so disposing all of them stops window(title)
        // in the next test from matching a window left over from this one.
        for (Window window : Window.getWindows())
            window.dispose();
    }

    @Test
    public void startOpensTheWindowWhoseButtonsOpenTheirStyles() throws Exception {
        JFrame window = Launcher.launch("woex.EntityViewer");
        assertEquals("Entity Viewer", window.getTitle());
        assertEquals(new Rectangle(337, 336, 289, 208), window.getBounds());
        assertEquals(JFrame.EXIT_ON_CLOSE, window.getDefaultCloseOperation());
        // In the launched layout the buttons sit 32 pixels apart starting at y 12 (12, 44, 76, …
        // 172), and each is 267 by 26 at x 11. assertButtons also clicks each button.
        assertButtons(window, new int[] {12, 44, 76, 108, 140, 172}, new Rectangle(11, 0, 267, 26), new Font("Lucida Grande", Font.PLAIN, 14));
    }

    @Test
    public void windowsArchiveGivesTheSameWiredButtons() throws Exception {
        EntityViewer viewer = new EntityViewer();
        // The viewer is passed as the archive's owner, so the archive's outlet connections are
        // made on it, and component() then gives the window the archive built.
        new _EntityViewer_windows_EOArchive_English(viewer, new NSDisposableRegistry());
        Window window = (Window) viewer.component();
        assertEquals(new Rectangle(330, 300, 284, 188), window.getBounds());
        // The Windows archive uses its own geometry: y starts at 3 with steps of 31 or 32, the
        // buttons are 280 by 24, and the font is 12-point Helvetica.
        assertButtons(window, new int[] {3, 34, 66, 98, 130, 162}, new Rectangle(2, 0, 280, 24), new Font("Helvetica", Font.PLAIN, 12));
    }

    @Test
    public void nullObjectOwnerGetsButtonsWithoutAWindow() {
        // This delegate answers "NullObject" for every outlet path. The test passes when both
        // archives construct without throwing, and it makes no check on any window.
        EOArchive._ObjectInstantiationDelegate owner = (archive, outlet) -> "NullObject";
        new _EntityViewer_EOArchive_English(owner, new NSDisposableRegistry());
        new _EntityViewer_windows_EOArchive_English(owner, new NSDisposableRegistry());
    }

    /**
     * For each BUTTONS row, finds the button, builds the expected bounds from that row's y and the
     * shared x, width and height, checks the font, clicks the button, and then waits for the
     * paired window and disposes it.
     */
    private static void assertButtons(Window window, int[] ys, Rectangle place, Font font) throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            JButton button = button(window, BUTTONS[i][0]);
            assertEquals(new Rectangle(place.x, ys[i], place.width, place.height), button.getBounds());
            assertEquals(font, button.getFont());
            // invokeAndWait runs the click on the event dispatch thread and blocks until the
            // listeners return. A non-modal window the click opens therefore exists before
            // window() starts looking for it.
            SwingUtilities.invokeAndWait(button::doClick);
            window(BUTTONS[i][1]).dispose();
        }
    }

    @Test
    public void serverDescribesTablesWithoutKeysAndWithToOneDestinations() {
        // Calls allClassDescriptions through the "session" key path on the server, with no
        // arguments.
        NSArray descriptions = (NSArray) ((EODistributedObjectStore) EOEditingContext.defaultParentObjectStore())
            .invokeRemoteMethodWithKeyPath(null, "session", "allClassDescriptions", null, null, false);
        assertEquals(4, descriptions.count());
        EOClassDescription movie = (EOClassDescription) descriptions.objectAtIndex(0);
        assertEquals("Movie", movie.entityName());
        assertEquals(List.of("title", "category", "year"), movie.attributeKeys());
        assertEquals(List.of("studio"), movie.toOneRelationshipKeys());
        assertEquals(List.of("name", "budget"), movie.classDescriptionForDestinationKey("studio").attributeKeys());
        // Description 1 has the single attribute "text". This is why the tabbed pane shows only
        // three of the four entities.
        assertEquals(List.of("text"), ((EOClassDescription) descriptions.objectAtIndex(1)).attributeKeys());
    }

    @Test(expected = IllegalStateException.class)
    public void missingClassDescriptionsStopShowEntities() {
        EOEditingContext.setDefaultParentObjectStore(new EODistributedObjectStore(new SilentServer()));
        // When the server returns null instead of descriptions, showEntities must throw
        // IllegalStateException and not build a window.
        new EntityViewer().showEntities(0);
    }

    /**
     * Answers the same session().allClassDescriptions() key path that Server does, but returns
     * null.
     */
    public static class SilentServer {
        public SilentServer session() {
            return this;
        }

        public NSArray allClassDescriptions() {
            return null;
        }
    }

    @Test
    public void movieDocumentShowsColumnsRowsAndFieldColumnsAndTakesAnEdit() throws Exception {
        Container movie = (Container) tabs().getComponentAt(0);
        JTable table = find(movie, JTable.class).get(0);
        List<Object> columns = new ArrayList<>();
        for (int i = 0; i < table.getColumnCount(); i++)
            columns.add(table.getColumnName(i));
        // Movie's own attributes come first, in order. They are followed by one column for each
        // attribute of the to-one destination, named as the key paths studio.name and
        // studio.budget.
        assertEquals(List.of("title", "category", "year", "studio.name", "studio.budget"), columns);
        // Column 3 is studio.name, so rows 0 and 1 show the names of their studios.
        assertEquals(List.of("Northern Lights", "Harbor Films"), List.of(table.getValueAt(0, 3), table.getValueAt(1, 3)));
        assertEquals(new Dimension(400, 128), movie.getComponent(0).getPreferredSize());
        // The field area holds two columns: title and year on the left, category on the right. The
        // studio key paths get no fields.
        Container fieldColumns = (Container) movie.getComponent(1);
        Container left = (Container) fieldColumns.getComponent(0);
        assertEquals(List.of("title", "year"), labels(left));
        assertEquals(List.of("category"), labels((Container) fieldColumns.getComponent(1)));
        assertEquals(200, left.getPreferredSize().width);

        JTextField title = find(left, JTextField.class).get(0);
        // Selecting row 1 shows its title in the field. Typing into the field then writes the new
        // value back into row 1, column 0 of the table.
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(1, 1));
        assertEquals("Glass Harbor", title.getText());
        SwingUtilities.invokeAndWait(() -> type(title, "Glass Harbour"));
        assertEquals("Glass Harbour", table.getValueAt(1, 0));
    }

    @Test
    public void twoAttributesStackTheirFieldsInOneAlignedColumn() throws Exception {
        Container studio = (Container) tabs().getComponentAt(1);
        // Studio has the two attributes name and budget, so its document holds the table plus one
        // row per attribute, and each row starts with its label.
        assertEquals(3, studio.getComponentCount());
        JLabel name = (JLabel) ((Container) studio.getComponent(1)).getComponent(0);
        JLabel budget = (JLabel) ((Container) studio.getComponent(2)).getComponent(0);
        // The labels are padded to the same preferred width, so the fields after them line up.
        assertEquals(budget.getPreferredSize().width, name.getPreferredSize().width);
    }

    @Test
    public void tabbedPaneHasATabForEachEntityWithMoreThanOneAttribute() throws Exception {
        JTabbedPane tabs = tabs();
        assertEquals(List.of("Movie", "Studio", "Talent"), List.of(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)));
        assertEquals(3, find((Container) tabs.getComponentAt(2), JTable.class).get(0).getRowCount());
    }

    @Test
    public void comboBoxSwitchesTheShownTable() throws Exception {
        Window window = show(1, "Entity Tables Switched By Combo Box");
        JComboBox<?> entities = find(window, JComboBox.class).get(0);
        assertEquals(3, entities.getItemCount());
        SwingUtilities.invokeAndWait(() -> entities.setSelectedItem("Studio"));
        // All the tables stay in the window while only one is on screen, so the shown table is
        // picked with isShowing.
        JTable shown = find(window, JTable.class).stream().filter(Component::isShowing).findFirst().get();
        // "Harbor Films" matches the studio name shown for Movie row 1.
        assertEquals("Harbor Films", shown.getValueAt(1, 0));
    }

    @Test
    public void subwindowButtonOpensItsEntitysFixedSizeWindow() throws Exception {
        Window window = show(2, "Entity Tables In Subwindows");
        SwingUtilities.invokeAndWait(button(window, "Movie")::doClick);
        Frame movie = (Frame) window("Movie");
        assertFalse(movie.isResizable());
        assertEquals(3, find(movie, JTable.class).get(0).getRowCount());
    }

    @Test
    public void modalSubwindowButtonOpensAModalDialog() throws Exception {
        // invokeLater is needed here because a modal dialog's setVisible blocks the click until
        // the dialog closes. Meanwhile window() polls from the test thread until the dialog
        // appears.
        SwingUtilities.invokeLater(button(show(3, "Entity Tables In Modal Subwindows"), "Studio")::doClick);
        Dialog studio = (Dialog) window("Studio");
        assertTrue(studio.isModal());
        assertEquals(2, find(studio, JTable.class).get(0).getRowCount());
        // Closing the dialog lets the blocked click on the event thread return.
        studio.dispose();
    }

    @Test
    public void inspectorButtonBringsOneInspectorWindowToTheFront() throws Exception {
        JButton talent = button(show(5, "Entity Tables In Inspectors"), "Talent Inspector");
        SwingUtilities.invokeAndWait(talent::doClick);
        Window inspector = window("Talent Inspector");
        SwingUtilities.invokeAndWait(talent::doClick);
        assertSame(inspector, window("Talent Inspector"));
        // Two showing windows means the style's window plus one inspector. The second click only
        // brought the existing inspector to the front.
        assertEquals(2, showing());
        assertEquals(3, find(inspector, JTable.class).get(0).getRowCount());
    }

    @Test
    public void styleSixOpensNoWindowAndMakesNoRemoteCall() throws Exception {
        EOEditingContext.setDefaultParentObjectStore(null);
        // An exception thrown on the event thread would come back from invokeAndWait as an
        // InvocationTargetException, so this call also checks that style 6 touches no store.
        SwingUtilities.invokeAndWait(() -> new EntityViewer().showEntities(6));
        assertEquals(0, showing());
    }

    @Test
    public void boxesHoldTwoTablesWithButtonsThenAMenuAtTheTopLeft() throws Exception {
        Container boxes = (Container) ((JFrame) show(4, "Entity Tables In Boxes")).getContentPane().getComponent(0);
        // Only Movie and Studio get boxes, not Talent.
        assertEquals(2, boxes.getComponentCount());
        JComponent movie = (JComponent) boxes.getComponent(0);
        JComponent studio = (JComponent) boxes.getComponent(1);
        assertTrue(movie.getBorder() instanceof LineBorder && studio.getBorder() instanceof LineBorder);
        assertEquals(3, find(movie, JTable.class).get(0).getRowCount());
        assertNotNull(button(movie, "Save"));
        assertNotNull(button(movie, "Revert"));
        assertTrue(find(movie, JMenuBar.class).isEmpty());
        JMenuBar menu = find(studio, JMenuBar.class).get(0);
        assertEquals(2, find(menu.getMenu(0).getPopupMenu(), JMenuItem.class).size());
        // The menu bar sits in a left-aligned flow panel placed at NORTH of its parent, which puts
        // it at the top left.
        Container widget = menu.getParent();
        assertEquals(FlowLayout.LEFT, ((FlowLayout) widget.getLayout()).getAlignment());
        assertEquals(BorderLayout.NORTH, ((BorderLayout) widget.getParent().getLayout()).getConstraints(widget));
        assertEquals(2, find(studio, JTable.class).get(0).getRowCount());
    }

    @Test
    public void saveWritesAnEditAndRevertBringsBackTheDatabasesValue() throws Exception {
        Window window = show(4, "Entity Tables In Boxes");
        JTable table = find(window, JTable.class).get(0);
        JTextField title = find(window, JTextField.class).get(0);
        // Selecting, typing and clicking Save run in one event-thread task, so the edit reaches
        // the selected row before the save.
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(0, 0);
            type(title, "Winter Returns");
            button(window, "Save").doClick();
        });
        // A new data source fetches Movie again from the server, which shows that the edit was
        // stored.
        NSArray saved = new EODistributedDataSource("Movie").fetchObjects();
        assertEquals("Winter Returns", ((NSMutableDictionary) saved.objectAtIndex(0)).objectForKey("title"));
        SwingUtilities.invokeAndWait(() -> {
            type(title, "Scratch");
            // Revert fetches again, which drops "Scratch", so both the table and the field go back
            // to the saved title.
            button(window, "Revert").doClick();
        });
        assertEquals("Winter Returns", table.getValueAt(0, 0));
        assertEquals("Winter Returns", title.getText());
    }

    private static void type(JTextField field, String text) {
        field.setText(text);
        // setText alone notifies no action listeners. postActionEvent fires them as pressing Enter
        // would.
        field.postActionEvent();
    }

    private static JTabbedPane tabs() throws Exception {
        return find(show(0, "Entity Tables In Tabbed Pane"), JTabbedPane.class).get(0);
    }

    /** Runs showEntities as a button does, and gives the window it opened. */
    private static Window show(int style, String title) throws Exception {
        // Each call builds a new viewer on the event thread, so one test's viewers share no state
        // with another's.
        SwingUtilities.invokeAndWait(() -> new EntityViewer().showEntities(style));
        return window(title);
    }

    private static long showing() {
        return List.of(Window.getWindows()).stream().filter(Window::isShowing).count();
    }

    /** The showing frame or dialog with this title, waited for as a modal dialog opens later. */
    private static Window window(String title) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 seconds), with the first pass at once. Only
        // a Frame or Dialog has a title to compare, and any other window never matches.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
            for (Window window : Window.getWindows())
                if (window.isShowing() && title.equals(window instanceof Frame frame ? frame.getTitle()
                                                       : window instanceof Dialog dialog ? dialog.getTitle() : null))
                    return window;
        throw new AssertionError("No window " + title);
    }

    private static JButton button(Container container, String label) {
        // get() throws NoSuchElementException when no button has this exact label, which fails the
        // calling test.
        return find(container, JButton.class).stream().filter(button -> label.equals(button.getText())).findFirst().get();
    }

    private static List<String> labels(Container container) {
        List<String> labels = new ArrayList<>();
        find(container, JLabel.class).forEach(label -> labels.add(label.getText()));
        return labels;
    }

    /**
     * A depth-first walk that visits each component before its children and siblings in container
     * order, so get(0) is the first match in that order. A match that is also a container is still
     * searched.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component))
                found.add(type.cast(component));
            if (component instanceof Container child)
                found.addAll(find(child, type));
        }
        return found;
    }
}
