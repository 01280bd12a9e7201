/*
 * Builds an editing document for one entity from its class description. The result is a table with
 * a column for each of the entity's attributes and for each attribute of every to-one destination,
 * plus a text field for each of the entity's own attributes. With more than two attributes, the
 * text fields alternate between two aligned 200-pixel columns in a horizontal container; otherwise
 * they sit directly in this controller, aligned. The entity name set first in the constructor is
 * read again by newDataSource, which makes fetches bring the to-one destinations along with the
 * rows.
 */
package woex;

import com.webobjects.eoapplication.EOComponentController;
import com.webobjects.eoapplication.EODocumentController;
import com.webobjects.eocontrol.EOClassDescription;
import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eodistribution.client.EODistributedDataSource;
import com.webobjects.eogeneration.EOTableColumnController;
import com.webobjects.eogeneration.EOTableController;
import com.webobjects.eogeneration.EOTextFieldController;
import com.webobjects.foundation.NSArray;

import java.awt.Dimension;

/** Generates a Table for an EntityClassDescription */

public class EntityTable extends EODocumentController {

    public EntityTable(EOClassDescription classDescription) {

        // The label and newDataSource both read entityName(), so the name must be set before
        // either of them.
        setEntityName (classDescription.entityName());
        setLabel (entityName());

        EOTableController tableController = new EOTableController();

        tableController.setDefaultComponentSize (new Dimension(400, 128));
        addSubcontroller (tableController);

        EOComponentController leftColumnController = null, rightColumnController = null;
        NSArray attributeKeys = classDescription.attributeKeys();
        int i, attributeCount = attributeKeys.count();
        // Example: five attributes put fields 0, 2 and 4 in the left column and 1 and 3 in the
        // right; with two attributes both fields go straight into this controller.
        boolean useColumns = (attributeCount > 2);

        if (useColumns) {
            EOComponentController columnContainerController = new EOComponentController();
            columnContainerController.setUsesHorizontalLayout (true);
            addSubcontroller (columnContainerController);

            leftColumnController = new EOComponentController();
            leftColumnController.setDefaultComponentSize (new Dimension(200, 0));
            leftColumnController.setAlignsComponents (true);
            columnContainerController.addSubcontroller (leftColumnController);

            rightColumnController = new EOComponentController();
            rightColumnController.setDefaultComponentSize (new Dimension(200, 0));
            rightColumnController.setAlignsComponents (true);
            columnContainerController.addSubcontroller (rightColumnController);
        } else
            setAlignsComponents (true);

        for (i = 0; i < attributeCount; i++) {
            EOTableColumnController tableColumnController = new EOTableColumnController();
            // The same key goes to the table column and to the text field, so each own attribute
            // is shown both ways.
            tableColumnController.setValueKey ((String)attributeKeys.objectAtIndex(i));
            tableController.addSubcontroller (tableColumnController);
            EOTextFieldController textfieldController = new EOTextFieldController();
            textfieldController.setValueKey ((String)attributeKeys.objectAtIndex(i));
            if (useColumns)
                if (i % 2 == 0)
                    leftColumnController.addSubcontroller (textfieldController);
                else
                    rightColumnController.addSubcontroller (textfieldController);
            else
                addSubcontroller (textfieldController);
        }

        // Only to-one relationships are followed, and their destinations' attributes become table
        // columns only, with no text fields.
        NSArray relationshipKeys = classDescription.toOneRelationshipKeys();
        int relationshipCount = relationshipKeys.count();

        for (int j = 0; j < relationshipCount; j++) {
            String flattenKey = (String)relationshipKeys.objectAtIndex (j);
            EOClassDescription destinationEntity = classDescription.classDescriptionForDestinationKey (flattenKey);
            // attributeKeys and attributeCount are overwritten here, after the own-attribute loop
            // no longer needs them.
            attributeKeys = destinationEntity.attributeKeys();
            attributeCount = attributeKeys.count();
            for (i = 0; i < attributeCount; i++) {
                EOTableColumnController tableColumnController = new EOTableColumnController();
                // A relationship "owner" whose destination has an attribute "name" gives the
                // column key path "owner.name".
                tableColumnController.setValueKey (flattenKey + "." + attributeKeys.objectAtIndex(i));
                tableController.addSubcontroller (tableColumnController);
            }
        }
    }

    public EODataSource newDataSource() {
        // prefetch all to-one relationship keys
        EODataSource dataSource = super.newDataSource();
        // The class description is looked up again by entity name because the constructor's
        // argument is not kept in a field.
        EOClassDescription classDescription = EOClassDescription.classDescriptionForEntityName(entityName());
        // The same to-one keys that produced the dotted columns become prefetching key paths on
        // the distributed data source's fetch specification, so the destinations are fetched
        // together with the entity's rows.
        NSArray prefetchingKeys = classDescription.toOneRelationshipKeys();
        ((EODistributedDataSource)dataSource).fetchSpecification().setPrefetchingRelationshipKeyPaths (prefetchingKeys);
        return dataSource;
    }

}
