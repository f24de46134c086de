/*
 * JPA entity for one row of the gspwftaskcenterregist table, with Lombok's @Data generating
 * accessors, equals, hashCode and toString. Plain strings map to same-named columns, while the
 * parameter lists and the delete RPC definition are each stored in one column through attribute
 * converters.
 */
package com.caldanor.edp.task.entity;

import com.caldanor.edp.task.converter.ActionParameterConverter;
import com.caldanor.edp.task.converter.TaskRpcDefinitionConverter;

import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "gspwftaskcenterregist")
@Data
public class TaskCenterRegistry {
    /**
     * No generation strategy is declared, so the id must be assigned before persisting.
     */
    @Id
    private String id;
    /**
     * 流程处分类
     */
    @Column(name = "processCategory")
    private String processCategory;

    /**
     * 业务分类
     */
    @Column(name = "bizCategory")
    private String bizCategory;

    /**
     * 图标
     */
    @Column(name = "icon")
    private String icon;

    /**
     * 描述
     */
    @Column(name = "description")
    private String description;

    /**
     * url类型
     */
    @Column(name = "urlType")
    private String urlType;

    /**
     * url
     */
    @Column(name = "formUrl")
    private String formUrl;


    /**
     * Starts as an empty list, so callers can add parameters without a null check.
     */
    @Column(name = "formParams")
    @Convert(converter = ActionParameterConverter.class)
    private ArrayList<ActionParameter> formParams = new ArrayList<ActionParameter>();


    /**
     * 是否启用
     */
    @Column(name = "enable")
    private boolean enable = true;

    /**
     * 终端
     */
    @Column(name = "terminal")
    private String terminal;

    @Column(name = "draftParams")
    @Convert(converter = ActionParameterConverter.class)
    private ArrayList<ActionParameter> draftParams = new ArrayList<ActionParameter>();



    /**
     * Has no initializer, so it stays null until a delete RPC is set.
     */
    @Column(name = "bizInstDeleteRpc")
    @Convert(converter = TaskRpcDefinitionConverter.class)
    private TaskRpcDefinition bizInstDeleteRpc;

    /**
     * Defaults to construction time; loading a row overwrites it with the stored value.
     */
    @Column(name = "createdTime")
    private Date createdTime = new Date();
    @Column(name = "creator")
    private String creator;
    /**
     * Nothing here refreshes it on later changes, so callers must update it themselves.
     */
    @Column(name = "lastModifiedTime")
    private Date lastModifiedTime = new Date();
    @Column(name = "lastModifier")
    private String lastModifier;
}
