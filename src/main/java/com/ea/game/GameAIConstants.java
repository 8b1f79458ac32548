/*
 * Collects the integer constants shared by the match code: slot numbers that lay out base-object,
 * ball, player and team records, entry layouts for several tables with their sizes, single-bit
 * flags with some precomputed masks, and numbered sets of states, animations, shot kinds, pass
 * kinds and directions. Nothing here holds state or runs logic; every field is a compile-time int,
 * so Java copies the value into each class that uses it, and changing a number means recompiling
 * those classes. The layouts build on each other: ball and player slots start at 9, straight after
 * the nine base-object slots, and each *_SIZE is one past the highest slot of its layout. Flag
 * values are powers of two, so they combine with | and are tested with &.
 */
package com.ea.game;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * change nothing, and implementing the interface is enough to use every name without
 * qualification.
 */
public interface GameAIConstants
{
	/**
	 * These two values equal TFLAG_PITCHSIDE clear and set, so (team flags & TFLAG_PITCHSIDE)
	 * yields PITCH_SIDE_BOTTOM or PITCH_SIDE_TOP with no shifting.
	 */
	public static final int PITCH_SIDE_BOTTOM 		= 0;
	public static final int PITCH_SIDE_TOP   		= 1;
	/**
	 * Two players per substitution lines up with SUB_OFF_ID 0 and SUB_ON_ID 1 at the end of this
	 * interface, one id for each side of the swap.
	 */
	public static final int PLAYERS_PER_SUBSTITUTION = 2;
	/**
	 * Three substitutions of two players each allow six player changes per team in a game.
	 */
	public static final int MAX_SUBSTITUTIONS_PER_GAME = 3;
	/**
	 * The pass offset runs from 128 up to 1024, so the ceiling is eight times the floor.
	 */
	public static final int MAX_PASS_OFFSET		= 1024;
	public static final int MIN_PASS_OFFSET		= 128;
	/**
	 * Pass swerve spans 0x200 to 0x1200, that is 512 to 4608, a ninefold range.
	 */
	public static final int MIN_PASS_SWERVE		= 0x200;
	public static final int MAX_PASS_SWERVE		= 0x1200;
	/**
	 * Shot swerve starts at the same 512 floor as pass swerve but stops at 0x0C00, which is 3072,
	 * two thirds of the pass ceiling.
	 */
	public static final int MIN_SHOT_SWERVE 		= 0x200;		//MicroGame Units
	public static final int MAX_SHOT_SWERVE		= 0x0C00;		//MicroGame Units
	
	//CLEARANCE DEFINITIONS
	public static final int CLEARANCE_FROM_SLIDE_TACKLE			= 0;
	/**
	 * The clearance kinds run from 0 to 6 with no gaps, so a table with one entry per kind needs
	 * seven entries.
	 */
	public static final int CLEARANCE_KEEPER						= 1;
	public static final int CLEARANCE_STANDING_PLAYER 			= 2;
	public static final int CLEARANCE_BY_HEADER					= 3;
	public static final int CLEARANCE_FROM_STANDING_TACKLE 	= 4;
	public static final int CLEARANCE_BY_KEEPER_PUNCH				= 5;
	public static final int CLEARANCE_FROM_HIGH_CONTROL			= 6;
	
	//SET PIECE TAKERS
	public static final int CORNER_TAKER  = 0;
	/**
	 * The three taker roles take 0, 1 and 2 with no gaps.
	 */
	public static final int FREE_KICK_TAKER = 1;
	public static final int PENALTY_TAKER = 2;
	
	
	//FATIGUE PER MINUTE (* 100)
	public static final int FATIGUE_PER_MIN			= 256;
	/**
	 * With the (* 100) convention above, 256 a minute is 2.56 units a minute; at that rate
	 * PLAYER_FATIGUE_MAX of 10000 would be reached after about 39 minutes (10000 / 256 ≈ 39.06).
	 */
	public static final int FATIGUE_AFTER_MINUTE		= 68;
	//CONTROL TYPE
	public static final int CONTROL_SOURCE_AI		  	= 0;
	/**
	 * HUMAN is 2, the same value as TFLAG_CONTOL_TYPE, and AI is 0, so masking the team flags word
	 * with that bit gives one of these two values directly.
	 */
	public static final int CONTROL_SOURCE_HUMAN	  	= 2;
	public static final int FORMATION_POSSESSION_WITHOUTBALL = 0;
	/**
	 * WITHBALL equals TFLAG_FORMATION_POSSESSION (4) and WITHOUTBALL is 0; for example a team on
	 * the top side, under human control and with the ball has flags 1 | 2 | 4 = 7.
	 */
	public static final int FORMATION_POSSESSION_WITHBALL = 4;
	
	public static final int HUD_FATIGUE_FLASH_DURATION = 10;

	
	/**
	 * All three scale values are below 256, the value given to PROPORTIONAL_SPEED_RUN further
	 * down.
	 */
	public static final int SPEED_SCALE_DRIBBLE		= 200;
	public static final int SPEED_SCALE_QUICK_STOP	= 64;
	public static final int SPEED_SCALE_INJURED		= 190;
	
	//PROPORTIONAL SPEEDS
	public static final int PROPORTIONAL_SPEED_STUMBLE		= 32;
	/**
	 * The proportional speeds increase strictly from stumble at 32 up to sprint at 360.
	 */
	public static final int PROPORTIONAL_SPEED_SIDE_STEP	= 42;
	public static final int PROPORTIONAL_SPEED_WALK			= 47;
	public static final int PROPORTIONAL_SPEED_TURN_MIN		= 64;
	public static final int PROPORTIONAL_SPEED_JOG			= 180;
	/**
	 * Taking run as 256, jog at 180 is about 70 percent of it and sprint at 360 about 141 percent,
	 * while walk at 47 is under a fifth.
	 */
	public static final int PROPORTIONAL_SPEED_RUN			= 256;
	public static final int PROPORTIONAL_SPEED_SPRINT		= 360;
	
	/**
	 * The shot kinds are numbered 0 to 6 without gaps; they are plain numbers, not bits, so only
	 * one can be held at a time.
	 */
	public static final int PERFORM_MICROBAR_SHOT 	= 0;
	public static final int PERFORM_LOB_SHOT      	= 1; 
	public static final int PERFORM_SIDE_FOOT_SHOT 	= 2;
	public static final int PERFORM_TARGETED_SHOT 	= 3;
	public static final int PERFORM_HEADER_SHOT   	= 4;
	public static final int PERFORM_VOLLEY_SHOT   	= 5;	
	public static final int PERFORM_FIRST_TIME_SHOT	= 6;
	
	//FATIGUE ADJUSTMENTS
	public static final int THROUGHBALL_FATIGUE_ADDITION 		= 0;
	/**
	 * Sprint is the only addition here that is not zero; 2200 is 22 percent of PLAYER_FATIGUE_MAX.
	 */
	public static final int SPRINT_FATIGUE_ADDITION 			= 2200;
	public static final int SHOOT_FATIGUE_ADDITION 				= 0;
	/**
	 * At 150 per step, 10000 takes about 67 standard subtractions to reach zero (10000 / 150 ≈
	 * 66.7).
	 */
	public static final int STANDARD_FATIGUE_SUBSTRACTION 		= 150;
	public static final int PASS_FATIGUE_ADDITION 				= 0;
	public static final int FALL_FATIGUE_ADDITION 				= 0;
	public static final int VOLLEY_FATIGUE_ADDITION 			= 0;
	public static final int TIRED_FATIGUE_SUBSTRACTION 			= 0;
	public static final int SLIDE_FATIGUE_ADDITION 				= 0;
	



	/**
	 * -1 lies below every id numbered from 0, such as GOALKEEPER_PLAYER_ID, so it cannot be
	 * mistaken for a real pass target.
	 */
	public static final int PASS_TARGET_NONE	= -1;
	//DECISIONS
	public static final int RUN_ONTO_BALL_SHOOT  				= 0; 
	/**
	 * The run-onto-ball decisions are numbered 0 to 5 without gaps; only one decision value is
	 * held at a time.
	 */
	public static final int RUN_ONTO_BALL_CLEARANCE 			= 1;
	public static final int RUN_ONTO_BALL_CROSS     			= 2; 
	public static final int RUN_ONTO_BALL_PASS 					= 3;
	public static final int RUN_ONTO_BALL_LONG_PASS 			= 4;
	public static final int RUN_ONTO_BALL_AERIAL_SPECIAL 		= 5;
	
