package com.ea.sdk;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashSet;

import javax.microedition.khronos.opengles.GL10;

/**
 * Image drawn by SDKGraphicsAndroidGL: ARGB pixels kept on the CPU side (for getRGB and for
 * uploading again after a context loss) plus one GL texture of its own, padded to a power-of-two
 * size. The image sits at texel (0, 0) of its texture, so m_cacheOffX/Y stay 0.
 */
class SDKImageAndroidGL implements SDKImage
{
	/**
	 * GL texture name, 0 while the image has no texture.
	 */
	int mTextureId = 0;
	/**
	 * Offset of the image inside its texture; always 0, every image has its own texture.
	 */
	int m_cacheOffX = 0, m_cacheOffY = 0;
	/**
	 * texel << shift is the GL_FIXED texture coordinate: 16 - log2(texture width / height).
	 */
	int _pfix_shift_x = 16, _pfix_shift_y = 16;

	/**
	 * The GL mTextureId was created in; a different current GL means the texture is gone.
	 */
	GL10 texGL = null;

	/**
	 * Pixels, 0xAARRGGBB, width * height, row after row.
	 */
	int[] pixels;
	int width, height;
	int texWidth = 1, texHeight = 1;
	int format = IF_ARGB8888;

	/**
	 * Tracks this image's texture so it can be deleted once the image is garbage collected.
	 */
	private TextureRef ref;

	/**
	 * Textures of collected images, deleted on the next upload (on the GL thread).
	 */
	private static final ReferenceQueue<SDKImageAndroidGL> collected =
		new ReferenceQueue<SDKImageAndroidGL>();
	private static final HashSet<TextureRef> liveRefs = new HashSet<TextureRef>();

	private static final class TextureRef extends WeakReference<SDKImageAndroidGL>
	{
		int id;
		GL10 gl;

		TextureRef(SDKImageAndroidGL img)
		{
			super(img, collected);
		}
	}

	/**
	 * Shared upload buffers, grown as needed; uploads happen only on the GL thread.
	 */
	private static byte[] uploadBytes;
	private static ByteBuffer uploadBuffer;

	SDKImageAndroidGL()
	{
	}

	SDKImageAndroidGL(int w, int h, int[] argb, int format)
	{
		this.format = format;
		init(w, h, argb);
	}

	public void init(int w, int h, Object argb)
	{
		width = w;
		height = h;
		pixels = new int[w * h];
		if (argb != null)
			System.arraycopy((int[]) argb, 0, pixels, 0, Math.min(pixels.length, ((int[]) argb).length));
		texWidth = pow2(w);
		texHeight = pow2(h);
		_pfix_shift_x = 16 - log2(texWidth);
		_pfix_shift_y = 16 - log2(texHeight);
	}

	/**
	 * source is PNG bytes, an InputStream of PNG bytes or another image (copied whole).
	 */
	public void init(Object source)
	{
		if (source instanceof SDKImageAndroidGL)
		{
			SDKImageAndroidGL src = (SDKImageAndroidGL) source;
			init(source, null, 0, 0, src.width, src.height);
		}
		else
		{
			byte[] data = (source instanceof byte[]) ? (byte[]) source :
				SDKUtils.readAll((java.io.InputStream) source);
			int[] size = new int[2];
			int[] argb = SDKUtils.decodePNG(data, 0, data == null ? 0 : data.length, size);
			init(size[0], size[1], argb);
		}
	}

	/**
	 * Copies source from (x, y) to its bottom right corner.
	 */
	public void init(Object source, int x, int y)
	{
		SDKImageAndroidGL src = (SDKImageAndroidGL) source;
		init(source, null, x, y, src.width - x, src.height - y);
	}

	/**
	 * options, when an Integer, is the native format (IF_*).
	 */
	public void init(Object source, Object options)
	{
		if (options instanceof Integer)
			format = ((Integer) options).intValue();
		if (source instanceof SDKImageAndroidGL)
			init(source, options, 0, 0, ((SDKImageAndroidGL) source).width, ((SDKImageAndroidGL) source).height);
		else
			init(source);
	}

	/**
	 * Copies the w x h rectangle at (x, y) of the image source.
	 */
	public void init(Object source, Object options, int x, int y, int w, int h)
	{
		SDKImageAndroidGL src = (SDKImageAndroidGL) source;
		format = (options instanceof Integer) ? ((Integer) options).intValue() : src.format;
		int[] argb = new int[w * h];
		src.getRGB(argb, 0, w, x, y, w, h);
		init(w, h, argb);
	}

