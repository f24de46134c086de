/*
 * Table hint kinds a TableHint can hold; the list includes None alongside locking, isolation,
 * index and insert-behaviour hints.
 */
package com.caldanor.edp.qdp.bql.dom.from;

public enum TableHintKind {
    None, FastFirstRow, HoldLock, NoLock, PagLock, ReadCommitted, ReadPast, ReadUncommitted, RepeatableRead, Rowlock, Serializable,
    TabLock, TabLockX, UpdLock, XLock, NoExpand, NoWait, ReadCommittedLock, KeepIdentity, KeepDefaults, IgnoreConstraints,
    IgnoreTriggers, ForceSeek, Index, SpatialWindowMaxCells, ForceScan, Snapshot
}
