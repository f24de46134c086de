/*
 * Bundles an Apache POI workbook with the ValidateResult produced while checking it, so one value
 * carries both the opened workbook and its validation outcome. It is a mutable bean built empty
 * and filled through setters. Its equals and hashCode combine both fields, accept nulls, and rely
 * on how Workbook and ValidateResult define their own equals and hashCode.
 */
package com.caldanor.edp.dxc.excel.extraction.domain;

import com.caldanor.edp.dxc.common.domain.ValidateResult;

import org.apache.poi.ss.usermodel.Workbook;

public class WorkBookValidateResult {
    private Workbook workbook;
    private ValidateResult validateResult;


    public Workbook getWorkbook() {
        return workbook;
    }

    public ValidateResult getValidateResult() {
        return validateResult;
    }

    public void setWorkbook(Workbook workbook) {
        this.workbook = workbook;
    }

    public void setValidateResult(ValidateResult validateResult) {
        this.validateResult = validateResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WorkBookValidateResult)) return false;
        final WorkBookValidateResult other = (WorkBookValidateResult) o;
        // canEqual is asked of the other object so a subclass can decline equality and keep the
        // relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$workbook = this.getWorkbook();
        final Object other$workbook = other.getWorkbook();
        if (this$workbook == null ? other$workbook != null : !this$workbook.equals(other$workbook)) return false;
        final Object this$validateResult = this.getValidateResult();
        final Object other$validateResult = other.getValidateResult();
        if (this$validateResult == null ? other$validateResult != null : !this$validateResult.equals(other$validateResult))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WorkBookValidateResult;
    }

    @Override
    public int hashCode() {
        // Uses the same 59-multiplier scheme over the fields that equals compares, with 43 in
        // place of a null field, so equal objects produce equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $workbook = this.getWorkbook();
        result = result * PRIME + ($workbook == null ? 43 : $workbook.hashCode());
        final Object $validateResult = this.getValidateResult();
        result = result * PRIME + ($validateResult == null ? 43 : $validateResult.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WorkBookValidateResult(workbook=" + this.getWorkbook() + ", validateResult=" + this.getValidateResult() + ")";
    }
}
