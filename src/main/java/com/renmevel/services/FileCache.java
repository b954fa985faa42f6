/*
 * Stores, verifies and unpacks downloaded interface archives in per-id folders, in either
 * app-private or external files storage. Outcomes reach callers as events on the shared bus, not
 * as return values. The intended order is saveFile, then unzip on the path from its status 1
 * Result, then getPropertyFromJson on the meta path from unzip's status 2 Result. copy is the
 * stream loop both writers share.
 */
package com.renmevel.services;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renmevel.providers.BusProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The interface archives on the device, one folder per id: saves a download there and checks its
 * SHA-256 (status 1, the archive's path), unzips it beside (status 2, the path of its
 * interface-meta.json), and reads the meta json. Each step posts its Result or Error on the bus.
 */
@Singleton
public class FileCache {

    /**
     * unzip requires this file directly in the archive's folder, not in a subfolder of it.
     */
    private static final String META = "interface-meta.json";

    private final Context context;

    @Inject
    public FileCache(Context context) {
        this.context = context;
    }

    private File folder(String id, boolean external) {
        // The path is <files dir>/interfaces/<id>. mkdirs leaves an existing folder as it is, so
        // repeated saves for one id share it.
        File folder = new File(new File(external ? context.getExternalFilesDir(null) : context.getFilesDir(), "interfaces"), id);
        folder.mkdirs();
        return folder;
    }

    /**
     * Read or write failures throw, but a hash mismatch is only posted as an Error event. sha is
     * compared case-insensitively with the lowercase hex digest.
     */
    public void saveFile(String id, String name, InputStream in, boolean external, String sha) throws IOException {
        File file = new File(folder(id, external), name);
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must have, so this only turns the
            // checked exception into the method's IOException.
            throw new IOException(e);
        }
        // The digest covers only the bytes read through the DigestInputStream, so it is complete
        // once copy has drained the stream. try-with-resources closes the caller's stream too.
        try (InputStream data = new DigestInputStream(in, digest); OutputStream out = new FileOutputStream(file)) {
            copy(data, out);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps leading zeros: byte 0x0A gives "0a", and the 32-byte digest gives 64
            // characters.
            hex.append(String.format("%02x", b));
        }
        if (sha.equalsIgnoreCase(hex.toString())) {
            BusProvider.getInstance().post(new Result(1, id, file.getPath()));
        } else {
            // The mismatched file is deleted, so no status 1 path ever points at it.
            file.delete();
            BusProvider.getInstance().post(new Error(new IOException("The archive of " + id + " does not match its SHA-256")));
        }
    }

    public void unzip(String id, String path) {
        // The archive's own folder is the extraction root, so the files land beside the zip.
        File folder = new File(path).getParentFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            // The trailing separator stops a sibling such as interfaces/ab from passing as inside
            // interfaces/a.
            String root = folder.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                // Canonical paths resolve ".." and links, so an entry like ../x aborts the whole
                // unzip with an Error event. Files written before it stay on disk.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside the archive's folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are made here because an entry may arrive before any
                    // directory entry for its folder.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // On a ZipInputStream, copy stops at the end of the current entry, not at
                        // the end of the archive.
                        copy(zip, out);
                    }
                }
            }
            // This is checked after extraction, so an archive without the meta file still leaves
            // its extracted files behind.
            File meta = new File(folder, META);
            if (!meta.isFile()) {
                throw new FileNotFoundException("No " + META + " in the archive of " + id);
            }
            BusProvider.getInstance().post(new Result(2, id, meta.getPath()));
        } catch (IOException e) {
            BusProvider.getInstance().post(new Error(e));
        }
    }

    /**
     * The string value of the key in the json file, or null when the file or the key can't be read.
     */
    public String getPropertyFromJson(String path, String key) {
        try (FileReader reader = new FileReader(path)) {
            // getAsJsonObject throws when the root is not an object. The RuntimeException catch
            // turns that into null, as it does for malformed JSON.
            JsonElement value = JsonParser.parseReader(reader).getAsJsonObject().get(key);
            // Objects and arrays give null. A number comes back as text, so 3 gives "3".
            return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Only the n bytes each read filled are written. The loop ends once read yields no bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Subscribers tell the two steps apart only by status, since both events carry an id and a
     * path.
     */
    public static class Result {
        private final int status;
        private final String id;
        private final String result;

        public Result(int status, String id, String result) {
            this.status = status;
            this.id = id;
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * Wraps the failure of either saveFile's hash check or unzip.
     */
    public static class Error {
        private final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }
    }
}
