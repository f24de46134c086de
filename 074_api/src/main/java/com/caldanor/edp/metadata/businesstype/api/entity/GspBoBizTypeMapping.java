/*
 * JPA entity with Lombok accessors that links a business type to a business object, keeping the
 * id, code and name of each side.
 */
package com.caldanor.edp.metadata.businesstype.api.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table
@Data
public class GspBoBizTypeMapping {
    @Id
    private String id;

    private String bizTypeId;

    private String bizTypeCode;

    private String bizTypeName;

    private String boId;

    private String boCode;

    private String boName;
}
