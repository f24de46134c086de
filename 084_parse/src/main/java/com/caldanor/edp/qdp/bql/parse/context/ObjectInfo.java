package com.caldanor.edp.qdp.bql.parse.context;

import com.caldanor.edp.das.commonmodel.IGspCommonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * One object of a business entity as the parser sees it: id, code, name, whether it is the main
 * object, and its elements.
 */
public class ObjectInfo {
    private String id;
    private String code;
    private String name;
    private boolean mainObject;
    private List<IGspCommonElement> elements = new ArrayList<>();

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

    public void setMainObject(boolean mainObject) {
        this.mainObject = mainObject;
    }

    public List<IGspCommonElement> getElements() {
        return elements;
    }
}
