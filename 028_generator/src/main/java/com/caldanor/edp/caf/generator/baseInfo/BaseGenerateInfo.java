package com.caldanor.edp.caf.generator.baseInfo;

import org.eclipse.jdt.core.dom.AST;

public abstract class BaseGenerateInfo {
    /**
     * Default JLS3 AST. Replace it through setAst when the nodes must join another tree.
     */
    protected AST ast = AST.newAST(AST.JLS3);

    abstract void generate();

    public void setAst(AST value) {
        ast = value;
    }
}
