package com.yy.leopard.business.space.model;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's data. mQaViewsBeanList holds the fast Q&A cards the tab shows; it is static so
 * the tab's list adapters (TabMeAdapter, TabMeFastQAAdapter) read the same cards.
 */
public class TabMeModel extends BaseViewModel {

    public static List<BestQaBean.QaViewsBean> mQaViewsBeanList = new ArrayList<>();

    @Override
    protected void onCreate() {
    }
}
