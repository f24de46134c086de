/*
 * Compound assignment operators an update SET clause can apply, from plain assignment to bitwise
 * XOR.
 */
package com.caldanor.edp.qdp.bql.dom.update;

public enum AssignmentKind {
    // =
    Equals,
    // +=
    AddEquals,
    // -=
    SubtractEquals,
    // *=
    MultiplyEquals,
    // /=
    DivideEquals,
    // %=
    ModEquals,
    //&=位与运算
    BitwiseAndEquals,
    //|=位或运算
    BitwiseOrEquals,
    //^=位异或运算
    BitwiseXorEquals,
}
