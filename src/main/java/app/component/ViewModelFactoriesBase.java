package app.component;

import app.factories.ViewModelFactory;
import app.generated.GeneratedComponent;

/**
 * Lets ViewModelFactoriesImpl be looked up as the entry point for the view model map.
 */
public abstract class ViewModelFactoriesBase
        implements ViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
