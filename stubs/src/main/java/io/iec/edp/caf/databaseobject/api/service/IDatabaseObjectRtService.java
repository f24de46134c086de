// Stand-in for the platform's database-object service interface IDatabaseObjectRtService: reads a
// deployed database object by id (implemented here by DatabaseObjectService).
package io.iec.edp.caf.databaseobject.api.service;

import io.iec.edp.caf.databaseobject.api.entity.AbstractDatabaseObject;

public interface IDatabaseObjectRtService {
    /** The deployed database object with the given id, or null. */
    AbstractDatabaseObject getDatabaseObject(String id);
}
