/*
 * Declares the accessors of an entity that links an upstream bill VO and a downstream bill VO by
 * id. It has a code, name, persistence version, parent, origin and root ids, and a
 * system-initialized flag.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;

public interface IBillCpAndWpEntity extends IEntity {

    String getCode();

    void setCode(String code);

    String getName();

    void setName(String name);

    String getPersistenceVersion();

    void setPersistenceVersion(String persistenceVersion);

    String getParentId();

    void setParentId(String parentId);

    String getUpBillVoId();

    void setUpBillVoId(String upBillVoId);

    String getDownBillVoId();

    void setDownBillVoId(String downBillVoId);

    boolean getSysInit();

    void setSysInit(boolean sysInit);

    /**
     * A boolean that marks whether this record is a creation process. The same interface type
     * covers records where it is false.
     */
    boolean getIsCreationProcess();

    void setIsCreationProcess(boolean isCreationProcess);

    String getOriginId();

    void setOriginId(String originId);

    String getRootId();

    void setRootId(String rootId);

}
