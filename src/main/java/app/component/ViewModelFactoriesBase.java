/*
 * Abstract ViewModel-level component type that joins Hilt's entry point for the ViewModel provider
 * map with the component markers; ViewModelFactoriesImpl implements it.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoriesBase
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ViewModelComponent,
        GeneratedComponent {
}
