/*
 * Marks load callbacks for ad manager ads and adds nothing to AdLoadCallback.
 */
package ads.manager;

import ads.AdLoadCallback;

public abstract class AdManagerLoadCallback extends AdLoadCallback{
}
