/*
 * Argument checks that report a failure by throwing CAFRuntimeException with an error code from
 * RuntimeExceptionCodes and the caller-supplied name as the message argument. The two size checks
 * only print a line instead of throwing.
 */
package com.caldanor.edp.qdp.config.utils;

import com.caldanor.edp.qdp.config.exception.RuntimeExceptionCodes;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.util.Collection;
import java.util.List;

/**
 * @describe: 验证方法，用异常的方式提供验证是否合法
 */
public class DataValidator
{
	// 判断字符串是否为null或者""
    @SuppressWarnings("ConstantConditions")
	public static void checkForEmptyString(String value, String name)
	{
		// Whitespace-only strings count as empty, so a string of spaces fails the same way as
		// null.
		if (value == null || value.trim().equals(""))
		{
			throw new CAFRuntimeException(
					"pfcommon",
					"Caldanor.GS.scm.sd.igniteGJH.bo-igniteGJH.properties",
					RuntimeExceptionCodes.strIsNull,
					new String[] { name }, null);

		}
	}

	// 判断对象是否为null
    @SuppressWarnings("ConstantConditions")
	public static void checkForNullReference(Object reference, String name)
	{
		if (reference == null)
		{
			throw new CAFRuntimeException(
					"pfcommon",
					"Caldanor.GS.scm.sd.igniteGJH.bo-igniteGJH.properties",
					RuntimeExceptionCodes.refIsNull,
					new String[] { name }, null);
		}
	}

    // 判断集合为null或者为空
    @SuppressWarnings("ConstantConditions")
	public static void checkForEmptyCollection(Collection collection, String listName)
	{
		// Null and zero-size collections both fail with listIsNullOrEmpty.
		if (collection == null || collection.size() == 0)
		{
			throw new CAFRuntimeException(
					"pfcommon",
					"Caldanor.GS.scm.sd.igniteGJH.bo-igniteGJH.properties",
					RuntimeExceptionCodes.listIsNullOrEmpty,
					new String[] { listName }, null);
		}
	}

	// 判断第一个集合的大小是否等于第二个集合首个数组的长度
    @SuppressWarnings("ConstantConditions")
	public static void checkForEqualLengthList(List<String> list1, List<Object[]> list2, String name1, String name2)
    {
        // Both lists are checked first, so list2.get(0) below cannot fail on an empty list.
        checkForEmptyCollection(list1, name1);
        checkForEmptyCollection(list2, name2);
        // Only the first row of list2 is compared: with three names in list1, a first row of
        // length 3 passes and a first row of length 4 throws lenNotEqual, whatever the later rows
        // hold.
        if (list1.size() != list2.get(0).length)
        {
            throw new CAFRuntimeException(
                    "pfcommon",
                    "Caldanor.GS.scm.sd.igniteGJH.bo-igniteGJH.properties",
                    RuntimeExceptionCodes.lenNotEqual,
                    new String[] { name1, name2 }, null);
        }
    }

    // 判断集合的长度
    public static void checkCollectionSize(Collection collection, int size, String name)
    {
        // Falling short only writes to standard output and lets execution continue; a null
        // collection fails with NullPointerException.
        if (collection.size() < size)
        {
            System.out.println(name+"大小小于"+size);
        }
    }
    // 判断数组的长度
    public static void checkArraySize(Object[] array, int size, String name)
    {
        if (array.length < size)
        {
            System.out.println(name+"大小小于"+size);
        }
    }
}
