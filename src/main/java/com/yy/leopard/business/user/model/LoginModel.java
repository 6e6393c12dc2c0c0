/*
 * Checks login input, passes it to a LoginRepository created for each view model, and republishes
 * the repository's login result through its own LiveData. Each login method checks its fields in
 * order and stops at the first empty one with a toast, so the repository is only called with
 * non-empty values. onCreate must run before any method, because it creates the repository and the
 * mirrored LiveData.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.repository.LoginRepository;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.entities.User;

import java.util.List;

public class LoginModel extends BaseViewModel {
    private MutableLiveData<LoginResponse> loginLiveData;
    private LoginRepository repository;

    @Override
    protected void onCreate() {
        repository = new LoginRepository();
        loginLiveData = new MutableLiveData<>();

        // Each repository login response, null included, is copied unchanged, so observers of
        // getLoginLiveData see nothing until the repository emits.
        repository.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse loginResponse) {
                loginLiveData.setValue(loginResponse);
            }
        });
    }

    public MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }

    public void loginByToken(String token){
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.showToast("token不能为空");
            return;
        }
        repository.loginByToken(token);
    }

    /**
     * The account is checked before the password, so when both are empty only the account toast
     * shows.
     */
    public void loginByAccount(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            ToolsUtil.showToast("账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToolsUtil.showToast("密码不能为空");
            return;
        }

        repository.loginByAccount(account, password);
    }

    public void loginByMobile(String mobile, String smsAuthCode) {
        if (TextUtils.isEmpty(mobile)) {
            ToolsUtil.showToast("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(smsAuthCode)) {
            ToolsUtil.showToast("验证码不能为空");
            return;
        }

        repository.loginByMobile(mobile, smsAuthCode);
    }

    /**
     * Returns the repository's LiveData directly rather than a mirrored copy.
     */
    public LiveData<List<User>> getAllUser(){
        return repository.getAllUser();
    }
}