	//PASS EVALUATION CASES
	public static final int PASS_TYPE_TAPPED 			= 0;
	/**
	 * Pass types are plain numbers 0 to 6, unlike the PASS_FLAGS bits further on, so a throughball
	 * is type 1 here but bit 0x08 in the flags.
	 */
	public static final int PASS_TYPE_THROUGHBALL		= 1; 
	public static final int PASS_TYPE_FORCED_THROUGHBALL= 2; 
	public static final int PASS_TYPE_CROSS				= 3; 
	public static final int PASS_TYPE_ACROSS_PITCH		= 4; 
	public static final int PASS_TYPE_PASS_BACK 		= 5;
	public static final int PASS_TYPE_SET_PIECE			= 6;
	
	//PASS EVALUATION ENTRY LAYOUT
	public static final int PASSEVAL_PLAYER_ID			= 0;
	/**
	 * Each pass evaluation entry is two ints, id then direction, so entry n's direction sits at n
	 * * 2 + PASSEVAL_PLAYER_DIR; entry 3's direction is at 7.
	 */
	public static final int PASSEVAL_PLAYER_DIR			= 1;
	public static final int PASSEVAL_PLAYER_SIZE		= 2;
	
	//PASS FLAGS
	public static final int PASS_FLAGS_TO_FEET					= 0x01;
	/**
	 * The seventeen pass flags each take their own bit, from 0x01 up to 0x10000 (bit 16), so any
	 * mix fits in an int; for example to-feet plus one-two is 0x01 | 0x100 = 0x101.
	 */
	public static final int PASS_FLAGS_TO_CHEST					= 0x02;
	public static final int PASS_FLAGS_TO_HEAD					= 0x04;
	public static final int PASS_FLAGS_THROUGH_BALL				= 0x08;
	public static final int PASS_FLAGS_FORCE_THROUGH_BALL		= 0x10;
	public static final int PASS_FLAGS_CROSS_BALL				= 0x20;
	public static final int PASS_FLAGS_FAILED_CROSS				= 0x40;
	public static final int PASS_FLAGS_TO_KEEPER_JUMP			= 0x80;
	public static final int PASS_FLAGS_ONE_TWO					= 0x100;
	public static final int PASS_FLAGS_TO_VOLLEY				= 0x200;
	public static final int PASS_FLAGS_TO_JUMPING_HEADER		= 0x400;
	public static final int PASS_FLAGS_TO_OVERHEAD_KICK			= 0x800;
	public static final int PASS_FLAGS_USE_MICROGAME_HEIGHT		= 0x1000;
	public static final int PASS_FLAGS_THROW_IN					= 0x2000;
	public static final int PASS_FLAGS_TO_DIVING_HEADER			= 0x4000;
	public static final int PASS_FLAGS_SET_PIECE				= 0x8000;
	/**
	 * This is the highest pass flag; a new one would start at 0x20000.
	 */
	public static final int PASS_FLAGS_TO_STANDING_HEADER		= 0x10000;
	
	//THROUGH BALL STUFF
	public static final int THROUGHBALL_MAX_PLAYERS_TO_CONSIDER = 8;
	/**
	 * Four is the smallest pass time accepted for a through ball.
	 */
	public static final int THROUGHBALL_MIN_PASSTIME 		= 4;
	/**
	 * An exclusion is a start and end pair, so the nth pair starts at n *
	 * THROUGHBALL_EXCLUSION_SIZE; pair 2 holds its start at 4 and its end at 5.
	 */
	public static final int THROUGHBALL_EXCLUSION_START 	= 0;
	public static final int THROUGHBALL_EXCLUSION_END 		= 1;
	public static final int THROUGHBALL_EXCLUSION_SIZE 		= 2;
	/**
	 * 0x7FFFFFFF is Integer.MAX_VALUE, so adding any positive amount to it wraps to a negative
	 * number in int arithmetic, while comparing against it works.
	 */
	public static final int THROUGHBALL_MAX_AVAILABLE_DURATION = 0x7FFFFFFF;
	/**
	 * Written as a product with 1280 as the unit; MIN_CROSS_DIST below, 0xA00 = 2560, is two of
	 * those units.
	 */
	public static final int THROUGHBALL_BACKLINE_DIST 		= 1*1280;
	
	//CROSS STUFF
	public static final int  MIN_CROSS_DIST					= 0xA00;

	/**
	 * Normal dives reach at most 0x200 = 512; SHOOTOUT_MAX_GOALKEEPER_DIVE_DIST at 0x480 = 1152
	 * allows 2.25 times as far.
	 */
	public static final int MAX_GOALKEEPER_DIVE_DIST 		= 0x200;
	public static final int MAX_PASS_SWEVE_EST_DIST			= 11520; //estimated pass distance for pass eval
	/**
	 * Both estimated distances are 11520, which is nine times THROUGHBALL_BACKLINE_DIST's 1280.
	 */
	public static final int MAX_PASS_OFFSET_EST_DIST		= 11520;
	
	/**
	 * With a minimum of 0 the dive range includes standing still, from 0 up to 512.
	 */
	public static final int MIN_GOALKEEPER_DIVE_DIST 		= 0;
	
	public static final int KEEPER_PUNCH_CROSS_RADIUS  		= 1543;
	/**
	 * The keeper jump lasts two frames.
	 */
	public static final int KEEPER_JUMP_FRAMES		 		= 2;
	
	
	
	
	//HEIGHTS OF SPECIFIED TARGET POINTS ON A PLAYER
	public static final int PLAYER_HEIGHT_HEAD = 0x01E6;
	/**
	 * In decimal the heads-up heights are head 486, chest 384 and waist 243, so the waist is
	 * exactly half the head height.
	 */
	public static final int PLAYER_HEIGHT_CHEST = 0x0180;
	public static final int PLAYER_HEIGHT_WAIST = 0x00F3;
	/**
	 * The hand-kick height 0x166 = 358 falls between waist (243) and chest (384).
	 */
	public static final int GOALKEEPER_HANDKICK_BALL_HEIGHT = 0x166;
	/**
	 * The throw-in ball height is the same 0x1E6 = 486 as PLAYER_HEIGHT_HEAD.
	 */
	public static final int PLAYER_THROWIN_BALL_HEIGHT = 0x1E6;
	public static final int PLAYER_FATIGUE_MAX			= 10000;
	public static final int SPRINT_DURATION 			= 5;
	
	public static final int PLAYERRADIUS = 217; //MICROGAME UNITS
	/**
	 * Player and ball radii add up to 217 + 102 = 319, the distance between centres at which the
	 * two circles just touch.
	 */
	public static final int BALLRADIUS   = 102;
	
	/**
	 * The goalkeeper's player id is 0, the same number as PTYPE_GOALKEEPER.
	 */
	public static final int GOALKEEPER_PLAYER_ID = 0;
	
	//SHOT TABLE DESCRIPTION
	public static final int SHOT_TABLE_ENTRY_GOALKEEPER_STATE 	= 0;
	/**
	 * Shot table entries are two ints, so entry n's flags are at n * 2 + 1 and hold SHOT_FLAG
	 * bits; entry 4's flags are at 9.
	 */
	public static final int SHOT_TABLE_ENTRY_FLAGS 				= 1;
	public static final int SHOT_TABLE_ENTRY_SIZE 				= 2;
	//SHOT TYPE BIT FIELDS
	public static final int SHOT_FLAG_LOB						= 0x01;
	/**
	 * The two shot bits are independent, so a side-footed lob is 0x01 | 0x02 = 3.
	 */
	public static final int SHOT_FLAG_SIDE_FOOTED  				= 0x02;
	
	//GOALIE 
	public static final int SHOOTOUT_SHOT_TABLE_ENTRY_GOALKEEPER_STATE 	= 0;
	/**
	 * At 0x480 = 1152 the shootout dive limit is more than double MAX_GOALKEEPER_DIVE_DIST.
	 */
	public static final int SHOOTOUT_MAX_GOALKEEPER_DIVE_DIST 			= 0x480;
	
	
	
	//GOALKEEPER OFFSET RELATIVE TO POSSESSED POSSITION
	//BROKEN INTO X,Y AND Z COMPONENTS
	public static final int GOALKEEPEROFFSETS_SIZE = 3;
	/**
	 * A hands offset is three ints, X, Y, Z, so entry n's Z component sits at n * 3 + 2; entry 1's
	 * Z is at 5.
	 */
	public static final int GOALKEEPERHANDS_XPOS = 0;
	public static final int GOALKEEPERHANDS_YPOS = 1;
	public static final int GOALKEEPERHANDS_ZPOS = 2;
	
