/*
 * Shows the other user's typing bubble, with the message content followed by a cycling run of
 * dots. refreshView sets the portrait and restarts an RxJava interval that ticks every 500 ms on
 * the main thread. Each tick rewrites the text with the next dot suffix. The interval never
 * completes by itself, so it keeps running until removeDiapoable disposes it.
 */
package com.yy.leopard.business.msg.chat.holders;

import com.yy.leopard.R;
import com.yy.leopard.databinding.ChatItemInputingLeftHolderBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChatItemInputingLeftHolder extends ChatBaseHolder<ChatItemInputingLeftHolderBinding> {
    /**
     * Assigned in onSubscribe; it is the only handle to the running interval.
     */
    private Disposable changeNamediapoable;
    /**
     * Picked by tick number modulo 4. For example, tick 2 appends "..", and tick 5 wraps to index
     * 1 and appends ".".
     */
    private String[] inputStr = {"", ".", "..", "..."};
    public ChatItemInputingLeftHolder() {
        super(R.layout.chat_item_inputing_left_holder);
    }
    @Override
    public void refreshView() {
        if (getData() == null) {
            return;
        }

        //头像
        setPortrait(mBinding.portraitBinding);
        setInputAnim();

    }
    public void removeDiapoable() {
        if (changeNamediapoable != null && !changeNamediapoable.isDisposed()) {
            changeNamediapoable.dispose();
            changeNamediapoable = null;
        }
    }
    private void setInputAnim() {
        // Disposing first means a rebind never leaves two intervals writing into the same text
        // view.
        removeDiapoable();
        // An initial delay of 0 makes the first tick fire at once, so the text appears without
        // waiting 500 ms.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        changeNamediapoable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // getData() is read on every tick, so the text follows whichever message
                        // is currently bound.
                        mBinding.contentText.setText(getData().getContent() + inputStr[aLong.intValue() % inputStr.length]);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
