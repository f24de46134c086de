package com.caldanor.edp.qdp.config.service;

import com.caldanor.edp.qdp.config.config.QdpClientConfiguration;

import java.util.LinkedList;

import org.apache.ignite.Ignition;
import org.apache.ignite.client.IgniteClient;
import org.apache.ignite.configuration.ClientConfiguration;

@SuppressWarnings("JavaDoc")
class IgnitePool
{
    private static IgnitePool ignitePool;

    private IgnitePool() {
    }

    /**
     * @describe: Lazy singleton of the pool; the pool is filled on first access
     */
    public static synchronized IgnitePool getInstance()
    {
        // The configuration is filled on the first call only; later calls return the same instance
        // without touching the pool.
        if (ignitePool == null)
        {
            ignitePool = new IgnitePool();
            init();
        }
        return ignitePool;
    }

    private static final int initialSize = 10;
    private static final LinkedList<IgniteClient> pool = new LinkedList<>();

    /**
     * @describe: Pool initialization, put ten clients in the pool for use
     */
    public static void init()
    {
        // Clients are started only while the pool holds none, so a call made while any client sits
        // in the pool adds nothing.
        if (pool.isEmpty())
        {
            // Every pooled client uses the same thin-client configuration, taken from QDPIgnite.
            QdpClientConfiguration qdpClientConfig = QDPIgnite.getConfig().getThinClientConfiguration();
            ClientConfiguration cfg = qdpClientConfig.getClientConf();
            for (int i = 0; i < initialSize; i++)
            {
                pool.addLast(Ignition.startClient(cfg));
            }
        }
    }

    /**
     * @describe: Put the connection into the pool
     */
    public void releaseIgnite(IgniteClient connection)
    {
        if (connection != null)
        {
            synchronized (pool)
            {
                pool.addLast(connection);
                // Wakes every thread blocked in fetchClientIgnite; each one rechecks the pool, so
                // only one of them takes this client.
                pool.notifyAll();
            }
        }
    }

    /**
     * @describe: Get a client object from the pool; waits without limit when mills <= 0,
     * otherwise at most mills milliseconds and returns null if none became free
     */
    public IgniteClient fetchClientIgnite(long mills) throws Exception
    {
        synchronized (pool)
        {
            if (mills <= 0)
            {
                // A loop rather than a single wait, so that a spurious wakeup or a client taken by
                // another waiter sends the thread back to waiting.
                while (pool.isEmpty())
                {
                    pool.wait();
                }
                return pool.removeFirst();
            }
            else
            {
                // The deadline is fixed up front so wakeups don't restart the timeout; e.g. mills
                // 500 at time 1000 gives 1500, and a wakeup at 1300 leaves 200 ms.
                long future = System.currentTimeMillis() + mills;
                long remaining = mills;
                while (pool.isEmpty() && remaining > 0)
                {
                    pool.wait(remaining);
                    remaining = future - System.currentTimeMillis();
                }
                IgniteClient result = null;
                // The pool may still be empty when time runs out, and then null is returned.
                if (!pool.isEmpty())
                {
                    result = pool.removeFirst();
                }
                return result;
            }
        }
    }

    /**
     * @describe: Close and remove the connections held in the pool
     */
    public void closeAll() throws Exception
    {
        synchronized (pool)
        {
            while (!pool.isEmpty())
            {
                pool.removeFirst().close();
            }
        }

    }
}
