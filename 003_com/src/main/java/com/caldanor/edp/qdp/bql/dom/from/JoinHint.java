/*
 * Join algorithm hint values stored on a QualifiedJoin, whose field defaults to null.
 */
package com.caldanor.edp.qdp.bql.dom.from;

public enum JoinHint {
    None, Loop, Hash, Merge, Remote
}
