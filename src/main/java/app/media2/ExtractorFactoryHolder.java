/*
 * Gathers several unrelated callback implementations into one class, with shared static instances
 * that differ only in the kind number passed to the constructor. Only apply and fromBundle read
 * kind: apply maps a database handle or a cursor's first row to a value, and fromBundle rebuilds
 * either a Format or a StarRating from a Bundle. The remaining methods ignore kind, so every
 * instance builds the same single-extractor array, parses the same thread JSON object and treats
 * pause as a no-op. Callers pick a behaviour by choosing the instance, so a constant's kind has to
 * match the method it is handed to.
 */
package app.media2;

import exoplayer.Bundleable;
import exoplayer.Format;
import exoplayer.StarRating;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import archcore.Function;
import callbacks.PauseListener;
import container.ContainerExtractor;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import persistence.SQLiteEventStore;
import report.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread;
import report.ImmutableList;
import serialization.CrashlyticsReportJsonTransform;
import sqlite.SupportSQLiteDatabase;
import util.Assertions;
import util.BundleableUtil;
import video.ColorInfo;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ExtractorFactoryHolder
        implements Function,
        SQLiteEventStore.Function,
        Bundleable.Creator,
        ExtractorsFactory,
        TextInputLayout.f_2,
        CrashlyticsReportJsonTransform.ObjectParser,
        PauseListener {

    public static final ExtractorFactoryHolder CURSOR_ID_MAPPER =
            new ExtractorFactoryHolder(0);

    public static final ExtractorFactoryHolder CURSOR_ID_OR_ZERO_MAPPER =
            new ExtractorFactoryHolder(1);

    public static final ExtractorFactoryHolder CURSOR_BLOB_MAPPER =
            new ExtractorFactoryHolder(2);

    public static final ExtractorFactoryHolder FRAMES_JSON_PARSER =
            new ExtractorFactoryHolder(3);

    public static final ExtractorFactoryHolder MEDIA_BUNDLE_PARSER =
            new ExtractorFactoryHolder(4);

    public static final ExtractorFactoryHolder EXTRACTOR_LIST_PROVIDER =
            new ExtractorFactoryHolder(5);

    public static final ExtractorFactoryHolder PLAIN_JSON_PARSER =
            new ExtractorFactoryHolder(6);

    public static final ExtractorFactoryHolder PLAYBACK_BUNDLE_PARSER =
            new ExtractorFactoryHolder(7);

    public static final ExtractorFactoryHolder CURSOR_ID_OR_NULL_MAPPER =
            new ExtractorFactoryHolder(8);

    // Selects which behaviour this shared instance provides.
    public final int kind;

    public ExtractorFactoryHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a fresh array holding one new ContainerExtractor, so extractor
        // instances are not shared between calls.
        return new Extractor[] {new ContainerExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and the map are ignored, and the result is the same as from the no-argument
        // overload.
        return createExtractors();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Reads one JSON object into a thread record. Keys may come in any order, and any key
        // other than frames, name and importance is passed over with skipValue, so unknown fields
        // do not break parsing.
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder builder =
                new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "frames": {
                    ArrayList frames = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each array element is parsed as one frame by the shared frame parser, in
                        // order, until the array ends.
                        frames.add(CrashlyticsReportJsonTransform.parseEventFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    builder.frames = new ImmutableList<>(frames);
                    break;
                }

                case "name": {
                    String name = jsonReader.nextString();
                    // Guards the builder against a null name by throwing NullPointerException with
                    // the message Null name.
                    Objects.requireNonNull(name, "Null name");
                    builder.name = name;
                    break;
                }

                case "importance":
                    builder.importance = jsonReader.nextInt();
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // build() receives only the fields that were seen, and a key absent from the JSON leaves
        // that builder field at its initial value.
        return builder.build();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 expects a SupportSQLiteDatabase. Every other kind expects a Cursor, and only the
        // first column of its first row is read.
        switch (kind) {
            case 0: return ((SupportSQLiteDatabase) obj).q();

            case 1: {
                Cursor cursor = (Cursor) obj;
                // For example, an empty cursor yields 0L here, while a cursor whose first row
                // holds 42 yields 42L; any further rows are left unread.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }

            // Every kind other than 0 and 1 lands here, so an empty cursor gives null instead of
            // 0L.
            default: {
                Cursor cursor = (Cursor) obj;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int kind = this.kind;

        // Kind 3 rebuilds a Format, and every other kind falls through to the StarRating path
        // below.
        if (kind == 3) {
            Format.Builder builder = new Format.Builder();
            if (bundle != null) {
                // The class loader is set before parcelable fields such as Metadata and
                // DrmInitData are read, so that they can be unparcelled.
                ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                bundle.setClassLoader(classLoader);
            }
            // Each field below takes the bundle's value when present and otherwise the matching
            // field of Format.DEFAULT, so a bundle holding only an id still yields a complete
            // Format.
            Format defaults = Format.DEFAULT;
            String id = bundle.getString(Format.keyForField(0));
            builder.id = id == null ? defaults.id : id;
            String label = bundle.getString(Format.keyForField(1));
            builder.label = label == null ? defaults.label : label;
            String language = bundle.getString(Format.keyForField(2));
            builder.language = language == null ? defaults.language : language;
            builder.selectionFlags = bundle.getInt(Format.keyForField(3), defaults.selectionFlags);
            builder.roleFlags = bundle.getInt(Format.keyForField(4), defaults.roleFlags);
            builder.averageBitrate = bundle.getInt(Format.keyForField(5), defaults.averageBitrate);
            builder.peakBitrate = bundle.getInt(Format.keyForField(6), defaults.peakBitrate);
            String codecs = bundle.getString(Format.keyForField(7));
            builder.codecs = codecs == null ? defaults.codecs : codecs;
            Metadata metadata = (Metadata) bundle.getParcelable(Format.keyForField(8));
            builder.metadata = metadata == null ? defaults.metadata : metadata;
            String containerMimeType = bundle.getString(Format.keyForField(9));
            builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
            String sampleMimeType = bundle.getString(Format.keyForField(10));
            builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
            builder.maxInputSize = bundle.getInt(Format.keyForField(11), defaults.maxInputSize);

            // Initialization data is stored as consecutive byte arrays until the first missing index.
            ArrayList initializationData = new ArrayList<>();
            int i = 0;
            byte[] data;
            // For example, arrays stored at indices 0 and 1 with index 2 absent give two entries,
            // and an array at index 3 after that gap is never read.
            while ((data = bundle.getByteArray(Format.keyForInitializationData(i))) != null) {
                initializationData.add(data);
                i++;
            }
            builder.initializationData = initializationData;

            // Unlike the fields above, DRM data here and projection data below have no fallback to
            // Format.DEFAULT and stay null when absent.
            builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.keyForField(13));
            builder.subsampleOffsetUs = bundle.getLong(Format.keyForField(14), defaults.subsampleOffsetUs);
            builder.width = bundle.getInt(Format.keyForField(15), defaults.width);
            builder.height = bundle.getInt(Format.keyForField(16), defaults.height);
            builder.frameRate = bundle.getFloat(Format.keyForField(17), defaults.frameRate);
            builder.rotationDegrees = bundle.getInt(Format.keyForField(18), defaults.rotationDegrees);
            builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19), defaults.pixelWidthHeightRatio);
            builder.projectionData = bundle.getByteArray(Format.keyForField(20));
            builder.stereoMode = bundle.getInt(Format.keyForField(21), defaults.stereoMode);
            Bundle colorInfoBundle = bundle.getBundle(Format.keyForField(22));
            // Color info is set only when its nested bundle exists; otherwise the builder keeps
            // its own initial color info.
            if (colorInfoBundle != null) {
                builder.colorInfo = (ColorInfo) ColorInfo.CREATOR.fromBundle(colorInfoBundle);
            }
            builder.channelCount = bundle.getInt(Format.keyForField(23), defaults.channelCount);
            builder.sampleRate = bundle.getInt(Format.keyForField(24), defaults.sampleRate);
            builder.pcmEncoding = bundle.getInt(Format.keyForField(25), defaults.pcmEncoding);
            builder.encoderDelay = bundle.getInt(Format.keyForField(26), defaults.encoderDelay);
            builder.encoderPadding = bundle.getInt(Format.keyForField(27), defaults.encoderPadding);
            builder.accessibilityChannel = bundle.getInt(Format.keyForField(28), defaults.accessibilityChannel);
            builder.cryptoType = bundle.getInt(Format.keyForField(29), defaults.cryptoType);
            return new Format(builder);
        }

        // The bundle must carry rating type 2. Any other type, or a missing one (read as -1),
        // fails the argument check before any star fields are read.
        Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
        int maxStars = bundle.getInt(StarRating.keyForField(1), 5);
        float starRating = bundle.getFloat(StarRating.keyForField(2), -1.0F);
        // -1 marks an unrated value. A bundle with maxStars 5 and no rating builds StarRating(5),
        // while a rating of 3.5 builds StarRating(5, 3.5).
        return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
    }

    /**
     * Pausing has no effect for any instance.
     */
    @Override
    public void onPause() {}
}
