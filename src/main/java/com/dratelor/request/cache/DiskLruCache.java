package com.dratelor.request.cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 有大小上限的文件缓存：每个key对应valueCount个文件，超过maxSize时删除最久未使用的条目。
 * <p>
 * The state is kept in a journal file in the cache directory, one line per operation:
 * <pre>
 *     DIRTY key          an edit of key started
 *     CLEAN key len...   the edit was committed, with the byte length of each value
 *     REMOVE key         the entry was removed, or its edit aborted
 *     READ key           the entry was read (keeps the LRU order across restarts)
 * </pre>
 * Values are written to "key.i.tmp" and renamed to "key.i" on commit, so a reader never sees a
 * half written value. Keys must match [a-z0-9_-]{1,120} (CacheUtil.hashKeyForDisk gives such
 * keys).
 */
public final class DiskLruCache implements Closeable {

    private static final String JOURNAL_FILE = "journal";
    private static final String JOURNAL_FILE_TMP = "journal.tmp";
    private static final String MAGIC = "com.dratelor.DiskLruCache";
    private static final String VERSION = "1";

    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    /**
     * Keys become file names and journal fields split on spaces, so no spaces, newlines or dots
     * are allowed.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The journal is rewritten once it holds this many lines that no longer describe an entry.
     */
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    private final File directory;
    private final File journalFile;
    private final File journalFileTmp;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;

