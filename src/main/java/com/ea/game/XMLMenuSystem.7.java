package com.ea.game;

import com.ea.sdk.Device;

class XMLMenuSystem implements IStringConstants
{	
	public static int m_menuRefreshCount;
	public static int m_currMenu;
	private static int m_prevMenu;
	
	private static int m_selection;
	private static int m_selectionNumber;
	private static int m_offsetDraw;
	
	// Two scroll blocks of five values each (at offsets 0 and 5):
	// current step, current offset, maximum step, extent value and offset table position
	private static int[] m_scrollValues;
	
	public static int m_menuTextBlockStart;
	public static int m_menuTextBlockStep;
	public static int m_menuTextBlockNumLines;
	
	public static int m_selectedLanguage;
	public static int m_soundOption;

	public static int m_menuSystemID;
	public static int[] m_globalArray;
	public static int m_masterSelectedLanguage;
	public static int[] m_workArray;
	private static byte[] m_workRangeArray;
	
	// Soft key text to draw
	public static int[] m_softKeyText;
	
	public static int[] m_posArray;
	
	public static boolean m_updateMyTeamStats;
		
	public static int m_menuSystemIDOfCurrentMenu;

	private static int m_containerForegroundStackPos;
	private static int[][] m_containerForegroundStack;

	private static byte[] m_entityData;
	
	// Selected action data
	private static int m_selectedActionDataPos;
	private static boolean m_selected;

	private static int m_compiledMenuDataPos;
	
