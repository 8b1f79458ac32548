package com.ea.game;

//////////////////////////////////////////////////////////////////////////////////////////

public class TeamDataFileFormat {

	////////////////////////////////////////////////////////////////////////
	//
	// Team.dta structed format:-
	//
	// fileheader                       - with offsets to each region
	//		headerchunk                    
	//		--levelstructureoffsets--
	//
	// levelstructure1						 				- leagues
	//		leagueheader
	//		--teamlayoutoffsets--
	//		leaguechunk
	//
	// teamlayout1
	//		teamdatachunk																 																		 
	//		--team_colour_offsets--																									 
	//		playerdatachunk																																																					 
	//		colourdatachunk																									 
	//		logodatachunk
	//	 
	//
	// NOTE CHUNKSsimply consist of header+offsetE.G.

	////////////////////////////////////////////////////////////////////////////
	// offset values from file header for each offset.
	public static final int FILE_HEADER_NUM_LEAGUES = 0;
	/**
	 * The header holds one slot, the league count, before the league offsets start.
	 */
	public static final int FILE_HEADER_SIZE    	= 1;

	////////////////////////////////////////////////////////////////////////////
	// offset values from league header for each offset.
	public static final int LEAGUE_HEADER_NUM_TEAMS = 0;

	////////////////////////////////////////////////////////////////////////////
	// offset values from league header for each teamlayout.								  
	public static final int LEAGUE_CHUNK_HEADER_SIZE  = 1; 	// per entry
	/**
	 * The offsets to each team layout start one slot in, after the team count.
	 */
	public static final int LEAGUE_OFFSET_CHUNK       = 1; 

	////////////////////////////////////////////////////////////////////////////
	// The following provides a breakdown of each section of the file.
	// Each offset breakdown is as an offset for the region.                      

	////////////////////////////////////////////////////////////////////////////
	// offsets - TEAM DATA INDEXES
	public static final int TEAM_OFFSET_CHUNK = 1;
	public static final int TEAM_DATA_TEAM_NAME = 0;
	/**
	 * The short name starts at 16, so the full name takes slots 0 to 15 and the short name takes
	 * 16 to 18.
	 */
	public static final int TEAM_DATA_TEAM_SHORTNAME = 16;
	
	// main colours                                        
	public static final int TEAM_DATA_TEAM_HOMESHORT = 19;
	/**
	 * Each kit is stored in the order short, shirt1, shirt2, sock.
	 */
	public static final int TEAM_DATA_TEAM_HOMESHIRT1 = 20;
	public static final int TEAM_DATA_TEAM_HOMESHIRT2 = 21;
	public static final int TEAM_DATA_TEAM_HOMESOCK = 22;

	/**
	 * Each away field sits 4 slots after its home field (19 to 23, 26 to 22), so both kits are
	 * read the same way.
	 */
	public static final int TEAM_DATA_TEAM_AWAYSHORT = 23;
	public static final int TEAM_DATA_TEAM_AWAYSHIRT1 = 24;
	public static final int TEAM_DATA_TEAM_AWAYSHIRT2 = 25;
	public static final int TEAM_DATA_TEAM_AWAYSOCK = 26;
	// formation                                     

	public static final int TEAM_DATA_TEAM_FORMATIONnPEN = 27;
	// free kick / corner                                   
	public static final int TEAM_DATA_TEAM_FREEKICKnCORNER = 28;
	// 0 -> FK1 = 0-2   CRN1 = 3-5                 
	// 1 -> FK2 = 0-2   CRN2 = 3-5                 
	// 2 -> FK3 = 0-2   CRN3 = 3-5                 
	// 3 -> FK4 = 0-2   CRN4 = 3-5                 
	// 4 -> FK5 = 0-2   CRN5 = 3-5                 
	// 5 -> FK6 = 0-2   CRN6 = 3-5                 
	// 6 -> FK7 = 0-2   CRN7 = 3-5                 
	// 7 -> FK8 = 0-2   CRN8 = 3-5

	// 8 -> FK1 = 0-2   CRN1 = 3-5
	public static final int TEAM_DATA_TEAM_RATING = 29;

	/**
	 * This is one past the rating at 29, so it is the number of slots in a team record.
	 */
	public static final int TEAM_DATA_TEAM_SIZE = 30;  	             
	
	public static final int HEADER_COLOUR_TABLE_SIZE = 64;
	/////////////////////////////////////////////////////////
	// offsets - PLAYER DATA INDEXES
	public static final int TEAM_DATA_PLAYERSTAT_SIZE = 6;

	// player attribute equates                            
	public static final int PLAYER_jerseynumber = 0;
	public static final int PLAYER_position = 1;
	public static final int PLAYER_st1 = 2;
	public static final int PLAYER_st2 = 3;
	public static final int PLAYER_st3 = 4;
	public static final int PLAYER_st4 = 5;
	public static final int PLAYER_st5 = 6;
	
				    
	/**
	 * Name flags come first, and the name itself starts at slot 1.
	 */
	public static final int PLAYER_NAME_FLAGS = 0;
	public static final int PLAYER_NAME = 1;
}

//////////////////////////////////////////////////////////////////////////////////////////
