package com.caldanor.edp.metadata.rtcustomization.api;

/**
 * 定制内容基类
 */
public abstract class AbstractCustomizedContent implements ICustomizedContent {
}
