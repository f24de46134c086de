package com.caldanor.edp.dataie.rule.manage.dto;

import com.caldanor.edp.dataie.rule.manage.domain.FileType;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import lombok.Data;

import java.util.Date;

/**
 * A stored rule as the rule management shows it: the stored fields and the names of its business
 * entity, object and type.
 */
@Data
public class DataIeRuleMgrDto {
    private String id;
    private String code;
    private String name;
    private boolean sysPreset;
    private String bizEntityId;
    private String bizEntityName;
    private String bizObjectId;
    private String bizObjectName;
    private String bizTypeId;
    private String bizTypeName;
    private String bizTypeHierarchyPath;
    private String creator;
    private Date createdTime;
    private String lastModifier;
    private Date lastModifiedTime;
    private FileType fileType;
    private RuleType ruleType;
    private String content;
    private String language;
    private String originalLanguage;
}