	/**
	 * Draws the control record at m_compiledDataPos and its children recursively. control counts
	 * selectable mini-menus seen so far and is returned updated; scrolling bit 0x1 applies scroll
	 * offsets and bit 0x2 marks the container as off screen.
	 */
	private static int drawContainer(int control, int scrolling, int px, int py)
	{
		int[] posarray = m_posArray;
				
		int type = compiledGetByte();
		int i;
		for( i = 0; i < 4; i++ )
		{
			posarray[i] = compiledGetShort();
		}
				
		// Check if scrolling applies
		if( (scrolling & 0x1) != 0)
		{
			scrolling = 0;
			posarray[0] -= m_scrollValues[1];
			posarray[1] -= m_scrollValues[6];
			
			// Test for onscreen or off
			if( m_scrollValues[7] > 0 && (posarray[1] < 0 || posarray[1] >= m_scrollValues[8]))
			{
				scrolling = 2;
			}
		}
		
		// Positions are relative to the parent, so each child receives the parent's absolute x and
		// y.
		posarray[0] += px;
		posarray[1] += py;
		px = posarray[0];
		py = posarray[1];		
				
		int type1;
		
		int background = 255;
		int childrennum;
		int igt = 255;

		// The low 2 bits of type give the kind: 0 or 1 is a container, 2 is text or an entity, and
		// 3 is a mini-menu.
		if( (type &0x3) < 2 )
		{
			// Container
			
			// Get the background entity index
			background = 255;
			int selectedbg = 255;
			childrennum = compiledGetByte();

			if( (type & 0x80) != 0 )
			{
				// Background entity
				background = compiledGetByte();
			}
			
			if( (type & 0x40) != 0 )
			{
				// Background entity when selected
				selectedbg = compiledGetByte(); 
			}

			if( m_selected == true && selectedbg != 255 )
			{
				background = selectedbg;
			}
			
			if( (type & 0x20) != 0 )
			{
				// Scrolling container
				compiledGetByte();

				scrolling = 1;
			}			
			
			// Scrollable
			if( (type & 0x10) != 0 )
			{
				px -= m_scrollValues[1];
			}				
						
			if((type & 0x8) != 0)
			{
				// Has foreground
				igt = compiledGetByte();

			}
								
			// Keeps a copy of x, y, w, h in slots 4 to 7, so m_posArray needs at least 8 entries.
			System.arraycopy(posarray, 0, posarray, 4, 4);
			type1 = 0;
		}
		else if( (type & 0x3) == 3 )
		{
			// Mini-menu
			
			int index = compiledGetByte();
			
			copyEntityData();
			
			getParameters(true);
			
			if( (type & 0x80) != 0 )
			{
				// Selectable
				if(m_selectionNumber == 0 || m_selection == control )
				{
					m_selected = true;
					m_selectedActionDataPos = m_compiledDataPos;
				}
				
				// Skip the action data
				m_compiledDataPos += 4;
				i = compiledGetByte();
				m_compiledDataPos += i;
				control++;
			}
			
			// Set the pointer to the menu data location
			int datapos = m_compiledDataPos;
			m_compiledDataPos = (m_compiledData[m_compiledDataControls + index*2 + 0] & 0xff) | ((m_compiledData[m_compiledDataControls + index*2 + 1]&0xff) << 8);
		
			compiledGetByte();
			getParameters(m_selected);
				
			// Draw the referenced container
			drawContainer(control, scrolling, px, py);
			
			// Cleared so later siblings are not drawn as selected.
			m_selected = false;
			
			copyEntityData();
				
			// Reset values for external menu
			m_compiledDataPos = datapos;
						
			// Mini-menus return here and never draw a background or foreground of their own.
			return control;
		}
		else
		{
			// Text or Entity
			background = compiledGetByte();
			
			type1 = compiledGetByte();
			
			childrennum = 0;
		}
				
		// Containers scrolled out of view draw no entities
		if( (scrolling & 0x2) != 0 )
		{
			background = 255;
			igt = 255;
		}
	
		// Draw the background entity if one exists
		if( background != 0xff )
		{
			if((scrolling&2) == 0)
			{
				// The entity table holds one 2-byte little-endian id per entity index.
				i = (m_entityData[(background<<1)+0] & 0xff) | ((m_entityData[(background<<1)+1] & 0xff) << 8);
				if(onPositionOverride(m_menuSystemID, posarray, type1>>2))
				{
					drawMenuEntity(i, type1!=2, posarray[0], posarray[1], posarray[2], posarray[3], type1&0x3);
				}
			}
		}
		
		// Store the position for the foreground entity if one exists
		if(igt != 0xff && m_containerForegroundStackPos < 8)
		{
			// Saved because the children overwrite the shared m_posArray.
			System.arraycopy(posarray,0,m_containerForegroundStack[m_containerForegroundStackPos++],0,4);
		}
		else
		{
			igt = 255;
		}
	
		// Draw children
		i = 0;
		while(i < childrennum)
		{
			control = drawContainer(control, scrolling, px, py);
			i++;
		}
				
		if(igt != 255)
		{
			m_containerForegroundStackPos--;

			// This tests the shared array as the children left it, not the saved position; an x of
			// 5000 skips the foreground.
			if(posarray[0] != 5000)
			{
				// Get the values from the array
				posarray = m_containerForegroundStack[m_containerForegroundStackPos];
			
				i = (m_entityData[(igt<<1)+0] & 0xff) | ((m_entityData[(igt<<1)+1] & 0xff) << 8);
				drawMenuEntity(i, type1!=2, posarray[0], posarray[1], posarray[2], posarray[3], type1&0x3);
			}
		}
		
		return control;
	}
	