	/**
	 * Render-to-image is not supported: nothing draws into images.
	 */
	public SDKGraphics getGraphics()
	{
		return null;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getNativeRGBFormat()
	{
		return format;
	}

	/**
	 * J2ME Image.getRGB: copies the w x h rectangle at (x, y) into rgbData (an int[]) at offset,
	 * scanlength ints per row.
	 */
	public Object getRGB(Object rgbData, int offset, int scanlength, int x, int y, int w, int h)
	{
		int[] dst = (int[]) rgbData;
		if (x < 0 || y < 0 || x + w > width || y + h > height)
			throw new IllegalArgumentException("getRGB: area outside the image");
		for (int row = 0; row < h; row++)
			System.arraycopy(pixels, (y + row) * width + x, dst, offset + row * scanlength, w);
		return dst;
	}

	/**
	 * Uploads the pixels again, into a new texture when the GL context changed.
	 */
	public void resume()
	{
		upload();
	}

	/**
	 * Replaces the pixels (width * height ARGB values) and uploads them.
	 */
	void update(int[] argb)
	{
		System.arraycopy(argb, 0, pixels, 0, Math.min(argb.length, pixels.length));
		upload();
	}

	/**
	 * True when the texture exists in the GL current now.
	 */
	boolean isUploaded()
	{
		return mTextureId != 0 && texGL != null && texGL == SDKMIDlet.gl;
	}

	/**
	 * Copies the pixels into the texture (creating it if needed) as RGBA bytes, padded to the
	 * power-of-two size. Does nothing without a GL.
	 */
	void upload()
	{
		GL10 gl = SDKMIDlet.gl;
		if (gl == null)
			return;
		if (mTextureId == 0 || texGL != gl)
		{
			deleteCollectedTextures(gl);
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			setTexture(ids[0], gl);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		// The renderer skips glBindTexture when its last bound id matches, so forget it.
		SDKGraphicsAndroidGL.m_lastBoundTexture = -1;
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		int size = texWidth * texHeight * 4;
		if (uploadBytes == null || uploadBytes.length < size)
		{
			uploadBytes = new byte[size];
			uploadBuffer = ByteBuffer.allocateDirect(size);
		}
		byte[] b = uploadBytes;
		boolean opaque = (format == IF_RGB565);
		int pos = 0;
		for (int y = 0; y < texHeight; y++)
		{
			if (y < height)
			{
				int p = y * width;
				for (int x = 0; x < width; x++, p++)
				{
					int c = pixels[p];
					b[pos++] = (byte) (c >> 16);
					b[pos++] = (byte) (c >> 8);
					b[pos++] = (byte) c;
					b[pos++] = opaque ? (byte) 0xFF : (byte) (c >>> 24);
				}
				// padding to the right of the row
				for (int x = width << 2; x < texWidth << 2; x++)
					b[pos++] = 0;
			}
			else
			{
				for (int x = texWidth << 2; x > 0; x--)
					b[pos++] = 0;
			}
		}
		uploadBuffer.clear();
		uploadBuffer.put(b, 0, size);
		uploadBuffer.flip();
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, texWidth, texHeight, 0, GL10.GL_RGBA,
			GL10.GL_UNSIGNED_BYTE, uploadBuffer);
	}

	/**
	 * Deletes the texture, if it belongs to the GL current now (a lost context freed it anyway).
	 */
	void freeTexture()
	{
		GL10 gl = SDKMIDlet.gl;
		if (mTextureId != 0 && gl != null && texGL == gl)
		{
			gl.glDeleteTextures(1, new int[] { mTextureId }, 0);
			SDKGraphicsAndroidGL.m_lastBoundTexture = -1;
		}
		setTexture(0, null);
	}

	/**
	 * Sets the texture this image owns (0 for none) and the GL it belongs to.
	 */
	void setTexture(int id, GL10 gl)
	{
		mTextureId = id;
		texGL = gl;
		if (ref == null)
		{
			if (id == 0)
				return;
			ref = new TextureRef(this);
			liveRefs.add(ref);
		}
		ref.id = id;
		ref.gl = gl;
	}

	/**
	 * Deletes the textures of images that were garbage collected without delete().
	 */
	static void deleteCollectedTextures(GL10 gl)
	{
		Reference<? extends SDKImageAndroidGL> r;
		while ((r = collected.poll()) != null)
		{
			TextureRef t = (TextureRef) r;
			liveRefs.remove(t);
			if (t.id != 0 && t.gl == gl)
			{
				gl.glDeleteTextures(1, new int[] { t.id }, 0);
				SDKGraphicsAndroidGL.m_lastBoundTexture = -1;
			}
		}
	}

	/**
	 * Smallest power of two that is at least n (and at least 1).
	 */
	static int pow2(int n)
	{
		int p = 1;
		while (p < n)
			p <<= 1;
		return p;
	}

	static int log2(int pow2)
	{
		int l = 0;
		while ((1 << l) < pow2)
			l++;
		return l;
	}
}
