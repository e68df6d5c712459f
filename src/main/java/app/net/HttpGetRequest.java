/*
 * Builds and runs a single HTTPS GET request. The query string comes from params, and headers are
 * added through addHeader. execute joins the params onto the base URL, opens the connection with
 * 10-second timeouts, sends the headers and reads the whole body as UTF-8 text into an
 * HttpResponse. The stream and connection are released on every path.
 */
package app.net;

import android.util.Log;

import textconcat.StringConcat;

import textjoin.StringJoin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Backed by a HashMap, so headers are sent in no fixed order, and adding a key again replaces
     * its earlier value.
     */
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpGetRequest(String url_val, Map<String, String> params) {
        this.url = url_val;
        this.params = params;
        this.headers = new HashMap();
    }

    public final HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    /**
     * Keys go in unencoded, and values are URL-encoded as UTF-8, with a null value giving an empty
     * value after "=". Pairs follow params_map's iteration order, and an empty map returns url
     * unchanged.
     */
    public final String appendParams(String url, Map<String, String> params_map) throws UnsupportedEncodingException {
        StringBuilder pair = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params_map.entrySet().iterator();
        if (!iterator.hasNext()) {
            return url;
        }
        Map.Entry<String, String> entry = iterator.next();
        pair.append(entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            pair.append("&").append(param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }
        String paramsString = pair.toString();
        if (paramsString.isEmpty()) return url;
        // The separator depends on url: "?" when url has no "?", "&" when it has one but does not
        // end with "&", and none when it already ends with "&".
        return url.contains("?") ? StringJoin.concat(url, !url.endsWith("&") ? StringJoin.concat("&", paramsString) : paramsString) : StringConcat.concat(url, "?", paramsString);
    }

    /**
     * Returns only for status codes whose body stream opens. getInputStream throws IOException for
     * error statuses such as 404, so those never reach HttpResponse.
     */
    public final HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            String urlStr = this.appendParams(this.url, this.params);
            String message = "GET Request URL: " + urlStr;
            // The full URL, including query values, is logged at verbose level only when that tag
            // is loggable.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL url = new URL(urlStr);
            // The cast requires an https URL; any other scheme fails here with ClassCastException.
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry header : (Set<Map.Entry>) this.headers.entrySet()) {
                urlConnection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }

            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();

            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1, so bodies of any length are
                // collected whole.
                char[] chunk = new char[8192];
                StringBuilder sb = new StringBuilder();

                int len;
                while ((len = reader.read(chunk)) != -1) {
                    sb.append(chunk, 0, len);
                }

                return new HttpResponse(statusCode, sb.toString());
            }
            return new HttpResponse(statusCode, null);
        } finally {
            // Runs even when reading throws, so the stream is closed before the connection is
            // disconnected.
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
