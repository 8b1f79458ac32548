package com.ea.game;

import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem
	implements IStringConstants
{
	public static int m_menuMatchType = 0;
	private static byte[] m_leagueorder;
	private static int m_selection;
	
	public static DDImage[] m_resourceImages;
	public static SDKString[][] m_s_codedTextArray;
	private static byte m_workRangeArray[];

	private static int m_menuTeamStats[][];
	private static int m_kitChoice[];
	public static boolean m_playerTeamHome;

	public static int m_currMenu;

	//Persistent arrays
	public static int m_seasonStorage[];
	public static int m_workArray[];
	private static int m_leagueLookup[][]; 

	public static int[] m_shirts = new int[4];
	private static byte[][] m_shirtColours;
	private static byte[] m_smallshirtColours;
	private static int[][] m_kitColours;
	
	public static int m_menuSeasonType;

	private static byte[] m_teamData;
	
	public static int[] m_globalArray;  //ENGINE
	
	//TEMP UTIL
	public static SDKString tmpBuffer = new SDKString();

	
	//---------------------------------------------------------------------
	
	private static boolean loadSeasonData()
	{
		int off = 0;
		int error;

		if(m_menuSeasonType == 1)
		{
			error = readRMSData(m_seasonStorage,256,12,false);
		}
		else
		{	
			error = readRMSData(m_seasonStorage,256,13,false);
		}

		for(int i=0;i<2;i++)
		{
			for(int j=0;j<24;j++)
			{
				// The league lookup sits in slots 208 to 255 of the 256-int season record, 2 x 24
				// entries. It is copied even when the read reports an error.
				m_leagueLookup[i][j] = m_seasonStorage[off+208];
				off++;
			}
		}	
		
		return error == 0;
	}
	
	private static int getSeasonMenu()
	{
		return  ((m_menuSeasonType == 1) ? 18 : 36);
	}
	
	private static int getInitialSeasonMenu()
	{
		return  ((m_menuSeasonType == 1) ? 16 : 30);
	}
	
	private static void saveSeasonData()
	{
		int off = 0;
		
		for(int i=0;i<2;i++)
		{
			for(int j=0;j<24;j++)
			{
				// The lookup is written back into the record before the record is saved. Swapping
				// these steps would store the old lookup.
				m_seasonStorage[off+208] = m_leagueLookup[i][j];

				off++;
			}
		}
		if(m_menuSeasonType == 1)
		{
			writeRMSData(m_seasonStorage,256,12,false);
		}
		else
		{
			writeRMSData(m_seasonStorage,256,13,false);
		}
	}
	public static void setupValueInCodedArray(int array,int index,int number)
	{
		// tmpBuffer is shared by all callers, so the string must be taken out before anything else
		// reuses it.
		tmpBuffer.setLength(0);
		tmpBuffer.append(number);
		
		m_s_codedTextArray[array][index] = tmpBuffer.toSDKString();
	}
	
	private static void setupTeamSelection(boolean twoTeams)
	{
		int league1,team1;
		int league2 = 0 ,team2= 0;
		
		if(m_currMenu != 32)
		{
			setupLeagueTeamNames(0,m_workArray[0],false);
		}
		
		league1 = m_workArray[0];		
		team1 = m_workArray[1];
				
		//Range for the first team's league
		m_workRangeArray[1] = (byte) (m_teamData[getTeamDataInt(m_workArray[0]*4+1)]| 0x80);
		
		if(twoTeams)
		{
			if(m_currMenu != 32)
			{
				setupLeagueTeamNames(1,m_workArray[2],false);
			}
			
			league2 = m_workArray[2];		
			team2 = m_workArray[3];
			
			//Range for the second team's league
			m_workRangeArray[3] = (byte) (m_teamData[getTeamDataInt(m_workArray[2]*4+1)]| 0x80);
		}

		setupShirtColours(league1,team1,league2,team2,twoTeams,true,false);
		
		setupShirtColours(league1,team1,league2,team2,twoTeams,true,true);

		loadTeamBadges(0,m_workArray[0]);
		
		if(twoTeams)
		{
			loadTeamBadges(1,m_workArray[2]);
		}
			
		for(int i=0;i<2;i++)
		{
			m_menuTeamStats[i] = getTeamStats(m_workArray[i*2], m_workArray[i*2+1]);
		}			
				
		//Change menu image

		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17,1,false);

		SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
		
		m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13,1,false);
		
		if(twoTeams)
		{
			SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
			m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17,1,false);
		}
	}

	private static void checkTeamSelection(int joystick, int teamsSelectNum)
	{		
		int i,off;


		if(m_currMenu == 32 )
		{
			i = 1;
			off = m_teamData[getTeamDataInt(m_workArray[i-1]*4+1)];  
			
		    if((m_selection & 1) == 0)  // column 0
			{
				m_workArray[i] = (byte)0;
				m_workRangeArray[i] = (byte) (off| 0x80);
				setupLeagueTeamNames(0,m_workArray[i-1],false);
			}
		}
		else //playing against league
		{
			// Selections 0 and 1 edit the first league/team pair, which is m_workArray[0] and [1].
			// Selections 2 and 3 edit the second pair, [2] and [3].
			i = 1 + (m_selection/2)*2;
			off = m_teamData[getTeamDataInt(m_workArray[i-1]*4+1)];  

		    // An even selection changes the league. The team is reset to 0 because team counts
		    // differ between leagues.
		    if((m_selection & 1) == 0)  // column 0
			{
				m_workArray[i] = (byte)0;
				m_workRangeArray[i] = (byte) (off| 0x80);
				setupLeagueTeamNames(m_selection/2,m_workArray[i-1],false);
			}  
		}
				
		// The team index wraps around the league's team count: with 20 teams, -1 becomes 19 and 20
		// becomes 0.
		if(m_workArray[i] < 0)m_workArray[i] = off-1;
		if(m_workArray[i] >= off)m_workArray[i] = (byte) 0;
		

		setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3],(teamsSelectNum==2),true,false);
		setupShirtColours(m_workArray[0], m_workArray[1], m_workArray[2], m_workArray[3],(teamsSelectNum==2),true,true);

		SDKUtils.reCacheImage = m_resourceImages[0].m_images[0][0];
		m_resourceImages[0] = DDImage.createSprite("/mshirt.png", m_shirtColours[0], 0, 17,1,false);

		SDKUtils.reCacheImage = m_resourceImages[11].m_images[0][0];
		
		m_resourceImages[11] = DDImage.createSprite("/teamselshirt.png", m_smallshirtColours, 0, 13,1,false);

		loadTeamBadges(0,m_workArray[0]);

		if(teamsSelectNum==2)
		{
			loadTeamBadges(1,m_workArray[2]);
		}
		
        if(teamsSelectNum==2)
        {
	        SDKUtils.reCacheImage = m_resourceImages[1].m_images[0][0];
	  		m_resourceImages[1] = DDImage.createSprite("/mshirt.png", m_shirtColours[1], 0, 17,1,false);
        }
        
        for(int idx=0;idx<teamsSelectNum;idx++)
        {
        	m_menuTeamStats[idx] = getTeamStats(m_workArray[idx*2], m_workArray[idx*2+1]);
        }			
	}
	
	private static void setupShirtColours(int leagueA,int teamA,int leagueB,int teamB,boolean twoteams,boolean forMenuShirt,boolean smallShirt)
	{
		int off[] = new int[2];
		int i,type,shirts;
		int cols,shades;
		int kit[] = new int[2];
		
		off[0] = getTeamDataInt(getTeamDataInt(leagueA*4+1)+teamA*4+1);
		if(twoteams)
		{
			off[1] = getTeamDataInt(teamB*4+getTeamDataInt(leagueB*4+1)+1);
		}
		 
		// The colour table starts right after the m_teamData[0] four-byte entries that follow byte
		// 0.
		int colouroff = m_teamData[0] * 4 + 1;

		for(i=0;i<2;i++)
		{
			kit[i] = m_kitChoice[i];
			
			if(!forMenuShirt && (GameLogic.m_gameMode == 2) )
			{
				if(i == 0)
				{
					m_kitColours[i][0] = 15369786;
					m_kitColours[i][1] = 15369786;
					m_kitColours[i][3] = 15856373;
					m_kitColours[i][2] = 15856373;
					m_kitColours[i][4] = 15856373;
				}
				else
				{
					m_kitColours[i][0] = 12971621;
					m_kitColours[i][1] = 12971621;
					m_kitColours[i][3] = 2631720;
					m_kitColours[i][2] = 2631720;
					m_kitColours[i][4] = 2631720;
				}			
			}
			else
			{
				// The kit byte keeps a colour index in its low 6 bits and a kit type in its top 2
				// bits. Type 2 copies the stripe colour to the shorts. Type 1 also copies it to
				// the collar.
				type =  ((m_teamData[off[i]+20+kit[i]]>>6)&3);
				
				m_kitColours[i][0] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //main colour	
				m_kitColours[i][3] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //main colour short
				m_kitColours[i][1] = getTeamDataInt( (0x3F & m_teamData[off[i]+20+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //collar colour
				m_kitColours[i][4] = getTeamDataInt( (0x3F & m_teamData[off[i]+22+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //trim colour
				m_kitColours[i][2] = getTeamDataInt( (0x3F & m_teamData[off[i]+19+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //sleeve colour
			
				m_shirts[i*2] = m_kitColours[i][0];
			
				// shirt box colours
				m_shirts[i*2+1] = getTeamDataInt( (0x3F & m_teamData[off[i]+21+kit[i]]) * 4 +colouroff)&0xFFFFFF;   //shirt stripe
				
				if( type == 2)   
				{
					m_kitColours[i][3] = m_shirts[i*2+1];  //shorts colour match shirt stripe
				}
				else if( type == 1)
				{
					m_kitColours[i][3] = m_shirts[i*2+1];  //shorts colour match shirt stripe
					m_kitColours[i][1] = m_shirts[i*2+1];  //neck colour match shirt stripe
				}
			}
		}
		
		
		// Each call fills either the large palettes or the small one, never both. That is why
		// callers run it twice. The small shirt only ever uses team 0's colours.
		if(smallShirt)
		{
			cols = 4;
			shades = 3;
			shirts = 1;
		}
		else
		{
			cols = 4;
			shades = 4;
			shirts = 2;
		}
		
		for(i=0;i<shirts;i++)  
		{			
			int off2,j,k,l;  
			byte[]data;
			
			off2 = 0;
			if(smallShirt)
			{
				data =	m_smallshirtColours;
			}
			else
			{
				data = m_shirtColours[i];
			}
			
			// The palette opens with one all-zero RGB triple, then cols*shades triples. That is 39
			// bytes for the small shirt and 51 for the large, so the target arrays need at least
			// that many.
			for(l=0;l<3;l++)
			{
				data[off2] = (byte)0;
				off2++;
			}
			
			for(j=0;j<cols;j++)
			{
				for(k=0;k<shades;k++)
				{
					for(l=0;l<3;l++)
					{
						data[off2]= (byte) ((m_kitColours[i][j]>>((l-2)*-1 * 8))&0xFF);  //shifts 16,8,0 -> red, green, blue
						
						//darken each shade step
						if((0xff & data[off2]) - (50-k*5)*k < 0 )
						{
							data[off2] = 0;
						}
						else
						{
							// Shade k is darkened by (50-5k)*k per channel: 0, 45, 80, 105 for k =
							// 0..3. A channel that would go below 0 is set to 0 instead.
							data[off2] -= (50-k*5)*k;
						}
						
						DDMath.max(data[off2],0);
						off2++;
					}
				}
			}
		}
	}

	
	private static void lineupSetupColours()
	{
		int f,i,offset;
		int form;
		int highlightplr,nolineup,test;
		int textorder[] = new int[5];
		
		textorder[0] = 12355349;
		textorder[1] = 1094478;
		textorder[2] = 2663930;
		textorder[3] = 15478582;
		
		form = m_workArray[1];
		
		//Do data get for this formation sort out stats left to click on
		if(m_workArray[144] == 0)
		{
			nolineup = 11;
		}
		else
		{
			nolineup = 7;
		}
		
		for(i=0;i<nolineup;i++)
		{
			getOverallStat(i,form);
			m_workArray[22 + i] = m_workArray[157];
			m_workArray[88 + i] = 1;   //regular
		}

		for(i=0 ;i< 11 ;i++)
        {
            if(GameFormation.playerIsAttacker(form,i))
            {
                test = 7;
            }
            else if(GameFormation.playerIsDefender(form,i))
            {
                test = 5;
            }
            else if(GameFormation.playerIsMidfielder(form,i))
            {
                test = 6;
            }
            else   //goalie
            {
                test = 4;
            }
 
            // Rows start at selection 5, so selection 7 is player 2. Adding 4 gives the
            // highlighted variant of the role style 4 to 7.
            if((m_selection - 5 == i)  &&   (m_workArray[144] == 0))
            {
                test += 4;   //highlighted variant
            }
            
            m_workArray[99+i] = test;
        }
 
        
		highlightplr = m_workArray[9];
		
		offset = (m_selection-5);
		
		f = 0;
		
		// 0xFF means no highlighted player. When m_workArray[144] is 1, indices 11 and up are
		// mapped down by 11, so 13 becomes 2.
		if(((highlightplr >= 11 && (m_workArray[144] == 1)) || ((highlightplr <11) &&(m_workArray[144] == 0))) &&
				(highlightplr != 0xFF))
		{
			f = 1;
			if(m_workArray[144] == 1)
			{
				highlightplr -= 11;
			}
		}
		
		if(offset >= 0)
		{
			if(highlightplr == offset && (f == 1))
			{
				m_workArray[88 + offset] = 4;
			}
			else
			{
				m_workArray[88 + offset] = 0;
				
				if(highlightplr !=  0xFF)
				{
					if(f == 1)
					{
						m_workArray[88 + highlightplr] = 4; // line up player override.
					}
				}
			}
		}
	}
	
	private static void setupLeagueData()   
	{
		int team1,team2,numteams;
		boolean swaped;
		int i;
		
		numteams = m_seasonStorage[3];
		
		//Order by points, ties broken by the last stored team stat
		
		for(i=0;i<numteams;i++)
		{
			m_leagueorder[i] = (byte)(i);   
		}
		
		swaped = true;   //bubble sort
		
		// Teams swap only when strictly behind, so teams tied on both values keep their index
		// order. Team ids are stored as bytes.
		while(swaped)
		{
			swaped = false;
			for(i=0;i<numteams-1;i++)
			{
				team1 = m_leagueorder[i];
				team2 = m_leagueorder[i+1];  
				
				// Each team has 5 ints from slot 25. +25 holds points and +29 holds the tie-break
				// value.
				if(m_seasonStorage[team1*5+25] < m_seasonStorage[team2*5+25] || (m_seasonStorage[team1*5+25] == m_seasonStorage[team2*5+25] &&  m_seasonStorage[team1*5+29] < m_seasonStorage[team2*5+29]))
				{
					//swap
					m_leagueorder[i] = (byte)team2;
					m_leagueorder[i+1] = (byte)team1;
					
					swaped = true;
				}
			}
		}
		if(m_menuSeasonType == 1)
		{
			for(i=0;i<numteams;i++)
		{					
			team1 = m_leagueorder[i];
	
			m_workArray[10+i*6+0] = (team1); 			//team id
			m_workArray[10+i*6+1] = m_seasonStorage[team1*5+25];
			m_workArray[10+i*6+2] = m_seasonStorage[team1*5+26];
			m_workArray[10+i*6+3] = m_seasonStorage[team1*5+27];
			m_workArray[10+i*6+4] = m_seasonStorage[team1*5+28];
			m_workArray[10+i*6+5] = m_seasonStorage[team1*5+29];
			
			m_workArray[154+i] = 1; //notme
			
			// The player's team id is rebuilt from slots 0 and 1 as a low byte plus a high byte.
			if((team1) == seasonGetNewTeamIdFromSeasonLookUp(m_seasonStorage[0] | (m_seasonStorage[1]<<8)))
			{
				m_workArray[154+i] = 4; //me
			}
		}
	}
	}
	
	private static int getleaguePosition(int team)
	{
		int i;
		
		for(i=0;i<m_seasonStorage[3];i++)
		{
			if(m_leagueorder[i] == team)
			{
				return i;
			}
		}
		
		// A team that is not found also returns 0.
		return 0;
	}
	
	private static int getleaguePoints(int team)
	{
		return m_seasonStorage[team*5+25];
	}
	
	private static int getTeamDataShort(int off)
	{
		int tmp;
		
        // Little-endian 16-bit read, so the result is always between 0 and 65535.
        tmp = (m_teamData[0+off] & 255);
        tmp |= ((m_teamData[1+off] & 255)<<8);
		return  tmp;
	}
	
	private static int getTeamDataInt(int off)
	{
		int tmp;
		
        // Reads a little-endian 32-bit value. Each byte is masked with 255 so sign extension
        // cannot leak into the higher bytes: 0x10, 0x02, 0, 0 gives 528.
        tmp = (m_teamData[0+off] & 255);
        tmp |= ((m_teamData[1+off] & 255)<<8);
        tmp |= ((m_teamData[2+off] & 255)<<16);
        tmp |= ((m_teamData[3+off] & 255)<<24);
		return  tmp;
	}
	
	private static int getTeamRating(int league,int team)
	{
		int teamband;
				
		teamband = getTeamDataInt(league * 4 + 1);
		teamband = getTeamDataInt(team * 4 + 1 + teamband);
				
		// The stat at team offset 29 is scaled as (x-55)*4 and capped at 100: 75 gives 80, and 82
		// gives 108, which is capped to 100.
		return DDMath.min((m_teamData[29+teamband]-55)*4,100);
	}
	
	private static int getRatingComparativeToLeague(int league,int team,int lookup)
	{
		int numTeams,lookupTeam, lookupLeague,off;
		int minStat,maxStat;
		
		minStat = maxStat = -1;
		
		numTeams = m_teamData[getTeamDataInt(league*4+1)];
		int tstat;
		
		for(int i=0;i<numTeams;i++)
		{
			//lookup teamid for main teams
			//get league idx and teamidx combine

			lookupLeague = m_leagueLookup[lookup][i] & 15;
			// Each lookup entry packs the league in the low 4 bits and the team above them: 0x53
			// gives league 3, team 5.
			lookupTeam = m_leagueLookup[lookup][i] >> 4;
			
			off = getTeamDataInt(getTeamDataInt(lookupLeague*4+1)+lookupTeam*4+1);
			tstat = m_teamData[off+29];
			
			if(tstat < minStat || minStat == -1)
			{
				minStat = tstat;
            }

			if(tstat > maxStat)
            {
				maxStat = tstat;
            }

        }
            
		off = getTeamDataInt(getTeamDataInt(league*4+1)+team*4+1);
		// Integer division fixes the scale step first: stats spanning 30 give a step of 100/30 =
		// 3, so the strongest team scores 90, not 100.
		tstat = (m_teamData[off+29]-minStat) * (100/(maxStat-minStat));										

		return DDMath.min(tstat,100);
	}
	
	private static void setupLeagueTeamNames(int array,int league,boolean uselookup)
	{
		int off = getTeamDataInt(league*4+1);
		int num = m_teamData[off];
		int textoff = 0;
		int team,league2;
		
		for(int i=0;i<num;i++)
		{
			// The stored lookup order is used only for match type 1, leagues 0 and 1, a non-zero
			// slot 200 and uselookup. Otherwise the plain league order is used.
			if(m_menuMatchType == 1 && league < 2 && m_seasonStorage[200] != 0 && uselookup)
			{
					team = m_leagueLookup[league][i] >> 4;
					league2 = m_leagueLookup[league][i] & 15;
					
					off = getTeamDataInt(league2*4+1);	
					off = getTeamDataInt(team*4+off+1);
					
					textoff = copyInTeamName(array,league2,off,textoff,false); 
			}
            else
            {
				if(league == 10)
                {
                    // League 10 takes its names from coded menu strings, not from team data.
                    getMenuStringCoded(m_s_codedTextArray[array][i],0, 209, i);    
                }
                else
                {
                    off = getTeamDataInt(league*4+1);	
                    off = getTeamDataInt(i*4+off+1);
                    textoff = copyInTeamName(array,league,off,textoff,false);
                }
            }
		}
	}
	
	private static int copyInTeamName(int array,int league,int team,int textoff,boolean ShortName)
	{
		int len;
		
		// Names are at most 16 bytes and end early at the first zero byte.
		for(len=0;len<16 && m_teamData[team+len]!=0 ;len++);
		
		m_s_codedTextArray[array][textoff++] = makeUTF16StringFromBytes(m_teamData,team,len);
		
		return textoff;
	}
	
	private static int getTeamDataOffset(boolean playerTeam)
	{
		boolean homeTeam;
		int league,i,off,off2;
		
		// The requested side counts as home when it matches m_playerTeamHome.
		homeTeam = playerTeam == m_playerTeamHome;
		
		league = ((homeTeam) ? m_globalArray[230] : m_globalArray[232]);
		i = ((homeTeam) ? m_globalArray[200] : m_globalArray[201]);
		
		off = getTeamDataInt(league*4+1);				
		// The returned offset points 30 bytes past the start of the team record.
		off2 = getTeamDataInt(i*4+off+1) + 30;  //team data pointer
		return off2;
	}
}
