package com.yy.leopard.business.cose.fragment

import android.view.View
import android.widget.TextView

import com.app.hubert.guide.b.d
import com.app.hubert.guide.core.b
import com.yy.leopard.R
import com.yy.util.util.StringUtils

internal class CoseGuideLayoutListener(private val value: String) : d {
    override fun onLayoutInflated(view: View, controller: b) {
        if (!StringUtils.isEmpty(value)) {
            (view.findViewById<View>(R.id.tv_appbar_value) as TextView).text = value
        }
    }
}
