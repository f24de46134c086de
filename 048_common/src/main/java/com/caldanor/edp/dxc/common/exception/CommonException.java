/*
 * Plain data holder, not a Throwable, that pairs an error message and level with an optional code
 * and the location of the offending data; Lombok @Data generates the accessors, equals, hashCode
 * and toString. Each constructor fills one more field than the last and leaves the rest null.
 */
package com.caldanor.edp.dxc.common.exception;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import lombok.Data;

/**
 * 异常集合类
 */
@Data
public class CommonException {

    //异常等级
    private ExceptionLevel errorLevel;

    //异常代码
    private String exceptionCode;

    //异常消息
    private String errorMessage;

    //异常位置（ex:xx表的xx字段）
    private String illegalDataLocation;

    /**
     * The no-argument constructor leaves every field null, so values are filled in through the
     * setters.
     */
    public CommonException() {
    }

    public CommonException(String errorMessage, ExceptionLevel errorLevel) {
        this.errorMessage = errorMessage;
        this.errorLevel = errorLevel;
    }

    public CommonException(String errorMessage, ExceptionLevel errorLevel, String exceptionCode) {
        this.errorMessage = errorMessage;
        this.errorLevel = errorLevel;
        this.exceptionCode = exceptionCode;
    }

    public CommonException(String errorMessage, ExceptionLevel errorLevel, String exceptionCode, String illegalDataLocation) {
        this.errorMessage = errorMessage;
        this.errorLevel = errorLevel;
        this.exceptionCode = exceptionCode;
        this.illegalDataLocation = illegalDataLocation;
    }
}
