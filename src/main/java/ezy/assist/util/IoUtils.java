/*
 * Stream helpers: copyStream moves bytes in 4 KB chunks, and copyAndClose wraps it and closes both
 * streams. The read helpers collect a file or stream into memory and decode it as UTF-8.
 */
package ezy.assist.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    /**
     * 关闭流
     *
     * @param closeables stream
     */
    public static void closeQuietly(Closeable... closeables) {
        // Nulls are skipped, and each close is attempted even if an earlier one failed.
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static long copyAndClose(InputStream input, OutputStream output) throws IOException {
        try {
            // The finally block closes both streams even when copying throws, and the exception
            // still propagates.
            return copyStream(input, output);
        } finally {
            closeQuietly(input, output);
        }
    }

    public static String readFileAsString(File file) throws IOException {
        return readStreamAsString(new FileInputStream(file));
    }

    public static String readStreamAsString(InputStream input) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        copyAndClose(input, os);
        // Decoding is fixed to UTF-8.
        return new String(os.toByteArray(), "UTF-8");
    }

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        final int BUFFER_SIZE = 1024 * 4;
        long count = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        // read returns -1 only at end of stream; each chunk's length is added, so a 10000-byte
        // input returns 10000.
        while (-1 != (read = input.read(buffer))) {
            output.write(buffer, 0, read);
            count += read;
        }
        // Flushes but does not close; closing is left to the caller or to copyAndClose.
        output.flush();
        return count;
    }
}
