/*
 * Draws a horizontal row of progress nodes and a progress bar whose width stops halfway into the
 * gap before the first unfinished node. Bound nodes are kept in one list that the adapter shares,
 * so refreshView refills it, works out the spacing and bar width, and then notifies the adapter.
 * Node positions all come from the same formula, position × (imageSize + itemLeft), which the
 * points label, the tooltip and getLocation reuse to line up with a node. A tap on an unfinished
 * node shows a tooltip that hides two seconds later, and showPoints fades in a "+N" label that
 * hides ten seconds after its animation ends.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.bean.RoleplayProgressBean;
import com.yy.leopard.business.msg.chat.bean.RoleplayProgressResponse;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.databinding.ChatRolePlayingProgressHolderBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description 角色扮演进度
 */
public class ChatRolePlayingProgressHolder extends BaseHolder<RoleplayProgressResponse> {

    private ChatRolePlayingProgressHolderBinding mBinding;
    private FragmentActivity mActivity;
    private final int imageSize = UIUtils.dpToPx(38);
    /**
     * Horizontal gap between neighbouring nodes, recomputed in refreshView; the adapter,
     * setProgress and every positioning method depend on it being current.
     */
    private int itemLeft;
    private MyAdapter mAdapter;
    private List<RoleplayProgressBean> imgs;
    private ValueAnimator mPointAnim;
    /**
     * Holds the pending tooltip-hide timer so a new tap can cancel it.
     */
    private Disposable mDisposable;
    private String uid;
    /**
     * Increments on each showPoints call and acts as a token so only the most recent label is
     * hidden by its delayed task.
     */
    private int mPointsShowCount;

    public ChatRolePlayingProgressHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (ChatRolePlayingProgressHolderBinding) inflate(R.layout.chat_role_playing_progress_holder);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        imgs = new ArrayList<>();
        mAdapter = new MyAdapter(imgs);
        mBinding.recyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        imgs.clear();
        // The adapter holds this same list instance, so it is cleared and refilled rather than
        // replaced.
        imgs.addAll(getData().getProgressList());

        int firstUnfinishedIndex = 0;
        boolean finish = true;

        // Spreads the nodes across a 296dp track. Example with density 1 and five nodes: (296 − 5
        // × 38) / 4 = 26 px between nodes.
        itemLeft = (UIUtils.dpToPx(296) - imgs.size() * imageSize) / (imgs.size() - 1);

        // 找到第一个未完成的节点，全部完成则进度为满
        for (int i = 0; i < imgs.size(); i++) {
            // A status of 0 or below counts as unfinished; the adapter applies the same cut
            // (status < 1) to pick the unlit image.
            if (imgs.get(i).getStatus() <= 0) {
                firstUnfinishedIndex = i;
                finish = false;
                break;
            }
        }

        setProgress(finish ? imgs.size() : firstUnfinishedIndex);

