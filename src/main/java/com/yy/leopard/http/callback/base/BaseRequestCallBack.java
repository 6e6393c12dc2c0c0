/*
 * Turns engine listener events into typed hooks. A successful response string is parsed with
 * fastjson into the class that the concrete subclass gives as K, and that object is passed to
 * onSuccess. A failure shows its message as a toast and then calls onFailure. Start and completion
 * run the engine's own handling before onStart and onComplete. The engine entry points are final,
 * so subclasses can override only the hooks.
 */
package com.yy.leopard.http.callback.base;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.yy.leopard.bizutils.ToolsUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseRequestCallBack<K> extends AbstractEngineListener {
    @SuppressWarnings("unchecked")
    @Override
    public final void onEngineSucc(String string, boolean isCache, String url) {
        // The cast to ParameterizedType, and then to Class, only succeeds when this class's direct
        // superclass is BaseRequestCallBack with a concrete class argument, as in new
        // BaseRequestCallBack<Foo>(){}. Otherwise a ClassCastException is thrown.
        Type superType = getClass().getGenericSuperclass();
        // 按子类声明的泛型参数解析返回数据
        Class getType = (Class) ((ParameterizedType) superType).getActualTypeArguments()[0];
        onSuccess((K) JSON.parseObject(string, getType));
    }

    protected abstract void onSuccess(K baseModel);

    @Override
    public final void onEngineFail(int errorNo, String errorMsg) {
        ToolsUtil.showToast(errorMsg);
        onFailure(errorNo, errorMsg);
    }

    protected void onFailure(int errorNo, String errorMsg) {
    }

    @Override
    public final void onEngineComplete() {
        super.onEngineComplete();
        onComplete();
    }

    protected void onComplete() {

    }

    @Override
    public final void onEngineStart() {
        super.onEngineStart();
        onStart();
    }

    protected void onStart() {

    }
}
