package com.yy.leopard.comutils.area;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the area list with its cities, as the server sends it.
 */
public class ProvinceBean {
    private int id;
    private String name;
    private List<CityBean> cityList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
