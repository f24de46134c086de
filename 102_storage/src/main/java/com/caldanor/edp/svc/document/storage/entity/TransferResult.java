/*
 * Reports counts of succeeded, failed and total items together with a String-to-String errorInfo
 * map.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.HashMap;

public class TransferResult {
    /**
     * Each count is a separate boxed Integer set on its own; total is not derived from succeed and
     * failure, so callers must keep the three consistent.
     */
    private Integer succeed;
    private Integer failure;
    private Integer total;
    private HashMap<String, String> errorInfo;

    public Integer getSucceed() {
        return succeed;
    }

    public Integer getFailure() {
        return failure;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Returns the stored HashMap itself, so entries added through it appear in this result.
     */
    public HashMap<String, String> getErrorInfo() {
        return errorInfo;
    }

    public void setSucceed(Integer succeed) {
        this.succeed = succeed;
    }

    public void setFailure(Integer failure) {
        this.failure = failure;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setErrorInfo(HashMap<String, String> errorInfo) {
        this.errorInfo = errorInfo;
    }
}
