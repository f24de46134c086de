/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.caldanor.edp.caf.cef.rt.api;

public class VoidObject {
}
