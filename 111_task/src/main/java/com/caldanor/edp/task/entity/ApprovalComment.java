/*
 * Plain bean holding the pass and reject comment texts of an approval; Lombok adds the
 * constructors, equals, hashCode and toString, while the accessors are written by hand.
 */
package com.caldanor.edp.task.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @类名：ApprovalComment
 * @说明： 审批意见定义类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApprovalComment {
  /**
   * 通过意见
   */
  String pass;

  /**
   * 驳回意见
   */
  String back;

  public String getPass() {
    return pass;
  }

  public String getBack() {
    return back;
  }

  public void setPass(String pass) {
    this.pass = pass;
  }

  public void setBack(String back) {
    this.back = back;
  }
}
