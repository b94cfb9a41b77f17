/*
 * Static helpers for in-memory gzip, text files under the device's external storage directory, and
 * file size, deletion and extension queries. compress gzips a byte array, and decompressToString
 * reads bytes back as text, inflating them first when they start with the gzip header. writeFile,
 * appendFile and readFromStorage go through writeFileInternal and readFileContent, which build the
 * same path from the external storage root, a fixed segment and the caller's file name, so text
 * written by one is read back by the other. getSize and computeSize call each other to total file
 * lengths through a directory tree. Failures are mostly printed and reported as false, empty or
 * partial results instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtils2 {

    /**
     * Joined between the parts of the storage paths built by writeFileInternal and
     * readFileContent, so both resolve the same file for the same name.
     */
    public static final String SEPARATOR = StringDecryptor.decrypt("");
    public static final String DECRYPTED_CONSTANT = StringDecryptor.decrypt("");
    public static String DECRYPTED_VALUE = StringDecryptor.decrypt("");


    /**
     * Gzips the whole array in memory and returns the compressed bytes.
     */
    public static byte[] compress(byte[] data) {


        long start_time = System.currentTimeMillis();


        ByteArrayOutputStream byteStream = null;
        GZIPOutputStream gzipStream = null;
        byte[] compressed;
        try {
            byteStream = new ByteArrayOutputStream();
            // The GZIPOutputStream constructor already writes the gzip header into byteStream,
            // before any data is written.
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Throwable t) {
            long end = System.currentTimeMillis();
            if (end - start_time > 1716793232225L) {
                System.out.println((end - start_time) + "ms)");
            }if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw t;
        } finally {
            // Closing the gzip stream finishes it, writing the remaining deflate data and the
            // trailer into byteStream; this has to happen before toByteArray below or the result
            // is truncated.
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        compressed = byteStream != null ? byteStream.toByteArray() : null;

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {


            System.out.println("code to eat roast chicken");


        }


        return compressed;
    }

    /**
     * 写文件
     */
    public static boolean writeFile(Context context, String fileName, String strContent, boolean append, String flagStr) {

        long start_time = System.currentTimeMillis();

        boolean temp = false;


        // Delegates to writeFileInternal; append chooses between replacing the file and adding to
        // its end, with flagStr written after the content in the latter case.
        temp = writeFileInternal(context, fileName, strContent, append, flagStr);
        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232226L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return temp;
    }

    /**
     * Total length in bytes of a file, or of every file below a directory, measured through
     * computeSize with no filter.
     */
    public static long getSize(File f) {

        long start_time = System.currentTimeMillis();


        long tmp = computeSize(f, null);

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return tmp;
    }

    static public boolean deleteFile(String path) {

        long start_time = System.currentTimeMillis();


        boolean bRet = false;
        // Null, empty or whitespace-only paths and paths that do not exist all return false.
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                // File.delete removes only files and empty directories, so a non-empty directory
                // also yields false.
                bRet = file.delete();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return bRet;
    }


    /**
     * Reads the first two bytes as a big-endian 16-bit value; the array needs at least two
     * elements.
     */
    static public int readShort(byte[] array) {

        long start_time = System.currentTimeMillis();


        // Only the low byte is masked, so the high byte keeps its sign: {0x1f, 0x8b} gives 0x1f00
        // | 0x8b = 8075, while a first byte of 0x80 gives a negative result.
        int temp = ((array[0]) << 8 | (array[1]) & 0xff);

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return temp;
    }



    /**
     * Creates the directory at path with any missing parents, then an empty file with a fixed name
     * inside it; existing ones are left as they are.
     */
    static public void ensureDirAndFile(String path) {

        long start_time = System.currentTimeMillis();


        File outputDir = new File(path);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File f = new File(path, StringDecryptor.decrypt(""));
        if (!f.exists()) {
            try {
                // A failure to create the file is printed and the method returns normally.
                f.createNewFile();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }


    /**
     * Sums file lengths under f: a plain file gives its own length, a directory the sum over its
     * children, and null or a missing path gives 0.
     */
    public static long computeSize(File f, FilenameFilter filter) {

        long start_time = System.currentTimeMillis();


        long size = 0;
        if (f != null && f.exists()) {
            if (f.isDirectory() == false) {
                size = f.length();
            } else {
                // The filter selects only the direct children of f; each child is measured through
                // getSize, which passes a null filter, so deeper levels are counted unfiltered.
                File[] children = f.listFiles(filter);
                // listFiles returns null on an I/O error, which leaves the directory counted as 0.
                if (children != null) {
                    for (File child : children) {
                        size += getSize(child);
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return size;
    }

    /**
     * 获取文件扩展
     */
    static public String getExtension(String file) {

        long start_time = System.currentTimeMillis();


        String tmp = null;

        if (file != null && file.length() > 0) {
            // lastIndexOf finds the final dot, so for "a.tar.gz" the index is 5 and the result is
            // "gz".
            int i = file.lastIndexOf('.');

            // A dot at index 0 still counts (".rc" gives "rc"), but a dot in the last position
            // gives no extension.
            if (i > -1 && i < (file.length() - 1)) {
                tmp = file.substring(i + 1);
                long end = System.currentTimeMillis();
                if (end - start_time > 1716793232225L) {
                    System.out.println((end - start_time) + "ms)");
                }if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return tmp;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }
        for (int k = 0; k < 10; k++) {

        }
        // With no usable dot, or a null or empty input, the input itself is returned unchanged,
        // null included.
        tmp = file;

        return tmp;
    }


    /**
     * Writes strContent to a file under external storage, creating missing parent directories, and
     * returns true only if both the write and the close succeed.
     */
    public static boolean writeFileInternal(Context context, String fileName, String strContent, boolean append, String flagStr) {

        long start_time = System.currentTimeMillis();


        // The path is the external storage root, a fixed segment and fileName joined by SEPARATOR,
        // the same path readFileContent reads.
        String dirAbPath = Environment.getExternalStorageDirectory().getPath() + SEPARATOR + StringDecryptor.decrypt("") + SEPARATOR + fileName;

        FileWriter writer = null;
        boolean written = false;

        try {
            File file = new File(dirAbPath);

            File parentFile = file.getParentFile();
            if (null != parentFile && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // With append false the FileWriter truncates an existing file; with append true it
            // writes at the end.
            writer = new FileWriter(file, append);
            if (append) {
                // flagStr is added only in append mode, after the content, so each appended record
                // ends with it; a null flagStr is appended as the text null.
                strContent += flagStr;
            }
            writer.write(strContent);
            // Set before close, which flushes the writer's buffer; a failed close below clears it
            // again because the text may not have reached the file.
            written = true;

            StringDecryptor.decrypt("");
            String strLog = StringDecryptor.decrypt("") + dirAbPath + StringDecryptor.decrypt("") + strContent;

        } catch (IOException e) {
            // An I/O failure while opening or writing is printed and reported as false.
            e.printStackTrace();
        } catch (Throwable t) {
            long end = System.currentTimeMillis();
            if (end - start_time > 1716793232226L) {
                System.out.println((end - start_time) + "ms)");
            }if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw t;
        } finally {
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    writer = null;
                    written = false;
                    e.printStackTrace();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232226L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


        return written;
    }

    public static String readFromStorage(Context context, String fileName) {

        long start_time = System.currentTimeMillis();


        // Returns readFileContent's result as is, so a missing or unreadable file yields an empty
        // string.
        String strContent = readFileContent(context, fileName);


        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232226L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return strContent;
    }

    public static boolean appendFile(Context context, String fileName, String strContent, String flagStr) {

        long start_time = System.currentTimeMillis();

        boolean temp = false;

        // Always writes in append mode, so flagStr follows the content at the end of the file.
        temp = writeFile(context, fileName, strContent, true, flagStr);


        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232226L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return temp;
    }

    /**
     * Turns bytes into text, accepting both compress output and uncompressed text.
     */
    static public String decompressToString(byte[] bytes) {


        long start_time = System.currentTimeMillis();


        InputStream in;
        // Fewer than two bytes throws ArrayIndexOutOfBoundsException on the check below, outside
        // the try, so it reaches the caller.
        boolean isCompress;
        // 8075 == 0x1f8b, the leading bytes of gzip data
        isCompress = readShort(new byte[]{bytes[0], bytes[1]}) == 8075;
        StringBuilder out = new StringBuilder();
        try {
            in = new ByteArrayInputStream(bytes);
            if (isCompress) {
                in = new GZIPInputStream(in);
            }
            // The charset name comes from StringDecryptor; an unsupported name throws inside the
            // try and leaves the result empty.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, StringDecryptor.decrypt("")), 1000);
            String temp;
            // readLine drops each line terminator and a newline is added back, so "\r\n" becomes
            // "\n" and non-empty output always ends with "\n": "a\nb" gives "a\nb\n".
            while ((temp = br.readLine()) != null)
                out.append(temp).append('\n');
            in.close();

        } catch (Exception e) {
            // Corrupt gzip data or a read error is printed, and the text collected up to that
            // point is returned.
            e.printStackTrace();
        }
        String temp = out.toString();


        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232225L) {
            System.out.println((end - start_time) + "ms)");
        }if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


        return temp;
    }

    /**
     * Reads the whole file at the same external storage path writeFileInternal uses and decodes it
     * as UTF-8; any IOException, such as a missing file, returns an empty string.
     */
    public static String readFileContent(Context context, String fileName) {

        long start_time = System.currentTimeMillis();


        FileInputStream fis = null;
        String retStr;
        try {
            String dirAbPath = Environment.getExternalStorageDirectory().getPath() + SEPARATOR + StringDecryptor.decrypt("") + SEPARATOR + fileName;

            File file = new File(dirAbPath);

            File parentFile = file.getParentFile();
            if (null != parentFile && !parentFile.exists()) {
                // Missing parent directories are created even on a read, so they exist afterwards
                // whether or not the file does.
                parentFile.mkdirs();
            }
            fis = new FileInputStream(file);

            // The buffer is sized from file.length(), so an empty file gives an empty array and an
            // empty string.
            int length = (int) file.length();

            byte[] buffer = new byte[length];
            fis.read(buffer);

            retStr = new String(buffer, StandardCharsets.UTF_8);
            StringDecryptor.decrypt("");
            String strLog = StringDecryptor.decrypt("") + dirAbPath + StringDecryptor.decrypt("") + retStr;

        } catch (IOException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start_time > 1716793232226L) {
                System.out.println((end - start_time) + "ms)");
            }
            for (int k = 0; k < 10; k++) {

            }
            return "";
        } catch (Throwable t) {
            // Runtime exceptions and errors are rethrown, with the finally block still closing the
            // stream.
            long end = System.currentTimeMillis();
            if (end - start_time > 1716793232226L) {
                System.out.println((end - start_time) + "ms)");
            }if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw t;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        long end = System.currentTimeMillis();
        if (end - start_time > 1716793232226L) {
            System.out.println((end - start_time) + "ms)");
        }if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return retStr;
    }
}
