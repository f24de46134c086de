package com.caldanor.edp.cef.api.response;

import com.caldanor.edp.cef.api.message.IBizMessage;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What a manager gathers while it runs, for the response: inner changes by node and messages.
 */
public class ResponseContext {
    private final HashMap<String, IChangeDetail> innerChangeset = new HashMap<>();
    private final List<IBizMessage> messages = new ArrayList<>();

    public HashMap<String, IChangeDetail> getInnerChangeset() {
        return innerChangeset;
    }

    public List<IBizMessage> getMessages() {
        return messages;
    }
}
