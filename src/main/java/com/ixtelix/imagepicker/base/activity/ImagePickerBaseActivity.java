package com.ixtelix.imagepicker.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the picker's screens. onCreate runs, in order: setupWindow (read the intent), the layout
 * of getLayoutId, initView with the layout's root, then initData. Clicks on the views registered
 * with setClickListenersById go to onViewClick.
 */
public abstract class ImagePickerBaseActivity extends FragmentActivity {

    private View rootView;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v, v.getId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(savedInstanceState);
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(rootView);
        initView(rootView);
        initData();
    }

    protected void setupWindow(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected void onViewClick(View view, int id) {
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected void setClickListenersById(int[] ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(clickListener);
        }
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    protected void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
