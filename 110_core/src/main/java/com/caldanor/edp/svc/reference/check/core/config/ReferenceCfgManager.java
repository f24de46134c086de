/*
 * Wraps the injected repository to register, update, remove and look up reference configurations.
 * Lookups and deletes check for existence first, so an unknown id or source yields null or does
 * nothing rather than failing.
 */
package com.caldanor.edp.svc.reference.check.core.config;

import com.caldanor.edp.svc.reference.check.api.IReferenceCfgManager;
import com.caldanor.edp.svc.reference.check.api.ReferenceConfigInfo;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReferenceCfgManager implements IReferenceCfgManager{
    @Autowired
    private ReferenceRepository referenceRepository;    //数据库repository操作

    /**
     * 注册引用配置，持久化层可使用内存、redis或者数据库；不同的持久化层，特性不同，请负责人进行配置
     * @param item 引用配置
     */
    @Override
    public void register(ReferenceConfigInfo item) {
        // An empty string counts as missing, so both null and "" ids get a fresh random UUID
        // before saving; any other id is kept as given.
        if(item.getId()==null||"".equals(item.getId())){
            item.setId(UUID.randomUUID().toString());
        }
        referenceRepository.save(item);
    }

    /**
     * 更新引用注册项
     * @param item 引用配置
     */
    @Override
    public void update(ReferenceConfigInfo item) {
        referenceRepository.save(item);
    }
    /**
     * 删除引用注册项
     * @param id 引用配置ID
     */
    @Override
    public void delete(String id) {
        if(referenceRepository.existsById(id)) {
            referenceRepository.deleteById(id);
        }
    }

    /**
     * 查询引用配置
     * @param id  引用配置ID
     * @return 引用配置，不存在时返回null
     */
    @Override
    public ReferenceConfigInfo get(String id) {
        if(referenceRepository.existsById(id)) {
            // Reached only after existsById returned true for this id.
            return referenceRepository.findById(id).get();
        }
        return null;
    }

    /**
     * 根据解除引用的影响方，查询所有引用配置
     * @param source 解除引用的影响方
     * @return 引用配置列表，不存在时返回null
     */
    @Override
    public List<ReferenceConfigInfo> getAll(String source) {
        // When no row has this source the result is null, not an empty list, so callers must check
        // for null.
        if(referenceRepository.existsBySource(source)) {
            return referenceRepository.findBySource(source);
        }
        return null;
    }
}
