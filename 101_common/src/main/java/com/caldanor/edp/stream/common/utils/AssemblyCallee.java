/*
 * Names a callee by package name and class name plus the inherited method field. Lombok @Data
 * generates its accessors.
 */
package com.caldanor.edp.stream.common.utils;

import lombok.Data;

@Data
public class AssemblyCallee extends GenericCallee {
    private String packageName;
    private String clazzName;

    public AssemblyCallee() {
    }

    public AssemblyCallee(String packageName, String clazzName, String method) {
        this.packageName = packageName;
        this.clazzName = clazzName;
        this.method = method;
    }


}
