package com.caldanor.edp.dataie.context;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * What a form import runs with: the rule (by id or by the user-setting keys), the uploaded file,
 * the form's parameters and the object the rows go to.
 */
@Data
public class DataImportContext implements Serializable {
    private String ruleId;
    private String suffix;
    private String fileName;
    private List<String> keys;
    private String globalParam;
    private String funcId;
    private String model;
    private String mainObjId;
}
