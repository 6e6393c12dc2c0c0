package com.yy.leopard.widget.barrage.adapter;

/**
 * Told after each barrage leaves the queue how many are still waiting, so the owner can load more
 * before the screen runs dry.
 */
public interface SurplusDataListener {

    void surplusData(int num);
}
