package com.caldanor.edp.aif.runtime.formrest;

import com.caldanor.edp.aif.common.JsonConvertableImpl;

/**
 * 接口执行结果基类
 *
 */
public abstract class FormRestResult extends JsonConvertableImpl {
}
