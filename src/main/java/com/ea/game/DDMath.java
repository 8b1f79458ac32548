/*
 * Supplies integer fixed-point maths for the game. Angles run 0 to 255 around a full turn
 * (ANGLE_90 is 64), sin and cos return values where 65536 stands for 1.0, and atan maps a vector
 * back onto that angle scale. init loads both trig tables from resource files through DDFile and
 * allocates the scratch arrays. It must run before sin, cos, atan or intersection is called.
 * intersection takes its input and gives its output through the shared static arrays m_vertices
 * and m_intersectionPointObject. The random generator keeps a single global seed.
 */
package com.ea.game;

public class DDMath
{
	/**
	 * Trig results carry 16 fractional bits, so sin(ANGLE_90) is 1 << 16 = 65536.
	 */
	public static final int BITSHIFT_TRIG = 16;
	public static final int BITSHIFT = 8;
	public static final int SIN_TABLE_LENGTH = 256;
	public static final int ANGLE_0 = 0;
	public static final int ANGLE_10 = 7;
	public static final int ANGLE_15 = 10;
	public static final int ANGLE_20 = 14;
	public static final int ANGLE_23 = 16;
	public static final int ANGLE_30 = 21;
	public static final int ANGLE_40 = 28;
	public static final int ANGLE_45 = 32;
	public static final int ANGLE_50 = 35;
	public static final int ANGLE_60 = 42;
	public static final int ANGLE_70 = 49;
	public static final int ANGLE_80 = 56;
	public static final int ANGLE_90 = 64;
	public static final int ANGLE_100 = 71;
	public static final int ANGLE_120 = 85;
	public static final int ANGLE_135 = 96;
	public static final int ANGLE_180 = 128;
	public static final int ANGLE_225 = 160;
	public static final int ANGLE_270 = 192;
	public static final int ANGLE_315 = 224;
	public static final int ANGLE_338 = 240;
	public static final int ANGLE_360 = 256;
	public static final int ANGLE_MASK_MAXVALUE = 255;
	/**
	 * Four points A to D indexed [vertex][VERTEX_XPOS or VERTEX_YPOS]. Callers fill them in before
	 * calling intersection: segment AB against segment CD.
	 */
	public static int [][] m_vertices = null;
	/**
	 * intersection writes the crossing point into indices 0 and 1 of this array.
	 */
	public static int [] m_intersectionPointObject = null;
	public static final int USE_INIFINITE_LINE_CHECK = 1;
	public static final int DONT_USE_INIFINITE_LINE_CHECK = 0;
	public static final int VERTEX_XPOS = 0;
	public static final int VERTEX_YPOS = 1;
	public static final int VERTEX_A = 0;
	public static final int VERTEX_B = 1;
	public static final int VERTEX_C = 2;
	public static final int VERTEX_D = 3;
	public static final int NUM_VERTEX_COORDS = (VERTEX_YPOS + 1);
	public static final int NUM_VERTICES = (VERTEX_D + 1);

	private static int[] m_sinTable = null;
	private static byte[] m_atanTable = null;
	private static long m_randomSeed;

	/**
	 * Constructing an instance clears the static tables, so init must run again before sin, cos or
	 * atan can read them.
	 */
	public DDMath()
	{
		m_sinTable = null;
		m_atanTable = null;
	}

	/**
	 * Tables are filled first, then the scratch arrays are allocated, then the generator is seeded
	 * and warmed up.
	 */
	public static void init()
	{
		m_sinTable = unpackSinTableFile(DDFile.loadFileBytes("/sintab.bin"));
		m_atanTable = unpackAtanTableFile(DDFile.loadFileBytes("/atan.bin"));
		m_vertices = new int [NUM_VERTICES] [NUM_VERTEX_COORDS];
		m_intersectionPointObject = new int[9];
		initRandom();
	}

