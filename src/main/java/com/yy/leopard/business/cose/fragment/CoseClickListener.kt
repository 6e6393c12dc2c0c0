/*
 * Stateless singleton click listener whose only effect is reporting a click event through
 * UmsAgentApiManager.
 */
package com.yy.leopard.business.cose.fragment

import android.view.View

import com.yy.leopard.analytics.UmsAgentApiManager

internal object CoseClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        UmsAgentApiManager.onCoseShellClick()
    }
}
