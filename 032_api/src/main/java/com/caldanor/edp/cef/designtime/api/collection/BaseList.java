package com.caldanor.edp.cef.designtime.api.collection;

import java.util.ArrayList;

/**
 * List base of the design-time model's collections.
 */
public class BaseList<T> extends ArrayList<T> {

    public int getCount() {
        return size();
    }

    public T getItem(int index) {
        return get(index);
    }
}
