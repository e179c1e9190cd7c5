// Stand-in for in-app messaging's internal consumer callback.
package reactive;

public interface Consumer {
    void onSuccess(Object obj);
}