	//SHOT TYPES
	public static final int SHOT_TYPE_DIVE_AND_SAVE = 1;
	/**
	 * Shot types run from 1 to 19 without gaps and with no type 0.
	 */
	public static final int SHOT_TYPE_TIP_OVER_BAR = 2;
	public static final int SHOT_TYPE_DIVE_AND_PARRY_WIDE = 3;
	public static final int SHOT_TYPE_PARRY_NO_DIVE = 4;
	public static final int SHOT_TYPE_CATCH_ABOVE_HEAD = 5;
	public static final int SHOT_TYPE_ONE_HANDED_PARRY = 6;
	public static final int SHOT_TYPE_LOW_DIVE_AND_SAVE = 7;
	public static final int SHOT_TYPE_BEAT_KEEPER_LOW = 8;
	public static final int SHOT_TYPE_BEAT_KEEPER_HIGH = 9;
	public static final int SHOT_TYPE_BEAT_KEEPER_LOB = 10;
	public static final int SHOT_TYPE_BEAT_KEEPER_DIPPING_SHOT = 11;
	public static final int SHOT_TYPE_TOTAL_MISS = 12;
	public static final int SHOT_TYPE_CLOSE_MISS = 13;
	//SHOT TYPE OPEN GOAL
	public static final int SHOT_TYPE_OPEN_GOAL_SHOT = 14;
	public static final int SHOT_TYPE_HIT_POST = 15;
	//SHOT TYPE HITS BAR
	public static final int SHOT_TYPE_HIT_BAR = 16;
	/**
	 * The shot types after 13 continue the same single sequence, so the largest value is 19.
	 */
	public static final int SHOT_TYPE_BEAT_KEEPER_NO_DIVE = 17;
	public static final int SHOT_TYPE_OVER_BAR = 18;
	public static final int SHOT_TYPE_TOO_FAR_FROM_GOAL = 19;
	//FLAGS, USED FOR TARGETING
	public static final int AIM_AT_GOALIE_DIVE_POSITION		= 0x01;
	/**
	 * The aim flags are single bits and can be combined, for example high and at the post is 0x10
	 * | 0x200 = 0x210.
	 */
	public static final int AIM_ABOVE_GOALIE_HEAD			= 0x02;
	public static final int AIM_AT_GOALIE_BODY				= 0x08;
	public static final int AIM_AT_GOAL_HIGH				= 0x10;
	public static final int AIM_AT_GOAL_LOW					= 0x20;
	public static final int AIM_AT_GOAL_LOB					= 0x40;
	public static final int AIM_VERY_WIDE_OF_GOAL			= 0x80;
	public static final int AIM_JUST_WIDE_OF_GOAL			= 0x100;
	public static final int AIM_AT_GOAL_POST				= 0x200;
	public static final int AIM_AT_GOAL_BAR					= 0x400;
	public static final int AIM_AT_GOAL_TOPCENTRE			= 0x800;
	public static final int AIM_BAD_LONG_HIGH_SHOT			= 0x1000;
	public static final int AIM_OVER_BAR					= 0x2000;
	/**
	 * 0x4000 is the highest aim bit.
	 */
	public static final int AIM_AT_18_YARD_BOX				= 0x4000;
	
	
	
	//SHOT DIRECTIONS
	public static final int SHOT_DIRECTION_LEFT 				= 0;
	/**
	 * Shot directions are 0, 1, 2 from left through centre to right, so centre is the middle
	 * value.
	 */
	public static final int SHOT_DIRECTION_CENTRE 				= 1;
	public static final int SHOT_DIRECTION_RIGHT 				= 2;
	
	//MOVE POSITION CALCULATION DIRECTIONS
	public static final int CALC_MOVE_POSITION_LEFT 			= 0;
	/**
	 * The four move directions are numbered 0 to 3 without gaps.
	 */
	public static final int CALC_MOVE_POSITION_RIGHT 			= 1;
	public static final int CALC_MOVE_POSITION_FORWARDS 		= 2;
	public static final int CALC_MOVE_POSITION_BACKWARDS 		= 3;
	
	//TURN DIRECTIONS
	public static final int TURN_CLOCKWISE 						= 1;
	/**
	 * The two turn values are +1 and -1, so multiplying a turn step by one of them gives its
	 * signed direction.
	 */
	public static final int TURN_ANTICLOCKWISE 					= -1;
	
	//OFFSETS TO FIELDS IN MICROGAME
    public static final int TEAM_FLAGS              = 0;
    
    /**
     * These three bits live inside the TEAM_FLAGS slot (slot 0 of a team record); their values
     * match PITCH_SIDE_TOP, CONTROL_SOURCE_HUMAN and FORMATION_POSSESSION_WITHBALL.
     */
    public static final int TFLAG_PITCHSIDE                    = 0x01;
    public static final int TFLAG_CONTOL_TYPE                  = 0x02;
    public static final int TFLAG_FORMATION_POSSESSION         = 0x04;
    
    
    
    
    /**
     * Team slots 1 to 5 hold timers, formation and strategy, declared out of numeric order;
     * together with TEAM_FLAGS they fill 0 to 5 before the stats begin at 6.
     */
    public static final int TEAM_KEPTBALLTIMER        = 1;
    public static final int TEAM_POSSESSIONTIMER      = 2;
    public static final int TEAM_STRAGEGY             = 5;
    public static final int TEAM_FORMATION            = 4;	
	public static final int TEAM_DEFENSIVELINE_redundant   	= 3;
	
	

    /**
     * The penalty score slot is 15, between rating (14) and passes (16), even though it is
     * declared first.
     */
    public static final int TEAM_STAT_PENALTY_SCORE         = 15;
    /**
     * The team stat slots take every number from 6 to 19, so with slots 0 to 5 a team record has
     * no gaps.
     */
    public static final int TEAM_STAT_SCORE	          = 6;
    public static final int TEAM_STAT_POSSESSION	  = 7;
    public static final int TEAM_STAT_SHOTSTOTAL	  = 8;
    public static final int TEAM_STAT_SHOTSONTARGET	  = 9;
    public static final int TEAM_STAT_FOULSCOMMITTED      = 10;
    public static final int TEAM_STAT_REDCARDS            = 11;
    public static final int TEAM_STAT_YELLOWCARDS         = 12;
    public static final int TEAM_STAT_FREEKICKS           = 13;
    public static final int TEAM_STAT_RATING              = 14;
    public static final int TEAM_STAT_PASSES           	  = 16;
    
    public static final int TEAM_STAT_TACKLES_WON   	= 17;
    public static final int TEAM_STAT_AERIAL   = 18;
    public static final int TEAM_STAT_INJURIES   = 19;
    
    /**
     * TEAM_SIZE is one past the last stat slot, TEAM_STAT_INJURIES at 19.
     */
    public static final int TEAM_SIZE                 = 20;
	
    /**
     * Animation numbers start at 0 here and rise by one per entry up to 83.
     */
    public static final int PANIM_STILL 	= 0;
    public static final int PANIM_CHEST = 1;

    public static final int PANIM_CONTROL = 2;

    public static final int PANIM_FALL = 3;

    public static final int PANIM_GETUP = 4;

    public static final int PANIM_GK_CROUCH = 5;

    public static final int PANIM_GK_HIGH_DIVE = 6;

    public static final int PANIM_GK_PARRY 	= 7;
    public static final int PANIM_GK_ONE_HANDED_SAVE = 8;

    public static final int PANIM_GK_DROPKICK = 9;
    public static final int PANIM_GK_LOWDIVE = 10;

    public static final int PANIM_GK_WALK_WITH_BALL = 11;

    public static final int PANIM_GK_PUNCH = 12;
    public static final int PANIM_GK_THROW = 13;
    public static final int PANIM_GK_TIP_OVER = 14;
    public static final int PANIM_HEADER = 15;
	
    public static final int PANIM_RUN = 16;

    public static final int PANIM_PASS = 17;

    public static final int PANIM_PASS_HIGH = 18;

    public static final int PANIM_SHOOT = 19;
	
    public static final int PANIM_OVERHEAD_KICK = 20;

    public static final int PANIM_VOLLEY = 21;

    public static final int PANIM_SLIDE_TACKLE = 22;

    public static final int PANIM_DIVING_HEADER = 23;
	
    public static final int PANIM_STUMBLE = 24;
	
    public static final int PANIM_STEPOVER = 25;

	/**
	 * The anticlockwise 360 turn is 26 while its clockwise partner is 57 further on, so the pair
	 * are not adjacent numbers.
	 */
	public static final int PANIM_360_TURN_ANTI_CLOCKWISE  = 26;
    public static final int PANIM_JOSTLE_BACK = 27;

    public static final int PANIM_JOSTLE_FORWARD = 28;

    public static final int PANIM_SIDESTEP_TO_PLAYERS_LEFT = 29;

    public static final int PANIM_SIDESTEP_TO_PLAYERS_RIGHT = 30;
	
    public static final int PANIM_STANDING_TACKLE = 31;

    public static final int PANIM_INJURY = 32;
	
    public static final int PANIM_SPRINT = 33;

    public static final int PANIM_RUNNING_HEADER = 34;

    public static final int  PANIM_THROWIN = 35;

    public static final int PANIM_DEJECTED_HANDS_ON_HEAD = 36;

