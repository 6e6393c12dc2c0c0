package com.yy.leopard.business.space.inter;

/**
 * Told when a recommended user was picked or unpicked, so the host updates its count.
 */
public interface RecommendedSizeListener {
    void recommendedSizeListener();
}
