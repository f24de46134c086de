/*
 * Pair of two values set in the constructor and exposed only through getters, so a caller can
 * return two results together.
 */
package com.caldanor.edp.qdp.config.utils;

/**
 * @describe: JTwoTuple，元组是将一组对象直接打包存储于其中的一个数据结构。是一组对象的直接聚合。这里是简单的两位元组，主要用于将同时产生的两个数据同处理
 */
public class JTwoTuple<A, B>
{
    private A itema;
    private B itemb;
    public JTwoTuple(A itema, B itemb)
    {
        this.itema = itema;
        this.itemb = itemb;
    }

    public A getItema()
    {
        return this.itema;
    }

    public B getItemb()
    {
        return this.itemb;
    }
}
