package com.caldanor.edp.caf.db.dbaccess;

/**
 二元湍组..

 @description JTwoTuple
 */
public class JTwoTuple<A, B> {

  /**
   * Both items are set only in the constructor and have no setters.
   */
  private A itema;

  private B itemb;

  /**
   构造湍组..

   @param itema 第一个数据
   @param itemb 第二个数据
   */
  public JTwoTuple(A itema, B itemb) {
    this.itema = itema;
    this.itemb = itemb;
  }

  public A getItema() {
    return itema;
  }

  public B getItemb() {
    return itemb;
  }
}
