/*
 * Runs a use case on a background pool and posts either its result or its exception to the main
 * thread, so callbacks may touch views directly.
 */
package com.lansarix.word.cn.domain.usecases;

import android.os.Handler;
import android.os.Looper;

import com.bralatia.stappsdk.utils.STThreadPool;

/**
 * Runs each use case on STThreadPool and delivers its callback on the main thread.
 */
public class UseCaseThreadPoolExecutor implements UseCaseExecutor {

    /**
     * Bound to the main looper, so both posted runnables run on the UI thread whichever pool
     * thread finished the work.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public <P extends UseCase.Params, O extends UseCase.Result> void execute(
            final UseCase<P, O> useCase, final UseCase.Callback<O> callback) {
        STThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only Exception is caught, so an Error is not reported. The result or
                    // exception sits in a final local so the posted runnable can deliver it after
                    // this task has returned.
                    final O result = useCase.execute();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }
}
