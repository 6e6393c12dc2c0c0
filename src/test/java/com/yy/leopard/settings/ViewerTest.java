package com.yy.leopard.settings;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewerTest extends AppTestCase {

    @Test
    public void theImageViewerOpensAtTheTappedPhotoAndPagesThroughTheOthers() throws Exception {
        MainActivity main = logInToMain("10001");
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(StandInApp.BACKEND.url("/img/a.png"),
                StandInApp.BACKEND.url("/img/b.png"), StandInApp.BACKEND.url("/img/c.png")));
        BigPhotoShowActivity.openActivity(main, photos, 1, "20001");
        BigPhotoShowActivity viewer = open(BigPhotoShowActivity.class);
        TextView count = viewer.findViewById(R.id.tv_image_count);
        assertEquals("2/3", count.getText().toString());

        ((ViewPager) viewer.findViewById(R.id.view_pager_photo)).setCurrentItem(2);

        assertEquals("3/3", count.getText().toString());
    }
}
