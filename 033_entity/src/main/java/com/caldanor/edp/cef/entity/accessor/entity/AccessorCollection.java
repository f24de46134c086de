/*
 * Stores entity data items in a LinkedHashMap keyed by ID and presents them as an
 * IEntityDataCollection owned by a parent entity accessor. The public add, remove and clear paths
 * call protected before-hooks that subclasses can override, change the map, then report each item
 * to the parent's root when that root is a RootEntityAccessor. innerAdd and innerDelete change the
 * map with no hooks or events. Child accessors are reparented to this collection's parent when
 * added and when the collection is copied. Several bulk Collection methods and the Object overload
 * of contains throw UnsupportedOperationException.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class AccessorCollection implements IEntityDataCollection
{

    private IEntityAccessor parent;
    public final IEntityAccessor getParent()
    {
        return parent;
    }
    public final void setParent(IEntityAccessor value)
    {
        parent = value;
    }


    public AccessorCollection(IEntityAccessor belongEntity)
    {
        setParent(belongEntity);
    }

    /**
     * Keyed by item ID, in insertion order, which iteration, copyTo and toArray follow. Adding an
     * item whose ID is already present replaces the old value at its original position, so the
     * count stays the same.
     */
    private LinkedHashMap<String, IEntityData> dict = new LinkedHashMap<String, IEntityData>();

    /** 
     元素个数
    */
    public int getCount()
    {
        return this.dict.size();
    }

    protected void beforeAdd(IEntityData item)
    {
    }

    private void fireItemAdded(IEntityData item)
    {
        // Events are sent only when there is a parent whose root is a RootEntityAccessor;
        // otherwise the add is silent. Items that are not child accessors reach the root as a null
        // sender, and fireItemRemoved follows the same rules.
        if (this.getParent() == null)
        {
            return;
        }
        Object root = this.getParent().getRoot();
        RootEntityAccessor rootAccessor = root instanceof RootEntityAccessor ? (RootEntityAccessor)root : null;
        if (rootAccessor == null)
        {
            return;
        }
        rootAccessor.fireChildAdded(item instanceof IChildAccessor ? (IChildAccessor)item : null, this);
    }

    /// <summary>
    /// 不触发任何事件的内部添加
    /// </summary>
    /// <param name="item"></param>
    public final void innerAdd(IEntityData item)
    {
        // Still reparents child accessors so their root lookup goes through this collection's
        // owner, but beforeAdd and fireItemAdded are skipped.
        if (item instanceof IChildAccessor)
        {
            IChildAccessor accessor = (IChildAccessor)item;
            accessor.setParent(this.getParent());
        }
        this.dict.put(item.getID(), item);
    }

    /// <summary>
    /// 不触发任何事件的内部删除
    /// </summary>
    /// <param name="id"></param>
    public final void innerDelete(String id)
    {
        this.dict.remove(id);
    }

    /// <summary>
    /// 获取集合中所有内容
    /// </summary>
    /// <returns></returns>
    protected Collection<IEntityData> innerGetAll()
    {
        return dict.values();
    }

    protected void beforeClear()
    {
    }

    @Override
    public final void clear()
    {
        beforeClear();
        // Takes a snapshot first so every beforeRemove hook runs while the items are still
        // present; the map is emptied next, so removal listeners already see an empty collection.
        List<IEntityData> datas = new ArrayList<IEntityData>(dict.values());
        for (IEntityData data : datas)
        {
            beforeRemove(data);
        }
        dict.clear();
        for (IEntityData data : datas)
        {
            fireItemRemoved(data);
        }
    }

    public final boolean contains(IEntityData item)
    {
        // Matches by ID only, so a different object with the same ID counts as contained; a null
        // item throws NullPointerException at getID.
        return dict.containsKey(item.getID());
    }

    protected void beforeRemove(IEntityData item)
    {
    }

    /** 
     移除
     
     @param item 集合元素
    */
    public final boolean remove(IEntityData item)
    {
        DataValidator.checkForNullReference(item, "item");
        return this.remove(item.getID());
    }

    private void fireItemRemoved(IEntityData item)
    {
        if (this.getParent() == null)
        {
            return;
        }
        IAccessor root = this.getParent().getRoot();
        RootEntityAccessor rootAccessor = (RootEntityAccessor)(root instanceof RootEntityAccessor ? root : null);
        if (rootAccessor == null)
        {
            return;
        }
        rootAccessor.fireChildRemoved(item instanceof IChildAccessor ? (IChildAccessor)item : null, this);
    }

    /** 
     集合只读（固定为False）
    */
    public boolean getIsReadOnly()
    {
        return false;
    }

    /** 
     根据指定Key，获取元素
     
     @param id 元素Key
     @return key对应的元素
    */
    @Override
    public IEntityData getItem(String id)
    {
        return this.dict.get(id);
    }

    /** 
     尝试获取,不报异常
     
     @param id 元素Key
     @return key对应的元素，不存在时为null
    */
    @Override
    public final IEntityData tryGet(String id)
    {
        return this.dict.get(id);
    }

    /** 
     创建一个新对象
     
     @return 创建的实例
    */
    public abstract IChildAccessor createInstance();


    public final void copyTo(IEntityData[] array, int arrayIndex)
    {
        int index = arrayIndex;
        for (Map.Entry<String, IEntityData> entry : dict.entrySet())
        {
            // Writes in insertion order starting at arrayIndex: three items with arrayIndex 2 fill
            // slots 2, 3 and 4. An array too short for that range throws
            // ArrayIndexOutOfBoundsException after the earlier slots are written.
            array[index] = entry.getValue();
            index++;
        }
    }

    @Override
    public final boolean remove(String id)
    {
        DataValidator.checkForNullReference(id, "id");
        IEntityData item = this.dict.get(id);
        // An unknown ID returns false without calling beforeRemove or firing an event.
        if (item == null)
        {
            return false;
        }
        // The hook runs before the entry is removed and the event after, the same order clear
        // uses.
        beforeRemove(item);
        this.dict.remove(item.getID());
        fireItemRemoved(item);
        return true;
    }

    @Override
    public final boolean contains(String id)
    {
        DataValidator.checkForNullReference(id, "id");
        return this.dict.containsKey(id);
    }


    protected abstract AccessorCollection createNewObject();

    public final AccessorCollection copy(IEntityAccessor parent)
    {
        // The subclass supplies an empty collection of its own kind. Each item is copied through
        // its own copy method, and child copies are reparented to the given parent rather than to
        // this collection's parent.
        AccessorCollection newCollection = createNewObject();
        newCollection.setParent(parent);
        copyDict(newCollection, parent);
        return newCollection;
    }

    private void copyDict(AccessorCollection newCollection, IEntityAccessor parent)
    {
        for (Map.Entry<String, IEntityData> enriy : this.dict.entrySet())
        {
            IEntityData newItem = (IEntityData)enriy.getValue().copy();
            if (newItem instanceof IChildAccessor)
            {
                IChildAccessor newChild = (IChildAccessor)newItem;
                newChild.setParent(parent);
            }
            // Stores the copy under the original key, not under the copy's own getID.
            newCollection.dict.put(enriy.getKey(), newItem);

        }
    }

    @Override
    public void setItem(String id, IEntityData item)
    {
        // Replacing an item by ID is not supported and always throws.
        throw new UnsupportedOperationException();
    }


    @Override
    public int size()
    {
        return this.dict.size();
    }


    @Override
    public boolean isEmpty()
    {
        return this.dict.isEmpty();
    }


    @Override
    public boolean contains(Object o)
    {
        // Only the String and IEntityData overloads of contains work; this Object overload always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public java.util.Iterator<IEntityData> iterator()
    {
        return new Iterator<IEntityData>()
        {

        // Wraps the map's entry iterator and returns only the values. remove is not overridden, so
        // Iterator's default remove throws UnsupportedOperationException.
        private Iterator < Map.Entry < String, IEntityData >> index = dict.entrySet().iterator();
        @Override
        public boolean hasNext()
        {
          return index.hasNext();
        }

        @Override
          public IEntityData next()
        {
          return index.next().getValue();
        }
      }

    ;
    }


    @Override
    public Object[] toArray()
    {
        return this.dict.values().toArray();
    }


    @Override
    public <T> T[] toArray(T[] a)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean add(IEntityData data)
    {
        // Reparents first, so beforeAdd already sees the item attached to this collection's
        // parent. Always returns true, even when the ID replaced an existing entry.
        if (data instanceof IChildAccessor)
        {
            IChildAccessor accessor = (IChildAccessor)data;
            accessor.setParent(this.getParent());
        }
        beforeAdd(data);
        this.dict.put(data.getID(), data);
        fireItemAdded(data);
        return true;
    }


    @Override
    public boolean remove(Object o)
    {
        // Entity data is removed by its ID and a String is treated as an ID; anything else,
        // including null, returns false.
        if (o instanceof IEntityData)
        {
            return this.remove((IEntityData)o);
        }
        if (o instanceof String)
        {
            return this.remove((String)o);
        }
        return false;
    }


    @Override
    public boolean containsAll(Collection<?> c)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean addAll(Collection<? extends IEntityData> c)
    {
        // Adds the items one at a time through add, so each one gets the hook and an added event.
        // If a later item throws, the earlier items stay added.
        Objects.requireNonNull(c);
        for (IEntityData d : c)
        {
            this.add(d);
        }
        return true;
    }


    @Override
    public boolean removeAll(Collection<?> c)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean retainAll(Collection<?> c)
    {

        throw new UnsupportedOperationException();
    }
}