	private static void setupArrays(boolean save)
	{
		// For setting up I need to loop through the values read and copy them into the arrays.
						
		if(m_compiledMenuDataPos >= 0)	
		{
			int oldpos = m_compiledDataPos;
			m_compiledDataPos = m_compiledMenuDataPos;
			
			m_compiledDataPos += 9;
						
			int num = compiledGetByte();
						
			int i = 0;
			// Each entry is 6 bytes (index, flags, 4-byte value), so a byte count of 18 gives 3
			// entries.
			num /= 6;
						
			while(i < num)
			{
				int idx = compiledGetByte();
				int flags = compiledGetByte();

				// Low 6 bits are the value range, 0x80 makes the range wrap instead of clamp, and
				// 0x40 binds the entry to a global array slot.
				m_workRangeArray[idx] = (byte)flags;
				
				int val = compiledGetInt();
					
				if( (flags & 0x40) != 0 )
				{
					// On save only globally bound entries are written back; plain constant entries
					// are ignored.
					if(save)
					{
						m_globalArray[val] = m_workArray[idx];
					}
					else
					{
						m_workArray[idx] = m_globalArray[val];
					}
				}
				else
				{
					if(!save)
					{
						m_workArray[idx] = val;
					}
				}
				i++;
			}
						
			m_compiledDataPos = oldpos;
		}			
	}

/* --------------------------------------------------------------
* Set the soft key text to draw, and make sure the soft keys get
* refreshed with the HUD
* -------------------------------------------------------------- */
	public static void setSoftKeys( int lsktext, int rsktext ) {
		// In master state 6 a soft key id of 0 is replaced by 9.
		if( GameImpl.m_masterState == 6 ) {
			
			if( lsktext == 0 ) {
				lsktext = 9;
			}
			if( rsktext == 0 ) {
				rsktext = 9;
			}
		}
		
		// In match state 1, sub states 1 and 11, blank soft keys are set without a HUD refresh
		if( GameImpl.m_masterState == 6 && GameLogic.m_matchState == 1 )
		{
			if( (GameLogic.m_matchSubState == 11 || GameLogic.m_matchSubState == 1 ) &&	lsktext == 9 && rsktext == 9 )
			{
				m_softKeyText[1] = m_softKeyText[0] = 9;
				return;
			}
		}

		// Otherwise set the text and make sure the soft keys are re-drawn
		m_softKeyText[0] = lsktext;
		m_softKeyText[1] = rsktext;
		GameRender.m_hudRefresh = true;
	}
		
