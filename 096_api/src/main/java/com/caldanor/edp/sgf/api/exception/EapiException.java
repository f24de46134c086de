/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.caldanor.edp.sgf.api.exception;

public class EapiException extends RuntimeException {
}
