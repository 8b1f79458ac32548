package com.ea.game;

/**
* Class responsible for calculating and updating ball trajectory.
*/
public class Trajectory
{
	/**
	* Instance parameters
	*/
	public static int[][] m_trajectoryParams;

    private static final boolean DEBUG_TRAJECTORIES = true;

	public static void initTrajectory()
	{
		// Must run before any other method here, because every method indexes this table.
		m_trajectoryParams = new int[TRAJECTORY_OBJECTS_COUNT][TRAJECTORY_PARAMS_COUNT];
	}

	public static void resetAllTrajectoryData()
	{
		for (int object = 0; object < TRAJECTORY_OBJECTS_COUNT; object++)
		{
			for (int param = 0; param < TRAJECTORY_PARAMS_COUNT; param++)
			{
				m_trajectoryParams[object][param] = 0;
			}
		}
	}

	public static int calculateTrajectoryTimeFromHeights(int srcHeight, int dstHeight, int maxHeight, boolean endAfterPeak)
	{
		// A peak below either end is read as a height above the higher end. For example, src 100,
		// dst 0 and max 50 become a peak of 150.
		if (maxHeight < dstHeight || maxHeight < srcHeight)
		{
			maxHeight += (srcHeight > dstHeight) ? srcHeight : dstHeight;
		}

		// required duration of motion from the lower end up to the peak and back
		int timeToJump = DDMath.sqrtRout((8 * ((maxHeight - ((srcHeight < dstHeight) ? srcHeight : dstHeight))) * GameImpl.m_inGameFrameRate * GameImpl.m_inGameFrameRate) / 3278);

		// T_low is the full arc from the lower end and T_high the full arc from the higher end.
		// Through the peak, the time is T_low/2 + T_high/2 = T_low - (T_low-T_high)/2. Before the
		// peak, (T_low-T_high)/2 is the climb from the lower end to the higher end's height. The
		// recursive call has equal heights, so it does not recurse again.
		if (srcHeight != dstHeight)
		{
			// heights of destination and start point differ, take the flight time at the higher end into account
			int fallToPoint = ((srcHeight > dstHeight) ? srcHeight : dstHeight);
			int fallToPointTime = calculateTrajectoryTimeFromHeights(fallToPoint, fallToPoint, maxHeight, endAfterPeak);

			if(endAfterPeak)
				timeToJump -= (timeToJump - fallToPointTime) / 2;
			else
				timeToJump = (timeToJump - fallToPointTime) / 2;
		}

		return timeToJump;
	}

	/**
	* Sets up a trajectory for the given object.
	*
	* @param	object				object for which to perform trajectory
	* @param	trajectoryObjectId	id identifying which object, used to identify trajectory data set, i.e. TRAJECTORY_OBJECT_BALL
	* @param	numFrames			number of frames to end of the trajectory
	* @param	endX				target X position (24-bit S24)
	* @param	endY				target Y position (24-bit S24)
	*/
	public static void setupTrajectory(int[] object, int trajectoryObjectId, int numFrames, int startX, int startY, int startZ, int endX, int endY, int endZ, int swervex, int swervey)
	{
        if (DEBUG_TRAJECTORIES &&
                //end point off-pitch
                (endX < -256 || endX > 24878 ||
                        endY < -256 || endY > 32271)){
            DDDebug.msg("TRAJECTORY: BALL SET OUT OF PITCH  X:"+DDDebug.S24ToS0(endX)+"  Y:"+DDDebug.S24ToS0(endY) );
        }
        
		// calcualte vector between the two points
		int vx = endX - swervex - startX;
		int vy = endY - swervey - startY;
		int vz = endZ - startZ;

		int[] params = m_trajectoryParams[trajectoryObjectId];

		// physics
		params[TRAJECTORY_PARAM_INITIAL_POSITION_X]	= startX;
		params[TRAJECTORY_PARAM_INITIAL_POSITION_Y]	= startY;
		params[TRAJECTORY_PARAM_INITIAL_POSITION_Z]	= startZ;
		params[TRAJECTORY_PARAM_DISTANCE_X]			= vx;
		params[TRAJECTORY_PARAM_DISTANCE_Y]			= vy;
		params[TRAJECTORY_PARAM_DISTANCE_Z]			= vz;

		// reset frame counter
		params[TRAJECTORY_PARAM_CURRENT_FRAME]		= 0;
		params[TRAJECTORY_PARAM_TOTAL_FRAMES]		= numFrames;
		params[TRAJECTORY_PARAM_TOTAL_SWERVE_X] 	= swervex;
		params[TRAJECTORY_PARAM_TOTAL_SWERVE_Y]	 	= swervey;

        // initialize last position with initial position
		params[TRAJECTORY_PARAMS_LAST_X]			= params[TRAJECTORY_PARAM_INITIAL_POSITION_X];
		params[TRAJECTORY_PARAMS_LAST_Y]			= params[TRAJECTORY_PARAM_INITIAL_POSITION_Y];

		// inform that object is trajectory controlled
		object[6] |= 2;

		// vx and vy can be calculated from d/t
		// initial Z velocity is d/t + a*t/2
		params[TRAJECTORY_PARAM_INITIAL_VELOCITY_Z]	= ((GameImpl.m_inGameFrameRate * vz) / numFrames) + ((numFrames * 3278) / (GameImpl.m_inGameFrameRate * 2));

		// Identity comparison: only the ball storage array gets a starting x/y velocity.
		if (object == GameAI.m_ballStorage)
		{
			object[3] = params[TRAJECTORY_PARAM_DISTANCE_X] / numFrames;
			object[4] = params[TRAJECTORY_PARAM_DISTANCE_Y] / numFrames;
		}
	}

