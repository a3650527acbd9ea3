// Stand-in for the old Kawa API that compiled App Inventor screens use (Kawa 3.1.1, which a registry serves, lacks it).
// What a match method fills in for an accepted call: the arguments, the procedure and their count.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public ModuleMethod proc;
    public int pc;
}
