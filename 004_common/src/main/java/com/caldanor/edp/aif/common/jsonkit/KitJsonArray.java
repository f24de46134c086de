/*
 * JSON array value that writes its elements, in list order, into one shared builder.
 */
package com.caldanor.edp.aif.common.jsonkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KitJsonArray extends KitJsonValue {

    /**
     * getValues returns this list by reference, so callers such as JsonkitHelper add elements to
     * it directly; setValues may replace it, even with null.
     */
    private List<KitJsonValue> values = new ArrayList<>();

    public List<KitJsonValue> getValues() {
        return values;
    }

    public void setValues(List<KitJsonValue> values) {
        this.values = values;
    }

    @Override
    public String ToJson() {
        KitJsonBuilder builder = new KitJsonBuilder();
        BuildJson(builder);
        return builder.ToJson();
    }

    @Override
    protected void BuildJson(KitJsonBuilder builder) {
        builder.Append('[');

        if (values != null) {
            Iterator<KitJsonValue> iterator = values.iterator();
            while (iterator.hasNext()) {
                iterator.next().BuildJson(builder);
                // A comma goes only between elements, so three values produce two commas and none
                // trailing; a null list prints [].
                if (iterator.hasNext()) {
                    builder.Append(',');
                }
            }
        }

        builder.Append(']');
    }
}
