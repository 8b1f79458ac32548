/*
 * Resolves filenames to numeric resource ids and loads those resources. A name is hashed with
 * Adler-32, and the hash is looked up in the FilenameToResID pair table. The id is then handed to
 * SDKInputStream to read an image, raw bytes, or 16- or 32-bit values of a chosen byte order. A
 * name with no entry yields -1 or null. The RMS methods are thin wrappers around SDKUtils record
 * storage keyed by an integer id.
 */
package com.ea.game;

import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKUtils;

public class DDFile
{


    private static final boolean DEBUG = false;
    private static final int INVALID_RESID = -1;
    private static final int FTRID_HASH = 0;
    private static final int FTRID_RESID = 1;
    /**
     * Largest prime below 65536; reducing both sums modulo this after every step keeps each one
     * within 16 bits.
     */
    private static final int ADLER_BASE = 65521;

    public static void	fileInit()
    {
    }

    /**
     * Adler-32 over the low 8 bits of each char. For "a" (97): s1 = 1 + 97 = 98, s2 = 0 + 98 = 98,
     * result 98 << 16 + 98 = 6422626.
     */
    private static int adler32(final String string)
    {
        int mn, s1, s2;

        mn = 1;
        s1 = mn;
        s2 = 0;

        int len = string.length();

        for (int n = 0; n < len; n++)
        {
            s1 = s1 + (string.charAt(n) & 0xff);
            s1 = s1 % ADLER_BASE;

            s2 = s2 + s1;
            s2 = s2 % ADLER_BASE;
        }

        // Packs s2 into the high 16 bits and s1 into the low 16 bits.
        return (s2 << 0x10) + s1;
    }

    // The table holds (hash, resource id) pairs
    private static int getResIDFromFilename(final String filename)
    {
        int hash = adler32(filename);
        System.out.println("Name: " + filename);

        int id = INVALID_RESID;

        // Pair n sits at indices 2n (hash) and 2n+1 (id), so n = 3 reads indices 6 and 7. The scan
        // stops at the first matching hash, so two names with the same hash both resolve to the
        // earlier pair.
        for (int n = 0; n < FilenameToResID.FilenameToResID.length >> 1; n++)
        {
            if (FilenameToResID.FilenameToResID[(n << 1) + FTRID_HASH] == hash)
            {
                id = FilenameToResID.FilenameToResID[(n << 1) + FTRID_RESID];
                break;
            }
        }

        return id;
    }

    /**
     * Returns -1 both for an unknown name and when opening the stream throws; in the second case
     * the exception is printed first.
     */
    public static int getFileLength(final String filename)
    {
        final int id = getResIDFromFilename(filename);
        int length = INVALID_RESID;

        if (id != INVALID_RESID)
        {
            try
            {
                final SDKInputStream s = new SDKInputStream(id);
                length = s.getLength();
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        return length;
    }

    // load an image given a filename

    public static SDKImage loadImage(final String filename)
    {
        SDKImage img = null;

        // Returns null for an unknown name or when loadImageObject throws; the exception is not
        // reported.
        final int id = getResIDFromFilename(filename);

        if (id != INVALID_RESID)
        {
            try
            {
                img = SDKInputStream.loadImageObject(id);
            }
            catch (final Exception e)
            {
            }
        }

        return img;
    }

    /**
     * Yields whatever loadResourceAsByteArray returns for the resolved id, or null when the name
     * has no table entry.
     */
    public static byte[] loadFileBytes(final String filename, final int bytes)
    {
        byte[] data = null;

        final int id = getResIDFromFilename(filename);

        if (id != INVALID_RESID)
        {
            data = SDKInputStream.loadResourceAsByteArray(id);
        }

        return data;
    }

    public static byte[] loadFileBytes(final String filename)
    {
        byte[] data = null;

        final int id = getResIDFromFilename(filename);

        if (id != INVALID_RESID)
        {
            data = SDKInputStream.loadResourceAsByteArray(id);
        }

        return data;
    }

    /**
     * Reads the whole resource as 16-bit values in the byte order chosen by bigendian.
     */
    public static short[] loadFileShorts(final String filename, final boolean bigendian)
    {
        short[] data = null;

        final int id = getResIDFromFilename(filename);

        if (id != INVALID_RESID)
        {
            try
            {
                final SDKInputStream s = new SDKInputStream(id);
                final int bytes = s.getLength();

                // The count rounds down, so a trailing odd byte is not read: 7 bytes give 3
                // shorts. If a read throws after allocation, the partly filled array is still
                // returned, with zeros in the unread slots.
                final int shorts_count = bytes >> 1;
                data = new short[shorts_count];

                for (int i = 0; i < shorts_count; i++)
                {
                    if (bigendian)
                    {
                        data[i] = s.readShortBE();
                    }
                    else
                    {
                        data[i] = s.readShort();
                    }
                }
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        return data;
    }

    public static int[] loadFileInts(final String filename, final boolean bigendian)
    {
        int[] data = null;
        final int id = getResIDFromFilename(filename);

        if (id != INVALID_RESID)
        {
            try
            {
                final SDKInputStream s = new SDKInputStream(id);
                final int bytes = s.getLength();

                // The count rounds down to whole 4-byte values: 10 bytes give 2 ints and leave the
                // last 2 bytes unread.
                final int ints_count = bytes >> 2;
                data = new int[ints_count];

                for (int i = 0; i < ints_count; i++)
                {
                    if (bigendian)
                    {
                        data[i] = s.readIntBE();
                    }
                    else
                    {
                        data[i] = s.readInt();
                    }
                }
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        return data;
    }

    public static byte[] loadRMSFile(final int vid)
    {
        return SDKUtils.loadRecord(vid);
    }

    /**
     * Stores the whole data array under vid through SDKUtils.saveRecord. The return value is
     * always true.
     */
    public static boolean saveRMSFile(final int vid, final byte[] data, final int length)
    {
        if (data.length != length)
        {
            // A length mismatch is tolerated.
        }

        SDKUtils.saveRecord(vid, data);
        return true;
    }

    /**
     * A vid counts as existing exactly when SDKUtils.isRecordEmpty reports false for it.
     */
    public static boolean doesRMSFileExist(final int vid)
    {
        return !SDKUtils.isRecordEmpty(vid);
    }

    public static void deleteRMSFile(final int vid)
    {
        SDKUtils.removeRecord(vid);
    }
}
