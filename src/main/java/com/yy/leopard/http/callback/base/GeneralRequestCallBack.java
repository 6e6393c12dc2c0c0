/*
 * Reads a server envelope (BaseModel) and sends it to typed hooks. A code of 0 parses the
 * envelope's data into the K that the subclass declares and calls onSuccess; it may also store the
 * result under the request url. Any other code goes to onFailure. Code 2 shows its message as a
 * toast first. Transport failures arrive through onEngineFail: it shows a toast and builds an
 * empty K marked with AD_MODEL_ERROR. The engine entry points are final, so subclasses override
 * only the on* hooks.
 */
package com.yy.leopard.http.callback.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.http.SystemStatus;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.http.model.base.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GeneralRequestCallBack<K extends BaseResponse> extends AbstractEngineListener {
    @SuppressWarnings("unchecked")
    @Override
    public final void onEngineSucc(String string, boolean isCache, String url) {
        // A null body ends the call here, with no success or failure hook.
        if (string == null){
            return;
        }
        // Set once a callback has been called, so an exception thrown inside it brings no second one.
        boolean answered = false;
        try {
            BaseModel baseModel = JSON.parseObject(string, BaseModel.class);
            // When fastjson yields a null envelope, no hook is called.
            if (baseModel != null) {
                switch (baseModel.getCode()) {
                    case 0:
                        // Resolving K from the generic superclass needs the direct superclass to
                        // be GeneralRequestCallBack<SomeClass>. If it is not, the cast throws, the
                        // catch below handles the exception and onFailure gets AD_MODEL_ERROR.
                        Type admType = getClass().getGenericSuperclass();
                        Class entityType = (Class) ((ParameterizedType) admType).getActualTypeArguments()[0];
                        K entity = (K) JSON.parseObject(baseModel.getData(), entityType);
                        // A null entity, for example from empty data, leaves this case without
                        // calling any hook.
                        if (entity != null) {
                            answered = true;
                            onSuccess(entity);
                            // The cache flag is set only after onSuccess has run, so the
                            // subscriber sees isLocalCache false. The copy that is saved has the
                            // flag set to true. It is wrapped in a new envelope with the same code
                            // and msg and stored under the request url as the key.
                            if(isCache){
                                entity.setLocalCache(true);
                                String data = JSONObject.toJSONString(entity);
                                BaseModel localBaseModel = new BaseModel();
                                localBaseModel.setCode(baseModel.getCode());
                                localBaseModel.setMsg(baseModel.getMsg());
                                localBaseModel.setData(data);
                                String baseModelString = JSONObject.toJSONString(localBaseModel);
                                ShareUtil.saveUserString(url,baseModelString);
                            }
                        }
                        break;
                    // 用户登录失败
                    case 2:
                        ToolsUtil.showToast(baseModel.getMsg());
                        answered = true;
                        onFailure(baseModel.getCode(), baseModel.getMsg());
                        break;
                    // Any code other than 0 and 2 reaches onFailure without a toast.
                    default:
                        answered = true;
                        onFailure(baseModel.getCode(), baseModel.getMsg());
                        break;
                }
            }
        } catch (Exception e) {
            // A parse or type-resolution error is logged and reported, and then the failure
            // callback runs, unless a callback was already called.
            e.printStackTrace();
            LogUtil.d("应用层网络请求回调:", url);
            CrashReportProxy.report("应用层网络请求回调", e.getMessage());
            if (!answered) {
                onFailure(SystemStatus.AD_MODEL_ERROR.getCode(), e.getMessage());
            }
        }
    }

    protected abstract void onSuccess(K baseResponse);

    protected void onStatusNotZero(K baseResponse) {
        ToolsUtil.showToast(baseResponse.getToastMsg());
    }

    @Override
    public final void onEngineStart() {
        super.onEngineStart();
        onStart();
    }

    protected void onStart() {

    }

    @Override
    public final void onEngineComplete() {
        super.onEngineComplete();
        onComplete();
    }

    protected void onComplete() {

    }

    /**
     * Shows the error as a toast. It then makes an empty K with its no-arg constructor and sets
     * aacStatus to AD_MODEL_ERROR. The entity overload of onFailure runs first, then the
     * code-and-message overload. If K cannot be instantiated, the exception is printed and neither
     * failure hook runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onEngineFail(int errorNo, String errorMsg) {
        ToolsUtil.showToast(errorMsg);
        try {
            Type admType = getClass().getGenericSuperclass();
            Class entityType = (Class) (((ParameterizedType) admType).getActualTypeArguments()[0]);
            K entity = (K) entityType.newInstance();
            entity.setAacStatus(SystemStatus.AD_MODEL_ERROR.getCode());
            onFailure(entity, errorNo, errorMsg);
            onFailure(errorNo, errorMsg);
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the placeholder K that onEngineFail creates. Its aacStatus is AD_MODEL_ERROR and
     * its other fields keep their defaults.
     */
    protected void onFailure(K entity, int errorNo, String errorMsg) {

    }

    protected void onFailure(int errorNo, String errorMsg) {

    }
}
