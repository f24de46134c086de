/*
 * JPA entity for one row of the gspstreamparamconfig table: a configuration entry identified by up
 * to three keys and a name, with boolean, string, integer or text value columns and creator and
 * modifier audit fields.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.time.OffsetDateTime;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "gspstreamparamconfig")
public class EventParamConfig {

    public EventParamConfig() {
    }

    /**
     * Sets only id, first key, name and integer value; every other field stays null.
     */
    public EventParamConfig(String id, String configKey1, String configName, Integer intValue) {
        this.id = id;
        this.configKey1 = configKey1;
        this.configName = configName;
        this.intValue = intValue;
    }


    /**
     * No generation strategy is declared, so callers must assign the id before persisting.
     */
    @Id
    private String id;


    private String configKey1;


    private String configKey2;


    private String configKey3;


    private String configName;


    private Boolean boolValue;


    private String stringValue;


    private Integer intValue;


    private String textValue;


    private String creator;


    private OffsetDateTime createdTime;


    private String lastModifier;


    private OffsetDateTime lastModifiedTime;
}
