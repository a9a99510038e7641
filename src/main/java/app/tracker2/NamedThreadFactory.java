/*
 * ThreadFactory naming threads "XY_<prefix>-<n>", with n counting up from 1 per factory instance,
 * in the security manager's thread group when one is installed or else the creating thread's
 * group.
 */
package app.tracker2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以 "XY_" 加名称前缀命名线程的非守护线程工厂
 */

public class NamedThreadFactory implements ThreadFactory{
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final ThreadGroup threadGroup;
    public final String threadNamePrefix;

    public NamedThreadFactory(String namePrefix) {
        SecurityManager securityManager = System.getSecurityManager();
        threadGroup = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup() ;
        this.threadNamePrefix = "XY_" + namePrefix + "-";
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // The atomic counter gives concurrent callers distinct numbers, e.g. prefix "io" yields
        // XY_io-1, then XY_io-2; stack size 0 leaves the platform default.
        Thread thread = new Thread(this.threadGroup, runnable, this.threadNamePrefix + this.threadCounter.getAndIncrement(), 0);

        // New threads inherit daemon status from their creator, so it is reset to keep every
        // thread non-daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        // This overrides any priority inherited from the creating thread.
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }

        return thread;
    }
}
