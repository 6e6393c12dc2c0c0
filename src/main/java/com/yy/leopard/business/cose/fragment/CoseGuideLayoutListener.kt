/*
 * Once the guide layout is inflated, this puts the given value into its tv_appbar_value text. When
 * the value is empty, the layout's own text stays.
 */
package com.yy.leopard.business.cose.fragment

import android.view.View
import android.widget.TextView

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.yy.leopard.R
import com.yy.util.util.StringUtils

internal class CoseGuideLayoutListener(private val value: String) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller) {
        if (!StringUtils.isEmpty(value)) {
            view.findViewById<TextView>(R.id.tv_appbar_value).text = value
        }
    }
}
