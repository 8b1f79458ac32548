/*
 * Holds integer tuning values for tackles, slide tackles, grapples, clearances and AI marking, all
 * as static final fields on an abstract class, so callers read them by name. Most timing families
 * come in easy, medium and hard variants, some also split by defending position, and callers pick
 * the variant by name. A few distances appear twice, once plain and once squared, so that a check
 * can compare against a squared distance directly.
 */
package com.ea.game;

/*****************************************************************************
 * this class contains the constants used for tackle resolution              *
 ****************************************************************************/

public abstract class TacklingConstants  
{			
	/*****************************************************************
	 * this states the distance  that the ball must be from the sli *
	 * ding player before a kick can be made.  Any less than this   *
	 * and the player can only pass the ball lightly away to them   *
	 * selvs.  The distance should > than the players ball collision*
	 * radius extention                                              *
	 ****************************************************************/
	public static final int BALL_DISTANCE_FROM_PLAYER_FOR_INJURY_TO_OCCUR = 4;
	/**
	 * Equals 512 squared (512 × 512 = 262144), so it must be compared against squared distances; a
	 * new kick distance has to be squared before it is stored here.
	 */
	public static final int BALL_DISTANCE_SQUARED_FROM_SLIDE_TACKLE_TO_ALLOW_KICK = 262144;


	/**********************************************************************
	 * how far in front of the player should the ball be at the start of  *
	 * a slide tackle, packed	 in meters                            *
	 *********************************************************************/
	public static final int DISTANCE_AHEAD_OF_BALL_TO_AIM_AT_FOR_SLIDE_TACKLE = 14;

	public static final int __ = 0;

	//animations
	public static final int PLAYER_CLEARANCE_VERTICAL_ANGLE = 21;
	/**
	 * These angles name no unit and differ from the in_degrees set further down (player clearance
	 * is 21 here but 30 there), so values must not be copied between the two sets.
	 */
	public static final int PLAYER_CLEARANCE_CONTROL_VERTICAL_ANGLE = 3;
	public static final int PLAYER_CLEARANCE_TACKLE_VERTICAL_ANGLE = 10;
	public static final int PLAYER_CLEARANCE_STANDING_TACKLE_VERTICAL_ANGLE = 17;
	public static final int PLAYER_CLEARANCE_HEADER_VERTICAL_ANGLE = 42;
	public static final int KEEPER_CLEARANCE_PUNCH_VERTICAL_ANGLE = 32;
	/**
	 * Same value (21) as the player clearance angle, but a separate constant, so keeper and
	 * outfield clearances can be tuned apart.
	 */
	public static final int KEEPER_CLEARANCE_VERTICAL_ANGLE = 21;


	/********************************************************************************
	 * Grapple breakaway angles                              
	 *******************************************************************************/ 
	public static final int grapple_tackler_angle_difference_to_break_away = 100; //angle clearance
	/**
	 * The tackler's break-away clearance (100) is wider than this general one (80).
	 */
	public static final int grapple_angle_difference_to_break_away = 80; //angle clearance
	public static final int grapple_angle_to_protect_goal = 85; //angle diffference between the defender and the ball in the grapple

	/**********************************************************************
	 * Grapple resolution speeds                                         *
	 *********************************************************************/
	public static final int the_ball_speed_during_a_grapple = 4096;
	/**
	 * Ball speed in a grapple and player speed in a slide tackle are both 4096, but each can be
	 * changed alone.
	 */
	public static final int player_speed_during_slide_tackle = 4096;


	/***************************************************************************
	 * Grapple constants                                                       *
	 **************************************************************************/
	public static final int DIST_TO_KEEP_BALL_AHEAD_OF_GRAPPLING_PLAYER = 384; 
	public static final int GRAPPLE_DRIBBLE_PROPORTIONAL_SPEED = 220; //percent decrease in dribble move speed
	public static final int GRAPPLE_DISTANCE_BETWEEN_PLAYERS = 307;
	/**
	 * 307 × 307 = 94249, the square of the distance above; change both together or squared checks
	 * will disagree with plain ones.
	 */
	public static final int GRAPPLE_DISTANCE_BETWEEN_PLAYERS_SQUARED = 94249;
	/**
	 * Also 512 squared (262144), the same value as the slide-tackle kick threshold, yet it is a
	 * separate constant.
	 */
	public static final int GRAPPLE_ARMS_OUT_SQ_DIST = 262144;
	public static final int GRAPPLE_BREAKAWAY_PROTECT_GOAL_ANGLE_RANGE = 60;
	public static final int GRAPPLE_BREAKAWAY_LOSE_PLAYER_ANGLE_RANGE = 56;
	/**
	 * As with the angles above, the tackler's range (71) is wider than the general lose-player
	 * range (56).
	 */
	public static final int GRAPPLE_TACKLER_BREAKAWAY_LOSE_PLAYER_ANGLE_RANGE = 71;
	public static final int resonce_time_for_defender_after_a_breakaway = 256;


