/*
 * Answer of /app/assistantConfig: one int beside the inherited status fields, which reads 0 when
 * the answer leaves it out.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /app/assistantConfig.
 */
public class AssistantConfigResponse extends BaseResponse {
    private int assistantConfig;

    public int getAssistantConfig() {
        return assistantConfig;
    }

    public void setAssistantConfig(int assistantConfig) {
        this.assistantConfig = assistantConfig;
    }
}