	/**
	* Updates trajectory end (target) point.
	*
	* @param	object				object for which to perform trajectory
	* @param	trajectoryObjectId	id identifying which object, used to identify trajectory data set, i.e. TRAJECTORY_OBJECT_BALL
	* @param	newEndX				end point X position (24-bit S24)
	* @param	newEndY				end point Y position (24-bit S24)
	* @param	newEndZ				end point Z position, -1 keeps the current end height
	*/
	public static void changeTrajectoryEndPoint(int[] object, int trajectoryObjectId, int newEndX, int newEndY, int newEndZ)
	{
		int[] params = m_trajectoryParams[trajectoryObjectId];

		if (newEndZ == -1)
		{
            newEndZ = params[TRAJECTORY_PARAM_INITIAL_POSITION_Z] + params[TRAJECTORY_PARAM_DISTANCE_Z];
        }

		// we must make sure we will be in same frame after changing curve end point
		int currentFrame = params[TRAJECTORY_PARAM_CURRENT_FRAME];

		// reinit trajectory with new curve end point
		setupTrajectory(object, trajectoryObjectId, params[TRAJECTORY_PARAM_TOTAL_FRAMES], params[TRAJECTORY_PARAM_INITIAL_POSITION_X], params[TRAJECTORY_PARAM_INITIAL_POSITION_Y], params[TRAJECTORY_PARAM_INITIAL_POSITION_Z], newEndX, newEndY, newEndZ, params[TRAJECTORY_PARAM_TOTAL_SWERVE_X], params[TRAJECTORY_PARAM_TOTAL_SWERVE_Y]);

		// keep old position
		params[TRAJECTORY_PARAM_CURRENT_FRAME] = currentFrame;
	}

    /**
     * Updates object position to the next trajectory point and updates parameters related to trajectory progress
     *
     * @param object Object data
     * @param trajectoryObjectId Trajectory data
     */
	public static void updateTrajectory(int[] object, int trajectoryObjectId)
	{
		int[] params = m_trajectoryParams[trajectoryObjectId];

		// step to the next frame
		int currentFrame = ++params[TRAJECTORY_PARAM_CURRENT_FRAME];
		// The position is saved before the move, so object[3] and object[4] become this frame's
		// displacement.
		params[TRAJECTORY_PARAMS_LAST_X] = object[0];
		params[TRAJECTORY_PARAMS_LAST_Y] = object[1];

		// update trajectory
		calculateTrajectoryPosition(object, trajectoryObjectId, currentFrame);

		// set calculated velocity
		object[3] = object[0] - params[TRAJECTORY_PARAMS_LAST_X];
		object[4] = object[1] - params[TRAJECTORY_PARAMS_LAST_Y];
		// Vertical speed per frame is (v0 - g*t)/fps, with t = currentFrame/fps seconds.
		object[5] = (params[TRAJECTORY_PARAM_INITIAL_VELOCITY_Z] - ((currentFrame * 3278) / GameImpl.m_inGameFrameRate)) / GameImpl.m_inGameFrameRate;

		if (currentFrame >= params[TRAJECTORY_PARAM_TOTAL_FRAMES])
		{
			Trajectory.removeFromTrajectory(object, trajectoryObjectId);
		}
	}

