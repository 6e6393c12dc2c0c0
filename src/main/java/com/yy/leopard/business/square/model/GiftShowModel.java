/*
 * Requests the user's gift list and publishes each successful response through LiveData that a
 * screen observes.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.response.GiftShowResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class GiftShowModel extends BaseViewModel {
	
	/**
	 * Assigned only in onCreate, so the getter returns null until then.
	 */
	private MutableLiveData<GiftShowResponse> giftShowResponseLiveData;
	
	public MutableLiveData<GiftShowResponse> getGiftShowResponseLiveData() {
		return giftShowResponseLiveData;
	}
	
	@Override
	protected void onCreate() {
		giftShowResponseLiveData = new MutableLiveData<>();
	}
	

	/**
	 * 展示礼物
	 */
	public void myGiftList() {
		// An empty parameter map; the caller passes no arguments to this endpoint.
		final HashMap<String, Object> params = new HashMap();
		// Only onSuccess is overridden, so a failed request leaves the last published value in
		// place.
		HttpApiManger.getInstance().requestWithParams("/gift/myGiftList", params, new GeneralRequestCallBack<GiftShowResponse>() {
			@Override
			protected void onSuccess(GiftShowResponse response) {
				Log.e("TAG","GiftShowResponse");
				giftShowResponseLiveData.setValue(response);
			}
		});
	}
	
}
