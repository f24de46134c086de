/*
 * Unchecked exception type for a cycle among determinations, declaring an error code and a message
 * prefix.
 */
package com.caldanor.edp.cef.entity.exception;

public class CircleDeterminationsFound extends RuntimeException{
	private static final String ErrorCode = "Cef";
	private static final String ErrorMessage = "发现Determination环, 执行顺序如下:";
	public CircleDeterminationsFound(String history) {
	}
}