	/**
	* Calculates the object position at the given frame of its trajectory.
	*
	* @param	object				object whose position is set
	* @param	trajectoryObjectId	id identifying which object, used to identify trajectory data set, i.e. TRAJECTORY_OBJECT_BALL
	* @param	deltaTime			time in frames for which to perform trajectory
	*/
	public static void calculateTrajectoryPosition(int[] object, int trajectoryObjectId, int deltaTime)
	{
		// shortcuts
		int[] params = m_trajectoryParams[trajectoryObjectId];
		int totalFrames = params[TRAJECTORY_PARAM_TOTAL_FRAMES];

		if (deltaTime < totalFrames)
		{
			// The swerve factor keeps 8 fraction bits. With swerve 1000 and 20 frames it is
			// 256000/400 = 640; at frame 10, 100*640>>8 = 250, a quarter of the swerve.
			int qtot = totalFrames * totalFrames;

			// updates object coordinates based on delta time
			object[0] = params[TRAJECTORY_PARAM_INITIAL_POSITION_X] + ((params[TRAJECTORY_PARAM_DISTANCE_X] * deltaTime) / totalFrames) + ((((deltaTime * deltaTime) * ((params[TRAJECTORY_PARAM_TOTAL_SWERVE_X] << 8) / qtot)) >> 8));
			object[1] = params[TRAJECTORY_PARAM_INITIAL_POSITION_Y] + ((params[TRAJECTORY_PARAM_DISTANCE_Y] * deltaTime) / totalFrames) + ((((deltaTime * deltaTime) * ((params[TRAJECTORY_PARAM_TOTAL_SWERVE_Y] << 8) / qtot)) >> 8));
			// z = (v0 - a*t/2) * t, with the acceleration pointing down
			object[2] = params[TRAJECTORY_PARAM_INITIAL_POSITION_Z] + ((((deltaTime * -3278) / (GameImpl.m_inGameFrameRate * 2)) + params[TRAJECTORY_PARAM_INITIAL_VELOCITY_Z]) * deltaTime) / GameImpl.m_inGameFrameRate;
		}
		else
		{
			// At or past the last frame the object snaps to the exact end point, swerve included.
			object[0] = params[TRAJECTORY_PARAM_INITIAL_POSITION_X] + params[TRAJECTORY_PARAM_DISTANCE_X] + params[TRAJECTORY_PARAM_TOTAL_SWERVE_X];
			object[1] = params[TRAJECTORY_PARAM_INITIAL_POSITION_Y] + params[TRAJECTORY_PARAM_DISTANCE_Y] + params[TRAJECTORY_PARAM_TOTAL_SWERVE_Y];
			object[2] = params[TRAJECTORY_PARAM_INITIAL_POSITION_Z] + params[TRAJECTORY_PARAM_DISTANCE_Z];
		}
	}

	/**
	* Removes object from trajectory - resets flags.
	*
	* @param	object				object for which to perform trajectory
	* @param	trajectoryObjectId	id identifying which object, used to identify trajectory data set, i.e. TRAJECTORY_OBJECT_BALL
	*/
	public static void removeFromTrajectory(int[] object, int trajectoryObjectId)
	{
		int[] params = m_trajectoryParams[trajectoryObjectId];

        int totalFrames = params[TRAJECTORY_PARAM_TOTAL_FRAMES];
        int currentFrame = params[TRAJECTORY_PARAM_CURRENT_FRAME];

		// reset flags
		object[6] &= ~2;

		// The goalkeeper stops dead. Other objects keep the last frame's velocity and carry on
		// moving.
		if (trajectoryObjectId == TRAJECTORY_OBJECT_GOALKEEPER)
		{
			GameAI.objectResetVelocity(object);
		}
		else
		{
	        // calculate velocity using last position
			object[3] = object[0] - params[TRAJECTORY_PARAMS_LAST_X];
			object[4] = object[1] - params[TRAJECTORY_PARAMS_LAST_Y];
			object[5] = (params[TRAJECTORY_PARAM_INITIAL_VELOCITY_Z] - ((currentFrame * 3278) / GameImpl.m_inGameFrameRate)) / GameImpl.m_inGameFrameRate;
		}
	}

