package com.ea.game;

import com.ea.sdk.Device;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;

class XMLMenuSystem implements IStringConstants{

	private static int m_compiledDataActionPos;
	private static int m_compiledMenuDataPos;
	private static int m_selectedActionDataPos;
	private static int m_touchExtraJoystick;
	public static DDImage m_softkeyButtonOk;
	private static int m_pointerLatestX; // The latest raw pointer coordinate (or the latest touch coordinates for newly pressed pointers)
	private static int m_pointerLatestY;
	private static int[] m_pointerPositionBuffer; // Recent pointer positions, 3 samples of x and y
	private static int m_pointerPositionBufferOffset; // Buffer offset for the current sample
	private static int m_touchscreenRepeatDelay;
	private static long m_touchLineupTime;

	// Packs the custom team stats as big-endian shorts and saves them to RMS file 17; returns 1 on failure
	private static int writeMyTeamToRMSFile(){
		int error = 0;
		// 11 rows x 24 groups x 6 shorts is 1584 values; at 2 bytes each that is 3168 bytes, which
		// must match the size passed to saveRMSFile.
		byte[] databuff = new byte[3168];
		int off = 0;
		for (int i = 0; i < 11; i++){
			for (int j = 0; j < 24; j++){
				for (int k = 0; k < 6; k++){
					databuff[off] = (byte)(m_myTeamStatsStorage[i][j*6+k] >> 8 & 0xff);
					databuff[off+1] = (byte)(m_myTeamStatsStorage[i][j*6+k] & 0xff);
					off += 2;
				}
			}
		}
		boolean saved = DDFile.saveRMSFile(17, databuff, 3168);
		if (!saved){
			error = 1;
		}
		return error;
	}
	public static void clearPointerBuffer(){
		// A value of -1 marks an empty slot; 3 samples of x and y fill 6 ints.
		for (int i = 0; i < 3*2; i++){
			m_pointerPositionBuffer[i] = -1;
		}
		m_touchscreenRepeatDelay = 0;
	}
	private static int getPointerCurrentPositionX(){
		return m_pointerPositionBuffer[m_pointerPositionBufferOffset*2];
	}
	private static int getPointerCurrentPositionY(){
		return m_pointerPositionBuffer[m_pointerPositionBufferOffset*2+1];
	}
	private static int getPointerOldestPositionX(){
		// Scans from the slot after the current one and wraps around, so the oldest filled sample
		// wins. With offset 2 the slots checked are 0, 1, then 2. Returns -1 when every slot is
		// empty.
		for (int i = 1; i <= 3; i++){
			if (m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2] != -1){
				return m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2];
			}
		}
		return -1;
	}
	private static int getPointerOldestPositionY(){
		for (int i = 1; i <= 3; i++){
			if (m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2+1] != -1){
				return m_pointerPositionBuffer[((m_pointerPositionBufferOffset+i)%3)*2+1];
			}
		}
		return -1;
	}
	public static void setPointerPosition(int x, int y){
		m_pointerLatestX = x;
		m_pointerLatestY = y;
	}
	private static boolean checkPointerCollision(){
		boolean retv = false;
		boolean pressed = false, teamlineup = false;
		int todestr = 0, oldselection = m_selection;
		m_touchExtraJoystick = 0;
		if (!DDTextEntry.isTextInputActive()){
			if (m_compiledMenuDataPos >= 0 && m_pointerLatestX > 0){
				// Steps past the menu header (one byte, 8 bytes, a length-prefixed block, 2 bytes,
				// then two more length-prefixed blocks) so that getContainerControlInfo starts
				// reading at the root container.
				m_compiledDataActionPos = m_compiledMenuDataPos;
				compiledGetActionByte();
				m_compiledDataActionPos += 8;
				int skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				m_compiledDataActionPos += 2;
				skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				skip = compiledGetActionByte();
				m_compiledDataActionPos += skip;
				int containerctrlnum = getContainerControlInfo(0,0,0,0);
				if (m_menuSystemID == 1 && 22 == m_currMenu ){
				}
				if (m_menuSystemID == 1 && m_currMenu == 0){
					teamlineup = true;
					if (m_workArray[144]==1 ){
					}
				}
				// Hit areas are half-open: a control at x=10 with width 20 covers x 10 to 29.
				for (int i=0; i < containerctrlnum; i++){
					if (m_pointerLatestX < m_controlInfo[i][1])
						continue;
					if (m_pointerLatestX >= (m_controlInfo[i][1] + m_controlInfo[i][3])  )
						continue;
					if (m_pointerLatestY < m_controlInfo[i][2])
						continue;
					if (m_pointerLatestY >= (m_controlInfo[i][2] + m_controlInfo[i][4])  )
						continue;
					// Ignore touches on controls 5 to 15 of the lineup screen.
					if (teamlineup && i >= 5 && i <= 15)
						continue;
					pressed = true;
					if (teamlineup)
						m_selection = (i == 16) ? 0 : i;
					else
						m_selection = i;
					todestr = 0x40;
					m_menuRefreshCount=1;
					m_selectedActionDataPos = m_controlInfo[i][0];
					m_pointerDrag = -1;
					// The selection moves on press, but the action fires only on release.
					// Selection 17 and lineup selections 3 to 15 never fire an action.
					if (!GameImpl.m_pointerPressed && (!teamlineup || m_selection < 3 || m_selection > 15)
							&& m_selection != 17){
						if (m_menuSystemID == 1 && m_currMenu == 32 && m_selection < 8){
							handleJoystick(16);
						} else {
							handleJoystick(64);
						}
						retv = true;
						break;
					}
				}
				if (!GameImpl.m_pointerPressed) {
					// Softkey hit areas sit in the corners of the 480x320 screen, 15 px in from
					// the edge plus the button frame size.
					if( (m_softKeyText[ 1 ]!=9 || DDTextEntry.isTextInputActive()) &&
							(m_pointerLatestX < 15 + m_softkeyButtonOk.getFrameWidth(0) ) &&
							(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ){
						handleJoystick(32);
					}
					if( (m_softKeyText[ 0 ]!=9 || DDTextEntry.isTextInputActive()) &&
						(m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
						(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ){
						if (m_currMenu == 0) {
							lineupFinish();
						}
						else if (m_currMenu == 4) {
							// Menus 4 and 11 pass the confirm on through m_touchExtraJoystick
							// instead of handling it here.
							m_touchExtraJoystick = 64;
							retv = false;
						}else if (m_currMenu == 28) {
							onMenuAction( m_menuSystemID, 28, 16, 87);
						}else if (m_currMenu == 11) {
							m_touchExtraJoystick = 64;
							retv = false;
						}
						else
							handleJoystick( 16 );
					}
					// Touch-only feature: cancel replay sequence
					if (m_softKeyText[0] == 434 &&
					 (m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
					 (m_pointerLatestY < 15 + m_softkeyButtonOk.getFrameHeight(0)) ) {
						GameLogic.m_controller[0].m_skipReplay =
					   (GameLogic.m_controller[1].m_skipReplay = true);
					}
					// Touch-only feature: skip to match stats
					if (GameLogic.m_matchState == 16) {
						if (m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0) && m_pointerLatestY < 15 + m_softkeyButtonOk.getFrameHeight(0) ) {
							GameLogic.m_controller[0].m_skipToMatchStats = (GameLogic.m_controller[1].m_skipToMatchStats = true);
						}
					}
				}
				// Marks the touch as consumed; the x > 0 check above then skips it until a new
				// position is set.
				m_pointerLatestX = -1;
				m_pointerLatestY = -1;
			}
		}
		else
		if (!GameImpl.m_pointerPressed) {
			if ((m_pointerLatestX > 480 - 15 - m_softkeyButtonOk.getFrameWidth(0)) &&
			(m_pointerLatestY > 320 - 15 - m_softkeyButtonOk.getFrameHeight(0)) ) {
				handleJoystick( 16 );
				m_pointerLatestX = -1;
				m_pointerLatestY = -1;
			}
		}
		if (teamlineup)
		if (oldselection != m_selection) {
			boolean changeok = true;
			m_lineupChange = true;
			// Changes to selections 0, 3, 4 or 17 within 333 ms of the last accepted change are
			// reverted.
			if ((m_selection == 3 || m_selection == 4
				|| m_selection == 17 || m_selection ==0))
			{
				if (System.currentTimeMillis() < m_touchLineupTime) {
					changeok = false;
					m_selection = oldselection;
				}
			}
			if (changeok) {
				m_selection = onMenuSelectionChange( m_menuSystemID, m_currMenu, oldselection, m_selection, todestr );
				m_touchLineupTime = System.currentTimeMillis() + 333;
			}
		}
		if (!pressed)
		{
			// A touch that hits no control clears the delay, so the next hit is accepted at once.
			m_touchLineupTime = 0;
		}
		return retv;
	}
	// Won't return more than 1 joystick
	public static int touchGetJoystick(){
		int joystick = 0;
		if (m_pointerDrag > 0){
			m_menuRefreshCount = 1;
			joystick = m_pointerDrag;
			// The drag is handed out once and then cleared, so repeated calls return 0.
			m_pointerDrag = -1;
			m_pointerLatestX = -1;
		}
		return joystick;
	}

	private static int touchGetButtonLsk(){
		int softkeyid = 0;
		if (m_softKeyText[softkeyid] == 7 ||
			m_softKeyText[softkeyid] == 19 ||
			m_softKeyText[softkeyid] == 94 ||
			m_softKeyText[softkeyid] == 69 ||
			m_softKeyText[softkeyid] == 75 ||
			m_softKeyText[softkeyid] == 16 ||
			m_softKeyText[softkeyid] == 729 ||
			m_softKeyText[softkeyid] == 434 ||
			m_softKeyText[softkeyid] == 359 ||
			m_softKeyText[softkeyid] == 360 )
			return 3;
		else if (m_softKeyText[softkeyid] == 21)
			return 1;
		else if (m_softKeyText[softkeyid] == 15)
			return 4;
		else return -1;
	}
	private static int touchGetLskSelectionAreaX(){
		return 0;
	}
	private static boolean touchIsLskSelected(int x, int y){
		// The left softkey area is the leftmost fifth of the bottom 48 px: x 0 to 95, y 272 to
		// 319.
		int width = 480/5, height = 48;
		return touchGetButtonLsk() != -1 &&
			   DDMath.rectangleContainsPoint(x, y, touchGetLskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), width, height);
	}
	private static int touchGetRskButton(){
		int softkeyid = 1;
		if (m_softKeyText[softkeyid] == 8||
			m_softKeyText[softkeyid] == 433||
			m_softKeyText[softkeyid] == 360)
			return 0;
		else if (m_softKeyText[softkeyid] == 22)
			return 2;
		return -1;
	}
	private static int touchGetRskSelectionAreaX(){
		// 480/5*4 = 384, so the right softkey area covers x 384 to 479.
		return 480/5*4;
	}
	private static int touchGetSoftkeySelectionAreaY(){
		return 320-48;
	}
	private static boolean touchIsRskSelected(int x, int y){
		int width = 480/5, height = 48;
		return touchGetRskButton() != -1 &&
			   DDMath.rectangleContainsPoint(x, y, touchGetRskSelectionAreaX(), touchGetSoftkeySelectionAreaY(), width, height);
	}

	private static int m_touchTextEntryButtonW, m_touchTextEntryButtonH;
	private static int m_touchTextEntrySelectedId;
	/**
	 * The keypad is 4 columns by 7 rows, giving 28 keys that match the 28 characters of the
	 * charset. Row 0 shows the entered text, so key rows start at 1.
	 */
	private static void touchUpdateTextEntry(){
		if (DDTextEntry.isTextInputActive()){
			int selectedcol = -1, selectedrow = -1;// find xy
			for (int i = 0; i < 4; i++){
				int x = touchGetTextEntryButtonColX(i);
				if (m_pointerLatestX >= x &&
					m_pointerLatestX < x + m_touchTextEntryButtonW){
					selectedcol = i;
					break;
				}
			}
			for (int i = 1; i < 8; i++){
				int y = touchGetTextEntryButtonRowY(i);
				if (m_pointerLatestY >= y &&
					m_pointerLatestY < y + m_touchTextEntryButtonH){
					selectedrow = i-1;
					break;
				}
			}
			// A key is picked while the pointer is down and entered on the first update after
			// release. It is then reset to -1 so it is entered only once.
			if (GameImpl.m_pointerPressed && selectedrow >= 0 && selectedcol >= 0){
				m_touchTextEntrySelectedId = selectedrow * 4 + selectedcol;
			}else{
				if ( m_touchTextEntrySelectedId!= -1 ){ // something selected-> now this time released 
					String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
					char c = charset.charAt(m_touchTextEntrySelectedId);
					// '$' is the delete key and is shown as "del".
					if (c == '$'){
						DDTextEntry.deleteChar();
					}
					else{
						DDTextEntry.setInputChar(c, true);
						DDTextEntry.setInputChar('-', false);
					}
					m_touchTextEntrySelectedId = -1;
				}
			}
		}
	}
	private static void touchDrawTextEntry(SDKGraphics g){
		m_menuGraphics.setClip(0, 0, 480, 320);
		int x = touchGetTextEntryButtonColX(0);
		int y = touchGetTextEntryButtonRowY(0);
		int textY = y + (m_touchTextEntryButtonH  - getMenuFontHeight( 0 ))/2;
		g.setColor(-0x1000000| 0x000000);
		g.fillRect(x, y, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
		g.setColor(-0x1000000| 0x3C3B4B);
		g.drawRect(x, y, m_touchTextEntryButtonW * 4, m_touchTextEntryButtonH);
		drawMenuText( 240,textY, 0, m_s_codedTextArray[0][0],0, m_s_codedTextArray[0][0].length(),1,255, 17);
		int id = 0;
		for (int i = 1; i < 8; i++){
			y = touchGetTextEntryButtonRowY(i);
			textY = y + (m_touchTextEntryButtonH  - getMenuFontHeight( 0 ))/2;
			for (int j = 0; j < 4; j++){
				// The selected key is drawn inverted, white with the other font style.
				int frame = (id==m_touchTextEntrySelectedId) ? 1 : 0;
				x = touchGetTextEntryButtonColX(j);
				g.setColor((frame==1)?-0x1000000| 0xFFFFFF: -0x1000000| 0x000000);
				g.fillRect(x, y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
				g.setColor(-0x1000000| 0x3C3B4B);
				g.drawRect(x, y, m_touchTextEntryButtonW, m_touchTextEntryButtonH);
				String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ $";
				char c = charset.charAt(id);
				if (c=='$'){
					tmpBuffer.setLength(0);
					tmpBuffer.append("del");
					drawMenuText(
						x + m_touchTextEntryButtonW/2,
						textY,
						0, tmpBuffer, 0,tmpBuffer.length(), (frame == 1) ? 0 : 1, 0xFF, 17);
				}
				else{
					tmpBuffer.setLength(1);
					tmpBuffer.setCharAt(0, c);
					drawMenuText(
						x + m_touchTextEntryButtonW/2,
						textY,
						0, tmpBuffer, 0, 1, (frame == 1) ? 0 : 1, 0xFF, 17);
				}
				id++;
			}
		}
	}

	private static final int touchGetTextEntryButtonColX(int col){
		// Centres the 4 columns horizontally. With width 100 the first column starts at
		// (480-400)/2 = 40.
		return m_touchTextEntryButtonW * col + (480-m_touchTextEntryButtonW * 4)/2;
	}
	private static final int touchGetTextEntryButtonRowY(int row){
		// Rows stack up from the softkey area. Row 7 starts at 272 - H and row 0 at 272 - 8H.
		return touchGetSoftkeySelectionAreaY() - m_touchTextEntryButtonH * (8 - row);
	}

	// Walks the compiled container tree and stores the data position and screen rectangle of each
	// selectable control in m_controlInfo; returns the next free control index
	private static int getContainerControlInfo(int control, int scrolling, int px, int py){
		int[] posarray = m_posArray;
		int type = compiledGetActionByte();
		for (int i = 0; i < 4; i++){
			posarray[i] = compiledGetActionShort();
		}
		// Children of a scrolling container are shifted by the current scroll offsets.
		if ((scrolling & 1) != 0){
			scrolling = 0;
			posarray[0] -= m_scrollValues[1];
			posarray[1] -= m_scrollValues[6];
			if (m_scrollValues[7] > 0 && (posarray[1] < 0 || posarray[1] >= m_scrollValues[8])){
				scrolling = 2;
			}
		}
		// Child positions are stored relative to their parent.
		posarray[0] = px + posarray[0];
		posarray[1] = py + posarray[1];
		int x = posarray[0];
		int y = posarray[1];
		int branches;
		// The low two type bits select the node kind. Values 0 and 1 are containers with child
		// branches, 3 is a control, and 2 has no children. Flag bits 0x80, 0x40, 0x20 and 8 each
		// add one byte that must be skipped.
		if ((type & 3) < 2){
			branches = compiledGetActionByte();
			if ((type & 0x80) != 0){
				m_compiledDataActionPos++;
			}
			if ((type & 0x40) != 0){
				m_compiledDataActionPos++;
			}
			if ((type & 0x20) != 0){
				m_compiledDataActionPos++;
				scrolling = 1;
			}
			if ((type & 0x10) != 0){
				x -= m_scrollValues[1];
			}
			if ((type & 8) != 0){
				m_compiledDataActionPos++;
			}
			// Keeps the container rectangle in slots 4 to 7 before children overwrite slots 0 to
			// 3.
			System.arraycopy(posarray, 0, posarray, 4, 4);
		}else{
			if ((type & 3) == 3){
				m_compiledDataActionPos++;
				int num = compiledGetActionByte();
				for (int i = 0; i < num; i++){
					m_compiledDataActionPos += 2;
					int length = compiledGetActionByte();
					// If bit 0x80 is set, one extra byte follows; otherwise the low 3 bits give
					// the payload length.
					if ((length & 0x80) != 0){
						m_compiledDataActionPos++;
					}else{
						m_compiledDataActionPos = (length & 7) + m_compiledDataActionPos;
					}
				}
				if ((type & 0x80) != 0){
					// Only indices below 32 fit in m_controlInfo. The count still advances for
					// every selectable control.
					if (control < 32){
						m_controlInfo[control][0] = m_compiledDataActionPos;
						m_controlInfo[control][1] = posarray[0];
						m_controlInfo[control][2] = posarray[1];
						m_controlInfo[control][3] = posarray[2];
						m_controlInfo[control][4] = posarray[3];
					}
					m_compiledDataActionPos += 4;
					int skip = compiledGetActionByte();
					m_compiledDataActionPos += skip;
					control++;
				}
				return control;
			}
			m_compiledDataActionPos += 2;
			branches = 0;
		}
		for (int i = 0; i < branches; i++){
			control = getContainerControlInfo(control, scrolling, x, y);
		}
		return control;
	}

	public static void restoreMenu(){
		setMenu(m_prevMenu);
	}

	public static void resumePaused(){
		GameLogic.m_controller[0].m_goIntoPause = (GameLogic.m_controller[1].m_goIntoPause = false);
		Device.m_joystick = 0;
		// A pending period change is applied on resume and then cleared.
		if (m_globalArray[1] > 0){
			GameLogic.setMatchPeriod(++GameLogic.m_matchPeriod);
			m_globalArray[1] = 0;
		}
		GameLogic.interruptContinueMatchTimer();
		GameFormation.setFormation(GameLogic.getPlayerTeam(), GameAI.m_teamStorage[GameLogic.getPlayerTeam()][4]);
		GameImpl.setMasterState(6);
		// Returns to the menu shown before the pause, or to menu 16 if none was recorded.
		if (m_inGamePrevMenu >= 0){
			setMenu(m_inGamePrevMenu);
		}else{
			setMenu(16);
		}
		m_menuRefreshCount = 0;
	}

	private static void onKeyEntry(int menusysid, int menuid){
		switch (menusysid){
			case 1:
				switch (menuid){
					case 30:
						DDTextEntry.getInputStringBytes(m_textEntry, 0);
						// Menu 30 takes up to 12 bytes of input and menu 33 up to 16.
						m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 12);
						m_menuRefreshCount = 1;
						return;
					case 33:
						DDTextEntry.getInputStringBytes(m_textEntry, 0);
						m_s_codedTextArray[0][0] = makeStringFromBytes(m_textEntry, 0, 16);
						m_menuRefreshCount = 1;
						return;
					default:
						return;
				}
			default:
				break;
		}
	}

	public static int m_pointerDrag;

	private static int m_selection;

	public static short[][] m_myTeamStatsStorage;

	public static int m_currMenu;
	private static int m_prevMenu;
	private static boolean m_lineupChange;

	public static int[] m_workArray;
	public static int[] m_posArray;

	public static int m_inGamePrevMenu;

	private static int[] m_scrollValues;
	public static int[] m_softKeyText;
	private static int[][] m_controlInfo;
	public static SDKString[][] m_s_codedTextArray;
	private static byte[] m_textEntry;

	public static SDKString tmpBuffer;

	public static SDKGraphics m_menuGraphics;

	public static int[] m_globalArray;
	public static int m_menuRefreshCount;

	public static int m_menuSystemID;

}
