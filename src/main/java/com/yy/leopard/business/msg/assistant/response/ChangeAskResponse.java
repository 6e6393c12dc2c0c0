package com.yy.leopard.business.msg.assistant.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /assistant/changeAsk: the next template questions for the target user.
 */
public class ChangeAskResponse extends BaseResponse {
    private List<AskInfoListBean> askInfoList;

    public List<AskInfoListBean> getAskInfoList() {
        // Never null, so callers may read size() of an answer without questions.
        return askInfoList == null ? new ArrayList<AskInfoListBean>() : askInfoList;
    }

    public void setAskInfoList(List<AskInfoListBean> askInfoList) {
        this.askInfoList = askInfoList;
    }

    /**
     * One template question: its id, title and example answers (the first is shown).
     */
    public static class AskInfoListBean {
        private String askId;
        private String title;
        private List<String> ask;

        public String getAskId() {
            return askId;
        }

        public void setAskId(String askId) {
            this.askId = askId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getAsk() {
            return ask;
        }

        public void setAsk(List<String> ask) {
            this.ask = ask;
        }
    }
}
