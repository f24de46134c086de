/*
 * Base for objects that build JDT nodes in generate. Each starts with its own JLS3 AST, and setAst
 * swaps in a shared one so that results can be combined into one tree.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.List;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.Modifier;

public abstract class BaseGenerateInfo {
    protected AST ast = AST.newAST(AST.JLS3);

    abstract void generate();

    public void setAst(AST value) {
        ast = value;
    }

    /**
     * Adds the annotations, then the keywords, to a declaration's modifiers; a null list adds nothing.
     */
    @SuppressWarnings("unchecked")
    protected final void addModifiers(List modifiers, List<AnnotationInfo> annotations, List<Modifier.ModifierKeyword> keywords) {
        if (annotations != null) {
            for (AnnotationInfo annotationInfo : annotations) {
                // Annotations are built in this object's AST so they can join its declarations.
                modifiers.add(annotationInfo.getAnnotation(ast));
            }
        }
        if (keywords != null) {
            for (Modifier.ModifierKeyword keyword : keywords) {
                modifiers.add(ast.newModifier(keyword));
            }
        }
    }
}
