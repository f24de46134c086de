package com.caldanor.edp.metadata.rtcustomization.api;

/**
 * 定制内容
 */
public interface ICustomizedContent {
}
