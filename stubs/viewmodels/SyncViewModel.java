// Stands in for a view model of the app's build (not in this tree): its message posts a text, such as the app's permission-error or not-implemented string.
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
