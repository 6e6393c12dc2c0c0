/*
 * Response for a list of DynamicList items with lastTime, nextpage and isClear values; every
 * getter returns its field as stored, so the list is null until set and the numbers and flag
 * default to 0 and false.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class DynamicListResponse extends BaseResponse {
	private ArrayList<DynamicList> dynamicList;
	private long lastTime;
	private int nextpage;
	private boolean isClear;

	public ArrayList<DynamicList> getDynamicList() {
		return dynamicList;
	}

	public void setDynamicList(ArrayList<DynamicList> dynamicList) {
		this.dynamicList = dynamicList;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getNextpage() {
		return nextpage;
	}

	public void setNextpage(int nextpage) {
		this.nextpage = nextpage;
	}

	/**
	 * Boolean accessor pair isClear/setClear, so bean-style tools name the property clear.
	 */
	public boolean isClear() {
		return isClear;
	}

	public void setClear(boolean isClear) {
		this.isClear = isClear;
	}
}
