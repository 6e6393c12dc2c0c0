/*
 * Maps view type codes to item providers, so that each type resolves to a single renderer.
 */
package com.renmevo.engine.core.adapter.util;

import android.util.SparseArray;

import com.renmevo.engine.core.adapter.provider.BaseItemProvider;

public class ItemProviderRegistry  {
    private SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void register(BaseItemProvider provider) {
        if (provider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        } else {
            int viewType = provider.getItemViewType();
            // The first registration for a type wins; a later provider with the same type code is
            // silently ignored.
            if (this.providers.get(viewType) == null) {
                this.providers.put(viewType, provider);
            }
        }
    }

    public SparseArray<BaseItemProvider> getProviders() {
        return this.providers;
    }
}
