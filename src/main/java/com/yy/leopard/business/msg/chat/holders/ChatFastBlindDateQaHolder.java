/*
 * Shows the answer choices of the first question in a 1v1 drama response as a vertical list of
 * buttons, and runs a countdown beside them. refreshView takes the answer groups of that question,
 * refreshes the adapter and restarts the timer. When the timer ends, the listener gets onTimeOver.
 * Tapping an answer reports its text and position through onChoose, hides the view and cancels the
 * timer. The timer and the answer list are state shared by refreshView, the adapter and recycle.
 * Neither event reaches anyone until setFastBlindDateQaListener has been called.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.AnswerGroup;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderChatFastBlindDateQaBinding;
import com.yy.util.util.ClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatFastBlindDateQaHolder extends BaseHolder<GetUser1v1DramaResponse> {
    private HolderChatFastBlindDateQaBinding mBinding;
    /**
     * Pending countdown. It is replaced on each refresh and disposed by recycle or by an answer
     * tap.
     */
    private Disposable mDisposable;

    public ChatFastBlindDateQaHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderChatFastBlindDateQaBinding) inflate(R.layout.holder_chat_fast_blind_date_qa);
        // The adapter reads mAnswerGroups only when it binds, so it can be attached before any
        // data arrives. getItemCount reports 0 while getData() is null.
        mAdapter = new MyAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.recycler.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Only the first question is shown. The list must hold at least one question, or get(0)
        // throws.
        BaseQuestion baseQuestion = getData().getBaseQuestionList().get(0);
        mAnswerGroups = baseQuestion.getAnswerGroups();
        mAdapter.notifyDataSetChanged();
        startTimer();
    }

    private void startTimer() {
        // Disposes any earlier timer first, so a second refresh does not leave two countdowns that
        // would each fire onTimeOver.
        recycle();
        // Fires once after getOperationTime seconds; for example, 15 means 15 s after the refresh.
        // observeOn moves the callback onto the main thread, because Observable.timer emits on a
        // background scheduler and the listener may touch views.
        mDisposable = Observable.timer(getData().getOperationTime(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mFastBlindDateQaListener != null) {
                            mFastBlindDateQaListener.onTimeOver();
                        }
                    }
                });
    }

    @Override
    public void recycle() {
        // Null until the first startTimer call, so recycle is a no-op before any refresh.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code: 290 x 44 dp with a 20 dp gap below,
            // centred white 15 dp text on the button background.
            TextView tvContent = new TextView(mActivity);
            tvContent.setBackgroundResource(R.mipmap.btn_44dp_normal);
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvContent.setTextColor(Color.WHITE);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(UIUtils.dpToPx(290), UIUtils.dpToPx(44));
            layoutParams.bottomMargin = UIUtils.dpToPx(20);
            tvContent.setLayoutParams(layoutParams);
            return new MyHolder(tvContent);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Each answer group contributes only the text of its first answer. A group with an
            // empty answer list would throw here.
            holder.tvContent.setText(mAnswerGroups.get(position).getAnswerList().get(0).getContent());
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that ClickUtils.isFastClick(1000) flags as too quick, so one
                    // answer is not sent twice.
                    if (ClickUtils.isFastClick(1000)) {
                        return;
                    }
                    if (mFastBlindDateQaListener != null) {
                        // INVISIBLE hides the whole holder view but keeps its layout space.
                        mFastBlindDateQaListener.onChoose(mAnswerGroups.get(position).getAnswerList().get(0).getContent(), position);
                        getRootView().setVisibility(View.INVISIBLE);
                    }
                    // Cancels the countdown even when no listener is set, so onTimeOver cannot
                    // follow a tap.
                    recycle();
                }
            });
        }

        @Override
        public int getItemCount() {
            return getData() == null ? 0 : mAnswerGroups.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public MyHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView;
        }
    }

    private MyAdapter mAdapter;
    private List<AnswerGroup> mAnswerGroups;
    private FastBlindDateQaListener mFastBlindDateQaListener;

    public void setFastBlindDateQaListener(FastBlindDateQaListener fastBlindDateQaListener) {
        mFastBlindDateQaListener = fastBlindDateQaListener;
    }

    public interface FastBlindDateQaListener {
        void onChoose(String content, int position);

        void onTimeOver();
    }

    private FragmentActivity mActivity;
}
