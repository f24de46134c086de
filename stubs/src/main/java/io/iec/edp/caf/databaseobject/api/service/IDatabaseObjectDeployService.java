// Stand-in for the platform's database-object service interface IDatabaseObjectDeployService:
// deploys a database object, creating its table and columns (implemented here by
// DatabaseObjectService).
package io.iec.edp.caf.databaseobject.api.service;

import io.iec.edp.caf.databaseobject.api.entity.AbstractDatabaseObject;

import java.util.Map;

public interface IDatabaseObjectDeployService {
    /** dimensionInfo: values of the object's dimensions; this stand-in keeps objects without dimensions. */
    void deployDatabaseObject(AbstractDatabaseObject databaseObject, Map<String, String> dimensionInfo);
}
