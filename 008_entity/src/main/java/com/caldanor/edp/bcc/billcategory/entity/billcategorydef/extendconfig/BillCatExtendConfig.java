/*
 * JPA entity for the EcpBillCatExtendConfig table, with one row per extension config keyed by id,
 * which setExtendCode keeps equal to the extend code. The two config strings pass through
 * ExtendConfigSerializer and ExtendConfigDeserializer when the object goes to or from JSON. The
 * database sees them as plain string columns. Unknown JSON properties are ignored on read, so
 * extra keys do not make deserialization fail.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.converter.ExtendConfigDeserializer;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.converter.ExtendConfigSerializer;

import io.iec.caf.data.jpa.repository.CafI18nStringColumn;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EcpBillCatExtendConfig")
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class BillCatExtendConfig {

    /**
     * There is no getter or setter for id; only setExtendCode and the full constructor assign it.
     */
    @Id
    private String id;

    private String extendCode;
    @CafI18nStringColumn
    private String displayName;

    /**
     * The same serializer pair also handles ubccExtendConfig below, so any change to the pair
     * affects both fields.
     */
    @JsonDeserialize(
            using = ExtendConfigDeserializer.class
    )
    @JsonSerialize(
            using = ExtendConfigSerializer.class
    )
    private String extendConfig;

    @JsonDeserialize(
            using = ExtendConfigDeserializer.class
    )
    @JsonSerialize(
            using = ExtendConfigSerializer.class
    )
    private String ubccExtendConfig;
    private String createdBy;
    private Date createdOn;
    private String lastChangedBy;
    private Date lastChangedOn;
    /**
     * Starts at 0 for a new object, but the full constructor may set it to null.
     */
    private Integer sequence = 0;


    public String getExtendCode() {
        return extendCode;
    }

    /**
     * Setting the code also overwrites the primary key, so the id always follows the latest code
     * given here.
     */
    public void setExtendCode(String extendCode) {
        this.id = extendCode;
        this.extendCode = extendCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastChangedBy() {
        return lastChangedBy;
    }

    public void setLastChangedBy(String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    public Date getLastChangedOn() {
        return lastChangedOn;
    }

    public void setLastChangedOn(Date lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }

    public String getExtendConfig() {
        return extendConfig;
    }

    public void setExtendConfig(String extendConfig) {
        this.extendConfig = extendConfig;
    }

    public String getUbccExtendConfig() {
        return ubccExtendConfig;
    }

    public void setUbccExtendConfig(String ubccExtendConfig) {
        this.ubccExtendConfig = ubccExtendConfig;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * No-argument constructor, which JPA and Jackson need in order to create instances; every
     * field except sequence starts null.
     */
    public BillCatExtendConfig() {
    }

    /**
     * Sets id and extendCode separately, so unlike setExtendCode this constructor lets them
     * differ.
     */
    public BillCatExtendConfig(String id, String extendCode, String displayName, String extendConfig, String ubccExtendConfig, String createdBy, Date createdOn, String lastChangedBy, Date lastChangedOn, Integer sequence) {
        this.id = id;
        this.extendCode = extendCode;
        this.displayName = displayName;
        this.extendConfig = extendConfig;
        this.ubccExtendConfig = ubccExtendConfig;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.lastChangedBy = lastChangedBy;
        this.lastChangedOn = lastChangedOn;
        this.sequence = sequence;
    }
}
