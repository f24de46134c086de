/*
 * Checks that DistributeProcessUnit sends its where clause to the cache with the values bound
 * separately. A list value expands its single ? into one placeholder per element, and its elements
 * are flattened into the argument array. The cache service is a mock injected by reflection. Both
 * getDataBySql overloads return an empty result, so the unit can finish whichever one it calls.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import static org.mockito.AdditionalMatchers.aryEq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.caldanor.edp.qdp.api.queryentity.QOEntity;
import com.caldanor.edp.qdp.api.querymanager.QOManager;
import com.caldanor.edp.qdp.config.api.cache.IQdpCache;
import com.caldanor.edp.qdp.config.api.cache.IQdpCacheService;
import com.caldanor.edp.qdp.config.utils.JTwoTuple;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class DistributeProcessUnitTest {

    @Test
    void theWhereValuesAreSentWithTheQuery() throws Exception {
        QOManager manager = new QOManager(null);
        manager.getQueryContext().setQoEntity(new QOEntity("Orders", "Orders"));
        IQdpCache cache = mock(IQdpCache.class);
        // Empty column and row lists.
        JTwoTuple<List<String>, List<Object[]>> noRows = new JTwoTuple<>(new ArrayList<>(), new ArrayList<>());
        when(cache.getDataBySql(anyString())).thenReturn(noRows);
        when(cache.getDataBySql(anyString(), any(Object[].class))).thenReturn(noRows);
        IQdpCacheService cacheService = mock(IQdpCacheService.class);
        when(cacheService.getCache(anyString())).thenReturn(cache);

        // The list value holds "A1" for code and a nested list of two kinds for the IN.
        DistributeProcessUnit unit = new DistributeProcessUnit(manager, "Orders", "md5", "code = ? AND kind IN ?",
                List.of("A1", List.of("K1", "K2")), manager.getQueryContext());
        // The unit is created with new, so its cacheService field is set by reflection.
        ReflectionTestUtils.setField(unit, "cacheService", cacheService);
        unit.executeAction();

        // Example: "kind IN ?" with [K1, K2] becomes "kind IN (?, ?)". The array holds A1, K1 and
        // K2 in placeholder order.
        verify(cache).getDataBySql(contains(" WHERE code = ? AND kind IN (?, ?)"), aryEq(new Object[]{"A1", "K1", "K2"}));
    }
}
