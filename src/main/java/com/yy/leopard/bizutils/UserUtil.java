/*
 * Static accessors for the logged-in user held by UserInfoCache, returning fixed defaults when no
 * user is cached. It also has a reflective merge that writes the changed fields of a partial User
 * into the cached one and saves it. Sex code 0 counts as male, and with no cached user isMan
 * reports true, which makes isVip false and lets isRolePlayMode read the user without a null
 * check. A small in-memory set, guarded by its own lock, records which user ids are known to have
 * video.
 */
package com.yy.leopard.bizutils;

import com.orhanobut.logger.Logger;
import com.yy.leopard.app.Constant;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.util.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 用户信息工具类
 *
 */
public class UserUtil {
    public static final int ZERO_CODE = 0;
    public final static int ONE_CODE = 1;

    public static boolean isVip() {
        // Only men can be VIP here: no cached user or a non-male user gives false; otherwise any
        // vip level above 0 gives true.
        if (UserInfoCache.getInstance().getUserInfo() == null || !isMan()) {
            return false;
        } else {
            return UserInfoCache.getInstance().getUserInfo().getVipLevel() > 0;
        }
    }

    public static boolean isMan() {
        // With no cached user this defaults to male (true).
        if (UserInfoCache.getInstance().getUserInfo() == null) {
            return true;
        } else {
            return UserInfoCache.getInstance().getUserInfo().getSex() == ZERO_CODE;
        }
    }

