package com.renmevo.engine.core.http.base;

import com.yy.http.a.a;
import com.yy.http.a.b;

public abstract class BaseRequest extends b {
    /**
     * Subclasses pass their builder straight to the superclass constructor.
     */
    public BaseRequest(a builder) {
        super(builder);
    }
}
