/*
 * JPA entity linking a business type to one metadata item, keeping the business type's id, code
 * and name with the item's id, code, name, namespace, type and mdBizId.
 */
package com.caldanor.edp.metadata.businesstype.api.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table
@Data
public class GspMdBizTypeMapping {
    @Id
    private String id;

    private String bizTypeId;

    private String bizTypeCode;

    private String bizTypeName;

    private String mdId;

    private String mdCode;

    private String mdName;

    private String mdNameSpace;

    private String mdType;

    private String mdBizId;
}
