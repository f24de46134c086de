/*
 * Entity accessor for a child node that keeps a reference to its parent accessor and resolves the
 * root through that parent.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.IEntityData;

public abstract class ChildEntityAccessor extends EntityAccessor implements IChildAccessor {

    @JsonIgnore
    private IEntityAccessor parent;

    @Override
    @JsonIgnore
    public final IEntityAccessor getParent() {
        return parent;
    }

    @Override
    public final void setParent(IEntityAccessor value) {
        parent = value;
    }


    protected ChildEntityAccessor(IEntityData data) {
        super(data);
    }

    /**
     * 顶层的焦点对象
     */
    @JsonIgnore
    @Override
    public IAccessor getRoot() {
        // Returns the parent's root when there is a parent with a non-null root. Otherwise, for
        // example when the child is detached, this accessor is its own root.
        return (getParent() == null || getParent().getRoot() == null) ? this : getParent().getRoot();
    }
}
