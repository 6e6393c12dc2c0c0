package com.yy.leopard.business.space.inter;

import com.yy.leopard.business.space.response.IntegralDetailResponse;

/**
 * Told when a cash card is chosen for a withdrawal.
 */
public interface UseCashCardListener {
    void useCashCardListener(IntegralDetailResponse.CutInCards data);
}
