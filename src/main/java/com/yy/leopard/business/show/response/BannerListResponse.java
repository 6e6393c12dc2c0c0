/*
 * Response carrying a theme block, one ActionBean topic and a list of LuckyActivityList entries.
 * It also serves as a multi-type adapter item with a fixed type of 2. The theme and topic getters
 * can return null, but the activity list getter never does.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/*
 *  类描述：奖品接口返回 顶部banner
 */

public class BannerListResponse extends BaseResponse implements MultiItem {

    private DynamicThemeResponse dynamicShowThemeView;
    private ActionBean dynamicTopicView;
    private List<LuckyActivityList> luckyActivityList;

    public DynamicThemeResponse getDynamicShowThemeView() {
        return dynamicShowThemeView;
    }

    public void setDynamicShowThemeView(DynamicThemeResponse dynamicShowThemeView) {
        this.dynamicShowThemeView = dynamicShowThemeView;
    }

    public ActionBean getDynamicTopicView() {
        return dynamicTopicView;
    }

    public void setDynamicTopicView(ActionBean dynamicTopicView) {
        this.dynamicTopicView = dynamicTopicView;
    }

    /**
     * A null list gives a new empty ArrayList on each call, so changes made to the returned list
     * are not kept.
     */
    public List<LuckyActivityList> getLuckyActivityList() {
        if (luckyActivityList == null) {
            return new ArrayList<LuckyActivityList>();
        }
        return luckyActivityList;
    }

    public void setLuckyActivityList(List<LuckyActivityList> luckyActivityList) {
        this.luckyActivityList = luckyActivityList;
    }

    /**
     * DynamicHeaderThreeBean also returns 2, so an adapter that picks layouts by getItemType alone
     * treats both as the same view type.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
