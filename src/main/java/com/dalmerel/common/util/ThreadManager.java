/*
 * Hands out process-wide thread pool wrappers that are created lazily, each under its own lock,
 * and then reused: one CPU pool, one IO pool, and named pools kept in a shared map. Each
 * ThreadPool stores only its sizing until getExecutor first builds a ThreadPoolExecutor, and it
 * builds a new one if the old executor was shut down, so a pool keeps working after shutdownNow.
 * execute submits tasks through getExecutor. removeTask and containsTask only look at tasks still
 * waiting in the queue.
 */
package com.dalmerel.common.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
	private static Object cpuPoolLock = new Object();
	private static ThreadPool cpuPool;

	private static Object ioPoolLock = new Object();
	private static ThreadPool ioPool;

	public final static String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

	private static Map<String, ThreadPool> poolsByName = new HashMap<String, ThreadPool>();

	private static Object poolsLock = new Object();

	/**
	 * 获取用于cpu密集型任务的线程池
	 * 
	 * @return
	 */
	public static ThreadPool getCpuPool() {
		synchronized (cpuPoolLock) {
			if (cpuPool == null) {
				// With 4 processors the maximum is 8 and the core is capped at 5; with 2
				// processors both are 4.
				int maxPoolSize = (Runtime.getRuntime().availableProcessors() * 2);
				Log.e("ThreadManagerTag", "maxPoolSize:" + maxPoolSize);
				int corePoolSize = maxPoolSize > 5 ? 5 : maxPoolSize;
				cpuPool = new ThreadPool(corePoolSize, maxPoolSize, 5);
			}
			return cpuPool;
		}
	}

	/**
	 * 获取用于io密集型任务的线程池
	 * 
	 * @return
	 */
	public static ThreadPool getIoPool() {
		synchronized (ioPoolLock) {
			if (ioPool == null) {
				ioPool = new ThreadPool(2, 2, 5);
			}
			return ioPool;
		}
	}

	/**
	 * 获取用于执行单线程任务的线程池
	 * 
	 * @param name
	 * @return
	 */
	public static ThreadPool getSinglePool(String name) {
		synchronized (poolsLock) {
			ThreadPool pool = poolsByName.get(name);
			if (pool == null) {
				// Each name gets one worker thread, so tasks submitted under the same name run one
				// at a time in the order they were queued.
				pool = new ThreadPool(1, 1, 5);
				poolsByName.put(name, pool);
			}
			return pool;
		}
	}

	/**
	 * 获取用于1对1聊天消息处理线程池
	 * 
	 * @return
	 */
	public static ThreadPool getOneToOnePool() {
		synchronized (poolsLock) {
			// This key shares the map with getSinglePool, so getSinglePool("OneToOne-msg") returns
			// this same pool.
			ThreadPool pool = poolsByName.get("OneToOne-msg");
			if (pool == null) {
				 // Core 0 with direct handoff means idle threads are not kept: each task goes to a
				 // free or new thread, and that thread exits after 60 idle seconds.
				 pool = new ThreadPool(0, Integer.MAX_VALUE, 60, true);
				poolsByName.put("OneToOne-msg", pool);
			}
			return pool;
		}
	}

	/**
	 * 获取默认的单线程任务线程池
	 * 
	 * @return
	 */
	public static ThreadPool getDefaultPool() {
		return getSinglePool(DEFAULT_SINGLE_POOL_NAME);
	}

	public static class ThreadPool {

		private boolean synchronous = false;
		private int corePoolSize;
		private int maxPoolSize;
		private long keepAliveSeconds;
		private ThreadPoolExecutor executor;

		private ThreadPool(int corePoolSize, int maxPoolSize,
				long keepAliveSeconds) {
			super();
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveSeconds = keepAliveSeconds;
		}

		private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveSeconds,boolean synchronous) {
			super();
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveSeconds = keepAliveSeconds;
			this.synchronous = synchronous;
		}

		/**
		 * Synchronized so that two threads calling at the same time build only one executor.
		 */
		public synchronized ThreadPoolExecutor getExecutor(){
			if(executor == null || executor.isShutdown()){
				if(!synchronous){
					// Because the queue is unbounded, once corePoolSize threads are busy, new
					// tasks wait in the queue instead of starting threads up to maxPoolSize.
					executor = new ThreadPoolExecutor(
									corePoolSize, 
									maxPoolSize, 
									keepAliveSeconds,
									TimeUnit.MILLISECONDS, 
									new LinkedBlockingQueue<Runnable>(),
									Executors.defaultThreadFactory(), 
									new ThreadPoolExecutor.AbortPolicy());
				}
				else{
					executor = new ThreadPoolExecutor(
											corePoolSize, 
											maxPoolSize, 
											keepAliveSeconds,
											TimeUnit.SECONDS, 
											new SynchronousQueue<Runnable>()); 
				}
			}
			return executor;
		}
		
		public synchronized void execute(final Runnable task) {

			// Null tasks are silently ignored. The executor is built by getExecutor, so the
			// synchronous setting is honoured.
			if (task != null) {
				getExecutor().execute(task);
			}
			
		}

		public synchronized void removeTask(Runnable task) {
			// The executor must exist and either still be running or be shut down but still
			// finishing; the queue removal matches by equals and cannot stop a task that has
			// already started.
			if (executor != null
					&& (!executor.isShutdown() || executor.isTerminating())) {
				executor.getQueue().remove(task);
			}

		}

		public synchronized boolean containsTask(Runnable task) {
			if (executor != null
					&& (!executor.isShutdown() || executor.isTerminating())) {
				return executor.getQueue().contains(task);
			}
			return false;
		}

		/**
		 * Interrupts running tasks and discards the queued ones; this method does not lock the
		 * ThreadPool, whereas shutdownNowSynchronized does.
		 */
		public void shutdownNow() {
			if (executor != null
					&& (!executor.isShutdown() || executor.isTerminating())) {
				executor.shutdownNow();
			}
		}

		public synchronized void shutdownNowSynchronized() {
			if (executor != null
					&& (!executor.isShutdown() || executor.isTerminating())) {
				executor.shutdownNow();
			}
		}

	}

}