	/**
	 * Builds 256 entries from only 128 file bytes. Entries 0 to 63 are little-endian 16-bit values
	 * read from bytes 0 to 127. Entry 64 is fixed at 65536. Entries 65 to 127 mirror 63 down to 1.
	 * The second pass writes the negated copy into entries 128 to 255. A null input leaves every
	 * entry 0.
	 */
	public static int[] unpackSinTableFile(final byte[] temp)
	{
		
		final int[] sintab = new int[SIN_TABLE_LENGTH];
		
		if (temp == null)
			return sintab;

		int xd = 0;
		int zd = 0;
		for (int i2 = 0; i2 < 2; i2++) 
		{
			int d = 2;
			int x = 0;
			
			for (int i = 0;i < 128; i++, x+=d)
			{
				// At the quarter-turn the peak is written and the read offset reverses. x has
				// already reached 128 here and steps back to 126, so entry 64+k repeats entry
				// 64-k.
				if(i == 0x40)
				{
					xd = 0x10000;
					d= -d;
				}
				else
				{
					xd = ((int)temp[x + 0] & 0xFF ) | (((int)temp[x + 1] & 0xFF) << 8);
				}

				// The second half-turn repeats the first with its sign flipped, so sin(192) =
				// -65536.
				if(i2 == 1) xd = -xd;
				
				sintab[zd++] = xd;
			}
		}
		return sintab;
	}

	/**
	 * Output layout: eight 64-entry octant blocks in bytes 0 to 511, then 8 bytes for exact
	 * diagonals, copied from input bytes 24 to 31 into bytes 512 to 519.
	 */
	public static byte[] unpackAtanTableFile(final byte[] temp)
	{
		final byte[] storage = new byte[520];
		System.arraycopy(temp, 24, storage, 512, 8);

		int x = 0;
		
		// Input bytes 2i and 2i+1 give octant i its start value and its signed step.
		for(int i = 0; i < 16; i +=2, x += 64)
		{
			buildAtanTab(storage, temp, temp[i], x, temp[i + 1]);	
		}
		
		return storage;

	}
	
	/**
	 * Fills one 64-entry block. Each entry is the running value, which moves by dir whenever the
	 * next bit of the mask at input bytes 16 to 23 is set, reading each byte from its high bit
	 * down. Every block reads the same 64-bit mask, so the octants differ only in their start and
	 * step.
	 */
	private static void buildAtanTab(byte[] storage,byte[] temp,int val,int idx,int dir)
	{
		int x = val;
		int xd = 0x10;
		int zd = 0x7;
		
		for(int i = 0x0; i < 0x40; i++)
		{
			storage[i + idx] = (byte)(0xff & x);
			
			if((temp[xd] & (1 << zd)) != 0)
			{
				x = x + dir;
			}
			
			zd--;
			
			if(zd < 0)
			{
				zd = 0x7;
				xd++;
			}
		}
	}
		
	/**
	 * Masking wraps any int angle into 0 to 255, so -1 reads entry 255 and 256 reads entry 0.
	 */
	public static int sin(final int angle)
	{
		return m_sinTable[angle & ANGLE_MASK_MAXVALUE];
	}

	/**
	 * Cosine is sine shifted by a quarter-turn: cos(0) reads entry 64, which is 65536.
	 */
	public static int cos(final int angle)
	{
		return m_sinTable[(angle + ANGLE_90) & ANGLE_MASK_MAXVALUE];
	}

