/*
 * Carries one business message as plain settable fields behind the IBizMessage getters: the level,
 * a format with its parameters, an optional exception and a location. Nothing is checked or
 * derived, so each getter returns null until its setter has run.
 */
package com.caldanor.edp.cef.api.message;

/**
 * Plain business message.
 */
public class BizMessage implements IBizMessage {
    private MessageLevel level;
    private String messageFormat;
    /**
     * The array is stored and returned as given, so a caller that changes it afterwards also
     * changes the message's parameters.
     */
    private String[] messageParams;
    private Exception exception;
    private MessageLocation location;

    @Override
    public MessageLevel getLevel() {
        return level;
    }

    public void setLevel(MessageLevel level) {
        this.level = level;
    }

    @Override
    public String getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    @Override
    public String[] getMessageParams() {
        return messageParams;
    }

    public void setMessageParams(String[] messageParams) {
        this.messageParams = messageParams;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public MessageLocation getLocation() {
        return location;
    }

    public void setLocation(MessageLocation location) {
        this.location = location;
    }
}
