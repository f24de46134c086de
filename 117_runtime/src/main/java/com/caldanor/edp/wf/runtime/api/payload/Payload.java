package com.caldanor.edp.wf.runtime.api.payload;

import java.io.Serializable;

/**
 * 参数
 */
public interface Payload extends Serializable {
    /**
     * ID
     *
     * @return 参数ID
     */
    String getId();
}
