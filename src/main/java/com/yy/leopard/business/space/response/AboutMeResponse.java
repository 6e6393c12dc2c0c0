/*
 * Response carrying a list of AboutMeView items, read back as an empty list when unset.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.AboutMeView;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AboutMeResponse extends BaseResponse {

    private List<AboutMeView> aboutMeViews;

    public List<AboutMeView> getAboutMeViews() {
        // Each null read yields a new list, so additions to it are lost unless passed to
        // setAboutMeViews.
        if (aboutMeViews == null) {
            return new ArrayList<>();
        }
        return aboutMeViews;
    }

    public void setAboutMeViews(List<AboutMeView> aboutMeViews) {
        this.aboutMeViews = aboutMeViews;
    }
}
