/*
 * Shows a page with a back button and three tool buttons. One opens a dialog for changing the
 * host, one opens a dialog for going to an H5 page, and one reveals a text view holding the did
 * value from the app's network platform info. Each dialog handler builds a fresh dialog and shows
 * it through the support fragment manager.
 */
package com.yy.leopard.business.setting;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.setting.dialog.ChangeHostDialog;
import com.yy.leopard.business.setting.dialog.GoH5Dialog;
import com.yy.leopard.databinding.ActivityPaintedEggshellBinding;
import com.yy.leopard.http.AppNetHelper;

public class PaintedEggshellActivity extends BaseActivity<ActivityPaintedEggshellBinding> implements View.OnClickListener {
    public static void openActivity(FragmentActivity context) {
        context.startActivity(new Intent(context, PaintedEggshellActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_painted_eggshell;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // All four views share this activity as their listener, and onClick routes by view id; any
        // other id falls through the switch with no action.
        addClick(this, R.id.iv_back, R.id.btn_change_host,R.id.btn_go_h5,R.id.btn_show_did);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_change_host:
                showChangeHostDialog();
                break;
            case R.id.btn_go_h5:
                showGoH5Dialog();
                break;
            case R.id.btn_show_did:
                showDid();
                break;
        }
    }

    /**
     * The content text stays hidden until this button is pressed, then shows the did field as read
     * at press time.
     */
    private void showDid(){
        mBinding.tvContent.setVisibility(View.VISIBLE);
        mBinding.tvContent.setText(AppNetHelper.getPlatformInfo().did);
    }

    private void showGoH5Dialog() {
        GoH5Dialog goH5Dialog = new GoH5Dialog();
        goH5Dialog.show(getSupportFragmentManager());
    }

    private void showChangeHostDialog() {
        ChangeHostDialog changeHostDialog = new ChangeHostDialog();
        changeHostDialog.show(getSupportFragmentManager());
    }
}
