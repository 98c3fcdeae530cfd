package ezy.assist.util;

import java.io.IOException;
import java.io.InputStream;

/** Stream shortcuts, handed on to {@link IoUtils}. */
public class IoUtil {

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readString(InputStream input) throws IOException {
        return IoUtils.readStreamAsString(input);
    }
}
