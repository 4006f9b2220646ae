package com.teltalor.view;

/**
 * Told by SideBar which section a touch is on.
 */
public interface SideBarTouchListener {
	/**
	 * @param position index into the sections given to SideBar.setSections
	 */
	void onSectionTouched(int position);
}
