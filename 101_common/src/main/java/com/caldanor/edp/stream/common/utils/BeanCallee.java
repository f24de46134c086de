/*
 * Names a callee by bean name plus the inherited method field. Lombok @Data generates its
 * accessors.
 */
package com.caldanor.edp.stream.common.utils;

import lombok.Data;

@Data
public class BeanCallee extends GenericCallee {

    private String beanName;


    public BeanCallee() {
    }

    public BeanCallee(String beanName, String method) {
        this.beanName = beanName;
        this.method = method;
    }


}
