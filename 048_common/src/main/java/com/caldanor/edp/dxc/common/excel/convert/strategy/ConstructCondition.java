/*
 * Carries everything a ConstructStrategy needs to build one field's value from one spreadsheet
 * row: the element, the whole row array, the header, the shared ExtractionParams and the column
 * index. Instances come from builder(), since both constructors are package-private, and
 * strategies read them through the getters. equals and hashCode compare the row by content, and
 * toString comes from @ToString.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;

import java.util.Arrays;

import lombok.ToString;

@ToString
public class ConstructCondition {
    private CommonServiceElement element;
    /**
     * Holds the caller's array itself, not a copy, so later changes to the row show through
     * getRowData.
     */
    private Object []rowData;
    private CommonDataHeader dataHeader;
    private ExtractionParams extractionParams;
    /**
     * Index into rowData used by the strategies that return a single cell. It stays 0 when the
     * builder never sets it, which reads the first cell.
     */
    private int fieldIndex;

    ConstructCondition(CommonServiceElement element, Object[] rowData, CommonDataHeader dataHeader, ExtractionParams extractionParams, int fieldIndex) {
        this.element = element;
        this.rowData = rowData;
        this.dataHeader = dataHeader;
        this.extractionParams = extractionParams;
        this.fieldIndex = fieldIndex;
    }

    public static ConstructConditionBuilder builder() {
        return new ConstructConditionBuilder();
    }

    public CommonServiceElement getElement() {
        return this.element;
    }

    public Object[] getRowData() {
        return this.rowData;
    }

    public CommonDataHeader getDataHeader() {
        return this.dataHeader;
    }

    public ExtractionParams getExtractionParams() {
        return this.extractionParams;
    }

    public int getFieldIndex() {
        return this.fieldIndex;
    }

    public void setElement(CommonServiceElement element) {
        this.element = element;
    }

    public void setRowData(Object[] rowData) {
        this.rowData = rowData;
    }

    public void setDataHeader(CommonDataHeader dataHeader) {
        this.dataHeader = dataHeader;
    }

    public void setExtractionParams(ExtractionParams extractionParams) {
        this.extractionParams = extractionParams;
    }

    public void setFieldIndex(int fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    /**
     * Row arrays are compared with Arrays.deepEquals, so two conditions over different arrays with
     * equal cells, nested arrays included, are equal. canEqual is checked on the other object, so
     * a subclass that narrows it keeps equality symmetric.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ConstructCondition)) return false;
        final ConstructCondition other = (ConstructCondition) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$element = this.getElement();
        final Object other$element = other.getElement();
        if (this$element == null ? other$element != null : !this$element.equals(other$element)) return false;
        if (!Arrays.deepEquals(this.getRowData(), other.getRowData())) return false;
        final Object this$dataHeader = this.getDataHeader();
        final Object other$dataHeader = other.getDataHeader();
        if (this$dataHeader == null ? other$dataHeader != null : !this$dataHeader.equals(other$dataHeader))
            return false;
        final Object this$extractionParams = this.getExtractionParams();
        final Object other$extractionParams = other.getExtractionParams();
        if (this$extractionParams == null ? other$extractionParams != null : !this$extractionParams.equals(other$extractionParams))
            return false;
        if (this.getFieldIndex() != other.getFieldIndex()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ConstructCondition;
    }

    /**
     * Mirrors equals: each field folds in as result*59 plus its hash, using 43 for null and
     * Arrays.deepHashCode for the row, and int overflow wraps. With every reference null and
     * fieldIndex 0, the steps give 102, 6018, 355105, 20951238 and 1236123042.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $element = this.getElement();
        result = result * PRIME + ($element == null ? 43 : $element.hashCode());
        result = result * PRIME + Arrays.deepHashCode(this.getRowData());
        final Object $dataHeader = this.getDataHeader();
        result = result * PRIME + ($dataHeader == null ? 43 : $dataHeader.hashCode());
        final Object $extractionParams = this.getExtractionParams();
        result = result * PRIME + ($extractionParams == null ? 43 : $extractionParams.hashCode());
        result = result * PRIME + this.getFieldIndex();
        return result;
    }

    /**
     * Collects the same five values and passes them to the constructor in build(); unset
     * references stay null and fieldIndex stays 0. Each build() makes a new condition, so one
     * builder can be reused after changing a value.
     */
    public static class ConstructConditionBuilder {
        private CommonServiceElement element;
        private Object[] rowData;
        private CommonDataHeader dataHeader;
        private ExtractionParams extractionParams;
        private int fieldIndex;

        ConstructConditionBuilder() {
        }

        public ConstructConditionBuilder element(CommonServiceElement element) {
            this.element = element;
            return this;
        }

        public ConstructConditionBuilder rowData(Object[] rowData) {
            this.rowData = rowData;
            return this;
        }

        public ConstructConditionBuilder dataHeader(CommonDataHeader dataHeader) {
            this.dataHeader = dataHeader;
            return this;
        }

        public ConstructConditionBuilder extractionParams(ExtractionParams extractionParams) {
            this.extractionParams = extractionParams;
            return this;
        }

        public ConstructConditionBuilder fieldIndex(int fieldIndex) {
            this.fieldIndex = fieldIndex;
            return this;
        }

        public ConstructCondition build() {
            return new ConstructCondition(element, rowData, dataHeader, extractionParams, fieldIndex);
        }

        /**
         * Prints the row with Arrays.deepToString, so cell values appear rather than the array's
         * identity.
         */
        public String toString() {
            return "ConstructCondition.ConstructConditionBuilder(element=" + this.element + ", rowData=" + Arrays.deepToString(this.rowData) + ", dataHeader=" + this.dataHeader + ", extractionParams=" + this.extractionParams + ", fieldIndex=" + this.fieldIndex + ")";
        }
    }
}
