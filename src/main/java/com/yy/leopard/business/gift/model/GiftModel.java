/*
 * Relays the gift-list and send-gift results of GiftRespository into this model's own LiveData, so
 * screens observe the model instead of the repository. getGiftList and sendGift only forward
 * requests, and results arrive later through those observers. Clearing the model clears the
 * repository.
 */
package com.yy.leopard.business.gift.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.gift.repository.GiftRespository;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

public class GiftModel extends BaseViewModel {

    private MutableLiveData<GiftListResponse> mGiftListData;
    private MutableLiveData<SendGiftResponse> mSendGiftData;

    @Override
    protected void onCreate() {
        mGiftListData = new MutableLiveData<>();
        mSendGiftData = new MutableLiveData<>();
        // The model passes itself as the lifecycle owner, so these subscriptions follow the
        // model's lifetime.
        GiftRespository.getInstance().getGiftListData().observe(this, new Observer<GiftListResponse>() {
            @Override
            public void onChanged(@Nullable GiftListResponse response) {
                //得到响应的response
                mGiftListData.setValue(response);
            }
        });
        GiftRespository.getInstance().getSendGiftData().observe(this, new Observer<SendGiftResponse>() {
            @Override
            public void onChanged(@Nullable SendGiftResponse response) {
                // On status 0, chat messages returned with the send are handed to
                // MessageChatHandler before the response is published, so message handling runs
                // before screens react.
                if (response.getStatus() == 0) {
                    if (response.getListChat() != null) {
                        MessageChatHandler.handleChats(response.getListChat());
                    }
                }
                //得到响应的response
                mSendGiftData.setValue(response);
            }
        });
    }

    public MutableLiveData<GiftListResponse> getGiftListData() {
        return mGiftListData;
    }

    public MutableLiveData<SendGiftResponse> getSendGiftData() {
        return mSendGiftData;
    }

    public void getGiftList(int scene) {
        GiftRespository.getInstance().requestGiftList(scene);
    }

    public void sendGift(String toId, GiftBean giftBean, String type, int count) {
        GiftRespository.getInstance().sendGift(toId, giftBean, type, count);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Resets the repository reached through getInstance when this model is discarded.
        GiftRespository.getInstance().clear();
    }
}
