package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.fastqa.girl.bean.QueIdBean;
import java.util.List;

/**
 * /fastqa/getQAIds: the ids of the questions waiting for an answer.
 */
public class GetQAIdsResponse extends BaseResponse {

    private List<QueIdBean> queIds;

    public List<QueIdBean> getQueIds() {
        return queIds;
    }

    public void setQueIds(List<QueIdBean> queIds) {
        this.queIds = queIds;
    }
}
