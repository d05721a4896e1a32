/*
 * Process-wide executor with three core threads, created eagerly and reached through getInstance;
 * addTask queues a Runnable to run on one of them.
 */
package com.bralatia.stappsdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * @description: 线程池
 */
public class STThreadPool {
	private static final STThreadPool instance = new STThreadPool();
	private ThreadPoolExecutor mPool;

	private STThreadPool() {
		mPool = (ThreadPoolExecutor) Executors.newScheduledThreadPool(3);
	}

	public static synchronized STThreadPool getInstance() {
		return instance;
	}

	public synchronized void addTask(Runnable runnable) {
		mPool.execute(runnable);
	}
}
