package com.caldanor.edp.lcm.databaseobject.api;

import io.iec.edp.caf.databaseobject.api.entity.AbstractDatabaseObject;

/**
 * For web-ide project
 */
public interface DatabaseObjectServiceForWebIde {

    /**
     * 基于id获取DO文件信息
     *
     * @param id      DO文件
     * @param program 程序
     * @return DO文件信息
     */
    AbstractDatabaseObject getDatabaseObjectById(String id, String program);
}
