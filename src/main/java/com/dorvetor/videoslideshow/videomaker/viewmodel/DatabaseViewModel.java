/*
 * ViewModel that only holds the SongDao passed to its constructor, in the field dataSave.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dao.SongDao;

public final class DatabaseViewModel extends ViewModel {
    public final SongDao dataSave;

    public DatabaseViewModel(SongDao dataSaveDao) {
        this.dataSave = dataSaveDao;
    }

}
