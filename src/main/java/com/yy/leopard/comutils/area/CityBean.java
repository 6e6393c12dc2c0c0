package com.yy.leopard.comutils.area;

/**
 * A city of the area list (地区列表), as the server sends it.
 */
public class CityBean {
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
