package com.caldanor.edp.qdp.bql.utils;

/**
 * 表示一个双元素元组
 * @param <A> 元组中第一个元素的类型
 * @param <B> 元组中第二个元素的类型
 */
public class JTwoTuple<A, B> {

    /**
     * The references are stored as passed and have no setters, so they stay fixed.
     */
    private A itema;
    private B itemb;

    /**
     * 创建一个元组
     * @param itema 第一个元素
     * @param itemb 第二个元素
     */
    public JTwoTuple(A itema, B itemb) {
        this.itema = itema;
        this.itemb = itemb;
    }

    /**
     * 获取元组中的第一个元素
     * @return 元组中的第一个元素
     */
    public A getItema() {
        return itema;
    }

    /**
     * 获取元组中的第二个元素
     * @return 元组中的第二个元素
     */
    public B getItemb() {
        return itemb;
    }


}
