/*
 * Stand-in for Walle (com.meituan.android.walle), which no registry serves: reads the channel
 * that Walle's packer writes into the installed APK's signing block (ID 0x71777777, a JSON object
 * with a "channel" field).
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String MAGIC = "APK Sig Block 42";

    private WalleChannelReader() { }

    /** The channel written into this app's APK, or defaultChannel when there is none. */
    public static String getChannel(Context context, String defaultChannel) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) return defaultChannel;
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            String json = readBlock(apk, CHANNEL_BLOCK_ID);
            String channel = json == null ? "" : new JSONObject(json).optString("channel");
            return channel.isEmpty() ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    /** The value stored under id in the APK signing block, as UTF-8 text; null when absent. */
    private static String readBlock(RandomAccessFile apk, int id) throws IOException {
        long cdOffset = centralDirectoryOffset(apk);
        if (cdOffset < 32) return null;
        ByteBuffer footer = read(apk, cdOffset - 24, 24);
        long blockSize = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        if (!MAGIC.equals(new String(magic, StandardCharsets.US_ASCII)) || blockSize > cdOffset) return null;
        ByteBuffer pairs = read(apk, cdOffset - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            int pairId = pairs.getInt();
            if (length < 4 || length - 4 > pairs.remaining()) return null;
            byte[] value = new byte[(int) length - 4];
            pairs.get(value);
            if (pairId == id) return new String(value, StandardCharsets.UTF_8);
        }
        return null;
    }

    /** Finds the end-of-central-directory record and returns the offset it records; -1 if none. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer end = read(apk, length - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50 && (end.getShort(i + 20) & 0xFFFF) == tail - 22 - i) {
                return end.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
