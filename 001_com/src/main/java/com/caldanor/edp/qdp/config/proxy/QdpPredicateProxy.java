/*
 * Exposes an Ignite node predicate as IQdpPredicate by unwrapping IQdpClusterNode arguments to
 * their ClusterNode before testing.
 */
package com.caldanor.edp.qdp.config.proxy;

import com.caldanor.edp.qdp.config.api.cluster.IQdpClusterNode;
import com.caldanor.edp.qdp.config.api.compute.IQdpPredicate;

import org.apache.ignite.cluster.ClusterNode;
import org.apache.ignite.lang.IgnitePredicate;

public class QdpPredicateProxy<T> implements IQdpPredicate<T> {
     IgnitePredicate<ClusterNode> ignitePredicate;

    public QdpPredicateProxy(IgnitePredicate<ClusterNode> ignitePredicate) {
          this.ignitePredicate = ignitePredicate;
     }

     public boolean apply(T t) {
         if(t instanceof IQdpClusterNode) {
            ClusterNode clusterNode=((IQdpClusterNode)t).getNode();
            return this.ignitePredicate.apply(clusterNode);
         }else {
             // Any other type throws RuntimeException naming its class. A null argument fails the
             // instanceof check and then throws NullPointerException at getClass.
             throw new RuntimeException("不支持的谓词节点类型:" + t.getClass());
         }
     }
}
