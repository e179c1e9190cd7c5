// Stand-in for an SDK-internal view model that posts a message text.
package viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public final class SyncViewModel {
    public final Context context;
    public final Message message = new Message();

    public SyncViewModel(Context context) {
        this.context = context;
    }

    public static final class Message extends MutableLiveData<String> {
        public void post(String text) {
            postValue(text);
        }
    }
}
