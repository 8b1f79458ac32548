package com.ea.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

/**
 * Platform services for the SDK and the game, all static: stream helpers, image creation and the
 * texture cache, localized strings, bitmap-font text, persistent records and logging.
 *
 * <p>Text data layout (all numbers little-endian, all text ISO-8859-1 bytes):
 * <ul>
 * <li>Header (the bytes passed to loadTextHeader, resource /hdr): u8 number of languages N, u8
 * number of header strings per language H, then for each language 0..N-1 its H strings, each a
 * u16 byte length followed by the bytes. Header string 6 is the ISO 639 language code ("en"),
 * strings 0-4 are the language names.</li>
 * <li>String chunk c (1..5) of language l is resource 300 + c * 16 + l of the packed index read by
 * SDKInputStream: u16 id of its first string, u16 string count, then the strings, each a u16 byte
 * length followed by the bytes. String ids are global across chunks.</li>
 * </ul>
 */
public class SDKUtils
{
	/* Anchors, as in J2ME Graphics */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	static SDKMIDlet midlet;

	/**
	 * Prefix of asset names.
	 */
	static String resNamespace = "";

	/**
	 * Images created while this is true join the cache and get their texture on uploadCache();
	 * others are uploaded as soon as they are created.
	 */
	public static boolean m_cacheEnabled = false;

	/**
	 * When set, the next cached createImage takes over this image's texture, is uploaded at once,
	 * and clears the field.
	 */
	public static SDKImage reCacheImage = null;

	/**
	 * ISO code of each language, from header string 6.
	 */
	static String[] _languageISOCodes = new String[0];

	private static final String LOG_TAG = "SDK";

	//------------------------------------------------
	//-- Streams
	//------------------------------------------------

	/**
	 * Skips exactly n bytes unless the stream ends first; returns the number skipped.
	 */
	static long skipNative(InputStream is, long n) throws IOException
	{
		long left = n;
		while (left > 0)
		{
			long s = is.skip(left);
			if (s <= 0)
			{
				// skip may stop early without being at the end; read one byte to find out
				if (is.read() < 0)
					break;
				s = 1;
			}
			left -= s;
		}
		return n - left;
	}

	/**
	 * Reads count bytes unless the stream ends first; returns the number read, -1 at end of stream.
	 */
	static int readBytesNative(InputStream is, byte[] b, int off, int count) throws IOException
	{
		int total = 0;
		while (total < count)
		{
			int r = is.read(b, off + total, count - total);
			if (r < 0)
				break;
			total += r;
		}
		if (total == 0 && count > 0)
			return -1;
		return total;
	}

	/**
	 * The rest of a stream as a byte array; null on an I/O error.
	 */
	static byte[] readAll(InputStream is)
	{
		try
		{
			int size = is.available();
			byte[] buf = new byte[size > 0 ? size : 4096];
			int len = 0;
			for (;;)
			{
				if (len == buf.length)
				{
					byte[] bigger = new byte[buf.length << 1];
					System.arraycopy(buf, 0, bigger, 0, len);
					buf = bigger;
				}
				int r = is.read(buf, len, buf.length - len);
				if (r < 0)
					break;
				len += r;
			}
			if (len == buf.length)
				return buf;
			byte[] ret = new byte[len];
			System.arraycopy(buf, 0, ret, 0, len);
			return ret;
		}
		catch (IOException e)
		{
			debugLog("SDKUtils::readAll::" + e.getMessage(), 4);
			return null;
		}
	}

	public static short bytesToShort(byte[] data, int pos)
	{
		return (short) ((data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8));
	}

	private static int u16(byte[] data, int pos)
	{
		return bytesToShort(data, pos) & 0xFFFF;
	}

	//------------------------------------------------
	//-- Graphics, images and the texture cache
	//------------------------------------------------

	private static SDKGraphics graphics;

	/**
	 * Cached images, uploaded (again) by uploadCache().
	 */
	private static ArrayList<SDKImageAndroidGL> cachedImages = new ArrayList<SDKImageAndroidGL>();
	/**
	 * Images uploaded when created, uploaded again by uploadNonCachedImages().
	 */
	private static ArrayList<SDKImageAndroidGL> nonCachedImages = new ArrayList<SDKImageAndroidGL>();

	static SDKGraphics createGraphics()
	{
		return new SDKGraphicsAndroidGL();
	}

	/**
	 * The graphics the text functions draw on.
	 */
	public static void setGraphics(SDKGraphics g)
	{
		graphics = g;
	}

