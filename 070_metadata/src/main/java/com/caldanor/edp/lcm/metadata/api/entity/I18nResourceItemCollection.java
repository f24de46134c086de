/*
 * A list of resource items that adds key lookup: getResourceItemByKey scans the items in order,
 * and contains(String) is built on it.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 国际化资源项集合
 */
public class I18nResourceItemCollection extends ArrayList<I18nResourceItem> {

    /**
     * A null argument is ignored rather than passed to addAll, which would throw.
     */
    public void AddRange(Collection<? extends I18nResourceItem> items) {
        if (items != null) {
            addAll(items);
        }
    }

    /**
     * 按键查找资源项，未找到时返回null
     */
    public I18nResourceItem getResourceItemByKey(String key) {
        // The linear scan returns the first match, so with duplicate keys the earliest item wins;
        // items with a null key are skipped, so looking up null returns null.
        for (I18nResourceItem item : this) {
            if (item.getKey() != null && item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 是否含有该键的资源项
     */
    public boolean contains(String key) {
        // Overloads the inherited contains(Object): a String argument selects this key match, not
        // element equality.
        return getResourceItemByKey(key) != null;
    }
}
