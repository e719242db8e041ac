/*
 * One options menu row: a label and a type that OptionListAdapter uses as the row id and to choose
 * the row's click handler.
 */
package unnamed;

import cn.ralrotra.client1419865.OptionListActivity;

public final class MenuEntry {
	String label = "";
	int type = 0;
	
	public MenuEntry(OptionListActivity activity, String n, int i) {
		label = n;
		type = i;
	}
}
