// Stand-in for the old Kawa API that compiled App Inventor screens use (Kawa 3.1.1, which a registry serves, lacks it).
package gnu.mapping;

public final class Values {
    // What a procedure with no result returns.
    public static final Values empty = new Values();

    private Values() {
    }
}
