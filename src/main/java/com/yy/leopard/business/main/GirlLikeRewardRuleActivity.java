/*
 * Shows a rule image whose address is passed in through the launching intent, with a navigation
 * bar whose left button closes the screen. openActivity stores the address under the "url" extra,
 * and initViews reads it back and hands it to Glide.
 */
package com.yy.leopard.business.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.widget.NavigationBar;

public class GirlLikeRewardRuleActivity extends BaseActivity{
    private NavigationBar navigation_bar;
    private ImageView imageView;
    private String url;

    public static void openActivity(Activity activity, String url) {
        Intent intent=new Intent(activity,GirlLikeRewardRuleActivity.class);
        // The "url" key must match the one read in initViews, or the image is never loaded.
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        imageView = findViewById(R.id.iv_rule);
        url = getIntent().getStringExtra("url");
        // A missing or empty extra skips loading, so the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(url)) {
            // Default options mean no placeholder, error image or transform is applied to the
            // loaded picture.
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(url).apply(options).into(imageView);
        }
        navigation_bar=findViewById(R.id.navigation_bar);
        navigation_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_girl_like_reward_rule;
    }
}
