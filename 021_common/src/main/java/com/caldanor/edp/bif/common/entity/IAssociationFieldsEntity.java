/*
 * Declares the accessors of an entity that maps fields between an upstream and a downstream
 * document. It is identified by code and name, and carries a system-initialized flag, the id of
 * the docu relation it belongs to and an AssociationFieldsType. It holds no logic, so state and
 * validation live in the implementations.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.bif.common.entity.impl.AssociationFieldsType;

public interface IAssociationFieldsEntity extends IEntity {
    String getCode();
    void setCode(String code);

    String getName();
    void setName(String name);


    boolean isSysInit();
    void setSysInit(boolean sysInit);

    String getDocuRelationId();
    void setDocuRelationId(String docuRelationId);

    AssociationFieldsType getAssociationFieldsType();
    void setAssociationFieldsType(AssociationFieldsType associationFieldsType);
    /**
     * For each of three levels (main, item and detail), the upstream and downstream sides each
     * have a code and a field name. That makes four properties per level and twelve in all, which
     * together pair one upstream field with one downstream field.
     */
    String getUpDocuMainCode();
    void setUpDocuMainCode(String upDocuMainCode);
    String getUpDocuMainField();
    void setUpDocuMainField(String upDocuMainField);
    String getDownDocuMainCode();
    void setDownDocuMainCode(String downDocuMainCode);
    String getDownDocuMainField();
    void setDownDocuMainField(String downDocuMainField);
    String getUpDocuItemCode();
    void setUpDocuItemCode(String upDocuItemCode);
    String getUpDocuItemField();
    void setUpDocuItemField(String upDocuItemField);
    String getDownDocuItemCode();
    void setDownDocuItemCode(String downDocuItemCode);
    String getDownDocuItemField();
    void setDownDocuItemField(String downDocuItemField);
    String getUpDocuDetailCode();
    void setUpDocuDetailCode(String upDocuDetailCode);
    String getUpDocuDetailField();
    void setUpDocuDetailField(String upDocuDetailField);

    String getDownDocuDetailCode();
    void setDownDocuDetailCode(String downDocuDetailCode);

    String getDownDocuDetailField();
    void setDownDocuDetailField(String downDocuDetailField);
}