    public static final int PANIM_DEJECTED_SITTING_ON_FLOOR = 37;
    public static final int PANIM_DEJECTED_SITTING_ON_KNEES = 38;
    public static final int PANIM_DEJECTED_SQUATTING = 39;
    public static final int PANIM_DEJECTED_LAID_ON_FLOOR = 40;
    public static final int PANIM_DEJECTED_BENDING_DOWN = 41;
    public static final int PANIM_DEJECTED_HEAD_DOWN = 42;
	
    public static final int PANIM_CELEBRATION_HUG = 43;
    public static final int PANIM_CELEBRATION_JUMP = 44;
    public static final int PANIM_CELEBRATION_RUN = 45;
	
    public static final int PANIM_FATIGUED = 46;

    public static final int PANIM_SETPIECE = 47;

    public static final int PANIM_180 = 48;

    public static final int PANIM_GRAPPLE_LEFT_ARM_OUT = 49;

    public static final int PANIM_GRAPPLE_RIGHT_ARM_OUT = 50;

    public static final int PANIM_HAND_UP = 51;
	
    public static final int PANIM_INJURED_RUN = 52;

    public static final int PANIM_GK_HIGH_CATCH = 53;

    public static final int PANIM_GK_STRAIGHT_CATCH = 54;

    public static final int PANIM_GK_UNTHREATENING_SHOT_RESPONCE = 55;

    public static final int PANIM_GK_STAND_WITH_BALL = 56;
	
    /**
     * The clockwise 360 turn is number 57.
     */
    public static final int PANIM_360_TURN_CLOCKWISE = 57;

    public static final int PANIM_GK_NO_SAVE_DEJECTED = 58;

    public static final int PANIM_PENALTY_MISS = 59;

    public static final int PANIM_JOG = 60;
    public static final int PANIM_WALK = 61;
    public static final int PANIM_JOCKEY = 62;
    public static final int PANIM_JOCKEY_FORWARD = 63;
    public static final int PANIM_JOCKEY_BACK = 64;
    /**
     * The 90-degree turns are 65 and 66, and the 45-degree turns further on are 72 and 73, each
     * clockwise first.
     */
    public static final int PANIM_90_TURN_CLOCKWISE = 65;
    public static final int PANIM_90_TURN_ANTICLOCKWISE = 66;
    public static final int PANIM_FOOT_ON_BALL = 67;

    public static final int PANIM_SHOOTOUT_GK_WAIT = 60;
    public static final int PANIM_SHOOTOUT_GK_DIVE_HIGH = 61;
    public static final int PANIM_SHOOTOUT_GK_DIVE_LOW = 62;
    public static final int PANIM_SHOOTOUT_GK_PARRY = 63;
    public static final int PANIM_SHOOTOUT_GK_TIP_OVER = 64;
    public static final int PANIM_SHOOTOUT_GK_DIVE_HIGH_SHORT = 65;
    public static final int PANIM_SHOOTOUT_GK_DIVE_LOW_SHORT = 66;
    public static final int PANIM_SHOOTOUT_GK_CATCH_LOW = 67;
    public static final int PANIM_SIDEFOOT_SHOT = 68;
    public static final int PANIM_SLIDE_TACKLE_RIGHT_FOOT = 69;
    public static final int PANIM_SLIDE_TACKLE_LEFT_FOOT = 70;
    public static final int PANIM_SHOOT_LEFT_FOOT = 71;
    public static final int PANIM_45_TURN_CLOCKWISE = 72;
    public static final int PANIM_45_TURN_ANTICLOCKWISE = 73;
	
    /**
     * Numbers 68 to 83 continue the list after the keeper shootout entries.
     */
    public static final int PANIM_CHIP_SHOT = 74;
	
    public static final int PANIM_STATIONARY_180 = 75;
    public static final int PANIM_VOLLEY_LEFT_FOOT = 76;
    public static final int PANIM_CONTROL_HIGH_PASS = 77;
    public static final int PANIM_STANDING_180 = 78;
    public static final int PANIM_RUNNING_180 = 79;
    public static final int PANIM_GROUND_CONTROL = 80;
    public static final int PANIM_PASS_HIGH_LEFT_FOOT = 81;
    public static final int PANIM_JUMPING_CHEST_CONTROL = 82;
    /**
     * 83 is the highest animation number, which is why TOTAL_NO_OF_ANIMATIONS below is 84.
     */
    public static final int PANIM_GK_DIVE_FORWARD = 83;
    /////////

	public static final int TOTAL_NO_OF_ANIMATIONS  = 84;
	/**
	 * Eight directions split a full turn into 45-degree steps; a table with one entry per
	 * animation and direction would need 84 * 8 = 672 entries.
	 */
	public static final int DIRECTIONS_PER_ANIM		= 8;
	

	//PLAYER TYPE VALUES
	public static final int PTYPE_GOALKEEPER    = 0;
	/**
	 * Player types run from 0 (goalkeeper) to 3 (forward) without gaps.
	 */
	public static final int PTYPE_DEFENDER      = 1;
	public static final int PTYPE_MIDFIELDER    = 2;
	public static final int PTYPE_FORWARD       = 3;
   
	
	
    // Base object fields
    public static final int BASE_OBJECT_POSITION_X			= 0;
    /**
     * The base object takes slots 0 to 8: position X, Y, Z at 0 to 2 and velocity X, Y, Z at 3 to
     * 5, so velocity component i is at position component i plus 3.
     */
    public static final int BASE_OBJECT_POSITION_Y			= 1;
    public static final int BASE_OBJECT_POSITION_Z			= 2;
    public static final int BASE_OBJECT_VELOCITY_X			= 3;
    public static final int BASE_OBJECT_VELOCITY_Y			= 4;
    public static final int BASE_OBJECT_VELOCITY_Z			= 5;
    /**
     * The flags slot is where the OFLAG, BFLAG and PFLAG bits below can be kept; OFLAG uses bits
     * 0x01 and 0x02, and no PFLAG or BFLAG value uses either of those bits.
     */
    public static final int BASE_OBJECT_FLAGS				= 6;
    public static final int BASE_OBJECT_COLLISION_RADIUS	= 7;
    public static final int BASE_OBJECT_COLLISION_HEIGHT	= 8;
    /**
     * Nine is one past the collision height slot, and it is also the first slot of both the ball
     * and the player layouts.
     */
    public static final int BASE_OBJECT_SIZE				= 9;
    
    // Ball object fields
    public static final int OBJECT_BALL_ANIMFRAME			= 9;
    /**
     * Ball slots continue from 9 to 13 after the base slots.
     */
    public static final int OBJECT_BALL_LASTTOUCHPLAYER		= 10;
    public static final int OBJECT_BALL_DRIBBLEAIMDIR		= 11;
    public static final int OBJECT_BALL_IDLETIMER			= 12;
    public static final int OBJECT_BALL_STARTIMER			= 13;
    /**
     * A ball record therefore needs fourteen ints: nine base slots plus five ball slots.
     */
    public static final int OBJECT_BALL_SIZE				= 14;
    
