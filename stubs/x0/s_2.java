// Stand-in for the User Messaging Platform's consent request parameters builder; a holds the debug settings.
package x0;

public class s_2 {
    public Object a;
}
