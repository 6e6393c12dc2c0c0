/*
 * Shows an image the current user sent, along with its send state. Constant.paramsMap maps a
 * message's image URL to a local path. When an entry exists, Glide loads the local file first. If
 * that load fails, the entry is removed and the network URL is loaded instead, so later refreshes
 * go straight to the network. Tapping the image opens its URL in the large-photo viewer under the
 * current user's id.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixtelix.imagepicker.transform.RoundTransform;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.databinding.ChatItemImageRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

import java.util.ArrayList;

/**
 * 图片。
 */
public class ChatItemImageRightHolder extends ChatBaseHolder<ChatItemImageRightHolderBinding> {

    public ChatItemImageRightHolder() {
        super(R.layout.chat_item_image_right_holder);
    }

    @Override
    public void refreshView() {
        // 头像
        setPortrait(mBinding.portraitBinding);
        //发送状态
        int state = getData().getSendState();
        // A delivered message is shown with STATE_NONE, so the state view treats it like a message
        // with no pending or failed state. Every other state is passed through unchanged.
        sendState(state == MessageBean.MSG_DELIVERED ? MessageBean.STATE_NONE : state, mBinding.sendStateView);
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(getData().getExtObject().getUrl());
                // 查看大图
                BigPhotoShowActivity.openActivity(getActivity(), imgList, 0, UserUtil.getUidString());
            }
        });
        //有本地图片路径时先加载本地图片，加载失败再加载网络地址
        if (TextUtils.isEmpty(Constant.paramsMap.get(getData().getExtObject().getUrl()))) {
            ImageLoaderManager.getInstance().loadRoundImage(getActivity(), getData().getExtObject().getUrl(), mBinding.imageView, 0, 0, 20);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            // Resource id 0 sets no placeholder and no error drawable. RoundTransform(20) gives
            // the local image the same corners as the network path.
            requestOptions.placeholder(0).error(0).transform(new RoundTransform(20));
            Glide.with(getActivity())
                    .load(Constant.paramsMap.get(getData().getExtObject().getUrl()))
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Dropping the entry sends every later refresh of this URL down the
                            // network branch instead of retrying the failed local path.
                            Constant.paramsMap.remove(getData().getExtObject().getUrl());
                            // Glide refuses a new load started inside its own callback: posted.
                            mBinding.imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ImageLoaderManager.getInstance().loadRoundImage(getActivity(), getData().getExtObject().getUrl(), mBinding.imageView, 0, 0, 20);
                                }
                            });
                            // Returning false leaves the normal failure handling on the target to
                            // Glide.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the image
                            // view itself.
                            return false;
                        }
                    })
                    .into(mBinding.imageView);
        }

    }
}
