/*
 * Stand-in for NewbieGuide's OnGuideChangedListener (see com.app.hubert.guide.NewbieGuide).
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
