package com.caldanor.edp.cef.api.message;

/**
 * A business message raised while an action runs.
 */
public interface IBizMessage {
    MessageLevel getLevel();

    String getMessageFormat();

    String[] getMessageParams();

    Exception getException();

    MessageLocation getLocation();
}
