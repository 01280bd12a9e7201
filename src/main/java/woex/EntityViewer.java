/*
 * Opens a window of generated entity tables, arranged in a style chosen by a number. showEntities
 * picks a root controller and a window title for the style and asks the server session for all
 * class descriptions through the default distributed object store. It then wraps an EntityTable
 * for each entity with more than one attribute in the style's container, stopping at sixteen
 * entities, or at two for boxes. The numbered no-argument methods are the action names that the
 * archive's buttons call.
 */
package woex;

import com.webobjects.eoapplication.EOActionButtonsController;
import com.webobjects.eoapplication.EOActionMenuController;
import com.webobjects.eoapplication.EOActionWidgetController;
import com.webobjects.eoapplication.EOBoxController;
import com.webobjects.eoapplication.EOComponentController;
import com.webobjects.eoapplication.EOController;
import com.webobjects.eoapplication.EOFrameController;
import com.webobjects.eoapplication.EOInspectorController;
import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eoapplication.EOMenuSwitchController;
import com.webobjects.eoapplication.EOModalDialogController;
import com.webobjects.eoapplication.EOTabSwitchController;
import com.webobjects.eocontrol.EOClassDescription;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eodistribution.client.EODistributedObjectStore;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDelayedCallbackCenter;

import javax.swing.SwingConstants;

public class EntityViewer extends EOInterfaceController {

    /**
     * Styles 0 and 1 put the tables straight into a tab switch or a combo box switch; styles 2 to
     * 5 add one frame, modal dialog, box or inspector per table to a horizontal container.
     */
    public void showEntities(int displayStyle) {
        final int maxEntitiesToShow = (displayStyle == 4 ? 2 : 16);
        EOComponentController rootController =  null;
        String title = "EntityViewer";

        switch (displayStyle) {
        case 0: rootController = new EOTabSwitchController();
	    title = "Entity Tables In Tabbed Pane";
            break;
        case 1: rootController = new EOMenuSwitchController();
	    title = "Entity Tables Switched By Combo Box";
            break;
        case 2: rootController = new EOComponentController();
            rootController.setUsesHorizontalLayout (true);
	    title = "Entity Tables In Subwindows";
            break;
        case 3: rootController = new EOComponentController();
            rootController.setUsesHorizontalLayout (true);
	    title = "Entity Tables In Modal Subwindows";
            break;
        case 4: rootController = new EOComponentController();
            rootController.setUsesHorizontalLayout (true);
	    title = "Entity Tables In Boxes";
            break;
        case 5: rootController = new EOComponentController();
            rootController.setUsesHorizontalLayout (true);
	    title = "Entity Tables In Inspectors";
            break;
        // Any other style returns here, before the server is contacted or a window opens.
        default: return;
        }

	// The cast requires the default parent object store to be an EODistributedObjectStore, as in a
	// client application; the remote call invokes allClassDescriptions on the object at key path
	// "session".
	EODistributedObjectStore objectStore = (EODistributedObjectStore)EOEditingContext.defaultParentObjectStore();
        NSArray classDescriptions = (NSArray)objectStore.invokeRemoteMethodWithKeyPath (null,
								"session",
                                                                "allClassDescriptions",
                                                                null, null, false);
        // Without descriptions there is nothing to build, so an exception is thrown and no window
        // appears.
        if (classDescriptions == null)
            throw new IllegalStateException ("Can't retrieve class descriptions");

        int shownItems = 0;
        // shownItems counts only accepted entities. Example for boxes: with attribute counts 1, 3,
        // 4 and 5, the first entity is skipped, the next two are shown, and the loop stops before
        // the fourth.
        for (int index = 0, count = classDescriptions.count(); index < count && shownItems < maxEntitiesToShow; index++) {
            EOClassDescription entityClassDescription = (EOClassDescription)classDescriptions.objectAtIndex(index);
            // Entities with one attribute or none are skipped and do not count toward the cap.
            if (entityClassDescription.attributeKeys().count() > 1) {
                shownItems++;
                EOController tableController = new EntityTable (entityClassDescription);
                String entityName = entityClassDescription.entityName();
                EOController controller;
                switch (displayStyle) {
                // Subwindows are fixed in size and titled with the entity name.
                case 2:
                    controller = new EOFrameController();
                    ((EOFrameController) controller).setCanResizeHorizontally (false);
                    ((EOFrameController) controller).setCanResizeVertically (false);
                    controller.setLabel (entityName);
                    controller.addSubcontroller (tableController);
                    rootController.addSubcontroller (controller);
                    break;
                case 3:
                    controller = new EOModalDialogController();
                    controller.setLabel (entityName);
                    controller.addSubcontroller (tableController);
                    rootController.addSubcontroller (controller);
                    break;
                case 4:
                    controller = new EOBoxController();
                    ((EOBoxController) controller).setBorderType (1);
                    EOActionWidgetController actionController = null;
                    // Only the first box carries action buttons; every later box gets an action
                    // menu at the top left instead.
                    if (shownItems == 1)
                        actionController = new EOActionButtonsController();
                    else {
                        actionController = new EOActionMenuController();
                        actionController.setActionWidgetPosition (SwingConstants.NORTH_WEST);
                    }
                    // The nesting is box, then action widget, then table.
                    actionController.addSubcontroller (tableController);
                    controller.addSubcontroller (actionController);
                    rootController.addSubcontroller (controller);
                    break;
                case 5:
                case 6:
                    // The inspector identifier is the bare entity name, while the label adds "
                    // Inspector".
                    controller = new EOInspectorController();
                    controller.setLabel (entityName + " Inspector");
                    ((EOInspectorController)controller).setInspectorIdentifier (entityName);
                    controller.addSubcontroller (tableController);
                    rootController.addSubcontroller (controller);
                    break;
                default:
                case 0:
                case 1:
                    // The table goes in unwrapped, carrying the label EntityTable gave it, which
                    // is the entity name.
                    rootController.addSubcontroller (tableController);
                    break;
                }
            }
        }

        // The frame opens even if every entity was skipped, in which case the root controller is
        // empty.
        EOFrameController.runControllerInNewFrame (rootController, title);
        // Tells the default delayed callback center that the event has ended, so callbacks held
        // until then are performed.
        NSDelayedCallbackCenter.defaultCenter().eventEnded();
    }

    /**
     * Each wrapper fixes one style so that it can be bound by method name as a parameterless
     * action.
     */
    public void showEntities0() { showEntities (0); }

    public void showEntities1() { showEntities (1); }

    public void showEntities2() { showEntities (2); }

    public void showEntities3() { showEntities (3); }

    public void showEntities4() { showEntities (4); }

    public void showEntities5() { showEntities (5); }

    public void showEntities6() { showEntities (6); }
}
