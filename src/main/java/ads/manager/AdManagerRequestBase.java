/*
 * Abstract ad manager request whose constructor always passes null to AdRequest.
 */
package ads.manager;

import ads.AdRequest;

public abstract class AdManagerRequestBase extends AdRequest{
    protected AdManagerRequestBase(){
        super(null);
    }
}
