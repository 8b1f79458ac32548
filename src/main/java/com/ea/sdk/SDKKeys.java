package com.ea.sdk;

/**
 * Every constant is a distinct power of two, so several held keys combine into one int with | and
 * are tested with &.
 */
public interface SDKKeys
{
	/** This interface includes all the hardware key definitions **/

	public static final int K_0 = 128;		/** Constant for key 0 **/
	public static final int K_1 = 256;		/** Constant for key 1 **/
	public static final int K_2 = 512;		/** Constant for key 2 **/
	public static final int K_3 = 1024;		/** Constant for key 3 **/
	public static final int K_4 = 2048;		/** Constant for key 4 **/
	public static final int K_5 = 4096;		/** Constant for key 5 **/
	public static final int K_6 = 8192;		/** Constant for key 6 **/
	public static final int K_7 = 16384;	/** Constant for key 7 **/
	public static final int K_8 = 32768;	/** Constant for key 8 **/
	public static final int K_9 = 65536;	/** Constant for key 9 **/

	public static final int K_UP = 1;		/** Constant for UP key **/
	public static final int K_DOWN = 2;		/** Constant for DOWN key **/
	public static final int K_LEFT = 4;		/** Constant for LEFT key **/
	public static final int K_RIGHT = 8;	/** Constant for RIGHT key **/
	public static final int K_CENTER = 16;	/** Constant for CENTER key **/

	public static final int K_LSK = 32;				/** Constant for LSK key **/
	public static final int K_RSK = 64;				/** Constant for RSK key **/
	/**
	 * The volume keys take bits 21 and 22, above MENU. Bits 0 through 22 are each used by exactly
	 * one key.
	 */
	public static final int K_VOLUME_UP = 2097152;	/** Constant for VOLUME UP key **/
	public static final int K_VOLUME_DOWN = 4194304;/** Constant for VOLUME_DOWN key **/

	public static final int K_STAR = 131072;	/** Constant for STAR key **/
	public static final int K_POUND = 262144;	/** Constant for POUND key **/
	public static final int K_MENU = 1048576;	/** Constant for MENU key **/
	public static final int K_BACK = 524288;	/** Constant for BACK key **/
}
