/*
 * Screen that loads one bundled mipmap into its iv_test image view through ImageLoaderManager and
 * does nothing else.
 */
package com.yy.leopard.imagetest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;

public class ImageTestActivity extends AppCompatActivity {
    private ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_test);
        imageView = (ImageView) findViewById(R.id.iv_test);
        // The image is loaded through the shared loader, with this activity as its context.
        ImageLoaderManager.getInstance().loadImage(this, R.mipmap.iv_square_list_praise_yes, imageView);
    }
}
