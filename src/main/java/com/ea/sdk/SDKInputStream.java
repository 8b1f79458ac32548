package com.ea.sdk;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a single resource out of the data files listed in the index asset, never past the
 * resource's length. All index and cache state is static and shared by every instance.
 */
public class SDKInputStream extends InputStream implements SDKDebug
{
	/**
	 * Marks an entry in a palette ID list that should keep the image's own palette.
	 */
	public static final int IMAGE_NO_PALETTE = -1;

	/**
	 * Chunk type searched for in PNG bytes to locate the palette chunk.
	 */
	private static final byte PLTE[] = {80, 76, 84, 69};

	/**
	 * res_offset is where the resource starts in its data file, and is_pos is how many bytes were
	 * consumed from that start.
	 */
	private int res_dfi, res_offset, is_pos, res_length, res_locale;
	private String res_filename;
	// 'is' keeps the reference to the file and current position in it
	private InputStream is = null;
	private static String CLASS_NAME = (SDKConfig.getDebugEnabled() ? "SDKInputStream::" : null);

	/* Data File Table */
	private static int nb_res, dataFileCount = 0;
	private static int bytesPerOffset = 0;
	private static int extraLocalizationsCount = 0;
	private static int lastResourceIDs[] = null;
	private static int dataFileSizes[][] = null;

	/* Resource ID Offset Table */
	private static int default_off[] = null;
	/**
	 * supl_off[i] holds one offset per set bit of loc_desc[i], in ascending locale order.
	 */
	private static int supl_off[][] = null;
	private static boolean loc_desc[][] = null;
	private static int current_localization = 0;
	static boolean index_loaded = false;

	/* Static declarations for keeping last used input stream */
	private static InputStream lastClosedIS = null;
	/**
	 * One cached stream: the data file, locale and absolute file position where the last closed
	 * instance stopped.
	 */
	private static int lastClosedDfi = -1;
	private static int lastClosedRealPos = -1;
	private static int lastClosedLocale = -1;

	/**
	 * This private method is a utility method that reads an unsigned integer of numBytes bytes.
	 * Bytes are read in little endian format.
	 * @param numBytes number of bytes to read; bytes are handled in little endian format
	 * @return unsigned integer read from the stream
	 */
	private static int readNum(InputStream is, int numBytes) throws IOException
	{
		// Little endian, so bytes 0x34, 0x12 with numBytes 2 give 0x1234. A byte past end of
		// stream comes back as 0xFF, because -1 & 0xFF is 255.
		int res = 0, blevel = 0;

		for (int blevelMax = numBytes << 3; /* blevelMax = numBytes * 8 */
			blevel < blevelMax; blevel += 8)
			res = res | ((is.read() & 0xFF) << blevel);

		return res;
	}

	/**
	* This method skips the given number of bytes
	*/
	private static long skipNative(InputStream is, long toSkip) throws IOException
	{
		return SDKUtils.skipNative(is, toSkip);
	}

	/**
	* This method reads data from a stream into a buffer
	*/
	private static int readBytesNative(InputStream is, byte[] buffer, int offset, int count)
		throws IOException
	{
		return SDKUtils.readBytesNative(is, buffer, offset, count);
	}