	/**
	 * Leaves out swerve, so with non-zero swerve this is not the point reached on the last frame.
	 */
	public static int getEndX(int trajectoryObjectId)
	{
		return (m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_INITIAL_POSITION_X] + m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_DISTANCE_X]);
	}

	public static int getEndY(int trajectoryObjectId)
	{
		return (m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_INITIAL_POSITION_Y] + m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_DISTANCE_Y]);
	}

	public static int getEndZ(int trajectoryObjectId)
	{
		return (m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_INITIAL_POSITION_Z] + m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_DISTANCE_Z]);
	}

	/**
	 * The average straight-line speed per frame. TOTAL_FRAMES is 0 after a reset until
	 * setupTrajectory runs, which makes it a zero divisor.
	 */
	public static int getEndVelocityX(int trajectoryObjectId)
	{
		return (m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_DISTANCE_X] / m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_TOTAL_FRAMES]);
	}

	public static int getEndVelocityY(int trajectoryObjectId)
	{
		return (m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_DISTANCE_Y] / m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_TOTAL_FRAMES]);
	}

	public static int getEndVelocityZ(int trajectoryObjectId)
	{
		return ((m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_INITIAL_VELOCITY_Z] - m_trajectoryParams[trajectoryObjectId][TRAJECTORY_PARAM_TOTAL_FRAMES] * 3278 / GameImpl.m_inGameFrameRate) / GameImpl.m_inGameFrameRate);
	}

	public static boolean isBallUnderTrajectoryControl()
	{
		return (GameAI.m_ballStorage[6] & 2) != 0;
	}

	public static boolean isObjectUnderTrajectoryControl(int[] object)
	{
		return (object[6] & 2) != 0;
	}

	public static int getTimeToTarget(int trajectoryObjectId)
	{
		int[] params = m_trajectoryParams[trajectoryObjectId];
		return params[TRAJECTORY_PARAM_TOTAL_FRAMES] - params[TRAJECTORY_PARAM_CURRENT_FRAME];
	}

	/**
	 * For example, frame 5 of 20 gives 25.
	 */
	public static int getPercentageCompleted(int trajectoryObjectId)
	{
		int[] params = m_trajectoryParams[trajectoryObjectId];
		return (params[TRAJECTORY_PARAM_CURRENT_FRAME] * 100) / params[TRAJECTORY_PARAM_TOTAL_FRAMES];
	}

	//*********************************************************************************
	// Parameters
	public static final int TRAJECTORY_PARAM_INITIAL_POSITION_X = 0;

	public static final int TRAJECTORY_PARAM_INITIAL_POSITION_Y = 1;

	public static final int TRAJECTORY_PARAM_INITIAL_POSITION_Z = 2;

	public static final int TRAJECTORY_PARAM_DISTANCE_X			= 3;

	public static final int TRAJECTORY_PARAM_DISTANCE_Y			= 4;

	public static final int TRAJECTORY_PARAM_DISTANCE_Z			= 5;

	public static final int TRAJECTORY_PARAM_INITIAL_VELOCITY_Z = 6;

	public static final int TRAJECTORY_PARAM_CURRENT_FRAME		= 7;
	
	public static final int TRAJECTORY_PARAM_TOTAL_FRAMES		= 8;

	public static final int TRAJECTORY_PARAM_TOTAL_SWERVE_X		= 9;

	public static final int TRAJECTORY_PARAM_TOTAL_SWERVE_Y		= 10;

	public static final int TRAJECTORY_PARAMS_LAST_X			= 11;

	public static final int TRAJECTORY_PARAMS_LAST_Y			= 12;

	public static final int TRAJECTORY_PARAMS_COUNT				= 13;


	//*********************************************************************************
	// Objects which could use the trajectory algorithms
	public static final int TRAJECTORY_OBJECT_BALL              = 0;

	public static final int TRAJECTORY_OBJECT_GOALKEEPER        = 1;

	public static final int TRAJECTORY_OBJECTS_COUNT            = 2;
}