	/**
	 * Decodes PNG bytes into ARGB pixels; size receives width and height. Null when the data
	 * cannot be decoded.
	 */
	static int[] decodePNG(byte[] data, int off, int len, int[] size)
	{
		size[0] = size[1] = 0;
		if (data == null)
			return null;
		if (len < 0 || off + len > data.length)
			len = data.length - off;
		Bitmap bmp = BitmapFactory.decodeByteArray(data, off, len);
		if (bmp == null)
			return null;
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] argb = new int[w * h];
		bmp.getPixels(argb, 0, w, 0, 0, w, h);
		bmp.recycle();
		size[0] = w;
		size[1] = h;
		return argb;
	}

	/**
	 * Creates an image from PNG bytes; len -1 means up to the end of data. Null when the data
	 * cannot be decoded.
	 */
	public static SDKImage createImage(byte[] data, int off, int len)
	{
		int[] size = new int[2];
		int[] argb = decodePNG(data, off, len, size);
		if (argb == null)
		{
			debugLog("SDKUtils::createImage::cannot decode image data", 4);
			return null;
		}
		return register(new SDKImageAndroidGL(size[0], size[1], argb, SDKImage.IF_ARGB8888));
	}

	/**
	 * Creates an image from the rest of a stream of PNG bytes.
	 */
	static SDKImage createImage(InputStream is)
	{
		byte[] data = readAll(is);
		return data == null ? null : createImage(data, 0, data.length);
	}

	/**
	 * Creates an image from a PNG asset ("/name" or "name").
	 */
	static SDKImage createImage(String name)
	{
		if (name.startsWith("/"))
			name = name.substring(1);
		InputStream is = null;
		try
		{
			is = midlet.getAssets().open(resNamespace + name);
			SDKImage img = createImage(is);
			if (img == null)
				throw new RuntimeException("cannot decode " + name);
			return img;
		}
		catch (IOException e)
		{
			throw new RuntimeException("cannot open " + name + ": " + e.getMessage());
		}
		finally
		{
			try
			{
				if (is != null)
					is.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * An image of raw ARGB pixels, owned by the caller (not cached); its pixels reach the texture
	 * through update().
	 */
	static SDKImage createRGBImage(int[] argb, int w, int h, int format)
	{
		return new SDKImageAndroidGL(w, h, argb, format);
	}

	/**
	 * A copy of the w x h rectangle at (x, y) of src, with its own pixels.
	 */
	public static SDKImage createSubImageFromCache(SDKImage src, int x, int y, int w, int h)
	{
		SDKImageAndroidGL img = new SDKImageAndroidGL();
		img.init(src, null, x, y, w, h);
		return register(img);
	}

	/**
	 * Puts a new image in the cache (or takes over reCacheImage's texture) when the cache is on,
	 * otherwise uploads it now.
	 */
	private static SDKImage register(SDKImageAndroidGL img)
	{
		if (m_cacheEnabled)
		{
			cachedImages.add(img);
			if (reCacheImage != null)
			{
				SDKImageAndroidGL old = (SDKImageAndroidGL) reCacheImage;
				reCacheImage = null;
				if (old.isUploaded())
				{
					img.setTexture(old.mTextureId, old.texGL);
					old.setTexture(0, null);
				}
				cachedImages.remove(old);
				nonCachedImages.remove(old);
				img.upload();
			}
		}
		else
		{
			nonCachedImages.add(img);
			img.upload();
		}
		return img;
	}

	/**
	 * Adds an existing image to the cache; it is uploaded on the next uploadCache().
	 */
	public static void addImageToCache(SDKImage img)
	{
		if (img == null)
			return;
		SDKImageAndroidGL i = (SDKImageAndroidGL) img;
		nonCachedImages.remove(i);
		if (!cachedImages.contains(i))
			cachedImages.add(i);
	}

	public static void initCache()
	{
		cachedImages.clear();
		reCacheImage = null;
	}

	/**
	 * Forgets the cached images; images still in use keep their textures.
	 */
	public static void resetCache()
	{
		cachedImages.clear();
	}

	/**
	 * Uploads every cached image: into its texture, or a new one if it has none in the current GL
	 * (first upload, or after a context loss).
	 */
	public static void uploadCache()
	{
		for (int i = 0; i < cachedImages.size(); i++)
			cachedImages.get(i).upload();
	}

	/**
	 * Uploads the images created outside the cache again (after a context loss).
	 */
	public static void uploadNonCachedImages()
	{
		for (int i = 0; i < nonCachedImages.size(); i++)
			nonCachedImages.get(i).upload();
	}

	/**
	 * Forgets the images created outside the cache, so they are not uploaded again.
	 */
	public static void resetNonCachedImages()
	{
		nonCachedImages.clear();
	}

	/**
	 * Frees the image's texture and drops it from the cache lists; null is ignored.
	 */
	static void delete(SDKImage img)
	{
		if (img == null)
			return;
		SDKImageAndroidGL i = (SDKImageAndroidGL) img;
		i.freeTexture();
		cachedImages.remove(i);
		nonCachedImages.remove(i);
		if (reCacheImage == img)
			reCacheImage = null;
	}

	//------------------------------------------------
	//-- Strings and language
	//------------------------------------------------

	private static final int STRING_CHUNK_RES_BASE = 300;
	private static final int MAX_CHUNKS = 6;

	private static byte[] hdrData;
	private static int numLanguages = 0;
	/**
	 * hdrStringOff[lang][i] is where header string i of lang starts in hdrData (past its length).
	 */
	private static int[][] hdrStringOff;
	private static int[][] hdrStringLen;
	private static int currentLanguage = 0;

	/**
	 * chunkLoaded[c]: chunk c was requested with loadStringsChunk.
	 */
	private static boolean[] chunkLoaded = new boolean[MAX_CHUNKS];
	/**
	 * Per chunk and language: the chunk bytes, its first string id, and offset/length of each
	 * string in the bytes.
	 */
	private static byte[][][] chunkData = new byte[MAX_CHUNKS][][];
	private static int[][] chunkFirstId = new int[MAX_CHUNKS][];
	private static int[][][] chunkStrOff = new int[MAX_CHUNKS][][];
	private static int[][][] chunkStrLen = new int[MAX_CHUNKS][][];

	/**
	 * Parses the text header; returns the number of languages.
	 */
	public static int loadTextHeader(byte[] hdr)
	{
		hdrData = hdr;
		if (hdr == null || hdr.length < 2)
		{
			numLanguages = 0;
			hdrStringOff = hdrStringLen = new int[0][];
			_languageISOCodes = new String[0];
			return 0;
		}
		numLanguages = hdr[0] & 0xFF;
		int perLang = hdr[1] & 0xFF;
		hdrStringOff = new int[numLanguages][perLang];
		hdrStringLen = new int[numLanguages][perLang];
		_languageISOCodes = new String[numLanguages];
		int pos = 2;
		for (int l = 0; l < numLanguages; l++)
		{
			for (int s = 0; s < perLang; s++)
			{
				int len = u16(hdr, pos);
				hdrStringOff[l][s] = pos + 2;
				hdrStringLen[l][s] = len;
				pos += 2 + len;
			}
			_languageISOCodes[l] = perLang > 6 ?
				isoString(hdr, hdrStringOff[l][6], hdrStringLen[l][6]) : "";
		}
		for (int c = 0; c < MAX_CHUNKS; c++)
		{
			chunkData[c] = new byte[numLanguages][];
			chunkFirstId[c] = new int[numLanguages];
			chunkStrOff[c] = new int[numLanguages][];
			chunkStrLen[c] = new int[numLanguages][];
		}
		return numLanguages;
	}

	private static String isoString(byte[] data, int off, int len)
	{
		char[] c = new char[len];
		for (int i = 0; i < len; i++)
			c[i] = (char) iso2utf((short) (data[off + i] & 0xFF));
		return new String(c);
	}

	/**
	 * Returns preferred when it is a valid language; otherwise -1 - n, where n is the language
	 * whose code matches the device locale (0 when none does).
	 */
	public static int chooseLanguage(int preferred)
	{
		if (preferred >= 0 && preferred < numLanguages)
			return preferred;
		String code = Locale.getDefault().getLanguage();
		int n = 0;
		for (int l = 0; l < _languageISOCodes.length; l++)
			if (_languageISOCodes[l].equalsIgnoreCase(code))
			{
				n = l;
				break;
			}
		return -1 - n;
	}

	/**
	 * Switches the language; chunks already loaded are loaded for it too.
	 */
	public static void setCurrentLanguage(int lang)
	{
		if (lang < 0 || lang >= numLanguages)
		{
			if (SDKConfig.getDebugEnabled())
				debugLog("SDKUtils::setCurrentLanguage::invalid language " + lang, 3);
			return;
		}
		currentLanguage = lang;
		for (int c = 0; c < MAX_CHUNKS; c++)
			if (chunkLoaded[c])
				loadChunk(c, lang);
	}

	static int getCurrentLanguage()
	{
		return currentLanguage;
	}

	/**
	 * Loads string chunk c for the current language.
	 */
	public static void loadStringsChunk(int c)
	{
		if (c < 0 || c >= MAX_CHUNKS)
			return;
		chunkLoaded[c] = true;
		if (currentLanguage < numLanguages)
			loadChunk(c, currentLanguage);
	}

	private static void loadChunk(int c, int lang)
	{
		if (chunkData[c][lang] != null)
			return;
		byte[] data = SDKInputStream.loadResourceAsByteArray(STRING_CHUNK_RES_BASE + c * 16 + lang);
		if (data == null || data.length < 4)
		{
			debugLog("SDKUtils::loadStringsChunk::missing chunk " + c + " language " + lang, 4);
			return;
		}
		int count = u16(data, 2);
		int[] off = new int[count];
		int[] len = new int[count];
		int pos = 4;
		for (int i = 0; i < count; i++)
		{
			len[i] = u16(data, pos);
			off[i] = pos + 2;
			pos += 2 + len[i];
		}
		chunkFirstId[c][lang] = u16(data, 0);
		chunkStrOff[c][lang] = off;
		chunkStrLen[c][lang] = len;
		chunkData[c][lang] = data;
	}

	/**
	 * Points dst (or a new SDKString when dst is null) at string id of the current language; the
	 * text shares the chunk's bytes. An id in no loaded chunk gives an empty string.
	 */
	public static SDKString getString(int id, SDKString dst)
	{
		if (dst == null)
			dst = new SDKString();
		int lang = currentLanguage;
		if (lang < numLanguages)
		{
			for (int c = 0; c < MAX_CHUNKS; c++)
			{
				byte[] data = chunkData[c][lang];
				if (data == null)
					continue;
				int i = id - chunkFirstId[c][lang];
				if (i >= 0 && i < chunkStrOff[c][lang].length)
					return setISO(dst, data, chunkStrOff[c][lang][i], chunkStrLen[c][lang][i]);
			}
		}
		if (SDKConfig.getDebugEnabled())
			debugLog("SDKUtils::getString::string " + id + " is not loaded", 3);
		return setISO(dst, new byte[0], 0, 0);
	}

	/**
	 * Points dst at header string index of language lang.
	 */
	public static void getHeaderString(int lang, int index, SDKString dst)
	{
		if (lang >= 0 && lang < numLanguages && index >= 0 && index < hdrStringOff[lang].length)
			setISO(dst, hdrData, hdrStringOff[lang][index], hdrStringLen[lang][index]);
		else
			setISO(dst, new byte[0], 0, 0);
	}

	private static SDKString setISO(SDKString dst, byte[] data, int off, int len)
	{
		dst.ptr = data;
		dst.off = off;
		dst.len = (short) len;
		dst.encoding = SDKString.CHAR_ENCODING_ISO8859_1;
		return dst;
	}

	/**
	 * ISO-8859-1 code to UTF-16: the same value.
	 */
	static short iso2utf(short code)
	{
		return (short) (code & 0xFF);
	}

	/**
	 * UTF-16 to ISO-8859-1: the same value for 0..255, '?' for anything else.
	 */
	static short utf2iso(short code)
	{
		int c = code & 0xFFFF;
		return (short) (c < 256 ? c : '?');
	}

	//------------------------------------------------
	//-- Bitmap fonts
	//------------------------------------------------

	/*
	 * A font (from loadFont) is an Object[]:
	 *   [F_DATA]   byte[] the .rff data
	 *   [F_INFO]   int[]  chunk offsets and header values, indexed by the I_* constants
	 *   [F_FRAMES] int[]  index of the first subframe entry of each frame
	 *   [F_WIDTHS] int[]  width of each frame (its advance without character spacing)
	 *   [F_IMAGE]  SDKImage glyph sheet, only in the snapshots made by getFont
	 *   [F_TRANS]  Integer transform, only in the snapshots made by getFont
	 */
	private static final int F_DATA = 0, F_INFO = 1, F_FRAMES = 2, F_WIDTHS = 3, F_IMAGE = 4,
		F_TRANS = 5, F_SIZE = 6;

	private static final int I_FR = 0, I_F = 1, I_F_SIZE = 2, I_S = 3, I_S_SIZE = 4, I_D = 5,
		I_D_SIZE = 6, I_O = 7, I_O_SIZE = 8, I_FA = 9, I_FU = 10, I_SPACE = 11, I_SPACING = 12,
		I_UNICOUNT = 13, I_HEIGHT = 14, I_BASELINE = 15, I_LEADING = 16, I_NUMFRAMES = 17,
		I_SIZE = 18;

	private static Object[] font;
	private static SDKImage fontImage;
	private static int fontTransform;

	/**
	 * Offset of the data of chunk id1 id2 in an .rff file (4-byte file header, then chunks of a
	 * 2-character id, a u16 data size and the data), -1 when absent.
	 */
	private static int findChunk(byte[] data, char id1, char id2)
	{
		int i = 4;
		while (i + 4 <= data.length)
		{
			if (data[i] == id1 && data[i + 1] == id2)
				return i + 4;
			i += 4 + u16(data, i + 2);
		}
		return -1;
	}

	/**
	 * Parses an .rff font: chunks HD, FR, FM, Sb/Ss, Db/Ds, optional Ob/Os and Fb/Fs, fH, fA,
	 * fU.
	 */
	public static Object loadFont(Object unused, byte[] rff)
	{
		if (rff == null)
			return null;
		int[] info = new int[I_SIZE];
		int hd = findChunk(rff, 'H', 'D');
		int fh = findChunk(rff, 'f', 'H');
		info[I_FR] = findChunk(rff, 'F', 'R');
		int fm = findChunk(rff, 'F', 'M');
		setChunk(rff, info, I_F, 'F');
		setChunk(rff, info, I_S, 'S');
		setChunk(rff, info, I_D, 'D');
		setChunk(rff, info, I_O, 'O');
		info[I_FA] = findChunk(rff, 'f', 'A');
		info[I_FU] = findChunk(rff, 'f', 'U');
		if (hd < 0 || fh < 0 || info[I_FR] < 0 || info[I_S] < 0 || info[I_D] < 0)
		{
			debugLog("SDKUtils::loadFont::missing chunks", 4);
			return null;
		}
		info[I_SPACE] = rff[fh] & 0xFF;
		info[I_SPACING] = rff[fh + 1];
		info[I_UNICOUNT] = u16(rff, fh + 2);
		info[I_HEIGHT] = rff[fh + 5] & 0xFF;
		info[I_BASELINE] = rff[fh + 6] & 0xFF;

		// first subframe entry of each frame; map frames share the entries of their target
		int numFrames = u16(rff, hd);
		int numMapFrames = u16(rff, hd + 2);
		info[I_NUMFRAMES] = numFrames;
		int[] frames = new int[numFrames];
		int pos = 0, m = fm;
		for (int f = 0; f < numFrames; f++)
		{
			if (numMapFrames > 0 && m >= 0 && m < fm + numMapFrames * 4 && u16(rff, m) == f)
				m += 4;
			else
			{
				frames[f] = pos;
				pos += rff[info[I_FR] + f] & 0x1F;
			}
		}
		for (int i = 0; i < numMapFrames && fm >= 0; i++)
			frames[u16(rff, fm + i * 4)] = frames[u16(rff, fm + i * 4 + 2)];

		Object[] f = new Object[F_SIZE];
		f[F_DATA] = rff;
		f[F_INFO] = info;
		f[F_FRAMES] = frames;
		int[] widths = new int[numFrames];
		int[] box = new int[4];
		int maxH = 0;
		for (int i = 0; i < numFrames; i++)
		{
			frameBox(f, i, box);
			widths[i] = box[2] - box[0];
			maxH = Math.max(maxH, box[3] - box[1]);
		}
		f[F_WIDTHS] = widths;
		if (info[I_HEIGHT] == 0)
			info[I_HEIGHT] = maxH;
		// the header has no leading: it is what the line height leaves above the tallest glyph
		info[I_LEADING] = Math.max(0, info[I_HEIGHT] - maxH);
		return f;
	}

	/**
	 * Finds the 'b' (bytes, 2 per entry) or 's' (shorts, 4 per entry) form of a subframe chunk.
	 */
	private static void setChunk(byte[] rff, int[] info, int index, char id)
	{
		info[index] = findChunk(rff, id, 'b');
		info[index + 1] = 2;
		if (info[index] < 0)
		{
			info[index] = findChunk(rff, id, 's');
			info[index + 1] = 4;
		}
	}

	/**
	 * Field k (0 or 1) of entry e of a subframe chunk; signed selects signed values.
	 */
	private static int entry(byte[] d, int[] info, int chunk, int e, int k, boolean signed)
	{
		int size = info[chunk + 1];
		int p = info[chunk] + e * size;
		if (size == 4)
		{
			p += k << 1;
			return signed ? (short) u16(d, p) : u16(d, p);
		}
		return signed ? d[p + k] : (d[p + k] & 0xFF);
	}

	/**
	 * Bounding box {xmin, ymin, xmax, ymax} of a frame's subframes, relative to its origin.
	 */
	private static void frameBox(Object[] f, int frame, int[] box)
	{
		byte[] d = (byte[]) f[F_DATA];
		int[] info = (int[]) f[F_INFO];
		int first = ((int[]) f[F_FRAMES])[frame];
		int n = d[info[I_FR] + frame] & 0x1F;
		box[0] = box[1] = box[2] = box[3] = 0;
		for (int s = 0; s < n; s++)
		{
			int w = entry(d, info, I_D, first + s, 0, false) >> 1;
			int h = entry(d, info, I_D, first + s, 1, false) >> 1;
			int ox = info[I_O] >= 0 ? entry(d, info, I_O, first + s, 0, true) : 0;
			int oy = info[I_O] >= 0 ? entry(d, info, I_O, first + s, 1, true) : 0;
			if (s == 0 || ox < box[0])
				box[0] = ox;
			if (s == 0 || oy < box[1])
				box[1] = oy;
			if (s == 0 || ox + w > box[2])
				box[2] = ox + w;
			if (s == 0 || oy + h > box[3])
				box[3] = oy + h;
		}
	}

	/**
	 * Frame of character ch in font f, -1 when it has no glyph.
	 */
	private static int charFrame(Object[] f, int ch)
	{
		byte[] d = (byte[]) f[F_DATA];
		int[] info = (int[]) f[F_INFO];
		int frame = -1;
		if (ch > 32 && ch < 128 && info[I_FA] >= 0)
			frame = u16(d, info[I_FA] + (ch - 32) * 2);
		else if (info[I_FU] >= 0)
		{
			int p = info[I_FU];
			for (int i = info[I_UNICOUNT]; i > 0; i--, p += 4)
				if (u16(d, p) == ch)
				{
					frame = u16(d, p + 2);
					break;
				}
		}
		if (frame >= info[I_NUMFRAMES])
			frame = -1;
		return frame;
	}

	/**
	 * Advance of character ch with the current font.
	 */
	private static int charWidth(int ch)
	{
		int frame = charFrame(font, ch);
		int[] info = (int[]) font[F_INFO];
		if (frame < 0)
			return info[I_SPACE];
		return ((int[]) font[F_WIDTHS])[frame] + info[I_SPACING];
	}

	/**
	 * Sets the font: a loadFont result (image and transform stay) or a getFont snapshot (restores
	 * image and transform too). Anything else (null, a system font) means no font.
	 */
	public static void setFont(Object f)
	{
		if (!(f instanceof Object[]) || ((Object[]) f).length != F_SIZE)
		{
			font = null;
			return;
		}
		font = (Object[]) f;
		if (font[F_IMAGE] != null)
		{
			fontImage = (SDKImage) font[F_IMAGE];
			fontTransform = ((Integer) font[F_TRANS]).intValue();
		}
	}

	/**
	 * A snapshot of the current font, glyph image and transform, for setFont.
	 */
	public static Object getFont()
	{
		if (font == null)
			return null;
		Object[] f = new Object[F_SIZE];
		f[F_DATA] = font[F_DATA];
		f[F_INFO] = font[F_INFO];
		f[F_FRAMES] = font[F_FRAMES];
		f[F_WIDTHS] = font[F_WIDTHS];
		f[F_IMAGE] = fontImage;
		f[F_TRANS] = Integer.valueOf(fontTransform);
		return f;
	}

	public static void setFontImage(SDKImage img)
	{
		fontImage = img;
	}

	/**
	 * Glyph transform: 0, or 5 / 6 to draw text rotated by 90 / 270 degrees.
	 */
	public static void setTransform(int t)
	{
		fontTransform = t;
	}

	/**
	 * Distance between two lines of text.
	 */
	public static int getLineSize()
	{
		return font == null ? 0 : ((int[]) font[F_INFO])[I_HEIGHT];
	}

	/**
	 * Part of the line size above the tallest glyph.
	 */
	public static int getLeadingSpacing()
	{
		return font == null ? 0 : ((int[]) font[F_INFO])[I_LEADING];
	}

	public static int getStringSize(SDKString s)
	{
		return getSubStringSize(s, 0, s.length());
	}

	/**
	 * Width of len characters of s from off: the sum of their advances.
	 */
	public static int getSubStringSize(SDKString s, int off, int len)
	{
		if (font == null || s == null)
			return 0;
		int w = 0;
		for (int i = off; i < off + len; i++)
			w += charWidth(s.charAt(i));
		return w;
	}

	public static void drawString(SDKString s, int x, int y, int anchor)
	{
		drawSubString(s, 0, s.length(), x, y, anchor);
	}

	/**
	 * Draws len characters of s from off on the graphics given to setGraphics. (x, y) is the
	 * anchor point of the text box (string width x line size); without a vertical anchor it is
	 * the top.
	 */
	public static void drawSubString(SDKString s, int off, int len, int x, int y, int anchor)
	{
		if (font == null || fontImage == null || graphics == null || s == null)
			return;
		int[] info = (int[]) font[F_INFO];
		// position along the text line (pen) and across it (top of the line box)
		int pen = 0, top = 0;
		if ((anchor & (HCENTER | RIGHT)) != 0)
		{
			int w = getSubStringSize(s, off, len);
			pen = (anchor & RIGHT) != 0 ? -w : -(w >> 1);
		}
		if ((anchor & BOTTOM) != 0)
			top = -info[I_HEIGHT];
		else if ((anchor & VCENTER) != 0)
			top = -(info[I_HEIGHT] >> 1);
		int base = top + info[I_BASELINE];
		for (int i = off; i < off + len; i++)
		{
			int ch = s.charAt(i);
			int frame = charFrame(font, ch);
			if (frame < 0)
				pen += info[I_SPACE];
			else
			{
				drawGlyph(frame, x, y, pen, base);
				pen += ((int[]) font[F_WIDTHS])[frame] + info[I_SPACING];
			}
		}
	}

	/**
	 * Draws the subframes of a glyph whose origin is (pen, base) in text space, text space being
	 * turned by the font transform around (x, y).
	 */
	private static void drawGlyph(int frame, int x, int y, int pen, int base)
	{
		byte[] d = (byte[]) font[F_DATA];
		int[] info = (int[]) font[F_INFO];
		int first = ((int[]) font[F_FRAMES])[frame];
		int n = d[info[I_FR] + frame] & 0x1F;
		int fx = 0, fy = 0;
		if (info[I_F] >= 0)
		{
			fx = entry(d, info, I_F, frame, 0, false);
			fy = entry(d, info, I_F, frame, 1, false);
		}
		for (int sub = 0; sub < n; sub++)
		{
			int e = first + sub;
			int sx = entry(d, info, I_S, e, 0, false);
			int sy = entry(d, info, I_S, e, 1, false);
			int w = entry(d, info, I_D, e, 0, false) >> 1;
			int h = entry(d, info, I_D, e, 1, false) >> 1;
			if (w <= 0 || h <= 0)
				continue;
			int ox = info[I_O] >= 0 ? entry(d, info, I_O, e, 0, true) : 0;
			int oy = info[I_O] >= 0 ? entry(d, info, I_O, e, 1, true) : 0;
			// top left of the subframe in text space
			int tx = pen + ox - fx;
			int ty = base + oy - fy;
			int dx, dy;
			switch (fontTransform)
			{
			case 5: // rotated 90 degrees clockwise: text runs down
				dx = x - ty - h;
				dy = y + tx;
				break;
			case 6: // rotated 270 degrees: text runs up
				dx = x + ty;
				dy = y - tx - w;
				break;
			default:
				dx = x + tx;
				dy = y + ty;
				break;
			}
			graphics.drawRegion(fontImage, sx, sy, w, h, fontTransform, dx, dy, LEFT | TOP);
		}
	}

	/**
	 * Splits len characters of s from off into lines at most width wide, breaking after spaces,
	 * at breakChar and at '\n' (the break characters are not part of any line). lines[0] receives
	 * the line count; line i (from 1) starts at character lines[2 * i - 1] of s and is lines[2 * i]
	 * characters long.
	 */
	public static void wrapSubString(SDKString s, int off, int len, short[] lines, int width,
		short breakChar)
	{
		int maxLines = (lines.length - 1) >> 1;
		int count = 0;
		int end = off + len;
		int i = off;
		while (i < end && count < maxLines)
		{
			int start = i, lineW = 0, lastSpace = -1, lineEnd = -1, next = -1;
			int j = start;
			for (; j < end; j++)
			{
				char c = s.charAt(j);
				if (c == (char) breakChar || c == '\n')
				{
					lineEnd = j;
					next = j + 1;
					break;
				}
				int cw = font == null ? 0 : charWidth(c);
				if (lineW + cw > width && j > start && c != ' ')
				{
					if (lastSpace > start)
					{
						lineEnd = lastSpace;
						next = lastSpace + 1;
					}
					else
					{
						lineEnd = j;
						next = j;
					}
					// a soft break drops the spaces that start the next line
					while (next < end && s.charAt(next) == ' ')
						next++;
					break;
				}
				if (c == ' ')
					lastSpace = j;
				lineW += cw;
			}
			if (j == end)
			{
				lineEnd = end;
				next = end;
			}
			// trailing spaces are not part of the line
			while (lineEnd > start && s.charAt(lineEnd - 1) == ' ')
				lineEnd--;
			count++;
			lines[2 * count - 1] = (short) start;
			lines[2 * count] = (short) (lineEnd - start);
			i = next;
		}
		lines[0] = (short) count;
	}

	/**
	 * wrapSubString on the whole of s; allocates the table when lines is null.
	 */
	public static short[] wrapString(SDKString s, short[] lines, int width, short breakChar)
	{
		if (lines == null)
			lines = new short[1 + 2 * (s.length() + 1)];
		wrapSubString(s, 0, s.length(), lines, width, breakChar);
		return lines;
	}

	/**
	 * Draws count lines of a wrapped string from line firstLine (1 based), getLineSize() apart.
	 * The vertical anchor places the block of count lines; each line is aligned horizontally.
	 */
	public static void drawWrappedString(SDKString s, short[] lines, int firstLine, int count, int x,
		int y, int anchor)
	{
		if (font == null)
			return;
		int lineSize = getLineSize();
		if (firstLine < 1)
			firstLine = 1;
		if (firstLine + count - 1 > lines[0])
			count = lines[0] - firstLine + 1;
		if (count <= 0)
			return;
		if ((anchor & BOTTOM) != 0)
			y -= count * lineSize;
		else if ((anchor & VCENTER) != 0)
			y -= (count * lineSize) >> 1;
		int h = anchor & (LEFT | HCENTER | RIGHT);
		for (int l = firstLine; l < firstLine + count; l++, y += lineSize)
			drawSubString(s, lines[2 * l - 1], lines[2 * l], x, y, h | TOP);
	}

	//------------------------------------------------
	//-- Records
	//------------------------------------------------

	private static String recordName(int id)
	{
		return "rms" + id;
	}

	/**
	 * The saved record, null when there is none.
	 */
	public static byte[] loadRecord(int id)
	{
		if (midlet == null || !midlet.getFileStreamPath(recordName(id)).exists())
			return null;
		FileInputStream in = null;
		try
		{
			in = midlet.openFileInput(recordName(id));
			return readAll(in);
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			try
			{
				if (in != null)
					in.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * Writes the record, replacing the previous one.
	 */
	public static void saveRecord(int id, byte[] data)
	{
		FileOutputStream out = null;
		try
		{
			out = midlet.openFileOutput(recordName(id), 0);
			out.write(data);
		}
		catch (IOException e)
		{
			debugLog("SDKUtils::saveRecord::" + id + ": " + e.getMessage(), 4);
		}
		finally
		{
			try
			{
				if (out != null)
					out.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	public static boolean isRecordEmpty(int id)
	{
		File f = midlet.getFileStreamPath(recordName(id));
		return !f.exists() || f.length() == 0;
	}

	public static void removeRecord(int id)
	{
		midlet.deleteFile(recordName(id));
	}

	//------------------------------------------------
	//-- Miscellaneous
	//------------------------------------------------

	/**
	 * Opens url in the application that handles it.
	 */
	static void platformRequest(String url)
	{
		try
		{
			midlet.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (RuntimeException e)
		{
			debugLog("SDKUtils::platformRequest::" + url + ": " + e.getMessage(), 4);
		}
	}

	/**
	 * Logs msg; level 1 info, 3 warning, 4 error.
	 */
	static void debugLog(String msg, int level)
	{
		int priority = level >= 4 ? Log.ERROR : level == 3 ? Log.WARN : level == 1 ? Log.INFO : Log.DEBUG;
		try
		{
			Log.println(priority, LOG_TAG, msg);
		}
		catch (Throwable t)
		{
			// android.util.Log has no native side outside Android or Robolectric
			System.err.println(LOG_TAG + ": " + msg);
		}
	}
}