	/**
	 * This method selects the current resource localization.
	 * @param locale_id The id that corresponds to the localization desired
	 * @return returns true if the localization resource is found, false if the localization 
	 * resource does not exist
	 */
	public static boolean setLocale(int locale_id)
	{
		if (!index_loaded)
			initLoader();
		// Locale 0 is the default set, and 1..extraLocalizationsCount are supplementary ones.
		if (locale_id >= 0 && locale_id <= extraLocalizationsCount)
		{
			current_localization = locale_id;
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "setLocale::setting locale_id: " + locale_id, 1);
			return true;
		} 
		else
		{
			if (SDKConfig.getDebugEnabled()) 
				SDKUtils.debugLog(CLASS_NAME + "setLocale::locale_id out of bounds: " +
					locale_id, 3);
			return false;
		}
	}

	/* This private method reads in and parses the data file table (DFT) and resource ID offset
	* table (RIDOT). This information is needed to search for requested resources
	* that are located on various sections of a number of datafiles.
	*/
	private static void initLoader()
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(CLASS_NAME + "initLoader::reading the index file", 1);
			if (index_loaded)
				SDKUtils.debugLog(CLASS_NAME + "initLoader::initLoader called twice!",
					3);
		}
		InputStream is = null;
		try
		{
			is = SDKMIDlet.me.getAssets().open(SDKUtils.resNamespace + "index");
		}
		catch (IOException e)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "initLoader::e: " + e.getMessage(),
					4);
		}
		if (is == null)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "initLoader:: cannot read index file " +
					"(getResourceAsStream on /index returned null)", 4);
		}
			
		try
		{
			int correctVersion = 0;

			// The version byte is consumed in both branches so the following fields stay aligned.
			if (SDKConfig.getDebugEnabled())
			{
				byte version_byte = (byte) readNum(is, 1);
				if (version_byte != correctVersion)
					SDKUtils.debugLog(CLASS_NAME +
						"initLoader:: index version byte does not match the expected value;" +
						" required version is: " + correctVersion, 4);
			}
			else
				readNum(is, 1); /* index version byte */
			// Header: 2-byte data file count, 1-byte offset width, then 1-byte count of extra
			// locales.
			dataFileCount = readNum(is, 2);
			bytesPerOffset = readNum(is, 1);
			extraLocalizationsCount = readNum(is, 1);

			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.debugLog(CLASS_NAME +
					"initLoader::dft::dataFileCount: " + dataFileCount, 1);
				SDKUtils.debugLog(CLASS_NAME +
					"initLoader::dft::bytesPerOffset: " + bytesPerOffset, 1);
				SDKUtils.debugLog(CLASS_NAME +
					"initLoader::dft::extraLocalizationsCount: " + extraLocalizationsCount,
					1);
			}

			lastResourceIDs = new int[dataFileCount];
			dataFileSizes = new int[dataFileCount][extraLocalizationsCount + 1];

			for (int i = 0; i < dataFileCount; i++)
			{
				lastResourceIDs[i] = readNum(is, 2);

				if (SDKConfig.getDebugEnabled())
					SDKUtils.debugLog(CLASS_NAME + "initLoader::dft::lastResourceIDs[" + i + "]: " +
						lastResourceIDs[i], 1);
				for (int j = 0; j < extraLocalizationsCount + 1; j++)
				{
					// One size for the default locale plus one per extra locale, each
					// bytesPerOffset wide.
					dataFileSizes[i][j] = readNum(is, bytesPerOffset);
					if (SDKConfig.getDebugEnabled())
					{
						SDKUtils.debugLog(CLASS_NAME +
							"initLoader::dft::dataFileSizes[" + i + "][" + j + "]: " +
							dataFileSizes[i][j], 1);
					}
				}
				readNum(is, bytesPerOffset); /* skipped value */
			}

			if (SDKConfig.getDebugEnabled())
			{
				// nb_res is assigned inside the log expression, so the else branch has to read it
				// as well.
				SDKUtils.debugLog(CLASS_NAME + "initLoader::ridot::nb_res" +
					(nb_res = readNum(is, 2)), 1);
			} else
				nb_res = readNum(is, 2);

			// Rounds up to whole bytes: 10 extra locales need 2 bytes of flags.
			int loc_desc_width = extraLocalizationsCount / 8;

			if ((extraLocalizationsCount % 8) > 0)
				++loc_desc_width;

			loc_desc = new boolean[nb_res][extraLocalizationsCount];
			default_off = new int[nb_res];
			supl_off = new int[nb_res][];

			for (int i = 0; i < nb_res; i++)
			{
				int loc_desc_bytes = readNum(is, loc_desc_width), cnt = 0;

				for (int j = 0; j < extraLocalizationsCount; j++)
				{
					// Bit j set means the resource has its own copy for locale j + 1.
					loc_desc[i][j] = (((1 << j) & loc_desc_bytes) != 0);
					if (loc_desc[i][j])
						++cnt;
				}

				default_off[i] = readNum(is, bytesPerOffset);
				if (SDKConfig.getDebugEnabled())
					SDKUtils.debugLog(CLASS_NAME +
						"initLoader::ridot::default_off[" + i + "]: " + default_off[i],
						1);

				supl_off[i] = new int[cnt];
				for (int j = 0, k = 0; j < extraLocalizationsCount; j++)
				{
					if (loc_desc[i][j])
					{
						supl_off[i][k++] = readNum(is, bytesPerOffset);
						if (SDKConfig.getDebugEnabled())
							SDKUtils.debugLog(CLASS_NAME +
								"initLoader::ridot::supl_off[" + i + "][" + (k - 1) + "]: " +
								supl_off[i][k - 1], 1);
					}
				}
			}
		}
		catch (IOException ioe)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME +
					"initLoader:: cannot read index file: " + ioe.getMessage(),
					4);
		}

		if (is != null)
		{
			try
			{
				is.close();
			}
			catch (IOException e) { }
		}

		// Set even when reading failed, so the index is never read a second time.
		index_loaded = true;
	}

	/* This private method determines the data file index, the file offset, the length and
	* the localization of the requested resource.
	*/
	private static int[] findObject(int resid)
	{
		int selected_localization = current_localization, offset = 0;

		// A supplementary locale is used only when the resource has its own copy there. Otherwise
		// it falls back to locale 0, and the returned locale tells which file to open.
		if (selected_localization == 0)
			offset = default_off[resid];
		else if (loc_desc[resid][selected_localization - 1])
		{
			// Counts the set flags below the selected locale to index supl_off. With flags for
			// locales 1 and 3, locale 3 gives k = 1.
			int k = 0;
			for (int j = 0; j < selected_localization - 1; j++)
				if (loc_desc[resid][j])
					k++;
			offset = supl_off[resid][k];
		}
		else
		{
			selected_localization = 0;
			offset = default_off[resid];
		}

		int dfi = 0, length = 0;

		// Files hold consecutive ID ranges ending at lastResourceIDs[i]. With {9, 20}, resid 15
		// gives dfi 1, and resid 5 keeps the default 0.
		for (int i = 0; i < dataFileCount; i++)
			if (lastResourceIDs[i] >= resid)
				if (i > 0 && lastResourceIDs[i - 1] < resid)
				{
					dfi = i;
					break;
				}
		// Length is the next offset stored in the same locale file minus this offset. The last
		// resource of a file uses the file size instead.
		if (resid != lastResourceIDs[dfi])
		{
			// For a supplementary locale this skips resources without their own copy, because they
			// are not stored in that file.
			for (int i = resid + 1; i < nb_res; i++)
			{
				if (selected_localization == 0)
				{
					length = default_off[i] - offset;
					break;
				}
				else if (loc_desc[i][selected_localization - 1])
				{
					// Starts at -1 so it counts flags up to and including the selected locale,
					// which gives that locale's index in supl_off[i].
					int k = -1;
					for (int j = 0; j < selected_localization; j++)
						if (loc_desc[i][j])
							k++;
					length = supl_off[i][k] - offset;
					break;
				}
				else if (i == lastResourceIDs[dfi])
				{
					length = dataFileSizes[dfi][selected_localization] - offset;
					break;
				}
			}
		}
		else
			length = dataFileSizes[dfi][selected_localization] - offset;

		// The constructor reads these in this order: dfi, offset, length, locale.
		return new int[]{dfi, offset, length, selected_localization};
	}

	/**
	 * This method purges the input stream cache by closing the stream kept from the last
	 * closed SDKInputStream. Reading a new resource triggers a fresh opening of an input
	 * stream on a specific file within the datafile.
	 */
	public static void purgeCache()
	{
		if (SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "purgeCache:: called", 1);
		// After this the next constructor always opens a fresh asset stream.
		if (lastClosedIS != null)
		{
			try
			{
				lastClosedIS.close();
			}
			catch (IOException e) { }
			lastClosedIS = null;
		}
	}

	/**
	 * This method returns a byte array that contains the data of the requested resource.
	 * In case of an error, null is being returned.
	 * @param resid resource id
	 * @return byte array
	 */
	public static byte[] loadResourceAsByteArray(int resid)
	{
		byte[] ret;

		if (SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray:: Res=" +
				resid, 1);
		try
		{
			SDKInputStream is = new SDKInputStream(resid);
			ret = new byte[is.getLength()];
			is.read(ret);
			is.close();
		}
		catch (IOException e)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray:: IOException when loading resource=" +
					resid + "; e.msg: " + e.getMessage(), 4);
			// Any IOException gives null rather than a partial array.
			ret = null;
		}
		return ret;
	}

	/**
	 * This method loads a resource into a buffer, starting at the given offset.
	 * @param resid resource id
	 * @param buffer byte array
	 * @param offset offset
	 */
	public static void loadResourceAsByteArray(int resid, byte[] buffer, int offset)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray(int, byte[], int):: Res=" +
				resid, 1);
			if (buffer == null)
				SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray(int, byte[], int):: Buffer is null",
					4);
			if (offset >= buffer.length || offset < 0)
				SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray(int, byte[], int):: Offset is outside" +
					" the specified array. Buffer size=" + buffer.length + ", offset=" +
					offset, 4);
		}
		try
		{
			SDKInputStream is = new SDKInputStream(resid);

			if (SDKConfig.getDebugEnabled() && is.getLength() > buffer.length - offset)
				SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray(int, byte[], int):: The byte array passed as a parameter is not big enough to hold the entire resource starting with the offset specified. Only the first " +
					(buffer.length - offset) + " bytes will be read.", 3);
			// read no more than fits into the buffer after the offset
			is.read(buffer, offset, Math.min(is.getLength(), buffer.length - offset));
			is.close();
		}
		catch (IOException e)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "loadResourceAsByteArray:: IOException when loading resource=" +
					resid + "; e.msg: " + e.getMessage(), 4);
		}
	}

	/**
	 * This method allows loading of images.
	 * @param resid resource id
	 * @return created SDKImage object, null in case of an error
	 */
	public static SDKImage loadImageObject(int resid)
	{
		if (SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "loadImageObject:: Image=" +
				resid, 1);
		try
		{
			SDKInputStream is = new SDKInputStream(resid);
			SDKImage img = is.readImage();
			is.close();
			return img;
		}
		catch (Throwable e)
		{
			// Catches Throwable, so any failure, not only I/O, returns null.
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "loadImageObject:: IOException" +
					" when loading image=" + resid + "; e.msg: " + e.getMessage(),
					4);
		}
		return null;
	}

	/**
	 * This method creates an SDKImage object similar to loadImageObject, but it uses a
	 * different palette for the image. The palette chunk of the png file specified by
	 * imgResID is replaced by the contents from palResID. This is done in memory only.
	 * @param imgResID resource id of the image object
	 * @param palResID replacement resource id for the palette
	 * @return the created SDKImage object
	 */
	public static SDKImage loadImageObjectWithPalette(int imgResID, int palResID)
	{
		// Passing IMAGE_NO_PALETTE returns the image with its own palette.
		SDKImage imgs[] = loadImageObjectWithPalette(imgResID, new int[]{palResID});
		return imgs == null ? null : imgs[0];
	}

	/**
	 * This method is similar with loadImageObjectWithPalette(int, int), but
	 * It will create an array of SDKImage objects based on the list of palettes passed. If
	 * SDKInputStream.IMAGE_NO_PALETTE (-1) is present in the list of palette IDs,
	 * the SDKImage object with the palette chunk included in the image will be created.
	 * This method reads both the image file and the palette files just once.
	 * @param imgResID resource id of the image object
	 * @param palResIDs list of replacement resource ids for the palette. The palette
	 * IDs should be in ascending order
	 * @return the created SDKImage objects, null in case of an error
	 */
	public static final SDKImage[] loadImageObjectWithPalette(int imgResID, int[] palResIDs)
	{
		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(CLASS_NAME + "loadImageObjectWithPalette(int, int[]):: Image=" +
				imgResID, 1);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < palResIDs.length; i++)
			{
				sb.append(palResIDs[i] + " ");
				// A cached stream is reused only when the next offset is not behind it, so
				// ascending IDs avoid reopening the file.
				if (i < palResIDs.length - 1 && palResIDs[i] > palResIDs[i + 1])
					SDKUtils.debugLog(CLASS_NAME + "loadImageObjectWithPalette(int, int[]):" +
						": Palette IDs are not in order. Performance will not be optimal.",
						3);
			}
			sb.append(")");
			SDKUtils.debugLog(CLASS_NAME + "loadImageObjectWithPalette(int, int[])::palResIDs: " +
				sb.toString(), 1);
		}
		try
		{
			SDKInputStream imgIs = new SDKInputStream(imgResID);
			byte imageBytes[] = new byte[imgIs.getLength()];

			imgIs.read(imageBytes);
			imgIs.close();

			SDKImage img[] = new SDKImage[palResIDs.length];

			// create the image with the palette included in the image
			for (int i = 0; i < img.length; i++)
				if (palResIDs[i] == IMAGE_NO_PALETTE)
				{
					img[i] = SDKUtils.createImage(imageBytes, 0, imageBytes.length);
					break;
				}
			// replace the palette in the image file if there are more palettes in the list
			// create the image with the custom new palette included
			for (int i = 0; i < img.length; i++)
				if (palResIDs[i] != IMAGE_NO_PALETTE)
				{
					SDKInputStream palIs = new SDKInputStream(palResIDs[i]);
					byte palBytes[] = new byte[palIs.getLength()];

					palIs.read(palBytes);
					palIs.close();

					int j;
					for (j = 0; j < imageBytes.length - 4; j++)
						if (imageBytes[j] == PLTE[0] && imageBytes[j + 1] == PLTE[1] &&
							imageBytes[j + 2] == PLTE[2] && imageBytes[j + 3] == PLTE[3])
							break;

					// Steps back over the 4-byte chunk length. The palette resource therefore
					// holds the whole chunk, from its length field onward, and overwrites exactly
					// palBytes.length bytes.
					j -= 4;

					System.arraycopy(palBytes, 0, imageBytes, j, palBytes.length);
					// Each palette overwrites the previous one in imageBytes, and every image is
					// built right after its own copy.
					img[i] = SDKUtils.createImage(imageBytes, 0, imageBytes.length);
				}

			return img;
		}
		catch (IOException ex)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME +
					"loadImageObjectWithPalette(int, int[]):: IOException, ex.msg: " +
					ex.getMessage(), 4);
		}
		return null;
	}

	/**
	 * This method creates a SDKInputStream object associated with the resource ID specified.
	 * If possible, it reuses the native stream kept from the last closed SDKInputStream.
	 */
	public SDKInputStream(int resid) throws IOException
	{
		if (SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "constructor::new stream requested on resource " +
				resid, 1);

		if (!index_loaded)
			initLoader();

		int obj[] = findObject(resid);
		res_dfi = obj[0];
		res_offset = obj[1];
		res_length = obj[2];
		res_locale = obj[3];

		if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.debugLog(CLASS_NAME + "constructor::res_dfi: " + res_dfi, 1);
			SDKUtils.debugLog(CLASS_NAME + "constructor::res_offset: " + res_offset, 1);
			SDKUtils.debugLog(CLASS_NAME + "constructor::res_length: " + res_length, 1);
			SDKUtils.debugLog(CLASS_NAME + "constructor::res_locale: " + res_locale, 1);
		}

		// Each data file and locale pair is a separate asset named df<dfi>_<locale>.
		res_filename = SDKUtils.resNamespace + "df" + res_dfi + "_" + res_locale;

		// The asset stream only skips forward, so the cached one is reused only for the same file
		// and locale when it has not passed res_offset.
		if (lastClosedIS != null && res_dfi == lastClosedDfi && lastClosedLocale == res_locale &&
			lastClosedRealPos <= res_offset)
		{
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "constructor:: Reusing a native stream on file " +
					res_filename, 1);
			is = lastClosedIS;
			// Taking the stream out of the cache keeps two instances from sharing it.
			lastClosedIS = null;
			// Skips only the gap: a stream closed at 1200 reused for offset 1500 skips 300.
			skipNative(is, res_offset - lastClosedRealPos);
		}
		else
		{
			is = SDKMIDlet.me.getAssets().open(res_filename);
			if (SDKConfig.getDebugEnabled())
				SDKUtils.debugLog(CLASS_NAME + "constructor:: Opening a new native stream on file " +
					res_filename, 1);
			if (res_offset > 0)
				skipNative(is, res_offset);
		}
		// Positions from here on are relative to the resource start.
		is_pos = 0;
	}

	@Override
	public void close() throws IOException
	{
		// The native stream is not closed here. It is cached for the next instance and stays open
		// until it is replaced or purgeCache runs.
		if (lastClosedIS != null && lastClosedIS != is)
			lastClosedIS.close();

		lastClosedIS = is;
		lastClosedDfi = res_dfi;
		// Absolute file position: offset 1000 with 200 bytes read gives 1200.
		lastClosedRealPos = res_offset + is_pos;
		lastClosedLocale = res_locale;
	}

	@Override
	public int read() throws IOException
	{
		// Stops at the resource end so reads never run into the next resource in the shared file.
		if (is_pos >= res_length)
			return -1;
		++is_pos;
		return is.read();
	}

	@Override
	public int read(byte[] b) throws IOException
	{
		if (b == null && SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "read(byte[]):: Buffer is null",
				4);
		return this.read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (b == null && SDKConfig.getDebugEnabled())
			SDKUtils.debugLog(CLASS_NAME + "read(byte[],int,int):: Buffer is null",
				4);

		int read_actually, read_request;
		if (is_pos >= res_length)
			return -1;
		read_request = len;
		// Clamps to what is left: length 100, position 90 and a request of 50 read 10.
		if (is_pos + read_request > res_length)
			read_request = res_length - is_pos;

		read_actually = readBytesNative(is, b, off, read_request);
		if (read_actually != -1)
			is_pos += read_actually;
		return read_actually;
	}


