/*
 * Keeps one lazily loaded province list and the cities of the last province picked by id. The
 * province list is parsed from JSON stored under key_area, or supplied through setProvinces.
 * getProvinces and getProvinceNames load it on first use. getCityNames fills the city list that
 * getCityByIndex reads, so it must run first.
 */
package com.yy.leopard.comutils.area;

import com.google.gson.Gson;
import com.yy.leopard.db.utils.ObjectsDaoUtil;
import com.yy.leopard.entities.ObjectBean;

import java.util.ArrayList;
import java.util.List;

public class AreaUtil {
	//以list形式保存省------实际上可换作数据库操作
	private List<ProvinceBean> provinces;
	private List<CityBean> cities = new ArrayList<>();
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance.
	 */
	private static volatile AreaUtil instance;

	private AreaUtil() {

	}

	public static AreaUtil getInstance() {
		if (instance == null) {
			synchronized (AreaUtil.class) {
				if (instance == null) {
					instance = new AreaUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 解析城市信息
	 */
	private boolean initDiqu() {
		// A loaded list is kept. A parse with no provinces leaves provinces null but still returns
		// true.
		if (provinces == null) {
			ObjectBean object = ObjectsDaoUtil.getObjectByKey("key_area");
			if (object == null) {
				return false;
			}
			String json = object.getJson();
			try {
				InnerClass bean = new Gson().fromJson(json, InnerClass.class);
				List<ProvinceBean> listProvince = bean.getListProvince();
				if (listProvince != null && !listProvince.isEmpty()) {
					provinces = new ArrayList<>();
					provinces.addAll(listProvince);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}


	/**
	 * Null or empty input is ignored, so an existing list is never cleared.
	 */
	public void setProvinces(List<ProvinceBean> lis) {
		if (lis == null || lis.isEmpty()) {
			return;
		}
		this.provinces = lis;
	}


	public List<ProvinceBean> getProvinces() {
		if (provinces == null) {
			if (!initDiqu())
				return null;
		}
		return provinces;
	}

	public void setCitiesByProId(int id) {
		// Needs provinces already loaded. If no province has the id, cities keeps its previous
		// contents.
		for (int i = 0; i < provinces.size(); i++) {
			ProvinceBean bean = provinces.get(i);
			if (id == bean.getId()) {
				if (cities == null) {
					cities = new ArrayList<>();
				} else {
					cities.clear();
				}
				cities.addAll(bean.getCityList());
			}
		}
	}

	public String[] getCityNames(int id) {
		setCitiesByProId(id);
		if (cities == null) {
			return null;
		}
		String[] items = new String[cities.size()];
		for (int i = 0; i < cities.size(); i++) {
			items[i] = cities.get(i).getName();
		}
		return items;
	}

	public String[] getProvinceNames() {
		if (provinces == null) {
			// The second null check covers initDiqu returning true without finding provinces.
			if (!initDiqu() || provinces == null)
				return null;
		}
		String[] items = new String[provinces.size()];
		for (int i = 0; i < provinces.size(); i++) {
			items[i] = provinces.get(i).getName();
		}
		return items;
	}

	public ProvinceBean getProvinceByIndex(int index) {
		// An index outside 0 to size-1 gives null instead of throwing.
		if (provinces == null || provinces.isEmpty()) {
			return null;
		} else if (index > -1 && provinces.size() > index) {
			return provinces.get(index);
		}
		return null;
	}

	public CityBean getCityByIndex(int index) {
		if (cities == null || cities.isEmpty()) {
			return null;
		} else if (index > -1 && cities.size() > index) {
			return cities.get(index);
		}
		return null;
	}

	/**
	 * 地区地址
	 */
	public static class InnerClass {

		private List<ProvinceBean> listProvince;

		public List<ProvinceBean> getListProvince() {
			return listProvince;
		}

		public void setListProvince(List<ProvinceBean> listProvince) {
			this.listProvince = listProvince;
		}
	}
}
