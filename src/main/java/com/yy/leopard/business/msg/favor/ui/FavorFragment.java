/*
 * Shows a stack of swipeable cards for users waiting for a score, and sends each score the user
 * gives. initDataObserver loads the list once from cursor 0L, keeps its length in size and hands
 * the cards to a FavorCardAdapter bound to the swipe stack. The adapter's grade callback posts the
 * score, marks the card's stars, then after 800 ms swipes the top card right for scores above 3
 * and left otherwise. Each swipe lowers size and rewrites the remaining-count label, and an
 * emptied stack shows the empty layout.
 */
package com.yy.leopard.business.msg.favor.ui;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.msg.favor.FavorCardAdapter;
import com.yy.leopard.business.msg.favor.FavorCardBean;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.databinding.ActivityFavorBinding;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 消息模块-心动
 */
public class FavorFragment extends BaseFragment<ActivityFavorBinding> {

    /**
     * Created anew on each successful list load; grade() refreshes it after a score, and only this
     * adapter's own listener calls grade, so it exists by then.
     */
    FavorCardAdapter favorCardAdapter;

    private FavorGradeModel model;
    /**
     * Holds the latest voteType; the score observer and the delayed swipe read this field rather
     * than the argument, so they see whatever score was set last.
     */
    private int currentScore;
    /**
     * Cards left to score, -1 until the list arrives. Example: a list of 5 shows 5, and after two
     * swipes the label reads 3.
     */
    private int size = -1;

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
        mBinding.titleBar.setVisibility(View.GONE);
        // Both directions lower the count the same way; the direction only reflects the score
        // chosen in grade().
        mBinding.swipeStack.setListener(new SwipeStack.SwipeStackListener() {
            @Override
            public void onViewSwipedToLeft(int position) {
                size--;
                surplus(size);
            }

            @Override
            public void onViewSwipedToRight(int position) {
                size--;
                surplus(size);
            }

            @Override
            public void onStackEmpty() {
                empty(true);
            }
        });
    }

    private void surplus(int size) {
        mBinding.tvSurplus.setText("待评分人数：" + size + "人");
    }

    private void empty(boolean b) {
        mBinding.layoutEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initDataObserver() {
        model = ModelProvider.get(this, FavorGradeModel.class);
        // The dialog is dismissed inside the observer on every outcome, success or not.
        LoadingDialogUitl.show("", getActivity().getSupportFragmentManager(), true);
        model.getList(0L).observe(this, new Observer<FavorGradeListResponse>() {
            @Override
            public void onChanged(@Nullable FavorGradeListResponse response) {
                // Needs a non-null response, status 0 and a non-empty user list; a failed request
                // and an empty list both end in the empty layout.
                if (response != null && response.getStatus() == 0 && !CollectionUtils.isEmpty(response.getUserList())) {
                    size = response.getUserList().size();
                    surplus(size);
                    setListData(response.getUserList());
                    empty(false);
                } else {
                    empty(true);
                }
                LoadingDialogUitl.dismiss();
            }
        });

    }

    private void setListData(@NonNull List<FavorCardBean> userList) {
        // The adapter's currentPosition argument is not passed on; only the user and voteType
        // reach grade().
        favorCardAdapter = new FavorCardAdapter(getActivity(), userList, new FavorCardAdapter.GradeListener() {
            @Override
            public void onGrade(FavorCardBean user, int voteType, int currentPosition) {
                grade(user, voteType);
            }
        });
        mBinding.swipeStack.setAdapter(favorCardAdapter);
        favorCardAdapter.notifyDataSetChanged();
    }

    private void grade(final FavorCardBean user, int voteType) {
        currentScore = voteType;
        LoadingDialogUitl.show("", getActivity().getSupportFragmentManager(), true);
        model.setScore(user.getUserId(), voteType, user.getDynamicId())
                .observe(this, new Observer<FavorGradeSetScoreResponse>() {
                    @Override
                    public void onChanged(@Nullable FavorGradeSetScoreResponse response) {
                        LoadingDialogUitl.dismiss();
                        // The stars are set on the local bean whether or not a response body
                        // arrived.
                        user.setStars(currentScore);
                        favorCardAdapter.notifyDataSetChanged();
                        if (response != null) {
                            // Chats returned with the score go to MessageChatHandler.
                            MessageChatHandler.handleChats(response.getChatList());
                        }
                        // The 800 ms pause keeps the updated stars on screen before the card
                        // leaves; the callback runs on the main thread because it touches views.
                        Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Skips the swipe if the binding or stack is gone by the time the
                                // timer fires.
                                if (mBinding == null || mBinding.swipeStack == null) {
                                    return;
                                }
                                // Example: a score of 4 or 5 swipes right, 3 or less swipes left;
                                // either swipe then lowers size through the listener.
                                if (currentScore > 3){
                                    mBinding.swipeStack.swipeTopViewToRight();
                                }else{
                                    mBinding.swipeStack.swipeTopViewToLeft();
                                }
                            }
                        });

                    }
                });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_favor;
    }


}
