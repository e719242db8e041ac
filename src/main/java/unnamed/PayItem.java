/*
 * One row of the payment list: a display name and a logo index, which the constructor always sets
 * to 1.
 */
package unnamed;

import cn.ralrotra.client1419865.PaylistActivity;

public final class PayItem
{
	String name;
	int logoIndex;
	
	public PayItem(PaylistActivity paylistActivity, String name, int i)
	{
		this.name=name;
		this.logoIndex=1;
	}
}
