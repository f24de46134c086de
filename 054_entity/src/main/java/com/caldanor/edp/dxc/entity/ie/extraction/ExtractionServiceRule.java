/*
 * Adds layout settings for reading tabular input to the shared rule: whether a column-name row
 * exists, which row holds it, and the row and column where data starts. Because callSuper = true,
 * equals and hashCode also compare the inherited fields. Two rules with the same layout but a
 * different ruleId are therefore unequal.
 */
package com.caldanor.edp.dxc.entity.ie.extraction;

import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ExtractionServiceRule extends CommonServiceRule {

    private boolean containColumnName;
    private int columnNameRowNum;
    private int dataStartRowNum;
    private int dataStartColumnNum;
    /**
     * This flag starts as true, unlike the other fields, which start as false or 0. A rule built
     * without calling setOrganizeChange reports it as enabled.
     */
    private boolean organizeChange = true;

    public boolean isContainColumnName() {
        return containColumnName;
    }

    public int getColumnNameRowNum() {
        return columnNameRowNum;
    }

    public int getDataStartRowNum() {
        return dataStartRowNum;
    }

    public int getDataStartColumnNum() {
        return dataStartColumnNum;
    }

    public boolean isOrganizeChange() {
        return organizeChange;
    }

    public void setContainColumnName(boolean containColumnName) {
        this.containColumnName = containColumnName;
    }

    public void setColumnNameRowNum(int columnNameRowNum) {
        this.columnNameRowNum = columnNameRowNum;
    }

    public void setDataStartRowNum(int dataStartRowNum) {
        this.dataStartRowNum = dataStartRowNum;
    }

    public void setDataStartColumnNum(int dataStartColumnNum) {
        this.dataStartColumnNum = dataStartColumnNum;
    }

    public void setOrganizeChange(boolean organizeChange) {
        this.organizeChange = organizeChange;
    }
}
