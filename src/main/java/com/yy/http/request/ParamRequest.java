/*
 * Sends textParams(), common parameters first and then the request's own, as url-encoded form
 * fields that the inherited buildRequest() posts.
 */
package com.yy.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * A POST of its parameters as application/x-www-form-urlencoded fields.
 */
public class ParamRequest extends HttpRequest<ParamRequest> {

    public ParamRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected RequestBody buildBody() {
        // With no parameters, this gives an empty form body.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : textParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }
}
