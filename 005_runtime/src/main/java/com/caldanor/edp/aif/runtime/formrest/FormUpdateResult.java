package com.caldanor.edp.aif.runtime.formrest;

/**
 * 更新表单接口返回值
 *
 */
public class FormUpdateResult extends FormRestResult {
}
