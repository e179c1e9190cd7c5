package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;

public class AdManagerAdLoaderTest {

    @Test
    public void loadChecksContextThenAdUnitThenRequest() {
        Context context = new android.content.ContextWrapper(null);
        AdManagerRequestBase noRequest = null;
        AdManagerLoadCallback noCallback = null;
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(null, null, noRequest, noCallback)).getMessage());
        assertEquals("AdUnitId cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(context, null, noRequest, noCallback)).getMessage());
        assertEquals("AdManagerAdRequest cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(context, "unit", noRequest, noCallback)).getMessage());
    }
}
