/*
 * Binds each video-feed item to a card: text fields, avatar, follow and like buttons, two one-time
 * guides, and a first-frame image whose height follows the image's aspect ratio. Holders are
 * recycled, so each helper that convert calls resets every view it touches rather than relying on
 * layout defaults. Follow and like taps are reported to an optional listener, and the item bean is
 * changed in place so the card redraws its new state at once. View tags carry per-bind state, the
 * guide animator and the bound media bean, across recycling.
 */
package com.yy.leopard.business.space.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quabevo.hymvideoview.ScreenUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.space.bean.VideoListBean.VideoBean;

import java.util.List;

public class VideoCenterAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
	
	/**
	 * Optional; while it is null, follow and like taps do nothing, not even the local state
	 * change.
	 */
	private OnClickFunctionButtonListener mOnClickFunctionButtonListener;
	
	public VideoCenterAdapter(@Nullable List<VideoBean> data) {
		super(R.layout.item_video_center, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, VideoBean item) {
		// The index comes from the data list and is captured by the click listeners and guides,
		// which single out positions 0 and 1.
		int position = getData().indexOf(item);
		helper.setText(R.id.tv_dynamic, item.getContent());
		helper.setText(R.id.tv_user_name, item.getNickName());
		helper.setText(R.id.tv_user_age, item.getAge() + "岁");
		ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getUserIcon(), (ImageView) helper.getView(R.id.iv_user_icon), R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
		helper.getView(R.id.iv_play).setVisibility(View.GONE);
		showVideoFirst(helper, item.getVideo());
		initAddListener(helper, item, position);
		initLikeYouGuide(helper, position);
		initFirstGuide(helper, position);
		setLikeStatus(helper, item);
		setFollowStatus(helper, item);
	}
	
	/**
	 * 设置关注状态
	 */
	private void setFollowStatus(BaseViewHolder helper, VideoBean item) {
		// Values 1 and 2 both count as followed; any other value, including 0, shows the follow
		// button.
		if (item.getFollowStatus() == 1 || item.getFollowStatus() == 2) {//已关注
			helper.setImageResource(R.id.iv_follow, R.mipmap.icon_video_center_followed).setText(R.id.tv_follow_word, "已关注");
		} else {//未关注
			helper.setImageResource(R.id.iv_follow, R.mipmap.icon_video_center_follow).setText(R.id.tv_follow_word, "关注");
		}
	}
	
	/**
	 * 设置喜欢状态
	 */
	private void setLikeStatus(BaseViewHolder helper, VideoBean item) {
		if (item.getIsLove() == 0) {//没有喜欢
			helper.setVisible(R.id.iv_like, true).setVisible(R.id.tv_like_word, true);
			helper.setVisible(R.id.iv_like_cover, false).setVisible(R.id.tv_like_cover_word, false);
			//设置lottie默认位置
			LottieAnimationView lottieAnimationView = helper.getView(R.id.iv_like);
			// A recycled view may still hold the last frame of a played like animation, so the
			// heart is rewound to its first frame.
			lottieAnimationView.setFrame((int) lottieAnimationView.getMinFrame());
		} else if (item.getIsLove() == 1) {//喜欢过了
			helper.setVisible(R.id.iv_like, false).setVisible(R.id.tv_like_word, false);
			helper.setVisible(R.id.iv_like_cover, true).setVisible(R.id.tv_like_cover_word, true);
		} else {
			helper.setVisible(R.id.iv_like, false).setVisible(R.id.tv_like_word, false);
			helper.setVisible(R.id.iv_like_cover, false).setVisible(R.id.tv_like_cover_word, false);
		}
	}
	
	/**
	 * 设置按钮点击事件
	 */
	private void initAddListener(BaseViewHolder helper, VideoBean item, int position) {
		//跳转空间
		helper.getView(R.id.iv_user_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user id is read through the captured position at tap time, not from the bean
				// bound at that moment.
				OtherSpaceActivity.openActivity(mContext, getItem(position).getUserId(), OtherSpaceActivity.SOURCE_VIDEO_CENTER_USER);
			}
		});
		
		//关注
		helper.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickFunctionButtonListener != null) {
					mOnClickFunctionButtonListener.onFollow(item, position);
					// Status 0 becomes 1 and any other status becomes 2, so a repeat tap still
					// tells the listener and keeps the card showing followed.
					item.setFollowStatus(item.getFollowStatus() == 0 ? 1 : 2);//重置关注状态
					setFollowStatus(helper, item);
				}
			}
		});
		
		//喜欢
		helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickFunctionButtonListener != null) {
					// Only a tap on an unliked item acts; isLove is set to 1 below, so later taps
					// are ignored.
					if (item.getIsLove() == 0) {//未喜欢过
						mOnClickFunctionButtonListener.onLike(item, position);
						LottieAnimationView lottieAnimationView = helper.getView(R.id.iv_like);
						lottieAnimationView.playAnimation();
						item.setIsLove(1);
						setLikeStatus(helper, item);
						// A like also dismisses the sliding notify guide on this card.
						if (helper.getView(R.id.tv_notify).getVisibility() == View.VISIBLE) {
							helper.getView(R.id.tv_notify).setVisibility(View.GONE);
						}
					}
				}
			}
		});
	}
	
	/**
	 * 心动引导
	 */
	private void initLikeYouGuide(BaseViewHolder helper, int position) {
		// The animator from an earlier bind is kept as a tag on the notify view; cancelling it
		// stops a recycled card from animating a guide meant for another position.
		Object oldAnimator = helper.getView(R.id.tv_notify).getTag(R.id.tv_notify);
		if (oldAnimator instanceof ObjectAnimator) {
			((ObjectAnimator) oldAnimator).cancel();
		}
		//1代表第二个，2代表第三个，依此类推
		if (position == 1 && !ShareUtil.getUserBoolean("VIDEO_CENTER_SPACE_GUIDE", false)) {
			helper.getView(R.id.tv_notify).setVisibility(View.VISIBLE);
			// Slides the label from -30 to 0 px along x; with REVERSE mode and INFINITE repeats it
			// swings back and forth every 300 ms until cancelled.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.tv_notify), "translationX", -30, 0);
			//设置动画时长
			objectAnimator.setDuration(300);
			//动画是无限循环的
			objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
			//2代表执行方向是一个往复循环，1的话就是从第View 0px开始执行动画了
			objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
			//设置插值器，LinearInterpolator代表是均速插值器
			objectAnimator.setInterpolator(new LinearInterpolator());
			objectAnimator.start();
			// Stored so the next bind of this view can cancel it.
			helper.getView(R.id.tv_notify).setTag(R.id.tv_notify, objectAnimator);
		} else {
			helper.getView(R.id.tv_notify).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 首个视频的引导，只显示一次
	 */
	private void initFirstGuide(BaseViewHolder helper, int position) {
		// Shown only on the first card; the flag is saved at once, so later binds of position 0
		// hide the guide.
		if (position == 0 && !ShareUtil.getUserBoolean("VIDEO_CENTER_FIRST_GUIDE", false)) {
			helper.getView(R.id.iv_guide).setVisibility(View.VISIBLE);
			// Hides the guide 2500 ms after it appears.
			helper.getView(R.id.iv_guide).postDelayed(new Runnable() {
				@Override
				public void run() {
					helper.getView(R.id.iv_guide).setVisibility(View.GONE);
				}
			}, 2500);
			ShareUtil.saveUserBoolean("VIDEO_CENTER_FIRST_GUIDE", true);
		} else {
			helper.getView(R.id.iv_guide).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示视频第一帧图片
	 *
	 * @param multiMediaBean 视频信息
	 */
	private void showVideoFirst(BaseViewHolder helper, MultiMediaBean multiMediaBean) {
		// These params are captured now and changed later inside the image callback.
		ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.iv_video_first_frame).getLayoutParams();
		((ImageView) helper.getView(R.id.iv_video_first_frame)).setImageResource(R.color.transparent);
		helper.getView(R.id.iv_video_first_frame).setVisibility(View.VISIBLE);
		// Marks which bean this view currently shows, for the check in the async callback.
		helper.getView(R.id.iv_video_first_frame).setTag(R.id.iv_video_first_frame, multiMediaBean);
		if (!TextUtils.isEmpty(multiMediaBean.getFirstImagePath())) {
			//按图片真实尺寸设置视频区域的宽高
			Glide.with(UIUtils.getContext()).asBitmap().load(multiMediaBean.getFirstImagePath())
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							// If the holder was rebound before the bitmap arrived, the result
							// belongs to an older item and is dropped.
							if (helper.getView(R.id.iv_video_first_frame).getTag(R.id.iv_video_first_frame) != multiMediaBean) {
								return;
							}
							int w = resource.getWidth();
							int h = resource.getHeight();
							ViewGroup.LayoutParams params = helper.getView(R.id.layout_video).getLayoutParams();
							params.width = ScreenUtils.getScreenWidth(UIUtils.getContext());
							// Width fills the screen and height keeps the image ratio; multiplying
							// before dividing keeps integer precision, e.g. screen 1080 and image
							// 720x1280 give 1080*1280/720 = 1920.
							params.height = ScreenUtils.getScreenWidth(UIUtils.getContext()) * h / w;
							ViewGroup.LayoutParams temp = params;
							lp.width = ScreenUtils.getScreenWidth(UIUtils.getContext());
							lp.height = temp.height;
							helper.getView(R.id.iv_video_first_frame).setLayoutParams(lp);
							// The first bitmap is used only to measure; the image is loaded again
							// straight into the view.
							Glide.with(UIUtils.getContext()).load(multiMediaBean.getFirstImagePath()).into((ImageView) helper.getView(R.id.iv_video_first_frame));
						}
					});
		}
		
	}

	public void setOnClickFunctionButtonListener(OnClickFunctionButtonListener onClickFunctionButtonListener) {
		mOnClickFunctionButtonListener = onClickFunctionButtonListener;
	}

	/**
	 * Each callback runs before the adapter updates the bean's state locally.
	 */
	public interface OnClickFunctionButtonListener {
		//点心
		void onLike(VideoBean item, int position);
		
		//关注
		void onFollow(VideoBean item, int position);
		
	}
}
