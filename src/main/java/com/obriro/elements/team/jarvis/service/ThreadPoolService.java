/*
 * Provides one shared pool of exactly ten threads with a queue bounded at 1024 tasks. Once both
 * are full, the default abort policy rejects further submissions.
 */
package com.obriro.elements.team.jarvis.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolService {

    private static final ExecutorService es = new ThreadPoolExecutor(10,10,0,TimeUnit.MILLISECONDS,new LinkedBlockingQueue<>(1024));

    public static ExecutorService getExecutorService() {
        return es;
    }

}
