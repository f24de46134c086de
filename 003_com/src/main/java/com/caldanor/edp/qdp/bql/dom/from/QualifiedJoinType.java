/*
 * Join kinds a QualifiedJoin can take, from comma joins to full outer.
 */
package com.caldanor.edp.qdp.bql.dom.from;

public enum QualifiedJoinType {
    Comma, Inner, LeftOuter, RightOuter, FullOuter
}
