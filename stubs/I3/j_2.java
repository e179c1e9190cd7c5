// Stands in for Firebase's base checked exception (FirebaseException), which MessageException extends.
package I3;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
