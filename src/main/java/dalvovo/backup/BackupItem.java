/*
 * Contract that each backup section implements: getKey names the section in the backup document
 * and getName gives its display label. export and importData move the section to and from a
 * JsonObject, and the default helpers wrap string payloads in Base64.
 */
package dalvovo.backup;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import dalvovo.codec.Base64Codec;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Interface describing a piece of backup-able data.
 */
public interface BackupItem {
    String getKey();

    String getName();

    default String encode(String plain) {
        return Base64Codec.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    JsonObject export() throws Exception;

    default String decode(String encoded) {
        return new String(Base64Codec.decode(encoded));
    }

    void importData(JsonObject o) throws JsonException, IOException;
}
