/*
 * Holds the inputs of one VO action run: the action id, code and parameters go to the base
 * context, and this class adds a VO id and a map of extra entries.
 */
package com.caldanor.edp.bff.spi.action.actionstatck;

import com.caldanor.edp.cef.api.action.ActionExecuteContext;

import java.util.HashMap;
import java.util.Map;

public class VoActionContext extends ActionExecuteContext {
    private String voId;

    private Map<String, Object> extendInfos = new HashMap<>();

    /**
     * VO动作执行上下文。
     */
    public VoActionContext(String voId, String actionId, String actionCode, Map<String, Object> parameters) {
        super(actionId, actionCode, parameters);
        this.voId = voId;
    }

    /**
     * VO ID
     */
    public String getVoId() {
        return voId;
    }

    /**
     * 其他参数
     */
    public Map<String, Object> getExtendInfos() {
        // Returns the live map rather than a copy, so callers add entries through it.
        return extendInfos;
    }
}