	public static final int MAX_ORANGE_ZONE = 50;
	/**************************************
	 * for AI when Calculate ideal pos    *
	 *************************************/
	public static final int MAX_IDEAL_MARK_DIST_STAGE_ONE_easy = 1280;
	/**
	 * The maximum falls as difficulty rises: 1280 easy, 768 medium, 512 hard; the easy name reads
	 * STAGE while the other two read STATE.
	 */
	public static final int MAX_IDEAL_MARK_DIST_STATE_ONE_medium = 768;
	public static final int MAX_IDEAL_MARK_DIST_STATE_ONE_hard = 512;

	/************************************
	 * The delay before a marking       *
	 * player tries to tackle           *
	 ***********************************/ 
	public static final int num_seconds_to_pause_before_marking_player_tries_to_tackle_diff_easy = 512; 
	/**
	 * Each step up in difficulty halves the pause: 512, 256, 128.
	 */
	public static final int num_seconds_to_pause_before_marking_player_tries_to_tackle_diff_medium = 256; 
	public static final int num_seconds_to_pause_before_marking_player_tries_to_tackle_diff_hard = 128; 

	/**
	 * Multiples of 384: easy is 3 × 384 = 1152, medium 2 × 384 = 768, hard 1 × 384.
	 */
	public static final int TACKLE_TIME_GENERAL_diff_easy = 1152;
	public static final int TACKLE_TIME_GENERAL_diff_medium = 768;		
	public static final int TACKLE_TIME_GENERAL_diff_hard = 384;		

	/**
	 * Steps of 256 from easy to hard: 1024, 768, 512.
	 */
	public static final int grapple_seconds_before_ai_tackle_diff_easy = 1024;
	public static final int grapple_seconds_before_ai_tackle_diff_medium = 768;
	public static final int grapple_seconds_before_ai_tackle_diff_hard = 512;

	/**
	 * Same three values as the leftandrightcentrebacks set below (896, 512, 384), held apart so
	 * either can be tuned alone.
	 */
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_easy = 896;
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_medium = 512;
	public static final int grapple_seconds_before_ai_tackle_centrebacks_diff_hard = 384;

	/**
	 * Matches the general grapple values above (1024, 768, 512).
	 */
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_easy = 1024;
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_medium = 768;
	public static final int grapple_seconds_before_ai_tackle_leftandrightbacks_diff_hard = 512;

	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_easy = 896;
	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_medium = 512;
	public static final int grapple_seconds_before_ai_tackle_leftandrightcentrebacks_diff_hard = 384;





	/**********************************
	 * Diffys for various types of    *
	 * AI Tackle                      *
	 *********************************/
	public static final int TACKLE_TIME_LCB_RCB_diff_medium = 256;
	/**
	 * Declared in the order medium, hard, easy; easy is the largest at 768, the same as for
	 * centre-backs below.
	 */
	public static final int TACKLE_TIME_LCB_RCB_diff_hard = 384;
	public static final int TACKLE_TIME_LCB_RCB_diff_easy = 768;

	public static final int TACKLE_TIME_CB_diff_medium = 256;
	public static final int TACKLE_TIME_CB_diff_hard = 384;
	public static final int TACKLE_TIME_CB_diff_easy = 768;

	/**
	 * Medium and hard share 512 here, and easy is 896.
	 */
	public static final int TACKLE_TIME_LB_RB_diff_medium = 512;
	public static final int TACKLE_TIME_LB_RB_diff_hard = 512;
	public static final int TACKLE_TIME_LB_RB_diff_easy = 896;


	/**
	 * Each of these seven angles is named in degrees, unlike the unitless angle set near the top.
	 */
	public static final int player_clearance_verital_angle_in_degrees = 30;
	public static final int standing_tackle_clearance_verital_angle_in_degrees = 25;
	public static final int slide_tackle_clearance_verital_angle_in_degrees = 15;
	public static final int header_clearance_verital_angle_in_degrees = 60;
	public static final int keeper_clearance_verital_angle_in_degrees = 30;
	public static final int keeper_clearance_control_ball_verital_angle_in_degrees = 5;
	public static final int keeper_clearance_punch_verital_angle_in_degrees = 56;

	/**
	 * Player clearance (7168) is the fastest of these clearance speeds and standing tackle (1536)
	 * the slowest.
	 */
	public static final int player_clearance____ball_speed_in_meters_per_second = 7168;
	public static final int standing_tackle_clearance____ball_speed_in_meters_per_second = 1536;
	public static final int slide_tackle_clearance____ball_speed_in_meters_per_second = 2560;
	public static final int header_clearance____ball_speed_in_meters_per_second = 3840;
	public static final int keeper_clearance____ball_speed_in_meters_per_second = 6400;

	/**
	 * Same value (2560) as the slide-tackle clearance speed.
	 */
	public static final int player_clearance_control_ball_speed_in_meters_per_second = 2560;
}
