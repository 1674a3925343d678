/*
 * Runs Runnables on the main thread through a Handler bound to the main Looper, and exposes one
 * shared instance. Both the handler and the instance are created on first use by a check, a lock
 * and a second check.
 */
package app.thread;

import android.os.Looper;

import executor.BaseExecutor;

public final class MainThreadPoster extends BaseExecutor {

    public static final PosterConfig defaultConfig = new PosterConfig(0);

    /* 用 {@code volitile} 保证 MainThreadPoster 的单例 */
    public static volatile MainThreadPoster instance = null;

    public HandlerHolder handlerHolder = new HandlerHolder();

    /**
     * 使用主线程 [Handler] 将 [Runnable] 转换为主线程
     */
    public void post(Runnable runnable) {
        // 存放handler容器
        HandlerHolder handlerHolder = this.handlerHolder;
        if (handlerHolder.mainHandler == null) {
            synchronized (handlerHolder.lock) {
                // The second check inside the lock keeps two threads that both saw null from each
                // creating a handler.
                if (handlerHolder.mainHandler == null) {
                    handlerHolder.mainHandler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.mainHandler.post(runnable);
    }

    public static MainThreadPoster getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

}
