package com.ea.sdk;

/**
 * <p>
 * Replicates generic string functionality for use in SDK. This class performs dynamic encoding
 * checking for operations on multiple strings, converts internally as necessary to UTF16BE.
 * </p>
 */
public class SDKString implements SDKDebug
{

   /**
    *String with bytes stored in UTF16BE
    */
   public final static int CHAR_ENCODING_UTF16BE = 0;
   /**
    *Bytes in this string represent characters strictly in the US ASCII charac range
    */
   public final static int CHAR_ENCODING_ASCII = 1;

   static final int CHAR_ENCODING_ISO8859_1 = 2;
   static final int CHAR_ENCODING_ISO8859_2 = 3;
   static final int CHAR_ENCODING_ISO8859_3 = 4;
   static final int CHAR_ENCODING_ISO8859_4 = 5;
   static final int CHAR_ENCODING_ISO8859_5 = 6;
   static final int CHAR_ENCODING_ISO8859_6 = 7;
   static final int CHAR_ENCODING_ISO8859_7 = 8;
   static final int CHAR_ENCODING_ISO8859_8 = 9;
   static final int CHAR_ENCODING_ISO8859_9 = 10;
   static final int CHAR_ENCODING_ISO8859_10 = 11;
   static final int CHAR_ENCODING_ISO8859_11 = 12;
   static final int CHAR_ENCODING_ISO8859_12 = 13;
   static final int CHAR_ENCODING_ISO8859_13 = 14;
   static final int CHAR_ENCODING_ISO8859_14 = 15;
   static final int CHAR_ENCODING_ISO8859_15 = 16;
   static final int CHAR_ENCODING_ISO8859_16 = 17;
   static final int CHAR_ENCODING_KOI8R = 18;
   static final int NUM_ENCODINGS = 19;

   //flag to mark this string as mutable
   // if the most significant bit is non-zero
   private static final byte BUFFER_FLAG = (byte)(1<<7);
   //masks buffer flag so that only lowest bits
   // representing encoding type are returned
   private static final byte ENCODING_MASK = ~BUFFER_FLAG;

   byte[] ptr; //the pointer to byte data
   int off; //offset into the data
   /**
    * The low seven bits hold one of the CHAR_ENCODING_ codes. Only SDKString(int,int) sets the top
    * bit, so strings from every other constructor, concat, replace and substring are immutable.
    */
   byte encoding; //highest-order bit is set to 1 iff this is a mutable SDKString
   /**
    * len is a short, so a string holds at most 32767 chars.
    */
   short len; //the number of chars in this string; for a UTF16 string (2 bytes per char) the number of bytes is len*2

   private byte[] appendBuf;

   private static String CLASS_NAME = null;

   /**
    * CLASS_NAME stays null unless debug is enabled; it is only read inside debug branches.
    */
   static
   {
      if (SDKConfig.getDebugEnabled())
      {
         CLASS_NAME = "SDKString::";
      }
   }

   /**
    * Converts contents of one byte array to the buffer (byte[])
    * of another, given an input from and onto encoding conversion specification.
    * Returns the number of bytes copied.
    */
   private static int convertBytes (byte[] fromPtr, int fromOff, byte[] toPtr, int toOff,
            short len, int fromEnc, int toEnc)
   {

      if (SDKConfig.getDebugEnabled())
      {
         // Supported cases are the same encoding, an ASCII source, or a UTF16BE target; anything
         // else is only logged in debug builds.
         if (fromEnc != toEnc && fromEnc != CHAR_ENCODING_ASCII && toEnc != CHAR_ENCODING_UTF16BE)
         {
            SDKUtils.debugLog(CLASS_NAME + "convertBytes::method does not support copy from encoding: "
                     + fromEnc + " to encoding: " + toEnc + "; please contact the SDK team as this " +
                     		"scenario should be protected in all public methods!", 4);
         }
      }

      //the length in bytes needed for the "to" array
      int bLen = toEnc == CHAR_ENCODING_UTF16BE ? len << 1 : len;

      // if the encoding is the same, or ascii is being copied into a
      //  single-byte encoding, just copy bytes
      if ( (fromEnc == toEnc) ||
            (fromEnc == CHAR_ENCODING_ASCII && toEnc != CHAR_ENCODING_UTF16BE) )
      {
         System.arraycopy(fromPtr, fromOff, toPtr, toOff, bLen);
      }
      //otherwise each single-byte char of the "from" encoding
      // is converted to a two-byte char
      else
      {
         // This loop reads one byte per char, so the "from" side must be a single-byte encoding. A
         // UTF16BE source only works through the equal-encoding copy above.
         for (int i = fromOff; i < fromOff + len; i++)
         {
            // Masking undoes the sign extension of byte: 0xE9 would read as -23 without it and
            // reads as 233 with it.
            short code = (short)(fromPtr[i] & 0xff);
            if (code > 127)
            {
               code = SDKUtils.iso2utf(code);
            }
            //big endian
            toPtr[toOff++] = (byte)(code >> 8);
            toPtr[toOff++] = (byte)(code & 0xff);
         }
      }
      return bLen;
   }

