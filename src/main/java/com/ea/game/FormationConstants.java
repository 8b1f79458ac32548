package com.ea.game;

/**
 * Distances here are fixed point where 256 equals one unit, so 5 * 256 is five units. Values
 * compared against these must use the same scale.
 */
public abstract class FormationConstants {
	/**
	 * Avoidance distance used by formation to make players avoid each other +/-
	 * half this distance (in fixed point : 1 = 256).
	 */
	public static final int FORMATION_AVOIDANCE_DISTANCE = (5 * 256);

	/**
	 * Seven units, 1792 raw. This is less than MAX_INTERCEPT_RUN_DIST.
	 */
	public static final int MIN_INTERCEPT_CLOSENESS = (7 * 256);

	/**
	 * Fifteen units, 3840 raw.
	 */
	public static final int MAX_INTERCEPT_RUN_DIST = (15 * 256);

	/** The circle distance for the idle formation when defending. */
	public static final int DEFENSIVE_FORMATION_IDLE_CIRCLE_DISTANCE = (2 * 256)
			+ (256 / 2);

	/** The circle distance for the idle formation when attacking. */
	public static final int OFFENSIVE_FORMATION_IDLE_CIRCLE_DISTANCE = (10 * 256);

	/**
	 * The width that is used to try an spread out the formation in x. (Used to
	 * get pixels without having to use fixed point)
	 */
	public static final int FORMATION_WIDTH_GENERAL_WIDTH_SCALE = (290);

	/**
	 * The width that is used to try an spread out the formation in x when there
	 * are only two people in the row. (Used to get pixels without having to use
	 * fixed point)
	 */
	public static final int FORMATION_WIDTH_SCALE_IF_ONLY_TWO_PEOPLE_IN_A_ROW = (128);

	/** Lower scale for the amount the defenders' x position is moved. */
	public static final int AMOUNT_TO_MOVE_X_POS_FOR_DEFENDERS_SCALE_MIN = (19941);

	/** Upper scale for the amount the defenders' x position is moved. */
	public static final int AMOUNT_TO_MOVE_X_POS_FOR_DEFENDERS_SCALE_MAX = (104561);

	/**
	 * The amount to move x pos for defenders if player is on other side and
	 * trying to by him self
	 */
	public static final int SMALL_AMOUNT_TO_KEEP_PLAYERS_ONSIDE_BY = (256 * 5);

	/** Define the range of a pass for the the first player */
	public static final int RANGE_OF_PASS_FOR_FIRST_PLAYER = (256 * 20);

	/* Play position zones in fixed point */
	public static final int PP_LCB_ZONE_START = (256 * ((2048 * 1) / 256));

	/**
	 * (2048 * 1) / 256 is exactly 8, so every back-line zone starts at 8 units, 2048 raw. Integer
	 * division would drop any remainder if 2048 were changed to a value not divisible by 256.
	 */
	public static final int PP_CB_ZONE_START = (256 * ((2048 * 1) / 256));

	public static final int PP_RCB_ZONE_START = (256 * ((2048 * 1) / 256));

	public static final int PP_LB_ZONE_START = (256 * ((2048 * 1) / 256));

	public static final int PP_RB_ZONE_START = (256 * ((2048 * 1) / 256));

	/**
	 * Central and wide midfield zones start at 20 units, 5120 raw.
	 */
	public static final int PP_LCM_ZONE_START = (256 * 20);

	public static final int PP_CM_ZONE_START = (256 * 20);

	public static final int PP_RCM_ZONE_START = (256 * 20);

	public static final int PP_LM_ZONE_START = (256 * 20);

	public static final int PP_RM_ZONE_START = (256 * 20);

	/**
	 * Defensive midfield starts earlier than the other midfield zones, at 15 units, and ends at
	 * 70.
	 */
	public static final int PP_DLM_ZONE_START = (256 * 15);

	public static final int PP_DCM_ZONE_START = (256 * 15);

	public static final int PP_DRM_ZONE_START = (256 * 15);

