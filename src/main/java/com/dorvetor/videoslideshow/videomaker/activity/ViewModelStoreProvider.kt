/*
 * Returns the activity's view model store each time it is invoked, wrapped as a function object.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
