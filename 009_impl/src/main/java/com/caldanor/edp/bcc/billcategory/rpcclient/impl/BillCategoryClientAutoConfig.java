/*
 * Registers the three RPC client implementations as Spring beans, so that their @Autowired
 * RpcClient fields get injected and each can be supplied where its service interface is required.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class BillCategoryClientAutoConfig {
    @Bean
    public BillCategoryRpcClient getBillCategoryRpcClient() {
        return new BillCategoryRpcClient();
    }

    @Bean
    public BillCatExtendConfigRpcClient getBillCatExtendConfigRpcClient(){
        return new BillCatExtendConfigRpcClient();
    }

    @Bean
    public BusinessTypeRpcClient getBusinessTypeRpcClient(){
        return new BusinessTypeRpcClient();
    }
}
