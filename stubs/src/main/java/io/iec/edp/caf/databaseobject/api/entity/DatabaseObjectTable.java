// Stand-in for the platform's database-object service type DatabaseObjectTable: the table object
// that is edited and deployed (the deploy service creates its table and columns).
package io.iec.edp.caf.databaseobject.api.entity;

public class DatabaseObjectTable extends DatabaseObjectTableCore {
}