	public static void setMenu(int menu)
	{
		// Re-entering menu 26 before the match results are processed decrements season storage entry 201
		if(menu == m_currMenu && menu == 26 && GameImpl.m_matchResultsProcessed == false)
		{
			m_seasonStorage[201]--;	
		}
		
		if(m_menuSystemIDOfCurrentMenu == m_menuSystemID)
		{
			// onMenuExit is only called while the menu system is unchanged
			onMenuExit(m_menuSystemID, m_currMenu, menu);
		}
		
		m_menuSystemIDOfCurrentMenu = m_menuSystemID;

		int detour = 0;
		
		if( m_menuSystemID == 1 )
		{
			if(menu == 1)
			{
				if(m_globalArray[205]==0)
				{
					m_globalArray[193]=1;
					// The nested call runs onMenuExit again with the same current menu, because
					// m_currMenu has not changed yet.
					setMenu(13);
					return;

				}
				else
				{
					detour = 5;
					
					// Check for updating team stats
					if(m_updateMyTeamStats)
					{
						// Update
						updateMyTeamStats();
					}
				}				
			}
		}
				
		switch(detour)
		{
			case 6:
				menu = 2;
				break;
			case 7:
				menu = 3;
				break;
			default:
				break;
		}
		
		m_menuTextBlockStart   = 0x0;
		if( m_menuSystemID == 1 )
		{
			m_menuTextBlockStep    = 0x0;
		}
		
		// Reset selection stuff
		m_selection            = 0x0;
		
		m_selected = false;
		m_selectedActionDataPos = -1;
		
		m_currMenu             = menu;
		m_menuRefreshCount     = 1;
		
		// Setup offsets to data
		m_compiledDataControls = (m_compiledData[4]&0xff) | ((m_compiledData[5]&0xff) << 8);
		m_compiledDataObjects = (m_compiledData[6]&0xff) | ((m_compiledData[7]&0xff) << 8);
		m_compiledDataFonts = (m_compiledData[8]&0xff) | ((m_compiledData[9]&0xff) << 8);
		m_compiledDataActionPos = (m_compiledData[2]&0xff) | ((m_compiledData[3]&0xff) << 8);
		
		if(m_currMenu < (m_compiledData[m_compiledDataActionPos] & 0xff))
		{
			// Get the details of the menu to use
			m_compiledDataActionPos++;
			// The menu table is a count byte followed by one 2-byte little-endian offset per menu.
			m_compiledDataActionPos = m_compiledMenuDataPos = (m_compiledData[m_compiledDataActionPos+m_currMenu*2+0]&0xff) | ((m_compiledData[m_compiledDataActionPos+m_currMenu*2+1]&0xff) << 8);
						
			// Skip to the selection count
			m_compiledDataActionPos += 8;

			m_selectionNumber = compiledGetActionByte();
			
			// Skip the selection data
			int num = compiledGetActionByte();
			m_compiledDataActionPos += num;
			
			// Skip two more bytes
			m_compiledDataActionPos += 2;
			
			// Soft key text
			setSoftKeys( (m_compiledData[m_compiledMenuDataPos + 2]&0xff) << 8 | (m_compiledData[m_compiledMenuDataPos + 3]&0xff) << 0,
						 (m_compiledData[m_compiledMenuDataPos + 4]&0xff) << 8 | (m_compiledData[m_compiledMenuDataPos + 5]&0xff) << 0  );

			num = 0;
			
			// Set the free scroll amounts
			int i = 0;
			
			while( i < 2 )
			{
				m_scrollValues[num + 0] = 0;
				m_scrollValues[num + 1] = 0;
				// -1 marks a scroll block with no data; handleFreeScroll and drawContainer then
				// skip it.
				m_scrollValues[num + 2] = -1;
				
				// The block size byte includes the 1-byte maximum and the 2-byte extent, so the
				// offset table that follows is num1-3 bytes long.
				int num1 = compiledGetActionByte();

				if( num1 > 0 )
				{
					// Get scroll max
					m_scrollValues[num + 2] = compiledGetActionByte();
					
					// Get the extent value
					m_scrollValues[num + 3] = compiledGetActionShort();

					// Set offset table pointer
					m_scrollValues[num + 4] = m_compiledDataActionPos;
					
					// Skip the offset table
					m_compiledDataActionPos += (num1-3);
					
				}
				
				num+=5;
				i++;
			}
		}
		else
		{
			// A menu outside the table has no data, so setupArrays leaves the work arrays at their
			// cleared defaults.
			m_compiledMenuDataPos = -1;
		}
		
		// Default values in the work array
		for(int i = 0; i < 256; i++)
		{
			m_workArray[i] = 0;
			m_workRangeArray[i] = 0;
		}
		
		setupArrays(false);

		if(m_masterSelectedLanguage >= 0 && m_menuSystemID == 1 )
		{
			m_selectedLanguage = m_masterSelectedLanguage;
			m_globalArray[2] = m_selectedLanguage;
			m_masterSelectedLanguage = -1;

		}
		
		onMenuInit(m_menuSystemID, m_currMenu);
		
		// Redraw the menu in case any onMenuInit functions have updated any data
		m_menuRefreshCount     = 1;
	}

