/*
 * Models one music track for the slideshow, either local or online, with its path, name, full
 * duration, a trimmed play range, a download state, an optional localized name resource and a
 * playing flag. The play range is changed through the setters: isTrimmed compares it with the
 * duration, and resetAudioRange widens it back to the whole track. Companion.createDefaultMusic
 * builds the default track from Default.mp3 in the app's Audio folder. isDefaultMusic and
 * getDisplayName recognize that track by rebuilding its path from the name. equals and hashCode
 * use only the online url and the path, and the whole item round-trips through a Parcel in a fixed
 * field order.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import app.enums.DownloadState;

import app.extension.ViewUtils;
import app.media.MediaFileUtils;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MusicItem
implements Parcelable {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<MusicItem> CREATOR = new Creator();
    /**
     * The end and start times below mark the part of the track that plays; getTrimmedDuration is
     * their difference, and isTrimmed compares them with 0 and duration.
     */
    private long audioEndTime;
    private long audioStartTime;
    private long duration;
    private boolean isPlaying;
    /**
     * Zero means there is no localized name; getDisplayName uses any non-zero value as a string
     * resource id.
     */
    private int localizedId;
    private String name;
    private String path;
    private DownloadState state;
    /**
     * Empty for local tracks, which is what isLocal and isDefaultMusic test; it is final, so an
     * item never switches between online and local.
     */
    private final String urlOnline;

    public MusicItem(String urlOnline, String path, String name, long duration, long audioStartTime, long audioEndTime, DownloadState state, int localizedId, boolean isPlaying) {
        Intrinsics.checkNotNullParameter(urlOnline, "urlOnline");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter((Object)state, "state");
        this.urlOnline = urlOnline;
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.audioStartTime = audioStartTime;
        this.audioEndTime = audioEndTime;
        this.state = state;
        this.localizedId = localizedId;
        this.isPlaying = isPlaying;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getAudioEndTime() {
        return this.audioEndTime;
    }

    public final long getAudioStartTime() {
        return this.audioStartTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getFormattedDuration() {
        return ViewUtils.formatDuration(this.duration);
    }

    public final long getTrimmedDuration() {
        // For example a start of 5000 and an end of 20000 give 15000.
        return this.audioEndTime - this.audioStartTime;
    }

    public final void setAudioEndTime(long audioEndTime) {
        this.audioEndTime = audioEndTime;
    }

    public final void setAudioStartTime(long audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getLocalizedId() {
        return this.localizedId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final DownloadState getState() {
        return this.state;
    }

    public final String getUrlOnline() {
        return this.urlOnline;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setState(DownloadState state) {
        Intrinsics.checkNotNullParameter((Object)state, "<set-?>");
        this.state = state;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MusicItem(String urlOnline, String path, String name, long duration, long audioEndTime, int localizedId, int mask) {
        // Bit values: 1 url, 2 path, 4 name, 8 duration, 32 end time, 64 DOWNLOADED state, 128
        // localizedId; bits 16 and 256 change nothing here, the start time is always 0 and the
        // item is never playing.
        this((mask & 1) != 0 ? "" : urlOnline, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? 0L : duration, 0L, (mask & 32) != 0 ? 0L : audioEndTime, (mask & 64) != 0 ? DownloadState.DOWNLOADED : null, (mask & 128) != 0 ? 0 : localizedId, false);
    }

    public MusicItem() {
        // 511 sets every bit, so the item gets an empty url, path and name, zero times, the
        // DOWNLOADED state and no localized id.
        this(null, null, null, 0L, 0L, 0, 511);
    }

    public final boolean isDefaultMusic() {
        StringBuilder builder = new StringBuilder();
        // Needs the application instance to exist, and creates the Audio folder as a side effect
        // of what looks like a read-only check.
        File file = new File(MyApp.Companion.getInstance().getFilesDir() + "/Audio");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue((Object)absolutePath, "file.absolutePath");
        // For example the name "Default" gives <files dir>/Audio/Default.mp3, the exact path
        // createDefaultMusic stores, so only an item with no url and that name-and-path pair
        // counts as default.
        String defaultPath = builder.append(absolutePath).append('/').append(this.name).append(".mp3").toString();
        boolean noUrl = this.urlOnline.length() == 0;
        if (noUrl && Intrinsics.areEqual((Object)this.path, defaultPath)) {
            return true;
        }
        return false;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    public final boolean isSilent() {
        // Both the url and the name must be the literal "silent"; a local file named silent is not
        // silent, because its url is empty.
        if (Intrinsics.areEqual(this.urlOnline, "silent") && Intrinsics.areEqual((Object)this.name, "silent")) {
            return true;
        }
        return false;
    }

    /** A track from the device or the app's files: it has no online url. */
    public final boolean isLocal() {
        return this.urlOnline.length() == 0;
    }

    public final boolean isTrimmed() {
        // For example a duration of 30000 with range 0..30000 is not trimmed, while 0..29000 or
        // 1000..30000 is; resetAudioRange returns the item to the untrimmed state.
        if (this.audioStartTime != 0L) return true;
        if (this.audioEndTime != this.duration) return true;
        return false;
    }

    public final void resetAudioRange() {
        this.audioStartTime = 0L;
        this.audioEndTime = this.duration;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /** The chosen song of the music tool plays with the slideshow. */
    public final void markSelected() {
        this.isPlaying = true;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Music model path = ");
        stringBuilder.append(this.path);
        stringBuilder.append("; name = ");
        stringBuilder.append(this.name);
        stringBuilder.append("; duration = ");
        stringBuilder.append(this.duration);
        stringBuilder.append("; audioStartTime = ");
        stringBuilder.append(this.audioStartTime);
        stringBuilder.append("; audioEndTime = ");
        stringBuilder.append(this.audioEndTime);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.urlOnline);
        parcel.writeString(this.path);
        parcel.writeString(this.name);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.audioStartTime);
        parcel.writeLong(this.audioEndTime);
        // The state is written by enum name, and the boolean is written as 1 or 0 with writeInt.
        parcel.writeString(this.state.name());
        parcel.writeInt(localizedId);
        parcel.writeInt((int)(this.isPlaying ? 1 : 0));
    }

    public final String getDisplayName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Order matters: the default track always shows the fixed resource text, even if it has a
        // localized id, and after that a non-zero localizedId wins over the raw name.
        if (this.isDefaultMusic()) {
            return context.getString(R.string.default_music_name);
        }
        int localizedId = this.localizedId;
        if (localizedId != 0) {
            return context.getString(localizedId);
        }
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        // Items with the same url and path are equal even when their name, duration, trim range,
        // state or playing flag differ, so a lookup finds a track whatever its current trim; a
        // null argument fails the instanceof test.
        if (!(object instanceof MusicItem)) return false;
        MusicItem item = (MusicItem)object;
        if (!Intrinsics.areEqual((Object)this.urlOnline, item.urlOnline)) return false;
        if (!Intrinsics.areEqual((Object)this.path, item.path)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.urlOnline.hashCode() * 31;
        result = HashUtil.combine(this.path, result, 31);
        // Only urlOnline and path are mixed in, matching equals.
        return result;
    }

    /** Companion.createDefaultMusic() for Kotlin callers (MusicItem.createDefaultMusic()). */
    public static MusicItem createDefaultMusic() {
        return Companion.createDefaultMusic();
    }

    public static final class Companion {
        public final MusicItem createDefaultMusic() {
            // Uses the same files-dir Audio folder that isDefaultMusic rebuilds, so the two
            // methods agree only while both keep this folder and naming scheme.
            File directory = new File(MyApp.Companion.getInstance().getFilesDir() + "/Audio");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String absolutePath = directory.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue((Object)absolutePath, "file.absolutePath");
            File defaultFile = new File(absolutePath, "Default.mp3");
            if (!defaultFile.exists()) {
                // Runs only when Default.mp3 is missing, and it runs before the file's path and
                // metadata are read.
                MediaFileUtils.INSTANCE.copyDefaultMusicAssets();
            }
            String path = defaultFile.getAbsolutePath();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String durationText;
            try {
                retriever.setDataSource(path);
                // 9 is METADATA_KEY_DURATION
                durationText = retriever.extractMetadata(9);
            } finally {
                // Because release is in finally, the retriever is freed even if setDataSource
                // throws; an exception from release is swallowed, while one from setDataSource
                // still reaches the caller.
                try {
                    retriever.release();
                } catch (Exception exception) {
                }
            }
            long duration;
            // The retriever reports the duration as text in milliseconds; null or unparsable text
            // gives 0, which makes the play range empty.
            if (durationText != null) {
                try {
                    duration = Long.parseLong(durationText);
                } catch (Exception exception) {
                    duration = 0L;
                }
            } else {
                duration = 0L;
            }
            // Starts from the all-defaults item (mask 511) and then overwrites the range,
            // duration, path and name; for example a duration of "183000" gives a range of
            // 0..183000, so isTrimmed is false.
            MusicItem item = new MusicItem(null, null, null, 0L, 0L, 0, 511);
            item.setAudioStartTime(0L);
            item.setAudioEndTime(duration);
            item.setDuration(duration);
            Intrinsics.checkNotNullExpressionValue((Object)path, "path");
            item.setPath(path);
            item.setName("Default");
            return item;
        }
    }

    public static final class Creator
    implements Parcelable.Creator<MusicItem> {
        @Override
        public final MusicItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact write order: three strings, three longs, the state name,
            // localizedId, and the playing flag as an int where non-zero means true.
            return new MusicItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), DownloadState.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    }

}
