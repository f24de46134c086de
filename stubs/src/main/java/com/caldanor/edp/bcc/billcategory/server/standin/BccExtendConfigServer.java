// Stand-in for the Bcc server (service unit "Bcc"): BillCatExtendConfigServerService over the table EcpBillCatExtendConfig.
package com.caldanor.edp.bcc.billcategory.server.standin;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.BillCatExtendConfig;
import com.caldanor.edp.bcc.billcategory.server.api.BillCatExtendConfigServerService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;

@Service
@Transactional
public class BccExtendConfigServer implements BillCatExtendConfigServerService {
    private final BccStore store;

    public BccExtendConfigServer(BccStore store) {
        this.store = store;
    }

    @Override
    public List<BillCatExtendConfig> getBizTypeExtendConfigs() {
        return store.findAll(BillCatExtendConfig.class);
    }

    /** The extend code is the config's id. */
    @Override
    public BillCatExtendConfig getBizTypeExtendConfig(String extendCode) {
        return store.find(BillCatExtendConfig.class, extendCode);
    }

    @Override
    public void saveBizTypeExtendConfigs(List<BillCatExtendConfig> billCatExtendConfigs) {
        billCatExtendConfigs.forEach(store::save);
    }
}
