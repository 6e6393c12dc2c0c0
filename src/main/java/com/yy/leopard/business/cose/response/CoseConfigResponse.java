package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /cose/getConfig: the profile completeness (percent) needed to open another user's space from the
 * cose list, and the text of the list's first-time guide.
 */
public class CoseConfigResponse extends BaseResponse {
    private int percentageNum;
    private String guideContent;

    public int getPercentageNum() {
        return percentageNum;
    }

    public void setPercentageNum(int percentageNum) {
        this.percentageNum = percentageNum;
    }

    public String getGuideContent() {
        return guideContent;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }
}
