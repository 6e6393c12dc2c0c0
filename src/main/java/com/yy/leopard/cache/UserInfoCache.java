/*
 * Keeps one process-wide copy of the current user. getUserInfo reads it lazily from the database,
 * and saveUser and saveUserWithCallback replace it at once and then write it through UserDaoUtil.
 * clear wipes related stores and leaves a blank User in place.
 */
package com.yy.leopard.cache;

import com.orhanobut.logger.Logger;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.data.SystemUserLocProvider;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.util.util.UserPreference;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public class UserInfoCache {

    private static AtomicReference<UserInfoCache> instance = new AtomicReference<>();
    private User userInfo;

    public static UserInfoCache getInstance() {
        // Lock-free lazy creation: racing threads may each build an instance, but only the one
        // that wins compareAndSet is kept; the others loop and return the winner.
        for (; ; ) {
            UserInfoCache current = instance.get();
            if (current != null) {
                return current;
            }
            current = new UserInfoCache();
            if (instance.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public User getUserInfo() {
        // Loads from the database only while nothing is cached. A failed or empty read caches a
        // blank User, so the database is not read again until saveUser replaces it.
        if (userInfo == null) {
            try {
                userInfo = UserDaoUtil.getCurrentUser();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userInfo == null) {
                userInfo = new User();
            }
            return userInfo;
        }
        return userInfo;
    }

    public synchronized void saveUser(User user) {
        saveUserWithCallback(user, null);
    }

    /**
     * 保存用户数据到数据库
     */
    public synchronized void saveUserWithCallback(final User user, final ResultCallBack<long[]> callback) {
        // The cache is replaced before the asynchronous write finishes, so getUserInfo returns the
        // new user even if the write later fails.
        userInfo = user;
        Logger.i(userInfo.toString());
        UserDaoUtil.saveUser(userInfo,
                new ResultCallBack<long[]>() {
                    @Override
                    public void result(long[] data) {
                        // A new row is marked by id 0. Its first generated key, data[0], is copied
                        // into the user that this call saved.
                        if (user.get_id() == 0) {
                            user.set_id((int) data[0]);
                        }
                        if (callback != null) {
                            callback.result(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (callback != null) {
                            callback.onSubscribe(disposable);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        if (callback != null) {
                            callback.error(e);
                        }
                    }

                    @Override
                    public void complete() {
                        if (callback != null) {
                            callback.complete();
                        }
                    }
                });
    }


    /**
     * 清除数据时调用
     */
    public void clear() {
        SystemUserLocProvider.getInstance().clearUserCache();
        UserUtil.refreshUserDatabase(null);
        // Leaves a blank User cached rather than null, so a later getUserInfo returns it without
        // reading the database.
        userInfo = new User();
        UserPreference.clear();
    }

    public User getmUser() {
        // Unlike getUserInfo, this never loads from the database; when nothing is cached it
        // returns a fresh User on each call without caching it.
        return userInfo == null ? new User() : userInfo;
    }
}
