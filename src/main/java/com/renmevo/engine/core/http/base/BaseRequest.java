/*
 * Abstract request base that hands its builder straight to HttpRequest and adds nothing else.
 */
package com.renmevo.engine.core.http.base;

import com.yy.http.request.HttpRequest;
import com.yy.http.request.RequestBuilder;

public abstract class BaseRequest extends HttpRequest {
    public BaseRequest(RequestBuilder builder) {
        super(builder);
    }
}
