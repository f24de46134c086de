package com.caldanor.edp.aif.runtime.formrest;

/**
 * 更新表单接口参数
 *
 */
public class FormUpdateArgs extends FormRestArgs {

}
