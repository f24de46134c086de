/*
 * The JSON null literal as a single shared instance, obtained through GetInstance because the
 * constructor is private.
 */
package com.caldanor.edp.aif.common.jsonkit;

public final class KitJsonNull extends KitJsonValue {

    private KitJsonNull() {
    }

    public final static KitJsonNull GetInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public String ToJson() {
        return "null";
    }

    @Override
    protected void BuildJson(KitJsonBuilder builder) {
        builder.Append("null");
    }

    /**
     * The holder class delays creating the instance until GetInstance first loads it.
     */
    private static final class SingletonHolder {
        private final static KitJsonNull instance = new KitJsonNull();
    }
}
