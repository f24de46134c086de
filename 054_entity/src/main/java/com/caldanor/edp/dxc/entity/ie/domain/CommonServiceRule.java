/*
 * Holds the settings every import/export rule shares: an identifier, a file version, a type code,
 * a character set name, a display name and a shared model. The extraction and load rules below
 * extend it. Lombok's @Data supplies equals, hashCode and toString over these six fields. The
 * getters and setters are written by hand, so Lombok does not generate them.
 */
package com.caldanor.edp.dxc.entity.ie.domain;

import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import lombok.Data;

@Data
public class CommonServiceRule {

    private String ruleId;
    private FileVersion fileVersion;
    private String beType;
    private String characterSet;
    private String ruleName;
    /**
     * The setter stores the reference it is given without copying it, so a caller that keeps the
     * model shares it with this rule.
     */
    private DxcCommonModel commonServiceModel;

    public String getRuleId() {
        return ruleId;
    }

    public FileVersion getFileVersion() {
        return fileVersion;
    }

    public String getBeType() {
        return beType;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public String getRuleName() {
        return ruleName;
    }

    public DxcCommonModel getCommonServiceModel() {
        return commonServiceModel;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setFileVersion(FileVersion fileVersion) {
        this.fileVersion = fileVersion;
    }

    public void setBeType(String beType) {
        this.beType = beType;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setCommonServiceModel(DxcCommonModel commonServiceModel) {
        this.commonServiceModel = commonServiceModel;
    }
}
