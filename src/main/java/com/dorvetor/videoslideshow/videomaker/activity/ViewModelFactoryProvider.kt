/*
 * Returns the activity's default view model factory each time it is invoked, wrapped as a function
 * object.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