   /**
    * Creates an empty SDKString whose fields are set by the caller.
    */
   public SDKString ()
   {
   }

   /**
    * Creates String from given Java String; stores it in ASCII encoding.
    */
   public SDKString (String str)
   {
      encoding = CHAR_ENCODING_ASCII;
      off = 0;
      len = (short)str.length();
      ptr = new byte[len];

      //convert the Java String to SDKString, but verify that it is actually in the US-ASCII range...
      // that range being the only range where chars are represented the same in UTF-16 and ISO8859
      for (int i = 0; i < len; i++)
      {
         // The cast keeps only the low byte of each char. Chars above 127 are stored anyway and
         // only logged in debug builds.
         ptr[i] = (byte)str.charAt(i);

         if (str.charAt(i) > 127 && SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "constructor::char: " + str.charAt(i) + " at index: " +
                      i + " of String: " + str + " is above ASCII range, it's representation is " +
                      "undefined!", 3);
         }
      }
   }

   /**
    * Constructs an SDKString from Java UTF-16 array of chars.
    * Only copies as many chars as specified from the input array.
    */
   public SDKString (char[] value, int offset, int length)
   {
      encoding = CHAR_ENCODING_UTF16BE;
      off = 0;
      len = (short)length;
      ptr = new byte[length << 1];

      //convert the Java chars to UTF16BE bytes
      for (int i = 0; i < length; i++)
      {
         int bPos = i << 1;

         // High byte first: 'é' (0x00E9) is stored as 0x00 then 0xE9.
         ptr[bPos] = (byte)(value[offset + i] >> 8);
         ptr[bPos + 1] = (byte)value[offset + i];
      }
   }

   /**
    * Constructs an empty SDKString for use as a buffer.
    * The String will have space for the specified number of
    * characters encoded in the given encoding (see SDKString
    * constants for encoding options)
    */
   public SDKString (int capacity, int encoding)
   {
      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "constructor::creating an empty SDKString for use as a buffer" +
                  " w/ capacity: " + capacity + " ,encoding: " + encoding, 1);
      }

      //set the encoding, and set the SDKString to mutable
      this.encoding = (byte)(encoding | BUFFER_FLAG);
      // Capacity is counted in chars: a capacity of 10 in UTF16BE allocates 20 bytes.
      ptr = new byte[encoding == CHAR_ENCODING_UTF16BE ? capacity << 1 : capacity];
      off = 0;
      len = 0;
   }

   /**
    * Returns whether this string is mutable.
    */
   public boolean isMutable ()
   {
      return (encoding & BUFFER_FLAG) != 0;
   }

   /**
    * Appends a Java String onto the end of this mutable SDKString, char by char.
    */
   public SDKString append (String str)
   {

      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "append::appending JAVA str: " + str + " onto this: " +
                  this.toString(), 1);
      }

      if (!isMutable())
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "append::append called on an immutable SDKString", 4);
         }
      }
      else
      {
         int oldLen = len;
         // The length is raised before the chars are written, because setCharAt's debug check
         // rejects any index at or past length().
         len += str.length();

         for (int i = 0; i < str.length(); i++)
         {
            setCharAt(oldLen + i, str.charAt(i));
         }
      }
      return this;
   }

   /**
    * Appends a str onto the end of this string.  Note that a check is performed to ensure that
    * the encodings, if non-ascii, are compatible.  When the method is called on a string which is
    * not mutable it returns that string.  So must verify isMutable() prior to calling.
    */
   public SDKString append (SDKString str)
   {

      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "append::appending str: " + str.toString() + " onto this: "
                  + this.toString(), 1);
      }

      if (!isMutable())
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "append::this is not a mutable SDKString, cannot append. " +
                     "To create a mutable (buffer) SDKString, use SDKString(int,int)", 4);
         }
      }
      else
      {
         byte enc = (byte)getEncoding();
         byte strEnc = (byte)str.getEncoding();

         //if the two strings' encodings are incompatible
         if ((strEnc != enc) && (strEnc != CHAR_ENCODING_ASCII) && (enc != CHAR_ENCODING_UTF16BE))
         {
            if (SDKConfig.getDebugEnabled())
            {
               SDKUtils.debugLog(CLASS_NAME + "append::unable to append SDKString w/ encoding: " +
                        strEnc + " onto SDKString w/ encoding: " + enc, 4);
            }
         }
         else
         {
            //the position of the buffer where the new chars will be written
            int bPos = off + (enc == CHAR_ENCODING_UTF16BE ? len << 1 : len);

            if (SDKConfig.getDebugEnabled())
            {
               //the number of bytes, computed by multiplying the number of chars by the
               // number of bytes per char
               int i = enc == CHAR_ENCODING_UTF16BE ? 2 : 1;
               int strBytes = str.len * i;

               // Capacity is only checked in debug builds; writing past the buffer throws an
               // index-out-of-bounds exception from the copy.
               if ( (bPos + strBytes) > ptr.length)
               {
                  SDKUtils.debugLog(CLASS_NAME + "append::buffer overflow; "
                           + "this buffer has size(bytes): " + ptr.length + " , and contained: " +
                           bPos + " bytes prior" + " to appending str: " + str.toString() +
                           " containing " + strBytes + " bytes", 4);
               }
            }

            // The encoding check above guarantees this call is one of the conversions convertBytes
            // supports.
            convertBytes(str.ptr, str.off, this.ptr, bPos, str.len, strEnc, enc);
            len += str.len;
         }
      }
      return this;
   }

   /**
    * Appends the string representation of the int specified onto the end of this SDKString.
    */
   public SDKString append (int number)
   {
      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "append::appending int: " + number + " onto this: " +
                  this.toString(), 1);
      }

      if (isMutable())
      {
         //create and save a reference to the append buffer if one wasn't already set up
         if (appendBuf == null)
         {
            // Eleven bytes fit the longest int text, Integer.MIN_VALUE: ten digits plus the '-'.
            // The buffer is created once and reused by later calls.
            appendBuf = new byte[11];
         }

         //index of the most significant non-zero digit in the buffer; starts at the
         // last index so that zero is written as a single '0'
         int firstDigit = appendBuf.length - 1;

         // Widened to long before negating, because negating Integer.MIN_VALUE as an int stays
         // negative; -2147483648 becomes 2147483648 here.
         long absNumber = (long)number;
         if (number < 0)
         {
            absNumber = -absNumber;
         }

         //starting at the last index of the 11-bytes array and going back, grab
         // most significant digits
         for (int i = appendBuf.length - 1; i >= 0; i--)
         {
            // Every slot is filled, so unused high slots hold '0'. OR-ing works because '0' is
            // 0x30 and a digit 0..9 fits in the low four bits.
            appendBuf[i] = (byte)('0' | (absNumber % 10));
            absNumber = (absNumber / 10);

            //filter out any leading 0s
            if (appendBuf[i] != '0')
            {
               // The loop runs downwards, so the last assignment is the most significant non-zero
               // digit. For -42, digits land at 9 and 10, firstDigit is 9, '-' goes to 8 and
               // nDigits is 3.
               firstDigit = i;
            }
         }

         //if the number is negative, prefix a '-'
         if (number < 0)
         {
            appendBuf[--firstDigit] = '-';
         }

         short nDigits = (short)(appendBuf.length - firstDigit);
         byte enc = (byte)getEncoding();
         int bPos = off + (enc == CHAR_ENCODING_UTF16BE ? len << 1 : len);

         convertBytes(appendBuf, firstDigit, this.ptr, bPos, nDigits, CHAR_ENCODING_ASCII, enc);
         len += nDigits;
      }
      else
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "append::append called on an immutable SDKString", 4);
         }
      }
      return this;
   }

   /*
    * Replaces the char at the specified index with the char being passed in as 'ch'.
    * This method can only be called on mutable SDKStrings
    */
   public void setCharAt (int index, char ch)
   {

      if (!isMutable())
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "setCharAt::this method cannot be called on an immutable" +
                     "SDKString.  To create a mutable (buffer) SDKString, use SDKString(int,int)", 4);
         }
      }
      else
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "setCharAt::setting the char at index: " + index +
                     " of SDKString (mutable): " + this.toString() + " to: " + ch, 1);

            if (index >= this.length() || index < 0)
            {
               SDKUtils.debugLog(CLASS_NAME + "setCharAt::index out of bounds: " + index +
                        " , this.length(): " + this.length(), 4);
            }
         }

         byte enc = (byte)getEncoding();
         short code = (short)ch;

         // For a single-byte encoding, chars above ASCII are mapped into that encoding's code, and
         // only the low byte is stored.
         if ( (code > 127) && (enc != CHAR_ENCODING_UTF16BE))
         {
            code = SDKUtils.utf2iso(code);
         }

         // The index is only checked in debug builds, so an out-of-range index writes into other
         // bytes of ptr or throws.
         int bPos = off + (enc == CHAR_ENCODING_UTF16BE ? index << 1 : index);

         //if utf16 encoding, then 2 bytes per char, big endian
         if (enc == CHAR_ENCODING_UTF16BE)
         {
            ptr[bPos++] = (byte)(code >> 8);
         }

         ptr[bPos] = (byte)code;
      }
   }

   /**
    * Returns the char at the given index in this SDKString.
    * Chars of single-byte encodings above the ASCII range are
    * translated to their UTF-16 value.
    */
   public char charAt (int index)
   {
      //get the charCode; but then convert to UTF-16 if this
      // SDKString is not UTF-16 encoded
      short code = charCodeAt(index);
      // Codes up to 127 are the same in every encoding, so only higher codes of single-byte
      // strings need translating.
      if (code > 127 && getEncoding() != CHAR_ENCODING_UTF16BE)
      {
         code = SDKUtils.iso2utf(code);
      }
      //the Java 'char' being returned will always be a UTF-16 value
      return (char)code;

   }

   /**
    * Returns the raw char code at the given index in this SDKString,
    * in this SDKString's own encoding; it is not translated to UTF-16.
    */
   short charCodeAt (int index)
   {
      short s;
      if (getEncoding() == CHAR_ENCODING_UTF16BE)
      {
         // Char index 2 with off 0 reads bytes 4 and 5.
         int bPos = off + (index << 1);

         //the buffer uses two bytes to represent one char; so charAt(2) is represented by the 5/6th bytes
         s = (short)(((ptr[bPos] & 0x00FF) << 8) | (ptr[bPos + 1] & 0x00FF));
      }
      else
      {
         s = (short)(ptr[off + index] & 0x00FF);
      }
      return s;
   }

   /**
    * Performs an escape substitution on this SDKString.
    *
    * a) \0,\1,\2,...\9 and the following chars up to \Z are replaced
    * with the repl SDKString at index (char - '0').
    * b) \\ is replaced with a single \; a \ followed by any other
    * char is kept along with that char. The encoding of the returned
    * SDKString is CHAR_ENCODING_UTF16BE if any of these are true:
    *
    *		- original SDKString.encoding= CHAR_ENCODING_UTF16BE
    *		- repl[x].encoding is neither CHAR_ENCODING_ASCII nor the original encoding
    *
    */
   public SDKString replace (SDKString[] repl)
   {

      byte enc = (byte)(encoding & ENCODING_MASK);
      SDKString ret = new SDKString();

      //default encoding to the original SDKString;
      ret.encoding = enc;
      ret.off = 0;

      //correct the encoding based upon 'repl' SDKString values
      int newLenExtra = 0;
      for (int i = 0; i < repl.length; i++)
      {
         if (repl[i] != null)
         {
            // Each replacement is assumed to stand in for one two-char escape. This only sizes the
            // first buffer, which grows on demand and is trimmed at the end. For "a\0b" (4 chars)
            // and "xyz", the extra is 1 and the result "axyzb" has 5 chars.
            newLenExtra += repl[i].length() - 2;
            byte replEnc = (byte)(repl[i].encoding & ENCODING_MASK);

            //if the replacement string's encodings are different, and one of them isn't
            // CHAR_ENCODING_ASCII...
            //  if either are UTF16, then set new string's encoding to UTF16
            if (replEnc != ret.encoding && replEnc != CHAR_ENCODING_ASCII)
            {
               ret.encoding = CHAR_ENCODING_UTF16BE;
            }
         }
      }

      //the shift giving the number of bytes per char in the new string
      int retLenShift = (ret.encoding == CHAR_ENCODING_UTF16BE) ? 1 : 0;

      if (newLenExtra < 0)
      {
         newLenExtra = 0;
      }
      ret.ptr = new byte[(len + newLenExtra) << retLenShift];

      //the position pointer for the new string
      int bPos = 0;

      //index of the first char of this string not yet copied to the new string
      int lastCh = 0;

      int thisLenShift = (enc == CHAR_ENCODING_UTF16BE) ? 1 : 0;
      for (int i = 0; i < len; i++)
      {

         int bytePos = off + (i << thisLenShift);
         short c = (enc == CHAR_ENCODING_UTF16BE) ?
                  (short)( ( (ptr[bytePos] & 0x00FF) << 8) |
                           (ptr[bytePos + 1] & 0x00FF)) : (short)(ptr[bytePos] & 0x00FF);

         // 0x5C = \ in UTF-16 encoding
         if (c == 0x5C)
         {

            //compute the length of the chunk from lastCh to i
            short tempLen = (short)(i - lastCh);

            //if the lengthof this chunk would cause an overflow in the replacement buffer
            if ( (bPos + (tempLen << retLenShift)) > ret.ptr.length)
            {
               //dynamically resize the buffer;
               // if it's still not big enough it'll be resized again in the loop
               byte[] buffer = new byte[bPos + (tempLen << retLenShift)];
               System.arraycopy(ret.ptr, 0, buffer, 0, bPos);
               ret.ptr = buffer;
            }
            //copy the chunk preceding the backslash to the ret buffer and update bPos
            bPos += convertBytes(this.ptr, this.off + (lastCh << thisLenShift),
                     ret.ptr, bPos, tempLen, enc, ret.encoding);

            //the next chunk starts at the backslash, so an unrecognized escape is kept;
            // then move i onto the char following the backslash
            lastCh = i++;

            // A backslash that is the last char leaves lastCh on it, so the final chunk copies it
            // unchanged.
            if (i < len)
            {
               // 1 << thisLenShift is one char's width in bytes, so this reads the char right
               // after the backslash.
               c = (enc == CHAR_ENCODING_UTF16BE) ? // get the following char
                        (short)(((ptr[bytePos + (1 << thisLenShift)] & 0x00FF) << 8) |
                                 (ptr[bytePos + 1 + (1 << thisLenShift)] & 0x00FF)) :
                                 (short)(ptr[bytePos + (1 << thisLenShift)] & 0x00FF);

               //if \\ then keep only the second backslash; skip past it
               if (c == '\\')
               {
                  // The next chunk starts at the second backslash, so exactly one is copied. The
                  // loop's i++ then steps past it, so "\\\\" yields "\\".
                  lastCh = i;
                  continue;
               }

               //compute the index, and then replace the \ and char with the
               // "repl" string at that index
               else if (c >= '0' && c <= 'Z')
               {
                  // Chars '0' to 'Z' give indices 0 to 42; for example, '\A' gives 17. A missing
                  // or null entry is only logged, and the next line then throws.
                  int idx = (int)(c - 0x30);

                  if (SDKConfig.getDebugEnabled() && ( (idx < 0) ||
                           (idx >= repl.length) || (repl[idx] == null)))
                  {
                     SDKUtils.debugLog(CLASS_NAME + "replace::replacement string missing: SDKString " +
                              "repl[" + idx + "]; it is" +
                              " needed to replace: " + this.toString(), 4);
                  }

                  //grow the buffer if the replacement string doesn't fit
                  if ( (bPos + (repl[idx].len << retLenShift)) > ret.ptr.length)
                  {
                     byte[] buffer = new byte[bPos + (repl[idx].len << retLenShift)];
                     System.arraycopy(ret.ptr, 0, buffer, 0, bPos);
                     ret.ptr = buffer;
                  }
                  bPos += convertBytes(repl[idx].ptr, repl[idx].off, ret.ptr, bPos,
                           repl[idx].len, (byte)(repl[idx].encoding & ENCODING_MASK), ret.encoding);

                  //resume copying after the escape sequence
                  lastCh = i + 1;
               }
            }
         }
      }
      //add the remaining chars to the buffer
      short tempLen = (short)(len - lastCh);

      if ( (bPos + (tempLen << retLenShift)) > ret.ptr.length)
      {
         byte[] buffer = new byte[bPos + (tempLen << retLenShift)];
         System.arraycopy(ret.ptr, 0, buffer, 0, bPos);
         ret.ptr = buffer;
      }
      bPos += convertBytes(this.ptr, this.off + (lastCh << thisLenShift),
               ret.ptr, bPos, tempLen, enc, ret.encoding);

      // The buffer is trimmed so that ptr.length equals the bytes used. The result is immutable,
      // since its encoding has no buffer flag.
      if (bPos < ret.ptr.length)
      {
         byte[] buffer = new byte[bPos];
         System.arraycopy(ret.ptr, 0, buffer, 0, bPos);
         ret.ptr = buffer;
      }
      ret.len = (short)(bPos >> retLenShift);

      return ret;
   }

   public SDKString concat (SDKString other)
   {
      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "concat::concatenating '" + other.toString() + "' onto '" +
                  this.toString() + "'", 1);
      }

      byte enc = (byte)getEncoding();
      byte otherEnc = (byte)other.getEncoding();
      SDKString ret = new SDKString();

      ret.len = (short)(this.len + other.len);
      ret.off = 0;

      //if the two strings have different encodings and the other one
      // isn't ascii, then set the encoding of the new string to UTF-16BE
      if ( (enc != otherEnc) && (otherEnc != CHAR_ENCODING_ASCII))
      {
         ret.encoding = CHAR_ENCODING_UTF16BE;
      }
      else
      {
         ret.encoding = enc;
      }

      ret.ptr = new byte[ret.encoding == CHAR_ENCODING_UTF16BE ? ret.len << 1 : ret.len];

      //copy this string into the new string, then other after it
      int num = convertBytes(this.ptr, this.off, ret.ptr, 0, this.len, enc, ret.encoding);
      //all the bytes for this string were written out,
      // so start at num in the new string
      convertBytes(other.ptr, other.off, ret.ptr, num, other.len, otherEnc, ret.encoding);

      return ret;
   }

   /**
    * Returns a Java String representation of this SDKString.
    */
   public String toString ()
   {
      // Each char goes through charAt, so single-byte codes above 127 come out as their UTF-16
      // values.
      StringBuffer sb = new StringBuffer(len);
      for (int i = 0; i < len; i++)
      {
         sb.append(charAt(i));
      }
      return sb.toString();
   }

   /**
    * <p>
    * Creates an SDKString Object which is a copy of the content of this SDKString. The
    * new SDKString is guaranteed to be not mutable
    * </p>
    *
    * @return an SDKString being an exact copy of this. New SDKString will not be mutable
    */
   public SDKString toSDKString ()
   {
      // Concatenating an empty ASCII string keeps this string's encoding and copies its bytes into
      // a new array. The result has no buffer flag.
      return this.concat(new SDKString(""));
   }

   /** returns the capacity, in chars, of this String's buffer */
   public int capacity ()
   {
      // This counts the whole ptr, including any bytes before off.
      return ( (getEncoding() == CHAR_ENCODING_UTF16BE) ? ptr.length >> 1 : ptr.length);
   }

   /** returns the length, number of chars, of this String */
   public int length ()
   {
      return len;
   }

   /** returns the char-encoding based on this strings byte encoding */
   public int getEncoding ()
   {
      return (int)(encoding & ENCODING_MASK);
   }

   /**
    * <p>
    * Creates new SDKString from an existing one. The new SDKString shares
    * this SDKString's byte data.
    * </p>
    *
    * @param startIndex
    *            where to begin the new string
    * @param endIndex
    *            where to end the new string
    *
    * @return an SDKString with the specified contents
    */
   public SDKString substring (int startIndex, int endIndex)
   {

      if (SDKConfig.getDebugEnabled())
      {
         if (startIndex < 0 || endIndex < startIndex || endIndex > this.len)
         {
            SDKUtils.debugLog(CLASS_NAME + "substring::1 or both indeces out of bounds, startIndex:" +
                     " " + startIndex + " ,endIndex: " + endIndex + " for string: " + this.toString(),
                     4);
         }

      }
      SDKString ret = new SDKString();

      ret.encoding = (byte)getEncoding();
      int i = ret.encoding == CHAR_ENCODING_UTF16BE ? 2 : 1;
      ret.len = (short)(endIndex - startIndex);
      // For UTF16BE with off 0, substring(2,5) gives off 4 and len 3. The bytes are shared, so
      // setCharAt on a mutable source is visible in the substring. Bounds are only checked in
      // debug builds.
      ret.off = this.off + (startIndex * i);
      ret.ptr = this.ptr;
      return ret;
   }

   /**
    * <p>
    * create and return new SDKString which is a concatenation of the given SDKString and an int
    * </p>
    *
    * @param theInt
    *           int to concatenate in the new SDKString
    * @return SDKString made from a concatenation of the existing SDKString and an int
    */
   public SDKString concat (int theInt)
   {
      return concat(new SDKString(theInt + ""));
   }

   /**
    * <p>
    * create and return new SDKString which is a concatenation of the given SDKString and a String
    * </p>
    *
    * @param theString
    *           String to concatenate in the new SDKString
    * @return SDKString made from the concatenation of the given SDKString and a String
    */
   public SDKString concat (String theString)
   {
      return concat(new SDKString(theString));
   }

   /**
    * <p>
    * Performs replace() with the string representation of the given int as the only
    * replacement string.
    * </p>
    *
    * @param theInt
    *           int whose representation replaces the \0 escapes
    * @return the new SDKString returned by replace()
    */
   public SDKString replaceFirst (int theInt)
   {
      return replace(new SDKString[] { new SDKString(theInt + "") });
   }

   /**
    * <p>
    * Performs replace() with the given String as the only replacement string.
    * </p>
    *
    * @param theString
    *           String which replaces the \0 escapes
    * @return the new SDKString returned by replace()
    */
   public SDKString replaceFirst (String theString)
   {
      return replace(new SDKString[] { new SDKString(theString) });
   }

   /**
    * <p>
    * Performs replace() with the given SDKString as the only replacement string.
    * </p>
    *
    * @param theSDKString
    *           SDKString which replaces the \0 escapes
    * @return the new SDKString returned by replace()
    */
   public SDKString replaceFirst (SDKString theSDKString)
   {
      return replace(new SDKString[] { theSDKString });
   }

   /**
    * <p>
    * Sets length of current, mutable string.
    * </p>
    *
    * @param newLength int to set length to
    */
   public void setLength (int newLength)
   {
      if (!isMutable())
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "setLength::this method cannot be called on an immutable" +
                     "SDKString.  To create a mutable (buffer) SDKString, use SDKString(int,int)", 4);
         }
      }
      else
      {
         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "setLength::setting the length of SDKString (mutable): " +
                     this.toString() + " to: " + newLength, 1);

            if (newLength > this.capacity() || newLength < 0)
            {
               SDKUtils.debugLog(CLASS_NAME + "setLength::the specified length is out of bounds, " +
                        "capacity: " + this.capacity(), 4);
            }
         }

         // Only the length changes; bytes past the new length stay in ptr and are overwritten by
         // later appends.
         this.len = (short)newLength;
      }
   }

   /**
    * <p>
    * Removes the ' ' chars at each end of this SDKString
    * </p>
    *
    * @return this SDKString, without ' ' chars at each end
    */
   public SDKString trim ()
   {

      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "trim::trimming from: '" + this.toString() + "'", 1);
      }

      int bPerC = getEncoding() == CHAR_ENCODING_UTF16BE ? 2 : 1;

      // Trimming changes this object in place, even when it is immutable, by moving off and
      // shrinking len. Other strings sharing ptr are unaffected. Only 0x20 is removed.
      while ( (len > 0) && (charCodeAt(0) == 0x20))
      {
         this.off += bPerC;
         this.len--;
      }

      while ( (len > 0) && (charCodeAt(len - 1) == 0x20))
      {
         this.len--;
      }

      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "trim::trimmed to: '" + this.toString() + "'", 1);
      }
      return this;
   }

   /**
    * <p>
    * Finds the index of a substring
    * </p>
    *
    * @param str
    *           String to find
    * @param fromIndex
    *           where to start searching
    *
    * @return int representing the index of the str
    */
   public int indexOf (SDKString str, int fromIndex)
   {

      if (SDKConfig.getDebugEnabled())
      {
         //if the encodings are incompatible
         if ( (str.getEncoding() != this.getEncoding()) && (str.getEncoding() != CHAR_ENCODING_ASCII) &&
                  (this.getEncoding() != CHAR_ENCODING_ASCII))
         {
            SDKUtils.debugLog(CLASS_NAME + "indexOf::called on strings with incompatible encodings. " +
                     "Needle is encoded in: " + str.getEncoding() + ", haystack is encoded in: " +
                     this.getEncoding(), 4);
         }
      }

      // Raw codes are compared, so a match is only meaningful when both strings use the same code
      // table for the chars involved. An empty needle never enters the inner loop, so the result
      // is -1.
      for (int candidate = fromIndex; candidate + str.length() <= len; candidate++)
      {
         int i;
         for (i = 0; i < str.length(); i++)
         {
            if (charCodeAt(candidate + i) != str.charCodeAt(i))
            {
               break;
            }
            //else found it
            else if (i == str.length() - 1)
            {
               return candidate;
            }
         }
      }

      //candidate not found
      return -1;
   }

   /**
    * <p>
    * This method compares two SDKStrings lexicographically. If the two SDKStrings are equal
    * according to the equals method, then this method returns 0. Otherwise it returns a negative
    * integer if this String instance is less than the input one, and a positive integer otherwise.
    * </p>
    *
    * @param str
    *           input SDKString to compare to
    *
    * @return a negative integer if this instance is less than the input, 0 if the two SDKStrings
    *         are equal, or a positive integer if this instance is greater than the input
    */
   public int compareTo (SDKString str)
   {

      if (SDKConfig.getDebugEnabled())
      {
         SDKUtils.debugLog(CLASS_NAME + "compareTo::comparing SDKString str: '" + str.toString() +
                  "' to this SDKString: '" + this.toString() + "'", 1);

         if (this.getEncoding() != str.getEncoding() && str.getEncoding() != CHAR_ENCODING_ASCII &&
                  this.getEncoding() != CHAR_ENCODING_ASCII)
         {
            SDKUtils.debugLog(CLASS_NAME + "compareTo::called on strings with incomaptible encodings" +
                     ". str.getEncoding(): " + str.getEncoding() + ", this.getEncoding(): " +
                     this.getEncoding(), 3);
         }
      }

      // code numbers of two grams in comparison
      int a = 0;
      int b = 0;

      // Raw codes are compared up to the shorter length; if they are equal, the length difference
      // decides: "ab" against "abc" gives -1.
      for (int i = 0; i < (len < str.len ? len : str.len); i++)
      {

         if ( (a = charCodeAt(i) & 0xFFFF) != (b = str.charCodeAt(i) & 0xFFFF))
         {
            if (SDKConfig.getDebugEnabled())
            {
               SDKUtils.debugLog(CLASS_NAME + "compareTo::miscompare this.charCodeAt(" + i + "): " + a +
                        " ,str.charCodeAt(" + i + "): " + b, 1);
            }
            return a - b;
         }
      }

      //the inputted SDKStrings have different lengths
      int result = 0;
      if (len != str.len)
      {

         if (SDKConfig.getDebugEnabled())
         {
            SDKUtils.debugLog(CLASS_NAME + "compareTo::length mismatch this.length(): " + len +
                     " ,str.length(): " + str.len, 1);
         }

         result = len - str.len;
      }

      return result;
   }

}
