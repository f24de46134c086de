package com.caldanor.edp.qdp.bql.utils;

/**
 * 表示一个三元素元组
 * @param <A> 元组中第一个元素的类型
 * @param <B> 元组中第二个元素的类型
 * @param <C> 元组中第三个元素的类型
 */
public class JThreeTuple<A, B, C> extends JTwoTuple<A, B> {

    private C itemc;

    /**
     * 创建一个元组
     * @param itema 第一个元素
     * @param itemb 第二个元素
     * @param itemc 第三个元素
     */
    public JThreeTuple(A itema, B itemb, C itemc) {
        // The first two items are held by JTwoTuple; with no setters, no item can be replaced
        // after construction.
        super(itema, itemb);
        this.itemc = itemc;
    }

    /**
     * 获取元组中的第三个元素
     * @return 元组中的第三个元素
     */
    public C getItemc() {
        return itemc;
    }
}