        mAdapter.notifyDataSetChanged();
    }

    private void setProgress(int finish) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.progressImage.getLayoutParams();
        // With every node finished (finish == size), the width is size × imageSize + imageSize +
        // size × itemLeft, which is 190 + 38 + 130 = 358 px in the five-node example, wider than
        // the 296 px track, so the bar covers it fully.
        if (finish > 0) {
            if (finish == imgs.size()){
                params.width = finish*imageSize+imageSize+finish*itemLeft;
            }else {
                // Ends at the midpoint of the gap before node finish. Example: finish 2 gives 76 +
                // 52 − 13 = 115 px, between node 1's right edge (102) and node 2's left edge
                // (128).
                params.width = finish * imageSize + finish * itemLeft - itemLeft / 2;
            }

            mBinding.progressBackgroundImage.setImageResource(R.mipmap.icon_role_playing_progress_normal);
        } else {
            // A width of 1 rather than 0 keeps the bar effectively empty, and the background
            // switches to the disabled image.
            params.width = 1;
            mBinding.progressBackgroundImage.setImageResource(R.mipmap.icon_role_playing_progress_dissable);
        }
        mBinding.progressImage.setLayoutParams(params);
        mBinding.progressImage.postInvalidate();

    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private List<RoleplayProgressBean> mData;

        public MyAdapter(List<RoleplayProgressBean> list) {
            mData = list;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(imageSize, imageSize));
            return new MyHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            // Only nodes after the first get a left margin, so the row begins flush and gaps match
            // itemLeft.
            if (i > 0) {
                ((ViewGroup.MarginLayoutParams) myHolder.mImageView.getLayoutParams()).setMargins(itemLeft, 0, 0, 0);
            } else {
                ((ViewGroup.MarginLayoutParams) myHolder.mImageView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            ImageLoaderManager.getInstance().loadImage(mActivity, mData.get(i).getStatus() < 1 ? mData.get(i).getNormalNrl() : mData.get(i).getLightNrl(), myHolder.mImageView, R.drawable.shape_circle_white, R.drawable.shape_circle_white);
            myHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the bind-time position; rebinding replaces the listener with the
                    // new position.
                    showNotify(mData.get(i), i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView;
        }
    }

    public void showPoints(int position, int pointCount) {
        if (pointCount <= 0) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.pointsText.getLayoutParams();
        // Aligns the label's left edge with the node at position, using the same spacing as the
        // row.
        params.leftMargin = position * (imageSize + itemLeft);
        mBinding.pointsText.setLayoutParams(params);
        mBinding.pointsText.setText("+" + pointCount + "积分");
        mBinding.pointsText.setVisibility(View.VISIBLE);
        final int showId = ++mPointsShowCount;

        mPointAnim = ValueAnimator.ofFloat(0f, 1f);
        mPointAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.pointsText.setAlpha((Float) animation.getAnimatedValue());
                // Fades in while sliding up from one node height below its resting place to 0 over
                // 400 ms.
                mBinding.pointsText.setTranslationY((1 - (Float) animation.getAnimatedValue()) * imageSize);
            }
        });
        mPointAnim.setDuration(400);
        mPointAnim.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                UIUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        // A newer showPoints call has bumped the counter, so this older delayed
                        // task leaves the newer label visible.
                        if (showId != mPointsShowCount) {
                            return;
                        }
                        mBinding.pointsText.setVisibility(View.GONE);
                    }
                }, 10 * 1000L);
            }
        });
        mPointAnim.start();
    }

    /**
     * Returns the window position of the node's left edge: the list's window coordinates with x
     * shifted by position × (itemLeft + imageSize); y stays at the list's top.
     */
    public int[] getLocation(int pos) {
        int[] a = new int[2];
        mBinding.recyclerView.getLocationInWindow(a);
        a[0] += pos * (itemLeft + imageSize);
        return a;
    }

    private void showNotify(RoleplayProgressBean bean, int pos) {
        int iconType = 1;
        // Analytics type: id 1 maps to 1, id 4 to 3, all other ids to 2; this is reported for
        // every tap, finished nodes included.
        if (bean.getId() == 1) {
            iconType = 1;
        } else if (bean.getId() == 4) {
            iconType = 3;
        } else {
            iconType = 2;
        }
        UmsAgentApiManager.onRolePlayingProgressClick(uid, iconType);
        // Finished nodes report the click but show no tooltip.
        if (bean.getStatus() > 0) {
            return;
        }
        if (mBinding.notifyContainer.getVisibility() != View.VISIBLE) {
            mBinding.notifyContainer.setVisibility(View.VISIBLE);
        }
        mBinding.notifyText.setText(bean.getTips());

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.notifyContainer.getLayoutParams();
        // The first node uses a left-arrow background offset 10 px from the start, the last node a
        // right-arrow background aligned to the right edge, and middle nodes a centred arrow
        // shifted 22dp left of the node's start.
        if (pos == 0) {
            mBinding.notifyContainer.setBackgroundResource(R.mipmap.icon_role_playing_progress_notify_left);
            params.leftMargin = pos * (imageSize + itemLeft) + 10;
            params.gravity = Gravity.LEFT;
        } else if (pos == imgs.size() - 1) {
            mBinding.notifyContainer.setBackgroundResource(R.mipmap.icon_role_playing_progress_notify_right);
            params.leftMargin = 0;
            params.gravity = Gravity.RIGHT;
        } else {
            mBinding.notifyContainer.setBackgroundResource(R.mipmap.icon_role_playing_progress_notify_center);
            params.leftMargin = pos * (imageSize + itemLeft) - UIUtils.dpToPx(22);
            params.gravity = Gravity.LEFT;
        }
        mBinding.notifyContainer.setLayoutParams(params);
        // Cancels any earlier hide timer, so repeated taps keep the tooltip up until 2 s after the
        // latest tap.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mBinding.notifyContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only used as the user id in click analytics; it stays null until set.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