	private static int handleJoystick(int joystick) 
	{ 
		// Check for position selection actions, if one selected then call action scripts... 
		
		// Menu 35 is still handled with no joystick input
		if(joystick == 0)
		{
			if(m_currMenu != 35)
			{
				// No joystick actions
				return 0;
			}
		}
		
		int joystickbitsused = 0;
		
		// While text input is active, all joystick input goes to onMenuAction with id 99.
		if( DDTextEntry.isTextInputActive() == true )
		{
			joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, 99);
		}
		else
		{
			// Bit 0x40 suppresses bit 0x20
			if( (joystick & 0x40)!=0)
			{
				joystick &= ~0x20;
			}
					
			// -1 means no selected mini-menu; a position of 0 is also treated as none.
			if( m_selectedActionDataPos > 0 )
			{
				m_compiledDataActionPos = m_selectedActionDataPos;
			
				boolean exit = false;
				int exitvalue = 0;
			
				int nextmenu = -1;
			
				int sel1 = compiledGetActionInt();
				int id = (sel1 >> 24) & 0xff;

				// The next byte gives us the number of actions to run
				int num1 = compiledGetActionByte();
							
				while( num1 > 0 )
				{
					int depend = compiledGetActionByte();
					int depend2 = compiledGetActionByte();
					int depend3 = 0;
								
					if( (depend&0x80) != 0)
					{
						int condition = compiledGetActionByte();
						depend3 = compiledGetActionByte();
						num1 -= 2;

						if(m_workArray[condition] == 0)
						{
							// We change the testid value to run the else script
							depend2 = depend3;
						}
					}
				
					// Get the event
					int type = depend&0xf;
					// Bits 4 to 6 select the joystick bit that triggers this action, the low 4
					// bits give the action type, and bit 0x80 marks a conditional action.
					depend = (depend>>4) & 0x7;
				
					// Types 7, 8 and 9 carry a global array index
					if(type == 7 || type == 9 || type == 8)
					{
						// Read the next byte
						depend3 = compiledGetActionByte();
						num1--;
					}

					// Virtual key was pressed
					if( ((1<<depend) & joystick) != 0 )
					{
						switch(type)
						{
							case 2:
								setupArrays(true);
								
								nextmenu = m_prevMenu;
							
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();

								break;
						
							case 3:
								nextmenu = m_prevMenu;				
							
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();

								break;
							
							case 4:
								m_workArray[depend2]++;
							
								// With a range of 5, a value of 4 becomes 5 and then clamps to 4,
								// or wraps to 0 when bit 0x80 is set.
								if(m_workArray[depend2] >= (m_workRangeArray[depend2] & 0x3f))
								{
									// Check type
									if( (m_workRangeArray[depend2] & 0x80) == 0)
									{
										// Clamp
										m_workArray[depend2] = ((m_workRangeArray[depend2] & 0x3f)-1);
									}
									else
									{
										// Scroll
										m_workArray[depend2] -= (m_workRangeArray[depend2] & 0x3f);
									}
								}
							
								break;
							
							case 5:
								m_workArray[depend2]--;
							
								// With a range of 5, a value of 0 becomes -1 and then clamps to 0,
								// or wraps to 4.
								if(m_workArray[depend2] < 0)
								{
									// Check type
									if( (m_workRangeArray[depend2] & 0x80) == 0)
									{
										// Clamp
										m_workArray[depend2] = 0;
									}
									else
									{
										// Scroll
										m_workArray[depend2] = ((m_workRangeArray[depend2] & 0x3f)-1);
									}
								}
							
								break;
							
							case 6:
								// Exit
								exit = true;
								exitvalue = depend2;

								setupArrays(true);
								
								break;
							
							case 7:
							case 8:
							case 9:
								// Set option
								m_globalArray[depend3] = depend2;
							
								break;
							
							case 0:
								setupArrays(true);
								// fall through
							case 1:
								// Goto menu (id)
								m_prevMenu = m_currMenu;
				
								nextmenu = depend2;
				
								// Deactivate the text input if it is active
								DDTextEntry.deactivateTextInput();
								break;

							default:
								break;
						}
				
						// Mark the control bit as being used
						joystickbitsused = joystickbitsused | (1<<depend);
					}

					// num1 counts bytes, not actions: each action takes 2 bytes, and the optional
					// fields subtract their own extra bytes above.
					num1 -= 2;
				}
			
				if(id != 0xff)
				{
					joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, id);
				}

				// Remove used joystick bits
				joystick = joystick & (~joystickbitsused);
	
				// setMenu runs before onExit, so onExit sees the new menu already set up.
				if(nextmenu >= 0)
				{
					setMenu(nextmenu);
				}
			
				if(exit)
				{
					onExit(m_menuSystemID, exitvalue);
					return joystick;
				}
		
				// If setMenu ran above, m_selection and m_selectionNumber already belong to the
				// new menu, but sel1 still comes from the old one.
				int oldselection = m_selection;
			
				if(m_selectionNumber != 0)
				{
					// Check for left, right, up and down events
					if( (joystick & 1) != 0 )
					{
						// The arithmetic right shift sign-extends a 6-bit field from bits 12 to 17
						// of sel1, so the step ranges from -32 to 31; a field of 0x3F moves the
						// selection by -1.
						m_selection+=((sel1<<14)>>26);
					}
			
					if( (joystick & 2) != 0 )
					{
						// Same signed 6-bit step, taken from bits 18 to 23 of sel1.
						m_selection+=((sel1<<8)>>26);
					}
			
					if( (joystick & 4) != 0 )
					{
						if(m_selection > 0)
						{
							m_selection--;
						}
						else
						{
							m_selection = m_selectionNumber-1;
						}
				
						m_offsetDraw = 0;
					}
			
					if( (joystick & 8) != 0 )
					{
						if(m_selection < (m_selectionNumber-1))
						{
							m_selection++;
						}
						else
						{
							m_selection = 0;
						}
				
						m_offsetDraw = 0;
					}

					m_selection = onMenuSelectionChange(m_menuSystemID, m_currMenu, oldselection, m_selection, joystick);
				
					if((m_menuSystemID == 1 && (m_currMenu == 22 || m_currMenu == 40 || m_currMenu == 6)) == false)
					{
						if(m_scrollValues[7] > 0)
						{
							// Test if the current selected is off screen (y / height)
							int y = (m_compiledData[m_scrollValues[9]+m_selection*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_selection*2+1]&0xff) << 8);

							// Steps the view up until the selected y lies inside [offset, offset +
							// extent], stopping at step 0 or at the maximum step.
							while(y < m_scrollValues[6] && m_scrollValues[5] > 0)
							{
								m_scrollValues[5]--;
								m_scrollValues[6] = (m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+1]&0xff) << 8);					
							}

							while(y > (m_scrollValues[6] + m_scrollValues[8]) && m_scrollValues[5] < m_scrollValues[7])
							{
								m_scrollValues[5]++;
								m_scrollValues[6] = (m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+0]&0xff) | ((m_compiledData[m_scrollValues[9]+m_scrollValues[5]*2+1]&0xff) << 8);					
							}
						}
					}
				}
			}
			else
			{
				if( m_menuSystemID == 1 && m_currMenu == 26 )
				{
					// Let onMenuAction handle the joystick
					joystick = onMenuAction(m_menuSystemID, m_currMenu, joystick, -1);
				}
			}		
		
			// Check for scrolling
			if(m_scrollValues[7] < 0)
			{
				if( (joystick & 4) != 0 )
				{
					// Scroll list
					if(m_menuTextBlockStart > 0)
					{
						m_menuTextBlockStart -= m_menuTextBlockStep;
						Device.m_joystick = 0;
						GameRender.m_boxRefresh = true;
					}
				
					if(m_menuTextBlockStart < 0)
					{
						m_menuTextBlockStart = 0;
					}
				}
					
				if( (joystick & 8) != 0 )
				{
					// Scroll list
					if( (m_menuTextBlockStart + m_menuTextBlockStep) < m_menuTextBlockNumLines)
					{
						m_menuTextBlockStart += m_menuTextBlockStep;
						Device.m_joystick = 0;
						GameRender.m_boxRefresh = true;
					}
				}
			}
			
			handleFreeScroll(joystick, 0x1, 0);
		
			if(m_selectionNumber == 0)
			{
				// Vertical free scrolling only applies when there are no selectable items, because
				// 0x4 and 0x8 move the selection otherwise.
				handleFreeScroll(joystick, 0x4, 0x5);		
			}

			updateScrollArrows();
		}

		return joystick;
	}
	
	private static void handleFreeScroll(int joystick, int joytest, int scrolloff)
	{
		if( m_scrollValues[scrolloff+2] > 0 )
		{
			if( (joystick & joytest ) != 0 )
			{
				m_scrollValues[scrolloff + 0]--;
				
				if( m_scrollValues[scrolloff + 0] < 0 )
					m_scrollValues[scrolloff + 0] = 0;
			}
			
			// joytest+joytest is the paired opposite bit, so 0x1 pairs with 0x2 and 0x4 pairs with
			// 0x8.
			if( (joystick & (joytest+joytest)) !=0 )
			{
				m_scrollValues[scrolloff + 0]++;
				
				if( m_scrollValues[scrolloff+0] > m_scrollValues[scrolloff+2] )
					m_scrollValues[scrolloff+0] = m_scrollValues[scrolloff+2];
			}

			m_scrollValues[scrolloff + 1] = (m_compiledData[m_scrollValues[scrolloff+4]+m_scrollValues[scrolloff + 0]*2+0]&0xff) | ((m_compiledData[m_scrollValues[scrolloff+4]+m_scrollValues[scrolloff + 0]*2+1]&0xff) << 8);
		}
	}

	private static int retreiveInt(byte[] array, int off)
	{
		// Big-endian, the mirror of storeInt; << binds tighter than &, so the last byte is still
		// masked to 0..255.
		return ((array[off+0]&0xff) << 24) | ((array[off+1]&0xff) << 16) | ((array[off+2]&0xff) << 8) | (array[off+3]<< 0&0xff);
	}
	
	private static void storeInt(byte[] array, int off, int val)
	{
		array[off+0] = (byte)((val >> 24)&0xff);
		array[off+1] = (byte)((val >> 16)&0xff);
		array[off+2] = (byte)((val >> 8)&0xff);
		array[off+3] = (byte)((val >> 0)&0xff);
	}
	
	public static int readRMSData(int[] storage, int len, int rmsVID, boolean menudata)
	{
		int off = 0;
		int error = 0;
		
		try
		{
			// Read the menu data from RMS
			byte[] databuff = DDFile.loadRMSFile(rmsVID);
		
			if(databuff != null)
			{
				// Also retrieve the selected language data
				if(menudata && m_menuSystemID != 3)
				{
					m_selectedLanguage = databuff[off++];
					m_soundOption = databuff[off++];
				}
				
				// Copy into the array
				int i = 0;
				while(i < len)
				{
					// Big-endian ints follow the two option bytes. A short buffer throws, which is
					// caught and returns 1, and the entries already copied stay.
					storage[i] = ((databuff[off+0]&0xff) << 24) | ((databuff[off+1]&0xff) << 16) | ((databuff[off+2]&0xff) << 8) | ((databuff[off+3]&0xff) << 0);
					i++;
					off+=4;
				}	
				
				// Mark as ok
				return 0;
			}
			else
			{
				// Failed
				error = 1;
			}
		
		}
		catch (Exception e)
		{
			// Catch exceptions
			error = 1;
		}
		
		return error;
	}

	private static int writeMenuDataRMS(int menu)
	{
		return writeRMSData(m_globalArray, 256, menu, true);
	}
	
	private static int readMenuDataRMS(int menu)
	{
		return readRMSData(m_globalArray, 256, menu, true);
	}
	
	public static int writeRMSData(int[] storage, int len, int rmsVID, boolean menudata)
	{
		int off = 0;
		int length;
		int error = 0;

		if(menudata)
		{
			// Two extra bytes for the language and sound option
			length = (len * 4) + 2;			
		}
		else
		{
			length = (len *4);
		}
		
		// Array of data to write
		byte[] databuff = new byte[length];
		
		// Also store some extra data
		if(menudata && m_menuSystemID != 3)
		{
			databuff[off++] = (byte)m_selectedLanguage;
			databuff[off++] = (byte)m_soundOption;
		}
						
		// Copy in the array
		int i = 0;
		while(i < len)
		{
			databuff[off+0] = (byte)((storage[i] >> 24)&0xff);
			databuff[off+1] = (byte)((storage[i] >> 16)&0xff);
			databuff[off+2] = (byte)((storage[i] >> 8)&0xff);
			databuff[off+3] = (byte)((storage[i] >> 0)&0xff);
		
			i++;
			off+=4;
		}

		// Save in the RMS file
		boolean saved = DDFile.saveRMSFile(rmsVID, databuff, length);		
	
		if(saved == false)
		{
			error = 1;
		}
		
		return error;
	}	
	
	public static int[] m_seasonStorage;
	
	private static byte[] m_compiledData;
	
	// Pointers to where in the compiled data it is!
	private static int m_compiledDataControls;
	private static int m_compiledDataObjects;
	private static int m_compiledDataFonts;
	private static int m_compiledDataActionPos;
	
	// Current pointer to the actual compiled data
	private static int m_compiledDataPos;

}
