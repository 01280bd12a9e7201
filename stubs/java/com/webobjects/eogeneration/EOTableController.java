package com.webobjects.eogeneration;

import com.webobjects.eoapplication.EOComponentController;
import com.webobjects.eoapplication.EODocumentController;
import com.webobjects.foundation.NSMutableDictionary;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/** Stand-in for the framework's table controller: a table of the document's rows. */
public class EOTableController extends EOComponentController {
    private EODocumentController document;
    private AbstractTableModel model;
    private JTable table;
    private boolean refreshing;

    /**
     * The stub reads cells straight from the document's row dictionaries, while the framework's
     * table controller binds its table through a display group and associations.
     */
    protected JComponent newComponent() {
        document = document();
        model = new AbstractTableModel() {
            public int getRowCount() {
                return document.rows().count();
            }

            public int getColumnCount() {
                return subcontrollers().size();
            }

            public String getColumnName(int column) {
                return ((EOTableColumnController) subcontrollers().get(column)).valueKey();
            }

            public Object getValueAt(int row, int column) {
                return ((NSMutableDictionary) document.rows().objectAtIndex(row)).valueForKeyPath(getColumnName(column));
            }
        };
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(event -> {
            if (!refreshing)
                document.setSelectionIndex(table.getSelectedRow());
        });
        return new JScrollPane(table);
    }

    public void refresh() {
        if (model == null)
            return;
        refreshing = true;
        model.fireTableDataChanged();
        if (document.selectionIndex() >= 0)
            table.setRowSelectionInterval(document.selectionIndex(), document.selectionIndex());
        refreshing = false;
    }
}
