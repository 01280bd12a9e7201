package stubs;

import com.webobjects.eocontrol.EOClassDescription;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in for the application server: a fresh H2 in-memory database; its session is the server itself. */
public class Server {
    private final Connection connection;
    private final DatabaseMetaData metaData;

    public Server() throws SQLException {
        connection = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:/entities.sql'");
        metaData = connection.getMetaData();
    }

    /**
     * Returning the server itself differs from WebObjects, where each client's session is an
     * object separate from the application.
     */
    public Server session() {
        return this;
    }

    /** One class description for each table, in table-name order. */
    public NSArray allClassDescriptions() throws SQLException {
        NSArray descriptions = new NSArray();
        ResultSet tables = metaData.getTables(null, "PUBLIC", "%", null);
        while (tables.next()) {
            String table = tables.getString("TABLE_NAME");
            Map<String, String> destinations = new LinkedHashMap<>();
            foreignKeys(table).forEach((name, foreignKey) -> destinations.put(name, foreignKey[1]));
            descriptions.add(new EOClassDescription(table, attributeKeys(table), destinations));
        }
        return descriptions;
    }

    /** Each prefetched to-one key holds its destination's row. */
    public NSArray fetch(EOFetchSpecification fetchSpecification) throws SQLException {
        // The stub fetches with plain JDBC and returns row dictionaries, while a WebObjects server
        // fetches enterprise objects through Enterprise Objects Framework.
        String table = fetchSpecification.entityName();
        Map<String, String[]> foreignKeys = foreignKeys(table);
        NSArray rows = new NSArray();
        ResultSet records = connection.createStatement()
            .executeQuery("SELECT * FROM " + quote(table) + " ORDER BY " + quote(primaryKey(table)));
        while (records.next()) {
            NSMutableDictionary row = row(records, table);
            for (Object key : fetchSpecification.prefetchingRelationshipKeyPaths()) {
                String[] foreignKey = foreignKeys.get(key);
                PreparedStatement select = connection.prepareStatement(
                    "SELECT * FROM " + quote(foreignKey[1]) + " WHERE " + quote(primaryKey(foreignKey[1])) + " = ?");
                select.setObject(1, records.getObject(foreignKey[0]));
                ResultSet destination = select.executeQuery();
                row.setObjectForKey(destination.next() ? row(destination, foreignKey[1]) : null, (String) key);
            }
            rows.add(row);
        }
        return rows;
    }

    public void save(String entityName, NSArray rows) throws SQLException {
        NSArray attributes = attributeKeys(entityName);
        String primaryKey = primaryKey(entityName);
        PreparedStatement update = connection.prepareStatement("UPDATE " + quote(entityName) + " SET "
            + attributes.stream().map(key -> quote(key) + " = ?").collect(Collectors.joining(", "))
            + " WHERE " + quote(primaryKey) + " = ?");
        for (Object row : rows) {
            for (int i = 0; i < attributes.count(); i++)
                update.setObject(i + 1, ((NSMutableDictionary) row).objectForKey((String) attributes.objectAtIndex(i)));
            update.setObject(attributes.count() + 1, ((NSMutableDictionary) row).objectForKey(primaryKey));
            update.executeUpdate();
        }
    }

    /** The columns that are neither primary key nor foreign key. */
    private NSArray attributeKeys(String table) throws SQLException {
        NSArray keys = new NSArray();
        ResultSet columns = metaData.getColumns(null, "PUBLIC", table, "%");
        while (columns.next())
            keys.add(columns.getString("COLUMN_NAME"));
        keys.remove(primaryKey(table));
        for (String[] foreignKey : foreignKeys(table).values())
            keys.remove(foreignKey[0]);
        return keys;
    }

    private String primaryKey(String table) throws SQLException {
        ResultSet keys = metaData.getPrimaryKeys(null, "PUBLIC", table);
        keys.next();
        return keys.getString("COLUMN_NAME");
    }

    /** Constraint name: {column, referenced table}. */
    private Map<String, String[]> foreignKeys(String table) throws SQLException {
        Map<String, String[]> keys = new LinkedHashMap<>();
        ResultSet imported = metaData.getImportedKeys(null, "PUBLIC", table);
        while (imported.next())
            keys.put(imported.getString("FK_NAME"), new String[] {imported.getString("FKCOLUMN_NAME"), imported.getString("PKTABLE_NAME")});
        return keys;
    }

    private NSMutableDictionary row(ResultSet record, String table) throws SQLException {
        NSMutableDictionary row = new NSMutableDictionary();
        String primaryKey = primaryKey(table);
        for (Object key : attributeKeys(table))
            row.setObjectForKey(record.getObject((String) key), (String) key);
        row.setObjectForKey(record.getObject(primaryKey), primaryKey);
        return row;
    }

    private static String quote(Object identifier) {
        return '"' + identifier.toString() + '"';
    }
}
