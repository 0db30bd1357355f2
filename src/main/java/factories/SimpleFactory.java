/*
 * Supplies a StoreViewModel to a ViewModelProvider: each create call returns a new StoreViewModel,
 * whatever class was asked for.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StoreViewModel;

/**
 * Makes the StoreViewModel.
 */
public final class SimpleFactory implements ViewModelProvider.Factory {
    public final int kind;

    public SimpleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast to T is unchecked, and modelClass is never read, so the caller always gets a
        // StoreViewModel.
        return (T) new StoreViewModel();
    }
}
