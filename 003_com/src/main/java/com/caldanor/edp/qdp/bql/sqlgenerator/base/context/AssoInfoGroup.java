/*
 * Pairs a list of AssoInfo with the AssoLink entries mapped for them. Both lists start empty and
 * are changed through the references the getters return.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import java.util.ArrayList;
import java.util.List;

public class AssoInfoGroup {
    private List<AssoInfo> assoInfos = new ArrayList<>();

    public List<AssoInfo> getAssoInfos() {
        return assoInfos;
    }

    private List<AssoLink> assoLinks = new ArrayList<>();

    public List<AssoLink> getAssoLinks() {
        return assoLinks;
    }
}
