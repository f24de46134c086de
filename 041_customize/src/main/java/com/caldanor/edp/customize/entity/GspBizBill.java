/*
 * JPA entity mapped to the gspbizbill table, tying a business type id to form, eapi, view object
 * and be ids plus content.
 */
package com.caldanor.edp.customize.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals/hashCode and both constructors; JPA relies on the no-argument
 * one.
 */
@Data
@Entity
@Table(name = "gspbizbill")
@NoArgsConstructor
@AllArgsConstructor
public class GspBizBill {
    /*主键*/
    @Id
    private String id;
    private String bizTypeId;
    private String formId;
    private String eapiId;
    private String viewObjectId;
    private String beId;
    private String content;
}
