/*
 * ViewModel with no fields; its constructor creates a MutableLiveData and keeps no reference to
 * it.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        new MutableLiveData<>();
    }
}