    /**
     * Player slots also start at 9, so a player record and a ball record share slots 0 to 8 and
     * then diverge.
     */
    public static final int OBJECT_PLAYER_ID              	= 9;
    public static final int OBJECT_PLAYER_MENU_ID          	= 10;    
    public static final int OBJECT_PLAYER_SQUAD_ID        	= 11;
    public static final int OBJECT_PLAYER_TEAM        		= 12;  
    public static final int OBJECT_PLAYER_SHIRT_NUMBER 		= 13;
    public static final int OBJECT_PLAYER_UPFIELD_DIRECTION = 14;
    
    
    /**
     * The move target X and Y sit at 15 and 16 with the move flags at 17; the saved copies of the
     * target follow at 18 and 19.
     */
    public static final int OBJECT_PLAYER_MOVE_TARGET_X = 15;
    public static final int OBJECT_PLAYER_MOVE_TARGET_Y = 16;
    public static final int OBJECT_PLAYER_MOVE_FLAGS	= 17;   
    public static final int OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_X = 18;
    public static final int OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_Y = 19;    
    public static final int OBJECT_PLAYER_MOVE_TIMER 		= 20;    
    public static final int OBJECT_PLAYER_DESIRED_DIRECTION = 21;
    public static final int OBJECT_PLAYER_DIRECTION			= 22;    
    public static final int OBJECT_PLAYER_CURRENT_PROPORTIONAL_SPEED	= 23;
    public static final int OBJECT_PLAYER_DEFLECTION_COUNTER = 24;    
    /**
     * Formation position X and Y are adjacent at 25 and 26.
     */
    public static final int OBJECT_PLAYER_FORMATION_POS_X 	= 25;
    public static final int OBJECT_PLAYER_FORMATION_POS_Y	= 26;    
    public static final int OBJECT_PLAYER_IDLECOUNT 		= 27;
    public static final int OBJECT_PLAYER_STATE      		= 28;
    public static final int OBJECT_PLAYER_NEXTSTATE 		= 29; 
    public static final int OBJECT_PLAYER_OUTOFPLAY_TIMER 	= 30;
    public static final int OBJECT_PLAYER_STATE_RANDOM 		= 31;
    /**
     * The primary and alternate pass targets are 32 and 33, with their timer at 34.
     */
    public static final int OBJECT_PLAYER_PASS_TARGET_PLAYER = 32;
    public static final int OBJECT_PLAYER_PASS_TARGET_PLAYER_ALTERNATE = 33;
    public static final int OBJECT_PLAYER_PASS_TARGET_TIMER	 = 34;  	      
    public static final int OBJECT_PLAYER_BALL_DIRECTION 	 = 35;   
    public static final int OBJECT_PLAYER_BALL_DISTANCE_METRES = 36;
    public static final int OBJECT_PLAYER_OFFSIDE_LAST_BALL_EVENT = 37;
    /**
     * The attribute block runs from 38 to 54 without gaps.
     */
    public static final int OBJECT_PLAYER_STAT_SHOT_ACCURACY = 38;
    public static final int OBJECT_PLAYER_STAT_SHOT_POWER = 39;
    public static final int OBJECT_PLAYER_STAT_HEADER_ACCURRACY = 40;
    public static final int OBJECT_PLAYER_STAT_HEADER_POWER = 41;
    public static final int OBJECT_PLAYER_STAT_DRIBBLING = 42;
    public static final int OBJECT_PLAYER_STAT_BALLCONTROL = 43;
    public static final int OBJECT_PLAYER_STAT_PACE = 44;
    public static final int OBJECT_PLAYER_STAT_PASSING = 45;
    public static final int OBJECT_PLAYER_STAT_TACKLING = 46;
    public static final int OBJECT_PLAYER_STAT_STRENGTH = 47;
    public static final int OBJECT_PLAYER_STAT_URGENCY = 48;
    public static final int OBJECT_PLAYER_STAT_SPEED = 49;
    public static final int OBJECT_PLAYER_STAT_TYPE = 50;
    public static final int OBJECT_PLAYER_STAT_AGILITY = 51;
    public static final int OBJECT_PLAYER_STAT_BOOKINGS = 52;
    public static final int OBJECT_PLAYER_STAT_DESCRIPTION = 53;
    public static final int OBJECT_PLAYER_STAT_FINISHING = 54;
    public static final int OBJECT_PLAYER_FORMATION_TYPE = 55;
    public static final int OBJECT_PLAYER_DRIBBLECOUNT = 56;
    public static final int OBJECT_PLAYER_MARK_PLAYER = 57;
    public static final int OBJECT_PLAYER_MARK_DIST = 58;
    public static final int OBJECT_PLAYER_MARK_TIMER = 59;
    public static final int OBJECT_PLAYER_MARK_STAGE = 60;
    public static final int OBJECT_PLAYER_MENU_BOOKINGS = 61;
    public static final int OBJECT_PLAYER_ANIMFRAME = 62;
    public static final int OBJECT_PLAYER_ANIM = 63;
    public static final int OBJECT_PLAYER_ANIM_COUNT = 64;	
    /**
     * The per-match counters run from 65 to 78; own goals (73) and yellow cards (72) are declared
     * in swapped order but the numbers still leave no gap.
     */
    public static final int OBJECT_PLAYER_PSTAT_COUNT_PASSES = 65;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_CROSSES = 66;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_SHOT_ONTARGET = 67;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_SHOT_OFFTARGET = 68;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_GOALS = 69;
    
    public static final int OBJECT_PLAYER_PSTAT_COUNT_TACKLES = 70;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_FOULS = 71;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_OWNGOALS = 73;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_YELLOWCARD = 72;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_CLEANSHEET = 74;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_FINALSCORE = 75;
    public static final int OBJECT_PLAYER_PSTAT_POSSESSION = 76;
    public static final int OBJECT_PLAYER_PSTAT_COUNT_AERIAL = 77;   
    public static final int OBJECT_PLAYER_PSTAT_COUNT_SPRINT = 78;
	/**
	 * Fatigue is the last player slot at 79.
	 */
	public static final int OBJECT_PLAYER_FATIGUE	= 79;
    /**
     * Eighty is one past the fatigue slot, so a player record needs eighty ints.
     */
    public static final int OBJECT_PLAYER_SIZE                	= 80; 
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Move flag definitions
    public static final int MFLAG_TARGET_RUNTO_POS = 0x01;
    /**
     * The five target bits 0x01 to 0x10 are the ones that MFLAG_MASK_GOTO_TARGET joins together.
     */
    public static final int MFLAG_TARGET_FORMATION_POS = 0x02;
    public static final int MFLAG_TARGET_BALL_POS = 0x04;
    public static final int MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS = 0x08;
    public static final int MFLAG_TARGET_PASS_TARGET_POS = 0x10;
    public static final int MFLAG_USE_TARGET_TIMER = 0x20;
    public static final int MFLAG_MOVE_USING_DESIRED_DIR_BUT_FACE_IN_NORM_DIR = 0x20;
    public static final int MFLAG_RUN_DIRECTLY_THERE = 0x40;
    public static final int MFLAG_SPEED_INVERSE_BALL_DIST = 0x80;	//FASTER THE CLOSER TO BALL

    /**
     * The mask is 0x01 | 0x02 | 0x04 | 0x08 | 0x10 = 0x1F, so (flags & MFLAG_MASK_GOTO_TARGET) !=
     * 0 tests whether any of those target kinds is set.
     */
    public static final int MFLAG_MASK_GOTO_TARGET =
	  MFLAG_TARGET_RUNTO_POS|
	  MFLAG_TARGET_FORMATION_POS|
	  MFLAG_TARGET_BALL_POS |
	  MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS|
	  MFLAG_TARGET_PASS_TARGET_POS;

    /**
     * The flags from 0x100 to 0x2000 sit above the 0x1F target mask.
     */
    public static final int MFLAG_SPRINT = 0x200;
    public static final int MFLAG_FORCE_PERM_UPDATE	= 0x0100;
    public static final int MFLAG_KEEPER_SPRINT = 0x0400;
    public static final int MFLAG_USE_PRECISE_TARGET = 0x800;
    public static final int MFLAG_CURRENT_DESIRED_DIRECTION = 0x1000; 
    public static final int MFLAG_USE_PRE_SET_PROPORTIONAL_SPEED = 0x2000;	
    
   
    
    
    /**
     * The three distances are squares: 0x4000 = 128², 0x010000 = 256², 0x90000 = 768²; the normal
     * acceptance radius is twice the precise one, and the slowdown radius is three times the
     * normal one.
     */
    public static final int MOVE_TARGET_ACCEPTABLE_DIST_SQ_PRECISE = 0x4000;
    public static final int MOVE_TARGET_ACCEPTABLE_DIST_SQ_NORMAL = 0x010000;
    public static final int MOVE_TARGET_SLOWDOWN_DIST_SQ =0x90000;
    
    //MARKING
    public static final int MARKER_JOG_DIST = 196608;
    /**
     * The three marking distances are multiples of 65536: jog 3, run 15 and sprint 80 times, in
     * increasing order.
     */
    public static final int MARKER_RUN_DIST = 983040;
    public static final int MARKER_SPRINT_DIST = 5242880;
    /**
     * The marking stages are numbered from 1 to 3, so 0 is none of them.
     */
    public static final int MARKING_STAGE_ONE___RUN_TO_MARK_POSITION = 1;
    public static final int MARKING_STAGE_TWO___RUN_TO_MARK_HOLD_POSITION = 2;
    public static final int MARKING_STAGE_THREE___RUN_TO_MAKE_TACKLE = 3;
    

    // Player flag definitions
    public static final int PFLAG_AUTO_ACCELERATE= 0x8000;
    /**
     * Player flags from 0x4 to 0x8000 are single bits; bits 0x01 and 0x02 are left to OFLAG.
     */
    public static final int PFLAG_TURN = 0x4000;
    public static final int PFLAG_GOTO_GRAPPLE_STATE = 0x2000;
    public static final int PFLAG_NOPROCESS_VELOCITY = 0x1000;
    
    public static final int PFLAG_STANDING_TACKLE_COLLIDE = 0x800;    
    public static final int PFLAG_SLIDE_COLLIDING_WITH_TARGET = 0x400;
    public static final int PFLAG_SPRINT_AS_PART_OF_MOVE = 0x200;
    public static final int PFLAG_DRAW_BALL_IN_PLAYER_FRAME = 0x100;    
    public static final int PFLAG_PRESERVE_CURR_DIRECTION = 0x80;
    
