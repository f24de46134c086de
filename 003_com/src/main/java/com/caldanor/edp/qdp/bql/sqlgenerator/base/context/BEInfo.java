/*
 * Carries a BE's ID, code and name, plus a list of strings in objects. The fields are public, so
 * setters and direct writes both change them. objects starts empty and has no setter.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import java.util.ArrayList;
import java.util.List;

public class BEInfo {
    public String BEID;
    public String BECode;
    public String BEName;
    public List<String> objects = new ArrayList<String>();

    public String getBEID() {
        return BEID;
    }

    public void setBEID(String BEID) {
        this.BEID = BEID;
    }

    public String getBECode() {
        return BECode;
    }

    public void setBECode(String BECode) {
        this.BECode = BECode;
    }

    public String getBEName() {
        return BEName;
    }

    public void setBEName(String BEName) {
        this.BEName = BEName;
    }

    public List<String> getObjects() {
        return objects;
    }
}
