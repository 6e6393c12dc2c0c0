/*
 * Caches, per viewed user id, the distance to that user together with the current user's location
 * at the time the distance was recorded. The cache is persisted as JSON in an ObjectBean row keyed
 * by the current user's id. The singleton constructor reloads that row, putUserDistance and
 * updateUsersnDistance add entries, and saveUserLocations writes them back. getUserDistance
 * returns an entry only when isShowDistance allows it. clearUserCache saves, drops the cache and
 * resets the singleton, so the next getInstance reloads for whichever user id is current then.
 */
package com.yy.leopard.business.data;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dalmerel.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.leopard.app.Constant;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.response.ArrivalResponse;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.db.utils.ObjectsDaoUtil;
import com.yy.leopard.entities.ObjectBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SystemUserLocProvider {


    private String objectBeanId;

    /**
     * Keyed by user id; putting the same id again replaces the earlier entry.
     */
    private Map<String, ArrivalResponse.LocationListBean> mLocationListBeanMap = new HashMap<>();
    private String userid;

    /**
     * A null or empty map is ignored. Each entry is stored through putUserDistance, so all of them
     * are stamped with the same current location.
     */
    public void updateUsersnDistance(Map<String, String> users) {
        if (users == null || users.size() == 0) {
            return;
        }

        for (String s : users.keySet()) {
            putUserDistance(s, users.get(s));
        }

    }

    public void putUserDistance(String userId, String distance) {
        ArrivalResponse.LocationListBean locationListBean = new ArrivalResponse.LocationListBean();
        locationListBean.setUserId(userId);
        // The location is stamped so getUserDistance can later tell whether the stored distance
        // was measured from where the user is now.
        locationListBean.setLocation(UserUtil.getLocation());
        locationListBean.setDistance(distance);
        mLocationListBeanMap.put(userId, locationListBean);
    }

    /**
     * An empty cache writes nothing, so a previously saved row is not overwritten with an empty
     * map.
     */
    public void saveUserLocations() {
        if (mLocationListBeanMap != null && !mLocationListBeanMap.isEmpty()) {
            String s = JsonUtils.toJson(mLocationListBeanMap);
            ObjectBean objectBean = new ObjectBean();
            objectBean.setId(objectBeanId);
            objectBean.setJson(s);
            ObjectsDaoUtil.insertObject(objectBean, null);
        }
    }

    private SystemUserLocProvider() {
        initMap();
    }

    private void initMap() {
        userid = UserUtil.getUidString();
        // The row key includes the user id, so each account keeps its own cache; userid is fixed
        // when the instance is constructed.
        objectBeanId = "key_location" + userid;
        ObjectBean objectByKey = ObjectsDaoUtil.getObjectByKey(objectBeanId);
        if (objectByKey == null) {
            return;
        }
        String json = objectByKey.getJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Type type = new TypeToken<Map<String, ArrivalResponse.LocationListBean>>() {
        }.getType();
        // The saved entries replace whatever is currently in memory.
        Map<String, ArrivalResponse.LocationListBean> map = new Gson().fromJson(json, type);
        mLocationListBeanMap.clear();
        mLocationListBeanMap.putAll(map);
    }

    private static volatile SystemUserLocProvider ourInstance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock keeps two threads from both
     * constructing one.
     */
    public static SystemUserLocProvider getInstance() {
        if (ourInstance == null) {
            synchronized (SystemUserLocProvider.class) {
                if (ourInstance == null) {
                    ourInstance = new SystemUserLocProvider();
                }
            }
        }
        return ourInstance;

    }

    public String getUserDistance(String userAId) {
        if (!isShowDistance(userAId)) {
            return "";
        }
        ArrivalResponse.LocationListBean locationListBean = mLocationListBeanMap.get(userAId);
        if (locationListBean == null) {
            return "";
        }

        // A distance is reported only if it was recorded at the current location. If the stored
        // location equals the present one and the distance is "3km", the result is "3km"; after
        // the user's location changes, the same entry yields "99+km".
        if (UserUtil.getLocation().equals(locationListBean.getLocation())) {
            return locationListBean.getDistance();
        } else {
            return "99+km";
        }
    }

    public boolean isShowDistance(String userAId) {
        // Returns false only when both coarse and fine location permissions are denied; either one
        // granted passes this check.
        if (ContextCompat.checkSelfPermission(LeopardApp.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LeopardApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            // An id that does not parse as a long skips this check instead of failing.
            if (UserUtil.isInConstantMap(Long.parseLong(userAId))) {
                return false;
            }
        } catch (NumberFormatException e) {

        }

        // Same condition as isShowLocation.
        return Constant.level == 1 && UserUtil.isMan();

    }

    public void clearUserCache() {
        saveUserLocations();
        if (mLocationListBeanMap != null) {
            mLocationListBeanMap.clear();
            mLocationListBeanMap = null;
        }
        // Clearing the static reference makes the next getInstance build a new instance, which
        // reloads from storage.
        ourInstance = null;
    }

    public String getCurrentUserId() {
        return userid;
    }


    public ArrivalResponse.LocationListBean getUserLocationInfo(String userAId) {
        return mLocationListBeanMap.get(userAId);
    }

    public boolean isShowLocation() {
        return Constant.level == 1 && UserUtil.isMan();
    }
}