	/**
	 * The signs and relative size of the components choose one of eight 64-entry blocks, and the
	 * ratio of the smaller to the larger component picks the entry within it. Table bytes are read
	 * unsigned, so the result lies in 0 to 255.
	 */
	public static int atan(int x, int y)
	{		
		int ang = 0;

		try {
			int seg = 0;

			// Bit 0x100 marks a negative x and bit 0x80 a negative y; the components are made
			// non-negative after their signs are recorded.
			if (x < 0) { seg |= 0x100; x = -x; }
			if (y < 0) { seg |= 0x80; y = -y; }
		
			// For equal magnitudes the ratio is exactly 1, so a separate diagonal entry is read at
			// 512 + seg/64. For example, (3, 3) reads entry 512 and (-3, 3) reads entry 516.
			if (x == y)
				ang = m_atanTable[(seg >> 6) + 512] & 0xff;				
			else 
			{
				int sv;

				// Swapping keeps x the smaller component, so (x << 6) / y stays within 0 to 63.
				// Bit 0x40 records the swap. For example, (1, 4) reads entry 16 and (4, 1) reads
				// entry 64 + 16 = 80.
				if (y < x) 
				{
					seg |= 0x40;
					sv = x; x = y; y = sv;
				}
				
				if (y == 0) 
					ang = m_atanTable[seg] & 0xff;
				else 
					ang = (m_atanTable[seg + ((x << 6) / y)] & 0xff);
				
			}
		}
		catch (final Exception e)
		{
			// Return zero when exception received.
		}
	
		return ang;
	}	
	
	/**
	 * Starts from a fixed seed and then advances the generator by the low 16 bits of the clock,
	 * between 0 and 65535 steps, so the starting point of the sequence depends on when init runs.
	 */
	public static void initRandom()
	{
		m_randomSeed = -739132197L;

		int seedWarmUp = ((int)System.currentTimeMillis()) & 0xffff;

		while(seedWarmUp>0)
		{
			getRandom();
			seedWarmUp--;
		}
	}
	
	/**
	 * Linear congruential step on a 64-bit state. The result is state bits 16 to 47 and may be
	 * negative.
	 */
	public static int getRandom()
	{
		m_randomSeed = 1103515245 * m_randomSeed + 12345;
		return (int)(m_randomSeed >> 16);
	}

	/**
	 * Same step as getRandom, masked to 30 bits, so the result lies in 0 to 1073741823.
	 */
	public static int getPositiveRandom()
	{
		m_randomSeed = 1103515245 * m_randomSeed + 12345;
		return ((int)(m_randomSeed >> 16)) & 0x3fffffff;
	}
	
	/**
	 * Restoring a seed previously read with getRandomSeed makes the later getRandom and
	 * getPositiveRandom calls repeat the same values.
	 */
	public static void setRandomSeed(final long seed)
	{
		m_randomSeed = seed;
	}

	public static long getRandomSeed()
	{
		return m_randomSeed;
	}

	// Integer square root by Newton iteration; non-positive input gives 1
	public static int sqrtRout(final int square)
	{
		if(square > 0)
		{
		    // Starting at square itself, each pass averages root and square/root and stops once
		    // the estimate stops falling. For 10: 10 becomes 5, then 3, then 3 again, so the
		    // result is 3, the floor of the root.
		    int root = square;
		    for(;;)
		    {
		        int qt = root;
	
		        root = square / root;
		        root += qt;
		        root = root >> 1;
					
		        if(root >= qt || root <= 0)
		        {
		        	if(root >= qt) root = qt;
		        	break;
		        }
		    }

			return root;
		}

		return 1;
	}

	public static int max ( final int valueA, final int valueB )
	{
		if ( valueA > valueB )
		{
			return valueA;
		}

		return valueB;
	}

	public static int min ( final int valueA, final int valueB )
	{
		if ( valueA < valueB )
		{
			return valueA;
		}

		return valueB;
	}

	/**
	 * Clamps by applying the upper bound first. If min exceeds max, min wins: (5, 10, 0) gives 10.
	 */
	public static int restrictRange(final int value, final int min, final int max)
	{
		return max(min(value,max),min);
	}

	public static int CalcModDifference(final int x, final int y)
	{
		int diff  = x - y;
				
		if (diff < 0)	// Minimum difference.
		{
			diff = -diff;
		}
		// Folds to the shorter way round the 256-unit circle: 10 and 250 give 16.
		if ( diff > 128 )
		{
			diff = 256 - diff;
		}
		
		return diff;
	}

