/*
 * Returns the activity's default view model creation extras each time it is invoked, wrapped as a
 * function object.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
