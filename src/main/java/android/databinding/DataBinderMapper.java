package android.databinding;

import android.view.View;

/**
 * What the data binding processor generates for the app: the map from each layout that has a
 * binding class in the build to that class, read by DataBindingUtil.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag.hashCode()) {
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
