// Stand-in for the maker's framework class DatabaseManager: hands out the Database of the
// program's DataSource. The calling thread is "in context" when a connection of that DataSource is
// bound to it (a Spring transaction is running), so that statements of the Database share that
// connection and the temporary tables made on it.
package io.iec.edp.caf.database;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import javax.sql.DataSource;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public boolean inContext() {
        return TransactionSynchronizationManager.hasResource(SpringBeanUtils.getBean(DataSource.class));
    }

    public Database getDatabase() {
        return new Database(SpringBeanUtils.getBean(DataSource.class));
    }
}
