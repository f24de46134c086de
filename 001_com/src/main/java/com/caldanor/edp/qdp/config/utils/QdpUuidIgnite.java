/*
 * Wraps an IgniteUuid and forwards each operation to it. The static factories build an IgniteUuid
 * and wrap it, while the instance methods read, serialize or compare through the wrapped ID.
 * readExternal and readBinary change the wrapped IgniteUuid in place, so every holder of that same
 * IgniteUuid sees the new value.
 */
package com.caldanor.edp.qdp.config.utils;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.UUID;

import org.apache.ignite.binary.BinaryObjectException;
import org.apache.ignite.binary.BinaryReader;
import org.apache.ignite.binary.BinaryWriter;
import org.apache.ignite.internal.util.lang.GridIterator;
import org.apache.ignite.internal.util.typedef.F;
import org.apache.ignite.internal.util.typedef.internal.A;
import org.apache.ignite.lang.IgniteUuid;

/**
 * @describe: 对IgniteUuid的包装类，方法均委托给被包装的IgniteUuid
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions", "NullableProblems"})
public final class QdpUuidIgnite
{
	private IgniteUuid uuid;
	public QdpUuidIgnite(IgniteUuid uuid)
	{
		this.uuid = uuid;
	}

	/**
	 * 返回当前JVM的唯一ID。
	 **/
	public static UUID vmId() {
		return IgniteUuid.vmId();
	}

	/**
	 * 最后一个本地ID
	 * @return Last local ID.
	 */
	public static long lastLocalId() {
		return IgniteUuid.lastLocalId();
	}

	/**
	 * 初始化随机UUID。
	 * @return 初始化随机UUID。
	 */
	public static QdpUuidIgnite randomUuid() {
		return new QdpUuidIgnite(IgniteUuid.randomUuid());
	}

	/**
	 * 从全局UUID创建一个QdpUuidIgnite。
	 * @param id 全局UUID
	 * @return 新的QdpUuidIgnite
	 */
	public static QdpUuidIgnite fromUuid(UUID id) {
		// A null id is rejected by Ignite's argument check before the conversion runs.
		A.notNull(id, "id");
		return new QdpUuidIgnite(IgniteUuid.fromUuid(id));
	}

	/**
	 * @param uuidStr 要解析的字符串，不能为null
	 * @return 由给定字符串解析出的ID
	 */
	public static QdpUuidIgnite fromString(String uuidStr) {
		// The result is discarded; the call dereferences uuidStr, so a null argument fails here
		// with NullPointerException.
		uuidStr.indexOf('-');
		return new QdpUuidIgnite(IgniteUuid.fromString(uuidStr));
	}

	/**
	 * 创建此ID的简短字符串表示形式。
	 *
	 * @return 此ID的字符串表示形式。
	 */
	public String shortString() {
		return uuid.shortString();
	}

	/**
	 * 获取此ID的全局部分。
	 * @return 全局ID的部分。
	 */
	public UUID globalId() {
		return uuid.globalId();
	}

	/**
	 * 获取此ID的本地部分。
	 * @return 本地ID的部分。
	 */
	public long localId() {
		return uuid.localId();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		uuid.writeExternal(out);
	}

	public void readExternal(ObjectInput in) throws IOException {
		uuid.readExternal(in);
	}

	public int compareTo(QdpUuidIgnite other) {
		// Unwraps other, so a null argument throws NullPointerException.
		return uuid.compareTo(other.getUuid());
	}

	/**
	 * 返回仅包含此ID的迭代器。
	 *
	 * @return 包含此ID的迭代器。
	 */
	@SuppressWarnings("unchecked")
	public GridIterator<QdpUuidIgnite> iterator() {
		// Yields a one-element iterator over this wrapper, mapped through the identity closure.
		return F.iterator(
				Collections.singleton(this),
				F.<QdpUuidIgnite>identity(),
				true);
	}

	@Override public boolean equals(Object obj) {
		if (obj instanceof QdpUuidIgnite) {
			// Two wrappers are equal when their wrapped IDs are equal. Any other object, including
			// a bare IgniteUuid, is compared directly against the wrapped ID.
			return uuid.equals(((QdpUuidIgnite) obj).getUuid());
		}
		return uuid.equals(obj);
	}

	public void writeBinary(BinaryWriter writer) throws BinaryObjectException {
		uuid.writeBinary(writer);
	}

	public void readBinary(BinaryReader reader) throws BinaryObjectException {
		uuid.readBinary(reader);
	}

	@Override public int hashCode() {
		// Uses the wrapped ID's hash, so wrappers that are equal also hash alike.
		return uuid.hashCode();
	}

	@Override public Object clone() throws CloneNotSupportedException {
		// Returns a clone of the wrapped IgniteUuid, not a new QdpUuidIgnite.
		return uuid.clone();
	}

	@Override public String toString() {
		return uuid.toString();
	}

	/**
	 * 获取被包装的IgniteUuid
	 */
	public IgniteUuid getUuid() {
		return uuid;
	}
}
