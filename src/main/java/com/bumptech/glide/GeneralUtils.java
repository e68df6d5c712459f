/*
 * Static helpers for I/O streams, host names, ad configuration and 16-byte blocks. The stream
 * helpers wrap sinks, sources, sockets and input streams in forwarding, buffered or timeout-aware
 * stream objects; the socket variants tie the socket's read or write side to a SocketTimeout.
 * canonicalizeHost turns an IPv6, IPv4 or domain host into one lowercase canonical form, or null
 * when it cannot. padBlock and cmacSubkey work on single blocks, and readOffsetTable parses a
 * length-prefixed table of offset pairs from a ByteReader.
 */
package com.bumptech.glide;

import android.content.Context;
import android.provider.Settings;

import text.AddressTable;
import text.StringUtils;
import text.TextSearch;

import com.google.android.gms.internal.ads.zzbq;

import adutil.AdDebugLogUpdater;

import kotlin.jvm.internal.Intrinsics;

import net.HexTable;
import net.IdnMapper;
import net.IpAddressUtil;

import ads.AdConstants;
import ads.AdDebugConfig;
import ads.AdDebugState;
import ads.AdLog;
import ads.AdLogHelper;
import ads.AdRequestParams;
import ads.AdResponseParser;
import ads.ByteReader;
import ads.Consumer;
import ads.DebugFlags;
import ads.OffsetTable;

import df.AppCoroutineUtils;

import callbacks.Releasable;

import stream.Buffer;
import stream.BufferedSink;
import stream.BufferedSource;
import stream.ForwardingSink;
import stream.ForwardingSource;
import stream.InputStreamSource;
import stream.OkioLog;
import stream.OutputStreamSink;
import stream.RealBufferedSink;
import stream.RealBufferedSource;
import stream.Sink;
import stream.SocketTimeout;
import stream.Source;
import stream.Timeout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;

import ranges.IntRange;
import platform.SuppressionHelper;
import util.ProjectCoroutineScope;

public class GeneralUtils implements Consumer {

    public static final GeneralUtils INSTANCE = new GeneralUtils();

    /**
     * Returns a ForwardingSink around sink, after the receiver null check fails fast.
     */
    public static final BufferedSink bufferSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new ForwardingSink(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new ForwardingSource(source);
    }

