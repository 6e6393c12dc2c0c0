package com.yy.http.request;

import com.yy.http.HttpManager;
import com.yy.http.callback.RequestCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.utils.HttpMediaType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the app's servers. Parameters are the manager's common parameters followed by the
 * request's own (which win on the same key); null values are left out. execute() sends it on an IO
 * thread and reports on the main thread.
 */
public abstract class HttpRequest<R extends HttpRequest<R>> {

    protected final HttpManager manager;
    protected final String url;
    protected final HttpMediaType mediaType;
    protected final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public HttpRequest(RequestBuilder builder) {
        this.manager = builder.manager;
        this.url = builder.url;
        this.mediaType = builder.mediaType;
    }

    @SuppressWarnings("unchecked")
    public R param(String key, Object value) {
        params.put(key, value);
        return (R) this;
    }

    /** Common and own parameters as text, in sending order. */
    protected Map<String, String> textParams() {
        LinkedHashMap<String, String> all = new LinkedHashMap<>();
        Map<String, Object> common = manager.getCommonParams().getParams();
        synchronized (manager.getCommonParams()) {
            for (Map.Entry<String, Object> e : common.entrySet()) {
                if (e.getValue() != null && !params.containsKey(e.getKey())) {
                    all.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                all.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return all;
    }

    protected HttpUrl fullUrl() {
        return manager.getDomainConfig().resolve(url, mediaType);
    }

    /** The request with the common headers. */
    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder().url(fullUrl());
        synchronized (manager.getCommonHeaders()) {
            for (Map.Entry<String, String> e : manager.getCommonHeaders().getHeaders().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    /** The request to send: a POST of buildBody() unless a subclass says otherwise. */
    protected Request buildRequest() {
        return requestBuilder().post(buildBody()).build();
    }

    protected abstract RequestBody buildBody();

    /**
     * Sends the request on the calling thread; disposing the emitter's stream cancels the call.
     */
    protected Response send(ObservableEmitter<?> emitter) throws Exception {
        final AtomicReference<Call> current = new AtomicReference<>();
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                Call call = current.get();
                if (call != null) {
                    call.cancel();
                }
            }
        });
        return manager.execute(buildRequest(), new HttpManager.CallHolder() {
            @Override
            public void hold(Call call) {
                current.set(call);
            }
        });
    }

    /**
     * Sends the request. onStart runs at once on the calling thread; then onSuccess with the body's
     * text and onComplete, or onError, on the main thread. Disposing cancels the call and no
     * callback follows.
     */
    @SuppressWarnings("unchecked")
    public Disposable execute(final RequestCallback callback) {
        callback.onStart();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Response response = send(emitter);
                String text = manager.getCacheConverter().convert(response.body());
                emitter.onNext(text);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) {
                        callback.onSuccess(text);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onError(ApiException.handleException(e));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
    }
}