	/**
	 * Measures both offsets upward from start modulo 256, so a range can span the wrap point. With
	 * start 240 and finish 16, bearing 5 gives 21 <= 32 and is inside, while bearing 100 gives 116
	 * and is outside.
	 */
	public static boolean angleRangeCheck(final int bearing, final int start, final int finish)
	{
		return (((bearing - start) & 0xff) <= ((finish - start) & 0xff));
	}

	/**
	 * Returns the exponent, not the power: 5 gives 3 (8) and 1 gives 0. Any negative value gives
	 * 0. Zero, and values above 1 << 30 (where 1 << 31 turns negative), give -1.
	 */
	public static int nextHighestPowerofTwo(final int value)
	{
		if ( value == 0 )
		{
			return -1;
		}

		for ( int i = 0; i < 32; i++ )
		{
			if ( (1<<i) >= value )
			{
				return i;
			}
		}

		return -1;
	}

	public static int abs(int value)
	{
		if ( value > 0 )
		{
			return value;
		}

		return -value;
	}

	/**
	 * Standard two-line determinant formula computed in long so that the coordinate products do
	 * not overflow int. Some locals are reused as temporaries once their first value has been
	 * consumed. Example: A(0,0), B(10,10), C(0,10) and D(10,0) give denominator -200 and
	 * numerators -1000 and -1000, so the point is (5, 5).
	 */
	public static boolean intersection(final int infinitelinecheck)
	{
		long x1 = m_vertices[VERTEX_A][VERTEX_XPOS];
		long y1 = m_vertices[VERTEX_A][VERTEX_YPOS];
		long x2 = m_vertices[VERTEX_B][VERTEX_XPOS];
		long y2 = m_vertices[VERTEX_B][VERTEX_YPOS];
		long x3 = m_vertices[VERTEX_C][VERTEX_XPOS];
		long y3 = m_vertices[VERTEX_C][VERTEX_YPOS];
		long x4 = m_vertices[VERTEX_D][VERTEX_XPOS];
		long y4 = m_vertices[VERTEX_D][VERTEX_YPOS];

		long denominator = ((x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4));

		// A zero denominator means parallel or collinear lines. The method returns false and
		// leaves the previous point in m_intersectionPointObject.
		if(denominator == 0)
		{
			return false;
		}

		long foo = (x1 * y2 - y1 * x2);
		long bar = (x3 * y4 - y3 * x4);

		x3 =(x3 - x4) * foo;
		x1 =(x1 - x2) * bar; 

		long numeratorX = (x3 - x1);

		x2 =(y3 - y4);

		foo =(x2 * foo);

		x2 =(y1 - y2);

		bar =(x2 * bar);

		long numeratorY =(foo - bar);

		// Integer division truncates toward zero, so the stored point can sit up to one unit off
		// the exact crossing.
		m_intersectionPointObject[VERTEX_XPOS] = (int)((numeratorX) / denominator);
		m_intersectionPointObject[VERTEX_YPOS] = (int)((numeratorY) / denominator);

		if (infinitelinecheck == USE_INIFINITE_LINE_CHECK)
		{
			return true;
		}

		// In segment mode the point must fall within the inclusive x and y ranges of both
		// segments, with endpoints accepted in either order.
		boolean inrange = 

		(
		(
		(m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_A][VERTEX_XPOS]
		&& m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_B][VERTEX_XPOS])

		||

		(m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_A][VERTEX_XPOS]
		&& m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_B][VERTEX_XPOS])

		)

		&&

		(
		(m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_A][VERTEX_YPOS]
		&& m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_B][VERTEX_YPOS])

		||

		(m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_A][VERTEX_YPOS]
		&& m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_B][VERTEX_YPOS])

		)

		)

		&&

		(
		(
		(m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_C][VERTEX_XPOS]
		&& m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_D][VERTEX_XPOS])

		||

		(m_intersectionPointObject[VERTEX_XPOS] <= m_vertices[VERTEX_C][VERTEX_XPOS]
		&& m_intersectionPointObject[VERTEX_XPOS] >= m_vertices[VERTEX_D][VERTEX_XPOS])

		)

		&&

		(
		(m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_C][VERTEX_YPOS]
		&& m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_D][VERTEX_YPOS])

		||

		(m_intersectionPointObject[VERTEX_YPOS] <= m_vertices[VERTEX_C][VERTEX_YPOS]
		&& m_intersectionPointObject[VERTEX_YPOS] >= m_vertices[VERTEX_D][VERTEX_YPOS])

		)

		)

		;

		return inrange;
	}


	/**
	 * Eight command directions, 32 angle units apart: direction 2 becomes 64, the same value as
	 * ANGLE_90.
	 */
	public static int getPitchAngleFromCmdDir ( final int command )
	{
		return command << 5;
	}

	/**
	 * Addition binds tighter than the mask, so this is ((angle + 14) & 255) >> 5. Angle 250
	 * becomes 264 & 255 = 8, which gives direction 0. Angle 18 gives 32 >> 5 = 1.
	 */
	public static int getCmdDirFromPitchAngle ( final int angle )
	{
		return (angle + 14 & 255) >> 5;
	}

	/**
	 * Signed shortest turn from currentAngle to angle, within -128 to 128. From 250 to 10 gives
	 * -240 + 256 = 16. From 10 to 250 gives 240 - 256 = -16.
	 */
	public static int calcTurnAngle ( final int currentAngle, final int angle )
	{
		int ret = (angle & 0xFF) - (currentAngle & 0xFF);

		if ( ret >= 0 )
		{
			if ( ret > 128 )
			{
				ret -= 256;
			}
		}
		else
		{
			if ( ret < -128 )
			{
				ret += 256;
			}
		}

		return ret;
	}

	/**
	 * Element 0 is x and element 1 is y; the result is atan of the vector from one object to the
	 * other, on the 0 to 255 scale.
	 */
	public static int calcAngle( final int [] fromObject, final int [] toObject )
	{
		final int xDist = toObject[0] - fromObject[0];
		final int yDist = toObject[1] - fromObject[1];

 		return(atan(xDist, yDist));
	}

	public static int calcAngle( final int fromObjectX, final int fromObjectY, final int toObjectX, final int toObjectY )
	{
		final int xDist = toObjectX - fromObjectX;
		final int yDist = toObjectY - fromObjectY;

		return(atan(xDist, yDist));
	}

	/**
	 * The result is held in int, so it stays correct only while dx² + dy² is below 2^31.
	 */
	public static int calcHorizontalDistSquared ( final int [] objectA, final int [] objectB )
	{
		final int xDist = objectB [ 0 ] - objectA [ 0 ];
		final int yDist = objectB [ 1 ] - objectA [ 1 ];	

		return xDist * xDist + yDist * yDist;
	}

	public static int calcHorizontalDistSquared ( final int [] objectA, final int objectBx, final int ObjectBy )
	{
		final int xDist = objectBx - objectA [ 0 ];
		final int yDist = ObjectBy - objectA [ 1 ];	

		return xDist * xDist + yDist * yDist;
	}

	/**
	 * Floor of the true distance. Coincident points give 1, because sqrtRout returns 1 for 0.
	 */
	public static int calcHorizontalDist( final int [] objectA, final int [] objectB )
	{
		return sqrtRout(calcHorizontalDistSquared(objectA, objectB));
	}

	public static int calcHorizontalDist( final int [] objectA, final int objectBX, final int objectBY )
	{
		return sqrtRout(calcHorizontalDistSquared(objectA, objectBX, objectBY));
	}


	/**
	 * All four edges are inclusive, so the rectangle (0, 0, 10, 10) contains (10, 10) and spans 11
	 * units on each axis.
	 */
	public static boolean rectangleContainsPoint(final int pX, final int pY, final int rectX, final int rectY, final int rectW, final int rectH)
	{
		return((pX >= rectX) && (pX <= (rectX + rectW)) && (pY >= rectY) && (pY <= (rectY + rectH)));
	}

}