    /**
     * Sum of the clean file lengths of all committed entries.
     */
    private long size = 0;
    private Writer journalWriter;
    /**
     * Journal lines beyond one per live entry; drives journalRebuildRequired.
     */
    private int redundantOpCount;
    /**
     * Access ordered: the first entry is the least recently used one.
     */
    private final LinkedHashMap<String, Entry> lruEntries =
            new LinkedHashMap<String, Entry>(0, 0.75f, true);

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TMP);
    }

    /**
     * 打开directory中的缓存，不存在时创建。
     *
     * @param appVersion 应用版本号，与缓存记录的版本不同时清空缓存
     * @param valueCount 每个条目的值个数
     * @param maxSize    缓存的最大字节数
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }

        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        // readJournal throws IOException for a bad or mismatched journal; the catch below clears
        // the directory.
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.journalWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(cache.journalFile, true), UTF_8));
                return cache;
            } catch (IOException e) {
                // A damaged journal or one of another app version: start again from nothing.
                cache.delete();
                // A fresh instance, because the failed one may hold half-read entries and size.
                cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
            }
        }

        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("can not create " + directory);
        }
        // Also writes the header of a new cache, so the next open finds a valid journal.
        cache.rebuildJournal();
        return cache;
    }

    private void readJournal() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(journalFile), UTF_8));
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String valueCountString = reader.readLine();
            String blank = reader.readLine();
            // Five header lines; a different appVersion or valueCount counts as a bad journal, so
            // open empties the cache.
            if (!MAGIC.equals(magic) || !VERSION.equals(version)
                    || !String.valueOf(appVersion).equals(appVersionString)
                    || !String.valueOf(valueCount).equals(valueCountString)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: " + magic + ", " + version
                        + ", " + appVersionString + ", " + valueCountString);
            }

            int lineCount = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                readJournalLine(line);
                lineCount++;
            }
            // Example: 10 journal lines describing 3 entries leave 7 redundant lines.
            redundantOpCount = lineCount - lruEntries.size();
        } finally {
            closeQuietly(reader);
        }

        processJournal();
    }

    private void readJournalLine(String line) throws IOException {
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }

        String key = parts[1];
        // A REMOVE forgets the entry; a later line for the same key creates it again.
        if (REMOVE.equals(parts[0]) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }

        // get and put on the access-ordered map move the key to the end, so replaying lines
        // rebuilds the LRU order.
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        }

        // A CLEAN line must carry exactly valueCount lengths, otherwise it falls through to the
        // final throw.
        if (CLEAN.equals(parts[0]) && parts.length == 2 + valueCount) {
            entry.readable = true;
            entry.currentEditor = null;
            for (int i = 0; i < valueCount; i++) {
                try {
                    entry.lengths[i] = Long.parseLong(parts[2 + i]);
                } catch (NumberFormatException e) {
                    throw new IOException("unexpected journal line: " + line);
                }
            }
        } else if (DIRTY.equals(parts[0]) && parts.length == 2) {
            // A DIRTY line without a later CLEAN or REMOVE marks an edit that never finished;
            // processJournal drops it.
            entry.currentEditor = new Editor(entry);
        } else if (!(READ.equals(parts[0]) && parts.length == 2)) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Counts the size of the readable entries and drops the ones whose edit never finished.
     */
    private void processJournal() throws IOException {
        // A journal.tmp left from an interrupted rebuild is never read, only discarded.
        deleteIfExists(journalFileTmp);
        for (Iterator<Entry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor == null) {
                for (int t = 0; t < valueCount; t++) {
                    size += entry.lengths[t];
                }
            } else {
                // The state after an unfinished edit is unknown, so both clean and dirty files are
                // deleted and the entry is forgotten.
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    deleteIfExists(entry.getCleanFile(t));
                    deleteIfExists(entry.getDirtyFile(t));
                }
                i.remove();
            }
        }
    }

    /**
     * Writes a journal holding only the current entries and puts it in place of the old one.
     */
    private synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            // The old writer must be closed before its file is replaced.
            journalWriter.close();
        }

        Writer writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFileTmp), UTF_8));
        try {
            writer.write(MAGIC + "\n");
            writer.write(VERSION + "\n");
            writer.write(appVersion + "\n");
            writer.write(valueCount + "\n");
            writer.write("\n");
            // Entries are written in LRU order and READ and REMOVE lines are dropped, so order
            // survives a rebuild.
            for (Entry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    // An entry still being edited stays DIRTY, so its later CLEAN or REMOVE line
                    // still matches.
                    writer.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    writer.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
                }
            }
        } finally {
            writer.close();
        }

        // File.renameTo onto an existing file fails on some platforms, so the old journal is
        // deleted first.
        deleteIfExists(journalFile);
        if (!journalFileTmp.renameTo(journalFile)) {
            throw new IOException("can not rename " + journalFileTmp);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFile, true), UTF_8));
        redundantOpCount = 0;
    }

    /**
     * 读取key对应的条目，不存在或还未提交时返回null。
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        // An entry whose first edit has not been committed yet is not readable.
        if (entry == null || !entry.readable) {
            return null;
        }

        // The streams are opened now, so a later remove or edit does not change what this
        // snapshot reads.
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            // The file was deleted from outside the cache.
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }

        // The READ line is not flushed here; it only affects LRU order after a restart.
        redundantOpCount++;
        journalWriter.append(READ + ' ' + key + '\n');
        if (journalRebuildRequired()) {
            rebuildJournal();
        }
        return new Snapshot(ins);
    }

    /**
     * 开始编辑key对应的条目；该条目正在被编辑时返回null。
     */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }

        Editor editor = new Editor(entry);
        entry.currentEditor = editor;

        // The DIRTY line goes to disk before any value file is written.
        journalWriter.write(DIRTY + ' ' + key + '\n');
        // Flushed so that after a crash the journal shows DIRTY and processJournal deletes the
        // partial files.
        journalWriter.flush();
        return editor;
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // Calling commit or abort a second time on the same editor throws here.
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("edit of " + entry.key + " is already finished");
        }

        // A new entry needs every value, otherwise it could not be read.
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!editor.written[i] || !entry.getDirtyFile(i).exists()) {
                    // Aborting first releases the entry and deletes its dirty files before the
                    // exception.
                    editor.abort();
                    throw new IllegalStateException("entry " + entry.key
                            + " has no value for index " + i);
                }
            }
        }

        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success) {
                if (dirty.exists()) {
                    File clean = entry.getCleanFile(i);
                    // The old clean file is deleted because renameTo onto an existing file may
                    // fail.
                    deleteIfExists(clean);
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("can not rename " + dirty);
                    }
                    long oldLength = entry.lengths[i];
                    long newLength = clean.length();
                    entry.lengths[i] = newLength;
                    // Size changes by the difference: replacing a 300-byte value with 500 bytes
                    // adds 200.
                    size = size - oldLength + newLength;
                }
            } else {
                // On abort the clean files stay, so a readable entry keeps its old values.
                deleteIfExists(dirty);
            }
        }

        redundantOpCount++;
        entry.currentEditor = null;
        // Committed or previously readable gives CLEAN with the new lengths; aborting a
        // never-committed entry removes it.
        if (entry.readable | success) {
            entry.readable = true;
            journalWriter.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
        } else {
            lruEntries.remove(entry.key);
            journalWriter.write(REMOVE + ' ' + entry.key + '\n');
        }
        journalWriter.flush();

        if (size > maxSize || journalRebuildRequired()) {
            trimToSize();
            if (journalRebuildRequired()) {
                rebuildJournal();
            }
        }
    }

    private boolean journalRebuildRequired() {
        // Both limits apply: with 5000 entries a rebuild needs at least 5000 redundant lines,
        // never fewer than 2000.
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD
                && redundantOpCount >= lruEntries.size();
    }

    /**
     * 删除key对应的条目，正在编辑的条目不能删除。
     *
     * @return 是否删除了条目
     */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        // An entry being edited cannot be removed; its edit must finish first.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }

        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("can not delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }

        redundantOpCount++;
        journalWriter.append(REMOVE + ' ' + key + '\n');
        lruEntries.remove(key);

        if (journalRebuildRequired()) {
            rebuildJournal();
        }
        return true;
    }

    /**
     * 当前缓存占用的字节数
     */
    public synchronized long size() {
        return size;
    }

    public File getDirectory() {
        return directory;
    }

    public synchronized boolean isClosed() {
        return journalWriter == null;
    }

    private void checkNotClosed() throws IOException {
        // An IOException, so callers that already handle disk errors also handle a closed cache.
        if (journalWriter == null) {
            throw new IOException("cache is closed");
        }
    }

    /**
     * 删除超出大小的条目，并把日志写入文件
     */
    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    /**
     * 关闭缓存，未完成的编辑被放弃
     */
    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // A copy, because aborting a never-committed entry removes it from lruEntries during the
        // loop.
        for (Entry entry : new ArrayList<Entry>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    private void trimToSize() throws IOException {
        // Each pass removes the least recently used entry that is not being edited.
        while (size > maxSize) {
            Map.Entry<String, Entry> toEvict = null;
            // Iterating entrySet does not change the access order.
            for (Map.Entry<String, Entry> e : lruEntries.entrySet()) {
                if (e.getValue().currentEditor == null) {
                    toEvict = e;
                    break;
                }
            }
            if (toEvict == null) {
                // Only entries being edited are left; they are trimmed when committed.
                return;
            }
            // remove adjusts size and may rebuild the journal.
            remove(toEvict.getKey());
        }
    }

    /**
     * 关闭缓存并删除缓存目录；之后需重新open才能使用
     */
    public void delete() throws IOException {
        // The cache is closed first so no writer keeps the journal open while files are deleted.
        close();
        deleteContents(directory);
        if (directory.exists() && !directory.delete()) {
            throw new IOException("can not delete " + directory);
        }
    }

    private void validateKey(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    private static void deleteContents(File dir) throws IOException {
        // listFiles gives null when dir is not a directory or cannot be read; nothing is deleted
        // then.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory can only be deleted once it is empty.
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("can not delete " + file);
            }
        }
    }

    private static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("can not delete " + file);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Reads the whole value into memory and decodes it as UTF-8; the stream is closed even
            // on failure.
            return new String(out.toByteArray(), UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * 条目的一次读取结果
     */
    public final class Snapshot implements Closeable {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            // The stream is shared with getString, so each value can be read only once per
            // snapshot.
            return ins[index];
        }

        /**
         * 以UTF-8字符串读取第index个值（读取后该值的流即关闭）
         */
        public String getString(int index) throws IOException {
            // The stream is closed afterwards, so a second call for the same index fails.
            return readFully(ins[index]);
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    /**
     * 条目的一次编辑，必须以commit或abort结束
     */
    public final class Editor {
        private final Entry entry;
        private final boolean[] written;

        private Editor(Entry entry) {
            this.entry = entry;
            this.written = new boolean[valueCount];
        }

        /**
         * 以UTF-8写入第index个值
         */
        public void set(int index, String value) throws IOException {
            Writer writer = null;
            try {
                // The lock covers only the check and opening the file; the write itself runs
                // outside it so a long value does not block the cache.
                synchronized (DiskLruCache.this) {
                    if (entry.currentEditor != this) {
                        throw new IllegalStateException("edit of " + entry.key + " is finished");
                    }
                    writer = new OutputStreamWriter(
                            new FileOutputStream(entry.getDirtyFile(index)), UTF_8);
                    written[index] = true;
                }
                writer.write(value);
            } finally {
                closeQuietly(writer);
            }
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }

    private final class Entry {
        private final String key;
        private final long[] lengths;
        private boolean readable;
        private Editor currentEditor;

        private Entry(String key) {
            this.key = key;
            this.lengths = new long[valueCount];
        }

        String getLengths() {
            // Each length gets a leading space, so lengths {12, 0} give " 12 0", appended right
            // after the key.
            StringBuilder result = new StringBuilder();
            for (long length : lengths) {
                result.append(' ').append(length);
            }
            return result.toString();
        }

        File getCleanFile(int i) {
            // Clean values are named "key.i"; the dirty copy adds ".tmp".
            return new File(directory, key + "." + i);
        }

        File getDirtyFile(int i) {
            return new File(directory, key + "." + i + ".tmp");
        }
    }
}
