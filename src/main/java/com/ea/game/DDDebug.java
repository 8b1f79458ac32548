/*
 * Compile-time switches and small helpers for debug output. Each flag is a static final boolean,
 * so Java folds any if-test on it to a constant and compiles out the guarded branch. msg and init
 * have empty bodies, so their calls produce no output or setup.
 */
package com.ea.game;

public class DDDebug
{
	public static final boolean DEBUG_BLUETOOTH = true;
	public static final boolean TWEAK_TOOL_ENABLED = false;
	public static final boolean DEBUG_WITH_TWO_AI_TEAMS = false;	// Debug with two AI teams
	public static final boolean BYPASS_REFEREE = false;
	public static final boolean DEBUG_PASSEVAL = false;			// Display debug pass evaluations
	public static final boolean DEBUG_FORMATIONS = false;
	public static final boolean DEBUG_BALL_POSITION = false;
	public static final boolean DEBUG_PLAYER_SIZE = false;
	public static final boolean DEBUG_FREE_KICK_WALL_SETUP = false;
	public static final boolean DEBUG_BALL_SIZE = false;
	public static final boolean DEBUG_BALL_POSITION_SHOOTOUT = false;
	public static final boolean DEBUG_SHOTTYPE = false;	
	public static final boolean FORCE_AI_TO_PERFORM_LONG_GOAL_KICKS = true;

	public static final boolean DEBUG = false;
	public static final boolean J2SESOUND = false;
	public static final boolean FIND_COMPUTERS = false;
	public static final boolean UPDATE_MATCH_TIMER = true;

	public static void msg ( final String msg )
	{
	}

	public static final void init ( )
	{
	}

	/**
	 * Drops the low 8 fractional bits by dividing by 256. Java division truncates toward zero, so
	 * 512 gives 2 and -300 gives -1, not -2.
	 */
	public static final int S24ToS0 ( final int s24num )
	{
		return s24num / 256;
	}
	
	/**
	 * Captures the current call stack by throwing an Exception and catching it straight away, then
	 * passes each frame to msg.
	 */
	public static void stackTrace()
	{
		try
		{
			throw new Exception();
		}
		catch(Exception e)
		{
			StackTraceElement [] stackTraceElements = e.getStackTrace();
			DDDebug.msg("[DDDEBUG] Stack Trace");
			
			// Starts at 1 because element 0 is the frame for stackTrace itself.
			for (int i = 1; i < stackTraceElements.length; ++i)
			{
				DDDebug.msg(stackTraceElements[i].toString());				
			}
		}
	}


}
