/*
 * Compresses strings to GZIP bytes and expands GZIP streams back to bytes or text, with GBK as the
 * default charset on both sides, so text compressed with the defaults decodes with the defaults.
 * Input streams are read to their end but never closed here, so the caller keeps ownership of
 * them.
 */
package com.obnotra.youchong.common.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class IOUtils {

    public static final String GZIP_ENCODE_GBK = "gbk";
    public static final String GZIP_ENCODE_ISO_8859_1 = "ISO-8859-1";

    public static byte[] compress(String str) {
        return compress(str, GZIP_ENCODE_GBK);
    }


    public static byte[] compress(String str, String encoding) {
        // A null or empty string yields null, not an empty GZIP stream.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(encoding));
            // Closing the GZIP stream writes its remaining data and trailer into out; reading out
            // before this would give incomplete output.
            gzip.close();
        } catch (IOException e) {

        }
        return out.toByteArray();
    }

    public static byte[] uncompress(GZIPInputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[256];
            int n;
            // Copies in chunks of up to 256 bytes until read reports end of stream with -1.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {

        }
        return out.toByteArray();
    }

    public static String uncompressToString(GZIPInputStream in) {
        return uncompressToString(in, GZIP_ENCODE_GBK);
    }

    public static String uncompressToString(GZIPInputStream in, String encoding) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {

            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(encoding);
        } catch (IOException e) {

            // On a read or charset failure the method returns null rather than partial text.
            return null;
        }
    }

    public static String getStreamString(InputStream tInputStream) {
        if (tInputStream != null) {
            try {
                BufferedReader tBufferedReader = new BufferedReader(new InputStreamReader(tInputStream, "gbk"));
                StringBuffer tStringBuffer = new StringBuffer();
                String sTempOneLine = new String("");
                // readLine strips line terminators and they are not added back, so "a\nb" comes
                // back as "ab".
                while ((sTempOneLine = tBufferedReader.readLine()) != null) {
                    tStringBuffer.append(sTempOneLine);
                }
                return tStringBuffer.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    public static String writeToFile(String tString) {
        return null;
    }
}
