/*
 * JPA entity for the gspwftaskdraftbox table, where each row records one workflow draft: its
 * business data, categories, drafter and audit times. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. The transient fields are not stored and only carry extra values
 * on the object while it is in memory.
 */
package com.caldanor.edp.task.entity;

import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;

@Entity
@Table (name = "gspwftaskdraftbox")
@Data
public class TaskDraft {

    // The primary key has no generator annotation, so the caller must set it before saving.
    @Id
    private String id;//工作流实例Id

    @Column (name = "dataId")
    private String dataId;//业务数据ID

    @Column (name = "summary")
    private String summary;//摘要

    @Column (name = "processCategory")
    private String processCategory;//流程分类

    @Column (name = "bizCategory")
    private String bizCategory;//业务分类

    @Column (name = "drafter")
    private String drafter;//流程发起人

    @Column (name = "drafterName")
    private String drafterName;//流程发起人名称

    @Column (name = "draftTime")
    private Date draftTime;//发起时间

    @Column (name = "creator")
    private String creator;//创建人

    @Column (name = "createdTime")
    private Date createdTime;//创建时间

    @Column (name = "lastModifier")
    private String lastModifier;//最后修改人

    @Column (name = "lastModifiedTime")
    private Date lastModifiedTime;//最后修改时间
    // Transient fields are not read from the table, so they are null on loaded rows until set.
    @Transient
    private String urlType;//任务单URL类型
    @Transient
    private String formUrl;//任务单WEB URL

    // This field has no initializer, unlike TaskRpcDefinition.parameters, so callers must check it
    // for null.
    @Transient
    private ArrayList<ActionParameter> draftParams; //任务草稿参数
}
