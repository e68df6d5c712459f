package scan;

import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the result of the media scan of an exported video. It holds no state, so the single
 * INSTANCE is reused.
 */
public final class ScanResultCallback extends Lambda<Unit> implements Function2<String, Uri, Unit> {
    public static final ScanResultCallback INSTANCE = new ScanResultCallback();

    public ScanResultCallback() {
        super(2);
    }

    @Override
    public final Unit invoke(String path, Uri uri) {
        // uri is null when the scan fails.
        Log.i("ttt", "Scanned " + path + ":");
        Log.i("ttt", "-> uri=" + uri);
        return Unit.INSTANCE;
    }
}
