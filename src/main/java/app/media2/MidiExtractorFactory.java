/*
 * Gathers several callback roles into one class, with static instances that differ only by kind,
 * and only apply reads kind. Kind 0 hands a SupportSQLiteDatabase to d0, and any other kind
 * concatenates cursor blobs. The other methods ignore kind: they cover a dispatcher callback, a
 * reflective lookup of a MIDI extractor constructor, delegated JSON parsing and the rebuilding of
 * a TrackGroup from a Bundle.
 */
package app.media2;

import exoplayer.Bundleable;
import exoplayer.Format;

import source.TrackGroup;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import archcore.Function;
import extractor.DefaultExtractorsFactory;
import extractor.Extractor;
import persistence.SQLiteEventStore;
import serialization.CrashlyticsReportJsonTransform;
import sqlite.SupportSQLiteDatabase;
import util.BundleableUtil;
import util.Consumer;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class MidiExtractorFactory
        implements Function,
        SQLiteEventStore.Function,
        Consumer,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        Bundleable.Creator,
        CrashlyticsReportJsonTransform.ObjectParser {

    public static final MidiExtractorFactory CURSOR_BLOB_CONCAT =
            new MidiExtractorFactory(1);

    public static final MidiExtractorFactory SESSION_BUNDLE_PARSER =
            new MidiExtractorFactory(3);

    public static final MidiExtractorFactory DEFAULT_JSON_PARSER =
            new MidiExtractorFactory(4);

    public static final MidiExtractorFactory BLOB_LIST_MAPPER =
            new MidiExtractorFactory(5);

    // Selects which behaviour this shared instance provides.
    public final int kind;

    public MidiExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
                return db.d0();
            }

            default: {
                // Concatenates the first column's blobs of all rows into one array.
                Cursor cursor = (Cursor) obj;
                ArrayList list = new ArrayList<>();
                // The first pass stores each blob and sums the lengths, so the result can be
                // allocated once at its exact size. An empty cursor yields a zero-length array.
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int offset = 0;
                // For example, rows holding 3 bytes and 2 bytes give a total of 5: the first is
                // copied at offset 0 and the second at offset 3.
                for (int i = 0; i < list.size(); i++) {
                    byte[] chunk = (byte[]) list.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).c();
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        String name = "com.google.android.exoplayer2.decoder.midi.MidiExtractor";
        // The class is resolved by name at run time. A build without it throws
        // ClassNotFoundException, and asSubclass throws ClassCastException if the loaded class is
        // not an Extractor.
        Class cls1 = Class.forName(name);
        Class cls2 = cls1.asSubclass(Extractor.class);
        return cls2.getConstructor();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return CrashlyticsReportJsonTransform.b(reader);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        String key1 = TrackGroup.keyForField(0);
        ArrayList list1 = bundle.getParcelableArrayList(key1);

        com.google.common.collect.q_2 formats;
        // An absent format list falls back to k0_2.D rather than null, so that toArray below has a
        // list to read.
        if (list1 == null) {
            formats = com.google.common.collect.k0_2.D;
        } else {
            formats = BundleableUtil.fromBundleList(Format.CREATOR, list1);
        }

        String key2 = TrackGroup.keyForField(1);
        String def = "";
        // A missing name becomes the supplied default rather than null.
        String name = bundle.getString(key2, def);

        Format[] arr = (Format[]) formats.toArray(new Format[0]);
        return new TrackGroup(name, arr);
    }
}
