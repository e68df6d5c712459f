/*
 * Gathers several callback roles into one class, with static instances that differ only by kind,
 * and only apply reads kind. Kind 0 hands a SupportSQLiteDatabase to T, and every other kind
 * rethrows its Throwable argument wrapped as a timeout while opening the database. The other
 * methods ignore kind: JSON parsing is delegated, close is a no-op, and fromBundle rebuilds a
 * TrackGroupArray.
 */
package app.media2;

import source.TrackGroup;
import source.TrackGroupArray;

import android.os.Bundle;
import android.util.JsonReader;

import archcore.Function;
import callbacks.CloseListener;
import exoplayer.Bundleable;
import persistence.SQLiteEventStore;
import serialization.CrashlyticsReportJsonTransform;
import sqlite.SupportSQLiteDatabase;
import synchronization.SynchronizationException;
import util.BundleableUtil;

import java.io.IOException;
import java.util.ArrayList;

public final class PlaylistBundleHelper
        implements Function,
        SQLiteEventStore.Function,
        Bundleable.Creator,
        CrashlyticsReportJsonTransform.ObjectParser,
        CloseListener {

    public static final PlaylistBundleHelper PLAYLIST_BUNDLE_PARSER =
            new PlaylistBundleHelper(0);

    public static final PlaylistBundleHelper ERROR_WRAPPER_MAPPER =
            new PlaylistBundleHelper(2);

    public static final PlaylistBundleHelper JSON_ROUTE_PARSER =
            new PlaylistBundleHelper(3);

    public static final PlaylistBundleHelper CLOSE_NOOP_LISTENER =
            new PlaylistBundleHelper(4);

    // Selects which behaviour this shared instance provides.
    public final int kind;

    public PlaylistBundleHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                SupportSQLiteDatabase dbRef = (SupportSQLiteDatabase) obj;
                return dbRef.T();
            }

            default: {
                Throwable error = (Throwable) obj;
                // This branch never returns normally, and the original throwable is kept as the
                // cause.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }
        }
    }

    @Override
    public void onClose() {}

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return CrashlyticsReportJsonTransform.b(reader);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        String key = Integer.toString(0, 36);
        // A missing list gives an empty TrackGroupArray. Otherwise each stored bundle is turned
        // back into a TrackGroup by TrackGroup.CREATOR.
        ArrayList list = bundle.getParcelableArrayList(key);

        if (list == null) {
            return new TrackGroupArray();
        }

        TrackGroup[] arr = (TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, list).toArray(new TrackGroup[0]);
        return new TrackGroupArray(arr);
    }
}