	/**
	 * Attacking midfield starts at 30 units and ends at 110.
	 */
	public static final int PP_ALM_ZONE_START = (256 * 30);

	public static final int PP_ACM_ZONE_START = (256 * 30);

	public static final int PP_ARM_ZONE_START = (256 * 30);

	/**
	 * Strikers cover 60 to 120 units, 15360 to 30720 raw. Zones overlap, such as centre backs (8
	 * to 60) and defensive midfield (15 to 70), so one position can fall inside several zones.
	 */
	public static final int PP_LS_ZONE_START = (256 * 60);

	public static final int PP_CS_ZONE_START = (256 * 60);

	public static final int PP_RS_ZONE_START = (256 * 60);

	/**
	 * Every END is greater than its matching START.
	 */
	public static final int PP_LCB_ZONE_END = (256 * 60);

	public static final int PP_CB_ZONE_END = (256 * 60);

	public static final int PP_RCB_ZONE_END = (256 * 60);

	/**
	 * Full backs reach 66 units, further than centre backs at 60.
	 */
	public static final int PP_LB_ZONE_END = (256 * 66);

	public static final int PP_RB_ZONE_END = (256 * 66);

	public static final int PP_LCM_ZONE_END = (256 * 90);

	public static final int PP_CM_ZONE_END = (256 * 90);

	public static final int PP_RCM_ZONE_END = (256 * 90);

	public static final int PP_LM_ZONE_END = (256 * 110);

	public static final int PP_RM_ZONE_END = (256 * 110);

	public static final int PP_DLM_ZONE_END = (256 * 70);

	public static final int PP_DCM_ZONE_END = (256 * 70);

	public static final int PP_DRM_ZONE_END = (256 * 70);

	public static final int PP_ALM_ZONE_END = (256 * 110);

	public static final int PP_ACM_ZONE_END = (256 * 110);

	public static final int PP_ARM_ZONE_END = (256 * 110);

	public static final int PP_LS_ZONE_END = (256 * 120);

	public static final int PP_CS_ZONE_END = (256 * 120);

	public static final int PP_RS_ZONE_END = (256 * 120);

	/* The zones player are allowed to see in left centre right X/Y */
	public static final int VIEW_LEFT_STRIKER_ZONE = 0;

	/**
	 * Every view zone is 0 except VIEW_RIGHT_CENTRE_BACK_ZONE, which is 1.
	 */
	public static final int VIEW_CENTRE_STRIKER_ZONE = 0;

	public static final int VIEW_RIGHT_STRIKER_ZONE = 0;

	public static final int VIEW_ATTACKING_LEFT_MIDFIELD_ZONE = 0;

	public static final int VIEW_ATTACKING_CENTRE_MIDFIELD_ZONE = 0;

	public static final int VIEW_ATTACKING_RIGHT_MIDFIELD_ZONE = 0;

	public static final int VIEW_LEFT_MIDFIELD_ZONE = 0;

	public static final int VIEW_CENTRE_MIDFIELD_ZONE = 0;

	public static final int VIEW_RIGHT_MIDFIELD_ZONE = 0;

	public static final int VIEW_DEFENSIVE_LEFT_MIDFIELD_ZONE = 0;

	public static final int VIEW_DEFENSIVE_CENTRE_MIDFIELD_ZONE = 0;

	public static final int VIEW_DEFENSIVE_RIGHT_MIDFIELD_ZONE = 0;

	public static final int VIEW_LEFT_CENTRE_MIDFIELD_ZONE = 0;

	public static final int VIEW_RIGHT_CENTRE_MIDFIELD_ZONE = 0;

	public static final int VIEW_LEFT_BACK_ZONE = 0;

	public static final int VIEW_LEFT_CENTRE_BACK_ZONE = 0;

	public static final int VIEW_CENTER_BACK_ZONE = 0;

	public static final int VIEW_RIGHT_CENTRE_BACK_ZONE = 1;

	public static final int VIEW_RIGHT_BACK_ZONE = 0;

}
