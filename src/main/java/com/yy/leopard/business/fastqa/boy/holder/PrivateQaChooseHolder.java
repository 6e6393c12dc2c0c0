/*
 * Turns one drama step into a column of tappable text lines and sends each tap to a single
 * listener. refreshView always empties the container first, so a second call replaces the lines
 * instead of adding to them, and it hides the whole root when the step has no questions.
 * mChooseLayout is looked up in initView, and refreshView depends on it.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.util.CollectionUtils;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.AnswerGroup;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.holder.BaseHolder;

/**
 * The choices of one 1v1 step, one line each. When the boy asks, the choices are the questions of
 * the step and the girl answers with the first answer of the chosen question's first answer group.
 * When the girl asks, the choices are the answers to her question. A tap reports what the boy
 * sends, the drama step that follows, the answer and the question; null data clears the choices.
 */
public class PrivateQaChooseHolder extends BaseHolder<GetUser1v1DramaResponse> {

    private FragmentActivity mActivity;
    private LinearLayout mChooseLayout;
    /**
     * Optional; taps are ignored while it is null, and it is read at tap time, so it may be set
     * before or after refreshView.
     */
    private OnChooseListener mChooseListener;

    public PrivateQaChooseHolder(FragmentActivity activity) {
        super();
        mActivity = activity;
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflateLayout(R.layout.holder_private_qa_choose);
        mChooseLayout = view.findViewById(R.id.ll_choose);
        return view;
    }

    @Override
    public void refreshView() {
        mChooseLayout.removeAllViews();
        // Null data or an empty question list leaves the container empty and the root gone.
        if (getData() == null || CollectionUtils.isEmpty(getData().getBaseQuestionList())) {
            mRootView.setVisibility(View.GONE);
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        if (getData().isBoyAsk()) {
            // A question is skipped when it has no answer group or its first group has no answers,
            // so a step can show fewer lines than it has questions.
            for (BaseQuestion question : getData().getBaseQuestionList()) {
                if (CollectionUtils.isEmpty(question.getAnswerGroups())) {
                    continue;
                }
                AnswerGroup group = question.getAnswerGroups().get(0);
                if (CollectionUtils.isEmpty(group.getAnswerList())) {
                    continue;
                }
                // The line shows the question text, and the tap reports that group's next drama id
                // and first answer.
                addChoice(question.getQuestionContent(), group.getNextDramaId(), group.getAnswerList().get(0), question.getQuestionId());
            }
        } else {
            // When the girl asks, only the first question is read and any others are ignored.
            BaseQuestion question = getData().getBaseQuestionList().get(0);
            if (CollectionUtils.isEmpty(question.getAnswerGroups())) {
                // If that question has no groups, the root stays visible but empty.
                return;
            }
            for (AnswerGroup group : question.getAnswerGroups()) {
                if (CollectionUtils.isEmpty(group.getAnswerList())) {
                    continue;
                }
                for (Answer answer : group.getAnswerList()) {
                    // Every answer of every group gets its own line, sharing its group's next
                    // drama id; e.g. groups of 2 and 1 answers give 3 lines, the first two
                    // reporting the first group's id.
                    addChoice(answer.getContent(), group.getNextDramaId(), answer, question.getQuestionId());
                }
            }
        }
    }

    private void addChoice(final String content, final String nextDramaId, final Answer answer, final String questionId) {
        // Empty text adds no line, even when the answer itself exists.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The values are captured as finals, so each line reports its own text, drama id, answer
        // and question id.
        TextView choice = (TextView) UIUtils.inflateLayout(R.layout.item_private_qa_choose, mChooseLayout);
        choice.setText(content);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChooseListener != null) {
                    mChooseListener.onChoose(content, nextDramaId, answer, questionId);
                }
            }
        });
        mChooseLayout.addView(choice);
    }

    public void setChooseListener(OnChooseListener listener) {
        mChooseListener = listener;
    }

    public interface OnChooseListener {
        void onChoose(String content, String nextDramaId, Answer answer, String questionId);
    }
}
