/*
 * Shows a match-game question card in chat, built from JSON in a message's ext, with its options
 * in a list; a tapped option is sent to the server. refreshView parses the ext and hides the card
 * when it holds no question. Otherwise it builds a MatchGoOptionAdapter, restores the earlier
 * choice, and submits a tapped option only while none is chosen. On success, submitMGAns passes
 * the returned chats to MessageChatHandler, marks the choice and saves the updated ext, so a
 * rebind shows the answer as locked. setUid and setActivity supply the user id and host used by
 * submitMGAns.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.adapter.MatchGoOptionAdapter;
import com.yy.leopard.business.msg.chat.bean.MatchGoQAResponse;
import com.yy.leopard.business.msg.chat.bean.MatchGoQuqestionExt;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemBaseMgQuestionHolderBinding;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.util.util.ClickUtils;

import java.util.HashMap;

public class ChatItemBaseMGQuestionHolder extends BaseHolder<MessageBean> implements View.OnClickListener {
    private ChatItemBaseMgQuestionHolderBinding mBinding;
    private MatchGoOptionAdapter adapter;
    private String uid;
    private Activity mActivity;

    public String getUid() {
        // Returns "" for a null uid, but submitMGAns reads the field directly and can pass null.
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (ChatItemBaseMgQuestionHolderBinding) inflate(R.layout.chat_item_base_mg_question_holder);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {

        // A null result or a missing question bean falls through to the else branch, which hides
        // the whole card.
        MatchGoQuqestionExt matchGoQuqestionExt = JsonUtils.fromJson(getData().getExt(), MatchGoQuqestionExt.class);
        if (matchGoQuqestionExt!=null&&matchGoQuqestionExt.getMGQuestionExt()!=null){
            mBinding.getRoot().setVisibility(View.VISIBLE);
            MatchGoQuqestionExt.MGQuestionExtBean mGQuestionExtBean = matchGoQuqestionExt.getMGQuestionExt();
            mBinding.tvTitle.setText(mGQuestionExtBean.getTitle());
            // A new adapter is built on every refresh from the bean's option list.
            adapter = new MatchGoOptionAdapter(mGQuestionExtBean.getOption());
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext()));
            //设置适配器上一次选择的option
            int questionSelectPos = mGQuestionExtBean.getSelectPos();
            // -1 means nothing is chosen yet; any other value highlights that row.
            adapter.setSelectPos(questionSelectPos);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Submits only while the stored choice is -1 and the tap is not a fast repeat.
                    // After a successful submit selectPos holds the answer, so later taps do
                    // nothing.
                    if (mGQuestionExtBean.getSelectPos() == -1&& !ClickUtils.isFastClick(1000)){
                        submitMGAns(mGQuestionExtBean,position);
                    }
                }
            });
        }else {
            mBinding.getRoot().setVisibility(View.GONE);
        }

    }


    @Override
    public void recycle() {
        super.recycle();


    }

    @Override
    public void onClick(View v) {
    }

    public void submitMGAns(MatchGoQuqestionExt.MGQuestionExtBean mGQuestionExtBean, int ans) {
        // optionIndex is sent as the string of the adapter position; for example, the third option
        // sends "2".
        HashMap<String, Object> paramMap = new HashMap<>();
        // Kept in a local so the callback can pass the same id to the DAO.
        String gameId = mGQuestionExtBean.getMgGameId();
        paramMap.put("gameId", mGQuestionExtBean.getMgGameId());
        paramMap.put("optionIndex", String.valueOf(ans));

        HttpApiManger.getInstance().requestWithParams("/mg/submitAns", paramMap, new GeneralRequestCallBack<MatchGoQAResponse>() {
            @Override
            protected void onSuccess(MatchGoQAResponse data) {
                if (data!=null){
                    int status = data.getStatus();
                    if (status==0){
                        // The game answer is marked for this uid and gameId before the returned
                        // chats are handled.
                        MessageBeanDaoUtil.markGoAnswerNotShown(uid,gameId);
                        MessageChatHandler.handleChats(data.getChatList());
                        // Updates the highlighted row at once, without waiting for a rebind.
                        adapter.setSelectPos(ans);
                        adapter.notifyDataSetChanged();
                        //更新本地ext
                        mGQuestionExtBean.setSelectPos(ans);
                        // Rebuilds the ext JSON from a new wrapper around the updated bean.
                        MatchGoQuqestionExt matchGoQuqestionExt = new MatchGoQuqestionExt();
                        matchGoQuqestionExt.setMGQuestionExt(mGQuestionExtBean);
                        MessageBean messageBean = getData();
                        String ext = JsonUtils.toJson(matchGoQuqestionExt);
                        messageBean.setExt(ext);
                        // Writes the message back so the stored ext carries the new selectPos, and
                        // the next parse blocks resubmission.
                        AppDatabase.getmInstance().messageBeanDao().insertMessages(messageBean);

                    }else if (status==-10002){
                        // Shows the server's intercept picture only the first time; the flag
                        // defaults to true and is then cleared. Later times clear the URL and show
                        // a toast instead. Both paths open the VIP page with 9 and uid.
                        if (ShareUtil.getUserBoolean("MG_PAY_INTERCEPT_GUIDE",true)){
                            Constant.vipInterceptPicUrl = data.getVipInterceptPicUrl();
                            ShareUtil.saveUserBoolean("MG_PAY_INTERCEPT_GUIDE",false);
                        }else {
                            Constant.vipInterceptPicUrl = "";
                            ToolsUtil.showToast("开通会员，无限畅玩");
                        }
                        PayInterceptH5Activity.openVIP(mActivity, 9, uid);
                    }else {
                        // Any other status only shows the server's toast text, and the choice
                        // stays unset.
                        ToolsUtil.showToast(data.getToastMsg());
                    }

                }

            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                // Failure changes nothing locally, so selectPos stays -1 and the user can tap
                // again.
                super.onFailure(errCode, errMsg);
            }
        });

    }
}
