package viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model whose message posts a text for the screen, such as the permission-error or
 * not-implemented string.
 */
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
