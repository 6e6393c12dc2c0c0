package com.renmevo.engine.core.http.base.listener;

/**
 * Adapter for EngineListener that gives empty start, complete and cache hooks. Subclasses must
 * still supply onEngineSucc and onEngineFail.
 */
public abstract class AbstractEngineListener implements EngineListener {

    @Override
    public abstract void onEngineSucc(String result, boolean isCache, String json);

    @Override
    public void onEngineStart() {

    }

    @Override
    public void onEngineComplete() {

    }

    public void onCacheGet() {

    }

    public void onCacheStore(String data) {

    }
}
