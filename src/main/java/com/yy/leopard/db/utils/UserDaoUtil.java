/*
 * Wraps the User DAO and keeps the token and user id in UserPreference in step with it. Saving or
 * updating a user that has a token writes both values on the calling thread before the database
 * work is scheduled. Logout and removal clear the token first. Database calls run through
 * ThreadsUtil.execute with results passed to back, except getCurrentUser, which reads on the
 * caller's thread.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.User;
import com.yy.util.util.UserPreference;

import java.util.List;

public class UserDaoUtil {
    public static void getAllUsers(@Nullable ResultCallBack<List<User>> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return getAll();
            }

            public List<User> getAll() {
                return AppDatabase.getmInstance().userDao().getAllUser();
            }

        }, back);
    }

    public static void getCurrentUserAsync(@Nullable ResultCallBack<User> back) {
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return getCurrent();
            }

            public User getCurrent() {
                return AppDatabase.getmInstance().userDao().getCurrentUser();
            }
        }, back);
    }

    public static User getCurrentUser() {
        return AppDatabase.getmInstance().userDao().getCurrentUser();
    }

    public static void saveUser(final User user, @Nullable ResultCallBack<long[]> back) {
        // Preferences are written only for a non-empty token, so a user saved without one leaves
        // the stored token and id unchanged. The id is stored as a string through concatenation.
        if (!TextUtils.isEmpty(user.getToken())) {
            UserPreference.saveCurrentToken(user.getToken());
            UserPreference.saveUserId(user.getUserId() + "");
        }

        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                return save();
            }

            public long[] save() {
                // The single user is wrapped in an array for insertUsers, and back receives the
                // long[] that call returns.
                return AppDatabase.getmInstance().userDao().insertUsers(new User[]{user});
            }
        }, back);
    }

    public static void logoutUser(final User user, ResultCallBack<Integer> back) {
        // The token is cleared at once on the calling thread, before the row is deleted.
        UserPreference.saveCurrentToken("");
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return logout();
            }

            public Integer logout() {
                // The stored user id, in contrast, is cleared inside the scheduled work, just
                // before the delete.
                UserPreference.saveUserId("");
                return AppDatabase.getmInstance().userDao().deleteUsers(user);
            }
        }, back);
    }

    public static void updateUser(final User user, ResultCallBack<Integer> back) {
        // Follows the same rule as saveUser: the token and id are written only when the token is
        // non-empty.
        if (!TextUtils.isEmpty(user.getToken())) {
            UserPreference.saveCurrentToken(user.getToken());
            UserPreference.saveUserId(user.getUserId() + "");
        }

        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return update();
            }

            public Integer update() {
                return AppDatabase.getmInstance().userDao().updateUsers(user);
            }

        }, back);
    }

    /**
     * Clears the token like logoutUser, but leaves the saved user id in place and deletes by user
     * id instead of by the entity.
     */
    public static void removeUser(final User user, ResultCallBack<Integer> back) {
        UserPreference.saveCurrentToken("");
        ThreadsUtil.execute(new ThreadRequest() {

            @Override
            public Object run() {
                return remove();
            }

            public Integer remove() {
                return AppDatabase.getmInstance().userDao().deleteUserById(user.getUserId());
            }
        }, back);
    }

}
