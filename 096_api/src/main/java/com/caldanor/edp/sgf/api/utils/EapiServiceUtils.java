/*
 * Static helpers: a case-insensitive field lookup on a JSON object, conversion of any object to a
 * JsonNode through ObjectMapperUtil's shared mapper, and a Spring lookup of the global transaction
 * service.
 */
package com.caldanor.edp.sgf.api.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;
import com.caldanor.edp.caf.transaction.api.GlobalTransactionService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class EapiServiceUtils {
    /**
     * 不区分大小写，返回与传入的字段名相同的JsonNode
     */
    public static JsonNode getJsonNodeIgnoreCase(String fieldName, JsonNode node) {
        if (Objects.isNull(fieldName) || Objects.isNull(node)) {
            return null;
        }
        // Array nodes have no field names, so they return null just as empty nodes do.
        Iterator<String> fieldNames = node.fieldNames();
        if (fieldNames == null || node.size() <= 0) {
            return null;
        } else {
            // Names are compared trimmed and ignoring case, and the first match in field order
            // wins: " Code " finds the key "code", and get uses the original key.
            List<String> list = Lists.newArrayList(fieldNames).stream()
                    .filter(x -> x.trim().equalsIgnoreCase(fieldName.trim()))
                    .collect(Collectors.toList());
            if (list.size() <= 0) {
                return null;
            }
            return node.get(list.get(0));
        }
    }

    /**
     * 将一个对象序列化成一个JsonNode
     */
    public static JsonNode valueToTree(Object fromValue) {
        return ObjectMapperUtil.valueToTree(fromValue);
    }

    /**
     * 获取全局事务服务
     *
     * @return {@link GlobalTransactionService}
     */
    public static GlobalTransactionService getGlobalTransactionService() {
        return SpringBeanUtils.getBean(GlobalTransactionService.class);
    }

}
