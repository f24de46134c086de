/*
 * Base for process units. Its constructor reads the unit's id and code from
 * ProcessUnitConfigAttribute. It then builds the before- and after-execute determinations by
 * instantiating the classes listed on BeforeExecutePUDtmsAttribute and
 * AfterExecutePUDtmsAttribute. Subclasses supply canExecute and executeAction, and
 * ProcessUnitExecutor hands the unit to PUDeterminationExecutor before and after the action. The
 * manager context is looked up through the manager on each call.
 */
package com.caldanor.edp.qdp.spi.processunit;

import com.caldanor.edp.qdp.api.action.PUDeterminationExecuteTiming;
import com.caldanor.edp.qdp.api.action.determination.IPUDetermination;
import com.caldanor.edp.qdp.api.action.determination.attributes.AfterExecutePUDtmsAttribute;
import com.caldanor.edp.qdp.api.action.determination.attributes.BeforeExecutePUDtmsAttribute;
import com.caldanor.edp.qdp.api.attributes.ProcessUnitConfigAttribute;
import com.caldanor.edp.qdp.api.exception.CanntGetSubClassException;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.processunit.PUExecuteTiming;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 维度数据集，维度查询单元，
 * 可以使用Java语言编程，实现相关逻辑
 */
public abstract class AbstractProcessUnit implements IProcessUnit {

    /**
     * Public and not final; getManagerContext reads it on every call, so replacing it changes the
     * context seen afterwards.
     */
    public IQOManager manager;

    /**
     * 构造方法 读取：维度数据集配置信息
     * 1、维度数据集的ID
     * 2、维度数据集的Code
     * 3、维度数据集的执行前、执行后动作
     *
     * @param _subClassType 维度数据集的实际类型，用于读取其上的注解
     */
    public AbstractProcessUnit(IQOManager manager, Class _subClassType) {
        // Set first because the annotation lookups below and in getDeterminations read this field;
        // field initializers such as the empty determinations list have already run at this point.
        this.subClassType = _subClassType;
        this.manager = manager;
        ProcessUnitConfigAttribute processUnitConfigAttribute = (ProcessUnitConfigAttribute) subClassType.getAnnotation(ProcessUnitConfigAttribute.class);
        // Without the annotation, id and code stay null.
        if (processUnitConfigAttribute != null) {
            this.id = processUnitConfigAttribute.id();
            this.code = processUnitConfigAttribute.code();
        }
        try {
            getDeterminations();
        } catch (RuntimeException e) {
            throw e;
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException |
                 InvocationTargetException e) {
            throw new QORuntimeException(null, RuntimeExceptionCodes.GetQODeterminationsAndValidation, e);
        }
    }

    private Class subClassType;

    public void setSubClassType(Class v) {
        subClassType = v;
    }


    /**
     * 获取维度数据集所在的业务模块
     */
    public IQOManagerContext getManagerContext() {
        // Delegates to the manager on each call; nothing is cached here.
        return manager.getQueryContext();
    }

    /**
     * 如果维度数据集的条件满足，则可以执行该
     */
    @Override
    public abstract boolean canExecute();

    /**
     * 执行维度数据集动作
     */
    @Override
    public abstract void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    /**
     * 获取维度数据集执行时机：按需
     */
    private PUExecuteTiming executeTiming = PUExecuteTiming.Querying;

    /**
     * Returns Querying unless setExecuteTiming has been called.
     */
    public PUExecuteTiming getExecuteTiming() {
        return this.executeTiming;
    }

    public void setExecuteTiming(PUExecuteTiming v) {
        executeTiming = v;
    }

    /**
     * 获取维度数据集ID
     */
    private String id;

    public String getId() {
        return this.id;
    }

    /**
     * 获取维度数据集的Code
     */
    private String code;

    public String getCode() {
        return this.code;
    }

    /**
     * Filled once by the constructor with all BeforeExecute determinations and then all
     * AfterExecute ones, each group in annotation order; for example, before {A, B} and after {C}
     * gives [A, B, C].
     */
    private List<IPUDetermination> determinations = new ArrayList<>();

    /**
     * 维度数据集的执行前、执行后动作
     */
    public List<IPUDetermination> getPUDeterminations() {
        // Returns the live list, not a copy, so additions made through it become part of the
        // unit's determinations.
        return this.determinations;
    }

    /**
     * 获取业务模块 不同分层，所需要新增的动作
     * 维度数据集执行前、执行后动作
     *
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    private void getDeterminations() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (subClassType == null) {
            String[] messageParams = new String[]{"AbstractProcessUnit"};
            throw new CanntGetSubClassException(messageParams, null);
        }

        /// 获取维度数据集上类型为  BeforeExecutePUDtmsAttribute ,即：维度数据集组件执行前的动作
        BeforeExecutePUDtmsAttribute beforeExecutePUDtmsAttribute = (BeforeExecutePUDtmsAttribute) subClassType.getAnnotation(BeforeExecutePUDtmsAttribute.class);
        // A missing annotation adds nothing. Null entries and classes that do not implement
        // IPUDetermination are skipped without error, and each kept class is created through its
        // declared no-arg constructor.
        if (beforeExecutePUDtmsAttribute != null) {
            /// beforeExecutePUDtmsAttribute.determinations() 获取所有的动作
            for (int i = 0; i < beforeExecutePUDtmsAttribute.determinations().length; i++) {
                if (beforeExecutePUDtmsAttribute.determinations()[i] != null) {
                    /// 获取维度数据集的动作类、即：Class.class对象
                    Class determinationClass = beforeExecutePUDtmsAttribute.determinations()[i];
                    if (IPUDetermination.class.isAssignableFrom(determinationClass)) {
                        /// 实例化动作, 通过无参构造方法
                        IPUDetermination determination = (IPUDetermination) determinationClass.getDeclaredConstructor().newInstance();
                        /// 动作类型，是执行前
                        determination.setTiming(PUDeterminationExecuteTiming.BeforeExecute);
                        /// 动作集合，添加
                        determinations.add(determination);
                    }
                }
            }
        }

        /// 获取维度数据集上类型为  AfterExecutePUDtmsAttribute ,即：维度数据集组件执行后的动作
        AfterExecutePUDtmsAttribute afterExecutePUDtmsAttribute = (AfterExecutePUDtmsAttribute) subClassType.getAnnotation(AfterExecutePUDtmsAttribute.class);
        // Same steps as the BeforeExecute block, but each determination is tagged AfterExecute and
        // appended after all the BeforeExecute ones.
        if (afterExecutePUDtmsAttribute != null) {
            /// afterExecutePUDtmsAttribute.determinations() 获取所有的动作
            for (int i = 0; i < afterExecutePUDtmsAttribute.determinations().length; i++) {
                if (afterExecutePUDtmsAttribute.determinations()[i] != null) {
                    /// 获取维度数据集的动作类、即：Class.class对象
                    Class determinationClass = afterExecutePUDtmsAttribute.determinations()[i];
                    if (IPUDetermination.class.isAssignableFrom(determinationClass)) {
                        /// 实例化动作, 通过无参构造方法
                        IPUDetermination determination = (IPUDetermination) determinationClass.getDeclaredConstructor().newInstance();
                        /// 动作类型，是执行后
                        determination.setTiming(PUDeterminationExecuteTiming.AfterExecute);
                        /// 动作集合，添加
                        determinations.add(determination);
                    }
                }
            }
        }

    }


}
