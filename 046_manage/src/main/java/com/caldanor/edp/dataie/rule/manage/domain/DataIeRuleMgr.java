package com.caldanor.edp.dataie.rule.manage.domain;

import lombok.Data;
import org.hibernate.persister.entity.PersistersContext;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import java.util.Date;

/**
 * A data import/export rule as stored by the rule management: its keys, the business entity, object
 * and type it belongs to, and its content (the rule JSON). The content is multilingual: under the
 * language field suffix "_en" (PersistersContext) it is read and written in column content_en.
 */
@Data
@Entity
@Table(name = "DataIeRuleMgr")
public class DataIeRuleMgr {
    private static final String EN_SUFFIX = "_en";

    @Id
    private String id;
    private String code;
    private String name;
    private boolean sysPreset;
    private String bizEntityId;
    private String bizObjectId;
    private String bizTypeId;
    private String creator;
    private Date createdTime;
    private String lastModifier;
    private Date lastModifiedTime;
    @Enumerated(EnumType.ORDINAL)
    private FileType fileType;
    @Enumerated(EnumType.ORDINAL)
    private RuleType ruleType;
    @Column(columnDefinition = "text")
    private String content;
    @Column(name = "content_en", columnDefinition = "text")
    private String contentEn;
    private String language;
    private String originalLanguage;

    public String getContent() {
        return EN_SUFFIX.equals(PersistersContext.getCurrentLangSuffix()) ? contentEn : content;
    }

    public void setContent(String content) {
        if (EN_SUFFIX.equals(PersistersContext.getCurrentLangSuffix())) {
            this.contentEn = content;
        } else {
            this.content = content;
        }
    }
}