    public static final int PFLAG_COLLISION_DISABLED  = 0x40;
    public static final int PFLAG_BALL_COLLISION = 0x20;    
    
    public static final int PFLAG_HAND_UP = 0x10;
        
    public static final int PFLAG_GRAPPLE_RIGHT = 0x4;
    public static final int PFLAG_GRAPPLE_LEFT = 0x8; 
    
    /**
     * The named flags are declared further down; referring to them through GameAIConstants is
     * allowed before their declarations, and since all are constant expressions the mask evaluates
     * to 0x040000 | 0x080000 | 0x100000 | 0x200000 | 0x400000 = 0x7C0000.
     */
    public static final int PFLAG_MASK_PERSISTENT_FLAGS =
    	GameAIConstants.PFLAG_INJURED|
    	GameAIConstants.PFLAG_STARPLAYER|
    	GameAIConstants.PFLAG_SUB_OFF|
    	GameAIConstants.PFLAG_SUB_ON|
    	GameAIConstants.PFLAG_SUBBED_OFF;

    /**
     * The injured to subbed-off flags take consecutive bits 0x040000 to 0x400000, the five bits in
     * PFLAG_MASK_PERSISTENT_FLAGS.
     */
    public static final int  PFLAG_INJURED = 0x040000; 
    public static final int  PFLAG_STARPLAYER = 0x080000; 
    public static final int  PFLAG_SUB_OFF = 0x100000; 
    public static final int  PFLAG_SUB_ON = 0x200000; 
    public static final int  PFLAG_SUBBED_OFF = 0x400000; 
    /**
     * The substitution mask is 0x100000 | 0x200000 | 0x400000 = 0x700000, a subset of the
     * persistent mask.
     */
    public static final int  PFLAG_MASK_SUBSTITUTIONS = PFLAG_SUB_OFF|PFLAG_SUB_ON|PFLAG_SUBBED_OFF;
    public static final int  PFLAG_TACKLE_COLLIDE_BALL  = 0x01000000; 
    public static final int  PFLAG_TACKLE_COLLIDE_PLAYER = 0x02000000;
    /**
     * The two tackle bits make 0x03000000; together with 0x00800000 on the next line they fill the
     * three bits above the persistent group.
     */
    public static final int  PFLAG_MASK_TACKLE_COLLISIONS = PFLAG_TACKLE_COLLIDE_BALL|PFLAG_TACKLE_COLLIDE_PLAYER;
    public static final int  PFLAG_180_WITHOUT_BALL = 0x00800000; 
    /**
     * These two flags take bits 0x10000 and 0x20000, between the low flag group and PFLAG_INJURED.
     */
    public static final int  PFLAG_MOVE_OPPOSITE_DIR    = 0x10000;
    public static final int  PFLAG_PLAYER_COLLISION_DISABLE_FOR_DEFLECTION = 0x20000;
    
    
    
    // Object flag definitions
    public static final int OFLAG_UNMOVABLE         	= 0x01;
    /**
     * OFLAG holds only these two low bits.
     */
    public static final int OFLAG_TRAJECTORY			= 0x02;
    
    
    
    
    
    // Team state definitions
    public static final int TSTATE_IDLE 			= 0;
    /**
     * Team states run from 0 (idle) to 8 (goal kick) without gaps.
     */
    public static final int TSTATE_KICKOFF 			= 1;
    public static final int TSTATE_CELEBRATE 		= 2;
    public static final int TSTATE_CONCEDED_GOAL 	= 3;
    public static final int TSTATE_RUN_OUT_OF_TUNNEL= 4;
    public static final int TSTATE_SCENAREO 		= 5;
    public static final int TSTATE_HALFTIME			= 6;
    public static final int TSTATE_DEJECTED			= 7;
    public static final int TSTATE_GOAL_KICK		= 8;
    

    
    
    // Object flag definitions for balls
    public static final int BFLAG_IN_PASS       = 0x04;
    public static final int BFLAG_IN_CROSS		= 0x08;
    public static final int BFLAG_IN_SHOT       = 0x10;
    public static final int BFLAG_POSSESSED     = 0x20;
    public static final int BFLAG_IN_GOAL       = 0x40;
    /**
     * Each BFLAG is a single bit, so a ball in a ground pass is 0x04 | 0x100 = 0x104.
     */
    public static final int BFLAG_NO_COLLISION  = 0x80;
    public static final int BFLAG_GROUND_PASS  		= 0x100;
    public static final int BFLAG_NO_FRICTION  		= 0x400;
    public static final int BFLAG_CROSS_NOBODY  	= 0x1000;
    public static final int BFLAG_DONT_DRAW  		= 0x2000;

    // Dive flags
    public static final int DFLAG_CHECK_SHOT_INTERUPTED	= 0x01;
    /**
     * Each dive flag is its own bit, though they are not declared in bit order.
     */
    public static final int DFLAG_MOVE_BALL_TOO         = 0x04;
    public static final int DFLAG_FACE_INCOMING_DIRECTION = 0x02;
    
    public static final int DFLAG_FACE_CENTER           = 0x08;
    public static final int DFLAG_IGNOR_COLLISION       = 0x10;
    public static final int DFLAG_RESET_FREE_KICK       = 0x40;
    /**
     * LEFT and RIGHT are separate bits 0x100 and 0x200, so a flags word can hold either one, both
     * or neither.
     */
    public static final int DFLAG_LEFT                  = 0x100;
    public static final int DFLAG_RIGHT                 = 0x200;
	public static final int DFLAG_DELAY_DIVE_START      = 0x10000;
	public static final int DFLAG_DELAY_SET_POSSESSION_UNTIL_ANIM_TIME      = 0x80000;
	public static final int DFLAG_NEEDS_BALL_IN_FRAME_TO_BE_SET      = 0x100000;
	
	/**
	 * The five action-time flags use bits 0x1000, 0x2000, 0x4000, 0x8000 and 0x20000, spread among
	 * the others.
	 */
	public static final int DFLAG_ACTION_TIME_PARRY_VERTICAL = 0x01000;
	public static final int DFLAG_ACTION_TIME_PARRY_ULTRA_HORIZONTAL = 0x08000;
	public static final int DFLAG_ACTION_TIME_PARRY_ULTRA_VERTICAL  = 0x20000;
	public static final int DFLAG_ACTION_TIME_KEEPER_TOUCHES_BALL  = 0x2000;
	public static final int DFLAG_ACTION_TIME_PARRY_HORIZONTAL  = 0x4000;
	public static final int DFLAG_ADD_TO_REPLAY         = 0x20;
	
	public static final int DFLAG_GET_UP_FROM_FLOOR             = 0x800;
	public static final int DFLAG_ACTION_TIME_PARRY_BACK_INTO_PLAY       = 0x40000;
	public static final int DFLAG_HIGH_DIVE             = 0x400;	
	
	
	/**
	 * 0x80 fills the bit between DFLAG_RESET_FREE_KICK and DFLAG_LEFT.
	 */
	public static final int DFLAG_HOLD_BALL_AFTER_ACTION_TIME = 0x80;
	
	// Dive table layout
	public static final int DIVE_TABLE_DIVE_TYPE = 0;
	/**
	 * Each dive table entry is five ints, so entry n's field f is at n * 5 + f; for entry 3, the
	 * dive flags are at 3 * 5 + 4 = 19.
	 */
	public static final int DIVE_TABLE_HANDS_OFF_ARRAY_ID = 1;
	public static final int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITHOUT_BALL = 2;
	public static final int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITH_BALL = 3;
	public static final int DIVE_TABLE_DIVE_FLAGS = 4;
	public static final int DIVE_TABLE_ENTRY_SIZE = 5;
	
	// Dive types
	public static final int DIVE_TYPE_DIVE_AND_SAVE = 1;
	/**
	 * The dive types are numbered 1 to 3 without gaps, with no type 0.
	 */
	public static final int DIVE_TYPE_DIVE_AND_TIP_OVER = 2;
	public static final int DIVE_TYPE_DIVE_AND_MISS = 3;
	
	// State table layout
	public static final int STATE_TABLE_ANIM = 0;
	/**
	 * Each state table entry is four ints: animation, flags, OOP value and next state; entry n's
	 * next state is at n * 4 + 3, so entry 2's is at 11.
	 */
	public static final int STATE_TABLE_FLAGS = 1;
	public static final int STATE_TABLE_OOP = 2;
	public static final int STATE_TABLE_NEXT_STATE = 3;
	public static final int STATE_TABLE_ENTRY_SIZE = 4;
	
