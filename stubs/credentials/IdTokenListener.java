// Stand-in for Firebase Auth's internal id-token listener.
package credentials;

public interface IdTokenListener {
}
