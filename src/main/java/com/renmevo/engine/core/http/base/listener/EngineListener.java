package com.renmevo.engine.core.http.base.listener;

/**
 * Engine监听器
 */


public interface EngineListener {

    /**
     * Engine开始执行
     */
    void onEngineStart();

    /**
     * Engine执行完毕
     */
    void onEngineComplete();

    /**
     * Engine执行发生异常
     */
    void onEngineFail(int operaId, String message);

    /**
     * Engine执行成功
     */
    void onEngineSucc(String result, boolean isCache, String json);
}