	// State table flags
	public static final int STFLAG_ZERO_VELOCITY = 0x01;
	/**
	 * The twelve STFLAG values run from 0x01 to 0x800, one bit each, so any mix fits in the flags
	 * field.
	 */
	public static final int STFLAG_RUN_TO_POS = 0x02;
	public static final int STFLAG_RUN_TO_FORMATION_POS = 0x04;
	public static final int STFLAG_SET_FORMATION_POS = 0x08;
	public static final int STFLAG_SET_AS_SET_PIECE_TAKER = 0x10;
	public static final int STFLAG_SET_ANIM_OOP = 0x20;
	public static final int STFLAG_SET_ANIM_OOP_EXTENDED = 0x40;
	public static final int STFLAG_SET_ANIM_RANDOM_START_FRAME = 0x80;
	public static final int STFLAG_PRESERVE_MOVE_TARGET_FLAGS = 0x100;
	public static final int STFLAG_PRESERVE_PLAYER_FLAGS = 0x200;
	public static final int STFLAG_SET_NO_PROCESS_VELOCITY = 0x400;
	public static final int STFLAG_SET_PRESERVE_CURR_DIRECTION = 0x800;

////////////////////////
// PLAYER STATE DEFNS //
////////////////////////
	public static final int PSTATE_IDLE = 0;
	/**
	 * State numbers are not declared in numeric order and the list has gaps; before adding a
	 * state, check its number against every declaration here.
	 */
	public static final int PSTATE_RUNTOPOS = 1;
	public static final int PSTATE_RUNTOCURSOR_redundant = 2;
	public static final int PSTATE_RUN_ON_TO_PITCH = 3;
	public static final int PSTATE_RUN_TO_KICKOFF = 4;
	
	public static final int PSTATE_RUN_TO_TAKE_KICKOFF = 5;
	
	public static final int PSTATE_RUN_TO_RECIEVE_KICKOFF = 6;
	
	public static final int PSTATE_RUN_TO_SHAKE_HANDS = 7;
	/**
	 * 8 is not missing; PSTATE_PASS_BALL_redundant takes it further down.
	 */
	public static final int PSTATE_DRIBBLE = 9;
	public static final int PSTATE_PASSED_TO = 10;
	
	public static final int PSTATE_WAITING_TO_TAKE_SET_PIECE = 12;
	/**
	 * The set-piece states 11 and 12 are declared with the higher number first.
	 */
	public static final int PSTATE_RUN_TO_SET_PIECE = 11;
	public static final int PSTATE_TACKLED = 14;
	
	public static final int PSTATE_HUMAN_CONTROL = 13;
	
	public static final int PSTATE_RUN_TO_SHORT_PASS_FROM_GOAL = 17;
	
	public static final int PSTATE_GOAL_KICK = 15;
	public static final int PSTATE_WAIT_SHORT_PASS_FROM_GOAL = 16;
	
	
	public static final int PSTATE_CORNER_KICK = 18;
	public static final int PSTATE_TAKEN_CORNER_KICK_redundant = 19;
	public static final int PSTATE_RUNTO_WALL = 20;
	public static final int PSTATE_IN_WALL = 21;
	public static final int PSTATE_DEFEND_SET_PIECE = 22;
	
	public static final int PSTATE_THROW_IN = 23;
	public static final int PSTATE_WAIT_TO_TAKE_KICK_OFF = 24;
	
	
	public static final int PSTATE_WAIT_TO_RECIEVE_KICK_OFF = 25;
	
	public static final int PSTATE_GOALKEEPER_FORMATION = 26;
	public static final int PSTATE_GOALKEEPER_RUSH_DRIBBLER = 27;
	public static final int PSTATE_GOALKEEPER_DIVE_AT_FEET = 28;
	
	public static final int PSTATE_GOALKEEPER_DROP_KICK_WAIT = 29;

	
	public static final int PSTATE_WAIT_SHOT = 31;
	public static final int PSTATE_180 = 32;
	
	public static final int PSTATE_PASS_BALL_redundant = 8;
	
	public static final int PSTATE_BAD_PASSED_TO_NEEDS_RUN_redundant = 35;
	public static final int PSTATE_INTERCEPT_PASS = 33;
	
	public static final int PSTATE_HOLD_POSITION = 36;
	public static final int PSTATE_CHASE_BALL = 34;
	
	public static final int PSTATE_redundant____6 = 37;
	
	public static final int PSTATE_SHOOT_BALL = 38;
	public static final int PSTATE_GOALKEEPER_DIVE_AND_SAVE = 39;
	public static final int PSTATE_GOALKEEPER_DIVE_AND_SAVE_WITH_BALL = 40;
	
	
	public static final int PSTATE_GOALKEEPER_redundant_1 = 41;
	
	public static final int PSTATE_GOALKEEPER_redundant_2 = 42;

	public static final int PSTATE_GOALKEEPER_redundant_3 = 43;
	public static final int PSTATE_GOALKEEPER_ONE_HANDED_DIVE_AND_PARRY = 44;
	
	public static final int PSTATE_GOALKEEPER_redundant  = 45;
	
	public static final int PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE = 46;
	public static final int PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE_WITH_BALL  = 47;
	public static final int PSTATE_GOALKEEPER_DIVE_RIGHT_ONE_HANDED_x_redundant = 48;
	

	public static final int PSTATE_GOALKEEPER_PARRY_NO_DIVE = 52;
	/**
	 * The tip-over, parry and catch states in this group use 49, 50, 52 and 54.
	 */
	public static final int PSTATE_GOALKEEPER_DIVE_AND_PARRY_WIDE = 50;
	public static final int PSTATE_GOALKEEPER_TIP_OVER_BAR = 49;
	
	
	public static final int PSTATE_DIVE_RIGHT_AND_PARRY_WIDE_x_redundant = 51;
	
	/**
	 * 188 sits out of sequence among numbers in the fifties.
	 */
	public static final int PSTATE_GOALKEEPER_CATCH_SHOT_FROM_DISTANCE = 188;
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_FROM_SHOT = 54;
	
	
	/**
	 * The beaten states take 53, 55, 56 and 57, with 54 used by the catch state above.
	 */
	public static final int PSTATE_GOALKEEPER_BEATEN_LOW = 56;
	public static final int PSTATE_GOALKEEPER_BEATEN_HIGH = 55;
	public static final int PSTATE_GOALKEEPER_BEATEN_DIPPING_SHOT = 53;
	public static final int PSTATE_GOALKEEPER_BEATEN_LOBBED = 57;
	
		public static final int PSTATE_GOALKEEPER_RECOGNISES_BAD_SHOT = 58;
	
	public static final int PSTATE_STANDING_TACKLE = 59;
	public static final int PSTATE_STUMBLE =60 ;
	
	
	public static final int PSTATE_STANDING_TACKLE_AND_FOUL_redundant = 61;
	public static final int PSTATE_PLAYER_FOULED_redundant = 62;
	public static final int PSTATE_PENALTY = 63;
	public static final int PSTATE_HEADER_LIGHT_redundant = 64;
	public static final int PSTATE_STANDING_HEADER_SHOOT = 66;
	public static final int PSTATE_AFTER_HEADER = 67;
	public static final int PSTATE_MILL_AROUND_IN_BOX = 68;
	public static final int PSTATE_RUSH_INTO_SHOOT_ZONE = 69;
	
	public static final int PSTATE_CONTROL_BALL = 70;	
	public static final int PSTATE_FORMATION_RUNTO_POS = 71;	
	
	public static final int PSTATE_HARD_TACKLED = 72;
	public static final int PSTATE_RUN_OFF_PITCH = 73;
	
	
	public static final int PSTATE_DEJECTED =74;
	public static final int PSTATE_RED_CARDED = 75;
	public static final int PSTATE_YELLOW_CARDED = 76;
	public static final int PSTATE_VOLLEY = 77;
	public static final int PSTATE_AFTER_VOLLEY = 78;
	
	/**
	 * The header clearance is 167, among the higher numbers declared further on.
	 */
	public static final int PSTATE_HEADER_CLEARANCE = 167;
	
	
	public static final int PSTATE_GOALKEEPER_PICKUP_FREE_BALL = 79;
	public static final int PSTATE_GOALKEEPER_SMOTHER_BALL = 80;
	public static final int PSTATE_INJURY  = 81;
	public static final int PSTATE_CELEBRATE_KNEES = 83;

	public static final int PSTATE_INERT  = 84;
	
	public static final int PSTATE_redundant9  = 85;
	
	public static final int PSTATE_redundant8  = 86;
	
	public static final int PSTATE_redundant6  = 87;
	public static final int PSTATE_RUNNING_HEADER = 88;
	public static final int PSTATE_OVERLAPPING_RUN = 89;
	public static final int PSTATE_GET_UP_OFF_FLOOR = 90;
	public static final int PSTATE_SLIDE_TACKLE  = 91;
	public static final int PSTATE_DIVING_HEADER  = 92;
	
	
	
	
	public static final int PSTATE_STRUGGLE_FOR_BALL = 94;
	
	
	public static final int PSTATE_MARK_PLAYER_WITH_BALL = 93;
	
	
	public static final int PSTATE_redundant_7  = 65;
	
