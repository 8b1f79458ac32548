/*
 * Turns static formation tables into per-player target positions and states for both teams,
 * writing into the player records of GameAI.m_playerStorage. updateLevel1 slides each position
 * code's y along its zone with the ball, spaces each formation row across the width and writes
 * targets to slots 25 and 26, then exclusionZonesAdjustment clears restricted areas. updateLevel2
 * picks a presser and triggers support runs. Set-piece, kick-off, goalkeeper and interception
 * routines set states from ball and pass geometry. All state is static, and initFormations must
 * run before setFormation, which fills the zone table that updateLevel1 reads.
 */
package com.ea.game;

public class GameFormation
{

	public static final int NUM_ZONES = 3;
	public static final int CALC_FORMATION_ORIENTATION_VERTICAL = 0;
	public static final int CALC_FORMATION_ORIENTATION_HORIZONTAL = 1;
	public static final int FZONE_DEFENCE = 0;
	public static final int FZONE_MID_FIELD = 1;
	public static final int FZONE_FORWARDS = 2;
	public static final int PP_GK = 0;
	public static final int PP_RB = 1;
	public static final int PP_RCB = 2;
	public static final int PP_CB = 3;
	public static final int PP_LCB = 4;
	public static final int PP_LB = 5;
	public static final int PP_RM = 6;
	public static final int PP_RCM = 7;
	public static final int PP_CM = 8;
	public static final int PP_LCM = 9;
	public static final int PP_LM = 10;
	public static final int PP_ARM = 11;
	public static final int PP_ACM = 12;
	public static final int PP_ALM = 13;
	public static final int PP_DCM = 14;
	public static final int PP_RS = 15;
	public static final int PP_CS = 16;
	public static final int PP_LS = 17;
	public static final int PP_SUB = 18;
	public static final int PP_RES = 19;
	/**
	 * Number of position codes that have zones (0 to 17); the per-code arrays below have 18
	 * entries to match, so PP_SUB and PP_RES have none.
	 */
	public static final int PP_MAX_POSITIONS = 18;
	/**
	 * Results of interceptionConvertPositionToLocalPassCoords: X is the sideways offset from the
	 * pass line and Y the distance along it from the ball; each call overwrites both, so callers
	 * read them before the next conversion.
	 */
	public static int m_interceptionLocalX = 0;
	public static int m_interceptionLocalY = 0;
	/**
	 * Per team and position code, the y span (end minus start) of that code's global zone,
	 * refreshed on every updateLevel1 call.
	 */
	public static int zoneHeight[][] = new int[2][18];
	/**
	 * Read by getBallFreeKickZone as rectangles of [xmin, ymin, xmax, ymax]; it must hold at least
	 * nine rows before that method runs.
	 */
	public static int m_freeKickWallPositions[][] = null;
	public static final int FZONE_YSTART = 0;
	public static final int FZONE_YEND = 1;
	public static final int FZONE_COLOUR = 2;
	public static final int FZONE_SIZE = 3;
	/**
	 * Indexed by position code 1 to 17; column 0 is the y where the code's zone starts and column
	 * 1 where it ends, in the frame where the team's own end is y = 0. Filled by
	 * initialiseFormationZoneValues and shared by both teams.
	 */
	public static int m_formationGlobalZones[][] = null;
	public static int m_menuStrategyZones[][] = null;
	public static int m_debugViewZones[] = null;
	public static final int GOAL_KEEPER_PENALTY_YPOS = 51;
	public static final int GOALIE_XMULT = 29;
	public static final int GOALIE_YMULT = 30;
	public static final int NUM_FORMATIONS = 13;
	public static final int TFORM_4_4_2 = 0;
	public static final int TFORM_4_2_2_2 = 1;
	public static final int TFORM_4_1_3_2 = 2;
	public static final int TFORM_4_4_2_Diamond = 3;
	public static final int TFORM_4_5_1 = 4;
	public static final int TFORM_4_2_3_1 = 5;
	public static final int TFORM_4_3_2_1 = 6;
	public static final int TFORM_4_4_1_1 = 7;
	public static final int TFORM_4_3_3 = 8;
	public static final int TFORM_5_4_1 = 9;
	public static final int TFORM_5_3_2 = 10;
	public static final int TFORM_3_5_2 = 11;
	public static final int TFORM_3_4_3 = 12;
	public static final int TSTRATEGY_DEFENSIVE = 0;
	public static final int TSTRATEGY_NEUTRAL = 1;
	public static final int TSTRATEGY_ATTACKING = 2;
	/**
	 * Per team and position code, the y line inside the code's zone that matches the current
	 * reference ball y, still in the side-0 frame; updateLevel1 writes it in its first pass and
	 * reads it in its second.
	 */
	static private int zoneYLine[][] = null;
	private static final int PENALTY_EXCLUSION_ZONE_WIDTH = 0x400;
	private static final int PENALTY_EXCLUSION_ZONE_HEIGHT = 0x1319;
	public static final int PTYPE_GOALIE = 0;
	public static final int PTYPE_DEFENDER = 1;
	public static final int PTYPE_MIDFIELDER = 2;
	public static final int PTYPE_FORWARD = 3;
	public static final int PTYPE_FORWARD_2 = 4;
	public static final int CALC_FORMATION_DATA_X = 0;
	public static final int CALC_FORMATION_DATA_Y = 1;
	public static final int CALC_FORMATION_DATA_TYPE = 2;
	public static final int CALC_FORMATION_DATA_SIZE = 3;
	/**
	 * One row per TFORM_ constant: entry 0 is the number of player rows, then the player count of
	 * each row from the back line forward, with trailing zeros as padding; every row's counts add
	 * up to the ten outfield players. Example: TFORM_4_4_2 is {3, 4, 4, 2}.
	 */
	public static int m_formationsList[][] = {
		{
			3, 4, 4, 2, 0
		}, {
			4, 4, 2, 2, 2
		}, {
			4, 4, 1, 3, 2
		}, {
			5, 4, 1, 2, 1, 2
		}, {
			3, 4, 5, 1, 0
		}, {
			4, 4, 2, 3, 1
		}, {
			5, 4, 1, 2, 2, 1
		}, {
			4, 4, 4, 1, 1
		}, {
			3, 4, 3, 3, 0
		}, {
			3, 5, 4, 1, 0
		}, {
			3, 5, 3, 2, 0
		}, {
			3, 3, 5, 2, 0
		}, {
			3, 3, 4, 3, 0
		}
	};
	public static final int m_posFormationExample[] = {
		0, 0, 10, 0, 0, 0, 0, 10, 0, 0, 
		5, 5, 5, 2, 8, 8, 8
	};
	public static final int m_posFormationIndexExample[] = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 
		11, 12, 13, 14, 15, 16, 17
	};
	/**
	 * Position code (PP_ constant) of each of the eleven slots per formation, slot 0 always the
	 * keeper; slots follow the same back-to-front row order that updateLevel1 and calcFormation
	 * walk, so slot i of a team uses entry i.
	 */
	public static final int playerFormationPlayerTypes[][] = {
		{
			0, 1, 2, 4, 5, 6, 7, 9, 10, 15, 
			17
		}, {
			0, 1, 2, 4, 5, 7, 9, 11, 13, 15, 
			17
		}, {
			0, 1, 2, 4, 5, 14, 6, 8, 10, 15, 
			17
		}, {
			0, 1, 2, 4, 5, 14, 6, 10, 12, 15, 
			17
		}, {
			0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 
			16
		}, {
			0, 1, 2, 4, 5, 7, 9, 11, 12, 13, 
			16
		}, {
			0, 1, 2, 4, 5, 14, 7, 9, 11, 13, 
			16
		}, {
			0, 1, 2, 4, 5, 6, 7, 9, 10, 12, 
			16
		}, {
			0, 1, 2, 4, 5, 7, 8, 9, 15, 16, 
			17
		}, {
			0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 
			16
		}, {
			0, 1, 2, 3, 4, 5, 7, 8, 9, 15, 
			17
		}, {
			0, 2, 3, 4, 6, 7, 8, 9, 10, 15, 
			17
		}, {
			0, 2, 3, 4, 6, 7, 9, 10, 15, 16, 
			17
		}
	};
	/**
	 * Scratch list that updateLevel1 passes to getDefenders; entries point at live player records,
	 * so writes through it change the players.
	 */
	public static int m_playerList[][] = new int[11][];
	public static int mf_selctorder[][] = {
		{
			-1, -1, -1, -1, -1
		}, {
			0, -1, -1, -1, -1
		}, {
			0, 1, -1, -1, -1
		}, {
			1, 0, 2, -1, -1
		}, {
			1, 2, 0, 3, -1
		}, {
			2, 1, 3, 0, 4
		}
	};

	public GameFormation()
	{
	}

	/**
	 * Allocates the zone arrays with one row per position code; calling it again discards the zone
	 * values and y lines, so initialiseFormationZoneValues (through setFormation) must follow
	 * before updateLevel1 runs.
	 */
	public static void initFormations()
	{
		m_formationGlobalZones = new int[18][3];
		m_debugViewZones = new int[18];
		m_menuStrategyZones = new int[18][3];
		zoneYLine = new int[2][18];
	}

	/**
	 * Returns the index of the first of nine free-kick rectangles that contains the ball, or 0
	 * when none does, so a 0 result cannot tell a hit on rectangle 0 from a miss.
	 */
	public static int getBallFreeKickZone(int ballpos[])
	{
		int i = 0;
		int ballx = ballpos[0];
		int bally = ballpos[1];
		// Mirrors y when the team in possession is on side 0, so one set of rectangles serves both
		// ends.
		if(GameAI.teamGetPitchSide(GameLogic.m_possession) == 0)
			bally = 32015 - bally;
		for(i = 0; i < 9; i++)
			if(ballx >= m_freeKickWallPositions[i][0] && ballx <= m_freeKickWallPositions[i][2] && bally >= m_freeKickWallPositions[i][1] && bally <= m_freeKickWallPositions[i][3])
				return i;

		i = 0;
		return i;
	}

	/**
	 * Computes every player's formation target in two passes. The first derives, per team, a
	 * reference ball point from the match state and maps it into each position code's zone; the
	 * second spaces each formation row across the width, takes y from that zone line, applies
	 * offside and ball-proximity limits, and draws defenders toward the reference x in open play.
	 * exclusionZonesAdjustment runs last so its limits override everything set here.
	 */
	public static void updateLevel1()
	{
		// the reference x carries over between teams and is reused for the defenders below
		int ballx2 = 0;
		int teamid = 0;
		do
		{
			if(teamid >= 2)
				break;
			int bally2;
			// The && binds tighter than ||, so substate 6 is checked only for state 1; the other
			// three states always use the middle y of 16007.
			if(GameLogic.m_matchState == 17 || GameLogic.m_matchState == 10 || GameLogic.m_matchState == 14 || GameLogic.m_matchState == 1 && GameLogic.m_matchSubState == 6)
			{
				bally2 = 16007;
			} else
			if(GameLogic.m_matchState == 6)
			{
				// In state 6 the reference y sits 4001 from whichever end the ball is nearer
				// (0xfa1 is 4001, and 32015 minus 28014 is also 4001), while x keeps its earlier
				// value.
				if(GameAI.m_ballStorage[1] < 16007)
					bally2 = 0xfa1;
				else
					bally2 = 28014;
			} else
			if(GameLogic.m_matchState == 9)
			{
				bally2 = 16007;
			} else
			{
				ballx2 = GameAI.m_ballStorage[0];
				bally2 = GameAI.m_ballStorage[1];
			}
			int xmin = 256;
			int ymin = 256;
			int xmax = 24366;
			int ymax = 31759;
			// Clamps the reference point into 256..24366 by 256..31759; an x still at its initial
			// 0 becomes 256.
			ballx2 = DDMath.min(DDMath.max(ballx2, xmin), xmax);
			bally2 = DDMath.min(DDMath.max(bally2, ymin), ymax);
			// Puts side 1 into side 0's frame, where the team defends low y; the zone table is
			// written in that frame.
			if(GameAI.teamGetPitchSide(teamid) == 1)
				bally2 = 32015 - bally2;
			for(int zoneID = 1; zoneID < 18; zoneID++)
			{
				zoneHeight[teamid][zoneID] = m_formationGlobalZones[zoneID][1] - m_formationGlobalZones[zoneID][0];
				// Zone height becomes a fraction of the 0..32015 range in 1/256 units, then scales
				// the reference y. Example: code 1 spans 2048..16896, height 14848, fraction
				// (14848<<8)/32015 = 118; at reference y 16007 the line is (118*16007>>8) + 2048 =
				// 9426.
				int thisZoneHeight = (zoneHeight[teamid][zoneID] << 8) / 32015;
				int thisZoneYStart = (thisZoneHeight * bally2 >> 8) + m_formationGlobalZones[zoneID][0];
				zoneYLine[teamid][zoneID] = thisZoneYStart;
			}

			teamid++;
		} while(true);
		for(int t = 0; t < 2; t++)
		{
			int currentplayerid = 1;
			// Team word 4 holds the formation index written by setFormation; the 4 bit of word 0
			// selects the wider spacing applied below.
			int formationid = GameAI.m_teamStorage[t][4];
			int teampitchside = GameAI.teamGetPitchSide(t);
			int formlen = m_formationsList[formationid][0];
			int possessionflag = GameAI.m_teamStorage[t][0] & 4;
			boolean zoneMoveX[] = {
				true, true, true
			};
			if(GameAI.m_ballStorage[1] > zoneYLine[t][1])
				zoneMoveX[0] = false;
			else
				zoneMoveX[2] = false;
			int FORMATION_OOP_MAX_DISTANCE;
			if(t == GameLogic.m_possession)
				FORMATION_OOP_MAX_DISTANCE = 52428800;
			else
				FORMATION_OOP_MAX_DISTANCE = 25690112;
			// Rows run back to front and currentplayerid keeps advancing across rows, so player
			// slots 1 to 10 are filled in the same order as playerFormationPlayerTypes.
			for(int k = 1; k < formlen + 1; k++)
			{
				int collen = m_formationsList[formationid][k];
				int collenactiveplayers = collen;
				int collenplayer = collen - 1;
				for(int temp = 0; temp <= collenplayer; temp++)
				{
					int playerinfo[] = GameAI.m_playerStorage[t][currentplayerid + temp];
					if(GameLogic.m_matchState == 2)
					{
						int temp1 = playerinfo[0] - playerinfo[25];
						int temp2 = playerinfo[1] - playerinfo[26];
					}
				}

				collenplayer = 1;
				// personid counts down from the row size minus one, so the first slot of a row
				// takes the largest x before any mirroring.
				for(collenplayer = collen - collenplayer; collenplayer >= 0; collenplayer--)
				{
					int numpeopleinrow = collen;
					int personid = collenplayer;
					int playerinfo[] = GameAI.m_playerStorage[t][currentplayerid];
					// Row number (1 for the back line) is kept in slot 50; updateLevel2 and
					// kickOffByPass read it.
					playerinfo[50] = k;
					if(GameLogic.m_matchState == 2)
					{
						int temp1 = playerinfo[0] - playerinfo[25];
						int temp2 = playerinfo[1] - playerinfo[26];
						temp1 *= temp1;
						temp2 *= temp2;
						if(temp1 + temp2 < FORMATION_OOP_MAX_DISTANCE)
							numpeopleinrow = collenactiveplayers;
					}
					// Splits the 24622 width into equal lanes and centres the player in its lane.
					// Example with four in a row: lanes are 6155 wide, so personid 3 gets 6155*3 +
					// 3077 = 21542 and personid 0 gets 3077.
					playerinfo[25] = (24622 / numpeopleinrow) * personid + 24622 / (numpeopleinrow * 2);
					// Scales the offset from the centre 12311 by scale/256: 290 widens a row, 128
					// halves a pair. Example: 21542 becomes 12311 + (9231*290/256) = 22767; a
					// pair's 18466 becomes 15388.
					int scale = 290;
					if(numpeopleinrow == 2)
						scale = 128;
					playerinfo[25] -= 12311;
					playerinfo[25] *= scale;
					playerinfo[25] /= 256;
					playerinfo[25] += 12311;
					// Without the 4 bit in team word 0 the spread shrinks to three quarters; 22767
					// becomes 12311 + (10456*3>>2) = 20153.
					if(possessionflag == 0)
						playerinfo[25] = 12311 + ((playerinfo[25] - 12311) * 3 >> 2);
					// y comes from the zone line of the player's position code in slot 55, not
					// from its row, so players in one row can stand at different depths.
					int y = zoneYLine[t][playerinfo[55]];
					// Outside game mode 2 and in states 2, 9, 6 and 5, y is also kept 1280 on the
					// team's own side of the opposing team's offside line; in every other case it
					// is only mirrored back for side 1.
					if(GameLogic.m_gameMode == 2 || GameLogic.m_matchState != 2 && GameLogic.m_matchState != 9 && GameLogic.m_matchState != 6 && GameLogic.m_matchState != 5)
					{
						if(teampitchside == 1)
							y = 32015 - y;
					} else
					if(teampitchside == 1)
					{
						y = 32015 - y;
						y = DDMath.max(y, GameLogic.m_offsideline[t ^ 1] + 1280);
					} else
					{
						y = DDMath.min(y, GameLogic.m_offsideline[t ^ 1] - 1280);
					}
					// Final clamp keeps the target inside 0..32015 whatever the offside line held.
					y = DDMath.min(DDMath.max(y, 0), 32015);
					playerinfo[26] = y;
					// Mirrors x for side 1 so a row's first slot lands on the opposite touchline
					// there.
					if(teampitchside != 0)
						playerinfo[25] = 24622 - playerinfo[25];
					int pdx = playerinfo[0] - GameAI.m_ballStorage[0];
					int pdy = playerinfo[1] - GameAI.m_ballStorage[1];
					int len = DDMath.sqrtRout(pdx * pdx + pdy * pdy);
					int pang = DDMath.atan(pdx, pdy);
					pdx = playerinfo[25] - GameAI.m_ballStorage[0];
					pdy = playerinfo[26] - GameAI.m_ballStorage[1];
					int fang = DDMath.atan(pdx, pdy);
					int flen = DDMath.sqrtRout(pdx * pdx + pdy * pdy);
					// For the team in possession in state 2, a player whose slot 36 is below 5, or
					// whose target lies within 1280 of the ball, is placed on a circle around the
					// ball instead: the radius is its current distance raised to at least 2560 but
					// no more than the target distance (itself raised to 2560), and the bearing
					// steps 5 angle units from the current one, its sign taken from calcTurnAngle.
					if(t == GameLogic.m_possession && GameLogic.m_matchState == 2 && (playerinfo[36] << 8 < 1280 || flen < 1280))
					{
						len = DDMath.max(len, 2560);
						flen = DDMath.max(flen, 2560);
						len = DDMath.min(len, flen);
						int turnang = DDMath.calcTurnAngle(fang, pang) <= 0 ? -5 : 5;
						pang -= turnang;
						// Positions are built as x plus sin times length and y plus cos times
						// length; the shift by 16 removes the fixed-point scale of sin and cos.
						playerinfo[25] = GameAI.m_ballStorage[0] + (DDMath.sin(pang) * len >> 16);
						playerinfo[26] = GameAI.m_ballStorage[1] + (DDMath.cos(pang) * len >> 16);
					}
					currentplayerid++;
				}

			}

			// Defender adjustments apply only in state 2; elsewhere count is forced to 0 so the
			// loop is skipped.
			int count = getDefenders(t, m_playerList);
			if(GameLogic.m_matchState != 2)
				count = 0;
			for(int p = 0; p < count; p++)
			{
				// Keeps each defender at least 1280 on its own-end side of the ball in y, with the
				// limit held within 256..31759.
				int temp = GameAI.teamGetPitchSide(t) != 0 ? DDMath.min(GameAI.m_ballStorage[1] + 1280, 31759) : DDMath.max(GameAI.m_ballStorage[1] - 1280, 256);
				if(GameAI.teamGetPitchSide(t) == 0)
					m_playerList[p][26] = DDMath.min(temp, m_playerList[p][26]);
				else
					m_playerList[p][26] = DDMath.max(temp, m_playerList[p][26]);
				// Pulls the defender's x toward the reference x by a share that grows with the
				// gap, which is floored at 19941 before the kept fraction is computed. Example: a
				// gap of 10000 keeps 208/256 of itself, moving the target 1875 toward the ball; a
				// gap of 24000 keeps 198/256.
				int amount = ballx2 - m_playerList[p][25];
				int clampedamount = DDMath.min(DDMath.max(DDMath.abs(amount), 19941), 104561);
				amount = (256 - (clampedamount << 8) / 104561) * amount >> 8;
				m_playerList[p][25] = ballx2 - amount;
			}

		}

		// Runs after both teams' targets are final so restart clearances win over formation
		// spacing.
		exclusionZonesAdjustment();
	}

	/**
	 * Handles reactive roles. Outside free-ball situations it picks, from the team without the
	 * ball, the outfield player closest to where the ball will be in 8 frames and makes it the
	 * presser (state 93); then, for both teams, idle players in states 0 or 71 may start
	 * overlapping or crossing runs based on the last player to touch the ball and where the ball
	 * is.
	 */
	public static void updateLevel2()
	{
		int closestplayer = -1;
		int closestdist = 0x40000000;
		if(!GameLogic.isFreeBallSituation())
		{
			for(int i = 1; i < 11; i++)
			{
				int playerinfo[] = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][i];
				int row = playerinfo[50];
				int state = playerinfo[28];
				if(row > 3)
					row = 3;
				// The && binds tighter than ||, so a player in state 139 qualifies even when it is
				// the controlled player.
				if((state == 71 || state == 0 || state == 93 || state == 91 || state == 59 || state == 139) && playerinfo != GameLogic.m_controller[GameLogic.m_possession ^ 1].m_controlPlayer || state == 139)
				{
					if(row != 0)
					{
						// Ball slots 3 and 4 are added as per-frame velocity, giving a point 8
						// frames ahead.
						int bx = GameAI.m_ballStorage[0] + GameAI.m_ballStorage[3] * 8;
						int by = GameAI.m_ballStorage[1] + GameAI.m_ballStorage[4] * 8;
						int dx = bx - playerinfo[0];
						int dy = by - playerinfo[1];
						// A state-139 player counts as distance 0, so the first such player wins
						// the search, since later ones need a strictly smaller distance.
						if(playerinfo[28] == 139)
						{
							dx = 0;
							dy = 0;
						}
						// The current presser's offset is cut to 245/256, so another player must
						// be about 4% closer to take over, which stops the role flipping between
						// two near-equal players.
						if(playerinfo[28] == 93 || playerinfo[28] == 13)
						{
							dx = dx * 245 >> 8;
							dy = dy * 245 >> 8;
						}
						if(closestplayer == -1 || dx * dx + dy * dy < closestdist)
						{
							closestdist = dx * dx + dy * dy;
							closestplayer = i;
						}
					}
				}
			}

			if(closestplayer != -1)
			{
				// Only the chosen player can end in state 93: every other player of that team,
				// keeper included, still in 93 drops to state 0. The chosen one is switched to 93
				// only while the ball is possessed and it is not already in a listed state, and
				// for a team with control type 2 only if it is in row 1 or holds code 14.
				for(int i = 0; i < 11; i++)
				{
					int playerinfo[] = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][i];
					if(i == closestplayer)
					{
						if(playerinfo[28] != 93 && playerinfo[28] != 139 && playerinfo[28] != 91 && playerinfo[28] != 59 && playerinfo[28] != 13 && GameAI.ballIsPossessed())
						{
							int teamID = playerinfo[12];
							if(GameAI.teamGetControlType(teamID) != 2 || playerinfo[50] == 1 || playerinfo[55] == 14)
								GameAI.playerSetState(playerinfo, 0, 0, 93);
						}
					} else
					if(playerinfo[28] == 93)
						GameAI.playerSetState(playerinfo, 0, 0, 0);
				}

			}
		}
		// Ball slot 10 packs the last toucher: team in bit 0, slot index in the remaining bits.
		// Example: 13 means team 1, slot 6.
		int ltp = GameAI.m_ballStorage[10];
		int ltar[] = GameAI.m_playerStorage[ltp & 1][ltp >> 1];
		for(int t = 0; t < 2; t++)
		{
			for(int i = 0; i < 11; i++)
			{
				int playerinfo[] = GameAI.m_playerStorage[t][i];
				// The last toucher itself never gets a support run.
				if(ltar == playerinfo)
					continue;
				if(playerinfo[28] == 0 || playerinfo[28] == 71)
					switch(playerinfo[55])
					{
					default:
						break;

					case 1: // '\001'
						// The code 1 player of the team in possession runs when the last toucher
						// holds code 11 or 6: its x sits a quarter of the toucher's distance from
						// the edge on its target's side, and y is just beyond the toucher along
						// its slot 14 angle. Example: toucher x 20000 with target x above 12311
						// gives 24622 - (4622>>2) = 23467.
						if(GameLogic.m_possession == t && (ltar[55] == 11 || ltar[55] == 6))
						{
							int xpos;
							if(playerinfo[25] > 12311)
								xpos = 24622 - (24622 - ltar[0] >> 2);
							else
								xpos = ltar[0] >> 2;
							GameAI.playerSetState(playerinfo, xpos, ltar[1] + (DDMath.cos(ltar[14]) * 15 >> 8), 89);
						}
						break;

					case 5: // '\005'
						// Same run for code 5 when the toucher holds code 13 or 10.
						if(GameLogic.m_possession == t && (ltar[55] == 13 || ltar[55] == 10))
						{
							int xpos;
							if(playerinfo[25] > 12311)
								xpos = 24622 - (24622 - ltar[0] >> 2);
							else
								xpos = ltar[0] >> 2;
							GameAI.playerSetState(playerinfo, xpos, ltar[1] + (DDMath.cos(ltar[14]) * 15 >> 8), 89);
						}
						break;

					case 7: // '\007'
					case 9: // '\t'
					case 13: // '\r'
					case 17: // '\021'
						// For codes 7, 9, 13 and 17 a run starts whenever the ball is in the
						// crossing zone for the team's side and on the opposite half of the width
						// from the player's target, with no possession check; x keeps a quarter of
						// its offset from 12311 plus getRandom()%1280, and y is chosen by slot 14
						// with getRandom()%512 added.
						if(GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(t)) && (GameAI.m_ballStorage[0] < 12311 && playerinfo[25] > 12311 || GameAI.m_ballStorage[0] > 12311 && playerinfo[25] < 12311))
							GameAI.playerSetState(playerinfo, 12311 + (playerinfo[25] - 12311 >> 2) + DDMath.getRandom() % 1280, (playerinfo[14] == 0 ? 28926 : 3089) + DDMath.getRandom() % 512, 69);
						break;

					case 11: // '\013'
					case 15: // '\017'
						// Codes 11 and 15 make the same run only for the team in possession and
						// keep half their offset from centre.
						if(GameLogic.m_possession == t && GameLogic.isBallInCrossingZone(GameAI.teamGetPitchSide(t)) && (GameAI.m_ballStorage[0] < 12311 && playerinfo[25] > 12311 || GameAI.m_ballStorage[0] > 12311 && playerinfo[25] < 12311))
							GameAI.playerSetState(playerinfo, 12311 + (playerinfo[25] - 12311 >> 1) + DDMath.getRandom() % 1280, (playerinfo[14] == 0 ? 28926 : 3089) + DDMath.getRandom() % 512, 69);
						break;

					case 16: // '\020'
						// Code 16 runs whenever its team has the ball in the final third,
						// whichever half of the width the ball is in.
						if(GameLogic.m_possession == t && GameLogic.isObjectInFinalThird(GameAI.m_ballStorage, t))
							GameAI.playerSetState(playerinfo, 12311 + (playerinfo[25] - 12311 >> 2) + DDMath.getRandom() % 1280, (playerinfo[14] == 0 ? 28926 : 3089) + DDMath.getRandom() % 512, 69);
						break;

					case 14: // '\016'
						int possession = GameLogic.m_possession;
						break;
					}
			}

		}

	}

	/**
	 * Builds an 11 by 3 layout of formation formID for drawing in a width by height box: columns
	 * hold x, y and the getPlayerType bucket. Rows are spread evenly in y and lanes in x as in
	 * updateLevel1, then divided down to the box. Orientation 1 swaps the axes and orientation 0
	 * mirrors x. The inner sizes (size minus twice the margin) must lie between 1 and 24622 across
	 * and 32015 along, or the integer divisor becomes 0 and the division throws.
	 */
	public static int[][] calcFormation(int formID, int strategyType, int width, int height, int margin, int orientation)
	{
		int formationdata[][] = new int[11][3];
		int formationlength = m_formationsList[formID][0];
		int xindex = 0;
		int yindex = 1;
		if(orientation != 0)
		{
			xindex = 1;
			yindex = 0;
			int temp = width;
			width = height;
			height = temp;
		}
		int player = 0;
		formationdata[player][xindex] = 12311;
		formationdata[player][yindex] = 0;
		for(int type = 1; type < formationlength + 1; type++)
		{
			int numpeopleinrow = m_formationsList[formID][type];
			for(int personid = numpeopleinrow - 1; personid >= 0; personid--)
			{
				player++;
				formationdata[player][xindex] = 24622 / numpeopleinrow * personid + 24622 / (numpeopleinrow * 2);
				// Each formation row gets an equal share of 32015; for TFORM_4_4_2 the step is
				// 32015/4 = 8003, putting rows at 8003, 16006 and 24009 before scaling.
				formationdata[player][yindex] = 32015 / (formationlength + 1) * type;
			}

		}

		int xmargin = width * margin / 100;
		int ymargin = height * margin / 100;
		for(int p = 0; p < 11; p++)
		{
			formationdata[p][2] = getPlayerType(playerFormationPlayerTypes[formID][p]);
			// The divisor is an integer ratio, so scaling is coarse: with width 200 and margin 10
			// the inner width 160 gives divisor 153, turning 3077 into 20, then 40 with the margin
			// and 160 after mirroring.
			formationdata[p][xindex] /= 24622 / (width - xmargin * 2);
			formationdata[p][yindex] /= 32015 / (height - ymargin * 2);
			formationdata[p][xindex] += xmargin;
			formationdata[p][yindex] += ymargin;
			// Strategy 0 moves outfield players half a margin toward lower y and strategy 2 the
			// other way; the keeper stays put.
			if(p > 0)
				if(strategyType == 0)
					formationdata[p][yindex] -= ymargin / 2;
				else
				if(strategyType == 2)
					formationdata[p][yindex] += ymargin / 2;
			if(orientation == 0)
				formationdata[p][xindex] = width - formationdata[p][xindex];
		}

		return formationdata;
	}

	/**
	 * Builds a wall for an attacking free kick. The wall starts 2688 from the ball on the line to
	 * the near post, is shifted back 384 along its own direction, and runs a quarter turn from
	 * that line toward the far post, one defender every 384. Players come from getNextWallPlayerID
	 * starting at slot 10, and the wall grows until the bearing from the ball to the last man is
	 * at least as far from the near-post bearing as the far post is.
	 */
	public static void setUpWalls()
	{
		int startx = GameAI.m_ballStorage[0];
		int starty = GameAI.m_ballStorage[1];
		if(GameLogic.isAttackingFreeKick())
		{
			GameLogic.calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(GameLogic.m_possession ^ 1));
			int freekickpangle = DDMath.atan(GameLogic.m_nearGoalPostX - startx, GameLogic.m_nearGoalPostY - starty);
			int freekickpangle2 = DDMath.atan(GameLogic.m_farGoalPostX - startx, GameLogic.m_farGoalPostY - starty);
			int wallstartx = startx + (DDMath.sin(freekickpangle) * 2688 >> 16);
			int wallstarty = starty + (DDMath.cos(freekickpangle) * 2688 >> 16);
			int wallplayerpangle = 0;
			int currentwallplayer = 11;
			int peopleinwall = 0;
			// Angles run 0..255 (hence the & 0xff), so 64 is a quarter turn and adding 128
			// reverses a direction.
			int ltemp = DDMath.calcTurnAngle(freekickpangle, freekickpangle2) <= 0 ? -64 : 64;
			wallplayerpangle = freekickpangle + ltemp;
			wallplayerpangle &= 0xff;
			wallstartx += DDMath.sin(wallplayerpangle + 128 & 0xff) * 384 >> 16;
			wallstarty += DDMath.cos(wallplayerpangle + 128 & 0xff) * 384 >> 16;
			do
			{
				int playerpositionx = wallstartx + (DDMath.sin(wallplayerpangle) * (peopleinwall * 384) >> 16);
				int playerpositiony = wallstarty + (DDMath.cos(wallplayerpangle) * (peopleinwall * 384) >> 16);
				currentwallplayer = getNextWallPlayerID(GameLogic.m_possession ^ 1, currentwallplayer);
				GameAI.playerSetState(GameAI.m_playerStorage[GameLogic.m_possession ^ 1][currentwallplayer], playerpositionx, playerpositiony, 20);
				peopleinwall++;
				int angtoplayer = DDMath.atan(playerpositionx - startx, playerpositiony - starty);
				// This angle test is the loop's only exit.
				if(DDMath.CalcModDifference(freekickpangle, freekickpangle2) <= DDMath.CalcModDifference(freekickpangle, angtoplayer))
					break;
			} while(true);
		}
	}

	/**
	 * Steps down from currentid through slots 10 to 1, wrapping from 1 back to 10, and returns the
	 * first slot whose slot 52 is not 2; slot 0 is never returned. After eleven failed steps it
	 * returns the last slot tried. Example: currentid 11 gives 10 if that player qualifies.
	 */
	public static int getNextWallPlayerID(int team, int currentid)
	{
		for(int count = 0; count < 11; count++)
		{
			currentid--;
			if(currentid < 1)
				currentid = 10;
			if(GameAI.m_playerStorage[team][currentid][52] != 2)
				break;
		}

		return currentid;
	}

	/**
	 * Applies restart limits to the targets (slots 25 and 26) of all 22 players after the
	 * formation has set them, choosing the limits by match state.
	 */
	public static void exclusionZonesAdjustment()
	{
		if(GameLogic.m_matchState == 1 && (GameLogic.m_matchSubState == 1 || GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 2 || GameLogic.m_matchSubState == 3 || GameLogic.m_matchSubState == 4))
		{
			// Clears a 3353 circle around (12311, 16007), then keeps side-0 targets at y at most
			// 16007 and side-1 targets at y at least 16007.
			exclusionFromArea(12311, 16007, 3353);
			for(int teamid = 0; teamid < 2; teamid++)
			{
				for(int playerno = 0; playerno < 11; playerno++)
				{
					int playerdata[] = GameAI.m_playerStorage[teamid][playerno];
					if(GameAI.teamGetPitchSide(teamid) == 0)
						playerdata[26] = DDMath.min(playerdata[26], 16007);
					else
						playerdata[26] = DDMath.max(playerdata[26], 16007);
				}

			}

		}
		if(GameLogic.m_matchState == 8)
		{
			for(int teamid = 0; teamid < 2; teamid++)
			{
				for(int playerno = 0; playerno < 11; playerno++)
				{
					int playerdata[] = GameAI.m_playerStorage[teamid][playerno];
					// Targets within 1024 of the centre x on either side move to 11287, which is
					// 12311 minus 1024; y is then kept at least 4889 from the end the ball is in,
					// 0x69f6 being 27126, or 32015 minus 4889.
					if(12311 - playerdata[25] < 1024 && 12311 - playerdata[25] > -1024)
						playerdata[25] = 11287;
					if(GameAI.m_ballStorage[1] < 16007)
						playerdata[26] = DDMath.max(playerdata[26], 4889);
					else
						playerdata[26] = DDMath.min(playerdata[26], 0x69f6);
				}

			}

		}
		// In states 9 and 5 every target is pushed to at least 2688 from the ball.
		if(GameLogic.m_matchState == 9)
			exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 2688);
		if(GameLogic.m_matchState == 9)
			exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 2688);
		if(GameLogic.m_matchState == 5)
			exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 2688);
		// Game mode 2 with m_currTutorial 6 caps the current y (slot 1) of team 1's outfield
		// players at 27382, not their targets.
		if(GameLogic.m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 6)
		{
			for(int playerno = 1; playerno < 11; playerno++)
			{
				int playerdata[] = GameAI.m_playerStorage[1][playerno];
				playerdata[1] = DDMath.min(playerdata[1], 27382);
			}

		}
	}

	/**
	 * Moves any target strictly inside the circle onto its edge, on the same side of the centre as
	 * before. The direction from player toward centre is turned by 128, a half turn; sin and cos
	 * are shifted by 8 before multiplying by rad so the product stays in int range. Example:
	 * centre (12311, 16007), rad 3353 and target (12311, 15007) end near (12311, 12654).
	 */
	public static void exclusionFromArea(int xcenter, int ycenter, int rad)
	{
		for(int teamid = 0; teamid < 2; teamid++)
		{
			for(int playerno = 0; playerno < 11; playerno++)
			{
				int playerdata[] = GameAI.m_playerStorage[teamid][playerno];
				int dx = xcenter - playerdata[25];
				int dy = ycenter - playerdata[26];
				if(dx * dx + dy * dy < rad * rad)
				{
					int dir = DDMath.atan(dx, dy);
					playerdata[25] = (DDMath.sin(dir + 128) >> 8) * rad >> 8;
					playerdata[25] += xcenter;
					playerdata[26] = (DDMath.cos(dir + 128) >> 8) * rad >> 8;
					playerdata[26] += ycenter;
				}
			}

		}

	}

	/**
	 * Kick-off layout: computes normal targets, then squeezes each target toward its own end by
	 * 240/256 and caps it at 15751, 256 short of the middle y 16007, in the side-0 frame. Example:
	 * 20000 becomes 18750, then 15751. exclusionZonesAdjustment runs again because the squeeze can
	 * move targets back into cleared areas.
	 */
	public static void setKickOffPositions()
	{
		updateLevel1();
		for(int j = 0; j < 2; j++)
		{
			for(int i = 0; i < 11; i++)
			{
				int y = GameAI.m_playerStorage[j][i][26];
				if(GameAI.teamGetPitchSide(j) == 1)
					y = 32015 - y;
				y = DDMath.min(y * 240 >> 8, 15751);
				if(GameAI.teamGetPitchSide(j) == 1)
					y = 32015 - y;
				GameAI.m_playerStorage[j][i][26] = y;
			}

		}

		exclusionZonesAdjustment();
	}

	/**
	 * Scatters all 22 players at random: team 0 x in 6155..9231, team 1 x in 14362..17438, y in
	 * 16007..19083; position and target are set equal and slot 27 cleared. Masking getRandom with
	 * 0xffff makes it non-negative, so each % 3077 gives 0..3076.
	 */
	public static void setKickOffPositionsPenalty()
	{
		for(int t = 0; t < 2; t++)
		{
			for(int i = 0; i < 11; i++)
			{
				int playerinfo[] = GameAI.m_playerStorage[t][i];
				playerinfo[0] = t * 8207 + 0x180b + ((DDMath.getRandom() & 0xffff) % 3077);
				playerinfo[1] = 16007 + ((DDMath.getRandom() & 0xffff) % 3077);
				playerinfo[26] = playerinfo[1];
				playerinfo[25] = playerinfo[0];
				playerinfo[27] = 0;
			}

		}

	}

	/**
	 * Snaps a player to its kick-off target (also writing slots 15 and 16) only when it is more
	 * than 868 away, 753424 being 868 squared; closer players keep their position.
	 */
	public static void kickOffByPass()
	{
		setKickOffPositions();
		for(int t = 0; t < 2; t++)
		{
			for(int i = 0; i < 11; i++)
			{
				int pi[] = GameAI.m_playerStorage[t][i];
				int dx = pi[0] - pi[25];
				int dy = pi[1] - pi[26];
				if(dx * dx + dy * dy > 753424)
				{
					pi[0] = pi[25];
					pi[1] = pi[26];
					pi[16] = pi[26];
					pi[15] = pi[25];
				}
				// Slot 30 gets (4 minus row) times 8: row 1 gets 24, row 3 gets 8.
				pi[30] = (4 - pi[50]) * 8;
			}

		}

		// Runs last so the keepers' base-line spot overrides the targets given above.
		setGoalKeepersToTheirBaseLine();
	}

	/**
	 * Teleports players for a restart after limiting the state timer to 0..2: players in states 0,
	 * 71 or 26 jump to their targets, team 1 players in 81 jump to target and return to state 0
	 * while team 0 players in 81 move out to x -1024 or 24622 by half, and the rest jump to slots
	 * 15 and 16. The offside line is then refreshed and outfield players not in states 11 or 12
	 * are pushed to 512 on their own side of the opposing line.
	 */
	public static void jumpPlayersToTheirPositions()
	{
		if(GameLogic.m_stateTimer > 2 || GameLogic.m_stateTimer < 0)
			GameLogic.m_stateTimer = 2;
		for(int t = 0; t < 2; t++)
		{
			for(int i = 0; i < 11; i++)
			{
				int playerinfo[] = GameAI.m_playerStorage[t][i];
				int state = playerinfo[28];
				if(state != 0 && state != 71 && state != 26)
				{
					if(state == 81)
					{
						if(t == 1)
						{
							playerinfo[0] = playerinfo[25];
							playerinfo[1] = playerinfo[26];
							GameAI.playerSetState(playerinfo, 0, 0, 0);
						} else
						if(playerinfo[0] < 12311)
							playerinfo[0] = -1024;
						else
							playerinfo[0] = 24622;
					} else
					{
						playerinfo[0] = playerinfo[15];
						playerinfo[1] = playerinfo[16];
					}
				} else
				{
					playerinfo[0] = playerinfo[25];
					playerinfo[1] = playerinfo[26];
				}
			}

		}

		GameLogic.offsideLineUpdate();
		boolean offsideflag = true;
		// The line stays fixed during this loop, so it ends on the pass after the last change.
		do
		{
			if(!offsideflag)
				break;
			offsideflag = false;
			for(int t = 0; t < 2; t++)
			{
				for(int currentplayerid = 1; currentplayerid < 11; currentplayerid++)
				{
					int playerinfo[] = GameAI.m_playerStorage[t][currentplayerid];
					if(playerinfo[28] != 12 && playerinfo[28] != 11)
						if(GameAI.teamGetPitchSide(t) == 0)
						{
							if(playerinfo[1] > GameLogic.m_offsideline[t ^ 1] - 512)
							{
								playerinfo[1] = GameLogic.m_offsideline[t ^ 1] - 512;
								offsideflag = true;
							}
						} else
						if(playerinfo[1] < GameLogic.m_offsideline[t ^ 1] + 512)
						{
							playerinfo[1] = GameLogic.m_offsideline[t ^ 1] + 512;
							offsideflag = true;
						}
				}

			}

		} while(true);
	}

	/**
	 * Sets the keeper's target. X follows the ball at 29/256 of its x plus 10948, staying within
	 * 10948..13737; ball x 12311 gives 12342. The base y is 51 from the keeper's own end. In state
	 * 6 the keeper stands at x 12311 on that line; otherwise it steps toward the ball by 30/256 of
	 * the y gap, so a 10000 gap gives 1171.
	 */
	public static void keeperUpdateLevel1(int t, int pi[])
	{
		int X_along = (GameAI.m_ballStorage[0] * 29 >> 8) + 10948;
		int Y_across;
		if(GameAI.teamGetPitchSide(t) == 0)
			Y_across = 51;
		else
			Y_across = 31964;
		X_along = DDMath.min(DDMath.max(X_along, 0), 24622);
		Y_across = DDMath.min(DDMath.max(Y_across, 0), 32015);
		if(GameLogic.m_matchState == 6)
		{
			pi[25] = 12311;
			pi[26] = Y_across;
		} else
		{
			int dir;
			int dist;
			// In game mode 3 or period 4 with the state or next state at 8 the keeper gets state
			// 26; the possessing team's keeper at m_penaltiesCount 0 returns with its target
			// unchanged, otherwise the parity of m_penaltiesCount against the team picks y 31964
			// or 16007, at x 12311 with no step.
			if((GameLogic.m_gameMode == 3 || GameLogic.m_matchPeriod == 4) && (GameLogic.m_matchState == 8 || GameLogic.m_matchNextState == 8))
			{
				pi[28] = 26;
				if(t == GameLogic.m_possession && GameLogic.m_penaltiesCount == 0)
					return;
				Y_across = 16007;
				if((GameLogic.m_penaltiesCount & 1) == (t ^ 1))
					Y_across = 31964;
				X_along = 12311;
				dir = 0;
				dist = 0;
			} else
			{
				int dx = GameAI.m_ballStorage[0] - X_along;
				int dy = GameAI.m_ballStorage[1] - Y_across;
				dir = DDMath.atan(dx, dy);
				dist = dy * 30 >> 8;
				dist = DDMath.abs(dist);
			}
			pi[25] = (DDMath.sin(dir) * dist >> 16) + X_along;
			pi[26] = (DDMath.cos(dir) * dist >> 16) + Y_across;
			// The 256..31759 clamp means side 0's keeper target is at least 256 even though its
			// base is 51.
			pi[26] = DDMath.min(pi[26], 31759);
			pi[26] = DDMath.max(pi[26], 256);
		}
	}

	/**
	 * Reactive keeper logic. In open play with a free ball in the keeper's half, it projects the
	 * ball LOOSE_BALL_PREDICTION_FRAMES ahead against the goal-line segment x 6641..17981 (12311 ±
	 * 5670). A crossing within 1619 of the centre sends the keeper there in state 102; a wider
	 * one, when the keeper's team touched last, gives state 103 only if the nearest opponent is
	 * closer to the point. Then it may claim a free ball (state 79) or, against a carrier, come
	 * out (state 27).
	 */
	public static void keeperUpdateLevel2(int team, int pi[])
	{
		boolean ballinhalf = false;
		boolean ballinarea = false;
		// Uses the keeper's current y (slot 1) against the middle y 16007; a value exactly on
		// 16007 never counts as in a half.
		if(pi[1] < 16007 && GameAI.m_ballStorage[1] < 16007 || pi[1] > 16007 && GameAI.m_ballStorage[1] > 16007)
			ballinhalf = true;
		if(GameLogic.m_matchState == 2 && GameLogic.m_matchPeriod != 4 && GameLogic.m_gameMode != 3 && ballinhalf && GameLogic.isFreeBallSituation())
		{
			// Vertices 0 and 1 hold the ball path and 2 and 3 the goal line in DDMath's shared
			// buffers, and the result lands in m_intersectionPointObject, so these are filled just
			// before intersection runs.
			DDMath.m_vertices[0][0] = GameAI.m_ballStorage[0];
			DDMath.m_vertices[0][1] = GameAI.m_ballStorage[1];
			DDMath.m_vertices[1][0] = GameAI.m_ballStorage[0] + GameAI.m_ballStorage[3] * GameLogic.LOOSE_BALL_PREDICTION_FRAMES;
			DDMath.m_vertices[1][1] = GameAI.m_ballStorage[1] + GameAI.m_ballStorage[4] * GameLogic.LOOSE_BALL_PREDICTION_FRAMES;
			int GOAL_LINE_Y;
			if(pi[1] < 16007)
				GOAL_LINE_Y = 0;
			else
				GOAL_LINE_Y = 32015;
			DDMath.m_vertices[2][0] = 6641;
			DDMath.m_vertices[2][1] = GOAL_LINE_Y;
			DDMath.m_vertices[3][0] = 17981;
			DDMath.m_vertices[3][1] = GOAL_LINE_Y;
			int intersections = 0;
			boolean result = DDMath.intersection(intersections);
			if(result)
			{
				int intersectX = DDMath.m_intersectionPointObject[0];
				int intersectY = DDMath.m_intersectionPointObject[1];
				if(DDMath.abs(12311 - intersectX) < 1619)
				{
					GameAI.playerSetState(pi, intersectX, intersectY, 102);
				} else
				{
					if(team == GameAI.ballGetLastTouchPlayerTeam())
					{
						GameLogic.nearestPlayerData(DDMath.m_intersectionPointObject, team ^ 1, 0);
						int goalieDistX = intersectX - pi[0];
						int goalieDistY = intersectY - pi[1];
						// nearestPlayerData leaves its squared distance in a shared field, so it
						// is copied right after the call.
						int m_nearestPlayerDistanceSquaredStore = GameLogic.m_nearestPlayerDistanceSquaredStore;
						goalieDistX *= goalieDistX;
						goalieDistY *= goalieDistY;
						if(m_nearestPlayerDistanceSquaredStore < goalieDistX + goalieDistY)
							GameAI.playerSetState(pi, intersectX, intersectY, 103);
					}
				}
			}
		}
		ballinarea = GameLogic.isObjectIn18YardBox(GameAI.m_ballStorage, GameAI.teamGetPitchSide(team));
		if(GameLogic.m_matchState == 2 && GameLogic.isFreeBallSituation())
		{
			if(isKeeperTheBestPlayerToPickUpTheFreeBall(pi) && (pi[28] == 0 || pi[28] == 26 || pi[28] == 103 || pi[28] == 102))
				GameAI.playerSetState(pi, GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 79);
		} else
		if(GameAI.m_playerWithBall != null && GameAI.m_playerWithBall[12] != team)
		{
			int dX = DDMath.abs(GameAI.m_ballStorage[0] - 12311);
			// Only with the ball within 5670 of the centre x: the last defender counts as beaten
			// unless some back-row player (slots 1 up to the first row count) is nearer its own
			// end in y than the ball and has x minus 12311 below 5670.
			boolean beatenLastDefender = true;
			boolean beatenFlag = false;
			if(dX < 5670)
			{
				for(int i = 1; i <= m_formationsList[GameAI.m_teamStorage[team][4]][1]; i++)
				{
					int x = GameAI.m_playerStorage[team][i][0] - 12311;
					int y = GameAI.m_ballStorage[1] - GameAI.m_playerStorage[team][i][1];
					if(GameAI.teamGetPitchSide(team) == 1)
						y = -y;
					if(y > 0 && x < 5670)
						beatenLastDefender = false;
				}

				beatenFlag = beatenLastDefender;
			}
			// Comes out in state 27 when beaten or slot 36 is below 8, the ball is in the 18-yard
			// box for the keeper's side, and the carrier is in state 9.
			if((beatenFlag || pi[36] < 8) && ballinarea && GameAI.m_playerWithBall[28] == 9 && pi[28] != 27)
				GameAI.playerSetState(pi, 0, 0, 27);
		}
	}

	public static void resetFormations()
	{
	}

	/**
	 * Returns the tab-terminated label at the index held in slot 55.
	 */
	public static String getPlayerType(int pi[])
	{
		String ptypenames[] = {
			"PP_GK\t", "PP_RB\t", "PP_RCB\t", "PP_CB\t", "PP_LCB\t", "PP_LB\t", "PP_RM\t", "PP_RCM\t", "PP_CM\t", "PP_LCM\t", 
			"PP_LM\t", "PP_ARM\t", "PP_ACM\t", "PP_ALM\t", "PP_DRM\t", "PP_DCM\t", "PP_DLM\t", "PP_RS\t", "PP_CS\t", "PP_LS\t"
		};
		return ptypenames[pi[55]];
	}

	/**
	 * Refills the shared zone table (initFormations must have run), copies the formation's
	 * position codes into slot 55 of all eleven players and stores the formation index in team
	 * word 4, which updateLevel1 and keeperUpdateLevel2 read.
	 */
	public static void setFormation(int team, int formation)
	{
		initialiseFormationZoneValues();
		for(int k = 0; k < 11; k++)
			GameAI.m_playerStorage[team][k][55] = playerFormationPlayerTypes[formation][k];

		GameAI.m_teamStorage[team][4] = (short)formation;
	}

	/**
	 * Writes the fixed y zone of every outfield code in the side-0 frame: codes 1 to 5 in
	 * 2048..15360 with 1 and 5 reaching 16896, codes 6 to 10 from 5120 with 6 and 10 reaching
	 * 28160, codes 11 to 13 in 7680..28160, code 14 in 3840..17920, codes 15 to 17 in
	 * 15360..30720. Both teams share it. m_debugViewZones is zeroed except index 2.
	 */
	public static void initialiseFormationZoneValues()
	{
		m_formationGlobalZones[1][0] = 2048;
		m_formationGlobalZones[1][1] = 16896;
		m_formationGlobalZones[2][0] = 2048;
		m_formationGlobalZones[2][1] = 15360;
		m_formationGlobalZones[3][0] = 2048;
		m_formationGlobalZones[3][1] = 15360;
		m_formationGlobalZones[4][0] = 2048;
		m_formationGlobalZones[4][1] = 15360;
		m_formationGlobalZones[5][0] = 2048;
		m_formationGlobalZones[5][1] = 16896;
		m_formationGlobalZones[6][0] = 5120;
		m_formationGlobalZones[6][1] = 28160;
		m_formationGlobalZones[7][0] = 5120;
		m_formationGlobalZones[7][1] = 23040;
		m_formationGlobalZones[8][0] = 5120;
		m_formationGlobalZones[8][1] = 23040;
		m_formationGlobalZones[9][0] = 5120;
		m_formationGlobalZones[9][1] = 23040;
		m_formationGlobalZones[10][0] = 5120;
		m_formationGlobalZones[10][1] = 28160;
		m_formationGlobalZones[11][0] = 7680;
		m_formationGlobalZones[11][1] = 28160;
		m_formationGlobalZones[12][0] = 7680;
		m_formationGlobalZones[12][1] = 28160;
		m_formationGlobalZones[13][0] = 7680;
		m_formationGlobalZones[13][1] = 28160;
		m_formationGlobalZones[14][0] = 3840;
		m_formationGlobalZones[14][1] = 17920;
		m_formationGlobalZones[15][0] = 15360;
		m_formationGlobalZones[15][1] = 30720;
		m_formationGlobalZones[16][0] = 15360;
		m_formationGlobalZones[16][1] = 30720;
		m_formationGlobalZones[17][0] = 15360;
		m_formationGlobalZones[17][1] = 30720;
		m_debugViewZones[0] = 0;
		m_debugViewZones[1] = 0;
		m_debugViewZones[2] = 1;
		m_debugViewZones[3] = 0;
		m_debugViewZones[4] = 0;
		m_debugViewZones[5] = 0;
		m_debugViewZones[6] = 0;
		m_debugViewZones[7] = 0;
		m_debugViewZones[8] = 0;
		m_debugViewZones[9] = 0;
		m_debugViewZones[10] = 0;
		m_debugViewZones[14] = 0;
		m_debugViewZones[11] = 0;
		m_debugViewZones[12] = 0;
		m_debugViewZones[13] = 0;
		m_debugViewZones[15] = 0;
		m_debugViewZones[16] = 0;
		m_debugViewZones[17] = 0;
	}

	/**
	 * Places the defending team for a free kick. Defenders (codes 1 to 5) not in states 20 or 21
	 * spread evenly over 11340 of width, squeezed to 192/256 around 12311, on y 1280 from their
	 * own end with slot 29 set to 22; then up to two midfielders, filtered the same way, stand
	 * 3840 from that end with slot 29 set to 143. Example: four defenders get xsegment 2268, and
	 * the first lands at 9759.
	 */
	public static void setUpDefenceForFreeKick()
	{
		int playersinbox_defensivemidfielders_bystrategy[] = {
			2, 2, 2, 2, 2, 2, 2, 2
		};
		// Team word 5 indexes the per-strategy table, which holds 2 in all eight entries.
		int defensestrategy = GameAI.m_teamStorage[GameLogic.m_possession ^ 1][5];
		int playerlist[][] = new int[11][];
		int playercount = getDefenders(GameLogic.m_possession ^ 1, playerlist);
		for(int i = 0; i < playercount; i++)
			if(playerlist[i][28] == 20 || playerlist[i][28] == 21)
			{
				// Removing a player shifts the rest down and steps i back so the moved-in player
				// is checked too.
				for(int j = i; j < playercount; j++)
					playerlist[j] = playerlist[j + 1];

				playercount--;
				i--;
			}

		int xsegment = 11340 / (playercount + 1);
		for(int i = 0; i < playercount; i++)
		{
			int x = 6641 + xsegment + i * xsegment;
			x = 12311 + ((x - 12311) * 192 >> 8);
			int y = 0;
			if(GameAI.teamGetPitchSide(GameLogic.m_possession ^ 1) == 0)
				y = 1280;
			else
				y = 30735;
			GameAI.playerSetState(playerlist[i], x, y, 1);
			playerlist[i][29] = 22;
		}

		playercount = getMidfielders(GameLogic.m_possession ^ 1, playerlist);
		for(int i = 0; i < playercount; i++)
			if(playerlist[i][28] == 20 || playerlist[i][28] == 21)
			{
				for(int j = i; j < playercount; j++)
					playerlist[j] = playerlist[j + 1];

				playercount--;
				i--;
			}

		playercount = DDMath.min(playersinbox_defensivemidfielders_bystrategy[defensestrategy], playercount);
		xsegment = 11340 / (playercount + 1);
		for(int i = 0; i < playercount; i++)
		{
			int x = 6641 + xsegment + i * xsegment;
			x = 12311 + ((x - 12311) * 192 >> 8);
			int y = GameAI.teamGetPitchSide(GameLogic.m_possession ^ 1) != 0 ? 28175 : 3840;
			GameAI.playerSetState(playerlist[i], x, y, 1);
			playerlist[i][29] = 143;
		}

		playerlist = (int[][])null;
	}

	/**
	 * Places the attacking team for a free kick: outfield players are sorted by slot 40, highest
	 * first, and the set-piece taker is dropped. Up to three take header spots over 11340 of width
	 * squeezed to 140/256, 2048 from the opponents' end, slot 29 = 116; the next stands 3404 from
	 * the taker toward (12311, 16007), slot 29 = 144; up to two more take running spots near 3840
	 * from that end, squeezed to 217/256, slot 29 = 145.
	 */
	public static void setUpAttackersForFreeKick()
	{
		int playercount = 0;
		int playerlist[][] = new int[11][];
		int playersinbox_headerpositions_bystrategy[] = {
			3, 3, 3, 3, 3, 3, 3, 3
		};
		int playersinbox_runningpositions_bystrategy[] = {
			2, 2, 2, 2, 2, 2, 2, 2
		};
		int attackstrategy = GameAI.m_teamStorage[GameLogic.m_possession][5];
		for(int i = 1; i < 11; i++)
		{
			playerlist[i - 1] = GameAI.m_playerStorage[GameLogic.m_possession][i];
			playercount++;
		}

		sortPlayersByStat(GameLogic.m_possession, 40, playerlist, playercount, true);
		for(int i = 0; i < playercount; i++)
			if(playerlist[i] == GameLogic.m_setPieceTaker)
			{
				for(int j = i; j < playercount; j++)
					playerlist[j] = playerlist[j + 1];

				playercount--;
				i--;
			}

		int segmentcount = 0;
		segmentcount = playersinbox_headerpositions_bystrategy[attackstrategy];
		int segmentsize = 11340 / (segmentcount + 1);
		int count = 0;
		int i;
		for(i = 0; count < playersinbox_headerpositions_bystrategy[attackstrategy] && i < playercount; i++)
		{
			int x = 6641 + segmentsize + count * segmentsize;
			x = 12311 + ((x - 12311) * 140 >> 8);
			int y = 0;
			if(GameAI.teamGetPitchSide(GameLogic.m_possession) == 1)
				y = 2048;
			else
				y = 32015 - 2048;
			GameAI.playerSetState(playerlist[i], x, y, 1);
			playerlist[i][29] = 116;
			count++;
		}

		// The index i carries over from the header loop, so this player and the runners are the
		// next in sorted order.
		for(count = 0; count < 1 && count < playercount; count++)
		{
			int y = 16007 - GameLogic.m_setPieceTaker[1];
			int dir = DDMath.atan(12311 - GameLogic.m_setPieceTaker[0], y);
			int x = GameLogic.m_setPieceTaker[0] + (DDMath.sin(dir) * 3404 >> 16);
			y = GameLogic.m_setPieceTaker[1] + (DDMath.cos(dir) * 3404 >> 16);
			GameAI.playerSetState(playerlist[i], x, y, 1);
			playerlist[i][29] = 144;
			i++;
		}

		int remainingplayercount = playercount - i;
		int playersperrow = playersinbox_runningpositions_bystrategy[attackstrategy];
		int playersinthisrun = 0;
		if(playersperrow < remainingplayercount)
			playersinthisrun = playersperrow;
		else
			playersinthisrun = remainingplayercount;
		segmentcount = playersinthisrun;
		segmentcount++;
		segmentsize = 11340 / segmentcount;
		count = 0;
		while(count < playersinbox_runningpositions_bystrategy[attackstrategy] && i < playercount) 
		{
			int x = 6641 + segmentsize + count * segmentsize;
			x = 12311 + ((x - 12311) * 217 >> 8);
			// y is 3840 plus getRandom()%512 in side-1 terms, mirrored for side 0.
			int y = DDMath.getRandom() % 512 + 3840;
			if(GameAI.teamGetPitchSide(GameLogic.m_possession) != 1)
				y = 32015 - y;
			GameAI.playerSetState(playerlist[i], x, y, 1);
			playerlist[i][29] = 145;
			count++;
			i++;
		}

		playerlist = (int[][])null;
	}

	/**
	 * Walls go first (skipped in state 6), so setUpDefenceForFreeKick, which ignores players in
	 * states 20 and 21, leaves wall members in place.
	 */
	public static void setUpPlayersInTheBox()
	{
		if(GameLogic.m_matchState != 6)
			setUpWalls();
		setUpDefenceForFreeKick();
		setUpAttackersForFreeKick();
	}

	/**
	 * Fills list with the records of players whose slot 55 holds codes 1 to 5, in slot order, and
	 * returns how many; list needs room for eleven.
	 */
	public static int getDefenders(int team, int list[][])
	{
		int count = 0;
		for(int i = 0; i < 11; i++)
		{
			int pi[] = GameAI.m_playerStorage[team][i];
			if(pi[55] == 5 || pi[55] == 4 || pi[55] == 3 || pi[55] == 2 || pi[55] == 1)
			{
				list[count] = pi;
				count++;
			}
		}

		return count;
	}

	/**
	 * Same for codes 6 to 14, which, unlike playerIsMidfielder, includes codes 11 to 13.
	 */
	public static int getMidfielders(int team, int list[][])
	{
		int count = 0;
		for(int i = 0; i < 11; i++)
		{
			int pi[] = GameAI.m_playerStorage[team][i];
			if(pi[55] == 10 || pi[55] == 9 || pi[55] == 8 || pi[55] == 7 || pi[55] == 6 || pi[55] == 13 || pi[55] == 12 || pi[55] == 11 || pi[55] == 14)
			{
				list[count] = pi;
				count++;
			}
		}

		return count;
	}

	/**
	 * Bubble sort of the first listlength records by slot stat; each pass settles the extreme
	 * value at the end so the range shrinks, and it stops after a pass with no swaps. Equal values
	 * are never swapped, so their order is kept; empty or single lists return after one pass.
	 */
	public static void sortPlayersByStat(int team, int stat, int playerlist[][], int listlength, boolean highestfirst)
	{
		int endpos = listlength;
		boolean swapped;
		do
		{
			swapped = false;
			for(int i = 0; i < endpos - 1; i++)
			{
				boolean swapcondition1 = highestfirst && playerlist[i][stat] < playerlist[i + 1][stat];
				if(swapcondition1 || !highestfirst && playerlist[i][stat] > playerlist[i + 1][stat])
				{
					int temp[] = playerlist[i];
					playerlist[i] = playerlist[i + 1];
					playerlist[i + 1] = temp;
					swapped = true;
				}
			}

			endpos--;
		} while(swapped);
	}

	/**
	 * Puts both keepers at x 12311, 128 from their own end (y 128 or 31887), target equal to
	 * position, in state 26.
	 */
	public static void setGoalKeepersToTheirBaseLine()
	{
		for(int t = 0; t < 2; t++)
		{
			int gk[] = GameAI.m_playerStorage[t][0];
			int gkposy = 0;
			if(GameAI.teamGetPitchSide(t) == 0)
				gkposy = 128;
			else
				gkposy = 31887;
			gk[0] = 12311;
			gk[1] = gkposy;
			gk[25] = gk[0];
			gk[26] = gk[1];
			gk[28] = 26;
		}

	}

	/**
	 * True only in open play with a free ball that is low (slot 2 below 384, flag 0x40 of slot 6
	 * clear), in the final third for the opponent's side, when neither the nearest opponent nor
	 * the nearest teammate beats the keeper by 45 or more. A rival's time is squared distance over
	 * its slot 23, at least 180; the keeper's is slot 36 squared times 256 over 360.
	 */
	public static boolean isKeeperTheBestPlayerToPickUpTheFreeBall(int pi[])
	{
		boolean result = false;
		int team = pi[12];
		if(GameLogic.m_matchState == 2 && GameLogic.isFreeBallSituation())
		{
			int nearestopp[] = GameLogic.nearestPlayerData(GameAI.m_ballStorage, team ^ 1, 0);
			// Each nearestPlayerData call overwrites m_nearestPlayerDistanceSquaredStore, so each
			// value is read right after its own call.
			int nearestopptimetogettothefreeball = GameLogic.m_nearestPlayerDistanceSquaredStore;
			int nearestteammember[] = GameLogic.nearestPlayerData(GameAI.m_ballStorage, team, 0);
			int nearestteammembertimetogettothefreeball = GameLogic.m_nearestPlayerDistanceSquaredStore;
			int ktime = (pi[36] * pi[36] << 8) / 360;
			if(nearestopp != null)
			{
				int speed = nearestopp[23];
				speed = DDMath.max(speed, 180);
				nearestopptimetogettothefreeball /= speed;
			}
			if(nearestteammember != null)
			{
				int speed = nearestteammember[23];
				speed = DDMath.max(speed, 180);
				nearestteammembertimetogettothefreeball /= speed;
			}
			if(GameLogic.isObjectInFinalThird(GameAI.m_ballStorage, GameAI.teamGetPitchSide(team ^ 1)) && GameAI.m_ballStorage[2] < 384 && (GameAI.m_ballStorage[6] & 0x40) == 0 && nearestopptimetogettothefreeball + 45 > ktime && nearestteammembertimetogettothefreeball + 45 > ktime)
				result = true;
		}
		return result;
	}

	/**
	 * True when the formation gives slot id a code from 1 to 5.
	 */
	public static boolean playerIsDefender(int formation, int id)
	{
		boolean result = false;
		switch(playerFormationPlayerTypes[formation][id])
		{
		case 1: // '\001'
		case 2: // '\002'
		case 3: // '\003'
		case 4: // '\004'
		case 5: // '\005'
			result = true;
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * True for codes 6 to 10 and 14.
	 */
	public static boolean playerIsMidfielder(int formation, int id)
	{
		boolean result = false;
		switch(playerFormationPlayerTypes[formation][id])
		{
		case 6: // '\006'
		case 7: // '\007'
		case 8: // '\b'
		case 9: // '\t'
		case 10: // '\n'
		case 14: // '\016'
			result = true;
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * True for codes 11 to 13 and 15 to 17; code 0, the keeper, is in none of the three groups.
	 */
	public static boolean playerIsAttacker(int formation, int id)
	{
		boolean result = false;
		switch(playerFormationPlayerTypes[formation][id])
		{
		case 11: // '\013'
		case 12: // '\f'
		case 13: // '\r'
		case 15: // '\017'
		case 16: // '\020'
		case 17: // '\021'
			result = true;
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Sends the defending keeper to cut out the current pass. Its position is turned into
	 * pass-local coordinates; if it is more than 512 from both ends along the pass and within 5120
	 * sideways, ball and keeper frames to that point are compared, with keeper speed 256 and 4
	 * frames added. A winning point within 8505 of the centre x, with y above 28541 or below 3474
	 * and future ball height at most 640, gives state 177.
	 */
	public static void interceptionCheckIfGoalKeeperCanInterceptAPass()
	{
		int startx = GameAI.m_ballStorage[0];
		int starty = GameAI.m_ballStorage[1];
		int endx = GameAI.m_passTargetObject[0];
		int endy = GameAI.m_passTargetObject[1];
		int length = DDMath.sqrtRout((endx - startx) * (endx - startx) + (endy - starty) * (endy - starty));
		endx -= startx;
		endy -= starty;
		int angle = DDMath.atan(endx, endy);
		int GOALIE_POSITION = 0;
		int currentplayer[] = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][GOALIE_POSITION];
		interceptionConvertPositionToLocalPassCoords(currentplayer, angle, startx, starty);
		if(m_interceptionLocalY > 512 && m_interceptionLocalY <= length - 512)
		{
			// A pass of length 1024 or less leaves no valid Y, so this division never sees a zero
			// length; ballGetSpeed must be nonzero here. Example: length 10000, Y 5000, X 1024 and
			// speed 512 give fraction 128, ball frames 9 and keeper frames 4 + 4 = 8, so the
			// keeper goes.
			int intercepttime = (m_interceptionLocalY << 8) / length;
			int ballspeed = GameAI.ballGetSpeed();
			int framesforballtogettointerceptpoint = (length << 8) / ballspeed * intercepttime >> 16;
			int playerspeed = 256;
			int framesforplayertogettointeceptpoint = (DDMath.abs(m_interceptionLocalX) << 8) / playerspeed >> 8;
			if(m_interceptionLocalX > -5120 && m_interceptionLocalX < 5120)
			{
				framesforplayertogettointeceptpoint += 4;
				if(framesforplayertogettointeceptpoint < framesforballtogettointerceptpoint)
				{
					int x = (DDMath.sin(angle) * m_interceptionLocalY >> 16) + startx;
					int y = (DDMath.cos(angle) * m_interceptionLocalY >> 16) + starty;
					GameLogic.ballCalculateFutureBallPosition(framesforballtogettointerceptpoint);
					int keeperstartposx = 12311;
					if(DDMath.abs(x - keeperstartposx) < 8505 && (y > 28541 || y < 3474) && GameLogic.m_futureBallObject[2] <= 640)
						GameAI.playerSetState(currentplayer, x, y, 177);
				}
			}
		}
	}

	/**
	 * Same test for defending outfield players with a 1792 end margin, speed 180 (halved at
	 * difficulty 3 against a team with control type 2), a 3840 side window and a ball low enough
	 * to jump for. Candidates under 5120 along the pass compete as medium, the rest as long, each
	 * keeping the smallest sideways gap. A pass aimed above height 384 sends the long winner, or
	 * the defender nearest the target, 217 past the target in state 184; otherwise the long winner
	 * goes at least 6912 along, state 33.
	 */
	public static void interceptionCheckIfPlayersCanInterceptAPass()
	{
		int startx = GameAI.m_ballStorage[0];
		int starty = GameAI.m_ballStorage[1];
		int endx = GameAI.m_passTargetObject[0];
		int endy = GameAI.m_passTargetObject[1];
		int endz = GameAI.m_passTargetObject[2];
		int length = DDMath.sqrtRout((endx - startx) * (endx - startx) + (endy - starty) * (endy - starty));
		endx -= startx;
		endy -= starty;
		int angle = DDMath.atan(endx, endy);
		int bestmediumdistanceplayer[] = null;
		int bestmediumdistanceplayersInterceptionLocalX = 0x7fffffff;
		int bestmediumdistanceplayersInterceptionLocalY = 0x7fffffff;
		int bestlongdistanceplayer[] = null;
		int bestlongdistanceplayersInterceptionLocalX = 0x7fffffff;
		int bestlongdistanceplayersInterceptionLocalY = 0x7fffffff;
		for(int i = 1; i < 11; i++)
		{
			int currentplayer[] = GameAI.m_playerStorage[GameLogic.m_possession ^ 1][i];
			interceptionConvertPositionToLocalPassCoords(currentplayer, angle, startx, starty);
			if(m_interceptionLocalY > 1792 && m_interceptionLocalY <= length - 1792)
			{
				int intercepttime = (m_interceptionLocalY << 8) / length;
				int ballspeed = GameAI.ballGetSpeed();
				int framesforballtogettointerceptpoint = (length << 8) / ballspeed * intercepttime >> 16;
				int playerspeed = 180;
				if(XMLMenuSystem.m_matchDifficulty == 3 && GameAI.teamGetControlType(GameLogic.m_possession) == 2)
					playerspeed /= 2;
				int framesforplayertogettointeceptpoint = (DDMath.abs(m_interceptionLocalX) << 8) / playerspeed >> 8;
				// playerspeed is reused here to hold the sideways offset.
				playerspeed = m_interceptionLocalX;
				if(playerspeed > -3840 && m_interceptionLocalX < 3840)
				{
					framesforplayertogettointeceptpoint += 4;
					if(framesforplayertogettointeceptpoint < framesforballtogettointerceptpoint)
					{
						GameLogic.ballCalculateFutureBallPosition(framesforballtogettointerceptpoint);
						if(GameLogic.m_futureBallObject[2] < GameLogic.PLAYER_JUMP_VELOCITY + 486)
							if(m_interceptionLocalY < 5120)
							{
								if(DDMath.abs(m_interceptionLocalX) < DDMath.abs(bestmediumdistanceplayersInterceptionLocalX))
								{
									bestmediumdistanceplayer = currentplayer;
									bestmediumdistanceplayersInterceptionLocalX = m_interceptionLocalX;
									bestmediumdistanceplayersInterceptionLocalY = m_interceptionLocalY;
								}
							} else
							if(DDMath.abs(m_interceptionLocalX) < DDMath.abs(bestlongdistanceplayersInterceptionLocalX))
							{
								bestlongdistanceplayer = currentplayer;
								bestlongdistanceplayersInterceptionLocalX = m_interceptionLocalX;
								bestlongdistanceplayersInterceptionLocalY = m_interceptionLocalY;
							}
					}
				}
			}
		}

		if(bestmediumdistanceplayer != null)
		{
			// The medium winner meets the line no further than 3328 along it, in state 33.
			bestmediumdistanceplayersInterceptionLocalY = DDMath.min(bestmediumdistanceplayersInterceptionLocalY, 3328);
			GameAI.playerSetState(bestmediumdistanceplayer, (DDMath.sin(angle) * bestmediumdistanceplayersInterceptionLocalY >> 16) + startx, (DDMath.cos(angle) * bestmediumdistanceplayersInterceptionLocalY >> 16) + starty, 33);
		}
		int GOOD_PASS_THRESHOLD = 384;
		if(endz > 384)
		{
			int dir = GameAI.ballCurrentDirection();
			int DIST_TO_PLAYER_IF_THROUGH_BALL = 217;
			int CLOSEST_DEFENDER_IS_TRAVELLING_ACROSS_THRESHOLD = 184;
			int pt[] = bestlongdistanceplayer == null ? GameLogic.nearestPlayerData(GameAI.m_passTargetObject, GameLogic.m_possession ^ 1, 0) : bestlongdistanceplayer;
			GameAI.playerSetState(pt, GameAI.m_passTargetObject[0] + (DDMath.sin(dir) * DIST_TO_PLAYER_IF_THROUGH_BALL >> 16), GameAI.m_passTargetObject[1] + (DDMath.cos(dir) * DIST_TO_PLAYER_IF_THROUGH_BALL >> 16), CLOSEST_DEFENDER_IS_TRAVELLING_ACROSS_THRESHOLD);
		} else
		if(bestlongdistanceplayer != null)
		{
			bestlongdistanceplayersInterceptionLocalY = DDMath.max(bestlongdistanceplayersInterceptionLocalY, 6912);
			GameAI.playerSetState(bestlongdistanceplayer, (DDMath.sin(angle) * bestlongdistanceplayersInterceptionLocalY >> 16) + startx, (DDMath.cos(angle) * bestlongdistanceplayersInterceptionLocalY >> 16) + starty, 33);
		}
	}

	/**
	 * Rotates the player's offset from the pass start into pass coordinates: Y is its component
	 * along the pass direction (sin, cos) and X the perpendicular one. Example: a pass straight
	 * along +y and a player 300 across and 2000 ahead give X 300 and Y 2000.
	 */
	public static final void interceptionConvertPositionToLocalPassCoords(int tempcurrentplayer[], int passangle, int startx, int starty)
	{
		int posx = tempcurrentplayer[0];
		int posy = tempcurrentplayer[1];
		posx -= startx;
		posy -= starty;
		m_interceptionLocalX = (DDMath.cos(passangle) * posx >> 16) - (DDMath.sin(passangle) * posy >> 16);
		m_interceptionLocalY = (DDMath.cos(passangle) * posy >> 16) + (DDMath.sin(passangle) * posx >> 16);
	}

	/**
	 * Buckets a position code into a PTYPE_ value: 0 is goalie, 1 to 5 defender, 6 to 14
	 * midfielder, 15 and above forward; PTYPE_FORWARD_2 is never returned.
	 */
	public static int getPlayerType(int pos)
	{
		int result = -1;
		if(pos == 0)
			result = 0;
		else
		if(pos < 6)
			result = 1;
		else
		if(pos < 15)
			result = 2;
		else
			result = 3;
		return result;
	}

}
