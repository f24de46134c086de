/*
 * sourceMessage stays null until set, while targetMessage is a final list made with the object, so
 * callers add VO messages to it instead of replacing it.
 */
package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.cef.api.message.IBizMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * BE messages by source key, mapped to VO messages.
 */
public class MessageMapperContext {
    private HashMap<String, List<IBizMessage>> sourceMessage;
    private final List<IBizMessage> targetMessage = new ArrayList<>();

    public HashMap<String, List<IBizMessage>> getSourceMessage() {
        return sourceMessage;
    }

    public void setSourceMessage(HashMap<String, List<IBizMessage>> value) {
        sourceMessage = value;
    }

    public List<IBizMessage> getTargetMessage() {
        return targetMessage;
    }
}
