// Stand-in for the platform's database-object service type DatabaseObjectTableCore: a database
// table object with its columns.
package io.iec.edp.caf.databaseobject.api.entity;

import java.util.ArrayList;
import java.util.List;

public class DatabaseObjectTableCore extends AbstractDatabaseObject {
    private List<DatabaseObjectColumn> columns = new ArrayList<>();

    public List<DatabaseObjectColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<DatabaseObjectColumn> columns) {
        this.columns = columns;
    }

    /** The column with the given id, or null. */
    public DatabaseObjectColumn getColumnById(String columnId) {
        for (DatabaseObjectColumn column : columns) {
            if (column.getId() != null && column.getId().equals(columnId)) {
                return column;
            }
        }
        return null;
    }
}