	public static final int PSTATE_OVERHEAD_KICK = 96;
	public static final int PSTATE_VOLLEY_PASS = 97;
	
	
	public static final int PSTATE_redundant_8  = 95;
	public static final int PSTATE_redundant = 104;	
	
	public static final int PSTATE_CELEBRATE = 82;
	public static final int PSTATE_STEPOVER_redundant = 98;
	public static final int PSTATE_CELEBRATE_RUN = 99;
	
	public static final int PSTATE_GET_BACK_ON_SIDE = 105;
	
	public static final int PSTATE_GOALKEEPER_COVER_LOOSE_BALL_GOAL = 102;
	public static final int PSTATE_GOALKEEPER_COVER_LOOSE_BALL_CORNER = 103;
	
	
	public static final int PSTATE_redundant5  = 108;
	
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_FLOOR_unused = 109;
	public static final int PSTATE_SCISSOR_KICK_redundant = 111;
	
	public static final int PSTATE_RUN_TO_CROSS_POSITION = 106;

	public static final int PSTATE_THROUGH_BALL_redundant = 115;	
	
	public static final int PSTATE_GOALKEEPER_BEATEN_HANDS_ON_HEAD = 114;
	public static final int PSTATE_GOALKEEPER_RECEIVE_CROSS = 124;
	
	public static final int PSTATE_GOALKEEPER_PUNCH_CROSS = 126;
	public static final int PSTATE_CELEBRATE_RUN_ONEHAND = 127;
	public static final int PSTATE_CELEBRATE_CHESTSLIDE = 128;
	public static final int PSTATE_CELEBRATE_RUN_AND_SLIDE = 129;
	
	/**
	 * The shootout keeper states take 130 to 137 without gaps.
	 */
	public static final int PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_SAVE = 130;
	public static final int PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_BEATEN = 131;
	public static final int PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_SAVE = 132;
	public static final int PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_BEATEN = 133;
	public static final int PSTATE_SHOOTOUT_KEEPER_TIP_OVER_SAVE = 134;
	public static final int PSTATE_SHOOTOUT_KEEPER_TIP_OVER_BEATEN = 135;
	public static final int PSTATE_SHOOTOUT_KEEPER_PARRY_SAVE = 136;
	public static final int PSTATE_SHOOTOUT_KEEPER_AFTER_DIVE = 137;
	
	public static final int PSTATE_ATTACKING_SET_PIECE  = 116;
	
	public static final int PSTATE_MARK_SETPIECE = 118;
	public static final int PSTATE_SUBSTITUTION_LEAVE_PITCH = 121;
	public static final int PSTATE_SUBSTITUTION_WAIT_TO_ENTER_PITCH = 122;
	public static final int PSTATE_SUBSTITUTION_RUNONTO_PITCH = 123;
	public static final int PSTATE_RUN_READY_FOR_ONE_TWO = 119;
	public static final int PSTATE_JOSTLE = 120;
	
	
	/**
	 * The grappling pair is 138 and 139, the two numbers after the shootout block.
	 */
	public static final int PSTATE_GRAPPLING_AND_HAS_BALL = 138;
	public static final int PSTATE_GRAPPLING_DOESNT_HAVE_BALL = 139;
	public static final int PSTATE_FREE_KICK_PASS = 141;
	public static final int PSTATE_FREE_KICK_SHOOT = 142;
	
	public static final int PSTATE_CELEBRATE_RUN_AND_JUMP = 101;

	public static final int PSTATE_CELEBRATE_JUMP = 100;
	
	public static final int PSTATE_RUNNING_CONTROL_BALL = 155;
	
	

	public static final int PSTATE_CELEBRATION_HUG = 107;
	public static final int PSTATE_CROSS_BALL_INTO_PENALTY_AREA = 172;
	public static final int PSTATE_SHOVE_PLAYER_FORWARDS = 153;
	public static final int PSTATE_TEMP_TACKLE_STUMBLE = 154;
	
	public static final int PSTATE_SETPIECE_ATTACKER_WAIT_BALL_IN_AIR = 149;
	public static final int PSTATE_MARK_LONG_PASS_FROM_GOAL_KICK_PLAYER = 147;
	
	
	
	public static final int PSTATE_WAIT_LONG_PASS_FROM_GOAL_KICK = 151;
	public static final int PSTATE_WAIT_SHORT_PASS_FROM_THROW_IN = 185;
	
	public static final int PSTATE_RUN_TO_JOSTLE_FOR_BALL = 184;
	public static final int PSTATE_RUN_TO_SHORT_PASS_FROM_THROW_IN = 186;
			
	public static final int PSTATE_redundant2  = 157;
	
	/**
	 * Short and long passes are adjacent at 190 and 191.
	 */
	public static final int PSTATE_PASS_BALL_SHORT = 190;
	public static final int PSTATE_PASS_BALL_LONG = 191;
	
	public static final int PSTATE_redundant3  = 158;
	
	/**
	 * 192 is the largest player state number in this interface.
	 */
	public static final int PSTATE_FAILED_JUMP_FOR_HEADER = 192;
	
	
	public static final int PSTATE_redundant4  = 159;
	public static final int PSTATE_redundant5aaaaa  = 162; 
	public static final int PSTATE_GOALKEEPER_CLEARANCE = 160;
	public static final int PSTATE_RUNNING_HEADER_SHOOT = 161;
	public static final int PSTATE_FIRST_TIME_GROUND_PASS = 163;
	public static final int PSTATE_FIRST_TIME_VOLLEY_PASS = 164;
	public static final int PSTATE_GROUND_CLEARANCE = 166;
	
	public static final int PSTATE_FIRST_TIME_HEADER_PASS = 165;
	public static final int PSTATE_redundant1 = 156;
	

	/**
	 * Ground, jumping-chest and chest control take 168, 169 and 170, declared in a different order
	 * from their numbers.
	 */
	public static final int PSTATE_CONTROL_BALL_WITH_CHEST = 170;
	public static final int PSTATE_CONTROL_GROUND_BALL = 168;
	
	public static final int PSTATE_CONTROL_BALL_WITH_JUMPING_CHEST = 169;
	
	public static final int PSTATE_RUN_READY_FOR_THROUGH_BALL = 182;
	public static final int PSTATE_RUN_ONTO_OVER_THE_TOP_THROUGH_BALL  = 183;
	
	
	public static final int PSTATE_GOALKEEPER_THROW_BALL_OUT = 174;
	public static final int PSTATE_KEEPER_INTERCEPT_PASS = 177;
	
	public static final int PSTATE_GOALKEEPER_CATCH_BODY = 179;
	
	public static final int PSTATE_RUN_TO_MARKPLAYER = 117;
	public static final int PSTATE_ATTACKING_SET_PIECE_LOOP_AROUND = 146;
	public static final int PSTATE_ATTACKING_SET_PIECE_FIGURE_OF_EIGHT = 148;
	
	public static final int PSTATE_DEFEND_RUNNERS_FROM_SET_PIECE = 143;
	public static final int PSTATE_WAIT_SHORT_PASS_FROM_SET_PIECE = 144;
	public static final int PSTATE_WAIT_ATTACKING_RUN = 145;
	
	public static final int PSTATE_STATIONARY_180 = 140;
	public static final int PSTATE_reundant4 = 152;
	public static final int PSTATE_RUN_JOCKEY_FOR_HIGH_BALL = 150;
	
	
	public static final int PSTATE_GOALKEEPER_PUNCH_BALL_AWAY = 178;
	
	public static final int PSTATE_GOALKEEPER_LOW_CATCH = 181;
	
	public static final int PSTATE_SLIDE_TO_INTERCEPT_BALL = 175;
	public static final int PSTATE_GOALKEEPER_NARROW_THE_ANGLE = 171;
	
	
	public static final int PSTATE_GOALKEEPER_VOLLEY_CLEARANCE = 180;
	
	public static final int PSTATE_GOALKEEPER_DROP_KICK = 173;
	
	public static final int PSTATE_RUN_ONTO_INTERCEPTION = 176;
	
	public static final int PSTATE_GOALKEEPER_CATCH_CROSS = 125;
	
	public static final int PSTATE_SUBSTITUTION_LEFT_PITCH = 187;
	
	/**
	 * The high-catch pair takes 112 and 113, and catching above the head is 189.
	 */
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_HIGH = 112;
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_HIGH_WITH_BALL = 113;
	
	public static final int PSTATE_GOALKEEPER_CATCH_BALL_ABOVE_HEAD = 189;
	
		/**
		 * These ids are 0 and 1, one for each of the PLAYERS_PER_SUBSTITUTION players in a swap.
		 */
		public static final int  SUB_OFF_ID					= 0;
		public static final int  SUB_ON_ID					= 1;
		
}
