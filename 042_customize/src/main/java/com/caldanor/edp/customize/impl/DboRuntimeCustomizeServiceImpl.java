/*
 * Adds a column for a new business-entity element to a database object and redeploys it. The
 * database object is fetched by id and cast to a table, SysnDboUtils adds the column using the
 * given primary-key element id, and the same table object is then deployed, so the column exists
 * before deployment.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.common.SysnDboUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;

public class DboRuntimeCustomizeServiceImpl {
    private static IDatabaseObjectDeployService dboDeployService = SpringBeanUtils.getBean(IDatabaseObjectDeployService.class);
    private static IDatabaseObjectRtService dboService = SpringBeanUtils.getBean(IDatabaseObjectRtService.class);

    public static void sysnDboField(GspBizEntityElement beElement, String dboId, String primaryKeyId) {
        DatabaseObjectTable dbo = (DatabaseObjectTable) dboService.getDatabaseObject(dboId);
        SysnDboUtils.addDboColumn(beElement, dbo, primaryKeyId);
        dboDeployService.deployDatabaseObject(dbo, null);
    }
}
