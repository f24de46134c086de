package com.caldanor.edp.qdp.bql.parse.context;

import java.util.ArrayList;
import java.util.List;

/**
 * A business entity as the parser sees it: id, code, name and its objects, main object first.
 */
public class BEInfo {
    private String id;
    private String code;
    private String name;
    private List<ObjectInfo> objects = new ArrayList<>();

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ObjectInfo> getObjects() {
        return objects;
    }
}
