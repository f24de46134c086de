// Stand-in for the platform's database-object service type AbstractDatabaseObject: a database
// object (here always a table) known by its id, whose code is its name in the database.
package io.iec.edp.caf.databaseobject.api.entity;

public abstract class AbstractDatabaseObject {
    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
