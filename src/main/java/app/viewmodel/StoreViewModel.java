/*
 * A ViewModel that owns one SparseValues map; onCleared throws ClassCastException when the map
 * holds any entry, and with an empty map it leaves size at zero.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import collections.SparseValues;

import factories.SimpleFactory;

public class StoreViewModel extends ViewModel {
    public static final SimpleFactory FACTORY = new SimpleFactory(12);

    public final SparseValues values = new SparseValues();

    @Override
    public final void onCleared() {
        SparseValues map = this.values;
        int size = map.size;
        if (size > 0) {
            // Any stored entry is of an unexpected type.
            map.entries[0].getClass();
            throw new ClassCastException();
        }
        Object[] entries = map.entries;
        for (int index = 0; index < size; index++) {
            entries[index] = null;
        }
        map.size = 0;
    }
}
