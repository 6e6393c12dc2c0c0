/*
 * Response carrying the list of MultiMediaBean show files.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetShowTimeResponse extends BaseResponse {

    private List<MultiMediaBean> showFiles;

    public List<MultiMediaBean> getShowFiles() {
        // Null reads return a new empty list each time, so a caller must call setShowFiles for
        // items to persist.
        if (showFiles == null) {
            return new ArrayList<>();
        }
        return showFiles;
    }

    public void setShowFiles(List<MultiMediaBean> showFiles) {
        this.showFiles = showFiles;
    }
}
