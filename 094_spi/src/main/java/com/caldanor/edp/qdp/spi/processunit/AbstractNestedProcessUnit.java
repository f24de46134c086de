/*
 * Process unit whose action is to run a collection of child units, built from the ids in the
 * subclass's ProcessUnitListAttribute. executeAction picks a ParallelOrchestrator when isParallel
 * is set, using at most maxThreadNum threads, and a SequentialOrchestrator otherwise. isParallel
 * starts false, so a group runs its children in order unless the setter changes it.
 */
package com.caldanor.edp.qdp.spi.processunit;

import com.caldanor.edp.qdp.api.attributes.ProcessUnitListAttribute;
import com.caldanor.edp.qdp.api.exception.ProcessUnitExecuteFailedException;
import com.caldanor.edp.qdp.api.processunit.INestedProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitCollection;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.orchestrator.ParallelOrchestrator;
import com.caldanor.edp.qdp.spi.orchestrator.QueryOrchestrator;
import com.caldanor.edp.qdp.spi.orchestrator.SequentialOrchestrator;

/**
 * 维度数据集组
 * 维度数据集组，包含多个维度数据集集合
 */
public abstract class AbstractNestedProcessUnit extends AbstractProcessUnit implements INestedProcessUnit {
    ///
    /// 执行组件集合
    ///
    private ProcessUnitCollection children;

    private boolean isParallel;
    /**
     * Defaults to one thread, so a parallel group with no value set runs its children one at a
     * time on a single pool thread.
     */
    private int maxThreadNum = 1;

    private Class subClassType;
    /**
     * Overrides the parent setter and updates only this class's own field; the parent's copy read
     * at construction is unchanged, and the children are not rebuilt.
     */
    @Override
    public void setSubClassType(Class v) { subClassType = v; }

    public AbstractNestedProcessUnit(IQOManager manager, Class _subClassType) {
        super(manager, _subClassType);
        subClassType = _subClassType;
        // Runs after the parent constructor has read the config and determinations from the same
        // class; without the annotation the group starts with an empty collection.
        ProcessUnitListAttribute processUnitListAttribute = (ProcessUnitListAttribute) subClassType.getAnnotation(ProcessUnitListAttribute.class);
        if (processUnitListAttribute != null) {
            children = new ProcessUnitCollection(processUnitListAttribute.puIdList());
        }
        else{
            children = new ProcessUnitCollection();
        }
    }


    public ProcessUnitCollection getChildren() {
        return children;
    }

    /**
     * 是否并行
     */
    public boolean getIsParallel() {
        return isParallel;
    }

    public void setIsParallel(boolean v) {
        isParallel = v;
    }

    public int getMaxThreadNum() {
        return maxThreadNum;
    }

    public void setMaxThreadNum(int v) {
        maxThreadNum = v;
    }


    /**
     * 执行维度数据集组
     */
    @Override
    public void executeAction() {
        QueryOrchestrator orchestrator;
        if (getIsParallel())
        {
            orchestrator = new ParallelOrchestrator(getManagerContext(),getChildren(), getMaxThreadNum());
        }
        else {
            orchestrator = new SequentialOrchestrator(getManagerContext(),getChildren());
        }
        try{
            orchestrator.execute();
        } catch (RuntimeException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw new ProcessUnitExecuteFailedException(null, e);
        } catch (NoSuchMethodException e) {
            throw new ProcessUnitExecuteFailedException(null, e);
        } catch (InstantiationException e) {
            throw new ProcessUnitExecuteFailedException(null, e);
        }
    }
}
