package com.caldanor.edp.sgf.api.entity;

/**
 * 外部服务摘要信息，由EApiSUService列出并按它取内容。
 */
public class EApiSummaryInfo {
}
