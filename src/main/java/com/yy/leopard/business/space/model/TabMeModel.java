package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's data. mQaViewsBeanList holds the fast Q&A cards the tab shows, the questions of
 * /fastqa/getQAList still to answer; it is static so the tab's list adapters (TabMeAdapter,
 * TabMeFastQAAdapter) read the same cards.
 */
public class TabMeModel extends BaseViewModel {

    public static List<BestQaBean.QaViewsBean> mQaViewsBeanList = new ArrayList<>();

    /** Receives each status-0 question list once mQaViewsBeanList holds it. */
    private MutableLiveData<BestQaBean> mQaListData;

    @Override
    protected void onCreate() {
        mQaListData = new MutableLiveData<>();
    }

    public MutableLiveData<BestQaBean> getQaListData() {
        return mQaListData;
    }

    public void requestQaList() {
        HttpApiManger.getInstance().request("/fastqa/getQAList", new GeneralRequestCallBack<BestQaBean>() {
            @Override
            protected void onSuccess(BestQaBean response) {
                if (response.getStatus() == 0) {
                    // The list object stays the same: the inner adapter holds it.
                    mQaViewsBeanList.clear();
                    for (BestQaBean.QaViewsBean view : response.getQaViews()) {
                        if (view.getFastQA() != null && view.getFastQA().getAnsStatus() == -1) {
                            mQaViewsBeanList.add(view);
                        }
                    }
                    mQaListData.setValue(response);
                }
            }
        });
    }
}
