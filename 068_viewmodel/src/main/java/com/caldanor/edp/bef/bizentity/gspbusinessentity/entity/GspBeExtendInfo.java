/*
 * JPA entity on table GspBeExtendInfo. Its fields are set only through the public constructor, and
 * only the id can be read back through a getter.
 */
package com.caldanor.edp.bef.bizentity.gspbusinessentity.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import java.util.Date;

/**
 * Extend info of a business entity: its metadata id, config id and who changed it when.
 */
@Entity
@Table(name = "GspBeExtendInfo")
public class GspBeExtendInfo {
    /**
     * No generator is declared, so the id passed to the constructor is the row key.
     */
    @Id
    private String id;
    private String extendInfo;
    /**
     * The value the service looks rows up by.
     */
    private String configId;
    private String createdBy;
    private Date createdOn;
    private String lastChangedBy;
    private Date lastChangedOn;

    /**
     * Protected no-argument constructor: JPA needs it to build loaded rows, while other code must
     * use the full constructor.
     */
    protected GspBeExtendInfo() {
    }

    /**
     * Assigns all seven fields as given, with no checks or defaults.
     */
    public GspBeExtendInfo(String id, String extendInfo, String configId, String createdBy, Date createdOn,
                           String lastChangedBy, Date lastChangedOn) {
        this.id = id;
        this.extendInfo = extendInfo;
        this.configId = configId;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.lastChangedBy = lastChangedBy;
        this.lastChangedOn = lastChangedOn;
    }

    public String getId() {
        return id;
    }
}