/*---------------------- extra methods for reading data ------------------------*/
	/**
	 * This method reads an unsigned short value (16-bit) in little endian format
	 * UInt16=readShort()&0xFFFF
	 * @return short value, in case of read error returns -1
	 */
	public short readShort() throws IOException
	{
		/* reads msb of short with no && on signs, so we 
		 * can read the entire 0xFFFF without problems*/
		return (short) (read() & 0xFF | ((read() & 0xFF) << 8));
	}
	/**
	 * This method reads an unsigned short value (16-bit) in big endian format
	 * UInt16=readShort()&0xFFFF
	 * @return short value, in case of read error it returns -1
	 */
	public short readShortBE() throws IOException
	{
		/* reads msb of short with no && on signs, so we 
		 * can read the entire 0xFFFF without problems*/
		return (short) (((read() & 0xFF) << 8) | (read() & 0xFF));
	}
	/**
	 * This method reads a 32-bit value in little endian format.
	 * @return 32 bit integer
	 */
	public int readInt() throws IOException
	{
		// Each read() yields 0..255, so no mask is needed. A -1 at the end of the resource sets
		// every bit, and the result is -1.
		return read() | (read() << 8) | (read() << 16) | (read() << 24);
	}
	/**
	 * This method reads a 32-bit value in big endian format.
	 * @return 32 bit integer
	 */
	public int readIntBE() throws IOException
	{
		return ((read() & 0xFF) << 24) | ((read() & 0xFF) << 16) | ((read() & 0xFF) << 8) | (read() & 0xFF);
	}
	/**
	 * This method reads numBytes of data in little endian format.
	 * @param numBytes how many bytes to read.
	 * @return unsigned integer read from the stream
	 */
	public int readNum(int numBytes) throws IOException
	{
		return readNum(this, numBytes);
	}

	/**
	 * This method reads an SDKImage from the input stream.
	 * @return instantiated SDKImage
	 */
	public SDKImage readImage() throws IOException
	{
		return SDKUtils.createImage(this);
	}

/*-------------------------------------------------------------------------------*/

	/**
	 * This method returns the length of the resource that is being loaded in this
	 * SDKInputStream
	 * @return resource length
	 */
	public int getLength()
	{
		return res_length;
	}

	/**
	 * This method returns the number of bytes that are available in this stream
	 * @return number of bytes available in this stream
	 */
	@Override
	public int available()
	{
		// Bytes left in this resource, not in the underlying file.
		return res_length - is_pos;
	}

	/**
	 * This method skips a limited number of bytes by moving the read position with
	 * a given amount
	 * @param toSkip number of bytes that will be omitted
	 */
	@Override
	public long skip(long toSkip) throws IOException
	{
		if (toSkip > res_length - is_pos)
			toSkip = res_length - is_pos;
		long res = skipNative(is, toSkip);
		if (res > 0)
			is_pos += res;
		return res;
	}

	/**
	 * This method resets this stream to the first position of the resource it is
	 * reading
	 */
	@Override
	public void reset() throws IOException
	{
		InputStream old = is;
		is = SDKMIDlet.me.getAssets().open(res_filename);
		if (old != null && old != lastClosedIS)
			old.close();
		skipNative(is, res_offset);
		is_pos = 0;
	}
}
