/*
 * Drives a tree of generators that all share one JDT AST. initialize creates the context, runs the
 * init hooks, then takes the child list and initializes each child after giving it this generator
 * as parent and this AST. generate runs beforeGenerate, every child's generate, doGenerate and
 * then afterGenerate, so children finish before their parent's own output. initialize must run
 * before generate, because generate only walks the child list that initialize settled.
 */
package com.caldanor.edp.caf.generator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.AST;

public abstract class BaseGenerator {
    protected AST ast;

    public void setAst(AST value) {
        ast = value;
    }

    protected List<BaseGenerator> childGenerators;
    protected BaseGenerator parentGenerator;

    protected BaseGenerator() {
        try {
            // Each generator builds its own JLS3 AST here, but initChildContext replaces a child's
            // with the parent's, because JDT nodes from different AST instances cannot be combined
            // in one tree.
            ast = AST.newAST(AST.JLS3);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    private BaseGeneratorContext context;

    protected BaseGeneratorContext getContext() {
        return context;
    }

    protected abstract BaseGeneratorContext createContext();

    /**
     * 初始化所有生成器
     * 执行顺序：上下文、生成器本身、下级生成器集合、下级生成器
     */
    public void initialize() {
        context = createContext();
        // createContext must return a non-null context, and it is set up before the hooks run so
        // they can read it.
        context.setAst(ast);
        beforeInitialize();
        doInitialize();
        afterInitialize();
        // The default createChildGenerators returns the list filled by addChildGenerators, so
        // children added in the init hooks are kept.
        childGenerators = createChildGenerators();
        initChildContext();
    }

    /**
     * 生成所有生成器
     * 执行顺序：上级生成器、下级生成器、生成器本身。
     */
    public void generate() {
        beforeGenerate();
        generateChildren();
        doGenerate();
        afterGenerate();
    }


    /**
     * 设置所有下级生成器的上级生成器及AST，并且执行下级生成器的初始化方法
     */
    private void initChildContext() {
        if (childGenerators == null || childGenerators.size() < 1) {
            return;
        }

        for (BaseGenerator childGenerator : childGenerators) {
            // Parent and AST are set before the child's initialize, so its context and hooks see
            // the shared AST and it can forward imports upward.
            childGenerator.parentGenerator = this;
            childGenerator.setAst(ast);
            childGenerator.initialize();
        }
    }

    /**
     * 增加下级生成器
     */
    protected void addChildGenerators(BaseGenerator childGenerator) {
        if (childGenerators == null) {
            childGenerators = new ArrayList<>();
        }
        childGenerators.add(childGenerator);
    }

    /**
     * 创建下级生成器
     */
    protected ArrayList<BaseGenerator> createChildGenerators() {
        return (ArrayList<BaseGenerator>) childGenerators;
    }

    public BaseGenerator getParentGenerator() {
        return parentGenerator;
    }


    /**
     * 实际执行生成方法
     */
    protected void doGenerate() {
    }


    /**
     * 生成前事件
     */
    protected void beforeGenerate() {


    }

    /**
     * 生成后事件
     */
    protected void afterGenerate() {
    }

    /**
     * 生成所有的下级生成器
     */
    private void generateChildren() {
        if (childGenerators == null || childGenerators.size() < 1) {
            return;
        }
        for (BaseGenerator childGenerator : childGenerators) {
            childGenerator.generate();
        }

    }

    /**
     * 执行初始化动作,涉及到的各项设置的初始化方法
     */
    protected void doInitialize() {
    }


    /**
     * 初始化前事件
     */
    protected void beforeInitialize() {

    }

    /**
     * 完成初始化后事件
     */
    protected void afterInitialize() {
    }

    protected void addImport(String importName) {
        // Imports climb to the root; a root that does not override this method drops them.
        if (parentGenerator != null) {
            this.parentGenerator.addImport(importName);
        }

    }
}
