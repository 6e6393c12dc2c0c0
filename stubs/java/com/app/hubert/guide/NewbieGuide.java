/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, huburt-Hu/NewbieGuide), which no registry serves:
 * only the members the app calls. A guide lays its page over the activity and goes on a click.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
