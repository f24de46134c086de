/*
 * JPA entity for table GSPRefConfigInfo, one row per reference configuration: its source,
 * reference type, service unit, referrer, referenced property name, a warning message, and
 * creation and last-change audit fields. It is also declared a Spring component and is
 * Serializable, with Lombok adding accessors to the already public fields.
 */
package com.caldanor.edp.svc.reference.check.api;

import io.iec.edp.caf.data.orm.jpa.I18NColumn;
import io.iec.edp.caf.data.orm.jpa.I18NTable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.stereotype.Component;

@Component
@Entity
@I18NTable
@lombok.Getter
@lombok.Setter
@Table(name = "GSPRefConfigInfo")
public class ReferenceConfigInfo implements Serializable {
    @Id
    @Column(name = "id", length = 36)
    public String id;

    @Column(name = "source", length = 30)
    public String source;

    @Column(name = "refType", length = 1)
    public ReferenceType referenceType;
    @Column(name = "su", length = 8)
    public String su;

    /**
     * No length is given here or on the audit columns, so the provider default applies.
     */
    @Column(name = "serviceId")
    public String serviceId;

    @Column(name = "referrer", length = 36)
    public String referrer;

    @Column(name = "refPropName", length = 128)
    public String refPropName;

    @I18NColumn
    @Column(name = "warningMessage", length = 256)
    public String warningMessage;

    @Column(name = "creator")
    public String creator;

    @Column(name = "createdTime")
    public Date createdTime;

    @Column(name = "lastModifier")
    public String lastModifier;

    @Column(name = "lastModifiedTime")
    public Date lastModifiedTime;
}
