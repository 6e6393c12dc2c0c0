/*
 * Supplies dialog_setting_logout as the content layout to BaseDialog and leaves its view and event
 * setup hooks empty.
 */
package com.yy.leopard.business.setting.dialog;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;

public class LogoutDialog extends BaseDialog {
    @Override
    public int getContentViewId() {
        return R.layout.dialog_setting_logout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

}