    public static long getUid() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getUserId();
        } else {
            // -1 is the value used for no logged-in user; getUidString returns the same value as
            // text.
            return -1;
        }
    }

    public static String getUidString() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getUserId() + "";
        } else {
            return "-1";
        }
    }

    public static String getUserPwd() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getPassword();
        }
        return null;
    }


    public static int getUserVipLevel() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getVipLevel();
        }
        return ZERO_CODE;
    }

    public synchronized static void syncUser(User user) {
        syncUserInfo(user, null);
    }

    /**
     * Merges fields from a partial user into the cached user: String fields through their
     * getX/setX methods, int and long fields directly. A String is copied only when non-empty and
     * different. An int or long is copied only when it differs and isn't the marker -10000, so
     * callers leave fields empty or at -10000 to keep the cached value. It saves and passes
     * callBack on only when something changed; otherwise the callback is never called.
     */
    public synchronized static void syncUserInfo(User user, ResultCallBack<long[]> callBack) {
        // _id is never copied, so the cached row keeps its own key.
        List<String> skipList = Arrays.asList("_id");

        Field[] fields = User.class.getDeclaredFields();
        User allUser = UserInfoCache.getInstance().getmUser();
        Logger.i(allUser.toString());
        boolean needUpdate = false;

        try {
            for (Field field : fields) {
                if (skipList.contains(field.getName())) {
                    continue;
                }
                Type type = field.getGenericType();
                // Types are matched by their toString form, so other field types such as boolean
                // or boxed Integer are not merged.
                if ("class java.lang.String".equals(type.toString())) {
                    String getMethodName = "get" + capitalizeFirst(field.getName());
                    // Getter names are built from the field name, so nickName gives getNickName. A
                    // missing getter throws NoSuchMethodException, which ends the loop.
                    Method getMethod = User.class.getDeclaredMethod(getMethodName);
                    String fieldValue = (String) getMethod.invoke(user);
                    String allFieldValue = (String) getMethod.invoke(allUser);
                    if (!StringUtils.isEmpty(fieldValue) && !fieldValue.equals(allFieldValue)) {
                        String setMethodName = "set" + capitalizeFirst(field.getName());
                        Method setMethod = User.class.getDeclaredMethod(setMethodName, String.class);
                        setMethod.invoke(allUser, fieldValue);
                        needUpdate = true;
                    }
                } else if ("int".equals(type.toString())) {
                    // Primitive fields are read and written directly, so setAccessible is needed
                    // for private ones.
                    field.setAccessible(true);
                    if (field.getInt(user) != -10000) {
                        if (field.getInt(user) != field.getInt(allUser)) {
                            field.setInt(allUser, field.getInt(user));
                            needUpdate = true;
                        }
                    }
                } else if ("long".equals(type.toString())) {
                    field.setAccessible(true);
                    if (field.getLong(user) != -10000L) {
                        if (field.getLong(user) != field.getLong(allUser)) {
                            field.setLong(allUser, field.getLong(user));
                            needUpdate = true;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // If reflection throws partway, fields already copied stay changed and still trigger this
        // save.
        if (needUpdate) {
            UserInfoCache.getInstance().saveUserWithCallback(allUser, callBack);
        }
    }

    private static String capitalizeFirst(String str) {
        // Expects the first character to be a lowercase ASCII letter, whose byte is shifted by 'A'
        // - 'a': "userIcon" becomes "UserIcon".
        byte[] byteStr = str.getBytes();
        byteStr[0] = (byte) (byteStr[0] - 'a' + 'A');
        return new String(byteStr);
    }

    public static String getUserHeadIcon() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getUserIcon();
        }
        return "";
    }

    public static String getUserBirthday() {
        return "";
    }

    public static String getUserNickname() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getNickName();
        }
        return "";
    }

    public static void refreshUserDatabase(ResultCallBack<long[]> callBack) {
        User user = UserInfoCache.getInstance().getUserInfo();
        User newUser = null;
        try {
            // The clone is saved with isCurrentUser set to 0, leaving the cached instance's flag
            // untouched.
            newUser = user.clone();
            newUser.setIsCurrentUser(0);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        LogUtil.d("数据库：", "触发更新数据库成功");
        UserDaoUtil.saveUser(newUser, callBack);
    }

    /**
     * 获取用户性别
     *
     * @return
     */
    public static int getUserSex() {
        if (UserInfoCache.getInstance().getUserInfo() != null) {
            return UserInfoCache.getInstance().getUserInfo().getSex();
        }
        return ZERO_CODE;
    }

    /**
     * 获取当前用户是否处于角色模式
     *
     * @return true表示roleMode为1
     */
    public static boolean isRolePlayMode() {
        //男用户没有这个角色模式
        if (isMan()) {
            return false;
        }
        // Reached only with a cached non-male user, because isMan is true when no user is cached,
        // so getUser() is non-null here.
        return getUser().getRoleMode() == 1;
    }

    public static boolean isInConstantMap(long id) {
        //判断缓存中是否包含此人
        if (Constant.longMap.containsKey(id)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getLocation() {
        // Assumes a cached user; with none, getUser() returns null.
        return getUser().getLocation();
    }

    /**
     * 获取User实体bean
     *
     * @return
     */
    public static User getUser() {
        return UserInfoCache.getInstance().getUserInfo();
    }

    /**
     * 有头像认证状态：1
     * <p>
     * 0：无头像认证
     *
     * @return
     */
    public static boolean isHasPassIcon() {
        // Only icon status 1 gives true; every other value gives false.
        return (getUser().getIconStatus() == 1) ? true : false;
    }


    public static boolean isRegisteredArrive() {
        return Constant.enabled;
    }

    // 已知有视频的用户（进入其空间时记录），仅保存在内存中
    private static final HashSet<Long> videoUids = new HashSet<>();

    /**
     * 该用户空间是否有视频：以最近一次打开其空间时的结果为准，未打开过为false
     */
    public static boolean hasVideo(long uid) {
        // Locks on the set itself, so reads and updates from different threads don't interleave.
        synchronized (videoUids) {
            return videoUids.contains(uid);
        }
    }

    public static void setHasVideo(long uid, boolean hasVideo) {
        synchronized (videoUids) {
            // false removes the id, so the answer follows the most recent setHasVideo call for
            // that uid.
            if (hasVideo) {
                videoUids.add(uid);
            } else {
                videoUids.remove(uid);
            }
        }
    }
}
