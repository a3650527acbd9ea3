// Stand-in for the old Kawa API that compiled App Inventor screens use (Kawa 3.1.1, which a registry serves, lacks it).
// An argument of the wrong type, naming the procedure and the argument's position.
package gnu.mapping;

/**
 * Unlike Kawa's, this extends IllegalArgumentException.
 */
public class WrongType extends IllegalArgumentException {
    public final String procname;
    public final int number;

    public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
        super("argument " + number + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
        this.procname = procname;
        this.number = number;
    }
}