    /**
     * Accepts 2 through 36 inclusive, the radix range of Character's digit methods, and returns
     * the argument unchanged so it can be used inline. An argument of 37 throws with a message
     * naming the range.
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(ProjectCoroutineScope.buildMessage("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    /**
     * An exact match returns at once. With ignoreCase both chars are uppercased, and their
     * lowercase forms are compared as well, which catches letters whose uppercase forms differ but
     * whose lowercase forms match.
     */
    public static final boolean charsEqualIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(a);
        char otherUpperCase = Character.toUpperCase(b);
        return (upperCase == otherUpperCase || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase)) ? true : false;
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed"; an error
     * without a cause is never treated as this failure, whatever its message.
     */
    public static final boolean isGetsockNameFailure(AssertionError assertionError) {
        Logger logger = OkioLog.LOGGER;
        Throwable cause = assertionError.getCause();
        if (cause == null) {
            return false;
        }
        String message = assertionError.getMessage();
        return message != null ? TextSearch.contains(message, "getsockname failed", false) : false;
    }

    /**
     * The OutputStreamSink and the RealBufferedSink that wraps it both receive the same
     * SocketTimeout instance, so writes to this socket go through one timeout object.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        Logger logger = OkioLog.LOGGER;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        OutputStreamSink sink = new OutputStreamSink(outputStream, socketTimeout);
        return new RealBufferedSink(socketTimeout, sink);
    }

    /**
     * Plain input streams get a fresh Timeout rather than one bound to a socket.
     */
    public static final Source sourceOf(InputStream in) {
        Logger logger = OkioLog.LOGGER;
        Intrinsics.checkNotNullParameter(in, "<this>");
        return new InputStreamSource(in, new Timeout());
    }

    /**
     * Mirrors socketSink for the read side: one SocketTimeout is shared by the InputStreamSource
     * and its buffered wrapper.
     */
    public static final Source socketSource(Socket socket) throws IOException {
        Logger logger = OkioLog.LOGGER;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        InputStreamSource inputStreamSource = new InputStreamSource(inputStream, socketTimeout);
        return new RealBufferedSource(socketTimeout, inputStreamSource);
    }

    /**
     * Hosts containing a colon are parsed as IPv6, optionally inside brackets; anything else goes
     * through IDN to ASCII and is lowercased. Returns null for undecodable addresses, empty
     * results, forbidden characters and IDN failures.
     */
    public static final String canonicalizeHost(String host) {
        try {
            String substring;
            Intrinsics.checkNotNullParameter(host, "<this>");
            if (TextSearch.contains(host, ":", false)) {
                // Brackets are dropped by decoding only the range between them, so "[::1]" and
                // "::1" decode to the same bytes.
                byte[] decode = StringUtils.startsWith(host, "[") && host.endsWith("]") ? IpAddressUtil.decode(host, 1, host.length() - 1) : IpAddressUtil.decode(host, 0, host.length());
                if (decode == null) {
                    return null;
                }
                InetAddress inetAddress = InetAddress.getByAddress(decode);
                byte[] address = inetAddress.getAddress();
                // A 16-byte address is printed in compressed form: each group is lowercase hex
                // without leading zeros, and the longest run of two or more zero groups becomes
                // "::".
                if (address.length == 16) {
                    AddressTable addressTable = IpAddressUtil.ADDRESS_TABLE;
                    int longestRunOffset = -1;
                    int offset = 0;
                    int longestRunLength = 0;
                    // Find the longest run of zero groups (at least two) to collapse into "::".
                    while (true) {
                        int start = offset;
                        if (start >= address.length) {
                            break;
                        }
                        int end = start;
                        while (end < 16 && address[end] == 0 && address[end + 1] == 0) {
                            end += 2;
                        }
                        int runLength = end - start;
                        // Runs are measured in bytes, so 4 means two zero groups and a single zero
                        // group is never collapsed. Because the test is strictly greater, a later
                        // run of equal length does not replace an earlier one.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = start;
                            longestRunLength = runLength;
                        }
                        // Moves past the run and the nonzero group that ended it; both lengths are
                        // even, so start stays on a group boundary.
                        offset = end + 2;
                    }
                    Buffer buffer = new Buffer();
                    int pos = 0;
                    while (pos < address.length) {
                        // For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 with length 10. The
                        // output is "2001", then ":db8", then ":" as pos jumps to 14, then ":1",
                        // giving "2001:db8::1".
                        if (pos == longestRunOffset) {
                            buffer.writeByte(58);
                            pos += longestRunLength;
                            // A run that reaches the end needs a second colon, because no
                            // following group writes one; 2001:db8:0:0:0:0:0:0 becomes
                            // "2001:db8::".
                            if (pos == 16) {
                                buffer.writeByte(58);
                            }
                        } else {
                            if (pos > 0) {
                                buffer.writeByte(58);
                            }
                            byte high = address[pos];
                            byte[] emptyBytes = HexTable.EMPTY;
                            String group = Integer.toHexString((high & 0xff) << 8 | address[pos + 1] & 0xff);
                            for (int i = 0; i < group.length(); i++) {
                                buffer.writeByte(group.charAt(i));
                            }
                            pos += 2;
                        }
                    }
                    substring = buffer.readUtf8();
                } else if (address.length == 4) {
                    substring = inetAddress.getHostAddress();
                } else {
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
            } else {
                try {
                    String ascii = IDN.toASCII(host);
                    Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                    Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
                    String lowerCase = IdnMapper.toLowerCase(ascii);
                    if (lowerCase.length() == 0) {
                        return null;
                    }
                    AddressTable addressTable2 = IpAddressUtil.ADDRESS_TABLE;
                    int length = lowerCase.length();
                    for (int index = 0; index < length; index++) {
                        char charAt = lowerCase.charAt(index);
                        // Rejects control characters, DEL and everything above it, and each
                        // character in the listed set.
                        if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0 || TextSearch.indexOf$default(" #%/:?@[\\]", charAt, 0, false, 6) != -1) {
                            return null;
                        }
                    }
                    return lowerCase;
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            return substring;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Community ads are parsed with no content rating; other requests pass
     * AppCoroutineUtils.DEFAULT. A null parse result and one whose z array is empty both yield
     * null, so callers need check only for null.
     */
    public static zzbq parseAdResponse(AdRequestParams adRequestParams, boolean communityAds) {
        AppCoroutineUtils contentRatingLevel;
        if (communityAds) {
            contentRatingLevel = null;
        } else {
            int defaultValue = AdConstants.DEFAULT_VALUE;
            contentRatingLevel = AppCoroutineUtils.DEFAULT;
        }
        zzbq from = new AdResponseParser(8).parse(adRequestParams, contentRatingLevel);
        if (from == null || from.z.length == 0) {
            return null;
        }
        return from;
    }

    /**
     * Goes on only when the DEBUG_LOGGING flag is set and the global development_settings_enabled
     * value is nonzero. A failure to read the setting is logged and treated as disabled.
     */
    public static void updateAdDebugLogging(Context context) {
        boolean enable = true;
        Object lock = AdDebugState.LOCK;
        if (((Boolean) DebugFlags.DEBUG_LOGGING.get()).booleanValue()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 0) {
                    enable = false;
                }
            } catch (Exception e) {
                AdLog.error("Fail to determine debug setting.", e);
                enable = false;
            }
        } else {
            enable = false;
        }

        if (!enable)
            return;

        // The shared enabled state is read under AdDebugState.LOCK. The updater is built and
        // submitted only when that state is still false, so an already enabled state skips the
        // work.
        synchronized (AdDebugState.LOCK) {
            enable = AdDebugState.enabled;
        }

        if (!enable) {
            AdDebugConfig build = new AdDebugLogUpdater(context).build();
            AdLog.info("Updating ad debug logging enablement.");
            AdLogHelper.submit(build, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Copies x into a 16-byte block, puts 0x80 right after the data and leaves the rest zero; a
     * 5-byte input gets 0x80 at index 5 and zeros at 6 to 15. An input of 16 bytes or more throws,
     * since no room is left for the marker.
     */
    public static byte[] padBlock(byte[] x) {
        int length = x.length;
        if (length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] padded = Arrays.copyOf(x, 16);
        padded[length] = (byte) 0x80;

        return padded;
    }

    /**
     * Expects one skipped byte, an int byte count, then 18-byte entries (two longs plus two
     * skipped bytes), with an entry start of -1 ending the table early. The end position is
     * computed from the position after the count, so the final skip leaves the reader just past
     * the table whether or not the -1 appeared. A count of 54 allows three entries; a -1 at the
     * second start trims both arrays to length 1.
     */
    public static OffsetTable readOffsetTable(ByteReader byteReader) {
        byteReader.skip(1);
        int readInt = byteReader.readInt();
        long startOffset = (long) byteReader.position + readInt;
        long[] startOffsets = new long[readInt / 18];
        long[] endOffsets = new long[startOffsets.length];
        int x = 0;
        while (true) {
            if (x >= startOffsets.length) {
                break;
            }
            long entryStart = byteReader.readLong();
            if (entryStart == -1) {
                startOffsets = Arrays.copyOf(startOffsets, x);
                endOffsets = Arrays.copyOf(endOffsets, x);
                break;
            }

            startOffsets[x] = entryStart;
            endOffsets[x] = byteReader.readLong();
            byteReader.skip(2);
            x += 1;
        }
        byteReader.skip((int) (startOffset - byteReader.position));
        return new OffsetTable(startOffsets, endOffsets, 5);
    }

    // Doubles the block in GF(2^128): shifts left by one bit and reduces with 0x87.
    public static byte[] cmacSubkey(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] subkey = new byte[16];
        // Each byte shifts left one bit and takes the top bit of the next byte as its low bit;
        // byte 15 has no next byte.
        for (int x = 0; x < 16; x += 1) {
            subkey[x] = (byte) ((value[x] + value[x]) & 0xfe);
            if (x < 15) {
                subkey[x] |= ((value[x + 1] >> 7) & 1);
            }
        }
        // value[0] >> 7 is -1 when the top bit is set and 0 otherwise, so the mask yields 0x87 or
        // 0 and the reduction applies only when a bit shifts out of the block.
        subkey[15] ^= (byte) ((value[0] >> 7) & 0x87);
        return subkey;
    }

    /**
     * Skips adding a throwable to itself, which Throwable.addSuppressed rejects with
     * IllegalArgumentException.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            SuppressionHelper.INSTANCE.addSuppressed(throwable, exception);
        }
    }

    /**
     * Covers both Java whitespace and Unicode space characters, so no-break spaces, which
     * isWhitespace excludes, also count.
     */
    public static final boolean isWhitespaceOrSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Two nulls are equal through the identity test; a null a with a non-null b is false without
     * calling equals.
     */
    public static boolean equalsNullable(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Expects a Releasable and releases it; any other object throws ClassCastException.
     */
    @Override
    public void accept(Object releasable) {
        ((Releasable) releasable).release();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(t) so that control visibly ends there.
        throw (T) thrown;
    }
}
