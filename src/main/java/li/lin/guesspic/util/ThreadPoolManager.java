package li.lin.guesspic.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one shared owner of the app's thread pool.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }
}
