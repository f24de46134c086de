package com.caldanor.edp.dataie.domain;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Data-io请求参数
 */
@Data
public class DataIEParam implements Serializable {

    /**
     * 规则标识
     */
    private String ruleId;

    /**
     * 导入模板文件名称
     */
    private String fileName;

    /**
     * 导入模板路径
     */
    private String relativePath;

    /**
     * 文件名后缀，导入或者导出的文件名，含后缀，例如张三.xlsx, .xlsx为后缀，省略
     */
    private String suffix;

    /**
     * 请求doWork的前端应用
     */
    private String app;

    /**
     * 请求doWork的前端应用所在的开发服务
     */
    private String su;

    /**
     * 请求doWork的前端应用的模型
     */
    private String model;

    /**
     * 自定义参数
     */
    private String globalParam;

    /**
     * 节点定位 这里实际上是节点祖先节点id路径，从顶到底，节点中以|分割，
     * 比如张三是李四的儿子，李四是老王儿子，老王是小王儿子的，那么张三节点路径就是小王id|老王id|李四id|张三id的形式。
     */
    private List<String> relativePaths;

    /**
     * 动态导入选择包名
     */
    private String packageName;

    /**
     * 动态导入选择包类型
     */
    private String packType;

}
