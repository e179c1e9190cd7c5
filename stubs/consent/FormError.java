// Stand-in for the User Messaging Platform's FormError.
package consent;

public class FormError {
}
