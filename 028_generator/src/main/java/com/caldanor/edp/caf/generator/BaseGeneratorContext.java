/*
 * Holds the AST that a generator passes in during initialize.
 */
package com.caldanor.edp.caf.generator;

import org.eclipse.jdt.core.dom.AST;

public class BaseGeneratorContext {
    protected AST ast;

    public void setAst(AST value) {
        ast = value;
    }

}
