/*
 * Backs a screen built from three independent server requests: a ranking list, a list of questions
 * that may carry a next-day tip, and a game explanation. Each request method starts an
 * asynchronous call through HttpApiManger. Its callback publishes the parsed bean into one
 * LiveData, which observers read through the getters, and failures post 0 into a shared error
 * LiveData. The question list is edited before it is published, so that a placeholder entry
 * carrying the next-day tip appears in it. The LiveData fields are only created in onCreate, so
 * requests and getters must come after it.
 */
package com.yy.leopard.business.fastqa.girl.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.girl.bean.BestQaBean;
import com.yy.leopard.business.fastqa.girl.bean.MiJiBean;
import com.yy.leopard.business.fastqa.girl.bean.TodayRankingListBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;

public class BestQaModel extends BaseViewModel {
    private MutableLiveData<TodayRankingListBean> mRannkingListData;
    private MutableLiveData<BestQaBean> mBestQaListData;
    private MutableLiveData<MiJiBean> mMiJiBeanData;
    /**
     * Shared failure signal for all three requests. Only the value 0 is ever posted, so observers
     * react to the post itself rather than to the number.
     */
    private MutableLiveData<Integer> mErrorStatData;

    @Override
    protected void onCreate() {
        mRannkingListData = new MutableLiveData<>();
        mBestQaListData = new MutableLiveData<>();
        mMiJiBeanData = new MutableLiveData<>();
        mErrorStatData=new MutableLiveData<>();
    }

    /**
     * Despite its name, this returns the ranking LiveData that requestRannkingListData fills.
     */
    public MutableLiveData<TodayRankingListBean> getTaskListData() {
        return mRannkingListData;
    }

    public MutableLiveData<BestQaBean> getBestQaListData() {
        return mBestQaListData;
    }

    public MutableLiveData<MiJiBean> getMiJiBeanData() {
        return mMiJiBeanData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public void requestRannkingListData() {

        HttpApiManger.getInstance().request("/fastqa/getRanListByGift", new GeneralRequestCallBack<TodayRankingListBean>() {
            @Override
            protected void onSuccess(TodayRankingListBean response) {
                // Status 0 means success. Any other status shows the server's toast text and also
                // posts 0 to the error signal.
                if (response.getStatus() == 0) {
                    mRannkingListData.setValue(response);
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                    mErrorStatData.setValue(0);
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                // super.onFailure is called first, so the base callback's failure handling still
                // runs before the error signal is posted.
                super.onFailure(i, s);
                mErrorStatData.setValue(0);
            }
        });
    }


    public void requestBestQaListData() {

        HttpApiManger.getInstance().request("/fastqa/getQAList", new GeneralRequestCallBack<BestQaBean>() {

            @Override
            protected void onSuccess(BestQaBean response) {
                if (response.getStatus() == 0) {
                    // The list is only changed when the response carries a non-empty tip;
                    // otherwise it is published exactly as received.
                    if (!TextUtils.isEmpty(response.getNextDayTips())) {
                        if (response.getQaViews().size() != 0) {
                            // 次日提示项插在第一个已回答的问题前，若都未回答则追加到末尾
                            for (int i = 0; i < response.getQaViews().size(); i++) {
                                // Worked example: with answer statuses [-1, -1, 1] the loop stops
                                // at index 2 and inserts there, giving [-1, -1, tip, 1]. With [-1,
                                // -1] it reaches the last index, sees -1 and appends, giving [-1,
                                // -1, tip]. If only the last item is answered, the tip is inserted
                                // before it.
                                if (response.getQaViews().get(i).getFastQA().getAnsStatus() != -1 || i == response.getQaViews().size() - 1) {
                                    BestQaBean.QaViewsBean bean = new BestQaBean.QaViewsBean();
                                    // The placeholder gets an empty browse-user list, an empty
                                    // FastQA and an empty question-item list, so every item in the
                                    // list has non-null values for these fields.
                                    bean.setBrowseUserInfo(new ArrayList<>());
                                    BestQaBean.QaViewsBean.FastQABean bean1 = new BestQaBean.QaViewsBean.FastQABean();
                                    bean1.setQueItemList(new ArrayList<>());
                                    bean.setFastQA(bean1);
                                    bean.setNextDayTips(response.getNextDayTips());
                                    if (response.getQaViews().get(i).getFastQA().getAnsStatus() != -1) {
                                        response.getQaViews().add(i, bean);
                                    } else {
                                        response.getQaViews().add(bean);
                                    }
                                    // This break is required. The list has just grown by one, and
                                    // the answered item now sits at i + 1, so continuing the loop
                                    // would insert the tip again.
                                    break;
                                }
                            }
                        } else {
                            // When the question list is empty, the tip becomes its only item.
                            BestQaBean.QaViewsBean bean = new BestQaBean.QaViewsBean();
                            bean.setBrowseUserInfo(new ArrayList<>());
                            BestQaBean.QaViewsBean.FastQABean bean1 = new BestQaBean.QaViewsBean.FastQABean();
                            bean1.setQueItemList(new ArrayList<>());
                            bean.setFastQA(bean1);
                            bean.setNextDayTips(response.getNextDayTips());
                            response.getQaViews().add(bean);
                        }
                    }

                    mBestQaListData.setValue(response);
                } else {
                    // Unlike the ranking request, a non-zero status here only shows a toast and
                    // does not post to the error signal.
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                mErrorStatData.setValue(0);
            }
        });
    }

    public void requestMijiData() {

        HttpApiManger.getInstance().request("/fastqa/gameExplain", new GeneralRequestCallBack<MiJiBean>() {
            @Override
            protected void onSuccess(MiJiBean response) {
                // There is no status check: whatever bean the callback delivers is published.
                mMiJiBeanData.setValue(response);
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                mErrorStatData.setValue(0);
            }
        });

    }

}
