/*
 * String error codes passed as the code argument of UIRuntimeException, one for common-scheme and
 * one for personal-scheme operations.
 */
package com.caldanor.edp.qdp.uiruntime.api.exception;

/**
 * @Description 查询求助框异常对应code
 */
public class UIRuntimeExceptionCode {
    public static final String CommonSchemeOperation = "GSP_QDP_UI_RUNTIME_COMMONSCHEME_OPERATION";
    public static final String PersonalSchemeOperation = "GSP_QDP_UI_RUNTIME_PERSONSCHEME_OPERATION";
}
