/*
 * Empty bridge object registered for page scripts. It stores neither argument.
 */
package unnamed;

import cn.ralrotra.client1419865.ContentShowActivity;

final class EventJsInterface 
{
	EventJsInterface(ContentLayout aOwner, ContentShowActivity aActivity)
	{
	}
}
