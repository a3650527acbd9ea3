// Stand-in for the old Kawa API that compiled App Inventor screens use (Kawa 3.1.1, which a registry serves, lacks it).
// A procedure of a module, known by its selector; calling it runs the module's apply method.
package gnu.expr;

/**
 * Unlike Kawa's ModuleMethod, this is not a Procedure subclass.
 */
public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final Object name;
    public final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    public Object applyN(Object[] args) throws Throwable {
        return module.applyN(this, args);
    }
}
